/*
 * Supplies a ViewPager2 with SimPackageFragment pages for one ICCID: a single page when
 * mIsCPackage is true, otherwise two.
 */
package com.tordarex.watch.aqgs2.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tordarex.watch.aqgs2.user.simcard.SimPackageFragment

class SimPackageFragmentStateAdapter constructor(fragmentActivity: FragmentActivity, var mIccid: String,
                                                 var mIsCPackage: Boolean = false) :
        FragmentStateAdapter(fragmentActivity) {

    /**
     * Each page receives its own position and the shared mIccid, so pages 0 and 1 differ only by
     * position.
     */
    override fun createFragment(position: Int): Fragment = SimPackageFragment.newInstance(position, mIccid)

    override fun getItemCount(): Int {
        return if (mIsCPackage) 1 else 2
    }
}
