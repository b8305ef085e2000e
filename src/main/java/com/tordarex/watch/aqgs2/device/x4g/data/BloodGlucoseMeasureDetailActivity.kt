/*
 * Shows one blood glucose measurement report that arrives as a Parcelable extra. The report gives
 * its start time, its value in mmol/L coloured by the abnormal flag, and a meal-timing label
 * chosen from data_type. The back button and the back layout both return to the previous screen.
 * The doubt icon opens BloodGlucoseDoubtActivity.
 */
package com.tordarex.watch.aqgs2.device.x4g.data

import android.os.Bundle
import android.view.View

import com.ralvidor.common.utils.Preferences
import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.databinding.ActivityBloodGlucoseMeasureSuccessBinding
import com.tordarex.watch.aqgs2.device.bluetooth.watch.data.BloodGlucoseDoubtActivity
import com.tordarex.watch.aqgs2.entity2.BloodSugar
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.utils.DataUtils2

/**
 * 血糖测量报告
 */
class BloodGlucoseMeasureDetailActivity : BaseViewBindActivity<ActivityBloodGlucoseMeasureSuccessBinding>(),
    View.OnClickListener {

    private var mDevice: Device? = null
    var mBloodSugar: BloodSugar? = null
    var mStatus = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView2() {
        mDevice = DataUtils2.getCurrentDevice()
        mBinding.headerBar.topTitleTv.text = getString(R.string.measure_report)

        val bundle = intent.extras
        // If the "blood_glucose" extra is missing, mBloodSugar stays null, and the template below
        // then shows "null mmol/L".
        mBloodSugar = bundle?.getParcelable("blood_glucose")

        mBinding.reportTimeTv.text = mBloodSugar?.time_begin
        mBinding.statusTv.text = "${mBloodSugar?.bloodsugar} mmol/L"
        // Only a value of exactly 0 counts as normal and shows green; any other value, or a
        // missing record, shows red.
        if (mBloodSugar?.is_abnormal == 0) {
            mBinding.statusTv.setTextColor(resources.getColor(R.color.default_text_green))
        } else {
            mBinding.statusTv.setTextColor(resources.getColor(R.color.default_text_red))
        }

        // A data_type of 1 shows the 2–8 hour label and 2 shows the 2 hour label; anything else,
        // including null, falls to the over-8-hour label.
        when (mBloodSugar?.data_type) {
            1 -> mBinding.withinHrsMealTv.text = getString(R.string.after_meal_2_8)
            2 -> mBinding.withinHrsMealTv.text = getString(R.string.after_meal_2)
            else -> mBinding.withinHrsMealTv.text = getString(R.string.after_meal_over_8)
        }


        Preferences.saveBloodglucoseMeasureTime(3)

        initData()
        setListener()
    }

    private fun setListener() {
        mBinding.headerBar.topBackBtn.setOnClickListener(this)
        mBinding.statusDoubtImv.setOnClickListener(this)
        // backLayout is nullable in the binding, so the listener is attached only when that view
        // exists in the inflated layout.
        mBinding.backLayout?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.top_back_btn -> onBackPressed()

            R.id.status_doubt_imv -> {
                // The doubt screen is opened through mSwipeBackHelper, and no measurement data is
                // passed to it.
                mSwipeBackHelper.forward(BloodGlucoseDoubtActivity::class.java)
            }

            R.id.back_layout -> {
                onBackPressed()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initData() {

    }

}
