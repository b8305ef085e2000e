package com.garreza.mediasdk.audio;

/**
 * State of one local media stream: its index and name, whether it is enabled and open, and the
 * video and audio flags it was opened with (1 sending, 0 silent).
 */
public final class VideoStream {

    public boolean enabled = false;
    public int streamIndex = 0;
    public String streamName = "";
    public int videoState = 0;
    public int audioState = 0;
    private boolean opened = false;

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }
}
