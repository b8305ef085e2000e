/*
 * Counts faces in a raw RGB_565 frame with Android's FaceDetector and returns the count as JSON. A
 * nonzero orientation flag or any exception is logged and yields an empty string.
 */
package com.garreza.mediasdk.audio;

import android.graphics.Bitmap;
import android.media.FaceDetector;

import com.garreza.mediasdk.util.JniLogUtil;

import java.nio.ByteBuffer;

import org.json.JSONObject;

public final class FaceDetectHelper
{
    private final int maxFaces = 5;

    public FaceDetectHelper()
    {

    }

    public static String detectFaces(byte[] imageData, int nwidth, int nheight, int orientFlag)
    {
        String errorInfo = "";
        if(orientFlag != 0)
        {
            errorInfo = "HandleAFRFaceDetect: Orientation value is not equ 0.";
        }
        else
        {
            try
            {
                // 获得bitmap
                ByteBuffer buffer = ByteBuffer.wrap(imageData);
                buffer.position(0);

                // imageData needs at least width × height × 2 bytes, since RGB_565 uses two bytes
                // per pixel; 640×480 needs 614400. A shorter array makes the copy throw, ending in
                // the empty result.
                Bitmap faceBitmap = Bitmap.createBitmap(nwidth, nheight, Bitmap.Config.RGB_565);
                faceBitmap.copyPixelsFromBuffer(buffer);

                // 人脸检测(最多5张人脸)
                FaceDetector detector = null;
                detector = new FaceDetector(faceBitmap.getWidth(), faceBitmap.getHeight(), 5);

                FaceDetector.Face[] faces = new FaceDetector.Face[5];
                int faceCount = detector.findFaces(faceBitmap,faces);

                JSONObject detectRet = new JSONObject();
                detectRet.put("errorcode", 0);
                // Only the count is reported; face positions are not included.
                detectRet.put("facenum", faceCount);

                return  detectRet.toString();
            }
            catch (Exception e)
            {
                errorInfo = "HandleAFRFaceDetect: errorInfo:" + e.getMessage();
            }
        }

        JniLogUtil.logError("VComAIAbilityHelper", errorInfo);
        return "";
    }
}
