package com.tordarex.watch.aqgs2.entity

/**
 * 环境识音通知
 */
data class EnvVoiceNotification(
    var envvoice: AmbientRecording,
    var notif: Notification  // 通知
)
