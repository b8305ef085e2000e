/*
 * Lists service users with a name, an expiry line and an action label, and forwards taps to an
 * OnActionListener that the caller sets. A tap on the whole row always reports onItemClick. A tap
 * on the action label chooses between onItemClick and onOpen according to isServiceOpen().
 */
package com.tordarex.watch.aqgs2.adapter

import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper

import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.entity2.PeaceBellOrderUser

class PeaceBellServiceUserAdapter(recyclerView: RecyclerView) :
    BGARecyclerViewAdapter<Any>(recyclerView, R.layout.peace_bell_service_user_item) {


    /**
     * Optional; while it is unset, taps are ignored.
     */
    private var onActionListener: OnActionListener? = null

    fun setOnActionListener(onActionListener: OnActionListener) {
        this.onActionListener = onActionListener
    }

    override fun fillData(helper: BGAViewHolderHelper?, position: Int, model: Any?) {
        try {
            val orderUser = model as? PeaceBellOrderUser
            // For a model that is not a PeaceBellOrderUser, orderUser is null: the name is empty,
            // the status line keeps only its prefix and both click handlers do nothing.
            val action = if (orderUser?.isServiceOpen() == true) "查看" else "去开通"
            val status = "过期时间：${orderUser?.serviceStatusText() ?: ""}"

            helper?.getTextView(R.id.peace_bell_service_user_name_text_view)?.text =
                orderUser?.name ?: ""
            helper?.getTextView(R.id.peace_bell_service_expiration_date_text_view)?.text = status
            helper?.getTextView(R.id.peace_bell_service_status_text_view)?.text = action

            helper?.getView<android.view.View>(R.id.item_layout)
                ?.findViewById<FrameLayout>(R.id.item_layout)
                ?.setOnClickListener {
                    orderUser?.let { onActionListener?.onItemClick(it) }
                }
            // An open service is viewed, otherwise the user is sent to open it
            helper?.getTextView(R.id.peace_bell_service_status_text_view)?.setOnClickListener {
                if (orderUser?.isServiceOpen() == true) {
                    onActionListener?.onItemClick(orderUser)
                } else {
                    orderUser?.let { onActionListener?.onOpen(it) }
                }
            }

        } catch (ex: Exception) {

        }
    }

    /**
     * Callbacks that the host implements: onItemClick views a user, and onOpen opens the service
     * for a user whose service is not open.
     */
    interface OnActionListener {
        fun onItemClick(orderUser: PeaceBellOrderUser)
        fun onOpen(orderUser: PeaceBellOrderUser)
    }
}
