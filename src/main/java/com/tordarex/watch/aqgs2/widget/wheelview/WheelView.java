package com.tordarex.watch.aqgs2.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.tordarex.watch.aqgs2.R;

/**
 * Vertical wheel showing five items of a WheelAdapter with the selected one in the middle band.
 * It is dragged or flung and always settles on an item; when cyclic, the ends join. An optional
 * label is drawn after the selected item.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final int SNAP_DURATION = 300;

    /**
     * Item text size in pixels; 0 uses 16sp. Read at each layout and draw, so callers may set it
     * after the adapter.
     */
    public int TEXT_SIZE = 0;

    private WheelAdapter mAdapter;
    private boolean mCyclic = false;
    private String mLabel;

    /**
     * Scroll position in items: the item at this (fractional) index is in the middle.
     */
    private float mPosition = 0;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    private final Scroller mScroller;
    private boolean mFlinging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setStrokeWidth(dp(1));
        mLinePaint.setColor(context.getResources().getColor(R.color.unselect_text));
        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mScroller.forceFinished(true);
                mFlinging = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollByItems(distanceY / itemHeight());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int h = itemHeight();
                int start = Math.round(mPosition * h);
                int min = mCyclic ? Integer.MIN_VALUE / 2 : 0;
                int max = mCyclic ? Integer.MAX_VALUE / 2 : Math.max(0, (getItemsCount() - 1) * h);
                mFlinging = true;
                mScroller.fling(0, start, 0, (int) -velocityY, 0, 0, min, max);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mPosition = Math.min(mPosition, Math.max(0, getItemsCount() - 1));
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setLabel(String label) {
        mLabel = label;
        requestLayout();
        invalidate();
    }

    /**
     * The item in the middle, or the one the wheel is settling on.
     */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        float position = mPosition;
        if (!mScroller.isFinished()) {
            position = (float) mScroller.getFinalY() / itemHeight();
        }
        int index = Math.round(position);
        return mCyclic ? mod(index, count) : Math.max(0, Math.min(count - 1, index));
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Out-of-range indexes wrap on a cyclic wheel and are clamped otherwise. animated scrolls to
     * the item instead of jumping.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        index = mCyclic ? mod(index, count) : Math.max(0, Math.min(count - 1, index));
        mScroller.forceFinished(true);
        mFlinging = false;
        if (animated) {
            float target = index;
            if (mCyclic) {
                // Take the shorter way round.
                int current = Math.round(mPosition);
                int diff = mod(index - current, count);
                if (diff > count / 2) {
                    diff -= count;
                }
                target = current + diff;
            }
            snapTo(target);
        } else {
            mPosition = index;
            invalidate();
        }
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float textSize() {
        return TEXT_SIZE > 0 ? TEXT_SIZE : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
    }

    private int itemHeight() {
        return Math.max(1, Math.round(textSize() * 2));
    }

    private void scrollByItems(float items) {
        mPosition += items;
        int count = getItemsCount();
        if (!mCyclic) {
            mPosition = Math.max(0, Math.min(Math.max(0, count - 1), mPosition));
        }
        invalidate();
    }

    private void snapTo(float target) {
        int h = itemHeight();
        int start = Math.round(mPosition * h);
        int end = Math.round(target * h);
        mFlinging = false;
        if (start != end) {
            mScroller.startScroll(0, start, 0, end - start, SNAP_DURATION);
            postInvalidateOnAnimation();
        } else {
            mPosition = target;
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mPosition = (float) mScroller.getCurrY() / itemHeight();
            postInvalidateOnAnimation();
        } else if (mFlinging) {
            mFlinging = false;
            snapTo(Math.round(mPosition));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return false;
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !mFlinging) {
            snapTo(Math.round(mPosition));
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mTextPaint.setTextSize(textSize());
        int maxLength = mAdapter == null ? 2 : Math.max(mAdapter.getMaximumLength(), 1);
        float textWidth = mTextPaint.measureText("0") * (maxLength + 1);
        float labelWidth = mLabel == null ? 0 : mTextPaint.measureText(mLabel) * 0.8f + dp(8) * 2;
        int desiredWidth = (int) Math.ceil(textWidth + labelWidth) + getPaddingLeft() + getPaddingRight();
        int desiredHeight = itemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        float size = textSize();
        int h = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        // The selection band.
        canvas.drawLine(getPaddingLeft(), centerY - h / 2f, getWidth() - getPaddingRight(), centerY - h / 2f, mLinePaint);
        canvas.drawLine(getPaddingLeft(), centerY + h / 2f, getWidth() - getPaddingRight(), centerY + h / 2f, mLinePaint);
        if (count == 0) {
            return;
        }

        int selectedColor = getResources().getColor(R.color.default_text);
        int otherColor = getResources().getColor(R.color.unselect_text);
        int center = (int) Math.floor(mPosition);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = center - half; i <= center + half + 1; i++) {
            int index = mCyclic ? mod(i, count) : i;
            if (index < 0 || index >= count) {
                continue;
            }
            String text = mAdapter.getItem(index);
            if (text == null) {
                continue;
            }
            float distance = Math.abs(i - mPosition);
            if (distance > VISIBLE_ITEMS / 2f + 0.5f) {
                continue;
            }
            float y = centerY + (i - mPosition) * h;
            boolean selected = distance < 0.5f;
            mTextPaint.setTextSize(selected ? size : size * 0.85f);
            mTextPaint.setColor(selected ? selectedColor : otherColor);
            mTextPaint.setAlpha((int) (255 * Math.max(0.3f, 1f - distance / (VISIBLE_ITEMS / 2f + 1))));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            canvas.drawText(text, centerX, y - (fm.ascent + fm.descent) / 2, mTextPaint);
        }

        if (mLabel != null && !mLabel.isEmpty()) {
            String current = mAdapter.getItem(getCurrentItem());
            mTextPaint.setTextSize(size);
            float itemWidth = current == null ? 0 : mTextPaint.measureText(current);
            mTextPaint.setTextSize(size * 0.8f);
            mTextPaint.setColor(selectedColor);
            mTextPaint.setAlpha(255);
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            canvas.drawText(mLabel, centerX + itemWidth / 2 + dp(8), centerY - (fm.ascent + fm.descent) / 2, mTextPaint);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    private static int mod(int value, int count) {
        int r = value % count;
        return r < 0 ? r + count : r;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
