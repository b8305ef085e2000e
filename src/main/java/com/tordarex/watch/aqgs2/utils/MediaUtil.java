/*
 * Plays the system default ringtone in a loop and stops it, with both methods sharing one lazily
 * created MediaPlayer obtained through getInstance.
 */
package com.tordarex.watch.aqgs2.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

/**
 * 播放声音的工具类
 */
public class MediaUtil {
    private static MediaPlayer mMediaPlayer;

    public static synchronized MediaPlayer getInstance() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        return mMediaPlayer;
    }

    /**
     * 循环播放系统默认铃声
     */
    public static void playRing(Context context) {
        try {
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            mMediaPlayer = getInstance();
            // Reset returns the shared player to idle, so a new source can be set even after an
            // earlier play or stop; any failure in these steps is only printed.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(context, soundUri);
            // 使用铃声音频流播放
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            // 设置循环播放
            mMediaPlayer.setLooping(true);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止播放铃声
     */
    public static void stopRing() {
        mMediaPlayer = getInstance();
        // Stopping is skipped when nothing is playing; if no player existed yet, one is created
        // here just to be checked.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
    }
}
