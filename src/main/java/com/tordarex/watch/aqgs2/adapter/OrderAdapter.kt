/*
 * Renders Order rows with the date, goods name, formatted price and a state section. The order's
 * state string decides the state text and which of the paid mark, cancel button and pay button are
 * visible. Cancel, pay and delete taps report only the row position to the one OnClickListener set
 * through setOnClickListener. The adapter changes no data itself, so the handler must do that
 * work.
 */
package com.tordarex.watch.aqgs2.adapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.entity2.Order

/**
 * 订单
 */
class OrderAdapter(recyclerView: RecyclerView) :
    BGARecyclerViewAdapter<Order>(recyclerView, R.layout.item_order) {
    override fun fillData(helper: BGAViewHolderHelper?, position: Int, bean: Order?) {
        try {

            helper?.getTextView(R.id.order_date_tv)!!.text = bean?.created_at
            // bean!! throws on a null order, and the catch at the end then stops binding the row.
            helper?.getTextView(R.id.goods_name_tv)!!.text = bean!!.goods_name
            helper?.getTextView(R.id.order_price_tv)!!.text =
                String.format(mContext.getString(R.string.order_price_format_s), bean?.price)
            val orderStateTv = helper?.getTextView(R.id.order_state_tv)
            val paidImv = helper.getView<ImageView>(R.id.paid_imv) as ImageView
            val cancelBtn = helper?.getView<Button>(R.id.order_cancel_btn) as Button
            val payBtn = helper?.getView<Button>(R.id.order_pay_btn) as Button

            // Every state sets all three controls because rows are recycled. An unknown state hides
            // the paid mark and both buttons.
            when (bean?.state) {
                "unpaid" -> {
                    orderStateTv!!.text = mContext.getString(R.string.unpay)
                    paidImv.visibility = View.GONE
                    cancelBtn.visibility = View.VISIBLE
                    payBtn.visibility = View.VISIBLE
                }
                "paid" -> {
                    orderStateTv!!.text = ""
                    paidImv.visibility = View.VISIBLE
                    cancelBtn.visibility = View.GONE
                    payBtn.visibility = View.GONE

                }
                "cancel" -> {
                    orderStateTv!!.text = mContext.getString(R.string.canceled)
                    paidImv.visibility = View.GONE
                    cancelBtn.visibility = View.GONE
                    payBtn.visibility = View.GONE
                }
                "expired" -> {
                    orderStateTv!!.text = mContext.getString(R.string.expired__)
                    paidImv.visibility = View.GONE
                    cancelBtn.visibility = View.GONE
                    payBtn.visibility = View.GONE
                }
                else -> {
                    orderStateTv!!.text = ""
                    paidImv.visibility = View.GONE
                    cancelBtn.visibility = View.GONE
                    payBtn.visibility = View.GONE
                }
            }

            // Handlers are replaced on every bind and capture this bind's position, so a tap
            // reports the index the row had when it was last bound.
            cancelBtn?.setOnClickListener {
                // listener!! throws if no listener was set. The exception is not caught by the
                // try, because the lambda runs later, after fillData has returned.
                listener!!.onCancelListener(position)
            }
            payBtn?.setOnClickListener {
                listener!!.onPayListener(position)
            }
            // The delete icon is wired in every state, while cancel and pay are visible only for
            // unpaid orders.
            helper.getImageView(R.id.order_delete_btn).setOnClickListener {
                listener!!.onDeleteListener(position)
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Null until setOnClickListener runs, and each later call replaces the one before.
     */
    private var listener: OnClickListener? = null

    fun setOnClickListener(onClickListener: OnClickListener) {
        listener = onClickListener
    }

    /**
     * Each callback receives only the adapter position of the tapped row, not the Order itself.
     */
    interface OnClickListener {
        fun onCancelListener(position: Int)
        fun onDeleteListener(position: Int)
        fun onPayListener(position: Int)
    }

}
