/*
 * Requests SIM card data for one ICCID from a lazily created SimRepository and publishes each
 * result on its own LiveData: purchased package, goods list, card info and card check. Every
 * method runs its repository call through a launch helper of BaseViewModel. In its error handler,
 * each method shows a toast and sets its LiveData to null, so observers can treat null as a failed
 * or skipped request.
 */
package com.tordarex.watch.aqgs2.network.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tordarex.watch.aqgs2.entity2.MyPackageInfo
import com.tordarex.watch.aqgs2.entity2.PackageInfo
import com.tordarex.watch.aqgs2.entity2.SimCardInfoCheck
import com.tordarex.watch.aqgs2.entity2.SimInfo
import com.tordarex.watch.aqgs2.network.BaseViewModel
import com.tordarex.watch.aqgs2.network.IApiErrorCallback
import com.tordarex.watch.aqgs2.network.repository.SimRepository
import com.blankj.utilcode.util.ToastUtils

class SimViewModel : BaseViewModel() {

    /**
     * Typed Any? because getMyPackageInfo stores the response block's result as is, without a
     * cast.
     */
    var mMyPackageLiveData: MutableLiveData<Any?> = MutableLiveData()
    var mSimLiveData: MutableLiveData<SimInfo?> = MutableLiveData()

    var mSimCheckLiveData: MutableLiveData<SimCardInfoCheck?> = MutableLiveData()

    var mPackageLiveData: MutableLiveData<PackageInfo?> = MutableLiveData()
    val simRepository by lazy { SimRepository() }
    /**
     * iccid must not be null: the !! in the response block throws before any repository call.
     */
    fun getMyPackageInfo(iccid:String?) {
        launchUIWithResult(
            responseBlock = {
                val myPackageInfoEntity= simRepository.getMyPackageInfo(iccid!!)

                 myPackageInfoEntity
            },
            errorCall = object : IApiErrorCallback {
                override fun onError(code: Int?, error: String?) {
                    ToastUtils.showLong(error)
                    mMyPackageLiveData.value = null
                }
            },
            successBlock = {
                mMyPackageLiveData.value = it
            }
        )
    }

    fun getLiangXunGoodsList(iccid: String?) {
        launchUI({ _, msg ->
            com.ralvidor.common.utils.ToastUtils.show(msg)
            mPackageLiveData.value = null
        }) {
            // Unlike the other methods, a null iccid skips the request and publishes null
            // directly.
            val mPackageInfoEntity=if(iccid==null){
                null
            }else{
                simRepository.getLiangXunGoodsList(iccid).let {
                    it
                }
            }
            mPackageLiveData.value = mPackageInfoEntity as PackageInfo?

        }
    }
    fun getSimCardInfo(iccid: String?) {
        launchUI({ _, msg ->
            com.ralvidor.common.utils.ToastUtils.show(msg)
            mSimLiveData.value = null
        }) {
            // Same non-null rule for iccid as getMyPackageInfo; checkSimCardInfo below follows it
            // too.
            val mSimInfoEntity= simRepository.getSimCardInfo(iccid!!).let {
                it
            }
            mSimLiveData.value = mSimInfoEntity as SimInfo
        }
    }


    /**检查 */
    fun checkSimCardInfo(iccid: String?) {
        launchUI({ _, msg ->
            com.ralvidor.common.utils.ToastUtils.show(msg)
            mSimCheckLiveData.value = null
        }) {
            val mSimCardInfoCheck= simRepository.getSimCardInfoCheck(iccid!!).let {
                it
            }
            mSimCheckLiveData.value = mSimCardInfoCheck as SimCardInfoCheck
        }
    }
}
