package com.ralvidor.common.widget.segment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of equal segments, one of them selected (filled). The segment texts come from the layout's
 * {@code android:entries} string array; {@code android:color} is the frame and fill colour and
 * {@code android:textSize} the text size. A tap selects the segment under the finger and reports
 * its index.
 */
public class SegmentControl extends View {

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }

    private static final int DEFAULT_COLOR = 0xFF2C9AF1;

    private CharSequence[] mTexts = new CharSequence[0];
    private int mSelectedIndex;
    private int mColor;
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mStroke;
    private final RectF mRect = new RectF();
    private final Path mPath = new Path();
    private OnSegmentControlClickListener mListener;

    public SegmentControl(Context context) {
        this(context, null);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 4 * density;
        mStroke = Math.max(1, density);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        mColor = DEFAULT_COLOR;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    new int[]{android.R.attr.textSize, android.R.attr.color, android.R.attr.entries});
            textSize = a.getDimension(0, textSize);
            mColor = a.getColor(1, DEFAULT_COLOR);
            CharSequence[] texts = a.getTextArray(2);
            if (texts != null) {
                mTexts = texts;
            }
            a.recycle();
        }
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(mStroke);
        mFramePaint.setColor(mColor);
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(mColor);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        mListener = listener;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setSelectedIndex(int index) {
        if (index < 0 || (mTexts.length > 0 && index >= mTexts.length)) {
            return;
        }
        mSelectedIndex = index;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float maxText = 0;
        for (CharSequence text : mTexts) {
            maxText = Math.max(maxText, mTextPaint.measureText(text.toString()));
        }
        float hPadding = textHeight;
        int desiredWidth = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + mTexts.length * (maxText + 2 * hPadding));
        int desiredHeight = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + textHeight * 1.8f);
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mTexts.length;
        if (count == 0) {
            return;
        }
        float half = mStroke / 2;
        float left = getPaddingLeft() + half;
        float top = getPaddingTop() + half;
        float right = getWidth() - getPaddingRight() - half;
        float bottom = getHeight() - getPaddingBottom() - half;
        float segment = (right - left) / count;

        // The selected segment, with the outer corners rounded where it touches the frame's ends.
        float selLeft = left + segment * mSelectedIndex;
        float selRight = selLeft + segment;
        float rl = mSelectedIndex == 0 ? mRadius : 0;
        float rr = mSelectedIndex == count - 1 ? mRadius : 0;
        mPath.reset();
        mRect.set(selLeft, top, selRight, bottom);
        mPath.addRoundRect(mRect, new float[]{rl, rl, rr, rr, rr, rr, rl, rl}, Path.Direction.CW);
        canvas.drawPath(mPath, mFillPaint);

        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, mRadius, mRadius, mFramePaint);
        for (int i = 1; i < count; i++) {
            float x = left + segment * i;
            canvas.drawLine(x, top, x, bottom, mFramePaint);
        }

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = (top + bottom) / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < count; i++) {
            mTextPaint.setColor(i == mSelectedIndex ? 0xFFFFFFFF : mColor);
            canvas.drawText(mTexts[i].toString(), left + segment * i + segment / 2, baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mTexts.length == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                if (x >= 0 && x <= getWidth() && y >= 0 && y <= getHeight()) {
                    int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                    int index = (int) ((x - getPaddingLeft()) * mTexts.length / Math.max(1, contentWidth));
                    index = Math.max(0, Math.min(mTexts.length - 1, index));
                    mSelectedIndex = index;
                    invalidate();
                    performClick();
                    if (mListener != null) {
                        mListener.onSegmentControlClick(index);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
