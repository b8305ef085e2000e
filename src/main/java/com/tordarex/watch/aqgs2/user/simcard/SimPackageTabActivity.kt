/*
 * Shows a SIM card's package orders in a ViewPager2 with a custom tab strip above it, where each
 * tab appears either as a highlighted layout or as a plain text view. initView2 reads a serialized
 * SimCardInfoCheck from the launching intent, builds the pager adapter from its iccid and attaches
 * it. Tab clicks and page swipes both go through showType1, showType2 and showType3. Each of these
 * toggles visibility so the selected tab shows its layout and every other tab shows its text view.
 * Clicks also move the pager to the matching page without animation.
 */
package com.tordarex.watch.aqgs2.user.simcard

import android.os.Bundle
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.ralvidor.common.utils.LogUtils
import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.SimPackageFragmentStateAdapter
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.databinding.FragmentTabPackageBinding
import com.tordarex.watch.aqgs2.entity2.SimCardInfoCheck

class SimPackageTabActivity : BaseViewBindActivity<FragmentTabPackageBinding>(),
    View.OnClickListener {

    /**
     * Read from the intent and only logged; the adapter takes its iccid from mSimCardInfo instead.
     */
    var iccid: String? = ""
    /**
     * Stays null when the card info or its iccid is missing, and the pager then gets no adapter.
     */
    var mAdapter: SimPackageFragmentStateAdapter? = null
    var mSimCardInfo: SimCardInfoCheck? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        //改变图标颜色
        StatusBarUtil.setLightMode(this)
    }

    override fun initView2() {
        super.initView2()
        iccid = intent?.getStringExtra("iccid")
        LogUtils.d("iccidiccidiccid", "iccid $iccid")
        // A missing extra yields null through the nullable cast, while an extra of another type
        // throws ClassCastException.
        mSimCardInfo = intent.getSerializableExtra("sim_card_info") as SimCardInfoCheck?
        mBinding?.headerBar?.topTitleTv?.text = getString(R.string.package_order)
        // The constant is on the left so a null tag falls into the else branch; only tag "C"
        // passes true as the adapter's third argument.
        if ("C" == mSimCardInfo?.card_package_tag) {
            mAdapter = mSimCardInfo?.iccid?.let {
                SimPackageFragmentStateAdapter(
                    this, it, true
                )
            }
        } else {
            mAdapter = mSimCardInfo?.iccid?.let {
                SimPackageFragmentStateAdapter(
                    this,
                    it
                )
            }
        }
        // Assigning a null adapter leaves the pager empty, but the tab labels below are still set.
        mBinding?.vp?.adapter = mAdapter
        mBinding?.vp?.setCurrentItem(0, false)
        mBinding.tab1Tv.text = getString(R.string.monthly_package)
        mBinding.tab11Tv.text = getString(R.string.monthly_package)
        mBinding.tab2Tv.text = getString(R.string.extra_package)
        mBinding.tab22Tv.text = getString(R.string.extra_package)
        // Keeps the tab strip in step when the user swipes; any position other than 0, 1 or 2
        // changes nothing.
        mBinding?.vp?.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> showType1()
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
     * Both the layout and the text view of tabs 1 and 2 share this listener, so whichever of the
     * pair is visible handles the tap.
     */
    fun setListener() {
        mBinding?.headerBar?.topBackBtn?.setOnClickListener(this)
        mBinding?.tab1Layout?.setOnClickListener(this)
        mBinding?.tab1Tv?.setOnClickListener(this)
        mBinding?.tab2Layout?.setOnClickListener(this)
        mBinding?.tab2Tv?.setOnClickListener(this)
        mBinding?.tab3Layout?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // The view is force-unwrapped, so a null view throws.
        when (view!!.id) {
            R.id.top_back_btn, R.id.head_bar -> {
                onBackPressed()
            }
            // The tab is redrawn first, and then the pager jumps without animation, which also
            // fires onPageSelected for the same position.
            R.id.tab1_layout, R.id.tab1_tv -> {
                showType1()
                mBinding?.vp?.setCurrentItem(0, false)
            }
            R.id.tab2_layout,R.id.tab2_tv -> {
                showType2()
                mBinding?.vp?.setCurrentItem(1, false)
            }
            R.id.tab3_layout -> {
                showType3()
                mBinding?.vp?.setCurrentItem(2, false)
            }
        }
    }

    /**
     * 显示 tab1
     */
    private fun showType1() {
        // Every show method sets all six views, so the result does not depend on which tab was
        // shown before.
        mBinding?.tab1Layout?.visibility = View.VISIBLE
        mBinding?.tab1Tv?.visibility = View.GONE
        mBinding?.tab2Layout?.visibility = View.GONE
        mBinding?.tab2Tv?.visibility = View.VISIBLE
        mBinding?.tab3Layout?.visibility = View.GONE
        mBinding?.tab3Tv?.visibility = View.VISIBLE
    }

    /**
     * 隐藏 tab1
     */
    private fun hideType1() {
        // Unlike the show methods, this also hides the whole tab container, leaving tabs 2 and 3
        // as text only inside a hidden parent.
        mBinding?.deviceInfoTabLayout?.visibility = View.GONE
        mBinding?.tab1Layout?.visibility = View.GONE
        mBinding?.tab1Tv?.visibility = View.GONE
        mBinding?.tab2Layout?.visibility = View.GONE
        mBinding?.tab2Tv?.visibility = View.VISIBLE
        mBinding?.tab3Layout?.visibility = View.GONE
        mBinding?.tab3Tv?.visibility = View.VISIBLE
    }

    /**
     * 显示 tab2
     */
    private fun showType2() {
        mBinding?.tab1Layout?.visibility = View.GONE
        mBinding?.tab1Tv?.visibility = View.VISIBLE
        mBinding?.tab2Layout?.visibility = View.VISIBLE
        mBinding?.tab2Tv?.visibility = View.GONE
        mBinding?.tab3Layout?.visibility = View.GONE
        mBinding?.tab3Tv?.visibility = View.VISIBLE
    }

    /**
     * 显示 tab3
     */
    private fun showType3() {
        mBinding?.tab1Layout?.visibility = View.GONE
        mBinding?.tab1Tv?.visibility = View.VISIBLE
        mBinding?.tab2Layout?.visibility = View.GONE
        mBinding?.tab2Tv?.visibility = View.VISIBLE
        mBinding?.tab3Layout?.visibility = View.VISIBLE
        mBinding?.tab3Tv?.visibility = View.GONE
    }
}
