/*
 * Lists Disease items, each with a name and a checkbox bound to its isSelect flag. Tapping the
 * checkbox toggles the flag on the item itself, so the selection is kept in the list data rather
 * than only in the views.
 */
package com.tordarex.watch.aqgs2.adapter

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.entity2.Disease

/**
 *
 *   疾病
 */
class DiseaseAdapter(recyclerView: RecyclerView) :
    BGARecyclerViewAdapter<Disease>(recyclerView, R.layout.item_disease) {
    override fun fillData(
        helper: BGAViewHolderHelper?,
        position: Int,
        model: Disease?
    ) {
        try {
            helper?.getTextView(R.id.disease_name_tv)?.text = model?.name
            var checkBox = helper?.getView<CheckBox>(R.id.disease_select_checkbox)

            // A null item throws here, and the catch prints the trace and leaves the row only
            // partly filled.
            checkBox?.isChecked = model!!.isSelect
            checkBox?.setOnClickListener {
                // Flipping the stored flag keeps it in step with the box's own toggle, so a
                // recycled row shows the right state when it is bound again.
                model!!.isSelect = !model.isSelect
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
