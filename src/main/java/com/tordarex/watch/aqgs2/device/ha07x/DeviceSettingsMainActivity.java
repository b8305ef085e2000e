/*
 * Shows the settings of the currently selected device and sends the user's changes to the server.
 * The device is read from the DataUtils2 cache when the screen is created, drawn by showData, and
 * fetched again from the server in onResume through getDeviceInfo. Each change (a switch, a volume
 * tap, a dialog choice or a result from a child screen) first updates the shared mDevice, redraws
 * it, and then sends an editDevice request. A successful request calls getDeviceInfo, which
 * replaces mDevice with the server's copy and redraws again. Devices that pass isSleepSettings get
 * the sleep card and its list of child screens; all other devices get the fall-detection card.
 */
package com.tordarex.watch.aqgs2.device.ha07x;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.LogUtils;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.widget.expandablelayout.ExpandableLayout;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.SettingsAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.device.DeviceInfoActivity;
import com.tordarex.watch.aqgs2.device.settings.ambient.AmbientRecordingListActivity;
import com.tordarex.watch.aqgs2.device.settings.simcard.SelectSimPhoneSourceActivity;
import com.tordarex.watch.aqgs2.device.settings.sosnumber.SosNumberListActivity;
import com.tordarex.watch.aqgs2.device.u1.BreathHeartRateLeaveBedActivity;
import com.tordarex.watch.aqgs2.device.u1.DeviceSleepReportSettingsActivity;
import com.tordarex.watch.aqgs2.device.u1.FallAlarmDetailSettingActivity;
import com.tordarex.watch.aqgs2.device.u1.FallMonitorDetailSettingActivity;
import com.tordarex.watch.aqgs2.device.u1.MonitorRangSettingsActivity;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.Settings;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.CommonApi;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DeviceSettingShowUtils;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogCallMode;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.tordarex.watch.aqgs2.widget.dialog.DialogSleepPeriodTime;
import com.tordarex.watch.aqgs2.widget.dialog.DialogSosDialCycleMode;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * Registered as both the click listener and the checked-change listener for its own views, so
 * onClick and onCheckedChanged each choose their action by view id.
 */
public class DeviceSettingsMainActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{

    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;

    @Bind(R.id.device_settings_info_layout)
    private LinearLayout mDeviceInfoLayout;

    @Bind(R.id.fall_settings_view)
    private NeumorphCardView mFallSettingsView;

    @Bind(R.id.sleep_settings_view)
    private NeumorphCardView mSleepSettingsView;


    /**
     * showData only ever sets this to visible, when DeviceSettingShowUtils.isSMSSettings accepts
     * the device; it is never hidden there.
     */
    @Bind(R.id.device_settings_device_short_message_cardview)
    LinearLayout mSMSLayout;
    /**
     * Checked state comes from short_message_enable; the record row below only opens its screen
     * while that flag is true.
     */
    @Bind(R.id.device_settings_short_message_switch)
    private SwitchCompat mShortMessageSwitch;

    @Bind(R.id.short_message_record_expand_layout)
    private ExpandableLayout mShortMessageRecordExpandableLayout;

    @Bind(R.id.device_settings_short_message_record_layout)
    private LinearLayout mShortMessageRecordLayout;

    /**
     * Opens the SOS number list screen; nothing here reads a result back from it.
     */
    @Bind(R.id.device_settings_sos_number_layout)
    LinearLayout mSosNumberLayout;


    /**
     * Tapping the row opens DialogCallMode; the text shows ShowUtils.getDeviceCallMode for the
     * current device.
     */
    @Bind(R.id.device_call_mode_layout)
    private LinearLayout mCallModeLayout;
    @Bind(R.id.device_call_mode_tv)
    private TextView mCallModeTv;

    /**
     * The gas, smoke and water rows are shown or hidden together by isHA07XAlarmMode, and each
     * opens TerminalAlarmModeActivity with request code 3 and its own alarm_type key.
     */
    @Bind(R.id.gas_alarm_mode_layout)
    private LinearLayout mGasAlarmModeLayout;
    @Bind(R.id.gas_alarm_mode_tv)
    private TextView mGasAlarmModeTv;
    @Bind(R.id.smoke_alarm_mode_layout)
    private LinearLayout mSmokeAlarmModeLayout;
    @Bind(R.id.smoke_alarm_mode_tv)
    private TextView mSmokeAlarmModeTv;
    @Bind(R.id.water_alarm_mode_layout)
    private LinearLayout mWaterAlarmModeLayout;
    @Bind(R.id.water_alarm_mode_tv)
    private TextView mWaterAlarmModeTv;

    /**
     * Also opens its screen with request code 3, but onActivityResult only changes a field for the
     * three alarm_type values it matches.
     */
    @Bind(R.id.alarm_message_to_watch_layout)
    private LinearLayout mAlarmMessageToWatchLayout;

    /**
     * The text comes from ShowUtils.getDeviceSosDialCycleTimes, and a tap opens
     * DialogSosDialCycleMode.
     */
    @Bind(R.id.device_sos_dial_cycle_mode_layout)
    private LinearLayout mSosDialCycleModeLayout;
    @Bind(R.id.device_sos_dial_cycle_mode_tv)
    private TextView mSosDialCycleModeTv;

    /**
     * showData only ever makes this visible, when isRecordAudioSettings accepts the device.
     */
    @Bind(R.id.device_settings_record_audio_layout)
    LinearLayout mRecordAudioLayout;

    @Bind(R.id.device_restart_layout)
    private LinearLayout mRestartLayout;

    @Bind(R.id.device_restore_layout)
    private LinearLayout mRestoreLayout;

    /**
     * Linked to silence_at_night_enable; its time row shows sleep_period_begin to
     * sleep_period_end.
     */
    @Bind(R.id.device_not_disturb_mode_switch)
    private SwitchCompat mNotDisturbModeSwitch;
    @Bind(R.id.device_not_disturb_time_layout)
    LinearLayout mNotdisturbTimeLayout;
    @Bind(R.id.device_not_disturb_time_tv)
    TextView mNotDisturbTimeTv;

    /**
     * Sends alarm_sound_enable as 1 or 0 when the user flips it.
     */
    @Bind(R.id.device_alarm_voice_switch)
    private SwitchCompat mAlarmVoiceSwitch;
    /**
     * Linked to hourly_chime_enable; its time row shows hourly_chime_begin to hourly_chime_end.
     */
    @Bind(R.id.device_report_time_switch)
    private SwitchCompat mReportTimeSwitch;
    @Bind(R.id.device_report_time_layout)
    LinearLayout mReportTimeLayout;
    @Bind(R.id.device_report_time_tv)
    TextView mReportTimeTv;

    @Bind(R.id.device_led_switch)
    private SwitchCompat mLedSwitch;

    /**
     * The three volume labels send voice_level 3, 2 and 1 when tapped; showData marks the current
     * level with the gray background and the other two with white.
     */
    @Bind(R.id.volume_big_tv)
    TextView mVolumeBigTv;
    @Bind(R.id.volume_medium_tv)
    TextView mVolumeMediumTv;
    @Bind(R.id.volume_small_tv)
    TextView mVolumeSmallTv;

    /**
     * The monitor row opens FallMonitorDetailSettingActivity, while the other three rows all open
     * FallAlarmDetailSettingActivity with their own view id attached.
     */
    @Bind(R.id.fall_device_monitor_layout)
    private LinearLayout mFallDeviceMonitorLayout;
    @Bind(R.id.fall_device_alarm_layout)
    private LinearLayout mFallDeviceAlarmLayout;
    @Bind(R.id.fall_device_stay_alarm_layout)
    private LinearLayout mFallDeviceStayAlarmLayout;
    @Bind(R.id.fall_device_long_stay_alarm_layout)
    private LinearLayout mFallDeviceLongStayAlarmLayout;

    /**
     * Lists the sleep-card entries built in initView; a tap is matched on the entry's icon
     * resource, not its position.
     */
    @Bind(R.id.recycler_view_settings)
    RecyclerView mRecyclerViewSettings;
    private SettingsAdapter mSettingsAdapter;

    /**
     * These three texts show whether fall_enable, stay_enable and human_exist_enable are on.
     */
    @Bind(R.id.fall_device_alarm_value_text_view)
    private TextView mFallDeviceAlarmValueTextView;
    @Bind(R.id.fall_device_say_alarm_value_text_view)
    private TextView mFallDeviceStayAlarmValueTextView;
    @Bind(R.id.fall_device_long_stay_alarm_value_text_view)
    private TextView mFallDeviceLongStayAlarmValueTextView;

    /**
     * Filled with five entries in initView after it has been passed to the adapter; the click
     * handler looks entries up in it by position.
     */
    private List<Settings> mSettingList = new ArrayList<>();
    /**
     * The device being edited, shared by every handler and network callback. It is null until
     * initData runs and may become null again if the server returns no data, so most paths check
     * it before use.
     */
    private Device mDevice;
    /**
     * Each dialog is kept in a field so that opening it again first dismisses the earlier
     * instance. The sleep period and report time dialogs are two separate instances of the same
     * class.
     */
    private DialogSosDialCycleMode mSosDialCycleModeDialog;
    private DialogCallMode mCallModeDialog;
    private DialogNormal mRestoreDialog;
    private DialogNormal mRestartDialog;
    private DialogSleepPeriodTime mSleepPeriodDialog;
    private DialogSleepPeriodTime mReportTimeDialog;
    /**
     * initView must run before initData, because showData writes into the views and adapter it
     * prepares. setListener comes last because it attaches a handler to mSettingsAdapter, which
     * initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_settings_ha07x_main);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
    }

    /**
     * Each list entry pairs an icon with a label. The icon resource id also serves as the key the
     * click handler switches on, so the entries can be put in any order.
     */
    private void initView(){
        mTopTitleTv.setText(R.string.activity_device_settings_ha07x_main);

        mSettingsAdapter=new SettingsAdapter(mRecyclerViewSettings);
        mSettingsAdapter.setData(mSettingList);
        mRecyclerViewSettings.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewSettings.setAdapter(mSettingsAdapter);

        // The five entries are sleep report, monitoring range, abnormal breathing, abnormal heart
        // rate and bed-leaving reminder; each icon has a matching case in setListener.
        mSettingList.add(new Settings(R.mipmap.ic_sleep_report_setting,getString(R.string.sleep_report_setting)));
        mSettingList.add(new Settings(R.mipmap.ic_monitoring_range,getString(R.string.monitor_rang_setting)));
        mSettingList.add(new Settings(R.mipmap.ic_abnormal_breathing,getString(R.string.abnormal_breathing_alarm)));
        mSettingList.add(new Settings(R.mipmap.ic_heart_rate_abnormal_alarm,getString(R.string.abnormal_heart_rate_alarm)));
        mSettingList.add(new Settings(R.mipmap.ic_leave_bed_remind,getString(R.string.bed_leaving_reminder_setting)));

    }

    /**
     * Draws whatever the local cache holds at once; the fresher server copy arrives later through
     * getDeviceInfo, called from onResume.
     */
    private void initData(){
        mDevice = DataUtils2.getCurrentDevice();

        showData();
    }

    /**
     * Only wiring here; all the logic lives in onClick, onCheckedChanged and the adapter callback
     * below.
     */
    private void setListener(){
        mTopBackBtn.setOnClickListener(this);
        mDeviceInfoLayout.setOnClickListener(this);

        mShortMessageSwitch.setOnCheckedChangeListener(this);
        mShortMessageRecordLayout.setOnClickListener(this);
        mSosNumberLayout.setOnClickListener(this);
        mCallModeLayout.setOnClickListener(this);
        mGasAlarmModeLayout.setOnClickListener(this);
        mSmokeAlarmModeLayout.setOnClickListener(this);
        mWaterAlarmModeLayout.setOnClickListener(this);
        mAlarmMessageToWatchLayout.setOnClickListener(this);
        mSosDialCycleModeLayout.setOnClickListener(this);
        mRecordAudioLayout.setOnClickListener(this);

        mRestartLayout.setOnClickListener(this);
        mRestoreLayout.setOnClickListener(this);

        mNotDisturbModeSwitch.setOnCheckedChangeListener(this);
        mAlarmVoiceSwitch.setOnCheckedChangeListener(this);
        mReportTimeSwitch.setOnCheckedChangeListener(this);
        mLedSwitch.setOnCheckedChangeListener(this);

        mNotdisturbTimeLayout.setOnClickListener(this);
        mReportTimeLayout.setOnClickListener(this);

        mVolumeSmallTv.setOnClickListener(this);
        mVolumeMediumTv.setOnClickListener(this);
        mVolumeBigTv.setOnClickListener(this);


        mFallDeviceMonitorLayout.setOnClickListener(this);
        mFallDeviceAlarmLayout.setOnClickListener(this);
        mFallDeviceStayAlarmLayout.setOnClickListener(this);
        mFallDeviceLongStayAlarmLayout.setOnClickListener(this);


        // The current device is read from the cache again on every tap, so a refresh saved by
        // getDeviceInfo is picked up even if this field went stale.
        mSettingsAdapter.setOnRVItemClickListener((holder, view, position) -> {
            mDevice = DataUtils2.getCurrentDevice();

            // Matches the tapped entry's icon. For example, position 1 holds ic_monitoring_range
            // and opens MonitorRangSettingsActivity.
            switch (mSettingList.get(position).getIcon()){
                case R.mipmap.ic_monitoring_range:
                    mSwipeBackHelper.forward(MonitorRangSettingsActivity.class);
                    break;
                case R.mipmap.ic_sleep_report_setting:
                    mSwipeBackHelper.forward(DeviceSleepReportSettingsActivity.class);
                    break;
                // Breathing, heart rate and bed-leaving all open BreathHeartRateLeaveBedActivity
                // and differ only in the "type" extra: Breath, HeartRate or BedLeaving.
                case R.mipmap.ic_abnormal_breathing:{
                    Bundle bundle =new Bundle();
                    bundle.putString("type","Breath");

                    Intent intent=new Intent(mContext, BreathHeartRateLeaveBedActivity.class);
                    intent.putExtras(bundle);
                    mSwipeBackHelper.forward(intent);
                    break;
                }
                case R.mipmap.ic_heart_rate_abnormal_alarm:{
                    Bundle bundle =new Bundle();
                    bundle.putString("type","HeartRate");

                    Intent intent=new Intent(mContext, BreathHeartRateLeaveBedActivity.class);
                    intent.putExtras(bundle);
                    mSwipeBackHelper.forward(intent);
                    break;
                }
                case R.mipmap.ic_leave_bed_remind:{
                    Bundle bundle =new Bundle();
                    bundle.putString("type","BedLeaving");

                    Intent intent=new Intent(mContext, BreathHeartRateLeaveBedActivity.class);
                    intent.putExtras(bundle);
                    mSwipeBackHelper.forward(intent);
                    break;

                }
                // Any entry whose icon has no case above ends up here and only shows a toast.
                default:
                    ToastUtils.showLong(R.string.no_data);
                    break;
            }
        });

    }

    /**
     * Ids with no case here are ignored; the switches are handled in onCheckedChanged instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_back_btn:
                this.onBackPressed();
                break;
            case R.id.device_settings_info_layout:{
                mSwipeBackHelper.forward(DeviceInfoActivity.class);
                break;
            }
            // When short_message_enable is null or false, the tap does nothing and gives no
            // feedback.
            case R.id.device_settings_short_message_record_layout:{
                if(mDevice.getShort_message_enable()!=null && mDevice.getShort_message_enable()){
                    mSwipeBackHelper.forward(SelectSimPhoneSourceActivity.class);
                }
                break;
            }
            case R.id.device_call_mode_layout:
                showCallModeDialog();
                break;
            // The three alarm-mode rows share request code 3, and the alarm_type extra tells
            // onActivityResult which field of the device was changed.
            case R.id.gas_alarm_mode_layout:{
                Intent intent = new Intent(this, TerminalAlarmModeActivity.class);
                intent.putExtra("alarm_type", "gas_alarm_433_model");
                mSwipeBackHelper.forward(intent, 3);
                break;
            }
            case R.id.smoke_alarm_mode_layout:{
                Intent intent = new Intent(this, TerminalAlarmModeActivity.class);
                intent.putExtra("alarm_type", "smog_alarm_433_model");
                mSwipeBackHelper.forward(intent, 3);
                break;
            }
            case R.id.water_alarm_mode_layout:{
                Intent intent = new Intent(this, TerminalAlarmModeActivity.class);
                intent.putExtra("alarm_type", "water_immersion_alarm_433_model");
                mSwipeBackHelper.forward(intent, 3);
                break;
            }
            case R.id.alarm_message_to_watch_layout:{
                Intent intent = new Intent(this, AlarmToWatchConfigActivity.class);
                mSwipeBackHelper.forward(intent, 3);
                break;
            }
            case R.id.device_sos_dial_cycle_mode_layout:
                showSosDialCycleModeDialog();
                break;
            case R.id.device_settings_sos_number_layout:{
                mSwipeBackHelper.forward(SosNumberListActivity.class);
                break;
            }
            case R.id.device_settings_record_audio_layout:{
                mSwipeBackHelper.forward(AmbientRecordingListActivity.class);
                break;
            }
            case R.id.device_restart_layout:{
                showRestartDialog();
                break;
            }
            case R.id.device_restore_layout:{
                showRestoreDialog();
                break;
            }
            case R.id.device_not_disturb_time_layout:
                showSleepPeriodDialog();
                break;
            case R.id.device_report_time_layout:
                showReportTimeDialog();
                break;
            // A String value selects the editDevice(String, Object) overload, which wraps the pair
            // into one-element lists; int values choose the (String, int) overload instead.
            case R.id.volume_small_tv:
                editDevice("voice_level", "1");
                break;
            case R.id.volume_medium_tv:
                editDevice("voice_level", "2");
                break;
            case R.id.volume_big_tv:
                editDevice("voice_level", "3");
                break;
            // The monitor row opens its own screen; the three rows below pass their view id so the
            // one detail screen knows which was tapped.
            case R.id.fall_device_monitor_layout:
                showFallMonitorDetailSettingPage();
                break;
            case R.id.fall_device_alarm_layout:
                fallDeviceParameterSetting(v.getId());
                break;
            case R.id.fall_device_stay_alarm_layout:
                fallDeviceParameterSetting(v.getId());
                break;
            case R.id.fall_device_long_stay_alarm_layout:
                fallDeviceParameterSetting(v.getId());
                break;
        }
    }

    /**
     * The isPressed filter lets only user touches through. showData calls setChecked on these
     * switches, which also fires this listener, and without the filter every redraw would send an
     * edit back to the server.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(buttonView.isPressed()){
            // When the device is missing, its online flag is null, or it is offline, the switch is
            // flipped back and no request is sent.
            if (mDevice == null || mDevice.getOnline()==null || !mDevice.getOnline()) {
                buttonView.toggle();
                ToastUtils.showLong(R.string.device_offline);
                return;
            }
            switch (buttonView.getId()){
                // Only this switch updates the local device before sending, so the record row's
                // check in onClick sees the new value right away.
                case R.id.device_settings_short_message_switch:{
                    if(mDevice!=null){
                        mDevice.setShort_message_enable(isChecked);
                    }
                    // The boolean is sent as the int 1 or 0, which uses the (String, int) overload
                    // of editDevice.
                    editDevice("short_message_enable", isChecked?1:0);

                    break;
                }
                case R.id.device_not_disturb_mode_switch:    // 静音勿扰模式
                    editDevice("silence_at_night_enable", isChecked ? 1 : 0);
                    break;
                case R.id.device_alarm_voice_switch:    // 呼叫语音报警
                    editDevice("alarm_sound_enable", isChecked ? 1 : 0);
                    break;
                case R.id.device_report_time_switch:    // 定时报时
                    editDevice("hourly_chime_enable", isChecked ? 1 : 0);
                    break;
                case R.id.device_led_switch:    // LED灯开关
                    editDevice("led_light_enable", isChecked ? 1 : 0);
                    break;
            }
        }
    }

    /**
     * Runs on every return to this screen, including coming back from the child settings screens,
     * so changes made there are fetched and shown here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDeviceInfo();
    }

    /**
     * Returns at once without a device id. On success the server's device replaces mDevice, is
     * saved to the cache when it is non-null, and is redrawn. A null data value simply makes
     * showData return early.
     */
    private void getDeviceInfo() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }

        RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5(this);
        Call<ResultMessage<Device>> call = retrofitHelper.getDeviceConfigInfo(mDevice.getDevice_id(), mDevice.getDevice_type());
        call.enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                try {
                    ResultMessage<Device> resultMessage = response.body();
                    // A missing response body throws inside this try and is only logged, so the
                    // screen keeps what it already shows.
                    if (resultMessage.isSuccess()) {
                        mDevice = resultMessage.getData();

                        if (mDevice != null) {
                            DataUtils2.updateDevice(mDevice);
                        }

                        showData();
                    } else {
                        com.ralvidor.common.utils.ToastUtils.show(resultMessage.getMessage());

                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                try {
                    // The failure toast includes the request URL and the throwable's message.
                    com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " " + "Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Redraws every view from mDevice. The first try block returns on any exception before it
     * reaches the volume block, and the volume block swallows its own errors.
     */
    private void showData() {
        try {
            if (mDevice == null) {
                return;
            }

            boolean isSMSSettings = DeviceSettingShowUtils.isSMSSettings(mDevice);
            if (isSMSSettings){
                mSMSLayout.setVisibility(View.VISIBLE);
            }

            // The gas, smoke and water rows are always shown or hidden as a group.
            if (DeviceSettingShowUtils.isHA07XAlarmMode(mDevice)) {
                mGasAlarmModeLayout.setVisibility(View.VISIBLE);
                mSmokeAlarmModeLayout.setVisibility(View.VISIBLE);
                mWaterAlarmModeLayout.setVisibility(View.VISIBLE);
            } else {
                mGasAlarmModeLayout.setVisibility(View.GONE);
                mSmokeAlarmModeLayout.setVisibility(View.GONE);
                mWaterAlarmModeLayout.setVisibility(View.GONE);
            }

            // Exactly one of the two cards is visible: the sleep card for sleep-type devices,
            // otherwise the fall card.
            boolean isSleepSettings = DeviceSettingShowUtils.isSleepSettings(mDevice);
            if (isSleepSettings) {
                mSleepSettingsView.setVisibility(View.VISIBLE);
                mFallSettingsView.setVisibility(View.GONE);
            } else {
                mSleepSettingsView.setVisibility(View.GONE);
                mFallSettingsView.setVisibility(View.VISIBLE);
            }

            // A null flag is shown as off.
            mFallDeviceAlarmValueTextView.setText(Boolean.TRUE.equals(mDevice.getFall_enable()) ? "已开启" : "已关闭");
            mFallDeviceStayAlarmValueTextView.setText(Boolean.TRUE.equals(mDevice.getStay_enable()) ? "已开启" : "已关闭");
            // The test is written negated, but the result matches the two lines above: only TRUE
            // gives the enabled text, and false or null gives the disabled text.
            mFallDeviceLongStayAlarmValueTextView.setText(!Boolean.TRUE.equals(mDevice.getHuman_exist_enable()) ? "已关闭" : "已开启");

            boolean isRecordAudioSettings = DeviceSettingShowUtils.isRecordAudioSettings(mDevice);
            if (isRecordAudioSettings){
                mRecordAudioLayout.setVisibility(View.VISIBLE);
            }

            mCallModeTv.setText(ShowUtils.getDeviceCallMode(mDevice));
            mSosDialCycleModeTv.setText(ShowUtils.getDeviceSosDialCycleTimes(mDevice));

            // A null mode counts as 0. The mapping is 0 none, 1 SMS, 2 call and 3 SMS plus call,
            // so for example 2 gives tel_notification. Any other number leaves the text empty. The
            // same mapping is repeated below for smoke and water.
            int alarm = mDevice.getGas_alarm_433_model() != null ? mDevice.getGas_alarm_433_model() : 0;
            String alarmValue = "";
            switch (alarm){
                case 0:
                    alarmValue = getString(R.string.no_sms_no_tel);
                    break;
                case 1:
                    alarmValue = getString(R.string.sms_notification);
                    break;
                case 2:
                    alarmValue = getString(R.string.tel_notification);
                    break;
                case 3:
                    alarmValue = getString(R.string.sms_tel_notification);
                    break;
            }
            mGasAlarmModeTv.setText(alarmValue);

            alarm = mDevice.getSmog_alarm_433_model() != null ? mDevice.getSmog_alarm_433_model() : 0;
            alarmValue = "";
            switch (alarm){
                case 0:
                    alarmValue = getString(R.string.no_sms_no_tel);
                    break;
                case 1:
                    alarmValue = getString(R.string.sms_notification);
                    break;
                case 2:
                    alarmValue = getString(R.string.tel_notification);
                    break;
                case 3:
                    alarmValue = getString(R.string.sms_tel_notification);
                    break;
            }
            mSmokeAlarmModeTv.setText(alarmValue);

            alarm = mDevice.getWater_immersion_alarm_433_model() != null ? mDevice.getWater_immersion_alarm_433_model() : 0;
            alarmValue = "";
            switch(alarm){
                case 0:
                    alarmValue = getString(R.string.no_sms_no_tel);
                    break;
                case 1:
                    alarmValue = getString(R.string.sms_notification);
                    break;
                case 2:
                    alarmValue = getString(R.string.tel_notification);
                    break;
                case 3:
                    alarmValue = getString(R.string.sms_tel_notification);
                    break;
            }
            mWaterAlarmModeTv.setText(alarmValue);

            // Checked only when the flag is non-null and true; a null flag unchecks the switch.
            mShortMessageSwitch.setChecked(mDevice.getShort_message_enable() != null && mDevice.getShort_message_enable() ? mDevice.getShort_message_enable() : false);

            // Each nullable flag is treated as false when null, so these setChecked calls never
            // unbox null.
            mNotDisturbModeSwitch.setChecked(mDevice.isSilence_at_night_enable() != null ? mDevice.isSilence_at_night_enable() : false);
            mAlarmVoiceSwitch.setChecked(mDevice.isAlarm_sound_enable() != null ? mDevice.isAlarm_sound_enable() : false);
            mReportTimeSwitch.setChecked(mDevice.isHourly_chime_enable() != null ? mDevice.isHourly_chime_enable() : false);
            mLedSwitch.setChecked(mDevice.getLed_light_enable() != null ? mDevice.getLed_light_enable() : false);

            // Characters 8 to 12 of the stored string give hours and minutes. For example, begin
            // "00000000223000" and end "00000000070000" show "22:30-07:00". A null or too short
            // value throws, and the text is left empty.
            String time = "";
            try {
                time = mDevice.getSleep_period_begin().substring(8, 10) + ":" + mDevice.getSleep_period_begin().substring(10, 12) + "-" + mDevice.getSleep_period_end().substring(8, 10) + ":" + mDevice.getSleep_period_end().substring(10, 12);
            } catch (Exception e){
            }
            mNotDisturbTimeTv.setText(time);

            // Same slicing for the hourly chime period, and the same empty text on any failure.
            time = "";
            try {
                time = mDevice.getHourly_chime_begin().substring(8, 10) + ":" + mDevice.getHourly_chime_begin().substring(10, 12) + "-" + mDevice.getHourly_chime_end().substring(8, 10) + ":" + mDevice.getHourly_chime_end().substring(10, 12);
            } catch (Exception e){}
            mReportTimeTv.setText(time);

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            // Levels 1, 2 and 3 select small, medium and big. Any other value leaves the
            // backgrounds as they were.
            int volumeLevel = mDevice.getVoice_level();
            switch (volumeLevel) {
                case 1:
                    mVolumeSmallTv.setBackgroundResource(R.drawable.round_bg_gray);
                    mVolumeMediumTv.setBackgroundResource(R.drawable.round_bg_white);
                    mVolumeBigTv.setBackgroundResource(R.drawable.round_bg_white);
                    break;
                case 2:
                    mVolumeSmallTv.setBackgroundResource(R.drawable.round_bg_white);
                    mVolumeMediumTv.setBackgroundResource(R.drawable.round_bg_gray);
                    mVolumeBigTv.setBackgroundResource(R.drawable.round_bg_white);
                    break;
                case 3:
                    mVolumeSmallTv.setBackgroundResource(R.drawable.round_bg_white);
                    mVolumeMediumTv.setBackgroundResource(R.drawable.round_bg_white);
                    mVolumeBigTv.setBackgroundResource(R.drawable.round_bg_gray);
                    break;
            }
        } catch (Exception e) {}
    }

    /**
     * Only handles request code 3 with RESULT_OK. The returned alarm_type names both the device
     * field to set locally and the server key to send, and alarm_mode defaults to 0 when it is
     * absent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            String alarmType = data.getStringExtra("alarm_type");
            int alarmMode = data.getIntExtra("alarm_mode", 0);

            if (mDevice != null) {
                switch (alarmType) {
                    case "water_immersion_alarm_433_model":
                        mDevice.setWater_immersion_alarm_433_model(alarmMode);
                        break;
                    case "smog_alarm_433_model":
                        mDevice.setSmog_alarm_433_model(alarmMode);
                        break;
                    case "gas_alarm_433_model":
                        mDevice.setGas_alarm_433_model(alarmMode);
                        break;
                }

                // The cache and the screen are updated before the request, so the new mode shows
                // even before the server confirms it.
                DataUtils2.updateDevice(mDevice);
            }

            showData();

            // alarmMode is an int, so this goes through the (String, int) overload, which
            // refreshes from the server on success.
            editDevice(alarmType, alarmMode);
        }
    }

    /**
     * Wraps a single key and value into one-element lists and sends them through the list
     * overload.
     */
    private void editDevice(String key, Object value) {
        List<String> keys = new ArrayList<>();
        List<Object> values = new ArrayList<>();

        keys.add(key);
        values.add(value);

        editDevice(keys, values);
    }

    /**
     * Keys and values are matched by position, so both lists must be the same length and in the
     * same order. Unlike the int overload, success does not save the cache here; it relies on
     * getDeviceInfo to store the server copy.
     */
    private void editDevice(List<String> keys, List<Object> values) {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }

        RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5(this);
        Call<ResultMessage> call = retrofitHelper.editDevice(mDevice.getDevice_id(), mDevice.getDevice_type(), keys, values);
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        com.ralvidor.common.utils.ToastUtils.show(R.string.tips_edit_success);
                        getDeviceInfo();
                    } else {
                        com.ralvidor.common.utils.ToastUtils.show(resultMessage.getMessage());

                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " " + "Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends a single int field. On success it saves the current local device to the cache, then
     * fetches the server copy, which replaces it.
     */
    private void editDevice(String key, int value) {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }

        RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5(this);
        Call<ResultMessage> call = retrofitHelper.editDevice(mDevice.getDevice_id(), mDevice.getDevice_type(), key, value);
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        com.ralvidor.common.utils.ToastUtils.show(R.string.tips_edit_success);

                        if (mDevice != null){
                            DataUtils2.updateDevice(mDevice);
                        }

                        getDeviceInfo();
                    } else {
                        com.ralvidor.common.utils.ToastUtils.show(resultMessage.getMessage());

                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " " + "Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Does nothing once the activity is finishing. The extra item is offered only when device_type
     * contains "UE" or "U1"; a null device leaves it hidden.
     */
    public void showCallModeDialog() {
        if (isFinishing()) {
            return;
        }

        if (mCallModeDialog != null) {
            mCallModeDialog.dismiss();
        }

        boolean showUninterestedItem = false;

        if (mDevice != null && (mDevice.getDevice_type().contains("UE")
                || mDevice.getDevice_type().contains("U1"))
        ) {
            showUninterestedItem = true;
        }

        mCallModeDialog = new DialogCallMode(mContext, showUninterestedItem);
        mCallModeDialog.setTitle(getString(R.string.call_answering_mode));
        mCallModeDialog.setCanceledOnTouchOutside(false);

        if (mDevice != null) {
            mCallModeDialog.setValue(mDevice.getCallmode());
        }

        // A choice updates the local callmode and redraws before the request, so the text changes
        // even if the request later fails.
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
     * The current cycle setting is preselected only when it is non-null; otherwise the dialog
     * keeps its own default.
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

        if (mDevice != null && mDevice.getSos_dial_cycle_times() != null) {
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
     * Preselects the stored period by parsing the HH:mm slices into Calendars. Any parse or
     * slicing failure leaves the dialog at its default times.
     */
    public void showSleepPeriodDialog() {
        if (isFinishing()) {
            return;
        }

        if (mSleepPeriodDialog != null) {
            mSleepPeriodDialog.dismiss();
        }

        mSleepPeriodDialog = new DialogSleepPeriodTime(mContext);
        mSleepPeriodDialog.setTitle(getString(R.string.sleep_monitoring_interval));
        mSleepPeriodDialog.setCanceledOnTouchOutside(false);

        if (mDevice != null && !TextUtils.isEmpty(mDevice.getSleep_period_begin()) && !TextUtils.isEmpty(mDevice.getSleep_period_end())) {
            try {
                String sleepBeginTimeStr = mDevice.getSleep_period_begin().substring(8, 10) + ":" + mDevice.getSleep_period_begin().substring(10, 12);
                String sleepEndTimeStr = mDevice.getSleep_period_end().substring(8, 10) + ":" + mDevice.getSleep_period_end().substring(10, 12);

                Calendar beginCalendar = Calendar.getInstance();
                Calendar endCalendar = Calendar.getInstance();

                beginCalendar.setTime(TimeUtils.string2Date(sleepBeginTimeStr, "HH:mm"));
                endCalendar.setTime(TimeUtils.string2Date(sleepEndTimeStr, "HH:mm"));

                mSleepPeriodDialog.setSelectedTime(beginCalendar, endCalendar);
            } catch (Exception e){}
        }

        mSleepPeriodDialog.setOnTimeChooseListener(new DialogSleepPeriodTime.OnTimeChooseListener() {
            @Override
            public void onTimeChoose(int firstHour, int firstMinute, int secondHour, int secondMinute) {
                mSleepPeriodDialog.dismiss();

                if (mDevice != null) {
                    // Builds a 14-character value: eight zero characters followed by HHmmss with
                    // seconds at 0. For example, 22:05 becomes "00000000220500", whose characters
                    // 8 to 12 are exactly what showData reads back.
                    mDevice.setSleep_period_begin(String.format("%s%02d%02d%02d", "00000000", firstHour, firstMinute, 0));
                    mDevice.setSleep_period_end(String.format("%s%02d%02d%02d", "00000000", secondHour, secondMinute, 0));
                }

                showData();

                // Both period ends are sent in one request so the server gets them together.
                List<String> keys = new ArrayList<>();
                List<Object> values = new ArrayList<>();

                keys.add("sleep_period_begin");
                keys.add("sleep_period_end");

                // If mDevice is null, the values list stays empty, but editDevice returns at once
                // for a null device, so no mismatched lists are ever sent.
                if (mDevice != null) {
                    values.add(mDevice.getSleep_period_begin());
                    values.add(mDevice.getSleep_period_end());
                }

                editDevice(keys, values);
            }
        });

        mSleepPeriodDialog.show();
    }

    /**
     * Reuses the sleep period dialog class for the hourly chime range; both pickers are given the
     * range 0 to 23.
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
        mReportTimeDialog.setPicker1Time(0, 23);
        mReportTimeDialog.setPicker2Time(0, 23);
        mReportTimeDialog.setCanceledOnTouchOutside(false);

        // Same preselect logic as the sleep period, read from the hourly chime fields instead.
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getHourly_chime_begin()) && !TextUtils.isEmpty(mDevice.getHourly_chime_end())) {
            try {
                String sleepBeginTimeStr = mDevice.getHourly_chime_begin().substring(8, 10) + ":" + mDevice.getHourly_chime_begin().substring(10, 12);
                String sleepEndTimeStr = mDevice.getHourly_chime_end().substring(8, 10) + ":" + mDevice.getHourly_chime_end().substring(10, 12);

                Calendar beginCalendar = Calendar.getInstance();
                Calendar endCalendar = Calendar.getInstance();

                beginCalendar.setTime(TimeUtils.string2Date(sleepBeginTimeStr, "HH:mm"));
                endCalendar.setTime(TimeUtils.string2Date(sleepEndTimeStr, "HH:mm"));

                mReportTimeDialog.setSelectedTime(beginCalendar, endCalendar);
            } catch (Exception e){}
        }

        mReportTimeDialog.setOnTimeChooseListener(new DialogSleepPeriodTime.OnTimeChooseListener() {
            @Override
            public void onTimeChoose(int firstHour, int firstMinute, int secondHour, int secondMinute) {
                mReportTimeDialog.dismiss();

                if (mDevice != null) {
                    // Same eight-zero plus HHmmss format as the sleep period, so showData and the
                    // preselect above can slice it the same way.
                    mDevice.setHourly_chime_begin(String.format("%s%02d%02d%02d", "00000000", firstHour, firstMinute, 0));
                    mDevice.setHourly_chime_end(String.format("%s%02d%02d%02d", "00000000", secondHour, secondMinute, 0));
                }

                showData();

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
     * Asks for confirmation first. The request is only made when a device id is present, and no
     * result from CommonApi.actionDeviceRestart5 is handled here.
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
        mRestartDialog.setSureListener(view -> {
            mRestartDialog.dismiss();

            if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
                return;
            }

            CommonApi.actionDeviceRestart5(mDevice.getDevice_id(), mDevice.getDevice_type());
        });

        mRestartDialog.show();
    }

    /**
     * Same confirmation flow as restart, but it calls CommonApi.actionDeviceRestore5 with the
     * device id and type.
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
        mRestoreDialog.setSureListener(view -> {
            mRestoreDialog.dismiss();

            if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
                return;
            }

            CommonApi.actionDeviceRestore5(mDevice.getDevice_id(),mDevice.getDevice_type());
        });

        mRestoreDialog.show();
    }

    /**
     * Logs the tap and opens the fall monitor detail screen without passing any extras.
     */
    private void showFallMonitorDetailSettingPage() {
        LogUtils.d("fallDeviceParameterSetting", "showFallMonitorDetailSettingPage");
        mSwipeBackHelper.forward(FallMonitorDetailSettingActivity.class);
    }

    /**
     * Passes the tapped row's view id under "viewId" so the detail screen receives which of the
     * three fall alarm rows was chosen.
     */
    private void fallDeviceParameterSetting(int viewId) {
        LogUtils.d("fallDeviceParameterSetting", "fallDeviceParameterSetting" + viewId);

        Bundle bundle = new Bundle();
        bundle.putInt("viewId",viewId);
        Intent intent = new Intent(mContext, FallAlarmDetailSettingActivity.class);
        intent.putExtras(bundle);
        mSwipeBackHelper.forward(intent);
    }
}
