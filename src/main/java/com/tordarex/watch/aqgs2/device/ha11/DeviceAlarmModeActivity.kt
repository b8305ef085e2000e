/*
 * Shows a screen where the user picks how the current device raises alarms, and saves the choice
 * to the server. initView2 builds the list of modes, then asks the server for fresh device data,
 * then wires up the clicks. This order matters because showDeviceInfo, which runs in the request
 * callback, needs mAlarmList and mAdapter to exist already. Each tap selects a row and sends the
 * new alarm_type through the view model. The result comes back on mConfigLiveData, which stores
 * the type locally on success and then closes the screen.
 */
package com.tordarex.watch.aqgs2.device.ha11

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import com.ralvidor.common.utils.Preferences
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.AlarmModeAdapter
import com.tordarex.watch.aqgs2.app.BaseMvvmActivity
import com.tordarex.watch.aqgs2.constants.DeviceType
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.databinding.ActivityAlarmModeBinding
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.FallAlarmMode
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.network.viewmodel.HomeDeviceViewModel
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.ShowUtils
import com.tordarex.watch.aqgs2.widget.ruler.RulerView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Des: HA11跌倒报警模式设置
 */
class DeviceAlarmModeActivity : BaseMvvmActivity<ActivityAlarmModeBinding, HomeDeviceViewModel>(),
    View.OnClickListener {
    private var mHeightRulerView: RulerView? = null

    lateinit var mAlarmList: List<FallAlarmMode>
    var mAdapter: AlarmModeAdapter? = null

    var mDevice: Device? = null
    /**
     * The chosen mode's type, which is also its position in mAlarmList. It is set from server data
     * or from a tap, and written into mDevice only after the save succeeds.
     */
    var mAlarmType: Int = 0

    lateinit var mFrom: String
    lateinit var groupId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun initView2() {
        // Missing extras become empty strings, so the lateinit fields are always set before use.
        groupId = intent.getStringExtra("group_id") ?: ""
        mFrom = intent.getStringExtra("From") ?: ""

        mHeightRulerView = findViewById(R.id.height_rv)
        initData()
        getHdDeviceInfo()
        setListener()
    }

    private fun initData() {
        mDevice = DataUtils2.getCurrentDevice()
        // Only HA11 devices get the fall-alert title; every other type gets the generic alarm-mode
        // title.
        if (DeviceType.HA11.type == mDevice?.device_type) {
            mBinding?.headBar?.topTitleTv?.text = getString(R.string.fall_alert_mode)
        } else {
            mBinding?.headBar?.topTitleTv?.text = getString(R.string.alarm_mode_)
        }
        // Types are added as 0, 1, 2, 3 in position order, so a type can be used directly as a
        // list index in showDeviceInfo. New modes must keep this match.
        mAlarmList = ArrayList()
        (mAlarmList as ArrayList<FallAlarmMode>).add(FallAlarmMode(0, getString(R.string.app_message), true))
        (mAlarmList as ArrayList<FallAlarmMode>).add(
            FallAlarmMode(
                1,
                getString(R.string.app_message_tel_notification),
                false
            )
        )
        val serviceInfo = Preferences.getNetworkEnvironment()
        if (serviceInfo.contains("http://203.0.113.10:8889/", false)) {
            // Devices with SOS keep only the two message modes. A stored alarm_type of 2 or 3 then
            // matches no row, and nothing is shown as selected.
            val whetherWithSOS = ShowUtils.isHomeNBDeviceWithSos(mDevice?.device_type)
            //不是带SOS的设备进入
            if (!whetherWithSOS) {
                (mAlarmList as ArrayList<FallAlarmMode>).add(
                    FallAlarmMode(
                        2,
                        getString(R.string.app_message_sms_notification),
                        false
                    )
                )
                (mAlarmList as ArrayList<FallAlarmMode>).add(
                    FallAlarmMode(
                        3,
                        getString(R.string.app_sms_tel_notification),
                        false
                    )
                )
            }

        }
        mAdapter = AlarmModeAdapter(mBinding?.locationRecyclerView!!)
        mAdapter?.setData(mAlarmList)
        mBinding?.locationRecyclerView?.itemAnimator = DefaultItemAnimator()
        mBinding?.locationRecyclerView?.adapter = mAdapter
        //设置保存结果监听
        mViewModel?.mConfigLiveData?.observe(this) { result ->
            if (result == true) {
                mDevice?.alarm_type = mAlarmType
                DataUtils2.updateDevice(mDevice)
            }
            finish()
        }
    }

    private fun setListener() {
        mBinding?.headBar?.topBackBtn!!.setOnClickListener(this)
        mAdapter?.setOnRVItemClickListener{ _, _, position ->
            mAlarmType = mAlarmList[position].type!!
            resetStatus()
            mAlarmList[position].isSelected = true
            mAdapter?.notifyDataSetChanged()
            // Saves on every tap, with no separate confirm step. The first save result closes the
            // screen.
            setAlarmMode()
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.head_bar, R.id.top_back_btn -> {
                onBackPressed()
            }
            else -> {}
        }
    }

    private fun resetStatus() {
        for (i in mAlarmList) {
            i.isSelected = false
        }
    }

    /**
     * 获取设备信息
     */
    private fun getHdDeviceInfo() {
        // With no device or no id, no request is made. The list keeps row 0 selected, as built in
        // initData.
        if (null == mDevice) {
            return
        }
        if (TextUtils.isEmpty(mDevice!!.device_id)) {
            return
        }
        RetrofitHelperApi5().getHomeDeviceInfo(mDevice!!.device_id, mDevice!!.device_type).enqueue(object :
            Callback<ResultMessage<Device>> {
            override fun onResponse(
                call: Call<ResultMessage<Device>>,
                response: Response<ResultMessage<Device>>
            ) {
                try {
                    // A response without a body throws here. The catch swallows it, and
                    // showDeviceInfo is not called.
                    val result = response.body()!!
                    if (result.isSuccess) {
                        mDevice = result.data as Device
                        if (null != mDevice) {
                            DataUtils2.addDevice(mDevice)//更新本地数据
                        }
                    } else {
                        ToastUtils.show(result.message)
                        if (result.status == HttpStatus.UNAUTHORIZED_API5.status) {
                            DataUtils2.logout(mContext)
                        }
                    }
                    // Runs even when the server reports an error, so the selection then reflects
                    // the cached mDevice.
                    showDeviceInfo()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResultMessage<Device>>, t: Throwable) {
                // Falls back to the cached device, so a selection still appears when the network
                // fails.
                showDeviceInfo()
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url + "Exception: " + t.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun showDeviceInfo(){
        resetStatus()
        // Example: alarm_type 3 with four rows selects row 3. A null alarm_type falls back to 0,
        // which selects the first row.
        mAlarmType = mDevice?.alarm_type ?: 0
        mAlarmList.getOrNull(mAlarmType)?.isSelected = true
        mAdapter?.notifyDataSetChanged()
    }


    private fun setAlarmMode() {
        // keys and values are matched by position. Here there is one pair: alarm_type mapped to
        // the chosen type.
        val keys:ArrayList<String> = ArrayList()
        val values:ArrayList<Any> = ArrayList()
        keys.add("alarm_type")
        values.add(mAlarmType)
        mViewModel?.setHomeDeviceConfig(mDevice?.device_id,mDevice?.device_type,keys,values)

    }

}
