/*
 * Sends an HA11 configuration map to the API for one device, identified by id and type.
 */
package com.tordarex.watch.aqgs2.network.repository

import com.tordarex.watch.aqgs2.network.ApiInterface
import com.tordarex.watch.aqgs2.network.BaseRepository
import com.tordarex.watch.aqgs2.network.HttpManager

class HA11ConfigRepository : BaseRepository() {
    suspend fun setHa11Configuration(
        device_id: String,
        device_type: String,
        map: HashMap<String, Any>
    ) = requestResponse1 {
        // The map reaches the API as given, and HttpManager.create runs again on every call.
        HttpManager.create(ApiInterface::class.java)
            .setHa11Configuration(device_id, device_type, map)
    }
}
