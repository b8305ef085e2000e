/*
 * Draws a week-style blood sugar chart: horizontal grid lines with time-of-day labels down the
 * left, a row of weekday labels along the bottom, and one icon per reading. Each icon's x comes
 * from its day and its y from its time of day. Callers pass readings and a start and end date
 * through setDatas, which rebuilds the weekday labels in initData and then requests a redraw.
 * onSizeChanged stores the size that all of onDraw's layout math depends on. Every constructor
 * calls init, which fixes the margins and paints once.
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
import com.tordarex.watch.aqgs2.entity2.BloodSugar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 血糖周报表视图
 */
public class BloodSugarWeekView extends View {

    private Context mContext;
    /**
     * Set only in onSizeChanged; both stay 0 until the first layout, so all positions computed
     * before then collapse toward the margins.
     */
    private int mWidth;
    private int mHeight;
    // 默认的周数组
    private String[] mDefaultWeekArray = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    // 水平间隙
    private float mHorizontalMargin = 0f;
    // 底部-顶部 空距
    private float mVerticalMargin = 0f;
    // h底部 数据间隙
    private float mBottomDataMargin = 0f;
    // 时间数组
    private String[] mTimeArray = {"时间", "20:00", "16:00", "12:00", "08:00", "04:00", "00:00"};
    // 周一组
    private List<String> mWeekList = new ArrayList<>();
    // 数据集
    private List<BloodSugar> mDataList;
    // 开始时间
    private Date mStartDate;
    // 结束时间
    private Date mEndDate;
    // 画笔
    private Paint mPaintBg = new Paint();
    /**
     * Small grey 9sp text for the time labels; mPaintWeek is 11sp and centre-aligned, so each
     * weekday label is centred on its column x.
     */
    private Paint mPaintTime = new Paint();
    private Paint mPaintWeek = new Paint();

    public BloodSugarWeekView(Context context) {
        super(context);
        init(context);
    }

    public BloodSugarWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BloodSugarWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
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

        // Margins are converted from dp to pixels once. The bottom band is twice the vertical
        // margin so the weekday labels fit below the last grid line.
        mHorizontalMargin = getDimension(TypedValue.COMPLEX_UNIT_DIP, 15);
        mVerticalMargin = getDimension(TypedValue.COMPLEX_UNIT_DIP, 15);
        mBottomDataMargin = mVerticalMargin * 2;

        initPaint(context);
        initData();
    }

    private float getDimension(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    private void initData() {
        mWeekList.clear();
        // Falls back to the seven default labels when either date is missing or the start is after
        // the end.
        if (mStartDate == null || mEndDate == null || mStartDate.compareTo(mEndDate) > 0) {
            mWeekList.addAll(Arrays.asList(mDefaultWeekArray));
        } else {
            // 循环遍历计算出
            Calendar calendar = Calendar.getInstance();
            // Starting one day before mStartDate lets the loop add a day before each read, so the
            // first label is the start date's own weekday.
            calendar.setTime(mStartDate);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            // Runs daysOfTwo(start, end) + 1 times, giving one label per day counting the start.
            // DAY_OF_WEEK runs from 1 (Calendar.SUNDAY) to 7, hence the -1 when indexing the
            // array.
            for (int i = 0; i <= TimeUtils.daysOfTwo(mStartDate, mEndDate); i++) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                mWeekList.add(mDefaultWeekArray[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            }
        }
    }

    private void initPaint(Context context) {
        mPaintBg.setAntiAlias(true);
        mPaintBg.setStyle(Paint.Style.STROKE);
        mPaintBg.setColor(Color.parseColor("#D4D6D9"));
        mPaintBg.setStrokeWidth(getDimension(TypedValue.COMPLEX_UNIT_DIP, 1));

        mPaintTime.setAntiAlias(true);
        mPaintTime.setStrokeWidth(0);
        mPaintTime.setColor(Color.parseColor("#888888"));
        mPaintTime.setTextSize(getDimension(TypedValue.COMPLEX_UNIT_SP, 9));

        mPaintWeek.setAntiAlias(true);
        mPaintWeek.setStrokeWidth(0);
        mPaintWeek.setTextAlign(Paint.Align.CENTER);
        mPaintWeek.setColor(Color.parseColor("#262626"));
        mPaintWeek.setTextSize(getDimension(TypedValue.COMPLEX_UNIT_SP, 11));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawBg(canvas);
    }

    /**
     * 绘制背景
     */
    private void drawBg(Canvas canvas) {
        // 绘制网格和时间
        float pieceHeight = (mHeight - mBottomDataMargin - mVerticalMargin) / (mTimeArray.length - 1);
        // pieceHeight splits the area between mVerticalMargin and the bottom band into six rows
        // for the seven labels. Label 0 sits on the top line and "00:00" on the bottom line, so
        // each row spans four hours.
        for (int index = 0; index < mTimeArray.length; index++) {
            // 绘制网格
            float startX = mHorizontalMargin;
            float endX = mWidth - mHorizontalMargin;
            float startY = mVerticalMargin + (pieceHeight * index);
            float endY = mVerticalMargin + (pieceHeight * index);

            Path path = new Path();
            // Lines start at twice the horizontal margin, leaving a strip on the left for the time
            // text. That text is drawn at x = 0 on the same y, shifted by the paint's baseline
            // offset.
            path.moveTo(startX * 2, startY);
            path.lineTo(endX, endY);
            canvas.drawPath(path, mPaintBg);

            // 绘制时间
            canvas.drawText(mTimeArray[index], 0, startY + DisplayUtil.getBaseline(mPaintTime), mPaintTime);
        }

        // 绘制周几
        float startX = mHorizontalMargin * 2 + mHorizontalMargin;
        // Weekday columns run from three horizontal margins to one margin short of the right grid
        // end. This startX also anchors the reading icons further down.
        float endX = mWidth - mHorizontalMargin - mHorizontalMargin;
        // Dividing by size - 1 puts the first and last labels on the edges, and Math.max keeps a
        // single label from dividing by zero; seven labels give six equal gaps.
        float pieceWidth = (endX - startX) / Math.max(1, mWeekList.size() - 1);
        for (int index = 0; index < mWeekList.size(); index++) {
            String text = mWeekList.get(index);
            float textX = startX + (pieceWidth * index);
            float textY = mHeight - mBottomDataMargin + mVerticalMargin + DisplayUtil.getBaseline(mPaintWeek);
            canvas.drawText(text, textX, textY, mPaintWeek);
        }

        // 绘制图片
        if (mDataList != null && (!mDataList.isEmpty()) && mStartDate != null) {
            // Readings are placed only when there is a start date to count days from. Entries
            // whose time_begin does not parse as yyyy-MM-dd HH:mm:ss are skipped.
            for (BloodSugar bloodSugar : mDataList) {
                Date beginDateTime = TimeUtils.string2Date(bloodSugar.getTime_begin(), "yyyy-MM-dd HH:mm:ss");
                if (beginDateTime != null) {
                    // 计算出x轴的位置,
                    int startDistanceDays = TimeUtils.daysOfTwo(mStartDate, beginDateTime);
                    // Each day after mStartDate moves one column right, matching the label order
                    // built in initData.
                    float startDateX = startX + startDistanceDays * pieceWidth;

                    // 计算出y轴的位置,通过开始时间去计算, 先算的出当天的时间
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(beginDateTime);
                    int hour = instance.get(Calendar.HOUR_OF_DAY);
                    int minute = instance.get(Calendar.MINUTE);
                    int second = instance.get(Calendar.SECOND);
                    int secondOfDay = (hour * 60 * 60) + (minute * 60) + second;
                    // Maps the time of day linearly from the bottom grid line (midnight) up to the
                    // top line (24:00). For example, 20:00 is 72000 of 86400 seconds, so it lands
                    // 5/6 of the way up, exactly on the "20:00" line.
                    float y = mHeight - mBottomDataMargin - ((mHeight - mBottomDataMargin - mVerticalMargin) * secondOfDay / (24f * 60f * 60f));

                    // 绘制图片
                    boolean is_abnormal = bloodSugar.is_abnormal() == 1;
                    // is_abnormal() returning 1 selects the alert icon; any other value selects
                    // the normal one.
                    Integer data_type = bloodSugar.getData_type();
                    drawBitmap(canvas, startDateX, y, is_abnormal, data_type);
                }
            }
        }
    }

    /**
     * 绘制图片
     */
    private void drawBitmap(Canvas canvas, float x, float y, boolean is_abnormal, Integer data_type) {
        // 获取资源id
        int resId = -1;
        // -1 means no icon. A null data_type, or any value other than 0, 1 or 2, draws nothing.
        if (data_type == null) {
            // 无类型不绘制
        } else if (data_type == 2) {
            if (!is_abnormal) {
                resId = R.mipmap.ic_within_hrs_meal_2_normal;
            } else {
                resId = R.mipmap.ic_within_hrs_meal_2_alert;
            }
        } else if (data_type == 1) {
            if (!is_abnormal) {
                resId = R.mipmap.ic_within_hrs_meal_2_8_normal;
            } else {
                resId = R.mipmap.ic_within_hrs_meal_2_8_alert;
            }
        } else if (data_type == 0) {
            if (!is_abnormal) {
                resId = R.mipmap.ic_within_hrs_meal_8_normal;
            } else {
                resId = R.mipmap.ic_within_hrs_meal_8_alert;
            }
        }

        if (resId != -1) {
            // 获取图片
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), resId);
            // The icon is decoded and scaled to 25 x 20 dp on every call. It is then centred on
            // (x, y) using integer half sizes.
            bitmap = resizeBitmap(bitmap, (int) getDimension(TypedValue.COMPLEX_UNIT_DIP, 25), (int) getDimension(TypedValue.COMPLEX_UNIT_DIP, 20));
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            Rect src = new Rect(0, 0, bitmapWidth, bitmapHeight);

            // 绘制图片
            int imageX = (int) (x - (bitmapWidth / 2));
            int imageY = (int) (y - (bitmapHeight / 2));
            Rect dest = new Rect(imageX, imageY, imageX + bitmapWidth, imageY + bitmapHeight);
            canvas.drawBitmap(bitmap, src, dest, null);
        }
    }

    /**
     * 图片压缩
     */
    public Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // Scales each axis independently to exactly width x height, so the aspect ratio is not
        // kept; filtering is on.
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            Matrix matrix = new Matrix();
            float scaleWidht = ((float) width / w);
            float scaleHeight = ((float) height / h);
            matrix.postScale(scaleWidht, scaleHeight);
            return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        }
        return null;
    }

    /**
     * 设置数据
     */
    public void setDatas(List<BloodSugar> dataList, Date startDate, Date endDate) {
        // Replaces both the readings and the dates, then rebuilds the weekday labels before the
        // redraw so columns and icon positions agree.
        this.mDataList = dataList;
        this.mStartDate = startDate;
        this.mEndDate = endDate;
        initData();
        invalidate();
    }

    /**
     * 设置数据
     */
    public void setDatas(List<BloodSugar> dataList) {
        // Keeps the previous dates; initData still runs, so the labels follow whatever dates were
        // set before.
        this.mDataList = dataList;
        initData();
        invalidate();
    }

    /**
     * 设置数据
     */
    public void setDatas(Date startDate, Date endDate) {
        // Keeps the previous readings and recomputes the columns for the new range.
        this.mStartDate = startDate;
        this.mEndDate = endDate;
        initData();
        invalidate();
    }
}
