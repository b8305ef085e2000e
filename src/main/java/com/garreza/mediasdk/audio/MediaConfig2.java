/*
 * Holds process-wide static settings. deviceType must be 1 for AudioRecorder.setAudioPlayMode to
 * change routing.
 */
package com.garreza.mediasdk.audio;

public final class MediaConfig2
{
    // 设备类型
    public static int deviceType = 1;

    public static int audioStatus = 1;
    public static int audioState = 0;
   
    public static String fontFileName = "VComDroidSansFallback.ttf";
    public static String fontDir = "/storage/emulated/0/VideoComm/fontfile";

    public static String audioFileName = "VComDiDiAudio.pcm";
    public static String audioFileDir = "/storage/emulated/0/VideoComm/didifile";
}
