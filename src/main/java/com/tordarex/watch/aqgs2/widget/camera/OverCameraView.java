package com.tordarex.watch.aqgs2.widget.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent layer over the camera preview. A touch focuses the camera on that spot and shows a
 * square there until the screen clears it.
 */
public class OverCameraView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mTouchFocusRect;
    private boolean isFoucuing;

    public OverCameraView(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f,
                getResources().getDisplayMetrics()));
    }

    /**
     * Draws a focus square around (x, y), in this view's pixels, and asks the camera to focus and
     * meter on that area. The callback gets the autofocus result.
     */
    public void setTouchFoucusRect(Camera camera, Camera.AutoFocusCallback autoFocusCallback, float x, float y) {
        float half = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        mTouchFocusRect = new RectF(x - half, y - half, x + half, y + half);
        isFoucuing = true;
        invalidate();
        if (camera == null) {
            return;
        }
        try {
            Rect area = toCameraArea(mTouchFocusRect);
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Area> areas = new ArrayList<>();
            areas.add(new Camera.Area(area, 1000));
            if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(areas);
            }
            if (parameters.getMaxNumMeteringAreas() > 0) {
                parameters.setMeteringAreas(areas);
            }
            List<String> modes = parameters.getSupportedFocusModes();
            if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.cancelAutoFocus();
            camera.setParameters(parameters);
            camera.autoFocus(autoFocusCallback);
        } catch (RuntimeException e) {
            // Focus is best effort; the screen's own timeout clears the square.
        }
    }

    public void setFoucuing(boolean foucuing) {
        isFoucuing = foucuing;
    }

    public void disDrawTouchFocusRect() {
        mTouchFocusRect = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTouchFocusRect != null) {
            canvas.drawRect(mTouchFocusRect, mPaint);
        }
    }

    /**
     * Maps a rectangle in view pixels to the camera's -1000..1000 area space. The preview is shown
     * rotated by 90 degrees, so view x runs along camera y and view y along camera -x.
     */
    private Rect toCameraArea(RectF rect) {
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        int left = clamp((int) (rect.top / height * 2000 - 1000));
        int right = clamp((int) (rect.bottom / height * 2000 - 1000));
        int top = clamp((int) ((width - rect.right) / width * 2000 - 1000));
        int bottom = clamp((int) ((width - rect.left) / width * 2000 - 1000));
        return new Rect(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom));
    }

    private static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }
}
