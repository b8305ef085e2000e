package com.tordarex.watch.aqgs2.widget.segmentedbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.tordarex.watch.aqgs2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal bar of coloured bands (e.g. low / normal / high) with each band's label under it and
 * a triangular sign above the bar pointing at the current value. Bands share the width in
 * proportion to their ranges; the outer ends are rounded (SegmentedBarViewSideStyle.ROUNDED).
 */
public class SegmentedBarView extends View {

    private final List<Segment> mSegments = new ArrayList<>();
    private float mValue;
    private boolean mHasValue;
    private int mValueSignColor;
    private final int mSideStyle = SegmentedBarViewSideStyle.ROUNDED;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSignPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mSignPath = new Path();
    private final RectF mRect = new RectF();

    private final float mBarHeight;
    private final float mSignSize;
    private final float mGap;

    public SegmentedBarView(Context context) {
        this(context, null);
    }

    public SegmentedBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentedBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBarHeight = dp(10);
        mSignSize = dp(8);
        mGap = dp(6);
        mBarPaint.setStyle(Paint.Style.FILL);
        mSignPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mTextPaint.setColor(context.getResources().getColor(R.color.default_text));
        mValueSignColor = context.getResources().getColor(R.color.default_text);
    }

    public void setSegments(List<Segment> segments) {
        mSegments.clear();
        if (segments != null) {
            mSegments.addAll(segments);
        }
        requestLayout();
        invalidate();
    }

    /**
     * Points the sign at value; values outside the bands point at the nearest end.
     */
    public void setValue(float value) {
        mValue = value;
        mHasValue = true;
        invalidate();
    }

    public void setValueSignColor(int color) {
        mValueSignColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        int desired = (int) Math.ceil(getPaddingTop() + mSignSize + mGap / 2 + mBarHeight + mGap
                + (fm.descent - fm.ascent) + getPaddingBottom());
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(desired, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSegments.isEmpty()) {
            return;
        }
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float width = right - left;
        float min = mSegments.get(0).getMinValue();
        float max = mSegments.get(mSegments.size() - 1).getMaxValue();
        if (width <= 0 || max <= min) {
            return;
        }
        float barTop = getPaddingTop() + mSignSize + mGap / 2;
        float barBottom = barTop + mBarHeight;
        float radius = mSideStyle == SegmentedBarViewSideStyle.ROUNDED ? mBarHeight / 2 : 0;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textBaseline = barBottom + mGap - fm.ascent;

        for (int i = 0; i < mSegments.size(); i++) {
            Segment segment = mSegments.get(i);
            float start = left + (segment.getMinValue() - min) / (max - min) * width;
            float end = left + (segment.getMaxValue() - min) / (max - min) * width;
            mBarPaint.setColor(segment.getColor());
            mRect.set(start, barTop, end, barBottom);
            boolean first = i == 0;
            boolean last = i == mSegments.size() - 1;
            if (radius > 0 && (first || last)) {
                // Round only the outer end: draw the rounded rect and square off the inner side.
                canvas.drawRoundRect(mRect, radius, radius, mBarPaint);
                if (!first) {
                    canvas.drawRect(start, barTop, start + radius, barBottom, mBarPaint);
                }
                if (!last) {
                    canvas.drawRect(end - radius, barTop, end, barBottom, mBarPaint);
                }
            } else {
                canvas.drawRect(mRect, mBarPaint);
            }
            if (segment.getText() != null) {
                canvas.drawText(segment.getText(), (start + end) / 2, textBaseline, mTextPaint);
            }
        }

        if (mHasValue) {
            float value = Math.max(min, Math.min(max, mValue));
            float x = left + (value - min) / (max - min) * width;
            float signBottom = barTop - mGap / 2;
            mSignPath.reset();
            mSignPath.moveTo(x - mSignSize / 2, signBottom - mSignSize);
            mSignPath.lineTo(x + mSignSize / 2, signBottom - mSignSize);
            mSignPath.lineTo(x, signBottom);
            mSignPath.close();
            mSignPaint.setColor(mValueSignColor);
            canvas.drawPath(mSignPath, mSignPaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
