package com.tordarex.watch.aqgs2.network.error

/**
 * A reply that arrived but reports failure: the server's status (errCode) and message (errMsg,
 * "" when the reply had none).
 */
class ApiException(val errCode: Int, message: String?) : Exception(message) {
    val errMsg: String = message ?: ""
}
