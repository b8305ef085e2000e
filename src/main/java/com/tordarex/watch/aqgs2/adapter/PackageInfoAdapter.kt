/*
 * Binds each item to a goods row showing name, price with a currency unit, and an optional
 * description, and forwards buy-button taps to a registered listener. The caller must register
 * that listener with setOnSelectClick before any tap, because the field holding it is lateinit.
 */
package com.tordarex.watch.aqgs2.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper

import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.entity2.PackageDetail
import com.blankj.utilcode.util.StringUtils

/**
 * type becomes mType, which chooses whether the description row is visible; the default 0 shows
 * it.
 */
class PackageInfoAdapter constructor(recyclerView: RecyclerView?, type: Int = 0) :
    BGARecyclerViewAdapter<Any?>(recyclerView, R.layout.item_goods) {
    lateinit var mOnSelectClickListen: OnSelectClickListen
    var mType = type
    override fun fillData(helper: BGAViewHolderHelper?, position: Int, model: Any?) {
        val bean = model as PackageDetail
        try {
            helper?.getTextView(R.id.item_name_tv)?.text = bean.name
            helper?.getTextView(R.id.price_tv)?.text =
                "${bean.price}${StringUtils.getString(R.string.unit_yuan)}"
            // Each semicolon in desc becomes a line break, so "a;b" shows as two lines; a null
            // desc leaves the text null.
            helper?.getTextView(R.id.price_tips_tv)?.text = bean.desc?.replace(";", "\n")
            if (mType == 0) {
                helper?.setVisibility(R.id.price_tips_tv, View.VISIBLE)
            } else {
                // For any mType other than 0 the description text is blanked and the view removed
                // from layout.
                helper?.getTextView(R.id.price_tips_tv)?.text = "  "
                helper?.setVisibility(R.id.price_tips_tv, View.GONE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //立即购买
        helper?.getView<TextView>(R.id.buy_now_btn)?.setOnClickListener {
            // If setOnSelectClick was never called, this throws
            // UninitializedPropertyAccessException when the button is tapped.
            mOnSelectClickListen.onSelectListen(bean)
        }
    }

    interface OnSelectClickListen {
        fun onSelectListen(bean: PackageDetail)
    }

    fun setOnSelectClick(onSelectClickListen: OnSelectClickListen) {
        mOnSelectClickListen = onSelectClickListen
    }
}
