package com.tordarex.watch.aqgs2.widget.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.tordarex.watch.aqgs2.databinding.LayoutCircleViewBinding;

/**
 * Step card circle: a CircleProgressBar with an icon, the current value and its unit in the
 * middle (layout_circle_view). The value text counts up with the ring when animated.
 */
public class CircleView extends FrameLayout {

    private static final long ANIMATION_DURATION = 1000L;

    private final LayoutCircleViewBinding mBinding;
    private ValueAnimator mAnimator;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = LayoutCircleViewBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.valueTv.setText("0");
    }

    public void setMaxValue(int maxValue) {
        mBinding.circleProgressBar.setMaxValue(maxValue);
    }

    /**
     * Shows value in the middle and fills the ring to value / max. With animate both move from the
     * value shown to the new one over one second.
     */
    public void setProgress(int value, boolean animate) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (animate) {
            mAnimator = ValueAnimator.ofInt(mBinding.circleProgressBar.getProgress(), value);
            mAnimator.setDuration(ANIMATION_DURATION);
            mAnimator.setInterpolator(new DecelerateInterpolator());
            mAnimator.addUpdateListener(animation -> show((int) animation.getAnimatedValue()));
            mAnimator.start();
        } else {
            show(value);
        }
    }

    private void show(int value) {
        mBinding.circleProgressBar.setProgress(value);
        mBinding.valueTv.setText(String.valueOf(value));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.end();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }
}
