/*
 * Builds the settings screen for the device that DataUtils2 reports as current, keeping a single
 * Device object, mDevice, as the shared state behind every row. On each resume the screen fills
 * mDevice from the local cache and renders it through showData, then asks the server for the
 * device config and renders again when the answer arrives. User edits come from switch presses,
 * choice dialogs, and picker screens that return results under request codes 0 to 3. Each edit
 * writes the new value into mDevice, calls showData, and sends the changed keys through
 * editDevice. When the server accepts, editDevice caches mDevice and refetches it. Which rows
 * appear depends on the device type, the software version string and the DeviceSettingShowUtils
 * and DeviceHomeShowUtils predicates.
 */
package com.tordarex.watch.aqgs2.device.x4g.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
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
import com.tordarex.watch.aqgs2.device.settings.sosnumber.SosNumberListM1bActivity;
import com.tordarex.watch.aqgs2.device.settings.wifinet.DeviceWifiNetSettingsActivity;
import com.tordarex.watch.aqgs2.device.x4g.WallPaperActivity;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.CommonApi;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DeviceHomeShowUtils;
import com.tordarex.watch.aqgs2.utils.DeviceSettingShowUtils;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogCallMode;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.tordarex.watch.aqgs2.widget.dialog.DialogProfile;
import com.tordarex.watch.aqgs2.widget.dialog.DialogSleepPeriodTime;
import com.tordarex.watch.aqgs2.widget.dialog.DialogSosDialCycleMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * Acts as the single click listener and checked-change listener for every row and switch it
 * registers, and dispatches on the view id.
 */
public class DeviceSettingsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.device_settings_sos_number_layout)
    LinearLayout mSosNumberLayout;


    /**
     * Hidden for M1_A devices, and for X1_S devices whose software version contains "loc".
     */
    @Bind(R.id.device_settings_power_down_layout)
    LinearLayout mPowerDownLayout;
    @Bind(R.id.device_settings_power_down_switch)
    private SwitchCompat mPowerDownSwitch;

    @Bind(R.id.device_settings_profile_layout)
    private LinearLayout mProfileLayout;
    @Bind(R.id.device_settings_profile_tv)
    private TextView mProfileTv;

    @Bind(R.id.device_settings_fall_layout)
    private LinearLayout mFallLayout;
    @Bind(R.id.device_settings_fall_switch)
    private SwitchCompat mFallSwitch;

    @Bind(R.id.device_settings_call_mode_layout)
    private LinearLayout mCallModeLayout;
    @Bind(R.id.device_settings_call_mode_tv)
    private TextView mCallModeTv;

    @Bind(R.id.device_settings_fall_mode_layout)
    private LinearLayout mFallModeLayout;
    @Bind(R.id.device_settings_fall_mode_tv)
    private TextView mFallModeTv;

    @Bind(R.id.device_settings_sos_dial_cycle_mode_layout)
    private LinearLayout mSosDialCycleModeLayout;
    @Bind(R.id.device_settings_sos_dial_cycle_mode_tv)
    private TextView mSosDialCycleModeTv;

    @Bind(R.id.device_settings_dnd_mode_time_layout)
    private LinearLayout mDndModeTimeLayout;
    @Bind(R.id.device_settings_dnd_mode_time_tv)
    private TextView mDndModeTimeTv;

    @Bind(R.id.device_settings_track_enable_layout)
    private LinearLayout mTrackEnableLayout;
    @Bind(R.id.device_settings_track_enable_tv)
    private TextView mTrackEnableTv;

    @Bind(R.id.device_settings_pedometer_enable_layout)
    private LinearLayout mPedometerEnableLayout;
    @Bind(R.id.device_settings_pedometer_enable_tv)
    private TextView mPedometerEnableTv;

    @Bind(R.id.device_settings_heart_rate_enable_layout)
    private LinearLayout mHeartRateEnableLayout;
    @Bind(R.id.device_settings_heart_rate_enable_tv)
    private TextView mHeartRateEnableTv;

    @Bind(R.id.device_settings_sleep_enable_layout)
    private LinearLayout mSleepEnableLayout;
    @Bind(R.id.device_settings_sleep_enable_tv)
    private TextView mSleepEnableTv;

    @Bind(R.id.device_settings_device_sedentary_layout)
    private LinearLayout mSedentaryLayout;
    @Bind(R.id.device_settings_sedentary_enable_tv)
    private TextView mSedentaryTv;

    /**
     * Hidden for M1_B devices. No code here shows it again.
     */
    @Bind(R.id.device_settings_device_short_message_cardview)
    LinearLayout mSMSLayout;
    @Bind(R.id.device_settings_short_message_switch)
    private SwitchCompat mShortMessageSwitch;
    /**
     * Expands and collapses with the short message switch, whether the user or showData changes
     * that switch.
     */
    @Bind(R.id.short_message_record_expand_layout)
    private ExpandableLayout mShortMessageRecordExpandableLayout;

    @Bind(R.id.device_settings_wifi_net_layout)
    private LinearLayout mWifiNetLayout;

    @Bind(R.id.device_settings_wifi_home_layout)
    private LinearLayout mWifiHomeLayout;

    @Bind(R.id.device_settings_fence_layout)
    LinearLayout mFenceLayout;

    @Bind(R.id.device_settings_short_message_record_layout)
    private LinearLayout mShortMessageRecordLayout;

    @Bind(R.id.device_settings_sport_heart_rate_enable_layout)
    private LinearLayout mSportHeartRateEnableLayout;
    @Bind(R.id.device_settings_sport_heart_rate_enable_tv)
    private TextView mSportHeartRateEnableTv;

    @Bind(R.id.device_settings_wear_flag_layout)
    private LinearLayout mWearFlagEnableLayout;
    @Bind(R.id.device_wear_flag_switch)
    private SwitchCompat mWearFlagSwitch;

    /**
     * Wraps the hourly chime row and its switch. It is shown only when the report-time predicate
     * accepts the device type.
     */
    @Bind(R.id.alert_time_view)
    private LinearLayout mAlertTimeView;

    @Bind(R.id.device_settings_alert_time_layout)
    private LinearLayout mAlertTimeLayout;
    @Bind(R.id.device_settings_alert_time_tv)
    private TextView mAlertTimeTv;
    @Bind(R.id.device_alert_time_switch)
    private SwitchCompat mAlertTimeSwitch;

    @Bind(R.id.device_settings_device_mental_pressure_layout)
    private LinearLayout mMentalPressureLayout;
    @Bind(R.id.device_settings_mental_pressure_switch)
    private SwitchCompat mMentalPressureSwitch;

    @Bind(R.id.device_wall_paper_layout)
    private LinearLayout mDeviceWallPaperLayout;

    /**
     * Hidden for S6T devices in initData. No code here makes it visible again.
     */
    @Bind(R.id.device_settings_record_audio_layout)
    LinearLayout mRecordAudioLayout;

    @Bind(R.id.device_settings_info_layout)
    private LinearLayout mDeviceInfoLayout;

    @Bind(R.id.device_settings_restart_layout)
    private LinearLayout mRestartLayout;

    @Bind(R.id.device_settings_restore_layout)
    private LinearLayout mRestoreLayout;

    @Bind(R.id.device_settings_blood_sugar_enable_layout)
    private LinearLayout mBloodSugarLayout;
    @Bind(R.id.device_settings_blood_sugar_enable_tv)
    private TextView mBloodSugarEnbleTv;

    /**
     * The health card. Only the X1_S branch of showData changes it, hiding it for "loc" software
     * and showing it otherwise.
     */
    @Bind(R.id.health_cardview)
    NeumorphCardView mHealthView;

    ///////////////////////////////////////////////////////////////////////////////
    private DialogProfile mProfileDialog;
    /**
     * Each dialog field keeps the last instance built. Its show method dismisses that instance
     * before building a new one, so two dialogs of the same kind are never stacked.
     */
    private DialogCallMode mCallModeDialog;
    private DialogSosDialCycleMode mSosDialCycleModeDialog;
    private DialogSleepPeriodTime mSleepPeriodDialog;
    /**
     * The same time-range dialog class as the sleep period dialog, used here for the hourly chime
     * begin and end times.
     */
    private DialogSleepPeriodTime mReportTimeDialog;
    private DialogNormal mRestartDialog;
    private DialogNormal mRestoreDialog;
    ///////////////////////////////////////////////////////////////////////////////

    private Device mDevice;

    /**
     * Read from the launching intent on every initData. It can only make the sleep row visible; it
     * never hides it.
     */
    private boolean mSleepDataShowEnable = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_device_settings_4g);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // No device data is loaded here. onResume calls initData and getDeviceInfo, so the screen
        // also refreshes each time a sub-screen returns.
        initView();
        setListener();
    }

    /**
     * Sets only the title. Row visibility and values are set later by showData.
     */
    private void initView() {
        mTopTitleTv.setText(R.string.activity_device_settings_4g);
    }

    /**
     * Runs on every resume and replaces mDevice with the cached copy, which drops any unsaved
     * local edits. If the cache yields null, the device-type check throws, the catch absorbs it,
     * and showData is skipped for this pass.
     */
    private void initData() {
        try {
            // mDevice is assigned before anything that can throw. If the intent has no extras,
            // the flag reads as false.
            mDevice = DataUtils2.getCurrentDevice();

            mSleepDataShowEnable = getIntent().getBooleanExtra("sleep_data_show_enable", false);

            // This is the only place the record audio row is hidden, so it depends on the cached
            // device type being present.
            if (DeviceType.S6T.getType().equals(mDevice.getDevice_type())) {
                mRecordAudioLayout.setVisibility(View.GONE);
            }

            showData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows that open a screen or dialog go to onClick, and toggles go to onCheckedChanged.
     * Container layouts that only hold a switch, such as the power-down, fall, wear-flag and
     * mental-pressure rows, get no click listener of their own.
     */
    private void setListener() {
        mTopBackBtn.setOnClickListener(this);

        mSosNumberLayout.setOnClickListener(this);
        mRecordAudioLayout.setOnClickListener(this);

        mPowerDownSwitch.setOnCheckedChangeListener(this);

        mProfileLayout.setOnClickListener(this);

        mFallSwitch.setOnCheckedChangeListener(this);

        mCallModeLayout.setOnClickListener(this);
        mFallModeLayout.setOnClickListener(this);
        mSosDialCycleModeLayout.setOnClickListener(this);
        mDndModeTimeLayout.setOnClickListener(this);
        mTrackEnableLayout.setOnClickListener(this);
        mPedometerEnableLayout.setOnClickListener(this);
        mHeartRateEnableLayout.setOnClickListener(this);
        mSleepEnableLayout.setOnClickListener(this);

        mShortMessageSwitch.setOnCheckedChangeListener(this);
        mShortMessageRecordLayout.setOnClickListener(this);

        mWifiNetLayout.setOnClickListener(this);

        mWifiHomeLayout.setOnClickListener(this);

        mFenceLayout.setOnClickListener(this);

        mWearFlagSwitch.setOnCheckedChangeListener(this);

        mSportHeartRateEnableLayout.setOnClickListener(this);

        mAlertTimeSwitch.setOnCheckedChangeListener(this);

        mAlertTimeLayout.setOnClickListener(this);

        mMentalPressureSwitch.setOnCheckedChangeListener(this);

        mBloodSugarLayout.setOnClickListener(this);

        mSedentaryLayout.setOnClickListener(this);

        mDeviceWallPaperLayout.setOnClickListener(this);

        mDeviceInfoLayout.setOnClickListener(this);

        mRestartLayout.setOnClickListener(this);
        mRestoreLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case either opens a sub-screen through mSwipeBackHelper or opens a dialog in this
        // activity. Ids that are not handled fall to default and do nothing.
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;

            // Call mode, fall mode, SOS dial cycle and profile open picker screens whose results
            // return to onActivityResult under request codes 1, 3, 2 and 0.
            case R.id.device_settings_call_mode_layout:
                toCallModeActivity();
                break;

            case R.id.device_settings_fall_mode_layout:
                toFallModeActivity();
                break;

            case R.id.device_settings_sos_dial_cycle_mode_layout:
                toSOSDialActivity();
                break;

            // The do-not-disturb time range is edited in place with a dialog rather than on a
            // separate screen.
            case R.id.device_settings_dnd_mode_time_layout:
                showSleepPeriodDialog();
                break;

            case R.id.device_settings_profile_layout:
                toProfileActivity();
                break;

            case R.id.device_settings_sos_number_layout:
                // M1_B devices get a different SOS number list screen from all other types. This
                // reads mDevice without a null check.
                if(DeviceType.M1_B.getType().equals(mDevice.getDevice_type())){
                    mSwipeBackHelper.forward(SosNumberListM1bActivity.class);
                }else{
                    mSwipeBackHelper.forward(SosNumberListActivity.class);
                }
                break;

            case R.id.device_settings_wifi_net_layout:
                // Only the Wi-Fi network screen is given the Device object itself. The other
                // sub-screens get only a class or a small extra.
                Intent intent = new Intent(mContext, DeviceWifiNetSettingsActivity.class);
                intent.putExtra("device", mDevice);
                mSwipeBackHelper.forward(intent);
                break;

            case R.id.device_settings_wifi_home_layout:
                mSwipeBackHelper.forward(HomeWiFiActivity.class);
                break;
            case R.id.device_settings_fence_layout:
                mSwipeBackHelper.forward(FenceActivity.class);
                break;

            case R.id.device_settings_track_enable_layout:
                mSwipeBackHelper.forward(LocationSettingsActivity.class);
                break;

            case R.id.device_settings_pedometer_enable_layout:
                mSwipeBackHelper.forward(StepSettingsActivity.class);
                break;
            case R.id.device_settings_heart_rate_enable_layout:
                mSwipeBackHelper.forward(HrBpBoSettingsActivity.class);
                break;
            case R.id.device_settings_sleep_enable_layout:
                mSwipeBackHelper.forward(SleepSettingsActivity.class);
                break;

            case R.id.device_settings_short_message_record_layout:
                mSwipeBackHelper.forward(SelectSimPhoneSourceActivity.class);
                break;
            case R.id.device_settings_sport_heart_rate_enable_layout:
                // Reuses the heart rate, blood pressure and blood oxygen settings screen, and
                // selects the sport heart rate variant with the "type" extra.
                Intent iSportHeartRate = new Intent(this, HrBpBoSettingsActivity.class);
                iSportHeartRate.putExtra("type", "SPORT_HEART_RATE");
                mSwipeBackHelper.forward(iSportHeartRate);
                break;

            case R.id.device_settings_alert_time_layout:
                showReportTimeDialog();
                break;

            case R.id.device_settings_blood_sugar_enable_layout:
                mSwipeBackHelper.forward(BloodSugarSettingActivity.class);
                break;

            case R.id.device_settings_device_sedentary_layout:
                mSwipeBackHelper.forward(Sedentary4gActivity.class);
                break;

            case R.id.device_wall_paper_layout:
                mSwipeBackHelper.forward(WallPaperActivity.class);
                break;

            case R.id.device_settings_record_audio_layout:
                mSwipeBackHelper.forward(AmbientRecordingListActivity.class);
                break;

            case R.id.device_settings_info_layout:
                mSwipeBackHelper.forward(DeviceInfoActivity.class);
                break;

            case R.id.device_settings_restart_layout:
                showRestartDialog();
                break;

            case R.id.device_settings_restore_layout:
                showRestoreDialog();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed is true only while the user is touching the switch. Because of this check, the
        // setChecked calls in showData never send edits back to the server.
        if (buttonView.isPressed()) {
            switch (buttonView.getId()) {
                case R.id.device_settings_power_down_switch:
                    if (mDevice != null) {
                        // Each case first updates mDevice so that showData, run after a successful
                        // edit, shows the new state. It then sends 1 for on and 0 for off under
                        // the server key for that field.
                        mDevice.setPower_down_enable(isChecked);
                    }
                    editDevice("power_down_enable", isChecked ? 1 : 0);
                    break;
                case R.id.device_settings_fall_switch:
                    if (mDevice != null) {
                        mDevice.setFall_enable(isChecked);
                    }
                    editDevice("fall_enable", isChecked ? 1 : 0);
                    break;
                case R.id.device_settings_short_message_switch:
                    if (mDevice != null) {
                        mDevice.setShort_message_enable(isChecked);
                    }
                    editDevice("short_message_enable", isChecked ? 1 : 0);
                    break;

                // Matches an id that setListener never registers a listener on.
                case R.id.device_settings_track_switch:
                    if (mDevice != null) {
                        mDevice.setTrack_enable(isChecked);
                    }
                    editDevice("track_enable", isChecked ? 1 : 0);
                    break;
                case R.id.device_wear_flag_switch:
                    if (mDevice != null) {
                        mDevice.setWear_flag_enable(isChecked);
                    }
                    editDevice("wear_flag_enable", isChecked ? 1 : 0);
                    break;
                case R.id.device_alert_time_switch:
                    if (mDevice != null) {
                        mDevice.setHourly_chime_enable(isChecked);
                    }
                    editDevice("hourly_chime_enable", isChecked ? 1 : 0);
                    break;

                case R.id.device_settings_mental_pressure_switch:
                    if (mDevice != null){
                        mDevice.setMental_stress_enable(isChecked);
                    }
                    editDevice("mental_stress_enable", isChecked ? 1 : 0);
                    break;

                default:
                    break;
            }
        }

        // This sits outside the isPressed check on purpose. A setChecked from showData also
        // expands or collapses the record section, so the section matches the loaded value.
        if (buttonView.getId() == R.id.device_settings_short_message_switch) {
            if (isChecked) {
                mShortMessageRecordExpandableLayout.expand();
            } else {
                mShortMessageRecordExpandableLayout.collapse();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The order gives a quick render from the cache, followed by a second render once the
        // server's copy arrives.
        initData();
        getDeviceInfo();
    }

    private void getDeviceInfo() {
        // With no device or no id there is nothing to query, and the screen keeps whatever
        // initData rendered.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }

        // On Android, Retrofit delivers these callbacks on the main thread, so showData can touch
        // views directly.
        new RetrofitHelperApi5().getDeviceConfigInfo(mDevice.getDevice_id(), mDevice.getDevice_type()).enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(@NonNull Call<ResultMessage<Device>> call, @NonNull Response<ResultMessage<Device>> response) {
                try {
                    ResultMessage<Device> result = response.body();
                    // A null body throws here, the catch absorbs it, and the screen stays as it
                    // was.
                    if (result.isSuccess()) {
                        // Replaces mDevice with the server's object. If the data is null, mDevice
                        // becomes null: showData then returns early and later edits do nothing
                        // until the next resume.
                        mDevice = result.getData();
                        if (mDevice != null) {
                            DataUtils2.updateDevice(mDevice);
                        }

                        showData();
                    } else {
                        ToastUtils.show(result.getMessage());

                        // An unauthorized status from this API logs the user out after the message
                        // is shown.
                        if (result.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultMessage<Device>> call, @NonNull Throwable e) {
                try {
                    // The toast includes the request URL and the exception message with the
                    // generic failure text.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url()
                            + " Exception: " + e.getMessage());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Pushes mDevice into every row. Boolean fields that are null show as off or closed. The outer
     * try means one exception stops all the rows after it, and the nested tries keep the sleep,
     * blood sugar and sedentary sections from stopping the rest.
     */
    private void showData() {
        try {
            if (mDevice == null) {
                return;
            }

            // setChecked here does not trigger an edit because of the isPressed check, but it does
            // fire onCheckedChanged.
            mPowerDownSwitch.setChecked(mDevice.getPower_down_enable()!= null ? mDevice.getPower_down_enable() : false);

            mProfileTv.setText(ShowUtils.getDeviceProfile(mDevice));

            mFallSwitch.setChecked(mDevice.getFall_enable() != null ? mDevice.getFall_enable() : false);

            mCallModeTv.setText(ShowUtils.getDeviceCallMode(mDevice));

            mSosDialCycleModeTv.setText(ShowUtils.getDeviceSosDialCycleTimes(mDevice));

            mDndModeTimeTv.setText(ShowUtils.getDeviceSleepPeriod(mDevice));

            mTrackEnableTv.setText((mDevice.getTrack_enable() != null && mDevice.getTrack_enable()) ? getString(R.string.turned_on) : getString(R.string.closed));

            mPedometerEnableTv.setText((mDevice.getPedometer_enable() != null && mDevice.getPedometer_enable()) ? getString(R.string.turned_on) : getString(R.string.closed));

            mHeartRateEnableTv.setText((mDevice.getHeartrate_enable() != null && mDevice.getHeartrate_enable()) ? getString(R.string.turned_on) : getString(R.string.closed));

            mSleepEnableTv.setText((mDevice.getSleep_enable() != null && mDevice.getSleep_enable()) ? getString(R.string.turned_on) : getString(R.string.closed));

            // The conditional operator binds looser than &&, so this reads as (value non-null and
            // true) ? value : false. For example, null gives false, FALSE gives false and TRUE
            // gives true.
            mShortMessageSwitch.setChecked(mDevice.getShort_message_enable() != null &&
                    !(!mDevice.getShort_message_enable())
                    ? mDevice.getShort_message_enable() : false);

            mAlertTimeTv.setText(ShowUtils.getDeviceHourlyChimePeriod(mDevice));

            mAlertTimeSwitch.setChecked(mDevice.isHourly_chime_enable() != null && !(!mDevice.isHourly_chime_enable())
                    ? mDevice.isHourly_chime_enable() : false);

            mFallModeTv.setText(ShowUtils.getDeviceFallModel(mDevice));

            String device_type = mDevice.getDevice_type();
            // Hides the heart rate row for device types the C-device check accepts. Nothing shows
            // it again for other types.
            if (DeviceHomeShowUtils.isCDevicesShow(device_type)) {
                mHeartRateEnableLayout.setVisibility(View.GONE);
            }

            // Unlike most rows, home Wi-Fi is shown or hidden on every pass. It is visible when
            // the type check or the device-level S5 check accepts the device.
            if (DeviceHomeShowUtils.isAtHomeShow(mDevice.getDevice_type())) {
                mWifiHomeLayout.setVisibility(View.VISIBLE);
            } else {
                if (DeviceHomeShowUtils.isAtHomeS5Show(mDevice)) {
                    mWifiHomeLayout.setVisibility(View.VISIBLE);
                } else {
                    mWifiHomeLayout.setVisibility(View.GONE);
                }
            }

            try {
                // Sleep visibility comes from the intent flag, not from the device.
                if (mSleepDataShowEnable) {
                    mSleepEnableLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only X1 shows the Wi-Fi network row here. Like the other rows that are only made
            // visible, its starting visibility comes from the layout.
            if (DeviceType.X1.getType().equals(device_type)) {
                mWifiNetLayout.setVisibility(View.VISIBLE);
            }

            /**
             * 勿断模式
             */
            if (DeviceSettingShowUtils.isDndModeShow(device_type)) {
                mDndModeTimeLayout.setVisibility(View.VISIBLE);
            }

            /**
             * 运动心率告警设置
             */
            if (DeviceSettingShowUtils.isSportHeartRateShow(device_type)) {
                mSportHeartRateEnableLayout.setVisibility(View.VISIBLE);
                // The status text is refreshed only when the row is shown.
                mSportHeartRateEnableTv.setText((mDevice.getExe_heart_alarm_enable() != null && mDevice.getExe_heart_alarm_enable()) ? getString(R.string.turned_on) : getString(R.string.closed));
            }

            if (DeviceSettingShowUtils.isWearFlagShow(mDevice)) {
                mWearFlagEnableLayout.setVisibility(View.VISIBLE);

                // Uses the same null-safe boolean pattern as the short message switch.
                mWearFlagSwitch.setChecked(mDevice.getWear_flag_enable()!= null && !(!mDevice.getWear_flag_enable())
                        ? mDevice.getWear_flag_enable() : false);
            }

            /**
             * 定时报时
             */
            if (DeviceSettingShowUtils.isReportTimeOnTimeShow(device_type)) {
                mAlertTimeView.setVisibility(View.VISIBLE);
            }

            /**
             * 设备壁纸(4G)
             */
            if (DeviceSettingShowUtils.isWallPaperSettingShow(device_type)) {
                mDeviceWallPaperLayout.setVisibility(View.VISIBLE);
            }

            /**
             * 摔倒模式
             */
            if (ShowUtils.isFallModelMessageTypeShow(mDevice)) {
                mFallModeLayout.setVisibility(View.VISIBLE);
            }

            /**
             * 心情压力
             */
            if (DeviceSettingShowUtils.isMentalPressureModeShow(device_type)) {
                mMentalPressureLayout.setVisibility(View.VISIBLE);

                mMentalPressureSwitch.setChecked(mDevice.getMental_stress_enable() != null && !(!mDevice.getMental_stress_enable())
                        ? mDevice.getMental_stress_enable() : false);
            }

            /**
             * 隐藏短消息设置
             */
            if(DeviceType.M1_B.getType().equals(device_type)){
                mSMSLayout.setVisibility(View.GONE);
            }

            // A null or empty version becomes an empty string, so the lowercasing and splitting
            // below never see null.
            String software_version = mDevice.getSoftware_version();
            if (TextUtils.isEmpty(software_version)) { //软件版本
                software_version = "";
            }
            software_version = software_version.toLowerCase();

            if (DeviceType.X1_S.getType().equals(mDevice.getDevice_type())) {
                // The match is on a substring of the lowercased version, so "LOC" anywhere in the
                // string also counts.
                if (software_version.contains("loc")) {
                    mHealthView.setVisibility(View.GONE);
                    mPowerDownLayout.setVisibility(View.GONE);
                    mFallLayout.setVisibility(View.GONE);
                    mFallModeLayout.setVisibility(View.GONE);
                } else {
                    mHealthView.setVisibility(View.VISIBLE);
                    mPowerDownLayout.setVisibility(View.VISIBLE);
                    mFallLayout.setVisibility(View.VISIBLE);

                    String fallTimeVersion = "";
                    // Splits on literal underscores and takes the second-to-last segment. Trailing
                    // empty segments are dropped by split, so "a_b_" gives [a, b] and picks "a". A
                    // version with no underscore leaves the segment empty, and the comparison
                    // below is then negative.
                    String[] fList = software_version.split("\\_");
                    if (fList.length > 1) {
                        fallTimeVersion = fList[fList.length - 2];  //软件编译时间
                    }
                    // This is a String comparison, so it is lexicographic, not numeric. A segment
                    // of "9" counts as greater because '9' sorts after '2', while "1x" counts as
                    // less. The do-not-disturb row is only ever shown here, never hidden.
                    if (fallTimeVersion.compareTo("20220811")  > 0 ) {
                        mDndModeTimeLayout.setVisibility(View.VISIBLE); //显示勿断
                    }
                }
            }

            // This runs after the X1_S block, but the types differ, so the two never act on the
            // same device.
            if (DeviceType.M1_A.getType().equals(mDevice.getDevice_type())) {
                mPowerDownLayout.setVisibility(View.GONE);
            }

            /**
             * 血糖检测
             */
            try {
                if (DeviceSettingShowUtils.isBloodSugarShow(mDevice)) {
                    mBloodSugarLayout.setVisibility(View.VISIBLE);

                    // The status text is set only when the row is visible.
                    mBloodSugarEnbleTv.setText((mDevice.getBloodsugar_function_enable() != null
                            && mDevice.getBloodsugar_function_enable())
                            ? getString(R.string.turned_on) : getString(R.string.closed));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            /**
             * 久坐提醒
             */
            try {
                if (DeviceSettingShowUtils.isSedentaryShow(mDevice)) {
                    mSedentaryLayout.setVisibility(View.VISIBLE);

                    mSedentaryTv.setText((mDevice.getSedentary_enable() != null
                            && mDevice.getSedentary_enable())
                            ? getString(R.string.turned_on) : getString(R.string.closed));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps one key and its value as one-element lists, so single-field edits and two-field edits
     * share the same request path.
     */
    private void editDevice(String key, Object value) {
        List<String> keys = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        keys.add(key);
        values.add(value);

        editDevice(keys, values);
    }

    /**
     * keys and values are paired by index. Without a device or an id the request is skipped
     * silently, and the local change already written to mDevice stays.
     */
    private void editDevice(List<String> keys, List<Object> values) {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }

        new RetrofitHelperApi5().editDevice(mDevice.getDevice_id(), mDevice.getDevice_type(), keys, values).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(@NonNull Call<ResultMessage> call, @NonNull Response<ResultMessage> response) {
                try {
                    ResultMessage result = response.body();
                    // A null body triggers a refetch, so the screen returns to what the server
                    // holds.
                    if (result == null) {
                        ToastUtils.show(R.string.tips_request_fail);
                        getDeviceInfo();
                        return;
                    }
                    if (result.isSuccess()) {
                        ToastUtils.show(R.string.tips_edit_success);

                        // 更新成功后同时更新本地数据
                        if (mDevice != null) {
                            // mDevice was already changed locally before the request. On success
                            // that copy is saved to the cache and shown, and getDeviceInfo then
                            // replaces it with the server's version. When the server rejects the
                            // edit, nothing here reverts the local change.
                            DataUtils2.updateDevice(mDevice);
                        }

                        showData();

                        getDeviceInfo();
                    } else {
                        ToastUtils.show(result.getMessage());

                        if (result.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only shows a message. No refetch happens here, unlike in the null-body case.
            @Override
            public void onFailure(@NonNull Call<ResultMessage> call, @NonNull Throwable e) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + e.getMessage());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens a choice dialog prefilled with the current profile, when there is one. Choosing a
     * profile writes it to mDevice, renders it, and sends it under "profile" in the same order as
     * the switch handlers.
     */
    public void showProfileDialog() {
        if (isFinishing()) {
            return;
        }

        if (mProfileDialog != null) {
            mProfileDialog.dismiss();
        }
        mProfileDialog = new DialogProfile(mContext);
        mProfileDialog.setTitle(getString(R.string.scene_mode));
        mProfileDialog.setCanceledOnTouchOutside(false);

        if (mDevice != null) {
            if (mDevice.getProfile() != null) {
                mProfileDialog.setValue(mDevice.getProfile());
            }
        }

        mProfileDialog.setOnChooseListener(value -> {
            mProfileDialog.dismiss();

            if (mDevice != null) {
                mDevice.setProfile(value);
            }

            showData();

            editDevice("profile", value);
        });
        mProfileDialog.show();
    }

    /**
     * Request code 0 must match case 0 in onActivityResult, which reads the "profile" extra back.
     * The "type" extra tells the picker it serves a 4G device.
     */
    private void toProfileActivity() {
        if (mDevice == null) {
            return;
        }
        Intent intent = new Intent(this, SelectProfileActivity.class);
        intent.putExtra("profile", mDevice.getProfile());
        intent.putExtra("type", "4G");
        mSwipeBackHelper.forward(intent, 0);
    }

    /**
     * Same flow as the profile dialog, using the "callmode" key.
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

        if (mDevice != null) {
            if (mDevice.getCallmode() != null) {
                mCallModeDialog.setValue(mDevice.getCallmode());
            }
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
     * There is no null guard. A null mDevice throws inside the try, and nothing opens. Request
     * code 1 pairs with case 1 in onActivityResult.
     */
    public void toCallModeActivity() {
        try {
            Intent intent = new Intent(this, SelectCallModeActivity.class);
            intent.putExtra("call_mode", mDevice.getCallmode());
            mSwipeBackHelper.forward(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code 3 pairs with case 3, which reads "fall_model" back.
     */
    public void toFallModeActivity() {
        if (mDevice == null) {
            return;
        }
        Intent intent = new Intent(this, FallModeActivity.class);
        intent.putExtra("fall_model", mDevice.getFall_model());
        mSwipeBackHelper.forward(intent, 3);
    }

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

        // The current cycle count is prefilled only when the device has a non-empty ICCID.
        // Otherwise the dialog opens with its own default.
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getIccid())) {
            if (mDevice.getSos_dial_cycle_times() != null) {
                mSosDialCycleModeDialog.setValue(mDevice.getSos_dial_cycle_times());
            }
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
     * Request code 2 pairs with case 2, which reads "sos_dial_cycle_times" back.
     */
    public void toSOSDialActivity() {
        if (mDevice == null) {
            return;
        }
        Intent intent = new Intent(this, SelectSOSDialActivity.class);
        intent.putExtra("sos_dial_cycle_times", mDevice.getSos_dial_cycle_times());
        mSwipeBackHelper.forward(intent, 2);
    }

    /**
     * Stored period times are 14-character strings: characters 8 to 9 hold the hour and 10 to 11
     * the minute. For example, "00000000223000" becomes "22:30". Any string too short to cut, or
     * any failure to parse it, is ignored, and the dialog opens with its default selection.
     */
    public void showSleepPeriodDialog() {
        if (isFinishing()) {
            return;
        }

        if (mSleepPeriodDialog != null) {
            mSleepPeriodDialog.dismiss();
        }
        mSleepPeriodDialog = new DialogSleepPeriodTime(mContext);
        mSleepPeriodDialog.setTitle(getString(R.string.dnd_time_range));
        mSleepPeriodDialog.setCanceledOnTouchOutside(false);

        if (mDevice != null) {
            if (!TextUtils.isEmpty(mDevice.getSleep_period_begin())
                    && !TextUtils.isEmpty(mDevice.getSleep_period_end())) {
                try {
                    String beginTimeString = mDevice.getSleep_period_begin().substring(8, 10)
                            + ":" + mDevice.getSleep_period_begin().substring(10, 12);
                    String endTimeString = mDevice.getSleep_period_end().substring(8, 10)
                            + ":" + mDevice.getSleep_period_end().substring(10, 12);

                    Calendar beginTime = Calendar.getInstance();
                    Calendar endTime = Calendar.getInstance();
                    beginTime.setTime(TimeUtils.string2Date(beginTimeString, "HH:mm"));
                    endTime.setTime(TimeUtils.string2Date(endTimeString, "HH:mm"));
                    mSleepPeriodDialog.setSelectedTime(beginTime, endTime);
                } catch (Exception e) {
                }
            }
        }

        mSleepPeriodDialog.setOnTimeChooseListener(new DialogSleepPeriodTime.OnTimeChooseListener() {
            @Override
            public void onTimeChoose(int beginHour, int beginMinute, int endHour, int endMinute) {
                mSleepPeriodDialog.dismiss();

                if (mDevice != null) {
                    // Builds the same 14-character layout that the prefill code cuts apart. For
                    // example, 7 and 5 give "00000000070500". Locale.US keeps the digits ASCII.
                    mDevice.setSleep_period_begin(String.format(Locale.US, "00000000%02d%02d00", beginHour, beginMinute));
                    mDevice.setSleep_period_end(String.format(Locale.US, "00000000%02d%02d00", endHour, endMinute));
                }

                showData();

                // With no device, the new times are neither stored nor sent, and showData returns
                // early.
                if (mDevice == null) {
                    return;
                }

                // Both ends go out in one request, so the server never receives only half of the
                // range.
                List<String> keys = new ArrayList<>();
                List<Object> values = new ArrayList<>();
                keys.add("sleep_period_begin");
                keys.add("sleep_period_end");
                values.add(mDevice.getSleep_period_begin());
                values.add(mDevice.getSleep_period_end());

                editDevice(keys, values);
            }
        });
        mSleepPeriodDialog.show();
    }

    /**
     * Same flow and string layout as the sleep period dialog, applied to the hourly chime begin
     * and end fields.
     */
    public void showReportTimeDialog() {
        if (isFinishing()) {
            return;
        }

        if (mReportTimeDialog != null) {
            mReportTimeDialog.dismiss();
        }
        mReportTimeDialog = new DialogSleepPeriodTime(mContext);
        mReportTimeDialog.setTitle(getString(R.string.time_reporting_period));

        // Gives both pickers the bounds 0 and 23, which the sleep period dialog leaves at their
        // defaults.
        mReportTimeDialog.setPicker1Time(0, 23);
        mReportTimeDialog.setPicker2Time(0, 23);

        mReportTimeDialog.setCanceledOnTouchOutside(false);

        if (mDevice != null) {
            if (!TextUtils.isEmpty(mDevice.getHourly_chime_begin())
                    && !TextUtils.isEmpty(mDevice.getHourly_chime_end())) {
                try {
                    String beginTimeString = mDevice.getHourly_chime_begin().substring(8, 10)
                            + ":" + mDevice.getHourly_chime_begin().substring(10, 12);
                    String endTimeString = mDevice.getHourly_chime_end().substring(8, 10)
                            + ":" + mDevice.getHourly_chime_end().substring(10, 12);

                    Calendar beginTime = Calendar.getInstance();
                    Calendar endTime = Calendar.getInstance();
                    beginTime.setTime(TimeUtils.string2Date(beginTimeString, "HH:mm"));
                    endTime.setTime(TimeUtils.string2Date(endTimeString, "HH:mm"));
                    mReportTimeDialog.setSelectedTime(beginTime, endTime);
                } catch (Exception e) {
                }
            }
        }

        mReportTimeDialog.setOnTimeChooseListener(new DialogSleepPeriodTime.OnTimeChooseListener() {
            @Override
            public void onTimeChoose(int beginHour, int beginMinute, int endHour, int endMinute) {
                mReportTimeDialog.dismiss();

                if (mDevice != null) {
                    mDevice.setHourly_chime_begin(String.format(Locale.US, "00000000%02d%02d00", beginHour, beginMinute));
                    mDevice.setHourly_chime_end(String.format(Locale.US, "00000000%02d%02d00", endHour, endMinute));
                }

                showData();

                if (mDevice == null) {
                    return;
                }

                List<String> keys = new ArrayList<>();
                List<Object> values = new ArrayList<>();
                keys.add("hourly_chime_begin");
                keys.add("hourly_chime_end");
                values.add(mDevice.getHourly_chime_begin());
                values.add(mDevice.getHourly_chime_end());

                editDevice(keys, values);
            }
        });

        mReportTimeDialog.show();
    }

    /**
     * A confirmation dialog. Only the sure button sends the restart action, and only when the
     * device has an id. This screen shows no result of that action.
     */
    public void showRestartDialog() {
        if (isFinishing()) {
            return;
        }

        if (mRestartDialog != null) {
            mRestartDialog.dismiss();
        }
        mRestartDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), getString(R.string.device_restart_tips));

        mRestartDialog.setCanceledOnTouchOutside(false);
        mRestartDialog.setSureListener(v -> {
            mRestartDialog.dismiss();

            if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {

                CommonApi.actionDeviceRestart5(mDevice.getDevice_id(), mDevice.getDevice_type());
            }
        });

        mRestartDialog.show();
    }

    /**
     * Works like the restart dialog, but sends the restore action instead.
     */
    public void showRestoreDialog() {
        if (isFinishing()) {
            return;
        }

        if (mRestoreDialog != null) {
            mRestoreDialog.dismiss();
        }
        mRestoreDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), getString(R.string.device_restore_tips));

        mRestoreDialog.setCanceledOnTouchOutside(false);
        mRestoreDialog.setSureListener(v -> {
            mRestoreDialog.dismiss();

            if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {

                CommonApi.actionDeviceRestore5(mDevice.getDevice_id(), mDevice.getDevice_type());
            }
        });

        mRestoreDialog.show();
    }


    /**
     * The platform calls this before onResume, and onResume reloads mDevice through initData and
     * then refetches. Each case therefore passes the change to DataUtils2.updateDevice before that
     * reload, and then sends it to the server. The code expects data to be non-null whenever the
     * result is OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // Defaults used when an extra is missing are profile 1, call mode 0, SOS dial
                    // cycles 1 and fall model 0.
                    int value = data.getIntExtra("profile", 1);
                    if (mDevice != null) {
                        mDevice.setProfile(value);
                        DataUtils2.updateDevice(mDevice);
                    }
                    showData();

                    editDevice("profile", value);
                    break;

                case 1:
                    // value is declared in case 0 and reassigned in the later cases, because all
                    // the cases share the switch block's scope.
                    value = data.getIntExtra("call_mode", 0);
                    if (mDevice != null) {
                        mDevice.setCallmode(value);
                        DataUtils2.updateDevice(mDevice);
                    }
                    showData();

                    editDevice("callmode", value);
                    break;

                case 2:
                    value = data.getIntExtra("sos_dial_cycle_times", 1);
                    if (mDevice != null) {
                        mDevice.setSos_dial_cycle_times(value);
                        DataUtils2.updateDevice(mDevice);
                    }
                    showData();

                    editDevice("sos_dial_cycle_times", value);
                    break;

                case 3:
                    value = data.getIntExtra("fall_model", 0);
                    if (mDevice != null) {
                        mDevice.setFall_model(value);
                        DataUtils2.updateDevice(mDevice);
                    }
                    showData();

                    editDevice("fall_model", value);
                    break;
            }
        }
    }
}
