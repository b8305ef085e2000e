/*
 * Shows a mixed list of House and Room items by name, using one row layout for both. Tapping a row
 * hands the item, typed as Any, to the listener given through setOnSelectClick. Because
 * OnSelectClickListen is a fun interface, that listener can be passed as a lambda.
 */
package com.tordarex.watch.aqgs2.adapter

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.entity2.House
import com.tordarex.watch.aqgs2.entity2.Room

class HouseRoomSelectAdapter(recyclerView: RecyclerView) : BGARecyclerViewAdapter<Any>(
    recyclerView,
    R.layout.item_house_select
) {
    override fun fillData(helper: BGAViewHolderHelper?, position: Int, model: Any?) {
        if (model is House) {
            helper?.getTextView(R.id.name_tv)?.text = model.name
        } else {
            // Any item that is not a House is cast to Room, so an item of any other type throws
            // ClassCastException here.
            helper?.getTextView(R.id.name_tv)?.text = (model as Room).name
        }

        helper?.getView<LinearLayout>(R.id.select_layout)?.setOnClickListener {
            // The lateinit listener must be set before the first tap, or this access throws
            // UninitializedPropertyAccessException.
            mOnSelectClickListen.onSelectListen(model!!)
        }
    }

    lateinit var mOnSelectClickListen: OnSelectClickListen

    fun setOnSelectClick(onSelectClickListen: OnSelectClickListen) {
        mOnSelectClickListen = onSelectClickListen
    }

    fun interface OnSelectClickListen {
        fun onSelectListen(bean: Any)
    }
}
