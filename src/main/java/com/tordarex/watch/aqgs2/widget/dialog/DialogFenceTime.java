/*
 * Shows a dialog for choosing a fence's start and end times, with two hour-and-minute wheels plus
 * two preset rows, all day and daytime. The preset rows and setFence both go through
 * setSelectedTime, which stores the four values and moves the wheels. Each preset also toggles the
 * two row images through their image levels. On confirm the wheel readings are passed to
 * OnTimeChooseListener, with both minute readings scaled by ten. setFence maps a fence's stored
 * begin and end onto a preset or onto explicit wheel times.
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
import com.tordarex.watch.aqgs2.entity.Fence;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.HourAndMinuteApartTenPicker;
import com.tordarex.watch.aqgs2.widget.HourEndTwentyFourAndMinuteApartTenPicker;

import java.util.Calendar;

/**
 * 围栏时间选择弹窗。
 */
public class DialogFenceTime extends BaseDialog {

    private TextView mTvSure;
    private TextView mTvCancel;
    private TextView mTvTitle;
    private LinearLayout mAllDayLayout, mDayTimeLayout;
    private ImageView mAllDayImv, mDayTimeImv;
    private HourAndMinuteApartTenPicker mHourAndMinuteApartTenPicker;
    private HourEndTwentyFourAndMinuteApartTenPicker mHourEndTwentyFourAndMinuteApartTenPicker;
    private OnTimeChooseListener mOnTimeChooseListener;
    private int mSelectedHour1 = -1;
    private int mSelectedMinute1 = -1;
    private int mSelectedHour2 = -1;
    private int mSelectedMinute2 = -1;
    private Fence mFence;

    public DialogFenceTime(Context context) {
        super(context);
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

    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        mTvCancel.setOnClickListener(listener);
    }

    /********************   init methods    ********************/

    private void initView() {

        View viewRoot = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fence_time, null);

        mTvSure = viewRoot.findViewById(R.id.tv_sure);
        mTvCancel = viewRoot.findViewById(R.id.tv_cancel);
        mTvTitle = viewRoot.findViewById(R.id.tv_title);
        mAllDayLayout = viewRoot.findViewById(R.id.all_day_layout);
        mAllDayImv = viewRoot.findViewById(R.id.all_day_imv);
        mDayTimeLayout = viewRoot.findViewById(R.id.day_time_layout);
        mDayTimeImv = viewRoot.findViewById(R.id.day_time_imv);
        mHourAndMinuteApartTenPicker = viewRoot.findViewById(R.id.hour_minute_picker1);
        mHourEndTwentyFourAndMinuteApartTenPicker = viewRoot.findViewById(R.id.hour_minute_picker2);

        mTvCancel.setOnClickListener(view1 -> dismiss());
        mTvSure.setOnClickListener(view1 -> {
            if (mOnTimeChooseListener != null) {
                // Both minute readings are multiplied by ten. When the end wheel's hour reads 0,
                // one is added to its minute before scaling, so hour 0 with minute value 2 reports
                // (2 + 1) * 10 = 30, while hour 5 with minute value 2 reports 20. The dialog is
                // not dismissed here.
                mOnTimeChooseListener.onTimeChoose(mHourAndMinuteApartTenPicker.getHour(), mHourAndMinuteApartTenPicker.getMinute() * 10, mHourEndTwentyFourAndMinuteApartTenPicker.getHour(), (mHourEndTwentyFourAndMinuteApartTenPicker.getMinute() + (mHourEndTwentyFourAndMinuteApartTenPicker.getHour() == 0 ? 1 : 0)) * 10);
            }
        });
        mAllDayLayout.setOnClickListener(view1 -> {
            setAllDay();
        });
        mDayTimeLayout.setOnClickListener(view1 -> {
            setDayTime();
        });
        setContentView(viewRoot);
    }

    public interface OnTimeChooseListener {
        void onTimeChoose(int hour1, int minute1, int hour2, int minute2);
    }

    public void setOnTimeChooseListener(OnTimeChooseListener onTimeChooseListener) {
        this.mOnTimeChooseListener = onTimeChooseListener;
    }

    public void setSelectedTime(Calendar calendar1, Calendar calendar2) {
        mSelectedHour1 = calendar1.get(Calendar.HOUR_OF_DAY);
        mSelectedMinute1 = calendar1.get(Calendar.MINUTE);

        mSelectedHour2 = calendar2.get(Calendar.HOUR_OF_DAY);
        mSelectedMinute2 = calendar2.get(Calendar.MINUTE);
        setSelectedTime();
    }

    public void setSelectedTime(int hour1, int minute1, int hour2, int minute2) {
        mSelectedHour1 = hour1;
        mSelectedMinute1 = minute1;
        mSelectedHour2 = hour2;
        mSelectedMinute2 = minute2;
        setSelectedTime();
    }

    /**
     * Hours and minutes are passed on as given. The first wheel takes the start time, and the
     * second takes the end time, which the all-day preset sets to hour 24.
     */
    private void setSelectedTime() {
        if (null != mHourAndMinuteApartTenPicker) {
            mHourAndMinuteApartTenPicker.setTime(mSelectedHour1, mSelectedMinute1, false);
        }
        if (null != mHourEndTwentyFourAndMinuteApartTenPicker) {
            mHourEndTwentyFourAndMinuteApartTenPicker.setTime(mSelectedHour2, mSelectedMinute2, false);
        }
    }

    /**
     * Marks the all-day row as chosen with image level 1, clears the daytime row, and moves the
     * wheels to 0:00 through 24:00.
     */
    private void setAllDay() {
        mAllDayImv.setImageLevel(1);
        mDayTimeImv.setImageLevel(0);
        setSelectedTime(0, 0, 24, 0);
    }

    /**
     * Marks the daytime row and moves the wheels to 8:00 through 20:00. setFence also falls back
     * to this preset.
     */
    private void setDayTime() {
        mAllDayImv.setImageLevel(0);
        mDayTimeImv.setImageLevel(1);
        setSelectedTime(8, 0, 20, 0);
    }

    public void setFence(Fence mFence) {
        this.mFence = mFence;
        if (this.mFence != null) {
            // A null bound is read as 0, and the cases are checked in order. Both bounds 0 gives
            // daytime, not all day. Begin 0 with end 86340 gives all day. Begin 8 * 60 * 60 =
            // 28800 with end 20 * 60 * 60 = 72000 gives daytime again. A null fence also gives
            // daytime.
            if ((this.mFence.getTime_begin() == null ? 0 : this.mFence.getTime_begin()) == 0 &&
                    (this.mFence.getTime_end() == null ? 0 : this.mFence.getTime_end()) == 0) {
                setDayTime();
            } else if ((this.mFence.getTime_begin() == null ? 0 : this.mFence.getTime_begin()) == 0 &&
                    (this.mFence.getTime_end() == null ? 0 : this.mFence.getTime_end()) == 86340) {
                setAllDay();
            } else if ((this.mFence.getTime_begin() == null ? 0 : this.mFence.getTime_begin()) == 8 * 60 * 60 &&
                    (this.mFence.getTime_end() == null ? 0 : this.mFence.getTime_end()) == 20 * 60 * 60) {
                setDayTime();
            } else {
                // Any other pair is formatted by ShowUtils.getTimeStr and split on ':'. The first
                // two fields of each string are parsed as the hour and minute for one wheel.
                String hourMinute1 = ShowUtils.getTimeStr(this.mFence.getTime_begin() == null ? 0 : this.mFence.getTime_begin());
                String hourMinute2 = ShowUtils.getTimeStr(this.mFence.getTime_end() == null ? 0 : this.mFence.getTime_end());
                setSelectedTime(StringUtils.string2Int(hourMinute1.split("\\:")[0]), StringUtils.string2Int(hourMinute1.split("\\:")[1]), StringUtils.string2Int(hourMinute2.split("\\:")[0]), StringUtils.string2Int(hourMinute2.split("\\:")[1]));
            }
        } else {
            setDayTime();
        }
    }

}
