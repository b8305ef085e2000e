/*
 * Controls whichever app currently handles media playback by sending media button presses through
 * the system AudioManager, and steps the music stream volume by one unit with the system volume
 * panel shown. Every method fetches the AudioManager from the application instance, so callers
 * pass no Context. Nothing is stored between calls.
 */
package com.tordarex.watch.aqgs2.utils;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.tordarex.watch.aqgs2.app.MyApplication;

/**
 * All methods are static and keep no state; each call looks up the audio service again.
 */
public class MusicUtils {
    /**
     * 播放本地音乐
     */
    public static void playMusicLocal() {
        // A full button press is a down event followed by an up event with the same key code;
        // sending both in this order lets the receiver see one complete press.
        KeyEvent keyDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY);
        KeyEvent keyUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY);
        ((AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyDown);
        ((AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyUp);
    }

    /**
     * 暂停本地音乐
     */
    public static void pauseMusicLocal() {
        // Same down-then-up pair as playMusicLocal, with the pause key code.
        KeyEvent keyDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE);
        KeyEvent keyUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PAUSE);
        ((AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyDown);
        ((AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyUp);
    }

    /**
     * 播放下一首本地音乐
     */
    public static void nextMusicLocal() {
        // Same down-then-up pair, with the next-track key code.
        KeyEvent keyDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT);
        KeyEvent keyUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT);
        ((AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyDown);
        ((AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyUp);
    }

    /**
     * 播放上一首音乐
     */
    public static void lastMusic() {
        // Same down-then-up pair, with the previous-track key code.
        KeyEvent keyDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        KeyEvent keyUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        ((AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyDown);
        ((AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyUp);
    }

    /**
     * 增大音量
     */
    public static void volumeUp() {
        ((AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
    }

    /**
     * 减小音量
     */
    public static void volumeDown() {
        ((AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
    }
}
