/*
 * Holds one exercise record and turns its numeric exercise type into a display name from the app's
 * string resources. The Context passed in does the lookup, so the text follows the app's current
 * resources.
 */
package com.tordarex.watch.aqgs2.entity2

import android.content.Context

import com.tordarex.watch.aqgs2.R

/**
 * Every field is nullable, so a record can be built from partial data.
 */
data class SportsData(
    var id: String?,//ID
    var exercise_type: Int?,//运动类型
    var max_heart_rate: Int?,//最大心率
    var min_heart_rate: Int?,//最小心率
    var average_heart_rate: Int?,//平均心率
    var exercise_duration: Int?,//运动时长
    var step: Int?,//步数
    var calorie: Float?,//卡路里
    var time_begin: String?,//运动开始时间
){
    /**
     * Codes 1 to 16 each map to one string resource; null or any other code yields an empty
     * string. For example, 3 gives the skipping rope text and 17 gives "".
     */
    fun exerciseTypeText(context: Context): String {
        return when(exercise_type){
            1->context.getString(R.string.walking)
            2->context.getString(R.string.riding)
            3->context.getString(R.string.skipping_rope)
            4->context.getString(R.string.badminton)
            5->context.getString(R.string.table_tennis)
            6->context.getString(R.string.tennis)
            7->context.getString(R.string.mountain_climbing)
            8->context.getString(R.string.basketball)
            9->context.getString(R.string.volleyball)
            10->context.getString(R.string.dance)
            11->context.getString(R.string.spinning_bike)
            12->context.getString(R.string.yoga)
            13->context.getString(R.string.sit_up)
            14->context.getString(R.string.treadmill)
            15->context.getString(R.string.jumping_jacks)
            16->context.getString(R.string.free_training)
            else->""
        }
    }
}
