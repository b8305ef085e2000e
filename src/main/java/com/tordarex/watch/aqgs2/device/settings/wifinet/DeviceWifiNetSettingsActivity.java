/*
 * Shows a device's Wi-Fi settings: a switch that turns the feature on or off, the network name and
 * the password, filled from the Device passed as the "device" extra. Changes to the switch go
 * through onCheckedChanged. If power-down is enabled, the switch is held on and a notice is shown.
 * Turning it on asks for confirmation first. Turning it off goes straight to editDevice. The
 * network name comes from SelectWifiNetListActivity through onActivityResult. On save, a
 * "connecting_wifi" action goes to the device. Only if that succeeds does editDeviceConnectingWifi
 * write the name and password to the stored record. Each successful change updates mDevice and
 * passes it to DataUtils2.updateDevice.
 */
package com.tordarex.watch.aqgs2.device.settings.wifinet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.ralvidor.common.widget.expandablelayout.ExpandableLayout;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity.Wifis;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

public class DeviceWifiNetSettingsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * onActivityResult checks for this code to pick out the result from the network list screen.
     */
    private static final int REQUEST_SELECT_WIFI = 2;
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.device_wifi_connect_toggle)
    private SwitchCompat mConnectWifiSwitch;

    @Bind(R.id.expand_layout)
    private ExpandableLayout mExpandableLayout;
    @Bind(R.id.wifi_name_tv)
    private TextView mWifiNameTv;
    @Bind(R.id.wifi_psd_edit)
    private EditText mWifiPsdEdit;

    @Bind(R.id.select_wifi_btn)
    private Button mSelectWifiBtn;
    @Bind(R.id.save_btn)
    private Button mSaveBtn;
    /**
     * Taken from the intent extras. It can be null, so every method that uses it checks it first.
     */
    private Device mDevice;
    /**
     * Both dialogs are kept in fields so that building a new one can first dismiss the one already
     * showing.
     */
    private DialogNormal mTipsDialog;
    private DialogNormal2 mPowerDownOffTipsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_wifi_net_settings);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        // initData runs before setListener, so the setChecked calls made while loading the device
        // do not reach onCheckedChanged and send no request.
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.device_connect_wifi);
    }

    private void initData() {
        mDevice = (Device) getIntent().getSerializableExtra("device");
        if (mDevice != null) {
            mConnectWifiSwitch.setChecked(mDevice.isWifi_connect_enable());
        }
        showData(mDevice);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mConnectWifiSwitch.setOnCheckedChangeListener(this);
        mSelectWifiBtn.setOnClickListener(this);
        mSaveBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.select_wifi_btn:
                // The device goes along so the list screen can ask this same device for the
                // networks it can see.
                Intent intent = new Intent(mContext, SelectWifiNetListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("device", mDevice);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_SELECT_WIFI);
                break;
            case R.id.save_btn:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the list screen is used. The password box is emptied because a
        // newly picked network needs its own password.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_WIFI) {
                if (data != null && data.getExtras() != null) {
                    Wifis wifis = (Wifis) data.getExtras().getSerializable("wifis");
                    if (wifis != null) {
                        mWifiNameTv.setText(wifis.getName());
                        mWifiPsdEdit.setText("");
                    }
                }
            }
        }
    }

    /**
     * A null device leaves the screen in its layout defaults. Otherwise the expandable section
     * opens or closes to match wifi_connect_enable, and the stored name and password fill the
     * fields.
     */
    private void showData(Device device) {
        if (device == null) {
            return;
        }
        if (device.isWifi_connect_enable()) {
            mExpandableLayout.expand(true);
            mConnectWifiSwitch.setChecked(true);
        } else {
            mExpandableLayout.collapse(true);
            mConnectWifiSwitch.setChecked(false);
        }
        mWifiNameTv.setText(device.getConnecting_wifi());
        mWifiPsdEdit.setText(device.getConnecting_wifi_pwd());
    }

    /**
     * Sends field=status to the server, where status is "1" if the switch is now checked and "0"
     * if not. A device with no id gets no request and the switch is set off. A failed network call
     * only shows a toast, and the switch stays where the user put it.
     */
    private void editDevice(String field, View buttonView) {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            mConnectWifiSwitch.setChecked(false);
            return;
        }
        String status = "0";
        if (((SwitchCompat) buttonView).isChecked()) {
            status = "1";
        }
        // The requested state is kept so the callback can undo it if the reply has no body.
        final boolean requested = "1".equals(status);
        RetrofitHelperApi5 helper = new RetrofitHelperApi5();
        Call<ResultMessage> call = helper.editDevice(mDevice.getDevice_id(), mDevice.getDevice_type(), field, status);
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage == null) {
                        ToastUtils.show(R.string.tips_request_fail);
                        // The listener is removed while the switch is reverted, so the revert does
                        // not call onCheckedChanged and send another request. It is then put back,
                        // and the section returns to its earlier state.
                        mConnectWifiSwitch.setOnCheckedChangeListener(null);
                        mConnectWifiSwitch.setChecked(!requested);
                        mConnectWifiSwitch.setOnCheckedChangeListener(DeviceWifiNetSettingsActivity.this);
                        if (requested) {
                            mExpandableLayout.collapse(true);
                        } else {
                            mExpandableLayout.expand(true);
                        }
                        return;
                    }
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_edit_success);
                        if (mDevice != null) {
                            // The local copy is changed only after the server agrees. It is then
                            // saved through DataUtils2 so other screens see the same state.
                            mDevice.setWifi_connect_enable(requested);
                            DataUtils2.updateDevice(mDevice);
                        }
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        // An unauthorized status logs the user out after the server message is
                        // shown.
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
                // The toast adds the request URL and the exception message to the standard failure
                // text.
                final String info = getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage();
                ToastUtils.show(info);
            }
        });

    }


    /**
     * The name has to be non-blank after trimming. The password is sent exactly as typed, so it
     * can be empty. No MAC address is passed.
     */
    private void save() {
        CharSequence name = mWifiNameTv.getText();
        Editable pwd = mWifiPsdEdit.getText();
        if (TextUtils.isEmpty(name.toString().trim())) {
            ToastUtils.show(R.string.activity_device_wifi_net_settings_text_3);
            return;
        }

        actionDevice4GWifi(name.toString().trim(), null, pwd.toString());
    }

    /**
     * 链接wifi
     */
    private void actionDevice4GWifi(String wifiName, String wifiMac, String wifiPwd) {
        // The device receives the "connecting_wifi" action with the name and password. Only when
        // it succeeds does the server record get updated. An unauthorized reply logs the user out
        // with no toast. Any other refusal shows the message and a failure dialog, then the screen
        // closes.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        // The names and values are parallel lists: the name at position i goes with the value at
        // position i.
        List<String> fieldNames = new ArrayList<>();
        List<Object> fieldValues = new ArrayList<>();
        fieldNames.add("action");
        fieldValues.add("connecting_wifi");
        fieldNames.add("wifi_name");
        fieldValues.add(wifiName);
        fieldNames.add("wifi_pwd");
        fieldValues.add(wifiPwd);
        RetrofitHelperApi5 helper = new RetrofitHelperApi5();
        Call<ResultMessage> call = helper.deviceAction(mDevice.getDevice_id(), mDevice.getDevice_type(), fieldNames, fieldValues);
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        editDeviceConnectingWifi(wifiName, wifiPwd);
                    } else {
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        } else {
                            ToastUtils.show(resultMessage.getMessage());
                            showInfoDialog(getString(R.string.dialog_tips), getString(R.string.failed_to_connect_to_WiFi));
                            finish();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                final String info = getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage();
                ToastUtils.show(info);
            }
        });
    }

    /**
     * Writes connecting_wifi and connecting_wifi_pwd to the device's server record. It is called
     * only after the device has accepted the connect action. On success, the same two values are
     * copied into mDevice and saved locally.
     */
    private void editDeviceConnectingWifi(String wifiName, String wifiPwd) {
        if (mDevice == null) {
            return;
        }
        //先修改服务器信息
        List<String> fieldNames = new ArrayList<>();
        List<Object> fieldValues = new ArrayList<>();
        // Both names are added before both values, which keeps each name at the same position as
        // its value.
        fieldNames.add("connecting_wifi");
        fieldNames.add("connecting_wifi_pwd");
        fieldValues.add(wifiName);
        fieldValues.add(wifiPwd);
        RetrofitHelperApi5 helper = new RetrofitHelperApi5();
        Call<ResultMessage> call = helper.editDevice(mDevice.getDevice_id(), mDevice.getDevice_type(), fieldNames, fieldValues);
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_edit_success);
                        if (mDevice != null) {
                            mDevice.setConnecting_wifi(wifiName);
                            mDevice.setConnecting_wifi_pwd(wifiPwd);
                            DataUtils2.updateDevice(mDevice);
                        }
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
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
                final String info = getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage();
                ToastUtils.show(info);
            }
        });
    }

    /**
     * The confirmation cannot be dismissed by tapping outside it or by pressing back, so the user
     * must choose. Confirming sends the change and opens the section. Cancelling calls
     * setChecked(false), which runs onCheckedChanged again and takes the turn-off path through
     * editDevice.
     */
    public void showTipsDialog(String field, View buttonView) {
        if (mTipsDialog != null) {
            mTipsDialog.dismiss();
        }
        mTipsDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips),
                getString(R.string.confirm_open_tips));
        mTipsDialog.setCanceledOnTouchOutside(false);
        mTipsDialog.setCancelable(false);
        mTipsDialog.setSure(getString(R.string.confirm_to_open));
        mTipsDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipsDialog.dismiss();
                editDevice(field, buttonView);
                mExpandableLayout.expand(true);
            }
        });

        mTipsDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipsDialog.dismiss();
                mConnectWifiSwitch.setChecked(false);
            }
        });
        mTipsDialog.show();
    }

    /**
     * A notice shown while power-down is enabled. Its only button closes it and changes nothing.
     */
    public void showPowerDownOffTipsDialog() {
        if (mPowerDownOffTipsDialog != null) {
            mPowerDownOffTipsDialog.dismiss();
        }
        mPowerDownOffTipsDialog = DialogUtil.buildDialogNormal2(mContext, getString(R.string.dialog_tips),
                getString(R.string.confirm_to_open_tips_1));
        mPowerDownOffTipsDialog.setCanceledOnTouchOutside(false);
        mPowerDownOffTipsDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPowerDownOffTipsDialog.dismiss();
            }
        });

        mPowerDownOffTipsDialog.show();
    }

    /**
     * While power_down_enable is true, the switch is held on and a notice is shown.
     * Otherwise, turning on needs confirmation first and turning off is sent at once.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.device_wifi_connect_toggle:
                // Boolean.TRUE.equals treats a null power-down value as off. In this branch, a
                // user's attempt to turn the switch off becomes setChecked(true), which runs this
                // method again. Because of that repeat, showPowerDownOffTipsDialog may be called
                // twice, and its dismiss leaves a single notice on screen.
                if (mDevice != null && Boolean.TRUE.equals(mDevice.getPower_down_enable())) {
                    if (buttonView instanceof SwitchCompat) {
                        ((SwitchCompat) buttonView).setChecked(true);
                    }
                    showPowerDownOffTipsDialog();
                } else {
                    // Turning the switch on returns early, so the section opens only after the
                    // user confirms in the dialog.
                    if (((SwitchCompat) buttonView).isChecked()) {
                        showTipsDialog("wifi_connect_enable", buttonView);
                        return;
                    }
                    editDevice("wifi_connect_enable", buttonView);
                }
                // In the power-down branch and on the turn-off path, the expandable section
                // follows whatever state the switch ends up in.
                if (buttonView.isChecked()) {
                    mExpandableLayout.expand(true);
                } else {
                    mExpandableLayout.collapse(true);
                }
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
