package com.tordarex.watch.aqgs2.widget.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Helpers for photos taken by the camera screen.
 */
public class BitmapUtils {

    /**
     * Turns a photo from camera id (0 back, 1 front) upright for a portrait screen, using the
     * sensor orientation the camera reports. Front photos are also mirrored so they match the
     * preview the user saw. A null bitmap is returned as is.
     */
    public static Bitmap setTakePicktrueOrientation(int id, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        boolean front = id == Camera.CameraInfo.CAMERA_FACING_FRONT;
        int rotation = front ? 270 : 90;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(id, info);
            rotation = info.orientation;
            front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        } catch (RuntimeException e) {
            // No such camera: keep the usual sensor orientation for the facing.
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        if (front) {
            matrix.postScale(-1, 1);
        }
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Writes the bitmap to path as a JPEG, replacing any file there. Returns false if it could not
     * be written.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
