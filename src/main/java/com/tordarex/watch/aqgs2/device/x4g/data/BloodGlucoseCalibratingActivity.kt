/*
 * Runs a timed blood glucose calibration for an online device: it asks the device for its
 * calibration parameters, then moves a 0–100 progress ring forward on a handler tick while it
 * polls the device configuration again and again. The LiveData observer keeps the first
 * configuration's bs_ca_updated_at as a baseline. It flags success once a later emission carries a
 * different value. When the ring reaches 100, the handler shows the success or failure view and
 * stops all ticks. After that, mStatus decides whether the bottom button cancels, closes or
 * restarts calibration.
 */
package com.tordarex.watch.aqgs2.device.x4g.data

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View

import androidx.lifecycle.Observer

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
 * 血糖校准
 */
class BloodGlucoseCalibratingActivity :
    BaseMvvmActivity<ActivityBloodGlucoseCalibratingBinding, DeviceViewModel>(), View.OnClickListener,
    Handler.Callback {

    /**
     * Only one cancel dialog is kept; showing it again dismisses the previous one before replacing
     * it.
     */
    private var mCancelCalibrationDialog: DialogNormal? = null
    private var mDevice: Device? = null
    /**
     * Ring value from 0 to 100, raised by one on each tick; showFailurInfo puts it back to 0 so a
     * retry starts from the beginning.
     */
    private var progress = 0
    private var sendProgress = 0
    var count = 0
    var page = 1

    // 0: 进度  1：成功 2：失败
    var mStatus = 0

    /**
     * Stays false until the first device configuration arrives; after that, later emissions are
     * compared against the stored baseline.
     */
    private var isCalibrating = false;
    private var mBs_ca_updated_at: String? = null
    /**
     * Set only by the observer when the timestamp changes, and read only once progress has reached
     * 100.
     */
    var isSuccess = false

    /**
     * Handler(this) sends messages to handleMessage on the creating thread, and it also runs the
     * repeating tick runnable.
     */
    private val mHandler = Handler(this)
    private val DATAINTERVAL: Long = 10 * 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView2() {
        // The cast is non-null, so opening this screen without a Device under "config" throws
        // here.
        mDevice = intent.getSerializableExtra("config") as Device
        mBinding.headerBar.topTitleTv.text = getString(R.string.blood_glucose_calibration)
        mBinding.tipsTv1.text = getString(R.string.blood_glucose_calibration)
        mBinding.circleProgressBar.progress = 0

        Preferences.saveBloodglucoseMeasureTime(3)

        initData()
        setListener()
        // The first emission only records the baseline; any later emission whose bs_ca_updated_at
        // differs from it, including null against non-null, marks success.
        mViewModel.mDeviceLiveData.observe(this, Observer {
            try {
                if (isCalibrating) {
                    if (it?.bs_ca_updated_at != mBs_ca_updated_at) {
                        isSuccess = true
                    }
                } else {
                    isCalibrating = true
                    mBs_ca_updated_at = it?.bs_ca_updated_at
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    private fun initData() {
        // When offline, nothing is sent and no ticks start; mStatus stays 0 with the button
        // hidden.
        if (mDevice?.online == true) {
            CommonApi.deviceAction(mDevice?.device_id, mDevice?.device_type, "get_bs_ca_param")
            runProcessBar()
            getDeviceConfig()
        } else {
            ToastUtils.showLong(R.string.device_offline)
            mBinding.confirmCardView.visibility = View.GONE
        }
    }

    fun runProcessBar() {
        // The runnable schedules itself again before it sends the tick, so ticks continue every
        // 700 ms until the handler queue is cleared; 100 ticks take about 70 s.
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                mHandler.postDelayed(this, 700L) // 每 0.7秒发一条
                mHandler.sendEmptyMessage(1)
            }
        }, 0)
    }

    fun getDeviceConfig() {
        mViewModel.getDeviceConfigInfo(mDevice?.device_id, mDevice?.device_type)
    }

    private fun setListener() {
        mBinding.headerBar.topBackBtn.setOnClickListener(this)
        mBinding.nextLayout.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.top_back_btn -> onBackPressed()

            R.id.next_layout -> {
                // mStatus selects the action: during progress the button asks to cancel, after
                // success it closes, and after failure it restarts.
                when (mStatus) {
                    0 -> showCancelCalibrationDialog()
                    1 -> finish()
                    2 -> reCalibration()
                }
            }
        }

    }

    /**
     * 取消血糖校准
     */
    fun showCancelCalibrationDialog() {
        // Showing a dialog on a finishing activity is avoided.
        if (isFinishing) {
            return
        }
        if (mCancelCalibrationDialog != null) mCancelCalibrationDialog!!.dismiss()
        mCancelCalibrationDialog =
            DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), getString(R.string.cancel_calibration))
        mCancelCalibrationDialog?.setCanceledOnTouchOutside(false)
        mCancelCalibrationDialog?.setSureListener {
            finish()
        }
        mCancelCalibrationDialog?.show()
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            // The result is checked on the tick after progress reaches 100, so the observer gets
            // one more tick to report a change.
            if (progress == 100) {
                if (isSuccess) {
                    showSuccessInfo()
                } else {
                    showFailurInfo()
                }
            } else {
                progress++
                sendProgress++
            }

            // The configuration is polled every third tick, at 3, 6, … 99, so 33 requests about
            // 2.1 s apart. The tick that reaches the result makes no request, because 100 % 3 is
            // 1.
            if (progress % 3 == 0) {
                getDeviceConfig()
            }
            mBinding.circleProgressBar.progress = progress
            mBinding.progressTv.text = String.format("%s%%", progress)

        }
        return false
    }

    fun showSuccessInfo() {
        mStatus = 1
        mBinding.circleProgressBarLayout.visibility = View.GONE
        mBinding.runProgressBarLayout.visibility = View.GONE
        mBinding.statusLayout.visibility = View.VISIBLE
        mBinding.statusBigIv.setImageResource(R.mipmap.ic_success_green)
        mBinding.statusIvTvLayout.setBackgroundResource(R.drawable.shape_gradient_green_180)
        mBinding.statusSmallIv.setImageResource(R.mipmap.ic_success_small)
        mBinding.statusTv.text = getString(R.string.calibration_success)
        mBinding.completeTv.text = getString(R.string.complete)
        mBinding.completeTv.setTextColor(resources.getColor(R.color.white))
        mBinding.nextLayout.setBackgroundResource(R.drawable.selector_button_round_theme)
        // Clearing the queue stops the tick chain, so the ring stays at 100 with the success view
        // shown.
        mHandler.removeCallbacksAndMessages(null)
    }

    fun showFailurInfo() {
        mStatus = 2
        // With progress at 0, this tick's check sees 0 % 3 == 0 and requests the configuration
        // once more.
        progress = 0
        mBinding.circleProgressBarLayout.visibility = View.GONE
        mBinding.runProgressBarLayout.visibility = View.GONE
        mBinding.statusLayout.visibility = View.VISIBLE
        mBinding.statusBigIv.setImageResource(R.mipmap.ic_failure_red)
        mBinding.statusIvTvLayout.setBackgroundResource(R.drawable.shape_gradient_red_180)
        mBinding.statusSmallIv.setImageResource(R.mipmap.ic_failure_small)
        mBinding.statusTv.text = getString(R.string.calibration_failure_retry)
        mBinding.completeTv.text = getString(R.string.recalibration)
        mBinding.completeTv.setTextColor(resources.getColor(R.color.white))
        mBinding.nextLayout.setBackgroundResource(R.drawable.selector_button_round_theme)
        mHandler.removeCallbacksAndMessages(null)
    }

    fun reCalibration() {
        mStatus = 0
        mBinding.circleProgressBarLayout.visibility = View.VISIBLE
        mBinding.statusLayout.visibility = View.GONE
        mBinding.completeTv.text = getString(R.string.cancel_calibrating)
        mBinding.completeTv.setTextColor(resources.getColor(R.color.default_text))
        mBinding.nextLayout.setBackgroundColor(resources.getColor(R.color.white))
        // The earlier tick chain was already removed in showFailurInfo, so initData starts the
        // only running chain and sends the parameter request again.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This stops the self-scheduling tick so it does not run after the activity is gone.
        mHandler.removeCallbacksAndMessages(null)
    }
}
