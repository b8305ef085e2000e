/*
 * Loads one page of white-list records for a device and ICCID from ApiInterface, returning the
 * BaseResponse wrapper produced by requestResponse1.
 */
package com.tordarex.watch.aqgs2.network.repository

import com.tordarex.watch.aqgs2.network.ApiInterface
import com.tordarex.watch.aqgs2.network.BaseRepository
import com.tordarex.watch.aqgs2.network.BaseResponse
import com.tordarex.watch.aqgs2.network.HttpManager

class WhiteListRecordRepository: BaseRepository() {
    /**
     * Passes page through unchanged, with no bounds check in this method.
     */
    suspend fun getWhiteListRecord(
        device_id: String,
        device_type: String,
        iccid:String,
        page: Int
    ):BaseResponse<*>? = requestResponse1 {
        // fixed page size of 20 records
        HttpManager.create(ApiInterface::class.java)
            .getWhiteListRecord(device_id,device_type, iccid,page,20)
    }

}
