package com.tordarex.watch.aqgs2.entity2

/**
 * name : 北京
 * code : 110100
 */
data class AreaCode (
    var name: String,
    var code: String
)
