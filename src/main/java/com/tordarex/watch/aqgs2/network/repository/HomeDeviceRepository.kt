/*
 * Groups the API calls for the home host device: writing its configuration, reading its info,
 * disarming its alarm and sending HA11 remote commands. Each suspend method calls
 * HttpManager.create for ApiInterface, then hands the request to a BaseRepository wrapper; only
 * the configuration write uses requestResponse1.
 */
package com.tordarex.watch.aqgs2.network.repository

import com.tordarex.watch.aqgs2.network.ApiInterface
import com.tordarex.watch.aqgs2.network.BaseRepository
import com.tordarex.watch.aqgs2.network.HttpManager

class HomeDeviceRepository : BaseRepository() {
    //设置
    suspend fun setHomeDeviceConfiguration(
        device_id: String,
        device_type: String,
        map: HashMap<String, Any>
    ) = requestResponse1 {
        HttpManager.create(ApiInterface::class.java)
            .setHomeConfiguration(device_id, device_type, map)
    }

    //主机信息
    suspend fun getHomeDeviceInfo(device_id: String, device_type: String) = requestResponse {
        HttpManager.create(ApiInterface::class.java).getHomeDeviceInfo(device_id, device_type)
    }

    //撤防
    suspend fun disarmAlarm(device_id: String, device_type: String) = requestResponse {
        HttpManager.create(ApiInterface::class.java).disarmAlarm(device_id, device_type)
    }

    //HA11遥控命令
    suspend fun ha11Command(device_id: String, device_type: String, command: Int?) = requestResponse {
        HttpManager.create(ApiInterface::class.java).ha11Command(device_id, device_type, command)
    }
}
