/*
 * Shows a screen whose header gets a fixed title. In onCreate the status bar is made transparent
 * with light-mode styling. The initView2 override fills the title and registers the back button,
 * and a tap on that button goes through onClick to onBackPressed.
 */
package com.tordarex.watch.aqgs2.auth

import android.os.Bundle
import android.view.View

import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.AreaCodeAdapter
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.databinding.ActivitySosProtocolBinding
import com.tordarex.watch.aqgs2.entity2.AreaCode

class SosProtocolActivity : BaseViewBindActivity<ActivitySosProtocolBinding>(), View.OnClickListener {

    var mListData: List<AreaCode> = ArrayList()
    lateinit var mAreaCodeAdapter: AreaCodeAdapter

    /**
     * The title is set first, then initData and setListener run. The header views come from
     * mBinding, which the base class provides.
     */
    override fun initView2() {
        mBinding.headBar.topTitleTv.text = "免责条款"
        initData()
        setListener()
    }

    private fun setListener() {
        mBinding.headBar.topBackBtn.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun onClick(v: View?) {
        // The back button is the only view registered with this listener, so any other id does
        // nothing.
        if (v!!.id== R.id.top_back_btn){
            onBackPressed()
        }
    }

    private fun initData() {

    }


}
