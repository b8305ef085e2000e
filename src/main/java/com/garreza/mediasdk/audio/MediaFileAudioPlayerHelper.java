/*
 * Manages one AudioPlayer for media-file playback through create, start, writeAudioData,
 * updatePlayState and stop. Every instance method locks on the class object, so calls from any
 * thread or any instance run one at a time. Writing before create returns an error code. Stop
 * discards the player, so a later create builds a new one.
 */
package com.garreza.mediasdk.audio;

import android.content.Context;
import android.media.AudioManager;

import com.garreza.mediasdk.util.Clock;
import com.garreza.mediasdk.util.JniLogUtil;

public class MediaFileAudioPlayerHelper {
    public AudioPlayer player = null;

    public final int create(Context context) {
        int ret = 0;
        synchronized (MediaFileAudioPlayerHelper.class) {
            // A second create while a player exists leaves it untouched and returns 0.
            if (player == null) {
                player = new AudioPlayer();
                if (player.cacheQueue != null) {
                    // A manager already set on the player is kept; with a null context and none
                    // set, ret becomes 106.
                    if (context != null && player.audioManager == null) {
                        player.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    }
                    if (player.audioManager == null) {
                        // The player stays assigned even when 106 is returned, so calling create
                        // again does not rebuild it.
                        ret = 106;
                    }
                } else {
                    ret = 106;
                }
                JniLogUtil.logInfo("VComMediaFileAudioPlayerHelper", "Create media file audio player success.");
            } else {
                JniLogUtil.logInfo("VComMediaFileAudioPlayerHelper", "Media file audio player already created.");
            }
            return ret;
        }
    }

    public final int writeAudioData(byte[] audioData, int size) {
        synchronized (MediaFileAudioPlayerHelper.class) {
            int ret = 0;
            if (player == null) {
                // 125 means create has not run, or stop has since cleared the player.
                ret = 125;
                JniLogUtil.logError("VComMediaFileAudioPlayerHelper", "Input media file audio data: audio player is not opened. ret:" + ret);
                return ret;
            } else {
                ret = player.writeAudioData(audioData, size);
            }
            return ret;
        }
    }

    public final void updatePlayState() {
        synchronized (MediaFileAudioPlayerHelper.class) {
            if (player != null) {
                // throttle the play state polling
                if (Clock.now() - player.lastStateCheckTime > 20L) {
                    player.lastStateCheckTime = Clock.now();
                    // Lock order here is this helper's class first, then AudioPlayer.class, while
                    // the track state is read.
                    synchronized (AudioPlayer.class) {
                        if (player.audioTrack != null) {
                            int playState = player.audioTrack.getPlayState();
                            if (player.playState != playState) {
                                player.playState = playState;
                                JniLogUtil.logInfo("VComAudioTrackPlayer", "Audio track player play state change, status:" + player.playState);
                            }
                        }
                    }
                }
            }
        }
    }

    public final boolean isPlaying() {
        synchronized (MediaFileAudioPlayerHelper.class) {
            if (player != null) {
                return player.isStarted();
            }
            return false;
        }
    }

    public final int start() {
        int ret = 0;
        synchronized (MediaFileAudioPlayerHelper.class) {
            if (player == null) {
                // -1 means no player has been created; a player that is already started is left
                // alone and 0 is returned.
                ret = -1;
                JniLogUtil.logInfo("VComMediaFileAudioPlayerHelper", "StartAudioPlayer: audio player had been started.");
            } else {
                if (!player.isStarted()) {
                    ret = player.startAudioPlayer();
                }
            }
        }

        JniLogUtil.logInfo("VComMediaFileAudioPlayerHelper", "Start media file audio player: ret:" + ret);
        return ret;
    }

    public final int stop() {
        synchronized (MediaFileAudioPlayerHelper.class) {
            if (player != null) {
                player.stopAudioPlayer();
                // Releasing the track and nulling the field make the next create start from a
                // fresh AudioPlayer.
                player.releaseAudioTrack();
                player = null;
            }
        }

        int ret = 0;
        JniLogUtil.logInfo("VComMediaFileAudioPlayerHelper", "Stop media file audio player: ret:" + ret);
        return ret;
    }

    public static int init() {
        int ret = 0;
        JniLogUtil.logInfo("VComMediaFileAudioPlayerHelper", "Init media file audio player. ret: " + ret);
        return ret;
    }

}
