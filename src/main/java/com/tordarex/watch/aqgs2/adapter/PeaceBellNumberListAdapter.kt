/*
 * Binds each emergency contact to a row with its name, phone, relationship and key text; nothing
 * here reacts to clicks.
 */
package com.tordarex.watch.aqgs2.adapter

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper

import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.entity2.PeaceBellEmergencyContact

class PeaceBellNumberListAdapter(recyclerView: RecyclerView?) :
    BGARecyclerViewAdapter<PeaceBellEmergencyContact>(recyclerView, R.layout.peace_bell_number_item) {

    override fun fillData(helper: BGAViewHolderHelper?, position: Int, model: PeaceBellEmergencyContact?) {
        try {
            // A null name or phone shows as empty. The relationship and key rows show the texts
            // returned by the contact's own methods, or null when there is no model.
            helper?.getTextView(R.id.peace_bell_number_name_text_view)?.text = model?.name ?: ""
            helper?.getTextView(R.id.peace_bell_number_value_text_view)?.text = model?.phone ?: ""
            helper?.getTextView(R.id.peace_bell_number_relationship_text_view)?.text =
                model?.relationshipText()
            helper?.getTextView(R.id.peace_bell_has_key_text_view)?.text = model?.keyText()

        } catch (ex: Exception) {

        }
    }
}
