/*
 * Mutable record pairing a device and its ICCID with an end time and string-typed goods details.
 */
package com.tordarex.watch.aqgs2.entity2

data class ServiceRecord(
    var device_id: String,
    var device_type: String,
    var iccid: String,
    var end_at: String,
    var service_date: Int,
    var goods_id: String,
    var goods_num: String,
    var goods_name: String,
    var goods_price: String
)
