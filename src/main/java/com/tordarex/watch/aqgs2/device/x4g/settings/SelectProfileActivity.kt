/*
 * Lets the user pick a scene mode numbered 1 to 4 and returns it to the caller as an activity
 * result under the "profile" extra. The caller also passes a "type" string, and for "2G" the first
 * and fourth rows are hidden, which leaves modes 2 and 3 to tap. Tapping a row updates mValue and
 * lights only that row's indicator. The confirm row sends mValue back with RESULT_OK.
 */
package com.tordarex.watch.aqgs2.device.x4g.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.databinding.DialogProfileBinding

class SelectProfileActivity : BaseViewBindActivity<DialogProfileBinding>(), View.OnClickListener {
    private var mValue = 1
    /**
     * Replaced in initData by the required "type" extra; only the value "2G" changes the layout.
     */
    private var mType = "4G"//4G

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun initView2() {
        mBinding!!.titleTv.text = getString(R.string.scene_mode)
        // The order matters: initData reads the extras before setListener highlights the row for
        // mValue.
        initData()
        setListener()
    }

    private fun initData() {
        mValue = intent.getIntExtra("profile", 1)
        // The !! throws if the caller started this screen without a "type" extra.
        mType = intent.getStringExtra("type")!!
        if (mType == "2G") {
            mBinding!!.layout1.visibility = View.GONE
            mBinding!!.layout4.visibility = View.GONE
        }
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
     * Modes here start at 1, unlike the call mode screen: row 1 stores 1 and row 4 stores 4.
     */
    private fun setValue1() {
        mValue = 1
        mBinding!!.imv1.setImageLevel(1)
        mBinding!!.imv2.setImageLevel(0)
        mBinding!!.imv3.setImageLevel(0)
        mBinding!!.imv4.setImageLevel(0)
    }

    private fun setValue2() {
        mValue = 2
        mBinding!!.imv1.setImageLevel(0)
        mBinding!!.imv2.setImageLevel(1)
        mBinding!!.imv3.setImageLevel(0)
        mBinding!!.imv4.setImageLevel(0)
    }

    private fun setValue3() {
        mValue = 3
        mBinding!!.imv1.setImageLevel(0)
        mBinding!!.imv2.setImageLevel(0)
        mBinding!!.imv3.setImageLevel(1)
        mBinding!!.imv4.setImageLevel(0)
    }


    private fun setValue4() {
        mValue = 4
        mBinding!!.imv1.setImageLevel(0)
        mBinding!!.imv2.setImageLevel(0)
        mBinding!!.imv3.setImageLevel(0)
        mBinding!!.imv4.setImageLevel(1)
    }

    /**
     * An incoming "profile" of 3 calls setValue3 and lights imv3. Values outside 1 to 4 light
     * nothing and are returned as given.
     */
    fun setValue(value: Int) {
        mValue = value
        when (value) {
            1 -> {
                setValue1()
            }
            2 -> {
                setValue2()
            }
            3 -> {
                setValue3()
            }
            4 -> {
                setValue4()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Backs out without setting a result, so no "profile" extra reaches the caller.
            R.id.back_btn -> {
                onBackPressed()
            }
            R.id.sure_layout -> {
                val intent = Intent()
                intent.putExtra("profile", mValue)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }


}
