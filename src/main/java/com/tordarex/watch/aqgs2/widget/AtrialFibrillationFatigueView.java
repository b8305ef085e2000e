/*
 * Draws a vertical bar chart of ECGData mood values. onSizeChanged stores the view size, and
 * onDraw calls drawBg, which draws horizontal grid lines labelled 25 to 100, then one rounded bar
 * per entry with its time and date beneath. setDatas swaps in the list and triggers a redraw.
 * Heights are scaled against MAX_VALUE rather than 100, which leaves headroom above the top grid
 * line.
 */
package com.tordarex.watch.aqgs2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ralvidor.ble.entity.ECGData;
import com.ralvidor.common.utils.DisplayUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;

import java.util.List;

public class AtrialFibrillationFatigueView extends View {
    private Context mContext;

    /**
     * Values are clamped to MIN_VALUE..MAX_VALUE before plotting.
     */
    private final int MAX_VALUE = 110;
    private final int MIN_VALUE = 0;
    private int mWidth;
    private int mHeight;

    private int[] mYArray = {0,25,50,75,100};//y轴百分比值

    //内边距
    private float mHorizontalMargin = 0f;
    private float mVerticalMargin = 0f;
    private float mBottomDataMargin = 0f;

    private List<ECGData> mDataList;

    private Paint mPaintBg = new Paint();
    private Paint mPaintAxisY = new Paint();
    private Paint mPaintLine = new Paint();
    private Paint mPaintTime = new Paint();


    public AtrialFibrillationFatigueView(Context context) {
        super(context);
        init(context);
    }

    public AtrialFibrillationFatigueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AtrialFibrillationFatigueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // drawBg reads these fields; until the first size change they are 0, and nothing visible
        // is drawn.
        mWidth = w;
        mHeight = h;
        postInvalidate();
    }

    private void init(Context context){
        mContext = context;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mHorizontalMargin = getDimension(TypedValue.COMPLEX_UNIT_DIP, 15f);
        mVerticalMargin = getDimension(TypedValue.COMPLEX_UNIT_DIP, 15f);
        mBottomDataMargin = mVerticalMargin*2;


        //初始化画笔
        initPaint(context);

        //设置初始化数据
        initData();
    }

    /**
     * 按指定单位转换为px
     */
    private float getDimension(int dimensionUnitTypedValue,float value){
        return TypedValue.applyDimension(dimensionUnitTypedValue,value,getResources().getDisplayMetrics());
    }

    /**
     * 初始化画笔设置
     */
    private void initPaint(Context context){
        //背景画笔
        mPaintBg.setAntiAlias(true);
        mPaintBg.setStyle(Paint.Style.STROKE);
        mPaintBg.setColor(Color.parseColor("#E5E9EF"));
        mPaintBg.setStrokeWidth(getDimension(TypedValue.COMPLEX_UNIT_DIP, 1));

        //Y轴文字画笔
        mPaintAxisY.setAntiAlias(true);
        mPaintAxisY.setStrokeWidth(0);
        mPaintAxisY.setColor(Color.parseColor("#888888"));
        mPaintAxisY.setTextSize(getDimension(TypedValue.COMPLEX_UNIT_SP, 11));


        mPaintLine.setAntiAlias(true);
        mPaintLine.setStyle(Paint.Style.FILL);
        mPaintLine.setStrokeWidth(getDimension(TypedValue.COMPLEX_UNIT_DIP, 8));

        //时间画笔
        mPaintTime.setAntiAlias(true);
        mPaintTime.setStrokeWidth(0);
        mPaintTime.setTextAlign(Paint.Align.CENTER);
        mPaintTime.setColor(Color.parseColor("#888888"));
        mPaintTime.setTextSize(getDimension(TypedValue.COMPLEX_UNIT_SP, 9));


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBg(canvas);
    }



    /**
     * 画背景和数据
     * @param canvas 画布
     */
    private void drawBg(Canvas canvas) {
        // Pixels per value unit. Example: height 300 px with margins of 45 and 90 px gives
        // (300-90-45)/110 = 1.5, so value 100 sits at y 15 and value 0 at y 165.
        float sY = (mHeight - mBottomDataMargin - mVerticalMargin) / MAX_VALUE;
        float x1;
        float y1;

        float x2;
        float y2;


        for (int i = 0; i < mYArray.length; i++) {

            // The 0 line runs from the left edge, while the labelled lines start after the label
            // column, 1.5 margins wide.
            x1 = (i==0?0:mHorizontalMargin*1.5f);
            x2 = mWidth - mHorizontalMargin;

            y1 = y2 = (MAX_VALUE - mYArray[i]) * sY;

            Path path = new Path();
            path.moveTo(x1,y1);
            path.lineTo(x2,y2);

            canvas.drawPath(path,mPaintBg);

            if (i>0){
                // The 0 line is left unlabelled; the baseline offset vertically centres each label
                // on its line.
                canvas.drawText("" + mYArray[i], 0, y2 + DisplayUtil.getBaseline(mPaintAxisY), mPaintAxisY);
            }
        }

        if (!(mDataList==null || mDataList.isEmpty())) {
            // Smaller labels for more than seven entries, so adjacent labels are less likely to
            // overlap.
            if (mDataList.size()>7){
                mPaintTime.setTextSize(getDimension(TypedValue.COMPLEX_UNIT_SP, 7));
            }else {
                mPaintTime.setTextSize(getDimension(TypedValue.COMPLEX_UNIT_SP, 9));
            }

            // Plot width with 2.5 margins on the left and 2 on the right. Example: width 400,
            // margin 30 px gives 265 px, and six entries are spaced 53 px apart, from x 75 to 340.
            float dataWidth = mWidth - mHorizontalMargin * 1.5f - mHorizontalMargin - (mHorizontalMargin + mHorizontalMargin);
            // A single entry avoids dividing by zero and sits at localX.
            float space = dataWidth / (mDataList.size()>1?mDataList.size()-1:1);
            float localX = mHorizontalMargin*1.5f + mHorizontalMargin;
            float localY;
            int moodValue;
            for (int i = 0; i < mDataList.size(); i++) {
                ECGData mData = mDataList.get(i);

                // Clamping keeps out-of-range values inside the chart; the colour check below uses
                // the raw value, but clamping never moves a value across a 25/50/75 threshold.
                moodValue = Math.max(Math.min(mData.getMoodValue(),MAX_VALUE),MIN_VALUE);

                x1 =  x2 = localX + i*space;
                y1 = sY*(MAX_VALUE - moodValue);
                y2 = mHeight - mBottomDataMargin - mVerticalMargin;

                // Each line's square end is capped with a circle of half the stroke width. The
                // coloured bar stops at y1+radius, so the top of its circle lands exactly on y1.
                float radius = mPaintLine.getStrokeWidth()/2;

                //画数据下面灰色线
                mPaintLine.setColor(Color.parseColor("#EDF0F3"));
                // Grey track from the bar's bottom to the top of the view, drawn first so the
                // coloured bar covers it.
                canvas.drawLine(x1,y2,x2,radius,mPaintLine);
                //画背景灰色线最顶部半圆
                canvas.drawCircle(x2,radius,radius,mPaintLine);

                // Colour bands: up to 25, up to 50, up to 75, and above 75.
                if (mData.getMoodValue()<=25){
                    mPaintLine.setColor(getResources().getColor(R.color.atrial_fibrillation_fatigue_color1));
                }else if (mData.getMoodValue()<=50){
                    mPaintLine.setColor(getResources().getColor(R.color.atrial_fibrillation_fatigue_color2));
                }else if (mData.getMoodValue()<=75){
                    mPaintLine.setColor(getResources().getColor(R.color.atrial_fibrillation_fatigue_color3));
                }else{
                    mPaintLine.setColor(getResources().getColor(R.color.atrial_fibrillation_fatigue_color4));
                }
                //画颜色数据线
                canvas.drawLine(x1,y2,x2,y1+radius,mPaintLine);
                //画最顶部半圆
                canvas.drawCircle(x2,y1+radius,radius,mPaintLine);

                // 画时间
                String time = TimeUtils.date2Str(TimeUtils.string2Date(mData.getDate(), "yyMMddHHmmss"), "HH:mm");
                String date = TimeUtils.date2Str(TimeUtils.string2Date(mData.getDate(), "yyMMddHHmmss"), "MM-dd");
                // Time on the upper row and date on the lower row, both centred on the bar by the
                // paint's CENTER alignment.
                canvas.drawText(time, x1, mHeight - mBottomDataMargin, mPaintTime);
                canvas.drawText(date, x1, mHeight - mVerticalMargin, mPaintTime);
            }
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to it appear on the
     * next redraw.
     */
    public void setDatas(List<ECGData> mList){
        mDataList = mList;
        initData();
        invalidate();
    }

    private void initData(){

    }


}
