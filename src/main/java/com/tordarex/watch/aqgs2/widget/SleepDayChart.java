package com.tordarex.watch.aqgs2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ralvidor.ble.entity.SleepData;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.utils.DataUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Sleep chart for one night of watch data. Each record starts at its date ("yyMMddHHmmss") and
 * holds one sleep level per minute; every minute is drawn as a column in the row of its stage
 * (awake on top, then REM, light, deep at the bottom), on a time axis from the first to the last
 * minute of the night, labelled with the start and end times.
 */
public class SleepDayChart extends View {

    private static final long MINUTE_MS = 60 * 1000L;

    /**
     * Row of each stage from the top, indexed by the stage DataUtils.getSleepLevelerOneMinute
     * returns: 0 deep, 1 light, 2 awake, 3 REM.
     */
    private static final int[] STAGE_ROW = {3, 2, 0, 1};
    private static final int[] STAGE_COLOR = {
            Color.parseColor("#7B4FF0"), // deep
            Color.parseColor("#C05DFC"), // light
            Color.parseColor("#FFB74D"), // awake
            Color.parseColor("#00CB62")  // REM
    };

    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
    private final SimpleDateFormat mLabelFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    private Paint mBarPaint;
    private Paint mTextPaint;
    private Paint mAxisPaint;

    /**
     * Start time (ms) and stage of every minute, in time order.
     */
    private final List<long[]> mMinutes = new ArrayList<>();
    private long mStartTime;
    private long mEndTime;

    public SleepDayChart(Context context) {
        super(context);
        init(context);
    }

    public SleepDayChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBarPaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(dp(12));
        mTextPaint.setColor(context.getResources().getColor(R.color.default_text));

        mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisPaint.setStyle(Paint.Style.STROKE);
        mAxisPaint.setStrokeWidth(1);
        mAxisPaint.setColor(Color.parseColor("#E0E0E0"));
    }

    /**
     * Replaces the night shown. Records without a parsable date or without levels are skipped; a
     * null or empty list shows the no-data text.
     */
    public void setValue(List<SleepData> list) {
        mMinutes.clear();
        mStartTime = 0;
        mEndTime = 0;
        if (list != null) {
            for (SleepData data : list) {
                if (data == null || data.getDate() == null || data.getSleepQuality() == null) {
                    continue;
                }
                Date date;
                try {
                    date = mDateFormat.parse(data.getDate());
                } catch (ParseException e) {
                    continue;
                }
                if (date == null) {
                    continue;
                }
                int[] levels = data.getSleepQuality();
                for (int i = 0; i < levels.length; i++) {
                    long time = date.getTime() + i * MINUTE_MS;
                    int stage = DataUtils.getSleepLevelerOneMinute(levels[i]);
                    mMinutes.add(new long[]{time, stage});
                }
            }
        }
        // Records arrive newest first, so the minutes are put back in time order.
        mMinutes.sort((a, b) -> Long.compare(a[0], b[0]));
        if (!mMinutes.isEmpty()) {
            mStartTime = mMinutes.get(0)[0];
            mEndTime = mMinutes.get(mMinutes.size() - 1)[0] + MINUTE_MS;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        if (mMinutes.isEmpty() || mEndTime <= mStartTime || width <= 0 || height <= 0) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("没有睡眠数据", left + width / 2, top + height / 2, mTextPaint);
            return;
        }

        // Four stage rows above a strip for the time labels.
        float labelHeight = mTextPaint.getTextSize() * 2;
        float rowHeight = (height - labelHeight) / 4;
        float bottom = top + rowHeight * 4;
        canvas.drawLine(left, bottom, left + width, bottom, mAxisPaint);

        float perMs = width / (float) (mEndTime - mStartTime);
        RectF rect = new RectF();
        for (long[] minute : mMinutes) {
            int stage = (int) minute[1];
            if (stage < 0 || stage >= STAGE_ROW.length) {
                continue;
            }
            float x = left + (minute[0] - mStartTime) * perMs;
            float rowTop = top + STAGE_ROW[stage] * rowHeight;
            // Columns reach from their row down to the axis, so deeper stages are shorter.
            rect.set(x, rowTop, x + Math.max(MINUTE_MS * perMs, 1f), bottom);
            mBarPaint.setColor(STAGE_COLOR[stage]);
            canvas.drawRect(rect, mBarPaint);
        }

        float textY = bottom + labelHeight * 0.75f;
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(mLabelFormat.format(new Date(mStartTime)), left, textY, mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mLabelFormat.format(new Date(mEndTime)), left + width, textY, mTextPaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
