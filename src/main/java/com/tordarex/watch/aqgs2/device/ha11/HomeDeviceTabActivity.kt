/*
 * Shows a three-page device detail screen in a ViewPager2, with a custom tab strip that follows
 * the pager. initView2 reads the starting page from the "position" intent extra, sets the adapter
 * and jumps to that page. A page-change callback then keeps the tab strip in step with swipes.
 * Tapping a tab calls the matching showType method and moves the pager without animation. Each
 * showType method shows the selected tab's layout and hides its label, while the other two tabs
 * show only their labels.
 */
package com.tordarex.watch.aqgs2.device.ha11

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.HomeDevieFragmentStateAdapter
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.databinding.FragmentHomeDeviceTabBinding

class HomeDeviceTabActivity : BaseViewBindActivity<FragmentHomeDeviceTabBinding>(), View.OnClickListener {

    var mAdapter: HomeDevieFragmentStateAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)

        // Forces the settings tab on, whatever visibility the layout file gives it.
        mBinding?.settingsTabLayout?.visibility = View.VISIBLE

    }

    override fun initView2() {
        super.initView2()
        // Falls back to page 0 when no "position" extra was passed.
        val currentItem = intent?.getIntExtra("position", 0)

        mBinding?.headBar?.topTitleTv?.text = getString(R.string.detail)

        mAdapter = HomeDevieFragmentStateAdapter(this)
        mBinding?.vp?.adapter = mAdapter
        mBinding?.vp?.setCurrentItem(currentItem!!, false)
        // The callback is registered only after the initial setCurrentItem, so the strip is set
        // here by hand. A value outside 0 to 2 leaves the strip untouched.
        when (currentItem) {
            0 -> {
                showType1()
            }
            1 -> {
                showType2()
            }
            2 -> {
                showType3()
            }
        }

        // Runs on every page change, whether from a swipe or from setCurrentItem, so the tab strip
        // matches the visible page.
        mBinding?.vp?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        showType1()
                    }
                    1 -> {
                        showType2()
                    }
                    2 -> {
                        showType3()
                    }
                }
            }
        })

        setListener()

    }

    /**
     * One handler serves the back button and all three tabs, and onClick tells them apart by view
     * id.
     */
    fun setListener() {
        mBinding?.headBar?.topBackBtn?.setOnClickListener(this)
        mBinding?.deviceInfoTabLayout?.setOnClickListener(this)
        mBinding?.notificationTabLayout?.setOnClickListener(this)
        mBinding?.settingsTabLayout?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.head_bar, R.id.top_back_btn -> {
                onBackPressed()
            }
            R.id.device_info_tab_layout -> {
                showType1()
                // Updates the strip first, so it is correct even when the pager is already on this
                // page and no page-change callback fires.
                mBinding?.vp?.setCurrentItem(0, false)
            }
            R.id.notification_tab_layout -> {
                showType2()
                mBinding?.vp?.setCurrentItem(1, false)
            }
            R.id.settings_tab_layout -> {
                showType3()
                mBinding?.vp?.setCurrentItem(2, false)
            }
        }
    }

    /**
     * For page 0: the device info layout is shown and its label hidden, while the notification and
     * settings tabs show only their labels.
     */
    private fun showType1() {
        mBinding?.deviceInfoLayout?.visibility = View.VISIBLE
        mBinding?.deviceInfoTv?.visibility = View.GONE
        mBinding?.notificationLayout?.visibility = View.GONE
        mBinding?.notificationTv?.visibility = View.VISIBLE
        mBinding?.settingsLayout?.visibility = View.GONE
        mBinding?.settingsTv?.visibility = View.VISIBLE
    }

    private fun showType2() {

        mBinding?.deviceInfoLayout?.visibility = View.GONE
        mBinding?.deviceInfoTv?.visibility = View.VISIBLE
        mBinding?.notificationLayout?.visibility = View.VISIBLE
        mBinding?.notificationTv?.visibility = View.GONE
        mBinding?.settingsLayout?.visibility = View.GONE
        mBinding?.settingsTv?.visibility = View.VISIBLE
    }

    private fun showType3() {
        mBinding?.deviceInfoLayout?.visibility = View.GONE
        mBinding?.deviceInfoTv?.visibility = View.VISIBLE
        mBinding?.notificationLayout?.visibility = View.GONE
        mBinding?.notificationTv?.visibility = View.VISIBLE
        mBinding?.settingsLayout?.visibility = View.VISIBLE
        mBinding?.settingsTv?.visibility = View.GONE
    }
}
