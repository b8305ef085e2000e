/*
 * Renders WhiteListRecord rows with the number, a status label joined to the record's message
 * description, and the update time. The adapter is typed Any?, so each model is cast back on bind.
 */
package com.tordarex.watch.aqgs2.adapter

import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.entity2.WhiteListRecord

class WhiteListRecordAdapter(recyclerView: RecyclerView?) : BGARecyclerViewAdapter<Any?>(recyclerView, R.layout.item_white_list_record) {

    override fun fillData(helper: BGAViewHolderHelper?, position: Int, model: Any?) {
        // A model of any other type throws ClassCastException here.
        val bean = model as WhiteListRecord
        helper?.getTextView(R.id.number_tv)?.text = bean.white_number
        val description = bean.message_description
        helper?.getTextView(R.id.status_tv)?.let {
            // Status values -1, 0, 1, 2 and 9 map to string resources, and any other value gives
            // an empty label. For example, status 1 with description "x" shows the fail text
            // followed directly by x, with no separator.
            it.text = "${when (bean.status) {
                -1 -> mContext.getString(R.string.handling_)
                0 -> mContext.getString(R.string.success)
                1 -> mContext.getString(R.string.fail)
                2 -> mContext.getString(R.string.add_repeat_number)
                9 -> mContext.getString(R.string.time_out)
                else -> ""
            }}$description"
        }
        helper?.getTextView(R.id.time_tv)?.text = bean.update_time
    }

    fun setOnSelectClick(onSelectClickListen: OnSelectClickListen) {
        mOnSelectClickListen = onSelectClickListen
    }

    lateinit var mOnSelectClickListen: OnSelectClickListen

    interface OnSelectClickListen {
        fun onSelectListen(`val`: Any?)
    }
}
