/*
 * Screen for viewing and editing one user slot's nickname and blood pressure thresholds on the
 * current WiFi device. onCreate reads the current device and the "UserNumber" extra. onResume then
 * fetches the device settings, caches them in mDeviceWifiBP and fills the two rows. Tapping a row
 * opens a dialog; confirming it updates the row text at once and sends an edit request. On
 * success, that request patches the cached settings and posts an RxBus event. On any of the three
 * requests, a server error code equal to UNAUTHORIZED logs the user out.
 */
package com.tordarex.watch.aqgs2.device.bp.wifi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.EditTextManager;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity.DeviceWifiBP;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.retrofit.RetrofitHelper;
import com.tordarex.watch.aqgs2.retrofit.data.ResultMessage;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNumberRangePicker;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * WiFi血压计设置
 */
@Deprecated
public class DeviceSettingsActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.device_bp_user_name_layout)
    private LinearLayout mNameLayout;
    @Bind(R.id.device_bp_user_name_tv)
    private TextView mNameTv;
    @Bind(R.id.device_blood_pressure_threshold_layout)
    private LinearLayout mBloodPressureThresholdLayout;
    @Bind(R.id.device_blood_pressure_threshold_tv)
    private TextView mBloodPressureThresholdTv;

    /**
     * Current device from DataUtils2; every request method returns without doing anything when it
     * is null or its device id is empty.
     */
    private Device mDevice;
    /**
     * Last settings parsed from the server. It is null until the first successful fetch, so until
     * then showData draws nothing and the threshold dialog falls back to its defaults. The edit
     * callbacks update it in place after a successful save.
     */
    private DeviceWifiBP mDeviceWifiBP;
    /**
     * Exactly "a" selects the user A fields everywhere in this class; any other value selects user
     * B, including null when the extra is missing.
     */
    private String mUserNumber;//a[用户A]，其他[用户B]
    /**
     * Both dialog fields are kept so that an open dialog can be dismissed before a replacement is
     * built.
     */
    private DialogInput mInputDialog;
    private DialogNumberRangePicker mRangeNumberDialog;//范围选择对话框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_settings_wifi_bp);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // initData runs showData before anything is fetched, so the rows stay at their layout
        // defaults until the onResume request completes.
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_device_settings_wifi_bp);
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        // Read once here and also sent as the user slot in both edit requests.
        mUserNumber = getIntent().getStringExtra("UserNumber");
        showData();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mNameLayout.setOnClickListener(this);
        mBloodPressureThresholdLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.device_bp_user_name_layout:
                // The name row's current text is passed in to prefill the input.
                showInputDialog(mNameTv.getText().toString().trim());
                break;
            case R.id.device_blood_pressure_threshold_layout:
                showRangeNumberDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The settings are refetched every time the screen returns to the foreground, so values
        // changed elsewhere replace the cached copy.
        getWifiBPDeviceInfo();
    }

    private void getWifiBPDeviceInfo() {
        if (mDevice == null) {
            return;
        }
        if (!TextUtils.isEmpty(mDevice.getDevice_id())) {
            RetrofitHelper retrofitHelper = new RetrofitHelper();
            Call<ResponseBody> call = retrofitHelper.getWifiBPDeviceInfo(mDevice.getDevice_id());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit gives a null body for non-2xx HTTP responses; the resulting
                        // exception lands in the catch below and is only printed, with no toast.
                        String result = new String(response.body().bytes());
                        ResultMessage resultMessage = new Gson().fromJson(result, ResultMessage.class);
                        if (resultMessage.isSuccess()) {
                            // Gson has no target type for obj, so it is serialized back to JSON
                            // and parsed again as DeviceWifiBP.
                            mDeviceWifiBP = new Gson().fromJson(new Gson().toJson(resultMessage.getObj()), DeviceWifiBP.class);
                            showData();
                        } else {
                            ToastUtils.show(resultMessage.getError_desc());
                            // The server's error code, not the HTTP status, decides the logout.
                            if (resultMessage.getError_code() == HttpStatus.UNAUTHORIZED.getStatus()) {
                                DataUtils2.logout(mContext);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    try {
                        // The failure toast shows the request URL and the exception message next
                        // to the generic text.
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Shows the selected slot's nickname and "diastolic/systolic", with "-" for a missing side.
     * For example, diastolic 70 with no systolic value shows "70/-".
     */
    private void showData() {

        try {
            if (null != mDeviceWifiBP) {
                if ("a".equals(mUserNumber)) {
                    mNameTv.setText(mDeviceWifiBP.getUser_a());
                    mBloodPressureThresholdTv.setText((mDeviceWifiBP.getA_diastolic_pressure_l() == null ? "-" : mDeviceWifiBP.getA_diastolic_pressure_l()) + "/" + (mDeviceWifiBP.getA_systolic_pressure_h() == null ? "-" : mDeviceWifiBP.getA_systolic_pressure_h()));
                } else {
                    mNameTv.setText(mDeviceWifiBP.getUser_b());
                    mBloodPressureThresholdTv.setText((mDeviceWifiBP.getB_diastolic_pressure_l() == null ? "-" : mDeviceWifiBP.getB_diastolic_pressure_l()) + "/" + (mDeviceWifiBP.getB_systolic_pressure_h() == null ? "-" : mDeviceWifiBP.getB_systolic_pressure_h()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹框对话框-设置用户昵称
     */
    public void showInputDialog(String nickName) {
        // Returns early on a finishing activity, since a dialog cannot be shown on a window that
        // is going away.
        if (isFinishing()) {
            return;
        }
        if (mInputDialog != null) {
            mInputDialog.dismiss();
        }
        mInputDialog = DialogUtil.buildInputDialog(mContext, getString(R.string.nike_name), nickName);
        mInputDialog.setCanceledOnTouchOutside(false);
        EditTextManager.setInputWithoutWords(mInputDialog.getEditText(), 15);
        mInputDialog.setSureListener(view -> {
            // The name is trimmed before the check. A blank name keeps the dialog open and shows a
            // toast.
            String newName = mInputDialog.getContent().trim();
            if (!TextUtils.isEmpty(newName)) {
                mInputDialog.dismiss();
                // The label changes before the server confirms. If the save fails, it keeps the
                // new name until the next onResume refetch overwrites it.
                mNameTv.setText(newName);//填充用户名
                editDeviceWifiBPNickname(newName);
            } else {
                ToastUtils.show(getString(R.string.enter_nick_name));//请输入昵称
            }
        });
        mInputDialog.show();
    }

    /**
     * 弹出选择血压阈值范围对话框
     */
    public void showRangeNumberDialog() {
        if (isFinishing()) {
            return;
        }
        if (mRangeNumberDialog != null) {
            mRangeNumberDialog.dismiss();
        }
        // These are the starting values when nothing is fetched yet or the slot's threshold is
        // null.
        int bloodPressureDifferentialMin = 60;//血压值 舒张压，收缩压
        int bloodPressureSystolicMax = 140;//血压值 舒张压，收缩压
        if (null != mDeviceWifiBP) {
            // 未设置的阈值保留默认值
            if ("a".equals(mUserNumber)) {
                if (mDeviceWifiBP.getA_diastolic_pressure_l() != null) {
                    bloodPressureDifferentialMin = mDeviceWifiBP.getA_diastolic_pressure_l();
                }
                if (mDeviceWifiBP.getA_systolic_pressure_h() != null) {
                    bloodPressureSystolicMax = mDeviceWifiBP.getA_systolic_pressure_h();
                }
            } else {
                if (mDeviceWifiBP.getB_diastolic_pressure_l() != null) {
                    bloodPressureDifferentialMin = mDeviceWifiBP.getB_diastolic_pressure_l();
                }
                if (mDeviceWifiBP.getB_systolic_pressure_h() != null) {
                    bloodPressureSystolicMax = mDeviceWifiBP.getB_systolic_pressure_h();
                }
            }
        }
        mRangeNumberDialog = new DialogNumberRangePicker(mContext);
        mRangeNumberDialog.setTitle(getString(R.string.blood_pressure_value_setting));
        mRangeNumberDialog.setTips1(getString(R.string.diastolic_blood_pressure));//舒张压
        mRangeNumberDialog.setTips2(getString(R.string.systolic_blood_pressure));//收缩压

        mRangeNumberDialog.setCanceledOnTouchOutside(false);
        // The clamps below use the same bounds: diastolic 40 to 120 and systolic 90 to 180.
        mRangeNumberDialog.setNumber(40, 120, 90, 180);
        mRangeNumberDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mRangeNumberDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
        // Stored values are clamped into the picker range before preselection. For example, 30/200
        // becomes 40/180, while the defaults 60/140 pass through unchanged.
        int selectedDiastolic = Math.max(bloodPressureDifferentialMin, 40);
        selectedDiastolic = Math.min(selectedDiastolic, 120);
        int selectedSystolic = Math.max(bloodPressureSystolicMax, 90);
        selectedSystolic = Math.min(selectedSystolic, 180);
        mRangeNumberDialog.setSelected(selectedDiastolic, selectedSystolic);
        mRangeNumberDialog.setOnChooseListener((diastolic, systolic) -> {
            mRangeNumberDialog.dismiss();
            // The label shows the chosen pair before the request is sent, so a failed save leaves
            // it showing unsaved values until the next refetch.
            mBloodPressureThresholdTv.setText(diastolic + "/" + systolic);
            editDeviceWifiBPThreshold(diastolic, systolic);
        });
        mRangeNumberDialog.show();
    }

    /**
     * 修改血压计昵称
     */
    private void editDeviceWifiBPNickname(String nickname) {
        // Sends the device id, the user slot, the device type and the trimmed nickname.
        if (mDevice == null) {
            return;
        }
        if (!TextUtils.isEmpty(mDevice.getDevice_id())) {
            RetrofitHelper retrofitHelper = new RetrofitHelper();
            Call<ResponseBody> call = retrofitHelper.editDeviceWifiBPNickname(mDevice.getDevice_id(), mUserNumber, mDevice.getDevice_type(), nickname);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String result = new String(response.body().bytes());
                        ResultMessage resultMessage = new Gson().fromJson(result, ResultMessage.class);
                        if (resultMessage.isSuccess()) {
                            ToastUtils.show(R.string.tips_edit_success);//修改成功
                            // The cache is only patched if a fetch has already filled it;
                            // otherwise the next onResume brings the saved value.
                            if (null != mDeviceWifiBP) {
                                if ("a".equals(mUserNumber)) {
                                    mDeviceWifiBP.setUser_a(nickname);
                                } else {
                                    mDeviceWifiBP.setUser_b(nickname);
                                }
                            }
                            // The nickname is the event payload. The threshold edit posts the same
                            // tag with a bare Object, so subscribers to this tag receive both
                            // payload types.
                            RxBus.get().post("ralvidor_edit_device_wifi_bp_success", nickname);
                        } else {
                            ToastUtils.show(resultMessage.getError_desc());
                            // Same UNAUTHORIZED handling as the fetch.
                            if (resultMessage.getError_code() == HttpStatus.UNAUTHORIZED.getStatus()) {
                                DataUtils2.logout(mContext);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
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
     * 修改WiFi血压计阈值
     */
    private void editDeviceWifiBPThreshold(int diastolicPressureLow, int systolicPressureHigh) {
        // The two values arrive from the picker already within its ranges.
        if (mDevice == null) {
            return;
        }
        if (!TextUtils.isEmpty(mDevice.getDevice_id())) {
            RetrofitHelper retrofitHelper = new RetrofitHelper();
            Call<ResponseBody> call = retrofitHelper.editDeviceWifiBPThreshold(mDevice.getDevice_id(), mUserNumber, mDevice.getDevice_type(),
                    diastolicPressureLow, systolicPressureHigh);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String result = new String(response.body().bytes());
                        ResultMessage resultMessage = new Gson().fromJson(result, ResultMessage.class);
                        if (resultMessage.isSuccess()) {
                            ToastUtils.show(R.string.tips_edit_success);//修改成功
                            if (null != mDeviceWifiBP) {
                                if ("a".equals(mUserNumber)) {
                                    // The cache is updated with the exact values sent, so
                                    // reopening the picker preselects them without waiting for a
                                    // refetch.
                                    mDeviceWifiBP.setA_diastolic_pressure_l(diastolicPressureLow);
                                    mDeviceWifiBP.setA_systolic_pressure_h(systolicPressureHigh);
                                } else {
                                    mDeviceWifiBP.setB_diastolic_pressure_l(diastolicPressureLow);
                                    mDeviceWifiBP.setB_systolic_pressure_h(systolicPressureHigh);
                                }
                            }
                            // No value travels with this event; listeners only learn that
                            // something changed.
                            RxBus.get().post("ralvidor_edit_device_wifi_bp_success", new Object());
                        } else {
                            ToastUtils.show(resultMessage.getError_desc());
                            if (resultMessage.getError_code() == HttpStatus.UNAUTHORIZED.getStatus()) {
                                DataUtils2.logout(mContext);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    try {
                        // Failure toast is built the same way as in the other requests.
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
