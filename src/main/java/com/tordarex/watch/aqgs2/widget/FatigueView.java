/*
 * Draws a one-day fatigue chart: a horizontal baseline with five time labels, then each HRVData
 * reading plotted by time of day across the width and by fatigue value (0 to 100) up the height.
 * Consecutive readings are joined by cubic curves, and each reading is marked with an icon chosen
 * by value band. Readings arrive through setDatas and the size through onSizeChanged, and both
 * trigger a redraw. onDraw draws the grid before the data so the curve lies over it, and margins
 * and paints are set once in init and shared by all drawing methods.
 */
package com.tordarex.watch.aqgs2.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ralvidor.ble.entity.HRVData;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.utils.TimeUtils;

import java.util.Calendar;
import java.util.List;

/**
 * 疲劳度
 */
public class FatigueView extends View {

    private int mWidth;
    private int mHeight;
    private Context mContext;

    /**
     * 距离左右边的距离,防止画出去了
     */
    private float mHorizontalMargin = 0;

    /**
     * 距离上下边的距离,防止画出去了
     */
    private float mVerticalMargin = 0;

    /**
     * 距离底部的距离,防止画出去了
     */
    private float mBottomDataMargin = 0;
    /**
     * Five labels are spread evenly across the plot width; the first and last both read 00:00
     * because the x axis spans one full day.
     */
    private String[] mDateArray = {"00:00", "06:00", "12:00", "18:00", "00:00"};

    /**
     * 画背景
     */
    private Paint mPaintBg;

    /**
     * 画日期
     */
    private Paint mPaintDate;

    /**
     * 画曲线
     */
    private Paint mPaintCubicLine;

    private List<HRVData> mDataList;

    public FatigueView(Context context) {
        super(context);
        init(context);
    }


    public FatigueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FatigueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }



    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Sizes are cached here for onDraw; before the first layout they are 0.
        mWidth = w;
        mHeight = h;
        postInvalidate();
    }

    private void init(Context context) {
        mPaintBg = new Paint();
        mPaintDate = new Paint();
        mPaintCubicLine = new Paint();
        mContext = context;
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        initMargin();
        initPaint(context);
    }

    /**
     * The bottom margin is 1.5 times the vertical margin (22.5dp with 15dp) to leave room for the
     * labels under the baseline.
     */
    private void initMargin() {
        // 左右边距
        mHorizontalMargin = getDimension(TypedValue.COMPLEX_UNIT_DIP, 15);
        // 上下边距
        mVerticalMargin = getDimension(TypedValue.COMPLEX_UNIT_DIP, 15);
        // 底部边距，留出日期文字的位置
        mBottomDataMargin = 1.5f * mVerticalMargin;
    }

    private float getDimension(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    private void initPaint(Context context) {
        mPaintBg.setAntiAlias(true);
        mPaintBg.setStyle(Paint.Style.STROKE);
        mPaintBg.setColor(Color.parseColor("#E2E2E2"));
        mPaintBg.setStrokeWidth(getDimension(TypedValue.COMPLEX_UNIT_DIP, 1));
        mPaintDate.setAntiAlias(true);
        mPaintDate.setStrokeWidth(0f);
        mPaintDate.setTextAlign(Paint.Align.CENTER);
        mPaintDate.setColor(Color.parseColor("#8F8F8F"));
        mPaintDate.setTextSize(getDimension(TypedValue.COMPLEX_UNIT_SP, 10));
        mPaintCubicLine.setAntiAlias(true);
        mPaintCubicLine.setStyle(Paint.Style.STROKE);
        mPaintCubicLine.setColor(Color.parseColor("#EA5E56"));
        mPaintCubicLine.setStrokeWidth(getDimension(TypedValue.COMPLEX_UNIT_DIP, 3));
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBg(canvas);
        drawDatas(canvas);
    }

    /**
     * 画背景
     */
    private void drawBg(Canvas canvas) {
        //画横线
        Path path = new Path();
        // The baseline is the zero line for the data: a fatigue value of 0 sits on it.
        path.moveTo(0, mHeight - mBottomDataMargin);
        path.lineTo(mWidth, mHeight - mBottomDataMargin);
        canvas.drawPath(path, mPaintBg);

        // Label spacing: with a width of 300px and 30px margins, (300 - 60) / 4 = 60, so labels
        // center at 30, 90, 150, 210 and 270, since mPaintDate aligns text on its middle.
        float margin = (mWidth - 2 * mHorizontalMargin) / (mDateArray.length - 1);
        for (int i = 0; i < mDateArray.length; i++) {
            float startX = margin * i + mHorizontalMargin;
            // Each label's baseline sits one vertical margin up from the bottom plus 5dp, below
            // the drawn line.
            canvas.drawText(mDateArray[i], startX, mHeight - mVerticalMargin + getDimension(TypedValue.COMPLEX_UNIT_DIP, 5), mPaintDate);
        }
    }

    /**
     * 画疲劳度数据
     */
    private void drawDatas(Canvas canvas) {
        if (mDataList == null || mDataList.isEmpty()) {
            return;
        }
        int listSize = mDataList.size();
        // A single reading has no segment to draw, so only its icon is placed.
        if (listSize == 1) {//防止越界
            HRVData hrvData = mDataList.get(0);
            Calendar nowCal = Calendar.getInstance();
            nowCal.setTime(TimeUtils.string2Date(hrvData.getDate(), "yyMMddHHmmss"));
            // Only hour, minute and second are used, so readings from different days map onto the
            // same 24-hour axis; for example, 06:00:00 is 21600 s, giving a rate of 0.25.
            int nowS = nowCal.get(Calendar.HOUR_OF_DAY) * 60 * 60 + nowCal.get(Calendar.MINUTE) * 60 + nowCal.get(Calendar.SECOND);
            float rate = 1f * nowS / (24 * 60 * 60);
            float nowX = (mWidth - 2 * mHorizontalMargin) * rate + mHorizontalMargin;
            // y runs from the baseline (value 0) up to the top margin (value 100): with a height
            // of 200, a bottom margin of 45 and a top margin of 30, value 40 gives 155 - 125 * 0.4
            // = 105.
            float nowY = (mHeight - mBottomDataMargin) - (mHeight - mBottomDataMargin - mVerticalMargin) * hrvData.getFatigueValue() / 100f;
            drawBitmap(canvas, nowX, nowY, hrvData.getFatigueValue());
            return;
        }

        // Each pass draws the segment from reading i to i + 1, so the list is expected in time
        // order.
        for (int i = 0; i < mDataList.size() - 1; i++) {//防止越界
            HRVData data1 = mDataList.get(i);
            HRVData data2 = mDataList.get(i + 1);
            Calendar nowCal = Calendar.getInstance();
            Calendar endCal = Calendar.getInstance();
            nowCal.setTime(TimeUtils.string2Date(data1.getDate(), "yyMMddHHmmss"));
            endCal.setTime(TimeUtils.string2Date(data2.getDate(), "yyMMddHHmmss"));
            int nowS = nowCal.get(Calendar.HOUR_OF_DAY) * 60 * 60 + nowCal.get(Calendar.MINUTE) * 60 + nowCal.get(Calendar.SECOND);
            int endS = endCal.get(Calendar.HOUR_OF_DAY) * 60 * 60 + endCal.get(Calendar.MINUTE) * 60 + endCal.get(Calendar.SECOND);
            float rate = 1f * nowS / (24 * 60 * 60);
            float endRate = 1f * endS / (24 * 60 * 60);
            float nowX = (mWidth - 2 * mHorizontalMargin) * rate + mHorizontalMargin;
            float nowY = (mHeight - mBottomDataMargin) - (mHeight - mBottomDataMargin - mVerticalMargin) * data1.getFatigueValue() / 100f;
            float endX = (mWidth - 2 * mHorizontalMargin) * endRate + mHorizontalMargin;
            float endY = (mHeight - mBottomDataMargin) - (mHeight - mBottomDataMargin - mVerticalMargin) * data2.getFatigueValue() / 100f;
            // Both control points sit at the horizontal midpoint, one at the start height and one
            // at the end height, so each segment leaves and arrives flat, giving an S-shaped step
            // between readings.
            float x0 = (nowX + endX) / 2;
            float y0 = nowY;
            float x1 = x0;
            float y1 = endY;
            Path path = new Path();
            path.moveTo(nowX, nowY);
            path.cubicTo(x0, y0, x1, y1, endX, endY);
            canvas.drawPath(path, mPaintCubicLine);

            // Each start point gets its icon here, and the end point only on the last segment, so
            // no reading gets two icons.
            drawBitmap(canvas, nowX, nowY, data1.getFatigueValue());
            if (i == mDataList.size() - 2) {//最后一段同时画终点图标
                drawBitmap(canvas, endX, endY, data2.getFatigueValue());
            }
        }
    }

    /**
     * 画疲劳图标
     */
    private void drawBitmap(Canvas canvas, float x, float y, int value) {
        int res = 0;
        // Higher fatigue picks lower-numbered icons: 0 to 25 gives ic_fatigue_4, 26 to 50 gives
        // ic_fatigue_3, 51 to 75 gives ic_fatigue_2, and above 75 gives ic_fatigue_1.
        if (value <= 25) {
            res = R.mipmap.ic_fatigue_4;
        } else if (value <= 50) {
            res = R.mipmap.ic_fatigue_3;
        } else if (value <= 75) {
            res = R.mipmap.ic_fatigue_2;
        } else {
            res = R.mipmap.ic_fatigue_1;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), res);
        bitmap = resizeBitmap(bitmap, (int) getDimension(TypedValue.COMPLEX_UNIT_DIP, 18), (int) getDimension(TypedValue.COMPLEX_UNIT_DIP, 18));
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Rect src = new Rect(0, 0, w, h);
        // The icon, resized to 18dp square, is centered on the point.
        int startX = (int) (x - w / 2);
        int startY = (int) (y - h / 2);
        Rect dst = new Rect(startX, startY, startX + w, startY + h);
        canvas.drawBitmap(bitmap, src, dst, null);
    }

    /**
     * 缩放Bitmap
     */
    public Bitmap resizeBitmap(Bitmap bitmap, int w, int h) {
        // Returns null for null input; otherwise it scales each axis independently to exactly w by
        // h, with filtering.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int hight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidht = ((float) w / width);
        float scaleHeight = ((float) h / hight);
        matrix.postScale(scaleWidht, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, hight, matrix, true);
    }

    /**
     * 设置数据集
     */
    public void setDatas(List<HRVData> dataList) {
        // The list is kept by reference and read again on each draw.
        this.mDataList = dataList;
        invalidate();
    }
}
