/*
 * Lets the user enter three blood glucose readings and mark one of three measurement slots as
 * active, then returns the readings to the caller. initView2 reads a Device from the "config"
 * extra. showData splits its blood_sugar_values into mValue8, mValue28 and mValue2, and restores
 * the saved slot from Preferences. Tapping a value row opens a DialogTextPicker filled with
 * generated one-decimal strings; the pick is written back to the matching field and label. The
 * next button saves mMeasureTime and finishes with RESULT_OK, carrying the three strings as
 * "value8", "value28" and "value2".
 */
package com.tordarex.watch.aqgs2.device.x4g.data

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.ralvidor.common.utils.Preferences
import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.databinding.ActivityBloodGlucoseAfterDinnerState4gBinding
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker
import com.blankj.utilcode.util.ToastUtils

class SelectBloodGlucoseValueActivity : BaseViewBindActivity<ActivityBloodGlucoseAfterDinnerState4gBinding>(), View.OnClickListener {

    /**
     * Assigned in initData before showData reads it, so showData must not run before initData.
     */
    private lateinit var mDevice: Device

    /**
     * Each reading holds a bare number string such as "5.2", without the unit. An empty string
     * means no reading yet.
     */
    private var mValue8: String? = null
    private var mValue28: String? = null
    private var mValue2: String? = null
    /**
     * Slot index 0, 1 or 2, matching setValue0, setValue1 and setValue2. It is written to
     * Preferences only when the next button is pressed.
     */
    private var mMeasureTime = 0
    /**
     * Only one picker is kept; showBloodGlucoseValueDialog dismisses the previous one before
     * creating a new one.
     */
    private var mBloodGlucosValueDialog: DialogTextPicker? = null

    private var mBloodGlucoseValueArray: ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun initView2() {
        mBinding.headerBar.topTitleTv.text = getString(R.string.input_blood_glucose_data)
        initData()
        setListener()
    }

    private fun initData() {
        // The caller must put a Device under "config". This cast runs outside showData's try
        // block.
        mDevice = intent.getSerializableExtra("config") as Device
        showData()
    }

    private fun setListener() {
        mBinding.headerBar.topBackBtn.setOnClickListener(this)
        mBinding.nextLayout.setOnClickListener(this)
        mBinding.valueLayout8.setOnClickListener(this)
        mBinding.valueLayout28.setOnClickListener(this)
        mBinding.valueLayout2.setOnClickListener(this)

        mBinding.stateLayout2.setOnClickListener(this)
        mBinding.stateImv2.setOnClickListener(this)
        mBinding.stateLayout28.setOnClickListener(this)
        mBinding.stateImv28.setOnClickListener(this)
        mBinding.stateLayout8.setOnClickListener(this)
        mBinding.stateImv8.setOnClickListener(this)
    }

     fun showData() {
        try {
            val bloodSugarValues = mDevice.blood_sugar_values
            // A null or empty string leaves all three fields "" and shows the uncalibrated text on
            // every row.
            if (TextUtils.isEmpty(mDevice.blood_sugar_values)) {
                mValue8 = ""
                mValue28 = ""
                mValue2  = ""
                mBinding.valueOver8Tv.text = getString(R.string.uncalibrated)
                mBinding.value28Tv.text = getString(R.string.uncalibrated)
                mBinding.value2Tv.text = getString(R.string.uncalibrated)
            } else {
                // Expects "a|b|c"; for example, "6.1|7.4|8.0" gives mValue8 "6.1", mValue28 "7.4"
                // and mValue2 "8.0". With fewer than three parts, indexing throws and the catch
                // below swallows it. The slot indicators are then not restored.
                val split = bloodSugarValues.split("|")
                mValue8 = split[0]
                mValue28 = split[1]
                mValue2 = split[2]
                mBinding.valueOver8Tv.text = "$mValue8 mmol/L"
                mBinding.value28Tv.text = "$mValue28 mmol/L"
                mBinding.value2Tv.text = "$mValue2 mmol/L"
            }
            // A stored value outside 0..2 clears every indicator but leaves mMeasureTime
            // unchanged.
            when (Preferences.getBloodglucoseMeasureTime()) {
                0 -> setValue0()
                1 -> setValue1()
                2 -> setValue2()
                else -> {
                    defaultValue()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setValue0() {
        mMeasureTime = 0
        // Image level 1 draws the selected state and 0 the unselected one. Each setValueN lights
        // exactly one of the three icons.
        mBinding.stateImv8.setImageLevel(1)
        mBinding.stateImv28.setImageLevel(0)
        mBinding.stateImv2.setImageLevel(0)
    }

    private fun setValue1() {
        mMeasureTime = 1
        mBinding.stateImv8.setImageLevel(0)
        mBinding.stateImv28.setImageLevel(1)
        mBinding.stateImv2.setImageLevel(0)
    }

    private fun setValue2() {
        mMeasureTime = 2
        mBinding.stateImv8.setImageLevel(0)
        mBinding.stateImv28.setImageLevel(0)
        mBinding.stateImv2.setImageLevel(1)
    }

    private fun defaultValue(){
        mBinding.stateImv8.setImageLevel(0)
        mBinding.stateImv28.setImageLevel(0)
        mBinding.stateImv2.setImageLevel(0)
    }

    /**
     * Only 0, 1 or 2 redraw the indicators. Any other value is stored in mMeasureTime without
     * changing the icons.
     */
    fun setValue(value:Int){
        mMeasureTime = value
        when (mMeasureTime) {
            0 -> setValue0()
            1 -> setValue1()
            2 -> setValue2()
        }
    }

    override fun onClick(v: View?) {
        // The picker code for the 28 row is 4, not 28. The state rows map 2 to setValue2, 28 to
        // setValue1 and 8 to setValue0.
        when (v!!.id) {
            R.id.value_layout2 -> {
                showBloodGlucoseValueDialog(2)
            }
            R.id.value_layout28 -> {
                showBloodGlucoseValueDialog(4)
            }
            R.id.value_layout8 -> {
                showBloodGlucoseValueDialog(8)
            }
            R.id.state_layout2, R.id.state_imv2 -> {
                setValue2()
            }
            R.id.state_layout28, R.id.state_imv28 -> {
                setValue1()
            }
            R.id.state_layout8, R.id.state_imv8 -> {
                setValue0()
            }
            R.id.top_back_btn -> {
                onBackPressed()
            }
            R.id.next_layout -> {
                // Continues if at least one reading is set, so the result may carry empty strings
                // for the others.
                if (TextUtils.isEmpty(mValue8) && TextUtils.isEmpty(mValue28) && TextUtils.isEmpty(mValue2)) {
                    ToastUtils.showLong(R.string.select_blood_sugar_value)
                    return
                }
                // The slot choice is persisted only here, so leaving through the back button
                // discards it.
                Preferences.saveBloodglucoseMeasureTime(mMeasureTime)
                val intent = Intent()
                intent.putExtra("value8", mValue8)
                intent.putExtra("value28", mValue28)
                intent.putExtra("value2", mValue2)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
    /**
     * 初始化血糖值数据
     */
    fun initBloodGlucsePickerData8() : ArrayList<String> {
        // Starts at 3.0 and adds 0.1 seventy times, giving 71 labels from "3.0" to "10.0". "%.1f"
        // rounds away the floating-point drift, and it formats with the default locale.
        val list = ArrayList<String>()
        var bloodGlucose = 3.0
        list.add(String.format("%.1f", 3.0))
        for (i in 0 until 70) {
            bloodGlucose += 0.1
            val valueStr = String.format("%.1f", bloodGlucose)
            list.add(valueStr)
        }
        return list
    }
    /**
     * 初始化血糖值数据
     */
    fun initBloodGlucsePickerData28() : ArrayList<String> {
        // Same scheme with 130 steps, giving 131 labels from "3.0" to "16.0".
        val list = ArrayList<String>()
        var bloodGlucose = 3.0
        list.add(String.format("%.1f", 3.0))
        for (i in 0 until 130) {
            bloodGlucose += 0.1
            val valueStr = String.format("%.1f", bloodGlucose)
            list.add(valueStr)
        }
        return list
    }

    /**
     * 初始化血糖值数据
     */
    fun initBloodGlucsePickerData2() : ArrayList<String> {
        // Same scheme with 140 steps, giving 141 labels from "3.0" to "17.0".
        val list = ArrayList<String>()
        var bloodGlucose = 3.0
        list.add(String.format("%.1f", 3.0))
        for (i in 0 until 140) {
            bloodGlucose += 0.1
            val valueStr = String.format("%.1f", bloodGlucose)
            list.add(valueStr)
        }
        return list
    }

    /**
     * time picks the field: 8 for mValue8, 4 for mValue28 and 2 for mValue2. Any other code gives
     * the dialog no data list.
     */
    fun showBloodGlucoseValueDialog(time: Int) {
        if (isFinishing) {
            return
        }
        mBloodGlucosValueDialog?.dismiss()
        mBloodGlucosValueDialog = DialogTextPicker(mContext)
        mBloodGlucosValueDialog?.setTitle(getString(R.string.select_blood_sugar_value))
        mBloodGlucosValueDialog?.setCanceledOnTouchOutside(false)

        when (time) {
            8 -> {
                mBloodGlucosValueDialog?.setDataList(initBloodGlucsePickerData8())
            }
            4 -> {
                mBloodGlucosValueDialog?.setDataList(initBloodGlucsePickerData28())
            }
            2 -> {
                mBloodGlucosValueDialog?.setDataList(initBloodGlucsePickerData2())
            }
        }
        mBloodGlucosValueDialog?.setIndicatorTextSize(resources.getDimensionPixelSize(R.dimen.text_size_small))
        mBloodGlucosValueDialog?.setIndicatorTextColor(resources.getColor(R.color.default_text_night))
        // Index into the generated list, advanced in step with the scan below.
        var i=0
        // Empty fields preselect 4.4, 5.0 or 7.0. For any other code the value is the Int 0, which
        // never equals a label string, so nothing is preselected.
        val value = when (time) {
            8 -> {
                if (TextUtils.isEmpty(mValue8)) {
                    "4.4"
                } else {
                    mValue8
                }
            }
            4 -> {
                if (TextUtils.isEmpty(mValue28)) {
                    "5.0"
                } else {
                    mValue28
                }
            }
            2 -> {
                if (TextUtils.isEmpty(mValue2)) {
                    "7.0"
                } else {
                    mValue2
                }
            }
            else -> {
                0
            }
        }
        // Scans the list, comparing each label to value by exact string equality. A stored reading
        // that is not in the list, such as "2.5" or a number written with another decimal
        // separator, leaves the picker's default selection. The list is regenerated on every
        // iteration.
        when (time) {
            8 -> {
              try{
                  for(tt in initBloodGlucsePickerData8()){
                      if(initBloodGlucsePickerData8()[i]==value){
                         mBloodGlucosValueDialog?.setSelected(i)
                      }
                      i++;
                  }
              }catch (e:Exception){
                  e.printStackTrace()
              }
            }
            4->{
                try{
                    for(tt in initBloodGlucsePickerData28()){
                        if(initBloodGlucsePickerData28()[i]==value){
                            mBloodGlucosValueDialog?.setSelected(i)
                        }
                        i++;
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
            2->{
                try{
                    for(tt in initBloodGlucsePickerData2()){
                        if(initBloodGlucsePickerData2()[i]==value){
                            mBloodGlucosValueDialog?.setSelected(i)
                        }
                        i++;
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }

        // which indexes the same generated list, so regenerating it maps the index back to the
        // label that was shown. Only the chosen reading and its row text change; mMeasureTime is
        // untouched.
        mBloodGlucosValueDialog?.setOnChooseListener { which ->
            mBloodGlucosValueDialog?.dismiss()
            when (time) {
                8 -> mValue8 = initBloodGlucsePickerData8()[which]
                4 -> mValue28 = initBloodGlucsePickerData28()[which]
                2 -> mValue2 = initBloodGlucsePickerData2()[which]
            }
            when (time) {
                8 -> mBinding.valueOver8Tv.text = "$mValue8 mmol/L"
                4 -> mBinding.value28Tv.text = "$mValue28 mmol/L"
                2 -> mBinding.value2Tv.text = "$mValue2 mmol/L"
            }
        }
        mBloodGlucosValueDialog?.show()
    }
}
