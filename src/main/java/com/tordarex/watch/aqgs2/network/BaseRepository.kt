/*
 * Runs a suspend API call on the IO dispatcher under a 60-second timeout, then sorts the reply:
 * success with zero status returns its payload, success with nonzero status throws ApiException,
 * and an unsuccessful reply shows its message in a long toast and returns null; a null reply also
 * returns null.
 */
package com.tordarex.watch.aqgs2.network

import com.tordarex.watch.aqgs2.network.error.ApiException
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

open class BaseRepository {
    suspend fun <T> requestResponse(
        requestCall: suspend () -> BaseResponse<T>?
    ): T? {
        val apiResponse = withContext(Dispatchers.IO) {
            // Exceeding 60 000 ms throws TimeoutCancellationException to the caller rather than
            // returning null.
            withTimeout(60 * 1000L) {
                requestCall.invoke()
            }
        }
        apiResponse?.let { baseResponse ->
            if (baseResponse.success) {
                if (baseResponse.isFailed()) {
                    throw ApiException(baseResponse.status, baseResponse.message)
                } else {
                    return baseResponse.data
                }
            } else {
                ToastUtils.showLong(baseResponse.message)
            }
        }
        return null
    }

    /**
     * Same checks as requestResponse but returns the whole wrapper, keeping status, message and
     * timestamp.
     */
    suspend fun <T> requestResponse1(
        requestCall: suspend () -> BaseResponse<T>?
    ): BaseResponse<T>? {
        val apiResponse = withContext(Dispatchers.IO) {
            withTimeout(60 * 1000L) {
                requestCall.invoke()
            }
        }
        apiResponse?.let { baseResponse ->
            if (baseResponse.success) {
                if (baseResponse.isFailed()) {
                    throw ApiException(baseResponse.status, baseResponse.message)
                } else {
                    return baseResponse
                }
            } else {
                ToastUtils.showLong(baseResponse.message)
            }
        }
        return null
    }
}
