package com.tordarex.watch.aqgs2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tordarex.watch.aqgs2.databinding.LayoutHourEndTwentyFourMinuteApartTenTimeBinding;

import java.util.List;

/**
 * End-time picker: an hour wheel 0–24 beside a 10-minute wheel whose entries follow the hour
 * (10..50 at hour 0, only 00 at hour 24, 00..50 otherwise). getMinute returns the step index in
 * the current minute list, so at hour 0 index 0 means :10.
 */
public class HourEndTwentyFourAndMinuteApartTenPicker extends LinearLayout {

    private HourEndTwentyFourPicker mHourPicker;
    private MinuteApartTenDynamicPicker mMinutePicker;

    public HourEndTwentyFourAndMinuteApartTenPicker(Context context) {
        this(context, null);
    }

    public HourEndTwentyFourAndMinuteApartTenPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourEndTwentyFourAndMinuteApartTenPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        LayoutHourEndTwentyFourMinuteApartTenTimeBinding binding =
                LayoutHourEndTwentyFourMinuteApartTenTimeBinding.inflate(LayoutInflater.from(context), this, true);
        mHourPicker = binding.hourPickerLayoutTime;
        mMinutePicker = binding.minutePickerLayoutTime;
        // The minute list depends on the hour, so it is rebuilt whenever the hour wheel settles.
        mHourPicker.setOnHourSelectedListener(hour -> mMinutePicker.setHour(hour));
    }

    /**
     * Shows hour:minute, with minutes rounded down to the 10-minute step. At hour 0 the list starts
     * at 10, so 0:00 shows 0:10; at hour 24 only 24:00 exists.
     */
    public void setTime(int hour, int minute, boolean smoothScroll) {
        mHourPicker.setSelectedHour(hour, smoothScroll);
        mMinutePicker.setHour(hour);
        if (hour == 0) {
            // setSelectedMinute counts from the first entry, which is :10 here.
            mMinutePicker.setSelectedMinute(Math.max(minute - 10, 0), smoothScroll);
        } else if (hour >= 24) {
            mMinutePicker.setSelectedMinute(0, smoothScroll);
        } else {
            mMinutePicker.setSelectedMinute(minute, smoothScroll);
        }
    }

    public int getHour() {
        List<Integer> list = mHourPicker.getDataList();
        int position = mHourPicker.getCurrentPosition();
        if (list == null || position < 0 || position >= list.size()) {
            return 0;
        }
        return list.get(position);
    }

    /**
     * Index of the selected entry in the current minute list (see the class comment for hour 0).
     */
    public int getMinute() {
        return mMinutePicker.getCurrentPosition();
    }
}
