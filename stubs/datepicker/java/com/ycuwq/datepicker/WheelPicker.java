// Stand-in for the ycuwq DatePicker library (com.ycuwq.datepicker, not served here): a wheel of
// values, shown as a short vertical list around the selected one, that reports each selection.
package com.ycuwq.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.text.Format;
import java.util.ArrayList;
import java.util.List;

/**
 * The selected value sits in the middle, two values show above and below it. Dragging the list
 * and letting go selects the value that ends nearest the middle; tapping a value above or below
 * selects it. Each selection, by the user or by setCurrentPosition, is reported to the
 * OnWheelChangeListener. The selected value is also the view's content description.
 */
public class WheelPicker<T> extends View {
    private static final int HALF_VISIBLE_ITEM_COUNT = 2;

    private List<T> mDataList = new ArrayList<>();
    private int mCurrentPosition;
    private Format mDataFormat;
    private String mItemMaximumWidthText;
    private String mIndicatorText;
    private OnWheelChangeListener<T> mOnWheelChangeListener;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedItemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private float mDownY;
    private float mScrollOffset;
    private boolean mDragging;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(sp(16));
        mTextPaint.setColor(0xFF999999);
        mSelectedItemPaint.setTextAlign(Paint.Align.CENTER);
        mSelectedItemPaint.setTextSize(sp(20));
        mSelectedItemPaint.setColor(0xFF333333);
        mIndicatorPaint.setTextSize(sp(16));
        mIndicatorPaint.setColor(0xFF333333);
        setClickable(true);
    }

    private float sp(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    // ---------------------------------------------------------------- data and selection

    /** Replaces the values; the selected position is kept, moved into the new list if needed. */
    public void setDataList(List<T> dataList) {
        mDataList = dataList != null ? dataList : new ArrayList<>();
        mCurrentPosition = clamp(mCurrentPosition);
        updateDescription();
        requestLayout();
        invalidate();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setCurrentPosition(int currentPosition) {
        setCurrentPosition(currentPosition, true);
    }

    /** Selects the value at that position (kept inside the list) and reports it. */
    public void setCurrentPosition(int currentPosition, boolean smoothScroll) {
        select(clamp(currentPosition));
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener<T> onWheelChangeListener) {
        mOnWheelChangeListener = onWheelChangeListener;
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, mDataList.size() - 1));
    }

    private void select(int position) {
        mCurrentPosition = position;
        mScrollOffset = 0;
        updateDescription();
        invalidate();
        if (mOnWheelChangeListener != null && position < mDataList.size()) {
            mOnWheelChangeListener.onWheelSelected(mDataList.get(position), position);
        }
    }

    private void updateDescription() {
        setContentDescription(mCurrentPosition < mDataList.size() ? itemText(mCurrentPosition) : null);
    }

    // ---------------------------------------------------------------- look

    /** Formats the values, e.g. numbers with two digits. */
    public void setDataFormat(Format dataFormat) {
        mDataFormat = dataFormat;
        updateDescription();
        invalidate();
    }

    /** The widest text a value can have; the wheel is made that wide. */
    public void setItemMaximumWidthText(String itemMaximumWidthText) {
        mItemMaximumWidthText = itemMaximumWidthText;
        requestLayout();
    }

    /** Size in pixels of the values other than the selected one. */
    public void setTextSize(int textSize) {
        mTextPaint.setTextSize(textSize);
        requestLayout();
        invalidate();
    }

    /** Size in pixels of the selected value. */
    public void setSelectedItemTextSize(int selectedItemTextSize) {
        mSelectedItemPaint.setTextSize(selectedItemTextSize);
        requestLayout();
        invalidate();
    }

    /** A text shown right of the selected value, e.g. a unit. */
    public void setIndicatorText(String indicatorText) {
        mIndicatorText = indicatorText;
        requestLayout();
        invalidate();
    }

    public void setIndicatorTextColor(int indicatorTextColor) {
        mIndicatorPaint.setColor(indicatorTextColor);
        invalidate();
    }

    /** Size in pixels of the indicator text. */
    public void setIndicatorTextSize(int indicatorTextSize) {
        mIndicatorPaint.setTextSize(indicatorTextSize);
        requestLayout();
        invalidate();
    }

    private String itemText(int position) {
        T item = mDataList.get(position);
        if (mDataFormat != null && item != null) {
            try {
                return mDataFormat.format(item);
            } catch (IllegalArgumentException e) {
                // a value the format cannot take is shown as it is
            }
        }
        return String.valueOf(item);
    }

    private int itemHeight() {
        float size = Math.max(mTextPaint.getTextSize(), mSelectedItemPaint.getTextSize());
        return Math.round(size * 2f);
    }

    private float itemMaximumWidth() {
        if (mItemMaximumWidthText != null) {
            return mSelectedItemPaint.measureText(mItemMaximumWidthText);
        }
        float width = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            width = Math.max(width, mSelectedItemPaint.measureText(itemText(i)));
        }
        return width;
    }

    private float indicatorWidth() {
        return mIndicatorText == null ? 0 : mIndicatorPaint.measureText(mIndicatorText) + itemHeight() / 4f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float itemWidth = itemMaximumWidth();
        int width = Math.round(itemWidth + 2 * indicatorWidth() + itemHeight()) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight() * (2 * HALF_VISIBLE_ITEM_COUNT + 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty()) {
            return;
        }
        int itemHeight = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int shift = Math.round(mScrollOffset / itemHeight);
        for (int i = -HALF_VISIBLE_ITEM_COUNT - 1 - shift; i <= HALF_VISIBLE_ITEM_COUNT + 1 - shift; i++) {
            int position = mCurrentPosition + i;
            if (position < 0 || position >= mDataList.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + mScrollOffset;
            float distance = Math.abs(y - centerY) / itemHeight;
            if (distance > HALF_VISIBLE_ITEM_COUNT + 0.5f) {
                continue;
            }
            Paint paint = distance < 0.5f ? mSelectedItemPaint : mTextPaint;
            int color = paint.getColor();
            paint.setAlpha(Math.round(Color.alpha(color) * (1f - distance / (HALF_VISIBLE_ITEM_COUNT + 1))));
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(itemText(position), centerX, y - (fm.ascent + fm.descent) / 2f, paint);
            paint.setColor(color);
        }
        if (mIndicatorText != null) {
            Paint.FontMetrics fm = mIndicatorPaint.getFontMetrics();
            float x = centerX + itemMaximumWidth() / 2f + itemHeight / 4f;
            canvas.drawText(mIndicatorText, x, centerY - (fm.ascent + fm.descent) / 2f, mIndicatorPaint);
        }
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mDataList.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                if (!mDragging && Math.abs(dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // not past the first or the last value
                    float max = mCurrentPosition * (float) itemHeight();
                    float min = -(mDataList.size() - 1 - mCurrentPosition) * (float) itemHeight();
                    mScrollOffset = Math.max(min, Math.min(max, dy));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    select(clamp(mCurrentPosition - Math.round(mScrollOffset / itemHeight())));
                } else {
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int rows = Math.round((event.getY() - centerY) / itemHeight());
                    int position = mCurrentPosition + rows;
                    if (rows != 0 && position >= 0 && position < mDataList.size()) {
                        select(position);
                    }
                    performClick();
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mScrollOffset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    public interface OnWheelChangeListener<T> {
        void onWheelSelected(T item, int position);
    }
}
