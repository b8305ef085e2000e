/*
 * Keeps a table of video renderers, one slot per bound user code and channel index, each drawing
 * RGB_565 frames onto its own SurfaceHolder. bindRenderer claims a free slot for a surface.
 * drawFrame looks the renderer up, sizes its bitmap to the frame and draws it rotated and scaled
 * onto the surface canvas. The unbind methods release slots and detach surface callbacks. The
 * renderers array must hold at least channelCount entries before any table method runs.
 */
package com.garreza.mediasdk.audio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceHolder;

import com.garreza.mediasdk.util.JniLogUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class VideoRendererHelper {
    public int channelCount = 20;
    /**
     * Passed to each new renderer's setZoomRatio: 0 gives a letterboxed fit and 1 or more a full
     * crop-to-fill.
     */
    public int scaleMode = 0;
    public float scale = 1.0F;
    public VideoRenderer[] renderers;
    private static VideoRendererHelper instance = null;

    /**
     * Lazily created shared instance; only this method is synchronized.
     */
    public synchronized static VideoRendererHelper getInstance() {
        if (instance == null) {
            instance = new VideoRendererHelper();
        }
        return instance;
    }

    public final int bindRenderer(SurfaceHolder surfaceHolder,
                             String usercode, int channelindex) {
        int ret;
        // Returns 105 for a null holder, an empty user code or a negative channel index.
        if (surfaceHolder != null && !usercode.isEmpty() && channelindex >= 0) {
            // Rebinding the same user code and channel drops the old renderer first, so binding
            // twice replaces rather than duplicates.
            unbindRenderer(usercode, channelindex);
            // Renderers with an empty user code, as resetChannel leaves them, count as free and
            // are cleared before the search.
            for (int i = 0; i < channelCount; i++) {
                if (renderers[i] != null && renderers[i].userCode.isEmpty()) {
                    renderers[i] = null;
                }
            }
            // stays -1 when no free slot is left
            ret = -1;
            // Takes the first empty slot; with slots 0 and 2 taken, the new renderer goes into
            // slot 1 and ret becomes 0.
            for (int i = 0; i < channelCount; i++) {
                if (renderers[i] == null) {
                    renderers[i] = new VideoRenderer(surfaceHolder);
                    if (renderers[i] == null) {
                        ret = 102;
                        JniLogUtil.logInfo("VComRendererHelper", "BindVideoRenderer: Create VideoRenderer fail! ret:" + ret);
                        break;
                    } else {
                        renderers[i].setZoomRatio(scaleMode);
                        renderers[i].userCode = usercode;
                        renderers[i].channelIndex = channelindex;
                        ret = 0;
                        break;
                    }
                }
            }
        } else {
            ret = 105;
            JniLogUtil.logInfo("VComRendererHelper", "BindVideoRenderer: Params is invalid! usercode:"
                    + usercode + ", channelindex:" + channelindex + ", ret:" + ret);
        }
        JniLogUtil.logInfo("VComRendererHelper", "BindVideoRenderer: ret:" + ret + ", usercode:" + usercode
                + ", channelIndex:" + channelindex + ", scaleMode:" + scaleMode);
        return ret;
    }


    /**
     * Removes only the first renderer matching both user code and channel, detaching its callback
     * before emptying the slot.
     */
    private void unbindRenderer(String usercode, int channelindex) {
        for (int i = 0; i < channelCount; i++) {
            VideoRenderer renderer = renderers[i];
            if (renderer != null
                    && renderer.userCode.equals(usercode)
                    && renderers[i].channelIndex == channelindex) {
                resetChannel(i, "");
                renderers[i] = null;
                JniLogUtil.logInfo("VComRendererHelper", "UnBindVideoRenderer: usercode:"
                        + usercode + ", channelIndex:" + channelindex);
                return;
            }
        }
    }

    /**
     * Detaches each renderer from its holder before dropping it, so the holders stop calling back
     * into it.
     */
    public final void unbindAll() {
        for (int i = 0; i < channelCount; i++) {
            if (renderers[i] != null) {
                resetChannel(i, "");
            }
            renderers[i] = null;
        }
        JniLogUtil.logInfo("VComRendererHelper", "AllUnBindVideoRenderer");
    }

    public final VideoRenderer findRenderer(String usercode, int channelindex) {
        String username;
        int channel;
        for (int i = 0; i < channelCount; i++) {
            if (renderers[i] != null) {
                username = renderers[i].userCode;
                channel = renderers[i].channelIndex;
                if (username.equals(usercode) && channel == channelindex) {
                    return renderers[i];
                }
            }
        }
        return null;
    }


    /**
     * The size argument is used as the frame width; frames for unbound pairs, or frames whose
     * bitmap cannot be made, are dropped silently.
     */
    public final void drawFrame(String usercode, int channelindex,
                           byte[] dataBuffer, int size, int frameHeight, int renderRotation) {
        VideoRenderer renderer = findRenderer(usercode, channelindex);
        if (renderer == null) {
            return;
        }
        if (renderer.createBitmap(size, frameHeight) == null) {
            return;
        }
        renderer.drawFrame(dataBuffer, renderRotation);
    }


    /**
     * Leaves the renderer in its slot but blanks its user code, sets its channel to -1 and
     * unregisters it from its holder, so a later bind treats the slot as free. Out-of-range or
     * empty slots are ignored.
     */
    private void resetChannel(int channelIndex, String usercode) {
        if (channelIndex < 0 || channelIndex >= channelCount) {
            return;
        }
        if (renderers[channelIndex] == null) {
            return;
        }
        renderers[channelIndex].userCode = usercode;
        renderers[channelIndex].channelIndex = -1;
        if (renderers[channelIndex].callbackHolder != null) {
            renderers[channelIndex].callbackHolder.removeCallback(renderers[channelIndex]);
            renderers[channelIndex].callbackHolder = null;
        }
    }

    /**
     * surfaceHolder is the drawing target and goes null when the surface is destroyed;
     * callbackHolder is the holder it registered with, kept so it can unregister.
     */
    public final class VideoRenderer implements SurfaceHolder.Callback {
        private Bitmap bitmap = null;
        private android.view.SurfaceHolder surfaceHolder = null;
        private SurfaceHolder callbackHolder = null;

        private Rect bitmapRect = new Rect();
        private Rect viewRect = new Rect();
        private float widthScale = 1.0F;
        private float heightScale = 1.0F;

        public boolean zoomEnabled = true;
        private float zoomRatio = 1.0F;

        public String userCode = "";
        public int channelIndex = -1;
        /**
         * One-shot flag, so each draw-path log message is written once; surface events and bitmap
         * size changes set it again.
         */
        private boolean logPending = true;

        public VideoRenderer(SurfaceHolder surfaceholder) {

            // With a null holder there is nothing to draw on, so drawFrame only logs once and
            // returns.
            if (surfaceholder == null) {
                return;
            }
            userCode = "";
            surfaceHolder = surfaceholder;
            surfaceholder.addCallback(this);
            callbackHolder = surfaceholder;
        }

        /**
         * Both scales start at 1.0 and are not changed here, so on a fresh rect width 1080 and
         * height 1920 give right 1080 and bottom 1920.
         */
        private void scaleRect(int width, int height) {
            viewRect.right = ((int) (viewRect.left + heightScale * width));
            viewRect.bottom = ((int) (viewRect.top + widthScale * height));
        }


        public final Bitmap createBitmap(int frameWidth, int frameHeight) {
            if (bitmap == null) {
                try {
                    // Before the first bitmap, the calling thread's priority is raised to -4; a
                    // failure to change it is ignored.
                    android.os.Process.setThreadPriority(-4);
                } catch (Exception e) {
                    // empty
                }
            }
            // A frame of a different size discards the bitmap: a 640x480 bitmap fed 1280x720
            // frames is rebuilt at 1280x720 and logging is re-armed.
            if (bitmap != null && (bitmapRect.bottom != frameHeight || bitmapRect.right != frameWidth)) {
                JniLogUtil.logInfo("VComVideoRenderer", "CreateBitmap: usercode:" + userCode + ", channelIndex:"
                        + channelIndex + ", width:" + frameWidth + ", height:" + frameHeight);
                logPending = true;
                bitmap = null;
            }
            if (bitmap == null) {
                // RGB_565 takes two bytes per pixel, so each dataBuffer must hold at least
                // width*height*2 bytes for copyPixelsFromBuffer.
                bitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.RGB_565);
                bitmapRect.left = 0;
                bitmapRect.top = 0;
                bitmapRect.bottom = frameHeight;
                bitmapRect.right = frameWidth;
            }
            if (bitmap == null && logPending) {
                JniLogUtil.logError("VComVideoRenderer", "CreateBitmap: bitmap is invalid! usercode:"
                        + userCode + ", channelIndex:" + channelIndex);
                logPending = false;
            }
            return bitmap;
        }

        public final void setZoomRatio(float scaleRatio) {
            if (zoomEnabled) {
                // Ratios above 1 are capped at 1. The ratio is the largest share of the rotated
                // bitmap's width or height that drawFrame may crop. It is ignored while zoom is
                // disabled.
                zoomRatio = scaleRatio > 1 ? 1F : scaleRatio;
            }
        }

        /**
         * Disabling zoom resets the ratio to 1, and setZoomRatio has no effect until zoom is
         * enabled again.
         */
        public final void setZoomEnabled(boolean enabled) {
            zoomEnabled = enabled;
            if (!enabled) {
                zoomRatio = 1.0F;
            }
        }

        public final void drawFrame(byte[] dataBuffer, int renderRotation) {
            if (bitmap == null || surfaceHolder == null) {
                if (logPending) {
                    JniLogUtil.logError("VComVideoRenderer",
                            "DrawByteBuffer: bitmap or surfaceHolder is invalid! usercode:"
                                    + userCode + ", channelIndex:" + channelIndex);
                    logPending = false;
                }
                return;
            }
            float widthRatio;
            float heightRatio;
            float scale;
            int canvasWidth, canvasHeight;
            int bitmapWidth, bitmapHeight;
            float offsetX, offsetY;
            int rotation = renderRotation;
            if (logPending) {
                JniLogUtil.logInfo("VComVideoRenderer", "DrawByteBuffer: usercode:"
                        + userCode + ", channelIndex:" + channelIndex);
                logPending = false;
            }

            // draw
            ByteBuffer buffer = ByteBuffer.wrap(dataBuffer);
            ((Buffer) buffer).rewind();
            // Pixels are copied in before the canvas is locked, so the bitmap holds the new frame
            // even when no canvas is available.
            bitmap.copyPixelsFromBuffer(buffer);
            Canvas canvas = surfaceHolder.lockCanvas();
            if (canvas != null) {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                Matrix matrix = new Matrix();
                canvasWidth = canvas.getWidth();
                canvasHeight = canvas.getHeight();
                bitmapWidth = bitmap.getWidth();
                bitmapHeight = bitmap.getHeight();
                if (rotation != 0) {
                    // The rotation is about the bitmap centre. A 640x480 bitmap turned 90 degrees
                    // spans x 80..560 and y -80..560, and the translate of (-80, 80) moves it back
                    // to 0..480 by 0..640. Width and height are then swapped.
                    matrix.postRotate(rotation, bitmap.getWidth() / 2.0F, bitmap.getHeight() / 2.0F);
                    if (rotation == 90 || rotation == 270) {
                        matrix.postTranslate((float) (bitmapHeight - bitmapWidth) * 0.5F,
                                (float) (bitmapWidth - bitmapHeight) * 0.5F);
                        int temp = bitmapHeight;
                        bitmapHeight = bitmapWidth;
                        bitmapWidth = temp;
                    }
                }
                // True when the canvas is relatively taller than the bitmap, so the bitmap's width
                // is the side cropped to fill.
                if (canvasHeight * bitmapWidth > canvasWidth * bitmapHeight) {
                    offsetY = 0;
                    // heightRatio is the width to crop for an exact fill, capped at zoomRatio of
                    // the width. For a 1080x1920 canvas and a 640x480 bitmap the crop is
                    // 640-270=370. With zoomRatio 0 it becomes 0, offsetY is (1920-810)/2=555 and
                    // scale is 1080/640, giving a centred letterbox. With zoomRatio 1 the full 370
                    // stays, scale is 1080/270=4 and offsetX -740 centres the 2560-wide image.
                    heightRatio = (float) bitmapWidth - (float) canvasWidth * (float) bitmapHeight / (float) canvasHeight;
                    if (heightRatio > zoomRatio * (float) bitmapWidth) {
                        heightRatio = zoomRatio * (float) bitmapWidth;
                        offsetY = ((float) canvasHeight - (float) canvasWidth * (float) bitmapHeight / ((float) bitmapWidth - heightRatio)) / 2.0F;
                    }

                    widthRatio = (float) bitmapWidth - heightRatio;
                    offsetX = -heightRatio * (float) canvasWidth / (2.0F * widthRatio);
                    scale = (float) canvasWidth / widthRatio;
                } else {
                    // Mirror case for a relatively wider canvas: the bitmap's height is cropped
                    // and offsetX carries the side margin.
                    offsetX = 0;
                    heightRatio = (float) bitmapHeight - (float) canvasHeight * (float) bitmapWidth / (float) canvasWidth;
                    if (heightRatio > zoomRatio * (float) bitmapHeight) {
                        heightRatio = zoomRatio * (float) bitmapHeight;
                        offsetX = ((float) canvasWidth - (float) canvasHeight * (float) bitmapWidth / ((float) bitmapHeight - heightRatio)) / 2.0F;
                    }

                    widthRatio = (float) bitmapHeight - heightRatio;
                    offsetY = -heightRatio * (float) canvasHeight / (2.0F * widthRatio);
                    scale = (float) canvasHeight / widthRatio;
                }

                matrix.postScale(scale, scale);
                matrix.postTranslate(offsetX, offsetY);
                // Clearing to opaque black first makes the bars outside the scaled image black.
                canvas.drawColor(0xff000000);
                canvas.drawBitmap(bitmap, matrix, paint);
                surfaceHolder.unlockCanvasAndPost(canvas);
            } else {
                JniLogUtil.logError("VComVideoRenderer", "DrawByteBuffer: Invalid canvas, usercode:"
                        + userCode + ", channelIndex:" + channelIndex);
            }
        }


        @Override
        public final void surfaceChanged(android.view.SurfaceHolder surfaceHolder, int format, int width, int height) {
            // A changed surface replaces the drawing holder, which also restores drawing after
            // surfaceDestroyed nulled it.
            this.surfaceHolder = surfaceHolder;
            scaleRect(width, height);
            JniLogUtil.logInfo("VComVideoRenderer", "surfaceChanged: usercode:" + userCode
                    + ", channelindex:" + channelIndex
                    + ", width:" + width + ", height:" + height);
            logPending = true;
        }


        @Override
        public final void surfaceCreated(SurfaceHolder surfaceHolder) {
            JniLogUtil.logInfo("VComVideoRenderer", "surfaceCreated: usercode:"
                    + userCode + ", channelindex:" + channelIndex);
            Canvas canvas = surfaceHolder.lockCanvas();
            if (canvas != null) {
                Rect frameRect = surfaceHolder.getSurfaceFrame();
                if (frameRect != null) {
                    scaleRect(frameRect.right - frameRect.left, frameRect.bottom - frameRect.top);
                }
                surfaceHolder.unlockCanvasAndPost(canvas);
            }
            logPending = true;
        }


        @Override
        public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            JniLogUtil.logInfo("VComVideoRenderer", "surfaceDestroyed: usercode:"
                    + userCode + ", channelindex:" + channelIndex);
            // With the holder gone, drawFrame logs once and drops frames until surfaceChanged
            // supplies a holder; the callback stays registered.
            this.surfaceHolder = null;
        }
    }
}
