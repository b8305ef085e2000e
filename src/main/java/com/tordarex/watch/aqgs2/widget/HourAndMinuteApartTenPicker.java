package com.tordarex.watch.aqgs2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tordarex.watch.aqgs2.databinding.LayoutHourMinuteApartTenTimeBinding;
import com.ycuwq.datepicker.WheelPicker;
import com.ycuwq.datepicker.time.HourPicker;

import java.util.List;

/**
 * Start-time picker: an hour wheel (0–23) beside a minute wheel in 10-minute steps. getMinute
 * returns the step index, so callers multiply it by 10.
 */
public class HourAndMinuteApartTenPicker extends LinearLayout {

    private HourPicker mHourPicker;
    private MinuteApartTenPicker mMinutePicker;

    public HourAndMinuteApartTenPicker(Context context) {
        this(context, null);
    }

    public HourAndMinuteApartTenPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourAndMinuteApartTenPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        LayoutHourMinuteApartTenTimeBinding binding =
                LayoutHourMinuteApartTenTimeBinding.inflate(LayoutInflater.from(context), this, true);
        mHourPicker = binding.hourPickerLayoutTime;
        mMinutePicker = binding.minutePickerLayoutTime;
    }

    /**
     * Minutes are rounded down to the 10-minute step, so 8:25 shows 08:20.
     */
    public void setTime(int hour, int minute, boolean smoothScroll) {
        selectValue(mHourPicker, hour, smoothScroll);
        mMinutePicker.setSelectedMinute(minute, smoothScroll);
    }

    public int getHour() {
        return valueAt(mHourPicker);
    }

    /**
     * Index of the selected 10-minute step: 0 for :00 up to 5 for :50.
     */
    public int getMinute() {
        return mMinutePicker.getCurrentPosition();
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
