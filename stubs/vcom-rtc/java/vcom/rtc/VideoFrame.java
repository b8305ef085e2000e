// Stand-in for the vcom.rtc video classes bundled with the VCom media SDK (not served here): one
// video frame, its pixel buffer, rotation and time stamp.
package vcom.rtc;

import java.nio.ByteBuffer;

public class VideoFrame {

    /** A frame's pixels. */
    public interface Buffer {
        int getWidth();

        int getHeight();

        /** The pixels as I420 planes (a new reference the caller releases). */
        I420Buffer toI420();

        void release();
    }

    /** Pixels as three planes: full-size Y, quarter-size U and V. */
    public interface I420Buffer extends Buffer {
        ByteBuffer getDataY();

        ByteBuffer getDataU();

        ByteBuffer getDataV();

        int getStrideY();

        int getStrideU();

        int getStrideV();
    }

    private final Buffer buffer;
    private final int rotation;
    private final long timestampNs;

    public VideoFrame(Buffer buffer, int rotation, long timestampNs) {
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public Buffer getBuffer() {
        return buffer;
    }

    /** Clockwise degrees the picture must turn to be upright: 0, 90, 180 or 270. */
    public int getRotation() {
        return rotation;
    }

    public long getTimestampNs() {
        return timestampNs;
    }

    public int getRotatedWidth() {
        return rotation % 180 == 0 ? buffer.getWidth() : buffer.getHeight();
    }

    public int getRotatedHeight() {
        return rotation % 180 == 0 ? buffer.getHeight() : buffer.getWidth();
    }

    public void release() {
        buffer.release();
    }
}
