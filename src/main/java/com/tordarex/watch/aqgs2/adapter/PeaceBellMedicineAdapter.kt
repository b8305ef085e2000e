/*
 * Shows a medication record as six editable label and value rows and writes edits straight back
 * into that record. fillData builds one entry per row (view id, label, current value) and binds
 * each row. Tapping a row stores its record in the model field and opens either a text input
 * dialog or, for the long-term row, a two-item picker. Both dialogs report through updateData,
 * which sets the field that matches the row id on the stored record and redraws the list.
 */
package com.tordarex.watch.aqgs2.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper

import com.ralvidor.common.utils.EditTextManager
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.entity2.PeaceBellMedicationRecord
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker

class PeaceBellMedicineAdapter(recyclerView: RecyclerView?) :
    BGARecyclerViewAdapter<PeaceBellMedicationRecord>(recyclerView, R.layout.peace_bell_medicine_item) {

    /**
     * Record of the row tapped last; updateData writes into it, so it must be set before either
     * dialog can confirm.
     */
    private var model: PeaceBellMedicationRecord? = null
    /**
     * Only one input dialog and one picker exist at a time; opening a new one first dismisses any
     * that is still showing.
     */
    private var mNameInputDialog: DialogInput? = null
    private var mDialogTextPicker: DialogTextPicker? = null
    override fun fillData(helper: BGAViewHolderHelper?, position: Int, model: PeaceBellMedicationRecord?) {
        try {
            helper?.getView<TextView>(R.id.peace_bell_title_text_view)?.text = "当前服用药物"
            val layout = helper?.getView(R.id.peace_bell_detail_item_layout) as LinearLayout
            listOf(
                mapOf(R.id.medicine_item_1 to mapOf("药物名称" to model?.name)),
                mapOf(R.id.medicine_item_2 to mapOf("每日剂量" to model?.dose)),
                mapOf(R.id.medicine_item_3 to mapOf("用药时间" to model?.time_begin)),
                mapOf(R.id.medicine_item_4 to mapOf("用药目的" to model?.purpose)),
                mapOf(R.id.medicine_item_5 to mapOf("开放医生" to model?.prescription_doctor)),
                mapOf(R.id.medicine_item_6 to mapOf("是否长期服用" to model?.longTermUseText()))
            ).forEach {
                // Each entry maps one row id to one label and value pair, so first() reads the
                // only element.
                val medicine = layout.findViewById<LinearLayout>(it.keys.first())
                val data = it.values.first()
                val key = data.keys.first()
                val value = data.values.first()
                // Long-term use is picked from a yes/no list, the other fields are typed in
                medicine.setOnClickListener { view ->
                    this.model = model
                    if (view.id == R.id.medicine_item_6) showkeyDialog(
                        view.id, key, model?.long_term_use ?: ""
                    ) else showInputDialog(view.id, key, value ?: "")
                }
                // The shared row layout carries a radio icon that this list does not use.
                medicine.findViewById<ImageView>(R.id.peace_bell_detail_select_item).visibility =
                    View.GONE
                medicine.findViewById<TextView>(R.id.peace_bell_detail_item_title_text_view).text =
                    key
                // Row 6 shows longTermUseText(), while its picker reads the raw long_term_use
                // code.
                medicine.findViewById<TextView>(R.id.peace_bell_detail_item_detail_text_view).text =
                    value
            }

        } catch (ex: Exception) {

        }
    }

    private fun showInputDialog(id: Int, title: String, content: String) {
        if (mNameInputDialog != null && mNameInputDialog!!.isShowing) {
            mNameInputDialog?.dismiss()
        }
        mNameInputDialog = DialogUtil.buildInputDialog(
            mContext, title, content
        )
        mNameInputDialog!!.setCanceledOnTouchOutside(false)
        EditTextManager.setInputRule(mNameInputDialog!!.editText, 15)
        mNameInputDialog!!.setSureListener {
            // Trimming removes leading and trailing spaces and control characters. An empty result
            // keeps the dialog open and shows a toast that names the field.
            val text = mNameInputDialog!!.content.trim { it <= ' ' }
            if (!TextUtils.isEmpty(text)) {
                updateData(id, text)
                mNameInputDialog!!.dismiss()
            } else {
                ToastUtils.show("请输入$title")
            }
        }
        mNameInputDialog!!.show()
    }

    private fun showkeyDialog(id: Int, title: String, content: String) {
        if (mDialogTextPicker != null && mDialogTextPicker?.isShowing == true) {
            mDialogTextPicker?.dismiss()
        }
        val list = listOf("否", "是")
        // The stored code "1" preselects the second item, index 1. Any other value, an empty one
        // included, preselects the first.
        val key = if (content == "1") "是" else "否"
        mDialogTextPicker = DialogTextPicker(mContext)
        mDialogTextPicker!!.setTitle(title)
        mDialogTextPicker!!.setCanceledOnTouchOutside(false)
        mDialogTextPicker!!.setDataList(list)
        mDialogTextPicker!!.setSelected(list.indexOf(key))
        // The chosen index is saved as the code, so the second item stores "1" and the first
        // stores "0", which matches how the preselection is read above.
        mDialogTextPicker!!.setOnChooseListener { position ->
            updateData(id, position.toString())
            mDialogTextPicker!!.dismiss()
        }
        mDialogTextPicker!!.show()
    }

    /**
     * An id outside the six rows changes nothing, but the list is still redrawn.
     */
    private fun updateData(id: Int, data: String) {
        when (id) {
            R.id.medicine_item_1 -> model?.name = data
            R.id.medicine_item_2 -> model?.dose = data
            R.id.medicine_item_3 -> model?.time_begin = data
            R.id.medicine_item_4 -> model?.purpose = data
            R.id.medicine_item_5 -> model?.prescription_doctor = data
            R.id.medicine_item_6 -> model?.long_term_use = data
        }
        notifyDataSetChanged()
    }
}
