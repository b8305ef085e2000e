/*
 * Builds an HA11 configuration map from parallel key and value lists, sends it, and posts true to
 * mConfigLiveData on success or false on an error or a null result.
 */
package com.tordarex.watch.aqgs2.network.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.network.BaseViewModel
import com.tordarex.watch.aqgs2.network.repository.HA11ConfigRepository

class HA11ConfigViewModel : BaseViewModel() {
    var mConfigLiveData = MutableLiveData<Boolean?>()
    val homeDeviceConfigRepository by lazy { HA11ConfigRepository() }

    fun setHA11Config(
        device_id: String?,
        device_type: String?,
        keys: List<String>,
        values: List<Any>,
    ) {
        launchUI1(errorBlock = { code: Int?, msg: String? ->
            ToastUtils.show(msg)
            mConfigLiveData.setValue(false)
        }) {
            // A null id or type ends the block without a request or a LiveData update.
            device_id ?: return@launchUI1
            device_type ?: return@launchUI1
            val params: HashMap<String, Any> = HashMap()
            // keys[i] pairs with values[i]: keys [a, b] and values [1, true] give {a=1, b=true},
            // and a repeated key keeps its last value.
            for (i in keys.indices) {
                params[keys[i]] = values[i]
            }
            val result = homeDeviceConfigRepository.setHa11Configuration(device_id, device_type, params)
            if (result != null) {
                if (result.success) {
                    mConfigLiveData.setValue(result.success)
                } else {
                    // A failure only shows a toast and leaves the LiveData unchanged.
                    com.blankj.utilcode.util.ToastUtils.showLong(result.message)
                }
            } else {
                mConfigLiveData.setValue(false)
            }
        }
    }

}
