/*
 * Screen for a watch's pedometer settings: the on/off switch and the daily step target, each
 * change sent to the server as one key/value edit. mDevice starts as the locally cached current
 * device, is replaced by the server copy on resume, and is changed in place before each edit so
 * the screen shows the new value at once. The target picker offers the entries of the
 * step_objectives string array and preselects the one whose text equals the current target. A
 * successful edit only shows a toast; the configuration is reloaded on resume, or after an edit
 * reply that has no body.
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
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 健康监测-计步设置
 *
 */
public class StepSettingsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Device whose settings are shown and edited; while it is null, loading, display, the target
     * picker and edits are all skipped.
     */
    private Device mDevice;
    /**
     * Target choices, read once in initData; the picker is fed these strings and a chosen entry is
     * parsed back to a number.
     */
    private List<String> mStepObjectiveArray;

    /**
     * Kept so that opening the picker again dismisses the previous instance first.
     */
    private DialogTextPicker mStepObjectiveDialog;

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.device_settings_step_switch)
    private SwitchCompat mStepSwitch;
    @Bind(R.id.device_settings_step_objective_tv)
    private TextView mStepObjectiveTv;
    @Bind(R.id.device_settings_step_objective_layout)
    private LinearLayout mStepObjectiveLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_settings_step);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // initData must run before showData, which reads mDevice, and before the picker, which
        // reads the choice list.
        initView();
        initData();
        setListener();
        showData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mTopTitleTv.setText(R.string.activity_device_settings_step);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mStepObjectiveArray = Arrays.asList(getResources().getStringArray(R.array.step_objectives));
        mDevice = DataUtils2.getCurrentDevice();
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        mTopBackBtn.setOnClickListener(this);

        mStepSwitch.setOnCheckedChangeListener(this);

        mStepObjectiveLayout.setOnClickListener(this);
    }

    // View.OnClickListener接口回调
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;

            case R.id.device_settings_step_objective_layout:
                showStepObjectiveDialog();
                break;

            default:
                break;
        }
    }

    // CompoundButton.OnCheckedChangeListener接口回调
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed filters out setChecked calls made by showData, so loading values does not send
        // them back as an edit.
        if (buttonView.isPressed()) {
            if (buttonView.getId() == R.id.device_settings_step_switch) {
                if (mDevice != null) {
                    // The local copy changes first so the screen keeps the new state; the server
                    // receives 1 or 0 rather than a boolean.
                    mDevice.setPedometer_enable(isChecked);
                }

                editDevice("pedometer_enable", isChecked ? 1 : 0);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the configuration each time the screen returns to the foreground.
        getDeviceInfo();
    }

    /**
     * 获取手表信息
     */
    private void getDeviceInfo() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }

        RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5();
        Call<ResultMessage<Device>> call = retrofitHelper.getDeviceConfigInfo(mDevice.getDevice_id(), mDevice.getDevice_type());
        call.enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                try {
                    ResultMessage<Device> resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        // Only the in-memory copy is replaced here; the cached device is not
                        // updated. A null data value leaves mDevice null, which stops later loads,
                        // edits and the picker.
                        mDevice = resultMessage.getData();
                        showData();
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
            public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                ToastUtils.show(R.string.tips_request_fail);
            }
        });
    }

    /**
     * 显示数据
     */
    private void showData() {
        // Any exception while filling the views is caught and logged so a bad device record cannot
        // crash the screen.
        try {
            if (mDevice != null) {
                mStepSwitch.setChecked(mDevice.getPedometer_enable());
                // A null target is shown as 0 rather than as the text null.
                mStepObjectiveTv.setText(mDevice.getStep_objective() == null ? ("0") : ("" + mDevice.getStep_objective()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新手表设置信息
     *
     * @param key 键
     * @param val 值
     */
    private void editDevice(String key, Object val) {
        // Edits need a device id; without one the local change made by the caller stays unsent.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }

        RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5(this);
        Call<ResultMessage> call = retrofitHelper.editDevice(mDevice.getDevice_id(), mDevice.getDevice_type(), key, val);
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    // A reply without a body is reported as a failure and followed by a reload, so
                    // the switch and target return to the server's values instead of the unsaved
                    // local change.
                    if (resultMessage == null) {
                        ToastUtils.show(R.string.tips_request_fail);
                        getDeviceInfo();
                        return;
                    }
                    // In both outcomes below mDevice keeps the locally changed value and no reload
                    // is started.
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_edit_success);
                    } else {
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
     * 显示步数目标选择
     */
    public void showStepObjectiveDialog() {
        // The value to preselect and to edit both come from mDevice, so without it no picker is
        // shown.
        if (isFinishing() || mDevice == null) {
            return;
        }

        int i;
        // A missing target counts as 0 and is matched below as the text 0.
        int objective = (mDevice.getStep_objective() == null) ? 0 : mDevice.getStep_objective();
        if (mStepObjectiveDialog != null) mStepObjectiveDialog.dismiss();
        mStepObjectiveDialog = new DialogTextPicker(mContext);
        mStepObjectiveDialog.setTitle(getString(R.string.daily_step_objective));
        mStepObjectiveDialog.setCanceledOnTouchOutside(false);
        mStepObjectiveDialog.setDataList(mStepObjectiveArray);
        mStepObjectiveDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mStepObjectiveDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
        mStepObjectiveDialog.setIndicatorText(getString(R.string.unit_step));
        // Linear search for the entry whose text equals the target, so a target of 8000 selects
        // the entry 8000; if none matches, setSelected is not called.
        for (i = 0; i < mStepObjectiveArray.size(); i++) {
            if (mStepObjectiveArray.get(i).equals("" + objective)) {
                mStepObjectiveDialog.setSelected(i);
                break;
            }
        }

        mStepObjectiveDialog.setOnChooseListener(position -> {
            mStepObjectiveDialog.dismiss();
            if (mDevice != null) {
                // Converts the chosen entry text back to a number and sends it as the new
                // step_objective after showing it locally.
                int value = StringUtils.string2Int(mStepObjectiveArray.get(position));
                mDevice.setStep_objective(value);
                showData();
                editDevice("step_objective", value);
            }
        });
        mStepObjectiveDialog.show();
    }

}
