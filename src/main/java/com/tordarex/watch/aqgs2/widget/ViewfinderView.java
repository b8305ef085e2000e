package com.tordarex.watch.aqgs2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.tordarex.watch.aqgs2.R;

/**
 * Overlay for the QR-code scanner: dims everything outside a centred square frame, marks the
 * frame's corners and sweeps a scan line down the frame.
 */
public class ViewfinderView extends View {

    private static final long ANIMATION_DELAY = 20L;

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFrame = new Rect();
    private int mLineOffset;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaskPaint.setColor(Color.argb(0x60, 0, 0, 0));
        mCornerPaint.setColor(context.getResources().getColor(R.color.theme_color));
        mCornerPaint.setStyle(Paint.Style.FILL);
        mLinePaint.setColor(context.getResources().getColor(R.color.theme_color));
        mLinePaint.setStrokeWidth(dp(2));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame is a square of 2/3 of the shorter side, centred.
        int size = Math.min(w, h) * 2 / 3;
        int left = (w - size) / 2;
        int top = (h - size) / 2;
        mFrame.set(left, top, left + size, top + size);
        mLineOffset = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFrame.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, mFrame.top, mMaskPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mMaskPaint);
        canvas.drawRect(mFrame.right, mFrame.top, width, mFrame.bottom, mMaskPaint);
        canvas.drawRect(0, mFrame.bottom, width, height, mMaskPaint);

        int length = (int) dp(16);
        int thick = (int) dp(3);
        Rect f = mFrame;
        canvas.drawRect(f.left, f.top, f.left + length, f.top + thick, mCornerPaint);
        canvas.drawRect(f.left, f.top, f.left + thick, f.top + length, mCornerPaint);
        canvas.drawRect(f.right - length, f.top, f.right, f.top + thick, mCornerPaint);
        canvas.drawRect(f.right - thick, f.top, f.right, f.top + length, mCornerPaint);
        canvas.drawRect(f.left, f.bottom - thick, f.left + length, f.bottom, mCornerPaint);
        canvas.drawRect(f.left, f.bottom - length, f.left + thick, f.bottom, mCornerPaint);
        canvas.drawRect(f.right - length, f.bottom - thick, f.right, f.bottom, mCornerPaint);
        canvas.drawRect(f.right - thick, f.bottom - length, f.right, f.bottom, mCornerPaint);

        float lineY = f.top + mLineOffset;
        canvas.drawLine(f.left + thick, lineY, f.right - thick, lineY, mLinePaint);
        mLineOffset += (int) dp(2);
        if (mLineOffset >= f.height()) {
            mLineOffset = 0;
        }
        // Only the frame is redrawn for the next step of the scan line.
        postInvalidateDelayed(ANIMATION_DELAY, f.left, f.top, f.right, f.bottom);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
