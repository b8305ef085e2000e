/*
 * Settings screen for a watch's periodic health monitoring: automatic heart rate, blood oxygen,
 * body temperature and HRV measuring, the daily and exercise heart rate alerts, and the ECG
 * reminder. Each edit goes first into the in-memory BandDB row for the current device and is then
 * handed to BleOrderUtil. The row is written to the database only when a result arrives on one of
 * the RxBus tags and reports success. Replies on the same tags that carry device values overwrite
 * the row and redraw it. showDatas is the single place that copies the row into the switches and
 * texts, so every path ends by calling it.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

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
import com.tordarex.watch.aqgs2.widget.dialog.DialogNumberRangePicker;
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker;
import com.tordarex.watch.aqgs2.widget.dialog.DialogTimeRange2;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * Four measurement kinds share one numeric code across the switch listeners, showIntervalDialog,
 * setAutoMonitorTime and subGetAutoMonitorTime: 1 heart rate, 2 blood oxygen, 3 body temperature,
 * 4 HRV. The two alert thresholds use a separate code in showRangeNumberDialog: 1 daily, 2
 * exercise.
 */
public class MonitorTimeActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.heart_rate_layout)
    private LinearLayout mHeartRateLayout;
    @Bind(R.id.heart_rate_switch)
    private SwitchCompat mHeartRateSwitch;
    @Bind(R.id.heart_rate_interval_tv)
    private TextView mHeartRateIntervalTv;

    @Bind(R.id.daily_heart_rate_remind_switch)
    private SwitchCompat mDailyHeartRateRemindSwitch;
    @Bind(R.id.daily_heart_rate_threshold_layout)
    private LinearLayout mDailyHeartRateThresholdLayout;
    @Bind(R.id.daily_heart_rate_threshold_tv)
    private TextView mDailyHeartRateThresholdTv;
    @Bind(R.id.daily_heart_rate_time_layout)
    private LinearLayout mDailyHeartRateTimeLayout;
    @Bind(R.id.daily_heart_rate_time_tv)
    private TextView mDailyHeartRateTimeTv;

    @Bind(R.id.blood_oxygen_layout)
    private LinearLayout mBloodOxygenLayout;
    @Bind(R.id.blood_oxygen_switch)
    private SwitchCompat mBloodOxygenSwitch;
    @Bind(R.id.blood_oxygen_interval_tv)
    private TextView mBloodOxygenIntervalTv;

    @Bind(R.id.hrv_layout)
    private LinearLayout mHrvLayout;
    @Bind(R.id.hrv_switch)
    private SwitchCompat mHrvSwitch;
    @Bind(R.id.hrv_interval_tv)
    private TextView mHrvIntervalTv;

    @Bind(R.id.body_temperature_layout)
    private LinearLayout mBodyTemperatureLayout;
    @Bind(R.id.body_temperature_switch)
    private SwitchCompat mBodyTemperatureSwitch;
    @Bind(R.id.body_temperature_interval_tv)
    private TextView mBodyTemperatureIntervalTv;

    @Bind(R.id.sport_heart_rate_remind_switch)
    private SwitchCompat mSportHeartRateRemindSwitch;
    @Bind(R.id.sport_heart_rate_threshold_layout)
    private LinearLayout mSportHeartRateThresholdLayout;
    @Bind(R.id.sport_heart_rate_threshold_tv)
    private TextView mSportHeartRateThresholdTv;

    @Bind(R.id.ecg_remind_switch)
    private SwitchCompat mEcgRemindSwitch;

    /**
     * Entries of the interval string array, shown as picker rows and parsed back to minutes with
     * StringUtils.string2Int; a stored interval is matched against these strings to preselect a
     * row.
     */
    private List<String> mIntervalArray;
    /**
     * Each of the three dialog fields holds at most one open dialog; the show methods dismiss the
     * previous one before building a new one.
     */
    private DialogTextPicker mIntervalDialog;
    private DialogNumberRangePicker mRangeNumberDialog;
    private DialogTimeRange2 mTimeRangeDialog;

    /**
     * In-memory settings for the current device; null makes every listener, dialog and handler
     * return without acting.
     */
    private BandDB mBandDB;
    private DeviceDB mDeviceDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_time);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();

        //获取周期检测健康参数
        BleOrderUtil.getHealthParam();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_monitor_time);
    }

    private void initData() {
        // Arrays.asList wraps the resource array in a fixed-size list; it is only read afterwards.
        mIntervalArray = Arrays.asList(getResources().getStringArray(R.array.bt_watch_monitor_time_intervals));
        mDeviceDB = DataUtils.getCurrentDeviceDB();
        // The band row is looked up from the device row; if either lookup gives null, showDatas
        // draws nothing and the switches stay in their layout state.
        mBandDB = DataUtils.getBandDBBymDeviceDB(mDeviceDB);
        showDatas();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mHeartRateLayout.setOnClickListener(this);
        mDailyHeartRateThresholdLayout.setOnClickListener(this);
        mDailyHeartRateTimeLayout.setOnClickListener(this);
        mBloodOxygenLayout.setOnClickListener(this);
        mHrvLayout.setOnClickListener(this);
        mBodyTemperatureLayout.setOnClickListener(this);
        mSportHeartRateThresholdLayout.setOnClickListener(this);

        /*心率监测*/
        mHeartRateSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // showDatas calls setChecked, which fires this listener too; isPressed() lets through
            // only real user touches, so redrawing does not send the setting back to the watch or
            // loop.
            if (buttonView.isPressed()) {
                if (mBandDB == null) {
                    return;
                }
                mBandDB.setAutoMonitorHeartRateEnable(isChecked);
                // The stored interval is forced into 5..60 minutes before sending: 0 becomes 5, 90
                // becomes 60, 30 is kept. This gives the watch a usable interval even when the row
                // was never set.
                int interval = Math.min(Math.max(mBandDB.getAutoMonitorHeartRateInterval(), 5), 60);
                mBandDB.setAutoMonitorHeartRateInterval(interval);
                // Type 1 is heart rate; the same enable flag and clamped interval go to the watch,
                // and the row is saved only when the set result arrives.
                setAutoMonitorTime(isChecked, 1, interval);
                showDatas();
            }
        });
        /*每日心率预警*/
        mDailyHeartRateRemindSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                if (mBandDB == null) {
                    return;
                }
                mBandDB.setDailyHeartRateRemindEnable(isChecked);
                // The whole daily alert state is resent, with times and thresholds taken from the
                // row, not only the new enable flag.
                setDailyHeartRateRemind(mBandDB);
                showDatas();
            }
        });
        /*血氧检测*/
        mBloodOxygenSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                if (mBandDB == null) {
                    return;
                }
                mBandDB.setAutoMonitorBloodOxygenEnable(isChecked);
                // Same 5..60 clamp as heart rate, sent with type 2.
                int interval = Math.min(Math.max(mBandDB.getAutoMonitorBloodOxygenInterval(), 5), 60);
                mBandDB.setAutoMonitorBloodOxygenInterval(interval);
                setAutoMonitorTime(isChecked, 2, interval);
                showDatas();
            }
        });
        /*体温检测*/
        mBodyTemperatureSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                if (mBandDB == null) {
                    return;
                }
                mBandDB.setAutoMonitorBodyTemperatureEnable(isChecked);
                // Same 5..60 clamp, sent with type 3.
                int interval = Math.min(Math.max(mBandDB.getAutoMonitorBodyTemperatureInterval(), 5), 60);
                mBandDB.setAutoMonitorBodyTemperatureInterval(interval);
                setAutoMonitorTime(isChecked, 3, interval);
                showDatas();
            }
        });
        /*HRV检测*/
        mHrvSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                if (mBandDB == null) {
                    return;
                }
                mBandDB.setAutoMonitorHrvEnable(isChecked);
                // Same 5..60 clamp, sent with type 4.
                int interval = Math.min(Math.max(mBandDB.getAutoMonitorHrvInterval(), 5), 60);
                mBandDB.setAutoMonitorHrvInterval(interval);
                setAutoMonitorTime(isChecked, 4, interval);
                showDatas();
            }
        });
        /*运动心率预警*/
        mSportHeartRateRemindSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                if (mBandDB == null) {
                    return;
                }
                mBandDB.setSportHeartRateRemindEnable(isChecked);
                // Resends the exercise alert with the row's current high and low thresholds.
                setSportHeartRateRemind(mBandDB);
                showDatas();
            }
        });
        /*ECG检测*/
        mEcgRemindSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                if (mBandDB == null) {
                    return;
                }
                mBandDB.setEcgRemindEnable(isChecked);
                // Only the enable flag is sent for ECG; it has no row to tap and no extra values.
                setECGRemind(mBandDB);
                showDatas();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every editable row opens its picker only while its switch is on; otherwise a toast names
        // the feature that is off. The ECG switch has no row here.
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.heart_rate_layout:
                if (mHeartRateSwitch.isChecked()) {
                    showIntervalDialog(1);
                } else {
                    ToastUtils.show(getString(R.string.automatic_heart_rate_monitoring_turn_off));
                }
                break;
            case R.id.daily_heart_rate_threshold_layout:
                // Both daily alert rows, threshold and time, are gated by the same daily alert
                // switch.
                if (mDailyHeartRateRemindSwitch.isChecked()) {
                    showRangeNumberDialog(1);
                } else {
                    ToastUtils.show(getString(R.string.daily_heart_rate_alert_turn_off));
                }
                break;
            case R.id.daily_heart_rate_time_layout:
                if (mDailyHeartRateRemindSwitch.isChecked()) {
                    showRangeTimeDialog();
                } else {
                    ToastUtils.show(getString(R.string.daily_heart_rate_alert_turn_off));
                }
                break;
            case R.id.blood_oxygen_layout:
                if (mBloodOxygenSwitch.isChecked()) {
                    showIntervalDialog(2);
                } else {
                    ToastUtils.show(getString(R.string.auto_blood_oxygen_momitor_turn_off));
                }
                break;
            case R.id.body_temperature_layout:
                if (mBodyTemperatureSwitch.isChecked()) {
                    showIntervalDialog(3);
                } else {
                    ToastUtils.show(getString(R.string.auto_temperature_monitor_turn_off));
                }
                break;
            case R.id.hrv_layout:
                if (mHrvSwitch.isChecked()) {
                    showIntervalDialog(4);
                } else {
                    ToastUtils.show(getString(R.string.auto_hrv_monitor_turn_off));
                }
                break;
            case R.id.sport_heart_rate_threshold_layout:
                if (mSportHeartRateRemindSwitch.isChecked()) {
                    showRangeNumberDialog(2);
                } else {
                    ToastUtils.show(getString(R.string.exercise_heart_rate_warning_turn_off));
                }
                break;
        }
    }

    private void setAutoMonitorTime(boolean enable, int dataType, int intervalTime) {
        // Monitoring always covers the full day from 00:00 to 23:59 with the fixed pattern string.
        // Enable maps to status 2 and disable to 0; subGetAutoMonitorTime reads status 1 or 2 back
        // as enabled, so a value sent here round-trips as true.
        BleOrderUtil.setAutoMonitorTime(enable ? 2 : 0, TimeUtils.string2Date("00:00", "HH:mm"), TimeUtils.string2Date("23:59", "HH:mm"), "1111111", intervalTime, dataType);
    }

    /**
     * 每日心率预警
     */
    public void setDailyHeartRateRemind(BandDB mBandDB) {
        // Enable becomes 1 or 0, and the stored HH:mm strings are parsed to Date objects. The high
        // threshold comes before the low one in the arguments, the reverse of how the screen shows
        // them.
        BleOrderUtil.setDailyHeartRateRemindTime(mBandDB.getDailyHeartRateRemindEnable() ? 1 : 0,
                TimeUtils.string2Date(mBandDB.getDailyHeartRateRemindBeginTime(), "HH:mm"),
                TimeUtils.string2Date(mBandDB.getDailyHeartRateRemindEndTime(), "HH:mm"),
                mBandDB.getDailyHeartRateRemindHigh(),
                mBandDB.getDailyHeartRateRemindLow());
    }

    /**
     * 运动心率预警
     */
    public void setSportHeartRateRemind(BandDB mBandDB) {
        // Argument order is enable flag, high threshold, low threshold.
        BleOrderUtil.setSportHeartRateRemind(mBandDB.getSportHeartRateRemindEnable() ? 1 : 0,
                mBandDB.getSportHeartRateRemindHigh(),
                mBandDB.getSportHeartRateRemindLow());
    }

    public void setECGRemind(BandDB mBandDB) {
        // Enable is sent as 1 or 0.
        BleOrderUtil.setECGRemind(mBandDB.getEcgRemindEnable() ? 1 : 0);
    }

    public void showRangeTimeDialog() {
        // An activity that is finishing can no longer host a dialog, so nothing is shown.
        if (isFinishing()) {
            return;
        }
        if (mTimeRangeDialog != null) {
            // The old dialog is dismissed even when the method then returns because the row is
            // null.
            mTimeRangeDialog.dismiss();
        }
        if (mBandDB == null) {
            return;
        }

        mTimeRangeDialog = new DialogTimeRange2(mContext);
        mTimeRangeDialog.setTitle(R.string.daily_heart_rate_alert_time);
        mTimeRangeDialog.setCanceledOnTouchOutside(false);

        if (mBandDB != null) {
            // Both calendars start at the current time and are replaced only when a non-empty
            // HH:mm string is stored, so a never-set range opens at now for both ends.
            Calendar startTime = Calendar.getInstance();
            Calendar endTime = Calendar.getInstance();
            if (!TextUtils.isEmpty(mBandDB.getDailyHeartRateRemindBeginTime())) {
                startTime.setTime(TimeUtils.string2Date(mBandDB.getDailyHeartRateRemindBeginTime(), "HH:mm"));
            }
            if (!TextUtils.isEmpty(mBandDB.getDailyHeartRateRemindEndTime())) {
                endTime.setTime(TimeUtils.string2Date(mBandDB.getDailyHeartRateRemindEndTime(), "HH:mm"));
            }
            mTimeRangeDialog.setSelectedTime(startTime, endTime);
        }
        mTimeRangeDialog.setOnTimeChooseListener((startHour, startMinutes, endHour, endMinutes) -> {
            mTimeRangeDialog.dismiss();
            // Zero padding gives a fixed HH:mm width, so string order matches clock order: "08:30"
            // before "22:00" is accepted, while "23:00" to "07:00" is rejected. A range that
            // crosses midnight cannot be saved here, and equal start and end pass.
            String start = String.format("%02d:%02d", startHour, startMinutes);
            String end = String.format("%02d:%02d", endHour, endMinutes);
            if (start.compareTo(end) > 0) {
                ToastUtils.show(getString(R.string.End_time_cannot_earlier_than_start));
                return;
            }
            // The row changes only after validation; a rejected range leaves it and the watch
            // untouched.
            mBandDB.setDailyHeartRateRemindBeginTime(start);
            mBandDB.setDailyHeartRateRemindEndTime(end);

            setDailyHeartRateRemind(mBandDB);
            showDatas();
        });
        mTimeRangeDialog.show();
    }

    public void showRangeNumberDialog(int type) {
        if (isFinishing()) {
            return;
        }
        if (mRangeNumberDialog != null) {
            mRangeNumberDialog.dismiss();
        }
        if (mBandDB == null) {
            return;
        }

        // Out of the switch, low and high hold the stored thresholds for the chosen alert. An
        // unknown type gets an empty title and 40/140, and its choice updates nothing but the
        // redraw.
        String title = "";
        int low = 0;
        int high = 0;
        switch (type) {
            case 1:
                title = getString(R.string.daily_heart_rate_value);
                low = mBandDB.getDailyHeartRateRemindLow();
                high = mBandDB.getDailyHeartRateRemindHigh();
                break;
            case 2:
                title = getString(R.string.exercise_heart_rate_warning);
                low = mBandDB.getSportHeartRateRemindLow();
                high = mBandDB.getSportHeartRateRemindHigh();
                break;
            default:
                title = "";
                low = 40;
                high = 140;
                break;
        }

        mRangeNumberDialog = new DialogNumberRangePicker(mContext);
        mRangeNumberDialog.setTitle(title);
        mRangeNumberDialog.setCanceledOnTouchOutside(false);

        // The picker offers 40..60 for the low value and 61..240 for the high value. The clamps
        // below use the same bounds, so the preselection always lies inside the wheels.
        mRangeNumberDialog.setNumber(40, 60, 61, 240);
        mRangeNumberDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mRangeNumberDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));

        // Stored values outside the wheel ranges are pulled in before preselecting: low 30 becomes
        // 40 and high 250 becomes 240. The row itself is not changed until the user confirms.
        low = Math.min(Math.max(low, 40), 60);
        high = Math.min(Math.max(high, 61), 240);
        mRangeNumberDialog.setSelected(low, high);
        int finalType = type;
        mRangeNumberDialog.setOnChooseListener((start, end) -> {
            mRangeNumberDialog.dismiss();
            switch (finalType) {
                case 1:
                    // The chosen start and end are written as low and high, then the full alert is
                    // resent; the row is saved only on a successful set reply.
                    mBandDB.setDailyHeartRateRemindLow(start);
                    mBandDB.setDailyHeartRateRemindHigh(end);
                    setDailyHeartRateRemind(mBandDB);
                    break;
                case 2:
                    mBandDB.setSportHeartRateRemindLow(start);
                    mBandDB.setSportHeartRateRemindHigh(end);
                    setSportHeartRateRemind(mBandDB);
                    break;
            }
            showDatas();
        });
        mRangeNumberDialog.show();
    }

    public void showIntervalDialog(int type) {
        if (isFinishing()) {
            return;
        }
        if (mIntervalDialog != null) {
            mIntervalDialog.dismiss();
        }
        if (mBandDB == null) {
            return;
        }
        // An unknown type leaves the title empty and the interval at 0. The string "0" then
        // matches no row, so no preselection is made.
        String title = "";
        int interval = 0;
        switch (type) {
            case 1:
                title = getString(R.string.heart_rate_monitoring_frequency);
                interval = mBandDB.getAutoMonitorHeartRateInterval();
                break;
            case 2:
                title = getString(R.string.blood_oxygen_monitoring_frequency);
                interval = mBandDB.getAutoMonitorBloodOxygenInterval();
                break;
            case 3:
                title = getString(R.string.temperature_monitoring_frequency);
                interval = mBandDB.getAutoMonitorBodyTemperatureInterval();
                break;
            case 4:
                title = getString(R.string.hrv_monitoring_frequency);
                interval = mBandDB.getAutoMonitorHrvInterval();
                break;
        }

        mIntervalDialog = new DialogTextPicker(mContext);
        mIntervalDialog.setTitle(title);
        mIntervalDialog.setCanceledOnTouchOutside(false);

        mIntervalDialog.setDataList(mIntervalArray);
        mIntervalDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mIntervalDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
        mIntervalDialog.setIndicatorText(getString(R.string.unit_minute));

        // The stored minutes are turned into a string and compared with each entry. With no match
        // setSelected is never called, and the picker keeps its own default row.
        for (int i = 0; i < mIntervalArray.size(); i++) {
            if (mIntervalArray.get(i).equals("" + interval)) {
                mIntervalDialog.setSelected(i);
                break;
            }
        }
        int finalType = type;
        mIntervalDialog.setOnChooseListener(select -> {
            mIntervalDialog.dismiss();
            // The chosen entry is parsed back to minutes. The 5..60 clamp used by the switches is
            // not applied here, so the value is whatever the array holds.
            int intervalSelected = StringUtils.string2Int(mIntervalArray.get(select));
            // The switch state already in the row is reused, so changing the interval sends the
            // current enable flag with it and does not turn monitoring on or off.
            boolean open = false;
            switch (finalType) {
                case 1:
                    mBandDB.setAutoMonitorHeartRateInterval(intervalSelected);
                    open = mBandDB.getAutoMonitorHeartRateEnable();
                    break;
                case 2:
                    mBandDB.setAutoMonitorBloodOxygenInterval(intervalSelected);
                    open = mBandDB.getAutoMonitorBloodOxygenEnable();
                    break;
                case 3:
                    mBandDB.setAutoMonitorBodyTemperatureInterval(intervalSelected);
                    open = mBandDB.getAutoMonitorBodyTemperatureEnable();
                    break;
                case 4:
                    mBandDB.setAutoMonitorHrvInterval(intervalSelected);
                    open = mBandDB.getAutoMonitorHrvEnable();
                    break;
            }
            // finalType doubles as the device data type code, since picker types 1..4 line up with
            // the codes setAutoMonitorTime sends.
            setAutoMonitorTime(open, finalType, intervalSelected);
            showDatas();
        });
        mIntervalDialog.show();
    }

    @Subscribe(tags = {@Tag("ble_data_set_auto_monitor_time")})
    public void subSetAutoMonitorTime(Object data) {
        // A null payload counts as failure; otherwise the payload must be a Boolean or the cast
        // throws.
        boolean result = data != null ? (boolean) data : false;
        if (result && mBandDB != null) {
            // The whole row is saved, including any other fields edited since the last successful
            // reply.
            DataUtils.insertOrUpdateBandDB(mBandDB);
            ToastUtils.show(R.string.tips_setting_success);
        }
    }

    @Subscribe(tags = {@Tag("ble_data_get_auto_monitor_time")})
    public void subGetAutoMonitorTime(Object data) {
        // The reply array is read by position: index 0 is the status, 4 the interval in minutes, 5
        // the type code. Indices 1 to 3 are not read here.
        Object[] datas = data != null ? (Object[]) data : null;
        if (datas != null && mBandDB != null) {
            int status = (int) datas[0];
            // Status 1 and status 2 both mean enabled; any other value, including 0, means
            // disabled.
            boolean enable = status == 1 || status == 2;
            int interval = (int) datas[4];
            int type = (int) datas[5];

            // Each reply updates one measurement kind. An unrecognised type changes nothing but
            // still redraws.
            switch (type) {
                case 1:
                    mBandDB.setAutoMonitorHeartRateEnable(enable);
                    mBandDB.setAutoMonitorHeartRateInterval(interval);
                    break;
                case 2:
                    mBandDB.setAutoMonitorBloodOxygenEnable(enable);
                    mBandDB.setAutoMonitorBloodOxygenInterval(interval);
                    break;
                case 3:
                    mBandDB.setAutoMonitorBodyTemperatureEnable(enable);
                    mBandDB.setAutoMonitorBodyTemperatureInterval(interval);
                    break;
                case 4:
                    mBandDB.setAutoMonitorHrvEnable(enable);
                    mBandDB.setAutoMonitorHrvInterval(interval);
                    break;
            }
            showDatas();
        }
    }


    /**
     * One tag carries both the acknowledgement of a set and the values returned by a get. A first
     * element of 1 is taken as a successful set and saves the row. Any other value is read as
     * device data in the order enable, start, end, high, low.
     */
    @Subscribe(tags = {@Tag("ble_data_set_get_daily_heart_rate_remind")})
    public void subSetGetDailyHeartRateRemindData(Object data) {
        Object[] datas = data != null ? (Object[]) data : null;
        if (datas != null) {
            boolean isSet = (int) datas[0] == 1 ? true : false;
            if (isSet) {
                if (mBandDB != null) {
                    DataUtils.insertOrUpdateBandDB(mBandDB);
                    ToastUtils.show(getString(R.string.tips_setting_success));
                }
            } else {
                if (mBandDB == null) {
                    return;
                }
                // Any nonzero enable value counts as on.
                boolean enable = (int) datas[1] != 0;
                // The times arrive as strings and are stored unchanged. showRangeTimeDialog later
                // parses them with the HH:mm pattern.
                String startTime = (String) datas[2];
                String endTime = (String) datas[3];
                int thresholdHigh = (int) datas[4];
                int thresholdLow = (int) datas[5];

                // Values received from the device update the row and the screen only; they are not
                // saved here.
                mBandDB.setDailyHeartRateRemindEnable(enable);
                mBandDB.setDailyHeartRateRemindBeginTime(startTime);
                mBandDB.setDailyHeartRateRemindEndTime(endTime);
                mBandDB.setDailyHeartRateRemindHigh(thresholdHigh);
                mBandDB.setDailyHeartRateRemindLow(thresholdLow);
                showDatas();
            }
        }
    }

    @Subscribe(tags = {@Tag("ble_data_set_get_sport_heart_rate_remind")})
    public void subSetGetSportHeartRateRemindData(Object data) {
        Object[] datas = data != null ? (Object[]) data : null;
        if (datas != null) {
            // Same layout as the daily alert handler: 1 saves the row, anything else carries
            // enable, high and low at indices 1 to 3.
            boolean isSet = (int) datas[0] == 1 ? true : false;
            if (isSet) {
                if (mBandDB != null) {
                    DataUtils.insertOrUpdateBandDB(mBandDB);
                    ToastUtils.show(R.string.tips_setting_success);
                }
            } else {
                if (mBandDB == null) {
                    return;
                }
                boolean enable = (int) datas[1] != 0;
                int thresholdHigh = (int) datas[2];
                int thresholdLow = (int) datas[3];

                mBandDB.setSportHeartRateRemindEnable(enable);
                mBandDB.setSportHeartRateRemindHigh(thresholdHigh);
                mBandDB.setSportHeartRateRemindLow(thresholdLow);
                showDatas();
            }
        }
    }

    @Subscribe(tags = {@Tag("ble_data_set_get_ecg_remind")})
    public void subSetGetECGRemindData(Object data) {
        Object[] datas = data != null ? (Object[]) data : null;
        if (datas != null) {
            // 1 saves the row; otherwise index 1 holds the ECG enable flag.
            boolean isSet = (int) datas[0] == 1 ? true : false;
            if (isSet) {
                if (mBandDB != null) {
                    DataUtils.insertOrUpdateBandDB(mBandDB);
                    ToastUtils.show(getString(R.string.tips_setting_success));
                }
            } else {
                if (mBandDB == null) {
                    return;
                }
                boolean enable = (int) datas[1] != 0;
                mBandDB.setEcgRemindEnable(enable);
                showDatas();
            }
        }
    }

    private void showDatas() {
        // With no row nothing is redrawn and the widgets keep their last state.
        if (mBandDB != null) {
            // Each switch is set first, and its checked state then decides visibility. Off values
            // are made INVISIBLE, not GONE, so they keep their space and the rows do not shift
            // when toggled.
            mHeartRateSwitch.setChecked(mBandDB.getAutoMonitorHeartRateEnable());
            mHeartRateIntervalTv.setText(mBandDB.getAutoMonitorHeartRateInterval() + getString(R.string.unit_minute));
            if (mHeartRateSwitch.isChecked()) {
                mHeartRateIntervalTv.setVisibility(View.VISIBLE);
            } else {
                mHeartRateIntervalTv.setVisibility(View.INVISIBLE);
            }

            mDailyHeartRateRemindSwitch.setChecked(mBandDB.getDailyHeartRateRemindEnable());
            // Thresholds are shown low first, for example low 50 and high 120 give "50-120(bpm)".
            mDailyHeartRateThresholdTv.setText(String.format("%d-%d(bpm)", mBandDB.getDailyHeartRateRemindLow(), mBandDB.getDailyHeartRateRemindHigh()));
            // Begin and end times are joined with a hyphen exactly as stored, for example
            // "08:00-22:00"; an unset time shows as whatever string the getter returns.
            mDailyHeartRateTimeTv.setText(mBandDB.getDailyHeartRateRemindBeginTime() + "-" + mBandDB.getDailyHeartRateRemindEndTime());
            if (mDailyHeartRateRemindSwitch.isChecked()) {
                mDailyHeartRateThresholdTv.setVisibility(View.VISIBLE);
                mDailyHeartRateTimeTv.setVisibility(View.VISIBLE);
            } else {
                mDailyHeartRateThresholdTv.setVisibility(View.INVISIBLE);
                mDailyHeartRateTimeTv.setVisibility(View.INVISIBLE);
            }

            mBloodOxygenSwitch.setChecked(mBandDB.getAutoMonitorBloodOxygenEnable());
            // The interval number and the minute unit string are joined with nothing between them.
            mBloodOxygenIntervalTv.setText(mBandDB.getAutoMonitorBloodOxygenInterval() + getString(R.string.unit_minute));
            if (mBloodOxygenSwitch.isChecked()) {
                mBloodOxygenIntervalTv.setVisibility(View.VISIBLE);
            } else {
                mBloodOxygenIntervalTv.setVisibility(View.INVISIBLE);
            }

            mBodyTemperatureSwitch.setChecked(mBandDB.getAutoMonitorBodyTemperatureEnable());
            mBodyTemperatureIntervalTv.setText(mBandDB.getAutoMonitorBodyTemperatureInterval() + getString(R.string.unit_minute));
            if (mBodyTemperatureSwitch.isChecked()) {
                mBodyTemperatureIntervalTv.setVisibility(View.VISIBLE);
            } else {
                mBodyTemperatureIntervalTv.setVisibility(View.INVISIBLE);
            }

            mHrvSwitch.setChecked(mBandDB.getAutoMonitorHrvEnable());
            mHrvIntervalTv.setText(mBandDB.getAutoMonitorHrvInterval() + getString(R.string.unit_minute));
            if (mHrvSwitch.isChecked()) {
                mHrvIntervalTv.setVisibility(View.VISIBLE);
            } else {
                mHrvIntervalTv.setVisibility(View.INVISIBLE);
            }

            // The exercise alert has only a threshold row, no time range.
            mSportHeartRateRemindSwitch.setChecked(mBandDB.getSportHeartRateRemindEnable());
            mSportHeartRateThresholdTv.setText(String.format("%d-%d(bpm)", mBandDB.getSportHeartRateRemindLow(), mBandDB.getSportHeartRateRemindHigh()));
            if (mSportHeartRateRemindSwitch.isChecked()) {
                mSportHeartRateThresholdTv.setVisibility(View.VISIBLE);
            } else {
                mSportHeartRateThresholdTv.setVisibility(View.INVISIBLE);
            }


            // ECG has no value text, so only the switch reflects the stored flag.
            mEcgRemindSwitch.setChecked(mBandDB.getEcgRemindEnable());
        }
    }


}
