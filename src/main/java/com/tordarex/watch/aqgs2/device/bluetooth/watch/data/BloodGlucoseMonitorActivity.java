/*
 * Runs a watch blood-glucose measurement screen. It sends the start command over BLE, collects
 * per-sample bus events until 300 have arrived, uploads them as one pipe-joined string, then polls
 * the server for the generated report and forwards to the report screen once its status is 2. A
 * 30-second watchdog covers the wait for the first sample, and bus events for disconnection and
 * push messages can end the flow early. The stages share state through the timestamp fields, the
 * sample list and the saved server record, while the cancel button's text doubles as the marker of
 * whether a measurement is in progress.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.data;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.ble.service.BleManager;
import com.ralvidor.ble.utils.BleOrderUtil;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.db.entity.BandDB;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.entity.ResultMessageBloodGlucose;
import com.tordarex.watch.aqgs2.entity2.BloodGlucoseData;
import com.tordarex.watch.aqgs2.entity2.PushMessage;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.tordarex.watch.aqgs2.widget.progress.CircleProgressBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 血糖-手表监测
 */
public class BloodGlucoseMonitorActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.monitor_layout)
    private LinearLayout mMonitorLayout;
    @Bind(R.id.circleProgressBar)
    private CircleProgressBar mProgressBar;
    @Bind(R.id.progress_tv)
    private TextView mProgressTv;
    @Bind(R.id.tips_tv1)
    private TextView mTipsTv1;
    @Bind(R.id.tips_tv2)
    private TextView mTipsTv2;

    @Bind(R.id.upload_layout)
    private LinearLayout mUploadLayout;

    @Bind(R.id.cancel_btn)
    private Button mCancelBtn;

    private DeviceDB mDeviceDB;
    private BandDB mBandDB;

    /**
     * Watchdog armed with each measurement; it is cancelled by the first sample event, by
     * disconnection or by stopping, and its expiry marks the measurement as failed.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Drives report polling after a successful upload; cancelled once a finished report arrives,
     * when its 10 minutes run out, or in onDestroy.
     */
    private CountDownTimer mReportCountDownTimer;
    /**
     * Handler bound to the thread that creates the screen, used only for the delayed upload retry
     * so that onDestroy can drop a pending one.
     */
    private final Handler mHandler = new Handler();

    /**
     * Samples of the current measurement in arrival order; cleared on start and whenever a sample
     * with index 0 arrives, so a stream restarted by the watch does not mix with earlier samples.
     */
    private List<com.ralvidor.ble.entity.BloodGlucoseData> mBloodGlucoseDataList = new ArrayList<>();
    /**
     * Number of samples that completes a measurement, and also the divisor for progress: a sample
     * with index 150 gives 150 * 100 / 300 = 50 percent.
     */
    private final int MAX_COUNT = 300;
    /**
     * Start, first-sample and end timestamps in milliseconds; the upload refuses to run while any
     * of them is 0, which is how disconnection and watchdog failure block a late upload.
     */
    private long mStartMonitorTime;
    private long mStartDataTime;
    private long mEndMonitorTime;
    /**
     * Record returned by the upload and later replaced by the first entry of each report reply;
     * its id drives polling and its status 2 means the report is ready.
     */
    private BloodGlucoseData mBloodglucosedata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

//        设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_blood_glucose_monitor);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        // The views are set up and the device records loaded before the measurement starts and
        // arms its watchdog.
        initView();
        initData();
        setListener();
        startMonitorBloodGlucose();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_blood_glucose_monitor);

        mProgressBar.setMaxValue(100);
        mProgressBar.setProgress(0);
    }

    private void initData() {
        // The band record is looked up from the current device and later supplies the MAC and
        // after-dinner state for the upload.
        mDeviceDB = DataUtils.getCurrentDeviceDB();
        mBandDB = DataUtils.getBandDBBymDeviceDB(mDeviceDB);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Cancel and the top back button share the back path, so both get the confirmation dialog
        // while measuring.
        switch (view.getId()) {
            case R.id.cancel_btn:
            case R.id.top_back_btn: {
                onBackPressed();
                break;
            }
        }
    }

    /**
     * Resets the screen and state for a new run, sends the start command to the watch and arms the
     * 30-second watchdog; the cancel button text set here is what onBackPressed checks.
     */
    private void startMonitorBloodGlucose() {
        mMonitorLayout.setVisibility(View.VISIBLE);
        mUploadLayout.setVisibility(View.GONE);

        mCancelBtn.setVisibility(View.VISIBLE);
        mCancelBtn.setText(R.string.cancel_measure);

        mTipsTv1.setText(getString(R.string.blood_glucose_measuring));
        mTipsTv2.setText(R.string.blood_glucose_measuring_static_5_minute);

        mBloodGlucoseDataList.clear();

        mStartMonitorTime = System.currentTimeMillis();
        mStartDataTime = 0;
        mEndMonitorTime = 0;
        BleOrderUtil.startBloodGlucose();
        startTimer();
    }

    /**
     * Shows the processing view, then builds the upload only when a full run of 300 samples exists
     * and all three timestamps are set; otherwise it leaves the view as is and sends nothing.
     */
    private void startUploadBloodGlucose() {
        mMonitorLayout.setVisibility(View.GONE);
        mUploadLayout.setVisibility(View.VISIBLE);

        mCancelBtn.setVisibility(View.VISIBLE);
        mCancelBtn.setText(getString(R.string.back));

        mTipsTv1.setText(R.string.handling);
        mTipsTv2.setText(R.string.data_handle_wait);

        if (mBloodGlucoseDataList.size() < MAX_COUNT || mStartMonitorTime <= 0 || mStartDataTime <= 0 || mEndMonitorTime <= 0) {
            return;
        }
        String startTime = TimeUtils.long2StrDate(mStartMonitorTime, "yyyy-MM-dd HH:mm:ss");
        String endTime = TimeUtils.long2StrDate(mEndMonitorTime, "yyyy-MM-dd HH:mm:ss");
        StringBuilder builder = new StringBuilder();

        // Every value of every sample is appended with a leading pipe, so samples with values [5,
        // 6] then [7] give "|5|6|7", and substring(1) drops the first pipe to give "5|6|7".
        for (com.ralvidor.ble.entity.BloodGlucoseData bloodGlucoseData : mBloodGlucoseDataList) {
            for (int data : bloodGlucoseData.getValues()) {
                builder.append("|" + data);
            }
        }

        String values = builder.substring(1);

        if (TextUtils.isEmpty(values)) {
            return;
        }

        if (mDeviceDB == null) {
            return;
        }

        // The band MAC, device type and after-dinner state as text are sent together with the two
        // formatted times and the joined values.
        saveBloodGlucoseData(mBandDB.getMac(),mDeviceDB.getType(),startTime, endTime, mBandDB.getAfterDinnerState() + "", values);
    }

    /**
     * Posts one measurement and, on success, keeps the returned record and starts report polling;
     * a retry goes back through startUploadBloodGlucose, so it re-checks the guards and rebuilds
     * the values string.
     */
    private void saveBloodGlucoseData(String band_mac,String device_name,String start_time, String end_time, String dinner_state, String values) {

        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();

        Call<ResultMessage> call = retrofitHelperApi5.saveBloodGlucoseData(band_mac,device_name,start_time, end_time, dinner_state, values);
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                // A reply that comes after the screen is gone starts no report polling.
                if (isDestroyed()) {
                    return;
                }
                try {
                    // A missing body throws on the next line and is reported by the catch as a
                    // JSON error; an unsuccessful result is dropped with no message.
                    ResultMessage resultMessage = response.body();

                    if(resultMessage.isSuccess() == true){
                        // The reply's data field is serialised to JSON and parsed again to turn it
                        // into a BloodGlucoseData.
                        mBloodglucosedata = new Gson().fromJson(new Gson().toJson(resultMessage.getData()), BloodGlucoseData.class);

                        showData();
                    }
                } catch (Exception e) {
                    //json转化出错
                    ToastUtils.show(R.string.tips_json_error);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                if (isDestroyed()) {
                    return;
                }
                ToastUtils.show(R.string.tips_request_fail);
                // On a network failure the whole upload is rebuilt from the kept samples and sent
                // again 3 seconds later. This repeats for as long as requests keep failing and the
                // screen is open.
                mHandler.postDelayed(() -> {
                    startUploadBloodGlucose();
                }, 3000);
            }
        });
    }

    /**
     * 蓝牙连接断开
     *
     * @param object
     */
    @Subscribe(tags = {@Tag("ble_disconnected")})
    public void subDisConnected(Object object) {
        // Zeroing the timestamps stops any later upload attempt at its guard, and the button turns
        // to back so leaving needs no confirmation.
        mStartMonitorTime = 0;
        mStartDataTime = 0;
        mEndMonitorTime = 0;
        mMonitorLayout.setVisibility(View.VISIBLE);
        mUploadLayout.setVisibility(View.GONE);

        mCancelBtn.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(0);
        mCancelBtn.setText(getString(R.string.back));

        mTipsTv1.setText(R.string.bt_disconnected);
        mTipsTv2.setText(R.string.bt_connect_try_again);
        cancelTimer();
    }

    /**
     * 获取血糖实时数据
     *
     * @param bloodGlucoseData
     */
    @Subscribe(tags = {@Tag("ble_data_blood_glucose_one_data")})
    public void subGetBloodGlucoseOneData(Object bloodGlucoseData) {
        if (bloodGlucoseData == null) {
            return;
        }
        // The watchdog is cancelled on every sample and never restarted, so once data flows the
        // run has no timeout.
        cancelTimer();

        com.ralvidor.ble.entity.BloodGlucoseData bloodGlucose = (com.ralvidor.ble.entity.BloodGlucoseData) bloodGlucoseData;
        // Progress is clamped at 100 for indexes at or above 300; index 299 gives 29900 / 300 =
        // 99.
        final int rate = Math.min(bloodGlucose.getIndex() * 100 / MAX_COUNT, 100);
        mProgressBar.setProgress(rate);
        mProgressTv.setText(String.format("%s%%", rate));
        // The current percentage is also reported back to the watch.
        BleOrderUtil.processBloodGlucose(rate);

        // Index 0 marks the start of a stream: earlier samples are discarded and the data start
        // time is taken.
        if (bloodGlucose.getIndex() == 0) {
            mBloodGlucoseDataList.clear();
            mStartDataTime = System.currentTimeMillis();
        }

        mBloodGlucoseDataList.add(bloodGlucose);
        // Only the exact count 300 triggers completion, so it fires once per run even if more
        // samples arrive and push the size past 300.
        if (mBloodGlucoseDataList.size() == MAX_COUNT) {
            // 完成后通知设备血糖数据采集完成
            stopMonitorBloodGlucose();
            // The end time is set before the upload because the upload's guard needs it non-zero.
            mEndMonitorTime = System.currentTimeMillis();
            startUploadBloodGlucose();
        }
    }

    /**
     * 退出测量对话框
     */
    private DialogNormal mExitDialog;

    /**
     * Any earlier dialog is dismissed first so only one stays open; only confirming sends the exit
     * command and closes the screen.
     */
    public void showExitDialog() {
        if (mExitDialog != null) {
            mExitDialog.dismiss();
        }
        mExitDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), getString(R.string.confirm_to_cancel_measure));
        mExitDialog.setCanceledOnTouchOutside(false);
        mExitDialog.setSure(getString(R.string.dialog_confirm));
        mExitDialog.setSureListener(view -> {
            stopMonitorBloodGlucose();
            finish();
        });
        mExitDialog.show();
    }

    @Override
    public void onBackPressed() {
        // The button text acts as the state flag: it reads cancel-measure only during a run
        // started by startMonitorBloodGlucose, and after completion, disconnection or timeout it
        // reads back and the screen simply closes.
        if (mCancelBtn.isShown() && getString(R.string.cancel_measure).equals(mCancelBtn.getText().toString())) {
            showExitDialog();
        } else {
            super.onBackPressed();
            stopMonitorBloodGlucose();
        }
    }

    private void stopMonitorBloodGlucose() {
        // The exit command is only sent while the BLE manager reports a connection; the watchdog
        // is cancelled either way.
        if (BleManager.getInstance() != null && BleManager.getInstance().isConnected()) {
            BleOrderUtil.exitBloodGlucose();
        }
        cancelTimer();
    }

    private void startTimer() {
        cancelTimer();
        // A 30-second limit with 1-second ticks that do nothing; only onFinish matters.
        mCountDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // On expiry the run is stopped and reset like a disconnection, showing the
                // measure-failed message instead.
                stopMonitorBloodGlucose();

                mStartMonitorTime = 0;
                mStartDataTime = 0;
                mEndMonitorTime = 0;
                mMonitorLayout.setVisibility(View.VISIBLE);
                mUploadLayout.setVisibility(View.GONE);

                mCancelBtn.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(0);
                mCancelBtn.setText(getString(R.string.back));

                mTipsTv1.setText(R.string.measure_fail);
                mTipsTv2.setText(R.string.back_try_again);

            }
        }.start();
    }

    private void cancelTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    private void reportCancelTimer() {
        if (mReportCountDownTimer != null) {
            mReportCountDownTimer.cancel();
            mReportCountDownTimer = null;
        }
    }

    public void showData() {
        // Polling starts only when the upload produced a record; onTick fires about every 10
        // seconds for up to 10 minutes, about 60 requests, and each tick issues a fresh request
        // whether or not the previous one has replied.
        if (mBloodglucosedata != null) {
            stopMonitorBloodGlucose();
            mReportCountDownTimer = new CountDownTimer(10 * 60 * 1000, 10 * 1000) {
                @Override
                public void onTick(long l) {
                    getBloodGlucoseReport();
                }
                @Override
                public void onFinish() {
                    reportCancelTimer();
                }
            }.start();
        }
    }

    private void getBloodGlucoseReport() {
        // Without a record id there is nothing to ask for, so the tick is skipped.
        if(mBloodglucosedata == null || mBloodglucosedata.getId() == null || TextUtils.isEmpty(mBloodglucosedata.getId())){
            return;
        }
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();

        Call<ResultMessage> call = retrofitHelperApi5.getBloodGlucoseReport(mBloodglucosedata.getId());
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();

                    if (resultMessage.isSuccess()) {

                        // The reply goes through JSON twice: first into the report wrapper, then
                        // its blood_glucose_data field into a list typed by the TypeToken.
                        final ResultMessageBloodGlucose messageBloodGlucose = new Gson().
                                fromJson(new Gson().toJson(resultMessage.getData()), ResultMessageBloodGlucose.class);

                        Type type1 = new TypeToken<List<BloodGlucoseData>>() {
                        }.getType();

                        String jsonStr = new Gson().toJson(messageBloodGlucose.getBlood_glucose_data());
                        List<BloodGlucoseData> bloodGlucoseDataList = new Gson().
                                fromJson(jsonStr, type1);

                        if (bloodGlucoseDataList != null && !bloodGlucoseDataList.isEmpty()) {
                            // The first entry replaces the stored record, so the push handler
                            // later sees the latest status.
                            mBloodglucosedata = bloodGlucoseDataList.get(0);
                            if (mBloodglucosedata.getStatus() == 2) { //生成成功 状态码2
                                // Polling stops before navigating so no further tick runs;
                                // forwardAndFinish also closes this screen.
                                reportCancelTimer();
                                //血糖报告Activity
                                Bundle bundle = new Bundle();
                                // The report screen gets the record under "Bloodglucosedata" and
                                // the flag "showReMonitor" set to true.
                                bundle.putSerializable("Bloodglucosedata", mBloodglucosedata);
                                bundle.putBoolean("showReMonitor", true);
                                Intent intent = new Intent(mContext, BloodGlucoseReportActivity.class);
                                intent.putExtras(bundle);
                                mSwipeBackHelper.forwardAndFinish(intent);
                            }
                        }
                    }
                } catch (Exception e) {
                    //json转化出错
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                // A failed poll only shows a toast; the timer keeps polling on its next tick.
                ToastUtils.show(R.string.tips_request_fail);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers and a pending upload retry are cancelled so none of their callbacks run
        // after the screen is gone.
        cancelTimer();
        reportCancelTimer();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Subscribe(tags = {@Tag("ralvidor_push_message")})
    public void pushMessage(Object obj) {
        PushMessage pushMessage = (PushMessage) obj;
        // Only a "glu_report" push that arrives after an upload has produced a record acts: it
        // stops monitoring and forwards with the stored record, but returns without navigating if
        // that record already has status 2.
        if (pushMessage != null && "glu_report".equals(pushMessage.getType()) && mBloodglucosedata != null) {
            stopMonitorBloodGlucose();
            if(mBloodglucosedata.getStatus() == 2){
                return;
            }

            //血糖报告Activity
            Bundle bundle = new Bundle();
            bundle.putSerializable("Bloodglucosedata", mBloodglucosedata);
            bundle.putBoolean("showReMonitor", true);
            Intent intent = new Intent(mContext, BloodGlucoseReportActivity.class);
            intent.putExtras(bundle);
            mSwipeBackHelper.forwardAndFinish(intent);
        }
    }
}
