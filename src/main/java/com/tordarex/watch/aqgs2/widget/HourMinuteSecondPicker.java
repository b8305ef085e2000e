package com.tordarex.watch.aqgs2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tordarex.watch.aqgs2.databinding.LayoutHourMinuteSecondBinding;
import com.ycuwq.datepicker.WheelPicker;
import com.ycuwq.datepicker.time.HourPicker;
import com.ycuwq.datepicker.time.MinutePicker;

import java.util.List;

/**
 * Three wheels for a time of day: hour 0–23, minute 0–59 and second 0–59.
 */
public class HourMinuteSecondPicker extends LinearLayout {

    private HourPicker mHourPicker;
    private MinutePicker mMinutePicker;
    private SecondPicker mSecondPicker;

    public HourMinuteSecondPicker(Context context) {
        this(context, null);
    }

    public HourMinuteSecondPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourMinuteSecondPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        LayoutHourMinuteSecondBinding binding =
                LayoutHourMinuteSecondBinding.inflate(LayoutInflater.from(context), this, true);
        mHourPicker = binding.hourPickerLayoutTime;
        mMinutePicker = binding.minutePickerLayoutTime;
        mSecondPicker = binding.secondPickerLayoutTime;
    }

    /**
     * Text size in pixels of the unselected items of all three wheels.
     */
    public void setTextSize(int textSize) {
        mHourPicker.setTextSize(textSize);
        mMinutePicker.setTextSize(textSize);
        mSecondPicker.setTextSize(textSize);
    }

    /**
     * Text size in pixels of the selected item of all three wheels.
     */
    public void setSelectedItemTextSize(int selectedItemTextSize) {
        mHourPicker.setSelectedItemTextSize(selectedItemTextSize);
        mMinutePicker.setSelectedItemTextSize(selectedItemTextSize);
        mSecondPicker.setSelectedItemTextSize(selectedItemTextSize);
    }

    public void setTime(int hour, int minute, int second, boolean smoothScroll) {
        selectValue(mHourPicker, hour, smoothScroll);
        selectValue(mMinutePicker, minute, smoothScroll);
        mSecondPicker.setSelectedSecond(second, smoothScroll);
    }

    public int getHour() {
        return valueAt(mHourPicker);
    }

    public int getMinute() {
        return valueAt(mMinutePicker);
    }

    public int getSecond() {
        return valueAt(mSecondPicker);
    }

    private static int valueAt(WheelPicker<Integer> picker) {
        List<Integer> list = picker.getDataList();
        int position = picker.getCurrentPosition();
        if (list == null || position < 0 || position >= list.size()) {
            return 0;
        }
        return list.get(position);
    }

    /**
     * Selects the entry equal to value; a value not in the list selects the first entry.
     */
    private static void selectValue(WheelPicker<Integer> picker, int value, boolean smoothScroll) {
        List<Integer> list = picker.getDataList();
        int position = list == null ? -1 : list.indexOf(value);
        picker.setCurrentPosition(Math.max(position, 0), smoothScroll);
    }
}
