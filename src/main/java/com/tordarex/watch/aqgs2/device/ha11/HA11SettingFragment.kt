/*
 * Shows the current HA11 device's room region, room height, SOS number and alert mode, opens the
 * screens that edit them, and sends restart or restore commands after the user confirms. On
 * creation the cached device from DataUtils2 is shown at once while the view model fetches fresh
 * info. The fetched device is written back to DataUtils2 and then redisplayed. showDeviceInfo
 * always rereads DataUtils2, so onResume and bus pushes refresh from that shared store.
 * mCommandType is set before each command so the result observer can pick the matching toast.
 */
package com.tordarex.watch.aqgs2.device.ha11

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.app.BaseMvvmFragment
import com.tordarex.watch.aqgs2.databinding.FragmentDeviceSettingsHa11Binding
import com.tordarex.watch.aqgs2.device.settings.sosnumber.SosNumberEditActivity
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.network.viewmodel.HomeDeviceViewModel
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal
import com.blankj.utilcode.util.ToastUtils
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag

class HA11SettingFragment : BaseMvvmFragment<FragmentDeviceSettingsHa11Binding, HomeDeviceViewModel>(),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * 0 means restart and 1 means restore. Both dialogs share this field, so the command sent last
     * decides which success toast appears.
     */
    var mCommandType = 0
    private var mDevice: Device? = null
    private var mRestartDialog: DialogNormal? = null
    private var mRestoreDialog: DialogNormal? = null
    override fun onResume() {
        super.onResume()
        showDeviceInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDevice = DataUtils2.getCurrentDevice()
        if (mDevice != null) {
            // The cached device is shown right away. Fresh data arrives later through
            // mHomeDeviceLiveData.
            mViewModel.getHomeDeviceInfo(mDevice?.device_id, mDevice?.device_type)
            showDeviceInfo()
        }
        mViewModel.mHomeDeviceLiveData.observe(this) { device: Device? ->
            mDevice = device
            // The device must be written back here. Otherwise showDeviceInfo, which reads the
            // current device from DataUtils2, would replace the fetched one with the stale copy.
            DataUtils2.updateDevice(mDevice)
            showDeviceInfo()
        }

        // A toast appears only for true. A false or null result shows nothing.
        mViewModel.mCommandLiveData.observe(this) { b: Boolean? ->
            if (b == true) {
                if (mCommandType == 0) {
                    ToastUtils.showLong(getString(R.string.restart_successfully))
                } else {
                    ToastUtils.showLong(getString(R.string.restore_successfully))
                }
            }
        }
    }

    fun initData() {}
    override fun setListener() {
        mBinding?.deviceLocationLayout?.setOnClickListener(this)
        mBinding?.deviceHeightLayout?.setOnClickListener(this)
        mBinding?.deviceSosNumberLayout?.setOnClickListener(this)
        mBinding?.deviceRecieveSwitch?.setOnCheckedChangeListener(this)
        mBinding?.deviceRestartLayout?.setOnClickListener(this)
        mBinding?.deviceRestoreLayout?.setOnClickListener(this)
        mBinding?.deviceAlertModeLayout?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.device_alert_mode_layout -> {
                // The host must be an attached BaseActivity. A different host type makes the cast
                // throw, and a detached fragment makes the !! throw.
                val hostActivity = activity as BaseActivity?
                hostActivity!!.mSwipeBackHelper.forward(DeviceAlarmModeActivity::class.java)
            }

            // Both rows open the same screen with the Setting origin extra.
            R.id.device_location_layout, R.id.device_height_layout -> {
                val locationIntent = Intent(context, LocationHeightSettingActivity::class.java)
                locationIntent.putExtra("From", "Setting")
                val hostActivity = activity as BaseActivity?
                hostActivity!!.mSwipeBackHelper.forward(locationIntent)
            }

            R.id.device_sos_number_layout -> {
                // Passes the Setting origin and the sos phone type to the edit screen.
                val bundle = Bundle()
                bundle.putString("from", "Setting")
                bundle.putString("phone_type", "sos")
                val intent = Intent(context, SosNumberEditActivity::class.java)
                intent.putExtras(bundle)
                val hostActivity = activity as BaseActivity?
                hostActivity!!.mSwipeBackHelper.forward(intent)
            }

            R.id.device_restart_layout -> {
                showRestartDialog()
            }

            R.id.device_restore_layout -> {
                showRestoreDialog()
            }

            else -> {}
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // isPressed is false when code calls setChecked, so only user toggles reach the branch
        // below.
        if (buttonView?.isPressed == true) {
            when (buttonView.id) {
                R.id.device_recieve_switch -> {}
            }
        }
    }

    fun showDeviceInfo() {
        try {
            // Refreshes mDevice from the shared store, so the dialogs below act on whatever device
            // is current there.
            mDevice = DataUtils2.getCurrentDevice()
            if (mDevice != null) {
                val regionType = mDevice?.region_type
                // A region_type of 0, 1 or 2 picks the living room, room or bath room text. Any
                // other value, including null, shows the unknown text.
                mBinding?.deviceLocationTv?.text = when (regionType) {
                    0 -> getString(R.string.algorithm_1_living_room)
                    1 -> getString(R.string.algorithm_2_room)
                    2 -> getString(R.string.algorithm_3_bath_room)
                    else -> getString(R.string.unknow)
                }
                // A null height shows "--" before the unit suffix, and a height of 250 shows
                // "250厘米".
                mBinding?.deviceHeightTv?.text = "${mDevice?.room_height?:"--"}厘米"
                mBinding?.deviceSosNumberTv?.text = mDevice?.sos_number
                // A null alarm_type counts as 0. 1 is tel, 2 is SMS and 3 is SMS plus tel. Every
                // other value falls back to the app message text.
                mBinding?.deviceAlertModeTv?.text = when(mDevice?.alarm_type?:0) {
                    1-> getString(R.string.app_message_tel_notification)
                    2-> getString(R.string.app_message_sms_notification)
                    3-> getString(R.string.app_sms_tel_notification)
                    else -> getString(R.string.app_message)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    fun showRestartDialog() {
        // The previous dialog is dismissed before its reference is replaced, so no earlier copy
        // stays on screen.
        if (mRestartDialog != null) {
            mRestartDialog?.dismiss()
        }
        mRestartDialog = DialogUtil.buildDialogNormal(
            mContext,
            getString(R.string.dialog_tips),
            getString(R.string.device_restart_tips)
        )
        // Touches outside the dialog do not close it, so the user must answer with a button.
        mRestartDialog?.setCanceledOnTouchOutside(false)

        mRestartDialog?.setSureListener { v: View? ->
            mRestartDialog?.dismiss()
            mDevice?.apply {
                // The command is sent only when the device has a non-empty id. mCommandType is set
                // first so the observer reports a restart.
                if (!TextUtils.isEmpty(device_id)) {
                    mCommandType = 0
                    mViewModel.ha11Command(mDevice?.device_id, mDevice?.device_type, mCommandType)
                }
            }
        }
        mRestartDialog?.show()
    }

    fun showRestoreDialog() {
        if (mRestoreDialog != null) {
            mRestoreDialog?.dismiss()
        }
        mRestoreDialog = DialogUtil.buildDialogNormal(
            mContext,
            getString(R.string.dialog_tips),
            getString(R.string.device_restore_tips)
        )
        mRestoreDialog?.setCanceledOnTouchOutside(false)
        mRestoreDialog?.setSureListener { v: View? ->
            mRestoreDialog?.dismiss()
            mDevice?.apply {
                if (!TextUtils.isEmpty(device_id)) {
                    // Setting 1 makes the result observer show the restore message.
                    mCommandType = 1
                    mViewModel.ha11Command(mDevice?.device_id, mDevice?.device_type, mCommandType)
                }
            }
        }
        mRestoreDialog?.show()
    }

    /**
     * Runs for RxBus events with this tag. The payload is ignored, and each event only redraws
     * from the shared store.
     */
    @Subscribe(tags = [Tag("ralvidor_ha11_setting")]) //定义接收方法
    fun pushMessage(message: Any?) {
        showDeviceInfo()
    }
}
