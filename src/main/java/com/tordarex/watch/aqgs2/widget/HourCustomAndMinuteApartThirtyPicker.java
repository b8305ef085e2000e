package com.tordarex.watch.aqgs2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tordarex.watch.aqgs2.databinding.LayoutHourCustomMinuteApartThirtyTimeBinding;
import com.ycuwq.datepicker.WheelPicker;

import java.util.List;

/**
 * Time picker over a custom hour range (which may wrap past midnight) and half-hour minutes.
 * getHour and getMinute return the values shown, in hours and minutes.
 */
public class HourCustomAndMinuteApartThirtyPicker extends LinearLayout {

    private HourCustomPicker mHourPicker;
    private MinuteApartThirtyPicker mMinutePicker;

    public HourCustomAndMinuteApartThirtyPicker(Context context) {
        this(context, null);
    }

    public HourCustomAndMinuteApartThirtyPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourCustomAndMinuteApartThirtyPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        LayoutHourCustomMinuteApartThirtyTimeBinding binding =
                LayoutHourCustomMinuteApartThirtyTimeBinding.inflate(LayoutInflater.from(context), this, true);
        mHourPicker = binding.hourPickerLayoutTime;
        mMinutePicker = binding.minutePickerLayoutTime;
    }

    /**
     * Start below end gives start..end; otherwise the hours wrap past midnight (22, 2 gives 22, 23,
     * 0, 1, 2).
     */
    public void setHourRange(int startHour, int endHour) {
        mHourPicker.setHourRange(startHour, endHour);
    }

    /**
     * An hour outside the range selects its first hour; minutes 0–29 show :00 and 30–59 show :30.
     */
    public void setTime(int hour, int minute, boolean smoothScroll) {
        mHourPicker.setSelectedHour(hour, smoothScroll);
        List<Integer> minutes = mMinutePicker.getDataList();
        if (minutes != null && minutes.size() > 1) {
            mMinutePicker.setSelectedMinute(minute, smoothScroll);
        } else {
            // A single-entry list (set by callers that only allow whole hours) has just position 0.
            mMinutePicker.setCurrentPosition(0, smoothScroll);
        }
    }

    public int getHour() {
        return valueAt(mHourPicker);
    }

    public int getMinute() {
        return valueAt(mMinutePicker);
    }

    /**
     * Callers replace the minute entries, e.g. with only 0 for whole hours.
     */
    public MinuteApartThirtyPicker getMinutePicker() {
        return mMinutePicker;
    }

    private static int valueAt(WheelPicker<Integer> picker) {
        List<Integer> list = picker.getDataList();
        int position = picker.getCurrentPosition();
        if (list == null || position < 0 || position >= list.size()) {
            return 0;
        }
        return list.get(position);
    }
}
