/*
 * Lets the user edit the sedentary reminder of the current band: its time window, interval, step
 * threshold and weekday repeat, all held in one BandDB row. onCreate loads that row, shows it and
 * asks the device for its stored settings; the device's reply arrives on the
 * "ble_data_get_sport_time" bus tag, overwrites the row, saves it and redraws. The picker dialogs
 * change mBandDB in memory and redraw, without saving. save checks the values and sends them with
 * BleOrderUtil.setSportTime, and the row is written and the screen closed only when the
 * "ble_data_set_sport_time" reply is true.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.ble.utils.BleOrderUtil;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.StringUtils;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.db.entity.BandDB;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.tordarex.watch.aqgs2.widget.dialog.DialogSelectWeek;
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker;
import com.tordarex.watch.aqgs2.widget.dialog.DialogTimeRange2;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
* Description 静坐提醒
*/
public class SedentaryActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.time_layout)
    private LinearLayout mTimeLayout;
    @Bind(R.id.time_tv)
    private TextView mTimeTv;
    @Bind(R.id.interval_layout)
    private LinearLayout mIntervalLayout;
    @Bind(R.id.interval_tv)
    private TextView mIntervalTv;
    @Bind(R.id.steps_layout)
    private LinearLayout mStepsLayout;
    @Bind(R.id.steps_tv)
    private TextView mStepsTv;
    @Bind(R.id.repeat_layout)
    private LinearLayout mRepeatLayout;
    @Bind(R.id.repeat_tv)
    private TextView mRepeatTv;
    @Bind(R.id.save_btn)
    private Button mSaveBtn;
    private DeviceDB mDeviceDB;
    /**
     * Working copy that every dialog edits. When it is null, the four pickers return at once and
     * save does nothing, so only the back button still acts.
     */
    private BandDB mBandDB;
    private List<String> mIntervalArray;//时间间隔数组
    private List<String> mStepsArray;//步数数组
    private DialogTextPicker mIntervalDialog;//时间间隔对话框
    private DialogTextPicker mStepsDialog;//步数对话框
    private DialogNormal mTipsDialog;
    private DialogSelectWeek mWeekDialog; //周期选择
    private DialogTimeRange2 mTimeRangeDialog; //静坐提醒时段选择


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sedentary);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
        // Asks the device for its current reminder settings; subGetSportTime later replaces
        // whatever initData showed from the database.
        BleOrderUtil.getSportTime();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_sedentary);
    }

    private void initData() {
        // Picker options are kept as strings; the stored int is matched to an option by comparing
        // text, as in showIntervalDialog and showStepsDialog.
        mIntervalArray = Arrays.asList(getResources().getStringArray(R.array.bt_watch_sedentary_intervals));
        mStepsArray = Arrays.asList(getResources().getStringArray(R.array.bt_watch_sedentary_steps));
        mDeviceDB = DataUtils.getCurrentDeviceDB();
        mBandDB = DataUtils.getBandDBBymDeviceDB(mDeviceDB);
        showDatas();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTimeLayout.setOnClickListener(this);
        mIntervalLayout.setOnClickListener(this);
        mStepsLayout.setOnClickListener(this);
        mRepeatLayout.setOnClickListener(this);
        mSaveBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.interval_layout:
                showIntervalDialog();
                break;
            case R.id.repeat_layout:
                showSedentaryWeekDialog();
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.steps_layout:
                showStepsDialog();
                break;
            case R.id.time_layout:
                showRangeTimeDialog();
                break;
            case R.id.top_back_btn:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * @Description 保存
     * @return void
     */
    private void save() {
        // Both ends of the window must be set before anything is sent; an empty begin or end time
        // only shows a toast.
        if (null != mBandDB) {
            if (TextUtils.isEmpty(mBandDB.getSedentaryBeginTime())
                    || TextUtils.isEmpty(mBandDB.getSedentaryEndTime())) {
                ToastUtils.show(getString(R.string.set_effective_time));
                return;
            }
            // The repeat value is a seven-character day mask (showDatas treats any other length as
            // "0000000"); all zeros means no day is selected, so the user is warned first.
            if ("0000000".equals(mBandDB.getSedentaryWeekRepeat())) {
                // Dismisses the previous warning before it is replaced, so two copies are never
                // left on screen.
                if (null != mTipsDialog) {
                    mTipsDialog.dismiss();
                }
                mTipsDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), getString(R.string.not_set_remind_period));
                mTipsDialog.setCanceledOnTouchOutside(false);
                mTipsDialog.setCancelable(false);
                mTipsDialog.setSure("确定");
                // The confirm button only closes the warning and leaves the user on the form to
                // choose days.
                mTipsDialog.setSureListener(v -> {
                    mTipsDialog.dismiss();
                });
                // The cancel button is the path that goes on and sends the settings anyway, with
                // no repeat day.
                mTipsDialog.setCancelListener(v -> {
                    mTipsDialog.dismiss();
                    setSportTime();
                });
                mTipsDialog.show();
            } else {
                setSportTime();
            }

        }
    }

    /**
     * @return void
     * @Description 设置运动信息
     */
    private void setSportTime() {
        try {
            // The stored "HH:mm" strings are parsed to Date objects and sent with the repeat mask,
            // interval and steps. Any exception is printed and swallowed, so the screen stays open
            // and the user gets no message.
            BleOrderUtil.setSportTime(TimeUtils.string2Date(mBandDB.getSedentaryBeginTime(), "HH:mm"),
                    TimeUtils.string2Date(mBandDB.getSedentaryEndTime(), "HH:mm"),
                    mBandDB.getSedentaryWeekRepeat(), mBandDB.getSedentaryInterval(),
                    mBandDB.getSedentarySteps());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return void
     * @Description 显示静坐提醒时段对话框
     */
    public void showRangeTimeDialog() {
        if (isFinishing() || null == mBandDB) {
            return;
        }

        if (null != mTimeRangeDialog) {
            mTimeRangeDialog.dismiss();
        }
        mTimeRangeDialog = new DialogTimeRange2(mContext);
        mTimeRangeDialog.setTitle(getString(R.string.fence_time));
        mTimeRangeDialog.setCanceledOnTouchOutside(false);
        if (null != mBandDB) {
            // Both calendars start at the current time and are moved only when a stored time
            // exists, so an unset window opens the picker at "now".
            Calendar mBeginCalendar = Calendar.getInstance();
            Calendar mEndCalendar = Calendar.getInstance();
            if (!TextUtils.isEmpty(mBandDB.getSedentaryBeginTime())) {
                mBeginCalendar.setTime(TimeUtils.string2Date(mBandDB.getSedentaryBeginTime(), "HH:mm"));
            }
            if (!TextUtils.isEmpty(mBandDB.getSedentaryEndTime())) {
                mEndCalendar.setTime(TimeUtils.string2Date(mBandDB.getSedentaryEndTime(), "HH:mm"));
            }
            mTimeRangeDialog.setSelectedTime(mBeginCalendar, mEndCalendar);
        }
        mTimeRangeDialog.setOnTimeChooseListener((beginHour, beginminute, endhour, endminute) -> {
            // The dialog closes before the range is checked, so after a rejected range the user
            // has to open it again.
            mTimeRangeDialog.dismiss();
            String mBeginTime = String.format("%02d:%02d", beginHour, beginminute);
            String mEndTime = String.format("%02d:%02d", endhour, endminute);
            // Zero-padded "HH:mm" strings sort in time order. "22:00" against "07:30" compares
            // greater and is rejected, so a window that crosses midnight cannot be set; equal
            // begin and end times pass.
            if (mBeginTime.compareTo(mEndTime) > 0) {
                ToastUtils.show(getString(R.string.End_time_cannot_earlier_than_start));
            } else {
                mBandDB.setSedentaryBeginTime(mBeginTime);
                mBandDB.setSedentaryEndTime(mEndTime);
                showDatas();
            }
        });
        mTimeRangeDialog.show();
    }

    /**
     * @return void
     * @Description 显示间隔选择对话框
     */
    public void showIntervalDialog() {
        if (isFinishing() || null == mBandDB) {
            return;
        }
        if (mIntervalDialog != null) {
            mIntervalDialog.dismiss();
        }
        mIntervalDialog = new DialogTextPicker(mContext);
        mIntervalDialog.setTitle(getString(R.string.time_interval));
        mIntervalDialog.setCanceledOnTouchOutside(false);
        mIntervalDialog.setDataList(mIntervalArray);
        mIntervalDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mIntervalDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
        mIntervalDialog.setIndicatorText(getString(R.string.unit_minute));
        String mInterval;
        // Preselects the option whose text equals the stored interval, for example 45 matches
        // "45". If no option matches, setSelected is not called and the picker keeps its own
        // default.
        for (int i = 0; i < mIntervalArray.size(); i++) {
            mInterval = mIntervalArray.get(i);
            if (mInterval.equals("" + mBandDB.getSedentaryInterval())) {
                mIntervalDialog.setSelected(i);
                break;
            }
        }
        mIntervalDialog.setOnChooseListener(index -> {
            mIntervalDialog.dismiss();
            // Only the in-memory row changes here; it is written to the database after the device
            // confirms in subSetSportTime.
            mBandDB.setSedentaryInterval(StringUtils.string2Int(mIntervalArray.get(index)));
            showDatas();
        });
        mIntervalDialog.show();
    }

    /**
     * @return void
     * @Description 显示步数选择对话框
     */
    public void showStepsDialog() {
        if (isFinishing() || null == mBandDB) {
            return;
        }
        if (mStepsDialog != null) {
            mStepsDialog.dismiss();
        }
        mStepsDialog = new DialogTextPicker(mContext);
        mStepsDialog.setTitle(getString(R.string.band_sedentary_steps));
        mStepsDialog.setCanceledOnTouchOutside(false);
        mStepsDialog.setDataList(mStepsArray);
        mStepsDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mStepsDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
        mStepsDialog.setIndicatorText(getString(R.string.unit_step));
        String mSteps;
        // Same text match as for the interval: the stored step count must equal an option string
        // exactly for that option to be preselected.
        for (int i = 0; i < mStepsArray.size(); i++) {
            mSteps = mStepsArray.get(i);
            if (mSteps.equals("" + mBandDB.getSedentarySteps())) {
                mStepsDialog.setSelected(i);
                break;
            }
        }
        mStepsDialog.setOnChooseListener(index -> {
            mStepsDialog.dismiss();
            mBandDB.setSedentarySteps(StringUtils.string2Int(mStepsArray.get(index)));
            showDatas();
        });
        mStepsDialog.show();
    }


    /**
     * @return void
     * @Description 显示周期选择对话框
     */
    private void showSedentaryWeekDialog() {
        if (isFinishing() || null == mBandDB) {
            return;
        }
        if (null != mWeekDialog) {
            mWeekDialog.dismiss();
        }
        // The dialog is seeded with the current mask and hands back a new mask string, which is
        // stored as it is.
        mWeekDialog = new DialogSelectWeek(mContext, mBandDB.getSedentaryWeekRepeat());
        mWeekDialog.setOnChooseListener(week -> {
            mWeekDialog.dismiss();
            mBandDB.setSedentaryWeekRepeat(week);
            showDatas();
        });
        mWeekDialog.show();
    }

    /**
     * @return void
     * @Description 静坐提醒设置返回
     */
    @Subscribe(tags = {@Tag("ble_data_set_sport_time")})
    public void subSetSportTime(Object obj) {
        // Only a true reply saves the edited row, shows success and closes the screen; false or
        // null leaves the edits unsaved and the screen open.
        if (null != obj) {
            if (((boolean) obj) && (null != mBandDB)) {
                DataUtils.insertOrUpdateBandDB(mBandDB);
                ToastUtils.show(R.string.tips_setting_success);
                finish();
            }
        }
    }

    /**
     * @return void
     * @Description 静坐提醒回复
     */
    @Subscribe(tags = {@Tag("ble_data_get_sport_time")})
    public void subGetSportTime(Object obj) {
        if (null != obj) {
            if (null != mBandDB) {
                // Payload order is begin time, end time, repeat mask, interval in minutes, steps.
                // Any local edits made before the reply arrives are overwritten and the row is
                // saved at once.
                Object[] array = (Object[]) obj;
                mBandDB.setSedentaryBeginTime((String) array[0]);
                mBandDB.setSedentaryEndTime((String) array[1]);
                mBandDB.setSedentaryWeekRepeat((String) array[2]);
                mBandDB.setSedentaryInterval((int) array[3]);
                mBandDB.setSedentarySteps((int) array[4]);
                DataUtils.insertOrUpdateBandDB(mBandDB);
                showDatas();
            }
        }
    }

    private void showDatas() {
        if (null != mBandDB) {
            int interval = mBandDB.getSedentaryInterval();//分钟
            String minute = interval + getString(R.string.unit_minute);

            //大于1h，整点，显示为小时
            if (interval > 60 && interval % 60 == 0) {
                minute = interval / 60 + getString(R.string.unit_hour);
            }
            mIntervalTv.setText(minute);
            mTimeTv.setText(String.format("%s-%s", mBandDB.getSedentaryBeginTime(),
                    mBandDB.getSedentaryEndTime()));
            mStepsTv.setText(String.format("%d", mBandDB.getSedentarySteps()) + getString(R.string.unit_step));
            String weekDays = mBandDB.getSedentaryWeekRepeat();
            // An empty mask or one that is not seven characters is shown as "0000000" rather than
            // passed on as it is.
            String weekTips = ShowUtils.getWeekTips(TextUtils.isEmpty(weekDays) || weekDays.length() != 7
                    ? "0000000"
                    : weekDays);
            // The Monday-to-Friday label from ShowUtils is shown as the workday label instead.
            if ("周一至周五".equals(weekTips)) {
                weekTips = "工作日";
            }
            mRepeatTv.setText(weekTips);
        }
    }
}
