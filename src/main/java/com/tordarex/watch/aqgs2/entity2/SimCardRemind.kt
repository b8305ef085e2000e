/*
 * All fields are nullable: phone number, ICCID, total versus remaining flow and voice, expiry
 * date, plus title and content.
 */
package com.tordarex.watch.aqgs2.entity2

data class SimCardRemind(
    var sim_phone: String?,
    var iccid: String?,
    var total_flow: Int?,
    var remain_flow: Int?,
    var total_voice: Int?,
    var remain_voice: Int?,
    var expiry_date: String?,
    var content: String?,
    var title: String?
)
