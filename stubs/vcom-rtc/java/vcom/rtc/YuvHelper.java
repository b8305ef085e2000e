// Stand-in for the vcom.rtc video classes bundled with the VCom media SDK (not served here): copies
// I420 planes with their own row strides into one tightly packed buffer (Y, then U, then V).
package vcom.rtc;

import java.nio.ByteBuffer;

public class YuvHelper {

    public static void I420Copy(ByteBuffer srcY, int srcStrideY, ByteBuffer srcU, int srcStrideU,
                                ByteBuffer srcV, int srcStrideV, ByteBuffer dst, int width, int height) {
        int chromaWidth = (width + 1) / 2;
        int chromaHeight = (height + 1) / 2;
        int size = width * height + 2 * chromaWidth * chromaHeight;
        if (dst.capacity() - dst.position() < size) {
            throw new IllegalArgumentException("destination buffer too small: " + dst.capacity() + " < " + size);
        }
        int start = dst.position();
        copyPlane(srcY, srcStrideY, dst, start, width, height);
        copyPlane(srcU, srcStrideU, dst, start + width * height, chromaWidth, chromaHeight);
        copyPlane(srcV, srcStrideV, dst, start + width * height + chromaWidth * chromaHeight, chromaWidth, chromaHeight);
    }

    private static void copyPlane(ByteBuffer src, int srcStride, ByteBuffer dst, int dstOffset, int width, int height) {
        byte[] row = new byte[width];
        for (int y = 0; y < height; y++) {
            ByteBuffer line = src.duplicate();
            line.position(src.position() + y * srcStride);
            line.get(row, 0, width);
            for (int x = 0; x < width; x++) {
                dst.put(dstOffset + y * width + x, row[x]);
            }
        }
    }
}
