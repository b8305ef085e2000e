package com.tordarex.watch.aqgs2.widget.dslv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * ListView whose rows can be reordered by dragging. A long press on a row lifts it; the lifted row
 * follows the finger (the list scrolls when it nears the top or bottom edge) and, on release, the
 * DropListener gets the row's old and new positions. The adapter does the actual move.
 */
public class DragSortListView extends ListView {

    /**
     * Told where a dragged row was dropped; from equals to when it was put back in place.
     */
    public interface DropListener {
        void drop(int from, int to);
    }

    /**
     * Told which row to remove. This list has no remove gesture (dragging only reorders), so the
     * listener is held but not called.
     */
    public interface RemoveListener {
        void remove(int which);
    }

    private DropListener mDropListener;
    private RemoveListener mRemoveListener;
    private boolean mDragEnabled = true;

    private final int mTouchSlop;
    private final int mLongPressTimeout;
    private final Paint mFloatPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private float mDownX, mDownY;
    private int mDownPosition = INVALID_POSITION;
    private boolean mLongPressPending;

    private boolean mDragging;
    private int mDragFrom = INVALID_POSITION;
    private View mDragView;
    private Bitmap mFloatBitmap;
    /**
     * Offset from the lifted row's top to the finger, and the finger's current y.
     */
    private int mTouchOffsetY;
    private int mFloatY;

    private final Runnable mLongPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mLongPressPending) {
                mLongPressPending = false;
                startDrag();
            }
        }
    };

    public DragSortListView(Context context) {
        this(context, null);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public DragSortListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLongPressTimeout = ViewConfiguration.getLongPressTimeout();
    }

    public void setDropListener(DropListener listener) {
        mDropListener = listener;
    }

    public void setRemoveListener(RemoveListener listener) {
        mRemoveListener = listener;
    }

    /**
     * Turning dragging off also drops a row that is being dragged back into place.
     */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
        if (!enabled && mDragging) {
            stopDrag(false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mDragging) {
            return true;
        }
        trackLongPress(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragging) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    mFloatY = (int) ev.getY();
                    autoScroll();
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    mFloatY = (int) ev.getY();
                    stopDrag(true);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    stopDrag(false);
                    break;
                default:
                    break;
            }
            return true;
        }
        trackLongPress(ev);
        return super.onTouchEvent(ev);
    }

    private void trackLongPress(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownPosition = pointToPosition((int) mDownX, (int) mDownY);
                if (mDragEnabled && mDownPosition != INVALID_POSITION && !mLongPressPending) {
                    mLongPressPending = true;
                    postDelayed(mLongPressRunnable, mLongPressTimeout);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLongPressPending && (Math.abs(ev.getX() - mDownX) > mTouchSlop
                        || Math.abs(ev.getY() - mDownY) > mTouchSlop)) {
                    cancelLongPress();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancelLongPress();
                break;
            default:
                break;
        }
    }

    @Override
    public void cancelLongPress() {
        super.cancelLongPress();
        mLongPressPending = false;
        removeCallbacks(mLongPressRunnable);
    }

    private void startDrag() {
        if (!mDragEnabled || mDownPosition == INVALID_POSITION) {
            return;
        }
        View row = getChildAt(mDownPosition - getFirstVisiblePosition());
        if (row == null || row.getWidth() <= 0 || row.getHeight() <= 0) {
            return;
        }
        mFloatBitmap = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(mFloatBitmap));
        mDragView = row;
        mDragView.setVisibility(INVISIBLE);
        mDragFrom = mDownPosition;
        mTouchOffsetY = (int) mDownY - row.getTop();
        mFloatY = (int) mDownY;
        mDragging = true;
        mFloatPaint.setAlpha(200);
        performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS);
        // The press now belongs to the drag, not to item clicks or list scrolling.
        getParent().requestDisallowInterceptTouchEvent(true);
        MotionEvent cancel = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        super.onTouchEvent(cancel);
        cancel.recycle();
        invalidate();
    }

    /**
     * Ends a drag. When drop is true the row goes to the position under the finger (clamped to the
     * list) and the DropListener is told; otherwise the row stays where it was.
     */
    private void stopDrag(boolean drop) {
        int from = mDragFrom;
        int to = from;
        if (drop) {
            to = pointToPosition((int) mDownX, mFloatY);
            for (int i = 1; to == INVALID_POSITION && i < getChildCount(); i++) {
                if (mFloatY >= getChildAt(i - 1).getBottom() && mFloatY < getChildAt(i).getTop()) {
                    // Between rows i - 1 and i: a row lifted from above goes to i - 1, one from
                    // below to i.
                    to = getFirstVisiblePosition() + (from < getFirstVisiblePosition() + i ? i - 1 : i);
                }
            }
            if (to == INVALID_POSITION) {
                int count = getCount() - getHeaderViewsCount() - getFooterViewsCount();
                to = mFloatY < getPaddingTop() + (getChildCount() > 0 ? getChildAt(0).getTop() : 0)
                        ? getFirstVisiblePosition() : Math.max(count - 1, 0);
            }
        }
        if (mDragView != null) {
            mDragView.setVisibility(VISIBLE);
        }
        mDragView = null;
        if (mFloatBitmap != null) {
            mFloatBitmap.recycle();
            mFloatBitmap = null;
        }
        mDragging = false;
        mDragFrom = INVALID_POSITION;
        invalidate();
        if (drop && mDropListener != null && from != INVALID_POSITION) {
            mDropListener.drop(from, to);
        }
    }

    /**
     * Scrolls when the finger is in the top or bottom sixth of the list.
     */
    private void autoScroll() {
        int edge = getHeight() / 6;
        int step = 0;
        if (mFloatY < edge) {
            step = -Math.max((edge - mFloatY) / 4, 1);
        } else if (mFloatY > getHeight() - edge) {
            step = Math.max((mFloatY - (getHeight() - edge)) / 4, 1);
        }
        if (step != 0) {
            smoothScrollBy(step, 0);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mDragging) {
            View row = getChildAt(mDragFrom - getFirstVisiblePosition());
            if (row != mDragView) {
                if (mDragView != null) {
                    mDragView.setVisibility(VISIBLE);
                }
                mDragView = row;
                if (row != null) {
                    row.setVisibility(INVISIBLE);
                }
            }
        }
        super.dispatchDraw(canvas);
        if (mDragging && mFloatBitmap != null) {
            int top = mFloatY - mTouchOffsetY;
            top = Math.max(0, Math.min(top, getHeight() - mFloatBitmap.getHeight()));
            canvas.drawBitmap(mFloatBitmap, 0, top, mFloatPaint);
        }
    }
}
