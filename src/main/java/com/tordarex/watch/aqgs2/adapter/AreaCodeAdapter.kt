/*
 * Shows each AreaCode as a row with its name and code text, and adds no click handling. Through
 * the safe calls, a null item leaves both texts set to null.
 */
package com.tordarex.watch.aqgs2.adapter

import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.entity2.AreaCode

class AreaCodeAdapter(recyclerView: RecyclerView) :
    BGARecyclerViewAdapter<AreaCode>(recyclerView, R.layout.item_area_code) {
    override fun fillData(
        helper: BGAViewHolderHelper?,
        position: Int,
        model: AreaCode?
    ) {
        helper?.getTextView(R.id.area_name_tv)?.text = model?.name
        helper?.getTextView(R.id.area_code_tv)?.text = model?.code

    }


}
