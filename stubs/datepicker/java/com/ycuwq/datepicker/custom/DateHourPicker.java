// Stand-in for the ycuwq DatePicker library (com.ycuwq.datepicker, not served here): date wheels
// and an hour wheel side by side, for choosing a day and an hour.
package com.ycuwq.datepicker.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.ycuwq.datepicker.date.DatePicker;
import com.ycuwq.datepicker.time.HourPicker;

/** Months are 1 to 12, hours 0 to 23. */
public class DateHourPicker extends LinearLayout {
    private final DatePicker mDatePicker;
    private final HourPicker mHourPicker;

    public DateHourPicker(Context context) {
        this(context, null);
    }

    public DateHourPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateHourPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mDatePicker = new DatePicker(context);
        mHourPicker = new HourPicker(context);
        mHourPicker.setIndicatorText("时");
        addView(mDatePicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));
        addView(mHourPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setDate(int year, int month, int day, int hour, boolean smoothScroll) {
        mDatePicker.setDate(year, month, day, smoothScroll);
        mHourPicker.setSelectedHour(hour, smoothScroll);
    }

    public int getYear() {
        return mDatePicker.getYear();
    }

    public int getMonth() {
        return mDatePicker.getMonth();
    }

    public int getDay() {
        return mDatePicker.getDay();
    }

    public int getHour() {
        return mHourPicker.getSelectedHour();
    }
}
