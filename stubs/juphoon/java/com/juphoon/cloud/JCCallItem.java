// Stand-in for the Juphoon cloud SDK (not served here): one call and its state. Times are in
// seconds since 1970. No media flows, so the network quality of every stream reads NET_STATUS_NONE.
package com.juphoon.cloud;

public class JCCallItem {

    /** What changed in an onCallItemUpdate. */
    public static class ChangeParam {
        public boolean state;
        public boolean mute;

        ChangeParam(boolean state, boolean mute) {
            this.state = state;
            this.mute = mute;
        }
    }

    /** No stream, so no quality to show. */
    public static final int NET_STATUS_NONE = -3;

    private final JCCall call;
    private final String userId;
    private final String displayName;
    private final int direction;
    private final boolean video;
    private final long beginTime;
    int state = JCCall.STATE_INIT;
    long talkingBeginTime;
    boolean mute;
    private JCMediaDeviceVideoCanvas selfCanvas;
    private JCMediaDeviceVideoCanvas otherCanvas;

    JCCallItem(JCCall call, String userId, String displayName, int direction, boolean video) {
        this.call = call;
        this.userId = userId;
        this.displayName = displayName;
        this.direction = direction;
        this.video = video;
        this.beginTime = System.currentTimeMillis() / 1000;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** JCCall.DIRECTION_IN or JCCall.DIRECTION_OUT. */
    public int getDirection() {
        return direction;
    }

    public boolean getVideo() {
        return video;
    }

    /** One of JCCall's STATE_ values. */
    public int getState() {
        return state;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getTalkingBeginTime() {
        return talkingBeginTime;
    }

    public boolean getMute() {
        return mute;
    }

    /** This side put the call on hold (never, here). */
    public boolean getHold() {
        return false;
    }

    /** The other side put the call on hold (never, here). */
    public boolean getHeld() {
        return false;
    }

    /** The other side's audio is interrupted, e.g. by a phone call (never, here). */
    public boolean getOtherAudioInterrupt() {
        return false;
    }

    /** A video call sends this side's video once talking. */
    public boolean getUploadVideoStreamSelf() {
        return video && state == JCCall.STATE_TALKING;
    }

    /** A video call receives the other side's video once talking. */
    public boolean getUploadVideoStreamOther() {
        return video && state == JCCall.STATE_TALKING;
    }

    public int getVideoNetSendStatus() {
        return NET_STATUS_NONE;
    }

    public int getAudioNetSendStatus() {
        return NET_STATUS_NONE;
    }

    public int getVideoNetReceiveStatus() {
        return NET_STATUS_NONE;
    }

    public int getAudioNetReceiveStatus() {
        return NET_STATUS_NONE;
    }

    /** Starts showing this side's camera; returns the canvas it is drawn on. */
    public JCMediaDeviceVideoCanvas startSelfVideo(int renderType) {
        if (selfCanvas == null) {
            selfCanvas = call.mediaDevice.newCanvas();
        }
        return selfCanvas;
    }

    public void stopSelfVideo() {
        selfCanvas = null;
    }

    /** Starts showing the other side's video; returns the canvas it is drawn on. */
    public JCMediaDeviceVideoCanvas startOtherVideo(int renderType) {
        if (otherCanvas == null) {
            otherCanvas = call.mediaDevice.newCanvas();
        }
        return otherCanvas;
    }

    public void stopOtherVideo() {
        otherCanvas = null;
    }
}
