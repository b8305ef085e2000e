/*
 * Runs a live heart rate or blood pressure measurement on the connected band over BLE, chosen by
 * the "type" intent extra. Tapping the action card either starts a pre-check or stops monitoring.
 * The pre-check sends a battery query for BAND_A11 devices and a status query for others, and the
 * replies arrive through RxBus subscribers, which start monitoring when allowed. Live readings
 * arrive on another subscriber and are written to the value text. The action card's tag holds STOP
 * or START and decides what a tap does; leaving through back always sends the stop commands first.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.band.data;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvidor.ble.utils.BleOrderUtil;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.device.bluetooth.data.HeartRateDataListActivity;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class MonitorHeartRateActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.action_layout)
    private NeumorphCardView mActionLayout;
    @Bind(R.id.action_tv)
    private TextView mActionTv;
    @Bind(R.id.value_tv)
    private TextView mValueTv;

    @Bind(R.id.unit_tv)
    TextView mUnitTv;
    @Bind(R.id.data_tv)
    TextView mDataTv;

    @Bind(R.id.datas_layout)
    NeumorphCardView mDatasLayout;

    private Device mDevice;
    /**
     * Stored as the action card's tag and only compared with each other.
     */
    private final int STOP = 0;
    private final int START = 1;

    //0：心率；1：血压
    private int type = 0;

    private static final int HEART_RATE = 0;
    private static final int BLOOD_PRESURE = 1;
    private DialogNormal mMonitorDialog;
    /**
     * Main-looper handler whose pending posts are cleared on each start and stop, so delayed
     * commands from an earlier start cannot fire after a later call.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while live readings are shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_monitor_heart_rate);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        // initData runs first because initView reads type to choose the title, unit and label.
        initData();
        initView();
        setListener();
    }


    private void initView() {

        // Sets the tag before any click can read it, since onClick unboxes it with an int cast.
        setActionStatus(STOP);

        if (type == HEART_RATE) {
            mTopTitleTv.setText(R.string.activity_monitor_heart_rate);
        } else {
            mTopTitleTv.setText(R.string.activity_monitor_blood_pressure);
            mUnitTv.setText("mmHg");
            mDataTv.setText(R.string.blood_pressure_data);
        }

    }

    private void initData() {
        type = getIntent().getIntExtra("type", 0);

        mDevice = DataUtils2.getCurrentDevice();
        if (mDevice != null) {
            if (!TextUtils.isEmpty(mDevice.getMac())) {

            }
        }

    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mActionLayout.setOnClickListener(this);
        mDatasLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.action_layout:

                // A tag of STOP means not running, so the tap only sends the pre-check query;
                // monitoring starts later, from a subscriber reply.
                if ((int) mActionLayout.getTag() == STOP) {

                    // With no current device nothing is sent and the card stays at STOP.
                    if (mDevice == null) {
                        return;
                    }

                    if (DeviceType.BAND_A11.getType().equals(mDevice.getDevice_type())) {
                        BleOrderUtil.getPower();
                    } else {
                        BleOrderUtil.getHeartRateBloodPressureStatus();
                    }
                } else {
                    setActionStatus(STOP);
                    stopRealTimeMonitor();
                }
                break;
            case R.id.datas_layout:
                Intent intent = new Intent();
                // Opens the stored-records list that matches the current type.
                if (type == HEART_RATE) {
                    intent.setClass(MonitorHeartRateActivity.this, HeartRateDataListActivity.class);
                } else {
                    intent.setClass(MonitorHeartRateActivity.this, BloodPressureDataListActivity.class);
                }
                mSwipeBackHelper.forward(intent);
                break;
        }
    }

    /**
     * Receives the battery level requested for BAND_A11 devices. A value below 2 only shows a
     * low-power notice, any other value starts monitoring, and null is ignored.
     */
    @Subscribe(
            tags = {
                    @Tag("ble_data_power")
            }
    )
    public void subGetPower(Object obj) {
        if (obj != null) {
            int power = (int) obj;
            if (power < 2) {
                showInfoDialog(getString(R.string.dialog_tips), getString(R.string.power_low_band));
            } else {
                setActionStatus(START);
                startRealTimeHeartRate();
            }
        }
    }

    /**
     * Receives the device's measurement status. A status of 0x01 or 0x02 first shows a dialog
     * whose confirm button starts monitoring; any other value starts it at once.
     */
    @Subscribe(
            tags = {
                    @Tag("ble_data_heart_rate_blood_pressure_status")
            }
    )
    public void subGetHeartRateBloodPressureStatus(Object obj) {
        if (obj != null) {
            int status = (int) obj;
            if (status == 0x01 || status == 0x02) {
                showMonitorDialog();
            } else {
                setActionStatus(START);
                startRealTimeHeartRate();
            }
        }
    }

    /**
     * Receives live readings as an Object array: index 0 is heart rate, 1 systolic and 2
     * diastolic. Zero readings are skipped so the last nonzero value stays on screen, and for
     * blood pressure both values must be zero to skip. A wrong shape or type throws inside the try
     * and is only printed.
     */
    @Subscribe(
            tags = {
                    @Tag("ble_data_real_time_heart_rate_blood_pressure_data")
            }
    )
    public void subGetRealTimeHeartRateBloodPressureData(Object obj) {
        if (obj != null) {
            try {
                Object[] objs = (Object[]) obj;
                if (type == HEART_RATE) {
                    int heartRate = (int) objs[0];
                    if (heartRate != 0) {
                        mValueTv.setText(heartRate + "");
                    }
                } else {
                    int diastolicPressure = (int) objs[2];
                    int systolicPressure = (int) objs[1];
                    if (diastolicPressure != 0 || systolicPressure != 0) {
                        // Shown as systolic/diastolic, for example 120/80.
                        mValueTv.setText(systolicPressure + "/" + diastolicPressure);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showMonitorDialog() {
        // Dismissing any earlier dialog keeps repeated status replies from stacking dialogs, and
        // the field then refers to the one shown.
        if (mMonitorDialog != null) {
            mMonitorDialog.dismiss();
        }

        mMonitorDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), getString(R.string.measure_heart_rate_blood_pressure));

        // Only the confirm button closes the dialog, so monitoring starts solely from there.
        mMonitorDialog.setCanceledOnTouchOutside(false);
        mMonitorDialog.setSure(getString(R.string.dialog_confirm));
        mMonitorDialog.setSureListener(v -> {
            mMonitorDialog.dismiss();
            setActionStatus(START);
            startRealTimeHeartRate();
        });
        mMonitorDialog.show();
    }

    private void setActionStatus(int status) {
        mActionLayout.setTag(status);
        if (status == STOP) {
            mActionTv.setText(R.string.start);
        } else {
            mActionTv.setText(R.string.stop);
        }
    }

    /**
     * Sequence: enable real-time mode, wait 200 ms, send stop 0x00, wait 300 ms, then start with
     * 0x01 for heart rate or 0x02 for blood pressure. The delayed steps are posted to the main
     * Handler without blocking.
     */
    private synchronized void startRealTimeHeartRate() {

        setActionStatus(START);
        // Cancels posts left from an earlier start so its delayed commands cannot interleave with
        // this sequence.
        mHandler.removeCallbacksAndMessages(null);

        //开启实时心率模式
        BleOrderUtil.setRealTimeHeartRateMode(0x01);

        //先发送停止命令，再开始测量
        mHandler.postDelayed(() -> BleOrderUtil.setHeartRateBloodPressure(0x00), 200);
        mHandler.postDelayed(() -> {
            if (type == HEART_RATE) {
                BleOrderUtil.setHeartRateBloodPressure(0x01);
            } else {
                BleOrderUtil.setHeartRateBloodPressure(0x02);
            }
        }, 500);
    }

    /**
     * Mirrors start: the card returns to STOP, queued start commands are cancelled so none fires
     * after stopping, real-time mode is switched off, and the measurement stop follows 200 ms
     * later.
     */
    private synchronized void stopRealTimeMonitor() {

        setActionStatus(STOP);
        mHandler.removeCallbacksAndMessages(null);

        //停止实时心率模式
        BleOrderUtil.setRealTimeHeartRateMode(0x00);

        // Posted on a new Handler rather than mHandler, so a later removeCallbacksAndMessages on
        // mHandler does not cancel this stop command.
        new Handler().postDelayed(() -> BleOrderUtil.setHeartRateBloodPressure(0x00), 200);
    }

    @Override
    public void onBackPressed() {
        // Stops the device before the screen closes; the top back button also comes through here.
        stopRealTimeMonitor();
        super.onBackPressed();
    }

}
