/*
 * Drives a blood pressure calibration screen with a simulated percentage progress bar for the
 * device passed in the "config" extra. When that device is online, it sends a "get_bp_ca_param"
 * device action, starts a 700 ms ticker and polls the device configuration through
 * DeviceViewModel. Each tick adds one percent, and every third tick re-requests the config. The
 * LiveData observer treats the first bp_ca_updated_at it sees as a baseline, and any later
 * different value marks success. At 100 percent the screen switches to its success or failure view
 * and stops the ticker, and mStatus then decides what the bottom button does.
 */
package com.tordarex.watch.aqgs2.device.x4g.data

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import com.ralvidor.common.utils.Preferences
import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseMvvmActivity
import com.tordarex.watch.aqgs2.databinding.ActivityBloodGlucoseCalibratingBinding
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.network.viewmodel.DeviceViewModel
import com.tordarex.watch.aqgs2.utils.CommonApi
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal
import com.blankj.utilcode.util.ToastUtils

/**
 * 说明：血压-校准中
 */
class BloodPressuerCalibratingActivity : BaseMvvmActivity<ActivityBloodGlucoseCalibratingBinding,DeviceViewModel>(),
    View.OnClickListener , Handler.Callback{


    private var mDevice: Device? = null

    private var mCancelCalibrationDialog: DialogNormal? = null
    private var progress = 0
    private var sendProgress = 0
    var count = 0
    var page = 1
    private val DATAINTERVAL: Long = 10000

    private var isCalibrating = false
    var isSuccess = false
    var mStatus = 0 //0-校准中 1-成功 2-失败

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView2() {
        // The extra must be a Device; the non-null cast throws if it is missing or has another
        // type.
        mDevice = intent.getSerializableExtra("config") as Device
        mBinding!!.headerBar.topTitleTv.text = getString(R.string.blood_pressure_calibration)
        mBinding!!.tipsTv1.text = getString(R.string.blood_pressure_calibration)
        mBinding!!.circleProgressBar.progress =0
        Preferences.saveBloodglucoseMeasureTime(3)
        initData()

        setListener()

        // The first emission only records the baseline timestamp. For example, values "A", "A",
        // "B" leave isSuccess false after the second and set it true on the third, where it stays.
        mViewModel.mDeviceLiveData.observe(this){
            try {

                if (isCalibrating) {
                    if (it?.bp_ca_updated_at != mBp_ca_updated_at) {
                        isSuccess = true
                    }
                } else {
                    isCalibrating = true
                    mBp_ca_updated_at = it?.bp_ca_updated_at
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Uses this activity as the Handler.Callback, so the ticker's messages reach handleMessage on
     * the looper of the thread that constructs the activity.
     */
    private var mHandler = Handler(this)
    private var mBp_ca_updated_at: String? = ""
    private fun initData() {
        // An online value of null, or a null device, counts as offline, so no action is sent and
        // no progress starts.
        if (mDevice?.online==true){
            CommonApi.deviceAction(mDevice?.device_id,mDevice?.device_type,"get_bp_ca_param")
            runProcessBar()
            getDeviceConfig()
        }else{
            //设备离线
            ToastUtils.showLong(R.string.device_offline)
            // Hides the confirm card, so the user can only leave with the back arrow.
            mBinding!!.confirmCardView.visibility = View.GONE
        }
    }

    fun runProcessBar(){
        // The runnable reposts itself before sending message 1, so ticks continue every 700 ms
        // until removeCallbacksAndMessages(null) clears both the runnable and any pending
        // messages.
        mHandler.postDelayed(object :Runnable{
            override fun run() {
                mHandler.postDelayed(this,700)
                mHandler.sendEmptyMessage(1)
            }
        },0)
    }

    fun getDeviceConfig(){
        mViewModel.getDeviceConfigInfo(mDevice?.device_id,mDevice?.device_type)
    }

    private fun setListener() {
        mBinding!!.headerBar.topBackBtn.setOnClickListener(this)
        mBinding!!.nextLayout.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        when (v.id){
            R.id.top_back_btn->{
                onBackPressed()
            }
            R.id.next_layout->{
                // mStatus chooses the action: 0 asks before cancelling, 1 closes the screen, and 2
                // restarts calibration.
                when(mStatus){
                    0->{ //cancel calibrating
                        showCancelCalibrationDialog()
                    }
                    1->{ //success
                        finish()
                    }
                    2->{ //recalibration
                        reCalibration()
                    }
                }

            }
        }
    }

    /**
     * 显示取消校准二次确认弹窗
     */
    fun showCancelCalibrationDialog() {
        if (isFinishing) {
            return
        }
        mCancelCalibrationDialog?.dismiss()
        mCancelCalibrationDialog = DialogUtil.buildDialogNormal(
            mContext,
            getString(R.string.dialog_tips),
            getString(R.string.cancel_calibration)
        )
        mCancelCalibrationDialog?.setCanceledOnTouchOutside(false)
        mCancelCalibrationDialog?.setSureListener { finish() }
        mCancelCalibrationDialog?.show()
    }

    override fun handleMessage(msg: Message): Boolean {
        when(msg.what){
            1->{
                // 100 steps take about 70 s. The tick that brings progress from 99 to 100 only
                // shows 100%, and the following tick makes the decision.
                if (progress==100){
                    if (isSuccess){
                        showSuccessInfo()
                    }else{
                        showFailurInfo()
                    }
                }else{
                    progress++
                    sendProgress++
                }
                // Fires at 3, 6, 9 and so on, roughly every 2.1 s. After a failure resets progress
                // to 0, this also fires once more on that same tick.
                if (progress%3==0){
                    getDeviceConfig()
                }
                // Runs after the decision too: a success leaves the bar at 100%, while a failure
                // writes 0%.
                mBinding!!.circleProgressBar.progress = progress
                mBinding!!.progressTv.text = String.format("%s%%", progress)
            }
        }
        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false
    }

    /**
     * 校准成功
     */
    fun showSuccessInfo(){
        mStatus = 1
        mBinding!!.circleProgressBarLayout.visibility = View.GONE
        mBinding!!.runProgressBarLayout.visibility = View.GONE
        mBinding!!.statusLayout.visibility = View.VISIBLE
        mBinding!!.statusBigIv.setImageResource(R.mipmap.ic_success_green)
        mBinding!!.statusIvTvLayout.setBackgroundResource(R.drawable.shape_gradient_green_180)
        mBinding!!.statusSmallIv.setImageResource(R.mipmap.ic_success_small)
        mBinding!!.statusTv.text = getString(R.string.calibration_success)
        mBinding!!.completeTv.text = getString(R.string.complete)
        mBinding!!.nextLayout.setBackgroundResource(R.drawable.selector_button_round_theme)
        // Stops the ticker, so progress stays at 100 and no further config requests are made.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 校准失败
     */
    fun showFailurInfo(){
        // With mStatus at 2, the bottom button triggers reCalibration. Resetting progress means
        // the next run counts up from 0 again.
        mStatus = 2
        progress = 0
        mBinding!!.circleProgressBarLayout.visibility = View.GONE
        mBinding!!.runProgressBarLayout.visibility = View.GONE
        mBinding!!.statusLayout.visibility = View.VISIBLE
        mBinding!!.statusBigIv.setImageResource(R.mipmap.ic_failure_red)
        mBinding!!.statusIvTvLayout.setBackgroundResource(R.drawable.shape_gradient_red_180)
        mBinding!!.statusSmallIv.setImageResource(R.mipmap.ic_failure_small)
        mBinding!!.statusTv.text = getString(R.string.calibration_failure_retry)
        mBinding!!.completeTv.text = getString(R.string.recalibration)
        mBinding!!.completeTv.setTextColor(resources.getColor(R.color.white))
        mBinding!!.nextLayout.setBackgroundResource(R.drawable.selector_button_round_theme)
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 重新校准
     */
    fun reCalibration(){
        // Restores the calibrating layout and button styling, then calls initData. If the device
        // is still online, that resends the device action, starts a new ticker chain and requests
        // the config.
        mStatus = 0
        mBinding!!.circleProgressBarLayout?.visibility = View.VISIBLE
        mBinding!!.runProgressBarLayout.visibility = View.VISIBLE
        mBinding!!.statusLayout.visibility = View.GONE

        mBinding!!.completeTv.text = getString(R.string.cancel_calibrating)
        mBinding!!.completeTv.setTextColor(resources.getColor(R.color.default_text))
        mBinding!!.nextLayout.setBackgroundColor(resources.getColor(R.color.white))
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the ticker, so no further runnable or message runs against the destroyed
        // activity's views.
        mHandler.removeCallbacksAndMessages(null)
    }

}
