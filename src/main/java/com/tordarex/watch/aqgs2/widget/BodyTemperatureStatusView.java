/*
 * Draws a horizontal bar of three coloured segments with widths in the ratio 1:2:3 and rounded
 * ends, plus a grey downward triangle above the bar marking the current value. setValue clamps the
 * value to 300..430 and requests a redraw. onDraw recomputes the unit section width from the size
 * stored by onSizeChanged before drawBg and drawProgress use it, so that order is required.
 */
package com.tordarex.watch.aqgs2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 显示体温状态的视图
 */
public class BodyTemperatureStatusView extends View {

    private Context mContext;
    private int mWidth;
    private int mHeight;
    // 初始值
    private int value = 300;
    // 背景颜色
    private int mBgColors[] = new int[]{
            Color.parseColor("#3996FF"),
            Color.parseColor("#55D88C"),
            Color.parseColor("#F75E1B"),};
    // 整体画板水平空白
    private float mHorizontalMargin = 0;
    // 各段之间的间隙
    private float mGapWidth = 0;
    // 进度条的高度
    private float mProgressHeight;
    // 每个部分的宽
    private float mSectionWidth;
    // 画笔
    private Paint mPaintBg = new Paint();
    private Paint mPaintTriangle = new Paint();

    public BodyTemperatureStatusView(Context context) {
        super(context);
        init(context);
    }

    public BodyTemperatureStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BodyTemperatureStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
        mHeight = h;
        postInvalidate();
    }

    private void init(Context context) {
        this.mContext = context;

        // 关闭硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // The bar is 12 dp tall, with 3 dp gaps and 15 dp side margins. The end circles use half
        // the bar height as their radius, so they overhang into the margins.
        mHorizontalMargin = getDimension(TypedValue.COMPLEX_UNIT_DIP, 15);
        mGapWidth = getDimension(TypedValue.COMPLEX_UNIT_DIP, 3);
        mProgressHeight = getDimension(TypedValue.COMPLEX_UNIT_DIP, 12);

        initPaint(context);
    }

    private float getDimension(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    private void initPaint(Context context) {
        mPaintBg.setAntiAlias(true);
        mPaintBg.setStyle(Paint.Style.FILL);
        mPaintBg.setStrokeCap(Paint.Cap.ROUND);

        // 三角形的画笔
        mPaintTriangle.setAntiAlias(true);
        mPaintTriangle.setStyle(Paint.Style.FILL);
        mPaintTriangle.setStrokeCap(Paint.Cap.ROUND);
        mPaintTriangle.setColor(Color.parseColor("#7F7F7F"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float contentWidth = mWidth - mHorizontalMargin * 2;
        // The content width minus the two gaps holds six units: segments of 1, 2 and 3 units.
        mSectionWidth = (contentWidth - (mBgColors.length - 1) * mGapWidth) / 6;

        drawBg(canvas);
        drawProgress(canvas);
    }

    /**
     * 绘制背景
     */
    private void drawBg(Canvas canvas) {
        // 绘制各段颜色 - 中间部分, 第 index 段占 index + 1 个单位宽
        for (int index = 0; index < mBgColors.length; index++) {
            int color = mBgColors[index];

            mPaintBg.setColor(color);
            // index * (index + 1) / 2 gives the units before this segment: 0, 1 and 3. For
            // example, index 2 starts at margin + 3 units + 2 gaps and ends 3 units later, exactly
            // at mWidth - margin.
            float startX = mHorizontalMargin + (index * (index + 1) / 2) * mSectionWidth + (mGapWidth * index);
            float endX = startX + ((index + 1) * mSectionWidth);

            RectF rect = new RectF(startX, (mHeight - mProgressHeight) / 2, endX, (mHeight + mProgressHeight) / 2);
            canvas.drawRect(rect, mPaintBg);
        }

        // 两边的圆余量 -> 两边的长度的一半
        mPaintBg.setColor(mBgColors[0]);
        canvas.drawCircle(mHorizontalMargin, mHeight / 2, mProgressHeight / 2, mPaintBg);

        mPaintBg.setColor(mBgColors[mBgColors.length - 1]);
        canvas.drawCircle(mWidth - mHorizontalMargin, mHeight / 2, mProgressHeight / 2, mPaintBg);
    }

    /**
     * 绘制进度条表示的值的倒三角形
     */
    private void drawProgress(Canvas canvas) {
        // 计算值对应的x轴的位置
        float x = mHorizontalMargin;
        // Each value range is stretched across its own segment. 300..350 spans the 1-unit segment,
        // 350..373 spans the 2-unit one after one gap, and 373..430 spans the 3-unit one after two
        // gaps. For example, 325 gives margin + half a unit, and 430 reaches mWidth - margin.
        if (value < 350) {
            x = x + mSectionWidth * (value - 300) / 50;
        } else if (value <= 373) {
            x = x + mSectionWidth + mGapWidth + (mSectionWidth * 2 * (value - 350) / 23);
        } else {
            x = x + (mSectionWidth * 3 + mGapWidth * 2) + (mSectionWidth * 3 * (value - 373) / 57);
        }

        // 绘制倒三形: 三角形的底座
        float singlePointRadius = getDimension(TypedValue.COMPLEX_UNIT_DIP, 5);
        float singlePointMargin = singlePointRadius;
        Path path = new Path();
        float pointX = x;
        // The 10 dp wide base sits 1.5 bar heights (18 dp) above the centre, and the tip sits 7.5
        // dp lower. That leaves 4.5 dp of space above the bar's top edge.
        float pointY = mHeight / 2 - mProgressHeight * 1.5f;

        path.moveTo(pointX - singlePointRadius, pointY);
        path.lineTo(pointX + singlePointRadius, pointY);
        path.lineTo(pointX, pointY + singlePointMargin * 1.5f);

        path.close();
        canvas.drawPath(path, mPaintTriangle);
    }

    /**
     * 设置当前值
     */
    public void setValue(int value) {
        // Out-of-range input is clamped; for example, 280 is drawn as 300 at the left end.
        this.value = Math.min(Math.max(value, 300), 430);
        invalidate();
    }
}
