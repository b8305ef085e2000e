/*
 * Mutable record tying one white_number to a device and iccid; action_type and status are nullable
 * Ints, while create_time and update_time stay Strings.
 */
package com.tordarex.watch.aqgs2.entity2

data class WhiteListRecord(
    var id: String?,
    var device_id: String?,
    var device_type: String?,
    var iccid: String?,
    var white_number: String?,
    var action_type: Int?,
    var status: Int?,
    var message_code: String?,
    var message_description: String?,
    var create_time: String?,
    var update_time: String?
)
