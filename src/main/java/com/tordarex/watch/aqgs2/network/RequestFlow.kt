package com.tordarex.watch.aqgs2.network

import com.tordarex.watch.aqgs2.network.error.ApiException
import com.tordarex.watch.aqgs2.network.error.ERROR
import com.tordarex.watch.aqgs2.network.error.ExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withTimeout

/**
 * Runs one request as a flow: showLoading(true) before it, the request on the IO dispatcher with a
 * 60 s limit, showLoading(false) after it. Returns the reply's data when the reply succeeded
 * (success and status 0); otherwise calls errorBlock with the status (or error code) and message
 * and returns null.
 */
suspend fun <T> requestFlow(
    errorBlock: ((Int, String) -> Unit)? = null,
    requestCall: suspend () -> BaseResponse<T>?,
    showLoading: ((Boolean) -> Unit)? = null
): T? {
    var data: T? = null
    flow {
        val response = withTimeout(60 * 1000L) { requestCall() }
            ?: throw ApiException(ERROR.UNKNOWN.code, ERROR.UNKNOWN.errMsg)
        if (!response.success || response.isFailed()) {
            throw ApiException(response.status, response.message)
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)
        .onStart { showLoading?.invoke(true) }
        .catch { e ->
            val info = ExceptionHandler.handleException(e)
            errorBlock?.invoke(info.errCode, info.errMsg)
        }
        .onCompletion { showLoading?.invoke(false) }
        .collect { data = it }
    return data
}
