/*
 * Lets the user reach the current watch either by a video call or by a phone call to its SIM
 * number. onCreate loads the logged-in user and the device, then sets mCategory: 1 when
 * DeviceSettingShowUtils.isVcomMedia accepts the device, otherwise 0. It shows the video layout or
 * the voice layout, asks for hardware permissions, and starts the VCom SDK on grant when mCategory
 * is 1. A video tap runs several checks, then asks the server to start the call with
 * mediaRequest(…, 1). On success, mCategory 1 opens VComVideoActivity, while 0 dials through
 * JCDuo, logging in first if needed and going on when the login event arrives on RxBus.
 * Call-removed and meeting-end events both lead to endVideoChatting, which stamps the end time and
 * sends action 0.
 */
package com.tordarex.watch.aqgs2.device.x4g

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.ralvidor.common.utils.LogUtils
import com.ralvidor.common.utils.PermissionReq
import com.ralvidor.common.utils.Preferences
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.constants.DeviceType
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.entity2.User
import com.tordarex.watch.aqgs2.juphoon.JCDuo
import com.tordarex.watch.aqgs2.juphoon.JCDuoEvent
import com.tordarex.watch.aqgs2.juphoon.data.Login
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.CommonUtils
import com.tordarex.watch.aqgs2.utils.DataUtils
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DeviceSettingShowUtils
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.utils.PermissionUtils
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.juphoon.cloud.JCCall
import com.garreza.mediasdk.VComMediaSDK

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import soup.neumorphism.NeumorphFloatingActionButton

/**
 * 描述：联电方式选择
 *
 */
class SelectCallTypeActivity : BaseActivity(), View.OnClickListener {
    /**
     * These views are found lazily on first use, so they must only be read after setContentView in
     * onCreate.
     */
    private val mTopBackBtn: NeumorphFloatingActionButton by lazy { findViewById(R.id.top_back_btn) }
    private val mTopTitleTv: TextView by lazy { findViewById(R.id.top_title_tv) }
    private val mVideoCallLayout: LinearLayout by lazy { findViewById(R.id.video_call_layout) }
    private val mVoiceCallLayout: LinearLayout by lazy { findViewById(R.id.voice_call_layout) }
    /**
     * Comes from the "Device" intent extra or, without one, the cached current device.
     * getDeviceConfig may replace it with fresh server data, and when it is null both call layouts
     * stay hidden.
     */
    private var mDevice: Device? = null
    /**
     * Its id serves as both Juphoon login arguments, as the video_id field sent by mediaRequest
     * and as the "userId" extra for VComVideoActivity.
     */
    private var mLoginUser: User? = null;

    private var mNetworkDialog: DialogNormal? = null

    //输入框
    private var mSimPhoneDialog: DialogInput? = null

    private var isCurrentPageLogin: Boolean = false

    /**
     * 新平台 0:菊风 1:融合通信
     */
    var mCategory: Int = 0

    /**
     * initData must run before getpermissions, because the grant callback reads mCategory to
     * decide whether to start the VCom SDK.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_call_type)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        initView()
        initData()
        setListener()
        getpermissions()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The SDK is released on every destroy, whatever mCategory is.
        releaseVComSDK()
    }

    private fun initView() {
        mTopTitleTv.setText(R.string.activity_select_call_type)
    }

    private fun initData() {
        mLoginUser = DataUtils2.getLoginUser()
        // An intent extra wins over the cached current device, so callers can open this screen for
        // a device other than the current one.
        mDevice = (intent.getSerializableExtra("Device") as Device?) ?: DataUtils2.getCurrentDevice()

        if (mDevice != null) {
            // Only this check sets mCategory to 1 at startup; every other case keeps the default
            // 0, the Juphoon path.
            if (DeviceSettingShowUtils.isVcomMedia(mDevice!!)) {
                //新的融合通信
                mCategory = 1
            } else {
                //默认走旧的视频通话
                LogUtils.i("SelectCallTypeActivity","jufn")
            }
        } else {
            //不使用新的视频通话,使用旧的
            LogUtils.i("SelectCallTypeActivity","jufn")
        }
        // showData needs mDevice already settled, because it picks the layout from device_type.
        showData()
    }

    private fun initVComSDK() {
        try {
            LogUtils.i("SelectCallTypeActivity", "initVComSDK")
            // Any exception here is shown as a toast instead of crashing the screen, and the SDK
            // stays uninitialized.
            VComMediaSDK.GetInstance().VCOM_Initialize(0, "", getApplicationContext())
            VComMediaSDK.GetInstance().VCOM_SetLogLevel(0, 0)
        } catch (e: Exception) {
            com.ralvidor.common.utils.ToastUtils.show("VComSdk" + e.localizedMessage)
        }
    }

    private fun releaseVComSDK() {
        LogUtils.i("SelectCallTypeActivity", "释放SDK")
        // Called only from onDestroy.
        VComMediaSDK.GetInstance().VCOM_Release()
    }


    private fun setListener() {
        mTopBackBtn.setOnClickListener(this)
        mVideoCallLayout.setOnClickListener(this)
        mVoiceCallLayout.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.top_back_btn -> onBackPressed()
            R.id.video_call_layout -> startVideoChatting()
            R.id.voice_call_layout ->
            {
                // The voice layout is only made visible when mDevice is non-null (see showData),
                // so this branch runs with a device present. A stored sim_phone is dialed at once,
                // otherwise the user is asked to enter one.
                if (!TextUtils.isEmpty(mDevice!!.sim_phone)) {
                    CommonUtils.dial(mContext, mDevice!!.sim_phone)
                } else {
                    showSimPhoneDialog("", getString(R.string.enter_the_device_number))
                }
            }
            else -> {
            }
        }
    }

    /**
     * 显示设备的手机号码弹窗
     */
    fun showSimPhoneDialog(content: String, hint: String) {
        val currentDeviceDB = DataUtils.getCurrentDeviceDB()
        // Captured when the dialog is built, so the sure action only submits the number if a
        // current device existed at that moment.
        var currentDevice = DataUtils2.getCurrentDevice()
        // A finishing activity must not show a new dialog, so the call is dropped.
        if (isFinishing) {
            return
        }

        // Any earlier dialog is dismissed so that only one input dialog is on screen.
        if (mSimPhoneDialog != null) {
            mSimPhoneDialog!!.dismiss()
        }

        mSimPhoneDialog = DialogUtil.buildInputDialog(
            mContext, getString(R.string.device_sim_card_number), content
        )

        // With no preset content the field is cleared and the hint is shown instead.
        if (TextUtils.isEmpty(content)) {
            mSimPhoneDialog?.setContent("")
            mSimPhoneDialog?.setContentHint(hint)
        }
        mSimPhoneDialog?.setCanceledOnTouchOutside(false)
        // The entered text is trimmed of characters up to space at both ends, so "  123 " becomes
        // "123". An empty result keeps the dialog open with a toast, and a non-empty one closes it
        // and sends the number to the server.
        mSimPhoneDialog?.setSureListener {
            //修改成功上传到平台和更新数据库
            val content = mSimPhoneDialog?.getContent()?.trim { it <= ' ' }
            if (!TextUtils.isEmpty(content)) {
                mSimPhoneDialog?.dismiss()
                if (currentDevice != null) {
                    try {
                        // The local DB and cache take the number once the server confirms it.
                        content?.let { number -> editDevice("sim_phone", number) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                com.ralvidor.common.utils.ToastUtils.show(getString(R.string.enter_number))
            }

        }
        mSimPhoneDialog?.show()
    }

    /**
     * 修改设备信息
     */
    private fun editDevice(key: String, value: Any) {
        // The device id and type come from the local DB row, not from mDevice. Without a row or
        // with an empty deviceId the method silently does nothing.
        val currentDeviceDB = DataUtils.getCurrentDeviceDB()
        if (currentDeviceDB != null && !TextUtils.isEmpty(currentDeviceDB.deviceId)) {
            val retrofitHelperApi5 = RetrofitHelperApi5()
            retrofitHelperApi5.editDevice(currentDeviceDB.deviceId, currentDeviceDB.type, key, value)
                .enqueue(object : Callback<ResultMessage<*>> {
                    override fun onResponse(call: Call<ResultMessage<*>>, response: Response<ResultMessage<*>>) {
                        try {
                            // A null body throws here and is caught below, so no local copy
                            // changes.
                            val resultMessage = response.body()!!
                            if (resultMessage.isSuccess()) {
                                ToastUtils.show(R.string.tips_edit_success)
                                val currentDevice = DataUtils2.getCurrentDevice()
                                // On success three copies are updated: mDevice, the DB row and the
                                // cached current device. The next voice tap then dials directly
                                // instead of prompting again.
                                mDevice!!.sim_phone = value.toString()
                                currentDeviceDB.setSimPhone(value.toString())
                                DataUtils.updateDeviceDB(currentDeviceDB)
                                if (currentDevice != null) {
                                    currentDevice.sim_phone = value.toString()
                                    DataUtils2.updateDevice(currentDevice) //更新设备到本地
                                }
                            } else {
                                ToastUtils.show(resultMessage.message)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // A transport failure only shows a toast with the request URL and the error,
                    // and no local data changes.
                    override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                        ToastUtils.show(
                            getString(R.string.tips_request_fail) + "Url: " + call.request()
                                .url + " Exception: " + t.message
                        )
                    }
                })
        }
    }

    /**
     * 页面数据显示
     */
    private fun showData() {
        if (mDevice != null) {
            // X3, M1_A and X7 devices get only the voice layout made visible, and every other type
            // gets only the video layout; neither branch hides the other layout.
            when (mDevice!!.device_type) {
                DeviceType.X3.type, DeviceType.M1_A.type, DeviceType.X7.type -> {
                    mVoiceCallLayout.visibility = View.VISIBLE
                }
                else -> {
                    mVideoCallLayout.visibility = View.VISIBLE
                }
            }
        } else {
            // Without a device both entries are hidden, so no tap handler can run on a null
            // device.
            mVideoCallLayout.visibility = View.GONE
            mVoiceCallLayout.visibility = View.GONE
        }
    }

    private fun startVideoChatting() {
        LogUtils.i("SelectCallTypeActivity", "点击了视频通话")
        // Permissions are checked again on each tap, because the earlier request in getpermissions
        // may have been denied.
        val hasCamera = PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)
        val hasMicro = PermissionUtils.hasPermission(this, Manifest.permission.RECORD_AUDIO)
        if (hasCamera && hasMicro) {
            //权限通过
            if (mCategory == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val permission = Manifest.permission.BLUETOOTH_CONNECT
                val hasPermission = PermissionUtils.hasPermission(this, permission)
                if (!hasPermission) {
                    com.blankj.utilcode.util.ToastUtils.showLong(R.string.open_blue_tooth_permission)
                    return
                }
            }

            // An invalid device triggers a server refresh and the tap ends there. A later tap
            // repeats all checks against the refreshed device and category.
            if (!isValidDevice()) {
                //无效设备重新拉取设备信息
                getDeviceConfig(0)
                return
            }
            LogUtils.i("SelectCallTypeActivity", "有效设备")
            if (!isValidUser()) {
                return
            }
            LogUtils.i("SelectCallTypeActivity", "有效用户")
            // Blocks a new call within 30 seconds of the last call end (see endVideoChatting).
            if (!isValidInterval()) {
                return
            }
            LogUtils.i("SelectCallTypeActivity", "有效时间")
            // VCom asks the server straight away. Juphoon goes through jcLogin, which either
            // requests at once or waits for the login event.
            if (mCategory == 1) {
                LogUtils.i("SelectCallTypeActivity", "视通通话")
                mediaRequest(mDevice?.device_id, mDevice?.device_type, 1) //请求通话
            } else {
                jcLogin()
                LogUtils.i("SelectCallTypeActivity", "菊风通话")
            }

        } else {
            //权限申请失败
            com.blankj.utilcode.util.ToastUtils.showLong(R.string.permission_micro_phone_camera_deny)
        }
    }

    private fun endVideoChatting() {
        // The end time is stored before the stop request, so isValidInterval blocks new calls even
        // if that request fails.
        Preferences.saveVideoCallInterval(System.currentTimeMillis())
        mediaRequest(mDevice?.device_id, mDevice?.device_type, 0)
    }

    /**
     * 登录 juphoon 账号
     */
    private fun jcLogin() {
        // 已登录时直接请求通话
        if (JCDuo.get().client.state == 3) {
            mediaRequest(
                mDevice?.device_id,
                mDevice?.device_type,
                1
            )
            return
        }
        // The user id is passed as both login arguments. The result comes back as RxBus event 1
        // and is handled by jcLoginCallback.
        JCDuo.get().login(mLoginUser!!.id, mLoginUser!!.id)
        com.blankj.utilcode.util.ToastUtils.showLong("视频通话账号登录中，请稍等")
    }

    /**
     * juphoon 拨打视频通话
     */
    internal fun jcCall() {
        // Shows the caller's nickname to the callee, or the username when the nickname is empty.
        val userId = if (TextUtils.isEmpty(mLoginUser!!.nickname)) mLoginUser!!.username else mLoginUser!!.nickname
        val callParam = JCCall.CallParam(userId, null)
        // For mCategory 0, isValidDevice has already required a non-empty video_id. The loading
        // dialog opened here is closed in jcCallAddCallback.
        JCDuo.get().call(mDevice!!.video_id!!, true, callParam)
        DialogUtil.buildLoading(this, R.string.video_call_connecting)
    }

    /**
     * 处理 juphoon 登陆结果
     */
    private fun jcLoginCallback(event: JCDuoEvent) {
        // A failed login only shows the reason, and the server is not asked to start a call.
        val login = event.data as Login
        if (!login.result) {
            com.blankj.utilcode.util.ToastUtils.showLong(login.reason)
            return
        }
        mediaRequest(mDevice?.device_id, mDevice?.device_type, 1) //请求通话
    }

    private fun jcCallAddCallback() {
        // Closes the "connecting" loading dialog from jcCall before opening the in-call screen.
        DialogUtil.dismiss()
        mSwipeBackHelper.forward(Intent(this, CallActivity::class.java))
    }

    /**
     * juphoon 通话结束处理
     */
    private fun jcCallRemoveCallback() {
        LogUtils.i("SelectCallTypeActivity", "jcCallRemoveCallback")
        // Juphoon call removal shares the same end handling as the VCom meeting-end event.
        endVideoChatting()
    }

    /**
     * @Description vcom界面展示
     */
    internal fun vCOMVideoViewShow() {
        val bundle = Bundle()
        // VComVideoActivity receives the login user id under the "userId" key.
        bundle.putString("userId", mLoginUser!!.id)
        val intent = Intent(mContext, VComVideoActivity::class.java)
        intent.putExtras(bundle)
        mSwipeBackHelper.forward(intent)
    }

    private fun isValidInterval(): Boolean {
        val temp = Preferences.getVideoCallInterval()
        // The bound is inclusive. With the last end at time T, a tap at T+20 000 ms or exactly
        // T+30 000 ms shows the tip, and one at T+30 001 ms passes.
        if (System.currentTimeMillis() - temp <= 30 * 1000) {
            showInfoDialog(getString(R.string.dialog_tips), getString(R.string.video_call_tips1))
            return false
        }
        return true
    }

    private fun isValidDevice(): Boolean {
        // A null device fails without a dialog; getDeviceConfig, which runs next, then shows its
        // own toast.
        if (mDevice == null) {
            return false
        }
        // Only the Juphoon path needs a registered video_id, so a VCom device passes with an empty
        // one.
        if (mCategory == 0 && TextUtils.isEmpty(mDevice?.video_id)) {
            showInfoDialog(getString(R.string.dialog_tips), getString(R.string.video_call_not_register))
            return false
        }
        return true
    }

    private fun isValidUser(): Boolean {
        if (mLoginUser == null || TextUtils.isEmpty(mLoginUser?.id)) {
            com.blankj.utilcode.util.ToastUtils.showLong("视频id不存在")
            return false
        }
        return true
    }

    fun getpermissions() {
        val permissions =
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO) //硬件权限
        val permissions12 = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN
        ) //硬件权限
        val permissionReq = PermissionReq.with(this)
        // On Android 12 and later the three Bluetooth permissions are requested together with
        // camera and microphone.
        permissionReq.permissions(*(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) permissions12 else permissions)).result(object :
            PermissionReq.Result {
            override fun onGranted() {
                // The VCom SDK is initialized here when permissions are granted and the device
                // uses VCom, or later by getDeviceConfig when a refresh switches it to VCom.
                if (mCategory == 1) {
                    //新平台
                    initVComSDK()
                }
            }

            // A denial only shows a toast. Video taps check the permissions again and refuse to
            // start the call.
            override fun onDenied() {
                com.blankj.utilcode.util.ToastUtils.showLong(R.string.permission_file_deny)
            }
        }).request()
    }

    /**
     * 获取设备信息
     */
    private fun getDeviceConfig(videoType: Int) {
        // Without a device id there is nothing to query, so the method stops before showing the
        // loading dialog.
        if (mDevice == null || TextUtils.isEmpty(mDevice!!.device_id)) {
            ToastUtils.show("设备号不存在，获取设备信息失败")
            return
        }

        // Both the response and failure callbacks close this dialog.
        DialogUtil.buildLoading(this)
        val retrofitHelperApi5 = RetrofitHelperApi5()
        retrofitHelperApi5.getDeviceConfigInfo(
            mDevice!!.device_id,
            mDevice!!.device_type
        ).enqueue(object : Callback<ResultMessage<Device>> {
            override fun onResponse(
                call: Call<ResultMessage<Device>>,
                response: Response<ResultMessage<Device>>
            ) {
                DialogUtil.dismiss()
                try {
                    val resultMessage = response.body()
                    if (resultMessage!!.isSuccess()) {
                        val data = resultMessage.data
                        if (data is Device) {
                            //缓存设备信息
                            DataUtils2.updateDevice(data)
                            // The SDK is only initialized on a switch from 0 to 1. A device
                            // already at 1 was initialized in the permission grant, so it is not
                            // initialized again. For example, 0 → VCom data initializes and sets
                            // 1, while 1 → VCom data only keeps 1.
                            if (DeviceSettingShowUtils.isVcomMedia(data)) {
                                //视通通话
                                if (mCategory == 0) {
                                    initVComSDK()
                                }
                                mCategory = 1
                            } else {
                                //菊风通话
                                mCategory = 0
                            }
                            // mDevice is replaced only when the payload really is a Device;
                            // otherwise the old device and category stay.
                            mDevice = data
                        }
                    } else {
                        ToastUtils.show(resultMessage.message)
                        // An unauthorized status logs the user out, and an out-of-service status
                        // offers a renewal dialog.
                        if (resultMessage.status == HttpStatus.UNAUTHORIZED_API5.status) {
                            DataUtils2.logout(mContext)
                        } else if (resultMessage.status == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.status) {
                            showRenewDialog()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResultMessage<Device>>, t: Throwable) {
                DialogUtil.dismiss()
                ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request()
                    .url + " Exception: " + t.message)
            }
        })
    }

    /**
     * 请求视通通话
     * 开启通话 1 关闭通话 0
     */
    private fun mediaRequest(deviceId: String?, deviceType: String?, videoAction: Int) {
        // Only a start request shows the loading dialog; the end request runs without one.
        if (videoAction == 1) {
            DialogUtil.buildLoading(this)
        }
        // The two lists are parallel: index i of keyList names index i of valueList. They hold
        // action=video_chat, video_id=login user id, video_action=0 or 1, and video_type=0.
        val keyList: MutableList<String> = ArrayList()
        val valueList: MutableList<Any> = ArrayList()
        keyList.add("action")
        valueList.add("video_chat")
        keyList.add("video_id")
        valueList.add(mLoginUser!!.id)
        keyList.add("video_action")
        valueList.add(videoAction)
        keyList.add("video_type")
        valueList.add(0)
        val apiService = RetrofitHelperApi5()
        // A null device id or type is sent as an empty string instead of failing here.
        apiService.deviceAction(deviceId ?: "", deviceType ?: "", keyList, valueList).enqueue(object :
            Callback<ResultMessage<*>?> {
            override fun onResponse(call: Call<ResultMessage<*>?>, response: Response<ResultMessage<*>?>) {
                try {
                    DialogUtil.dismiss()
                    val result = response.body()
                    if (result != null && result.isSuccess()) {
                        // A successful end request (action 0) needs no further step.
                        if (videoAction == 1) {
                            if (mCategory == 1) {
                                //请求视通通话
                                vCOMVideoViewShow()
                            } else {
                                //请求菊风通话
                                jcCall()
                            }
                        }
                    } else {
                        // Every failed result first shows the generic call tip. After that an
                        // unauthorized status logs out, and any other status also shows the server
                        // message.
                        com.blankj.utilcode.util.ToastUtils.showLong(R.string.video_call_tips)
                        if (result != null && result.status == HttpStatus.UNAUTHORIZED_API5.status) {
                            DataUtils2.logout(mContext)
                        } else {
                            ToastUtils.show(result?.message)
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions in the success path, such as a failed navigation, are reported
                    // with the same generic call tip.
                    com.blankj.utilcode.util.ToastUtils.showLong(R.string.video_call_tips)
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResultMessage<*>?>, t: Throwable) {
                DialogUtil.dismiss()
                ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request()
                    .url + " Exception: " + t.message)
            }
        })
    }

    /**
     * juphoon sdk 回调
     */
    @Subscribe(tags = [Tag("ralvidor_juphone_data")])
    fun receiveJCDuoEven(mess: Any) {
        try {
            // A message that is not a JCDuoEvent throws here and is swallowed by the catch below.
            val event = mess as JCDuoEvent
            LogUtils.i("SelectCallTypeActivity JCDuoEven", "  " + event.event + " ")
            // Only login (1), call added (4) and call removed (5) are handled, and every other
            // event code is ignored.
            when (event.event) {
                1 ->
                    //登录
                    jcLoginCallback(event)

                4 ->
                    //呼叫添加
                    jcCallAddCallback()

                5 ->
                    //呼叫移除
                    jcCallRemoveCallback()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 接收视通会议事件
     */
    @Subscribe(tags = [Tag("ralvidor_vcom_media_meeting_end")])
    fun vComMediaMeetingEnd(mess: Any) {
        // A VCom meeting end stamps the interval and sends the stop request, like a Juphoon call
        // removal.
        endVideoChatting()
    }
}
