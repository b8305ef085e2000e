/*
 * Runs the settings screen for a watch's heart rate, blood pressure, blood oxygen and, on S6T
 * devices, body temperature. When the intent extra "type" is "SPORT_HEART_RATE", the same screen
 * edits the exercise heart rate alarm instead. The shared working copy mDevice is read from
 * DataUtils2 on create, drawn by showData, and replaced from the server on every resume. Each
 * switch or picker change follows the same order: write the new value into mDevice, redraw with
 * showData, then send the matching keys through editDevice. After a successful edit, the cached
 * device is stored again.
 */
package com.tordarex.watch.aqgs2.device.settings.health;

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
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DeviceSettingShowUtils;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogHeartRateFrequency;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNumberPicker;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNumberRangePicker;
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 功能描述：心率血氧设置界面
 */
public class HrBpBoSettingsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.device_settings_heart_rate_switch)
    private SwitchCompat mHeartRateSwitch;
    @Bind(R.id.device_settings_heart_rate_frequency_layout)
    private LinearLayout mHeartRateFrequencyLayout;
    @Bind(R.id.device_settings_heart_rate_frequency_tv)
    private TextView mHeartRateFrequencyTv;
    @Bind(R.id.device_settings_heart_rate_threshold_layout)
    private LinearLayout mHeartRateThresholdLayout;
    @Bind(R.id.device_settings_heart_rate_threshold_tv)
    private TextView mHeartRateThresholdTv;
    /**
     * Lower diastolic and upper systolic alarm limits; their rows open showNumberPickerDialog with
     * types 1 and 2.
     */
    @Bind(R.id.device_settings_diastolic_pressure_l_layout)
    private LinearLayout mBloodPressureDiastolicLowLayout;
    @Bind(R.id.device_settings_diastolic_pressure_l_tv)
    private TextView mBloodPressureDiastolicLowTv;
    @Bind(R.id.device_settings_systolic_pressure_h_layout)
    private LinearLayout mBloodPressureSystolicHighLayout;
    @Bind(R.id.device_settings_systolic_pressure_h_tv)
    private TextView mBloodPressureSystolicHighTv;

    /**
     * Baseline card: hidden in sport mode by initView, and shown by showData only in normal mode
     * when DeviceSettingShowUtils allows it for the device type.
     */
    @Bind(R.id.blood_pressure_baseline_layout)
    NeumorphCardView mBloodPressureBaseLineLayout;
    @Bind(R.id.blood_pressure_layout)
    NeumorphCardView mBloodPressureLayout;
    /**
     * Diastolic and systolic baseline rows, edited through showNumberPickerDialog types 3 and 4.
     */
    @Bind(R.id.device_settings_diastolic_pressure_layout)
    LinearLayout mBloodPressuredDiastolicBaselineLayout;
    @Bind(R.id.device_settings_diastolic_pressure_tv)
    TextView mDiastolicPressureTv;
    @Bind(R.id.device_settings_systolic_pressure_layout)
    LinearLayout mBloodPressuredSystolicBaselineLayout;
    @Bind(R.id.device_settings_systolic_pressure_tv)
    TextView mSystolicPressureTv;

    /**
     * Heart card: showData hides it when is2GCookieHealthShow holds for the device type.
     */
    @Bind(R.id.heart_view)
    NeumorphCardView mHeartView;
    @Bind(R.id.heart_rate_switch_title)
    TextView mHeartRateSwitchTitle;

    /**
     * Temperature rows live in mTemperatureView, which showData makes visible only for S6T
     * devices.
     */
    @Bind(R.id.device_frequency_temperature_layout)
    LinearLayout mFrequencyTemperatureLayout;
    @Bind(R.id.device_frequency_temperature_tv)
    TextView mFrequencyTemperatureTv;
    @Bind(R.id.device_temperature_layout)
    LinearLayout mTemperatureLayout;
    @Bind(R.id.device_temperature_tv)
    TextView mTemperatureTv;

    @Bind(R.id.temperature_view)
    NeumorphCardView mTemperatureView;

    /**
     * Working copy of the device settings. Dialog callbacks change it before the server confirms,
     * and getDeviceInfo can replace it, possibly with null. Every use checks for null.
     */
    private Device mDevice;
    /**
     * "SPORT_HEART_RATE" selects exercise mode; any other value gives normal mode, including null
     * when the intent has no extra.
     */
    private String mType = "";

    /**
     * Each dialog field holds the last dialog built, so opening it again first dismisses the
     * previous one.
     */
    private DialogHeartRateFrequency mHeartRateFrequencyDialog;
    private DialogNumberRangePicker mHeartRateThresholdDialog;
    private DialogNumberPicker mNumberPickerDialog;
    private DialogTextPicker mFrequencyTemperatureDialog;
    private DialogTextPicker mTemperatureDialog;
    /**
     * Choice lists from string arrays; pickers report an index into these lists, which is mapped
     * back to the string.
     */
    private List<String> mFrequencyTemperatureValue;
    private List<String> mTemperatureValue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_settings_hr_bp_bo);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        // mType and mDevice must be set before initView, which reads both to decide which cards to
        // hide.
        mType = getIntent().getStringExtra("type");
        mDevice = DataUtils2.getCurrentDevice();
        initView();
        initData();
        setListener();
        // Draws the cached values at once; onResume then asks the server for fresh ones and draws
        // again.
        showData();
    }

    private void initView() {
        // Sport mode keeps only the switch and the threshold row of the heart card. showData never
        // re-shows these cards in sport mode, because it checks the mode as well.
        if ("SPORT_HEART_RATE".equals(mType)) {
            mTopTitleTv.setText(R.string.exercise_heart_rate_monitoring);
            mHeartRateSwitchTitle.setText(R.string.exercise_heart_rate_warning_);
            mHeartRateFrequencyLayout.setVisibility(View.GONE);
            mBloodPressureLayout.setVisibility(View.GONE);
            mBloodPressureBaseLineLayout.setVisibility(View.GONE);
        } else {
            mTopTitleTv.setText(R.string.heart_rate_blood_monitoring);
        }
        // On 4G devices the blood pressure limits card is hidden in both modes.
        if (ShowUtils.is4gDevice(mDevice.getDevice_type())) {
            mBloodPressureLayout.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // Arrays.asList gives fixed-size lists backed by the resource arrays; they are only read.
        mFrequencyTemperatureValue = Arrays.asList(getResources().getStringArray(R.array.s6t_frequency_temperatures));
        mTemperatureValue = Arrays.asList(getResources().getStringArray(R.array.s6t_temperature_high));
    }

    private void setListener() {
        // Every clickable row goes to onClick, and the switch goes to onCheckedChanged.
        mTopBackBtn.setOnClickListener(this);
        mHeartRateSwitch.setOnCheckedChangeListener(this);
        mHeartRateFrequencyLayout.setOnClickListener(this);
        mHeartRateThresholdLayout.setOnClickListener(this);
        mBloodPressureDiastolicLowLayout.setOnClickListener(this);
        mBloodPressureSystolicHighLayout.setOnClickListener(this);
        mBloodPressuredDiastolicBaselineLayout.setOnClickListener(this);
        mBloodPressuredSystolicBaselineLayout.setOnClickListener(this);
        mFrequencyTemperatureLayout.setOnClickListener(this);
        mTemperatureLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The four blood pressure rows share one dialog method, which uses the type code to pick
        // title, range, default and server key.
        switch (view.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.device_settings_heart_rate_frequency_layout:
                showHeartRateFrequencyDialog();
                break;
            case R.id.device_settings_heart_rate_threshold_layout:
                showHeartRateThresholdDialog();
                break;
            case R.id.device_settings_diastolic_pressure_l_layout:
                showNumberPickerDialog(1);
                break;
            case R.id.device_settings_systolic_pressure_h_layout:
                showNumberPickerDialog(2);
                break;
            case R.id.device_settings_diastolic_pressure_layout:
                showNumberPickerDialog(3);
                break;
            case R.id.device_settings_systolic_pressure_layout:
                showNumberPickerDialog(4);
                break;
            case R.id.device_frequency_temperature_layout:
                showFrequencyTemperatureDialog();
                break;
            case R.id.device_temperature_layout:
                showTemperatureDialog();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // isPressed filters out changes made by setChecked in showData, so redrawing after a
        // refresh does not send an edit back to the server.
        if (compoundButton.isPressed()) {
            switch (compoundButton.getId()) {
                case R.id.device_settings_heart_rate_switch:
                    if (mDevice != null && !"SPORT_HEART_RATE".equals(mType)) {
                        mDevice.setHeartrate_enable(b);
                    }
                    List<String> keys = new ArrayList<>();
                    List<Object> values = new ArrayList<>();
                    // Values are sent as 1 or 0 integers, not booleans. In sport mode only the
                    // exercise alarm flag is sent.
                    if ("SPORT_HEART_RATE".equals(mType)) {
                        keys.add("exe_heart_alarm_enable");
                        values.add(b ? 1 : 0);
                        if (mDevice != null) {
                            mDevice.setExe_heart_alarm_enable(b);
                        }
                    } else {
                        // In normal mode one switch drives three flags. Turning it on sends
                        // heartrate_enable, bloodpressure_enable and bloodoxygen_enable with
                        // values 1, 1, 1.
                        keys.add("heartrate_enable");
                        keys.add("bloodpressure_enable");
                        keys.add("bloodoxygen_enable");
                        values.add(b ? 1 : 0);
                        values.add(b ? 1 : 0);
                        values.add(b ? 1 : 0);
                        if (mDevice != null) {
                            mDevice.setHeartrate_enable(b);
                            mDevice.setBloodpressure_enable(b);
                            mDevice.setBloodoxygen_enable(b);
                        }
                    }
                    // mDevice already holds the new flags. If the request fails, they stay in
                    // memory and on screen until the next getDeviceInfo replaces them.
                    editDevice(keys, values);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every return to the screen, so changes made elsewhere appear here.
        getDeviceInfo();
    }

    /**
     * 获取最新的设备信息
     */
    private void getDeviceInfo() {
        // Without a device id there is nothing to query, and the cached values stay on screen.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        Call<ResultMessage<Device>> call = retrofitHelperApi5.getDeviceConfigInfo(mDevice.getDevice_id(), mDevice.getDevice_type());
        call.enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                try {
                    ResultMessage<Device> resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        // The server copy replaces the local one wholesale, dropping any unsaved
                        // local edits. If the data is null, mDevice becomes null, so later edits
                        // stop at editDevice's id check and dialogs fall back to their defaults.
                        mDevice = resultMessage.getData();
                        if (mDevice != null) {
                            DataUtils2.updateDevice(mDevice);
                        }
                        showData();
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        int status = resultMessage.getStatus();
                        // An unauthorized status ends the session through DataUtils2.logout after
                        // the message is shown.
                        if (status == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                // On network failure only a toast appears; mDevice keeps its cached values.
                ToastUtils.show(R.string.tips_request_fail);
            }
        });
    }

    /**
     * 显示数据
     */
    private void showData() {
        try {
            if (mDevice != null) {
                // Sport mode reads the exercise alarm flag and exercise limits; normal mode reads
                // heartrate_enable and the theshold limits. The switch is left alone when the flag
                // is null.
                if ("SPORT_HEART_RATE".equals(mType)) {
                    if (null != mDevice.getExe_heart_alarm_enable()) {
                        mHeartRateSwitch.setChecked(mDevice.getExe_heart_alarm_enable());
                    }
                    // The range shows as low-high; for example, limits 100 and 160 display as
                    // "100-160".
                    mHeartRateThresholdTv.setText(mDevice.getExercise_heartrate_l() + "-" + mDevice.getExercise_heartrate_h());
                } else {
                    if (null != mDevice.getHeartrate_enable()) {
                        mHeartRateSwitch.setChecked(mDevice.getHeartrate_enable());
                    }
                    mHeartRateThresholdTv.setText(mDevice.getTheshold_heartrate_l() + "-" + mDevice.getTheshold_heartrate_h());
                }
                // Appending "" turns the boxed numbers into text for setText.
                mHeartRateFrequencyTv.setText(mDevice.getFrequency_heartrate() + "");
                mBloodPressureDiastolicLowTv.setText(mDevice.getDiastolic_pressure_l() + "");
                mBloodPressureSystolicHighTv.setText(mDevice.getSystolic_pressure_h() + "");
                mDiastolicPressureTv.setText(mDevice.getDiastolic_pressure() + "");
                mSystolicPressureTv.setText(mDevice.getSystolic_pressure() + "");
                // This runs on every redraw, so visibility follows the latest device type from the
                // server. 4G devices hide the frequency row. Other devices show it again in normal
                // mode, with the baseline card when allowed.
                if (ShowUtils.is4gDevice(mDevice.getDevice_type())) {
                    mHeartRateFrequencyLayout.setVisibility(View.GONE);
                } else if (!"SPORT_HEART_RATE".equals(mType)) {
                    if (DeviceSettingShowUtils.isBaseLineBloodPressureShow(mDevice.getDevice_type())) {
                        mBloodPressureBaseLineLayout.setVisibility(View.VISIBLE);
                    }
                    mHeartRateFrequencyLayout.setVisibility(View.VISIBLE);
                }
                // The temperature threshold is kept as a string on the device and shown as is. The
                // frequency is a number and is converted to text.
                if (DeviceType.S6T.getType().equals(mDevice.getDevice_type())) {
                    mTemperatureView.setVisibility(View.VISIBLE);
                    mFrequencyTemperatureTv.setText(mDevice.getFrequency_temperature()+"");
                    mTemperatureTv.setText(mDevice.getTheshold_temperature_h());
                }
            }
            // Devices matching is2GCookieHealthShow lose the heart card, and the title becomes the
            // blood pressure one. This replaces any title set by initView.
            if (DeviceSettingShowUtils.is2GCookieHealthShow(mDevice.getDevice_type())) {
                mHeartView.setVisibility(View.GONE);
                mTopTitleTv.setText(R.string.blood_pressure_monitor);
            }
        } catch (Exception ignore) {
        }

    }

    /**
     * 编辑设备
     */
    private void editDevice(String key, Object value) {
        // Wraps a single key and value into one-element lists for the list form below.
        List<String> keys = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        keys.add(key);
        values.add(value);
        editDevice(keys, values);
    }

    /**
     * 编辑设备
     */
    private void editDevice(List<String> keys, List<Object> values) {
        // keys and values are parallel lists: entry i of values is sent for entry i of keys.
        // Callers add them in the same order. Nothing is sent without a device id.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5(HrBpBoSettingsActivity.this);
        Call<ResultMessage> call = retrofitHelperApi5.editDevice(mDevice.getDevice_id(), mDevice.getDevice_type(), keys, values);
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    // Success stores the already-changed mDevice as the cached device. No reload
                    // is made, so the screen keeps the local values.
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_edit_success);
                        if (mDevice != null) {
                            DataUtils2.updateDevice(mDevice);
                        }
                    } else {
                        // On rejection only the server message is shown; the local change stays in
                        // mDevice until the next getDeviceInfo.
                        ToastUtils.show(resultMessage.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
            }
        });
    }

    /**
     * 显示心率测量频率对话框
     */
    public void showHeartRateFrequencyDialog() {
        // Opens no dialog while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        if (null != mHeartRateFrequencyDialog) {
            mHeartRateFrequencyDialog.dismiss();
        }
        mHeartRateFrequencyDialog = new DialogHeartRateFrequency(mContext);
        mHeartRateFrequencyDialog.setTitle(getString(R.string.heart_rate_measurement_frequency));
        mHeartRateFrequencyDialog.setCanceledOnTouchOutside(false);
        // The dialog is preset only when a frequency is stored; otherwise it keeps its own initial
        // value.
        if (null != mDevice && null != mDevice.getFrequency_heartrate()) {
            mHeartRateFrequencyDialog.setValue(null != mDevice.getFrequency_heartrate() ? mDevice.getFrequency_heartrate() : 0);
        }
        // The chosen value is stored locally, drawn, then sent as frequency_heartrate.
        mHeartRateFrequencyDialog.setOnChooseListener(value -> {
            mHeartRateFrequencyDialog.dismiss();
            if (mDevice != null) {
                mDevice.setFrequency_heartrate(value);
            }
            showData();
            editDevice("frequency_heartrate", value);
        });
        mHeartRateFrequencyDialog.show();
    }

    /**
     * 显示心率阀值范围选择对话框
     */
    public void showHeartRateThresholdDialog() {
        if (isFinishing()) {
            return;
        }
        if (null != mHeartRateThresholdDialog) {
            mHeartRateThresholdDialog.dismiss();
        }
        // 60 and 140 are used only when there is no device; with a device, a missing limit becomes
        // 0 and is raised by the clamps below.
        int selectedLow = 60;
        int selectedHigh = 140;
        if (null != mDevice) {
            if ("SPORT_HEART_RATE".equals(mType)) {
                selectedLow = null == mDevice.getExercise_heartrate_l() ? 0 : mDevice.getExercise_heartrate_l();
                selectedHigh = null == mDevice.getExercise_heartrate_h() ? 0 : mDevice.getExercise_heartrate_h();
            } else {
                selectedLow = null == mDevice.getTheshold_heartrate_l() ? 0 : mDevice.getTheshold_heartrate_l();
                selectedHigh = null == mDevice.getTheshold_heartrate_h() ? 0 : mDevice.getTheshold_heartrate_h();
            }
        }
        mHeartRateThresholdDialog = new DialogNumberRangePicker(mContext);
        mHeartRateThresholdDialog.setTitle(getString(R.string.heart_rate_threshold_setting));
        mHeartRateThresholdDialog.setTips1(getString(R.string.minimum));
        mHeartRateThresholdDialog.setTips2(getString(R.string.highest));
        mHeartRateThresholdDialog.setCanceledOnTouchOutside(false);
        // The clamps below use the same four bounds: low within 40..60, high within 90..200.
        mHeartRateThresholdDialog.setNumber(40, 60, 90, 200);
        mHeartRateThresholdDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mHeartRateThresholdDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
        // Keeps the preset inside the picker ranges. For example, a stored low of 0 becomes 40, a
        // stored low of 75 becomes 60, and a stored high of 220 becomes 200.
        selectedLow = Math.min(Math.max(selectedLow, 40), 60);
        selectedHigh = Math.min(Math.max(selectedHigh, 90), 200);
        mHeartRateThresholdDialog.setSelected(selectedLow, selectedHigh);
        // value1 is the low limit and value2 the high one. They are stored in the fields for the
        // current mode and sent in that order, matching the two keys.
        mHeartRateThresholdDialog.setOnChooseListener((value1, value2) -> {
            mHeartRateThresholdDialog.dismiss();
            if (null != mDevice) {
                if ("SPORT_HEART_RATE".equals(mType)) {
                    mDevice.setExercise_heartrate_l(value1);
                    mDevice.setExercise_heartrate_h(value2);
                } else {
                    mDevice.setTheshold_heartrate_l(value1);
                    mDevice.setTheshold_heartrate_h(value2);
                }
            }
            showData();
            List<String> keys = new ArrayList<>();
            List<Object> values = new ArrayList<>();
            if ("SPORT_HEART_RATE".equals(mType)) {
                keys.add("exercise_heartrate_l");
                keys.add("exercise_heartrate_h");
            } else {
                keys.add("theshold_heartrate_l");
                keys.add("theshold_heartrate_h");
            }
            values.add(value1);
            values.add(value2);
            editDevice(keys, values);
        });
        mHeartRateThresholdDialog.show();
    }

    /**
     * 显示血压数值选择对话框
     * type: 1 舒张压下限, 2 收缩压上限, 3 舒张压基准, 4 收缩压基准
     */
    public void showNumberPickerDialog(int type) {
        // An unknown type code leaves the title empty and the range 0..0, so the clamp presets 0.
        String title = "";
        String indicatorText = "";
        int selectedValue = 0;
        int min = 0;
        int max = 0;
        if (isFinishing()) {
            return;
        }
        if (null != mNumberPickerDialog) {
            mNumberPickerDialog.dismiss();
        }
        mNumberPickerDialog = new DialogNumberPicker(mContext);
        switch (type) {
            case 1:
                title = getString(R.string.activity_device_settings_hr_bp_bo_text_4);
                if (mDevice != null && mDevice.getDiastolic_pressure_l() != null) {
                    selectedValue = mDevice.getDiastolic_pressure_l();
                }
                // A stored 0 counts as unset, like null, and is replaced by the default.
                if (selectedValue == 0) {
                    selectedValue = 60;
                }
                min = 40;
                max = 120;
                indicatorText = getString(R.string.unit_blood_pressure);
                break;
            case 2:
                title = getString(R.string.activity_device_settings_hr_bp_bo_text_5);
                if (mDevice != null && mDevice.getSystolic_pressure_h() != null) {
                    selectedValue = mDevice.getSystolic_pressure_h();
                }
                // Example for type 2: a stored 200 is kept here, then clamped to 180 below; a
                // stored 0 becomes 120.
                if (selectedValue == 0) {
                    selectedValue = 120;
                }
                min = 90;
                max = 180;
                indicatorText = getString(R.string.unit_blood_pressure);
                break;
            case 3:
                title = getString(R.string.activity_device_settings_hr_bp_bo_text_6);
                if (mDevice != null && mDevice.getDiastolic_pressure() != null) {
                    selectedValue = mDevice.getDiastolic_pressure();
                }
                if (selectedValue == 0) {
                    selectedValue = 60;
                }
                min = 40;
                max = 120;
                indicatorText = getString(R.string.unit_blood_pressure);
                break;
            case 4:
                title = getString(R.string.activity_device_settings_hr_bp_bo_text_7);
                if (mDevice != null && mDevice.getSystolic_pressure() != null) {
                    selectedValue = mDevice.getSystolic_pressure();
                }
                if (selectedValue == 0) {
                    // The systolic baseline defaults to 110, while the systolic upper limit in
                    // type 2 defaults to 120.
                    selectedValue = 110;
                }
                min = 90;
                max = 180;
                indicatorText = getString(R.string.unit_blood_pressure);
                break;
        }
        mNumberPickerDialog.setTitle(title);
        mNumberPickerDialog.setCanceledOnTouchOutside(false);
        mNumberPickerDialog.setNumber(min, max);
        mNumberPickerDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mNumberPickerDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
        mNumberPickerDialog.setIndicatorText(indicatorText);
        // Clamps the preset into the range; for type 1, a stored 30 becomes 40.
        selectedValue = Math.min(Math.max(selectedValue, min), max);
        mNumberPickerDialog.setSelected(selectedValue);
        int finalType = type;
        mNumberPickerDialog.setOnChooseListener(value -> {
            mNumberPickerDialog.dismiss();
            // Each type writes its own device field and sends its own key: diastolic_pressure_l,
            // systolic_pressure_h, diastolic_pressure or systolic_pressure.
            switch (finalType) {
                case 1:
                    if (mDevice != null) {
                        mDevice.setDiastolic_pressure_l(value);
                    }
                    showData();
                    editDevice("diastolic_pressure_l", value);
                    break;
                case 2:
                    if (mDevice != null) {
                        mDevice.setSystolic_pressure_h(value);
                    }
                    showData();
                    editDevice("systolic_pressure_h", value);
                    break;
                case 3:
                    if (mDevice != null) {
                        mDevice.setDiastolic_pressure(value);
                    }
                    showData();
                    editDevice("diastolic_pressure", value);
                    break;
                case 4:
                    if (mDevice != null) {
                        mDevice.setSystolic_pressure(value);
                    }
                    showData();
                    editDevice("systolic_pressure", value);
                    break;
            }
        });
        mNumberPickerDialog.show();
    }

    /**
     * Picks how often temperature is measured, in minutes, from the resource list. The list's
     * strings are turned into the integer stored on the device.
     */
    public void showFrequencyTemperatureDialog() {
        if (isFinishing()) {
            return;
        }
        if (null != mFrequencyTemperatureDialog) {
            mFrequencyTemperatureDialog.dismiss();
        }
        mFrequencyTemperatureDialog = new DialogTextPicker(mContext);
        mFrequencyTemperatureDialog.setTitle(getString(R.string.activity_device_settings_hr_bp_bo_text_8));
        mFrequencyTemperatureDialog.setCanceledOnTouchOutside(false);
        mFrequencyTemperatureDialog.setDataList(mFrequencyTemperatureValue);
        mFrequencyTemperatureDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mFrequencyTemperatureDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
        mFrequencyTemperatureDialog.setIndicatorText(getString(R.string.unit_minute));
        if (mDevice != null) {
            // Finds the entry whose text equals the stored frequency. If none matches, no
            // selection is set and the dialog keeps its default.
            for (int i = 0; i < mFrequencyTemperatureValue.size(); i++) {
                if (mFrequencyTemperatureValue.get(i).equals(mDevice.getFrequency_temperature()+"")) {
                    mFrequencyTemperatureDialog.setSelected(i);
                    break;
                }
            }
        }
        mFrequencyTemperatureDialog.setOnChooseListener(value -> {
            mFrequencyTemperatureDialog.dismiss();
            if (mDevice != null) {
                // The callback gives an index. The entry's text is converted with
                // StringUtils.string2Int and that same integer is stored and sent.
                mDevice.setFrequency_temperature(StringUtils.string2Int(mFrequencyTemperatureValue.get(value)));
            }
            showData();
            editDevice("frequency_temperature", StringUtils.string2Int(mFrequencyTemperatureValue.get(value)));
        });
        mFrequencyTemperatureDialog.show();
    }

    /**
     * Picks the high temperature threshold. Unlike the frequency, it is kept, matched and sent as
     * the list's string, not as a number.
     */
    public void showTemperatureDialog() {
        if (isFinishing()) {
            return;
        }
        if (null != mTemperatureDialog) {
            mTemperatureDialog.dismiss();
        }
        // The list is passed both to the constructor and to setDataList below.
        mTemperatureDialog = new DialogTextPicker(mContext, mTemperatureValue);
        mTemperatureDialog.setTitle(getString(R.string.activity_device_settings_hr_bp_bo_text_9));
        mTemperatureDialog.setCanceledOnTouchOutside(false);
        mTemperatureDialog.setDataList(mTemperatureValue);
        mTemperatureDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mTemperatureDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
        if (mDevice != null) {
            // Preselection needs exact string equality with a list entry; stored text that differs
            // from every entry leaves no selection.
            for (int i = 0; i < mTemperatureValue.size(); i++) {
                if (mTemperatureValue.get(i).equals(mDevice.getTheshold_temperature_h()+"")) {
                    mTemperatureDialog.setSelected(i);
                    break;
                }
            }
        }
        mTemperatureDialog.setOnChooseListener(value -> {
            mTemperatureDialog.dismiss();
            if (mDevice != null) {
                // The chosen string goes into mDevice and to the server under
                // theshold_temperature_h.
                mDevice.setTheshold_temperature_h(mTemperatureValue.get(value));
            }
            showData();
            editDevice("theshold_temperature_h", mTemperatureValue.get(value));
        });
        mTemperatureDialog.show();
    }


}
