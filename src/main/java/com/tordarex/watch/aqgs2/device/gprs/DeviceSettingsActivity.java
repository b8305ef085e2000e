/*
 * Shows and edits the settings of the currently selected watch on one screen. initData loads the
 * cached Device and showData draws it. onResume then refreshes it from the server through
 * getDeviceInfo, which replaces mDevice and redraws. A user change is written into mDevice and
 * sent by editDevice as one key/value pair; a successful edit caches mDevice and starts another
 * fetch, so the screen ends up showing the server's copy. Some values are picked in dialogs owned
 * by this activity, others in child screens whose results return through onActivityResult under
 * request codes 0, 1 and 2. Which rows appear at all depends on the device type and is decided in
 * showData.
 */
package com.tordarex.watch.aqgs2.device.gprs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.StringUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.ralvidor.common.widget.expandablelayout.ExpandableLayout;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.device.DeviceInfoActivity;
import com.tordarex.watch.aqgs2.device.settings.ambient.AmbientRecordingListActivity;
import com.tordarex.watch.aqgs2.device.settings.fence.FenceActivity;
import com.tordarex.watch.aqgs2.device.settings.health.HrBpBoSettingsActivity;
import com.tordarex.watch.aqgs2.device.settings.health.SleepSettingsActivity;
import com.tordarex.watch.aqgs2.device.settings.health.StepSettingsActivity;
import com.tordarex.watch.aqgs2.device.settings.homewifi.HomeWiFiActivity;
import com.tordarex.watch.aqgs2.device.settings.location.LocationSettingsActivity;
import com.tordarex.watch.aqgs2.device.settings.simcard.SelectSimPhoneSourceActivity;
import com.tordarex.watch.aqgs2.device.settings.sosnumber.SosNumberListActivity;
import com.tordarex.watch.aqgs2.device.x4g.settings.SelectCallModeActivity;
import com.tordarex.watch.aqgs2.device.x4g.settings.SelectProfileActivity;
import com.tordarex.watch.aqgs2.device.x4g.settings.SelectSOSDialActivity;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.CommonApi;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DeviceSettingShowUtils;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogCallMode;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.tordarex.watch.aqgs2.widget.dialog.DialogSosDialCycleMode;
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker;
import com.tordarex.watch.aqgs2.widget.dialog.DialogTimeSystem;
import com.tordarex.watch.aqgs2.widget.dialog.FenceCustomTimeDialog;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * Handles its own row clicks in onClick and its own switch toggles in onCheckedChanged;
 * setListener registers it on each interactive view.
 */
public class DeviceSettingsActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Power-save row, made visible by showData when is2GPowerSaveShow is true for the device type.
     */
    @Bind(R.id.device_settings_power_down_layout)
    LinearLayout mPowerSaveLayout;

    @Bind(R.id.device_settings_power_down_switch)
    private SwitchCompat mPowerDownSwitch;

    /**
     * SMS card, made visible by showData only for S7 devices.
     */
    @Bind(R.id.sms_card_view)
    NeumorphCardView mSmsCardView;

    @Bind(R.id.device_settings_record_audio_layout)
    LinearLayout mRecordAudioLayout;

    @Bind(R.id.device_settings_profile_switch)
    private SwitchCompat mProfileSwitch;

    /**
     * Bluetooth row, made visible when is2GDeviceBlueToothShow is true; its switch is then set
     * from bluetooth_enable.
     */
    @Bind(R.id.device_blue_tooth_layout)
    LinearLayout mDeviceBlueToothLayout;

    @Bind(R.id.device_blue_tooth_switch)
    private SwitchCompat mDeviceBlueToothSwitch;

    /**
     * Generic ring-mode row; showData hides it for S5 devices, and also whenever
     * is2GNotRingVibrationShow is true.
     */
    @Bind(R.id.income_ring_mode_layout)
    private LinearLayout mIncomeRingModeLayout;

    /**
     * For S5 devices this reads ring-only when profile is null or 2, otherwise ring plus vibrate.
     */
    @Bind(R.id.device_incone_ring_tv)
    private TextView mIncomeRingTv;

    /**
     * S5 ring-mode row, shown only for S5; a click opens the profile picker screen with request
     * code 0.
     */
    @Bind(R.id.s5_income_ring_mode_layout)
    private LinearLayout mS5IncomeRingModeLayout;

    @Bind(R.id.device_settings_fall_layout)
    private LinearLayout mFallModeLayout;

    @Bind(R.id.device_settings_fall_switch)
    private SwitchCompat mFallSwitch;

    /**
     * Card that holds the call-mode, SOS-dial and time-system rows; several rules in showData
     * toggle it, and the last matching rule wins.
     */
    @Bind(R.id.call_mode_view)
    LinearLayout mCallModeView;

    @Bind(R.id.device_settings_call_mode_layout)
    private LinearLayout mCallModeLayout;

    @Bind(R.id.device_settings_call_mode_tv)
    private TextView mCallModeTv;

    @Bind(R.id.device_settings_sos_dial_cycle_mode_layout)
    private LinearLayout mSosDialCycleModeLayout;

    @Bind(R.id.device_settings_sos_dial_cycle_mode_tv)
    private TextView mSosDialCycleModeTv;

    @Bind(R.id.device_settings_time_system_layout)
    private LinearLayout mTimeSystemLayout;

    @Bind(R.id.device_settings_time_system_tv)
    private TextView mTimeSystemTv;

    @Bind(R.id.device_settings_sos_number_layout)
    LinearLayout mSosNumberLayout;

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;

    @Bind(R.id.device_settings_short_message_record_layout)
    private LinearLayout mShortMessageRecordLayout;

    @Bind(R.id.device_settings_short_message_switch)
    private SwitchCompat mShortMessageSwitch;

    /**
     * 位置卡片
     */
    @Bind(R.id.location_card_view)
    NeumorphCardView mLocationCardView;

    @Bind(R.id.device_settings_sleep_enable_layout)
    private LinearLayout mSleepEnableLayout;

    @Bind(R.id.device_settings_sleep_enable_tv)
    private TextView mSleepEnableTv;

    @Bind(R.id.device_settings_pedometer_enable_layout)
    private LinearLayout mPedometerEnableLayout;

    @Bind(R.id.device_settings_pedometer_enable_tv)
    private TextView mPedometerEnableTv;

    @Bind(R.id.device_settings_heart_rate_enable_layout)
    private LinearLayout mHeartRateEnableLayout;

    @Bind(R.id.heart_rate_blood_pressure_tv)
    private TextView mHeartRateBloodPressureTv;

    @Bind(R.id.device_settings_heart_rate_enable_tv)
    private TextView mHeartRateEnableTv;

    @Bind(R.id.device_settings_location_time_layout)
    private LinearLayout mLocationTimeLayout;

    @Bind(R.id.device_settings_location_time_tv)
    private TextView mLocationTimeTv;

    @Bind(R.id.device_settings_track_frequency_layout)
    private LinearLayout mTrackFrequencyLayout;

    @Bind(R.id.device_settings_track_enable_layout)
    private LinearLayout mTrackEnableLayout;

    /**
     * Shows frequency_location followed by the minute unit; filled only for S6T devices.
     */
    @Bind(R.id.device_track_frequency_tv)
    private TextView mTrackFruencyTv;

    @Bind(R.id.device_settings_track_enable_tv)
    private TextView mTrackEnableTv;

    @Bind(R.id.device_settings_fence_layout)
    LinearLayout mDeviceFenceLayout;

    @Bind(R.id.device_settings_wifi_home_layout)
    LinearLayout mDeviceHomeLayout;

    @Bind(R.id.health_view)
    NeumorphCardView mHealthView;

    @Bind(R.id.mode_view)
    NeumorphCardView mModeView;

    @Bind(R.id.device_settings_info_layout)
    private LinearLayout mDeviceInfoLayout;

    @Bind(R.id.device_settings_restart_layout)
    private LinearLayout mRestartLayout;

    @Bind(R.id.device_settings_restore_layout)
    private LinearLayout mRestoreLayout;

    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;


    /**
     * Expands when the short-message switch is on and collapses when it is off, whether the switch
     * was set by touch or by showData.
     */
    @Bind(R.id.short_message_record_expand_layout)
    private ExpandableLayout mShortMessageRecordExpandableLayout;

    /**
     * Device being edited. initData loads it from the cache, each successful fetch replaces it,
     * and the edit paths change its fields locally before sending them so showData can redraw at
     * once.
     */
    private Device mDevice;

    /**
     * Kept so that reopening the location time dialog first dismisses a copy still showing.
     */
    private FenceCustomTimeDialog mCustomTimeDialog;

    /**
     * Kept between opens; showCallModeDialog dismisses any earlier instance before building a new
     * one.
     */
    private DialogCallMode mCallModeDialog;

    /**
     * 时间区间列表1
     */
    private String[] mTimesArray1;
    /**
     * 时间区间列表2
     */
    private String[] mTimesArray2;

    private DialogSosDialCycleMode mSosDialCycleModeDialog;

    private DialogTimeSystem mTimeSystemDialog;

    /**
     * Kept between opens so showRestartDialog can dismiss an earlier confirmation before building
     * a new one.
     */
    private DialogNormal mRestartDialog;

    private DialogNormal mRestoreDialog;

    /**
     * 一小时等于3600秒
     */
    private static final int HOUR = 60 * 60;

    /**
     * 一分钟等于60秒
     */
    private static final int MINUTE = 60;

    /**
     * 开始小时
     */
    private int hour1;
    /**
     * 结束小时
     */
    private int hour2;
    /**
     * 开始分钟
     */
    private int min1;
    /**
     * 结束分钟
     */
    private int min2;

    /**
     * Picker for the location upload frequency; rebuilt on each open, and any earlier instance is
     * dismissed first.
     */
    private DialogTextPicker mFrequencyDialog;

    /**
     * Frequency choices in minutes as strings, read from resources; each is parsed with string2Int
     * before it is stored or sent.
     */
    private List<String> mFrequencyValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_settings_2g);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        // mDevice is still null here because initData has not run yet, so this call sends no
        // request; the actual fetch happens in onResume, which follows onCreate.
        getDeviceInfo();
        initView();
        initData();
        setListener();
        // Draws the cached device straight away so the screen is filled before the server response
        // from onResume arrives.
        showData();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_device_settings_2g);
    }

    /**
     * Loads the cached device and the resource lists that the time dialog and the frequency picker
     * show, then sets the visibility of the rows that depend only on the device.
     */
    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        mTimesArray1 = getResources().getStringArray(R.array.fence_start_time);
        mTimesArray2 = getResources().getStringArray(R.array.fence_end_time);
        // Arrays.asList returns a fixed-size list backed by the array; the code here only reads
        // from it by index.
        mFrequencyValue = Arrays.asList(getResources().getStringArray(R.array.s6t_frequency_location1));
        if (ShowUtils.hasRecordAudio(mDevice)) {
            mRecordAudioLayout.setVisibility(View.VISIBLE);
        } else {
            mRecordAudioLayout.setVisibility(View.GONE);
        }
        // This rule only hides the SOS number row and never re-shows it.
        if (DeviceSettingShowUtils.is2SosNumberNotShow(mDevice.getDevice_type())) {
            mSosNumberLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Switches report to onCheckedChanged and rows to onClick; a view that is not registered here
     * does nothing when tapped.
     */
    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mPowerDownSwitch.setOnCheckedChangeListener(this);
        mSosNumberLayout.setOnClickListener(this);
        mRecordAudioLayout.setOnClickListener(this);
        mProfileSwitch.setOnCheckedChangeListener(this);
        mDeviceBlueToothSwitch.setOnCheckedChangeListener(this);
        mS5IncomeRingModeLayout.setOnClickListener(this);
        mFallSwitch.setOnCheckedChangeListener(this);
        mCallModeLayout.setOnClickListener(this);
        mSosDialCycleModeLayout.setOnClickListener(this);
        mTimeSystemLayout.setOnClickListener(this);
        mTrackEnableLayout.setOnClickListener(this);
        mLocationTimeLayout.setOnClickListener(this);
        mTrackFrequencyLayout.setOnClickListener(this);
        mPedometerEnableLayout.setOnClickListener(this);
        mHeartRateEnableLayout.setOnClickListener(this);
        mSleepEnableLayout.setOnClickListener(this);
        mShortMessageSwitch.setOnCheckedChangeListener(this);
        mShortMessageRecordLayout.setOnClickListener(this);
        mDeviceFenceLayout.setOnClickListener(this);
        mDeviceHomeLayout.setOnClickListener(this);
        mDeviceInfoLayout.setOnClickListener(this);
        mRestartLayout.setOnClickListener(this);
        mRestoreLayout.setOnClickListener(this);
    }

    /**
     * Each row either opens a child screen through mSwipeBackHelper.forward, opens a dialog, or
     * opens a picker screen whose result comes back in onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.device_settings_sos_number_layout:
                mSwipeBackHelper.forward(SosNumberListActivity.class);
                break;
            case R.id.s5_income_ring_mode_layout:
                toProfileActivity();
                break;
            case R.id.device_settings_restart_layout:
                showRestartDialog();
                break;
            case R.id.device_settings_restore_layout:
                showRestoreDialog();
                break;
            case R.id.device_settings_record_audio_layout:
                mSwipeBackHelper.forward(AmbientRecordingListActivity.class);
                break;
            case R.id.device_settings_call_mode_layout:
                toCallModeActivity();
                break;
            case R.id.device_settings_sos_dial_cycle_mode_layout:
                toSOSDialActivity();
                break;
            case R.id.device_settings_time_system_layout:
                showTimeSystemDialog();
                break;
            case R.id.device_settings_location_time_layout:
                // Passes the current window as zero-padded "HH:mm" strings built from the fields
                // showData computed, e.g. hour1=8 and min1=30 give "08:30"; the dialog uses them
                // to preselect its rows.
                showCustomTimeDialog(String.format("%02d:%02d", hour1, min1),
                        String.format("%02d:%02d", hour2, min2));
                break;
            case R.id.device_settings_track_frequency_layout:
                showFrequencyDialog();
                break;
            case R.id.device_settings_fence_layout:
                mSwipeBackHelper.forward(FenceActivity.class);
                break;
            case R.id.device_settings_wifi_home_layout:
                mSwipeBackHelper.forward(HomeWiFiActivity.class);
                break;
            case R.id.device_settings_track_enable_layout:
                mSwipeBackHelper.forward(LocationSettingsActivity.class);
                break;
            case R.id.device_settings_sleep_enable_layout:
                mSwipeBackHelper.forward(SleepSettingsActivity.class);
                break;
            case R.id.device_settings_pedometer_enable_layout:
                mSwipeBackHelper.forward(StepSettingsActivity.class);
                break;
            case R.id.device_settings_heart_rate_enable_layout:
                mSwipeBackHelper.forward(HrBpBoSettingsActivity.class);
                break;
            case R.id.device_settings_short_message_record_layout:
                mSwipeBackHelper.forward(SelectSimPhoneSourceActivity.class);
                break;
            case R.id.device_settings_info_layout:
                mSwipeBackHelper.forward(DeviceInfoActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Turns a switch toggle into a local change plus a server edit, and keeps the short-message
     * record row in step with its switch.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed is true only for a touch, so the setChecked calls in showData do not send
        // edits back to the server.
        if (buttonView.isPressed()) {
            switch (buttonView.getId()) {
                case R.id.device_settings_power_down_switch:
                    if (mDevice != null) {
                        mDevice.setPower_down_enable(isChecked);
                    }
                    // The server takes 1 or 0 here rather than a boolean.
                    editDevice("power_down_enable", isChecked ? 1 : 0);
                    break;
                case R.id.device_settings_fall_switch:
                    if (mDevice != null) {
                        mDevice.setFall_enable(isChecked);
                    }
                    editDevice("fall_enable", isChecked ? 1 : 0);
                    break;
                case R.id.device_settings_profile_switch:
                    int profile;
                    // Off is 2 for every type, while on is 3 for S5 and 4 for other types; this is
                    // why showData treats any profile other than null or 2 as on.
                    if (mDevice != null && DeviceType.S5.getType().equals(mDevice.getDevice_type())) {
                        // 铃声+振动：profile=3 关闭此功能：profile=2
                        profile = isChecked ? 3 : 2;
                    } else {
                        // 铃声+振动：profile=4 关闭此功能：profile=2
                        profile = isChecked ? 4 : 2;
                    }
                    if (mDevice != null) {
                        mDevice.setProfile(profile);
                    }
                    editDevice("profile", profile);
                    break;
                case R.id.device_blue_tooth_switch:
                    if (mDevice != null) {
                        mDevice.setBluetooth_enable(isChecked);
                    }
                    editDevice("bluetooth_enable", isChecked ? 1 : 0);
                    break;
                case R.id.device_settings_short_message_switch:
                    if (mDevice != null) {
                        mDevice.setShort_message_enable(isChecked);
                    }
                    editDevice("short_message_enable", isChecked ? 1 : 0);
                    break;
                default:
                    break;
            }
        }
        // This check sits outside the isPressed guard, so the record row also expands or collapses
        // when showData sets the switch from server data.
        if (buttonView.getId() == R.id.device_settings_short_message_switch) {
            if (isChecked) {
                mShortMessageRecordExpandableLayout.expand();
            } else {
                mShortMessageRecordExpandableLayout.collapse();
            }
        }
    }

    /**
     * Refetches each time the screen returns, including after a child settings screen, so changes
     * made there appear here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDeviceInfo();
    }

    /**
     * Asks the server for the device's configuration and, on success, replaces mDevice with the
     * server copy, caches it and redraws. Nothing is sent when there is no device or its id is
     * empty.
     */
    private void getDeviceInfo() {
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            new RetrofitHelperApi5(this).getDeviceConfigInfo(mDevice.getDevice_id(),
                    mDevice.getDevice_type())
                    .enqueue(new Callback<ResultMessage<Device>>() {

                        @Override
                        public void onResponse(Call<ResultMessage<Device>> call,
                                               Response<ResultMessage<Device>> response) {
                            try {
                                ResultMessage<Device> result = response.body();
                                if (result.isSuccess()) {
                                    // The server object replaces the local one entirely, so local
                                    // field changes made while this request was in flight are
                                    // overwritten.
                                    mDevice = result.getData();
                                    if (mDevice != null) {
                                        DataUtils2.updateDevice(mDevice);
                                    }
                                    showData();
                                } else {
                                    ToastUtils.show(result.getMessage());
                                    // An unauthorized status ends the session through
                                    // DataUtils2.logout after the server message is shown.
                                    if (result.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                        DataUtils2.logout(mContext);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                            // A transport failure shows the generic failure text followed by the
                            // request URL and the exception message.
                            try {
                                ToastUtils.show(getString(R.string.tips_request_fail) +
                                        "Url: " + call.request().url() + " Exception: " + t.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Copies mDevice into the switches and labels, then applies the per-type visibility rules. A
     * null field leaves its view as it was.
     */
    private void showData() {
        try {
            if (mDevice != null) {
                // An exception in this inner block ends it early but is swallowed, so the
                // visibility rules after it still run.
                try {
                    if (mDevice.getPower_down_enable() != null) {
                        mPowerDownSwitch.setChecked(mDevice.getPower_down_enable());
                    }
                    // S5 devices use their own ring-mode row, which opens a picker screen, instead
                    // of the generic row.
                    if (DeviceType.S5.getType().equals(mDevice.getDevice_type())) {
                        mIncomeRingModeLayout.setVisibility(View.GONE);
                        mS5IncomeRingModeLayout.setVisibility(View.VISIBLE);
                        if (mDevice.getProfile() == null || 2 == mDevice.getProfile()) {
                            mIncomeRingTv.setText(R.string.ring_only);
                        } else {
                            mIncomeRingTv.setText(R.string.ring_vibrate);
                        }
                    }
                    // The switch is on for any profile value other than null or 2, which covers
                    // both 3 (S5) and 4 (other types).
                    if (mDevice.getProfile() != null && 2 != mDevice.getProfile()) {
                        mProfileSwitch.setChecked(true);
                    } else {
                        mProfileSwitch.setChecked(false);
                    }
                    if (mDevice.getFall_enable() != null) {
                        mFallSwitch.setChecked(mDevice.getFall_enable());
                    }
                    mCallModeTv.setText(ShowUtils.getDeviceCallMode(mDevice));
                    mSosDialCycleModeTv.setText(ShowUtils.getDeviceSosDialCycleTimes(mDevice));
                    mTimeSystemTv.setText(ShowUtils.getDeviceTimeSystem(mDevice));
                    if (mDevice.getTrack_enable() != null) {
                        mTrackEnableTv.setText(mDevice.getTrack_enable() ?
                                getString(R.string.turned_on) : getString(R.string.closed));
                    }
                    if (mDevice.getPedometer_enable() != null) {
                        mPedometerEnableTv.setText(mDevice.getPedometer_enable() ?
                                getString(R.string.turned_on) : getString(R.string.closed));
                    }
                    if (mDevice.getHeartrate_enable() != null) {
                        mHeartRateEnableTv.setText(mDevice.getHeartrate_enable() ?
                                getString(R.string.turned_on) : getString(R.string.closed));
                    }
                    if (mDevice.getSleep_enable() != null) {
                        mSleepEnableTv.setText(mDevice.getSleep_enable() ?
                                getString(R.string.turned_on) : getString(R.string.closed));
                    }
                    if (mDevice.getShort_message_enable() != null) {
                        mShortMessageSwitch.setChecked(mDevice.getShort_message_enable());
                    }
                    // S6T devices hide the home Wi-Fi, sleep, location card, track, mode, call and
                    // pedometer entries and show the upload-window and frequency rows instead.
                    if (DeviceType.S6T.getType().equals(mDevice.getDevice_type())) {
                        mDeviceHomeLayout.setVisibility(View.GONE);
                        mSleepEnableLayout.setVisibility(View.GONE);
                        mLocationCardView.setVisibility(View.GONE);
                        mTrackEnableLayout.setVisibility(View.GONE);
                        mModeView.setVisibility(View.GONE);
                        mCallModeView.setVisibility(View.GONE);
                        mPedometerEnableLayout.setVisibility(View.GONE);
                        mTrackFrequencyLayout.setVisibility(View.VISIBLE);
                        mLocationTimeLayout.setVisibility(View.VISIBLE);
                        try {
                            // udtime_begin and udtime_end hold seconds since midnight as strings,
                            // e.g. "30600" gives 30600/3600 = 8 hours and 30600%3600/60 = 30
                            // minutes, shown as "08:30".
                            hour1 = StringUtils.string2Int(mDevice.getUdtime_begin()) / HOUR;
                            min1 = StringUtils.string2Int(mDevice.getUdtime_begin()) %
                                    HOUR / MINUTE;
                            hour2 = StringUtils.string2Int(mDevice.getUdtime_end()) / HOUR;
                            min2 = StringUtils.string2Int(mDevice.getUdtime_end()) % HOUR / MINUTE;
                            String startTime = String.format("%02d:%02d", hour1, min1);
                            String endTime = String.format("%02d:%02d", hour2, min2);
                            // A chosen end of 24:00 is stored as 23:59 (see onClick2), so 23:59 is
                            // shown as 24:00 again.
                            endTime = "23:59".equals(endTime) ? "24:00" : endTime;
                            // Both ends at midnight are shown as an empty label rather than
                            // "00:00-00:00".
                            if ("00:00".equals(startTime) && "00:00".equals(endTime)) {
                                mLocationTimeTv.setText("");
                            } else {
                                mLocationTimeTv.setText(startTime + "-" + endTime);
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or formatting the window leaves the
                            // label empty.
                            mLocationTimeTv.setText("");
                        }
                        mTrackFruencyTv.setText(mDevice.getFrequency_location() + getString(R.string.unit_minute));
                    }
                } catch (Exception e) {
                    // ignore
                }
                // The rules below run in order, and a later rule can override an earlier one for
                // the same view. For example, under the SOS-dial rule a T007 device has its
                // call-mode row hidden and then shown again, and is2GInComeAnswerNotShow can still
                // hide it afterwards.
                if (DeviceSettingShowUtils.is2GPowerSaveShow(mDevice.getDevice_type())) {
                    mPowerSaveLayout.setVisibility(View.VISIBLE);
                }
                if (DeviceSettingShowUtils.is2GFallModeShow(mDevice.getDevice_type())) {
                    mFallModeLayout.setVisibility(View.VISIBLE);
                }
                if (DeviceSettingShowUtils.is2GTimeModeShow(mDevice.getDevice_type())) {
                    mTimeSystemLayout.setVisibility(View.VISIBLE);
                }
                // When time mode is shown, both the time-system row and the whole call-mode card
                // become visible; the SOS-dial and call-mode rules below may still hide the
                // time-system row.
                if (DeviceSettingShowUtils.is2GTimeModeShow(mDevice.getDevice_type())) {
                    mTimeSystemLayout.setVisibility(View.VISIBLE);
                    mCallModeView.setVisibility(View.VISIBLE);
                }
                if (DeviceSettingShowUtils.is2GSleepDataShow(mDevice.getDevice_type())) {
                    mSleepEnableLayout.setVisibility(View.VISIBLE);
                }
                if (DeviceSettingShowUtils.is2GDeviceBlueToothShow(mDevice.getDevice_type())) {
                    mDeviceBlueToothLayout.setVisibility(View.VISIBLE);
                    try {
                        if (mDevice != null) {
                            if (mDevice.getBluetooth_enable() != null) {
                                mDeviceBlueToothSwitch.setChecked(mDevice.getBluetooth_enable());
                            }
                        }
                    } catch (Exception e) {
                        //ignore
                    }
                }
                if (DeviceSettingShowUtils.is2GNotHealthDataShow(mDevice.getDevice_type())) {
                    mHealthView.setVisibility(View.GONE);
                }
                if (DeviceSettingShowUtils.is2GCookieHealthShow(mDevice.getDevice_type())) {
                    mHeartRateEnableTv.setVisibility(View.GONE);
                    mHeartRateEnableLayout.setVisibility(View.GONE);
                    mHeartRateBloodPressureTv.setText(R.string.blood_pressure_monitor);
                }
                if (DeviceSettingShowUtils.is2GNotFenceShow(mDevice.getDevice_type())) {
                    mDeviceFenceLayout.setVisibility(View.GONE);
                }
                if (DeviceSettingShowUtils.is2GNotRingVibrationShow(mDevice.getDevice_type())) {
                    mIncomeRingModeLayout.setVisibility(View.GONE);
                }
                // SOS-dial devices keep the card but show only the SOS dial-cycle row, hiding call
                // mode and the time system; T007 gets its call-mode row back.
                if (DeviceSettingShowUtils.is2GSOSDialCycleShow(mDevice.getDevice_type())) {
                    mCallModeView.setVisibility(View.VISIBLE);
                    mCallModeLayout.setVisibility(View.GONE);
                    mTimeSystemLayout.setVisibility(View.GONE);
                    if (DeviceType.T007.getType().equals(mDevice.getDevice_type())) {
                        mCallModeLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Call-mode devices keep the card but hide the SOS dial-cycle and time-system
                // rows.
                if (DeviceSettingShowUtils.is2GCallModeShow(mDevice.getDevice_type())) {
                    mCallModeView.setVisibility(View.VISIBLE);
                    mSosDialCycleModeLayout.setVisibility(View.GONE);
                    mTimeSystemLayout.setVisibility(View.GONE);
                }
                // Runs after the two rules above, so it hides the call-mode row even where they
                // showed it.
                if (DeviceSettingShowUtils.is2GInComeAnswerNotShow(mDevice.getDevice_type())) {
                    mCallModeLayout.setVisibility(View.GONE);
                }
                if (DeviceType.S7.getType().equals(mDevice.getDevice_type())) {
                    mSmsCardView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one key/value change for the current device. The local mDevice was already changed by
     * the caller, so the screen shows the new value before the server answers. Nothing is sent
     * without a device id.
     */
    private void editDevice(String key, Object value) {
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            new RetrofitHelperApi5(this).editDevice(mDevice.getDevice_id(),
                    mDevice.getDevice_type(), key, value)
                    .enqueue(new Callback<ResultMessage>() {

                        @Override
                        public void onResponse(Call<ResultMessage> call,
                                               Response<ResultMessage> response) {
                            try {
                                ResultMessage result = response.body();
                                // On success the changed mDevice is cached, then getDeviceInfo
                                // reloads the server copy so the screen ends up showing what was
                                // actually stored.
                                if (result.isSuccess()) {
                                    ToastUtils.show(R.string.tips_edit_success);
                                    if (mDevice != null) {
                                        DataUtils2.updateDevice(mDevice);
                                    }
                                    getDeviceInfo();
                                } else {
                                    // On a server-side rejection only the message is shown; the
                                    // local change stays in mDevice until the next fetch replaces
                                    // it.
                                    ToastUtils.show(result.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResultMessage> call, Throwable t) {
                            try {
                                ToastUtils.show(getString(R.string.tips_request_fail) +
                                        "Url: " + call.request().url() + " Exception: " + t.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Opens an in-place call-mode chooser preset to the current callmode. A choice updates
     * mDevice, redraws and sends "callmode". It returns early while the activity is finishing.
     */
    public void showCallModeDialog() {
        if (isFinishing()) {
            return;
        }
        if (mCallModeDialog != null) {
            mCallModeDialog.dismiss();
        }
        mCallModeDialog = new DialogCallMode(mContext);
        mCallModeDialog.setTitle(getString(R.string.call_answering_mode));
        mCallModeDialog.setCanceledOnTouchOutside(false);
        if (mDevice != null && mDevice.getCallmode() != null) {
            mCallModeDialog.setValue(mDevice.getCallmode());
        }
        mCallModeDialog.setOnChooseListener(value -> {
            mCallModeDialog.dismiss();
            if (mDevice != null) {
                mDevice.setCallmode(value);
            }
            showData();
            editDevice("callmode", value);
        });
        mCallModeDialog.show();
    }

    /**
     * Opens the call-mode picker screen with request code 1; its result is handled by case 1 of
     * onActivityResult.
     */
    public void toCallModeActivity() {
        if (mDevice == null) {
            return;
        }
        Intent toIntent = new Intent(this, SelectCallModeActivity.class);
        toIntent.putExtra("call_mode", mDevice.getCallmode());
        mSwipeBackHelper.forward(toIntent, 1);
    }

    /**
     * Opens an in-place SOS dial-cycle chooser. A choice updates mDevice, redraws and sends
     * "sos_dial_cycle_times".
     */
    public void showSosDialCycleModeDialog() {
        if (isFinishing()) {
            return;
        }
        if (mSosDialCycleModeDialog != null) {
            mSosDialCycleModeDialog.dismiss();
        }
        mSosDialCycleModeDialog = new DialogSosDialCycleMode(mContext);
        mSosDialCycleModeDialog.setTitle(getString(R.string.device_sos_dial_cycle_mode));
        mSosDialCycleModeDialog.setCanceledOnTouchOutside(false);
        // The current value is preset only when the device has a non-empty ICCID and a cycle
        // count; otherwise the dialog keeps its own default.
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getIccid())
                && mDevice.getSos_dial_cycle_times() != null) {
            mSosDialCycleModeDialog.setValue(mDevice.getSos_dial_cycle_times());
        }
        mSosDialCycleModeDialog.setOnChooseListener(value -> {
            mSosDialCycleModeDialog.dismiss();
            if (mDevice != null) {
                mDevice.setSos_dial_cycle_times(value);
            }
            showData();
            editDevice("sos_dial_cycle_times", value);
        });
        mSosDialCycleModeDialog.show();
    }

    /**
     * Opens the profile picker screen with request code 0 and the "2G" type; its result is handled
     * by case 0 of onActivityResult.
     */
    private void toProfileActivity() {
        Intent toIntent = new Intent(this, SelectProfileActivity.class);
        toIntent.putExtra("profile", mDevice.getProfile());
        toIntent.putExtra("type", "2G");
        mSwipeBackHelper.forward(toIntent, 0);
    }

    /**
     * Opens the SOS dial picker screen with request code 2; its result is handled by case 2 of
     * onActivityResult.
     */
    public void toSOSDialActivity() {
        Intent toIntent = new Intent(this, SelectSOSDialActivity.class);
        toIntent.putExtra("sos_dial_cycle_times", mDevice.getSos_dial_cycle_times());
        mSwipeBackHelper.forward(toIntent, 2);
    }

    /**
     * Opens the time-system chooser preset to the current value. A choice updates mDevice, redraws
     * and sends "time_system".
     */
    public void showTimeSystemDialog() {
        if (isFinishing()) {
            return;
        }
        if (mTimeSystemDialog != null) {
            mTimeSystemDialog.dismiss();
        }
        mTimeSystemDialog = new DialogTimeSystem(mContext);
        mTimeSystemDialog.setTitle(getString(R.string.time_setting));
        mTimeSystemDialog.setCanceledOnTouchOutside(false);
        if (mDevice != null && mDevice.getTime_system() != null) {
            mTimeSystemDialog.setValue(mDevice.getTime_system());
        }
        mTimeSystemDialog.setOnChooseListener(value -> {
            mTimeSystemDialog.dismiss();
            if (mDevice != null) {
                mDevice.setTime_system(value);
            }
            showData();
            editDevice("time_system", value);
        });
        mTimeSystemDialog.show();
    }

    /**
     * Asks for confirmation, then asks the server to restart the device through CommonApi. No
     * local state changes and the screen is not refreshed.
     */
    public void showRestartDialog() {
        if (isFinishing()) {
            return;
        }
        if (mRestartDialog != null) {
            mRestartDialog.dismiss();
        }
        mRestartDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips),
                getString(R.string.device_restart_tips));
        mRestartDialog.setCanceledOnTouchOutside(false);
        mRestartDialog.setSureListener(view -> {
            mRestartDialog.dismiss();
            if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
                CommonApi.actionDeviceRestart5(mDevice.getDevice_id(), mDevice.getDevice_type());
            }
        });
        mRestartDialog.show();
    }

    /**
     * Asks for confirmation, then asks the server to restore the device through CommonApi. Like
     * restart, it leaves mDevice and the screen unchanged.
     */
    public void showRestoreDialog() {
        if (isFinishing()) {
            return;
        }
        if (mRestoreDialog != null) {
            mRestoreDialog.dismiss();
        }
        mRestoreDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips),
                getString(R.string.device_restore_tips));
        mRestoreDialog.setCanceledOnTouchOutside(false);
        mRestoreDialog.setSureListener(view -> {
            mRestoreDialog.dismiss();
            if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
                CommonApi.actionDeviceRestore5(mDevice.getDevice_id(), mDevice.getDevice_type());
            }
        });
        mRestoreDialog.show();
    }

    /**
     * Opens the upload-window dialog with a start list and an end list, preselecting the rows that
     * match the given "HH:mm" strings. Each pick is saved and sent separately.
     */
    private void showCustomTimeDialog(String startTime, String endTime) {
        if (mCustomTimeDialog != null && mCustomTimeDialog.isShowing()) {
            mCustomTimeDialog.dismiss();
        }
        mCustomTimeDialog = new FenceCustomTimeDialog(mContext, mTimesArray1, mTimesArray2);
        for (int i = 0; i < mTimesArray1.length; i++) {
            // Matching uses contains rather than equals, so an entry matches if the "HH:mm" text
            // appears anywhere in it. The first match wins, and with no match the dialog keeps its
            // default position.
            if (mTimesArray1[i].contains(startTime)) {
                mCustomTimeDialog.setPosition1(i);
                break;
            }
        }
        for (int i = 0; i < mTimesArray2.length; i++) {
            if (mTimesArray2[i].contains(endTime)) {
                mCustomTimeDialog.setPosition2(i);
                break;
            }
        }
        mCustomTimeDialog.setTitle(getString(R.string.location_effective_time));
        mCustomTimeDialog.setOnClickListener(new FenceCustomTimeDialog.OnClickListener() {
            @Override
            public void onClick1(int position) {
                // Converts the picked "HH:mm" into seconds, e.g. "08:30" gives 8*3600 + 30*60 =
                // 30600. It is cached as a string, sent as an int, and then redrawn.
                String startTime = mTimesArray1[position];
                hour1 = StringUtils.string2Int(startTime.split("\\:")[0]);
                min1 = StringUtils.string2Int(startTime.split("\\:")[1]);
                // A picked 24:00 is saved as 23:59, i.e. 86340 seconds; showData turns 23:59 back
                // into 24:00 for display.
                if (hour1 == 24 && min1 == 0) {
                    hour1 = 23;
                    min1 = 59;
                }
                mDevice.setUdtime_begin(hour1 * 3600 + min1 * 60 + "");
                DataUtils2.updateDevice(mDevice);
                editDevice("udtime_begin", hour1 * 3600 + min1 * 60);
                showData();
            }

            @Override
            public void onClick2(int position) {
                // Same conversion for the end of the window, sent under "udtime_end"; e.g. "18:00"
                // gives 64800.
                String endTime = mTimesArray2[position];
                hour2 = StringUtils.string2Int(endTime.split("\\:")[0]);
                min2 = StringUtils.string2Int(endTime.split("\\:")[1]);
                if (hour2 == 24 && min2 == 0) {
                    hour2 = 23;
                    min2 = 59;
                }
                mDevice.setUdtime_end(hour2 * 3600 + min2 * 60 + "");
                DataUtils2.updateDevice(mDevice);
                editDevice("udtime_end", hour2 * 3600 + min2 * 60);
                showData();
            }
        });
        mCustomTimeDialog.show();
    }

    /**
     * Opens a picker over mFrequencyValue with a minute unit label, preselecting the current
     * frequency. A choice updates mDevice, redraws and sends "frequency_location".
     */
    public void showFrequencyDialog() {
        if (isFinishing()) {
            return;
        }
        if (mFrequencyDialog != null) {
            mFrequencyDialog.dismiss();
        }
        mFrequencyDialog = new DialogTextPicker(mContext);
        mFrequencyDialog.setTitle(R.string.location_upload_frequency);
        mFrequencyDialog.setCanceledOnTouchOutside(false);
        mFrequencyDialog.setDataList(mFrequencyValue);
        mFrequencyDialog.setIndicatorTextSize(getResources().
                getDimensionPixelSize(R.dimen.text_size_small));
        mFrequencyDialog.setIndicatorTextColor(getResources().
                getColor(R.color.default_text_night));
        mFrequencyDialog.setIndicatorText(getString(R.string.unit_minute));
        if (mDevice != null) {
            for (int i = 0; i < mFrequencyValue.size(); i++) {
                // Matches by string, so a frequency of 10 selects the entry "10"; with no match no
                // row is preselected.
                if (mFrequencyValue.get(i).equals(mDevice.getFrequency_location() + "")) {
                    mFrequencyDialog.setSelected(i);
                    break;
                }
            }
        }
        mFrequencyDialog.setOnChooseListener(position -> {
            mFrequencyDialog.dismiss();
            if (mDevice != null) {
                mDevice.setFrequency_location(StringUtils.string2Int(mFrequencyValue.get(position)));
            }
            showData();
            editDevice("frequency_location", StringUtils.string2Int(mFrequencyValue.get(position)));
        });
        mFrequencyDialog.show();
    }

    /**
     * Applies the values chosen in the picker screens. The request code tells which one returned:
     * 0 for profile, 1 for call mode and 2 for SOS dial cycles. Each case caches the new value,
     * redraws and sends it to the server.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // With no extra the profile falls back to 2, the value showData treats as off.
                    int profile = data.getIntExtra("profile", 2);
                    if (mDevice != null) {
                        mDevice.setProfile(profile);
                        DataUtils2.updateDevice(mDevice);
                    }
                    showData();
                    editDevice("profile", profile);
                    break;
                case 1:
                    // With no extra the call mode falls back to 0.
                    int call_mode = data.getIntExtra("call_mode", 0);
                    if (mDevice != null) {
                        mDevice.setCallmode(call_mode);
                        DataUtils2.updateDevice(mDevice);
                    }
                    showData();
                    editDevice("callmode", call_mode);
                    break;
                case 2:
                    // With no extra the dial cycle count falls back to 1.
                    int sos_dial_cycle_times = data.getIntExtra("sos_dial_cycle_times", 1);
                    if (mDevice != null) {
                        mDevice.setSos_dial_cycle_times(sos_dial_cycle_times);
                        DataUtils2.updateDevice(mDevice);
                    }
                    showData();
                    editDevice("sos_dial_cycle_times", sos_dial_cycle_times);
                    break;
            }
        }
    }

}
