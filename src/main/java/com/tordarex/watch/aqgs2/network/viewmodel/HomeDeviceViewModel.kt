/*
 * Loads device information, disarms alarms, sends device commands and writes device settings by
 * running repository calls through BaseViewModel's launchUI or launchUI1 and posting results to
 * three LiveData fields. Device info and disarm results both go to mHomeDeviceLiveData, commands
 * go to mCommandLiveData, and settings go to mConfigLiveData. Each error lambda shows the message
 * as a toast and resets its LiveData.
 */
package com.tordarex.watch.aqgs2.network.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.network.BaseViewModel
import com.tordarex.watch.aqgs2.network.repository.HomeDeviceRepository

class HomeDeviceViewModel : BaseViewModel() {
    var mHomeDeviceLiveData = MutableLiveData<Device?>()

    val mHomeDeviceRepository by lazy { HomeDeviceRepository() }

    var mCommandLiveData = MutableLiveData<Boolean?>()

    var mConfigLiveData = MutableLiveData<Boolean?>()


    /**
     * 获取设备信息
     */
    fun getHomeDeviceInfo(deviceId: String?, deviceType: String?) = launchUI({ _, s ->
        ToastUtils.show(s)
        mHomeDeviceLiveData?.setValue(null)
    }) {
        // A null deviceId or deviceType throws NullPointerException here, inside the launched
        // block.
        val string = mHomeDeviceRepository.getHomeDeviceInfo(deviceId!!, deviceType!!)
        mHomeDeviceLiveData?.setValue(string)
    }

    /**
     * 取消告警
     */
    fun disarmAlarm(deviceId: String?, deviceType: String?) = launchUI({ _, s ->
        ToastUtils.show(s)
        mHomeDeviceLiveData?.setValue(null)
    }) {
        // The disarm result is posted to the same LiveData as device info, so observers cannot
        // tell which call produced it.
        val string = mHomeDeviceRepository.disarmAlarm(deviceId!!, deviceType!!)
        mHomeDeviceLiveData?.setValue(string)
    }

    /**
     * 发送设备命令
     */
    fun ha11Command(
        deviceId: String?,
        deviceType: String?,
        command: Int?
    ) = launchUI({ _, s ->
        ToastUtils.show(s)
        mCommandLiveData?.setValue(null)
    }) {
        mHomeDeviceRepository.ha11Command(deviceId!!, deviceType!!, command)
        // True is posted once ha11Command returns without throwing; its result is not inspected.
        mCommandLiveData?.setValue(true)
    }

    fun setHomeDeviceConfig(
        device_id: String?,
        device_type: String?,
        keys: List<String>,
        values: List<Any>
    ) = launchUI1({ _, s ->
        ToastUtils.show(s)
        mConfigLiveData.setValue(false)
    }) {
        // Null ids return without posting any value.
        if (device_id == null || device_type == null) return@launchUI1
        val map: HashMap<String, Any> = HashMap()
        // Keys and values are paired by index, so a shorter values list throws
        // IndexOutOfBoundsException, extra values are ignored, and a duplicate key keeps its last
        // value, e.g. keys [a, a] with values [1, 2] gives {a=2}.
        for (i in 0 until keys.size) {
            map[keys[i]] = values[i]
        }
        val response =
            mHomeDeviceRepository.setHomeDeviceConfiguration(device_id, device_type, map)
        if (response != null) {
            if (response.success) {
                mConfigLiveData.setValue(response.success)
            } else {
                // An unsuccessful response only shows its message and posts nothing to
                // mConfigLiveData.
                com.blankj.utilcode.util.ToastUtils.showLong(response.message)
            }
        } else {
            mConfigLiveData.setValue(false)
        }
    }

}
