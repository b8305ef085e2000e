package com.tordarex.watch.aqgs2.entity

/**
 * 血糖
 */
@Deprecated("今后不再使用")
data class BloodSugarNotification(
    var bg_data: Bloodglucosedata,
    var notif : Notification
)
