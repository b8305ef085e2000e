/*
 * Pairs a nullable integer reading with a nullable time string.
 */
package com.tordarex.watch.aqgs2.entity2

data class RealTime(
    var value: Int?,
    var time: String?
)
