package com.tordarex.watch.aqgs2.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ycuwq.datepicker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Hour wheel for an end time: 0 to 24, where 24 stands for the end of the day.
 */
public class HourEndTwentyFourPicker extends WheelPicker<Integer> {

    private static final int END_HOUR = 24;

    private OnHourSelectedListener mOnHourSelectedListener;

    public HourEndTwentyFourPicker(Context context) {
        this(context, null);
    }

    public HourEndTwentyFourPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourEndTwentyFourPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("00");
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumIntegerDigits(2);
        setDataFormat(numberFormat);
        updateHour();
        setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer item, int position) {
                if (mOnHourSelectedListener != null) {
                    mOnHourSelectedListener.onHourSelected(item);
                }
            }
        });
    }

    private void updateHour() {
        List<Integer> hours = new ArrayList<>();
        for (int i = 0; i <= END_HOUR; i++) {
            hours.add(i);
        }
        setDataList(hours);
    }

    /**
     * The list holds every hour from 0, so the position equals the hour. Values outside 0..24
     * are clamped.
     */
    public void setSelectedHour(int hour, boolean smoothScroll) {
        setCurrentPosition(Math.max(0, Math.min(END_HOUR, hour)), smoothScroll);
    }

    public void setOnHourSelectedListener(OnHourSelectedListener listener) {
        mOnHourSelectedListener = listener;
    }

    public interface OnHourSelectedListener {
        void onHourSelected(int hour);
    }
}
