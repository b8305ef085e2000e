/*
 * Shows and edits a 4G device's blood sugar monitoring setting through the server API. onResume
 * takes the current device from DataUtils2 and fetches its config. A successful reply replaces
 * mDevice, and showData then sets the switch and the calibration label. A user toggle of the
 * switch sends bloodsugar_function_enable through editDevice; on success it stores the device and
 * fetches the config again, so the screen follows the server. Tapping the calibration row, or
 * enabling the switch on an uncalibrated device, opens BloodGlucoseUserInfo4GActivity.
 */
package com.tordarex.watch.aqgs2.device.x4g.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ralvidor.ble.utils.BleOrderUtil;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.device.x4g.data.BloodGlucoseUserInfo4GActivity;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

public class BloodSugarSettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;

    @Bind(R.id.device_blood_sugar_enable_switch)
    private SwitchCompat mBloodSugarSwitch;

    @Bind(R.id.blood_sugar_layout)
    private LinearLayout mBloodSugarValueLayout;

    @Bind(R.id.blood_sugar_value_tv)
    private TextView mBloodSugarValueTv;


    /**
     * Null until the first onResume, then replaced by the server copy after each successful config
     * fetch, which is why every request method checks it before use.
     */
    private Device mDevice;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_sugar_setting);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();

        BleOrderUtil.getSportTime();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.blood_monitor_fun);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so coming back from the calibration screen reloads the device
        // and fetches its config again.
        mDevice = DataUtils2.getCurrentDevice();
        getDeviceInfo();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mBloodSugarValueLayout.setOnClickListener(this);
        mBloodSugarSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.blood_sugar_layout:
                mSwipeBackHelper.forward(BloodGlucoseUserInfo4GActivity.class);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed filters out changes that showData makes with setChecked, so only a user touch
        // sends an edit; without it, each config refresh would fire another edit request.
        if(buttonView.isPressed()) {
            if (buttonView.getId() == R.id.device_blood_sugar_enable_switch) {
                // Enabling the switch while bs_ca_updated_at is empty also opens the calibration
                // screen; the edit request below is sent in every case.
                if(mDevice != null && TextUtils.isEmpty(mDevice.getBs_ca_updated_at()) && isChecked){
                    mSwipeBackHelper.forward(BloodGlucoseUserInfo4GActivity.class);
                }
                // The boolean becomes an int, so turning the switch on sends key
                // bloodsugar_function_enable with value 1 and turning it off sends 0.
                editDevice("bloodsugar_function_enable", isChecked ? 1 : 0);
            }
        }
    }

    /**
     * Wraps one key and value into one-element lists for the list overload.
     */
    private void editDevice(String key, Object value){
        List<String> keys = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        keys.add(key);
        values.add(value);
        editDevice(keys, values);
    }

    /**
     * keys and values are parallel lists sent in one asynchronous request; nothing is sent when
     * there is no device or the device id is empty.
     */
    private void editDevice(List<String> keys, List<Object> values){
        if(mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5();
            retrofitHelper.editDevice(mDevice.getDevice_id(),
                    mDevice.getDevice_type(), keys, values).enqueue(new Callback<ResultMessage>() {
                @Override
                public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                    try {
                        ResultMessage resultMessage = response.body();
                        // For a non-2xx reply Retrofit's body() is null, so isSuccess throws and
                        // control goes to the catch below.
                        if (resultMessage.isSuccess()) {
                            ToastUtils.show(R.string.tips_edit_success);
                            if(mDevice!=null){
                                // Saves the mDevice held before the edit via DataUtils2; the
                                // refresh that follows then replaces mDevice with the server's
                                // values.
                                DataUtils2.updateDevice(mDevice);
                            }
                            getDeviceInfo();
                        } else {
                            ToastUtils.show(resultMessage.getMessage());
                            // An unauthorized status logs the user out after the server message is
                            // shown.
                            if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                DataUtils2.logout(mContext);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while reading the response is printed, a failure toast is
                        // shown and the config is re-fetched so the switch shows the server state.
                        e.printStackTrace();
                        ToastUtils.show(getString(R.string.tips_request_fail));
                        getDeviceInfo();
                    }
                }

                @Override
                public void onFailure(Call<ResultMessage> call, Throwable t) {
                    try {
                        // A network failure only shows a toast with the URL and error; the switch
                        // keeps the user's value until the next config fetch.
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void getDeviceInfo() {
        if(mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5();
            retrofitHelper.getDeviceConfigInfo(mDevice.getDevice_id(),
                    mDevice.getDevice_type()).enqueue(new Callback<ResultMessage<Device>>() {
                @Override
                public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                    try {
                        ResultMessage<Device> resultMessage = response.body();
                        // The server's Device object replaces mDevice entirely, including fields
                        // this screen does not show.
                        if (resultMessage.isSuccess()) {
                            mDevice = resultMessage.getData();
                            showData();
                        } else {
                            ToastUtils.show(resultMessage.getMessage());
                            if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                DataUtils2.logout(mContext);
                            }
                        }
                    } catch (Exception e) {
                        // Errors reading this reply are only printed, and the screen keeps its
                        // previous state.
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

    private void showData(){
        if(mDevice!=null){
            // 血糖功能开关
            mBloodSugarSwitch.setChecked(mDevice.getBloodsugar_function_enable()!=null?mDevice.getBloodsugar_function_enable():false);
            // Calibration state
            try {
                Preferences.getBloodGlucoseValueUpdateTime();
                // The label depends only on whether bs_ca_updated_at is null or "": empty shows
                // uncalibrated, any other value shows calibrated.
                if(TextUtils.isEmpty(mDevice.getBs_ca_updated_at())){
                    mBloodSugarValueTv.setText(R.string.uncalibrated);
                } else {
                    mBloodSugarValueTv.setText(R.string.calibrated);
                }
            } catch (Exception e) {
                // If any step above throws, the label shows the fixed text 00:00-00:00 instead of
                // a calibration state.
                mBloodSugarValueTv.setText(String.format("%s-%s", "00:00", "00:00"));
                e.printStackTrace();
            }
        }

    }

    private void initData() {
    }
}
