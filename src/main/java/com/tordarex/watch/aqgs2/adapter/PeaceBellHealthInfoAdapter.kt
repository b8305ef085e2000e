/*
 * Shows a list of health-condition rows backed by a single PeaceBellHealthInfo and lets the user
 * edit that object in place. Each row model is a map whose first key selects the condition and
 * whose first value is the row title. fillData uses that key to decide whether the row shows a
 * radio-style check image and a disclosure arrow, and which healthInfo text fills its detail
 * column. Tapping the image flips a boolean flag. Tapping the row opens a picker, opens a text
 * input dialog, or hands off to OnActionListener, depending on the key. Every edit writes straight
 * into healthInfo and then calls notifyDataSetChanged, so all rows rebind from the changed object.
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
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker

/**
 * Every row uses the peace_bell_detail_item layout. The item type is Any because fillData casts
 * each model to Map<Int, String> itself.
 */
class PeaceBellHealthInfoAdapter(recyclerView: RecyclerView?) : BGARecyclerViewAdapter<Any>(recyclerView, R.layout.peace_bell_detail_item) {
    /**
     * Holds at most one picker at a time; showTextPickerDialog dismisses a showing one before
     * building its replacement.
     */
    private var mDialogTextPicker: DialogTextPicker? = null
    /**
     * Holds at most one input dialog at a time; showInputDialog dismisses a showing one before
     * building its replacement.
     */
    private var mInputDialog: DialogInput? = null
    /**
     * The shared record that every bind reads and every check or dialog edit writes. Its fields
     * are assigned directly, so the caller's object carries the edits. As a lateinit it must be
     * set before the list binds or is tapped.
     */
    lateinit var healthInfo: PeaceBellHealthInfo

    /**
     * Receives taps on rows that show a disclosure arrow but have no picker or input dialog in
     * onClickItem.
     */
    private var onActionListener: OnActionListener? = null
    lateinit var userId: String

    interface OnActionListener {
        /**
         * title is the row title from the model map and key is its integer key.
         */
        fun onItemClick(title: String, key: Int)

    }

    fun setOnActionListener(onActionListener: OnActionListener) {
        this.onActionListener = onActionListener
    }

    /**
     * Any exception in this body is caught and dropped. This covers a model that is not a map, an
     * empty map (first() throws), and healthInfo not yet assigned. In those cases the remaining
     * views keep whatever they held before.
     */
    override fun fillData(helper: BGAViewHolderHelper, position: Int, model: Any?) {
        try {
            val map = model as Map<Int, String>
            // Only the first map entry counts. For example, mapOf(2 to title) gives key 2, so the
            // row shows the has_heart_failure flag, the nyhaText detail and an arrow.
            val key = map.keys.first()
            val hasCheckBox = hasCheckBox(key)
            val checkBox = helper.getImageView(R.id.peace_bell_detail_select_item)
            checkBox.visibility = if (hasCheckBox) View.VISIBLE else View.GONE
            // The image is set even when hidden. Rows for keys 20 to 23 and 30 get the unchecked
            // image, because getCheckBoxState falls to false for them.
            if (getCheckBoxState(key)) {
                checkBox.setImageResource(R.drawable.ic_radio_checked)
            } else {
                checkBox.setImageResource(R.drawable.ic_radio_uncheck)
            }
            val title = map.values.first()
            val textViewTitle = helper.getTextView(R.id.peace_bell_detail_item_title_text_view)
            textViewTitle.text = title

            val detail = getDetail(key)
            val detailTextView =
                helper.getTextView(R.id.peace_bell_detail_item_detail_text_view)
            detailTextView.text = detail

            val hasDisclosureIndicator = hasDisclosureIndicator(key)
            val indicatorImageView =
                helper.getImageView(R.id.peace_bell_detail_item_disclosure_indicator)
            indicatorImageView.visibility = if (hasDisclosureIndicator) View.VISIBLE else View.GONE

            val itemLayout =
                helper.getView(R.id.peace_bell_detail_item_layout) as LinearLayout
            // Both listeners are reassigned on every bind, so a recycled view acts on its current
            // row's key. The detail captured here is the text shown at bind time, and a picker
            // uses it to find the preselected entry.
            itemLayout.setOnClickListener { onClickItem(title, detail, key) }
            checkBox.setOnClickListener { clickCheckBox(key) }
        } catch (e: Exception) {
        }
    }

    /**
     * Taps on rows without an arrow do nothing. Picker keys take their options from getPickerData,
     * and key 30 opens free-text input. Every other arrowed key, such as 0, 1, 22 or 23, goes to
     * onActionListener.
     */
    private fun onClickItem(title: String, content: String, key: Int) {
        if (!hasDisclosureIndicator(key)) {
            return
        }

        val list = getPickerData(key)
        // Most pickers get a fixed title here, while keys 28, 20 and 21 reuse the row title
        // instead.
        when (key) {
            2 -> {
                showTextPickerDialog("NYHA分级", content, key, list)
            }

            11 -> {
                showTextPickerDialog("Hoehn-Yahr分期", content, key, list)
            }

            14 -> {
                showTextPickerDialog("受累关节", content, key, list)
            }

            16 -> {
                showTextPickerDialog("分期（CKD）", content, key, list)
            }

            28 -> {
                showTextPickerDialog(title, content, key, list)
            }

            7 -> {
                showTextPickerDialog("肺功能分级（COPD）", content, key, list)
            }

            8 -> {
                showTextPickerDialog("控制情况", content, key, list)
            }

            20 -> {
                showTextPickerDialog(title, content, key, list)
            }

            21 -> {
                showTextPickerDialog(title, content, key, list)
            }

            30 -> {
                showInputDialog(title, content, key)
            }

            else -> {
                onActionListener!!.onItemClick(title, key)
            }
        }
    }

    /**
     * Stores a picker position string or a typed remark in the healthInfo field for the key. An
     * unlisted key writes nothing but still causes a full refresh.
     */
    private fun updateTextValue(key: Int, value: String) {
        when (key) {
            2 -> {
                healthInfo.nyha = value
            }

            11 -> {
                healthInfo.hoehn_yahr = value
            }

            14 -> {
                healthInfo.osteoarthritis_joints = value
            }

            16 -> {
                healthInfo.ckd_grf = value
            }

            28 -> {
                healthInfo.diabetic_foot_type = value
            }

            30 -> {
                healthInfo.remark = value
            }

            7 -> {
                healthInfo.copd_gold = value
            }

            8 -> {
                healthInfo.asthma_control_status = value
            }

            20 -> {
                healthInfo.symptom_frequency = value
            }

            21 -> {
                healthInfo.medication_adherence = value
            }

            else -> {

            }
        }

        notifyDataSetChanged()
    }

    /**
     * Keys with a stored value delegate to the Text helpers on healthInfo. Each explicit "" branch
     * gives the same result as the else branch. Branches that use return yield the same value as
     * the plain-expression branches.
     */
    private fun getDetail(key: Int): String {
        return when (key) {
            0 -> {
                ""
            }

            2 -> {
                healthInfo.nyhaText()
            }

            3 -> {
                ""
            }

            4 -> {
                ""
            }

            5 -> {
                ""
            }

            6 -> {
                ""
            }

            8 -> {
                return healthInfo.asthmaControlStatusText()
            }

            7 -> {
                return healthInfo.copdGoldText()
            }

            9 -> {
                ""
            }

            11 -> {
                healthInfo.hoehnYahrText()
            }

            12 -> {
                ""
            }

            13 -> {
                ""
            }

            14 -> {
                healthInfo.osteoarthritisJointsText()
            }

            15 -> {
                ""
            }

            16 -> {
                healthInfo.ckdGrfText()
            }

            17 -> {
                ""
            }

            18 -> {
                ""
            }

            19 -> {
                ""
            }

            20 -> {
                healthInfo.symptomFrequencyText()
            }

            21 -> {
                healthInfo.medicationAdherenceText()
            }

            28 -> {
                return healthInfo.diabeticFootTypeText()
            }

            29 -> {
                ""
            }

            30 -> {
                // A null remark shows as an empty detail. That empty string is also what prefills
                // the remark input dialog.
                if (healthInfo.remark == null) {
                    ""
                } else {
                    healthInfo.remark!!
                }
            }

            else -> {
                ""
            }
        }
    }

    /**
     * A null flag reads as unchecked. Keys 20 to 23, key 30 and any other unlisted key fall to
     * false.
     */
    private fun getCheckBoxState(key: Int): Boolean {
        return when (key) {
            0 -> {
                healthInfo.has_hypertension ?: false
            }

            1 -> {
                healthInfo.has_coronary_heart_disease ?: false
            }

            2 -> {
                healthInfo.has_heart_failure ?: false
            }

            3 -> {
                healthInfo.has_arrhythmia ?: false
            }

            4 -> {
                healthInfo.has_diabetes_mellitus ?: false
            }

            5 -> {
                healthInfo.has_hyperlipidemia ?: false
            }

            6 -> {
                healthInfo.has_hyperuricemia ?: false
            }

            7 -> {
                healthInfo.has_copd ?: false
            }

            8 -> {
                healthInfo.has_asthma ?: false
            }

            9 -> {
                healthInfo.has_pulmonary_fibrosis ?: false
            }

            10 -> {
                healthInfo.has_stroke ?: false
            }

            11 -> {
                healthInfo.has_parkinsonism ?: false
            }

            12 -> {
                healthInfo.has_alzheimer_disease ?: false
            }

            13 -> {
                healthInfo.has_osteoporosis ?: false
            }

            14 -> {
                healthInfo.has_osteoarthritis ?: false
            }

            15 -> {
                healthInfo.has_rheumatoid_arthritis ?: false
            }

            16 -> {
                healthInfo.has_chronic_kidney_disease ?: false
            }

            17 -> {
                healthInfo.has_thyroid_disease ?: false
            }

            18 -> {
                healthInfo.has_tumor ?: false
            }

            19 -> {
                healthInfo.has_mental_illness ?: false
            }

            24 -> {
                healthInfo.has_activity_limitations ?: false
            }

            25 -> {
                healthInfo.has_aid ?: false
            }

            26 -> {
                healthInfo.has_nighttime_symptoms ?: false
            }

            27 -> {
                healthInfo.has_retinopathy ?: false
            }

            28 -> {
                healthInfo.has_diabetic_foot ?: false
            }

            29 -> {
                healthInfo.has_chronic_wound ?: false
            }

            else -> {
                return false
            }
        }
    }

    /**
     * Keys 20, 21, 22, 23 and 30 show no check image. Every other key shows one, including keys
     * that getCheckBoxState and clickCheckBox do not handle.
     */
    private fun hasCheckBox(key: Int): Boolean {
        return when (key) {
            20, 21, 22, 23, 30 -> false
            else -> true
        }
    }

    /**
     * Keys 9, 15, 24, 26 and 27 show no arrow, so onClickItem ignores taps on their row. Their
     * check image still toggles through clickCheckBox.
     */
    private fun hasDisclosureIndicator(key: Int): Boolean {
        return when (key) {
            9, 15, 24, 26, 27 -> false
            else -> true
        }
    }

    /**
     * A null flag counts as unchecked, as in getCheckBoxState, so toggling it sets it to true.
     * This click handler runs outside the try in fillData.
     * Unlisted keys change nothing but still trigger a refresh.
     */
    private fun clickCheckBox(key: Int) {
        when (key) {
            0 -> {
                healthInfo.has_hypertension = healthInfo.has_hypertension != true
            }

            1 -> {
                healthInfo.has_coronary_heart_disease = healthInfo.has_coronary_heart_disease != true
            }

            2 -> {
                healthInfo.has_heart_failure = healthInfo.has_heart_failure != true
            }

            3 -> {
                healthInfo.has_arrhythmia = healthInfo.has_arrhythmia != true
            }

            4 -> {
                healthInfo.has_diabetes_mellitus = healthInfo.has_diabetes_mellitus != true
            }

            5 -> {
                healthInfo.has_hyperlipidemia = healthInfo.has_hyperlipidemia != true
            }

            6 -> {
                healthInfo.has_hyperuricemia = healthInfo.has_hyperuricemia != true
            }

            7 -> {
                healthInfo.has_copd = healthInfo.has_copd != true
            }

            8 -> {
                healthInfo.has_asthma = healthInfo.has_asthma != true
            }

            9 -> {
                healthInfo.has_pulmonary_fibrosis = healthInfo.has_pulmonary_fibrosis != true
            }

            10 -> {
                healthInfo.has_stroke = healthInfo.has_stroke != true
            }

            11 -> {
                healthInfo.has_parkinsonism = healthInfo.has_parkinsonism != true
            }

            12 -> {
                healthInfo.has_alzheimer_disease = healthInfo.has_alzheimer_disease != true
            }

            13 -> {
                healthInfo.has_osteoporosis = healthInfo.has_osteoporosis != true
            }

            14 -> {
                healthInfo.has_osteoarthritis = healthInfo.has_osteoarthritis != true
            }

            15 -> {
                healthInfo.has_rheumatoid_arthritis = healthInfo.has_rheumatoid_arthritis != true
            }

            16 -> {
                healthInfo.has_chronic_kidney_disease = healthInfo.has_chronic_kidney_disease != true
            }

            17 -> {
                healthInfo.has_thyroid_disease = healthInfo.has_thyroid_disease != true
            }

            18 -> {
                healthInfo.has_tumor = healthInfo.has_tumor != true
            }

            19 -> {
                healthInfo.has_mental_illness = healthInfo.has_mental_illness != true
            }

            24 -> {
                healthInfo.has_activity_limitations = healthInfo.has_activity_limitations != true
            }

            25 -> {
                healthInfo.has_aid = healthInfo.has_aid != true
            }

            26 -> {
                healthInfo.has_nighttime_symptoms = healthInfo.has_nighttime_symptoms != true
            }

            27 -> {
                healthInfo.has_retinopathy = healthInfo.has_retinopathy != true
            }

            28 -> {
                healthInfo.has_diabetic_foot = healthInfo.has_diabetic_foot != true
            }

            29 -> {
                healthInfo.has_chronic_wound = healthInfo.has_chronic_wound != true
            }

            else -> {

            }
        }
        // Rebinding every row re-reads the toggled flag through getCheckBoxState, which swaps the
        // radio image between checked and unchecked.
        notifyDataSetChanged()
    }

    /**
     * The dialog stays open until non-blank text is confirmed. Only then is the value written
     * through updateTextValue and the dialog dismissed.
     */
    private fun showInputDialog(title: String, content: String, key: Int) {
        if (mInputDialog != null) {
            if (mInputDialog!!.isShowing) {
                mInputDialog!!.dismiss()
            }
        }

        // content prefills the text field. For key 30 it is the current remark, or an empty string
        // when none is set.
        mInputDialog = DialogUtil.buildInputDialog(mContext, title, content)
        mInputDialog!!.setCanceledOnTouchOutside(false)
        EditTextManager.setInputRule(
            mInputDialog!!.editText, 18
        )

        mInputDialog!!.setSureListener {
            // Strip leading and trailing control characters and spaces
            val content = mInputDialog!!.content.trim { it <= ' ' }
            // Blank input keeps the dialog open and shows a toast naming the title. For example, "
            // " trims to empty and is rejected, while " note " is stored as "note".
            if (!TextUtils.isEmpty(content)) {
                updateTextValue(key, content)
                mInputDialog!!.dismiss()
            } else {
                ToastUtils.show("请输入$title")
            }
        }

        mInputDialog!!.show()
    }

    /**
     * Selecting an entry stores its position and then closes the dialog. Cancelling by touching
     * outside is turned off, so the dialog closes only through its own controls or when it is
     * replaced.
     */
    private fun showTextPickerDialog(
        title: String, detail: String, key: Int, dataList: List<String>
    ) {
        if (mDialogTextPicker != null) {
            if (mDialogTextPicker!!.isShowing) {
                mDialogTextPicker!!.dismiss()
            }
        }

        // An empty detail preselects the first entry. Otherwise the shown detail text is looked up
        // in dataList, and indexOf gives -1 when that exact text is not among the entries.
        val selectedIndex = if (detail.isNotEmpty()) {
            dataList.indexOf(detail)
        } else {
            0
        }

        mDialogTextPicker = DialogTextPicker(mContext)
        mDialogTextPicker!!.setTitle(title)
        mDialogTextPicker!!.setCanceledOnTouchOutside(false)
        mDialogTextPicker!!.setDataList(dataList)
        mDialogTextPicker!!.setSelected(selectedIndex)

        // Stored values are 1-based picker positions
        mDialogTextPicker!!.setOnChooseListener { index: Int ->
            updateTextValue(key, (index + 1).toString())
            // The dismiss comes after updateTextValue, whose notifyDataSetChanged has already
            // refreshed the row detail behind the dialog.
            mDialogTextPicker!!.dismiss()
        }

        mDialogTextPicker!!.show()
    }

    /**
     * Options are read from string-array resources through the application context on every call.
     * Keys without a picker get an empty list, which is never passed on, because onClickItem sends
     * those keys to the input dialog or the listener.
     */
    private fun getPickerData(key: Int): List<String> {
        return when (key) {
            8 -> {
                MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.asthma_control_status)
                    .toList()
            }

            7 -> {
                MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.copd_gold)
                    .toList()
            }

            14 -> {
                MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.osteoarthritis_joints)
                    .toList()
            }

            28 -> {
                MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.diabetic_foot_type)
                    .toList()
            }

            16 -> {
                MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.ckd_grf)
                    .toList()
            }

            20 -> {
                MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.symptom_frequency)
                    .toList()
            }

            21 -> {
                MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.medication_adherence)
                    .toList()
            }

            2 -> {
                MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.nyha)
                    .toList()
            }

            11 -> {
                MyApplication.getInstance().applicationContext.resources.getStringArray(R.array.hoehn_yahr)
                    .toList()
            }

            else -> {
                emptyList()
            }
        }
    }


}
