// Stand-in for the VCom audio/video call SDK (its native engine and servers are not available
// here): calls succeed and report back through VComSDKEvent as a reachable service would, but
// no media is captured, sent or received; the other party (the watch) joins a conference only
// when VComStandIn says so, otherwise a call waits until the app gives up.
package com.garreza.mediasdk;

import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.garreza.mediasdk.audio.VideoRendererHelper;

/**
 * Public entry of the media SDK. Methods return 0 on success; callbacks arrive on the main
 * thread.
 */
public final class VComMediaSDK {

    /**
     * Returned when a call needs VCOM_Initialize (or a login) first.
     */
    public static final int ERR_NOT_READY = 100;

    private static VComMediaSDK instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private VComSDKEvent sdkEvent;
    private boolean initialized;
    private boolean loggedIn;
    private String userCode = "";
    private String conferenceId;
    private int cameraIndex = 0;

    public static synchronized VComMediaSDK GetInstance() {
        if (instance == null) {
            instance = new VComMediaSDK();
        }
        return instance;
    }

    public int VCOM_Initialize(int type, String param, Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        initialized = true;
        return VComMediaProxy.getInstance().initialize(context);
    }

    public int VCOM_Release() {
        initialized = false;
        loggedIn = false;
        conferenceId = null;
        return VComMediaProxy.getInstance().release();
    }

    public int VCOM_SetLogLevel(int level, int output) {
        return 0;
    }

    public void SetSDKEvent(VComSDKEvent event) {
        sdkEvent = event;
        VComMediaProxy.getInstance().setSDKEvent(event);
    }

    public int VCOM_SetUserConfig(String userCode, String userName, String param1, String param2, String param3) {
        this.userCode = userCode == null ? "" : userCode;
        return 0;
    }

    /**
     * Logs in to server (host:port). Reports OnLoginSystem: 0 once initialized, ERR_NOT_READY
     * otherwise.
     */
    public int VCOM_Login(String server, int timeout, String param) {
        final int error = initialized ? 0 : ERR_NOT_READY;
        loggedIn = error == 0;
        final String code = userCode;
        post(event -> event.OnLoginSystem(code, error, 0));
        return error;
    }

    public int VCOM_Logout() {
        loggedIn = false;
        conferenceId = null;
        return 0;
    }

    /**
     * Joins conference id. Reports OnConferenceResult(1, id, 0) after a login, otherwise with
     * ERR_NOT_READY.
     */
    public int VCOM_JoinConference(String id, String password, String param) {
        final int error = loggedIn ? 0 : ERR_NOT_READY;
        if (error == 0) {
            conferenceId = id;
        }
        final String conference = id;
        post(event -> event.OnConferenceResult(1, conference, error));
        return error;
    }

    public int VCOM_LeaveConference() {
        conferenceId = null;
        VComMediaProxy.getInstance().closeLocalMediaStream(0, "");
        return 0;
    }

    /**
     * 1 plays through the loudspeaker, 0 through the earpiece.
     */
    public int VCOM_SetPlayoutDevice(int device) {
        if (context == null) {
            return ERR_NOT_READY;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return ERR_NOT_READY;
        }
        audioManager.setSpeakerphoneOn(device == 1);
        return 0;
    }

    public int VCOM_GetCameraDeviceCount() {
        try {
            return Camera.getNumberOfCameras();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Switches to the next camera; fails with ERR_NOT_READY when there is only one.
     */
    public int VCOM_SwitchCamera() {
        int count = VCOM_GetCameraDeviceCount();
        if (count < 2) {
            return ERR_NOT_READY;
        }
        cameraIndex = (cameraIndex + 1) % count;
        return 0;
    }

    public int VCOM_SetSDKParamInt(int key, int value) {
        return 0;
    }

    /**
     * Adds a surface for the local picture to container and returns it.
     */
    public SurfaceView VCOM_SetLocalVideoRender(String userCode, int channelIndex, ViewGroup container, Context context) {
        return addRender(userCode, channelIndex, container, context);
    }

    /**
     * Adds a surface for a remote user's picture to container and returns it.
     */
    public SurfaceView VCOM_SetRemoteVideoRender(String userCode, int channelIndex, ViewGroup container, Context context) {
        return addRender(userCode, channelIndex, container, context);
    }

    public int VCOM_OpenLocalMediaStream(int streamIndex, int video, int audio, String param) {
        if (!initialized) {
            return ERR_NOT_READY;
        }
        return VComMediaProxy.getInstance().openLocalMediaStream(streamIndex, video, audio, param);
    }

    /**
     * Subscribes to a remote user's stream; no remote media exists here, so nothing arrives.
     */
    public int VCOM_GetRemoteMediaStream(String userCode, int channelIndex, int video, int audio, String param) {
        return conferenceId == null ? ERR_NOT_READY : 0;
    }

    /**
     * The other party enters the conference the app has joined: reports OnConferenceUser(code, 1).
     * Nothing happens outside a conference.
     */
    void otherJoins(final String userCode) {
        if (conferenceId != null) {
            post(event -> event.OnConferenceUser(userCode, 1, ""));
        }
    }

    private SurfaceView addRender(String userCode, int channelIndex, ViewGroup container, Context context) {
        Context viewContext = context != null ? context : (container != null ? container.getContext() : this.context);
        SurfaceView surfaceView = new SurfaceView(viewContext);
        if (container != null) {
            container.removeAllViews();
            container.addView(surfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        VideoRendererHelper renderers = VideoRendererHelper.getInstance();
        if (renderers.renderers != null && !TextUtils.isEmpty(userCode)) {
            renderers.bindRenderer(surfaceView.getHolder(), userCode, channelIndex);
        }
        return surfaceView;
    }

    private void post(EventCall call) {
        mainHandler.post(() -> {
            VComSDKEvent event = sdkEvent;
            if (event != null) {
                call.deliver(event);
            }
        });
    }

    private interface EventCall {
        void deliver(VComSDKEvent event);
    }
}
