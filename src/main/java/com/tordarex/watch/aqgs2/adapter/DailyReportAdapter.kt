/*
 * Renders EventTracking records as daily-report rows: an icon chosen from the record's numeric
 * event_type, then its start time and content text. The when block maps twelve known type codes to
 * their own icons. Any other code falls back to the fence icon, and so does a null item or a null
 * type.
 */
package com.tordarex.watch.aqgs2.adapter

import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.entity2.EventTracking

/**
 * 日报
 */
class DailyReportAdapter(recyclerView: RecyclerView) :
    BGARecyclerViewAdapter<EventTracking>(recyclerView, R.layout.item_daily_report) {
    override fun fillData(helper: BGAViewHolderHelper?, position: Int, data: EventTracking?) {
        // Example: event_type 13 picks ic_heart_rate_report, while 0, 8, 9, 10 or anything above
        // 15 reach else. Each code appears in only one branch, so the order of the branches does
        // not change the result.
        when (data?.event_type) {
            1 -> {
                helper?.getImageView(R.id.type_imv)?.setImageResource(R.mipmap.ic_power_on_report)
            }
            15 -> {
                helper?.getImageView(R.id.type_imv)
                    ?.setImageResource(R.mipmap.ic_blood_oxygen_report)
            }
            14 -> {
                helper?.getImageView(R.id.type_imv)
                    ?.setImageResource(R.mipmap.ic_blood_pressure_report)
            }
            4 -> {
                helper?.getImageView(R.id.type_imv)?.setImageResource(R.mipmap.ic_alert_report)
            }
            7 -> {
                helper?.getImageView(R.id.type_imv)?.setImageResource(R.mipmap.ic_exercise_report)
            }
            12 -> {
                helper?.getImageView(R.id.type_imv)?.setImageResource(R.mipmap.ic_fall_alarm_report)
            }
            13 -> {
                helper?.getImageView(R.id.type_imv)?.setImageResource(R.mipmap.ic_heart_rate_report)
            }
            3 -> {
                helper?.getImageView(R.id.type_imv)?.setImageResource(R.mipmap.ic_location_report)
            }
            5 -> {
                helper?.getImageView(R.id.type_imv)
                    ?.setImageResource(R.mipmap.ic_video_call_report)
            }
            2 -> {
                helper?.getImageView(R.id.type_imv)?.setImageResource(R.mipmap.ic_walk_report)
            }
            11 -> {
                helper?.getImageView(R.id.type_imv)?.setImageResource(R.mipmap.ic_sos_report)
            }
            6 -> {
                helper?.getImageView(R.id.type_imv)
                    ?.setImageResource(R.mipmap.ic_metal_pressure_report)
            }
            else -> {
                // This fallback also covers a null data, because a null event_type matches none of
                // the numbered branches.
                helper?.getImageView(R.id.type_imv)?.setImageResource(R.mipmap.ic_fence_report)
            }
        }

        // time_begin is shown exactly as stored, with no formatting at this point.
        helper?.getTextView(R.id.time_tv)?.text = data?.time_begin

        helper?.getTextView(R.id.event_tv)?.text = data?.content

    }
}
