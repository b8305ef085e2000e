package com.tordarex.watch.aqgs2.network

import com.ralvidor.common.utils.Preferences
import com.tordarex.watch.aqgs2.retrofit.OkHttpUtils
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services of the Kotlin request layer (ApiInterface) on the shared OkHttp
 * client. The base URL is the network_environment setting, read on every call, so a changed
 * server takes effect with the next request.
 */
object HttpManager {

    fun <T> create(service: Class<T>): T {
        return Retrofit.Builder()
            .baseUrl(Preferences.getNetworkEnvironment())
            .client(OkHttpUtils.getInstance())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }
}
