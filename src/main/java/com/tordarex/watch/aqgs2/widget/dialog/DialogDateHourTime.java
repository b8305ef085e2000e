/*
 * Picks a year, month, day and hour with a DateHourPicker and hands the picker's current values to
 * an OnDateHourChooseListener when the sure button is tapped. The cancel button dismisses the
 * dialog; the sure button leaves it open. A starting date can be given as a Calendar or as
 * separate numbers. Both routes store the values and forward them to the picker through
 * setSelectedDateHour.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;
import com.ycuwq.datepicker.custom.DateHourPicker;

import java.util.Calendar;

/**
 * 选择年月日时间段
 */
public class DialogDateHourTime extends BaseDialog {

    private DateHourPicker mDateHourPicker;
    private TextView mTvSure, mTvCancel, mTvTitle;

    /*默认的日期*/
    private int mSelectedYear = -1;
    /**
     * -1 marks a value not yet set; these fields are read only after one of the setters has filled
     * them.
     */
    private int mSelectedMonth = -1;
    private int mSelectedDay = -1;
    private int mSelectedHour = -1;
    private OnDateHourChooseListener mOnDateHourChooseListener;

    public DialogDateHourTime(Context context) {
        super(context);
        initView();
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setSure(String text) {
        mTvSure.setText(text);
    }

    public void setCancel(String text) {
        mTvCancel.setText(text);
    }

    public TextView getTvCancel() {
        return mTvCancel;
    }

    /**
     * 设置确定按钮的回调
     */
    public void setSureListener(View.OnClickListener listener) {
        // Overrides the handler set in initView, so the OnDateHourChooseListener stops being
        // called.
        mTvSure.setOnClickListener(listener);
    }

    /**
     * 设置取消按钮的回调
     */
    public void setCancelListener(View.OnClickListener listener) {
        // Overrides the default dismiss on cancel, so the caller decides whether the dialog
        // closes.
        mTvCancel.setOnClickListener(listener);
    }

    private void initView() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_date_hour, null);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvTitle = view.findViewById(R.id.tv_title);
        mDateHourPicker = view.findViewById(R.id.date_hour_picker);
        mTvCancel.setOnClickListener(v -> dismiss());
        mTvSure.setOnClickListener(v -> {
            if (mOnDateHourChooseListener != null) {
                mOnDateHourChooseListener.onDateHourChoose(mDateHourPicker.getYear(),
                        mDateHourPicker.getMonth(), mDateHourPicker.getDay(), mDateHourPicker.getHour());
            }
        });

        setContentView(view);
    }

    public void setOnDateHourChooseListener(OnDateHourChooseListener onDateHourChooseListener) {
        this.mOnDateHourChooseListener = onDateHourChooseListener;
    }

    public void setSelectedDateHourTime(Calendar calendar) {
        this.mSelectedYear = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so one is added to get 1 to 12: a March calendar gives 2,
        // which is stored as 3.
        this.mSelectedMonth = calendar.get(Calendar.MONTH) + 1;
        this.mSelectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        this.mSelectedHour = calendar.get(Calendar.HOUR_OF_DAY);
        setSelectedDateHour();
    }

    public void setSelectedDateHour(int year, int month, int day, int hour) {
        this.mSelectedYear = year;
        this.mSelectedMonth = month;
        this.mSelectedDay = day;
        this.mSelectedHour = hour;
        setSelectedDateHour();
    }

    /**
     * Has the same effect as setSelectedDateHour with four numbers; the hour is applied here too.
     */
    public void setSelectedDate(int year, int month, int day, int hour) {
        this.mSelectedYear = year;
        this.mSelectedMonth = month;
        this.mSelectedDay = day;
        this.mSelectedHour = hour;
        setSelectedDateHour();
    }

    private void setSelectedDateHour() {
        // The picker is assigned in initView, which the constructor calls, so values set
        // afterwards reach it right away.
        if (mDateHourPicker != null) {
            mDateHourPicker.setDate(mSelectedYear, mSelectedMonth, mSelectedDay, mSelectedHour, false);
        }
    }

    public DateHourPicker getPicker() {
        return mDateHourPicker;
    }

    public interface OnDateHourChooseListener {
        void onDateHourChoose(int year, int month, int day, int hour);
    }
}
