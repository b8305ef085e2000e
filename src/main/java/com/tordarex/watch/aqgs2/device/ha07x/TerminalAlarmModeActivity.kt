/*
 * Shows four notification modes for one alarm type named by the launching intent, marks the mode
 * stored on the current device, and hands the tapped index back to the caller as the activity
 * result. initView2 sets the title, then runs initData, setListener and showDeviceInfo in that
 * order, because the latter two use the list and adapter that initData creates.
 */
package com.tordarex.watch.aqgs2.device.ha07x

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator

import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.AlarmModeAdapter
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.databinding.ActivityAlarmModeBinding
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.FallAlarmMode
import com.tordarex.watch.aqgs2.utils.DataUtils2

import java.util.ArrayList

class TerminalAlarmModeActivity : BaseViewBindActivity<ActivityAlarmModeBinding>(), View.OnClickListener {
    var mDevice: Device? = null
    var mAdapter: AlarmModeAdapter? = null
    var mAlarmMode: Int = 0
    /**
     * Each entry's list index equals its mode number 0 to 3, so a stored mode can be used directly
     * as an index.
     */
    lateinit var mAlarmList: MutableList<FallAlarmMode>
    lateinit var mAlarmType: String
    lateinit var mFrom:String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun initView2() {
        intent.getStringExtra("alarm_type").let {
            // A missing extra falls back to the gas type, so the title and the stored-mode lookup
            // both default to gas.
            mAlarmType = it?:"gas_alarm_433_model"
        }

        val title = when(mAlarmType){
            "smog_alarm_433_model"->{
                getString(R.string.smoke_alarm_mode)
            }
            "water_immersion_alarm_433_model"->{
                getString(R.string.water_flood_alarm_mode)
            }
            "gas_alarm_433_model"->{
                getString(R.string.gas_alarm_mode)
            }
            else->{
                getString(R.string.gas_alarm_mode)
            }
        }
        mBinding.headBar.topTitleTv.text = title
        // Calling these in another order would leave the adapter null, so setListener would attach
        // nothing and the list would show no stored mode.
        initData()
        setListener()
        showDeviceInfo()
    }

    private fun initData() {
        mDevice = DataUtils2.getCurrentDevice()
        mAlarmList = ArrayList()
        // Entry 0 starts selected, but showDeviceInfo clears it and marks the stored mode instead.
        mAlarmList.add(FallAlarmMode(0, getString(R.string.no_sms_no_tel), true))
        mAlarmList.add(FallAlarmMode(1, getString(R.string.sms_notification), false))
        mAlarmList.add(FallAlarmMode(2, getString(R.string.tel_notification), false))
        mAlarmList.add(FallAlarmMode(3, getString(R.string.sms_tel_notification), false))

        mAdapter = AlarmModeAdapter(mBinding.locationRecyclerView)
        mAdapter!!.setData(mAlarmList as List<Any?>)
        mBinding.locationRecyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.locationRecyclerView.adapter = mAdapter
    }

    private fun setListener() {
        mBinding.headBar.topBackBtn.setOnClickListener(this@TerminalAlarmModeActivity)

        // Picking a mode returns the alarm type and the chosen index to the caller
        mAdapter?.setOnRVItemClickListener { _, _, postion ->
            val it = Intent()
            it.putExtra("alarm_type",mAlarmType)
            // The position doubles as the mode number because the entries were added in order 0 to
            // 3, so tapping the third row returns 2.
            it.putExtra("alarm_mode",postion)
            this.setResult(Activity.RESULT_OK, it)
            finish()
        }
    }

    override fun onClick(v: View?) {
        // Only the back button is registered with this listener.
        when (v!!.id) {
            R.id.head_bar, R.id.top_back_btn -> {
                onBackPressed()
            }
        }
    }


    private fun resetStatus() {
        // Clears every flag so that only the stored mode ends up marked.
        for (data in mAlarmList) {
            data.isSelected = false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showDeviceInfo() {
        try {
            resetStatus()

            // Marks the mode currently stored on the device for this alarm type
            mAlarmMode = when(mAlarmType){
                "gas_alarm_433_model"->{
                    // A null device or field makes the !! throw, which the catch below absorbs,
                    // leaving every entry unselected.
                    mDevice?.gas_alarm_433_model!!
                }
                "smog_alarm_433_model"->{
                    mDevice?.smog_alarm_433_model!!
                }
                "water_immersion_alarm_433_model"->{
                    mDevice?.water_immersion_alarm_433_model!!
                }
                else -> {0}
            }

            // A stored mode of 2 marks the telephone entry; a value outside 0 to 3 throws, is
            // caught, and leaves the list cleared.
            mAlarmList[mAlarmMode].isSelected = true
            mAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.message
        }

    }

    private fun setAlarmMode() {
        val keys = ArrayList<String>()
        val vals = ArrayList<Any>()
        // Keys and vals are parallel lists, so the key at each index pairs with the value at the
        // same index.
        keys.add("fall_alarm_type")
        vals.add(mAlarmType)

    }
}
