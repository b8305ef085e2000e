/*
 * Wraps one AudioPlayer with a list of users and stops the player only while that list is empty,
 * using the list itself as the lock for the check.
 */
package com.garreza.mediasdk.audio;

import com.garreza.mediasdk.util.JniLogUtil;

import java.util.LinkedList;

public final class AudioPlayerHelper {

    public AudioPlayer player = new AudioPlayer();
    public LinkedList<String> users = new LinkedList<String>();

    public final boolean isPlaying() {
        if (player != null) {
            return player.isStarted();
        }
        return false;
    }

    public final int stop() {
        int ret = 0;
        boolean inUse;
        synchronized (users) {
            inUse = users.size() != 0;
            if (inUse) {
                JniLogUtil.logInfo("VComAudioPlayerHelper", "Someone use player, can not stop audio player.");
            }
        }
        // Stopping happens outside the lock, so a user added after the check does not block it;
        // ret is 0 either way.
        if (!inUse && player != null) {
            player.stopAudioPlayer();
        }
        JniLogUtil.logInfo("VComAudioPlayerHelper", "StopAudioPlayer: ret:" + ret);
        return ret;
    }

}
