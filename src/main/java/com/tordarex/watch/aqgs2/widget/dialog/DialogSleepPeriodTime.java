/*
 * Lets the user pick a sleep period as a start time and an end time on two picker widgets, and
 * reports both through OnTimeChooseListener when confirm is tapped. Construction limits the start
 * picker to hours 19 to 23 and the end picker to 5 to 11, then selects 22:00 and 06:00. Callers
 * can preset times through either setSelectedTime overload, which stores the four values in fields
 * and then pushes them to the pickers. Callers can also change the hour ranges. Cancel dismisses;
 * confirm does not.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.HourCustomAndMinuteApartThirtyPicker;

import java.util.Calendar;

public class DialogSleepPeriodTime extends BaseDialog{
    private TextView mTvTitle;
    private TextView mTvSure;
    private TextView mTvCancel;
    private HourCustomAndMinuteApartThirtyPicker mHourCustomAndMinuteApartThirtyPicker1;
    private HourCustomAndMinuteApartThirtyPicker mHourCustomAndMinuteApartThirtyPicker2;

    private OnTimeChooseListener mOnTimeChooseListener;

    /**
     * These start at -1 but are overwritten with the default period during construction.
     */
    private int mSelectedHour1 = -1;
    private int mSelectedMinute1 = -1;
    private int mSelectedHour2 = -1;
    private int mSelectedMinute2 = -1;

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setSure(String selectMode) {
        mTvSure.setText(selectMode);
    }


    public void setCancel(String selectMode) {
        mTvCancel.setText(selectMode);
    }
    public TextView getTvCancel(){
        return mTvCancel;
    }


    public DialogSleepPeriodTime(Context context) {
        super(context);
        initView();
    }

    /**
     * Replaces the built-in confirm handler, so OnTimeChooseListener stops being called after
     * this; setCancelListener likewise replaces the default dismiss.
     */
    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        mTvCancel.setOnClickListener(listener);
    }


    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sleep_period_time, null);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvTitle = view.findViewById(R.id.tv_title);
        mHourCustomAndMinuteApartThirtyPicker1 = view.findViewById(R.id.hour_minute_picker1);
        mHourCustomAndMinuteApartThirtyPicker1.setHourRange(19,23);
        mHourCustomAndMinuteApartThirtyPicker2 = view.findViewById(R.id.hour_minute_picker2);
        mHourCustomAndMinuteApartThirtyPicker2.setHourRange(5,11);
        mTvCancel.setOnClickListener(view1 -> dismiss());
        mTvSure.setOnClickListener(view1 -> {
            if(mOnTimeChooseListener != null){
                // Values are read from the pickers at tap time, not from the stored fields. If the
                // user changes a picker after setSelectedTime, the changed value is what gets
                // reported.
                mOnTimeChooseListener.onTimeChoose(mHourCustomAndMinuteApartThirtyPicker1.getHour(),mHourCustomAndMinuteApartThirtyPicker1.getMinute(),mHourCustomAndMinuteApartThirtyPicker2.getHour(),mHourCustomAndMinuteApartThirtyPicker2.getMinute());
            }
        });
        // Runs only after both pickers are found and given their hour ranges, because
        // setSelectedTime writes to them.
        setDefaultPeriodTime();
        setContentView(view);
    }

    public void setOnTimeChooseListener(OnTimeChooseListener onTimeChooseListener) {
        mOnTimeChooseListener = onTimeChooseListener;
    }

    public interface OnTimeChooseListener {
        void onTimeChoose(int startHour, int startM, int endHour,int endM);
    }

    /**
     * Only the hour of day (0 to 23) and the minute are taken, so a start of 22:30 on any date
     * sets the first picker to 22 and 30.
     */
    public void setSelectedTime(Calendar startTime, Calendar endTime) {
        mSelectedHour1 = startTime.get(Calendar.HOUR_OF_DAY);
        mSelectedMinute1 = startTime.get(Calendar.MINUTE);
        mSelectedHour2 = endTime.get(Calendar.HOUR_OF_DAY);
        mSelectedMinute2 = endTime.get(Calendar.MINUTE);
        setSelectedTime();
    }

    public void setSelectedTime(int startHour, int startMinute, int endHour, int endMinute) {
        mSelectedHour1 = startHour;
        mSelectedMinute1 = startMinute;
        mSelectedHour2 = endHour;
        mSelectedMinute2 = endMinute;
        setSelectedTime();
    }

    private void setSelectedTime() {
        if (mHourCustomAndMinuteApartThirtyPicker1 != null) {
            mHourCustomAndMinuteApartThirtyPicker1.setTime(mSelectedHour1, mSelectedMinute1,false);
        }
        if (mHourCustomAndMinuteApartThirtyPicker2 != null) {
            mHourCustomAndMinuteApartThirtyPicker2.setTime(mSelectedHour2, mSelectedMinute2,false);
        }
    }

    /**
     * Overrides the 19 to 23 start-hour range set during construction.
     */
    public void setPicker1Time(int start, int end) {
        mHourCustomAndMinuteApartThirtyPicker1.setHourRange(start, end);
    }


    /**
     * Overrides the 5 to 11 end-hour range set during construction.
     */
    public void setPicker2Time(int start, int end) {
        mHourCustomAndMinuteApartThirtyPicker2.setHourRange(start, end);
    }

    public HourCustomAndMinuteApartThirtyPicker getmHourCustomAndMinuteApartThirtyPicker1() {
        return mHourCustomAndMinuteApartThirtyPicker1;
    }

    public HourCustomAndMinuteApartThirtyPicker getmHourCustomAndMinuteApartThirtyPicker2() {
        return mHourCustomAndMinuteApartThirtyPicker2;
    }

    private void setDefaultPeriodTime() {
        // Puts 22:00 on the start picker and 06:00 on the end picker.
        setSelectedTime(22, 0, 6, 0);// 默认 硬编码
    }

}
