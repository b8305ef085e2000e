package com.tordarex.watch.aqgs2.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ycuwq.datepicker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Minute wheel in 10-minute steps: 0, 10, ..., 50.
 */
public class MinuteApartTenPicker extends WheelPicker<Integer> {

    //分钟间隔
    private int apart = 10;

    public MinuteApartTenPicker(Context context) {
        this(context, null);
    }

    public MinuteApartTenPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MinuteApartTenPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("00");
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMinimumIntegerDigits(2);
        setDataFormat(nf);
        updateMinute();
    }

    private void updateMinute() {
        List<Integer> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i += apart) {
            minutes.add(i);
        }
        setDataList(minutes);
    }

    /**
     * The position is minute / 10, so 25 selects 20 and anything from 50 up selects 50.
     */
    public void setSelectedMinute(int minute, boolean smoothScroll) {
        int position = Math.max(0, Math.min(getDataList().size() - 1, minute / apart));
        setCurrentPosition(position, smoothScroll);
    }
}
