package com.tordarex.watch.aqgs2.network.error

import com.google.gson.JsonParseException
import kotlinx.coroutines.TimeoutCancellationException
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Turns whatever a request threw into an error code and message for the UI: the server's own
 * status and message for an ApiException, the HTTP status for an error reply, and the ERROR codes
 * for network, timeout and parse failures.
 */
object ExceptionHandler {

    fun handleException(e: Throwable): ApiException {
        return when (e) {
            is ApiException -> e
            is HttpException -> ApiException(e.code(), e.message())
            is SocketTimeoutException, is TimeoutCancellationException ->
                ApiException(ERROR.TIMEOUT_ERROR.code, ERROR.TIMEOUT_ERROR.errMsg)
            is ConnectException, is UnknownHostException ->
                ApiException(ERROR.NETWORK_ERROR.code, ERROR.NETWORK_ERROR.errMsg)
            is JsonParseException, is IllegalStateException ->
                ApiException(ERROR.PARSE_ERROR.code, ERROR.PARSE_ERROR.errMsg)
            is IOException -> ApiException(ERROR.NETWORK_ERROR.code, ERROR.NETWORK_ERROR.errMsg)
            else -> ApiException(ERROR.UNKNOWN.code, e.message ?: ERROR.UNKNOWN.errMsg)
        }
    }
}
