/*
 * Lets the user choose one of three blood-glucose measurement time options and then moves on to
 * the measurement screen. showData restores the choice from Preferences. Each row tap marks its
 * image and saves the option index to Preferences at once, so the stored value and mMeasureTime
 * change together. Next checks the stored value and, unless it is 3, saves mMeasureTime again and
 * forwards to BloodGlucoseMeasureActivity.
 */
package com.tordarex.watch.aqgs2.device.x4g.data

import android.os.Bundle
import android.view.View
import com.ralvidor.common.utils.Preferences
import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.databinding.ActivityBloodGlucoseMeasureTimeBinding
import com.tordarex.watch.aqgs2.entity2.Device
import com.blankj.utilcode.util.ToastUtils

class SelectMeasureBloodGlucoseTimeActivity : BaseViewBindActivity<ActivityBloodGlucoseMeasureTimeBinding>() , View.OnClickListener  {

    /**
     * Option index: 0 for the "8" row, 1 for "28" and 2 for "2"; it stays 0 until a row is chosen
     * or restored.
     */
    private var mMeasureTime : Int = 0
    private lateinit var mDevice: Device
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        //设置状态栏字体为黑色
        StatusBarUtil.setLightMode(this)
    }

    override fun initView2() {
        mBinding?.headerBar?.topTitleTv?.text = getString(R.string.blood_glucose_measure)
        initData()
        setListener()
    }

    private fun initData() {
        showData()
    }

    private fun setListener() {
        mBinding.headerBar.topBackBtn.setOnClickListener(this)
        mBinding.nextLayout.setOnClickListener(this)
        mBinding.stateLayout2.setOnClickListener(this)
        mBinding.stateImv2.setOnClickListener(this)
        mBinding.stateLayout28.setOnClickListener(this)
        mBinding.stateImv28.setOnClickListener(this)
        mBinding.stateLayout8.setOnClickListener(this)
        mBinding.stateImv8.setOnClickListener(this)
    }
    fun showData() {
        try {
            // Stored 0, 1 or 2 reselects its row, and that call saves the same value again; any
            // other value clears all three marks without changing mMeasureTime.
            when(Preferences.getBloodglucoseMeasureTime()) {
                0 -> setValue0()
                1 -> setValue1()
                2 -> setValue2()
                else -> defaultValue()
            }
        }catch (e: Exception) {
            // On failure the error is only printed, and the images stay as the layout set them.
            e.printStackTrace()
        }
    }
    private fun setValue0() {
        mMeasureTime = 0
        mBinding.stateImv8.setImageLevel(1)
        mBinding.stateImv28.setImageLevel(0)
        mBinding.stateImv2.setImageLevel(0)
        // Saving on every tap keeps the choice even if the user leaves with back instead of next.
        Preferences.saveBloodglucoseMeasureTime(0)
    }
    private fun setValue1() {
        mMeasureTime = 1
        mBinding.stateImv8.setImageLevel(0)
        mBinding.stateImv28.setImageLevel(1)
        mBinding.stateImv2.setImageLevel(0)
        Preferences.saveBloodglucoseMeasureTime(1)
    }
    private fun setValue2() {
        mMeasureTime = 2
        mBinding.stateImv8.setImageLevel(0)
        mBinding.stateImv28.setImageLevel(0)
        mBinding.stateImv2.setImageLevel(1)
        Preferences.saveBloodglucoseMeasureTime(2)
    }
    private fun defaultValue() {
        mBinding.stateImv8.setImageLevel(0)
        mBinding.stateImv28.setImageLevel(0)
        mBinding.stateImv2.setImageLevel(0)
    }

    fun setValue(value : Int) {
        mMeasureTime = value
        when (value) {
            0 -> setValue0()
            1 -> setValue1()
            2 -> setValue2()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.top_back_btn -> {
                onBackPressed()
            }
            R.id.next_layout -> {
                // Checks the stored preference, not mMeasureTime. With a stored 3 the toast shows
                // and nothing moves; with a stored 5, nothing was marked, mMeasureTime is still 0,
                // and 0 is saved before forwarding.
                if (Preferences.getBloodglucoseMeasureTime() == 3) {
                    ToastUtils.showLong(R.string.select_please)
                }else{
                    Preferences.saveBloodglucoseMeasureTime(mMeasureTime)
                    // Goes to BloodGlucoseMeasureActivity through
                    // mSwipeBackHelper.forwardAndFinish.
                    mSwipeBackHelper.forwardAndFinish(BloodGlucoseMeasureActivity::class.java)
                }
            }
            // The "8" row and its image both map to option 0.
            R.id.state_layout8,R.id.state_imv8  -> {
                setValue0()
            }
            R.id.state_layout28,R.id.state_imv28 -> {
                setValue1()
            }
            R.id.state_layout2,R.id.state_imv2  -> {
                setValue2()
            }
        }
    }
}
