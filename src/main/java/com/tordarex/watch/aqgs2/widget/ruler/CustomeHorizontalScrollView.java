package com.tordarex.watch.aqgs2.widget.ruler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that reports each scroll change, whether a finger is on it, and when a
 * scroll (drag or fling) has come to rest.
 */
public class CustomeHorizontalScrollView extends HorizontalScrollView {

    /**
     * A scroll counts as settled when the position has not changed for this long after the finger
     * lifted.
     */
    private static final long STOP_DELAY = 80L;

    private OnScrollListener mOnScrollListener;
    private boolean mTouching;
    private final Runnable mStopCheck = new Runnable() {
        @Override
        public void run() {
            if (!mTouching && mOnScrollListener != null) {
                mOnScrollListener.onScrollStopped();
            }
        }
    };

    public CustomeHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomeHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomeHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouching = true;
                if (mOnScrollListener != null) {
                    mOnScrollListener.onTouchStarted();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                removeCallbacks(mStopCheck);
                postDelayed(mStopCheck, STOP_DELAY);
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollChanged(l);
        }
        if (!mTouching) {
            removeCallbacks(mStopCheck);
            postDelayed(mStopCheck, STOP_DELAY);
        }
    }

    public interface OnScrollListener {
        void onTouchStarted();

        /**
         * @param offset the new scroll position along the ruler, in pixels
         */
        void onScrollChanged(int offset);

        void onScrollStopped();
    }
}
