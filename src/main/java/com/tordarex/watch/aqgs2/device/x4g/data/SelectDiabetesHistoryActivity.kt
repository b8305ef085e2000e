/*
 * Asks whether there is a family history of diabetes and returns the answer inside the User
 * object. The User comes from the "user" extra, and its family_history_glu value preselects yes
 * (1) or no (0). Taps update mValue and the two check images. Next writes mValue back into the
 * User and returns it under "user".
 */
package com.tordarex.watch.aqgs2.device.x4g.data

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.databinding.ActivityBloodGlucoseFamilyDiabetes4gBinding
import com.tordarex.watch.aqgs2.entity2.User
import java.io.Serializable

class SelectDiabetesHistoryActivity : BaseViewBindActivity<ActivityBloodGlucoseFamilyDiabetes4gBinding>() , View.OnClickListener  {

    /**
     * Starts as null, but setListener calls setValue, so it already holds the stored value before
     * any tap.
     */
    private var mValue : Int? = null
    private lateinit var mUser : User

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        //设置状态栏字体为黑色
        StatusBarUtil.setLightMode(this)
    }

    override fun initView2() {
        mBinding?.headerBar?.topTitleTv?.text = getString(R.string.activity_blood_glucose_family_diabetes)
        initData()
        setListener()
    }

    private fun initData() {
        // Requires a User serialized under "user"; the cast throws otherwise.
        mUser = intent.getSerializableExtra("user") as User
    }

    private fun setListener() {
        mBinding.headerBar.topBackBtn.setOnClickListener(this)
        mBinding.nextLayout.setOnClickListener(this)
        mBinding.yesLayout.setOnClickListener(this)
        mBinding.yesImv.setOnClickListener(this)
        mBinding.noLayout.setOnClickListener(this)
        mBinding.noImv.setOnClickListener(this)

        // Runs after the click listeners are attached and shows the user's stored answer.
        setValue(mUser.family_history_glu)

    }
    private fun setValue1() {
        // Image level 1 draws the selected mark and level 0 the unselected one, so yes and no stay
        // mutually exclusive.
        mValue = 1
        mBinding.yesImv.setImageLevel(1)
        mBinding.noImv.setImageLevel(0)
    }
    private fun setValue2() {
        mValue = 0
        mBinding.yesImv.setImageLevel(0)
        mBinding.noImv.setImageLevel(1)
    }
    private fun defaultValue() {
        mBinding.yesImv.setImageLevel(0)
        mBinding.noImv.setImageLevel(0)
    }

    fun setValue(value : Int) {
        // A value other than 0 or 1 is kept in mVal as is with neither image marked, and next
        // returns it unchanged.
        mValue = value
        when (value) {
            0 -> setValue2()
            1 -> setValue1()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.header_bar,R.id.top_back_btn -> {
                onBackPressed()
            }
            R.id.next_layout -> {
                val intent = Intent()
                // Only this branch copies the selection into the User, so pressing back leaves the
                // User as it was received.
                mUser.setFamily_history_glu(mValue)
                intent.putExtra("user", mUser as Serializable)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
            R.id.yes_layout,R.id.yes_imv -> {
                setValue1()
            }
            R.id.no_layout,R.id.no_imv -> {
                setValue2()
            }
        }
    }
}
