/*
 * Wraps an API reply; any nonzero status counts as failed.
 */
package com.tordarex.watch.aqgs2.network

data class BaseResponse<out T>(val data: T, val status: Int = 0, val success: Boolean = true, val message: String = "", val timestamp: Long = 0) {
    fun isFailed(): Boolean {
        return status != 0
    }
}
