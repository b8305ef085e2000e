/*
 * Drives Android screen capture through a MediaProjection-backed capturer and forwards each frame,
 * as a packed I420 byte array, to the media proxy and the frame sender under the current user code
 * and channel index. The caller sets context, screenIntent and the user/channel, then calls
 * startScreenCapture. Frames then arrive in onFrameCaptured, which rate-limits them, copies them
 * into the reused frameData array and calls pushFrame. A periodic tick re-sends that last frame
 * while capture is silent and stops capture if no frame follows a start within 5 seconds. The
 * frame fields are shared by onFrameCaptured and tick under the lock monitor, and
 * stopScreenCapture resets the per-session state, user and channel included.
 */
package com.garreza.mediasdk.audio;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.text.TextUtils;

import com.garreza.mediasdk.VComMediaProxy;
import com.garreza.mediasdk.util.Clock;
import com.garreza.mediasdk.util.JniLogUtil;
import com.garreza.mediasdk.broadcast.BroadcastListener;
import com.garreza.mediasdk.broadcast.VComBroadCastHelper;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

import vcom.rtc.CapturerObserver;
import vcom.rtc.ScreenCapturerAndroid;
import vcom.rtc.SurfaceTextureHelper;
import vcom.rtc.VideoCapturer;
import vcom.rtc.VideoFrame;
import vcom.rtc.YuvHelper;

/**
 * Registered as a broadcast listener by applyConfig and passed to the capturer as its observer, so
 * both orientation changes and captured frames come back into this object.
 */
public final class ScreenHelper implements BroadcastListener, CapturerObserver {
    public Context context;
    public Intent screenIntent;
    public VideoCapturer capturer;
    public int orientation;
    private SurfaceTextureHelper surfaceHelper;
    private String userCode;
    public int channelIndex;
    public String extraInfo;
    private int captureType;
    public int captureWidth;
    public int captureHeight;
    public int maxWidth;
    public int maxHeight;
    public int defaultWidth;
    public int defaultHeight;
    public int fps;
    public float scaleFactor;
    public int encodeParam;
    /**
     * Used only as a monitor, so that onFrameCaptured, which writes the frame fields, and tick,
     * which re-sends them, never interleave.
     */
    private Vector<Integer> lock;
    /**
     * Direct buffer that receives the I420 copy; it is reallocated only when the frame byte size
     * changes.
     */
    private ByteBuffer yuvBuffer;
    private int yuvBufferSize;
    /**
     * Last accepted frame, resent by tick; it stays allocated after stop, which is why tick also
     * checks capturer.
     */
    private byte[] frameData;
    private int frameWidth;
    private int frameHeight;
    private int rotatedWidth;
    private int rotatedHeight;
    private int rotation;
    private long timestampNs;
    /**
     * Lets each of the two frame-conversion errors be logged only once per capture session;
     * stopScreenCapture re-arms it.
     */
    private boolean byteBufferErrorPending;
    private Clock config;
    /**
     * Non-zero only between a start and the first captured frame or a stop; tick uses it as the
     * 5-second no-frame watchdog.
     */
    private long lastStartTime;
    private long lastFrameTime;
    /**
     * rateWindowStart and frameCredit form the frame-rate limiter: frameCredit is the milliseconds
     * "spent" by accepted frames since rateWindowStart, and frameRate sets the cost per frame.
     */
    private long rateWindowStart;
    private long lastProcessTime;
    private long frameCredit;
    private int frameRate;
    private boolean awaitingFirstFrame;
    private boolean awaitingFirstInput;

    /**
     * Sets capture defaults of 480x640 at 10 fps, limiter rate 15, no user and channel -1; the
     * capturer is created later by startScreenCapture.
     */
    public ScreenHelper() {
        this.captureType = 1;
        this.captureWidth = 0;
        this.captureHeight = 0;
        this.maxWidth = 0;
        this.maxHeight = 0;
        this.defaultWidth = 480;
        this.defaultHeight = 640;
        this.fps = 10;
        this.scaleFactor = 0.5f;
        this.encodeParam = 16;
        this.lock = new Vector<Integer>();
        this.yuvBuffer = null;
        this.yuvBufferSize = 0;
        this.frameData = null;
        this.frameWidth = 0;
        this.frameHeight = 0;
        this.rotatedWidth = 0;
        this.rotatedHeight = 0;
        this.rotation = 0;
        this.timestampNs = 0L;
        this.byteBufferErrorPending = true;
        this.config = Clock.getInstance();
        this.lastStartTime = 0L;
        this.lastFrameTime = 0L;
        this.rateWindowStart = 0L;
        this.lastProcessTime = 0L;
        this.frameCredit = 0L;
        this.frameRate = 15;
        this.awaitingFirstFrame = true;
        this.awaitingFirstInput = true;
        this.context = null;
        this.screenIntent = null;
        this.capturer = null;
        this.orientation = 0;
        this.surfaceHelper = null;
        this.userCode = "";
        this.channelIndex = -1;
        this.extraInfo = "";
    }

    /**
     * Sends event 31 to the media proxy with the error code and current user/channel as JSON; if
     * JSON building throws, no event is sent.
     */
    private void reportError(final int errorCode) {
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("mediatype", 3);
            jsonObject.put("errorcode", errorCode);
            jsonObject.put("usercode", this.userCode);
            jsonObject.put("channelindex", this.channelIndex);
            VComMediaProxy.getInstance().OnSDKCommEvent(31, 0, 0, jsonObject.toString());
        }
        catch (JSONException ex) {}
    }

    /**
     * With no running capturer only the log line is written, so the new size is not remembered for
     * a later start.
     */
    private void changeCaptureFormat(final int width, final int height, final int frameRate) {
        if (this.capturer != null) {
            this.capturer.changeCaptureFormat(width, height, frameRate);
        }
        JniLogUtil.logInfo("VComScreenHelper", "ChangeCaptureFormat: width:" + width + ", height:" + height + ", framerate: " + frameRate);
    }

    /**
     * Sends the current frameData to both sinks, so callers must hold lock and ensure frameData is
     * non-null.
     */
    private void pushFrame() {
        if (this.awaitingFirstInput) {
            this.awaitingFirstInput = false;
            JniLogUtil.logInfo("VComScreenHelper", "Screen input external the first frame.");
        }
        // The proxy gets the unrotated buffer size plus the rotation value, and the timestamp cast
        // to int.
        VComMediaProxy.getInstance().inputVideoFrame(this.userCode, this.channelIndex, this.frameData, this.frameData.length, (int)this.timestampNs, this.captureType, this.frameWidth, this.frameHeight, this.rotation, this.encodeParam, "");
        // The frame sender gets the rotated size instead, with false as its last argument.
        FrameSender.getInstance().deliverFrame(this.userCode, this.channelIndex, this.frameData, this.frameData.length, this.rotatedWidth, this.rotatedHeight, this.rotation, false);
    }

    /**
     * Reads only "orientation" from a non-empty JSON string; an empty string or malformed JSON
     * leaves orientation unchanged. It always returns 0.
     */
    public final int applyConfig(final String s) {
        try {
            if (!TextUtils.isEmpty(s)) {
                this.orientation = new JSONObject(s).getInt("orientation");
            }
        }
        catch (JSONException ex) {}
        // Registration is what makes onBroadcast receive configuration changes.
        VComBroadCastHelper.getInstance().addListener(this);
        return 0;
    }

    // Re-sends the last frame while capture stalls; stops capture if no frame arrives within 5 s of starting.
    public final void tick() {
        if (this.capturer != null && this.frameData != null) {
            synchronized (this.lock) {
                // Re-sends only when the last real frame is over 200 ms old and the previous
                // re-send over 50 ms old; lastFrameTime of 0 means no frame yet in this session,
                // so nothing is sent.
                if (Clock.nowMillis() - this.lastFrameTime > 200L && this.lastFrameTime != 0L && Clock.nowMillis() - this.lastProcessTime > 50L) {
                    this.lastProcessTime = Clock.nowMillis();
                    this.pushFrame();
                }
            }
        }
        // onFrameCaptured clears lastStartTime, so this fires only if 5000 ms pass after a start
        // with no frame at all; it reports 106 and stops capture.
        if (this.lastStartTime != 0L && Clock.nowMillis() - this.lastStartTime > 5000L) {
            JniLogUtil.logError("VComScreenHelper", "Start capture the screen fail, there is no screen frame capture.");
            this.reportError(106);
            this.stopScreenCapture();
        }
    }

    /**
     * Fits the requested size into maxWidth by maxHeight with that exact aspect ratio,
     * portrait-oriented. For max 720x1280 and input 600x1000: no rounding or swap, 720*1000 <
     * 1280*600, so height steps down by 2 to 992 (720*992 divisible by 1280) and width becomes
     * 558, giving 558x992.
     */
    public final void calculateResolution(int width, int height) {
        // Round both sides to a multiple of 4
        if (width % 4 != 0) {
            // Rounds to the nearest multiple of 4 with remainder 2 going up: 721 becomes 720, 722
            // becomes 724.
            width = (width + 2) / 4 * 4;
        }
        if (height % 4 != 0) {
            height = (height + 2) / 4 * 4;
        }
        // Width is the shorter side
        if (width > height) {
            final int swap = height;
            height = width;
            width = swap;
        }
        // Clamping happens after the swap, so maxWidth limits the short side and maxHeight the
        // long side.
        if (width > this.maxWidth) {
            width = this.maxWidth;
        }
        if (height > this.maxHeight) {
            height = this.maxHeight;
        }
        // Shrink one side until the result matches the aspect ratio of the maximum size exactly
        if (this.maxWidth * height > width * this.maxHeight) {
            // Steps by 2 until height can be derived from width with no remainder; the width > 0
            // guard ends the loop if no such width exists.
            while (width * this.maxHeight % this.maxWidth != 0 && width > 0) {
                width -= 2;
            }
            if (width > 0) {
                height = this.maxHeight * width / this.maxWidth;
            }
        }
        else if (this.maxWidth * height < this.maxHeight * width) {
            // Mirror case: the result is too wide for the target ratio, so height is reduced and
            // width derived from it.
            while (this.maxWidth * height % this.maxHeight != 0 && height > 0) {
                height -= 2;
            }
            if (height > 0) {
                width = this.maxWidth * height / this.maxHeight;
            }
        }
        // If shrinking reached zero, captureWidth and captureHeight keep their previous values,
        // and the log reports those.
        if (width > 0 && height > 0) {
            this.captureWidth = width;
            this.captureHeight = height;
        }
        JniLogUtil.logInfo("VComScreenHelper", "CaculateAutoResolution result: width:" + this.captureWidth + ", height:" + this.captureHeight);
    }

    @Override
    public final void onBroadcast(final Context context, final Intent intent) {
        // In landscape the stored default width and height are swapped before being applied, so
        // the capture follows the screen orientation at the same fps.
        if (intent.getAction().equals("android.intent.action.CONFIGURATION_CHANGED") && context != null) {
            if (Clock.isLandscape(context)) {
                this.changeCaptureFormat(this.defaultHeight, this.defaultWidth, this.fps);
            }
            else {
                this.changeCaptureFormat(this.defaultWidth, this.defaultHeight, this.fps);
            }
            JniLogUtil.logInfo("VComScreenHelper", "OnBroadcastReceive: Configuration orientation changed.");
        }
    }

    /**
     * stopScreenCapture clears both values, so this must be called again before each new start.
     */
    public final void setUserAndChannel(final String userCode, final int channelIndex) {
        this.userCode = userCode;
        this.channelIndex = channelIndex;
    }

    @Override
    public final void onForegroundChanged(final boolean b) {
    }

    /**
     * Returns 0 on success or if already running, 108 without a projection intent, 127 without a
     * context or when the surface helper cannot be created, and 106 for any exception.
     */
    public final synchronized int startScreenCapture() {
        int width = this.defaultWidth;
        int height = this.defaultHeight;
        try {
            // A running capturer is kept as is, so a second start does not apply new capture
            // parameters.
            if (this.capturer != null) {
                JniLogUtil.logInfo("VComScreenHelper", "StartScreenCapture: screen capture is start. usercode:" + this.userCode + ", channelIndex:" + this.channelIndex);
                return 0;
            }
            this.awaitingFirstFrame = true;
            this.awaitingFirstInput = true;
            if (this.screenIntent == null) {
                JniLogUtil.logError("VComScreenHelper", "StartScreenCapture: User not allow permission, usercode:" + this.userCode + ", channelIndex:" + this.channelIndex + ", ret:" + 108);
                return 108;
            }
            if (this.context == null) {
                JniLogUtil.logError("VComScreenHelper", "StartScreenCapture: context object is invalid, usercode:" + this.userCode + ", channelIndex:" + this.channelIndex + ", ret:" + 127);
                return 127;
            }
            // If the system ends the projection, the callback reports error 109 and tears capture
            // down.
            this.capturer = new ScreenCapturerAndroid(this.screenIntent, new MediaProjection.Callback() {
                @Override
                public final void onStop() {
                    JniLogUtil.logError("VComScreenHelper", "StartScreenCapture: Media projection callback stop.");
                    ScreenHelper.this.reportError(109);
                    ScreenHelper.this.stopScreenCapture();
                }
            });
            // On failure the half-built capturer is disposed and nulled so a later start can try
            // again.
            this.surfaceHelper = SurfaceTextureHelper.create("VComScreenCapture", null);
            if (this.surfaceHelper == null) {
                JniLogUtil.logError("VComScreenHelper", "StartScreenCapture: Create surface texture fail, usercode:" + this.userCode + ", channelIndex:" + this.channelIndex + ", ret:" + 127);
                this.capturer.dispose();
                this.capturer = null;
                return 127;
            }
            // Passing this as observer routes frames and start/stop events to the methods below.
            this.capturer.initialize(this.surfaceHelper, this.context, this);
            int fps = this.fps;
            // Non-zero width, height and fps in the channel's JSON override the defaults; a
            // missing key throws JSONException, which ends in the 106 path.
            final String captureParams = VComMediaProxy.getInstance().getCaptureParams(this.channelIndex);
            if (!captureParams.isEmpty()) {
                final JSONObject jsonObject = new JSONObject(captureParams);
                final int configWidth = jsonObject.getInt("width");
                if (configWidth != 0) {
                    width = configWidth;
                }
                final int configHeight = jsonObject.getInt("height");
                if (configHeight != 0) {
                    height = configHeight;
                }
                final int configFps = jsonObject.getInt("fps");
                if (configFps != 0) {
                    fps = configFps;
                }
                // The limiter rate follows fps only when parameters exist; otherwise it keeps its
                // previous value (15 initially) while capture runs at this.fps.
                this.frameRate = fps;
            }
            VComMediaProxy.getInstance().setVideoCaptureInfo(this.userCode, this.channelIndex, this.captureType, width, height, fps, "");
            this.capturer.startCapture(width, height, fps);
            // Storing the used size as defaults means later orientation changes re-apply this
            // size, swapped in landscape.
            this.defaultWidth = width;
            this.defaultHeight = height;
            Clock.getInstance();
            // Arms the watchdog checked by tick.
            this.lastStartTime = Clock.nowMillis();
        }
        catch (Exception ex) {
            JniLogUtil.logError("VComScreenHelper", "StartScreenCapture: Start screen capture error, usercode:" + this.userCode + ", channelIndex:" + this.channelIndex + ", ret:" + 106 + ", errorInfo:" + ex.getMessage());
            if (this.capturer != null) {
                this.capturer.dispose();
                this.capturer = null;
            }
            if (this.surfaceHelper != null) {
                this.surfaceHelper.dispose();
                this.surfaceHelper = null;
            }
            return 106;
        }
        JniLogUtil.logInfo("VComScreenHelper", "StartScreenCapture: Start video screen capture, usercode:" + this.userCode + ", channelIndex:" + this.channelIndex + ", captureWidth:" + width + ", captureHeight:" + height + ", appHorizontalScreen:" + Clock.isLandscape(this.context) + ", systemHorizontalScreen:" + Clock.isSystemLandscape(this.context));
        return 0;
    }

    /**
     * Does nothing if no capturer exists; the rate-limiter window and frameData are not reset
     * here.
     */
    public final void stopScreenCapture() {
        if (this.capturer != null) {
            try {
                this.lastStartTime = 0L;
                this.capturer.stopCapture();
                this.capturer.dispose();
                this.byteBufferErrorPending = true;
                this.awaitingFirstFrame = true;
                this.awaitingFirstInput = true;
                this.capturer = null;
                JniLogUtil.logInfo("VComScreenHelper", "StopScreenCapture: Stop screen capture, usercode:" + this.userCode + ", channelIndex:" + this.channelIndex);
                // Clearing user and channel means any later pushFrame or report uses the empty
                // code and -1 until setUserAndChannel runs again.
                this.userCode = "";
                this.channelIndex = -1;
                this.lastFrameTime = 0L;
                this.lastProcessTime = 0L;
                this.frameWidth = 0;
                this.frameHeight = 0;
                this.rotatedWidth = 0;
                this.rotatedHeight = 0;
                this.timestampNs = 0L;
                if (this.surfaceHelper != null) {
                    this.surfaceHelper.dispose();
                }
                this.surfaceHelper = null;
            }
            catch (Exception ex) {
                JniLogUtil.logError("VComScreenHelper", "StopScreenCapture: Stop screen capture error, usercode:" + this.userCode + ", channelIndex:" + this.channelIndex + ", ret:" + 106 + ", errorInfo:" + ex.getMessage());
            }
        }
    }

    @Override
    public final void onCapturerStarted(final boolean b) {
        JniLogUtil.logInfo("VComScreenHelper", "Start capture the screen.");
    }

    @Override
    public final void onCapturerStopped() {
        JniLogUtil.logInfo("VComScreenHelper", "Stop capture the screen.");
    }

    @Override
    public final void onFrameCaptured(final VideoFrame videoFrame) {
        // Any frame, even one later dropped, disarms the watchdog and refreshes lastFrameTime, so
        // tick does not re-send while frames keep coming.
        this.lastStartTime = 0L;
        if (this.awaitingFirstFrame) {
            this.awaitingFirstFrame = false;
            JniLogUtil.logInfo("VComScreenHelper", "Screen capture the first frame.");
        }
        this.lastFrameTime = Clock.nowMillis();
        synchronized (this.lock) {
            // Drop frames that arrive faster than the configured frame rate; the window resets every 3 s
            final long frameInterval = 1000 / this.frameRate;
            final long nowMillis = Clock.nowMillis();
            boolean drop;
            // A frame is dropped when accepted frames have used more than the elapsed time plus 10
            // ms. At rate 15 (66 ms each): frame at 0 accepted, credit 66; frame at 30 ms dropped
            // (40 < 66); frame at 60 ms accepted (70 >= 66), credit 132.
            if (nowMillis - this.rateWindowStart + 10L < this.frameCredit) {
                drop = true;
            }
            else {
                if (this.rateWindowStart == 0L) {
                    this.rateWindowStart = nowMillis;
                }
                // After 3000 ms the window restarts with zero credit, so earlier gaps do not build
                // up a backlog of allowed frames.
                if (nowMillis - this.rateWindowStart > 3000L) {
                    this.rateWindowStart = nowMillis;
                    this.frameCredit = 0L;
                }
                this.frameCredit += frameInterval;
                drop = false;
            }
            // Dropped frames are released at once and leave frameData untouched.
            if (drop) {
                videoFrame.release();
                return;
            }
            this.rotatedWidth = videoFrame.getRotatedWidth();
            this.rotatedHeight = videoFrame.getRotatedHeight();
            final VideoFrame.I420Buffer i420 = videoFrame.getBuffer().toI420();
            if (i420 != null) {
                // I420 uses a full-size Y plane plus quarter-size U and V planes, so 720x1280
                // needs 720*1280*3/2 = 1,382,400 bytes.
                final int size = this.rotatedWidth * this.rotatedHeight * 3 / 2;
                if (this.yuvBuffer == null || this.yuvBufferSize != size) {
                    this.yuvBuffer = null;
                    this.yuvBuffer = ByteBuffer.allocateDirect(size);
                    if (this.yuvBuffer == null) {
                        if (this.byteBufferErrorPending) {
                            JniLogUtil.logError("VComScreenHelper", "onFrameCaptured: ByteBuffer is invalid! usercode:" + this.userCode + ", channelIndex:" + this.channelIndex + ", width:" + this.rotatedWidth + ", height:" + this.rotatedHeight);
                            this.byteBufferErrorPending = false;
                        }
                        i420.release();
                        return;
                    }
                    this.yuvBufferSize = size;
                }
                ((Buffer) this.yuvBuffer).position(0);
                YuvHelper.I420Copy(i420.getDataY(), i420.getStrideY(), i420.getDataU(), i420.getStrideU(), i420.getDataV(), i420.getStrideV(), this.yuvBuffer, this.rotatedWidth, this.rotatedHeight);
                ((Buffer) this.yuvBuffer).position(0);
                i420.release();
                videoFrame.release();
                // The byte array is replaced only when the frame size changes, so a stable size
                // reuses one array.
                if (this.frameData == null || this.frameData.length != size) {
                    this.frameData = null;
                    this.frameData = new byte[size];
                }
                this.yuvBuffer.get(this.frameData);
                // Width and height here are the buffer's unrotated size; the rotated size was
                // saved above for the frame sender.
                this.frameWidth = videoFrame.getBuffer().getWidth();
                this.frameHeight = videoFrame.getBuffer().getHeight();
                this.rotation = videoFrame.getRotation();
                this.timestampNs = videoFrame.getTimestampNs();
                // Runs under lock, so tick cannot re-send a half-updated frame.
                this.pushFrame();
            }
            else {
                videoFrame.release();
                // A failed I420 conversion skips the frame, keeps the previous frameData for tick,
                // and is logged only once per session.
                if (this.byteBufferErrorPending) {
                    JniLogUtil.logError("VComScreenHelper", "onFrameCaptured: ToI420 buf is fail! usercode:" + this.userCode + ", channelIndex:" + this.channelIndex + ", width:" + this.rotatedWidth + ", height:" + this.rotatedHeight);
                    this.byteBufferErrorPending = false;
                }
            }
        }
    }
}
