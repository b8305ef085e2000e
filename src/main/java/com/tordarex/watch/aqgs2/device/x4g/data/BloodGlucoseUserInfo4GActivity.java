/*
 * Shows and edits the profile of the current device's owner (gender, age, height, weight and, in
 * glucose mode, family diabetes history) before a calibration step. The "type" intent extra picks
 * glucose or blood-pressure mode, and that choice changes labels, which fields are required, which
 * value screen opens and which config key is saved. On start, two independent async requests load
 * the device with its owner and the device config, and each success redraws through showData. Each
 * user edit is sent to the server at once and the returned user replaces mUser. Once every
 * required field is set, the Next card forwards to the calibration guide with the mode and config.
 */
package com.tordarex.watch.aqgs2.device.x4g.data;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.widget.dialog.DialogDateTime;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNumberPicker;
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * Click handling is centralised in onClick, which switches on the clicked view id; screens opened
 * for a result come back through onActivityResult with the request codes below.
 */
public class BloodGlucoseUserInfo4GActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Serves both as the glucose-mode value of mType and as the request code for the
     * diabetes-history screen, so 0 has two meanings depending on where it is read.
     */
    private static final int SICK_HISTORY = 0;
    /**
     * Serves both as the blood-pressure-mode value of mType and as the request code for the
     * calibration-value screen.
     */
    private static final int BLOOD_GLUCOSE_VALUE = 1;

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.male_btn)
    private NeumorphButton mMaleBtn;
    @Bind(R.id.female_btn)
    private NeumorphButton mFemaleBtn;
    @Bind(R.id.male_layout)
    private RelativeLayout mMaleLayout;
    @Bind(R.id.female_layout)
    private RelativeLayout mFemaleLayout;
    @Bind(R.id.birthday_layout)
    private LinearLayout mBirthdayLayout;
    @Bind(R.id.height_layout)
    private LinearLayout mHeightLayout;
    @Bind(R.id.weight_layout)
    private LinearLayout mWeightLayout;
    @Bind(R.id.sick_history_layout)
    private LinearLayout mSickHistoryLayout;
    @Bind(R.id.male_tv)
    private TextView mMaleTv;
    @Bind(R.id.female_tv)
    private TextView mFemaleTv;
    @Bind(R.id.birthday_tv)
    private TextView mBirthdayTv;
    @Bind(R.id.height_tv)
    private TextView mHeightTv;
    @Bind(R.id.weight_tv)
    private TextView mWeightTv;
    @Bind(R.id.sick_history_tv)
    private TextView mSickHistoryTv;
    @Bind(R.id.type_name_tv)
    private TextView mTypeNameTv;
    @Bind(R.id.blood_glucose_value_layout)
    private LinearLayout mBloodGlucoseValueLayout;
    @Bind(R.id.blood_glucose_value_tv)
    private TextView mBloodGlucoseValueTv;
    @Bind(R.id.next_layout)
    private NeumorphCardView mNextLayout;

    /**
     * Mode read from the "type" extra; any value other than BLOOD_GLUCOSE_VALUE falls into the
     * SICK_HISTORY branches wherever the code tests only one of the two.
     */
    private int mType = 0;

    private DialogTextPicker mGenderDialog;
    private List<String> mGenderArray;
    private DialogNumberPicker mAgeDialog;
    private DialogNumberPicker mNumberPickerDialog;
    private DialogDateTime mBirthdayDialog;

    /**
     * First set from the locally cached current device, then replaced by the server copy in
     * getDeviceData; its device id gates all three network calls.
     */
    private Device mDevice;
    /**
     * Stays null until getDeviceData succeeds, and every edit path returns early or does nothing
     * while it is null.
     */
    private User mUser;
    /**
     * Mirrors the last gender tapped; the value shown on screen is driven by mUser instead.
     */
    private String mGender = "";

    /**
     * Fallback glucose readings used in onActivityResult when the value screen returns an empty
     * string for a slot.
     */
    private String hours2 = "4.4";
    private String hours28 = "5.0";
    private String hours8 = "7.0";
    /**
     * Device configuration holding the stored calibration values and their update times; filled by
     * getDeviceConfigInfo and replaced after a successful editDevice.
     */
    private Device mDeviceConfig;

    /**
     * Order matters here: views must be bound and titled before initData starts the requests, and
     * listeners are attached last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_glucose_user_info_4g);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_blood_glucose_user_info);
    }

    private void initData() {
        mGenderArray = Arrays.asList(getResources().getStringArray(R.array.gender));
        // A missing extra defaults to glucose mode.
        mType = getIntent().getIntExtra("type", SICK_HISTORY);
        mDevice = DataUtils2.getCurrentDevice();
        if (mType == BLOOD_GLUCOSE_VALUE) {
            mTypeNameTv.setText(R.string.bloode_pressure_value);
        }
        // Both requests run concurrently and their callbacks can arrive in either order; showData
        // only draws once mUser exists.
        getDeviceData();
        getDeviceConfigInfo();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mMaleLayout.setOnClickListener(this);
        mFemaleLayout.setOnClickListener(this);
        mBirthdayLayout.setOnClickListener(this);
        mHeightLayout.setOnClickListener(this);
        mWeightLayout.setOnClickListener(this);
        mSickHistoryLayout.setOnClickListener(this);
        mBloodGlucoseValueLayout.setOnClickListener(this);
        mNextLayout.setOnClickListener(this);

    }

    /**
     * Gender taps update the local user and the screen straight away while the server edit is in
     * flight; a successful reply redraws from the returned user.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.male_layout:
                if (mUser == null) {
                    break;
                }
                mGender = "male";
                mUser.setGender("male");
                editUserInfo("gender", mGender);
                showMale();
                break;
            case R.id.female_layout:
                if (mUser == null) {
                    break;
                }
                mGender = "female";
                mUser.setGender("female");
                editUserInfo("gender", mGender);
                showFemale();
                break;
            case R.id.birthday_layout:
                showAgeDialog();
                break;
            case R.id.height_layout:
                showNumberPickerDialog(1);
                break;
            case R.id.weight_layout:
                showNumberPickerDialog(2);
                break;
            case R.id.sick_history_layout:
                // Passes the current user to the history picker, which is expected to return an
                // updated user under the same "user" key on RESULT_OK.
                Intent selectDiabetesHistoryIntent = new Intent(this, SelectDiabetesHistoryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", mUser);
                selectDiabetesHistoryIntent.putExtras(bundle);
                mSwipeBackHelper.forward(selectDiabetesHistoryIntent, SICK_HISTORY);
                break;
            case R.id.blood_glucose_value_layout:
                Intent selectIntent;
                // The mode decides whether the glucose or the blood-pressure value screen opens;
                // both receive the current config and answer with request code
                // BLOOD_GLUCOSE_VALUE.
                if (mType == SICK_HISTORY) {
                    selectIntent = new Intent(this, SelectBloodGlucoseValueActivity.class);
                } else {
                    selectIntent = new Intent(this, SelectBloodPressureValueActivity.class);
                }
                Bundle config = new Bundle();
                config.putSerializable("config", mDeviceConfig);
                selectIntent.putExtras(config);
                mSwipeBackHelper.forward(selectIntent, BLOOD_GLUCOSE_VALUE);
                break;
            case R.id.next_layout:
                // Checks run in a fixed order and stop at the first missing item, so the user sees
                // one prompt at a time: gender, age, height, weight, then the mode-specific
                // history and calibration value.
                if (mUser != null) {
                    if (TextUtils.isEmpty(mUser.getGender())) {
                        ToastUtils.show(getString(R.string.select_gender));
                        return;
                    }
                    if (mUser.getAge() == null) {
                        ToastUtils.show(getString(R.string.select_age));
                        return;
                    }
                    if (mUser.getHeight() == null) {
                        ToastUtils.show(getString(R.string.select_body_height));
                        return;
                    }
                    if (mUser.getWeight() == null) {
                        ToastUtils.show(getString(R.string.select_body_weight));
                        return;
                    }
                    // Family history is required only in glucose mode; in blood-pressure mode the
                    // row is hidden by showData.
                    if (mType == SICK_HISTORY && mUser.getFamily_history_glu() == null) {
                        ToastUtils.show(getString(R.string.select_sick_history));
                        return;
                    }

                    // A config that never loaded counts the same as one with no stored values, so
                    // the user must open and save the value screen first.
                    if (mType == SICK_HISTORY && (mDeviceConfig == null || TextUtils.isEmpty(mDeviceConfig.getBlood_sugar_values()))) {
                        com.blankj.utilcode.util.ToastUtils.showLong(R.string.select_blood_sugar_value);
                        return;
                    }
                    if (mType == BLOOD_GLUCOSE_VALUE && (mDeviceConfig == null || TextUtils.isEmpty(mDeviceConfig.getBlood_pressure_values()))) {
                        com.blankj.utilcode.util.ToastUtils.showLong(R.string.select_blood_pressure_value);
                        return;
                    }
                    // The config is passed on and this screen is finished, so pressing back from
                    // the guide does not return here.
                    Intent intent = new Intent(this, CalibrationGuideActivity.class);
                    intent.putExtra("type", mType);
                    intent.putExtra("config", mDeviceConfig);
                    mSwipeBackHelper.forwardAndFinish(intent);
                }
                break;
        }
    }

    /**
     * Fetches the full device record, whose owner becomes mUser; skipped entirely when there is no
     * cached device or it has an empty id.
     */
    private void getDeviceData() {
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            new RetrofitHelperApi5(this).getDeviceData(mDevice.getDevice_id(), mDevice.getDevice_type(), null).enqueue(new Callback<ResultMessage<Device>>() {
                @Override
                public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                    try {
                        ResultMessage<Device> infoMessage = response.body();
                        // A null body throws when it is dereferenced here, and the catch below
                        // only prints the trace, so the screen stays empty without any message.
                        if (infoMessage.isSuccess()) {
                            mDevice = infoMessage.getData();
                            mUser = mDevice.getOwner();
                            showData();
                        } else {
                            ToastUtils.show(infoMessage.getMessage());
                            // Besides showing the server message, an unauthorized status logs the
                            // user out and an out-of-service status offers renewal.
                            if (infoMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                DataUtils2.logout(mContext);
                            } else if (infoMessage.getStatus() == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.getStatus()) {
                                showRenewDialog();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                    ToastUtils.show(R.string.tips_request_fail);
                }
            });
        }
    }

    /**
     * Sends one key/value pair for the owner and, on success, replaces mUser with the server's
     * copy, so local optimistic changes are overwritten by what the server stored.
     */
    private void editUserInfo(String key, Object value) {
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            new RetrofitHelperApi5(this).editUser(mUser.getId(), key, value).enqueue(new Callback<ResultMessage>() {
                @Override
                public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                    try {
                        ResultMessage resultMessage = response.body();
                        if (resultMessage.isSuccess()) {
                            // The response type is raw, so its data is serialised back to JSON and
                            // parsed as a User to get a typed object.
                            mUser = new Gson().fromJson(new Gson().toJson(resultMessage.getData()), User.class);
                            showData();
                        } else {
                            ToastUtils.show(resultMessage.getMessage());
                            if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                DataUtils2.logout(mContext);
                            } else if (resultMessage.getStatus() == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.getStatus()) {
                                showRenewDialog();
                            }
                        }
                    } catch (Exception vv) {
                        vv.printStackTrace();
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
    }

    /**
     * Sends one key/value pair for the device's configuration; on success the returned object
     * becomes mDeviceConfig and the matching calibration time is cached in Preferences.
     */
    private void editDevice(String key, Object value) {
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            new RetrofitHelperApi5(this).editDevice(mDevice.getDevice_id(), mDevice.getDevice_type(), key, value).enqueue(new Callback<ResultMessage>() {
                @Override
                public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                    try {
                        ResultMessage resultMessage = response.body();
                        if (resultMessage.isSuccess()) {
                            ToastUtils.show(R.string.tips_edit_success);
                            mDeviceConfig = new Gson().fromJson(new Gson().toJson(resultMessage.getData()), Device.class);
                            // The mode picks which update time is stored: the glucose time in
                            // glucose mode, the blood-pressure time otherwise.
                            if (mType == SICK_HISTORY) {
                                Preferences.saveBloodGlucoseValueUpdateTime(mDeviceConfig.getBs_ca_updated_at());
                            } else {
                                Preferences.saveBloodPressureValueUpdateTime(mDeviceConfig.getBp_ca_updated_at());
                            }
                            showData();
                        } else {
                            ToastUtils.show(resultMessage.getMessage());
                            if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                DataUtils2.logout(mContext);
                            }
                        }
                    } catch (Exception vv) {
                        vv.printStackTrace();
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
    }

    /**
     * Loads the device configuration used for the calibration-value row and for the Next checks.
     */
    private void getDeviceConfigInfo() {
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            new RetrofitHelperApi5().getDeviceConfigInfo(mDevice.getDevice_id(), mDevice.getDevice_type()).enqueue(new Callback<ResultMessage<Device>>() {
                @Override
                public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                    try {
                        ResultMessage<Device> message = response.body();
                        if (message.isSuccess()) {
                            mDeviceConfig = message.getData();
                            showData();
                        } else {
                            ToastUtils.show(message.getMessage());
                            if (message.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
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
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Redraws every row from mUser and mDeviceConfig; it can run several times as the load and
     * edit responses arrive.
     */
    private void showData() {
        if (mUser != null) {
            if ("male".equals(mUser.getGender())) {
                showMale();
            } else if ("female".equals(mUser.getGender())) {
                showFemale();
            } else {
                showNoGender();
            }
            if (mUser.getAge() != null) {
                mBirthdayTv.setText("" + mUser.getAge());
            } else {
                mBirthdayTv.setText("");
            }

            // Zero or negative height and weight are treated like missing values and shown as
            // blank.
            if (mUser.getHeight() != null && mUser.getHeight() > 0) {
                mHeightTv.setText(String.format("%d cm", mUser.getHeight()));
            } else {
                mHeightTv.setText("");
            }

            if (mUser.getWeight() != null && mUser.getWeight() > 0) {
                mWeightTv.setText(String.format("%d Kg", mUser.getWeight()));
            } else {
                mWeightTv.setText("");
            }

            // A stored history of 0 shows "no", any other number shows "yes", and null leaves the
            // row blank.
            if (mType == SICK_HISTORY) {
                if (mUser.getFamily_history_glu() != null) {
                    if (mUser.getFamily_history_glu() == 0) {
                        mSickHistoryTv.setText(R.string.no);
                    } else {
                        mSickHistoryTv.setText(R.string.yes);
                    }
                } else {
                    mSickHistoryTv.setText("");
                }
            } else {
                mSickHistoryLayout.setVisibility(View.GONE);
            }


            // The value row reads "uncalibrated" while the matching update time in the config is
            // empty.
            if (mType == SICK_HISTORY) {
                String bloodGlucoseValueUpdateTime = Preferences.getBloodGlucoseValueUpdateTime();
                if (TextUtils.isEmpty(mDeviceConfig.getBs_ca_updated_at())) {
                    mBloodGlucoseValueTv.setText(R.string.uncalibrated);
                } else {
                    mBloodGlucoseValueTv.setText("");
                }
            } else {
                String bloodPressureValueUpdateTime = Preferences.getBloodPressureValueUpdateTime();
                if (TextUtils.isEmpty(mDeviceConfig.getBp_ca_updated_at())) {
                    mBloodGlucoseValueTv.setText(R.string.uncalibrated);
                } else {
                    // Stored pressure values use a pipe separator, so "120|80" is shown as
                    // "120/80mmHg".
                    mBloodGlucoseValueTv.setText(mDeviceConfig.getBlood_pressure_values().replace("|", "/") + "mmHg");
                }
            }
        }
    }

    /**
     * @param option 1是身高，2是体重
     */
    public void showNumberPickerDialog(final int option) {
        if (isFinishing() || mUser == null) {
            return;
        }
        // Option 1 edits height (50 to 250 cm, default 170) and option 2 edits weight (40 to 150
        // kg, default 50); any other option leaves the range, the default and the title at 0 or
        // empty.
        int min = 0, max = 0, selected = 0;
        String title = "", unit = "";
        // Any open picker is dismissed before a new one is built, so at most one number picker is
        // shown.
        if (mNumberPickerDialog != null) {
            mNumberPickerDialog.dismiss();
        }
        mNumberPickerDialog = new DialogNumberPicker(mContext);
        switch (option) {
            case 1:
                title = getString(R.string.body_height);
                min = 50;
                selected = mUser.getHeight() != null ? mUser.getHeight() : 0;
                if (selected == 0) {
                    selected = 170;
                }
                max = 250;
                unit = "cm";
                break;
            case 2:
                title = getString(R.string.body_weight);
                min = 40;
                selected = mUser.getWeight() != null ? mUser.getWeight() : 0;
                if (selected == 0) {
                    selected = 50;
                }
                max = 150;
                unit = "Kg";
                break;
        }
        mNumberPickerDialog.setTitle(title);
        mNumberPickerDialog.setCanceledOnTouchOutside(false);
        mNumberPickerDialog.setNumber(min, max);
        mNumberPickerDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mNumberPickerDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
        mNumberPickerDialog.setIndicatorText(unit);
        // Clamps the stored value into the picker range, for example a stored height of 260
        // becomes 250 and a stored weight of 30 becomes 40.
        selected = Math.min(Math.max(selected, min), max);
        mNumberPickerDialog.setSelected(selected);
        // The chosen value goes into mUser at once and is then sent to the server under the
        // matching key.
        mNumberPickerDialog.setOnChooseListener(v -> {
            mNumberPickerDialog.dismiss();
            switch (option) {
                case 1:
                    mUser.setHeight(v);
                    editUserInfo("height", v);
                    break;
                case 2:
                    mUser.setWeight(v);
                    editUserInfo("weight", v);
                    break;
            }
        });
        mNumberPickerDialog.show();
    }

    /**
     * Opens an age picker from 5 to 120 years, starting at the stored age or 5 when none is
     * stored; the pick is shown, stored locally and sent to the server.
     */
    public void showAgeDialog() {
        if (isFinishing() || mUser == null) {
            return;
        }
        int selected;
        if (mAgeDialog != null) {
            mAgeDialog.dismiss();
        }
        mAgeDialog = new DialogNumberPicker(mContext);
        mAgeDialog.setTitle(getString(R.string.age));
        mAgeDialog.setCanceledOnTouchOutside(false);
        mAgeDialog.setNumber(5, 120);
        mAgeDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mAgeDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
        selected = mUser.getAge() != null ? mUser.getAge() : 5;
        mAgeDialog.setSelected(selected);
        mAgeDialog.setIndicatorText(getString(R.string.year_));
        mAgeDialog.setOnChooseListener(v -> {
            mAgeDialog.dismiss();
            mBirthdayTv.setText("" + v);
            mUser.setAge(v);
            editUserInfo("age", v);
        });
        mAgeDialog.show();
    }

    /**
     * Each gender state pairs a button and a text label per option: the selected option shows its
     * button and hides its label, and the other option does the reverse.
     */
    private void showMale() {
        mMaleBtn.setVisibility(View.VISIBLE);
        mMaleTv.setVisibility(View.INVISIBLE);
        mFemaleBtn.setVisibility(View.INVISIBLE);
        mFemaleTv.setVisibility(View.VISIBLE);
    }

    private void showFemale() {
        mMaleBtn.setVisibility(View.INVISIBLE);
        mMaleTv.setVisibility(View.VISIBLE);
        mFemaleBtn.setVisibility(View.VISIBLE);
        mFemaleTv.setVisibility(View.INVISIBLE);
    }

    /**
     * With no gender set, both options show only their text labels.
     */
    private void showNoGender() {
        mMaleBtn.setVisibility(View.INVISIBLE);
        mMaleTv.setVisibility(View.VISIBLE);
        mFemaleBtn.setVisibility(View.INVISIBLE);
        mFemaleTv.setVisibility(View.VISIBLE);
    }

    /**
     * Only RESULT_OK results are handled, and the request code is matched against the two mode
     * constants that doubled as codes when the screens were opened.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Takes the whole returned user, replacing mUser, then saves only its family
                // history field on the server.
                case SICK_HISTORY:
                    mUser = (User) data.getSerializableExtra("user");
                    editUserInfo("family_history_glu", mUser.getFamily_history_glu());
                    break;
                case BLOOD_GLUCOSE_VALUE:
                    if (mType == SICK_HISTORY) {
                        // Missing values fall back to the default glucose readings
                        String value8 = data.getStringExtra("value8");
                        // Each empty slot takes its fallback in turn, so when the screen returns
                        // all three empty the saved value is "4.4|5.0|7.0".
                        try {
                            if (TextUtils.isEmpty(value8)) {
                                value8 = hours2;
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        String value28 = data.getStringExtra("value28");
                        try {
                            if (TextUtils.isEmpty(value28)) {
                                value28 = hours28;
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        String value2 = data.getStringExtra("value2");
                        try {
                            if (TextUtils.isEmpty(value2)) {
                                value2 = hours8;
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // The three readings are joined with pipes in a fixed order and saved as
                        // one config value.
                        editDevice("blood_sugar_values", String.format("%s|%s|%s", value8, value28, value2));
                    } else {
                        // The systolic and diastolic extras are joined as "sys|dia", which
                        // showData later shows with a slash.
                        editDevice("blood_pressure_values", String.format("%s|%s", data.getStringExtra("sys"), data.getStringExtra("dia")));
                    }
                    break;
            }
        }
    }

}
