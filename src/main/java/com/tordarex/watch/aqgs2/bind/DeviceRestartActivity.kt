/*
 * This notice screen shows a tips title and a confirm button, and every way out goes through
 * onBackPressed. That method reads the current device from DataUtils2, posts its id on RxBus under
 * "ralvidor_bind_device_success" so that subscribers learn a bind has finished, then goes to
 * MainActivity2 and finishes this screen.
 */
package com.tordarex.watch.aqgs2.bind

import android.os.Bundle
import android.view.View

import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.app.MainActivity2
import com.tordarex.watch.aqgs2.constants.DeviceType
import com.tordarex.watch.aqgs2.databinding.ActivityDeviceRestartBinding
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.hwangjr.rxbus.RxBus

class DeviceRestartActivity : BaseViewBindActivity<ActivityDeviceRestartBinding>(), View.OnClickListener {
    private var mDeviceType: DeviceType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun initView2() {
        super.initView2()
        mDeviceType = intent.getSerializableExtra("DeviceType") as DeviceType?
        mBinding?.headBar?.topTitleTv?.text = getString(R.string.dialog_tips)
        setListener()
    }

    fun setListener() {
        mBinding?.headBar?.topBackBtn?.setOnClickListener(this)
        mBinding?.confirmBtn?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // All three views do the same as the system back key.
            R.id.head_bar, R.id.top_back_btn, R.id.confirm_btn -> {
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        val currentDevice = DataUtils2.getCurrentDevice()
        // The id is null when there is no current device, and the event is still posted.
        RxBus.get().post("ralvidor_bind_device_success", currentDevice?.device_id)
        // The event goes out before the move to MainActivity2, which finishes this screen.
        mSwipeBackHelper.forwardAndFinish(MainActivity2::class.java)
        super.onBackPressed()
    }
}
