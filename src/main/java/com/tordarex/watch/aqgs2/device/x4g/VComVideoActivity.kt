/*
 * Runs a one-to-one video call screen on top of the VComMediaSDK singleton. onCreate registers
 * this activity as the SDK's event listener, logs in with the userId from the intent and sets up
 * the local preview. The SDK then drives the call through callbacks: a successful login joins the
 * conference, a successful join opens the local stream, and a remote user arriving switches to
 * talking mode and shows that user's video. A main-thread timer ticks once per second and ends the
 * call if nobody answers or the talk runs too long. Every ending path goes through
 * leaveConference, which leaves the conference, posts the end on RxBus and finishes the activity.
 */
package com.tordarex.watch.aqgs2.device.x4g

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralvidor.common.utils.LogUtils
import com.ralvidor.common.utils.ToastUtils
import com.ralvidor.common.widget.qmui.QMUIRadiusImageView
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.entity2.PushMessage
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.garreza.mediasdk.VComMediaSDK
import com.garreza.mediasdk.VComSDKEvent

/**
 * Implements VComSDKEvent so the SDK can call back into it; only the login, disconnect, kickout,
 * conference result, conference user and network report callbacks act, and the rest have empty
 * bodies.
 */
class VComVideoActivity : BaseActivity(), View.OnClickListener, VComSDKEvent {
    private var mVideoMainLayout: ConstraintLayout? = null
    private var mRemoteVideoContainer: LinearLayout? = null
    private var mLocalVideoContainer: LinearLayout? = null
    private var mOperationContainer: ConstraintLayout? = null
    private var mSpeakerOn: QMUIRadiusImageView? = null
    private var mSpeakerOff: QMUIRadiusImageView? = null
    private var mMeetingEnd: QMUIRadiusImageView? = null
    private var mSwitch: QMUIRadiusImageView? = null

    private var mSurfaceView: SurfaceView? = null

    /**
     * Shared instance from GetInstance; the event listener set on it in setupSDK is cleared again
     * in onDestroy.
     */
    private val mediaSDK: VComMediaSDK = VComMediaSDK.GetInstance()

    private val mHandler = Handler(Looper.getMainLooper())
    private var mRunnable: Runnable? = null
    /**
     * Seconds counted by the timer; it counts the wait for an answer while isChatting is false and
     * restarts from 0 when the remote user joins.
     */
    private var mSecs: Int = 0
    /**
     * Replaced in login by the intent's userId extra, which can be null; it is then passed to
     * VCOM_SetUserConfig, VCOM_JoinConference and VCOM_SetLocalVideoRender.
     */
    private var mUserId: String? = ""
    private var isChatting = false
    /**
     * Tracks whether the operation buttons are shown; showControl flips it on each tap of the
     * local video.
     */
    private var isShowControl = true

    /**
     * Order matters here. The listener is set before login so that OnLoginSystem reaches this
     * activity. Login fills mUserId before initLocalVideoRender uses it. initView must fill the
     * view fields before initLocalVideoRender and setListener dereference them with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        setupSDK()
        login()
        initView()
        initLocalVideoRender()
        setListener()
        // The no-answer timeout starts counting here, before the login outcome is known.
        startTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the tick chain first means no further timerProc runs after the activity is
        // destroyed.
        stopTimer()
        logout()
        mediaSDK.SetSDKEvent(null)
        LogUtils.d("VComVideoActivity", "onDestroy")
    }

    override fun onBackPressed() {
        leaveConference(true, "通话结束")
    }

    private fun initView() {
        mVideoMainLayout = findViewById(R.id.video_main)
        mRemoteVideoContainer = findViewById(R.id.fl_small_video)
        mLocalVideoContainer = findViewById(R.id.ll_local_Video)
        mOperationContainer = findViewById(R.id.operation_view)
        mSpeakerOn = findViewById(R.id.ic_meeting_speaker_on)
        mSpeakerOff = findViewById(R.id.ic_meeting_speaker_off)
        mMeetingEnd = findViewById(R.id.ic_meeting_end)
        mSwitch = findViewById(R.id.ic_meeting_switch)
    }

    private fun setListener() {
        mSpeakerOn!!.setOnClickListener(this)
        mSpeakerOff!!.setOnClickListener(this)
        mMeetingEnd!!.setOnClickListener(this)
        mSwitch!!.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.ic_meeting_speaker_on -> speakerSwitch(1)
            R.id.ic_meeting_speaker_off -> speakerSwitch(0)
            R.id.ic_meeting_end -> meetingEnd()
            R.id.ic_meeting_switch -> cameraSwitch()
            else -> { }
        }
    }

    private fun setupSDK() {
        mediaSDK.SetSDKEvent(this)
    }

    private fun login() {
        mUserId = intent.getStringExtra("userId")
        // The user code is "user_" plus the id, so an id of 42 gives user_42; both return codes
        // are only logged and never checked.
        val setUserCode = mediaSDK.VCOM_SetUserConfig("user_$mUserId", mUserId, "", "", "")
        val loginCode = mediaSDK.VCOM_Login("203.0.113.10:8030", 1500, "")
        LogUtils.d("VComVideoActivity", "setUserCode$setUserCode" + "loginCode$loginCode")
    }

    override fun OnLoginSystem(userCode: String?, errorCode: Int, param: Int) {
        LogUtils.d("VComVideoActivity OnLoginSystem", "p0${userCode}" + "p1$errorCode" + "p2$param")
        // Error code 0 leads on to joining the conference; any other code shows a toast and closes
        // the screen without leaving a conference.
        if (errorCode == 0) {
            mediaSDK.VCOM_JoinConference(mUserId,"","")
        } else {
            ToastUtils.show("登录失败")
            finish()
        }
    }
    override fun OnDisconnect(errorCode: Int) {
        LogUtils.d("VComVideoActivity OnDisconnect", "p0${errorCode}")
        leaveConference(true, "断开连接")
    }
    override fun OnServerKickout(errorCode: Int) {
        LogUtils.d("VComVideoActivity OnServerKickout", "p0${errorCode}")
        leaveConference(true, "与服务器断开连接")
    }
    override fun OnConferenceResult(result: Int, conferenceId: String?, errorCode: Int) {
        LogUtils.d("VComVideoActivity OnConferenceResult", "p0$result" + "p1$conferenceId" + "p2$errorCode")
        // Only result 1 is acted on, and other results are just logged. Within it, error 0 opens
        // the local stream and any other error leaves and finishes.
        if (1 == result) {
            if (errorCode == 0) {
                openLocalMediaStream()
            } else {
                ToastUtils.show("加入会议失败")
                leaveConference(true, "通话结束")
            }
        }
    }
    override fun OnConferenceUser(userCode: String?, state: Int, extra: String?) {
        LogUtils.d("VComVideoActivity OnConferenceUser", "p0$userCode" + "p1$state" + "p2$extra")
        // State 1 switches the timer to talking mode and resets mSecs, so the talk limit counts
        // from this moment. The remote video is then attached and given half the screen. Any other
        // state ends the call.
        if (1 == state) {
            isChatting = true
            mSecs = 0
            // A null user code becomes an empty string before the remote render and stream are
            // requested.
            getRemoteMediaStream(userCode ?: "")
            toggleRemoteVideoLayoutVisibility(true)
        } else {
            leaveConference(true, "通话结束")
            toggleRemoteVideoLayoutVisibility(false)
        }
    }

    override fun OnNetworkReportsEvent(lpUserCode: String, iNetworkStatus: Int, iUploadBitrate: Int, iDownloadBitrate: Int, iUploadLostRate: Int, iDownloadLostRate: Int, lpParam: String?) {
        // Statuses 3 and 4 each show a toast, so the toast repeats on every report that carries
        // them.
        if (iNetworkStatus == 3 || iNetworkStatus == 4) {
            ToastUtils.show("当前通话连接质量不佳")
        }
    }
    override fun OnAIAbilityEvent(iAbilityId: Int, iEventType: Int, lpParam: String?) {}
    override fun OnMediaFileControlEvent(iMediaFileId: Int, iEventType: Int, iParam: Int, lpParam: String?) {}
    override fun OnMediaResourceResult(lpResourceGuid: String?, iErrorCode: Int, iResourceType: Int, lpBusinessParam: String?, lpMd5: String?, lpUserData: String?) { }
    override fun OnPullStreamEvent(iStreamId: Int, iEventType: Int, lpParam: String?) {}
    override fun OnPushStreamEvent(iStreamId: Int, iEventType: Int, lpParam: String?) {}
    override fun OnQueueEvent(iQueueId: Int, iEventType: Int, lpParam: String?) {}
    override fun OnReceiveMessage(lpUserCode: String, iMsgType: Int, lpMessage: String) {}
    override fun OnRecordResult(lpUserCode: String?, iRecordId: Int, iErrorCode: Int, lpFileName: String, iFileLength: Int, iDuration: Int, lpMD5: String, lpBusinessParam: String) { }
    override fun OnSDKCommEvent(iEventType: Int, iParam1: Int, iParam2: Int, lpParam: String?) {}
    override fun OnSendFileStatus(iFileId: Int, iStatus: Int, iErrorCode: Int, lpFileName: String?, iSent: Int, iTotal: Int, lpParam: String?) {}
    override fun OnSendMessage(iMsgId: Int, iErrorCode: Int) {}
    override fun OnSnapShotResult(lpUserCode: String, iChannelIndex: Int, iErrorCode: Int, lpFileName: String?, lpBusinessParam: String, lpExtParam: String) { }
    override fun OnTranscodeStatus(iTaskId: Int, iStatus: Int, iCode: Int, lpInput: String?, iParam: Int, lpOutput: String?, lpParam: String?) { }
    override fun OnVideoCallEvent(iEventType: Int, iParam: Int, lpParam: String?) {}
    override fun onWhiteboardEvent(iBoardId: Int, iEventType: Int, iParam: Int, lpParam: String?) {}

    /**
     * Receives RxBus posts tagged ralvidor_push_message. Only a PushMessage whose type or
     * notif_type is videocall and whose action is end ends the call; other payloads are only
     * logged.
     */
    @Subscribe(tags = [Tag("ralvidor_push_message")])
    fun pushMessageJoinGroup(payload: Any?) {
        LogUtils.d("meetingEedByDevice", "meetingEedByDevice${payload}")
        if (payload is PushMessage) {
            if ("videocall" == payload.type || "videocall" == payload.notif_type) {
                if ("end" == payload.action) {
                    meetingEnd()
                }
            }
        }
    }

    private fun logout() {
        mediaSDK.VCOM_Logout()
    }

    /**
     * The toast, leaving the conference and posting true under ralvidor_vcom_media_meeting_end all
     * happen before the optional finish, so subscribers hear of the end even when isFinish is
     * false.
     */
    private fun leaveConference(isFinish: Boolean, msg: String) {
        ToastUtils.show(msg)
        mediaSDK.VCOM_LeaveConference()
        RxBus.get().post("ralvidor_vcom_media_meeting_end", true)
        if (isFinish) {
            finish()
        }
    }

    /**
     * Receives 1 from the speaker-on button and 0 from the speaker-off button. On a zero return
     * code the two buttons swap, so choosing 1 hides speaker-on and shows speaker-off. A nonzero
     * code leaves both buttons unchanged.
     */
    private fun speakerSwitch(playoutDevice: Int) {
        LogUtils.d("VComVideoActivity", "speakerSwitch $playoutDevice")
        val setPlayoutDevice = mediaSDK.VCOM_SetPlayoutDevice(playoutDevice)
        if (setPlayoutDevice != 0) {
            ToastUtils.show("操作失败")
            return
        }
        mSpeakerOn!!.visibility = if (playoutDevice == 0) View.VISIBLE else View.INVISIBLE
        mSpeakerOff!!.visibility = if (playoutDevice == 1) View.VISIBLE else View.INVISIBLE
    }

    private fun cameraSwitch() {
        // Only a count of exactly 1 is refused; any other count, including 0, goes on to
        // VCOM_SwitchCamera.
        if (mediaSDK.VCOM_GetCameraDeviceCount() == 1) {
            ToastUtils.show("无可切换的摄像头")
            return
        }
        val switchCamera = mediaSDK.VCOM_SwitchCamera()
        if (switchCamera != 0) {
            ToastUtils.show("操作失败")
        }
    }

    private fun meetingEnd() {
        leaveConference(true, "通话结束")
    }

    // Called once per second; ends the call after the waiting or talking time limit.
    private fun timerProc() {
        if (isChatting) {
            handleChattingLogic()
        } else {
            handleWaitingLogic()
        }
    }

    private fun handleChattingLogic() {
        // The check runs before the increment, so after the reset in OnConferenceUser the limit is
        // hit on the 481st tick, when mSecs is already 480, about eight minutes in.
        if (mSecs >= 480) {
            ToastUtils.show("通话结束")
            meetingEnd()
            return
        }
        mSecs++
        LogUtils.d("VComVideoActivity", "handleChattingLogic $mSecs")
    }

    private fun handleWaitingLogic() {
        // mSecs starts at 0, so the tick that first sees 30 is the 31st, and an unanswered call
        // ends roughly 31 seconds after onCreate.
        if (mSecs >= 30) {
            ToastUtils.show("对方无应答，请稍后再试")
            meetingEnd()
            return
        }
        mSecs++
        LogUtils.d("VComVideoActivity", "handleWatingLogic $mSecs")
    }

    /**
     * INVISIBLE hides the controls but keeps their space in the layout, so nothing else moves when
     * they toggle.
     */
    private fun showControl() {
        if (isShowControl) {
            mOperationContainer!!.visibility = View.INVISIBLE
            isShowControl = false
        } else {
            mOperationContainer!!.visibility = View.VISIBLE
            isShowControl = true
        }
    }

    private fun initLocalVideoRender() {
        mediaSDK.VCOM_SetSDKParamInt(3, 5)
        // The SDK returns the SurfaceView that shows the local camera inside mLocalVideoContainer.
        // The !! below requires that view to be non-null.
        mSurfaceView = mediaSDK.VCOM_SetLocalVideoRender(mUserId, 0, mLocalVideoContainer, this)
        mSurfaceView!!.setOnClickListener {
            showControl()
        }
    }

    private fun openLocalMediaStream() {
        LogUtils.d("VComVideoActivity", "openLocalMediaStream")
        // Reached only from OnConferenceResult after a successful join.
        mediaSDK.VCOM_OpenLocalMediaStream(0, 1, 1, "")
    }

    private fun getRemoteMediaStream(userCode: String) {
        LogUtils.d("getRemoteMediaStream", "userCode$userCode")
        // The render target in mRemoteVideoContainer is set first, and then the stream for that
        // user is requested.
        mediaSDK.VCOM_SetRemoteVideoRender(userCode, 0, mRemoteVideoContainer, this)
        mediaSDK.VCOM_GetRemoteMediaStream(userCode, 0, 1, 1, "")
    }

    private fun toggleRemoteVideoLayoutVisibility(visible: Boolean) {
        // When visible, the remote container gets half of the main layout's current height, so
        // 1600 px becomes 800. When hidden, it is set to GONE with the full height.
        val height = if (visible) mVideoMainLayout!!.height /2 else mVideoMainLayout!!.height
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        mRemoteVideoContainer!!.visibility = if (visible) View.VISIBLE else View.GONE
        mRemoteVideoContainer!!.layoutParams = layoutParams
    }

    private fun startTimer() {
        // The null check stops repeated calls from starting a second tick chain. The runnable
        // posts itself again after each timerProc, so ticks continue every 1000 ms on the main
        // thread until removed.
        if (mRunnable == null) {
            mRunnable = Runnable {
                timerProc()
                mHandler.postDelayed(mRunnable!!, 1000)
            }

            mHandler.postDelayed(mRunnable!!, 1000)
        }
    }

    private fun stopTimer() {
        if (mRunnable != null) {
            // Removing the pending post ends the chain, because each tick is what schedules the
            // next one.
            mHandler.removeCallbacks(mRunnable!!)
        }
    }
}
