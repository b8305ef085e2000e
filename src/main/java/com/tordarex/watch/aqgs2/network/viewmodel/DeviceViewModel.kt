/*
 * Loads a device's configuration from DeviceRepository and posts it to mDeviceLiveData; on failure
 * it only shows the message as a toast and leaves the LiveData unchanged.
 */
package com.tordarex.watch.aqgs2.network.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.network.BaseViewModel
import com.tordarex.watch.aqgs2.network.repository.DeviceRepository

class DeviceViewModel : BaseViewModel() {
    var mDeviceLiveData = MutableLiveData<Device>()
    val mDeviceRepository by lazy { DeviceRepository() }

    fun getDeviceConfigInfo(device_id: String?, device_type: String?) {
        launchUI({ code: Int?, msg: String? -> ToastUtils.show(msg) }) {
            // Both ids must be non-null, since !! throws otherwise.
            val result = mDeviceRepository.getDeviceConfigInfo(device_id!!, device_type!!)
            mDeviceLiveData?.value = result
        }
    }
}
