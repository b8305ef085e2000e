// Stand-in for the ycuwq DatePicker library (com.ycuwq.datepicker, not served here): a wheel of
// hours, 0 to 23 unless the layout gives startHour and endHour.
package com.ycuwq.datepicker.time;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.ycuwq.datepicker.R;
import com.ycuwq.datepicker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HourPicker extends WheelPicker<Integer> {
    private OnHourSelectedListener mOnHourSelectedListener;

    public HourPicker(Context context) {
        this(context, null);
    }

    public HourPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HourPicker);
        int startHour = Math.max(0, Math.min(23, a.getInteger(R.styleable.HourPicker_startHour, 0)));
        int endHour = Math.max(0, Math.min(23, a.getInteger(R.styleable.HourPicker_endHour, 23)));
        a.recycle();
        setItemMaximumWidthText("00");
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumIntegerDigits(2);
        setDataFormat(numberFormat);
        List<Integer> hours = new ArrayList<>();
        // a start after the end runs past midnight, e.g. 22 to 2
        for (int hour = startHour; hour != endHour; hour = (hour + 1) % 24) {
            hours.add(hour);
        }
        hours.add(endHour);
        setDataList(hours);
        setSelectedHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), false);
        setOnWheelChangeListener((hour, position) -> {
            if (mOnHourSelectedListener != null) {
                mOnHourSelectedListener.onHourSelected(hour);
            }
        });
    }

    public void setSelectedHour(int hour) {
        setSelectedHour(hour, true);
    }

    /** An hour outside the wheel's range leaves the selection as it is. */
    public void setSelectedHour(int hour, boolean smoothScroll) {
        int position = getDataList().indexOf(hour);
        if (position >= 0) {
            setCurrentPosition(position, smoothScroll);
        }
    }

    public int getSelectedHour() {
        return getDataList().isEmpty() ? 0 : getDataList().get(getCurrentPosition());
    }

    public void setOnHourSelectedListener(OnHourSelectedListener onHourSelectedListener) {
        mOnHourSelectedListener = onHourSelectedListener;
    }

    public interface OnHourSelectedListener {
        void onHourSelected(int hour);
    }
}
