/*
 * Draws a horizontal HRV gauge of ten colored sections with rounded end caps, and a ring marker
 * with a labeled speech bubble above it. setValue clamps the input and maps it into one of four
 * bands, and each band has its own label string and its own fixed position (0, 100, 200 or 300 on
 * the 0..300 scale). onSizeChanged stores the view size, and onDraw reads it to work out the
 * section width. onDraw paints the pale background sections first, then the bright "selected"
 * sections up to the band's index, then the marker, the bubble and the text on top.
 */
package com.tordarex.watch.aqgs2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.tordarex.watch.aqgs2.R;

/**
 * The geometry fields are in pixels, converted from dp once in init; the width and height come
 * only from onSizeChanged.
 */
public class HrvStatusView extends View {
    private Context mContext;
    private int mWidth;
    private int mHeight;

    /**
     * Range used both to clamp setValue input and to map a band position onto the bar; mMaxValue -
     * mMinValue must not be zero, because it is a divisor.
     */
    private int mMinValue= 0;
    private int mMaxValue = 300;

    /**
     * Clamped raw reading; drawProgress only compares it with 30, 60 and 100.
     */
    private int value = 0;

    //各段的颜色
    private int mUnselectBgColors[]={
            Color.parseColor("#D8F7E6"),
            Color.parseColor("#D8F5D4"),
            Color.parseColor("#E0F2D4"),
            Color.parseColor("#EFF8DD"),
            Color.parseColor("#F8F8DC"),
            Color.parseColor("#FDF2DC"),
            Color.parseColor("#FBEEDD"),
            Color.parseColor("#FBE7DC"),
            Color.parseColor("#FAE3DD"),
            Color.parseColor("#F7DEDA")
    };

    //各段的颜色
    private int mSelectedBgColors[]={
            Color.parseColor("#64CF4E"),
            Color.parseColor("#6DD857"),
            Color.parseColor("#7AE564"),
            Color.parseColor("#91F17E"),
            Color.parseColor("#D8D860"),
            Color.parseColor("#F5C561"),
            Color.parseColor("#F3AB58"),
            Color.parseColor("#F78C56"),
            Color.parseColor("#F4705C"),
            Color.parseColor("#ED5C58")
    };

    private float mHorizontalMargin = 0;// 横向边距
    private float mVerticalMargin = 0;// 纵向边距

    private float mGapWidth = 0;
    /**
     * Recomputed on every onDraw from the current width, so it tracks size changes without being
     * stored in onSizeChanged.
     */
    private float mSectionWidth;

    private float mProgressHeight ;
    /**
     * Also sets the bubble's size: the bubble is two radii wide and one radius tall.
     */
    private float mCircleRadius = 0;

    private Paint mPaintBg = new Paint();
    private Paint mPaintCircle = new Paint();
    private Paint mPaintBubble = new Paint();
    private Paint mPaintText = new Paint();

    public HrvStatusView(Context context) {
        super(context);
        init(context);
    }

    public HrvStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HrvStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Cached for onDraw, which has no other source for the size.
        mWidth = w;
        mHeight = h;

        postInvalidate();
    }

    private void init(Context context){
        mContext = context;
        setLayerType(LAYER_TYPE_SOFTWARE,null);

        // All sizes are dp or sp converted with the display density, so the gauge keeps the same
        // physical size on each screen.
        mHorizontalMargin = getDimension(TypedValue.COMPLEX_UNIT_DIP,15);
        mVerticalMargin = getDimension(TypedValue.COMPLEX_UNIT_DIP,15);

        mGapWidth = getDimension(TypedValue.COMPLEX_UNIT_DIP,3);
        mProgressHeight = getDimension(TypedValue.COMPLEX_UNIT_DIP,12);

        mCircleRadius = getDimension(TypedValue.COMPLEX_UNIT_DIP,13);

        initPaint(context);
    }

    /**
     * Converts through the resources' DisplayMetrics, for example 15 dp at density 2.0 gives 30
     * px.
     */
    private float getDimension(int unit, float value) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return  TypedValue.applyDimension(unit,value,dm);
    }

    private void initPaint(Context context) {
        mPaintBg.setAntiAlias(true);
        mPaintBg.setStyle(Paint.Style.FILL);
        mPaintBg.setStrokeCap(Paint.Cap.ROUND);

        mPaintCircle.setAntiAlias(true);
        mPaintCircle.setStyle(Paint.Style.FILL);
        mPaintCircle.setStrokeCap(Paint.Cap.ROUND);

        mPaintBubble.setAntiAlias(true);
        mPaintBubble.setStyle(Paint.Style.FILL);
        mPaintBubble.setStrokeCap(Paint.Cap.ROUND);

        mPaintText.setAntiAlias(true);
        mPaintText.setStrokeWidth(0);
        mPaintText.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Ten sections share the width left after both margins and nine gaps, e.g. width 330,
        // margin 15, gap 3 gives (330-30-27)/10 = 27.3 px each.
        mSectionWidth = (mWidth-mHorizontalMargin*2-mGapWidth*(mUnselectBgColors.length-1))/(float)mUnselectBgColors.length;

        drawUnselectBg(canvas);
        drawProgress(canvas);
    }

    private void drawUnselectBg(Canvas canvas) {
        for(int i=0;i< mUnselectBgColors.length;i++){
            mPaintBg.setColor(mUnselectBgColors[i]);

            // Section i starts i whole steps of section plus gap after the left margin, e.g. i=1
            // gives 15+27.3+3 = 45.3.
            float rectLeft = mHorizontalMargin+i*(mSectionWidth+mGapWidth);
            // Centres the bar vertically in the view.
            float rectTop = (mHeight-mProgressHeight)/2f;
            float rectRight =rectLeft+mSectionWidth;
            float rectBottom = rectTop+mProgressHeight;
            canvas.drawRect(new RectF(rectLeft,rectTop,rectRight,rectBottom),mPaintBg);

        }

        // Half-height circles centred on the bar's outer edges round off both ends; the last
        // section ends exactly at mWidth - mHorizontalMargin, so the right cap lines up.
        mPaintBg.setColor(mUnselectBgColors[0]);
        float circleX = mHorizontalMargin;
        float circleY = mHeight/2;
        canvas.drawCircle(circleX,circleY,mProgressHeight/2f,mPaintBg);

        mPaintBg.setColor(mUnselectBgColors[mUnselectBgColors.length-1]);
        circleX = mWidth-mHorizontalMargin;
        canvas.drawCircle(circleX,circleY,mProgressHeight/2f,mPaintBg);

    }

    /**
     * Chooses the label and the snapped position from value, fills the sections up to that
     * position, then draws the marker and bubble in the color of the section it sits on.
     */
    private void drawProgress(Canvas canvas) {
        String str = "";
        int val = 100;

        // Bands are inclusive upper bounds: 30 is "low", 31..60 "normal", 61..100 "good", and
        // anything above 100 "excellent".
        if(value<=30){
            str = mContext.getString(R.string.on_the_low_side);
            val = 0;
        }else if(value<=60){
            str = mContext.getString(R.string.normal);
            val = 100;
        }else if(value<=100){
            str = mContext.getString(R.string.good);
            val = 200;
        }else{
            str = mContext.getString(R.string.excellent_);
            val = 300;
        }

        //计算第几段
        int index = (int)(mSectionWidth*mSelectedBgColors.length*(val-mMinValue)/(mMaxValue-mMinValue)/mSectionWidth);
        // The section width cancels, so index is 10*val/300 truncated: 0 gives 0, 100 gives 3, 200
        // gives 6, and 300 gives 10, which this clamp brings down to 9.
        index = Math.min(index, mSelectedBgColors.length-1);
        index = Math.max(index,0);

        // At position 0 no section is filled and the background stays pale, though index 0 still
        // supplies the marker color.
        if(val>mMinValue){
            for(int i=0;i<=index;i++){
                mPaintBg.setColor(mSelectedBgColors[i]);
                float rectLeft = mHorizontalMargin+i*(mSectionWidth+mGapWidth);
                float rectTop = (mHeight-mProgressHeight)/2f;
                float rectRight =rectLeft+mSectionWidth;
                float rectBottom = rectTop+mProgressHeight;
                canvas.drawRect(new RectF(rectLeft,rectTop,rectRight,rectBottom),mPaintBg);
            }
            mPaintBg.setColor(mSelectedBgColors[0]);
            canvas.drawCircle(mHorizontalMargin,mHeight/2,mProgressHeight/2f,mPaintBg);
        }

        //如果等于最后一个下标 将最后一个圆角补上
        if(index==mSelectedBgColors.length-1){
            // Only the top band reaches index 9, so only then is the right cap repainted in the
            // bright color.
            mPaintBg.setColor(mSelectedBgColors[mSelectedBgColors.length-1]);
            canvas.drawCircle(mWidth-mHorizontalMargin,mHeight/2,mProgressHeight/2f,mPaintBg);
        }

        mPaintCircle.setColor(mSelectedBgColors[index]);
        // Maps the snapped position linearly across the bar, e.g. width 330 and margin 15 with val
        // 100 gives 15 + 300*100/300 = 115.
        float circleCenterX = mHorizontalMargin+(mWidth-mHorizontalMargin*2)*(val-mMinValue)/(mMaxValue-mMinValue);
        canvas.drawCircle(circleCenterX,mHeight/2,mCircleRadius,mPaintCircle);

        mPaintCircle.setColor(Color.parseColor("#ffffff"));
        // A white disc 2 dp smaller than the colored one leaves a colored ring around the marker.
        canvas.drawCircle(circleCenterX,mHeight/2,mCircleRadius-getDimension(TypedValue.COMPLEX_UNIT_DIP,2),mPaintCircle);

        mPaintBubble.setColor(mSelectedBgColors[index]);
        float bubbleLeft = circleCenterX-mCircleRadius;
        // The bubble's top sits three bar heights above the centre line, and the bubble is centred
        // horizontally on the marker.
        float bubbleTop = mHeight/2-mProgressHeight*3;
        float bubbleRight =bubbleLeft+mCircleRadius*2;
        float bubbleBottom = bubbleTop+mCircleRadius;

        //圆角矩形
        canvas.drawRoundRect(new RectF(bubbleLeft,bubbleTop,bubbleRight,bubbleBottom),mProgressHeight/2,mProgressHeight/2,mPaintBubble);

        float triangleWidth = getDimension(TypedValue.COMPLEX_UNIT_DIP,4);
        Path trianglePath = new Path();
        // A downward triangle 8 dp wide, hanging 4 dp below the bubble's bottom edge, points at
        // the marker.
        trianglePath.moveTo(circleCenterX-triangleWidth,bubbleBottom);
        trianglePath.lineTo(circleCenterX+triangleWidth,bubbleBottom);
        trianglePath.lineTo(circleCenterX,bubbleBottom+triangleWidth);

        //闭合
        trianglePath.close();
        canvas.drawPath(trianglePath,mPaintBubble);

        //文字
        mPaintText.setColor(Color.parseColor("#ffffff"));
        mPaintText.setTextSize(getDimension(TypedValue.COMPLEX_UNIT_SP, 8));
        Rect textBound = new Rect();
        mPaintText.getTextBounds(str,0,str.length(),textBound);

        Paint.FontMetricsInt fontMetrics =  mPaintText.getFontMetricsInt();

        // The baseline is shifted by half the font's full height minus its descent, so the text is
        // vertically centred on the bubble's midline at bubbleTop + mCircleRadius/2.
        canvas.drawText(str, circleCenterX,
                bubbleTop + mCircleRadius/2 + (fontMetrics.bottom-fontMetrics.top)/2 - fontMetrics.bottom  ,
                mPaintText);

    }

    public void setValue(int val){
        // Clamps to 0..300 before redrawing, so any int input is accepted.
        value = Math.max(Math.min(val,mMaxValue),mMinValue);

        invalidate();
    }
}
