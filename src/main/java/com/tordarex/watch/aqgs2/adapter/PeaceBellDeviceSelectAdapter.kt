/*
 * Binds one device per row of a selection list, showing its name and device id; the list holds
 * Any, so each row checks that its model is a PeaceBellDevice before reading it.
 */
package com.tordarex.watch.aqgs2.adapter

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper

import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.entity2.PeaceBellDevice

class PeaceBellDeviceSelectAdapter(recyclerView: RecyclerView?) :
    BGARecyclerViewAdapter<Any>(recyclerView, R.layout.peace_bell_device_select_item) {

    override fun fillData(helper: BGAViewHolderHelper?, position: Int, model: Any?) {
        try {
            // A model of another type becomes null here, which leaves the name empty and sets the
            // id to an empty string.
            val device = model as? PeaceBellDevice

            // Falls back to the device type when the device has no name
            helper?.getTextView(R.id.peace_bell_device_name_text_view)?.text = device?.let {
                it.name ?: it.device_type
            }
            helper?.getTextView(R.id.peace_bell_device_id_text_view)?.text = device?.device_id ?: ""

        } catch (ex: Exception) {

        }
    }
}
