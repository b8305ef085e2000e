/*
 * Holds one real-time sensor reading for a device, covering vital signs, bed, presence, stay, fall
 * and track fields, and turns several integer status codes into Chinese display labels. Each label
 * method compares a code with fixed values and falls back to a default label for any other value,
 * including null.
 */
package com.tordarex.watch.aqgs2.entity2

/**
 * Every field is nullable and mutable, so a reading can carry only some values; as a data class,
 * equality uses all constructor fields.
 */
data class RealTimeData(
        var device_id: String?,
        var device_type: String?,
        var data_type: String?,
        var heart_rate: Int?,//心率
        var breath_rate: Int?,//呼吸率
        var exist_status: Int?,//存在状态：[1-有人；2-持续有人]
        var activity_status: Int?,//活动状态：[0-无；1-静止；2-活跃]
        var closest_object: Int?,//最近物体距离
        var vital_signs_status: Int?,//体征状态
        var onbed_long: Int?,//在床时间
        var offbed_long: Int?,//离床时间
        var sleep_status: Int?,//睡眠状态
        var time_begin: String?,//开始时间
        var bed_status: Int?,//人在床状态
        var setting_location: String?,//设置地点
        var activity_range: Int?,//活动范围
        var stay_status: Int?,//停留状态：[0-无；1-有]
        var fall_status: Int?,//跌倒状态：[0-正常；1-疑似跌倒]
        var track_x_axis: Int?,//活动轨迹X轴
        var track_yz_axis: Int?,//活动轨迹YZ轴
        var human_out_long: Int?,//人离开时间
        var human_in_long: Int?,//人进入时间
        var stay_long: Int?,//停留时间
) {
    /**
     * Maps 1 to 静止 and 2 to 活跃; 0, null or any other code yields 无.
     */
    fun fall_activity_status_text(): String {
        if (activity_status == 1) {
            return "静止"
        }
        if (activity_status == 2) {
            return "活跃"
        }
        return "无"
    }

    /**
     * Maps 1 to 有人 and 2 to 持续有人; null or other codes yield 无.
     */
    fun fall_exist_status_text(): String {
        if (exist_status == 1) {
            return "有人"
        }
        if (exist_status == 2) {
            return "持续有人"
        }
        return "无"
    }

    fun fall_staty_status_text(): String {
        if(stay_status==1){
            return "有"
        }
        return "无"
    }
    /**
     * Reads exist_status, not stay_status: only 2 gives 有, so exist_status 1 still shows 无.
     */
    fun fall_long_status_text(): String {
        if(exist_status==2){
            return "有"
        }
        return "无"
    }

    /**
     * Only 1 shows 疑似跌倒; null or any other code shows 正常.
     */
    fun fall_status_text(): String {
        if(fall_status==1){
            return "疑似跌倒"
        }
        return "正常"
    }

}
