/*
 * Reads a device's configuration info from the API, keyed by device id and type.
 */
package com.tordarex.watch.aqgs2.network.repository

import com.tordarex.watch.aqgs2.network.ApiInterface
import com.tordarex.watch.aqgs2.network.BaseRepository
import com.tordarex.watch.aqgs2.network.HttpManager

class DeviceRepository : BaseRepository() {
    /**
     * Wrapped in requestResponse, not the requestResponse1 used by the alarm and HA11 calls.
     */
    suspend fun getDeviceConfigInfo(device_id: String, device_type: String) = requestResponse {
        HttpManager.create(ApiInterface::class.java).getDeviceConfigInfo(device_id, device_type)
    }
}
