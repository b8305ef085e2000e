/*
 * Screen for a watch's sleep monitoring settings: it shows whether monitoring is on and the
 * nightly monitoring period, and sends each change to the server. mDevice starts as the locally
 * cached current device and is replaced by the server copy on resume. Before each edit request it
 * is changed in place, so the screen shows the new value at once. After a successful edit the
 * cached device is updated and the configuration is fetched again, so the screen settles on what
 * the server holds.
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
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogSleepPeriodTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 健康监测-睡眠监测
 *
 */
public class SleepSettingsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Device whose settings are shown and edited; while it is null, loading, display and sending
     * edits are all skipped.
     */
    private Device mDevice;
    /**
     * Kept so that opening the picker again dismisses the previous instance before a new one is
     * built.
     */
    private DialogSleepPeriodTime mSleepPeriodDialog;

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.device_settings_sleep_switch)
    private SwitchCompat mSleepSwitch;
    @Bind(R.id.device_settings_sleep_period_tv)
    private TextView mSleepPeriodTv;
    @Bind(R.id.device_settings_sleep_period_layout)
    private LinearLayout mSleepPeriodLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_settings_sleep);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // Order matters: initData must set mDevice before showData reads it, and showData here
        // paints the cached values before the server copy fetched in onResume replaces them.
        initView();
        initData();
        setListener();
        showData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mTopTitleTv.setText(R.string.activity_device_settings_sleep);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        mTopBackBtn.setOnClickListener(this);

        mSleepSwitch.setOnCheckedChangeListener(this);
        mSleepPeriodLayout.setOnClickListener(this);
    }

    // View.OnClickListener接口回调
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;

            case R.id.device_settings_sleep_period_layout:
                showSleepPeriodDialog();
                break;

            default:
                break;
        }
    }

    // CompoundButton.OnCheckedChangeListener接口回调
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed filters out setChecked calls made by showData, which would otherwise send the
        // value just loaded straight back to the server as an edit.
        if (buttonView.isPressed()) {
            if (buttonView.getId() == R.id.device_settings_sleep_switch) {
                if (mDevice != null) {
                    // The local copy is changed first so the device cached after a successful edit
                    // carries the new flag; the server receives 1 or 0 rather than a boolean.
                    mDevice.setSleep_enable(isChecked);
                }

                editDevice("sleep_enable", isChecked ? 1 : 0);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the configuration from the server each time the screen returns to the
        // foreground, not only on first creation.
        getDeviceInfo();
    }

    /**
     * 获取手表信息
     */
    private void getDeviceInfo() {
        // Without a device id there is nothing to query, so the screen keeps whatever it already
        // shows.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }

        RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5();
        Call<ResultMessage<Device>> call = retrofitHelper.getDeviceConfigInfo(mDevice.getDevice_id(), mDevice.getDevice_type());
        call.enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                try {
                    // When the reply has no body, isSuccess throws; the catch below swallows it
                    // and the screen is left unchanged.
                    ResultMessage<Device> resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        // The server copy replaces the local one; if the data is null, mDevice
                        // becomes null and later loads and edits are skipped until the activity is
                        // created again.
                        mDevice = resultMessage.getData();
                        if (mDevice != null) {
                            DataUtils2.updateDevice(mDevice);
                        }
                        showData();
                    } else {
                        ToastUtils.show(resultMessage.getMessage());

                        // An unauthorized status ends the session through DataUtils2.logout after
                        // the message is shown.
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
        if (mDevice != null) {
            // setChecked fires onCheckedChanged, but the isPressed check there keeps this refresh
            // from sending an edit.
            mSleepSwitch.setChecked(mDevice.getSleep_enable());
            mSleepPeriodTv.setText(ShowUtils.getDeviceSleepPeriod(mDevice));
        }
    }

    /**
     * 单一设置
     *
     * @param key 键
     * @param val 值
     */
    private void editDevice(String key, Object val) {
        // Wraps one key and one value into one-element lists so single and paired edits share the
        // same request path.
        List<String> keyList = new ArrayList<>();
        List<Object> valList = new ArrayList<>();
        keyList.add(key);
        valList.add(val);

        editDevice(keyList, valList);
    }

    /**
     * 更新手表设置信息
     *
     * @param key 键
     * @param val 值
     */
    private void editDevice(List<String> key, List<Object> val) {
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
                    // On success the already-edited mDevice is cached, then the configuration is
                    // reloaded so the screen reflects the stored values.
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_edit_success);
                        if (mDevice != null) {
                            DataUtils2.updateDevice(mDevice);
                        }
                        getDeviceInfo();
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                    }
                } catch (Exception e) {
                    // A missing body or any other error here is reported as a failure and followed
                    // by a reload, so the switch and period return to the server's values instead
                    // of the unsaved local change.
                    e.printStackTrace();
                    ToastUtils.show(R.string.tips_request_fail);
                    getDeviceInfo();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
            }
        });
    }

    /**
     * 显示睡眠时间段选择
     */
    public void showSleepPeriodDialog() {
        // No dialog is created once the activity is finishing.
        if (isFinishing()) {
            return;
        }

        if (mSleepPeriodDialog != null) mSleepPeriodDialog.dismiss();
        mSleepPeriodDialog = new DialogSleepPeriodTime(mContext);
        mSleepPeriodDialog.setTitle(getString(R.string.sleep_monitoring_interval));
        mSleepPeriodDialog.setCanceledOnTouchOutside(false);

        // Preselects the stored period only when both ends are present; any substring or parse
        // failure is ignored and the dialog opens without a preselected time.
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getSleep_period_begin()) && !TextUtils.isEmpty(mDevice.getSleep_period_end())) {
            try {
                // Stored values keep hours at characters 8–9 and minutes at 10–11, so
                // 00000000223000 becomes 22:30.
                String startTime = mDevice.getSleep_period_begin().substring(8, 10) + ":" + mDevice.getSleep_period_begin().substring(10, 12);
                String endTime = mDevice.getSleep_period_end().substring(8, 10) + ":" + mDevice.getSleep_period_end().substring(10, 12);

                // The Calendars carry the parsed time of day to setSelectedTime.
                Calendar startCalendar = Calendar.getInstance();
                Calendar endCalendar = Calendar.getInstance();

                Date startDate = TimeUtils.string2Date(startTime, "HH:mm");
                Date endDate = TimeUtils.string2Date(endTime, "HH:mm");

                startCalendar.setTime(startDate);
                endCalendar.setTime(endDate);

                mSleepPeriodDialog.setSelectedTime(startCalendar, endCalendar);
            } catch (Exception e) {

            }
        }

        mSleepPeriodDialog.setOnTimeChooseListener(new DialogSleepPeriodTime.OnTimeChooseListener() {
            @Override
            public void onTimeChoose(int startHour, int startMinute, int endHour, int endMinute) {
                mSleepPeriodDialog.dismiss();
                if (mDevice != null) {
                    // Writes the chosen times back in the layout the parsing above reads: eight
                    // zeros, then HHMM, then 00, so 7:05 becomes 00000000070500.
                    mDevice.setSleep_period_begin(String.format(Locale.US, "00000000%02d%02d00", startHour, startMinute));
                    mDevice.setSleep_period_end(String.format(Locale.US, "00000000%02d%02d00", endHour, endMinute));
                }
                // Shows the new period right away, before the server confirms it.
                showData();

                if (mDevice == null) {
                    return;
                }

                // Both ends go in one request, with keys and values matched by position in the two
                // lists.
                List<String> keyList = new ArrayList<>();
                List<Object> valList = new ArrayList<>();
                keyList.add("sleep_period_begin");
                keyList.add("sleep_period_end");
                valList.add(mDevice.getSleep_period_begin());
                valList.add(mDevice.getSleep_period_end());
                editDevice(keyList, valList);
            }
        });

        mSleepPeriodDialog.show();
    }

}
