/*
 * Lets the user set a systolic and a diastolic blood pressure value and returns both to the
 * calling screen. initData splits the device's stored "sys|dia" string into two string fields and
 * shows them as labels. Tapping a row opens a number picker, whose callback writes the chosen
 * number back into the matching field and label. The next button reads those same fields and
 * returns them as the "sys" and "dia" extras only when neither is "0".
 */
package com.tordarex.watch.aqgs2.device.x4g.data

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.databinding.ActivityBloodPressureValue4gBinding
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.widget.dialog.DialogNumberPicker
import com.blankj.utilcode.util.ToastUtils

class SelectBloodPressureValueActivity : BaseViewBindActivity<ActivityBloodPressureValue4gBinding>() , View.OnClickListener  {
    /**
     * Set in initData from the "config" extra; it is read only there, to seed the two pressure
     * fields.
     */
    private lateinit var mDevice: Device
    private var mSystolicPressure: String? = null //收缩压
    private var mDiastolicPressure: String? = null // 舒张压
    /**
     * Kept so that any picker still open is dismissed before a new one is built.
     */
    private var mNumberPickerDialog: DialogNumberPicker? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        //设置状态栏字体为黑色
        StatusBarUtil.setLightMode(this)
    }

    override fun initView2() {
        mBinding?.headerBar?.topTitleTv?.text = getString(R.string.input_blood_pressure_data)
        initData()
        setListener()
    }

    private fun initData() {
        // Requires a Device serialized under "config"; the cast throws if the extra is missing.
        mDevice = intent.getSerializableExtra("config") as Device
        val bloodPressureValues: String = mDevice.getBlood_pressure_values()
        // Part 0 is systolic and part 1 diastolic, so "120|80" gives "120" and "80"; the string
        // needs at least two parts or list[1] throws.
        val list = bloodPressureValues.split("|")
        mSystolicPressure = list[0]
        mDiastolicPressure = list[1]
        mBinding.systolicBloodPressureTv.text = "$mSystolicPressure mmHg"
        mBinding.diastolicBloodPressureTv.text = "$mDiastolicPressure mmHg"
    }

    private fun setListener() {
        mBinding.headerBar.topBackBtn.setOnClickListener(this)
        mBinding.systolicBloodPressureLayout.setOnClickListener(this)
        mBinding.diastolicBloodPressureLayout.setOnClickListener(this)
        mBinding.nextLayout.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.header_bar,R.id.top_back_btn -> {
                onBackPressed()
            }
            R.id.next_layout -> {
                // "0" counts as not yet chosen, so the screen stays open with a prompt instead of
                // returning a result.
                if (mSystolicPressure == "0" || mDiastolicPressure == "0") {
                    ToastUtils.showLong(R.string.select_blood_pressure_value)
                }else{
                    val intent = Intent()
                    // Both values go back as strings, exactly as held in the fields.
                    intent.putExtra("sys", mSystolicPressure)
                    intent.putExtra("dia", mDiastolicPressure)
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                }
            }
            R.id.systolic_blood_pressure_layout -> {
                // Type 2 means systolic and type 1 diastolic, matching the branches in
                // showNumberPickerDialog and its callback.
                showNumberPickerDialog(2)
            }
            R.id.diastolic_blood_pressure_layout -> {
                showNumberPickerDialog(1)
            }
        }
    }

    fun showNumberPickerDialog(type: Int) {
        if (isFinishing) {
            return
        }
        if (mNumberPickerDialog != null) {
            mNumberPickerDialog!!.dismiss()
        }
        mNumberPickerDialog = DialogNumberPicker(mContext)
        var title = ""
        var value = 0
        var minValue = 0
        var maxValue = 0
        var indicatorText = ""
        when (type) {
            1 -> {
                title = getString(R.string.diastolic_blood_pressure)
                // A stored 0 opens the picker at 60; toInt throws if the field is not numeric.
                value = if (mDiastolicPressure!!.toInt() == 0) 60 else mDiastolicPressure!!.toInt()
                indicatorText = getString(R.string.unit_blood_pressure)
                minValue = 20
                maxValue = 140
            }
            2 -> {
                title = getString(R.string.systolic_blood_pressure)
                // Systolic opens at 120 when unset and is limited to 40–200, while diastolic uses
                // 20–140.
                value = if (mSystolicPressure!!.toInt() == 0) 120 else mSystolicPressure!!.toInt()
                indicatorText = getString(R.string.unit_blood_pressure)
                minValue = 40
                maxValue = 200
            }
        }
        mNumberPickerDialog!!.setTitle(title)
        mNumberPickerDialog!!.setCanceledOnTouchOutside(false)
        mNumberPickerDialog!!.setNumber(minValue, maxValue)
        mNumberPickerDialog!!.setIndicatorTextSize(resources.getDimensionPixelSize(R.dimen.text_size_small))
        mNumberPickerDialog!!.setIndicatorTextColor(resources.getColor(R.color.default_text_night))
        mNumberPickerDialog!!.setIndicatorText(indicatorText)
        // Clamps the start value into range: a stored systolic of 250 gives min(max(250, 40), 200)
        // = 200, and 10 gives 40.
        mNumberPickerDialog!!.setSelected(Math.min(Math.max(value, minValue), maxValue))
        // Closes the dialog and stores the chosen number in the same field the next button later
        // returns.
        mNumberPickerDialog!!.setOnChooseListener { what -> mNumberPickerDialog?.dismiss()
            when (type) {
                1 -> {
                    mDiastolicPressure = what.toString()
                    mBinding.diastolicBloodPressureTv.text = "$mDiastolicPressure mmHg"
                }
                2 -> {
                    mSystolicPressure = what.toString()
                    mBinding.systolicBloodPressureTv.text = "$mSystolicPressure mmHg"
                }
            }
        }
        mNumberPickerDialog!!.show()

    }
}
