package com.tordarex.watch.aqgs2.entity2

/**
 * Holds settings for two users, A and B; every value is a nullable string, so callers parse
 * numbers.
 */
data class SphygmomanometerInfo(
    var device_id: String?,//设备编号
    var device_type: String?,//设备型号
    var user_a: String?,//用户A
    var a_age: String?,//用户A年龄
    var a_weight: String?,//用户A体重
    var a_height: String?,//用户A身高
    var a_sbp_h: String?,//用户A收缩压上限
    var a_dbp_l: String?,//用户A舒张压下限
    var user_b: String?,//用户B
    var b_age: String?,//用户B年龄
    var b_weight: String?,//用户B体重
    var b_height: String?,//用户B身高
    var b_sbp_h: String?,//用户B收缩压上限
    var b_dbp_l: String?,//用户B舒张压下限

)
