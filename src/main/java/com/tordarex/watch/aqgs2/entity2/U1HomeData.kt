/*
 * Holds four nullable Int readings; as a data class it gets value equality and copy().
 */
package com.tordarex.watch.aqgs2.entity2

data class U1HomeData(
    var heart_rate: Int?,
    var breath_rate: Int?,
    var exist_status: Int?,
    var activity_status: Int?
)
