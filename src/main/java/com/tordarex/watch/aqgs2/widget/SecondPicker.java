package com.tordarex.watch.aqgs2.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ycuwq.datepicker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Second wheel: 00 to 59.
 */
public class SecondPicker extends WheelPicker<Integer> {

    public SecondPicker(Context context) {
        this(context, null);
    }

    public SecondPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecondPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("00");
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMinimumIntegerDigits(2);
        setDataFormat(nf);
        List<Integer> seconds = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            seconds.add(i);
        }
        setDataList(seconds);
    }

    /**
     * The list starts at 0, so the position is the second itself; values outside 0..59 are
     * clamped.
     */
    public void setSelectedSecond(int second, boolean smoothScroll) {
        setCurrentPosition(Math.max(0, Math.min(59, second)), smoothScroll);
    }
}
