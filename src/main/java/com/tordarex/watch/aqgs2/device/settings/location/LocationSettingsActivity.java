/*
 * Shows and edits a device's location settings: a tracking switch, a report-interval row and a
 * second switch stored as location_efficient_enable. The current device is read from DataUtils2 in
 * onCreate and drawn by showData, then refreshed from the server by getDeviceInfo on every
 * onResume. Each user change is first written into mDevice and redrawn, then sent as one key/value
 * pair through editDevice. When an edit succeeds, the modified device is stored back with
 * DataUtils2.updateDevice. mDevice is the only shared state, and every handler tolerates it being
 * null.
 */
package com.tordarex.watch.aqgs2.device.settings.location;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.widget.dialog.DialogTrackFrequency;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 位置设置页面
 */
public class LocationSettingsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.device_settings_track_switch)
    private SwitchCompat mTrackSwitch;
    @Bind(R.id.device_settings_track_frequency_layout)
    private LinearLayout mTrackFrequencyLayout;
    @Bind(R.id.device_track_frequency_tv)
    private TextView mTrackFrequencyTv;
    @Bind(R.id.device_settings_track_save_switch)
    private SwitchCompat mTrackSaveSwitch;

    /**
     * Kept so that a later tap can dismiss the earlier dialog before a new one is built; the
     * choose callback also dismisses the dialog through this field.
     */
    private DialogTrackFrequency mTrackFrequencyDialog;

    /**
     * Local copy of the current device. getDeviceInfo replaces it wholesale with the server reply,
     * the switches and the dialog edit it field by field, and it is written back to DataUtils2
     * only after an edit succeeds. It may be null, in which case nothing is shown or sent.
     */
    private Device mDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_settings_location);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // Order matters: initData must load mDevice before showData reads it. showData runs after
        // setListener and relies on the isPressed guard in onCheckedChanged to keep its setChecked
        // calls from sending edits.
        initView();
        initData();
        setListener();
        showData();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_device_settings_location);
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTrackSwitch.setOnCheckedChangeListener(this);
        mTrackSaveSwitch.setOnCheckedChangeListener(this);
        mTrackFrequencyLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case  R.id.top_back_btn:
                onBackPressed();
                break;

            case R.id.device_settings_track_frequency_layout:
                showTrackFrequencyDialog();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // setChecked from showData also fires this listener, but isPressed is true only for a user
        // touch. Example: the server returns track_enable true, showData checks the switch, and
        // this method runs but never reaches editDevice.
        if (buttonView.isPressed()) {
            switch(buttonView.getId()){
                case R.id.device_settings_track_switch:
                    if (mDevice != null) {
                        mDevice.setTrack_enable(isChecked);
                    }
                    // The flag is sent as an int, with checked giving 1 and unchecked giving 0.
                    // When mDevice is null the call still happens, but editDevice returns at once.
                    editDevice("track_enable", isChecked?1:0);
                    break;
                case  R.id.device_settings_track_save_switch:
                    if (mDevice != null) {
                        mDevice.setLocation_efficient_enable(isChecked);
                    }
                    editDevice("location_efficient_enable", isChecked?1:0);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, the first included, so values changed while this screen was
        // hidden appear when the user returns.
        getDeviceInfo();
    }

    /**
     * 查询设备信息
     */
    private void getDeviceInfo() {
        // A device id is required; without one no request is made and the screen keeps what
        // showData drew from the stored device.
        if (null != mDevice && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
            retrofitHelperApi5.getDeviceConfigInfo(mDevice.getDevice_id(), mDevice.getDevice_type()).enqueue(new Callback<ResultMessage<Device>>() {
                @Override
                public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                    try {
                        // Retrofit returns a null body for non-2xx replies; the user is told that
                        // the request failed.
                        ResultMessage<Device> reslut = response.body();
                        if (null == reslut) {
                            ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Code: " + response.code());
                            return;
                        }
                        if (reslut.isSuccess()) {
                            // The server's device replaces the local object entirely, so values
                            // set locally but not yet confirmed are overwritten. showData then
                            // redraws all three controls.
                            mDevice = reslut.getData();
                            showData();
                        } else {
                            ToastUtils.show(reslut.getMessage());
                            // After the server message is shown, an unauthorized status ends the
                            // session through DataUtils2.logout.
                            if (reslut.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                DataUtils2.logout(mContext);
                            }
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                    try {
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void showData() {
        try {
            if (null != mDevice) {
                // A null Boolean counts as off, so a device without this field shows an unchecked
                // switch instead of failing on unboxing.
                mTrackSwitch.setChecked(null != mDevice.getTrack_enable() && mDevice.getTrack_enable());
                // The interval is shown as the number followed by the minute unit string; for
                // example, 5 gives "5" plus the unit.
                mTrackFrequencyTv.setText(mDevice.getFrequency_location() + getString(R.string.unit_minute));
                mTrackSaveSwitch.setChecked(null != mDevice.getLocation_efficient_enable() && mDevice.getLocation_efficient_enable());
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 编辑保存设备信息
     */
    private void editDevice(String key, Object value) {
        // The local mDevice already holds the new value when this is called, so on success that
        // whole object is persisted with DataUtils2.updateDevice. Nothing is sent without a device
        // id.
        if (null != mDevice && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
            retrofitHelperApi5.editDevice(mDevice.getDevice_id(), mDevice.getDevice_type(), key, value).enqueue(new Callback<ResultMessage>() {
                @Override
                public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                    try {
                        ResultMessage reslut = response.body();
                        if (null == reslut) {
                            ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Code: " + response.code());
                            // When the reply has no body, the device is reloaded from the server,
                            // which resets the controls to the values the server actually holds.
                            getDeviceInfo();
                            return;
                        }
                        if (reslut.isSuccess()) {
                            ToastUtils.show(R.string.tips_edit_success);
                            if (null != mDevice) {
                                DataUtils2.updateDevice(mDevice);
                            }
                        } else {
                            // On a rejected edit only the server message is shown; mDevice keeps
                            // the new value in memory but it is not stored through DataUtils2.
                            ToastUtils.show(reslut.getMessage());
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResultMessage> call, Throwable t) {
                    try {
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 显示轨迹上报间隔设置对话框
     */
    public void showTrackFrequencyDialog() {
        // Returns early while the activity is finishing, so no dialog is attached to a window that
        // is going away.
        if (isFinishing()) {
            return;
        }

        // Only one dialog is kept: any earlier one is dismissed before the new one replaces it in
        // the field.
        if (null != mTrackFrequencyDialog) {
            mTrackFrequencyDialog.dismiss();
        }
        mTrackFrequencyDialog = new DialogTrackFrequency(mContext);
        mTrackFrequencyDialog.setTitle(getString(R.string.activity_device_settings_location_text_1));
        mTrackFrequencyDialog.setCanceledOnTouchOutside(false);
        // Preselects the current interval only when the device has one; otherwise the dialog keeps
        // its own starting value.
        if (null != mDevice && null != mDevice.getFrequency_location()) {
            mTrackFrequencyDialog.setValue(null != mDevice.getFrequency_location() ? mDevice.getFrequency_location() : 0);
        }
        // The chosen value is written into mDevice and shown before the server answers, then sent
        // under the key frequency_location. For example, choosing 10 shows 10 plus the minute unit
        // at once.
        mTrackFrequencyDialog.setOnChooseListener(value -> {
            mTrackFrequencyDialog.dismiss();
            if (null != mDevice) {
                mDevice.setFrequency_location(value);
            }
            showData();
            editDevice("frequency_location", value);
        });
        mTrackFrequencyDialog.show();
    }
}
