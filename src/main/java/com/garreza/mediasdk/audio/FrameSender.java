// Stand-in for the VCom SDK's native frame dispatcher (no native engine here): it accepts the
// captured frames the screen-share helper delivers and keeps only their count and last size.
package com.garreza.mediasdk.audio;

/**
 * Receives captured video frames (I420) on their way to the media engine.
 */
public final class FrameSender {

    private static FrameSender instance;

    private long frameCount;
    private int lastWidth;
    private int lastHeight;

    public static synchronized FrameSender getInstance() {
        if (instance == null) {
            instance = new FrameSender();
        }
        return instance;
    }

    /**
     * Takes one frame of size bytes, width x height after rotation. Returns 0.
     */
    public synchronized int deliverFrame(String userCode, int channelIndex, byte[] data, int size, int width,
                                         int height, int rotation, boolean mirror) {
        frameCount++;
        lastWidth = width;
        lastHeight = height;
        return 0;
    }
}
