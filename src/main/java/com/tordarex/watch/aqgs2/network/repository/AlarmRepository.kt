/*
 * Fetches a user's alarm device list from the API, one page per call.
 */
package com.tordarex.watch.aqgs2.network.repository

import com.tordarex.watch.aqgs2.network.ApiInterface
import com.tordarex.watch.aqgs2.network.BaseRepository
import com.tordarex.watch.aqgs2.network.HttpManager

class AlarmRepository : BaseRepository() {
    /**
     * Suspends, so call it from a coroutine; the page number goes to the API unchanged.
     */
    suspend fun getAlarmDeviceList(user_id: String, page: Int) = requestResponse1 {
        HttpManager.create(ApiInterface::class.java).getAlarmDeviceList(user_id, page)
    }
}
