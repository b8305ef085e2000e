/*
 * Builds a one-screen health report from values handed over in the launching Intent and lets the
 * user share a picture of it through WeChat or QQ. onCreate runs a fixed sequence: initView wires
 * the status adapter, and initData reads the logged-in user, the current device and the Intent
 * extras and creates the two sharing clients. showData then fills each report section and hides
 * any section whose isShow flag is false or whose data is missing or empty. Each share action that
 * finds its app installed renders share_layout to a Bitmap at that moment. WeChat receives that
 * bitmap in memory after optional downscaling, while QQ receives the path of a saved copy, sent
 * from a new thread.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.report;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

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
import com.ralvidor.common.widget.qmui.QMUILinearLayout;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.ShareStatusAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.MyApplication;
import com.tordarex.watch.aqgs2.constants.Constants;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.db.entity.BandDB;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.entity.DiabetesTrend;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.HelloChartUtils;
import com.tordarex.watch.aqgs2.utils.ImageUtils;
import com.tordarex.watch.aqgs2.utils.TimeUtils;
import com.tordarex.watch.aqgs2.widget.BodyTemperatureStatusView;
import com.tordarex.watch.aqgs2.widget.FatigueView;
import com.tordarex.watch.aqgs2.widget.HrvStatusView;
import com.tordarex.watch.aqgs2.widget.progress.CircleProgressBar3;
import com.tordarex.watch.aqgs2.wxapi.Util;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.BubbleChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONObject;

/**
 * @Description: 健康报告分享页面
 */
public class HealthReportShareActivity extends BaseActivity implements View.OnClickListener {
    // 当前蓝牙设备
    private DeviceDB mDevice;
    // 手环
    private BandDB mBandDB;
    // 当前用户
    private User mPerson;
    // 状态适配器
    private ShareStatusAdapter mAdapter;

    // 时间
    @Bind(R.id.time_tv)
    private TextView mTimeTv;
    // 头像
    @Bind(R.id.user_avatar_imv)
    private CircleImageView mAvatarImv;
    // 昵称
    @Bind(R.id.nick_name_tv)
    private TextView mNickNameTv;

    // 步数进度
    @Bind(R.id.circleProgressBar)
    private CircleProgressBar3 mStepBar;
    // 步数
    @Bind(R.id.step_tv)
    private TextView mStepTv;
    // 步数概述
    @Bind(R.id.step_tips_tv)
    private TextView mStepTipsTv;
    // 距离
    @Bind(R.id.distance_tv)
    private TextView mDistanceTv;
    // 热量
    @Bind(R.id.calorie_tv)
    private TextView mCalorieTv;
    // 紫外线照射时间
    @Bind(R.id.uv_time_tv)
    private TextView mUvTimeTv;

    // 心情
    @Bind(R.id.mood_tv)
    private TextView mMoodTv;

    // 状态布局
    @Bind(R.id.status_data_layout)
    private QMUILinearLayout mStatusDataLayout;
    // 血糖数据布局
    @Bind(R.id.blood_glucose_data_layout)
    private QMUILinearLayout mBloodGlucoseDataLayout;
    // 血糖状态1
    @Bind(R.id.blood_glucose_status_tv1)
    private TextView mBloodGlucoseStatusTv1;
    // 血糖状态2
    @Bind(R.id.blood_glucose_status_tv2)
    private TextView mBloodGlucoseStatusTv2;
    // 血糖状态3
    @Bind(R.id.blood_glucose_status_tv3)
    private TextView mBloodGlucoseStatusTv3;
    // 血糖状态4
    @Bind(R.id.blood_glucose_status_tv4)
    private TextView mBloodGlucoseStatusTv4;

    // 报告概述
    @Bind(R.id.report_tips_tv)
    private TextView mReportTipsTv;

    // 心电数据布局
    @Bind(R.id.ecg_data_layout)
    private QMUILinearLayout mEcgDataLayout;
    // pr
    @Bind(R.id.ecg_pr_tv)
    private TextView mPrTv;
    // qt
    @Bind(R.id.ecg_qt_tv)
    private TextView mQtTv;
    // qtc
    @Bind(R.id.ecg_qtc_tv)
    private TextView mQtcTv;
    // qrs
    @Bind(R.id.ecg_qrs_tv)
    private TextView mQrsTv;
    // 心率状态图标
    @Bind(R.id.ecg_heart_rate_status_imv)
    private ImageView mEcgHeartRateStatusImv;
    // 窦性心律
    @Bind(R.id.sinus_rhythm_tv)
    private TextView mSinusRhythmTv;

    // hrv数据布局
    @Bind(R.id.hrv_data_layout)
    private QMUILinearLayout mHrvDataLayout;
    // HRV
    @Bind(R.id.hrv_status_view)
    private HrvStatusView mHrvStatusView;

    // fatigue数据布局
    @Bind(R.id.fatigue_data_layout)
    private QMUILinearLayout mFatigueDataLayout;
    //  疲劳状态
    @Bind(R.id.report_fatigue_status_tv)
    private TextView mReportFatigueStatusTv;
    /**
     * Receives the whole HRV list in showHrvFatigueBloodPressureData, not just the averaged
     * values.
     */
    @Bind(R.id.fatigue_view)
    private FatigueView mFatigueView;

    // 血压数据布局
    @Bind(R.id.blood_pressure_data_layout)
    private QMUILinearLayout mBloodPressureDataLayout;
    // 血压线图
    @Bind(R.id.blood_pressure_report_line_chart)
    private LineChartView mBloodPressureReportLineChart;

    // 心率数据布局
    @Bind(R.id.heart_rate_data_layout)
    private QMUILinearLayout mHeartRateDataLayout;
    // 心率线图
    @Bind(R.id.heart_rate_report_line_chart)
    private LineChartView mHeartRateReportLineChart;

    // 血氧数据布局
    @Bind(R.id.blood_oxygen_data_layout)
    private QMUILinearLayout mBloodOxygenDataLayout;
    // 血氧气泡图
    @Bind(R.id.blood_oxygen_report_bubble_chart_view)
    private BubbleChartView mBubbleChartView;

    // 体温数据布局
    @Bind(R.id.body_temperature_data_layout)
    private QMUILinearLayout mBodyTemperatureDataLayout;
    // 体温
    @Bind(R.id.body_temperature_tv)
    private TextView mBodyTemperatureTv;
    // 体温状态
    @Bind(R.id.report_body_temperature_status_tv)
    private TextView mReportBodyTemperatureStatusTv;
    // 体温图例
    @Bind(R.id.body_temperature_status_view)
    private BodyTemperatureStatusView mBodyTemperatureStatusView;

    // 睡眠数据布局
    @Bind(R.id.sleep_data_layout)
    private QMUILinearLayout mSleepDataLayout;
    // 睡眠总时长
    @Bind(R.id.all_sleep_tv)
    private TextView mAllSleepTv;
    // 深睡百分比
    @Bind(R.id.deep_sleep_percent_tv)
    private TextView mDeepSleepPercentTv;
    // 浅睡百分比
    @Bind(R.id.light_sleep_percent_tv)
    private TextView mLightSleepPercentTv;
    // 睡眠总评
    @Bind(R.id.all_sleep_status_tv)
    private TextView mAllSleepTatusTv;
    // 深睡状态
    @Bind(R.id.deep_sleep_status_tv)
    private TextView mDeepSleepStatusTv;
    // 浅睡状态
    @Bind(R.id.light_sleep_status_tv)
    private TextView mLightSleepStatusTv;
    // 报告睡眠状态
    @Bind(R.id.report_sleep_status_tv)
    private TextView mReportSleepStatusTv;
    // 睡眠饼状图
    @Bind(R.id.sleep_report_pie_chart)
    private PieChartView mPieChartView;
    // 睡眠总评布局
    @Bind(R.id.all_sleep_status_layout)
    private LinearLayout mAllSleepStatusLayout;
    // 深睡状态布局
    @Bind(R.id.deep_sleep_status_layout)
    private LinearLayout mDeepSleepStatusLayout;
    // 浅睡状态布局
    @Bind(R.id.light_sleep_status_layout)
    private LinearLayout mLightSleepStatusLayout;

    // recycler
    @Bind(R.id.recyclerView)
    private RecyclerView mRecyclerView;

    // 分享背景图
    @Bind(R.id.share_bg_imv)
    private ImageView mShareBgImv;

    // 当前佩戴设备
    @Bind(R.id.share_device_type_tv)
    private TextView mShareDeviceTypeTv;
    // 设备二维码
    @Bind(R.id.share_device_type_qr_code_imv)
    private ImageView mShareDeviceTypeQrCodeImv;

    // 健康状态集合
    private List<String> mSelectStatusDataList = new ArrayList<>();

    /**
     * Report texts and datasets copied from the Intent in initData; each stays null when its extra
     * is absent, and the show methods treat null as no data.
     */
    private String mReportTipsStr;
    private String mMoodStr;
    private StepData mStepData;
    private DiabetesTrend mDiabetesTrend;
    private ArrayList<ECGData> mEcgDataList;
    private ArrayList<HRVData> mHrvDataList;
    private ArrayList<BloodOxygenData> mBloodOxygenDataList;
    private ArrayList<HeartRateData> mHeartRateDataList;
    private ArrayList<BodyTemperatureData> mBodyTemperatureDataList;
    private ArrayList<SleepData> mSleepDataList;
    /**
     * Section switches read in initData; each show method hides its section when its flag is
     * false.
     */
    private boolean isShowStatus;
    private boolean isShowEcg;
    private boolean isShowBloodGlucose;
    private boolean isShowHrv;
    private boolean isShowFatigue;
    private boolean isShowBloodPressure;
    private boolean isShowHeartRate;
    private boolean isShowBloodOxygen;
    private boolean isShowBodyTemperature;
    private boolean isShowSleep;
    /**
     * Set from the cutFileUri extra and read once by showMood to replace the share background.
     */
    private Uri cutFileUri = null;

    // 微信
    private IWXAPI mWXApi;
    // QQ
    private Tencent mTencent;

    /**
     * The order matters: initView attaches the adapter before initData fills its list, and
     * showData must run last because every show method reads fields that initData sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_report_share);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setDarkMode(this);
        initView();
        initData();
        setListener();
        showData();
    }

    private void initView() {
        // The adapter is given mSelectStatusDataList while it is still empty; initData fills that
        // list later, and showStatus calls notifyDataSetChanged so the rows reflect it.
        mAdapter = new ShareStatusAdapter(mRecyclerView);
        mAdapter.setData(mSelectStatusDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Reads the logged-in user and the current device, copies every report value out of the
     * launching Intent, and creates the WeChat and QQ clients that the share methods depend on.
     */
    private void initData() {
        mPerson = DataUtils2.getLoginUser();
        mDevice = DataUtils.getCurrentDeviceDB();
        // The device label, the QR image and the step goal are set only when a current device with
        // a non-empty MAC exists; otherwise the layout defaults stay.
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getMac())) {
            mBandDB = DataUtils.getBandDBBymDeviceDB(mDevice);
            // Only the V8 and V3 types change the label and QR code; any other type keeps what the
            // layout declares.
            if (DeviceType.BAND_V8.getType().equals(mDevice.getType())) { // v8
                mShareDeviceTypeTv.setText(R.string.v8_watch_using);
                mShareDeviceTypeQrCodeImv.setImageResource(R.mipmap.ic_wechat_qr_code_v8);
            } else if (DeviceType.BAND_V3.getType().equals(mDevice.getType())) { // v3
                mShareDeviceTypeTv.setText(R.string.v3_watch_using);
                mShareDeviceTypeQrCodeImv.setImageResource(R.mipmap.ic_wechat_qr_code_v3);
            }
            // The ring's maximum becomes the band's step goal, so the progress set in showStepData
            // is drawn against it; without a band record the maximum is left untouched.
            if (mBandDB != null) {
                mStepBar.setMaxValue(mBandDB.getObjectiveStep());
            }
        }

        // Extra keys here must match the ones the launching screen puts; a missing String or
        // Serializable extra yields null.
        mReportTipsStr = getIntent().getStringExtra ("ReportTipsStr");
        mMoodStr = getIntent().getStringExtra ("MoodStr");
        mStepData = (StepData) getIntent().getSerializableExtra("StepData");
        mDiabetesTrend = (DiabetesTrend) getIntent().getSerializableExtra("DiabetesTrend");
        // These casts are unchecked, so a list with a different element type fails only when an
        // element is read later.
        mEcgDataList = (ArrayList<ECGData>) getIntent().getSerializableExtra("EcgDataList");
        mHrvDataList = (ArrayList<HRVData>) getIntent().getSerializableExtra("HrvDataList");
        mBloodOxygenDataList = (ArrayList<BloodOxygenData>) getIntent().getSerializableExtra("BloodOxygenDataList");
        mHeartRateDataList = (ArrayList<HeartRateData>) getIntent().getSerializableExtra("HeartRateDataList");
        mBodyTemperatureDataList = (ArrayList<BodyTemperatureData>) getIntent().getSerializableExtra("BodyTemperatureDataList");
        mSleepDataList = (ArrayList<SleepData>) getIntent().getSerializableExtra("SleepDataList");

        // StatusDataList must be present, because addAll with a null collection throws
        // NullPointerException and onCreate would not finish. Clearing first limits the rows to
        // exactly what this Intent carries.
        ArrayList<String> statusDataList = (ArrayList<String>) getIntent().getSerializableExtra("StatusDataList");
        mSelectStatusDataList.clear();
        mSelectStatusDataList.addAll(statusDataList);

        // Every flag defaults to false, so a section whose flag the sender leaves out stays
        // hidden.
        isShowStatus = getIntent().getBooleanExtra("isShowStatus", false);
        isShowEcg = getIntent().getBooleanExtra("isShowEcg", false);
        isShowBloodGlucose = getIntent().getBooleanExtra("isShowBloodGlucose", false);
        isShowHrv = getIntent().getBooleanExtra("isShowHrv", false);
        isShowFatigue = getIntent().getBooleanExtra("isShowFatigue", false);
        isShowBloodPressure = getIntent().getBooleanExtra("isShowBloodPressure", false);
        isShowHeartRate = getIntent().getBooleanExtra("isShowHeartRate", false);
        isShowBloodOxygen = getIntent().getBooleanExtra("isShowBloodOxygen", false);
        isShowBodyTemperature = getIntent().getBooleanExtra("isShowBodyTemperature", false);
        isShowSleep = getIntent().getBooleanExtra("isShowSleep", false);

        // When this is null, showMood skips decoding and the layout's background stays.
        cutFileUri = getIntent().getParcelableExtra("cutFileUri");

        // The client is registered once here; shareToWechat uses it to check for the installed app
        // and to send requests.
        mWXApi = WXAPIFactory.createWXAPI(this, null); //初始化微信api
        mWXApi.registerApp("YOUR_WECHAT_APP_ID");//将该app注册到微信

        // Created with this app's file-provider authority; shareQQ and shareZone test it for null
        // and for an installed client before sharing.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext, "com.tordarex.watch.aqgs2.fileprovider");
    }

    private void setListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Each section method decides its own visibility and touches only its own views, so this order
     * affects only when views are filled, not what is shown.
     */
    private void showData() {
        showUserData ();
        showStepData ();
        showMood ();
        showStatus();
        showBloodGlucoseStatus ();
        showEcgData ();
        showHrvFatigueBloodPressureData ();
        showHeartRateData ();
        showBloodOxygenData ();
        showBodyTemperatureData ();
        showSleepData();
        showReportTips();
    }

    /**
     * show 用户数据
     */
    private void showUserData() {
        // The header date comes from TimeUtils.getDateStr with the localized year-month-day
        // format; no Intent value feeds it.
        mTimeTv.setText(TimeUtils.getDateStr(getString(R.string.year_month_day_format)));
        if (mPerson != null) {
            if (!TextUtils.isEmpty(mPerson.getAvatar_url())) { // 显示头像
                String url = mPerson.getAvatar_url();
                // A relative avatar path is prefixed with the configured network environment base,
                // and any URL already containing "http" is used unchanged; for example,
                // /avatar/1.png becomes the base followed by /avatar/1.png.
                if (!url.contains("http")) url = Preferences.getNetworkEnvironment() + mPerson.getAvatar_url();

                // Loaded through the application context, skipping the memory cache but caching on
                // disk, with the default avatar shown while loading and on failure; a user without
                // an avatar URL keeps the layout image.
                Glide.with(MyApplication.getInstance())
                        .load(url)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.ic_avatar)
                        .error(R.mipmap.ic_avatar)
                        .dontAnimate()
                        .into(mAvatarImv);
            }
            // Falls back from nickname to username and then to an empty string, so a user with
            // neither gets a blank name rather than null.
            String nickName = mPerson.getNickname() == null ? "" : mPerson.getNickname();
            if (TextUtils.isEmpty(nickName)) {
                nickName = mPerson.getUsername() == null ? "" : mPerson.getUsername();
            }
            mNickNameTv.setText(nickName);
        } else {
            // With no logged-in user, control goes to DataUtils2.logout; showData still goes on to
            // fill the remaining sections afterwards.
            DataUtils2.logout(this);
        }
    }

    /**
     * show 步数数据
     */
    private void showStepData() {
        if (mStepData != null) {
            // Distance and calorie are divided by 1000 and rounded half-up to two decimals before
            // StringUtils.getFloatValue formats them; for example, a distance of 5230 becomes
            // 5.23.
            mDistanceTv.setText(StringUtils.getFloatValue(new BigDecimal(mStepData.getDistance() / 1000f).setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
            mCalorieTv.setText(StringUtils.getFloatValue(new BigDecimal(mStepData.getCalorie() / 1000f).setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
            mUvTimeTv.setText(mStepData.getUvTime() + "");

            // Progress is animated against the maximum taken from the band's step goal in
            // initData.
            mStepBar.setProgress(mStepData.getStep(), true);
            mStepTv.setText(mStepData.getStep() + "");
            // Maps the step count to the percentage in the "exceeded users" tip: each 500-step
            // bucket adds 5 up to 9000, anything up to 20000 gives 95, and more gives 99. For
            // example, 3200 steps is above 3000 but not above 3500, so per is 35; zero or negative
            // steps give 0.
            int per = 0;
            if (mStepData.getStep() <= 0) per = 0;
            else if (mStepData.getStep() <= 500) per = 5;
            else if (mStepData.getStep() <= 1000) per = 10;
            else if (mStepData.getStep() <= 1500) per = 15;
            else if (mStepData.getStep() <= 2000) per = 20;
            else if (mStepData.getStep() <= 2500) per = 25;
            else if (mStepData.getStep() <= 3000) per = 30;
            else if (mStepData.getStep() <= 3500) per = 35;
            else if (mStepData.getStep() <= 4000) per = 40;
            else if (mStepData.getStep() <= 4500) per = 45;
            else if (mStepData.getStep() <= 5000) per = 50;
            else if (mStepData.getStep() <= 5500) per = 55;
            else if (mStepData.getStep() <= 6000) per = 60;
            else if (mStepData.getStep() <= 6500) per = 65;
            else if (mStepData.getStep() <= 7000) per = 70;
            else if (mStepData.getStep() <= 7500) per = 75;
            else if (mStepData.getStep() <= 8000) per = 80;
            else if (mStepData.getStep() <= 8500) per = 85;
            else if (mStepData.getStep() <= 9000) per = 90;
            else if (mStepData.getStep() <= 20000) per = 95;
            else per = 99;
            mStepTipsTv.setText(String.format(getString(R.string.you_exceeded_users_format_d), per));
        } else {
            // With no step data every figure shows zero and the tip reports 0 percent; this
            // section has no visibility rule and is always shown.
            mDistanceTv.setText("0");
            mCalorieTv.setText("0");
            mUvTimeTv.setText("0");
            mStepBar.setProgress(0);
            mStepTv.setText("0");
            int per = 0;
            mStepTipsTv.setText(String.format(getString(R.string.you_exceeded_users_format_d), per));
        }
    }

    /**
     * show 心情
     */
    private void showMood() {
        // mMoodStr is shown as it was passed; this method also sets the share background image.
        mMoodTv.setText(mMoodStr);

        // try-with-resources closes the stream; an IOException or a bitmap that fails to decode
        // leaves the existing background in place.
        if (cutFileUri != null) {
            try (InputStream in = getContentResolver().openInputStream(cutFileUri)) {
                Bitmap map = BitmapFactory.decodeStream(in);
                if (map != null) {
                    mShareBgImv.setImageBitmap(map);
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * show 对应状态
     */
    private void showStatus() {
        // The rows come from the StatusDataList copied in initData, and notifying here makes them
        // bind now that the list is filled; when the section is hidden the list is left as it is.
        if (isShowStatus) {
            mStatusDataLayout.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        } else {
            mStatusDataLayout.setVisibility(View.GONE);
        }
    }

    // show 血糖趋势状态
    private void showBloodGlucoseStatus() {
        // The section is hidden unless its flag is set and the trend is neither null nor -1; the
        // null check comes before getTrend is unboxed to int below.
        if (!isShowBloodGlucose || mDiabetesTrend == null || mDiabetesTrend.getTrend() == null || mDiabetesTrend.getTrend() == -1) {
            mBloodGlucoseDataLayout.setVisibility(View.GONE);
            return;
        }
        mBloodGlucoseDataLayout.setVisibility(View.VISIBLE);

        int trend = mDiabetesTrend.getTrend();
        // Exactly one of the four markers is highlighted for trends 0 to 3; for example, trend 2
        // colors marker 3 and grays markers 1, 2 and 4. Any other value grays all four while the
        // section stays visible.
        switch (trend) {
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
                break;
        }
    }

    // show 血糖 status1
    private void showStatus1(boolean  isTrue) {
        // An active marker uses its own colored circle with white text, and an inactive one uses
        // the shared gray circle with the unselect_text color; showStatus2 to showStatus4 follow
        // the same rule for their markers.
        if (isTrue) {
            mBloodGlucoseStatusTv1.setBackground(mContext.getResources().getDrawable(R.drawable.circle_blood_glucose1));
            mBloodGlucoseStatusTv1.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            mBloodGlucoseStatusTv1.setBackground(mContext.getResources().getDrawable(R.drawable.circle_bg_gray));
            mBloodGlucoseStatusTv1.setTextColor(mContext.getResources().getColor(R.color.unselect_text));
        }
    }

    // show 血糖 status2
    private void showStatus2(boolean  isTrue) {
        if (isTrue) {
            mBloodGlucoseStatusTv2.setBackground(mContext.getResources().getDrawable(R.drawable.circle_blood_glucose2));
            mBloodGlucoseStatusTv2.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            mBloodGlucoseStatusTv2.setBackground(mContext.getResources().getDrawable(R.drawable.circle_bg_gray));
            mBloodGlucoseStatusTv2.setTextColor(mContext.getResources().getColor(R.color.unselect_text));
        }
    }

    // show 血糖 status3
    private void showStatus3(boolean  isTrue) {
        if (isTrue) {
            mBloodGlucoseStatusTv3.setBackground(mContext.getResources().getDrawable(R.drawable.circle_blood_glucose3));
            mBloodGlucoseStatusTv3.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            mBloodGlucoseStatusTv3.setBackground(mContext.getResources().getDrawable(R.drawable.circle_bg_gray));
            mBloodGlucoseStatusTv3.setTextColor(mContext.getResources().getColor(R.color.unselect_text));
        }
    }

    // show 血糖 status4
    private void showStatus4(boolean  isTrue) {
        if (isTrue) {
            mBloodGlucoseStatusTv4.setBackground(mContext.getResources().getDrawable(R.drawable.circle_blood_glucose4));
            mBloodGlucoseStatusTv4.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            mBloodGlucoseStatusTv4.setBackground(mContext.getResources().getDrawable(R.drawable.circle_bg_gray));
            mBloodGlucoseStatusTv4.setTextColor(mContext.getResources().getColor(R.color.unselect_text));
        }
    }

    /**
     * show 心电数据
     */
    private void showEcgData() {
        // Shown only when the flag is set and exactly one ECG record was passed; zero or several
        // records hide the section, because the estimates below read only that single record.
        if (!isShowEcg || mEcgDataList == null || mEcgDataList.size() != 1)  {
            mEcgDataLayout.setVisibility(View.GONE);
            return;
        }
        mEcgDataLayout.setVisibility(View.VISIBLE);

        // 由心率估算 pr、qt、qtc、qrs
        ECGData item = mEcgDataList.get(0);
        // All four intervals are estimated from the heart rate alone and rounded half-up to whole
        // numbers. At a rate of 80, qtRaw = 470 - 60 = 410, qtc = 410 / (60/80)^0.33 ≈ 410 /
        // 0.9094 ≈ 451, pr = 220 - 40 = 180 and qrs = 110 - 20 = 90.
        int heartRateValue = item.getHeartRateValue();
        float qtRaw = 470 - 0.75f * heartRateValue;
        float qtcRaw = (float) (qtRaw / Math.pow (60.0 / heartRateValue, 0.33));
        int pr = new BigDecimal(220 - 0.5f * heartRateValue).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        int qt = new BigDecimal(qtRaw).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        int qtc = new BigDecimal(qtcRaw).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        int qrs = new BigDecimal(110 - 0.25f * heartRateValue).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();

        mPrTv.setText(pr + "");
        mQtTv.setText(qt + "");
        mQtcTv.setText(qtc + "");
        mQrsTv.setText(qrs + "");

        // 超出范围的指标数
        int abnormalCount = 0;
        // Each value outside its inclusive range adds one: pr 120 to 200, qt 320 to 440, qtc 340
        // to 500 and qrs 60 to 100. At a rate of 80 all four fit. At 30, pr = 205, qt = 447.5
        // rounds to 448 and qrs = 102.5 rounds to 103, all outside, while qtc ≈ 356 fits, so the
        // count is 3.
        if (pr < 120 || pr > 200) {
            abnormalCount++;
        }

        if (qt < 320 || qt > 440) {
            abnormalCount++;
        }

        if (qtc < 340 || qtc > 500) {
            abnormalCount++;
        }

        if (qrs < 60 || qrs > 100) {
            abnormalCount++;
        }

        // The count fills the abnormalities format string only when at least one value is out of
        // range.
        if (abnormalCount == 0) {
            mSinusRhythmTv.setText(R.string.ekg_normal);
        } else {
            mSinusRhythmTv.setText(String.format(getString(R.string.ecg_monitoring_abnormalities_format), abnormalCount));
        }

        // The heart-rate icon uses its own bands, separate from the interval count: below 60 is
        // slow, above 100 is fast, and 60 to 100 inclusive is normal. A rate of 30 therefore shows
        // the slow icon next to 3 abnormalities.
        int heartRateStatus = 0;
        if (item.getHeartRateValue() < 60) {
            heartRateStatus = -1;
        } else if (item.getHeartRateValue() > 100) {
            heartRateStatus = 1;
        }

        if (heartRateStatus == -1) { // 过缓
            mEcgHeartRateStatusImv.setImageResource(R.mipmap.ic_report_ecg_heart_rate_low);
        } else if (heartRateStatus == 1) { // 过速
            mEcgHeartRateStatusImv.setImageResource(R.mipmap.ic_report_ecg_heart_rate_fast);
        } else {
            mEcgHeartRateStatusImv.setImageResource(R.mipmap.ic_report_ecg_heart_rate_normal);
        }
    }

    /**
     * show HRV、疲劳、血压数据
     */
    private void showHrvFatigueBloodPressureData() {
        // A single HRV list feeds three sections; when it is null or empty all three are hidden
        // regardless of their flags.
        if (mHrvDataList == null || mHrvDataList.isEmpty()) {
            mHrvDataLayout.setVisibility(View.GONE);
            mFatigueDataLayout.setVisibility(View.GONE);
            mBloodPressureDataLayout.setVisibility(View.GONE);
            return;
        }

        // Once data exists, each section follows only its own flag, and the figures below are
        // computed even when all three sections are hidden.
        if (isShowHrv) {
            mHrvDataLayout.setVisibility(View.VISIBLE);
        } else {
            mHrvDataLayout.setVisibility(View.GONE);
        }

        if (isShowFatigue) {
            mFatigueDataLayout.setVisibility(View.VISIBLE);
        } else {
            mFatigueDataLayout.setVisibility(View.GONE);
        }

        if (isShowBloodPressure) {
            mBloodPressureDataLayout.setVisibility(View.VISIBLE);
        } else {
            mBloodPressureDataLayout.setVisibility(View.GONE);
        }

        // Min and max start from the first record, so the loop needs no sentinel values; the loop
        // revisits that record without changing them.
        HRVData lastItem = mHrvDataList.get(0);
        // The fatigue view receives the whole list rather than the averages computed below.
        mFatigueView.setDatas(mHrvDataList);

        int sysValueMin = lastItem.getSysValue(); // 血压
        int sysValueMax = lastItem.getSysValue(); // 血压
        int sysValueAll = 0; // 血压
        int diasValueMin = lastItem.getDiasValue(); // 血压
        int diasValueMax = lastItem.getDiasValue(); // 血压
        int diasValueAll = 0; // 血压
        int hrvAll = 0; // HRV
        int fatigueValueAll = 0; // 疲劳
        for(HRVData data : mHrvDataList) {
            sysValueMin = Math.min(sysValueMin, data.getSysValue());
            sysValueMax = Math.max(sysValueMax, data.getSysValue());
            sysValueAll += data.getSysValue();
            diasValueMin = Math.min(diasValueMin, data.getDiasValue());
            diasValueMax = Math.max(diasValueMax, data.getDiasValue());
            diasValueAll += data.getDiasValue();
            hrvAll += data.getHrvValue();
            fatigueValueAll += data.getFatigueValue();
        }

        // Averages use integer division and truncate; for example, systolic readings of 120 and
        // 125 give 245 / 2 = 122. The list is non-empty here, so the divisor is never zero.
        int sysValueAvg = sysValueAll / mHrvDataList.size();
        int diasValueAvg = diasValueAll / mHrvDataList.size();
        int hrvValueAvg = hrvAll / mHrvDataList.size();
        int fatigueValueAvg = fatigueValueAll / mHrvDataList.size();

        // Six values in systolic-then-diastolic pairs: averages first, then minimums, then
        // maximums. Reordering them changes which value lands at each index the chart helper
        // receives.
        List<Integer> list = new ArrayList<>();
        list.add(sysValueAvg);
        list.add(diasValueAvg);
        list.add(sysValueMin);
        list.add(diasValueMin);
        list.add(sysValueMax);
        list.add(diasValueMax);

        // show 血压
        HelloChartUtils.setBloodPressureReportV8LineChartData(mBloodPressureReportLineChart, list);

        // show hrv
        mHrvStatusView.setValue(hrvValueAvg);

        // Average fatigue is split into buckets at 25, 50 and 75, and each bound belongs to the
        // lower bucket; for example, values 20, 40 and 60 average to 40 and show the soothing
        // text.
        if (fatigueValueAvg <= 25) {
            mReportFatigueStatusTv.setText(getString(R.string.calm));
        } else if (fatigueValueAvg <= 50) {
            mReportFatigueStatusTv.setText(getString(R.string.soothing));
        } else if (fatigueValueAvg <= 75) {
            mReportFatigueStatusTv.setText(getString(R.string.nervous));
        } else {
            mReportFatigueStatusTv.setText(getString(R.string.anxiety));
        }
    }

    /**
     * show 心率数据
     */
    private void showHeartRateData() {
        // Hidden unless the flag is set and at least one record exists, which keeps get(0) and the
        // division below valid.
        if (!isShowHeartRate || mHeartRateDataList == null || mHeartRateDataList.isEmpty())  {
            mHeartRateDataLayout.setVisibility(View.GONE);
            return;
        }
        mHeartRateDataLayout.setVisibility(View.VISIBLE);

        // Works on each record's average value, taking the min, the max and the truncated mean;
        // for example, averages of 70, 75 and 81 give min 70, max 81 and mean 226 / 3 = 75.
        int minHrValue = mHeartRateDataList.get(0).getAverageValue();
        int maxHrValue = mHeartRateDataList.get(0).getAverageValue();
        int sysValueAll = 0; // 心率
        for(HeartRateData data : mHeartRateDataList) {
            minHrValue = Math.min(minHrValue, data.getAverageValue());
            maxHrValue = Math.max(maxHrValue, data.getAverageValue());
            sysValueAll += data.getAverageValue();
        }
        int hrValueAvg = sysValueAll / mHeartRateDataList.size();

        // Passed to the chart in the order mean, min, max.
        List<Integer> list = new ArrayList<>();
        list.add(hrValueAvg);
        list.add(minHrValue);
        list.add(maxHrValue);

        // show 心率
        HelloChartUtils.setHeartRateReportV8LineChartData(mHeartRateReportLineChart, list);
    }

    /**
     * show 血氧数据
     */
    private void showBloodOxygenData() {
        // The whole list goes to the bubble chart unchanged; nothing is computed here.
        if (!isShowBloodOxygen || mBloodOxygenDataList == null || mBloodOxygenDataList.isEmpty())  {
            mBloodOxygenDataLayout.setVisibility(View.GONE);
            return;
        }
        mBloodOxygenDataLayout.setVisibility(View.VISIBLE);

        // show 血氧
        HelloChartUtils.setBubbleChartData(mBubbleChartView, mBloodOxygenDataList);
    }

    /**
     * show 体温数据
     */
    private void showBodyTemperatureData() {
        if (!isShowBodyTemperature || mBodyTemperatureDataList == null || mBodyTemperatureDataList.isEmpty())  {
            mBodyTemperatureDataLayout.setVisibility(View.GONE);
            return;
        }
        mBodyTemperatureDataLayout.setVisibility(View.VISIBLE);

        // Only the first record is shown. The display value is the raw value divided by 10, so 365
        // shows as 36.5, while the status view receives the undivided value.
        mBodyTemperatureTv.setText(StringUtils.getFloatValue(mBodyTemperatureDataList.get(0).getTemperature() / 10f + ""));
        mBodyTemperatureStatusView.setValue(mBodyTemperatureDataList.get(0).getTemperature());

        // The thresholds apply to the raw value: below 350 is low, 350 to 372 inclusive is normal,
        // and anything above is high. So 365 is normal and 373 is high.
        if (mBodyTemperatureDataList.get(0).getTemperature() < 350) {
            mReportBodyTemperatureStatusTv.setText(R.string.on_the_low_side);
        } else if (mBodyTemperatureDataList.get(0).getTemperature() <= 372) {
            mReportBodyTemperatureStatusTv.setText(getString(R.string.normal));
        } else {
            mReportBodyTemperatureStatusTv.setText(getString(R.string.on_the_high_side));
        }
    }

    /**
     * show 睡眠数据
     */
    private void showSleepData() {
        // Exits early when the flag is off or the list is empty; quality arrays that are all empty
        // are caught again after counting.
        if (!isShowSleep || mSleepDataList == null || mSleepDataList.isEmpty())  {
            mSleepDataLayout.setVisibility(View.GONE);
            return;
        }

        int scoreNum = 0;
        int sleepTotalTime = 0;
        int deepSleepTotalTime = 0;
        int lightSleepTotalTime = 0;
        int soberSleepTotalTime = 0;
        int awakeTotalTime = 0;

        for(SleepData sleepData : mSleepDataList) {
            // Every entry of each record's quality array counts once toward the total, including
            // codes that map to none of the four states, so the four counters need not add up to
            // the total.
            sleepTotalTime += sleepData.getSleepQuality().length;
            for(int stateCode : sleepData.getSleepQuality()) {
                // DataUtils.getSleepLevelerOneMinute turns a raw code into a state: 0 is counted
                // as deep, 1 as light, and 2 and 3 feed the sober and awake counts, which are used
                // only for scoring.
                int state = DataUtils.getSleepLevelerOneMinute(stateCode);
                switch (state) {
                    case 0:
                        deepSleepTotalTime++; // 深睡
                        break;
                    case 1:
                        lightSleepTotalTime++; // 浅睡
                        break;
                    case 2:
                        soberSleepTotalTime++;
                        break;
                    case 3:
                        awakeTotalTime++;
                        break;
                }
            }
        }

        // Guards the percentage divisions below against a zero total when every array was empty.
        if (sleepTotalTime == 0) {
            mSleepDataLayout.setVisibility(View.GONE);
            return;
        }
        mSleepDataLayout.setVisibility(View.VISIBLE);

        // TimeUtils.formatHours3 splits the total into the two numbers used by the hour-minute
        // format. Percentages are truncated: 100 deep entries out of 480 give 10000 / 480 = 20.
        int[] arr = TimeUtils.formatHours3(sleepTotalTime);
        int deepSleepPercent = (deepSleepTotalTime * 100) / sleepTotalTime;
        int lightSleepPercent = (lightSleepTotalTime * 100) / sleepTotalTime;
        mAllSleepTv.setText(String.format(getString(R.string.hour_minute_format_s), arr[0], arr[1]));
        mDeepSleepPercentTv.setText(String.format("%d%%", deepSleepPercent));
        mLightSleepPercentTv.setText(String.format("%d%%", lightSleepPercent));
        // All three status chips are made visible before their backgrounds and texts are chosen.
        mAllSleepStatusLayout.setVisibility(View.VISIBLE);
        mDeepSleepStatusLayout.setVisibility(View.VISIBLE);
        mLightSleepStatusLayout.setVisibility(View.VISIBLE);

        // Each measure that lands in its normal band adds a point, up to five: total 360 to 600
        // entries, deep 20 to 60 percent, light below 55 percent, awake below 240 and sober below
        // 20. For example, total 480, deep 20%, light 62%, awake 30 and sober 10 score 4.
        if (sleepTotalTime < 360) { // 不足
            mAllSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status2));
            mAllSleepTatusTv.setText(R.string.on_the_low_side);
        } else if (sleepTotalTime <= 600) { // 合理
            scoreNum++;
            mAllSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
            mAllSleepTatusTv.setText(R.string.normal);
        } else { // 过长
            mAllSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
            mAllSleepTatusTv.setText(getString(R.string.on_the_high_side));
        }

        if (deepSleepPercent < 20) { // 不足
            mDeepSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status2));
            mDeepSleepStatusTv.setText(R.string.on_the_low_side);
        } else if (deepSleepPercent <= 60) { // 合理
            scoreNum++;
            mDeepSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
            mDeepSleepStatusTv.setText(R.string.normal);
        } else { // 过长
            mDeepSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
            mDeepSleepStatusTv.setText(getString(R.string.on_the_high_side));
        }

        // Light sleep has only two outcomes: below 55 percent is normal, and 55 or more is high;
        // there is no low case.
        if (lightSleepPercent < 55) { // 合理
            scoreNum++;
            mLightSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
            mLightSleepStatusTv.setText(R.string.normal);
        } else { // 过长
            mLightSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
            mLightSleepStatusTv.setText(getString(R.string.on_the_high_side));
        }

        if (awakeTotalTime < 240) scoreNum++;
        if (soberSleepTotalTime < 20) scoreNum++;

        // The pie receives only the deep and light counts, so the other states do not appear in
        // it.
        HelloChartUtils.setSleepReportV8PieChartData(mPieChartView, deepSleepTotalTime, lightSleepTotalTime);

        // A score of 5 is excellent, 4 is good and 3 is normal; 0 to 2 all show poor, so the
        // 480-entry example above reads as good.
        if (scoreNum == 5) {
            mReportSleepStatusTv.setText(getString(R.string.excellent_));
        } else if (scoreNum == 4) {
            mReportSleepStatusTv.setText(R.string.good);
        } else if (scoreNum == 3) {
            mReportSleepStatusTv.setText(R.string.normal);
        } else {
            mReportSleepStatusTv.setText(R.string.poor);
        }
    }

    /**
     * 展示 Tips
     */
    private void showReportTips() {
        // Shows the ReportTipsStr extra exactly as it was passed.
        mReportTipsTv.setText(mReportTipsStr);
    }

    /**
     * 分享到微信好友
     */
    public void shareWechat(View view) {
        // The three WeChat actions differ only in the scene constant passed on: chat session,
        // favorites or timeline.
        shareToWechat (SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * 分享到收藏
     */
    public void shareFavorites(View view) {
        shareToWechat (SendMessageToWX.Req.WXSceneFavorite);
    }

    /**
     * 分享到朋友圈
     */
    public void shareMoment(View view) {
        shareToWechat (SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * 分享到 QQ
     */
    public void shareQQ(View view) {
        // Renders share_layout, writes it with ImageUtils.saveFile into
        // Constants.PATH_ARM_SCREENSHOT at quality 100, and shares the resulting path; nothing is
        // written when QQ is not installed.
        if (mTencent != null && mTencent.isQQInstalled (mContext)) {
            String path = ImageUtils.saveFile(getBitmapFromView(),Constants.PATH_ARM_SCREENSHOT, 100) .getPath();
            shareToQQ(path);
        } else {
            ToastUtils.showLong(getString(R.string.qq_not_installed));
        }
    }

    /**
     * 分享到空间
     */
    public void shareZone(View view) {
        // Uses the same capture and save as shareQQ, then sends the path through shareToQZone.
        if (mTencent != null && mTencent.isQQInstalled (mContext)) {
            String path = ImageUtils.saveFile(getBitmapFromView(),Constants.PATH_ARM_SCREENSHOT, 100) .getPath();
            shareToQZone(path);
        } else {
            ToastUtils.showLong(getString(R.string.qq_not_installed));
        }
    }

    /**
     * 关闭界面
     */
    public void close(View view) {
        // Leaves the screen through the normal back handling.
        onBackPressed();
    }

    /**
     * 分享到微信
     * @param scene : 0 会话 1 朋友圈 2 收藏
     */
    private void shareToWechat(int scene) {
        //判断微信客户端是否存在
        if (!mWXApi.isWXAppInstalled()) {
            ToastUtils.showLong(getString(R.string.wechat_not_installed));
        } else {
            // The shared image is the current rendering of share_layout, downscaled by bitMapZoom
            // when its JPEG form exceeds 1024 KB.
            Bitmap imageFromView = getBitmapFromView();
            Bitmap bitmap = bitMapZoom(imageFromView);
            //初始化WXImageObject和WXMediaMessage对象
            WXImageObject imgObj = new WXImageObject(bitmap);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            //设置缩略图
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
            bitmap.recycle();
            // The thumbnail is a 100 × 100 copy of the bitmap, so its bytes do not depend on the
            // report's size.
            byte[] bytes = Util.bmpToByteArray(thumbBmp, true);
            // A thumbnail of 32 × 1024 = 32768 bytes or more ends the share with the image_bigger
            // toast, and no request is sent.
            if (bytes.length >= 32 * 1024) {
                ToastUtils.showLong(R.string.image_bigger);
                return;
            }
            msg.thumbData = bytes;

            //构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Util.buildTransaction tags the request with the "img" type, and req.scene carries
            // the destination the caller picked.
            req.transaction = Util.buildTransaction("img"); //transaction字段用于唯一标识一个请求
            req.message = msg;
            req.scene = scene;
            //调用api接口，发送数据到微信
            mWXApi.sendReq(req);
        }
    }

    // 压缩bitmap （wx分享使用）
    private Bitmap bitMapZoom(Bitmap bitmap) {
        // Measures the bitmap by compressing it to an in-memory JPEG at quality 100; the byte
        // count divided by 1024 in integer arithmetic gives whole kilobytes.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        double size = baos.toByteArray().length / 1024;
        // Above 1024 KB both sides are divided by the square root of size / 1024, so the pixel
        // area shrinks by that ratio. For example, 4096 KB gives ratio 4 and factor 2, turning
        // 1080 × 2400 into 540 × 1200. At or below 1024 KB the input bitmap is returned as it is.
        if (size > 1024) {
            double ratio = size / 1024;
            double sqrt = Math.sqrt(ratio);
            double w = bitmap.getWidth() / sqrt;
            double h = bitmap.getHeight() / sqrt;
            bitmap = Util.zoomImage(bitmap, w, h);
        }
        return bitmap;
    }

    /**
     * 自定义UiListener接口:  qq分享回调
     */
    IUiListener qqShareListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            // Reads the access_token and openid keys of the response; getString throws
            // JSONException when a key is missing, and that exception is caught and printed.
            try {
                values.getString("access_token");
                values.getString("openid");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Adapts IUiListener: onComplete forwards the result to doComplete, which subclasses override,
     * and cancelling shows the qq_auth_cancel toast.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object object) {
            // A result that is not a JSONObject makes this cast throw ClassCastException.
            doComplete((JSONObject)object);
        }

        @Override
        public void onCancel() {
            ToastUtils.showLong(getString(R.string.qq_auth_cancel));
        }

        protected void doComplete(JSONObject values) {
        }

        @Override
        public void onError(UiError e) {
        }

        @Override
        public void onWarning(int i) {

        }
    }

    /**
     * 分享数据到 QQ
     * @param imagePath 本地图片地址
     */
    private void shareToQQ(String imagePath) {
        // The QQShare is built on the calling thread from mTencent's token, while the share call
        // itself runs on a new background thread.
        final QQShare qqShare = new QQShare(mContext, mTencent.getQQToken());
        new Thread(() -> {
            if (qqShare != null) {
                // Shares a local image by path, so the file written in shareQQ must exist at
                // imagePath.
                final Bundle params = new Bundle();
                // 分享本地图片
                params.putInt (QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, imagePath);
                // qqShareListener receives the completion and cancel callbacks for this share.
                qqShare.shareToQQ (this, params, qqShareListener);
            }
        }).start();
    }

    /**
     * 分享到qq空间
     * @param imagePath 本地图片地址
     */
    private void shareToQZone(String imagePath) {
        new Thread(() -> {
            final Bundle params = new Bundle();
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, imagePath);
            // The cflag extra set to 1 is the only parameter that differs from shareToQQ, and the
            // call goes through mTencent.shareToQQ rather than a QQShare instance.
            params.putInt("cflag", 1);
            mTencent.shareToQQ(this, params, qqShareListener);
        }).start();
    }

    /**
     * @return 获取屏幕内容转换成的bitmap
     */
    private Bitmap getBitmapFromView () {
        //获取View
        View view = findViewById (R.id.share_layout); // 获取指定view
        // Every share path captures through here, so the image reflects share_layout as showData
        // filled it, at the moment the button is tapped.
        return ImageUtils.loadBitmapFromView (view);
    }
}
