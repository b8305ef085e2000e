// Stand-in for the ycuwq DatePicker library (com.ycuwq.datepicker, not served here): an hour wheel
// and a minute wheel side by side, reporting the chosen time.
package com.ycuwq.datepicker.time;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

public class HourAndMinutePicker extends LinearLayout {
    private final HourPicker mHourPicker;
    private final MinutePicker mMinutePicker;
    private OnTimeSelectedListener mOnTimeSelectedListener;

    public HourAndMinutePicker(Context context) {
        this(context, null);
    }

    public HourAndMinutePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourAndMinutePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mHourPicker = new HourPicker(context);
        mHourPicker.setIndicatorText("时");
        mMinutePicker = new MinutePicker(context);
        mMinutePicker.setIndicatorText("分");
        addView(mHourPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mMinutePicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mHourPicker.setOnHourSelectedListener(hour -> onTimeSelected());
        mMinutePicker.setOnMinuteSelectedListener(minute -> onTimeSelected());
    }

    private void onTimeSelected() {
        if (mOnTimeSelectedListener != null) {
            mOnTimeSelectedListener.onTimeSelected(getHour(), getMinute());
        }
    }

    public void setTime(int hour, int minute, boolean smoothScroll) {
        mHourPicker.setSelectedHour(hour, smoothScroll);
        mMinutePicker.setSelectedMinute(minute, smoothScroll);
    }

    public int getHour() {
        return mHourPicker.getSelectedHour();
    }

    public int getMinute() {
        return mMinutePicker.getSelectedMinute();
    }

    /** Size in pixels of the values other than the selected ones. */
    public void setTextSize(int textSize) {
        mHourPicker.setTextSize(textSize);
        mMinutePicker.setTextSize(textSize);
    }

    /** Size in pixels of the selected values. */
    public void setSelectedItemTextSize(int selectedItemTextSize) {
        mHourPicker.setSelectedItemTextSize(selectedItemTextSize);
        mMinutePicker.setSelectedItemTextSize(selectedItemTextSize);
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener onTimeSelectedListener) {
        mOnTimeSelectedListener = onTimeSelectedListener;
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(int hour, int minute);
    }
}
