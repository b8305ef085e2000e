/*
 * Draws a grid whose rows are times of day and whose columns are the days from a start date to an
 * end date, and marks each blood glucose reading with an icon at its day and time. Each setDatas
 * overload stores the readings, the date range or both, then rebuilds the weekday labels through
 * initData and invalidates. onDraw then calls drawBg for the grid, the labels and the icons.
 * drawBitmap picks each icon from the reading's meal-interval code and status, scales it with
 * resizeBitmap and centres it on the point.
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

import com.ralvidor.common.utils.DisplayUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity2.BloodGlucoseData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BloodGlucoseWeekView extends View {

    private Context mContext;

    private int mWidth;
    private int mHeight;

    // 默认星期
    private String[] mDefaultWeekArray    =   {"周日","周一","周二","周三","周四","周五","周六"};

    /**
     * Row labels from the top row down; the first is a header word meaning time, and 00:00 is the
     * bottom line, so later times sit higher.
     */
    private String[] mTimeArray    =   {"时间","20:00","16:00","12:00","08:00","04:00","00:00"};

    /**
     * One weekday label per column, rebuilt by initData each time readings or dates are set.
     */
    private List<String> mWeekList = new ArrayList<>();          //  周数据
    /**
     * Readings are placed by their own report time, so list order does not affect where they
     * appear.
     */
    private List<BloodGlucoseData> mDataList;                    //   血糖数据

    // 水平边距
    private float mHorizontalMargin = 0f;
    // 上下边距
    private float mVerticalMargin   =0f;
    // 底部下方数据所占的margin
    private float mBottomDataMargin = 0f;
    //  开始日期
    private Date mStartDate;
    //  终止日期
    private Date mEndDate;


    private Paint mPaintBg        =  new Paint();     //  背景画笔
    private Paint mPaintTime      =  new Paint();     //  y 轴文字画笔
    private Paint mPaintWeek      =  new Paint();     //  x 轴文字画笔

    public BloodGlucoseWeekView(final Context context)
    {
        super(context);
        init(context);
    }

    public BloodGlucoseWeekView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public BloodGlucoseWeekView(final Context context, final AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.mWidth = w;
        this.mHeight = h;
        postInvalidate();
    }

    private void init(Context context) {
        mContext = context;
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        mHorizontalMargin = getDimension(TypedValue.COMPLEX_UNIT_DIP, 15f);
        mVerticalMargin = getDimension(TypedValue.COMPLEX_UNIT_DIP, 15f);
        // The doubled bottom margin leaves room for the weekday labels below the 00:00 line.
        mBottomDataMargin = mVerticalMargin * 2;

        initPaint(context);
        initData();
    }


    private float getDimension(int unit, float value) {
        return TypedValue.applyDimension(unit, value,getResources().getDisplayMetrics());
    }

    private void initData() {
        mWeekList.clear();
        // A missing date, or a start later than the end, falls back to the seven default labels,
        // Sunday first.
        if(mStartDate == null || mEndDate == null || mStartDate.compareTo(mEndDate) > 0){
            mWeekList.addAll(Arrays.asList(mDefaultWeekArray));
        }else{
            Calendar cal = Calendar.getInstance();
            cal.setTime(mStartDate);
            // Starts one day early because the loop adds a day before reading it, so the first
            // label is the start date's weekday.
            cal.add(Calendar.DATE, -1);
            //  从开始日期到终止日期逐天取星期

            for(int i = 0;i<= TimeUtils.daysOfTwo(mStartDate,mEndDate);i++){
                // The loop makes TimeUtils.daysOfTwo(start, end) + 1 labels, so a range where
                // daysOfTwo gives 6 gets seven columns.
                cal.add(Calendar.DATE, 1);
                int dayForWeek = cal.get(Calendar.DAY_OF_WEEK);
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
                // the Sunday-first array; a Monday gives index 1.
                mWeekList.add(mDefaultWeekArray[dayForWeek -1]);
            }
        }
    }

    private void initPaint(Context context) {

        // 背景画笔
        mPaintBg.setAntiAlias(true);
        mPaintBg.setStyle(Paint.Style.STROKE);
        mPaintBg.setColor(Color.parseColor("#D4D6D9"));
        mPaintBg.setStrokeWidth(getDimension(TypedValue.COMPLEX_UNIT_DIP, 1f));


        // 坐标轴画笔
        mPaintTime.setAntiAlias(true);
        mPaintTime.setStrokeWidth(0);
        mPaintTime.setColor(Color.parseColor("#888888"));
        mPaintTime.setTextSize(getDimension(TypedValue.COMPLEX_UNIT_SP, 9));

        // 坐标轴画笔
        mPaintWeek.setAntiAlias(true);
        mPaintWeek.setStrokeWidth(0);
        mPaintWeek.setTextAlign(Paint.Align.CENTER);
        mPaintWeek.setColor(Color.parseColor("#262626"));
        mPaintWeek.setTextSize(getDimension(TypedValue.COMPLEX_UNIT_SP, 11));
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

        // 每行所占高度
        float valueHeight = (mHeight - mBottomDataMargin - mVerticalMargin)/ (mTimeArray.length - 1);

        // 绘制时间横线
        for(int i = 0;i < mTimeArray.length;i++){

            // 起始 Y 坐标
            float startY = mVerticalMargin + valueHeight * i;

            // Grid lines start two margins in, leaving the left strip for the time labels drawn at
            // x 0, and end one margin from the right.
            float startX = mHorizontalMargin * 2;
            float stopX = mWidth - mHorizontalMargin;
            Path pathAxisY = new Path();
            pathAxisY.moveTo(startX,startY);
            pathAxisY.lineTo(stopX,startY);
            canvas.drawPath(pathAxisY,mPaintBg);

            // Rows are spread over six gaps between mVerticalMargin and mHeight minus two margins;
            // at 450px high with 15px margins each gap is (450 - 45) / 6 = 67.5px, so the 00:00
            // line lands at y 420. Each label's baseline is moved by DisplayUtil.getBaseline of
            // the time paint.
            canvas.drawText(mTimeArray[i],0,startY + DisplayUtil.getBaseline(mPaintTime),mPaintTime);
        }

        //  第一个数据点距离左边的间距
        float firstSpace = mHorizontalMargin * 2 + mHorizontalMargin;

        //  每个数据点之间的间距
        float spaceX = (mWidth - firstSpace - (mHorizontalMargin + mHorizontalMargin))/ Math.max(mWeekList.size() - 1, 1);

        // Columns begin three margins from the left and end two from the right, over size - 1 gaps
        // with the divisor at least 1; at 360px wide with 15px margins and seven days each gap is
        // (360 - 45 - 30) / 6 = 47.5px.
        for(int i = 0 ;i < mWeekList.size();i++){
            // 画横坐标
            float startX = (firstSpace + spaceX * i);
            // Weekday labels sit one margin below the 00:00 line, inside the doubled bottom
            // margin.
            float startY = mHeight - mBottomDataMargin + mVerticalMargin;

            canvas.drawText(mWeekList.get(i), startX , startY + DisplayUtil.getBaseline(mPaintWeek), mPaintWeek);
        }

        // Labels are drawn even without readings; plotting needs the start date because each
        // reading's column is its day offset from it.
        if(mDataList == null || mDataList.isEmpty() || mStartDate == null){
            return;
        }

        for (BloodGlucoseData data : mDataList){

            //  数据的上报时间
            String startTime = data.getGlu_report_date();

            Date startDate = TimeUtils.string2Date(startTime,"yyyy-MM-dd HH:mm:ss");

            // Readings whose report date parses to null are skipped.
            if(startDate != null){
                //  数据日期和开始日期之间相差的天数（x坐标）
                int daysOfTwo = TimeUtils.daysOfTwo(mStartDate,startDate);

                // The column comes from the day offset to the start date, so a reading two days
                // after the start lands at firstSpace + 2 * spaceX.
                float pointX = firstSpace + spaceX * daysOfTwo;

                //  当前时间距离一天开始时间的秒数（y坐标）
                Calendar cal = Calendar.getInstance();
                cal.setTime(startDate);
                int totalSeconds = cal.get(Calendar.HOUR_OF_DAY) * 60 * 60 + cal.get(Calendar.MINUTE) * 60 + + cal.get(Calendar.SECOND);
                // y moves from the 00:00 line up to the top line over the 86,400 seconds of a day;
                // 12:00:00 is 43,200 seconds, exactly halfway, which is the 12:00 row.
                float pointY = mHeight - mBottomDataMargin - (mHeight - mBottomDataMargin - mVerticalMargin) * totalSeconds / (24 * 60 * 60f);

                drawBitmap(canvas,pointX,pointY,data.getGlu_status(),data.getWithin_hrs_meal());
            }

        }
    }

    /**
     * Chooses an icon by meal-interval code 1, 2 or 3 and by whether the status is exactly normal,
     * then draws it centred on the point; a null or other code draws nothing.
     */
    private void drawBitmap(Canvas canvas, float pointX, float pointY, String gluStatus,Integer withinHrsMeal) {

        // 	正常(normal)、危险(alert)
        boolean isNormal = "normal".equals(gluStatus);

        int resourcesId;

        // The null check comes first because the comparisons below unbox the Integer, which would
        // throw on null.
        if (withinHrsMeal == null){
            resourcesId = -1;
        }else if (withinHrsMeal == 1) {
            if (isNormal) {
                resourcesId = R.mipmap.ic_within_hrs_meal_2_normal;
            } else {
                resourcesId = R.mipmap.ic_within_hrs_meal_2_alert;
            }
        } else if (withinHrsMeal == 2) {
            if (isNormal) {
                resourcesId = R.mipmap.ic_within_hrs_meal_2_8_normal;
            } else {
                resourcesId = R.mipmap.ic_within_hrs_meal_2_8_alert;
            }
        } else if (withinHrsMeal == 3) {
            if (isNormal) {
                resourcesId = R.mipmap.ic_within_hrs_meal_8_normal;
            } else {
                resourcesId = R.mipmap.ic_within_hrs_meal_8_alert;
            }
        }else{
            resourcesId = -1;
        }

        // The icon is decoded from resources and scaled to 25dp wide by 20dp high on every call.
        if(resourcesId != -1){
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), resourcesId);
            bitmap = resizeBitmap(bitmap,(int)getDimension(TypedValue.COMPLEX_UNIT_DIP,25),(int)getDimension(TypedValue.COMPLEX_UNIT_DIP,20));

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Rect src = new Rect(0,0,width,height);

            // Centres the icon on the point with integer halves; a 25 by 20 pixel icon at (100,
            // 200) covers x 88 to 113 and y 190 to 210.
            int left = (int)(pointX-width/2);
            int top  = (int)(pointY-height/2);
            Rect dst = new Rect(left,top,left+width,top+height);
            canvas.drawBitmap(bitmap,src,dst,null);
        }

    }

    /*** 按新的宽高缩放图片*/
    public Bitmap resizeBitmap(Bitmap bm, int newWidth, int newHeight) {
        // Scales with separate x and y factors and filtering, e.g. 50 by 40 to 25 by 20 uses 0.5
        // both ways; a null bitmap gives null.
        if(bm != null){
            int width = bm.getWidth();
            int height = bm.getHeight();
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        }
        return null;
    }

    /**
     * 设置星期数据
     * @param dataList
     */
    public void setDatas( List<BloodGlucoseData> dataList, Date startDate, Date endDate) {

        // Sets readings and date range together, then rebuilds the column labels and redraws.
        mDataList = dataList;
        mStartDate = startDate;
        mEndDate = endDate;

        initData();
        invalidate();
    }

    /**
     * Replaces only the readings; the stored date range, and so the labels, stay as they were.
     */
    public void setDatas( List<BloodGlucoseData> dataList) {

        mDataList = dataList;

        initData();
        invalidate();
    }

    /**
     * Replaces only the date range and keeps the readings, which are plotted against the new start
     * date on the next draw.
     */
    public void setDatas(Date startDate, Date endDate) {

        mStartDate = startDate;
        mEndDate = endDate;

        initData();
        invalidate();
    }
}
