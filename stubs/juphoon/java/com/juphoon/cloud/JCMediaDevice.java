// Stand-in for the Juphoon cloud SDK (not served here): the phone's cameras, speaker and video
// views for calls. It keeps which camera and audio output are chosen; no media is captured.
package com.juphoon.cloud;

public class JCMediaDevice {

    public static final String CAMERA_FRONT = "front";
    public static final String CAMERA_BACK = "back";

    public static final int AUDIO_OUTPUT_RECEIVER = 1;
    public static final int AUDIO_OUTPUT_SPEAKER = 2;

    final JCClient client;
    private final JCMediaDeviceCallback callback;
    private String camera = CAMERA_FRONT;
    private boolean speakerOn;

    private JCMediaDevice(JCClient client, JCMediaDeviceCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public static JCMediaDevice create(JCClient client, JCMediaDeviceCallback callback) {
        return new JCMediaDevice(client, callback);
    }

    public static void destroy() {
    }

    /** Routes call audio to the loudspeaker (true) or the earpiece (false). */
    public boolean enableSpeaker(boolean enable) {
        if (speakerOn != enable) {
            speakerOn = enable;
            callback.onAudioOutputTypeChange(enable ? AUDIO_OUTPUT_SPEAKER : AUDIO_OUTPUT_RECEIVER);
        }
        return true;
    }

    public boolean isSpeakerOn() {
        return speakerOn;
    }

    /** The camera in use. */
    public String getCamera() {
        return camera;
    }

    /** Changes to the other camera. */
    public boolean switchCamera() {
        camera = CAMERA_FRONT.equals(camera) ? CAMERA_BACK : CAMERA_FRONT;
        return true;
    }

    /** Uses the given camera. */
    public boolean switchCamera(String camera) {
        if (!CAMERA_FRONT.equals(camera) && !CAMERA_BACK.equals(camera)) {
            return false;
        }
        this.camera = camera;
        return true;
    }

    JCMediaDeviceVideoCanvas newCanvas() {
        return new JCMediaDeviceVideoCanvas(client.context);
    }
}
