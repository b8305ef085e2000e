/*
 * Retrofit callback that discards both the response and any failure, so the request's outcome has
 * no effect here.
 */
package com.tordarex.watch.aqgs2.app

import com.tordarex.watch.aqgs2.entity2.ResultMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReadNotificationCallback : Callback<ResultMessage<*>?> {
    override fun onResponse(call: Call<ResultMessage<*>?>, response: Response<ResultMessage<*>?>) {}
    override fun onFailure(call: Call<ResultMessage<*>?>, t: Throwable) {}
}
