/*
 * Two-item wheel offering minute 00 or 30. The constructor builds the list, sets two-digit
 * formatting and forwards wheel selections to the optional listener. setSelectedMinute and
 * getSelectedMinute convert between minutes and wheel positions by dividing or multiplying by the
 * 30-minute step.
 */
package com.tordarex.watch.aqgs2.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ycuwq.datepicker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class MinuteApartThirtyPicker extends WheelPicker<Integer> {

    //分钟间隔
    private int apart = 30;

    /**
     * Inclusive upper bound, so the list ends with 30 itself.
     */
    private int mEndMinute = 30;

    private OnMinuteSelectedListener mOnMinuteSelectedListener;

    public MinuteApartThirtyPicker(Context context) {
        this(context,null);
    }

    public MinuteApartThirtyPicker(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MinuteApartThirtyPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Sizes items for two digits, and the formatter pads 0 to "00".
        setItemMaximumWidthText("00");
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMinimumIntegerDigits(2);
        setDataFormat(nf);

        updateMinute();

        setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer item, int position) {
                if (mOnMinuteSelectedListener != null) {
                    mOnMinuteSelectedListener.onMinuteSelected(item);
                }
            }
        });
    }

    private void updateMinute(){
        List<Integer> minutes = new ArrayList<>();
        // Multiples of 30 from 0 to 30 inclusive give exactly [0, 30].
        for (int i = 0; i <= mEndMinute; i++) {
            if (i % apart != 0){
                continue;
            }
            minutes.add(i);
        }

        setDataList(minutes);

    }

    public void setSelectedMinute(int minute) {
        setSelectedMinute(minute, true);
    }

    public void setSelectedMinute(int minute, boolean smoothScroll) {
        // Integer division truncates, so 45 maps to position 1 (minute 30) and 29 maps to position
        // 0.
        setCurrentPosition(minute / apart, smoothScroll);
    }

    public int getSelectedMinute() {
        // Inverse of the position mapping: position 1 gives 30.
        return getCurrentPosition()*apart;
    }

    public void setOnMinuteSelectedListener(OnMinuteSelectedListener onMinuteSelectedListener) {
        this.mOnMinuteSelectedListener = onMinuteSelectedListener;
    }


    public interface OnMinuteSelectedListener {
        /**
         * When minute selected
         *
         * @param minute Current selected minute
         */
        void onMinuteSelected(int minute);
    }
}
