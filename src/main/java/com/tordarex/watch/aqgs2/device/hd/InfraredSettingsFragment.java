/*
 * Shows and edits a home device's infrared, nobody-present and door-sensor alarm settings inside a
 * fragment. When the activity is created, it reads the current device and user from DataUtils2 and
 * picks which cards are visible by device type. It then attaches listeners, fetches fresh device
 * data and renders it through showData. The infrared values (enable, warn type, monitoring window,
 * leave time, frequency) are changed only on mDevice and the local cache until the save button
 * sends them together through editHA02HA05, behind a per-device ten-minute wait. The door and
 * nobody switches and pickers instead push one key at a time through editDevice as soon as they
 * change.
 */
package com.tordarex.watch.aqgs2.device.hd;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StringUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.ralvidor.common.widget.expandablelayout.ExpandableLayout;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.BaseFragment;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.device.ha11.DeviceAlarmModeActivity;
import com.tordarex.watch.aqgs2.device.settings.sosnumber.SosNumberEditActivity;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.widget.dialog.FenceCustomTimeDialog;
import com.tordarex.watch.aqgs2.widget.dialog.RangePickerDialog2;
import com.tordarex.watch.aqgs2.widget.dialog.SelectorDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;

/**
 * 红外传感设置
 */
public class InfraredSettingsFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Seconds in an hour; thresholds stored in seconds are divided by this for hour displays and
     * multiplied by it when an hour picker value is written back.
     */
    private static final int HOUR = 60 * 60;
    /**
     * Seconds in a minute, used the same way for minute-based values such as the door-not-closed
     * threshold.
     */
    private static final int MINUTE = 60;
    /**
     * Holds the infrared detail rows; it is expanded or collapsed together with the infrared
     * switch, both from onCheckedChanged and from showData.
     */
    @Bind(R.id.expand_layout)
    private ExpandableLayout mExpandableLayout;

    @Bind(R.id.infrared_warn_type_layout)
    private LinearLayout mInfraredWarnTypeLayout;
    @Bind(R.id.infrared_warn_type_tv)
    private TextView mInfraredWarnTypeTv;
    @Bind(R.id.infrared_warn_type_0_data_layout)
    private LinearLayout mInfraredWarnTypeData0Layout;
    @Bind(R.id.infrared_time_layout)
    private LinearLayout mInfraredTimeLayout;
    @Bind(R.id.infrared_time_tv)
    private TextView mInfraredTimeTv;
    @Bind(R.id.human_leave_alarm_time_layout)
    private LinearLayout mHumanLeaveAlarmTimeLayout;
    @Bind(R.id.human_leave_alarm_time_tv)
    private TextView mHumanLeaveAlarmTimeTv;
    @Bind(R.id.frequency_infrared_layout)
    private LinearLayout mFrequencyInfraredLayout;
    @Bind(R.id.frequency_infrared_tv)
    private TextView mFrequencyInfraredTv;
    @Bind(R.id.infrared_warn_type_1_data_layout)
    private LinearLayout mInfraredWarnTypeData1Layout;
    /**
     * Created again on every open; an instance still showing is dismissed first so two warn-type
     * dialogs never stack.
     */
    private SelectorDialog mWarnTypeDialog;
    /**
     * Labels for the warn types; a label's index is what gets stored as the infrared_warn_type
     * string, so the array order must match the device codes.
     */
    private String[] mWarnTypeArray;
    /**
     * Shared by the infrared monitoring window dialog and the nobody/door time window dialog, so
     * opening one dismisses the other if it is still showing.
     */
    private FenceCustomTimeDialog mCustomTimeDialog;
    /**
     * Start-time labels in "H:mm" form; both time dialogs preselect with contains() and parse the
     * picked label by splitting on the colon.
     */
    private String[] mTimesArray1;
    /**
     * End-time labels, used like mTimesArray1; a "24:00" label is stored as 23:59 and shown again
     * as 24:00.
     */
    private String[] mTimesArray2;
    /**
     * hour1/min1 and hour2/min2 hold the infrared begin and end times split from seconds since
     * midnight; showData fills them and the time dialog callbacks overwrite them.
     */
    private int hour1;
    private int min1;
    private int hour2;
    private int min2;
    /**
     * Seconds value for the leave-alarm picker; the threshold picker with a max also reuses this
     * field to hold its hour-based result before sending it.
     */
    private int humanLeaveAlarmTime;
    /**
     * Shared by both showRangePickerDialog overloads; each open replaces the previous instance
     * without dismissing it.
     */
    private RangePickerDialog2 mRangePickerDialog;
    /**
     * Infrared monitoring frequency as received from the device, divided by 60.0 for display and
     * for matching against mFrequencyInfraredArray.
     */
    private int frequencyInfrared;
    private String[] mFrequencyInfraredArray;
    private SelectorDialog mFrequencyInfraredDialog;
    @Bind(R.id.infrared_layout)
    private LinearLayout mInfraredLayout;
    @Bind(R.id.nobody_layout)
    private LinearLayout mNobodyLayout;
    @Bind(R.id.nobody_time_tv)
    private TextView mNobodyTimeTv;
    @Bind(R.id.nobody_during_layout)
    private LinearLayout mNobodyDuringLayout;
    @Bind(R.id.nobody_during_time_tv)
    private TextView mNobodyDuringTimeTv;
    @Bind(R.id.open_door_layout)
    private LinearLayout mOpenDoorLayout;
    @Bind(R.id.open_door_time_tv)
    private TextView mOpenDoorTimeTv;
    @Bind(R.id.not_close_door_layout)
    private LinearLayout mNotCloseDoorLayout;
    @Bind(R.id.not_close_door_time_tv)
    private TextView mNotCloseDoorTimeTv;
    @Bind(R.id.not_open_door_layout)
    private LinearLayout mNotOpenDoorLayout;
    @Bind(R.id.not_open_door_time_tv)
    private TextView mNotOpenDoorTimeTv;
    /**
     * hour11/min11 and hour22/min22 keep the last picked start and end of the nobody or door-open
     * window as strings, not numbers.
     */
    private String hour11;
    private String min11;
    private String hour22;
    private String min22;
    /**
     * Minute options come from mNotCloseDoorArray; a pick is converted to seconds before being
     * sent.
     */
    private SelectorDialog mNotCloseDoorDialog;
    private int mNotCloseDoorTime;
    private String[] mNotCloseDoorArray;
    @Bind(R.id.nobody_toggle)
    private SwitchCompat mNobodyToggle;
    @Bind(R.id.open_door_toggle)
    private SwitchCompat mOpenDoorToggle;
    @Bind(R.id.not_close_door_toggle)
    private SwitchCompat mNotCloseDoorToggle;
    @Bind(R.id.not_open_door_toggle)
    private SwitchCompat mNotOpenDoorToggle;

    @Bind(R.id.sos_number_card_view)
    NeumorphCardView mSosNumberCardView;
    @Bind(R.id.door_magnet_settings)
    private LinearLayout mDoorMagnetLayout;
    @Bind(R.id.save_btn)
    private NeumorphCardView mSaveBtn;
    /**
     * Starts as the cached current device and is replaced by the server copy in getHdDeviceInfo;
     * dialogs and switches mutate it in place before saving or sending.
     */
    private Device mDevice;
    private User mPerson;
    @Bind(R.id.device_alert_mode_tv)
    TextView mDeviceAlertModeTv;
    @Bind(R.id.device_alert_mode_layout)
    LinearLayout mDeviceAlertModeLayout;
    @Bind(R.id.device_sos_number_layout)
    LinearLayout mDeviceSosNumberLayout;
    @Bind(R.id.device_sos_number_tv)
    TextView mDeviceSosNumberTv;

    private boolean mIsManager = false;
    @Bind(R.id.setgingha0205_tv)
    TextView mSettingHa0205Tv;
    @Bind(R.id.setgingha0205_layout)
    NeumorphCardView mSettingHa0205Layout;
    @Bind(R.id.infrared_toggle)
    private SwitchCompat mInfraredSwitch;
    @Bind(R.id.people_toggle)
    private SwitchCompat mPeopleToggle;

    /**
     * Only inflates the layout; the views are used from onActivityCreated on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_infrared_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * initData must run before getHdDeviceInfo because the fetch needs mDevice. Listeners are
     * attached before the fetch, so when showData later flips a door or nobody switch,
     * onCheckedChanged fires and sends that value through editDevice.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        setListener();
        getHdDeviceInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Registers this fragment as the single click and checked-change handler; onClick and
     * onCheckedChanged tell the sources apart by view id.
     */
    @Override
    public void setListener() {
        mPeopleToggle.setOnCheckedChangeListener(this);
        mNobodyToggle.setOnCheckedChangeListener(this);
        mNobodyLayout.setOnClickListener(this);
        mNobodyDuringLayout.setOnClickListener(this);
        mOpenDoorToggle.setOnCheckedChangeListener(this);
        mOpenDoorLayout.setOnClickListener(this);
        mNotCloseDoorToggle.setOnCheckedChangeListener(this);
        mNotCloseDoorLayout.setOnClickListener(this);
        mNotOpenDoorToggle.setOnCheckedChangeListener(this);
        mNotOpenDoorLayout.setOnClickListener(this);

        mInfraredSwitch.setOnCheckedChangeListener(this);
        mInfraredWarnTypeLayout.setOnClickListener(this);

        mInfraredTimeLayout.setOnClickListener(this);
        mHumanLeaveAlarmTimeLayout.setOnClickListener(this);
        mFrequencyInfraredLayout.setOnClickListener(this);

        mSaveBtn.setOnClickListener(this);
        mDeviceAlertModeLayout.setOnClickListener(this);
        mDeviceSosNumberLayout.setOnClickListener(this);
    }

    /**
     * Loads the cached device and the string arrays the dialogs use, then sets card visibility.
     * The type checks run in order, so a later block can undo an earlier one.
     */
    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        mPerson = DataUtils2.getLoginUser();
        mWarnTypeArray = getResources().getStringArray(R.array.infrared_warn_type);
        mFrequencyInfraredArray = getResources().getStringArray(R.array.frequency_infrared);
        mTimesArray1 = getResources().getStringArray(R.array.fence_start_time);
        mTimesArray2 = getResources().getStringArray(R.array.fence_end_time);
        mNotCloseDoorArray = getResources().getStringArray(R.array.not_close_door_time);
        // HA02 and HA05 devices whose manufacturer is not "yelang" get the shared settings card,
        // its title and the save button. For HA05 these are hidden again just below, so in effect
        // this shows them for HA02 only.
        if ((DeviceType.HA02.getType().equals(mDevice.getDevice_type()) || DeviceType.HA05.getType().equals(mDevice.getDevice_type())) && !"yelang".equals(mDevice.getManufacturer())) {
            mSettingHa0205Layout.setVisibility(View.VISIBLE);
            mSettingHa0205Tv.setVisibility(View.VISIBLE);
            mSaveBtn.setVisibility(View.VISIBLE);
        }

        // HA03 uses the door magnet section instead of the infrared card and save button, and
        // hides the SOS card.
        if (DeviceType.HA03.getType().equals(mDevice.getDevice_type())) {
            mSettingHa0205Layout.setVisibility(View.GONE);
            mSettingHa0205Tv.setVisibility(View.GONE);
            mSaveBtn.setVisibility(View.GONE);
            mSosNumberCardView.setVisibility(View.GONE);
            mDoorMagnetLayout.setVisibility(View.VISIBLE);
        }
        // HA05 gets the infrared layout, with the HA02/HA05 card, save button and SOS card hidden.
        if (DeviceType.HA05.getType().equals(mDevice.getDevice_type())) {
            mSettingHa0205Layout.setVisibility(View.GONE);
            mSettingHa0205Tv.setVisibility(View.GONE);
            mSaveBtn.setVisibility(View.GONE);
            mSosNumberCardView.setVisibility(View.GONE);
            mInfraredLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Dispatches row and button taps by view id. Each row opens a picker seeded from the current
     * value in mDevice or the matching field.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.infrared_warn_type_layout:
                //红外报警方式
                showWarnTypeDialog(mInfraredWarnTypeTv.getText().toString());
                break;
            case R.id.infrared_time_layout:
                //监控时间段
                String time1 = String.format("%02d:%02d", hour1, min1);
                String time2 = String.format("%02d:%02d", hour2, min2);
                if ("23:59".equals(time2)) {
                    time2 = "24:00";
                }
                showCustomTimeDialog(time1, time2);
                break;
            case R.id.human_leave_alarm_time_layout:
                //离开告警时长
                showRangePickerDialog(humanLeaveAlarmTime / MINUTE);
                break;
            case R.id.frequency_infrared_layout:
                //红外监测频率
                showFrequencyInfraredDialog(frequencyInfrared / 60.0);
                break;
            case R.id.nobody_during_layout:
                //无人时间段
                showNobodyOrDoorDuringCustomTimeDialog(mDevice.getWarning_human_out_begin(), mDevice.getWarning_human_out_end());
                break;
            case R.id.nobody_layout:
                //无人持续时间
                showRangePickerDialog(mDevice.getWarning_human_out_threshold() != null ? (mDevice.getWarning_human_out_threshold() / HOUR) : 0, 24);
                break;
            case R.id.open_door_layout:
                //开门时间段
                showNobodyOrDoorDuringCustomTimeDialog(mDevice.getWarning_door_open_begin(), mDevice.getWarning_door_open_end());
                break;
            case R.id.not_close_door_layout:
                //门忘关时间
                showNotCloseDoorDialog(mDevice.getWarning_door_not_close_threshold() / MINUTE);
                break;
            case R.id.not_open_door_layout:
                //门不开时间
                showRangePickerDialog(mDevice.getWarning_door_not_open_threshold() / HOUR, 48);
                break;
            case R.id.save_btn:
                //保存
                if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
                    return;
                }
                // The time of the last successful save is kept per device under a key built from
                // the device id; if none is stored, the difference below is large and the save
                // goes through.
                long endTime = Preferences.getTime("infrared_settings_end_time" + mDevice.getDevice_id());
                // A last save under 500 ms ago lets the save run. From 500 ms up to 10 minutes, a
                // wait dialog appears and the stored time is reset to now, restarting the window.
                // For example, a tap 3 minutes after a save shows the dialog, and a tap 8 minutes
                // after that shows it again.
                if ((System.currentTimeMillis() - endTime) < 500L) {
                    save();
                } else {
                    if (System.currentTimeMillis() - endTime < 600000L) {
                        showInfoDialog(getString(R.string.dialog_tips), getString(R.string.try_after_10_minute_later));
                        Preferences.saveTime("infrared_settings_end_time" + mDevice.getDevice_id(), System.currentTimeMillis());
                    } else {
                        save();
                    }
                }
                break;
            case R.id.device_alert_mode_layout:
                //设备告警方式
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceAlarmModeActivity.class);
                break;
            case R.id.device_sos_number_layout:
                //SOS号码
                Bundle bundle = new Bundle();
                bundle.putString("from", "Setting");
                bundle.putString("phone_type", "sos");
                Intent intent = new Intent(getContext(), SosNumberEditActivity.class);
                intent.putExtras(bundle); //将Bundle传递给Intent,使用Intent携带数据

                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(intent);
                break;
            default:
                break;
        }
    }

    /**
     * The infrared switch only changes mDevice and the expanded state, so it takes effect on save.
     * The other switches send 1 or 0 at once for their key through editDevice.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.infrared_toggle:
                if (isChecked) {
                    mExpandableLayout.expand(true);
                } else {
                    mExpandableLayout.collapse(true);
                }
                // Stored as a boolean here; save turns it into "1" or "0".
                mDevice.setInfrared_warn_enable(isChecked);
                break;
            case R.id.nobody_toggle:
                if (isChecked) {
                    editDevice("warning_human_out_enable", 1);
                } else {
                    editDevice("warning_human_out_enable", 0);
                }
                break;
            case R.id.open_door_toggle:
                if (isChecked) {
                    editDevice("warning_door_open_enable", 1);
                } else {
                    editDevice("warning_door_open_enable", 0);
                }
                break;
            case R.id.not_close_door_toggle:
                if (isChecked) {
                    editDevice("warning_door_not_close_enable", 1);
                } else {
                    editDevice("warning_door_not_close_enable", 0);
                }
                break;
            case R.id.not_open_door_toggle:
                if (isChecked) {
                    editDevice("warning_door_not_open_enable", 1);
                } else {
                    editDevice("warning_door_not_open_enable", 0);
                }
                break;
            case R.id.people_toggle:
                if (isChecked) {
                    editDevice("people_in_area_alarm_enable", 1);
                } else {
                    editDevice("people_in_area_alarm_enable", 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取设备信息
     */
    private void getHdDeviceInfo() {
        // Needs a device id; without one, the screen keeps the cached values that initData loaded.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        String deviceType = mDevice.getDevice_type();
        // Asynchronous call, so the UI shows the cached state until onResponse runs on the
        // callback thread Retrofit uses.
        retrofitHelperApi5.getHomeDeviceInfo(mDevice.getDevice_id(), deviceType).enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                try {
                    ResultMessage<Device> resultMessage = response.body();
                    // A missing body or a failed call on it throws inside the try and ends in the
                    // catch, which only prints the trace.
                    if (resultMessage.isSuccess()) {
                        // The server copy replaces mDevice and is written to the local cache
                        // before rendering, so later edits start from fresh data.
                        mDevice = resultMessage.getData();
                        DataUtils2.addDevice(mDevice);
                        if (mDevice != null) {
                            showData(mDevice);
                        }
                    } else {
                        //请求失败
                        ToastUtils.show(resultMessage.getMessage());
                        // An unauthorized status from the API clears the session through
                        // DataUtils2.logout.
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            //token不存在或过期
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    //空指针等异常
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                try {
                    //请求失败
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示数据
     */
    private void showData(Device device) {
        // Renders per device type first, then the infrared and shared fields in a second block. A
        // failure in the first block does not skip the second unless clearing the open-door text
        // fails too.
        if (device != null) {
            try {
                // HA03 shows the door-open window and the door switches and thresholds.
                if (DeviceType.HA03.getType().equals(device.getDevice_type())) {
                    String begin = device.getWarning_door_open_begin();
                    String end = device.getWarning_door_open_end();
                    // 23:59 is shown as 24:00. A window of 00:00 to 00:00 is treated as unset and
                    // shown blank.
                    if ("23:59".equals(end)) {
                        end = "24:00";
                    }
                    if ("00:00".equals(begin) && "00:00".equals(end)) {
                        mOpenDoorTimeTv.setText("");
                    } else {
                        mOpenDoorTimeTv.setText(begin + "-" + end);
                    }
                    // A value other than 1 shows the switch as off. Because the listeners are
                    // attached, a change here sends the value back through editDevice.
                    if (device.getWarning_door_open_enable() == 1) {
                        mOpenDoorToggle.setChecked(true);
                    } else {
                        mOpenDoorToggle.setChecked(false);
                    }
                    if (device.getWarning_door_not_close_enable() == 1) {
                        mNotCloseDoorToggle.setChecked(true);
                    } else {
                        mNotCloseDoorToggle.setChecked(false);
                    }
                    if (device.getWarning_door_not_open_enable() == 1) {
                        mNotOpenDoorToggle.setChecked(true);
                    } else {
                        mNotOpenDoorToggle.setChecked(false);
                    }
                    // Seconds become whole minutes and hours by integer division; for example 600
                    // shows 10 minutes and 7200 shows 2 hours.
                    mNotCloseDoorTimeTv.setText((device.getWarning_door_not_close_threshold() / MINUTE) + getString(R.string.unit_minute));
                    mNotOpenDoorTimeTv.setText((device.getWarning_door_not_open_threshold() / HOUR) + getString(R.string.unit_hour));
                } else if (DeviceType.HA05.getType().equals(device.getDevice_type())) {
                    // HA05 fields are null-checked, and a null flag shows the switch as off.
                    if (device.getPeople_in_area_alarm_enable() != null && device.getPeople_in_area_alarm_enable() == 1) {
                        mPeopleToggle.setChecked(true);
                    } else {
                        mPeopleToggle.setChecked(false);
                    }
                    if (device.getWarning_human_out_enable() != null && device.getWarning_human_out_enable() == 1) {
                        mNobodyToggle.setChecked(true);
                    } else {
                        mNobodyToggle.setChecked(false);
                    }
                    if (device.getWarning_human_out_threshold() != null) {
                        // A null threshold leaves the previous text in place rather than clearing
                        // it.
                        mNobodyTimeTv.setText((device.getWarning_human_out_threshold() / HOUR) + getString(R.string.unit_hour));
                    }
                    String begin = device.getWarning_human_out_begin();
                    String end = device.getWarning_human_out_end();
                    if ("23:59".equals(end)) {
                        end = "24:00";
                    }
                    if ("00:00".equals(begin) && "00:00".equals(end)) {
                        mNobodyDuringTimeTv.setText("");
                    } else {
                        mNobodyDuringTimeTv.setText(begin + "-" + end);
                    }
                }
            } catch (Exception e) {
                // The catch blanks the open-door text. If even that throws, rendering stops before
                // the infrared section.
                try {
                    mOpenDoorTimeTv.setText("");
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return;
                }
            }
            try {
                // A null flag shows the switch as off and keeps the section collapsed.
                mInfraredSwitch.setChecked((device.getInfrared_warn_enable() != null) ? device.getInfrared_warn_enable() : false);
                if (Boolean.TRUE.equals(device.getInfrared_warn_enable())) {
                    mExpandableLayout.expand(true);
                } else {
                    mExpandableLayout.collapse(true);
                }
                // Type "0" shows guardian mode and its data row. Any other value, null included,
                // shows intrusion mode and writes "1" into mDevice, which is what save later
                // sends. Every call shown here passes mDevice itself, so the writes land on the
                // rendered object.
                if ("0".equals(device.getInfrared_warn_type())) {
                    mInfraredWarnTypeTv.setText(R.string.guardian_mode);
                    mInfraredWarnTypeData0Layout.setVisibility(View.VISIBLE);
                    mInfraredWarnTypeData1Layout.setVisibility(View.GONE);
                } else {
                    mInfraredWarnTypeTv.setText(R.string.intrusion_mode);
                    mInfraredWarnTypeData0Layout.setVisibility(View.GONE);
                    mInfraredWarnTypeData1Layout.setVisibility(View.VISIBLE);
                    mDevice.setInfrared_warn_type("1");
                }
                try {
                    // The begin and end are seconds since midnight. For example 30600 gives 8
                    // hours and 30 minutes ("08:30"), and 86340 gives 23:59, shown as 24:00.
                    hour1 = StringUtils.string2Int(device.getInfrared_begin()) / 60 / 60;
                    min1 = StringUtils.string2Int(device.getInfrared_begin()) % (60 * 60) / 60;
                    hour2 = StringUtils.string2Int(device.getInfrared_end()) / 60 / 60;
                    min2 = StringUtils.string2Int(device.getInfrared_end()) % (60 * 60) / 60;
                    String time1 = String.format("%02d:%02d", hour1, min1);
                    String time2 = String.format("%02d:%02d", hour2, min2);
                    if ("23:59".equals(time2)) {
                        time2 = "24:00";
                    }
                    if ("00:00".equals(time1) && "00:00".equals(time2)) {
                        mInfraredTimeTv.setText("");
                    } else {
                        mInfraredTimeTv.setText(time1 + "-" + time2);
                    }
                } catch (Exception e) {
                    mInfraredTimeTv.setText("");
                }
                try {
                    // Unboxing a null value throws here; the catch leaves both texts unchanged.
                    // Example: 180 shows 3 with the hour unit, and a frequency of 90 shows 1.5.
                    humanLeaveAlarmTime = device.getHuman_leave_alarm_time();
                    mHumanLeaveAlarmTimeTv.setText((humanLeaveAlarmTime / MINUTE) + getString(R.string.unit_hour));
                    frequencyInfrared = device.getFrequency_infrared();
                    mFrequencyInfraredTv.setText((frequencyInfrared / 60.0f) + getString(R.string.unit_hour));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null SOS number shows as empty text.
                String sosNumber = "";
                if (mDevice.getSos_number() != null) {
                    sosNumber = mDevice.getSos_number();
                }
                mDeviceSosNumberTv.setText(sosNumber);
                // A null alarm type counts as 0. Values other than 0 and 1 leave the previous
                // text.
                switch (mDevice.getAlarm_type() != null ? mDevice.getAlarm_type() : 0) {
                    case 0://app消息
                        mDeviceAlertModeTv.setText(R.string.app_message);
                        break;
                    case 1://电话通知
                        mDeviceAlertModeTv.setText(R.string.app_message_tel_notification);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示选择器对话框
     *
     * @param checkedValue
     */
    private void showWarnTypeDialog(String checkedValue) {
        // Preselects the entry whose label equals the text currently shown, so the resource labels
        // must match the guardian and intrusion strings.
        if (mWarnTypeDialog != null && mWarnTypeDialog.isShowing()) {
            mWarnTypeDialog.dismiss();
        }

        mWarnTypeDialog = new SelectorDialog(mContext, mWarnTypeArray);
        for (int i = 0; i < mWarnTypeArray.length; i++) {
            if (checkedValue.equals(mWarnTypeArray[i])) {
                mWarnTypeDialog.setPosition(i);
                break;
            }
        }
        mWarnTypeDialog.setTitle(R.string.early_warning_mode);
        mWarnTypeDialog.setOnClickListener(new SelectorDialog.OnClickListener() {

            @Override
            public void onClick(int position) {
                // The picked index becomes the type code as a string, for example position 0 gives
                // "0". It is cached and rendered but only reaches the device on save.
                mDevice.setInfrared_warn_type(mWarnTypeDialog.getPosition() + "");
                DataUtils2.updateDevice(mDevice);
                showData(mDevice);
            }
        });
        mWarnTypeDialog.show();
    }

    /**
     * 显示监控时间段对话框
     *
     * @param time1
     * @param time2
     */
    private void showCustomTimeDialog(String time1, String time2) {
        // Preselects the first list entry containing each time string. For example "08:30" matches
        // a label "08:30"; with no match, the dialog keeps its default position.
        if (mCustomTimeDialog != null && mCustomTimeDialog.isShowing()) {
            mCustomTimeDialog.dismiss();
        }

        mCustomTimeDialog = new FenceCustomTimeDialog(mContext, mTimesArray1, mTimesArray2);
        for (int i = 0; i < mTimesArray1.length; i++) {
            if (mTimesArray1[i].contains(time1)) {
                mCustomTimeDialog.setPosition1(i);
                break;
            }
        }
        for (int i = 0; i < mTimesArray2.length; i++) {
            if (mTimesArray2[i].contains(time2)) {
                mCustomTimeDialog.setPosition2(i);
                break;
            }
        }
        mCustomTimeDialog.setTitle(getString(R.string.activity_infrared_settings_text_2));
        mCustomTimeDialog.setOnClickListener(new FenceCustomTimeDialog.OnClickListener() {

            @Override
            public void onClick1(int position) {
                String time = mTimesArray1[position];
                // Parses the picked "H:mm" label into the shared hour and minute fields.
                hour1 = StringUtils.string2Int(time.split("\\:")[0]);
                min1 = StringUtils.string2Int(time.split("\\:")[1]);
                // Stores 24:00 as 23:59, since seconds since midnight would otherwise reach 86400.
                if (hour1 == 24 && min1 == 0) {
                    hour1 = 23;
                    min1 = 59;
                }
                // Writes seconds since midnight as a string, for example 8:30 gives 30600. Like
                // the warn type, it reaches the device only on save.
                mDevice.setInfrared_begin(hour1 * HOUR + min1 * MINUTE + "");
                DataUtils2.updateDevice(mDevice);
                showData(mDevice);
            }

            @Override
            public void onClick2(int position) {
                String time = mTimesArray2[position];
                hour2 = StringUtils.string2Int(time.split("\\:")[0]);
                min2 = StringUtils.string2Int(time.split("\\:")[1]);
                if (hour2 == 24 && min2 == 0) {
                    hour2 = 23;
                    min2 = 59;
                }
                mDevice.setInfrared_end(hour2 * HOUR + min2 * MINUTE + "");
                DataUtils2.updateDevice(mDevice);
                showData(mDevice);
            }
        });
        mCustomTimeDialog.show();
    }

    /**
     * 显示时间选择器对话框
     *
     * @param value
     */
    private void showRangePickerDialog(int value) {
        // Clamps the starting value into the picker's 1..12 range.
        if (value < 1) {
            value = 1;
        }
        if (value > 12) {
            value = 12;
        }
        mRangePickerDialog = new RangePickerDialog2(mContext, value, 1, 12);
        mRangePickerDialog.setTitle(getString(R.string.leave_warn_period_hour));
        mRangePickerDialog.setOnClickListener(new RangePickerDialog2.OnClickListener() {
            @Override
            public void onClick(int value) {
                // The picked number is multiplied by 60 and stored, for example 3 becomes 180,
                // matching the division used when the dialog opens.
                humanLeaveAlarmTime = mRangePickerDialog.getValue() * MINUTE;
                mDevice.setHuman_leave_alarm_time(humanLeaveAlarmTime);
                DataUtils2.updateDevice(mDevice);
                showData(mDevice);
            }
        });
        mRangePickerDialog.show();
    }

    /**
     * 显示监测频率选择器对话框
     *
     * @param checkedValue
     */
    private void showFrequencyInfraredDialog(double checkedValue) {
        // Preselects by exact double comparison with each parsed entry, so only values that
        // round-trip exactly, such as 0.5 or 1.5, get a position.
        if (mFrequencyInfraredDialog != null && mFrequencyInfraredDialog.isShowing()) {
            mFrequencyInfraredDialog.dismiss();
        }

        mFrequencyInfraredDialog = new SelectorDialog(mContext, mFrequencyInfraredArray);
        for (int i = 0; i < mFrequencyInfraredArray.length; i++) {
            if (checkedValue == StringUtils.string2double(mFrequencyInfraredArray[i])) {
                mFrequencyInfraredDialog.setPosition(i);
                break;
            }
        }
        mFrequencyInfraredDialog.setTitle(R.string.monitor_period);
        mFrequencyInfraredDialog.setOnClickListener(new SelectorDialog.OnClickListener() {

            @Override
            public void onClick(int position) {
                // The picked entry times 60 is truncated to an int, for example "0.5" gives 30.
                frequencyInfrared = (int) (StringUtils.string2double(mFrequencyInfraredArray[mFrequencyInfraredDialog.getPosition()]) * 60.0);
                mDevice.setFrequency_infrared(frequencyInfrared);
                DataUtils2.updateDevice(mDevice);
                showData(mDevice);
            }
        });
        mFrequencyInfraredDialog.show();
    }

    /**
     * Sends the infrared settings from mDevice in one request. They must already have been set by
     * the switch, the dialogs or showData.
     */
    private void save() {
        //编辑逻辑
        String infrared_warn_enable = Boolean.TRUE.equals(mDevice.getInfrared_warn_enable()) ? "1" : "0";
        String infrared_warn_type = mDevice.getInfrared_warn_type();
        Integer human_leave_alarm_time = mDevice.getHuman_leave_alarm_time();
        Integer frequency_infrared = mDevice.getFrequency_infrared();//频率
        String infrared_begin = mDevice.getInfrared_begin();
        String infrared_end = mDevice.getInfrared_end();//截止时间


        // A null warn type stops the save with a message instead of sending an incomplete request.
        // Once showData has run, it has been filled with "1" if it was not "0".
        if (infrared_warn_type == null) {
            com.blankj.utilcode.util.ToastUtils.showLong("预警模式加载失败");
            return;
        }
        // Values go in as held by mDevice; the integers may be null if the server omitted them.
        Map<String, Object> params = new HashMap<>();
        params.put("device_id", mDevice.getDevice_id());
        params.put("device_type", mDevice.getDevice_type());
        params.put("infrared_warn_enable", infrared_warn_enable);
        params.put("infrared_warn_type", infrared_warn_type);
        params.put("human_leave_alarm_time", human_leave_alarm_time);
        params.put("frequency_infrared", frequency_infrared);
        params.put("infrared_begin", infrared_begin);
        params.put("infrared_end", infrared_end);

        new RetrofitHelperApi5().editHA02HA05(params).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        // Records the success time for this device, which starts the ten-minute
                        // wait checked in onClick.
                        long endTime = System.currentTimeMillis();
                        Preferences.saveTime("infrared_settings_end_time" + mDevice.getDevice_id(), endTime);
                        ToastUtils.show(R.string.tips_setting_success);
                        showData(mDevice);
                    } else {
                        //请求失败
                        ToastUtils.show(resultMessage.getMessage());
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    //空指针等异常
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    //请求失败
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示数值选择器对话框
     *
     * @param defaultValue
     */
    private void showNotCloseDoorDialog(int defaultValue) {
        // Preselects the entry numerically equal to the current minutes, for example 10 against
        // "10".
        if (mNotCloseDoorDialog != null && mNotCloseDoorDialog.isShowing()) {
            mNotCloseDoorDialog.dismiss();
        }

        mNotCloseDoorDialog = new SelectorDialog(mContext, mNotCloseDoorArray);
        for (int i = 0; i < mNotCloseDoorArray.length; i++) {
            if (defaultValue == StringUtils.string2double(mNotCloseDoorArray[i])) {
                mNotCloseDoorDialog.setPosition(i);
                break;
            }
        }
        mNotCloseDoorDialog.setTitle(R.string.not_close_door_alert_time);
        mNotCloseDoorDialog.setOnClickListener(new SelectorDialog.OnClickListener() {

            @Override
            public void onClick(int position) {
                // Integer.parseInt requires the list entries to be plain whole numbers.
                mNotCloseDoorTime = Integer.parseInt(mNotCloseDoorArray[mNotCloseDoorDialog.getPosition()]);
                mNotCloseDoorTimeTv.setText(mNotCloseDoorTime + getString(R.string.unit_minute));
                // Minutes are stored and sent as seconds, for example 30 becomes 1800, and the
                // change is sent at once rather than on save.
                mDevice.setWarning_door_not_close_threshold(mNotCloseDoorTime * 60);
                editDevice("warning_door_not_close_threshold", mNotCloseDoorTime * 60);
            }
        });
        mNotCloseDoorDialog.show();
    }

    /**
     * 显示时间选择器对话框
     *
     * @param value
     */
    private void showRangePickerDialog(int value, int max) {
        // The max decides the target. 24 edits the nobody threshold; any other value edits the
        // door-not-open threshold.
        if (value < 1) {
            value = 1;
        }
        if (value > max) {
            value = max;
        }
        mRangePickerDialog = new RangePickerDialog2(mContext, value, 1, max);
        if (max == 24) {
            mRangePickerDialog.setTitle(getString(R.string.noboby_alert_time));
        } else {
            mRangePickerDialog.setTitle(getString(R.string.not_open_door_time));
        }
        mRangePickerDialog.setOnClickListener(new RangePickerDialog2.OnClickListener() {
            @Override
            public void onClick(int value) {
                // Hours become seconds, for example 3 becomes 10800. The value is held in
                // humanLeaveAlarmTime before being written to the chosen threshold and sent.
                humanLeaveAlarmTime = mRangePickerDialog.getValue() * HOUR;
                if (max == 24) {
                    mNobodyTimeTv.setText(mRangePickerDialog.getValue() + getString(R.string.unit_hour));
                    mDevice.setWarning_human_out_threshold(humanLeaveAlarmTime);
                    editDevice("warning_human_out_threshold", humanLeaveAlarmTime);
                } else {
                    mNotOpenDoorTimeTv.setText(mRangePickerDialog.getValue() + getString(R.string.unit_hour));
                    mDevice.setWarning_door_not_open_threshold(humanLeaveAlarmTime);
                    editDevice("warning_door_not_open_threshold", humanLeaveAlarmTime);
                }
            }
        });
        mRangePickerDialog.show();
    }

    /**
     * 显示时间段选择器
     *
     * @param min
     * @param max
     */
    private void showNobodyOrDoorDuringCustomTimeDialog(String min, String max) {
        // Takes the current window bounds as "HH:mm" strings and preselects the first list entries
        // containing them.
        if (mCustomTimeDialog != null && mCustomTimeDialog.isShowing()) {
            mCustomTimeDialog.dismiss();
        }

        mCustomTimeDialog = new FenceCustomTimeDialog(mContext, mTimesArray1, mTimesArray2);
        for (int i = 0; i < mTimesArray1.length; i++) {
            if (mTimesArray1[i].contains(min)) {
                mCustomTimeDialog.setPosition1(i);
                break;
            }
        }
        for (int i = 0; i < mTimesArray2.length; i++) {
            if (mTimesArray2[i].contains(max)) {
                mCustomTimeDialog.setPosition2(i);
                break;
            }
        }
        mCustomTimeDialog.setTitle(R.string.activity_infrared_settings_text_2);
        mCustomTimeDialog.setOnClickListener(new FenceCustomTimeDialog.OnClickListener() {

            @Override
            public void onClick1(int position) {
                String time = mTimesArray1[position];
                // Keeps the picked label's hour and minute text as written, for example "8:30"
                // splits into "8" and "30".
                hour11 = time.split("\\:")[0];
                min11 = time.split("\\:")[1];
                // These times are kept as "H:mm" strings, not seconds, and here the 24:00 rewrite
                // applies only when the minute part is written exactly as "0".
                if ("24".equals(hour11) && "0".equals(min11)) {
                    hour11 = "23";
                    min11 = "59";
                }
                // HA03 edits the door-open window; other devices edit the nobody window. In each
                // case mDevice, the label and the device are updated together.
                if (DeviceType.HA03.getType().equals(mDevice.getDevice_type())) {
                    mDevice.setWarning_door_open_begin(hour11 + ":" + min11);
                    mOpenDoorTimeTv.setText(hour11 + ":" + min11 + "-" + mDevice.getWarning_door_open_end());
                    editDevice("warning_door_open_begin", hour11 + ":" + min11);
                } else {
                    mDevice.setWarning_human_out_begin(hour11 + ":" + min11);
                    mNobodyDuringTimeTv.setText(hour11 + ":" + min11 + "-" + mDevice.getWarning_human_out_end());
                    editDevice("warning_human_out_begin", hour11 + ":" + min11);
                }
            }

            @Override
            public void onClick2(int position) {
                String time = mTimesArray2[position];
                hour22 = time.split("\\:")[0];
                min22 = time.split("\\:")[1];
                // The end check parses the minutes, so "24:00" and "24:0" both become "23:59".
                if ("24".equals(hour22) && StringUtils.string2Int(min22) == 0) {
                    hour22 = "23";
                    min22 = "59";
                }
                if (DeviceType.HA03.getType().equals(mDevice.getDevice_type())) {
                    mDevice.setWarning_door_open_end(hour22 + ":" + min22);
                    mOpenDoorTimeTv.setText(mDevice.getWarning_door_open_begin() + "-" + hour22 + ":" + min22);
                    editDevice("warning_door_open_end", hour22 + ":" + min22);
                } else {
                    // The label is built from the stored begin and the new end before the end is
                    // saved to mDevice.
                    mNobodyDuringTimeTv.setText(mDevice.getWarning_human_out_begin() + "-" + hour22 + ":" + min22);
                    mDevice.setWarning_human_out_end(hour22 + ":" + min22);
                    editDevice("warning_human_out_end", hour22 + ":" + min22);
                }
            }
        });
        mCustomTimeDialog.show();
    }

    /**
     * 编辑设备配置
     */
    private void editDevice(String key, Object value) {
        // Sends a single key and value as parallel one-element lists. Success gives no feedback;
        // an error message shows a toast, and an unauthorized status logs out.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }

        List<String> keyList = new ArrayList<>();
        List<Object> valueList = new ArrayList<>();
        keyList.add(key);
        valueList.add(value);

        // Uses the device id and type current at call time, so a device replaced by
        // getHdDeviceInfo is addressed correctly.
        new RetrofitHelperApi5().setHomeDeviceConfig(mDevice.getDevice_id(), mDevice.getDevice_type(), keyList, valueList).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    // A missing body lands here and shows the generic failure toast.
                    e.printStackTrace();
                    ToastUtils.show(R.string.tips_request_fail);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called first in onActivityCreated; its body is empty.
     */
    private void initView() {
    }
}
