/*
 * Draws one option list of radio rows that edit a shared PeaceBellLiveInfo. The same adapter
 * serves three recycler views, and the hosting view's id decides which of safety_risk, renovate or
 * renovate_status the rows read and write. Each row's model is a one-entry map whose key is the
 * stored code and whose value is the shown title.
 */
package com.tordarex.watch.aqgs2.adapter

import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper

import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.entity2.PeaceBellLiveInfo

class PeaceBellHousingAdapter(recyclerView: RecyclerView?) :
    BGARecyclerViewAdapter<Any>(recyclerView, R.layout.peace_bell_detail_item) {
    /**
     * Must be assigned before the first bind; otherwise reading it throws, the catch swallows the
     * error and the rows stay unfilled.
     */
    lateinit var model: PeaceBellLiveInfo
    override fun fillData(helper: BGAViewHolderHelper?, position: Int, model: Any?) {
        try {
            val data = model as Map<String, String>
            var title = ""
            var isSelect = false
            val view = helper?.getView(R.id.peace_bell_detail_item_layout) as LinearLayout
            // The hosting recycler view decides which housing field this option list edits
            when (mRecyclerView.id) {
                R.id.peace_bell_housing_recycler_View_1 -> {
                    title = data.values.first()
                    isSelect = this.model.safety_risk == data.keys.first()
                    // Tapping stores this row's key in the shared model and redraws every row, so
                    // only the row whose key now matches shows checked, as in a radio group.
                    view.setOnClickListener {
                        this.model.safety_risk = data.keys.first()
                        notifyDataSetChanged()
                    }
                }
                R.id.peace_bell_housing_recycler_View_2 -> {
                    title = data.values.first()
                    isSelect = this.model.renovate == data.keys.first()
                    view.setOnClickListener {
                        this.model.renovate = data.keys.first()
                        notifyDataSetChanged()
                    }
                }
                R.id.peace_bell_housing_recycler_View_3 -> {
                    title = data.values.first()
                    isSelect = this.model.renovate_status == data.keys.first()
                    view.setOnClickListener {
                        this.model.renovate_status = data.keys.first()
                        notifyDataSetChanged()
                    }
                }

            }
            // For a host id outside the three cases the title stays empty, the row stays unchecked
            // and no click listener is set.
            helper?.getTextView(R.id.peace_bell_detail_item_title_text_view)?.text = title
            if (isSelect) helper?.getImageView(R.id.peace_bell_detail_select_item)
                ?.setImageResource(R.drawable.ic_radio_checked)
            else helper?.getImageView(R.id.peace_bell_detail_select_item)
                ?.setImageResource(R.drawable.ic_radio_uncheck)

        } catch (ex: Exception) {

        }
    }
}
