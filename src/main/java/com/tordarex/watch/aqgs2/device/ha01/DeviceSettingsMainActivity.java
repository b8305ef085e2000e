/*
 * Shows and edits the settings of the current watch. On create it reads the cached device from
 * DataUtils2 and fills the call-mode, SOS dial-count and home-address rows. On each resume it
 * fetches the device configuration from the server, writes the result back into the cache, and
 * redraws the rows. The call-mode and SOS dial-count dialogs change mDevice locally, redraw the
 * rows, and then send an edit request; a successful edit triggers another fetch. Restart and
 * factory reset go to CommonApi only after the user confirms, and the SOS-number and home-address
 * rows open other screens.
 */
package com.tordarex.watch.aqgs2.device.ha01;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.device.SelectLocationActivity;
import com.tordarex.watch.aqgs2.device.settings.sosnumber.SosNumberListActivity;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.CommonApi;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogCallMode;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.tordarex.watch.aqgs2.widget.dialog.DialogSosDialCycleMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 设备设置主页面
 *
 */
public class DeviceSettingsMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each bound view is wired to this activity's onClick in setListener, which dispatches on the
     * view id.
     */
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    // 【SOS号码】
    @Bind(R.id.device_settings_sos_number_layout)
    LinearLayout mSosNumberLayout;

    // 【呼叫模式】
    @Bind(R.id.device_call_mode_layout)
    private LinearLayout mCallModeLayout;
    @Bind(R.id.device_call_mode_tv)
    private TextView mCallModeTv;

    // 【SOS拨号次数】
    @Bind(R.id.device_sos_dial_cycle_mode_layout)
    private LinearLayout mSosDialCycleModeLayout;
    @Bind(R.id.device_sos_dial_cycle_mode_tv)
    private TextView mSosDialCycleModeTv;

    // 【编辑家庭地址位置】
    @Bind(R.id.edit_home_address_layout)
    private NeumorphCardView mEditHomeAddressLayout;
    @Bind(R.id.device_home_address_tv)
    private TextView mHomeAddressTv;

    // 【重启设备】
    @Bind(R.id.device_restart_layout)
    private LinearLayout mRestartLayout;

    // 【恢复出厂设置】
    @Bind(R.id.device_restore_layout)
    private LinearLayout mRestoreLayout;

    // 当前设备对象
    private Device mDevice;

    // 弹窗
    private DialogNormal mRestartDialog;
    /**
     * Each dialog field keeps the most recently built dialog, so its show method can dismiss the
     * previous instance before building a new one.
     */
    private DialogCallMode mCallModeDialog;
    private DialogSosDialCycleMode mSosDialCycleModeDialog;
    private DialogNormal mRestoreDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_settings_ha01_main);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        // These run after setContentView so the rows they touch exist. initData must come before
        // setListener, so a click handler never runs before mDevice has been read from the cache.
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_device_settings_ha01_main);
    }

    private void initData() {
        // The device may be null here; showData then leaves the rows as laid out, and every
        // network call and dialog action below skips its device-specific work.
        mDevice = DataUtils2.getCurrentDevice();
        showData();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mSosNumberLayout.setOnClickListener(this);
        mCallModeLayout.setOnClickListener(this);
        mSosDialCycleModeLayout.setOnClickListener(this);
        mEditHomeAddressLayout.setOnClickListener(this);
        mRestartLayout.setOnClickListener(this);
        mRestoreLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id only; an id not listed here falls through with no action.
        switch (view.getId()) {
            case R.id.top_back_btn:// 返回
                onBackPressed();
                break;
            case R.id.device_settings_sos_number_layout:// 设置SOS号码
                // 打开SOS号码列表界面
                mSwipeBackHelper.forward(SosNumberListActivity.class);
                break;
            case R.id.device_call_mode_layout:// 设置设备呼叫模式
                showCallModeDialog();
                break;
            case R.id.device_sos_dial_cycle_mode_layout:// 设置设备SOS拨号次数
                showSosDialCycleModeDialog();
                break;
            case R.id.edit_home_address_layout:// 编辑家庭地址
                // 打开编辑家庭地址位置界面
                if (mDevice != null) {
                    Intent intent = new Intent(mContext, SelectLocationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Device", mDevice);
                    intent.putExtras(bundle);
                    mSwipeBackHelper.forward(intent);
                }
                break;
            case R.id.device_restart_layout:// 设置设备重启
                showRestartDialog();
                break;
            case R.id.device_restore_layout:// 设置设备恢复出厂设置
                showRestoreDialog();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate means the rows are reloaded from the server
        // every time the screen comes back to the foreground, including after returning from the
        // screens opened in onClick.
        getDeviceInfo();
    }

    /**
     * 获取手表配置信息的网络请求方法
     */
    private void getDeviceInfo() {
        // No request is sent without a non-empty device id, and in that case no toast is shown
        // either.
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5(this);
            retrofitHelper
                    .getDeviceConfigInfo(mDevice.getDevice_id(), mDevice.getDevice_type())
                    .enqueue(new Callback<ResultMessage<Device>>() {
                        @Override
                        public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                            try {
                                // 网络请求成功
                                ResultMessage<Device> resultMessage = response.body();
                                // A null body, such as from a non-2xx response, is reported to the
                                // user as a failed request.
                                if (resultMessage == null) {
                                    ToastUtils.show(R.string.tips_request_fail);
                                    return;
                                }
                                if (resultMessage.isSuccess()) {
                                    // The server payload replaces mDevice and is written into the
                                    // cache only when it is non-null.
                                    mDevice = resultMessage.getData();
                                    if (mDevice != null) {
                                        DataUtils2.updateDevice(mDevice);
                                    }
                                    // Reading back from the cache means a null payload above falls
                                    // back to the previously cached device instead of leaving
                                    // mDevice null for showData and the dialogs.
                                    mDevice = DataUtils2.getCurrentDevice();
                                    showData();
                                } else { // 请求数据出错，并弹窗提示错误信息
                                    ToastUtils.show(resultMessage.getMessage());
                                    // 未授权状态码，退出登录
                                    if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                        DataUtils2.logout(mContext);
                                    }
                                }
                            } catch (Exception e) {
                                // An exception in the handler is printed and swallowed, so the
                                // rows keep whatever they showed before the response.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                            // 网络请求失败，并弹窗提示失败信息
                            ToastUtils.show(R.string.tips_request_fail);
                        }
                    });
        }
    }

    /**
     * 展示手表的最新配置信息数据
     */
    private void showData() {
        // The rows are filled only from mDevice. Call mode and SOS dial count are turned into
        // display text by ShowUtils, and the home address is shown as stored.
        if (mDevice != null) {
            // 找出最新的手表呼叫模式，并显示到页面
            mCallModeTv.setText(ShowUtils.getDeviceCallMode(mDevice));
            // 找出最新的手表SOS拨号次数，并显示到页面
            mSosDialCycleModeTv.setText(ShowUtils.getDeviceSosDialCycleTimes(mDevice));
            // 找出最新的手表【家庭地址】标签值，并显示到页面
            mHomeAddressTv.setText(mDevice.getHome_address());
        }
    }

    /**
     * 编辑设备信息的网络请求方法
     * NOTE 【编辑家庭地址位置】功能，是在另一个页面修改的。
     *
     * @param type       类型（呼叫模式：callmode，SOS拨号次数：sos_dial_cycle_times）
     * @param updateData 更新的数据
     */
    private void editDevice(String type, int updateData) {
        // The value is sent as an int under the key given in type. For example, picking call mode
        // 2 in the dialog has already set mDevice's callmode to 2 and redrawn the row, and then
        // calls editDevice("callmode", 2).
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            new RetrofitHelperApi5()
                    .editDevice(mDevice.getDevice_id(), mDevice.getDevice_type(), type, updateData)
                    .enqueue(new Callback<ResultMessage>() {
                        @Override
                        public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                            try {
                                // 网络请求成功
                                ResultMessage resultMessage = response.body();
                                if (resultMessage.isSuccess()) {
                                    ToastUtils.show(R.string.tips_edit_success);
                                    if (mDevice != null) {
                                        // mDevice already holds the value set by the dialog
                                        // listener, so the cache gets the new setting before the
                                        // fetch below replaces it with the server copy.
                                        DataUtils2.updateDevice(mDevice);
                                    }
                                    // Re-fetching after a successful edit makes the rows and the
                                    // cache match what the server stored, not only the local
                                    // change.
                                    getDeviceInfo();
                                } else {// 请求数据出错，并弹窗提示错误信息
                                    ToastUtils.show(resultMessage.getMessage());
                                    // 未授权状态码，退出登录
                                    if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                        DataUtils2.logout(mContext);
                                    }
                                }
                            } catch (Exception e) {
                                // As in getDeviceInfo, an exception here is printed and ignored;
                                // the locally changed mDevice and its row stay as they are.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResultMessage> call, Throwable t) {
                            // 网络请求失败，并弹窗提示失败信息
                            ToastUtils.show(R.string.tips_request_fail);
                        }
                    });
        }
    }

    /**
     * 呼叫模式弹窗
     */
    public void showCallModeDialog() {
        // A finishing activity gets no dialog, so no dialog is attached to a screen that is
        // closing.
        if (isFinishing()) {
            return;
        }
        // Dismissing before the field is reassigned keeps an earlier instance from staying on
        // screen with no reference left to close it.
        if (mCallModeDialog != null) {
            mCallModeDialog.dismiss();
        }
        // 弹窗标题：呼叫模式
        mCallModeDialog = new DialogCallMode(mContext);
        mCallModeDialog.setTitle(getString(R.string.call_answering_mode));
        mCallModeDialog.setCanceledOnTouchOutside(false);
        //展示最新的呼叫模式
        if (mDevice != null && mDevice.getCallmode() != null) {
            // The current mode is preselected only when the device has one; otherwise the dialog
            // opens with its own default.
            mCallModeDialog.setValue(mDevice.getCallmode());
        }

        // 点击【确认】按钮后的动作
        mCallModeDialog.setOnChooseListener((CallModePosition) -> {
            mCallModeDialog.dismiss();
            // 更新呼叫模式
            if (mDevice != null) {
                mDevice.setCallmode(CallModePosition);
            }
            // 页面更改最新的呼叫模式
            showData();
            // 编辑设备，保留最新的呼叫模式
            editDevice("callmode", CallModePosition);
        });
        mCallModeDialog.show();
    }

    /**
     * SOS拨号次数弹窗
     */
    public void showSosDialCycleModeDialog() {
        if (isFinishing()) {
            return;
        }
        if (mSosDialCycleModeDialog != null) {
            mSosDialCycleModeDialog.dismiss();
        }
        // 弹窗标题：SOS拨号次数
        mSosDialCycleModeDialog = new DialogSosDialCycleMode(mContext);
        mSosDialCycleModeDialog.setTitle(getString(R.string.device_sos_dial_cycle_mode));
        mSosDialCycleModeDialog.setCanceledOnTouchOutside(false);
        //展示最新的SOS拨号次数
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getIccid()) && mDevice.getSos_dial_cycle_times() != null) {
            mSosDialCycleModeDialog.setValue(mDevice.getSos_dial_cycle_times());
        }
        //点击【确认】按钮后的动作
        mSosDialCycleModeDialog.setOnChooseListener((times) -> {
            mSosDialCycleModeDialog.dismiss();
            // 更新SOS拨号次数
            if (mDevice != null) {
                mDevice.setSos_dial_cycle_times(times);
            }
            // 页面更改最新的SOS拨号次数
            showData();
            // 编辑设备，保留最新的SOS拨号次数
            editDevice("sos_dial_cycle_times", times);
        });
        mSosDialCycleModeDialog.show();
    }

    /**
     * 「重启设备」弹窗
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
        //点击【确认】按钮后的动作
        mRestartDialog.setSureListener((view) -> {
            mRestartDialog.dismiss();
            if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
                CommonApi.actionDeviceRestart5(mDevice.getDevice_id(), mDevice.getDevice_type());
            }
        });
        mRestartDialog.show();
    }

    /**
     * 恢复出厂设置弹窗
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
        // Factory reset follows the same confirm-then-send rule as restart, with the same
        // device-id check, and the result of the CommonApi call is not awaited here.
        mRestoreDialog.setSureListener((view) -> {
            mRestoreDialog.dismiss();
            if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
                CommonApi.actionDeviceRestore5(mDevice.getDevice_id(), mDevice.getDevice_type());
            }
        });
        mRestoreDialog.show();
    }

}
