/*
 * Lets the user view and change a device's monitoring range, a closest and a longest distance.
 * Each time the screen resumes, it fetches the current device's config from the server, replaces
 * mDevice with the returned copy and shows the range divided by 100 in metres. Tapping the range
 * row opens a decimal range picker seeded from mDevice. A pick updates mDevice and the label at
 * once, then sends both distances to the server, so mDevice is the state shared by fetch, display,
 * picker and edit.
 */
package com.tordarex.watch.aqgs2.device.u1

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.databinding.ActivityMonitorRangSettingsU1Binding
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.ArithmeticUtils
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.widget.dialog.DialogDecimalNumberRangePicker
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.roundToInt

class MonitorRangSettingsActivity : BaseViewBindActivity<ActivityMonitorRangSettingsU1Binding>(), View.OnClickListener {

    private var mSleepGenerateTimeDialog: DialogTextPicker? = null
    private var mOffBedDatas: List<String>? = null
    private var mSleepGenerateTimeValue: List<String>? = null
    /**
     * Starts as the current device from DataUtils2 and is replaced by the server copy on each
     * successful fetch; its closest_distance and longest_distance are strings holding 100 times
     * the metres shown.
     */
    private var mDevice: Device? = null
    /**
     * Kept so that a newly opened picker first dismisses the previous one.
     */
    private var mMonitorRangDialog: DialogDecimalNumberRangePicker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        // initData runs here, before the first onResume, so mDevice is already set when
        // getDeviceConfigInfo is first called.
        initData()
        setListener()
    }

    override fun initView2() {
        mBinding.headBar.topTitleTv?.text = getString(R.string.monitor_rang_setting)
    }

    private fun initData() {
        mOffBedDatas = resources.getStringArray(R.array.frequency_off_bed_u1).clone().toList()
        mSleepGenerateTimeValue = resources.getStringArray(R.array.fence_start_time).clone().toList()
        mDevice = DataUtils2.getCurrentDevice()
    }

    private fun setListener() {
        mBinding.headBar.topBackBtn.setOnClickListener(this)
        mBinding.monitorRangLayout.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.top_back_btn -> {
                onBackPressed()
            }
            R.id.monitor_rang_layout -> {
                showMonitorRangeDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The range is re-read from the server every time the screen returns to the foreground,
        // overwriting local values that were picked but not confirmed.
        getDeviceConfigInfo()
    }

    /**
     * Sends no request when there is no device or its id is empty, so the label keeps its layout
     * text.
     */
    private fun getDeviceConfigInfo() {
        if (mDevice == null) {
            return
        }

        if (TextUtils.isEmpty(mDevice!!.device_id)) {
            return
        }

        val api = RetrofitHelperApi5()
        api.getDeviceConfigInfo(mDevice!!.device_id, mDevice!!.device_type)
                .enqueue(object : Callback<ResultMessage<Device>> {
                    override fun onResponse(call: Call<ResultMessage<Device>>, response: Response<ResultMessage<Device>>) {
                        try {
                            val dataBean = response.body()
                            if (dataBean!!.isSuccess) {
                                // The data is serialised to JSON and parsed back to get a Device
                                // out of the generic result; if parsing yields null, mDevice keeps
                                // its old value but showData still runs.
                                val deviceCapacity = Gson().toJson(dataBean.data)
                                val deviceConfigInfo = Gson().fromJson(deviceCapacity, Device::class.java)
                                if (deviceConfigInfo != null) {
                                    mDevice = deviceConfigInfo
                                }
                                showData()
                            } else {
                                ToastUtils.show(dataBean.message)
                                // An unauthorized status logs the session out after the message is
                                // shown.
                                if (dataBean.status == HttpStatus.UNAUTHORIZED_API5.status) {
                                    DataUtils2.logout(mContext)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(call: Call<ResultMessage<Device>>, t: Throwable) {
                        try {
                            ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url + " Exception: " + t.message)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    /**
     * Sends only the given params for mDevice's id and type; the caller has already updated
     * mDevice and the label, so a success refreshes nothing.
     */
    private fun editDevice(params: MutableMap<String, Any>) {
        if (mDevice == null) {
            com.blankj.utilcode.util.ToastUtils.showLong("数据加载失败")
            return
        }
        val api = RetrofitHelperApi5()
        api.editDevice(mDevice?.device_id, mDevice?.device_type, params)
                .enqueue(object : Callback<ResultMessage<*>> {
                    override fun onResponse(call: Call<ResultMessage<*>>, response: Response<ResultMessage<*>>) {
                        try {
                            val dataBean = response.body()
                            if (dataBean!!.isSuccess) {
                                com.ralvidor.common.utils.ToastUtils.show(R.string.tips_edit_success)
                            } else {
                                ToastUtils.show(dataBean.message)
                                if (dataBean.status == HttpStatus.UNAUTHORIZED_API5.status) {
                                    DataUtils2.logout(mContext)
                                }
                            }
                        } catch (e: Exception) {
                            // An exception while reading the reply re-fetches the config, so the
                            // label goes back to the server's values; a network failure in
                            // onFailure only shows a toast and leaves the local values in place.
                            e.printStackTrace()
                            ToastUtils.show(getString(R.string.tips_request_fail))
                            getDeviceConfigInfo()
                        }
                    }

                    override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                        try {
                            ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url + " Exception: " + t.message)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    /**
     * Both distances must be non-null when mDevice is set, since the !! calls throw otherwise.
     */
    private fun showData() {
        if (mDevice == null) {
            return
        }
        // Example: closest_distance "150" and longest_distance "310" are divided by 100 to give
        // 1.5 and 3.1, shown as "1.5 - 3.1" followed by the metre unit.
        val closestDistance = ArithmeticUtils.div(mDevice?.closest_distance?.toDouble()!!, 100.0, 1)
        val longestDistance = ArithmeticUtils.div(mDevice?.longest_distance?.toDouble()!!, 100.0, 1)
        mBinding.monitorRangTv?.text = "$closestDistance - $longestDistance ${getString(R.string.unit_meter)}"
    }

    fun showMonitorRangeDialog() {
        // Nothing is shown on a window that is closing.
        if (isFinishing) {
            return
        }
        // Any earlier picker is dismissed before a new one is made, so repeated taps don't stack
        // dialogs.
        mMonitorRangDialog?.dismiss()
        mMonitorRangDialog = DialogDecimalNumberRangePicker(mContext)
        mMonitorRangDialog?.setTitle(getString(R.string.monitor_rang_setting))
        mMonitorRangDialog?.setTips1(getString(R.string.closest_distance))
        mMonitorRangDialog?.setTips2(getString(R.string.maximum_distance))
        //设置对话框点外部不消失
        mMonitorRangDialog?.setCanceledOnTouchOutside(false)

        mMonitorRangDialog?.setNumber(0.5, 2.0, 1.0, 3.1)
        mMonitorRangDialog?.setIndicatorTextSize(resources.getDimensionPixelSize(R.dimen.text_size_small))
        mMonitorRangDialog?.setIndicatorTextColor(resources.getColor(R.color.default_text_night))
        mMonitorRangDialog?.setIndicatorText(getString(R.string.unit_meter), getString(R.string.unit_meter))


        // The picker opens on the range currently held in mDevice, converted to metres the same
        // way as the label. Without a loaded range it opens on its defaults.
        if (mDevice?.closest_distance != null && mDevice?.longest_distance != null) {
            val closestDistance = ArithmeticUtils.div(mDevice?.closest_distance?.toDouble()!!, 100.0, 1)
            val longestDistance = ArithmeticUtils.div(mDevice?.longest_distance?.toDouble()!!, 100.0, 1)
            mMonitorRangDialog?.setSelected(closestDistance, longestDistance)
        }
        // The listener runs after the picker hands back both chosen values in metres.
        mMonitorRangDialog?.setOnChooseListener { value1, value2 ->
            mMonitorRangDialog?.dismiss()
            // With no device, only the request below is built, and editDevice then shows its
            // load-failure toast and returns.
            if (mDevice != null) {
                // The picked metres are scaled back by 100 and rounded to the nearest whole
                // number, so 1.5 becomes 150.
                mDevice?.closest_distance = (value1 * 100).roundToInt().toString()
                mDevice?.longest_distance = (value2 * 100).roundToInt().toString()
            }
            // Updates the label right away from the local values, before the server has answered.
            showData()
            val parameter = mutableMapOf<String,Any>()
            // The request sends whole numbers, while mDevice holds the same numbers as strings, so
            // both stay equal to 100 times the picked metres.
            parameter["closest_distance"] = (value1 * 100).roundToInt()
            parameter["longest_distance"] = (value2 * 100).roundToInt()
            editDevice(parameter)
        }
        mMonitorRangDialog?.show()
    }
}
