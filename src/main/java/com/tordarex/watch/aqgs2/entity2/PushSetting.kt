package com.tordarex.watch.aqgs2.entity2

/**
 * Every flag is nullable, so null stays distinct from false; only the offline flag has a default, so
 * the first eleven must be given when constructing.
 */
data class PushSetting(
        //sos推送设置
        var push_sos_enable: Boolean?,

        //电子围栏推送
        var push_fence_enable: Boolean?,

        // 生理异常推送设置
        var push_abnormal_enable: Boolean?,

        //消息推送功能
        var push_message_enable: Boolean?,

        // 低电量推送
        var push_lowpower_enable: Boolean?,

        // 跌到/摔倒报警
        var push_fall_enable: Boolean?,

        // 环境变化
        var push_env_enable: Boolean?,

        // 系统通知
        var push_system_enable: Boolean?,

        // 心率报警
        var push_sd_heartrate_enable: Boolean?,

        // 呼吸率报警
        var push_sd_breathrate_enable: Boolean?,

        // 离床
        var push_sd_offbed_enable: Boolean?,

        // 离线
        var push_sd_offline_enable: Boolean? = null
)
