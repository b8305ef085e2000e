/*
 * Binds DeviceLocation items to rows that show a location title, a detail line and a radio icon,
 * which is checked when isSelected is true. The class also holds a lateinit selection listener set
 * through setOnSelectClick.
 */
package com.tordarex.watch.aqgs2.adapter

import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.entity2.DeviceLocation

class LocationSelectAdapter(recyclerView: RecyclerView) : BGARecyclerViewAdapter<Any>(
    recyclerView,
    R.layout.item_device_location
) {
    override fun fillData(helper: BGAViewHolderHelper?, position: Int, model: Any?) {
        // Items are held as Any, so any item that is not a DeviceLocation makes this cast throw.
        val bean = model as DeviceLocation

        helper?.getTextView(R.id.location_tv)?.text = bean.location
        helper?.getTextView(R.id.location_content_tv)?.text = bean.locationContent
        // isSelected is nullable, and the !! throws when an item's flag was never set.
        if (bean.isSelected!!) {
            helper?.setImageResource(R.id.imv, R.drawable.ic_radio_checked)
        } else {
            helper?.setImageResource(R.id.imv, R.drawable.ic_radio_uncheck)
        }

    }

    /**
     * Reading this field before setOnSelectClick has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOnSelectClickListen: OnSelectClickListen

    fun setOnSelectClick(onSelectClickListen: OnSelectClickListen) {
        mOnSelectClickListen = onSelectClickListen
    }

    interface OnSelectClickListen {
        fun onSelectListen(bean: Any)
    }
}
