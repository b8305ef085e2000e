/*
 * Edits the fall-detection alarm settings of the current device. There are three alarms: fall,
 * stay and long stay (human presence), and each has an on/off switch and a time value. The
 * launching intent's viewId decides which of the three sections stays visible. Values come from
 * the device held by DataUtils2, and bindingData copies them into the views. A tapped row builds a
 * list of options, opens a picker and sends the chosen value through editDevice. A toggled switch
 * sends 1 or 0 through the same method. A successful reply replaces mDevice and the stored device,
 * then rebinds the views. A refused or failed reply rebinds from the old mDevice, so the views
 * snap back to the last known values.
 */
package com.tordarex.watch.aqgs2.device.u1

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.ralvidor.common.utils.LogUtils
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.StringUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.databinding.FallAlarmDetailSettingBinding
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FallAlarmDetailSettingActivity : BaseViewBindActivity<FallAlarmDetailSettingBinding>(),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Null when DataUtils2 has no current device. In that case bindingData leaves the views alone
     * and editDevice refuses to send anything.
     */
    private var mDevice: Device? = null
    /**
     * Only one picker is kept at a time. showDialog dismisses the previous picker before it builds
     * a new one.
     */
    private var mDialogTextPicker: DialogTextPicker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        initData()
        setListener()
    }

    override fun initView2() {
        // Exactly one section is made visible for each known row id. A missing or unknown id
        // (default 0) matches no branch, so the visibility set in the layout stays as it is.
        when (intent.getIntExtra("viewId", 0)) {
            R.id.fall_device_alarm_layout -> {
                setupUI(alarmLayout = true, staylayout = false, longStayLayout = false)
            }

            R.id.fall_device_stay_alarm_layout -> {
                setupUI(alarmLayout = false, staylayout = true, longStayLayout = false)
            }

            R.id.fall_device_long_stay_alarm_layout -> {
                setupUI(alarmLayout = false, staylayout = false, longStayLayout = true)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.top_back_btn -> {
                onBackPressed()
            }

            R.id.fall_alarm_time_setting_layout -> {
                // Gives the options 5, 10, … 180. fall_long is used as it is, and with no device
                // the preselected value is "10".
                val dataList = dialogData(5, 180, 5)
                val timeSetting = "fall_long"

                val fallValue = if (mDevice != null) {
                    mDevice!!.fall_long.toString()
                } else {
                    "10"
                }

                showDialog(
                    mBinding.fallAlarmTitleTextView.text as String,
                    fallValue,
                    dataList,
                    "秒",
                    timeSetting
                )
            }

            R.id.fall_stay_alarm_time_setting_layout -> {
                // stay_long is held in seconds but offered as 1 to 60 minutes. It is divided by 60
                // so that the preselection matches one of these minute options.
                val dataList = dialogData(1, 60, 1)
                val timeSetting = "stay_long"

                val fallValue = if (mDevice != null) {
                    (mDevice!!.stay_long / 60).toString()
                } else {
                    "1"
                }

                showDialog(
                    mBinding.fallStayAlarmTitleTextView.text as String,
                    fallValue,
                    dataList,
                    "分钟",
                    timeSetting
                )
            }

            R.id.fall_long_stay_alarm_time_setting_layout -> {
                val dataList = dialogData(1, 60, 1)
                val timeSetting = "human_in_long"
                // human_in_long uses the same minute list as stay_long, but it is shown and sent
                // with no conversion.
                val fallValue = if (mDevice != null) {
                    mDevice!!.human_in_long.toString()
                } else {
                    "1"
                }
                showDialog(
                    mBinding.fallLongStayAlarmTitleTextView.text as String,
                    fallValue,
                    dataList,
                    "分钟",
                    timeSetting
                )
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only a real user press sends an edit. bindingData sets isChecked in code, which also
        // fires this listener, so this check stops a rebind after a server reply from sending
        // another request.
        if (buttonView.isPressed) {
            var body: MutableMap<String, Any> = HashMap()
            when (buttonView.id) {
                R.id.fall_alarm_setting_switch -> {
                    onSwitchCheckedChange(isChecked, "fall_enable")
                }

                R.id.fall_stay_alarm_setting_switch -> {
                    onSwitchCheckedChange(isChecked, "stay_enable")
                }

                R.id.fall_long_stay_alarm_setting_switch -> {
                    onSwitchCheckedChange(isChecked, "human_exist_enable")
                }
            }
        }
    }

    private fun initData() {
        mDevice = DataUtils2.getCurrentDevice()
        bindingData()
    }

    private fun setListener() {
        mBinding.headBar.topBackBtn.setOnClickListener(this)
        mBinding.fallAlarmTimeSettingLayout!!.setOnClickListener(this)
        mBinding.fallStayAlarmTimeSettingLayout!!.setOnClickListener(this)
        mBinding.fallLongStayAlarmTimeSettingLayout!!.setOnClickListener(this)
        mBinding.fallAlarmSettingSwitch!!.setOnCheckedChangeListener(this)
        mBinding.fallStayAlarmSettingSwitch!!.setOnCheckedChangeListener(this)
        mBinding.fallLongStayAlarmSettingSwitch!!.setOnCheckedChangeListener(this)
    }

    private fun setupUI(alarmLayout: Boolean, staylayout: Boolean, longStayLayout: Boolean) {
        mBinding.fallAlarmSettingLayout.visibility =
            if (alarmLayout) android.view.View.VISIBLE else android.view.View.GONE
        mBinding.fallStayAlarmSettingLayout.visibility =
            if (staylayout) android.view.View.VISIBLE else android.view.View.GONE
        mBinding.fallLongStaySettingLayout.visibility =
            if (longStayLayout) android.view.View.VISIBLE else android.view.View.GONE
    }

    private fun bindingData() {
        // Without a device, the views keep the defaults from the layout.
        if (mDevice == null) {
            return
        }

        try {
            LogUtils.d(
                "FallAlarmDetailSettingActivity",
                "bindingData stay_long" + mDevice!!.stay_long
            )
            mBinding.fallAlarmSettingSwitch.isChecked = mDevice!!.fall_enable
            mBinding.fallStayAlarmSettingSwitch.isChecked = mDevice!!.stay_enable
            mBinding.fallLongStayAlarmSettingSwitch.isChecked = mDevice!!.human_exist_enable

            mBinding.fallAlarmValueTextView.text = mDevice!!.fall_long.toString() + "秒"
            val stay_long = mDevice!!.stay_long
            // Shown in minutes to match the picker, because stay_long is held in seconds.
            val value_stay = mDevice!!.stay_long / 60
            mBinding.fallStayAlarmValueTextView.text = value_stay.toString() + "分钟"
            mBinding.fallLongStayAlarmValueTextView.text =
                mDevice!!.human_in_long.toString() + "分钟"
        } catch (e: Exception) {
        }
    }

    private fun onSwitchCheckedChange(isChecked: Boolean, timeSetting: String) {
        LogUtils.d("FallAlarmDetailSettingActivity", timeSetting)
        var body: MutableMap<String, Any> = HashMap()
        // The enable flags are sent as 1 or 0 under the given key, not as booleans.
        body[timeSetting] = if (isChecked) 1 else 0
        editDevice(body)
    }

    private fun showDialog(
        title: String,
        value: String,
        data: List<String>,
        indicatorText: String,
        timeSetting: String
    ) {
        LogUtils.d("FallAlarmDetailSettingActivity", "showDialog")
        // No dialog is shown while the activity is finishing.
        if (isFinishing) return
        if (mDialogTextPicker != null) {
            mDialogTextPicker!!.dismiss()
        }

        mDialogTextPicker = DialogTextPicker(mContext)
        mDialogTextPicker!!.setTitle(title)
        mDialogTextPicker!!.setCanceledOnTouchOutside(false)
        mDialogTextPicker!!.setDataList(data)
        mDialogTextPicker!!.setIndicatorTextSize(resources.getDimensionPixelSize(R.dimen.text_size_small))
        mDialogTextPicker!!.setIndicatorTextColor(resources.getColor(R.color.default_text_night))
        mDialogTextPicker!!.setIndicatorText(indicatorText)
        // indexOf gives -1 when the current value is not one of the options, for example a
        // fall_long of 7 against the list in steps of 5. That -1 is passed to the picker
        // unchanged.
        mDialogTextPicker!!.setSelected(data.indexOf(value))
        // The picked label is parsed back to an int. For example, picking "5" for stay_long sends
        // 300, while picking "5" for human_in_long sends 5.
        mDialogTextPicker!!.setOnChooseListener { index: Int ->
            val stringValue: Int = StringUtils.string2Int(data[index])
            // stay_long is picked in minutes but sent in seconds
            val params = mapOf(timeSetting to if (timeSetting == "stay_long") stringValue * 60 else stringValue )
            editDevice(params)
            // The picker closes as soon as the request is queued. The loading dialog then covers
            // the wait for the reply.
            mDialogTextPicker!!.dismiss()
        }
        mDialogTextPicker!!.show()
    }

    /**
     * Builds min, min+step, … up to max inclusive. For example, (5,180,5) gives 36 entries and
     * (1,60,1) gives 60. If max is below min, the list is empty.
     */
    private fun dialogData(min: Int, max: Int, step: Int): List<String> {
        val list: MutableList<String> = ArrayList()
        // A zero or negative step would never reach max, so the loop would run forever.
        if (step <= 0) {
            throw IllegalArgumentException("Step must be positive, was: $step.")
        }

        var i = min
        while (i <= max) {
            list.add(i.toString())
            i += step
        }
        return list
    }

    private fun editDevice(body: Map<String, Any>) {
        // Nothing is sent without a device. The user is asked to wait and try again.
        if (mDevice == null) {
            ToastUtils.showLong(R.string.load_fail_wait)
            return
        }
        // Either of the two callbacks dismisses this loading dialog.
        DialogUtil.buildLoading(this)
        val service = RetrofitHelperApi5().editDevice(
            mDevice?.device_id, mDevice?.device_type,
            body
        )

        // Both callbacks end in bindingData in some form, so the switches and labels always settle
        // back to whatever mDevice holds after the reply.
        service.enqueue(object : Callback<ResultMessage<*>> {
            override fun onResponse(
                call: Call<ResultMessage<*>>,
                response: Response<ResultMessage<*>>
            ) {
                DialogUtil.dismiss()
                try {
                    // A null body fails the !! check. The catch below handles it: it shows the
                    // exception message and rebinds.
                    val message = response.body()
                    if (message!!.isSuccess) {
                        com.ralvidor.common.utils.ToastUtils.show(R.string.tips_edit_success)
                        LogUtils.d("FallAlarmDetailSettingActivity", "stay_long")
                        // data has no fixed type, so it is turned back into JSON and parsed as a
                        // Device. When parsing works, the server's copy becomes the device shown
                        // here and the one stored in DataUtils2.
                        val device = Gson().fromJson(
                            Gson().toJson(message.data), Device::class.java
                        )
                        if (device != null) {
                            mDevice = device
                            DataUtils2.updateDevice(device)
                            bindingData()
                        }
                    } else {
                        com.ralvidor.common.utils.ToastUtils.show(message.message)
                        // Rebinding from the unchanged mDevice undoes a switch the user toggled
                        // but the server refused.
                        bindingData()
                        // A reply with the unauthorized status also logs the user out, after the
                        // message has been shown.
                        if (message.status == HttpStatus.UNAUTHORIZED_API5.status) {
                            DataUtils2.logout(mContext)
                        }
                    }
                } catch (e: Exception) {
                    com.ralvidor.common.utils.ToastUtils.show(e.message)
                    bindingData()
                }
            }

            override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                DialogUtil.dismiss()
                // On a network failure the views go back to mDevice first. The toast then shows
                // the request URL and the exception text.
                bindingData()
                try {
                    com.ralvidor.common.utils.ToastUtils.show(
                        getString(R.string.tips_request_fail) + "Url: " +
                                call.request().url + " Exception: " + t.message
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

}
