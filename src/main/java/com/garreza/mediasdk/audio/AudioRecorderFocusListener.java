/*
 * Receives changes in voice audio focus and only logs them under the recorder's tag. It logs the
 * raw focus code, then a readable line when the code is one of the five in the switch. Recording
 * and routing are left unchanged.
 */
package com.garreza.mediasdk.audio;

import android.media.AudioManager;

import com.garreza.mediasdk.util.JniLogUtil;

/**
 * Public, unlike the player's listener, so code outside this package can create one for an
 * AudioRecorder.
 */
public final class AudioRecorderFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final AudioRecorder recorder;

    public AudioRecorderFocusListener(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        String tip = "";
        JniLogUtil.logInfo("VComAudioHelper", "Voice audio focus changed, focus:" + focusChange);
        switch (focusChange)
        {
            case AudioManager.AUDIOFOCUS_GAIN:
                tip = "Gain the voice audio focus.";
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                tip = "Loss the voice audio focus.";
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                tip = "Loss transient the voice audio focus.";
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                tip = "Loss transient the voice audio focus and download volume.";
                break;

            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                tip = "Gain transient the voice audio focus and download volume.";
                break;
        }

        // A code outside the switch leaves tip empty, so only the raw-code line is logged for it.
        if (!tip.isEmpty())
            JniLogUtil.logInfo("VComAudioHelper", tip);
    }
}
