/*
 * Runs the in-call screen for a voice or video call, driven by the active call item from JCDuo.
 * State reaches the screen in two ways: RxBus events and push messages that refresh or close it,
 * and a one-second runnable on mHandler that refreshes the status text and network icon. updateUi
 * shows or hides the layouts and buttons for the current call state, and adds or removes the local
 * and remote video views in flVideoPanel. The button handlers (answer, mute, speaker, camera, end)
 * call JCDuo and flip icons at once; the next updateUi derives them again from the call item.
 * Every path that ends the call records the time with Preferences.saveVideoCallInterval before
 * finish().
 */
package com.tordarex.watch.aqgs2.device.x4g

import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.DisplayUtil
import com.ralvidor.common.utils.LogUtils
import com.ralvidor.common.utils.PermissionReq
import com.ralvidor.common.utils.Preferences
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.ralvidor.common.widget.qmui.QMUIRadiusImageView
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.constants.DeviceType
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.PushMessage
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.entity2.User
import com.tordarex.watch.aqgs2.juphoon.JCDuo
import com.tordarex.watch.aqgs2.juphoon.JCDuoEvent
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DeviceHelper
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.juphoon.cloud.JCCallItem
import com.juphoon.cloud.JCMediaDeviceVideoCanvas
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Button handlers are public methods taking a View, so they can be bound by name; onClick itself
 * handles no ids.
 */
class CallActivity : BaseActivity(), View.OnClickListener {
    @Bind(R.id.clControlPanel)
    private var clControlPanel: ConstraintLayout? = null
    /**
     * Current device from DataUtils2. Its device_type chooses the X1_S no-answer timeout and the
     * X1 remote video rotation.
     */
    private var mDevice: Device? = null
    @Bind(R.id.flVideoPanel)
    private var flVideoPanel: FrameLayout? = null
    /**
     * Handler that carries the repeating timer runnable and its removal.
     */
    private val mHandler = Handler()
    @Bind(R.id.icSwitchCamera)
    private var icSwitchCamera: QMUIRadiusImageView? = null
    @Bind(R.id.ivAudioMute)
    private var ivAudioMute: QMUIRadiusImageView? = null
    @Bind(R.id.ivAudioSpeaker)
    private var ivAudioSpeaker: QMUIRadiusImageView? = null
    @Bind(R.id.ivAudioUnMute)
    private var ivAudioUnMute: QMUIRadiusImageView? = null
    @Bind(R.id.ivAudioUnSpeaker)
    private var ivAudioUnSpeaker: QMUIRadiusImageView? = null
    @Bind(R.id.ivHead)
    private var ivHead: ImageView? = null
    @Bind(R.id.ivNetState)
    private var ivNetState: ImageView? = null
    @Bind(R.id.ivVideoMute)
    private var ivVideoMute: QMUIRadiusImageView? = null
    @Bind(R.id.ivVideoSpeaker)
    private var ivVideoSpeaker: QMUIRadiusImageView? = null
    @Bind(R.id.ivVideoUnMute)
    private var ivVideoUnMute: QMUIRadiusImageView? = null
    @Bind(R.id.ivVideoUnSpeaker)
    private var ivVideoUnSpeaker: QMUIRadiusImageView? = null
    @Bind(R.id.llAudioIn)
    private var llAudioIn: LinearLayout? = null
    @Bind(R.id.llAudioIncoming)
    private var llAudioIncoming: LinearLayout? = null
    @Bind(R.id.llVideoIn)
    private var llVideoIn: LinearLayout? = null
    @Bind(R.id.llVideoIncoming)
    private var llVideoIncoming: LinearLayout? = null
    /**
     * Non-null exactly while the local preview view is attached to flVideoPanel. updateUi uses
     * this to add the view only once and to detach it when self upload stops.
     */
    private var mLocalCanvas: JCMediaDeviceVideoCanvas? = null
    private var mLoginUser: User? = null
    /**
     * Same rule as mLocalCanvas, but for the remote stream's view.
     */
    private var mOtherCanvas: JCMediaDeviceVideoCanvas? = null
    /**
     * Raw screen point of the finger at ACTION_DOWN on the local preview, used as the drag origin.
     */
    private val mBeginDragPos = Point(0, 0)
    /**
     * Position of the local preview view at ACTION_DOWN; ACTION_MOVE adds the finger's movement to
     * this point.
     */
    private val mBeginCanvasPos = Point(0, 0)
    /**
     * Screen size in pixels, read once in initView; the local preview is a quarter of each
     * dimension.
     */
    private var mScreenHeight = 0
    private var mScreenWidth = 0
    /**
     * Created lazily by startTimer and reused, so there is at most one chain of one-second
     * callbacks.
     */
    private var mTimerRunnable: Runnable? = null
    @Bind(R.id.tvDisplayName)
    private var tvDisplayName: TextView? = null
    @Bind(R.id.tvInfo)
    private var tvInfo: TextView? = null

    override fun isSupportSwipeBack(): Boolean {
        return false
    }

    /**
     * Keeps the screen on for the length of the call, then asks for camera and microphone
     * permission.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        initView()
        initData()
        setListener()
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initView()
        initData()
        setListener()
        getPermission()
    }

    /**
     * Asks for CAMERA and RECORD_AUDIO together. Granting needs no action here; denial shows a
     * dialog with the tips title and the camera/microphone text.
     */
    private fun getPermission() {
        PermissionReq.with(this).permissions(
                "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO"
        ).result(object : PermissionReq.Result {
            override fun onGranted() {

            }

            override fun onDenied() {
                this@CallActivity.showPermissionDialog(this@CallActivity.getString(R.string.dialog_tips), this@CallActivity.getString(R.string.permission_camera_microphone_deny))
            }
        }).request()
    }

    /**
     * RxBus subscriber for the "ralvidor_juphone_data" tag. The payload is cast to JCDuoEvent
     * without a check, so any other type throws here. Codes 4 and 6 only refresh the UI. Codes 5
     * and 7 show the hang-up toast, stop the timer, save the call interval and close the screen.
     * Other codes are ignored.
     */
    @Subscribe(tags = [Tag("ralvidor_juphone_data")])
    fun receiveJCDuoEven(`object`: Any) {
        val event = `object` as JCDuoEvent
        when (event.event) {
            4 -> {
                updateUi()
            }
            5, 7 -> {
                LogUtils.i("CallActivity", "event.event " + event.event)
                ToastUtils.show(R.string.hang_up)
                updateUi()
                stopTimer()
                Preferences.saveVideoCallInterval(System.currentTimeMillis())
                finish()
            }
            6 -> {
                updateUi()
            }
        }
    }


    /**
     * Deferred with post so the timer and the first updateUi run on the UI thread after
     * flVideoPanel is attached.
     */
    private fun initView() {
        mScreenWidth = DisplayUtil.getScreenWidth(this)
        mScreenHeight = DisplayUtil.getScreenHeight(this)
        // startTimer runs first so mTimerRunnable exists when updateUi, at its end, runs it at
        // once.
        flVideoPanel!!.post {
            startTimer()
            updateUi()
        }
    }

    /**
     * Starts the self-rescheduling status loop. Each tick updates tvInfo and, in state 3, the
     * network icon, then posts itself again 1000 ms later. The loop stops rescheduling once there
     * is no active call item. An exception on one tick is logged and also ends the chain, because
     * postDelayed is skipped.
     */
    private fun startTimer() {
        if (mTimerRunnable == null) {
            mTimerRunnable = Runnable {
                try {
                    val item = JCDuo.get().call.activeCallItem
                    if (item != null) {
                        tvInfo!!.text = genCallInfo(item)
                        // The icon follows the send status when direction is 1 and the receive
                        // status when direction is 0, for the video or audio stream as the call
                        // type requires. Outside state 3 the icon is cleared.
                        if (item.state == 3) {
                            if (item.video && item.direction == 1) {
                                showNetState(item.videoNetSendStatus)
                            } else if (!item.video && item.direction == 1) {
                                showNetState(item.audioNetSendStatus)
                            } else if (item.video && item.direction == 0) {
                                showNetState(item.videoNetReceiveStatus)
                            } else if (!item.video && item.direction == 0) {
                                showNetState(item.audioNetReceiveStatus)
                            }
                        } else {
                            ivNetState!!.setImageDrawable(null)
                        }
                        mHandler.postDelayed(mTimerRunnable!!, 1000)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            mHandler.post(mTimerRunnable!!)
        }
    }

    /**
     * Only removes pending posts. The runnable is kept, so a later updateUi can still run it once
     * and restart the chain.
     */
    private fun stopTimer() {
        if (mTimerRunnable == null) {
            return
        }
        mHandler.removeCallbacks(mTimerRunnable!!)
    }

    /**
     * Builds the status text for a call item from its state; a null item gives an empty string.
     * Because it runs every second, it also applies two time limits: the X1_S no-answer timeout
     * and the END_TIME talk limit.
     */
    private fun genCallInfo(callItem: JCCallItem?): String {
        var info = ""
        if (callItem != null) {
            var time: Long
            when (callItem.state) {
                0 -> {
                    // beginTime is compared with seconds since the epoch. For an X1_S device the
                    // call is ended after 30 s in state 0, for example begin 1000 and now 1031.
                    // This repeats on each tick until the state changes.
                    if (mDevice != null && DeviceType.X1_S.type == mDevice!!.device_type && System.currentTimeMillis() / 1000 - callItem.beginTime >= 30) {
                        ToastUtils.show(getString(R.string.call_no_answer))
                        JCDuo.get().call.term(callItem, 0, "")
                    }
                    info = getString(R.string.duo_call_state_init)
                }
                1 -> info = getString(R.string.duo_call_state_pending)
                2 -> info = getString(R.string.duo_call_state_connecting)
                3 -> if (callItem.hold) {
                    info = getString(R.string.duo_call_state_hold)
                } else if (callItem.held) {
                    info = getString(R.string.duo_call_state_held)
                } else if (callItem.otherAudioInterrupt) {
                    info = getString(R.string.duo_call_state_audio_interrupt)
                } else {
                    // Elapsed talk time in seconds. 125 formats as "02:05". At END_TIME (480 s,
                    // shown as "08:00") onEnd terminates the call and closes the screen.
                    time = System.currentTimeMillis() / 1000 - callItem.talkingBeginTime
                    if (time >= END_TIME) {
                        onEnd(null)
                    }
                    info = String.format(Locale.getDefault(), "%02d:%02d", time / 60, time % 60)
                }
                4 -> info = getString(R.string.duo_call_state_ok)
                // States 5 and 6 also stop both video streams before the text is chosen.
                5 -> {
                    callItem.stopSelfVideo()
                    callItem.stopOtherVideo()
                    info = getString(R.string.duo_call_state_ok)
                }
                6 -> {
                    callItem.stopSelfVideo()
                    callItem.stopOtherVideo()
                    info = getString(R.string.duo_call_state_canceled)
                }
                7 -> info = getString(R.string.duo_call_state_missed)
                else -> info = getString(R.string.duo_call_state_error)
            }
        }
        return info
    }

    /**
     * Maps a status from -3 to 2 onto the five volume icons: -2 is volume1 and 2 is volume5. -3
     * clears the icon, and other values leave the current icon unchanged.
     */
    private fun showNetState(netStatus: Int) {
        when (netStatus) {
            -3 -> ivNetState!!.setImageDrawable(null)
            -2 -> ivNetState!!.setImageResource(R.mipmap.ic_meeting_volume1)
            -1 -> ivNetState!!.setImageResource(R.mipmap.ic_meeting_volume2)
            0 -> ivNetState!!.setImageResource(R.mipmap.ic_meeting_volume3)
            1 -> ivNetState!!.setImageResource(R.mipmap.ic_meeting_volume4)
            2 -> ivNetState!!.setImageResource(R.mipmap.ic_meeting_volume5)
        }
    }

    /**
     * Brings the whole screen in line with the active call item. It runs on start, on JCDuo
     * events, and from answer flows. With no item, or in state 5, 6 or 7, it closes the screen
     * instead. Any exception is logged and the rest of the refresh is skipped.
     */
    private fun updateUi() {
        try {
            val callItem = JCDuo.get().call.activeCallItem
            if (JCDuo.get().call.activeCallItem == null) {
                stopTimer()
                finish()
                return
            }
            com.blankj.utilcode.util.LogUtils.i("---call state---: " + (callItem?.state ?: null))
            if (callItem != null && (callItem.state == 5 || callItem.state == 6 || callItem.state == 7)) {
                com.blankj.utilcode.util.LogUtils.i("---call state---: " + callItem.state)
                finish()
                return
            }
            // Direction 0 in state 1 selects the "Incoming" layouts; in every other case the "In"
            // layouts are shown. Each pair is further split by audio or video, so exactly one of
            // the four is visible.
            val isOnCalling = callItem != null && callItem.direction == 0 && callItem.state == 1
            val isVideo = callItem.video
            llAudioIncoming!!.visibility = if (!isVideo && isOnCalling) View.VISIBLE else View.INVISIBLE
            llAudioIn!!.visibility = if (!isVideo && !isOnCalling) View.VISIBLE else View.INVISIBLE
            llVideoIncoming!!.visibility = if (isVideo && isOnCalling) View.VISIBLE else View.INVISIBLE
            llVideoIn!!.visibility = if (isVideo && !isOnCalling) View.VISIBLE else View.INVISIBLE

            // Mute, speaker and camera-switch buttons show only in state 3. Each pair shows the
            // one button that matches the current mute flag or speaker state.
            ivAudioMute!!.visibility = if (callItem != null && !callItem.mute && callItem != null && callItem.state == 3) View.VISIBLE else View.INVISIBLE
            ivAudioUnMute!!.visibility = if (callItem != null && callItem.mute && callItem != null && callItem.state == 3) View.VISIBLE else View.INVISIBLE
            ivAudioSpeaker!!.visibility = if (!JCDuo.get().mediaDevice.isSpeakerOn && callItem != null && callItem.state == 3) View.VISIBLE else View.INVISIBLE
            ivAudioUnSpeaker!!.visibility = if (JCDuo.get().mediaDevice.isSpeakerOn && callItem != null && callItem.state == 3) View.VISIBLE else View.INVISIBLE

            ivVideoMute!!.visibility = if (callItem != null && !callItem.mute && callItem != null && callItem.state == 3) View.VISIBLE else View.INVISIBLE
            ivVideoUnMute!!.visibility = if (callItem != null && callItem.mute && callItem.state == 3) View.VISIBLE else View.INVISIBLE
            ivVideoSpeaker!!.visibility = if (!JCDuo.get().mediaDevice.isSpeakerOn && callItem != null && callItem.state == 3) View.VISIBLE else View.INVISIBLE
            ivVideoUnSpeaker!!.visibility = if (JCDuo.get().mediaDevice.isSpeakerOn && callItem != null && callItem.state == 3) View.VISIBLE else View.INVISIBLE
            icSwitchCamera!!.visibility = if (callItem != null && callItem.state == 3) View.VISIBLE else View.INVISIBLE

            // Outside state 3 the control panel is forced visible. In state 3 it is left as is, so
            // onControlPanel's toggle survives refreshes.
            if (!(callItem != null && callItem.state == 3)) {
                clControlPanel!!.visibility = View.VISIBLE
            }

            // Video views are managed only for video calls from state 2 on; audio calls never get
            // canvases.
            if (callItem != null && callItem.video && callItem.state >= 2) {
                if (callItem.uploadVideoStreamSelf) {
                    if (mLocalCanvas == null) {
                        // Local preview is a quarter of the screen, placed 16 dp from the top and
                        // from the three-quarter mark. On a 1080×1920 screen it is 270×480 at
                        // about x = 810 minus 16 dp. setZOrderMediaOverlay keeps it drawn above
                        // the remote video surface.
                        mLocalCanvas = callItem.startSelfVideo(1)
                        mLocalCanvas?.videoView?.setZOrderMediaOverlay(true)
                        val layoutParams = FrameLayout.LayoutParams(mScreenWidth / 4, mScreenHeight / 4)
                        layoutParams.topMargin = DisplayUtil.dp2px(this, 16f)
                        layoutParams.leftMargin = mScreenWidth * 3 / 4 - DisplayUtil.dp2px(this, 16f)

                        mLocalCanvas?.videoView?.setLayoutParams(layoutParams)
                        flVideoPanel!!.addView(mLocalCanvas?.videoView)

                        // the local preview can be dragged around the panel
                        mLocalCanvas?.videoView?.setOnTouchListener { v, event ->
                            when (event.action) {
                                MotionEvent.ACTION_DOWN -> {
                                    // Kotlin's indexed assignment calls Point.set(x, y), which
                                    // stores both raw coordinates at once.
                                    mBeginDragPos[event.rawX.toInt()] = event.rawY.toInt()
                                    mBeginCanvasPos[v.x.toInt()] = v.y.toInt()
                                }
                                MotionEvent.ACTION_MOVE -> {
                                    // The new margins are the start position plus the finger's
                                    // movement. Preview at (810, 40), touch down at (900, 100),
                                    // move to (850, 300) gives left 760 and top 240. The size
                                    // stays a quarter of the screen, and nothing keeps the view
                                    // inside the panel.
                                    val params = FrameLayout.LayoutParams(mScreenWidth / 4, mScreenHeight / 4)
                                    params.topMargin = mBeginCanvasPos.y + event.rawY.toInt() - mBeginDragPos.y
                                    params.leftMargin = mBeginCanvasPos.x + event.rawX.toInt() - mBeginDragPos.x
                                    v.layoutParams = params
                                }
                            }
                            // Returning true consumes every touch, so taps on the preview never
                            // reach the views beneath it.
                            true
                        }
                    }
                } else {
                    // Self upload has stopped: the view is detached and the canvas cleared, so a
                    // later restart creates a fresh canvas.
                    if (mLocalCanvas != null) {
                        flVideoPanel!!.removeView(mLocalCanvas!!.videoView)
                        callItem.stopSelfVideo()
                        mLocalCanvas = null
                    }
                }

                if (callItem.uploadVideoStreamOther) {
                    if (mOtherCanvas == null) {
                        // Remote video is rotated 90 degrees for X1 devices, except when
                        // DeviceHelper.isNubiaZ17() is true. It is inserted at index 0 so it lies
                        // below the local preview.
                        mOtherCanvas = callItem.startOtherVideo(1)
                        if (mDevice != null && DeviceType.X1.type == mDevice!!.device_type && !DeviceHelper.isNubiaZ17()) {
                            mOtherCanvas?.rotate(90)
                        }
                        flVideoPanel!!.addView(mOtherCanvas?.videoView, 0)
                    }
                } else {
                    if (mOtherCanvas != null) {
                        flVideoPanel!!.removeView(mOtherCanvas!!.videoView)
                        callItem.stopOtherVideo()
                        mOtherCanvas = null
                    }
                }
            }

            // Cancels the pending tick and runs one now, so the text and icon change together with
            // the layout. The tick schedules the next one, so the chain stays single.
            if (mTimerRunnable != null) {
                mHandler.removeCallbacks(mTimerRunnable!!)
                mTimerRunnable!!.run()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the login user and current device that the device-type checks and actionDevice4GChat
     * read.
     */
    private fun initData() {
        mLoginUser = DataUtils2.getLoginUser()
        mDevice = DataUtils2.getCurrentDevice()
        if (mDevice != null) {
            TextUtils.isEmpty(mDevice!!.name)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {

        }
    }

    private fun setListener() {

    }

    /**
     * Switches to the current camera again on each resume.
     */
    override fun onResume() {
        super.onResume()
        JCDuo.get().mediaDevice.switchCamera(JCDuo.get().mediaDevice.camera)
    }

    /**
     * Views are removed and pending ticks cancelled, so no tick touches this activity's views
     * after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        flVideoPanel!!.removeAllViews()
        stopTimer()
    }

    /**
     * Shows or hides the control panel, but only during a connected (state 3) video call; in other
     * cases updateUi keeps it shown.
     */
    fun onControlPanel(v: View?) {
        val item = JCDuo.get().call.activeCallItem
        if (item.video && item.state == 3) {
            if (clControlPanel!!.visibility == View.VISIBLE) {
                clControlPanel!!.visibility = View.INVISIBLE
            } else {
                clControlPanel!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * super is not called, so Back never closes the call screen. During a connected video call it
     * only shows a hidden control panel again.
     */
    override fun onBackPressed() {
        val item = JCDuo.get().call.activeCallItem
        if (item.video && item.state == 3) {
            if (clControlPanel!!.visibility == View.INVISIBLE) {
                clControlPanel!!.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Stops both video streams, terminates the call, and stores the end time and call interval
     * before closing. With no active item the property access throws, the exception is logged, and
     * the screen stays open.
     */
    fun onEnd(v: View?) {
        try {
            val item = JCDuo.get().call.activeCallItem
            if (item.video) {

            }
            item.stopSelfVideo()
            item.stopOtherVideo()
            JCDuo.get().call.term(item, 0, "")
            Preferences.saveVideoEndTime(Date().time)
            Preferences.saveVideoCallInterval(System.currentTimeMillis())
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Answers the active call as audio; the screen changes when the resulting JCDuo event triggers
     * updateUi.
     */
    fun onAudioAnswer(v: View?) {
        val item = JCDuo.get().call.activeCallItem
        JCDuo.get().call.answer(item, false)
    }

    fun onVideoAnswer(v: View?) {
        val item = JCDuo.get().call.activeCallItem
        JCDuo.get().call.answer(item, true)
    }


    /**
     * Both the audio and video icon pairs are flipped at once, since only one set is visible for
     * the call type.
     */
    fun onMute(v: View?) {
        ivAudioMute!!.visibility = View.INVISIBLE
        ivAudioUnMute!!.visibility = View.VISIBLE
        ivVideoMute!!.visibility = View.INVISIBLE
        ivVideoUnMute!!.visibility = View.VISIBLE
        val item = JCDuo.get().call.activeCallItem
        JCDuo.get().call.mute(item)
    }

    fun onUnMute(v: View?) {
        ivAudioMute!!.visibility = View.VISIBLE
        ivAudioUnMute!!.visibility = View.INVISIBLE
        ivVideoMute!!.visibility = View.VISIBLE
        ivVideoUnMute!!.visibility = View.INVISIBLE
        val item = JCDuo.get().call.activeCallItem
        JCDuo.get().call.mute(item )
    }


    /**
     * Switches the speaker on and shows the "un-speaker" icons right away; updateUi later reads
     * isSpeakerOn to keep them in step.
     */
    fun onSpeaker(v: View?) {
        ivAudioSpeaker!!.visibility = View.INVISIBLE
        ivAudioUnSpeaker!!.visibility = View.VISIBLE
        ivVideoSpeaker!!.visibility = View.INVISIBLE
        ivVideoUnSpeaker!!.visibility = View.VISIBLE
        JCDuo.get().mediaDevice.enableSpeaker(true)
    }

    fun onUnSpeaker(v: View?) {
        ivAudioSpeaker!!.visibility = View.VISIBLE
        ivAudioUnSpeaker!!.visibility = View.INVISIBLE
        ivVideoSpeaker!!.visibility = View.VISIBLE
        ivVideoUnSpeaker!!.visibility = View.INVISIBLE
        JCDuo.get().mediaDevice.enableSpeaker(false)
    }


    /**
     * The no-argument switchCamera moves to the other camera, unlike the call in onResume.
     */
    fun onSwitchCamera(v: View?) {
        JCDuo.get().mediaDevice.switchCamera()
    }


    /**
     * Sends a "video_chat" device action holding the user's video_id and the given action and type
     * codes. It is sent only when the login user has a video_id and the device has a device_id;
     * otherwise nothing happens. Keys and values are parallel lists matched by index. The response
     * is ignored, and only a network failure shows a toast.
     */
    private fun actionDevice4GChat(videoAction: Int, videoType: Int) {
        if (mLoginUser != null) {
            if (!TextUtils.isEmpty(mLoginUser!!.video_id)) {
                if (mDevice != null && !TextUtils.isEmpty(mDevice!!.device_id)) {
                    val keys = ArrayList<String>()
                    val values = ArrayList<Any>()
                    keys.add("action")
                    values.add("video_chat")
                    keys.add("video_id")
                    values.add(mLoginUser!!.video_id)
                    keys.add("video_action")
                    values.add(videoAction)
                    keys.add("video_type")
                    values.add(videoType)
                    RetrofitHelperApi5().deviceAction(mDevice?.device_id, mDevice?.device_type, keys, values).enqueue(object : Callback<ResultMessage<*>> {
                        override fun onResponse(call: Call<ResultMessage<*>>, response: Response<ResultMessage<*>>) {
                        }

                        override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                            ToastUtils.show(R.string.tips_request_fail)
                        }
                    })
                }
            }
        }
    }

    /**
     * RxBus subscriber for push messages. Because && binds tighter than ||, it fires when type is
     * "videocall", or when notif_type is "videocall" and action is "end". In either case it
     * terminates the active call, saves the interval and closes.
     */
    @Subscribe(tags = [Tag("ralvidor_push_message")])
    fun pushMessage(`object`: Any?) {
        val pushMessage = `object` as PushMessage?
        if (pushMessage != null && ("videocall" == pushMessage.getType() || "videocall" == pushMessage.notif_type && "end" == pushMessage.action)) {
            JCDuo.get().call.term(JCDuo.get().call.activeCallItem, 0, "")
            Preferences.saveVideoCallInterval(System.currentTimeMillis())
            finish()
        }
    }

    companion object {
        /**
         * Talk-time limit in seconds, compared in genCallInfo. 480 s is 8 minutes.
         */
        private val END_TIME = 480
    }
}
