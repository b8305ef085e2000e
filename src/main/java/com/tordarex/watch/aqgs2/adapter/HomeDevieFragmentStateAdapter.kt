/*
 * Supplies three fragment pages for a ViewPager2: device info at position 0, the alarm data list
 * at 1 and the settings fragment at 2. getItemCount fixes the count at 3. The else branch, which
 * returns another info fragment, is reached only for positions outside 0 to 2.
 */
package com.tordarex.watch.aqgs2.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tordarex.watch.aqgs2.device.ha11.HA11SettingFragment
import com.tordarex.watch.aqgs2.device.hd.HomeDeviceAlarmDataListFragment
import com.tordarex.watch.aqgs2.device.hd.HomeDeviceInfoFragment

/**
 * 主页设备分页
 */
class HomeDevieFragmentStateAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    /**
     * 0 信息
     * 1 数据
     * 2 设置
     */
    override fun createFragment(position: Int): Fragment {
        // Each call builds a new fragment instance, and FragmentStateAdapter keeps and restores
        // the state of the pages it creates.
        return when (position) {
            0 -> {
                HomeDeviceInfoFragment()
            }
            1 -> {
                HomeDeviceAlarmDataListFragment()
            }
            2 -> {
                HA11SettingFragment()
            }
            else -> {
                HomeDeviceInfoFragment()
            }
        }


    }

    override fun getItemCount(): Int {
        return 3
    }
}
