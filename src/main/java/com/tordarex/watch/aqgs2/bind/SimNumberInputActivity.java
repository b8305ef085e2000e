/*
 * Asks for the SIM card phone number of a device and saves it on the server as the device's
 * "sim_phone" field. The device id comes from the intent, falling back to the current device's id,
 * while the type comes only from the intent. Both must be present before the request is sent.
 * After a successful save, and also when the user goes back, this screen is replaced by the SOS
 * number editor for the same device id, with phone_type "sos".
 */
package com.tordarex.watch.aqgs2.bind;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.device.settings.sosnumber.SosNumberEditActivity;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class SimNumberInputActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.code_edit)
    private EditText mCodeEdit;
    @Bind(R.id.confirm_layout)
    private NeumorphCardView mConfirmLayout;

    private DeviceType mDeviceType;
    private String mDeviceId;
    /**
     * Used only as the source of the fallback device id in initData.
     */
    private Device mDevice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.et_sim_number_hint);
    }

    private void initData() {
        try {
            mDeviceType = (DeviceType) getIntent().getSerializableExtra("DeviceType");
            mDeviceId = getIntent().getStringExtra("DeviceId");
            mDevice = DataUtils2.getCurrentDevice();
            // Falls back to the current device's id. If getCurrentDevice returns null, the call
            // throws, the catch prints it, and mDeviceId keeps the intent value.
            if (TextUtils.isEmpty(mDeviceId)) {
                mDeviceId = mDevice.getDevice_id();
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mConfirmLayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.confirm_layout:
                save();
                break;
        }
    }

    private void save() {
        // An empty or whitespace-only number keeps the user here with the hint shown.
        if (TextUtils.isEmpty(mCodeEdit.getText().toString().trim())) {
            ToastUtils.show(getString(R.string.et_sim_number_hint));
            mCodeEdit.requestFocus();
            return;
        }
        // The trimmed number is set as a RESULT_OK result under "code" before the device check and
        // the request, so that result is in place whether or not the save below succeeds.
        Intent intent = new Intent();
        intent.putExtra("code", mCodeEdit.getText().toString().trim());
        setResult(RESULT_OK, intent);

        // Both id and type are needed for editDevice. If either is missing, only a toast is shown
        // and the screen stays open.
        if (mDeviceId == null || mDeviceType == null) {
            ToastUtils.show(getString(R.string.unknown_device));
            return;
        }
        RetrofitHelperApi5 mRetrofitHelper = new RetrofitHelperApi5(this);
        mRetrofitHelper.editDevice(mDeviceId, mDeviceType.getType(), "sim_phone", mCodeEdit.getText().toString().trim()).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage result = response.body();
                    // A null body is reported as a failed request instead of being allowed to
                    // throw.
                    if (result == null) {
                        ToastUtils.show(getString(R.string.tips_request_fail));
                        return;
                    }
                    if (result.isSuccess()) {
                        ToastUtils.show(R.string.tips_setting_success);
                        // The type is stored as the current device type before the screen moves on
                        // to the SOS number editor.
                        Preferences.saveCurrentDeviceType(mDeviceType.getType());
                        toSOSNumberSetting();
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
     * Opens the SOS number editor for mDeviceId with phone_type "sos". forwardAndFinish also
     * closes this screen.
     */
    private void toSOSNumberSetting() {
        Bundle bundle = new Bundle();
        bundle.putString("phone_type", "sos");
        bundle.putString("device_id", mDeviceId);
        Intent intent = new Intent(this, SosNumberEditActivity.class);
        intent.putExtras(bundle);
        mSwipeBackHelper.forwardAndFinish(intent);
    }

    @Override
    public void onBackPressed() {
        toSOSNumberSetting();
        super.onBackPressed();
    }

}
