/*
 * Builds a one-screen health report for today from the records stored for the current device and
 * band, plus one blood glucose trend fetched from the server. onCreate loads the user, device and
 * band, prepares the charts, then showData runs each section in turn. Each section hides its card
 * when it finds no data; otherwise it fills its views, sets a status code field and may append a
 * sentence to mReportTipsStr, which is shown once every section has run. The glucose request is
 * asynchronous, so its card and mDiabetesTrend are filled only when the response arrives. The
 * share button packs the status codes, the loaded data and the tip text into a Bundle and opens
 * HealthReportShareEditActivity with them.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.ble.entity.BloodOxygenData;
import com.ralvidor.ble.entity.BodyTemperatureData;
import com.ralvidor.ble.entity.ECGData;
import com.ralvidor.ble.entity.HRVData;
import com.ralvidor.ble.entity.HeartRateData;
import com.ralvidor.ble.entity.SleepData;
import com.ralvidor.ble.entity.StepData;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.StringUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.ralvidor.common.widget.qmui.QMUILinearLayout;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.MyApplication;
import com.tordarex.watch.aqgs2.db.entity.BandDB;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.entity.DiabetesTrend;
import com.tordarex.watch.aqgs2.entity.ResultMessageBloodGlucose;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.HelloChartUtils;
import com.tordarex.watch.aqgs2.utils.TimeUtils;
import com.tordarex.watch.aqgs2.widget.BodyTemperatureStatusView;
import com.tordarex.watch.aqgs2.widget.FatigueView;
import com.tordarex.watch.aqgs2.widget.HrvStatusView;
import com.tordarex.watch.aqgs2.widget.progress.CircleProgressBar3;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lecho.lib.hellocharts.view.BubbleChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 一键式全方位测量结果查看界面
 */
public class HealthReportActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_btn)
    private NeumorphButton mRightBtn;
    @Bind(R.id.user_avatar_imv)
    private CircleImageView mAvatarImv;
    @Bind(R.id.nick_name_tv)
    private TextView mNickNameTv;
    @Bind(R.id.time_tv)
    private TextView mTimeTv;
    @Bind(R.id.report_tips_tv)
    private TextView mReportTipsTv;
    @Bind(R.id.step_tv)
    private TextView mStepTv;
    @Bind(R.id.circleProgressBar)
    private CircleProgressBar3 mStepBar;
    @Bind(R.id.uv_time_tv)
    private TextView mUvTimeTv;
    @Bind(R.id.distance_tv)
    private TextView mDistanceTv;
    @Bind(R.id.calorie_tv)
    private TextView mCalorieTv;
    @Bind(R.id.ecg_heart_rate_status_imv)
    private ImageView mEcgHeartRateStatusImv;
    @Bind(R.id.ecg_pr_tv)
    private TextView mPrTv;
    @Bind(R.id.ecg_qt_tv)
    private TextView mQtTv;
    @Bind(R.id.ecg_qtc_tv)
    private TextView mQtcTv;
    @Bind(R.id.ecg_qrs_tv)
    private TextView mQrsTv;
    @Bind(R.id.sinus_rhythm_tv)
    private TextView mSinusRhythmTv;
    @Bind(R.id.hrv_status_view)
    private HrvStatusView mHrvStatusView;
    @Bind(R.id.report_fatigue_status_tv)
    private TextView mReportFatigueStatusTv;
    @Bind(R.id.fatigue_view)
    private FatigueView mFatigueView;
    @Bind(R.id.blood_pressure_report_line_chart)
    private LineChartView mBloodPressureReportLineChart;
    @Bind(R.id.blood_oxygen_report_bubble_chart_view)
    private BubbleChartView mBubbleChartView;
    @Bind(R.id.heart_rate_report_line_chart)
    private LineChartView mHeartRateReportLineChart;
    @Bind(R.id.report_body_temperature_status_tv)
    private TextView mReportBodyTemperatureStatusTv;
    @Bind(R.id.body_temperature_tv)
    private TextView mBodyTemperatureTv;
    @Bind(R.id.body_temperature_status_view)
    private BodyTemperatureStatusView mBodyTemperatureStatusView;
    @Bind(R.id.report_sleep_status_tv)
    private TextView mReportSleepStatusTv;
    @Bind(R.id.all_sleep_status_layout)
    private LinearLayout mAllSleepStatusLayout;
    @Bind(R.id.all_sleep_status_tv)
    private TextView mAllSleepStatusTv;
    @Bind(R.id.sleep_report_pie_chart)
    private PieChartView mPieChartView;
    @Bind(R.id.all_sleep_tv)
    private TextView mAllSleepTv;
    @Bind(R.id.deep_sleep_status_layout)
    private LinearLayout mDeepSleepStatusLayout;
    @Bind(R.id.deep_sleep_status_tv)
    private TextView mDeepSleepStatusTv;
    @Bind(R.id.deep_sleep_percent_tv)
    private TextView mDeepSleepPercentTv;
    @Bind(R.id.light_sleep_status_layout)
    private LinearLayout mLightSleepStatusLayout;
    @Bind(R.id.light_sleep_status_tv)
    private TextView mLightSleepStatusTv;
    @Bind(R.id.light_sleep_percent_tv)
    private TextView mLightSleepPercentTv;
    @Bind(R.id.blood_glucose_data_layout)
    private QMUILinearLayout mBloodGlucoseDataLayout;
    @Bind(R.id.blood_glucose_status_tv1)
    private TextView mBloodGlucoseStatusTv1;
    @Bind(R.id.blood_glucose_status_tv2)
    private TextView mBloodGlucoseStatusTv2;
    @Bind(R.id.blood_glucose_status_tv3)
    private TextView mBloodGlucoseStatusTv3;
    @Bind(R.id.blood_glucose_status_tv4)
    private TextView mBloodGlucoseStatusTv4;
    @Bind(R.id.ecg_data_layout)
    private QMUILinearLayout mEcgDataLayout;
    @Bind(R.id.hrv_data_layout)
    private QMUILinearLayout mHrvDataLayout;
    @Bind(R.id.fatigue_data_layout)
    private QMUILinearLayout mFatigueDataLayout;
    @Bind(R.id.blood_pressure_data_layout)
    private QMUILinearLayout mBloodPressureDataLayout;
    @Bind(R.id.blood_oxygen_data_layout)
    private QMUILinearLayout mBloodOxygenDataLayout;
    @Bind(R.id.heart_rate_data_layout)
    private QMUILinearLayout mHeartRateDataLayout;
    @Bind(R.id.body_temperature_data_layout)
    private QMUILinearLayout mBodyTemperatureDataLayout;
    @Bind(R.id.sleep_data_layout)
    private QMUILinearLayout mSleepDataLayout;


    /**
     * Logged-in user from DataUtils2; when it is null, showUserData logs the user out instead of
     * filling the header.
     */
    private User mPerson;
    /**
     * Current device; its MAC keys the ECG, HRV, blood oxygen and sleep queries and the glucose
     * request.
     */
    private Device mDevice;
    /**
     * Stored record for the current device, used only to look up mBandDB.
     */
    private DeviceDB mDeviceDB;
    /**
     * Band record found through mDeviceDB; its MAC keys the step, heart rate and body temperature
     * queries, and while it is null those three sections take their empty paths.
     */
    private BandDB mBandDB;
    /**
     * First entry of the glucose trend list from the server, written only by the request callback,
     * so it is still null if the share button is pressed before the response arrives.
     */
    private DiabetesTrend mDiabetesTrend;
    /**
     * The data fields from here down hold what each section loaded so getPermission can hand them
     * on; each stays null when its section was skipped or its query returned null.
     */
    private StepData mStepData;
    private ArrayList<ECGData> mEcgDataList;
    private ArrayList<HRVData> mHrvDataList;
    private ArrayList<BloodOxygenData> mBloodOxygenDataList;
    private ArrayList<HeartRateData> mHeartRateDataList;
    private ArrayList<BodyTemperatureData> mBodyTemperatureDataList;
    private ArrayList<SleepData> mSleepDataList;

    /**
     * Report text built by appending one sentence per section, in the order showData calls them;
     * reset to empty at the start of showData.
     */
    private String mReportTipsStr;

    /**
     * Each status field starts at -1, meaning its section did not set it, and the share screen
     * receives that -1 as is; showStepData is the only section that also sets a value (0) when it
     * has no data.
     */
    private int mStepStatus = -1; //0-很少1-偏少2-正常3-过多
    private int mEcgStatus = -1;   //0-正常1-有异常
    private int mHrvStatus = -1;   //0-高负荷1-初级负荷2-良好3-优秀
    private int mFatigueStatus = -1; //  0-非常放松 1-放松 2-紧张 3-焦虑
    private int mSleepStatus = -1;    // 0-时间极佳1-时间良好2-时间正常3-时间不足
    private int mHeartRateStatus = -1;//  0-偏低 1-略偏低 2-正常 3-过高
    private int mBloodPressureStatus = -1;   //  0-低血压 1-理想血压 2-正常血压 3-偏高血压 4-高血压
    private int mBloodOxygenStatus = -1; // 0-低血氧 1-略低血氧 2-临界血氧 3-正常血氧
    private int mBodyTemperatureStatus = -1; //  0-体温偏低 1-体温正常 2-体温偏高


    /**
     * Order matters: initData loads the user, device and band and prepares the charts before
     * showData fills them, and showData runs only once, so the report reflects the moment the
     * screen opened.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_report);
        StatusBarUtil.setTransparent(HealthReportActivity.this);
        StatusBarUtil.setLightMode(HealthReportActivity.this);
        initView();
        initData();
        setListener();
        showData();
    }

    /**
     * Sets the title and turns the right-hand button into the share button handled in onClick.
     */
    private void initView() {
        mTopTitleTv.setText(R.string.health_report);
        mRightBtn.setVisibility(View.VISIBLE);
        mRightBtn.setText(R.string.share);
    }

    /**
     * Loads the user, device, device record and band, then sets up the four charts; an exception
     * anywhere stops the remaining steps and is only printed, leaving later fields or charts
     * unset.
     */
    private void initData() {
        try {
            mPerson = DataUtils2.getLoginUser();
            mDevice = DataUtils2.getCurrentDevice();
            mDeviceDB = DataUtils.getCurrentDeviceDB();
            // The band is looked up only when a current device exists and its stored record has a
            // MAC; otherwise mBandDB stays null.
            if (mDevice != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
                mBandDB = DataUtils.getBandDBBymDeviceDB(mDeviceDB);
            }
            // Charts get their axes and style here so that the show methods only have to supply
            // values.
            HelloChartUtils.initHeartRateReportV8LineChart(mHeartRateReportLineChart);
            HelloChartUtils.initBloodPressureReportV8LineChart(mBloodPressureReportLineChart);
            HelloChartUtils.initPieChart(mPieChartView);
            HelloChartUtils.initBubbleChart(mBubbleChartView);
            // Starts the step ring empty; showStepData sets the goal and animates to the real
            // count.
            mStepBar.setProgress(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the back and share buttons react to clicks; both go to onClick below.
     */
    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
    }

    /**
     * Back closes the screen; the share button calls getPermission, which passes the report to the
     * share editor.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.top_right_btn:
                getPermission();
                break;
            default:
                break;
        }
    }

    /**
     * Runs every section once; the glucose request goes first because its answer comes back later,
     * while the other sections read local data synchronously.
     */
    private void showData() {
        getLastBloodGlucoseData();
        // Cleared before the sections append to it, so the tip text holds only this run's
        // sentences; steps, HRV, fatigue, blood pressure and sleep add text, the other sections do
        // not.
        mReportTipsStr = "";
        showUserData();
        showStepData();
        showEcgData();
        showHrvFatigueBloodPressureData();
        showHeartRateData();
        showBloodOxygenData();
        showBodyTemperatureData();
        showSleepData();
        // Shown only after all sections have appended, so the glucose result never contributes a
        // sentence.
        mReportTipsTv.setText(mReportTipsStr);
    }

    /**
     * Asks the server for the latest glucose result of the current device; with no device or an
     * empty MAC nothing is sent and the glucose card keeps its layout visibility.
     */
    private void getLastBloodGlucoseData() {
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getMac())) {
            // enqueue returns at once; onResponse or onFailure runs later, after showData has
            // finished.
            new RetrofitHelperApi5().getLastBloodGlucoseData(mDevice.getMac(), mDevice.getDevice_type()).enqueue(new Callback<ResultMessage>() {
                @Override
                public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                    try {
                        ResultMessage resultMessage = response.body();
                        // A null body or any parse error throws inside the try and ends in the
                        // JSON error toast; an unsuccessful result changes nothing.
                        if (resultMessage.isSuccess()) {
                            // The payload arrives as a generic object, so it is written back to
                            // JSON and read again with Gson to get the typed
                            // ResultMessageBloodGlucose.
                            ResultMessageBloodGlucose resultMessageBloodGlucose = new Gson().fromJson(new Gson().toJson(
                                    resultMessage.getData()), ResultMessageBloodGlucose.class);
                            Type typeOfT = new TypeToken<List<DiabetesTrend>>() {
                            }.getType();
                            // The same round trip turns the trend field into a typed list; only
                            // its first entry is kept, and an empty or null list clears
                            // mDiabetesTrend so the card is hidden.
                            List<DiabetesTrend> list = new Gson().fromJson(new Gson().toJson(resultMessageBloodGlucose.getDiabetes_trend()), typeOfT);
                            if (list != null && !list.isEmpty()) {
                                mDiabetesTrend = list.get(0);
                            } else {
                                mDiabetesTrend = null;
                            }
                            showBloodGlucoseStatus(mDiabetesTrend);
                        }

                    } catch (Exception e) {
                        ToastUtils.show(R.string.tips_json_error);
                    }
                }

                @Override
                public void onFailure(Call<ResultMessage> call, Throwable t) {
                    ToastUtils.show(R.string.tips_request_fail);
                }
            });
        }
    }

    /**
     * Hides the glucose card when there is no trend or the trend is null or -1; otherwise
     * highlights exactly one of the four status circles for trend 0 to 3 and grays all four for
     * any other value.
     */
    private void showBloodGlucoseStatus(DiabetesTrend diabetesTrend) {
        if (diabetesTrend == null || diabetesTrend.getTrend() == null || diabetesTrend.getTrend() == -1) {
            mBloodGlucoseDataLayout.setVisibility(View.GONE);
        } else {
            mBloodGlucoseDataLayout.setVisibility(View.VISIBLE);
            int bloodGlucoseStatus = diabetesTrend.getTrend(); //0-偏低 1-略偏低 2-正常 3-高血糖
            // For example, a trend of 2 leaves circles 1, 2 and 4 gray and shows circle 3 in its
            // own color with white text.
            switch (bloodGlucoseStatus) {
                case 0:
                    showStatus1(true);
                    showStatus2(false);
                    showStatus3(false);
                    showStatus4(false);
                    break;
                case 1:
                    showStatus1(false);
                    showStatus2(true);
                    showStatus3(false);
                    showStatus4(false);
                    break;
                case 2:
                    showStatus1(false);
                    showStatus2(false);
                    showStatus3(true);
                    showStatus4(false);
                    break;
                case 3:
                    showStatus1(false);
                    showStatus2(false);
                    showStatus3(false);
                    showStatus4(true);
                    break;
                default:
                    showStatus1(false);
                    showStatus2(false);
                    showStatus3(false);
                    showStatus4(false);
            }
        }
    }

    /**
     * Highlighted means the circle_blood_glucose1 background with white text, otherwise a gray
     * circle with the unselect_text color; showStatus2 to showStatus4 follow the same pattern for
     * their own circles.
     */
    private void showStatus1(boolean isShow) {
        if (isShow) {
            mBloodGlucoseStatusTv1.setBackground(mContext.getResources().getDrawable(R.drawable.circle_blood_glucose1));
            mBloodGlucoseStatusTv1.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            mBloodGlucoseStatusTv1.setBackground(mContext.getResources().getDrawable(R.drawable.circle_bg_gray));
            mBloodGlucoseStatusTv1.setTextColor(mContext.getResources().getColor(R.color.unselect_text));
        }
    }

    private void showStatus2(boolean isShow) {
        if (isShow) {
            mBloodGlucoseStatusTv2.setBackground(mContext.getResources().getDrawable(R.drawable.circle_blood_glucose2));
            mBloodGlucoseStatusTv2.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            mBloodGlucoseStatusTv2.setBackground(mContext.getResources().getDrawable(R.drawable.circle_bg_gray));
            mBloodGlucoseStatusTv2.setTextColor(mContext.getResources().getColor(R.color.unselect_text));
        }
    }

    private void showStatus3(boolean isShow) {
        if (isShow) {
            mBloodGlucoseStatusTv3.setBackground(mContext.getResources().getDrawable(R.drawable.circle_blood_glucose3));
            mBloodGlucoseStatusTv3.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            mBloodGlucoseStatusTv3.setBackground(mContext.getResources().getDrawable(R.drawable.circle_bg_gray));
            mBloodGlucoseStatusTv3.setTextColor(mContext.getResources().getColor(R.color.unselect_text));
        }
    }

    private void showStatus4(boolean isShow) {
        if (isShow) {
            mBloodGlucoseStatusTv4.setBackground(mContext.getResources().getDrawable(R.drawable.circle_blood_glucose4));
            mBloodGlucoseStatusTv4.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            mBloodGlucoseStatusTv4.setBackground(mContext.getResources().getDrawable(R.drawable.circle_bg_gray));
            mBloodGlucoseStatusTv4.setTextColor(mContext.getResources().getColor(R.color.unselect_text));
        }
    }

    /**
     * Fills the header with the current time, the avatar and a display name, or logs out when no
     * user was loaded.
     */
    private void showUserData() {
        mTimeTv.setText(TimeUtils.getDateStr(getString(R.string.year_month_day_hour_minute_format)));
        if (mPerson != null) {
            if (!TextUtils.isEmpty(mPerson.getAvatar_url())) {
                String mAvatarUrl = mPerson.getAvatar_url();
                // A stored avatar path without "http" is treated as relative and prefixed with the
                // network environment from Preferences.
                if (!mAvatarUrl.contains("http")) {
                    mAvatarUrl = Preferences.getNetworkEnvironment() + mPerson.getAvatar_url();
                }
                // Glide loads with the application context, bypasses the memory cache but caches
                // on disk, and shows the default avatar while loading or on error.
                Glide.with(MyApplication.getInstance())  //配置上下文
                        .load(mAvatarUrl)  //设置图片路径
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.ic_avatar)   //设置占位图
                        .error(R.mipmap.ic_avatar)         //设置错误图片
                        .dontAnimate() //不使用过渡动画
                        .into(mAvatarImv);
            }
            // The nickname is shown when set; a null or empty nickname falls back to the username,
            // and a null username gives an empty name.
            String nickName;
            if (mPerson.getNickname() == null) {
                nickName = "";
            } else {
                nickName = mPerson.getNickname();
            }
            if (TextUtils.isEmpty(nickName)) {
                if (mPerson.getUsername() == null) {
                    nickName = "";
                } else {
                    nickName = mPerson.getUsername();
                }
            }
            mNickNameTv.setText(nickName);
        } else {
            // Without a logged-in user the screen cannot name whose report this is, so the session
            // is ended.
            DataUtils2.logout(this);
        }
    }

    /**
     * Shows today's steps, time, distance and calories from the band and sets the step tip and
     * mStepStatus; with no band or no record all values read 0 and the status is 0.
     */
    private void showStepData() {
        if (mBandDB != null) {
            // The goal is set before the progress so the ring fills against the band's step
            // objective.
            mStepBar.setMaxValue(mBandDB.getObjectiveStep());
        }
        // Today's record is keyed by the band MAC and a yyMMdd date string.
        mStepData = mBandDB == null ? null : DataUtils.getStepData(mBandDB.getMac(), TimeUtils.getDateStr("yyMMdd"));
        if (mStepData != null) {
            mStepTv.setText("" + mStepData.getStep());
            mStepBar.setProgress(mStepData.getStep(), true);
            mUvTimeTv.setText("" + mStepData.getUvTime());
            // Distance and calorie values are divided by 1000 and rounded half up to two places,
            // for example 3456 gives 3.456 and then "3.46".
            mDistanceTv.setText(StringUtils.getFloatValue(new BigDecimal(mStepData.getDistance() / 1000f).setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
            mCalorieTv.setText(StringUtils.getFloatValue(new BigDecimal(mStepData.getCalorie() / 1000f).setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
            // Tip tiers: under 1000, under 3000, under 5000, up to 10000, and above; 10000 exactly
            // still takes the fourth tip.
            if (mStepData.getStep() < 1000) {
                mReportTipsStr += getString(R.string.health_report_tip1);
            } else if (mStepData.getStep() < 3000) {
                mReportTipsStr += getString(R.string.health_report_tip2);
            } else if (mStepData.getStep() < 5000) {
                mReportTipsStr += getString(R.string.health_report_tip3);
            } else if (mStepData.getStep() <= 10000) {
                mReportTipsStr += getString(R.string.health_report_tip4);
            } else {
                mReportTipsStr += getString(R.string.health_report_tip5);
            }
            // Status tiers use other bounds than the tips: under 600 is 0, under 3000 is 1, up to
            // 8000 is 2, above is 3; for example 4500 steps gives the third tip and status 2.
            if (mStepData.getStep() < 600) {
                mStepStatus = 0;
            } else if (mStepData.getStep() < 3000) {
                mStepStatus = 1;
            } else if (mStepData.getStep() <= 8000) {
                mStepStatus = 2;
            } else {
                mStepStatus = 3;
            }
        } else {
            mStepTv.setText("0");
            mStepBar.setProgress(0, true);
            mUvTimeTv.setText("0");
            mDistanceTv.setText("0");
            mCalorieTv.setText("0");
            mStepStatus = 0;
        }
    }

    /**
     * Shows the ECG card only when the query for today returns exactly one record; PR, QT, QTc and
     * QRS are estimated from its heart rate alone, and mEcgStatus records whether all four fall in
     * range.
     */
    private void showEcgData() {
        mEcgDataList = (ArrayList<ECGData>) DataUtils.getEcgDataList(mDevice.getMac(), TimeUtils.getDateStr("yyMMdd"), 0, 1);
        if (mEcgDataList == null || mEcgDataList.size() != 1) {
            mEcgDataLayout.setVisibility(View.GONE);
        } else {
            mEcgDataLayout.setVisibility(View.VISIBLE);
            ECGData ecgData = mEcgDataList.get(0);
            int heartRateValue = ecgData.getHeartRateValue(); //心率
            // PR is 220 minus half the heart rate, rounded half up; at 75 bpm that is 182.5, shown
            // as 183.
            int mPrValue = new BigDecimal(-0.5f * heartRateValue + 220).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();    //PR (60~100) 220 ~ 200      保留PR(=120~200)->正常
            float mQtF = (-0.75f * heartRateValue + 470);
            // QTc divides QT by (60 / heart rate) raised to 0.33; at 75 bpm QT is 413.75 and QTc
            // about 445.4, shown as 445, while QRS is 110 minus a quarter of the rate, 91.25 shown
            // as 91.
            float mQtcF = (float) (mQtF / Math.pow(60.0 / heartRateValue, 0.33));
            int mQtValue = new BigDecimal(mQtF).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();   //QT (60~100)  470~395   QT QTc(=340-500)->正常   QT<-QTc   PR<=QT
            int mQtcValue = new BigDecimal(mQtcF).setScale(0, BigDecimal.ROUND_HALF_UP).intValue(); //QTc
            int mQrsValue = new BigDecimal(-0.25f * heartRateValue + 110).setScale(0, BigDecimal.ROUND_HALF_UP).intValue(); //QRS (60~100) 110 ~ 85  保留QRS(=60-100)  ->正常
            mPrTv.setText("" + mPrValue);
            mQtTv.setText("" + mQtValue);
            mQtcTv.setText("" + mQtcValue);
            mQrsTv.setText("" + mQrsValue);
            // Counts how many of the four values fall outside their ranges; at 75 bpm all are
            // inside, while at 30 bpm PR 205, QT 448 and QRS 103 fall outside and only QTc about
            // 356 stays in, giving 3.
            int num = 0;
            if (!(mPrValue >= 120 && mPrValue <= 200)) {
                num++;
            }
            if (!(mQtValue >= 320 && mQtValue <= 440)) {
                num++;
            }
            if (!(mQtcValue >= 340 && mQtcValue <= 500)) {
                num++;
            }
            if (!(mQrsValue >= 60 && mQrsValue <= 100)) {
                num++;
            }
            // Zero out-of-range values shows the normal text and status 0; otherwise the count is
            // written into the abnormal text and the status is 1.
            if (num == 0) {
                mSinusRhythmTv.setText(R.string.ekg_normal);
                mEcgStatus = 0;
            } else {
                mEcgStatus = 1;
                mSinusRhythmTv.setText(String.format(getString(R.string.ecg_monitoring_abnormalities_format), num));
            }
            // The icon follows the raw heart rate: under 60 slow, 60 to 100 normal, above 100
            // fast.
            if (ecgData.getHeartRateValue() < 60) {
                //低于60
                mEcgHeartRateStatusImv.setImageResource(R.mipmap.ic_report_ecg_heart_rate_low);
            } else if (ecgData.getHeartRateValue() <= 100) {
                //60~100
                mEcgHeartRateStatusImv.setImageResource(R.mipmap.ic_report_ecg_heart_rate_normal);
            } else {
                //高于100次
                mEcgHeartRateStatusImv.setImageResource(R.mipmap.ic_report_ecg_heart_rate_fast);
            }
        }
    }

    /**
     * One query for today's HRV records feeds three cards: HRV, fatigue and blood pressure are all
     * shown or all hidden together, and each sets its status and appends a tip.
     */
    private void showHrvFatigueBloodPressureData() {
        mHrvDataList = (ArrayList<HRVData>) DataUtils.getHrvDataList(mDevice.getMac(), TimeUtils.getDateStr("yyMMdd"), null, null);
        if (mHrvDataList == null || mHrvDataList.isEmpty()) {
            mHrvDataLayout.setVisibility(View.GONE);
            mFatigueDataLayout.setVisibility(View.GONE);
            mBloodPressureDataLayout.setVisibility(View.GONE);
        } else {
            mHrvDataLayout.setVisibility(View.VISIBLE);
            mFatigueDataLayout.setVisibility(View.VISIBLE);
            mBloodPressureDataLayout.setVisibility(View.VISIBLE);
            HRVData hrvData = mHrvDataList.get(0);
            // The fatigue view receives the whole list, while the other cards use the averages
            // computed below.
            mFatigueView.setDatas(mHrvDataList);

            // Minimum and maximum start from the first record, so the loop passing over it again
            // changes nothing.
            int minSys = hrvData.getSysValue();    //压
            int maxSys = hrvData.getSysValue();
            int avgSys = 0;
            int minDias = hrvData.getDiasValue();    //舒
            int maxDias = hrvData.getDiasValue();
            int avgDias = 0;
            int avgHrv = 0;
            int avgFatigue = 0; //疲劳度
            for (HRVData hrvDataF : mHrvDataList) {
                minSys = Math.min(minSys, hrvDataF.getSysValue());
                maxSys = Math.max(maxSys, hrvDataF.getSysValue());
                avgSys += hrvDataF.getSysValue();
                minDias = Math.min(minDias, hrvDataF.getDiasValue());
                maxDias = Math.max(maxDias, hrvDataF.getDiasValue());
                avgDias += hrvDataF.getDiasValue();

                avgHrv += hrvDataF.getHrvValue();
                avgFatigue += hrvDataF.getFatigueValue();
            }
            // Averages use integer division and truncate, for example systolic values 118, 122 and
            // 125 sum to 365 and average 121.
            avgSys /= mHrvDataList.size();
            avgDias /= mHrvDataList.size();
            avgHrv /= mHrvDataList.size();
            avgFatigue /= mHrvDataList.size();

            // The chart helper reads the values by position: average, minimum and maximum, each as
            // a systolic then diastolic pair.
            List<Integer> bloodPressureValueList = new ArrayList<>();
            bloodPressureValueList.add(avgSys);
            bloodPressureValueList.add(avgDias);
            bloodPressureValueList.add(minSys);
            bloodPressureValueList.add(minDias);
            bloodPressureValueList.add(maxSys);
            bloodPressureValueList.add(maxDias);
            HelloChartUtils.setBloodPressureReportV8LineChartData(mBloodPressureReportLineChart, bloodPressureValueList);

            mHrvStatusView.setValue(avgHrv);

            // HRV tiers: up to 30 is 0, up to 60 is 1, up to 100 is 2, above is 3; an average of
            // 45 gives status 1 and the second HRV tip.
            if (avgHrv <= 30) {
                mReportTipsStr += getString(R.string.health_report_hrv_0);
                mHrvStatus = 0;
            } else if (avgHrv <= 60) {
                mReportTipsStr += getString(R.string.health_report_hrv_1);
                mHrvStatus = 1;
            } else if (avgHrv <= 100) {
                mReportTipsStr += getString(R.string.health_report_hrv_2);
                mHrvStatus = 2;
            } else {
                mReportTipsStr += getString(R.string.health_report_hrv_3);
                mHrvStatus = 3;
            }

            // Fatigue tiers split 0 to 100 into quarters: up to 25, 50, 75 and above; an average
            // of 60 shows the nervous label with status 2.
            if (avgFatigue <= 25) {
                mReportTipsStr += getString(R.string.health_report_mental_pressure_0);
                mReportFatigueStatusTv.setText(R.string.calm);
                mFatigueStatus = 0;
            } else if (avgFatigue <= 50) {
                mReportTipsStr += getString(R.string.health_report_mental_pressure_1);
                mReportFatigueStatusTv.setText(R.string.soothing);
                mFatigueStatus = 1;
            } else if (avgFatigue <= 75) {
                mReportTipsStr += getString(R.string.health_report_mental_pressure_2);
                mReportFatigueStatusTv.setText(R.string.nervous);
                mFatigueStatus = 2;
            } else {
                mReportTipsStr += getString(R.string.health_report_mental_pressure_3);
                mReportFatigueStatusTv.setText(R.string.anxiety);
                mFatigueStatus = 3;
            }

            // Diastolic is checked first and systolic only inside some diastolic bands; for
            // example diastolic 75 with systolic 120 gives status 1 and the fourth blood pressure
            // tip.
            if (avgDias < 60) {
                if (avgSys < 140) {
                    //低血压
                    mReportTipsStr += getString(R.string.health_report_blood_pressure_0);
                    mBloodPressureStatus = 0;
                } else {
                    //高血压
                    mReportTipsStr += getString(R.string.health_report_blood_pressure_1);
                    mBloodPressureStatus = 2;
                }
            } else if (avgDias < 90) {
                if (avgSys < 90) {
                    //低血压
                    mReportTipsStr += getString(R.string.health_report_blood_pressure_2);
                    mBloodPressureStatus = 0;
                } else if (avgSys < 140) {
                    //理想血压
                    mReportTipsStr += getString(R.string.health_report_blood_pressure_3);
                    mBloodPressureStatus = 1;
                } else {
                    //正常高压
                    mReportTipsStr += getString(R.string.health_report_blood_pressure_4);
                    mBloodPressureStatus = 2;
                }
            } else if (avgDias < 160) {
                //偏高血压
                mReportTipsStr += getString(R.string.health_report_blood_pressure_5);
                mBloodPressureStatus = 2;
            } else {
                if (avgSys < 180) {
                    //高血压2
                    mReportTipsStr += getString(R.string.health_report_blood_pressure_6);
                    mBloodPressureStatus = 3;
                } else {
                    //高血压3
                    mReportTipsStr += getString(R.string.health_report_blood_pressure_7);
                    mBloodPressureStatus = 4;
                }
            }
        }
    }

    /**
     * Shows today's heart rate average, minimum and maximum from the band and sets
     * mHeartRateStatus; it adds no tip, and with no band or no records the card is hidden.
     */
    private void showHeartRateData() {
        //心率
        String stringBuilder = TimeUtils.getDateStr("yyMMdd") +
                "000000";
        // The query window runs from 000000 to 235959 appended to today's yyMMdd date, covering
        // the whole day.
        String stringBuilder1 = TimeUtils.getDateStr("yyMMdd") +
                "235959";
        mHeartRateDataList = mBandDB == null ? null : (ArrayList<HeartRateData>) DataUtils.getHeartRateDataList(
                mBandDB.getMac(), 1, stringBuilder, stringBuilder1, null, null);
        if (mHeartRateDataList == null || mHeartRateDataList.isEmpty()) {
            mHeartRateDataLayout.setVisibility(View.GONE);
        } else {
            mHeartRateDataLayout.setVisibility(View.VISIBLE);
            // Each record contributes its average value; minimum and maximum start from the first
            // record.
            int minHeartRateValue = mHeartRateDataList.get(0).getAverageValue();
            int maxHeartRateValue = mHeartRateDataList.get(0).getAverageValue();
            int avgHeartRateValue = 0;
            for (HeartRateData heartRateData : mHeartRateDataList) {
                minHeartRateValue = Math.min(minHeartRateValue, heartRateData.getAverageValue());
                maxHeartRateValue = Math.max(maxHeartRateValue, heartRateData.getAverageValue());
                avgHeartRateValue += heartRateData.getAverageValue();
            }
            // Integer division truncates the average, for example 70, 81 and 90 sum to 241 and
            // average 80.
            avgHeartRateValue /= mHeartRateDataList.size();

            // The chart helper reads these by position: average, minimum, maximum.
            List<Integer> heartRateValueList = new ArrayList<>();
            heartRateValueList.add(avgHeartRateValue);
            heartRateValueList.add(minHeartRateValue);
            heartRateValueList.add(maxHeartRateValue);
            HelloChartUtils.setHeartRateReportV8LineChartData(mHeartRateReportLineChart, heartRateValueList);
            // Status tiers: under 70 is 0, 70 to 80 is 1, 81 to 100 is 2, above 100 is 3; the 80
            // above gives 1.
            if (avgHeartRateValue < 70) {
                mHeartRateStatus = 0;
            } else if (avgHeartRateValue <= 80) {
                mHeartRateStatus = 1;
            } else if (avgHeartRateValue <= 100) {
                mHeartRateStatus = 2;
            } else {
                mHeartRateStatus = 3;
            }
        }
    }

    /**
     * Shows today's blood oxygen records in the bubble chart and sets mBloodOxygenStatus; it adds
     * no tip.
     */
    private void showBloodOxygenData() {
        mBloodOxygenDataList = (ArrayList<BloodOxygenData>) DataUtils.getBloodOxygenDataList(mDevice.getMac(), TimeUtils.getDateStr("yyMMdd"), null, null);
        if (mBloodOxygenDataList == null || mBloodOxygenDataList.isEmpty()) {
            mBloodOxygenDataLayout.setVisibility(View.GONE);
        } else {
            mBloodOxygenDataLayout.setVisibility(View.VISIBLE);
            HelloChartUtils.setBubbleChartData(mBubbleChartView, mBloodOxygenDataList);
            // Only the first record's value decides the status: under 70 is 0, up to 75 is 1,
            // under 85 is 2, otherwise 3, so a first value of 80 gives 2 whatever the later
            // records hold.
            if (mBloodOxygenDataList.get(0).getValue() < 70) {
                //低血氧
                mBloodOxygenStatus = 0;
            } else if (mBloodOxygenDataList.get(0).getValue() <= 75) {
                //略低血氧
                mBloodOxygenStatus = 1;
            } else if (mBloodOxygenDataList.get(0).getValue() < 85) {
                //临界血氧
                mBloodOxygenStatus = 2;
            } else {
                //正常血氧
                mBloodOxygenStatus = 3;
            }
        }
    }

    /**
     * Shows the band's temperature record for today and sets mBodyTemperatureStatus; it adds no
     * tip, and with no band or no record the card is hidden.
     */
    private void showBodyTemperatureData() {
        mBodyTemperatureDataList = mBandDB == null ? null : (ArrayList<BodyTemperatureData>) DataUtils.getBodyTemperatureDataList(
                mBandDB.getMac(), TimeUtils.getDateStr("yyMMdd"), 0, 1);
        if (mBodyTemperatureDataList == null || mBodyTemperatureDataList.isEmpty()) {
            mBodyTemperatureDataLayout.setVisibility(View.GONE);
        } else {
            mBodyTemperatureDataLayout.setVisibility(View.VISIBLE);
            // Temperature is stored in tenths of a degree, so 365 is shown as "36.5"; the status
            // view gets the raw tenths value.
            mBodyTemperatureTv.setText(StringUtils.getFloatValue(mBodyTemperatureDataList.get(0).getTemperature() / 10f + ""));
            mBodyTemperatureStatusView.setValue(mBodyTemperatureDataList.get(0).getTemperature());
            // Bounds are in tenths too: under 350 is low, 350 to 372 is normal, above is high.
            if (mBodyTemperatureDataList.get(0).getTemperature() < 350) {
                //偏低
                mReportBodyTemperatureStatusTv.setText(getString(R.string.on_the_low_side));
                mBodyTemperatureStatus = 0;
            } else if (mBodyTemperatureDataList.get(0).getTemperature() <= 372) {
                //正常
                mReportBodyTemperatureStatusTv.setText(R.string.normal);
                mBodyTemperatureStatus = 1;
            } else {
                //发烧
                mReportBodyTemperatureStatusTv.setText(getString(R.string.on_the_high_side));
                mBodyTemperatureStatus = 2;
            }
        }
    }

    /**
     * Totals today's sleep samples by level, shows the total and the deep and light shares, rates
     * five checks, and from the number passed sets the sleep label, tip and mSleepStatus.
     */
    private void showSleepData() {
        int allTime = 0;
        int deepTime = 0;
        int lightTime = 0;
        int lightTime2 = 0;
        int lightTime3 = 0;
        Calendar calendar = Calendar.getInstance();
        // The date key comes from the current time in yyMMdd form, the same day the other sections
        // query.
        mSleepDataList = (ArrayList<SleepData>) DataUtils.getSleepDataList(mDevice.getMac(), TimeUtils.date2Str(calendar.getTime(), "yyMMdd"));
        if (mSleepDataList == null || mSleepDataList.isEmpty()) {
            mSleepDataLayout.setVisibility(View.GONE);
        } else {
            for (SleepData sleepData1 : mSleepDataList) {
                // Every entry of each record's sleep quality array counts once toward the total,
                // whatever level it maps to.
                allTime += sleepData1.getSleepQuality().length;
                for (int b : sleepData1.getSleepQuality()) {
                    // Each entry is mapped to a level 0 to 3 and counted in that bucket; any other
                    // level is counted only in the total.
                    switch (DataUtils.getSleepLevelerOneMinute(b)) {
                        case 0:
                            deepTime++;
                            break;
                        case 1:
                            lightTime++;
                            break;
                        case 2:
                            lightTime2++;
                            break;
                        case 3:
                            lightTime3++;
                            break;
                    }
                }
            }
            // Records whose quality arrays are all empty leave the total at 0; the card is hidden
            // then, which also keeps the percentages below from dividing by zero.
            if (allTime == 0) {
                mSleepDataLayout.setVisibility(View.GONE);
            } else {
                mSleepDataLayout.setVisibility(View.VISIBLE);
                int[] hourMinute = TimeUtils.formatHours3(allTime);
                String allSleepText = String.format(getString(R.string.hour_minute_format_s), hourMinute[0], hourMinute[1]);
                // Shares use integer division, for example a total of 420 with 126 deep and 210
                // light gives 30% and 50%.
                int deepPercent = deepTime * 100 / allTime;
                int lightPercent = lightTime * 100 / allTime;
                mAllSleepTv.setText(allSleepText);
                mDeepSleepPercentTv.setText(String.format("%d%%", deepPercent));
                mLightSleepPercentTv.setText(String.format("%d%%", lightPercent));
                mAllSleepStatusLayout.setVisibility(View.VISIBLE);
                mDeepSleepStatusLayout.setVisibility(View.VISIBLE);
                mLightSleepStatusLayout.setVisibility(View.VISIBLE);
                // One point each for a total of 360 to 600, a deep share of 20% to 60%, a light
                // share under 55%, the lightTime3 check and lightTime2 under 20; the badges above
                // show the first three checks.
                int num = 0;
                if (allTime < 360) {
                    //偏低
                    mAllSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status2));
                    mAllSleepStatusTv.setText(getString(R.string.on_the_low_side));
                } else if (allTime <= 600) {
                    //正常
                    mAllSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
                    mAllSleepStatusTv.setText(getString(R.string.normal));
                    num++;
                } else {
                    //偏高
                    mAllSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
                    mAllSleepStatusTv.setText(getString(R.string.on_the_high_side));
                }
                if (deepPercent < 20) {
                    //偏低
                    mDeepSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status2));
                    mDeepSleepStatusTv.setText(getString(R.string.on_the_low_side));
                } else if (deepPercent <= 60) {
                    //正常
                    mDeepSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
                    mDeepSleepStatusTv.setText(getString(R.string.normal));
                    num++;
                } else {
                    //偏高
                    mDeepSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
                    mDeepSleepStatusTv.setText(getString(R.string.on_the_high_side));
                }
                if (lightPercent < 55) {
                    //正常
                    mLightSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
                    mLightSleepStatusTv.setText(getString(R.string.normal));
                    num++;
                } else {
                    //偏高
                    mLightSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
                    mLightSleepStatusTv.setText(getString(R.string.on_the_high_side));
                }
                if (lightTime3 <= 180 || lightTime3 < 240) {
                    num++;
                }
                if (lightTime2 < 20) {
                    num++;
                }
                // The pie chart is drawn from the deep count and the lightTime count only.
                HelloChartUtils.setSleepReportV8PieChartData(mPieChartView, deepTime, lightTime);
                // Five points is excellent, four good, three normal, fewer poor; the example above
                // with lightTime3 at 100 and lightTime2 at 25 scores four, giving status 1.
                if (num == 5) {
                    mReportTipsStr += getString(R.string.health_report_sleep_0);
                    mReportSleepStatusTv.setText(R.string.excellent_);
                    mSleepStatus = 0;
                } else if (num == 4) {
                    mReportTipsStr += getString(R.string.health_report_sleep_1);
                    mReportSleepStatusTv.setText(R.string.good);
                    mSleepStatus = 1;
                } else if (num == 3) {
                    mReportTipsStr += getString(R.string.health_report_sleep_2);
                    mReportSleepStatusTv.setText(getString(R.string.normal));
                    mSleepStatus = 2;
                } else {
                    mReportTipsStr += getString(R.string.health_report_sleep_3);
                    mReportSleepStatusTv.setText(R.string.poor);
                    mSleepStatus = 3;
                }
            }
        }
    }

    /**
     * Sets the sleep card to zero hours, zero minutes and 0% shares and hides the three status
     * badges.
     */
    private void showNoSleepData() {
        mAllSleepTv.setText("0" + getString(R.string.unit_hour) + "0" + getString(R.string.unit_minute));
        mAllSleepStatusLayout.setVisibility(View.GONE);
        mDeepSleepPercentTv.setText("0%");
        mDeepSleepStatusLayout.setVisibility(View.GONE);
        mLightSleepPercentTv.setText("0%");
        mLightSleepStatusLayout.setVisibility(View.GONE);
    }

    /**
     * Does not request anything: it packs all nine status codes, the loaded data and the tip text
     * into a Bundle and opens the share editor with it.
     */
    private void getPermission() {
        Bundle bundle = new Bundle();
        bundle.putInt("StepStatus", mStepStatus);
        bundle.putInt("EcgStatus", mEcgStatus);
        bundle.putInt("HrvStatus", mHrvStatus);
        bundle.putInt("FatigueStatus", mFatigueStatus);
        bundle.putInt("SleepStatus", mSleepStatus);
        bundle.putInt("HeartRateStatus", mHeartRateStatus);
        bundle.putInt("BloodPressureStatus", mBloodPressureStatus);
        bundle.putInt("BloodOxygenStatus", mBloodOxygenStatus);
        bundle.putInt("BodyTemperatureStatus", mBodyTemperatureStatus);

        // Data fields go in as they are, including nulls for sections that were skipped;
        // mDiabetesTrend holds whatever the glucose callback has set so far.
        bundle.putSerializable("StepData", mStepData);
        bundle.putSerializable("DiabetesTrend", mDiabetesTrend);
        bundle.putSerializable("EcgDataList", mEcgDataList);
        bundle.putSerializable("HrvDataList", mHrvDataList);
        bundle.putSerializable("BloodOxygenDataList", mBloodOxygenDataList);
        bundle.putSerializable("HeartRateDataList", mHeartRateDataList);
        bundle.putSerializable("BodyTemperatureDataList", mBodyTemperatureDataList);
        bundle.putSerializable("SleepDataList", mSleepDataList);
        bundle.putSerializable("ReportTipsStr", mReportTipsStr);

        // The editor is opened through mSwipeBackHelper rather than startActivity, with the Bundle
        // attached as the Intent's extras.
        Intent intent = new Intent(HealthReportActivity.this, HealthReportShareEditActivity.class);
        intent.putExtras(bundle);
        mSwipeBackHelper.forward(intent);
    }
}
