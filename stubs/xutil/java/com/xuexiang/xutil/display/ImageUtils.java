// Stand-in for XUtil (com.xuexiang.xutil, not served here): the image helper the app calls,
// shrinking a bitmap by a power-of-two sample size.
package com.xuexiang.xutil.display;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public final class ImageUtils {
    private ImageUtils() {
    }

    /**
     * A copy of the bitmap halved in both sides as often as it stays at least maxWidth by
     * maxHeight; the source as it is when it is null or already small enough.
     */
    public static Bitmap compressBySampleSize(Bitmap src, int maxWidth, int maxHeight) {
        if (src == null || src.getWidth() == 0 || src.getHeight() == 0) {
            return src;
        }
        int sampleSize = 1;
        while (src.getWidth() / (sampleSize * 2) >= maxWidth && src.getHeight() / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        if (sampleSize == 1) {
            return src;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] bytes = out.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        return result != null ? result : src;
    }
}
