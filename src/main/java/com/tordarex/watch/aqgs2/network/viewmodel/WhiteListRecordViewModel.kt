/*
 * Loads one page of whitelist records for a device and SIM from WhiteListRecordRepository and
 * publishes the list on mWhiteListRecordLiveData.
 */
package com.tordarex.watch.aqgs2.network.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tordarex.watch.aqgs2.network.BaseViewModel
import com.tordarex.watch.aqgs2.network.IApiErrorCallback
import com.tordarex.watch.aqgs2.network.repository.WhiteListRecordRepository
import com.blankj.utilcode.util.ToastUtils

class WhiteListRecordViewModel : BaseViewModel() {

    var mWhiteListRecordLiveData: MutableLiveData<Any> = MutableLiveData()
    val mWhiteListRecordRepository by lazy { WhiteListRecordRepository() }

    /**获取白名单记录*/
    fun getWhiteListRecord(device_id: String?,device_type: String?,iccid: String,page : Int) {
        // device_id and device_type must be non-null because of the !! below; page is passed
        // through unchanged.
        launchUIWithResult(
            responseBlock = {
                val mRecordList= mWhiteListRecordRepository.getWhiteListRecord(device_id!!,device_type!!,iccid, page)
                mRecordList
            },
            errorCall = object : IApiErrorCallback {
                // Only a toast: the LiveData keeps its previous value, and a null success result
                // is likewise ignored, so observers never see null here.
                override fun onError(code: Int?, error: String?) {
                    ToastUtils.showLong(error)
                }

            },
            successBlock = {
                if(it!=null){
                    mWhiteListRecordLiveData.value = it
                }
            }
        )

    }

}
