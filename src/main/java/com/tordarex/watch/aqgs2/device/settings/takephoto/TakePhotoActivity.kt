/*
 * Shows the take-photo screen. onCreate sets up the status bar and content view first, then runs
 * the navigation bar setup.
 */
package com.tordarex.watch.aqgs2.device.settings.takephoto

import android.os.Bundle
import android.view.View
import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseActivity

class TakePhotoActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSetup()
        setupNavigationBar()
    }

    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }

    /**
     * Runs right after super.onCreate and before setupNavigationBar, so the status bar is styled
     * and the layout is inflated before any later setup runs.
     */
    private fun initSetup(){
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        setContentView(R.layout.activity_take_photo)
    }

    private fun setupNavigationBar() {

    }
}
