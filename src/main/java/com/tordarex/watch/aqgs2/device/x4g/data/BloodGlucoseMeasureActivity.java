/*
 * Runs a one-minute blood glucose measurement for the current device and moves on to a result
 * screen when it ends. On start it sends a get_bs_data action to the device and asks the backend
 * for the latest BloodSugar record. The first successful reply only stores that record's begin
 * time as a baseline. A 60-second CountDownTimer then drives the progress ring and polls again
 * every three ticks. A reply with a new begin time opens the detail screen, while reaching tick 59
 * opens the result screen; back or cancel asks for confirmation first.
 */
package com.tordarex.watch.aqgs2.device.x4g.data;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.ble.entity.BloodGlucoseData;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.db.entity.BandDB;
import com.tordarex.watch.aqgs2.device.bluetooth.watch.data.BloodGlucoseReportActivity;
import com.tordarex.watch.aqgs2.entity.Bloodglucosedata;
import com.tordarex.watch.aqgs2.entity2.BloodSugar;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.CommonApi;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.tordarex.watch.aqgs2.widget.progress.CircleProgressBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

public class BloodGlucoseMeasureActivity extends BaseActivity implements View.OnClickListener {
    private List<BloodGlucoseData> mBloodGlucoseDataList = new ArrayList<>();
    private final int MAX_COUNT = 300;
    /**
     * Begin time of the record returned by the first successful poll; later polls compare against
     * it, so only a record with a different begin time counts as this measurement's result.
     */
    private String mMeasureTime = "";
    /**
     * Stays false until the first successful poll, which stores the baseline instead of opening
     * the detail screen.
     */
    private Boolean mMeasuring = false;
    private Device mDevice;
    private BandDB mBandDB;
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;         //返回按钮
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;                           //toolbar标题
    @Bind(R.id.cancel_btn)
    private Button mCancelBtn;
    @Bind(R.id.tips_tv1)
    private TextView mTipsTv1;
    @Bind(R.id.tips_tv2)
    private TextView mTipsTv2;
    @Bind(R.id.monitor_layout)
    private LinearLayout mMonitorLayout;
    @Bind(R.id.circleProgressBar)
    private CircleProgressBar mProgressBar;
    @Bind(R.id.progress_tv)
    private TextView mProgressTv;
    private long mStartMonitorTime;
    private long mStartDataTime;
    private long mEndMonitorTime;
    private CountDownTimer mCountDownTimer;
    private Bloodglucosedata mBloodglucosedata;
    private DialogNormal mExitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for the whole countdown while the user waits on this page.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_blood_glucose_monitor_4g);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
        // The baseline request goes out before the timer starts; the next poll is at tick count 1.
        getBloodGlucoseData();
        startMonitorBloodGlucose();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_blood_glucose_monitor);
        mProgressBar.setMaxValue(100);
        mProgressBar.setProgress(0);
    }

    private void initData() {
        try {
            mDevice = DataUtils2.getCurrentDevice();
            List<String> keyList = new ArrayList<>();
            List<Object> valueList = new ArrayList<>();
            keyList.add("action");
            valueList.add("get_bs_data");
            keyList.add("data_type");
            // The data_type sent to the device is read from stored preferences.
            valueList.add(Preferences.getBloodglucoseMeasureTime());
            // If getCurrentDevice gives null, the exception is caught here and mDevice stays null,
            // so getBloodGlucoseData skips every poll and the countdown ends on the failure
            // screen.
            CommonApi.deviceAction(mDevice.getDevice_id(), mDevice.getDevice_type(), keyList, valueList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons go through onBackPressed, so cancelling always asks for confirmation.
        switch (v.getId()) {
            case R.id.cancel_btn:
            case R.id.top_back_btn:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    //获取后台最新的血糖数据
    private void getBloodGlucoseData() {
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5();
            retrofitHelper.getBloodGlucoseData(mDevice.getDevice_id(), mDevice.getDevice_type()).enqueue(new Callback<ResultMessage<BloodSugar>>() {
                @Override
                public void onResponse(Call<ResultMessage<BloodSugar>> call, Response<ResultMessage<BloodSugar>> response) {
                    try {
                        ResultMessage<BloodSugar> message = response.body();
                        // A null body makes isSuccess throw, which the catch below turns into the
                        // JSON error toast; unsuccessful replies are ignored and polling
                        // continues.
                        if (message.isSuccess()) {
                            BloodSugar bloodSugar = message.getData();
                            if (mMeasuring) {
                                // Any begin time that differs from the baseline means the device
                                // produced a new reading; it is passed on as a Parcelable under
                                // "blood_glucose".
                                if (!mMeasureTime.equals(bloodSugar.getTime_begin())) {
                                    Intent intent=new Intent(BloodGlucoseMeasureActivity.this, BloodGlucoseMeasureDetailActivity.class);
                                    Bundle bundle=new Bundle();
                                    bundle.putParcelable("blood_glucose",bloodSugar);
                                    intent.putExtras(bundle);
                                    mSwipeBackHelper.forwardAndFinish(intent);
                                }
                            }else {
                                mMeasuring=true;
                                mMeasureTime=bloodSugar.getTime_begin();
                            }
                        }
                    } catch (Exception e) {
                        ToastUtils.show(R.string.tips_json_error);
                    }
                }

                @Override
                public void onFailure(Call<ResultMessage<BloodSugar>> call, Throwable t) {
                    try {
                        // The toast includes the request URL and the error message; the timer
                        // keeps running and polls again three ticks later.
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void startMonitorBloodGlucose() {
        mMonitorLayout.setVisibility(View.VISIBLE);
        mCancelBtn.setVisibility(View.VISIBLE);
        mCancelBtn.setText(R.string.cancel_measure);
        mTipsTv1.setText(getString(R.string.blood_glucose_measuring));
        mBloodGlucoseDataList.clear();
        mStartMonitorTime = System.currentTimeMillis();
        mStartDataTime = 0L;
        mEndMonitorTime = 0L;
        startTimer();
    }

    /**
     * Any earlier dialog is dismissed first, so repeated back presses do not stack dialogs.
     */
    public void showExitDialog() {
        if (mExitDialog != null) {
            mExitDialog.dismiss();
        }
        mExitDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), getString(R.string.confirm_to_cancel_measure));
        mExitDialog.setCanceledOnTouchOutside(false);
        mExitDialog.setSure(getString(R.string.dialog_confirm));
        // The timer is stopped before finishing, so no tick polls or forwards after the user has
        // confirmed the cancel.
        mExitDialog.setSureListener(view -> {
            stopMonitorBloodGlucose();
            finish();
        });
        mExitDialog.show();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    private void stopMonitorBloodGlucose() {
        cancelTimer();
    }

    private void startTimer() {
        // Cancelling first ensures only one timer ticks and polls at a time.
        cancelTimer();
        // Runs for 60 seconds and ticks once per second.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, millisUntilFinished 58400 divides to 58, giving counts 2 and, with
                // integer division, progress 200 / 60 = 3, shown as "3%".
                int counts = 60 - (int) (millisUntilFinished / 1000); // 计算运行次数
                int progress = counts * 100 / 60;
                mProgressBar.setProgress(progress);
                mProgressTv.setText(String.format("%s%%", progress));
                //每3秒询问一次数据
                if ((counts % 3) == 1) {
                    getBloodGlucoseData();
                }
                // This tick only runs if no new record has already moved the user to the detail
                // screen.
                if (counts == 59) {
                    // 一分钟后仍无结果，结束检测
                    showFailure();
                }
            }

            @Override
            public void onFinish() {
                stopMonitorBloodGlucose();
                mStartMonitorTime = 0L;
                mStartDataTime = 0L;
                mEndMonitorTime = 0L;
                mMonitorLayout.setVisibility(View.VISIBLE);
                mCancelBtn.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(0);
                // 测量结束，监测结束
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Clearing the reference makes repeated calls from stop, the next start and onDestroy
     * harmless.
     */
    private void cancelTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Does nothing while mBloodglucosedata is null; otherwise it stops the countdown and passes
     * the data as a Serializable with showReMonitor set to true.
     */
    public void showData() {
        if (mBloodglucosedata != null) {
            stopMonitorBloodGlucose();
            Bundle bundle = new Bundle();
            bundle.putSerializable("Bloodglucosedata", mBloodglucosedata);
            bundle.putBoolean("showReMonitor", true);
            Intent intent = new Intent(mContext, BloodGlucoseReportActivity.class);
            intent.putExtras(bundle);
            mSwipeBackHelper.forwardAndFinish(intent);
        }
    }

    private void showFailure() {
        mSwipeBackHelper.forwardAndFinish(BloodGlucoseMeasureResultActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no ticks call the network or change views after the activity is gone.
        cancelTimer();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
