/*
 * Lets the user pick a start time and an end time, each as hour, minute and second, on two
 * HourMinuteSecondPicker views, and reports all six values on confirm. Initial times are cached in
 * the mSelected fields and pushed to both pickers by the private setSelectedTime. The confirm
 * action reads the pickers directly, so it reports what the user scrolled to, not the cached
 * values. Nothing here compares the two times, so an end earlier than the start is passed on
 * unchanged. Confirm does not dismiss; cancel does.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.HourMinuteSecondPicker;

import java.util.Calendar;

public class DialogTimeRange extends BaseDialog {
    private TextView mTvTitle;
    private TextView mTvSure;
    private TextView mTvCancel;
    private HourMinuteSecondPicker mHourMinuteSecondPicker1;
    private HourMinuteSecondPicker mHourMinuteSecondPicker2;

    private OnTimeChooseListener mOnTimeChooseListener;
    /**
     * -1 marks a time that has not been set; these fields are written only by the public
     * setSelectedTime overloads, which push them to the pickers straight away.
     */
    private int mSelectedHour1 = -1;
    private int mSelectedMinute1 = -1;
    private int mSelectedSecond1 = -1;
    private int mSelectedHour2 = -1;
    private int mSelectedMinute2 = -1;
    private int mSelectedSecond2 = -1;

    public DialogTimeRange(Context context) {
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
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_time_range, null);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvTitle = view.findViewById(R.id.tv_title);
        mHourMinuteSecondPicker1 = view.findViewById(R.id.hour_minute_second_picker1);
        mHourMinuteSecondPicker2 = view.findViewById(R.id.hour_minute_second_picker2);

        // mContext is inherited from BaseDialog. Both pickers use the small pixel size for
        // ordinary rows and the medium size for the selected row, both read from dimension
        // resources.
        mHourMinuteSecondPicker1.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.text_size_small2));
        mHourMinuteSecondPicker1.setSelectedItemTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.text_size_medium));

        mHourMinuteSecondPicker2.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.text_size_small2));
        mHourMinuteSecondPicker2.setSelectedItemTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.text_size_medium));


        mTvCancel.setOnClickListener(v -> {
            dismiss();
        });

        // Reads the six values at click time; pickers at 08:30:00 and 17:45:15 give
        // onTimeChoose(8, 30, 0, 17, 45, 15).
        mTvSure.setOnClickListener(v -> {
            if(null!=mOnTimeChooseListener){
                mOnTimeChooseListener.onTimeChoose(
                        mHourMinuteSecondPicker1.getHour(), mHourMinuteSecondPicker1.getMinute(), mHourMinuteSecondPicker1.getSecond(),
                        mHourMinuteSecondPicker2.getHour(), mHourMinuteSecondPicker2.getMinute(), mHourMinuteSecondPicker2.getSecond()
                );
            }
        });

        setContentView(view);
    }

    public interface OnTimeChooseListener {
        void onTimeChoose(int hour1, int minute1, int second1, int hour2, int minute2, int second2);
    }

    public void setOnTimeChooseListener(OnTimeChooseListener l) {
        mOnTimeChooseListener = l;
    }


    /**
     * Uses HOUR_OF_DAY, so hours are 0 to 23; a Calendar at 9:05:07 PM gives hour 21, minute 5,
     * second 7. Neither argument may be null, since get is called on both.
     */
    public void setSelectedTime(Calendar c1, Calendar c2){
        mSelectedHour1 = c1.get(Calendar.HOUR_OF_DAY);
        mSelectedMinute1 = c1.get(Calendar.MINUTE);
        mSelectedSecond1 = c1.get(Calendar.SECOND);
        mSelectedHour2 = c2.get(Calendar.HOUR_OF_DAY);
        mSelectedMinute2 = c2.get(Calendar.MINUTE);
        mSelectedSecond2 = c2.get(Calendar.SECOND);
        setSelectedTime();
    }

    /**
     * Values go to the pickers as given; any range checking is left to HourMinuteSecondPicker.
     */
    public void setSelectedTime(int hour1, int minute1, int second1, int hour2, int minute2, int second2){
        mSelectedHour1 = hour1;
        mSelectedMinute1 = minute1;
        mSelectedSecond1 = second1;
        mSelectedHour2 = hour2;
        mSelectedMinute2 = minute2;
        mSelectedSecond2 = second2;
        setSelectedTime();
    }

    /**
     * Each picker is checked separately before its setTime call.
     */
    private void setSelectedTime(){
        if(null!=mHourMinuteSecondPicker1){
            mHourMinuteSecondPicker1.setTime(mSelectedHour1, mSelectedMinute1, mSelectedSecond1, false);
        }
        if(null!=mHourMinuteSecondPicker2){
            mHourMinuteSecondPicker2.setTime(mSelectedHour2, mSelectedMinute2, mSelectedSecond2, false);
        }
    }
}
