package com.ralvidor.common.widget.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * A frame that shows its content fully (expanded) or not at all (collapsed), and can animate its
 * height between the two. It starts collapsed, or expanded when the layout sets
 * {@code android:state_expanded="true"}.
 */
public class ExpandableLayout extends FrameLayout {

    private static final int DURATION = 300;

    /** 0 = collapsed, 1 = expanded; in between while animating. */
    private float mExpansion;
    /** The state the layout is in or heading for. */
    private boolean mExpanded;
    private ValueAnimator mAnimator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.state_expanded});
            mExpanded = a.getBoolean(0, false);
            a.recycle();
        }
        mExpansion = mExpanded ? 1f : 0f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * mExpansion));
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void toggle() {
        toggle(true);
    }

    public void toggle(boolean animate) {
        setExpanded(!mExpanded, animate);
    }

    public void expand() {
        expand(true);
    }

    public void expand(boolean animate) {
        setExpanded(true, animate);
    }

    public void collapse() {
        collapse(true);
    }

    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    public void setExpanded(boolean expand, boolean animate) {
        mExpanded = expand;
        float target = expand ? 1f : 0f;
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mExpansion == target) {
            return;
        }
        if (animate && isLaidOut()) {
            ValueAnimator animator = ValueAnimator.ofFloat(mExpansion, target);
            animator.setInterpolator(new FastOutSlowInInterpolator());
            animator.setDuration(DURATION);
            animator.addUpdateListener(animation -> setExpansion((float) animation.getAnimatedValue()));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mAnimator == animation) {
                        mAnimator = null;
                    }
                }
            });
            mAnimator = animator;
            animator.start();
        } else {
            setExpansion(target);
        }
    }

    private void setExpansion(float expansion) {
        mExpansion = expansion;
        requestLayout();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
            mExpansion = mExpanded ? 1f : 0f;
        }
        super.onDetachedFromWindow();
    }
}
