// Stand-in for the VCom SDK's JNI bridge to its native media engine (no native library here):
// it keeps the local stream state and renderer slots the Java helpers use, accepts the audio and
// video they hand in without encoding or sending anything, writes engine log lines to logcat and
// forwards SDK events to the app's event sink.
package com.garreza.mediasdk;

import android.content.Context;
import android.util.Log;

import com.garreza.mediasdk.audio.VideoRendererHelper;
import com.garreza.mediasdk.audio.VideoStream;
import com.garreza.mediasdk.broadcast.VComBroadCastHelper;

/**
 * Bridge between the Java media helpers and the engine.
 */
public final class VComMediaProxy {

    private static final String TAG = "VComMediaProxy";
    /**
     * Message type of an engine log line (JniLogUtil).
     */
    public static final int MSG_LOG = 1002;

    private static VComMediaProxy instance;

    /**
     * True between initialize and release; helpers hand in media only while it is set.
     */
    public boolean initialized = false;

    public VideoStream localVideoStream;
    public VideoStream localAudioStream;

    private VComSDKEvent sdkEvent;

    public static synchronized VComMediaProxy getInstance() {
        if (instance == null) {
            instance = new VComMediaProxy();
        }
        return instance;
    }

    /**
     * Readies the helpers: renderer slots and the context the broadcast helper works with.
     */
    synchronized int initialize(Context context) {
        VideoRendererHelper renderers = VideoRendererHelper.getInstance();
        if (renderers.renderers == null) {
            renderers.renderers = new VideoRendererHelper.VideoRenderer[renderers.channelCount];
        }
        if (context != null) {
            VComBroadCastHelper.getInstance().context = context.getApplicationContext();
        }
        initialized = true;
        return 0;
    }

    synchronized int release() {
        initialized = false;
        if (VideoRendererHelper.getInstance().renderers != null) {
            VideoRendererHelper.getInstance().unbindAll();
        }
        localVideoStream = null;
        localAudioStream = null;
        return 0;
    }

    void setSDKEvent(VComSDKEvent event) {
        sdkEvent = event;
    }

    public int sendMessage(int type, String message) {
        if (type == MSG_LOG) {
            Log.i(TAG, String.valueOf(message));
        }
        return 0;
    }

    /**
     * Opens (or reopens) local stream streamIndex with the given video and audio flags (1 sending,
     * 0 silent).
     */
    public synchronized int openLocalMediaStream(int streamIndex, int video, int audio, String streamName) {
        if (localVideoStream == null) {
            localVideoStream = new VideoStream();
        }
        if (localAudioStream == null) {
            localAudioStream = new VideoStream();
        }
        for (VideoStream stream : new VideoStream[]{localVideoStream, localAudioStream}) {
            stream.enabled = true;
            stream.streamIndex = streamIndex;
            stream.streamName = streamName == null ? "" : streamName;
            stream.videoState = video;
            stream.audioState = audio;
        }
        localVideoStream.setOpened(video == 1);
        localAudioStream.setOpened(audio == 1);
        return 0;
    }

    public synchronized int closeLocalMediaStream(int streamIndex, String param) {
        if (localVideoStream != null && localVideoStream.streamIndex == streamIndex) {
            localVideoStream.setOpened(false);
        }
        if (localAudioStream != null && localAudioStream.streamIndex == streamIndex) {
            localAudioStream.setOpened(false);
        }
        return 0;
    }

    public int notifyAudioRecordStart(String userCode, int channelIndex, int type, int channels, int sampleRate,
                                      int bitsPerSample, String param) {
        return initialized ? 0 : 100;
    }

    /**
     * Engine events raised by the Java helpers (e.g. 31, a capture error) go to the app's sink.
     */
    public void OnSDKCommEvent(int eventType, int param1, int param2, String param) {
        VComSDKEvent event = sdkEvent;
        if (event != null) {
            event.OnSDKCommEvent(eventType, param1, param2, param);
        }
    }

    /**
     * Takes one block of recorded PCM. Returns 0, or 100 before initialize.
     */
    public int InputExternalAudioData(String userCode, int channelIndex, byte[] data, int size, int timestamp,
                                      int channels, int sampleRate, int bitsPerSample, String param) {
        return initialized ? 0 : 100;
    }

    /**
     * Takes one captured video frame. Returns 0, or 100 before initialize.
     */
    public int inputVideoFrame(String userCode, int channelIndex, byte[] data, int size, int timestamp,
                               int captureType, int width, int height, int rotation, int encodeParam, String param) {
        return initialized ? 0 : 100;
    }

    /**
     * Capture settings the engine wants for a channel as JSON (width, height, fps); empty keeps
     * the helper's defaults.
     */
    public String getCaptureParams(int channelIndex) {
        return "";
    }

    public int setVideoCaptureInfo(String userCode, int channelIndex, int captureType, int width, int height,
                                   int fps, String param) {
        return initialized ? 0 : 100;
    }
}
