package com.tordarex.watch.aqgs2.widget.ruler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.databinding.RulerLayoutHorizontalBinding;
import com.tordarex.watch.aqgs2.databinding.RulerLayoutVerticalBinding;
import com.tordarex.watch.aqgs2.databinding.RulerUnitHorizontalBinding;
import com.tordarex.watch.aqgs2.databinding.RulerUnitVerticalBinding;

/**
 * Scrollable ruler for picking a whole number (weight, height, age, step length...). The value
 * under the fixed centre line is the selected one; after a drag or fling the ruler settles on the
 * nearest mark. Range, orientation and starting value come from the layout attributes
 * (R.styleable.RulerView); without them the ruler is horizontal from 0 to 300.
 * <p>
 * The scale is a scroll view (ruler_layout_horizontal / ruler_layout_vertical) holding one unit
 * view per ten values (ruler_unit_horizontal / ruler_unit_vertical, labelled with the value at
 * its centre mark); the marks and the centre line are drawn over it.
 */
public class RulerView extends FrameLayout {

    private static final int VALUES_PER_UNIT = 10;

    private boolean mVertical;
    private int mMinValue = 0;
    private int mMaxValue = 300;
    private int mValue;
    /**
     * Pixels between two adjacent values.
     */
    private final float mSpacing;

    private ViewGroup mScrollView;
    private LinearLayout mRulerLayout;
    private View mStartSpace;
    private View mEndSpace;
    private int mUnitCount;

    private RulerCallback mCallback;
    /**
     * True from the moment a finger touches the ruler until the value is next set from code; only
     * then do scroll changes count as the user's choice.
     */
    private boolean mUserScrolling;

    private final Paint mTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpacing = dp(10);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RulerView);
            mVertical = a.getBoolean(R.styleable.RulerView_ruler_vertical, false);
            mMinValue = a.getInt(R.styleable.RulerView_ruler_min_value, mMinValue);
            mMaxValue = a.getInt(R.styleable.RulerView_ruler_max_value, mMaxValue);
            mValue = a.getInt(R.styleable.RulerView_ruler_default_value, mMinValue);
            a.recycle();
        } else {
            mValue = mMinValue;
        }
        if (mMaxValue < mMinValue) {
            mMaxValue = mMinValue;
        }
        mValue = clamp(mValue);

        mTickPaint.setColor(Color.parseColor("#9E9E9E"));
        mTickPaint.setStrokeWidth(dp(1));
        mIndicatorPaint.setColor(context.getResources().getColor(R.color.theme_color));
        mIndicatorPaint.setStrokeWidth(dp(2));

        buildScale(LayoutInflater.from(context));
    }

    private void buildScale(LayoutInflater inflater) {
        if (mVertical) {
            RulerLayoutVerticalBinding binding = RulerLayoutVerticalBinding.inflate(inflater, this);
            CustomeScrollView scrollView = binding.ruler;
            scrollView.setVerticalScrollBarEnabled(false);
            scrollView.setOnScrollListener(new ScrollHandler());
            mScrollView = scrollView;
            mRulerLayout = binding.rulerLayout;
        } else {
            RulerLayoutHorizontalBinding binding = RulerLayoutHorizontalBinding.inflate(inflater, this, true);
            CustomeHorizontalScrollView scrollView = binding.ruler;
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setOnScrollListener(new ScrollHandler());
            mScrollView = scrollView;
            mRulerLayout = binding.rulerLayout;
        }
        mScrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        mRulerLayout.setOrientation(mVertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        mRulerLayout.removeAllViews();

        mStartSpace = new View(getContext());
        mRulerLayout.addView(mStartSpace, spaceParams(0));
        // One unit per ten values, each centred on a multiple-of-ten mark from the minimum on.
        mUnitCount = (mMaxValue - mMinValue) / VALUES_PER_UNIT + 1;
        int unitLength = Math.round(mSpacing * VALUES_PER_UNIT);
        for (int i = 0; i < mUnitCount; i++) {
            String label = String.valueOf(mMinValue + i * VALUES_PER_UNIT);
            View unit;
            if (mVertical) {
                RulerUnitVerticalBinding unitBinding = RulerUnitVerticalBinding.inflate(inflater, mRulerLayout, false);
                unitBinding.rulerNum.setText(label);
                unit = unitBinding.getRoot();
                unit.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, unitLength));
            } else {
                RulerUnitHorizontalBinding unitBinding = RulerUnitHorizontalBinding.inflate(inflater, mRulerLayout, false);
                unitBinding.rulerNum.setText(label);
                unit = unitBinding.getRoot();
                unit.setLayoutParams(new LinearLayout.LayoutParams(unitLength, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            mRulerLayout.addView(unit);
        }
        mEndSpace = new View(getContext());
        mRulerLayout.addView(mEndSpace, spaceParams(0));
    }

    private LinearLayout.LayoutParams spaceParams(int length) {
        return mVertical
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, length)
                : new LinearLayout.LayoutParams(length, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int size = mVertical ? h : w;
        int half = size / 2;
        // The minimum sits under the centre line when the scroll offset is 0, and the maximum when
        // the offset is (max - min) * spacing.
        int lead = Math.max(0, Math.round(half - mSpacing * VALUES_PER_UNIT / 2f));
        int unitsEnd = lead + mUnitCount * Math.round(mSpacing * VALUES_PER_UNIT);
        int needEnd = Math.round((mMaxValue - mMinValue) * mSpacing) + size;
        int trail = Math.max(0, needEnd - unitsEnd);
        mStartSpace.setLayoutParams(spaceParams(lead));
        mEndSpace.setLayoutParams(spaceParams(trail));
        // Scrolling needs the new content size, so it waits for the next layout.
        post(this::scrollToValue);
    }

    public void setCallback(RulerCallback callback) {
        mCallback = callback;
    }

    /**
     * The value under the centre line.
     */
    public int getDefaultValue() {
        return mValue;
    }

    /**
     * Moves the ruler to value (clamped to the range) without telling the callback.
     */
    public void setDefaultValue(int value) {
        mUserScrolling = false;
        mValue = clamp(value);
        scrollToValue();
        post(this::scrollToValue);
    }

    private void scrollToValue() {
        int offset = Math.round((mValue - mMinValue) * mSpacing);
        if (mVertical) {
            mScrollView.scrollTo(0, offset);
        } else {
            mScrollView.scrollTo(offset, 0);
        }
        invalidate();
    }

    private int currentOffset() {
        return mVertical ? mScrollView.getScrollY() : mScrollView.getScrollX();
    }

    private int clamp(int value) {
        return Math.max(mMinValue, Math.min(mMaxValue, value));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        boolean vertical = mVertical;
        float length = vertical ? mScrollView.getHeight() : mScrollView.getWidth();
        float cross = vertical ? mScrollView.getWidth() : mScrollView.getHeight();
        float origin = vertical ? mScrollView.getTop() : mScrollView.getLeft();
        float crossOrigin = vertical ? mScrollView.getLeft() : mScrollView.getTop();
        if (length <= 0 || cross <= 0) {
            return;
        }
        float centre = origin + length / 2;
        float centreValue = mMinValue + currentOffset() / mSpacing;
        int first = Math.max(mMinValue, (int) Math.floor(centreValue - length / 2 / mSpacing));
        int last = Math.min(mMaxValue, (int) Math.ceil(centreValue + length / 2 / mSpacing));
        for (int v = first; v <= last; v++) {
            float pos = centre + (v - centreValue) * mSpacing;
            float tick;
            if ((v - mMinValue) % VALUES_PER_UNIT == 0) {
                tick = cross * 0.4f;
            } else if ((v - mMinValue) % (VALUES_PER_UNIT / 2) == 0) {
                tick = cross * 0.28f;
            } else {
                tick = cross * 0.18f;
            }
            if (vertical) {
                canvas.drawLine(crossOrigin, pos, crossOrigin + tick, pos, mTickPaint);
            } else {
                canvas.drawLine(pos, crossOrigin, pos, crossOrigin + tick, mTickPaint);
            }
        }
        if (vertical) {
            canvas.drawLine(crossOrigin, centre, crossOrigin + cross * 0.5f, centre, mIndicatorPaint);
        } else {
            canvas.drawLine(centre, crossOrigin, centre, crossOrigin + cross * 0.5f, mIndicatorPaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Reacts to the scale's scroll view: follows the value while the user moves the ruler and
     * settles on the nearest mark when it stops.
     */
    private class ScrollHandler implements CustomeHorizontalScrollView.OnScrollListener,
            CustomeScrollView.OnScrollListener {

        @Override
        public void onTouchStarted() {
            mUserScrolling = true;
        }

        @Override
        public void onScrollChanged(int offset) {
            invalidate();
            if (!mUserScrolling) {
                return;
            }
            int value = clamp(mMinValue + Math.round(offset / mSpacing));
            if (value != mValue) {
                mValue = value;
                if (mCallback != null) {
                    mCallback.resultNum(value);
                }
            }
        }

        @Override
        public void onScrollStopped() {
            int target = Math.round((mValue - mMinValue) * mSpacing);
            if (currentOffset() == target) {
                return;
            }
            if (mVertical) {
                ((CustomeScrollView) mScrollView).smoothScrollTo(0, target);
            } else {
                ((CustomeHorizontalScrollView) mScrollView).smoothScrollTo(target, 0);
            }
        }
    }

    /**
     * Told each new value while the user moves the ruler.
     */
    public interface RulerCallback {
        void resultNum(int num);
    }
}
