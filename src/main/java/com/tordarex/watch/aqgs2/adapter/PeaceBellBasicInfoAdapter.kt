/*
 * Lists the fields of one PeaceBellBasicInfo, each row given as a single-entry Map whose key picks
 * the field and whose value is the row title, and lets the user edit them in place. Tapping a row
 * routes by key: address goes out to OnActionListener, the fixed-choice and numeric fields open a
 * DialogTextPicker fed by data(key), and the rest open a DialogInput. Either dialog hands its
 * result to updateData, which writes the field into basicInfo and calls notifyDataSetChanged so
 * fillData redraws every row from the changed object. basicInfo must be assigned before the first
 * bind.
 */
package com.tordarex.watch.aqgs2.adapter

import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper

import com.ralvidor.common.utils.EditTextManager
import com.ralvidor.common.utils.LogUtils
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.MyApplication
import com.tordarex.watch.aqgs2.entity2.PeaceBellBasicInfo
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker

/**
 * 平安钟基本信息Adapter
 *
 */
class PeaceBellBasicInfoAdapter(recyclerView: RecyclerView?) :
    BGARecyclerViewAdapter<Any>(
        recyclerView,
        R.layout.peace_bell_detail_item
    ) {

    // 输入弹窗
    private var mInputDialog: DialogInput? = null

    // 文本选择弹窗
    private var mDialogTextPicker: DialogTextPicker? = null

    /**
     * Shared edit target: fillData reads from it and updateData writes to it, so the caller sees
     * the user's changes on this same object.
     */
    lateinit var basicInfo: PeaceBellBasicInfo

    interface OnActionListener {
        fun onDidSelectAddressItem()
    }

    /**
     * Must be set before the address row (key 5) is tapped, since onClickItem dereferences it with
     * !!.
     */
    private var onActionListener: OnActionListener? = null

    fun setOnActionListener(onActionListener: OnActionListener) {
        this.onActionListener = onActionListener
    }

    /**
     * Only the map's first key and value are read; a key outside the handled set shows an empty
     * detail.
     */
    override fun fillData(helper: BGAViewHolderHelper?, position: Int, model: Any?) {
        // A wrong model type or an unset lateinit basicInfo throws here and is silently swallowed,
        // leaving the row's views with whatever they held before.
        try {
            val item = model as Map<Int, String>
            val title = item.values.first()
            val key = item.keys.first()
            val content = when (key) {
                0 -> {
                    // 姓名
                    basicInfo.name
                }
                2 -> {
                    // 绑定电话
                    basicInfo.phone
                }
                3 -> {
                    // 身份证号
                    basicInfo.card_no
                }
                4 -> {
                    // 性别
                    basicInfo.genderText()
                }
                5 -> {
                    // 详细地址
                    basicInfo.fullAddress()
                }
                6 -> {
                    // 血型
                    basicInfo.bloodTypeText()
                }
                7 -> {
                    // 户籍地
                    basicInfo.household_register
                }
                8 -> {
                    // 身高
                    basicInfo.heightText()
                }
                9 -> {
                    // 体重
                    basicInfo.weightText()
                }
                10 -> {
                    // 语言类型
                    basicInfo.dialect
                }
                11 -> {
                    // 医疗保险
                    basicInfo.healthCareText()
                }
                12 -> {
                    // 担保医院
                    basicInfo.medical_hospital_name
                }
                13 -> {
                    // 担保医院联系方式
                    basicInfo.medical_hospital_phone
                }
                else -> {
                    ""
                }
            }
            // The selection indicator is hidden on every row.
            helper!!.getImageView(R.id.peace_bell_detail_select_item).visibility = View.GONE
            helper.getTextView(R.id.peace_bell_detail_item_title_text_view).text = title
            helper.getTextView(R.id.peace_bell_detail_item_detail_text_view).text = content

            val layout: LinearLayout = helper.getView(R.id.peace_bell_detail_item_layout)
            layout.setOnClickListener {
                // content can be null from the basicInfo fields, so it is passed as an empty
                // string, which the dialogs treat as no current value.
                onClickItem(title, content ?: "", key)
            }
        } catch (_: java.lang.Exception) {
        }
    }

    /**
     * 点击事件
     * @param content 内容
     * @param title 标题
     * @param key 键值
     */
    private fun onClickItem(title: String, content: String, key: Int) {
        // Computed for every key, but only the picker branch uses it; other keys get an empty
        // list.
        val data = data(key)
        LogUtils.d("onClickItem", "data " + data)
        when (key) {
            // 地址
            5 -> {
                onActionListener!!.onDidSelectAddressItem()
            }
            // 性别、血型、医疗保险、身高、体重
            4, 6, 11, 8, 9 -> {
                showTextPickerDialog(title, content, key, data)
            }
            else -> {
                // Asterisks are stripped from the title before it becomes the dialog title and the
                // empty-input toast text.
                showInputDialog(title.replace("*", ""), content, key)
            }
        }
    }

    /**
     * 显示输入弹窗
     * @param title 标题
     * @param content 输入内容
     * @param key 键值
     */
    private fun showInputDialog(title: String, content: String, key: Int) {
        // Only one input dialog is kept: a visible earlier one is dismissed before the field is
        // replaced with a new dialog.
        if (mInputDialog != null && mInputDialog!!.isShowing) {
            mInputDialog!!.dismiss()
        }

        mInputDialog = DialogUtil.buildInputDialog(mContext, title, content)
        mInputDialog!!.setCanceledOnTouchOutside(false)
        val inputType = inputType(key)
        mInputDialog!!.editText.inputType = inputType
        EditTextManager.setInputRule(mInputDialog!!.editText, 18)
        mInputDialog!!.setSureListener {
            var text = mInputDialog!!.content

            // 这里先把text字符串前后的空格去掉
            var st = 0
            // Trims characters up to and including the space from both ends: st moves right to the
            // first visible character, then chEmpty switches the scan to move et left. For "  ab "
            // st stops at 2 and et at 3, giving "ab".
            var et: Int = text.length - 1
            var chEmpty = false
            while (st <= et) {
                val start = if (chEmpty) et else st
                if (text[start] > ' ') {
                    if (!chEmpty) {
                        chEmpty = true
                    } else {
                        break
                    }
                } else {
                    if (!chEmpty) {
                        st++
                    } else {
                        et--
                    }
                }
            }

            // For an all-blank input st passes et and the subsequence is empty; an empty input
            // never enters the loop and also yields "".
            text = text.subSequence(st, et + 1).toString()
            // Blank input keeps the dialog open and shows a toast instead of saving.
            if (!TextUtils.isEmpty(text)) {
                updateData(text,key)
                mInputDialog!!.dismiss()
            } else {
                ToastUtils.show("请输入$title")
            }
        }
        mInputDialog!!.show()
    }

    /**
     * 显示文字选择弹窗
     * @param title 标题
     * @param content 选择的内容
     * @param key 对应key
     * @param data 数据源
     */
    private fun showTextPickerDialog(title: String, content: String, key: Int, data: List<String>) {
        // 先判断文字选择弹窗是否已存在
        if (mDialogTextPicker != null && mDialogTextPicker!!.isShowing) {
            mDialogTextPicker!!.dismiss()
        }

        // With no current value the first entry is preselected; otherwise the index of the
        // displayed text is used, which is -1 when that text is not in the list.
        val selected: Int = if (content.isNotEmpty()) {
            data.indexOf(content)
        } else {
            0
        }

        // As with the input dialog, a visible earlier picker is dismissed and a fresh one is built
        // for every tap.
        mDialogTextPicker = DialogTextPicker(mContext)
        mDialogTextPicker!!.setTitle(title)
        mDialogTextPicker!!.setCanceledOnTouchOutside(false)
        mDialogTextPicker!!.setDataList(data)
        mDialogTextPicker!!.setSelected(selected)
        mDialogTextPicker!!.setOnChooseListener { position ->
            var text: String = data[position]
            LogUtils.d(
                "onClickItem a",
                "content " + text + ", position" + position
            )
            // Gender, blood type and health care are stored as the one-based position, not the
            // label, so choosing the second entry stores "2"; height and weight keep the list text
            // itself.
            if (key == 4 || key == 6 || key == 11) {
                text = (position + 1).toString()
            }
            LogUtils.d("onClickItem b", "content " + text + ", position" + position)
            updateData(text, key)
            mDialogTextPicker!!.dismiss()
        }
        mDialogTextPicker!!.show()
    }

    /**
     * 获取数据源
     * @param key
     */
    private fun data(key: Int): List<String> {
        // Keys 4, 6 and 11 read string arrays from resources; keys 8 and 9 build numeric lists.
        when (key) {
            4 -> {
                // 性别
                return MyApplication.getInstance().applicationContext.resources.getStringArray(
                    R.array.gender
                ).toList()
            }
            6 -> {
                // 血型
                return MyApplication.getInstance().applicationContext.resources.getStringArray(
                    R.array.blood_type
                ).toList()
            }
            11 -> {
                // 医疗保险
                return MyApplication.getInstance().applicationContext.resources.getStringArray(
                    R.array.health_care
                ).toList()
            }
            8 -> {
                // 身高
                val data: MutableList<String> = ArrayList()
                // 221 entries from 0 to 220, so each entry's index equals its value and picking
                // position 170 yields "170".
                for (i in 0..220) {
                    data.add(i.toString())
                }
                return data
            }
            9 -> {
                // 体重
                val data: MutableList<String> = ArrayList()
                // 151 entries from 0 to 150, with index again equal to value.
                for (i in 0..150) {
                    data.add(i.toString())
                }
                return data
            }
            else -> {
                return emptyList()
            }
        }
    }

    /**
     * 更新数据
     */
    private fun updateData(content: String, key: Int) {
        LogUtils.d(
            "basicInfo a",
            "basicInfo.blood_type " + basicInfo.blood_type + ", basicInfo.medical_pay" + basicInfo.medical_pay
        )
        // Keys 4, 8 and 9 parse content as Int; those values only arrive from the picker, which
        // supplies digit strings.
        when (key) {
            0 -> {
                // 姓名
                basicInfo.name = content
            }
            2 -> {
                // 绑定电话
                basicInfo.phone = content
            }
            3 -> {
                // 身份证号
                basicInfo.card_no = content
            }
            4 -> {
                // 性别
                basicInfo.gender = content.toInt()
            }
            5 -> {
                // 详细地址
                basicInfo.address = content
            }
            6 -> {
                // 血型
                basicInfo.blood_type = content
            }
            7 -> {
                // 户籍地
                basicInfo.household_register = content
            }
            8 -> {
                // 身高
                basicInfo.height = content.toInt()
            }
            9 -> {
                // 体重
                basicInfo.weight = content.toInt()
            }
            10 -> {
                // 语言类型
                basicInfo.dialect = content
            }
            11 -> {
                // 医疗保险
                basicInfo.medical_pay = content
            }
            12 -> {
                // 担保医院
                basicInfo.medical_hospital_name = content
            }
            13 -> {
                // 担保医院联系方式
                basicInfo.medical_hospital_phone = content
            }
        }
        LogUtils.d(
            "basicInfo b",
            "basicInfo.blood_type " + basicInfo.blood_type + ", basicInfo.medical_pay" + basicInfo.medical_pay
        )
        // Rebinds every row so the edited value appears, since fillData reads straight from
        // basicInfo.
        notifyDataSetChanged()
    }

    /**
     * 输入类型
     * @param key
     */
    private fun inputType(key: Int): Int {
        // Chooses the input dialog's keyboard: a phone pad for key 2, the combined flags for key
        // 3, and plain text for every other key.
        return when (key) {
            2 -> {
                InputType.TYPE_CLASS_PHONE
            }
            3 -> {
                InputType.TYPE_TEXT_VARIATION_PASSWORD or 17
            }
            else -> {
                InputType.TYPE_CLASS_TEXT
            }
        }
    }
}
