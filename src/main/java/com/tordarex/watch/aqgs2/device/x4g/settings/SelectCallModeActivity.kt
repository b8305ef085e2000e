/*
 * Lets the user pick one of four call answering modes for the current device and hands the choice
 * back to the calling screen as an activity result. The starting mode arrives in the "call_mode"
 * extra and is stored in mValue, and the matching row's indicator is lit. Each row tap rewrites
 * mValue and the indicators, and the confirm row returns mValue under the same extra key. The
 * fourth row is shown only for devices that ShowUtils picks out by device type.
 */
package com.tordarex.watch.aqgs2.device.x4g.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.databinding.DialogCallModeBinding
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.ShowUtils

class SelectCallModeActivity : BaseViewBindActivity<DialogCallModeBinding>(), View.OnClickListener {
    /**
     * Set from DataUtils2 in initView2; only its device_type is read, null-safely, to decide
     * whether the fourth row is shown.
     */
    var mDevice: Device? = null

    /**
     * Holds the selected mode, 0 to 3 as written by setValue1 to setValue4; the initial 1 is
     * replaced by the intent extra in initData.
     */
    private var mValue = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }

    /**
     * initData must run before setListener, because setListener ends with setValue(mValue) to
     * light the row for the incoming mode.
     */
    override fun initView2() {
        mDevice = DataUtils2.getCurrentDevice()
        mBinding!!.titleTv.text = getString(R.string.call_answering_mode)
        initData()
        setListener()
        if (ShowUtils.is15SecondAutoRecieveDevice(mDevice?.device_type)) {
            mBinding!!.layout4.visibility = View.VISIBLE
        } else {
            mBinding!!.layout4.visibility = View.GONE
        }
    }

    private fun initData() {
        // A missing extra yields 0, which selects the first row.
        mValue = intent.getIntExtra("call_mode", 0)

    }


    private fun setListener() {
        mBinding!!.backBtn.setOnClickListener(this)
        mBinding!!.sureLayout.setOnClickListener(this)
        mBinding!!.layout1.setOnClickListener {
            setValue1()
        }
        mBinding!!.layout2.setOnClickListener {
            setValue2()
        }
        mBinding!!.layout3.setOnClickListener {
            setValue3()
        }
        mBinding!!.layout4.setOnClickListener {
            setValue4()
        }
        setValue(mValue)
    }

    /**
     * Image level 1 marks the chosen row and level 0 clears the others; setValue2 to setValue4
     * follow the same pattern for modes 1, 2 and 3.
     */
    private fun setValue1() {
        mValue = 0
        mBinding!!.imv1.setImageLevel(1)
        mBinding!!.imv2.setImageLevel(0)
        mBinding!!.imv3.setImageLevel(0)
        mBinding!!.imv4.setImageLevel(0)
    }

    private fun setValue2() {
        mValue = 1
        mBinding!!.imv1.setImageLevel(0)
        mBinding!!.imv2.setImageLevel(1)
        mBinding!!.imv3.setImageLevel(0)
        mBinding!!.imv4.setImageLevel(0)
    }

    private fun setValue3() {
        mValue = 2
        mBinding!!.imv1.setImageLevel(0)
        mBinding!!.imv2.setImageLevel(0)
        mBinding!!.imv3.setImageLevel(1)
        mBinding!!.imv4.setImageLevel(0)
    }


    private fun setValue4() {
        mValue = 3
        mBinding!!.imv1.setImageLevel(0)
        mBinding!!.imv2.setImageLevel(0)
        mBinding!!.imv3.setImageLevel(0)
        mBinding!!.imv4.setImageLevel(1)
    }

    /**
     * Maps a stored mode to its row, so 2 calls setValue3. A value outside 0 to 3 is kept in
     * mValue but no row is lit, and it is returned unchanged on confirm.
     */
    fun setValue(value: Int) {
        mValue = value
        when (value) {
            0 -> {
                setValue1()
            }
            1 -> {
                setValue2()
            }
            2 -> {
                setValue3()
            }
            3 -> {
                setValue4()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Leaves without calling setResult, so the caller receives no "call_mode" extra.
            R.id.back_btn -> {
                onBackPressed()
            }
            R.id.sure_layout -> {
                val intent = Intent()
                intent.putExtra("call_mode", mValue)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }


}
