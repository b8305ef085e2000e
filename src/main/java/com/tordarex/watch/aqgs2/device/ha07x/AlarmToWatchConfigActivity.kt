/*
 * Lets the user send the current device's alarm messages to a watch, and turn that on or off. On
 * create it takes the device from DataUtils2, fetches its config from the server, caches it and
 * renders it with showData. Every change goes through editDevice: the switch, unbinding, or a
 * watch picked in AlarmDeviceListActivity. After a successful edit it fetches the config again, so
 * the screen always reflects the server. A failed edit re-renders from the cached device instead.
 */
package com.tordarex.watch.aqgs2.device.ha07x

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.databinding.ActivityAlarmToWatchConfigBinding
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//警报信息推送到手表设置界面
class AlarmToWatchConfigActivity : BaseViewBindActivity<ActivityAlarmToWatchConfigBinding>(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Holds the locally stored device at first and is replaced by the server copy after each
     * successful fetch. Its device_id and device_type identify every request.
     */
    private var mDevice: Device? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        mDevice = DataUtils2.getCurrentDevice()
        getDeviceInfo()
    }

    override fun initView2() {
        mBinding.headBar.topTitleTv.text = getString(R.string.alarm_messge_to_watch)
        setListener()
    }

    @SuppressLint("RestrictedApi")
    fun setListener() {
        mBinding.headBar.topBackBtn.setOnClickListener(this)
        mBinding.unbindPushBtn.setOnClickListener(this)
        mBinding.addWatchBtn.setOnClickListener(this)
        mBinding.pushMessageToWatchSwitch.setOnCheckedChangeListener(this)
    }

    /**
     * Wraps one pair into one-element lists, e.g. ("noticeable_device", "") becomes keys
     * [noticeable_device] and values [""].
     */
    private fun editDevice(key: String, value: Any) {
        val keys = ArrayList<String>()
        val values = ArrayList<Any>()
        keys.add(key)
        values.add(value)
        editDevice(keys, values)
    }

    /**
     * Keys and values are paired by index, so both lists must have the same order and length.
     */
    private fun editDevice(keys: List<String>, values: List<Any?>) {
        val retrofitHelper = RetrofitHelperApi5()
        retrofitHelper.editDevice(mDevice?.device_id, mDevice?.device_type, keys, values)
                .enqueue(object : Callback<ResultMessage<*>?> {
                    override fun onResponse(call: Call<ResultMessage<*>?>, response: Response<ResultMessage<*>?>) {
                        try {
                            // A null body throws here and is only logged by the catch below.
                            val rm = response.body()!!
                            if (rm.isSuccess) {
                                ToastUtils.show(R.string.tips_setting_success)
                                // Refetches rather than patching mDevice, so the shown values are
                                // what the server stored.
                                getDeviceInfo()
                            } else com.blankj.utilcode.util.ToastUtils.showLong(rm.message)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(call: Call<ResultMessage<*>?>, t: Throwable) {
                        ToastUtils.show(getString(R.string.tips_request_fail) + t.cause)
                        // Re-renders from the unchanged mDevice, which puts the switch back to its
                        // last known state after a failed toggle.
                        showData()
                    }
                })
    }

    //从服务器端获取设备详情信息
    private fun getDeviceInfo() {
        // With no device or an empty id no request is sent, and the views keep their layout
        // defaults.
        if (mDevice == null) return
        if (TextUtils.isEmpty(mDevice?.device_id)) return
        //获取某个设备信息
        val retrofitHelper = RetrofitHelperApi5()
        retrofitHelper.getDeviceConfigInfo(mDevice?.device_id, mDevice?.device_type)
                .enqueue(object : Callback<ResultMessage<Device?>?> {
                    override fun onResponse(call: Call<ResultMessage<Device?>?>, response: Response<ResultMessage<Device?>?>) {
                        try {
                            val rm = response.body()!!
                            if (rm.isSuccess) {
                                // If data is null, mDevice becomes null. showData then shows the
                                // switch off and the add-watch row, because
                                // TextUtils.isEmpty(null) is true.
                                mDevice = rm.data
                                if (mDevice != null) {
                                    DataUtils2.updateDevice(mDevice)
                                }
                                showData()
                            } else {
                                ToastUtils.show(rm.message)
                                //如果token过期了，则重新登录
                                if (rm.status == HttpStatus.UNAUTHORIZED_API5.status) {
                                    DataUtils2.logout(mContext)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(call: Call<ResultMessage<Device?>?>, t: Throwable) {
                        ToastUtils.show(getString(R.string.tips_request_fail) + t.cause)
                    }
                })
    }

    @SuppressLint("SetTextI18n")
    fun showData() {
        try {
            // A null flag renders as unchecked.
            mBinding.pushMessageToWatchSwitch.isChecked = mDevice?.noticeable_device_alarm_enable ?: false
            mBinding.deviceIdTv.text = mDevice?.noticeable_device
            // A null or empty noticeable_device shows the add-watch row; otherwise the bound watch
            // id row is shown.
            if (TextUtils.isEmpty(mDevice?.noticeable_device)) {
                mBinding.deviceIdLayout?.visibility = View.GONE
                mBinding.addWatchLayout?.visibility = View.VISIBLE
            } else {
                mBinding.deviceIdLayout?.visibility = View.VISIBLE
                mBinding.addWatchLayout?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.top_back_btn -> {
                onBackPressed()
            }
            R.id.add_watch_btn -> {
                val intent = Intent(this, AlarmDeviceListActivity::class.java)
                // The picker's result comes back in onActivityResult with request code 1.
                mSwipeBackHelper.forward(intent, 1)
            }
            R.id.unbind_push_btn -> {
                // Writing an empty string is what showData later reads as no watch bound.
                editDevice("noticeable_device", "")
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Setting isChecked in showData also fires this listener, so only pressed (user-driven)
        // changes send an edit; without this check each render would post the value back.
        if (buttonView != null && buttonView.isPressed) {
            when (buttonView.id) {
                R.id.push_message_to_watch_switch -> {
                    // The server takes the flag as 1 or 0.
                    editDevice("noticeable_device_alarm_enable", if (isChecked) 1 else 0)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code is accepted. A cancel, or a result without device_id, leaves the
        // binding unchanged.
        if (resultCode == RESULT_OK) {
            val deviceId = data?.getStringExtra("device_id")
            deviceId?.let { editDevice("noticeable_device", deviceId) }
        }
    }
}
