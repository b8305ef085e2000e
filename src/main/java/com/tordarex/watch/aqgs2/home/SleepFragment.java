/*
 * Shows the home screen for the current sleep monitoring device: live status (online state, on or
 * off bed, breath and heart rate), a sleep quality grade and a deep and light sleep report, with
 * links to the device info, alert and settings screens. initData reads the current device into
 * mDevice, and each request method returns early when that device or its id is missing.
 * getDeviceHomeData feeds showData, which picks the status look and then, by hour of day and
 * score, either showSleepQuality or the generate-report prompt. getSleepDeviceReportData feeds
 * showReportData through mSleepReport. A Timer repeats the status request every five minutes while
 * the fragment is resumed, and pull-to-refresh sends both requests.
 */
package com.tordarex.watch.aqgs2.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.SleepReportDataAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.BaseFragment;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.bind.DeviceTypeActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.device.DeviceInfoActivity;
import com.tordarex.watch.aqgs2.device.sleepdevice.DeviceAlertSettingsActivity;
import com.tordarex.watch.aqgs2.device.sleepdevice.DeviceSettingsActivity;
import com.tordarex.watch.aqgs2.device.sleepdevice.SleepDataActivity;
import com.tordarex.watch.aqgs2.entity.SleepReport;
import com.tordarex.watch.aqgs2.entity.SleepReportData;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.ArithmeticUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DeviceSettingShowUtils;
import com.tordarex.watch.aqgs2.utils.ViewExtKt;
import com.tordarex.watch.aqgs2.widget.panel.RecommendControlPanel;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;

/**
 * Handles clicks for itself through onClick, which dispatches on view id; only the add button gets
 * its own listener.
 */
public class SleepFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.top_switch_btn)
    private TextView mSwitchBtn;

    @Bind(R.id.top_add_btn)
    private TextView mAddBtn;

    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.title_layout)
    private LinearLayout mTitleLayout;

    @Bind(R.id.status_layout)
    private LinearLayout mStatusLayout;

    @Bind(R.id.update_time_tv)
    private TextView mUpdateTimeTv;

    @Bind(R.id.update_time_doubt_imv)
    private ImageView mUpdateTimeDoubtImv;

    @Bind(R.id.device_id_tv)
    private TextView mDeviceIdTv;

    @Bind(R.id.online_tv)
    private TextView mOnlineTv;

    @Bind(R.id.on_bed_imv)
    private ImageView mOnBedImv;

    @Bind(R.id.breath_rate_tv)
    private TextView mBreathRateTv;

    @Bind(R.id.heart_rate_tv)
    private TextView mHeartRateTv;

    @Bind(R.id.sleep_data_layout)
    private LinearLayout mSleepDataLayout;

    @Bind(R.id.no_sleep_data_layout)
    private LinearLayout mNoSleepDataLayout;

    @Bind(R.id.sleep_detail_btn)
    private NeumorphButton mSleepDetailBtn;

    @Bind(R.id.device_type_name_tv)
    private TextView mDeviceTypeNameTv;

    @Bind(R.id.deep_sleep_tv)
    TextView mDeepSleepTv;

    @Bind(R.id.light_sleep_tv)
    TextView mLightSleepTv;

    @Bind(R.id.sleep_quality_tv)
    private TextView mSleepQualityTv;

    @Bind(R.id.progress_bar)
    private ProgressBar mProgressBar;

    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;

    @Bind(R.id.alert_layout)
    private NeumorphCardView mAlertLayout;

    @Bind(R.id.settings_layout)
    private NeumorphCardView mSettingsLayout;

    @Bind(R.id.recommend_layout)
    private NeumorphCardView mRecommendLayout;

    private RecommendControlPanel mRecommendControlPanel;

    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Current device read in initData; its id and type go into every request, and its name and
     * type choose the titles. When it is null, every request method skips its call.
     */
    private Device mDevice;

    /**
     * Latest report from getSleepDeviceReportData; showReportData reads it, and the callback sets
     * it just before calling that method.
     */
    private SleepReport mSleepReport;

    private SleepReportDataAdapter mAdapter;

    private List<SleepReportData> mSleepDataList;

    /**
     * Daemon Timer that repeats the status request. onPause cancels and nulls it, and
     * onActivityCreated or onResume create a new one when it is null.
     */
    Timer mTimer;

    /**
     * Task scheduled on mTimer. initTimerTask replaces it before each schedule, because a
     * TimerTask can be scheduled only once.
     */
    TimerTask mTimerTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_sleep_device, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run first: the report request here and the timer's status request both
        // read mDevice and do nothing without it.
        initData();
        getSleepDeviceReportData();
        try {
            initTimerTask();
            if (mTimer == null) {
                mTimer = new Timer(true);
            }
            // Starts at once (delay 0) and repeats every 300000 ms, which is five minutes; any
            // exception from scheduling is printed, not thrown.
            mTimer.schedule(mTimerTask, 0L, 300000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh task is needed because the one scheduled in onActivityCreated or in an earlier
        // resume cannot be scheduled again; initTimerTask cancels it first.
        initTimerTask();
        try {
            // The status request is sent directly here, and the timer's first run at delay 0 sends
            // it once more.
            getDeviceHomeData();
            // onPause sets mTimer to null, so after a pause this builds a new daemon timer.
            if (mTimer == null) {
                mTimer = new Timer(true);
            }
            mTimer.schedule(mTimerTask, 0L, 300000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the previous task so it stops repeating, then builds a new one whose run only calls
     * getDeviceHomeData; that method only enqueues a Retrofit call.
     */
    private void initTimerTask() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, not the main thread.
                getDeviceHomeData();
            }
        };
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTopTitleTv.setText(R.string.fragment_home);
        // Refresh is on and load-more is off; finishLoading still ends both states after each
        // request.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);

        mRecommendControlPanel = new RecommendControlPanel(mRecommendLayout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Lays the report data items out in a horizontal row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new SleepReportDataAdapter(mRecyclerView);
        mSleepDataList = new ArrayList<>();
        // The adapter and mSleepDataList share one list; the cast holds because the list was just
        // created as an ArrayList.
        mAdapter.setData((ArrayList<SleepReportData>) mSleepDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        mUpdateTimeTv.setSelected(true);
    }

    @Override
    protected void setListener() {
        mTitleLayout.setOnClickListener(this);

        mSwitchBtn.setOnClickListener(this);

        // The add button opens device type selection through the host BaseActivity's swipe-back
        // helper; 2000 ms is passed to ViewExtKt.singleClick along with the handler.
        ViewExtKt.singleClick(mAddBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity mActivity = (BaseActivity) getActivity();
                mActivity.mSwipeBackHelper.forward(DeviceTypeActivity.class);
            }
        }, 2000L);

        mUpdateTimeDoubtImv.setOnClickListener(this);

        mSleepDetailBtn.setOnClickListener(this);

        mAlertLayout.setOnClickListener(this);
        mSettingsLayout.setOnClickListener(this);

        // Pull-to-refresh sends both the status and the report request. Each callback calls
        // finishLoading, so the spinner stops when the first one answers.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getDeviceHomeData();
            getSleepDeviceReportData();
        });

    }

    /**
     * Sets the device type label: the DeviceType display name when isSleepDeviceShow accepts the
     * device name, otherwise the device's own name. The label is left alone when there is no
     * current device or DeviceType knows no entry for its type, and any exception is printed.
     */
    private void initData() {
        try {
            mDevice = DataUtils2.getCurrentDevice();
            if (null != mDevice && null != DeviceType.getDeviceType(mDevice.getDevice_type())) {
                if (DeviceSettingShowUtils.isSleepDeviceShow(mDevice.getName())) {
                    mDeviceTypeNameTv.setText(DeviceType.getDeviceType(mDevice.getDevice_type()).getDeviceName());
                } else {
                    mDeviceTypeNameTv.setText(mDevice.getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                getActivity().onBackPressed();
                break;
            case R.id.title_layout:
                BaseActivity mActivity = (BaseActivity) getActivity();
                mActivity.mSwipeBackHelper.forward(DeviceInfoActivity.class);
                break;
            case R.id.top_switch_btn:
                MainActivity2 mainActivity = (MainActivity2) getActivity();
                mainActivity.openDrawer();
                break;
            case R.id.update_time_doubt_imv: {
                showInfoDialog(getString(R.string.dialog_tips), getString(R.string.sleep_device_data_update_time_tips));
                break;
            }
            case R.id.sleep_detail_btn: {
                // The button's text decides the action. showData sets the generate-report string
                // only in the morning window when no score exists, so a matching text sends the
                // generate request; any other text opens the sleep data screen.
                if (mSleepDetailBtn.getText().toString().equals(getString(R.string.generate_yesterday_report_immediately))) {
                    dealSleepDeviceSosData();
                } else {
                    BaseActivity mActivity2 = (BaseActivity) getActivity();
                    mActivity2.mSwipeBackHelper.forward(SleepDataActivity.class);
                }
                break;
            }
            case R.id.alert_layout: {
                BaseActivity mActivity2 = (BaseActivity) getActivity();
                mActivity2.mSwipeBackHelper.forward(DeviceAlertSettingsActivity.class);
                break;
            }
            case R.id.settings_layout: {
                BaseActivity mActivity2 = (BaseActivity) getActivity();
                mActivity2.mSwipeBackHelper.forward(DeviceSettingsActivity.class);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Requests the live device status for mDevice and passes the result to showData. With no
     * device or id it only ends the refresh, so the spinner does not keep running.
     */
    private void getDeviceHomeData() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            finishLoading();
            return;
        }
        RetrofitHelperApi5 retrofitHelper5 = new RetrofitHelperApi5();
        Call<ResultMessage<Device>> call = retrofitHelper5.getDeviceData(mDevice.getDevice_id(), mDevice.getDevice_type(), null);
        call.enqueue(new Callback<ResultMessage<Device>>() {

            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                finishLoading();
                try {
                    // body() is null for a non-2xx response; then the request failure is shown and
                    // the status fields fall back to placeholders.
                    ResultMessage<Device> mResultMessage = response.body();
                    if (mResultMessage == null) {
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Code: " + response.code());
                        showData(null);
                        return;
                    }
                    // On success the data goes to showData. On failure the server message is
                    // shown, the app logs out on the unauthorized status and offers renewal when
                    // the device is out of service; other statuses leave the status fields
                    // unchanged.
                    if (mResultMessage.isSuccess()) {
                        Device device = mResultMessage.getData();
                        showData(device);
                    } else {
                        ToastUtils.show(mResultMessage.getMessage());
                        if (mResultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        } else if (mResultMessage.getStatus() == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.getStatus()) {
                            showRenewDialog();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                // On network failure the refresh ends and a toast shows the URL and the exception
                // message; the status fields keep their last values.
                finishLoading();
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the server to generate yesterday's report for mDevice; it is reached only from the
     * sleep detail button while that button shows the generate text. With no device or id there is
     * no request and no feedback.
     */
    private void dealSleepDeviceSosData() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        RetrofitHelperApi5 retrofitHelper5 = new RetrofitHelperApi5();
        Call<ResultMessage> call = retrofitHelper5.dealSleepDeviceReportData(mDevice.getDevice_id(), mDevice.getDevice_type());
        call.enqueue(new Callback<ResultMessage>() {

            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                finishLoading();
                try {
                    ResultMessage mResultMessage = response.body();
                    // Success confirms with a toast and opens the sleep data screen. Otherwise the
                    // no-report status gets a dialog and every other status gets a toast with the
                    // server message.
                    if (mResultMessage.isSuccess()) {
                        ToastUtils.show(getString(R.string.sleep_report_generated));
                        BaseActivity mActivity2 = (BaseActivity) getActivity();
                        mActivity2.mSwipeBackHelper.forward(SleepDataActivity.class);
                    } else {
                        if (mResultMessage.getStatus() == HttpStatus.SLEEP_DEVICE_NO_REPORT_DATA.getStatus()) {
                            showInfoDialog(getString(R.string.dialog_tips), mResultMessage.getMessage());
                        } else if (mResultMessage.getStatus() == HttpStatus.SLEEP_DEVICE_NO_DEAL_TODAY_REPORT_DATA.getStatus()) {
                            ToastUtils.show(mResultMessage.getMessage());
                        } else {
                            ToastUtils.show(mResultMessage.getMessage());
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                finishLoading();
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Ends both the refresh and the load-more state. It is called first in every request callback
     * and on the no-device path of getDeviceHomeData.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * Renders a status response. The title and id come from mDevice, not from the response; the
     * response supplies only online state, bed status, rates, update time, score and need_report.
     * A null argument resets everything to placeholders and shows the no-data layout.
     */
    private void showData(Device mDeviceInfoData) {
        if (mDeviceInfoData != null) {
            try {
                // Uses the same title rule as initData. If DeviceType has no entry for the type,
                // the lookup throws; the exception is printed and the status section below still
                // runs.
                if (DeviceSettingShowUtils.isSleepDeviceShow(mDevice.getName())) {
                    mTopTitleTv.setText(DeviceType.getDeviceType(mDevice.getDevice_type()).getDeviceName());
                } else {
                    mTopTitleTv.setText(mDevice.getName());
                }
                mDeviceIdTv.setText(mDevice.getDevice_id());
                mUpdateTimeDoubtImv.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return;
                }
            }
            try {
                // A null online flag counts as offline, the same as false.
                if (mDeviceInfoData.getOnline() != null && mDeviceInfoData.getOnline()) {
                    try {
                        mStatusLayout.setBackgroundResource(R.drawable.shape_sleep_device_online_bg);
                        mOnlineTv.setText(R.string.normal_work);
                        // Rates appear only when onbed_status is exactly 1; any other value, or
                        // null, shows the off-bed image and dashes.
                        if (mDeviceInfoData.getOnbed_status() != null && mDeviceInfoData.getOnbed_status() == 1) {
                            mOnBedImv.setImageResource(R.mipmap.ic_on_bed2);
                            mBreathRateTv.setText("" + mDeviceInfoData.getBreath_rate());
                            mHeartRateTv.setText("" + mDeviceInfoData.getHeart_rate());
                        } else {
                            mOnBedImv.setImageResource(R.mipmap.ic_off_bed_3);
                            mBreathRateTv.setText("--");
                            mHeartRateTv.setText("--");
                        }
                        mUpdateTimeTv.setText(mDeviceInfoData.getOnbed_update_time());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mStatusLayout.setBackgroundResource(R.drawable.shape_sleep_device_offline_bg);
                    mOnlineTv.setText(R.string.network_connection_lost);
                    mOnBedImv.setImageResource(R.mipmap.ic_off_line_bed);
                    mBreathRateTv.setText("--");
                    mHeartRateTv.setText("--");
                    // When offline, the update time shows the phone's current time as HH:mm, not a
                    // time from the server.
                    mUpdateTimeTv.setText(TimeUtils.getTodayStr("HH:mm"));
                }

                // A missing score counts as 0, which showSleepQuality treats as no report.
                int score = 0;
                if (mDeviceInfoData.getReport_score() == null) {
                    score = 0;
                } else {
                    score = mDeviceInfoData.getReport_score();
                }

                // The local hour decides the report view. Before 6 it shows the fixed after-6
                // message. From 6 to 12, a zero score with need_report true shows the generate
                // button; otherwise it shows the grade. At 9:30 with score 0 and need_report true,
                // the button reads generate yesterday's report. At 14:00 the same data goes to
                // showSleepQuality(0) and shows the no-data layout.
                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                if (hour < 6) { // 过了早上6点钟才生成昨日报告
                    mSleepDataLayout.setVisibility(View.INVISIBLE);
                    mNoSleepDataLayout.setVisibility(View.VISIBLE);
                    mSleepDetailBtn.setText(R.string.reports_can_be_generated_after_6_oclock);
                } else if (hour < 13) {
                    if (score == 0 && mDeviceInfoData.getNeed_report() != null && mDeviceInfoData.getNeed_report()) {
                        mSleepDataLayout.setVisibility(View.INVISIBLE);
                        mNoSleepDataLayout.setVisibility(View.VISIBLE);
                        mSleepDetailBtn.setText(getString(R.string.generate_yesterday_report_immediately));
                    } else {
                        showSleepQuality(score);
                    }
                } else {
                    showSleepQuality(score);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null response shows placeholders, hides the help icon, clears the update time and
            // sends score 0 to the grade.
            try {
                mStatusLayout.setBackgroundResource(R.drawable.shape_sleep_device_offline_bg);
                mUpdateTimeDoubtImv.setVisibility(View.GONE);
                mOnlineTv.setText("--");
                mOnBedImv.setImageResource(R.mipmap.ic_off_bed);
                mBreathRateTv.setText("--");
                mHeartRateTv.setText("--");
                mUpdateTimeTv.setText("");

                showSleepQuality(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps a score to a grade and always resets the button to the more-detail text, which also
     * ends generate-report mode. A score of 0 or below shows the no-data layout; below 60 is to be
     * improved, 60 to 69 generally, 70 to 84 good, and 85 and up very good. For example, 72 fails
     * the first three tests and stops at score < 85, giving good.
     */
    private void showSleepQuality(int score) {
        mSleepDetailBtn.setText(R.string.more_sleep_detail);
        if (score <= 0) {
            mSleepDataLayout.setVisibility(View.INVISIBLE);
            mSleepQualityTv.setText("");
            mNoSleepDataLayout.setVisibility(View.VISIBLE);
        } else if (score < 60) {
            mSleepDataLayout.setVisibility(View.VISIBLE);
            mSleepQualityTv.setText(R.string.to_be_improved);
            mNoSleepDataLayout.setVisibility(View.INVISIBLE);
        } else if (score < 70) {
            mSleepDataLayout.setVisibility(View.VISIBLE);
            mSleepQualityTv.setText(R.string.generally);
            mNoSleepDataLayout.setVisibility(View.INVISIBLE);

        } else if (score < 85) {
            mSleepDataLayout.setVisibility(View.VISIBLE);
            mSleepQualityTv.setText(R.string.good);
            mNoSleepDataLayout.setVisibility(View.INVISIBLE);

        } else {
            mSleepDataLayout.setVisibility(View.VISIBLE);
            mSleepQualityTv.setText(R.string.very_good);
            mNoSleepDataLayout.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Requests the report for today's date, formatted as yyyyMMdd, and stores it in mSleepReport
     * for showReportData. The response type is raw, so the data makes a Gson round trip: it is
     * written to JSON and parsed back as SleepReport.
     */
    private void getSleepDeviceReportData() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }

        Date date = new Date();
        String reportDate = TimeUtils.date2Str(date, "yyyyMMdd");
        RetrofitHelperApi5 retrofitHelper5 = new RetrofitHelperApi5();
        Call<ResultMessage> call = retrofitHelper5.getSleepDeviceReport(mDevice.getDevice_id(), mDevice.getDevice_type(), reportDate);
        call.enqueue(new Callback<ResultMessage>() {

            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                finishLoading();
                try {
                    ResultMessage mResultMessage = response.body();
                    if (mResultMessage.isSuccess()) {
                        SleepReport sleepReport = new Gson().fromJson(new Gson().toJson(mResultMessage.getData()), SleepReport.class);
                        if (sleepReport != null) {
                            mSleepReport = sleepReport;
                            showReportData();
                        }
                    } else {
                        // A failed response is acted on only for the unauthorized status, which
                        // logs out; other failures show nothing.
                        if (mResultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                finishLoading();
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills the deep and light sleep text and the deep-sleep share bar from mSleepReport. The
     * report shows only when deep time is positive; a null or zero deep time hides the data layout
     * and shows the no-data layout.
     */
    private void showReportData() {
        try {
            if (mSleepReport.getDeepTime() != null && mSleepReport.getDeepTime() > 0) {
                String deepHoursMinutes[] = {"00", "00"};
                // The returned array replaces the initial {"00","00"}; index 0 is joined with the
                // hour unit and index 1 with the minute unit.
                deepHoursMinutes = TimeUtils.formatHours4(mSleepReport.getDeepTime());
                mDeepSleepTv.setText(getString(R.string.deep_sleep) + "：" + deepHoursMinutes[0] + mContext.getString(R.string.unit_hour) + deepHoursMinutes[1] + mContext.getString(R.string.unit_minute));
                String lightHoursMinutes[] = {"00", "00"};
                lightHoursMinutes = TimeUtils.formatHours4(mSleepReport.getLightTime());
                mLightSleepTv.setText(getString(R.string.light_sleep) + "：" + lightHoursMinutes[0] + mContext.getString(R.string.unit_hour) + lightHoursMinutes[1] + mContext.getString(R.string.unit_minute));

                int deep = mSleepReport.getDeepTime();
                int light = mSleepReport.getLightTime();
                // Deep sleep as a whole percent of the total: 100 times the ArithmeticUtils.div
                // quotient, truncated by the int cast. For deep 90 and light 270, a quotient of
                // 0.25 gives 25.
                int deepSleepPercent = (int) (100 * ArithmeticUtils.div(deep, deep + light));
                mProgressBar.setProgress(deepSleepPercent);
                mProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_sleep_data2_blue_green));

                mSleepDataLayout.setVisibility(View.VISIBLE);
                // Once a report is shown, the horizontal data list is hidden.
                mRecyclerView.setVisibility(View.GONE);
                mNoSleepDataLayout.setVisibility(View.GONE);

            } else {
                mSleepDataLayout.setVisibility(View.GONE);
                mNoSleepDataLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the repeating status request while the fragment is not visible; cancel also drops
        // the scheduled task.
        mTimer.cancel();
        mTimer.purge();
        // a cancelled Timer cannot schedule again, so onResume must create a new one
        mTimer = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onPause has normally already cancelled and cleared the timer, hence the null check.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }
}
