// Stand-in for the ycuwq DatePicker library (com.ycuwq.datepicker, not served here): year, month
// and day wheels side by side; the day wheel follows the length of the chosen month.
package com.ycuwq.datepicker.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.ycuwq.datepicker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Months are 1 to 12; years run from 1900 to 2100. */
public class DatePicker extends LinearLayout {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final WheelPicker<Integer> mYearPicker;
    private final WheelPicker<Integer> mMonthPicker;
    private final WheelPicker<Integer> mDayPicker;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        NumberFormat twoDigits = NumberFormat.getNumberInstance();
        twoDigits.setMinimumIntegerDigits(2);
        NumberFormat plain = NumberFormat.getIntegerInstance();
        plain.setGroupingUsed(false);
        mYearPicker = wheel(context, "年", "0000", plain, range(START_YEAR, END_YEAR));
        mMonthPicker = wheel(context, "月", "00", twoDigits, range(1, 12));
        mDayPicker = wheel(context, "日", "00", twoDigits, range(1, 31));
        WheelPicker.OnWheelChangeListener<Integer> dateChanged = (item, position) -> updateDays();
        mYearPicker.setOnWheelChangeListener(dateChanged);
        mMonthPicker.setOnWheelChangeListener(dateChanged);
        Calendar today = Calendar.getInstance();
        setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), false);
    }

    private WheelPicker<Integer> wheel(Context context, String indicator, String widest, NumberFormat format, List<Integer> values) {
        WheelPicker<Integer> wheel = new WheelPicker<>(context);
        wheel.setIndicatorText(indicator);
        wheel.setItemMaximumWidthText(widest);
        wheel.setDataFormat(format);
        wheel.setDataList(values);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static List<Integer> range(int first, int last) {
        List<Integer> values = new ArrayList<>();
        for (int value = first; value <= last; value++) {
            values.add(value);
        }
        return values;
    }

    /** Gives the day wheel as many days as the chosen month has, keeping the day where it can. */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(getYear(), getMonth() - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (mDayPicker.getDataList().size() != days) {
            mDayPicker.setDataList(range(1, days));
        }
    }

    /** Values outside the wheels' ranges leave that wheel as it is. */
    public void setDate(int year, int month, int day, boolean smoothScroll) {
        if (year >= START_YEAR && year <= END_YEAR) {
            mYearPicker.setCurrentPosition(year - START_YEAR, smoothScroll);
        }
        if (month >= 1 && month <= 12) {
            mMonthPicker.setCurrentPosition(month - 1, smoothScroll);
        }
        updateDays();
        if (day >= 1 && day <= mDayPicker.getDataList().size()) {
            mDayPicker.setCurrentPosition(day - 1, smoothScroll);
        }
    }

    public int getYear() {
        return START_YEAR + mYearPicker.getCurrentPosition();
    }

    public int getMonth() {
        return 1 + mMonthPicker.getCurrentPosition();
    }

    public int getDay() {
        return 1 + mDayPicker.getCurrentPosition();
    }
}
