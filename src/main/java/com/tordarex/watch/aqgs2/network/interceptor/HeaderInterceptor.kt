package com.tordarex.watch.aqgs2.network.interceptor

import com.ralvidor.common.utils.Preferences
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the login session back to the server: the cookie saved at login
 * (Preferences.getLoginToken, the "name=value" part of its Set-Cookie) goes out as the Cookie
 * header of every request that does not set one itself.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = try {
            Preferences.getLoginToken()
        } catch (e: Exception) {
            null
        }
        if (token.isNullOrEmpty() || request.header("Cookie") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("Cookie", token).build())
    }
}
