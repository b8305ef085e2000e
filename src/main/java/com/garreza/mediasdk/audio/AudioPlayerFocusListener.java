/*
 * Receives changes in the music audio focus that AudioPlayer requests, and only logs them. It logs
 * the raw focus code first, then a readable line for each of the five codes the switch handles.
 * Playback is not paused, ducked or stopped here.
 */
package com.garreza.mediasdk.audio;

import android.media.AudioManager;

import com.garreza.mediasdk.util.JniLogUtil;

final class AudioPlayerFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final AudioPlayer player;

    AudioPlayerFocusListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        String tip = "";
        JniLogUtil.logInfo("VComAudioTrackPlayer", "Music audio focus changed, focus:" + focusChange);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                tip = "Gain the music audio focus.";
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                tip = "Loss the music audio focus.";
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                tip = "Loss transient the music audio focus.";
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                tip = "Loss transient the music audio focus and download volume.";
                break;

            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                tip = "Gain transient the music audio focus and download volume.";
                break;
        }

        // A code outside the switch leaves tip empty, so only the raw-code line is logged for it.
        if (!tip.isEmpty())
            JniLogUtil.logInfo("VComAudioTrackPlayer", tip);
    }
}
