package com.tordarex.watch.aqgs2.network.error

import com.tordarex.watch.aqgs2.constants.HttpStatus

/**
 * Error codes of the request layer. UNLOGIN is the server's "not logged in" status; the others
 * are the app's own codes for failures that never reached a server reply.
 */
enum class ERROR(val code: Int, val errMsg: String) {
    UNLOGIN(HttpStatus.UNAUTHORIZED_API5.status, "登录已失效，请重新登录"),
    NETWORK_ERROR(1001, "网络连接失败，请检查网络"),
    TIMEOUT_ERROR(1002, "网络请求超时"),
    PARSE_ERROR(1003, "数据解析错误"),
    UNKNOWN(1000, "未知错误"),
}
