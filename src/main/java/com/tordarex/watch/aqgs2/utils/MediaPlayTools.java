package com.tordarex.watch.aqgs2.utils;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

/**
 * The app's single voice player: plays one recording (file path or URL) at a time and tells the
 * listener when it ends or is stopped.
 */
public class MediaPlayTools {

    public interface OnVoicePlayCompletionListener {
        /** The recording played to its end. */
        void OnVoicePlayCompletion();

        /** Playback was stopped or failed. */
        void onVoicePlayInterrupt();
    }

    private static final MediaPlayTools INSTANCE = new MediaPlayTools();

    private MediaPlayer mMediaPlayer;
    private String mUrlPath;
    private boolean mPlaying;
    private OnVoicePlayCompletionListener mListener;

    private MediaPlayTools() {
    }

    public static MediaPlayTools getInstance() {
        return INSTANCE;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** The path of the last recording started (kept after it stops). */
    public String getUrlPath() {
        return mUrlPath;
    }

    public void setOnVoicePlayCompletionListener(OnVoicePlayCompletionListener listener) {
        mListener = listener;
    }

    /**
     * Plays the recording, stopping any other first. isEarpiece plays it on the phone's earpiece
     * (voice call stream) instead of the speaker.
     */
    public void playVoice(String path, boolean isEarpiece) {
        // The listener may already be the new one, so the old recording ends silently.
        release();
        mUrlPath = path;
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(isEarpiece ? AudioAttributes.USAGE_VOICE_COMMUNICATION : AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> {
                release();
                if (mListener != null) {
                    mListener.OnVoicePlayCompletion();
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                release();
                if (mListener != null) {
                    mListener.onVoicePlayInterrupt();
                }
                return true;
            });
            player.setOnPreparedListener(mp -> {
                if (mMediaPlayer == mp) {
                    mp.start();
                }
            });
            mPlaying = true;
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            release();
            if (mListener != null) {
                mListener.onVoicePlayInterrupt();
            }
        }
    }

    /** Stops the recording being played, if any. */
    public void stop() {
        if (mMediaPlayer == null) {
            return;
        }
        try {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        boolean wasPlaying = mPlaying;
        release();
        if (wasPlaying && mListener != null) {
            mListener.onVoicePlayInterrupt();
        }
    }

    private void release() {
        mPlaying = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
