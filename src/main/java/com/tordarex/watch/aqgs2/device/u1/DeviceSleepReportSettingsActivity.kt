/*
 * Shows and edits the current device's sleep-report settings through a remote API. On creation,
 * initData loads two string arrays and the current device, and setListener wires the clicks and
 * the switch. Each onResume fetches the device's configuration, replaces mDevice with the parsed
 * result and redraws the labels through showData. The switch and each picker dialog build a map
 * holding only the changed keys and pass it to editDeviceConfig. Several dialog callbacks first
 * copy the choice into mDevice and call showData, so the screen changes before the server answers.
 * Every response ends in a toast, and an unauthorized status logs the user out.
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
import com.tordarex.watch.aqgs2.databinding.ActivitySleepReportSettingsU1Binding
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.widget.dialog.DialogAlertCheckTime
import com.tordarex.watch.aqgs2.widget.dialog.DialogNumberRangePicker
import com.tordarex.watch.aqgs2.widget.dialog.DialogSleepPeriodTime
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker
import com.google.gson.Gson
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeviceSleepReportSettingsActivity : BaseViewBindActivity<ActivitySleepReportSettingsU1Binding>(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    private var mAlertCheckTimeDialog: DialogAlertCheckTime? = null
    private var mHeartRateRangeDialog: DialogNumberRangePicker? = null
    private var mBreathRateRangeDialog: DialogNumberRangePicker? = null
    private var mOffBedDialog: DialogTextPicker? = null
    private var mSleepGenerateTimeDialog: DialogTextPicker? = null
    /**
     * Off-bed choices shown in the off-bed picker; the chosen label is converted to an int before
     * it is sent.
     */
    private var mOffBedDatas: List<String>? = null
    /**
     * Report-time choices; the chosen string is sent as is and is also matched against the
     * device's stored sleep_report_time to preselect a row.
     */
    private var mSleepGenerateTimeValue: List<String>? = null
    /**
     * Working copy of the device; it is replaced by each successful fetch and changed in place by
     * the dialog callbacks. While it is null, every edit stops in editDeviceConfig with a toast.
     */
    private var mDevice: Device? = null
    private var mSleepAnalyzePeriodDialog: DialogSleepPeriodTime? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)

        // initData must run before setListener, because the dialogs opened from those listeners
        // dereference the lists with !!. It also sets mDevice before the first onResume fetch.
        initData()
        setListener()
    }

    override fun initView2() {
        // The safe call leaves the title unset if the header has no title view.
        mBinding.headBar.topTitleTv?.text = getString(R.string.sleep_report_setting)
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        mOffBedDatas = resources.getStringArray(R.array.frequency_off_bed_u1).toList()
        mSleepGenerateTimeValue = resources.getStringArray(R.array.sleep_report_generate).toList()
        mDevice = DataUtils2.getCurrentDevice()
    }

    /**
     * 监听
     */
    private fun setListener() {
        mBinding.headBar.topBackBtn.setOnClickListener(this)
        mBinding.sleepReportGenerateLayout.setOnClickListener(this)
        mBinding.sleepReportAnalyzeLayout.setOnClickListener(this)
        mBinding.sleepReportSwitch.setOnCheckedChangeListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.top_back_btn -> onBackPressed()
            R.id.sleep_report_generate_layout ->
                showSleepGenerateTimeDialog()
            R.id.sleep_report_analyze_layout ->
                showReportAnalyzeTimeDialog()
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // showData sets isChecked from code, which also fires this listener; only a toggle made by
        // the user's touch has isPressed true, so redraws do not send requests back.
        if (buttonView.isPressed) {
            when (buttonView.id) {
                R.id.sleep_report_switch -> {
                    val params = HashMap<String, Any>()
                    // The server field takes 1 for on and 0 for off, not a boolean.
                    params["sleep_report_enable"] = if (isChecked) 1 else 0
                    editDeviceConfig(mDevice, params)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume keeps the labels in step with changes made on other screens.
        getSleepDeviceInfo()
    }

    /**
     * 获取睡眠设备配置信息
     */
    private fun getSleepDeviceInfo() {
        // Without a device id there is nothing to query, and the labels keep whatever showData
        // last wrote.
        if (mDevice == null || TextUtils.isEmpty(mDevice!!.device_id)) {
            return
        }
        val retrofit = RetrofitHelperApi5()
        retrofit.getDeviceConfigInfo(mDevice!!.device_id, mDevice!!.device_type)
            .enqueue(object : Callback<ResultMessage<Device>> {
                override fun onResponse(call: Call<ResultMessage<Device>>, response: Response<ResultMessage<Device>>) {
                    try {
                        // A null body throws here; the catch below only prints it, so the user
                        // sees no message.
                        val resultMessage: ResultMessage<Device> = response.body()!!
                        if (resultMessage.isSuccess()) {
                            // Serializes the generic data back to JSON and parses it as Device, so
                            // mDevice always ends up holding a Device instance.
                            val device = Gson().fromJson(Gson().toJson(resultMessage.data), Device::class.java)
                            // A null parse result keeps the previous mDevice, but showData still
                            // redraws.
                            device?.let { mDevice = it }
                            showData()
                        } else {
                            ToastUtils.show(resultMessage.message)
                            // An unauthorized status means the login is no longer valid, so the
                            // app logs out.
                            if (resultMessage.status == HttpStatus.UNAUTHORIZED_API5.status) {
                                DataUtils2.logout(mContext)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ResultMessage<Device>>, t: Throwable) {
                    try {
                        // The toast shows the failure text with the request URL and the exception
                        // message appended.
                        ToastUtils.show(
                            getString(R.string.tips_request_fail) + "Url: " + call.request().url +
                                    " Exception: " + t.message
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * 提交设备配置
     * @param mDevice Device
     * @param params Map<String, Any>
     * @return Unit
     */
    private fun editDeviceConfig(mDevice: Device?, params: Map<String, Any>) {
        // The parameter shadows the field of the same name. Callers pass the field, so an unloaded
        // device ends here and no request is made.
        if (mDevice == null) {
            com.blankj.utilcode.util.ToastUtils.showLong("数据加载失败")
            return
        }
        val retrofit = RetrofitHelperApi5()
        // Only the keys in params are sent, so each caller updates just the fields it changed.
        retrofit.editDevice(mDevice.device_id, mDevice.device_type, params)
            .enqueue(object : Callback<ResultMessage<*>> {
                override fun onResponse(call: Call<ResultMessage<*>>, response: Response<ResultMessage<*>>) {
                    try {
                        val resultMessage: ResultMessage<*> = response.body()!!
                        if (resultMessage.isSuccess()) {
                            // No refetch follows. The screen keeps the values the caller already
                            // wrote locally until the next onResume.
                            ToastUtils.show(R.string.tips_edit_success)
                        } else {
                            ToastUtils.show(resultMessage.message)
                            if (resultMessage.status == HttpStatus.UNAUTHORIZED_API5.status) {
                                DataUtils2.logout(mContext)
                            }
                        }
                    } catch (e: Exception) {
                        // This branch also handles a null body and shows the generic failure
                        // toast.
                        e.printStackTrace()
                        ToastUtils.show(R.string.tips_request_fail)
                    }
                }

                override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                    try {
                        ToastUtils.show(
                            getString(R.string.tips_request_fail) + "Url: " + call.request().url + " Exception: " +
                                    t.message
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun showData() {
        if (mDevice != null) {
            mDevice?.run {
                // Comparing with true treats a null flag as off.
                if (mDevice?.sleep_report_enable == true) {
                    mBinding.sleepReportSwitch.isChecked = true
                } else {
                    mBinding.sleepReportSwitch.isChecked = false
                }
                mBinding.sleepReportGenerateTv.text = mDevice?.sleep_report_time
                // The range is shown only when both ends are non-empty; otherwise the label reads
                // as not set.
                if (TextUtils.isEmpty(sleep_analysis_begin) || TextUtils.isEmpty(sleep_analysis_end)) {
                    mBinding.sleepReportAnalyzeTimeTv.setText(R.string.not_settings)
                } else {
                    // For example, a begin of "22:00" and an end of "06:00" display as "22:00 -
                    // 06:00".
                    mBinding.sleepReportAnalyzeTimeTv.text = "$sleep_analysis_begin - $sleep_analysis_end"
                }
            }
        } else {
            mBinding.sleepReportGenerateTv.setText(R.string.not_settings)
            mBinding.sleepReportAnalyzeTimeTv.setText(R.string.not_settings)
        }
    }

    /**
     * 检测时间弹窗
     */
    fun showAlertCheckTimeDialog() {
        // Opening a dialog on a finishing activity is skipped.
        if (isFinishing) {
            return
        }
        // Dismisses any earlier instance before a new one replaces the reference, so two copies
        // never stack.
        if (mAlertCheckTimeDialog != null) {
            mAlertCheckTimeDialog!!.dismiss()
        }
        mAlertCheckTimeDialog = DialogAlertCheckTime(mContext)
        mAlertCheckTimeDialog!!.setTitle(getString(R.string.dialog_tips))
        mAlertCheckTimeDialog!!.setCanceledOnTouchOutside(false)
        mAlertCheckTimeDialog!!.setOnTimeChooseListener { begin_hour, begin_minute, end_hour, end_minute ->
            mAlertCheckTimeDialog?.dismiss()
            // Converts to seconds since midnight, so 08:30 becomes 8*3600 + 30*60 = 30600.
            val begin = begin_hour * 3600 + begin_minute * 60
            // An end hour of 24 becomes 24*3600 - 60 = 86340, which is 23:59, keeping the value
            // inside one day. The end minute is ignored in this case.
            val end = if (end_hour == 24) {
                end_hour * 3600 - 60
            } else {
                end_hour * 3600 + end_minute * 60
            }
            // mDevice is not changed here, so this only redraws from the values already held.
            showData()
            val params = HashMap<String, Any>()
            params["check_time_begin"] = begin
            params["check_time_end"] = end
            editDeviceConfig(mDevice, params)
        }
        mAlertCheckTimeDialog!!.show()
    }

    /**
     * 睡眠报告生成时间
     */
    fun showSleepGenerateTimeDialog() {
        if (isFinishing) {
            return
        }
        if (mSleepGenerateTimeDialog != null) {
            mSleepGenerateTimeDialog!!.dismiss()
        }
        // Relies on initData having filled mSleepGenerateTimeValue; the list is given both to the
        // constructor and to setDataList.
        mSleepGenerateTimeDialog = DialogTextPicker(mContext, mSleepGenerateTimeValue!!)
        mSleepGenerateTimeDialog!!.setTitle(getString(R.string.sleep_report_generate_time))
        mSleepGenerateTimeDialog!!.setCanceledOnTouchOutside(false)
        mSleepGenerateTimeDialog!!.setDataList(mSleepGenerateTimeValue!!)
        mSleepGenerateTimeDialog!!.setIndicatorTextSize(resources.getDimensionPixelSize(R.dimen.text_size_small))
        mSleepGenerateTimeDialog!!.setIndicatorTextColor(resources.getColor(R.color.default_text_night))
        if (mDevice != null) {
            for (i in mSleepGenerateTimeValue!!.indices) {
                // Adding "" turns a null stored time into the text "null", which matches no entry,
                // so the dialog keeps its default selection.
                if (mSleepGenerateTimeValue?.get(i) == mDevice!!.sleep_report_time + "") {
                    mSleepGenerateTimeDialog!!.setSelected(i)
                    break
                }
            }
        }
        mSleepGenerateTimeDialog!!.setOnChooseListener { index ->
            mSleepGenerateTimeDialog?.dismiss()
            // Writes the choice locally first, so showData shows it before the request finishes.
            mDevice?.run {
                mDevice?.sleep_report_time = mSleepGenerateTimeValue?.get(index)
            }
            showData()
            val params = HashMap<String, Any>()
            // The same string picked from the list is sent to the server unchanged.
            params["sleep_report_time"] = mSleepGenerateTimeValue!![index]
            editDeviceConfig(mDevice, params)
        }
        mSleepGenerateTimeDialog!!.show()
    }

    /**
     * 睡眠分析时间
     */
    fun showReportAnalyzeTimeDialog() {
        if (isFinishing) {
            return
        }
        if (mSleepAnalyzePeriodDialog != null) {
            mSleepAnalyzePeriodDialog!!.dismiss()
        }
        mSleepAnalyzePeriodDialog = DialogSleepPeriodTime(mContext)
        mSleepAnalyzePeriodDialog!!.run {
            setTitle(getString(R.string.sleep_report_analyze_time))
            setCanceledOnTouchOutside(false)
            // Each minute list holds only 0, so every chosen begin and end falls on the hour.
            getmHourCustomAndMinuteApartThirtyPicker1()?.minutePicker?.setDataList(mutableListOf(0))
            getmHourCustomAndMinuteApartThirtyPicker2()?.minutePicker?.setDataList(mutableListOf(0))
            // Both pickers are given the bounds 0 and 23.
            setPicker1Time(0, 23)
            setPicker2Time(0, 23)
            if (mDevice != null && !TextUtils.isEmpty(mDevice?.sleep_analysis_begin) && !TextUtils.isEmpty(
                    mDevice?.sleep_analysis_end
                )
            ) {
                // Stored times are parsed with the pattern "HH:mm". A parse failure is swallowed,
                // and the pickers keep their defaults.
                try {
                    val analyzeStartTime = mDevice!!.sleep_analysis_begin
                    val analyzeEndTime = mDevice!!.sleep_analysis_end
                    val startTime = Calendar.getInstance()
                    val endTime = Calendar.getInstance()
                    startTime.time = TimeUtils.string2Date(analyzeStartTime, "HH:mm")
                    endTime.time = TimeUtils.string2Date(analyzeEndTime, "HH:mm")
                    setSelectedTime(startTime, endTime)
                } catch (e: Exception) {
                }
            }
            setOnTimeChooseListener { begin_hour, begin_minute, end_hour, end_minute ->
                mSleepAnalyzePeriodDialog?.dismiss()
                mDevice?.run {
                    // Formats to two-digit "HH:mm", so hour 21 and minute 0 become "21:00". This
                    // matches the pattern parsed above.
                    this.sleep_analysis_begin = String.format("%02d:%02d", begin_hour, begin_minute)
                    this.sleep_analysis_end = String.format("%02d:%02d", end_hour, end_minute)
                }
                showData()
                val params = HashMap<String, Any>()
                // The server receives the same formatted strings that were written into mDevice.
                params["sleep_analysis_begin"] = String.format("%02d:%02d", begin_hour, begin_minute)
                params["sleep_analysis_end"] = String.format("%02d:%02d", end_hour, end_minute)
                editDeviceConfig(mDevice, params)
            }
            show()
        }
    }

    /**
     * 心率阈值弹窗
     */
    fun showHeartRateRangeDialog() {
        if (isFinishing) {
            return
        }
        if (mHeartRateRangeDialog != null) {
            mHeartRateRangeDialog!!.dismiss()
        }
        mHeartRateRangeDialog = DialogNumberRangePicker(mContext)
        mHeartRateRangeDialog!!.setTitle(getString(R.string.heart_rate_abnormal_warning))
        mHeartRateRangeDialog!!.setTips1(getString(R.string.lower))
        mHeartRateRangeDialog!!.setTips2(getString(R.string.higher))
        mHeartRateRangeDialog!!.setCanceledOnTouchOutside(false)
        // Both ends are limited to 40 through 125.
        mHeartRateRangeDialog!!.setNumber(40, 125, 40, 125)
        mHeartRateRangeDialog!!.setIndicatorTextSize(resources.getDimensionPixelSize(R.dimen.text_size_small))
        mHeartRateRangeDialog!!.setIndicatorTextColor(resources.getColor(R.color.default_text_night))
        mHeartRateRangeDialog!!.setIndicatorText(
            getString(R.string.unit_heart_rate),
            getString(R.string.unit_heart_rate)
        )
        if (mDevice != null) {
            // When a device is loaded, both heart-rate thresholds must be non-null; the !! throws
            // otherwise.
            mHeartRateRangeDialog!!.setSelected(mDevice!!.theshold_heartrate_l!!, mDevice!!.theshold_heartrate_h!!)
        }
        mHeartRateRangeDialog!!.setOnChooseListener { value1, value2 ->
            mHeartRateRangeDialog?.dismiss()
            // Stores the new limits in mDevice before sending, so a reopened dialog preselects
            // them.
            mDevice?.run {
                this.theshold_heartrate_l = value1
                this.theshold_heartrate_h = value2
            }
            showData()
            val params = HashMap<String, Any>()
            params["theshold_heartrate_l"] = value1
            params["theshold_heartrate_h"] = value2
            editDeviceConfig(mDevice, params)
        }
        mHeartRateRangeDialog!!.show()
    }

    /**
     * 呼吸率阈值弹窗
     */
    fun showBreathRateRangeDialog() {
        if (isFinishing) {
            return
        }
        if (mBreathRateRangeDialog != null) {
            mBreathRateRangeDialog!!.dismiss()
        }
        mBreathRateRangeDialog = DialogNumberRangePicker(mContext)
        mBreathRateRangeDialog!!.setTitle(getString(R.string.activity_sleep_device_alert_settings_text_3))
        mBreathRateRangeDialog!!.setTips1(getString(R.string.lower))
        mBreathRateRangeDialog!!.setTips2(getString(R.string.higher))
        mBreathRateRangeDialog!!.setCanceledOnTouchOutside(false)
        // Both ends are limited to 6 through 30. No stored value is preselected.
        mBreathRateRangeDialog!!.setNumber(6, 30, 6, 30)
        mBreathRateRangeDialog!!.setIndicatorTextSize(resources.getDimensionPixelSize(R.dimen.text_size_small))
        mBreathRateRangeDialog!!.setIndicatorTextColor(resources.getColor(R.color.default_text_night))
        mBreathRateRangeDialog!!.setIndicatorText(
            getString(R.string.unit_breath_rate),
            getString(R.string.unit_breath_rate)
        )
        // Only the request carries the new breath limits; mDevice is left as it was, and showData
        // only redraws existing values.
        mBreathRateRangeDialog!!.setOnChooseListener { value1, value2 ->
            mBreathRateRangeDialog?.dismiss()
            showData()
            val params = HashMap<String, Any>()
            params["theshold_breath_l"] = value1
            params["theshold_breath_h"] = value2
            editDeviceConfig(mDevice, params)
        }
        mBreathRateRangeDialog!!.show()
    }

    /**
     * 离床弹窗
     */
    fun showOffBedDialog() {
        if (isFinishing) {
            return
        }
        if (mOffBedDialog != null) {
            mOffBedDialog!!.dismiss()
        }
        mOffBedDialog = DialogTextPicker(mContext)
        mOffBedDialog!!.setTitle(getString(R.string.activity_sleep_device_alert_settings_text_4))
        mOffBedDialog!!.setCanceledOnTouchOutside(false)
        mOffBedDialog!!.setDataList(mOffBedDatas!!)
        mOffBedDialog!!.setIndicatorTextSize(resources.getDimensionPixelSize(R.dimen.text_size_small))
        mOffBedDialog!!.setIndicatorTextColor(resources.getColor(R.color.default_text_night))
        // The picker's indicator shows the minute unit next to each off-bed choice.
        mOffBedDialog!!.setIndicatorText(getString(R.string.unit_minute))
        if (mDevice != null) {
            for (i in mOffBedDatas!!.indices) {
            }
        }
        mOffBedDialog!!.setOnChooseListener { index ->
            mOffBedDialog?.dismiss()
            showData()
            val params = HashMap<String, Any>()
            // Parses the chosen label into an int with StringUtils.string2Int, so a label "15" is
            // sent as 15.
            params["offbed_long"] = StringUtils.string2Int(mOffBedDatas!![index])
            editDeviceConfig(mDevice, params)
        }
        mOffBedDialog!!.show()
    }
}
