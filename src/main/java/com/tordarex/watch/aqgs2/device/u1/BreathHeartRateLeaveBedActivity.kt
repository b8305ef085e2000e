/*
 * Shows and edits one of three alarm settings of the current device: breathing, heart rate or
 * leaving bed, chosen by the "type" intent extra. On each onResume, getDeviceInfo fetches the
 * device configuration, replaces mDevice and calls showData to fill the one visible section. Each
 * user edit, whether from a switch or a picker dialog, follows the same path: write the new value
 * into mDevice, redraw with showData, then pass only the changed keys to editDevice. Every handler
 * branches on mType, which initData sets, and reads or writes the shared mDevice.
 */
package com.tordarex.watch.aqgs2.device.u1

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton

import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.StringUtils
import com.ralvidor.common.utils.TimeUtils
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.databinding.ActivityBreathHeartRateLeaveBedBinding
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.widget.dialog.DialogAlertCheckTime
import com.tordarex.watch.aqgs2.widget.dialog.DialogNumberRangePicker
import com.tordarex.watch.aqgs2.widget.dialog.DialogSleepPeriodTime
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker
import com.google.gson.Gson

import java.util.Arrays
import java.util.Calendar
import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements both listener interfaces itself, so setListener registers this activity on every
 * clickable row and switch, and onClick and onCheckedChanged dispatch by view id.
 */
class BreathHeartRateLeaveBedActivity : BaseViewBindActivity<ActivityBreathHeartRateLeaveBedBinding>(),
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    /**
     * The device being edited. It starts as the locally cached current device and is replaced by
     * the server copy whenever getDeviceInfo succeeds. While it is null, edits only redraw, and
     * editDevice stops with a toast.
     */
    private var mDevice: Device? = null
    private var mTimePeriodDialog: DialogSleepPeriodTime? = null
    private var mAlertCheckTimeDialog: DialogAlertCheckTime? = null
    private var mRangeDialog: DialogNumberRangePicker? = null
    private var mOffBedDialog: DialogTextPicker? = null
    /**
     * Minute choices for the off-bed duration picker. The entries must be integer strings, because
     * the chosen entry is parsed with string2Int and the stored offbed_long is matched against
     * this text.
     */
    private var mOffBedDatas: MutableList<String?>? = null
    private var mSleepGenerateTimeValue: MutableList<String?>? = null
    /**
     * Expected to be "Breath", "HeartRate" or "BedLeaving". Any other value leaves showData doing
     * nothing, while the threshold dialog treats it as heart rate.
     */
    private var mType = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        setListener()
    }

    override fun initView2() {
        initData()
    }

    private fun initData() {
        // Arrays.asList returns a fixed-size list backed by the array. Here it is only read by
        // index, in showOffBedDialog.
        mOffBedDatas = Arrays.asList(*resources.getStringArray(R.array.frequency_off_bed_u1))
        mSleepGenerateTimeValue = Arrays.asList(*resources.getStringArray(R.array.fence_start_time))
        mDevice = DataUtils2.getCurrentDevice()
        // A missing "type" extra throws here through !!, so callers must always pass one of the
        // type strings.
        mType = intent.getStringExtra("type")!!
        // Only the section for the current type is made visible and given its title. The layouts
        // of the other two types are not touched here.
        when (mType) {
            "Breath" -> {
                mBinding.breathLayout.visibility = View.VISIBLE
                mBinding.headBar.topTitleTv?.text = getString(R.string.abnormal_breathing_alarm)
            }
            "HeartRate" -> {
                mBinding.heartRateLayout.visibility = View.VISIBLE
                mBinding.headBar.topTitleTv?.text = getString(R.string.abnormal_heart_rate_alarm)
            }
            "BedLeaving" -> {
                mBinding.bedLeavingLayout.visibility = View.VISIBLE
                mBinding.headBar.topTitleTv?.text = getString(R.string.bed_leaving_reminder_setting)
            }
        }
    }

    private fun setListener() {
        mBinding.headBar.topBackBtn.setOnClickListener(this)
        mBinding.breathSwitch.setOnCheckedChangeListener(this)
        mBinding.breathThresholdLayout!!.setOnClickListener(this)
        mBinding.breathAlarmPeriodLayout!!.setOnClickListener(this)
        mBinding.heartRateAlarmPeriodLayout!!.setOnClickListener(this)
        mBinding.heartRateThresholdLayout!!.setOnClickListener(this)
        mBinding.heartRateSwitch.setOnCheckedChangeListener(this)
        mBinding.bedLeavingSwitch.setOnCheckedChangeListener(this)
        mBinding.bedLeavingPeriodLayout.setOnClickListener(this)
        mBinding.bedLeavingTimeLayout.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.top_back_btn -> onBackPressed()
            // All three period rows open the same dialog. Which device fields it reads and writes
            // is decided by mType, not by the row that was clicked.
            R.id.bed_leaving_period_layout, R.id.breath_alarm_period_layout, R.id.heart_rate_alarm_period_layout -> {
                showTimePeriodDialog()
            }
            R.id.bed_leaving_time_layout -> {
                showOffBedDialog()
            }
            // Both threshold rows share one dialog, and mType again selects between the breathing
            // and heart-rate bounds and fields.
            R.id.breath_threshold_layout, R.id.heart_rate_threshold_layout -> {
                showBreathRateRangeDialog()
            }
            else -> {
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // isPressed separates a user tap from the isChecked assignments made in showData. Without
        // it, every server refresh that sets a switch would send a needless edit request.
        if (buttonView.isPressed) {
            // The server receives 1 or 0, while mDevice keeps the Boolean form. For example,
            // turning the breath switch on sends breath_check_enable = 1.
            val deviceInfo: MutableMap<String, Any> = HashMap()
            when (buttonView.id) {
                R.id.breath_switch -> {
                    mDevice?.breath_check_enable = isChecked
                    deviceInfo["breath_check_enable"] = if (isChecked) 1 else 0
                }
                R.id.heart_rate_switch -> {
                    mDevice?.heart_check_enable = isChecked
                    deviceInfo["heart_check_enable"] = if (isChecked) 1 else 0
                }
                R.id.bed_leaving_switch -> {
                    mDevice?.offbed_check_enable = isChecked
                    deviceInfo["offbed_check_enable"] = if (isChecked) 1 else 0
                }
            }
            // The screen is redrawn before the request returns, so the new state stays shown even
            // if saving later fails.
            showData()
            editDevice(deviceInfo)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches every time the screen comes to the foreground, replacing any unsaved local
        // values in mDevice with the server copy.
        getDeviceInfo()
    }

    private fun getDeviceInfo() {
        // With no device or no device id, no request is made and showData is not called, so the
        // fields keep their layout defaults.
        if (mDevice == null || TextUtils.isEmpty(mDevice!!.device_id))
            return
        RetrofitHelperApi5().getDeviceConfigInfo(mDevice!!.device_id, mDevice!!.device_type).enqueue(object : Callback<ResultMessage<Device>> {
            override fun onResponse(call: Call<ResultMessage<Device>>, response: Response<ResultMessage<Device>>) {
                try {
                    val message = response.body()
                    // A null body makes !! throw, and the catch block only prints the stack trace,
                    // so the user sees nothing in that case.
                    if (message!!.isSuccess) {
                        // The payload is turned back into JSON and parsed as Device, which
                        // converts whatever generic type Gson produced into a Device. A null
                        // result keeps the previous mDevice but still redraws.
                        val device = Gson().fromJson(Gson().toJson(message.data), Device::class.java)
                        if (device != null) mDevice = device
                        showData()
                    } else {
                        ToastUtils.show(message.message)
                        // An unauthorized status logs the user out after the server message is
                        // shown.
                        if (message.status == HttpStatus.UNAUTHORIZED_API5.status) {
                            DataUtils2.logout(mContext)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResultMessage<Device>>, t: Throwable) {
                try {
                    // The failure toast adds the request URL and the exception message to the
                    // generic failure text.
                    ToastUtils.show(getString(R.string.tips_request_fail)
                            + "Url: " + call.request().url + " Exception: " + t.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun editDevice(params: Map<String, Any>) {
        // Without a device there is no id to address, so the change stays local and a toast asks
        // the user to wait for loading.
        if (mDevice == null) {
            com.blankj.utilcode.util.ToastUtils.showLong(R.string.load_fail_wait)
            return
        }
        // Only the keys in params are sent, so each caller passes just the fields it changed.
        RetrofitHelperApi5().editDevice(mDevice?.device_id, mDevice?.device_type, params).enqueue(object : Callback<ResultMessage<*>> {
            override fun onResponse(call: Call<ResultMessage<*>>, response: Response<ResultMessage<*>>) {
                try {
                    val message = response.body()
                    if (message!!.isSuccess) {
                        ToastUtils.show(R.string.tips_edit_success)
                    } else {
                        ToastUtils.show(message.message)
                        if (message.status == HttpStatus.UNAUTHORIZED_API5.status) {
                            DataUtils2.logout(mContext)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any exception while reading the response, including a null body, ends with
                    // the generic failure toast.
                    ToastUtils.show(getString(R.string.tips_request_fail))
                }
            }

            override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail)
                            + "Url: " + call.request().url + " Exception: " + t.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun showData() {
        // Returns silently until a device is known.
        val device = mDevice ?: return
        when (mType) {
            "Breath" -> {
                val breathEnable = device.breath_check_enable
                // A null flag leaves the switch as it is. Setting isChecked here fires
                // onCheckedChanged, which ignores the change because the switch is not pressed.
                if (breathEnable != null) {
                    mBinding.breathSwitch.isChecked = breathEnable
                }
                // Shown as begin-end, for example "22:00-06:00".
                mBinding.breathAlarmPeriodTv?.text = device.breath_check_begin + "-" + device.breath_check_end
                // Thresholds are shown as low-high, for example 12-20.
                mBinding.breathThresholdTv?.text = device.theshold_breath_l.toString() + "-" + device.theshold_breath_h
            }
            "HeartRate" -> {
                val heartRateEnable = device.heart_check_enable
                if (heartRateEnable != null) {
                    mBinding?.heartRateSwitch?.isChecked = heartRateEnable
                }
                mBinding.heartRateAlarmPeriodTv?.text = device.heart_check_begin + "-" + device.heart_check_end
                mBinding.heartRateThresholdTv?.text = device.theshold_heartrate_l.toString() + "-" + device.theshold_heartrate_h
            }
            "BedLeaving" -> {
                val offbedEnable = device.offbed_check_enable
                if (offbedEnable != null) {
                    mBinding?.bedLeavingSwitch?.isChecked = offbedEnable
                }
                mBinding?.bedLeavingPeriodTv?.text = device.offbed_check_begin + "-" + device.offbed_check_end
                // The duration is shown as the number followed by the minutes unit string.
                mBinding?.bedLeavingTimeTv?.text = device.offbed_long.toString() + " " + getString(R.string.unit_minutes_)
            }
        }

    }

    fun showTimePeriodDialog() {
        if (isFinishing) {
            return
        }
        // Any earlier instance is dismissed and a fresh dialog is built each time, so no picker
        // state carries over between openings.
        mTimePeriodDialog?.dismiss()
        mTimePeriodDialog = DialogSleepPeriodTime(mContext)
        mTimePeriodDialog?.setTitle(getString(R.string.alarm_time_period))
        mTimePeriodDialog?.setCanceledOnTouchOutside(false)
        // Both minute pickers get the single value 0, so periods can only start and end on a full
        // hour.
        mTimePeriodDialog?.getmHourCustomAndMinuteApartThirtyPicker1()?.minutePicker?.setDataList(mutableListOf(0))
        mTimePeriodDialog?.getmHourCustomAndMinuteApartThirtyPicker2()?.minutePicker?.setDataList(mutableListOf(0))
        // Both hour pickers span 0 to 23.
        mTimePeriodDialog?.setPicker1Time(0, 23)
        mTimePeriodDialog?.setPicker2Time(0, 23)

        // Preselects the stored period only when both ends are non-empty. Any exception from
        // parsing or applying the HH:mm strings is swallowed, and the dialog then opens with its
        // default selection.
        try {
            when (mType) {
                "HeartRate" -> {
                    if (mDevice != null && !TextUtils.isEmpty(mDevice?.heart_check_begin) && !TextUtils.isEmpty(mDevice?.heart_check_end)) {
                        val startTime = mDevice?.heart_check_begin
                        val endTime = mDevice?.heart_check_end
                        val start = Calendar.getInstance()
                        val end = Calendar.getInstance()
                        start.time = TimeUtils.string2Date(startTime, "HH:mm")
                        end.time = TimeUtils.string2Date(endTime, "HH:mm")
                        mTimePeriodDialog?.setSelectedTime(start, end)
                    }
                }
                "BedLeaving" -> {
                    if (mDevice != null && !TextUtils.isEmpty(mDevice?.offbed_check_begin) && !TextUtils.isEmpty(mDevice?.offbed_check_end)) {
                        val startTime = mDevice?.offbed_check_begin
                        val endTime = mDevice?.offbed_check_end
                        val start = Calendar.getInstance()
                        val end = Calendar.getInstance()
                        start.time = TimeUtils.string2Date(startTime, "HH:mm")
                        end.time = TimeUtils.string2Date(endTime, "HH:mm")
                        mTimePeriodDialog?.setSelectedTime(start, end)
                    }
                }
                "Breath" -> {
                    if (mDevice != null && !TextUtils.isEmpty(mDevice?.breath_check_begin) && !TextUtils.isEmpty(mDevice?.breath_check_end)) {
                        val startTime = mDevice?.breath_check_begin
                        val endTime = mDevice?.breath_check_end
                        val start = Calendar.getInstance()
                        val end = Calendar.getInstance()
                        start.time = TimeUtils.string2Date(startTime, "HH:mm")
                        end.time = TimeUtils.string2Date(endTime, "HH:mm")
                        mTimePeriodDialog?.setSelectedTime(start, end)
                    }
                }
            }
        } catch (e: Exception) {
        }
        // On confirm, the chosen times are formatted as zero-padded HH:mm (hour 7 and minute 0
        // give "07:00"). They are stored in mDevice and sent under the keys for the current type.
        mTimePeriodDialog?.setOnTimeChooseListener { startHour, startMinute, endHour, endMinute ->
            mTimePeriodDialog?.dismiss()
            val map: MutableMap<String, Any> = HashMap()
            when (mType) {
                "HeartRate" -> {
                    // Without a device the map stays empty, and editDevice then shows its loading
                    // toast instead of sending.
                    if (mDevice != null) {
                        mDevice!!.heart_check_begin = String.format("%02d:%02d", startHour, startMinute)
                        mDevice!!.heart_check_end = String.format("%02d:%02d", endHour, endMinute)
                        map["heart_check_begin"] = mDevice?.heart_check_begin!!
                        map["heart_check_end"] = mDevice?.heart_check_end!!
                    }
                }
                "BedLeaving" -> {
                    if (mDevice != null) {
                        mDevice!!.offbed_check_begin = String.format("%02d:%02d", startHour, startMinute)
                        mDevice!!.offbed_check_end = String.format("%02d:%02d", endHour, endMinute)
                        map["offbed_check_begin"] = mDevice?.offbed_check_begin!!
                        map["offbed_check_end"] = mDevice?.offbed_check_end!!
                    }
                }
                "Breath" -> {
                    if (mDevice != null) {
                        mDevice!!.breath_check_begin = String.format("%02d:%02d", startHour, startMinute)
                        mDevice!!.breath_check_end = String.format("%02d:%02d", endHour, endMinute)
                        map["breath_check_begin"] = mDevice?.breath_check_begin!!
                        map["breath_check_end"] = mDevice?.breath_check_end!!
                    }
                }
            }
            showData()
            editDevice(map)
        }
        mTimePeriodDialog?.show()
    }

    fun showAlertCheckTimeDialog() {
        if (isFinishing) {
            return
        }
        mAlertCheckTimeDialog?.dismiss();
        mAlertCheckTimeDialog = DialogAlertCheckTime(mContext)
        mAlertCheckTimeDialog!!.setTitle(getString(R.string.dialog_tips))
        mAlertCheckTimeDialog!!.setCanceledOnTouchOutside(false)
        mAlertCheckTimeDialog!!.setOnTimeChooseListener { startHour, startMinute, endHour, endMinute ->
            mAlertCheckTimeDialog!!.dismiss()
            // times are sent as seconds of the day; an end hour of 24 maps to 23:59
            val alertCheckTimeBegin = startHour * 3600 + startMinute * 60
            // For example, a start of 08:30 gives 8*3600+30*60 = 30600, and an end hour of 24
            // gives 86400-60 = 86340. End minutes are ignored in that case.
            val alertCheckTimeEnd = if (endHour == 24) endHour * 3600 - 60 else endHour * 3600 + endMinute * 60
            showData()
            val map: MutableMap<String, Any> = HashMap()
            map["check_time_begin"] = alertCheckTimeBegin
            map["check_time_end"] = alertCheckTimeEnd
        }
        mAlertCheckTimeDialog!!.show()
    }

    fun showBreathRateRangeDialog() {
        if (isFinishing) {
            return
        }
        mRangeDialog?.dismiss()
        mRangeDialog = DialogNumberRangePicker(mContext)
        mRangeDialog!!.setTitle(getString(R.string.alarm_threshold))
        mRangeDialog!!.setTips1(getString(R.string.lower))
        mRangeDialog!!.setTips2(getString(R.string.higher))
        mRangeDialog!!.setCanceledOnTouchOutside(false)
        // Breathing gets the bounds 6 and 30, and every other type gets 40 and 140.
        if (mType == "Breath")
            mRangeDialog!!.setNumber(6, 30, 6, 30)
        else
            mRangeDialog!!.setNumber(40, 140, 40, 140)
        mRangeDialog!!.setIndicatorTextSize(resources.getDimensionPixelSize(R.dimen.text_size_small))
        mRangeDialog!!.setIndicatorTextColor(resources.getColor(R.color.default_text_night))
        mRangeDialog!!.setIndicatorText(getString(R.string.unit_breath_rate), getString(R.string.unit_breath_rate))
        // Preselects the stored low and high thresholds of the current type, if a device is
        // loaded.
        if (mDevice != null) {
            if (mType == "Breath")
                mRangeDialog!!.setSelected(mDevice!!.theshold_breath_l, mDevice!!.theshold_breath_h)
            else
                mRangeDialog!!.setSelected(mDevice!!.theshold_heartrate_l, mDevice!!.theshold_heartrate_h)
        }
        // The two chosen values are written to mDevice and sent even when mDevice is null, but
        // editDevice then stops with its toast.
        mRangeDialog!!.setOnChooseListener { data1, data2 ->
            mRangeDialog!!.dismiss()
            if (mDevice != null) {
                if (mType == "Breath") {
                    mDevice!!.theshold_breath_l = data1
                    mDevice!!.theshold_breath_h = data2
                } else {
                    mDevice!!.theshold_heartrate_l = data1
                    mDevice!!.theshold_heartrate_h = data2
                }
            }
            showData()

            val map: MutableMap<String, Any> = HashMap()
            if (mType == "Breath") {
                map["theshold_breath_l"] = data1
                map["theshold_breath_h"] = data2
            } else {
                map["theshold_heartrate_l"] = data1
                map["theshold_heartrate_h"] = data2
            }
            editDevice(map)
        }
        mRangeDialog!!.show()
    }

    fun showOffBedDialog() {
        if (isFinishing) {
            return
        }
        mOffBedDialog?.dismiss()
        mOffBedDialog = DialogTextPicker(mContext)
        mOffBedDialog!!.setTitle(getString(R.string.time_out_of_bed))
        mOffBedDialog!!.setCanceledOnTouchOutside(false)
        // The !! relies on initData having loaded the list before the row can be clicked.
        mOffBedDialog!!.setDataList(mOffBedDatas!!)
        mOffBedDialog!!.setIndicatorTextSize(resources.getDimensionPixelSize(R.dimen.text_size_small))
        mOffBedDialog!!.setIndicatorTextColor(resources.getColor(R.color.default_text_night))
        mOffBedDialog!!.setIndicatorText(getString(R.string.unit_minutes_))
        if (mDevice != null) {
            // offbed_long is converted with toInt and compared as text, so a stored 15 selects the
            // entry "15". If no entry matches, the dialog keeps its default selection.
            for (i in mOffBedDatas!!.indices) {
                if (mOffBedDatas!![i] == "" + mDevice!!.offbed_long.toInt()) {
                    mOffBedDialog!!.setSelected(i)
                    break
                }
            }
        }
        // position indexes mOffBedDatas. The same entry is parsed once for mDevice and once for
        // the request, so both always carry the same value.
        mOffBedDialog!!.setOnChooseListener { position ->
            mOffBedDialog!!.dismiss()
            if (mDevice != null) {
                mDevice!!.offbed_long = StringUtils.string2Int(mOffBedDatas!![position])
            }
            showData()

            val map: MutableMap<String, Any> = HashMap()
            map["offbed_long"] = StringUtils.string2Int(mOffBedDatas!![position])
            editDevice(map)
        }
        mOffBedDialog!!.show()
    }
}
