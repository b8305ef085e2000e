package com.tordarex.watch.aqgs2.widget.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.tordarex.watch.aqgs2.R;

/**
 * Step goal ring: a light track and an arc from the top, clockwise, for progress / max. The
 * progress can grow to its new value with an animation.
 */
public class CircleProgressBar3 extends View {

    private static final long ANIMATION_DURATION = 1000L;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    private int mMaxValue = 100;
    private int mProgress = 0;
    /**
     * The value drawn; equals mProgress except while an animation runs.
     */
    private float mShownProgress = 0;
    private ValueAnimator mAnimator;

    public CircleProgressBar3(Context context) {
        this(context, null);
    }

    public CircleProgressBar3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(Color.parseColor("#EEEEEE"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(context.getResources().getColor(R.color.data_color_green));
    }

    /**
     * A max of 0 or less draws no arc.
     */
    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    /**
     * With animate the arc grows (or shrinks) from the value shown to progress over one second.
     */
    public void setProgress(int progress, boolean animate) {
        mProgress = progress;
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (animate) {
            mAnimator = ValueAnimator.ofFloat(mShownProgress, progress);
            mAnimator.setDuration(ANIMATION_DURATION);
            mAnimator.setInterpolator(new DecelerateInterpolator());
            mAnimator.addUpdateListener(animation -> {
                mShownProgress = (float) animation.getAnimatedValue();
                invalidate();
            });
            mAnimator.start();
        } else {
            mShownProgress = progress;
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
            mShownProgress = mProgress;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mTrackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mOval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(mOval, 0, 360, false, mTrackPaint);
        if (mMaxValue > 0 && mShownProgress > 0) {
            float sweep = 360f * Math.min(mShownProgress, mMaxValue) / mMaxValue;
            canvas.drawArc(mOval, -90, sweep, false, mProgressPaint);
        }
    }
}
