/*
 * Fetches SIM-card data for one ICCID from ApiInterface, with one suspend method per endpoint.
 * Each method obtains an ApiInterface through HttpManager.create and passes the call to a
 * BaseRepository helper, so callers must run these methods from a coroutine.
 */
package com.tordarex.watch.aqgs2.network.repository

import com.tordarex.watch.aqgs2.entity2.PackageInfo
import com.tordarex.watch.aqgs2.entity2.SimCardInfoCheck
import com.tordarex.watch.aqgs2.entity2.SimInfo
import com.tordarex.watch.aqgs2.network.ApiInterface
import com.tordarex.watch.aqgs2.network.BaseRepository
import com.tordarex.watch.aqgs2.network.BaseResponse
import com.tordarex.watch.aqgs2.network.HttpManager

class SimRepository:BaseRepository() {
    /**
     * Uses requestResponse1 and so returns the whole BaseResponse wrapper, unlike the three
     * methods below, which return a typed entity or null.
     */
    suspend fun getMyPackageInfo(iccid: String): BaseResponse<*>? =
        requestResponse1 {
         HttpManager.create(ApiInterface::class.java)
                .getMyPackageInfo(iccid)
     }

    suspend fun getSimCardInfo(iccid: String): SimInfo? =
        requestResponse {
            HttpManager.create(ApiInterface::class.java)
                .getSimCardInfo(iccid)
        }

    suspend fun getSimCardInfoCheck(iccid: String): SimCardInfoCheck? =
        requestResponse {
            HttpManager.create(ApiInterface::class.java)
                .checkSimCardInfo(iccid)
        }

    suspend fun getLiangXunGoodsList(iccid: String): PackageInfo? =
        requestResponse {
            HttpManager.create(ApiInterface::class.java)
                .getLiangXunGoodsList(iccid)
        }

}
