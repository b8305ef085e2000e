/*
 * Shows a calibration intro screen and forwards to the matching calibrating screen. initView2
 * reads the "type" and "config" extras into mType and mDevice, titles the header and registers the
 * click listener. onClick then passes mDevice on and closes this screen through forwardAndFinish.
 */
package com.tordarex.watch.aqgs2.device.x4g.data

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.databinding.ActivityBloodGlucoseCalibration1Binding
import com.tordarex.watch.aqgs2.entity2.Device

class CalibrationGuideActivity:BaseViewBindActivity<ActivityBloodGlucoseCalibration1Binding
        >(),View.OnClickListener{


    var mType:Int=0
    private lateinit var mDevice:Device
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun initView2() {
        super.initView2()
        // A missing "type" extra defaults to 0, which selects the blood glucose title and flow.
        mType=intent.getIntExtra("type",0)
        // The "config" extra is cast straight to Device with no check.
        mDevice=intent.getSerializableExtra("config") as Device
        mBinding?.headerBar?.topTitleTv?.setText(getString(R.string.blood_glucose_calibration))
        // type 1 is the blood pressure calibration
        if (mType==1){
            mBinding?.headerBar?.topTitleTv?.setText(getString(R.string.blood_pressure_calibration))
        }
        setListener()
    }
    fun setListener(){
        mBinding?.headerBar?.topBackBtn?.setOnClickListener(this)
        mBinding!!.nextLayout?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The header bar and the back button both go back.
        when(v!!.id){
           R.id.head_bar,R.id.top_back_btn -> onBackPressed()
            R.id.next_layout -> {
                // Only types 0 and 1 lead anywhere; any other mType makes this tap do nothing.
                if (mType == 0){
                    var intent = Intent(this,BloodGlucoseCalibratingActivity::class.java)
                    intent.putExtra("config", mDevice)
                    mSwipeBackHelper.forwardAndFinish(intent)
                } else if (mType == 1){
                    var intent = Intent(this,BloodPressuerCalibratingActivity::class.java)
                    intent.putExtra("config",mDevice)
                    mSwipeBackHelper.forwardAndFinish(intent)
                }
            }
        }
    }
}
