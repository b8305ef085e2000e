/*
 * Lets the user choose the SOS dial cycle setting and returns it to the caller under the
 * "sos_dial_cycle_times" extra. Only two rows exist: the first stores 1 and the second stores 9.
 * The incoming value is highlighted through setValue, and the confirm row sends the current mValue
 * back with RESULT_OK.
 */
package com.tordarex.watch.aqgs2.device.x4g.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.databinding.DialogSosDialCycleModeBinding

class SelectSOSDialActivity : BaseViewBindActivity<DialogSosDialCycleModeBinding>(),
    View.OnClickListener {
    private var mValue = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun initView2() {
        mBinding!!.titleTv.text = getString(R.string.device_sos_dial_cycle_mode)
        initData()
        setListener()
    }

    private fun initData() {
        // Defaults to 1, the first row, when the caller passes no value.
        mValue = intent.getIntExtra("sos_dial_cycle_times", 1)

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
        setValue(mValue)
    }

    private fun setValue1() {
        mValue = 1
        mBinding!!.imv1.setImageLevel(1)
        mBinding!!.imv2.setImageLevel(0)
    }

    /**
     * The second row stands for the value 9, so mValue jumps from 1 to 9 rather than to 2.
     */
    private fun setValue2() {
        mValue = 9
        mBinding!!.imv1.setImageLevel(0)
        mBinding!!.imv2.setImageLevel(1)
    }

    /**
     * Only setValue reaches this, with 2. It keeps 2 but clears both indicators because the layout
     * has no row for it. setValue4 does the same for 3.
     */
    private fun setValue3() {
        mValue = 2
        mBinding!!.imv1.setImageLevel(0)
        mBinding!!.imv2.setImageLevel(0)
    }


    private fun setValue4() {
        mValue = 3
        mBinding!!.imv1.setImageLevel(0)
        mBinding!!.imv2.setImageLevel(0)
    }

    /**
     * Tracing an incoming 2: mValue becomes 2, setValue3 clears both rows, and 2 is returned on
     * confirm unless the user taps a row first.
     */
    fun setValue(value: Int) {
        mValue = value
        when (value) {
            1 -> {
                setValue1()
            }
            9 -> {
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
            R.id.back_btn -> {
                onBackPressed()
            }
            R.id.sure_layout -> {
                val intent = Intent()
                intent.putExtra("sos_dial_cycle_times", mValue)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }


}
