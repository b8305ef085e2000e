/*
 * Plain mutable record of one exercise session: heart-rate figures, duration, steps, calories and
 * start time, plus several integer lists; every field may be null.
 */
package com.tordarex.watch.aqgs2.entity2

import java.util.ArrayList

data class SportsDetailData(
    var id: String?,
    var exercise_type: Int?,
    var max_heart_rate: Int?,
    var min_heart_rate: Int?,
    var average_heart_rate: Int?,
    var exercise_duration: Int?,
    var step: Int?,
    var calorie: Float?,
    var time_begin: String?,
    var aerobic_endurance: ArrayList<Int>?,
    var anaerobic_endurance: ArrayList<Int>?,
    var burn_fat: ArrayList<Int>?,
    var limit_training: ArrayList<Int>?,
    var src_data: ArrayList<Int>?,
    var warm_up: ArrayList<Int>?,
)
