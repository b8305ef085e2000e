/*
 * Lets the user pick a daily begin time and end time on two hour-and-minute pickers, or jump to an
 * all-day preset (0:00 to 24:00) or a night preset (22:00 to 6:00). setSleepDevice reads the
 * device's stored begin and end, given in seconds since midnight, and either selects a preset or
 * loads the exact times. Every path goes through setSelectedTime, which caches the four values in
 * fields and pushes them to both pickers. Pressing sure reads the pickers back, scales their
 * minute values by ten and hands the result to OnTimeChooseListener, while cancel just dismisses.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.utils.StringUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity2.SleepDevice;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.HourAndMinuteApartTenPicker;
import com.tordarex.watch.aqgs2.widget.HourEndTwentyFourAndMinuteApartTenPicker;

import java.util.Calendar;

public class DialogAlertCheckTime extends BaseDialog {
    private TextView mTvSure,mTvCancel;
    private TextView mTvTitle;
    private HourAndMinuteApartTenPicker mHourAndMinuteApartTenPicker;
    private HourEndTwentyFourAndMinuteApartTenPicker mHourEndTwentyFourAndMinuteApartTenPicker;
    private OnTimeChooseListener mOnTimeChooseListener;
    private LinearLayout mAllDayLayout,mNightTimeLayout;
    private ImageView mAllDayImv,mNightTimeImv;

    private SleepDevice mSleepDevice;
    /**
     * Minus one marks that no time has been chosen yet; every public setter overwrites all four
     * values before the pickers are updated.
     */
    private int mSelectedHour1=-1,mSelectedMinute1=-1,mSelectedHour2=-1,mSelectedMinute2=-1;
    public DialogAlertCheckTime(Context context) {
        super(context);
        initView();
    }
    public void setTitle(String title)
    {
        mTvTitle.setText(title);
    }
    public void setSure(String sure)
    {
        mTvSure.setText(sure);
    }
    public void setCancel(String cancel)
    {
        mTvCancel.setText(cancel);
    }
    public TextView getTvCancel()
    {
        return mTvCancel;
    }
    public void setSureListener(View.OnClickListener listener)
    {
        mTvSure.setOnClickListener(listener);
    }
    public void setCancelListener(View.OnClickListener listener)
    {
        mTvCancel.setOnClickListener(listener);
    }
    /**
     * 初始化
     */
    private void initView()
    {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_alert_check_time, null);
        mTvSure =view.findViewById(R.id.tv_sure);
        mTvCancel=view.findViewById(R.id.tv_cancel);
        mTvTitle=view.findViewById(R.id.tv_title);
        mAllDayLayout = view.findViewById(R.id.all_day_layout);
        mAllDayImv = view.findViewById(R.id.all_day_imv);
        mNightTimeLayout = view.findViewById(R.id.night_time_layout);
        mNightTimeImv = view.findViewById(R.id.night_time_imv);

        mHourAndMinuteApartTenPicker=view.findViewById(R.id.hour_minute_picker1);
        mHourEndTwentyFourAndMinuteApartTenPicker=view.findViewById(R.id.hour_minute_picker2);


        // Sure does not dismiss the dialog on its own, so the listener must close it;
        // setSureListener replaces this handler entirely, after which OnTimeChooseListener is no
        // longer called.
        mTvCancel.setOnClickListener(v -> dismiss());
        mTvSure.setOnClickListener(v -> {
            if(mOnTimeChooseListener != null){
                // Minute values are multiplied by ten, and for the end picker one is added first
                // when its hour is 0. So end hour 0 with minute 2 reports 0 and 30, end hour 0
                // with minute 0 reports 0 and 10, and end hour 6 with minute 3 reports 6 and 30.
                mOnTimeChooseListener.onTimeChoose(
                        mHourAndMinuteApartTenPicker.getHour(),mHourAndMinuteApartTenPicker.getMinute() * 10,
                        mHourEndTwentyFourAndMinuteApartTenPicker.getHour(),(mHourEndTwentyFourAndMinuteApartTenPicker.getMinute() + (
                                mHourEndTwentyFourAndMinuteApartTenPicker.getHour() == 0 ? 1 : 0)) * 10);
            }
        });
        mAllDayLayout.setOnClickListener(v -> {
            DialogAlertCheckTime.this.setAllDay();
        });
        mNightTimeLayout.setOnClickListener(v -> {
            DialogAlertCheckTime.this.setNightTime();
        });
        setContentView(view);
    }

    public void setOnTimeChooseListener(OnTimeChooseListener listener) {
        mOnTimeChooseListener = listener;
    }

    /**
     * The hour is taken as HOUR_OF_DAY, 0 to 23, and the raw minute is passed to the pickers
     * without dividing it by ten.
     */
    public void setSelectedTime(Calendar hour_begin,Calendar hour_end){
        mSelectedHour1 = hour_begin.get(Calendar.HOUR_OF_DAY);
        mSelectedMinute1 = hour_begin.get(Calendar.MINUTE);
        mSelectedHour2 = hour_end.get(Calendar.HOUR_OF_DAY);
        mSelectedMinute2 = hour_end.get(Calendar.MINUTE);
        setSelectedTime();
    }
    public void setSelectedTime(int Hour1,int Minute1,int Hour2,int Minute2){
        mSelectedHour1 = Hour1;
        mSelectedMinute1 = Minute1;
        mSelectedHour2 = Hour2;
        mSelectedMinute2 = Minute2;
        setSelectedTime();
    }
    private void setSelectedTime(){
        if(mHourAndMinuteApartTenPicker != null){
            mHourAndMinuteApartTenPicker.setTime(mSelectedHour1,mSelectedMinute1,false);
        }
        if(mHourEndTwentyFourAndMinuteApartTenPicker != null){
            mHourEndTwentyFourAndMinuteApartTenPicker.setTime(mSelectedHour2,mSelectedMinute2,false);
        }
    }
    private void setAllDay(){
        // The chosen preset's icon is set to level 1 and the other preset's icon to level 0.
        mAllDayImv.setImageLevel(1);
        mNightTimeImv.setImageLevel(0);
        // An end of 24:00 stands for the end of the day, which is beyond the 0 to 23 range that
        // the Calendar overload can produce.
        setSelectedTime(0,0,24,0);
    }
    private void setNightTime(){
        mAllDayImv.setImageLevel(0);
        mNightTimeImv.setImageLevel(1);
        setSelectedTime(22,0,6,0);
    }

    public interface OnTimeChooseListener {
        public void onTimeChoose(int hour_input1, int minute_input1, int hour_input2, int minute_input2);
    }

    public void setSleepDevice(SleepDevice device)
    {
        mSleepDevice = device;
        if(device != null) {
            // Stored times are seconds since midnight, with null read as 0; a begin and end of 0
            // counts as unset and falls back to the night preset.
            if ((device.getCheck_time_begin() == null ? 0 : device.getCheck_time_begin()) == 0 && (device.getCheck_time_end() == null ? 0 : device.getCheck_time_end()) == 0) {
                setNightTime();
            } else if ((device.getCheck_time_begin() == null ? 0 : device.getCheck_time_begin()) == 0 && (device.getCheck_time_end() == null ? 0 : device.getCheck_time_end()) == 86340) {
                setAllDay();
            } else if ((device.getCheck_time_begin() == null ? 0 : device.getCheck_time_begin()) == (22 * 3600) && (device.getCheck_time_end() == null ? 0 : device.getCheck_time_end()) == (6 * 3600)) {
                setNightTime();
            } else {
                String begin = ShowUtils.getTimeStr(device.getCheck_time_begin() == null ? 0 : device.getCheck_time_begin());
                String end = ShowUtils.getTimeStr(device.getCheck_time_end() == null ? 0 : device.getCheck_time_end());
                // This expects getTimeStr to return text with the hour before the first colon and
                // the minute after it; a string without a colon makes index 1 go out of bounds.
                setSelectedTime(StringUtils.string2Int(begin.split("\\:")[0]), StringUtils.string2Int(begin.split("\\:")[1]),
                        StringUtils.string2Int(end.split("\\:")[0]), StringUtils.string2Int(end.split("\\:")[1]));
            }
        }
        else{
            // A null device gets the same night preset as an unset one.
            setNightTime();
        }
    }
}
