/*
 * Shown right after a device is bound, this screen loads the current device from DataUtils2, shows
 * that device type's picture and then opens a reminder dialog. Every route out of the screen goes
 * through toSettings: the settings button, the dialog's confirm button, the top back button and
 * the system back key. toSettings picks one of two follow-up screens with the same three-part test
 * that showDeivceImage and showSettingDialog use for their texts, so the button label, the dialog
 * message and the destination all agree.
 */
package com.tordarex.watch.aqgs2.bind

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.constants.DeviceType
import com.tordarex.watch.aqgs2.databinding.ActivityBindSuccessBinding
import com.tordarex.watch.aqgs2.device.settings.sosnumber.SosNumberEditActivity
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.utils.ShowUtils
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal2

class BindSuccessActivity : BaseViewBindActivity<ActivityBindSuccessBinding>(), View.OnClickListener {
    /**
     * Set from DataUtils2.getCurrentDevice() in initView2 and may be null; every use reads it with
     * safe calls.
     */
    var mDevice: Device? = null
    private var mDeviceType: DeviceType? = null
    private var mSettingDiaog: DialogNormal2? = null
    /**
     * 1 means the device has a built-in card, so it gets the SOS path; 0 means the user is sent to
     * enter the device's SIM number, unless the type test below says otherwise.
     */
    private var is_built_in_card = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun initView2() {
        super.initView2()
        mDeviceType = intent.getSerializableExtra("DeviceType") as DeviceType?
        is_built_in_card = intent.getIntExtra("is_built_in_card", 0)
        mBinding?.headBar?.topTitleTv?.text = "绑定成功"
        mDevice=DataUtils2.getCurrentDevice()
        // This replaces the intent extra read above: the value becomes 1 only when the current
        // device exists and its is_built_in_card is true, and 0 otherwise, including when there is
        // no current device.
        is_built_in_card=if(mDevice!=null) if(mDevice?.is_built_in_card==true)1 else 0 else 0
        showDeivceImage()
        setListener()
        showSettingDialog()
    }

    fun setListener() {
        mBinding?.headBar?.topBackBtn?.setOnClickListener(this)
        // The settings button skips the dialog and goes straight to the same place as the dialog's
        // confirm button.
        mBinding?.settingBtn?.setOnClickListener { toSettings() }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Back does not return to the binding flow; it moves forward to the settings step.
            R.id.top_back_btn, R.id.head_bar -> {
                toSettings()
            }
           R.id.bind_card_btn -> {
                val intent = Intent(mContext, BindActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("DeviceType", mDeviceType)
                bundle.putInt("is_built_in_card", 1)
                intent.putExtras(bundle)
                mSwipeBackHelper.forward(intent)
            }
           R.id.myself_card__btn -> {
                val intent = Intent(mContext, GuideActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("DeviceType", mDeviceType)
                bundle.putInt("is_built_in_card", 0)
                intent.putExtras(bundle)
                mSwipeBackHelper.forward(intent)
            }
        }
    }

    fun showDeivceImage() {
        try {
            // No image is set when the type lookup gives null, and the try block stops any failure
            // here from breaking the screen.
            val deviceType = DeviceType.getDeviceType(mDevice?.device_type)
            if (deviceType != null) {
                val resId = deviceType.resourceId
                mBinding!!.device.setImageResource(resId)
            }
            // Example: a non-M1_B device with no built-in card that fails isHomeNBDeviceWithSos
            // gets the SIM-number label; an M1_B device gets the SOS label whatever its card
            // state.
            if (is_built_in_card == 0 && DeviceType.M1_B.type != mDevice?.device_type && !ShowUtils.isHomeNBDeviceWithSos(mDevice?.device_type)) {
                mBinding?.settingBtn?.text = getString(R.string.set_device_sim_card_number)
            } else {
                mBinding?.settingBtn?.text = getString(R.string.set_sos_number)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showSettingDialog() {
        // Skips showing a dialog on an activity that is already finishing.
        if (isFinishing) return
        val messages = if (is_built_in_card==0&&DeviceType.M1_B.type != mDevice?.device_type && !ShowUtils.isHomeNBDeviceWithSos(mDevice?.device_type)) getString(R.string.bind_success_set_sim_card_number) else getString(
            R.string.bind_success_set_sos_number
        )
        // The dialog is built only once, so messages only affects the first build. Touches outside
        // it do not cancel it, so the user must press confirm.
        if (mSettingDiaog == null) {
            mSettingDiaog = DialogUtil.buildDialogNormal2(this, getString(R.string.dialog_tips2), messages)
            mSettingDiaog?.setCanceledOnTouchOutside(false)
            mSettingDiaog?.setSure(getString(R.string.to_setting_))
            mSettingDiaog?.tvSure?.setTextColor(resources.getColor(R.color.default_text_blue))
        }

        // The listener is set again on each call; confirm closes the dialog before leaving the
        // screen.
        mSettingDiaog?.setSureListener { v: View? ->
            mSettingDiaog?.dismiss()
            toSettings()
        }


        if (!isFinishing) {
            mSettingDiaog?.show()
        }
    }

    /**
     * 前往设置
     */
    fun toSettings() {
        // SIM branch: the DeviceType object and DeviceId go to SimNumberInputActivity. Else
        // branch: "sos" and device_id go to SosNumberEditActivity.
        if (is_built_in_card==0&&DeviceType.M1_B.type != mDevice?.device_type && !ShowUtils.isHomeNBDeviceWithSos(mDevice?.device_type)) {
            val bundle = Bundle()
            bundle.putSerializable("DeviceType", DeviceType.getDeviceType(mDevice?.device_type))
            bundle.putString("DeviceId", mDevice?.device_id)
            val intent = Intent(this, SimNumberInputActivity::class.java)
            intent.putExtras(bundle)
            // This activity finishes in both branches, so it cannot be returned to.
            mSwipeBackHelper.forwardAndFinish(intent)
        } else {
            val bundle = Bundle()
            bundle.putString("phone_type", "sos")
            bundle.putString("device_id", mDevice?.device_id)
            // Only M1_B devices get the extra device_type string; other devices on the SOS path
            // send none.
            if (DeviceType.M1_B.type == mDevice?.device_type) {
                bundle.putString("device_type", "M1_B")
            }
            val intent = Intent(this, SosNumberEditActivity::class.java)
            intent.putExtras(bundle)
            mSwipeBackHelper.forwardAndFinish(intent)
        }
    }

    override fun onBackPressed() {
        // The key leads to the same screen as the settings button.
        toSettings()
        super.onBackPressed()
    }
}
