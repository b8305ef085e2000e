/*
 * Fetches one page of alarm devices for a user through AlarmRepository and publishes it on
 * mAlarmLiveData for observers. Null there means either an error, after the message is shown as a
 * long toast, or a null result.
 */
package com.tordarex.watch.aqgs2.network.viewmodel

import androidx.lifecycle.MutableLiveData

import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.network.BaseViewModel
import com.tordarex.watch.aqgs2.network.IApiErrorCallback
import com.tordarex.watch.aqgs2.network.repository.AlarmRepository
import com.blankj.utilcode.util.ToastUtils

class AlarmViewModel : BaseViewModel() {
    var mAlarmLiveData = MutableLiveData<List<Device>?>()
    val alarmRepository: AlarmRepository by lazy { AlarmRepository() }

    /**
     * userId must be non-null, since !! throws NullPointerException before the repository is
     * called.
     */
    fun getAlarmDeviceList(userId: String?, page: Int) {
        launchUIWithResult(
            { alarmRepository.getAlarmDeviceList(userId!!, page) },
            object : IApiErrorCallback {
                override fun onError(code: Int?, error: String?) {
                    ToastUtils.showLong(error)
                    mAlarmLiveData.setValue(null)
                }
            },
            { result ->
                if (result == null) {
                    mAlarmLiveData.setValue(null)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    mAlarmLiveData.setValue(result as List<Device>)
                }
            })
    }
}
