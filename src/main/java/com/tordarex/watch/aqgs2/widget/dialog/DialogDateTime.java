/*
 * Shows a dialog that lets the user pick a date, a time of day, or both, and reports the choice
 * through OnDateTimeChooseListener. The constructor stores which pickers to show before it builds
 * the view, so the visibility flags are known when initView runs. Preset values go into the
 * mSelected fields and are pushed to the pickers at once. The confirm button reads the pickers
 * themselves, not those fields, so the listener receives whatever the user scrolled to.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;
import com.ycuwq.datepicker.date.DatePicker;
import com.ycuwq.datepicker.time.HourAndMinutePicker;

import java.util.Calendar;

/**
 * 日期时间选择弹窗。
 */
public class DialogDateTime extends BaseDialog {

    private TextView mTvSure;
    private TextView mTvCancel;
    private TextView mTvTitle;
    private DatePicker mDatePicker;
    private HourAndMinutePicker mHourAndMinutePicker;
    private OnDateTimeChooseListener mOnDateTimeChooseListener;
    private int mSelectedYear = -1;
    private int mSelectedMonth = -1;
    private int mSelectedDay = -1;
    private int mSelectedHour = -1;
    private int mSelectedMinute = -1;
    private boolean mShowDate;
    private boolean mShowTime;

    public DialogDateTime(Context context, boolean showDate, boolean showTime) {
        super(context);
        mShowDate = showDate;
        mShowTime = showTime;
        initView();
    }


    public void setTitle(String title) {
        this.mTvTitle.setText(title);
    }

    public void setSure(String sure) {
        this.mTvSure.setText(sure);
    }

    public void setCancel(String cancel) {
        this.mTvCancel.setText(cancel);
    }

    public TextView getTvCancel() {
        return mTvCancel;
    }

    /**
     * Only updates the flag. Visibility is applied once in initView from the constructor
     * arguments, so calling this afterwards does not show or hide the date picker; setShowTime
     * behaves the same way.
     */
    public void setShowDate(boolean showDate) {
        this.mShowDate = showDate;
    }

    public boolean isShowDate() {
        return mShowDate;
    }

    public void setShowTime(boolean showTime) {
        this.mShowTime = showTime;
    }

    public boolean isShowTime() {
        return mShowTime;
    }

    /**
     * A view keeps one OnClickListener, so this replaces the handler installed in initView; after
     * this call the confirm button no longer invokes OnDateTimeChooseListener.
     */
    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        mTvCancel.setOnClickListener(listener);
    }

    /********************   init methods    ********************/

    private void initView() {

        View viewRoot = LayoutInflater.from(getContext()).inflate(R.layout.dialog_date_time, null);

        mTvSure = viewRoot.findViewById(R.id.tv_sure);
        mTvCancel = viewRoot.findViewById(R.id.tv_cancel);
        mTvTitle = viewRoot.findViewById(R.id.tv_title);

        mDatePicker = viewRoot.findViewById(R.id.date_picker);
        mHourAndMinutePicker = viewRoot.findViewById(R.id.hour_minute_picker);

        if (isShowDate()) {
            mDatePicker.setVisibility(View.VISIBLE);
        } else {
            mDatePicker.setVisibility(View.GONE);
        }
        if (isShowTime()) {
            mHourAndMinutePicker.setVisibility(View.VISIBLE);
        } else {
            mHourAndMinutePicker.setVisibility(View.GONE);
        }

        mTvCancel.setOnClickListener(view1 -> dismiss());
        // Confirm passes all five picker values even when a picker is hidden, and it leaves the
        // dialog open, so dismissing is up to the listener.
        mTvSure.setOnClickListener(view1 -> {
            if (mOnDateTimeChooseListener != null) {
                mOnDateTimeChooseListener.onDateTimeChoose(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDay(), mHourAndMinutePicker.getHour(), mHourAndMinutePicker.getMinute());
            }
        });
        setContentView(viewRoot);
    }

    public interface OnDateTimeChooseListener {
        void onDateTimeChoose(int year, int month, int day, int hour, int minute);
    }

    public void setOnDateTimeChooseListener(OnDateTimeChooseListener onDateTimeChooseListener) {
        this.mOnDateTimeChooseListener = onDateTimeChooseListener;
    }

    public void setSelectedDateTime(Calendar calendar) {
        mSelectedYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to store a month from 1 to 12; March gives
        // 2 + 1 = 3. The int overloads store their month argument unchanged, so callers must pass
        // it 1-based as well.
        mSelectedMonth = calendar.get(Calendar.MONTH) + 1;
        mSelectedDay = calendar.get(Calendar.DATE);
        mSelectedHour = calendar.get(Calendar.HOUR_OF_DAY);
        mSelectedMinute = calendar.get(Calendar.MINUTE);
        setSelectedDate();
        setSelectedTime();

    }

    public void setSelectedDateTime(int year, int month, int day, int hour, int minute) {
        mSelectedYear = year;
        mSelectedMonth = month;
        mSelectedDay = day;
        mSelectedHour = hour;
        mSelectedMinute = minute;
        setSelectedDate();
        setSelectedTime();
    }

    public void setSelectedDate(int year, int month, int day) {
        mSelectedYear = year;
        mSelectedMonth = month;
        mSelectedDay = day;
        setSelectedDate();
    }

    /**
     * Every public date setter calls this, which keeps the stored fields and the picker in step.
     */
    private void setSelectedDate() {
        if (null != mDatePicker) {
            mDatePicker.setDate(mSelectedYear, mSelectedMonth, mSelectedDay, false);
        }
    }

    public void setSelectedTime(int hour, int minute) {
        mSelectedHour = hour;
        mSelectedMinute = minute;
        setSelectedTime();
    }

    private void setSelectedTime() {
        if (null != mHourAndMinutePicker) {
            mHourAndMinutePicker.setTime(mSelectedHour, mSelectedMinute, false);
        }
    }

}
