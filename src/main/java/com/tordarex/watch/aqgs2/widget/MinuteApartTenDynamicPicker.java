/*
 * Wheel of minutes in 10-minute steps whose range depends on the hour. updateMinute rebuilds the
 * item list from mStartMinute and mEndMinute, and setHour changes those bounds, adjusts the
 * selected position, and then rebuilds the list. Hour 0 yields 10..50, hour 24 yields only 0, and
 * any other hour yields 0..50. A wheel change reports the chosen item's minute value to the
 * optional listener.
 */
package com.tordarex.watch.aqgs2.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ycuwq.datepicker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class MinuteApartTenDynamicPicker  extends WheelPicker<Integer> {

    //分钟间隔
    private int apart = 10;

    /**
     * Inclusive lower and exclusive upper bounds for the listed minutes.
     */
    private int mStartMinute = 10;
    private int mEndMinute = 60;

    private OnMinuteSelectedListener mOnMinuteSelectedListener;

    public MinuteApartTenDynamicPicker(Context context) {
        this(context,null);
    }

    public MinuteApartTenDynamicPicker(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MinuteApartTenDynamicPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Sizes items for two digits, and the formatter pads values such as 0 to "00".
        setItemMaximumWidthText("00");
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMinimumIntegerDigits(2);
        setDataFormat(nf);

        updateMinute();

        setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer item, int position) {
                if (mOnMinuteSelectedListener != null) {
                    // Passes the item's minute value, not its wheel position.
                    mOnMinuteSelectedListener.onMinuteSelected(item);
                }
            }
        });
    }

    /**
     * Hour 0 starts at minute 10, hour 24 only offers minute 0, other hours offer the full hour.
     *
     * @param hour selected hour
     */
    public void setHour(int hour){

        if(hour==0){
            mStartMinute = 10;
            mEndMinute = 60;

            // Entering hour 0 from a 6-item 0..50 list, which drops the leading 0, moves the
            // position back one, e.g. position 3 becomes position 2.
            if(getDataList().size()*apart>mEndMinute-mStartMinute){
                setSelectedMinute((getCurrentPosition()-1)*apart,true);
            }

        }else if(hour==24){
            mStartMinute = 0;
            mEndMinute = 10;

            // Hour 24 offers only minute 0, so the selection goes to position 0.
            setSelectedMinute(0,true);

        }else{
            mStartMinute = 0;
            mEndMinute = 60;

            // Coming from a shorter list (5 items at hour 0, or 1 at hour 24), the position moves
            // up one to make room for the leading 0, e.g. position 2 becomes 3.
            if(getDataList().size()*apart<mEndMinute-mStartMinute){
                setSelectedMinute((getCurrentPosition()+1)*apart,true);
            }

        }

        updateMinute();
    }

    private void updateMinute(){
        List<Integer> minutes = new ArrayList<>();
        // Keeps only the multiples of apart in [mStartMinute, mEndMinute), e.g. 10..60 gives 10,
        // 20, 30, 40, 50.
        for (int i = mStartMinute; i < mEndMinute; i++) {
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
        // Converts a minute to a position by dividing by apart, which counts from a list that
        // starts at 0; 25 truncates to position 2.
        setCurrentPosition(minute / apart, smoothScroll);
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
