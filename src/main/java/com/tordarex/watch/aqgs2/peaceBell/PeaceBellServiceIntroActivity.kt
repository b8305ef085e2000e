/*
 * Shows an introduction screen for the service with a back button; openClick closes it with
 * RESULT_OK so a caller that started it for result can tell a confirm from a back press.
 */
package com.tordarex.watch.aqgs2.peaceBell

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseActivity

import soup.neumorphism.NeumorphFloatingActionButton

class PeaceBellServiceIntroActivity : BaseActivity(),View.OnClickListener {
    @Bind(R.id.top_back_btn) private var mTopBackBtn: NeumorphFloatingActionButton? = null
    @Bind(R.id.top_title_tv) private var mTopTitleTv: TextView? = null

    companion object {
        const val REQUEST_CODE = 0x1000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        setContentView(R.layout.activity_peace_bell_service_intro)
        setListener()
        initView()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.top_back_btn ->{
                onBackPressed()
            }
        }
    }

    private fun setListener() {
        mTopBackBtn!!.setOnClickListener(this)
    }

    private fun initView() {
        mTopTitleTv!!.text = "乐龄平安铃服务"
    }

    fun openClick(view: View) {
        // A back press leaves the default RESULT_CANCELED, so this result is the only signal that
        // the user confirmed.
        setResult(RESULT_OK)
        finish()


    }
}
