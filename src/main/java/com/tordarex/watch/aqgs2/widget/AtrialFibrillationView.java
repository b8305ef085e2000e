/*
 * Draws a line chart of heart rate and pulse for a list of ECGData records on a fixed 30 to 140
 * scale. setDatas stores the list and invalidates. onDraw then hands the canvas to drawBg, which
 * draws the reference lines first. If records exist, drawBg draws either one pair of markers or a
 * pair of line segments between each neighbouring pair of records. drawPoint adds the markers,
 * value labels and the time and date under each column, and colours them with the same
 * difference-and-mood rule that drawBg uses for segment colours.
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

import com.ralvidor.ble.entity.ECGData;
import com.ralvidor.common.utils.DisplayUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;

import java.util.List;

public class AtrialFibrillationView extends View {

    private Context mContext;

    /**
     * Set by onSizeChanged and read on every draw to position lines, columns and the bottom text
     * rows.
     */
    private int mWidth;
    private int mHeight;

    /**
     * Readings outside this band are clamped before plotting; the band spans 110 value steps
     * mapped onto the plot height.
     */
    private final int MAX_VALUE  =   140;
    private final int MIN_VALUE  =   30;

    /**
     * Reference line values from the bottom line up; drawBg gives the lines at index 0 and 1 no
     * text label.
     */
    private int[] mYArray    =   {30,60,80,100,120};

    /**
     * Records are plotted left to right in list order; null or empty draws only the reference
     * lines.
     */
    private List<ECGData> mDataList;

    // 水平边距
    private float mHorizontalMargin = 0f;
    // 上下边距
    private float mVerticalMargin   =0f;
    // 底部下方数据所占的margin
    private float mBottomDataMargin = 0f;

    private Paint mPaintBg        =  new Paint();     //  背景画笔
    private Paint mPaintAxisY     =  new Paint();     //  Y 轴文字画笔
    private Paint mPaintLine      =  new Paint();     //  指定数据画笔
    private Paint mPaintPoint =  new Paint();    //  数据点画笔
    private Paint mPaintTime    =  new Paint();    //  时间画笔

    public AtrialFibrillationView(final Context context)
    {
        super(context);
        init(context);
    }

    public AtrialFibrillationView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public AtrialFibrillationView(final Context context, final AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.mWidth = w;
        this.mHeight = h;
        // Stores the new size for the drawing math and schedules a redraw that uses it.
        postInvalidate();
    }

    private void init(Context context) {
        mContext = context;
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        mHorizontalMargin = getDimension(TypedValue.COMPLEX_UNIT_DIP, 15f);
        mVerticalMargin = getDimension(TypedValue.COMPLEX_UNIT_DIP, 15f);
        // The bottom margin is twice the vertical margin so two text rows fit below the plot;
        // drawPoint puts the time 30dp and the date 15dp above the view's bottom.
        mBottomDataMargin = mVerticalMargin * 2;

        initPaint(context);
        initData();
    }


    private float getDimension(int unit, float value) {
        // Converts a value in the given unit, dp or sp here, to pixels with the current display
        // metrics, e.g. 15dp at density 2 gives 30px.
        return TypedValue.applyDimension(unit, value,getResources().getDisplayMetrics());
    }

    private void initPaint(Context context) {

        // 背景画笔
        mPaintBg.setAntiAlias(true);
        mPaintBg.setStyle(Paint.Style.STROKE);
        mPaintBg.setColor(Color.parseColor("#E5E9EF"));
        mPaintBg.setStrokeWidth(getDimension(TypedValue.COMPLEX_UNIT_DIP, 1f));

        // 坐标轴画笔
        mPaintAxisY.setAntiAlias(true);
        mPaintAxisY.setStrokeWidth(0);
        mPaintAxisY.setColor(Color.parseColor("#888888"));
        mPaintAxisY.setTextSize(getDimension(TypedValue.COMPLEX_UNIT_SP, 11));

        // 数据连线画笔
        mPaintLine.setAntiAlias(true);
        mPaintLine.setStyle(Paint.Style.STROKE);
        mPaintLine.setStrokeWidth(getDimension(TypedValue.COMPLEX_UNIT_DIP, 3f));

        // 数据点画笔
        mPaintPoint.setAntiAlias(true);
        mPaintPoint.setStyle(Paint.Style.FILL);
        mPaintPoint.setTextAlign(Paint.Align.CENTER);
        mPaintPoint.setTextSize(getDimension(TypedValue.COMPLEX_UNIT_SP, 9));

        // 时间画笔
        mPaintTime.setAntiAlias(true);
        mPaintTime.setStrokeWidth(0);
        mPaintTime.setTextAlign(Paint.Align.CENTER);
        mPaintTime.setColor(Color.parseColor("#888888"));
        mPaintTime.setTextSize(getDimension(TypedValue.COMPLEX_UNIT_SP, 9));
    }

    private void initData() {

    }

    @Override
    protected void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);

        // 绘制背景
        drawBg(canvas);
    }

    /**
     * 绘制背景
     * @param canvas
     */
    private void drawBg(Canvas canvas) {

        // 每个值所占高度
        float valueHeight = (mHeight - mBottomDataMargin - mVerticalMargin)/ (MAX_VALUE - MIN_VALUE);

        // 绘制横线，基准线，120，100，80，60，30
        for(int i = 0;i < mYArray.length;i++){

            // 起始 Y 坐标
            float startY = (MAX_VALUE - mYArray[i])* valueHeight;
            // The bottom (30) line starts at the left edge, while the others start 1.5 margins in,
            // leaving room at x 0 for the labels.
            float startX = i == 0 ? 0 : mHorizontalMargin*1.5f;

            // Lines end one margin short of the right edge.
            float stopX = mWidth - mHorizontalMargin;
            // Each line maps its value v to y = (140 - v) * valueHeight, where valueHeight is the
            // height minus 45dp of margins divided by 110; with 405px usable, 100 lands at 40 *
            // 3.68 ≈ 147px, 30 at 405px and 140 would sit at y 0.
            Path pathAxisY = new Path();
            pathAxisY.moveTo(startX,startY);
            pathAxisY.lineTo(stopX,startY);
            canvas.drawPath(pathAxisY,mPaintBg);

            // Only indexes 2 and up, the 80, 100 and 120 lines, get a label, drawn at x 0 with its
            // baseline moved by DisplayUtil.getBaseline of the axis paint.
            if(i > 1){
                canvas.drawText(mYArray[i] +"",0,startY + DisplayUtil.getBaseline(mPaintAxisY),mPaintAxisY);
            }
        }

        // With no records only the reference lines are drawn.
        if(mDataList == null || mDataList.isEmpty()){
            return;
        }

        // Time text shrinks to 7sp when more than seven columns share the width; the size is set
        // on every draw because the paint keeps whatever size was set last.
        if(mDataList.size() > 7){
            mPaintTime.setTextSize(getDimension(TypedValue.COMPLEX_UNIT_SP, 7));
        }else{
            mPaintTime.setTextSize(getDimension(TypedValue.COMPLEX_UNIT_SP, 9));
        }

        //  第一个数据点距离左边的间距
        float firstSpace = mHorizontalMargin + mHorizontalMargin*1.5f;

        // 只有一条数据时只画点
        if(mDataList.size() == 1){

            // A single record has no neighbour to join, so its two markers go in the first column,
            // 2.5 margins from the left.
            ECGData data = mDataList.get(0);

            int data1 = data.getHeartRateValue();
            int data2 = data.getPulseValue();

            // Clamping keeps markers inside the plot; the labels drawn by drawPoint still show the
            // unclamped values.
            int dataValue1 = Math.max(Math.min(data1,MAX_VALUE),MIN_VALUE);
            int dataValue2 = Math.max(Math.min(data2,MAX_VALUE),MIN_VALUE);

            // Higher values give smaller y, so larger readings sit nearer the top.
            float dataY1 = valueHeight * (MAX_VALUE - dataValue1);
            float dataY2 = valueHeight * (MAX_VALUE - dataValue2);

            drawPoint(canvas, firstSpace, dataY1, firstSpace, dataY2, data);

        }else{
            //  每个数据点之间的间距
            float spaceX = (mWidth - firstSpace - (mHorizontalMargin + mHorizontalMargin))/ (mDataList.size() <= 1 ? 1 : mDataList.size()-1);
            // Columns start 2.5 margins from the left and end 2 margins from the right, spread
            // over size - 1 gaps; at 360px wide with 15px margins and 4 records each gap is (360 -
            // 37.5 - 30) / 3 = 97.5, giving x 37.5, 135, 232.5 and 330. The loop visits each
            // neighbouring pair, so it runs size - 1 times.
            for(int i = 0 ;i <mDataList.size()-1;i++){

                ECGData cur = mDataList.get(i);
                ECGData next = mDataList.get(i+1);

                int curData1 = cur.getHeartRateValue();
                int curData2 = cur.getPulseValue();
                int nextData1 = next.getHeartRateValue();
                int nextData2 = next.getPulseValue();

                int curValue1 = Math.max(Math.min(curData1,MAX_VALUE),MIN_VALUE);
                int curValue2 = Math.max(Math.min(curData2,MAX_VALUE),MIN_VALUE);
                int nextValue1 = Math.max(Math.min(nextData1,MAX_VALUE),MIN_VALUE);
                int nextValue2 = Math.max(Math.min(nextData2,MAX_VALUE),MIN_VALUE);

                // Segment i runs from column i to column i + 1, once for heart rate and once for
                // pulse.
                float startX = firstSpace + spaceX * i;
                float startY1 = valueHeight * (MAX_VALUE - curValue1);
                float startY2 = valueHeight * (MAX_VALUE - curValue2);

                float stopX = firstSpace + spaceX * (i+1);
                float stopY1 = valueHeight * (MAX_VALUE - nextValue1);
                float stopY2 = valueHeight * (MAX_VALUE - nextValue2);

                // 对比两个值，差值大于30为危险(红色)，差值不小于10且情绪值大于50为主题色
                // 否则为绿色
                int differenceValue = Math.abs(next.getHeartRateValue() - next.getPulseValue());
                // A segment's colour comes from the record it ends at, not the one it starts from.
                // Example: next heart rate 90 and pulse 70 give a difference of 20, so mood 60
                // picks the theme colour and mood 40 picks green; 90 against 55 gives 35 and red.
                int motionValue = next.getMoodValue();

                if(differenceValue > 30){
                    mPaintLine.setColor(getResources().getColor(R.color.data_color_red));
                }else if(differenceValue >= 10 && motionValue > 50){
                    mPaintLine.setColor(getResources().getColor(R.color.data_color_theme));
                }else{
                    mPaintLine.setColor(getResources().getColor(R.color.data_color_green));
                }
                // Both segments use the colour just set on mPaintLine, which keeps it until the
                // next pair changes it.
                canvas.drawLine(startX,startY1,stopX,stopY1,mPaintLine);
                canvas.drawLine(startX,startY2,stopX,stopY2,mPaintLine);

                // Markers are drawn after the segments that touch them, so they sit on top of the
                // lines. Each pass draws only its start markers; the last record's markers are
                // added on the final pass, when i equals size - 2.
                drawPoint(canvas, startX, startY1, startX, startY2, cur);
                if(i == mDataList.size() -2){
                    drawPoint(canvas, stopX, stopY1, stopX, stopY2, next);
                }
            }
        }
    }

    /**
     * Draws one record's markers and labels: a 5dp-radius circle with the heart rate above it, a
     * 9dp rounded square with the pulse below it, and the record's time and date under column
     * dataX1, all coloured by the difference-and-mood rule.
     */
    private void drawPoint(Canvas canvas, float dataX1, float dataY1, float dataX2, float dataY2 , ECGData data){
        // 对比两个值，差值大于30为危险(红色)，差值不小于10且情绪值大于50为主题色
        // 否则为绿色
        int differenceValue = Math.abs(data.getHeartRateValue() - data.getPulseValue());
        int motionValue = data.getMoodValue();

        if(differenceValue > 30){
            mPaintPoint.setColor(getResources().getColor(R.color.data_color_red));
        }else if(differenceValue >= 10 && motionValue > 50){
            mPaintPoint.setColor(getResources().getColor(R.color.data_color_theme));
        }else{
            mPaintPoint.setColor(getResources().getColor(R.color.data_color_green));
        }
        float r = getDimension(TypedValue.COMPLEX_UNIT_DIP, 5f);

        // 画心率点
        canvas.drawCircle(dataX1,dataY1,r,mPaintPoint);
        // The heart-rate label's baseline sits 2r, 10dp, above the circle's centre.
        canvas.drawText(data.getHeartRateValue() + "",dataX1,dataY1-2*r,mPaintPoint);

        // Half-side of the pulse square; the corner radius of 2 on the next line is in pixels, not
        // dp.
        float p = getDimension(TypedValue.COMPLEX_UNIT_DIP, 4.5f);
        // 画脉搏点
        canvas.drawRoundRect(new RectF(dataX2 - p, dataY2 - p, dataX2+p, dataY2+p), 2, 2, mPaintPoint);
        // The pulse label's baseline sits 4p, 18dp, below the square's centre, clear of the square
        // itself.
        canvas.drawText(data.getPulseValue() + "",dataX2,dataY2+4*p,mPaintPoint);

        // The record date is read as yyMMddHHmmss text and parsed twice, once for the HH:mm row
        // and once for the MM-dd row.
        String xAxisDate =    TimeUtils.date2Str(TimeUtils.string2Date(data.getDate(),"yyMMddHHmmss"), "HH:mm");
        String xAxisDate2 =   TimeUtils.date2Str(TimeUtils.string2Date(data.getDate(),"yyMMddHHmmss"), "MM-dd");

        // Both rows are centred on the heart-rate marker's x through the CENTER alignment of
        // mPaintTime.
        canvas.drawText(xAxisDate,dataX1,mHeight - mBottomDataMargin, mPaintTime);
        canvas.drawText(xAxisDate2,dataX1,mHeight - mVerticalMargin, mPaintTime);
    }

    /**
     * 设置数据
     * @param dataList
     */
    public void setDatas(List<ECGData> dataList) {
        // The caller's list is kept as passed, so later changes to it show on the next redraw;
        // initData runs before invalidate schedules that redraw.
        mDataList = dataList;
        initData();
        invalidate();
    }
}
