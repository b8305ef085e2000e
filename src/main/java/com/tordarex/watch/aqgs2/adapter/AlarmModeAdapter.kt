/*
 * Binds FallAlarmMode items to radio-style rows: each row shows the mode's text and a checked or
 * unchecked radio icon taken from its isSelected flag. A tap on the row's select layout passes the
 * item to the listener stored by setOnSelectClick. That call must come before any tap, since
 * reading the lateinit field unset throws.
 */
package com.tordarex.watch.aqgs2.adapter

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.entity2.FallAlarmMode

/**
 * 设备报警模式
 */
class AlarmModeAdapter(recyclerView: RecyclerView) : BGARecyclerViewAdapter<Any>(
    recyclerView,
    R.layout.item_device_alarm_mode
) {
    override fun fillData(helper: BGAViewHolderHelper?, position: Int, model: Any?) {
        // Items are held as Any, so any item that is not a FallAlarmMode makes this cast throw
        // ClassCastException.
        val bean = model as FallAlarmMode

        helper?.getTextView(R.id.alarm_tv)?.text = bean.content
        // isSelected is nullable and the !! throws when it is null, so every item needs a true or
        // false value.
        if (bean.isSelected!!) {
            helper?.setImageResource(R.id.imv, R.drawable.ic_radio_checked)
        } else {
            helper?.setImageResource(R.id.imv, R.drawable.ic_radio_uncheck)
        }

        // The handler is set again on each bind, so a recycled row reports the item it currently
        // shows.
        helper?.getView<LinearLayout>(R.id.select_layout)?.setOnClickListener {
            mOnSelectClickListen.onSelectListen(model)
        }
    }

    lateinit var mOnSelectClickListen: OnSelectClickListen

    fun setOnSelectClick(onSelectClickListen: OnSelectClickListen) {
        mOnSelectClickListen = onSelectClickListen
    }

    interface OnSelectClickListen {
        fun onSelectListen(bean: Any)
    }
}
