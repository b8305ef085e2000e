/*
 * Shows the result screen of a blood glucose measurement, which initView2 always puts into the
 * failure state. initView2 reads the current device, sets the header title, saves a measure-time
 * preference and switches the shared calibrating layout to its red failure view before wiring the
 * buttons. Both the back button and the bottom button just go back. The success view and the
 * cancel-confirmation dialog are built by their own methods, which reuse the same binding.
 */
package com.tordarex.watch.aqgs2.device.x4g.data

import android.os.Bundle
import android.view.View
import com.ralvidor.common.utils.Preferences
import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.databinding.ActivityBloodGlucoseCalibratingBinding
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal

/**
 * 说明：血糖-测量结果
 */
class BloodGlucoseMeasureResultActivity : BaseViewBindActivity<ActivityBloodGlucoseCalibratingBinding>(),
    View.OnClickListener  {

    private var mDevice: Device? = null

    private var mCancelCalibrationDialog: DialogNormal? = null
    private var progress = 0
    private var sendProgress = 0
    var count = 0
    private val DATAINTERVAL: Long = 10000

    private var isCalibrating = false
    private var mBs_ca_updated_at: String? = null

    var mStatus = 0 //0-校准中 1-成功 2-失败

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Runs once the binding exists. showFailurInfo must come after the binding is set up because
     * every step dereferences mBinding with !!.
     */
    override fun initView2() {
        mDevice = DataUtils2.getCurrentDevice()
        mBinding!!.headerBar.topTitleTv.text = getString(R.string.measure_failure)
        // Stores 3 as the blood glucose measure-time preference each time this screen is built.
        Preferences.saveBloodglucoseMeasureTime(3)
        showFailurInfo()
        initData()

        setListener()
    }

    private fun setListener() {
        mBinding!!.headerBar.topBackBtn.setOnClickListener(this)
        mBinding!!.nextLayout.setOnClickListener(this)
    }

    private fun initData() {

    }

    /**
     * Both ids lead to onBackPressed, so on this screen the bottom "complete" button acts exactly
     * like the header back arrow.
     */
    override fun onClick(v: View) {
        when (v.id){
            R.id.top_back_btn->{
                onBackPressed()
            }
            R.id.next_layout->{
                onBackPressed()
            }
        }
    }

    /**
     * 显示取消校准二次确认弹窗
     */
    fun showCancelCalibrationDialog() {
        // Skips building a dialog while the activity is already finishing, since it would be
        // attached to a window that is going away.
        if (isFinishing) {
            return
        }
        // Dismisses any dialog still showing, so repeated calls keep at most one confirmation on
        // screen.
        mCancelCalibrationDialog?.dismiss()
        mCancelCalibrationDialog = DialogUtil.buildDialogNormal(
            mContext,
            getString(R.string.dialog_tips),
            getString(R.string.cancel_calibration)
        )
        mCancelCalibrationDialog?.setCanceledOnTouchOutside(false)
        // Confirming the dialog closes the whole screen rather than just the dialog.
        mCancelCalibrationDialog?.setSureListener { finish() }
        mCancelCalibrationDialog?.show()
    }

    /**
     * 校准成功
     */
    fun showSuccessInfo(){
        // Marks the result as success, though onClick here does not read mStatus. Unlike the
        // failure view, this leaves circleProgressBarLayout's visibility unchanged.
        mStatus = 1
        mBinding!!.runProgressBarLayout.visibility = View.GONE
        mBinding!!.statusLayout.visibility = View.VISIBLE
        mBinding!!.statusBigIv.setImageResource(R.mipmap.ic_success_green)
        mBinding!!.statusIvTvLayout.setBackgroundResource(R.drawable.shape_gradient_green_180)
        mBinding!!.statusSmallIv.setImageResource(R.mipmap.ic_success_small)
        mBinding!!.statusTv.text = getString(R.string.calibration_success)
        mBinding!!.completeTv.text = getString(R.string.complete)
    }

    /**
     * 血糖测量失败
     */
    fun showFailurInfo(){
        // Hides both progress views and shows the red status block. mStatus is left at 0.
        mBinding!!.circleProgressBarLayout.visibility = View.GONE
        mBinding!!.runProgressBarLayout.visibility = View.GONE
        mBinding!!.statusLayout.visibility = View.VISIBLE
        mBinding!!.statusBigIv.setImageResource(R.mipmap.ic_failure_red)
        mBinding!!.statusIvTvLayout.setBackgroundResource(R.drawable.shape_gradient_red_180)
        mBinding!!.statusSmallIv.setImageResource(R.mipmap.ic_failure_small)
        mBinding!!.statusTv.text = getString(R.string.blood_sugar_measure_failure)
        mBinding!!.completeTv.text = getString(R.string.complete)
        mBinding!!.completeTv.setTextColor(resources.getColor(R.color.white))
        mBinding!!.nextLayout.setBackgroundResource(R.drawable.selector_button_round_theme)
    }

    override fun onDestroy() {

        super.onDestroy()
    }
    var page = 1
}
