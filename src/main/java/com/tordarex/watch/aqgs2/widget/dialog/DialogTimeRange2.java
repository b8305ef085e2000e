/*
 * Lets the user pick a start time and an end time as hour and minute on two HourAndMinutePicker
 * views, and reports the four values on confirm. The public setSelectedTime overloads cache the
 * initial times in the mSelected fields and push them to the pickers through the private
 * setSelectedTime. The confirm action reads the pickers at click time, so it reports the scrolled
 * values rather than the cached ones. Confirm leaves the dialog open, while cancel dismisses it.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;
import com.ycuwq.datepicker.time.HourAndMinutePicker;

import java.util.Calendar;

public class DialogTimeRange2 extends BaseDialog {
    private TextView mTvTitle;
    private TextView mTvSure;
    private TextView mTvCancel;
    private HourAndMinutePicker mHourAndMinutePicker1;
    private HourAndMinutePicker mHourAndMinutePicker2;

    private OnTimeChooseListener mOnTimeChooseListener;
    /**
     * -1 marks a time that has not been set; only the public setSelectedTime overloads change
     * these fields.
     */
    private int mSelectedHour1 = -1;
    private int mSelectedMinute1 = -1;
    private int mSelectedHour2 = -1;
    private int mSelectedMinute2 = -1;

    public DialogTimeRange2(Context context) {
        super(context);
        initView();
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setSure(String text){
        mTvSure.setText(text);
    }

    public void setCancel(String text){
        mTvCancel.setText(text);
    }

    public TextView getTvCancel() {return mTvCancel;}
    public void setSureListener(View.OnClickListener onSureListener) {
        mTvSure.setOnClickListener(onSureListener);
    }

    public void setCancelListener(View.OnClickListener onCancelListener) {
        mTvCancel.setOnClickListener(onCancelListener);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_time_range2, null);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvTitle = view.findViewById(R.id.tv_title);
        mHourAndMinutePicker1 = view.findViewById(R.id.hour_minute_picker1);
        mHourAndMinutePicker2 = view.findViewById(R.id.hour_minute_picker2);

        // mContext is inherited from BaseDialog; both pickers get the small pixel size for
        // ordinary rows and the medium size for the selected row.
        mHourAndMinutePicker1.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.text_size_small2));
        mHourAndMinutePicker1.setSelectedItemTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.text_size_medium));

        mHourAndMinutePicker2.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.text_size_small2));
        mHourAndMinutePicker2.setSelectedItemTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.text_size_medium));


        mTvCancel.setOnClickListener(v -> {
            dismiss();
        });

        // No check keeps the end after the start; pickers at 22:00 and 06:30 give onTimeChoose(22,
        // 0, 6, 30).
        mTvSure.setOnClickListener(v -> {
            if(null!=mOnTimeChooseListener){
                mOnTimeChooseListener.onTimeChoose(
                        mHourAndMinutePicker1.getHour(), mHourAndMinutePicker1.getMinute(),
                        mHourAndMinutePicker2.getHour(), mHourAndMinutePicker2.getMinute()
                );
            }
        });

        setContentView(view);
    }

    public interface OnTimeChooseListener {
        void onTimeChoose(int hour1, int minute1, int hour2, int minute2);
    }

    public void setOnTimeChooseListener(OnTimeChooseListener l) {
        mOnTimeChooseListener = l;
    }


    /**
     * Uses HOUR_OF_DAY, so a Calendar at 7:15 PM gives hour 19 and minute 15; any seconds in the
     * Calendars are dropped.
     */
    public void setSelectedTime(Calendar c1, Calendar c2){
        mSelectedHour1 = c1.get(Calendar.HOUR_OF_DAY);
        mSelectedMinute1 = c1.get(Calendar.MINUTE);
        mSelectedHour2 = c2.get(Calendar.HOUR_OF_DAY);
        mSelectedMinute2 = c2.get(Calendar.MINUTE);
        setSelectedTime();
    }

    /**
     * Values go to the pickers as given; any range checking is left to HourAndMinutePicker.
     */
    public void setSelectedTime(int hour1, int minute1, int hour2, int minute2){
        mSelectedHour1 = hour1;
        mSelectedMinute1 = minute1;
        mSelectedHour2 = hour2;
        mSelectedMinute2 = minute2;
        setSelectedTime();
    }

    private void setSelectedTime(){
        if(null!=mHourAndMinutePicker1){
            mHourAndMinutePicker1.setTime(mSelectedHour1, mSelectedMinute1, false);
        }
        if(null!=mHourAndMinutePicker2){
            mHourAndMinutePicker2.setTime(mSelectedHour2, mSelectedMinute2, false);
        }
    }
}
