/*
 * Shows a patient's health record as a list of editable rows and writes each edit back into a
 * shared `PeaceBellHealthInfo` object. Each row is a one-entry map from a field key to its title.
 * `fillData` shows the current value through `getDetail`. A tap goes to `onClickItem`, which opens
 * a text picker, a free-text input or a blood-pressure range picker, depending on the key. Each
 * dialog's callback writes the new value into `healthInfo` and calls `notifyDataSetChanged`, so
 * every row is bound again from the updated object. Picker fields are stored as number strings:
 * the typed lists use position + 1 and yes/no fields use the position itself, as `getPickerValue`
 * and `getPickerText` convert.
 */
package com.tordarex.watch.aqgs2.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper

import com.ralvidor.common.utils.EditTextManager
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.MyApplication
import com.tordarex.watch.aqgs2.entity2.PeaceBellHealthInfo
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput
import com.tordarex.watch.aqgs2.widget.dialog.DialogNumberRangePicker
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker

class PeaceBellHealthDetailAdapter(recyclerView: RecyclerView?) :
    BGARecyclerViewAdapter<Any>(recyclerView, R.layout.peace_bell_detail_item) {

    /**
     * The record being shown and edited. It must be assigned before rows bind or are tapped,
     * because `getDetail` and the dialog callbacks read it and write it directly.
     */
    lateinit var healthInfo: PeaceBellHealthInfo

    /**
     * Each of these three fields keeps the last dialog it opened. The dialog's own listener then
     * reads its content and dismisses it through this field, and a new tap can close an input or
     * text picker that is still showing.
     */
    private var mInputDialog: DialogInput? = null
    private var mDialogTextPicker: DialogTextPicker? = null
    private var mRangeNumberDialog: DialogNumberRangePicker? = null

    /**
     * Binds one row from a model that must be a `Map<String, String>` whose first key is the field
     * key and whose first value is the title. Any exception, such as a model of another type, is
     * swallowed, and the row is left as the recycled view had it.
     */
    override fun fillData(helper: BGAViewHolderHelper?, position: Int, model: Any?) {
        try {
            val itemInfo = (model as Map<String, String>)
            val key = itemInfo.keys.first()
            // The selection icon is hidden on every row; this list only edits values.
            helper!!.getImageView(R.id.peace_bell_detail_select_item).visibility = View.GONE
            val title = itemInfo.values.first()
            helper.getTextView(R.id.peace_bell_detail_item_title_text_view).text = title
            val detail = getDetail(key)
            helper.getTextView(R.id.peace_bell_detail_item_detail_text_view).text = detail
            // The click handler captures the label shown at bind time. Dialogs use this label to
            // preselect the current value.
            helper.getView<LinearLayout>(R.id.peace_bell_detail_item_layout).setOnClickListener {
                onClickItem(title, detail.toString(), key)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Sends a tap to one of three dialog kinds by key. A key listed in none of the branches does
     * nothing. `getPickerData` runs for every key, but only the text-picker branch uses its
     * result.
     */
    private fun onClickItem(title: String, content: String, key: String) {
        val data = getPickerData(key)
        when (key) {
            "td_type", "aid_type", "chronic_wound_status",
            "arrhythmia_type", "tumor_treatment_status",
            "stroke_sequelae", "mi_type", "chd_type",
            "dm_type", "stroke_type", "abnormal_electrocardiogram",
            "htn_medicine_regularly", "hua_is_acute",
            "dm_use_insulin",
            "chd_stent_history", "mi_take_medicine", "abnormal_imaging",
            "fracture_history" -> showTextPickerDialog(title, content, key, data)

            "abnormal_imaging_desc",
            "aid_desc", "arrhythmia_desc", "chd_stent_time",
            "abnormal_electrocardiogram_desc", "htn_diagnosis_time", "low_density_lipoprotein",
            "tsh_value", "chronic_wound_site",
            "dm_diagnosis_time", "fracture_site", "tumor_type", "hua_frequency" -> showInputDialog(title, content, key)

            "fasting_blood_glucose",
            "total_cholesterol" -> showInputDialog(title, content, key)

            "ad_mmse","stroke_desc" -> showInputDialog(title, content, key)

            "htn_max" -> showRangeNumberDialog(title, healthInfo.htn_max_dbp, healthInfo.htn_max_sbp)

        }
    }

    /**
     * Copies the edited string into the matching field of `healthInfo`. Keys not listed here are
     * ignored, but the list is still refreshed. `notifyDataSetChanged` re-runs `fillData` on all
     * rows, so the new value appears through `getDetail`.
     */
    private fun updateTextValue(key: String, value: String) {
        when (key) {
            "td_type" -> healthInfo.td_type = value
            "aid_type" -> healthInfo.aid_type = value
            "chronic_wound_status" -> healthInfo.chronic_wound_status = value
            "arrhythmia_type" -> healthInfo.arrhythmia_type = value
            "tumor_treatment_status" -> healthInfo.tumor_treatment_status = value
            "stroke_sequelae" -> healthInfo.stroke_sequelae = value
            "mi_type" -> healthInfo.mi_type = value
            "chd_type" -> healthInfo.chd_type = value
            "dm_type" -> healthInfo.dm_type = value
            "stroke_type" -> healthInfo.stroke_type = value
            "abnormal_electrocardiogram" -> healthInfo.abnormal_electrocardiogram = value
            "htn_medicine_regularly" -> healthInfo.htn_medicine_regularly = value
            "hua_is_acute" -> healthInfo.hua_is_acute = value
            "dm_use_insulin" -> healthInfo.dm_use_insulin = value
            "chd_stent_history" -> healthInfo.chd_stent_history = value
            "mi_take_medicine" -> healthInfo.mi_take_medicine = value
            "abnormal_imaging" -> healthInfo.abnormal_imaging = value
            "fracture_history" -> healthInfo.fracture_history = value
            "abnormal_imaging_desc" -> healthInfo.abnormal_imaging_desc = value
            "aid_desc" -> healthInfo.aid_desc = value
            "arrhythmia_desc" -> healthInfo.arrhythmia_desc = value
            "chd_stent_time" -> healthInfo.chd_stent_time = value
            "abnormal_electrocardiogram_desc" -> healthInfo.abnormal_electrocardiogram_desc = value
            "htn_diagnosis_time" -> healthInfo.htn_diagnosis_time = value
            "low_density_lipoprotein" -> healthInfo.low_density_lipoprotein = value
            "tsh_value" -> healthInfo.tsh_value = value
            "chronic_wound_site" -> healthInfo.chronic_wound_site = value
            "dm_diagnosis_time" -> healthInfo.dm_diagnosis_time = value
            "fracture_site" -> healthInfo.fracture_site = value
            "tumor_type" -> healthInfo.tumor_type = value
            "stroke_desc" -> healthInfo.stroke_desc = value
            "hua_frequency" -> healthInfo.hua_frequency = value
            "total_cholesterol" -> healthInfo.total_cholesterol = value
            "fasting_blood_glucose" -> healthInfo.fasting_blood_glucose = value
            "ad_mmse" -> healthInfo.ad_mmse = value
        }
        notifyDataSetChanged()
    }

    /**
     * Gives the text a row displays. Picker keys turn their stored number string back into a label
     * through `getPickerText`, and free-text keys show the raw value. Null becomes "". `htn_max`
     * is formatted by `bloodPresureText`, and any other key shows "".
     */
    private fun getDetail(key: String): String {
        return when (key) {
            "td_type" -> getPickerText(key, healthInfo.td_type)
            "aid_type" -> getPickerText(key, healthInfo.aid_type)
            "chronic_wound_status" -> getPickerText(key, healthInfo.chronic_wound_status)
            "arrhythmia_type" -> getPickerText(key, healthInfo.arrhythmia_type)
            "tumor_treatment_status" -> getPickerText(key, healthInfo.tumor_treatment_status)
            "stroke_sequelae" -> getPickerText(key, healthInfo.stroke_sequelae)
            "mi_type" -> getPickerText(key, healthInfo.mi_type)
            "chd_type" -> getPickerText(key, healthInfo.chd_type)
            "dm_type" -> getPickerText(key, healthInfo.dm_type)
            "stroke_type" -> getPickerText(key, healthInfo.stroke_type)
            "abnormal_electrocardiogram" -> getPickerText(key, healthInfo.abnormal_electrocardiogram)
            "htn_medicine_regularly" -> getPickerText(key, healthInfo.htn_medicine_regularly)
            "hua_is_acute" -> getPickerText(key, healthInfo.hua_is_acute)
            "dm_use_insulin" -> getPickerText(key, healthInfo.dm_use_insulin)
            "chd_stent_history" -> getPickerText(key, healthInfo.chd_stent_history)
            "mi_take_medicine" -> getPickerText(key, healthInfo.mi_take_medicine)
            "abnormal_imaging" -> getPickerText(key, healthInfo.abnormal_imaging)
            "fracture_history" -> getPickerText(key, healthInfo.fracture_history)
            "abnormal_imaging_desc" -> healthInfo.abnormal_imaging_desc ?: ""
            "aid_desc" -> healthInfo.aid_desc ?: ""
            "arrhythmia_desc" -> healthInfo.arrhythmia_desc ?: ""
            "chd_stent_time" -> healthInfo.chd_stent_time ?: ""
            "abnormal_electrocardiogram_desc" -> healthInfo.abnormal_electrocardiogram_desc ?: ""
            "htn_diagnosis_time" -> healthInfo.htn_diagnosis_time ?: ""
            "low_density_lipoprotein" -> healthInfo.low_density_lipoprotein ?: ""
            "tsh_value" -> healthInfo.tsh_value ?: ""
            "chronic_wound_site" -> healthInfo.chronic_wound_site ?: ""
            "dm_diagnosis_time" -> healthInfo.dm_diagnosis_time ?: ""
            "fracture_site" -> healthInfo.fracture_site ?: ""
            "tumor_type" -> healthInfo.tumor_type ?: ""
            "stroke_desc" -> healthInfo.stroke_desc ?: ""
            "hua_frequency" -> healthInfo.hua_frequency ?: ""
            "total_cholesterol" -> healthInfo.total_cholesterol ?: ""
            "fasting_blood_glucose" -> healthInfo.fasting_blood_glucose ?: ""
            "ad_mmse" -> healthInfo.ad_mmse ?: ""
            "htn_max" -> healthInfo.bloodPresureText()
            else -> ""
        }
    }

    /**
     * Opens a free-text editor prefilled with the current value, closing any input dialog still
     * showing from an earlier tap.
     */
    private fun showInputDialog(title: String, content: String, key: String) {
        if (mInputDialog != null && mInputDialog!!.isShowing) {
            mInputDialog!!.dismiss()
        }
        mInputDialog = DialogUtil.buildInputDialog(mContext, title, content).apply {
            setCanceledOnTouchOutside(false)
            // Passes 18 to `EditTextManager.setInputRule` for the editor, which limits what can be
            // typed before the value reaches `healthInfo`.
            EditTextManager.setInputRule(this.editText, 18)
            setSureListener {
                // Trims every character up to and including space from both ends, so input made
                // only of spaces counts as empty.
                val value = mInputDialog!!.content.trim { it <= ' ' }
                if (!TextUtils.isEmpty(value)) {
                    updateTextValue(key, value)
                    mInputDialog!!.dismiss()
                } else {
                    ToastUtils.show("请输入$title")
                }
            }
            show()
        }
    }

    /**
     * Opens a list picker over `data`, closing any text picker still showing. The choice is stored
     * in coded form, not as the label.
     */
    private fun showTextPickerDialog(title: String, detail: String, key: String, data: List<String>) {
        if (mDialogTextPicker != null && mDialogTextPicker!!.isShowing) {
            mDialogTextPicker!!.dismiss()
        }
        // With no current value, the first entry is preselected. Otherwise the label shown on the
        // row is looked up in the list to find its position.
        var index = 0
        if (detail.length > 0) {
            index = data.indexOf(detail)
        }
        mDialogTextPicker = DialogTextPicker(mContext).apply {
            setTitle(title)
            setCanceledOnTouchOutside(false)
            setDataList(data)
            setSelected(index)
            setOnChooseListener {
                // `it` is the chosen position. For example, position 0 on `dm_type` is stored as
                // "1", while position 0 on `fracture_history` is stored as "0".
                updateTextValue(key, getPickerValue(key, it))
                mDialogTextPicker!!.dismiss()
            }
            show()
        }
    }

    /**
     * Edits the highest blood pressure as a pair of numbers. Both stored strings must be empty or
     * parse as integers, because `toInt` throws on anything else and this method catches nothing.
     */
    fun showRangeNumberDialog(title: String, dbp: String?, sbp: String?) {
        // Defaults are used when nothing is stored yet: 60 for the diastolic value and 140 for the
        // systolic value.
        var dbp = if(TextUtils.isEmpty(dbp)) 60 else dbp!!.toInt()
        var sbp = if(TextUtils.isEmpty(sbp)) 140 else sbp!!.toInt()
        mRangeNumberDialog = DialogNumberRangePicker(mContext).apply {
            setTitle(title)
            setTips1(mContext.getString(R.string.diastolic_blood_pressure))
            setTips2(mContext.getString(R.string.systolic_blood_pressure))
            setCanceledOnTouchOutside(false)
            // Sets the selectable ranges: 40 to 120 for the diastolic value and 90 to 180 for the
            // systolic value.
            setNumber(40, 120, 90, 180)
            setIndicatorTextSize(mContext.resources.getDimensionPixelSize(R.dimen.text_size_small))
            setIndicatorTextColor(mContext.resources.getColor(R.color.default_text_night))
            // Clamps the start values into those ranges so the picker can show them. For example,
            // a stored 30/200 opens at 40/180.
            setSelected(Math.min(Math.max(dbp,40),120), Math.min(Math.max(sbp,90),180))
            // The lambda parameters shadow the local `dbp` and `sbp` and carry the values the user
            // chose.
            setOnChooseListener { dbp, sbp ->
                healthInfo.htn_max_dbp = dbp.toString()
                healthInfo.htn_max_sbp = sbp.toString()
                mRangeNumberDialog!!.dismiss()
                // Needs the labeled `this` because inside `apply` the receiver is the dialog. The
                // refresh lets the `htn_max` row show the new pair.
                this@PeaceBellHealthDetailAdapter.notifyDataSetChanged()
            }
            show()
        }
    }

    /**
     * Loads the option labels for a picker key from string-array resources through the application
     * context. Ten typed keys have their own arrays. Every other key, free-text ones included,
     * falls back to the shared `no_yes` list.
     */
    private fun getPickerData(key: String): List<String> {
        return when (key) {
            "td_type" -> MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.td_type).toList()
            "aid_type" -> MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.aid_type).toList()
            "chronic_wound_status" -> MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.chronic_wound_status).toList()
            "arrhythmia_type" -> MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.arrhythmia_type).toList()
            "tumor_treatment_status" -> MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.tumor_treatment_status).toList()
            "stroke_sequelae" -> MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.stroke_sequelae).toList()
            "mi_type" -> MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.mi_type).toList()
            "chd_type" -> MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.chd_type).toList()
            "dm_type" -> MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.dm_type).toList()
            "stroke_type" -> MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.stroke_type).toList()
            else -> MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.no_yes).toList()
        }
    }

    /**
     * Turns a picker position into the stored string. It is the inverse of `getPickerText`.
     */
    private fun getPickerValue(key: String, position: Int): String {
        if (isPositionZero(key)) {
            return position.toString()
        }
        return (position + 1).toString()
    }

    /**
     * Turns a stored number string back into a label. For example, `dm_type` "2" gives entry 1,
     * and `fracture_history` "1" gives entry 1.
     */
    private fun getPickerText(key: String, value: String?): String {
        val data = getPickerData(key)
        try {
            if (value != null && value.length > 0) {
                val valueInt = value.toInt()
                if (isPositionZero(key)) {
                    return data[valueInt]
                }
                // On typed lists, "0" or a negative value has no label and falls through to "".
                // Null, empty, non-numeric or out-of-range values also end at "", the last two
                // through the swallowed exception.
                if (valueInt > 0) {
                    return data[valueInt - 1]
                }
            }
        } catch (e: Exception) {
        }
        return ""
    }

    // Yes/no keys store the picker index as is; the typed lists store index + 1.
    private fun isPositionZero(key: String): Boolean {
        when (key) {
            "td_type", "aid_type", "chronic_wound_status",
            "arrhythmia_type", "tumor_treatment_status",
            "stroke_sequelae", "mi_type", "chd_type",
            "dm_type", "stroke_type" -> {
                return false
            }
        }
        return true
    }
}
