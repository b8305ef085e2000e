/*
 * Shows a read-only list of PeaceBellUser summaries, where each row is a single-entry Map whose
 * key picks which user method fills the detail text and whose value is the row title. The user
 * must be assigned before binding, and keys outside 0 to 8 show an empty detail. Binding failures
 * are swallowed, so a bad row simply stays unfilled.
 */
package com.tordarex.watch.aqgs2.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper

import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.entity2.PeaceBellUser

/**
 * 平安钟详情Adapter
 *
 */
class PeaceBellDetailAdapter(recyclerView: RecyclerView?) :
    BGARecyclerViewAdapter<Any>(
        recyclerView,
        R.layout.peace_bell_detail_item
    ) {

    /**
     * lateinit: binding before this is set throws, and the catch in fillData silently skips the
     * row.
     */
    lateinit var user: PeaceBellUser

    /**
     * Only the first entry of each map is read, so any extra entries are ignored.
     */
    override fun fillData(helper: BGAViewHolderHelper?, position: Int, model: Any?) {
        try {
            val item = model as Map<Int, String>
            val title = item.values.first()
            val key = item.keys.first()
            val detail = when (key) {
                0 -> {
                    // 基础信息
                    user.basicInfoIsInput()
                }
                1 -> {
                    // 紧急联系人
                    user.emergencyContactIsInput()
                }
                2 -> {
                    // 健康信息
                    user.healthInfoIsInput()
                }
                3 -> {
                    // 用药过敏史
                    user.drugAllergyInfoIsInput()
                }
                4 -> {
                    // 居住信息
                    user.liveInfoIsInput()
                }
                5 -> {
                    // 定期巡访周期
                    user.regularVisitCycle()
                }
                6 -> {
                    // 定期巡访时间
                    user.regularVisitTime()
                }
                7 -> {
                    // 平安钟:关联设备
                    user.associatedDevice()
                }
                8 -> {
                    // 签约状态
                    user.signStatus()
                }
                else -> {
                    ""
                }
            }
            // The selection indicator is always hidden, because rows in this list are
            // display-only.
            helper!!.getImageView(R.id.peace_bell_detail_select_item).visibility = View.GONE
            helper.getTextView(R.id.peace_bell_detail_item_title_text_view).text = title
            helper.getTextView(R.id.peace_bell_detail_item_detail_text_view).text = detail
        } catch (_: java.lang.Exception) {
        }
    }
}
