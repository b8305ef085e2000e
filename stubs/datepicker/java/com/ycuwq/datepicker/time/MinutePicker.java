// Stand-in for the ycuwq DatePicker library (com.ycuwq.datepicker, not served here): a wheel of
// minutes, 0 to 59.
package com.ycuwq.datepicker.time;

import android.content.Context;
import android.util.AttributeSet;

import com.ycuwq.datepicker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MinutePicker extends WheelPicker<Integer> {
    private OnMinuteSelectedListener mOnMinuteSelectedListener;

    public MinutePicker(Context context) {
        this(context, null);
    }

    public MinutePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MinutePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("00");
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumIntegerDigits(2);
        setDataFormat(numberFormat);
        List<Integer> minutes = new ArrayList<>();
        for (int minute = 0; minute < 60; minute++) {
            minutes.add(minute);
        }
        setDataList(minutes);
        setSelectedMinute(Calendar.getInstance().get(Calendar.MINUTE), false);
        setOnWheelChangeListener((minute, position) -> {
            if (mOnMinuteSelectedListener != null) {
                mOnMinuteSelectedListener.onMinuteSelected(minute);
            }
        });
    }

    public void setSelectedMinute(int minute) {
        setSelectedMinute(minute, true);
    }

    /** A minute outside 0 to 59 leaves the selection as it is. */
    public void setSelectedMinute(int minute, boolean smoothScroll) {
        if (minute >= 0 && minute < getDataList().size()) {
            setCurrentPosition(minute, smoothScroll);
        }
    }

    public int getSelectedMinute() {
        return getCurrentPosition();
    }

    public void setOnMinuteSelectedListener(OnMinuteSelectedListener onMinuteSelectedListener) {
        mOnMinuteSelectedListener = onMinuteSelectedListener;
    }

    public interface OnMinuteSelectedListener {
        void onMinuteSelected(int minute);
    }
}
