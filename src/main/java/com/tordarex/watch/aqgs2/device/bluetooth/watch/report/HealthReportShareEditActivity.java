/*
 * Builds an editable preview of a health report from figures another screen passes in through the
 * launching intent, then forwards the user's choices to HealthReportShareActivity. onCreate runs a
 * fixed sequence: views and the status adapter first, then intent extras and account and device
 * lookups into fields, then click handlers and a result launcher, and finally one render pass that
 * fills each section or hides it when its data is absent. Two result paths run side by side.
 * Request codes with onActivityResult drive the chain from camera or gallery through a crop to a
 * new background image. An ActivityResultLauncher brings back the status tags picked on
 * SelectStatusActivity. The share button reads which sections are expanded and passes those flags,
 * the current mood and tags, and the cropped image uri along with the original data.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.report;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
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
import com.ralvidor.common.utils.PermissionReq;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.StringUtils;
import com.ralvidor.common.widget.expandablelayout.ExpandableLayout;
import com.ralvidor.common.widget.qmui.QMUILinearLayout;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.ShareStatusAdapter;
import com.tordarex.watch.aqgs2.adapter.SimpleListDialogAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.MyApplication;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.db.entity.BandDB;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.entity.DiabetesTrend;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.HelloChartUtils;
import com.tordarex.watch.aqgs2.utils.TimeUtils;
import com.tordarex.watch.aqgs2.widget.BodyTemperatureStatusView;
import com.tordarex.watch.aqgs2.widget.FatigueView;
import com.tordarex.watch.aqgs2.widget.HrvStatusView;
import com.tordarex.watch.aqgs2.widget.dialog.SimpleListDialog;
import com.tordarex.watch.aqgs2.widget.progress.CircleProgressBar3;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import lecho.lib.hellocharts.view.BubbleChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * Each field marked with Bind is filled from the view id in its annotation. Every other field is
 * written only by the methods below, on the main thread. Each report section has a display button,
 * an ExpandableLayout and, for most sections, a data layout. The button toggles the expandable
 * layout, and that layout's expanded state later decides whether the section is included when
 * sharing. The data layout is hidden whenever the matching intent data is missing or empty.
 */
public class HealthReportShareEditActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_btn)
    private NeumorphButton mRightBtn;
    @Bind(R.id.share_bg_imv)
    private ImageView mShareBgImv;
    @Bind(R.id.user_avatar_imv)
    private CircleImageView mAvatarImv;
    @Bind(R.id.nick_name_tv)
    private TextView mNickNameTv;
    @Bind(R.id.mood_tv)
    private TextView mMoodTv;
    @Bind(R.id.change_mood_layout)
    private LinearLayout mChangeMoodLayout;
    @Bind(R.id.time_tv)
    private TextView mTimeTv;
    @Bind(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @Bind(R.id.status_display_layout)
    private LinearLayout mStatusDisplayLayout;
    @Bind(R.id.status_display_tv)
    private TextView mStatusDisplayTv;
    @Bind(R.id.status_expand_layout)
    private ExpandableLayout mStatusExpandableLayout;

    @Bind(R.id.change_status_layout)
    private LinearLayout mChangeStatusLayout;

    @Bind(R.id.blood_glucose_display_layout)
    private LinearLayout mBloodGlucoseDisplayLayout;
    @Bind(R.id.blood_glucose_display_tv)
    private TextView mBloodGlucoseDisplayTv;
    @Bind(R.id.blood_glucose_expand_layout)
    private ExpandableLayout mBloodGlucoseExpandableLayout;
    @Bind(R.id.blood_glucose_status_tv1)
    private TextView mBloodGlucoseStatusTv1;
    @Bind(R.id.blood_glucose_status_tv2)
    private TextView mBloodGlucoseStatusTv2;
    @Bind(R.id.blood_glucose_status_tv3)
    private TextView mBloodGlucoseStatusTv3;
    @Bind(R.id.blood_glucose_status_tv4)
    private TextView mBloodGlucoseStatusTv4;

    @Bind(R.id.hrv_display_layout)
    private LinearLayout mHrvDisplayLayout;
    @Bind(R.id.hrv_display_tv)
    private TextView mHrvDisplayTv;
    @Bind(R.id.hrv_expand_layout)
    private ExpandableLayout mHrvExpandableLayout;

    @Bind(R.id.fatigue_display_layout)
    private LinearLayout mFatigueDisplayLayout;
    @Bind(R.id.fatigue_display_tv)
    private TextView mFatigueDisplayTv;
    @Bind(R.id.fatigue_expand_layout)
    private ExpandableLayout mFatigueExpandableLayout;

    @Bind(R.id.blood_pressure_expand_layout)
    private ExpandableLayout mBloodPressureExpandableLayout;
    @Bind(R.id.blood_pressure_display_layout)
    private LinearLayout mBloodPressureDisplayLayout;
    @Bind(R.id.blood_pressure_display_tv)
    private TextView mBloodPressureDisplayTv;

    @Bind(R.id.heart_rate_display_layout)
    private LinearLayout mHeartRateDisplayLayout;
    @Bind(R.id.heart_rate_display_tv)
    private TextView mHeartRateDisplayTv;
    @Bind(R.id.heart_rate_expand_layout)
    private ExpandableLayout mHeartRateExpandableLayout;

    @Bind(R.id.blood_oxygen_display_layout)
    private LinearLayout mBloodOxygenDisplayLayout;
    @Bind(R.id.blood_oxygen_display_tv)
    private TextView mBloodOxygenDisplayTv;
    @Bind(R.id.blood_oxygen_expand_layout)
    private ExpandableLayout mBloodOxygenExpandableLayout;

    @Bind(R.id.body_temperature_display_layout)
    private LinearLayout mBodyTemperatureDisplayLayout;
    @Bind(R.id.body_temperature_display_tv)
    private TextView mBodyTemperatureDisplayTv;
    @Bind(R.id.body_temperature_expand_layout)
    private ExpandableLayout mBodyTemperatureExpandableLayout;

    @Bind(R.id.sleep_display_layout)
    private LinearLayout mSleepDisplayLayout;
    @Bind(R.id.sleep_display_tv)
    private TextView mSleepDisplayTv;
    @Bind(R.id.sleep_expand_layout)
    private ExpandableLayout mSleepExpandableLayout;


    @Bind(R.id.step_tv)
    private TextView mStepTv;
    @Bind(R.id.step_tips_tv)
    private TextView mStepTipsTv;
    @Bind(R.id.uv_time_tv)
    private TextView mUvTimeTv;
    @Bind(R.id.calorie_tv)
    private TextView mCalorieTv;
    @Bind(R.id.distance_tv)
    private TextView mDistanceTv;
    @Bind(R.id.circleProgressBar)
    private CircleProgressBar3 mStepBar;
    @Bind(R.id.share_device_type_tv)
    private TextView mShareDeviceTypeTv;
    @Bind(R.id.share_device_type_qr_code_imv)
    private ImageView mShareDeviceTypeQrCodeImv;

    @Bind(R.id.report_sleep_status_tv)
    private TextView mReportSleepStatusTv;
    @Bind(R.id.report_fatigue_status_tv)
    private TextView mReportFatigueStatusTv;
    @Bind(R.id.report_body_temperature_status_tv)
    private TextView mReportBodyTemperatureStatusTv;
    @Bind(R.id.report_tips_tv)
    private TextView mReportTipsTv;

    @Bind(R.id.ecg_display_layout)
    private LinearLayout mEcgDisplayLayout;
    @Bind(R.id.ecg_display_tv)
    private TextView mEcgDisplayTv;
    @Bind(R.id.ecg_expand_layout)
    private ExpandableLayout mEcgExpandableLayout;

    @Bind(R.id.ecg_data_layout)
    private QMUILinearLayout mEcgDataLayout;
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

    @Bind(R.id.body_temperature_data_layout)
    private QMUILinearLayout mBodyTemperatureDataLayout;
    @Bind(R.id.body_temperature_tv)
    private TextView mBodyTemperatureTv;
    @Bind(R.id.body_temperature_status_view)
    private BodyTemperatureStatusView mBodyTemperatureStatusView;

    @Bind(R.id.heart_rate_data_layout)
    private QMUILinearLayout mHeartRateDataLayout;
    @Bind(R.id.heart_rate_report_line_chart)
    private LineChartView mHeartRateReportLineChart;

    @Bind(R.id.blood_oxygen_data_layout)
    private QMUILinearLayout mBloodOxygenDataLayout;
    @Bind(R.id.blood_oxygen_report_bubble_chart_view)
    private BubbleChartView mBubbleChartView;


    @Bind(R.id.blood_pressure_data_layout)
    private QMUILinearLayout mBloodPressureDataLayout;
    @Bind(R.id.blood_pressure_report_line_chart)
    private LineChartView mBloodPressureReportLineChart;

    @Bind(R.id.blood_glucose_data_layout)
    private QMUILinearLayout mBloodGlucoseDataLayout;

    @Bind(R.id.hrv_data_layout)
    private QMUILinearLayout mHrvDataLayout;
    @Bind(R.id.hrv_status_view)
    private HrvStatusView mHrvStatusView;

    @Bind(R.id.fatigue_data_layout)
    private QMUILinearLayout mFatigueDataLayout;
    @Bind(R.id.fatigue_view)
    private FatigueView mFatigueView;


    /**
     * Taken from DataUtils in initData and used only there, to choose the device label and QR
     * image and to look up mBandDB.
     */
    private DeviceDB mDevice;
    /**
     * Stays null unless the current device has a non-empty MAC. Its objective step count becomes
     * the maximum of the step ring.
     */
    private BandDB mBandDB;

    @Bind(R.id.change_bg_layout)
    private LinearLayout mChangeBgLayout;

    /**
     * The three request codes tell the camera, crop and gallery results apart in onActivityResult.
     * They must differ from each other, since a single switch routes all three.
     */
    private final int HEAD_RESULT_FOR_CAMERA = 0;
    private final int HEAD_RESULT_FOR_CAMERA_CUT = 1;
    private final int HEAD_RESULT_FOR_GALLERY = 2;
    private SimpleListDialog mSimpleListDialog;
    /**
     * Holds the bitmap decoded from the crop output and shown as the share background. It is
     * replaced on each successful crop.
     */
    private Bitmap mHeadBitmap;
    /**
     * Set by openCamera before the camera starts, so onActivityResult can hand the same file uri
     * to the crop step. The camera result intent is not used for this.
     */
    private Uri cameraFileUri = null;
    /**
     * Stays null until a crop has been decoded. It is passed to the share screen even when still
     * null.
     */
    private Uri cutFileUri = null;


    private User mPerson;
    @Bind(R.id.sleep_data_layout)
    private QMUILinearLayout mSleepDataLayout;
    @Bind(R.id.all_sleep_tv)
    private TextView mAllSleepTv;
    @Bind(R.id.deep_sleep_percent_tv)
    private TextView mDeepSleepPercentTv;
    @Bind(R.id.light_sleep_percent_tv)
    private TextView mLightSleepPercentTv;
    @Bind(R.id.all_sleep_status_tv)
    private TextView mAllSleepStatusTv;
    @Bind(R.id.deep_sleep_status_tv)
    private TextView mDeepSleepStatusTv;
    @Bind(R.id.light_sleep_status_tv)
    private TextView mLightSleepStatusTv;
    @Bind(R.id.sleep_report_pie_chart)
    private PieChartView mPieChartView;

    @Bind(R.id.all_sleep_status_layout)
    private LinearLayout mAllSleepStatusLayout;
    @Bind(R.id.deep_sleep_status_layout)
    private LinearLayout mDeepSleepStatusLayout;
    @Bind(R.id.light_sleep_status_layout)
    private LinearLayout mLightSleepStatusLayout;

    private ShareStatusAdapter mAdapter;

    /**
     * The tags currently shown by the adapter. The same list object is given to the adapter in
     * initView, so every change below clears and refills it in place and then notifies the
     * adapter, rather than assigning a new list.
     */
    private List<String> mSelectStatusDataList = new ArrayList<>();
    /**
     * Registered in setListener and used only for SelectStatusActivity. The camera, gallery and
     * crop flows go through startActivityForResult instead.
     */
    private ActivityResultLauncher<Intent> mIntentActivityResultLauncher;

    /**
     * Filled from a string array resource in initData. randomMood picks from it, so the array must
     * not be empty, because Random.nextInt(0) throws.
     */
    private List<String> mMoodItemList;
    private StepData mStepData;
    private ArrayList<ECGData> mEcgDataList;
    private ArrayList<HRVData> mHrvDataList;
    private ArrayList<BloodOxygenData> mBloodOxygenDataList;
    private ArrayList<HeartRateData> mHeartRateDataList;
    private ArrayList<BodyTemperatureData> mBodyTemperatureDataList;
    private ArrayList<SleepData> mSleepDataList;
    private DiabetesTrend mDiabetesTrend;
    private String mReportTipsStr;

    /**
     * The order of the calls matters. showStatus notifies mAdapter, which initView creates. Every
     * show method reads fields that initData fills. randomMood needs mMoodItemList.
     * registerForActivityResult is called from setListener here, before the activity starts, as
     * the activity result API requires.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_report_share_eidt);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
        showData();
    }

    /**
     * The adapter is bound to mSelectStatusDataList while that list is still empty. showStatus
     * fills the list later and calls notifyDataSetChanged.
     */
    private void initView() {
        mTopTitleTv.setText(R.string.share_editting);
        mRightBtn.setVisibility(View.VISIBLE);
        mRightBtn.setText(R.string.share);

        mAdapter = new ShareStatusAdapter(mRecyclerView);
        mAdapter.setData(mSelectStatusDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Reads everything the previous screen sent under fixed extra keys. A status key that is
     * missing defaults to -1, and showStatus adds no tag for -1. A data extra that is missing
     * leaves its field null, and the matching show method then hides its section.
     */
    private void initData() {
        mPerson = DataUtils2.getLoginUser();
        mDevice = DataUtils.getCurrentDeviceDB();
        // The device label and QR code are set only for the two listed device types. Any other
        // type keeps whatever the layout defines.
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getMac())) {
            mBandDB = DataUtils.getBandDBBymDeviceDB(mDevice);
            if (DeviceType.BAND_V8.getType().equals(mDevice.getType())) {
                mShareDeviceTypeTv.setText(R.string.v8_watch_using);
                mShareDeviceTypeQrCodeImv.setImageResource(R.mipmap.ic_wechat_qr_code_v8);
            } else if (DeviceType.BAND_V3.getType().equals(mDevice.getType())) {
                mShareDeviceTypeTv.setText(R.string.v3_watch_using);
                mShareDeviceTypeQrCodeImv.setImageResource(R.mipmap.ic_wechat_qr_code_v3);
            }
        }
        mMoodItemList = Arrays.asList(getResources().getStringArray(R.array.v8_share_moods));
        mStepStatus = getIntent().getIntExtra("StepStatus", -1);
        mEcgStatus = getIntent().getIntExtra("EcgStatus", -1);
        mHrvStatus = getIntent().getIntExtra("HrvStatus", -1);
        mFatigueStatus = getIntent().getIntExtra("FatigueStatus", -1);
        mSleepStatus = getIntent().getIntExtra("SleepStatus", -1);
        mHeartRateStatus = getIntent().getIntExtra("HeartRateStatus", -1);
        mBloodPressureStatus = getIntent().getIntExtra("BloodPressureStatus", -1);
        mBloodOxygenStatus = getIntent().getIntExtra("BloodOxygenStatus", -1);
        mBodyTemperatureStatus = getIntent().getIntExtra("BodyTemperatureStatus", -1);
        mReportTipsStr = getIntent().getStringExtra("ReportTipsStr");

        // The casts trust the sender to put these exact types under these keys. The same keys are
        // written back unchanged when the share button builds its bundle.
        mStepData = (StepData) getIntent().getSerializableExtra("StepData");
        mDiabetesTrend = (DiabetesTrend) getIntent().getSerializableExtra("DiabetesTrend");
        mEcgDataList = (ArrayList<ECGData>) getIntent().getSerializableExtra("EcgDataList");
        mHrvDataList = (ArrayList<HRVData>) getIntent().getSerializableExtra("HrvDataList");
        mBloodOxygenDataList = (ArrayList<BloodOxygenData>) getIntent().getSerializableExtra("BloodOxygenDataList");
        mHeartRateDataList = (ArrayList<HeartRateData>) getIntent().getSerializableExtra("HeartRateDataList");
        mBodyTemperatureDataList = (ArrayList<BodyTemperatureData>) getIntent().getSerializableExtra("BodyTemperatureDataList");
        mSleepDataList = (ArrayList<SleepData>) getIntent().getSerializableExtra("SleepDataList");

        // The goal is applied only when band settings exist. Progress is reset to 0 either way, so
        // showStepData can animate from zero to the step count.
        if (mBandDB != null)
            mStepBar.setMaxValue(mBandDB.getObjectiveStep());
        mStepBar.setProgress(0);
    }

    /**
     * Every clickable area routes to onClick on this activity, which switches on the view id.
     */
    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
        mChangeBgLayout.setOnClickListener(this);
        mChangeMoodLayout.setOnClickListener(this);
        mChangeStatusLayout.setOnClickListener(this);

        mStatusDisplayLayout.setOnClickListener(this);
        mEcgDisplayLayout.setOnClickListener(this);
        mBloodGlucoseDisplayLayout.setOnClickListener(this);
        mHrvDisplayLayout.setOnClickListener(this);
        mFatigueDisplayLayout.setOnClickListener(this);
        mBloodPressureDisplayLayout.setOnClickListener(this);
        mHeartRateDisplayLayout.setOnClickListener(this);
        mBloodOxygenDisplayLayout.setOnClickListener(this);
        mBodyTemperatureDisplayLayout.setOnClickListener(this);
        mSleepDisplayLayout.setOnClickListener(this);

        // The callback handles RESULT_OK only. Backing out of the selection screen leaves the
        // current tags unchanged.
        mIntentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                ArrayList<String> dataList = (ArrayList<String>) data.getSerializableExtra("SelectedDataList");
                // The returned names replace the current selection in place, so the list the
                // adapter holds stays the same object.
                mSelectStatusDataList.clear();
                mSelectStatusDataList.addAll(dataList);
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Each case matches a view id registered in setListener. Unmatched ids fall through to the
     * default case and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            // Repackages the original intent data together with the user's edits: the mood text,
            // the chosen tags, one show flag per section and the crop uri.
            // HealthReportShareActivity renders the final image from this bundle.
            case R.id.top_right_btn: {
                Bundle bundle = new Bundle();
                bundle.putSerializable("StepData", mStepData);
                bundle.putSerializable("DiabetesTrend", mDiabetesTrend);
                bundle.putSerializable("EcgDataList", mEcgDataList);
                bundle.putSerializable("HrvDataList", mHrvDataList);
                bundle.putSerializable("BloodOxygenDataList", mBloodOxygenDataList);
                bundle.putSerializable("HeartRateDataList", mHeartRateDataList);
                bundle.putSerializable("BodyTemperatureDataList", mBodyTemperatureDataList);
                bundle.putSerializable("SleepDataList", mSleepDataList);
                bundle.putSerializable("ReportTipsStr", mReportTipsStr);

                bundle.putSerializable("MoodStr", mMoodTv.getText().toString().trim());
                // Copies the selection into a separate ArrayList for the bundle, so the field the
                // adapter uses is not the object placed in the extras.
                ArrayList<String> statusDataList = new ArrayList<>();
                statusDataList.addAll(mSelectStatusDataList);
                bundle.putSerializable("StatusDataList", statusDataList);

                // A section counts as shown when its ExpandableLayout is expanded at the moment of
                // sharing. A section the user collapsed, or never expanded, is sent as false.
                boolean isShowStatus = mStatusExpandableLayout.isExpanded();
                boolean isShowEcg = mEcgExpandableLayout.isExpanded();
                boolean isShowBloodGlucose = mBloodGlucoseExpandableLayout.isExpanded();
                boolean isShowHrv = mHrvExpandableLayout.isExpanded();
                boolean isShowFatigue = mFatigueExpandableLayout.isExpanded();
                boolean isShowBloodPressure = mBloodPressureExpandableLayout.isExpanded();
                boolean isShowHeartRate = mHeartRateExpandableLayout.isExpanded();
                boolean isShowBloodOxygen = mBloodOxygenExpandableLayout.isExpanded();
                boolean isShowBodyTemperature = mBodyTemperatureExpandableLayout.isExpanded();
                boolean isShowSleep = mSleepExpandableLayout.isExpanded();

                bundle.putBoolean("isShowStatus", isShowStatus);
                bundle.putBoolean("isShowEcg", isShowEcg);
                bundle.putBoolean("isShowBloodGlucose", isShowBloodGlucose);
                bundle.putBoolean("isShowHrv", isShowHrv);
                bundle.putBoolean("isShowFatigue", isShowFatigue);
                bundle.putBoolean("isShowBloodPressure", isShowBloodPressure);
                bundle.putBoolean("isShowHeartRate", isShowHeartRate);
                bundle.putBoolean("isShowBloodOxygen", isShowBloodOxygen);
                bundle.putBoolean("isShowBodyTemperature", isShowBodyTemperature);
                bundle.putBoolean("isShowSleep", isShowSleep);

                bundle.putParcelable("cutFileUri", cutFileUri);
                Intent intent = new Intent(this, HealthReportShareActivity.class);
                intent.putExtras(bundle);
                mSwipeBackHelper.forward(intent);
                break;
            }

            // The status section also shows or hides the button that edits the tags. That button
            // stays visible only while the tag list is expanded.
            case R.id.status_display_layout:
                showExpandableLayout(mStatusExpandableLayout, mStatusDisplayLayout, mStatusDisplayTv);
                if (mStatusExpandableLayout.isExpanded()) {
                    mChangeStatusLayout.setVisibility(View.VISIBLE);
                } else {
                    mChangeStatusLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.ecg_display_layout:
                showExpandableLayout(mEcgExpandableLayout, mEcgDisplayLayout, mEcgDisplayTv);
                break;
            case R.id.blood_glucose_display_layout:
                showExpandableLayout(mBloodGlucoseExpandableLayout, mBloodGlucoseDisplayLayout, mBloodGlucoseDisplayTv);
                break;
            case R.id.hrv_display_layout:
                showExpandableLayout(mHrvExpandableLayout, mHrvDisplayLayout, mHrvDisplayTv);
                break;
            case R.id.fatigue_display_layout:
                showExpandableLayout(mFatigueExpandableLayout, mFatigueDisplayLayout, mFatigueDisplayTv);
                break;
            case R.id.blood_pressure_display_layout:
                showExpandableLayout(mBloodPressureExpandableLayout, mBloodPressureDisplayLayout, mBloodPressureDisplayTv);
                break;
            case R.id.heart_rate_display_layout:
                showExpandableLayout(mHeartRateExpandableLayout, mHeartRateDisplayLayout, mHeartRateDisplayTv);
                break;
            case R.id.blood_oxygen_display_layout:
                showExpandableLayout(mBloodOxygenExpandableLayout, mBloodOxygenDisplayLayout, mBloodOxygenDisplayTv);
                break;
            case R.id.body_temperature_display_layout:
                showExpandableLayout(mBodyTemperatureExpandableLayout, mBodyTemperatureDisplayLayout, mBodyTemperatureDisplayTv);
                break;
            case R.id.sleep_display_layout:
                showExpandableLayout(mSleepExpandableLayout, mSleepDisplayLayout, mSleepDisplayTv);
                break;

            case R.id.change_bg_layout:
                getPermission();
                break;

            // Builds one SelectStatus per available tag and marks it selected when an equal string
            // is in the current selection. For example, with tags A, B, C, D, E and current
            // selection B, D, only B and D arrive selected. Two categories that yield the same
            // string would both be marked.
            case R.id.change_status_layout: {
                List<SelectStatus> list = new ArrayList<>();
                for (String name : mAllStatusDataList) {
                    SelectStatus status = new SelectStatus();
                    status.setName(name);
                    for (String name2 : mSelectStatusDataList) {
                        if (name2.equals(name)) {
                            status.setSelected(true);
                            break;
                        }
                    }
                    list.add(status);
                }
                // The result comes back through mIntentActivityResultLauncher, whose callback
                // swaps in the new selection.
                Intent intent = new Intent(mContext, SelectStatusActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("SelectStatusList", (Serializable) list);
                intent.putExtras(bundle2);
                mIntentActivityResultLauncher.launch(intent);
                break;
            }
            // Each tap draws a new random mood, which may repeat the current one.
            case R.id.change_mood_layout:
                randomMood();
                break;

            default:
                break;
        }
    }


    /**
     * Toggles the section with animation, then styles its button from the state read right after
     * the toggle. Expanded gives the gray background with the hide label. Collapsed gives the
     * theme background with white text and the show label.
     */
    private void showExpandableLayout(ExpandableLayout expandableLayout, View displayView, TextView displayTv) {
        expandableLayout.toggle(true);
        if (expandableLayout.isExpanded()) {
            displayView.setBackgroundResource(R.drawable.selector_button_report_gray_round);
            displayTv.setTextColor(Color.parseColor("#3B3B3B"));
            displayTv.setText(R.string.hide);
        } else {
            displayView.setBackgroundResource(R.drawable.selector_button_report_theme_round);
            displayTv.setTextColor(getResources().getColor(R.color.white));
            displayTv.setText(R.string.show);
        }
    }


    /**
     * Runs once from onCreate. Each show method either fills its section or hides its data layout
     * when its data is null or empty. That lets a report with partial data render only the
     * sections it has.
     */
    private void showData() {
        showUserData();
        showStepData();
        randomMood();
        showStatus();
        showBloodGlucoseStatus();

        showEcgData();
        showHrvFatigueBloodPressureData();
        showHeartRateData();
        showBloodOxygenData();
        showBodyTemperatureData();
        showSleepData();

        showReportTips();
    }

    /**
     * The date line is set even without a logged-in user. After that, logout is called in place of
     * filling the avatar and name.
     */
    private void showUserData() {
        mTimeTv.setText(TimeUtils.getDateStr(getString(R.string.year_month_day_format)));
        if (mPerson != null) {
            //显示头像
            if (!TextUtils.isEmpty(mPerson.getAvatar_url())) {
                String url = mPerson.getAvatar_url();
                // An avatar path without the substring http is treated as relative and prefixed
                // with the network environment base from Preferences. For example, a relative path
                // p becomes that base followed by p.
                if (!url.contains("http")) {
                    url = Preferences.getNetworkEnvironment() + mPerson.getAvatar_url();
                }
                // Glide is bound to the application context, so this load follows the
                // application's lifecycle, not this activity's. The memory cache is skipped while
                // the disk cache stays on, and the default avatar covers both loading and failure.
                Glide.with(MyApplication.getInstance())
                        .load(url)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.ic_avatar)
                        .error(R.mipmap.ic_avatar)
                        .dontAnimate()
                        .into(mAvatarImv);
            }

            // The name falls back from nickname to username to an empty string. An empty nickname
            // counts the same as a null one.
            String username = "";
            if (mPerson.getNickname() != null) {
                username = mPerson.getNickname();
            }
            if (TextUtils.isEmpty(username)) {
                if (mPerson.getUsername() != null) {
                    username = mPerson.getUsername();
                }
            }
            mNickNameTv.setText(username);
        } else {
            DataUtils2.logout(this);
        }
    }


    /**
     * These fields hold status codes read from the intent, where -1 means none given. showStatus
     * turns each known code into a tag string, and unknown codes add nothing.
     */
    private int mStepStatus = -1;
    private int mEcgStatus = -1;
    private int mHrvStatus = -1;
    private int mFatigueStatus = -1;
    private int mSleepStatus = -1;
    private int mHeartRateStatus = -1;
    private int mBloodPressureStatus = -1;
    private int mBloodOxygenStatus = -1;
    private int mBodyTemperatureStatus = -1;


    /**
     * Fills distance, calorie, UV time, the step ring and an estimated ranking. With no StepData,
     * every field shows 0. Any exception is caught and printed, so a failure leaves the section
     * partly filled rather than ending onCreate.
     */
    private void showStepData() {
        try {
            if (mStepData != null) {
                // Distance and calorie are divided by 1000 and rounded half-up to two places. For
                // example, a distance of 3456 gives 3.456, shown as 3.46.
                mDistanceTv.setText(StringUtils.getFloatValue(new BigDecimal(mStepData.getDistance() / 1000f).setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
                mCalorieTv.setText(StringUtils.getFloatValue(new BigDecimal(mStepData.getCalorie() / 1000f).setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
                mUvTimeTv.setText(mStepData.getUvTime() + "");

                // Progress is animated from the 0 set in initData, against the maximum taken from
                // the band's step goal when one exists.
                mStepBar.setProgress(mStepData.getStep(), true);
                mStepTv.setText(mStepData.getStep() + "");
                //按步数估算赢过其他用户的百分比
                int percent = 0;
                // Counts up to 9000 steps map in 500-step bands to 5, 10, and so on up to 90
                // percent. Counts from 9001 through 20000 give 95, and anything above 20000 gives
                // 99. For example, 4200 steps falls into the 4000 to 4500 band and shows 45. Zero
                // or negative counts show 0.
                if (mStepData.getStep() <= 0) {
                    percent = 0;
                } else if (mStepData.getStep() <= 500) {
                    percent = 5;
                } else if (mStepData.getStep() <= 1000) {
                    percent = 10;
                } else if (mStepData.getStep() <= 1500) {
                    percent = 15;
                } else if (mStepData.getStep() <= 2000) {
                    percent = 20;
                } else if (mStepData.getStep() <= 2500) {
                    percent = 25;
                } else if (mStepData.getStep() <= 3000) {
                    percent = 30;
                } else if (mStepData.getStep() <= 3500) {
                    percent = 35;
                } else if (mStepData.getStep() <= 4000) {
                    percent = 40;
                } else if (mStepData.getStep() <= 4500) {
                    percent = 45;
                } else if (mStepData.getStep() <= 5000) {
                    percent = 50;
                } else if (mStepData.getStep() <= 5500) {
                    percent = 55;
                } else if (mStepData.getStep() <= 6000) {
                    percent = 60;
                } else if (mStepData.getStep() <= 6500) {
                    percent = 65;
                } else if (mStepData.getStep() <= 7000) {
                    percent = 70;
                } else if (mStepData.getStep() <= 7500) {
                    percent = 75;
                } else if (mStepData.getStep() <= 8000) {
                    percent = 80;
                } else if (mStepData.getStep() <= 8500) {
                    percent = 85;
                } else if (mStepData.getStep() <= 9000) {
                    percent = 90;
                } else if (mStepData.getStep() <= 20000) {
                    percent = 95;
                } else {
                    percent = 99;
                }
                mStepTipsTv.setText(String.format(getString(R.string.you_exceeded_users_format_d), percent));
            } else {
                mDistanceTv.setText("0");
                mCalorieTv.setText("0");
                mUvTimeTv.setText("0");

                mStepBar.setProgress(0);
                mStepTv.setText("0");
                int percent = 0;
                mStepTipsTv.setText(String.format(getString(R.string.you_exceeded_users_format_d), percent));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Picks one mood uniformly at random from the array resource. It is called both at startup and
     * on each tap of the mood button.
     */
    private void randomMood() {
        Random random = new Random();
        int pos = random.nextInt(mMoodItemList.size());
        mMoodTv.setText(mMoodItemList.get(pos));
    }


    /**
     * Every tag the report's status codes can produce, rebuilt by showStatus. The tag editor
     * offers only these.
     */
    private List<String> mAllStatusDataList = new ArrayList<>();

    /**
     * Turns each status code into at most one tag string, then picks which tags start out
     * selected. At most four are picked, chosen at random without repeats when more than four
     * exist. Both lists are cleared first, so the result depends only on the current codes.
     */
    private void showStatus() {
        mAllStatusDataList.clear();
        mSelectStatusDataList.clear();

        switch (mStepStatus) {
            case 0:
                mAllStatusDataList.add(getString(R.string.step_status_0));
                break;
            case 1:
                mAllStatusDataList.add(getString(R.string.step_status_1));
                break;
            case 2:
                mAllStatusDataList.add(getString(R.string.step_status_2));
                break;
            case 3:
                mAllStatusDataList.add(getString(R.string.step_status_3));
                break;
        }

        switch (mEcgStatus) {
            case 0:
                mAllStatusDataList.add(getString(R.string.ecg_status_0));
                break;
            case 1:
                mAllStatusDataList.add(getString(R.string.ecg_status_1));
                break;
        }

        switch (mHrvStatus) {
            case 0:
                mAllStatusDataList.add(getString(R.string.hrv_status_0));
                break;
            case 1:
                mAllStatusDataList.add(getString(R.string.hrv_status_1));
                break;
            case 2:
                mAllStatusDataList.add(getString(R.string.hrv_status_2));
                break;
            case 3:
                mAllStatusDataList.add(getString(R.string.hrv_status_3));
                break;
        }

        // Fatigue codes 0 and 1 share the same tag. Codes 2 and 3 map to the next two strings.
        switch (mFatigueStatus) {
            case 0:
            case 1:
                mAllStatusDataList.add(getString(R.string.fatigue_status_0));
                break;
            case 2:
                mAllStatusDataList.add(getString(R.string.fatigue_status_1));
                break;
            case 3:
                mAllStatusDataList.add(getString(R.string.fatigue_status_2));
                break;
        }

        switch (mSleepStatus) {
            case 0:
                mAllStatusDataList.add(getString(R.string.sleep_status_0));
                break;
            case 1:
                mAllStatusDataList.add(getString(R.string.sleep_status_1));
                break;
            case 2:
                mAllStatusDataList.add(getString(R.string.sleep_status_2));
                break;
            case 3:
                mAllStatusDataList.add(getString(R.string.sleep_status_3));
                break;
        }

        switch (mHeartRateStatus) {
            case 0:
                mAllStatusDataList.add(getString(R.string.heart_rate_status_0));
                break;
            case 1:
                mAllStatusDataList.add(getString(R.string.heart_rate_status_1));
                break;
            case 2:
                mAllStatusDataList.add(getString(R.string.heart_rate_status_2));
                break;
            case 3:
                mAllStatusDataList.add(getString(R.string.heart_rate_status_3));
                break;
        }

        // Blood pressure accepts five codes, 0 to 4. The other categories accept up to four, body
        // temperature three and ECG two.
        switch (mBloodPressureStatus) {
            case 0:
                mAllStatusDataList.add(getString(R.string.blood_pressure_status_0));
                break;
            case 1:
                mAllStatusDataList.add(getString(R.string.blood_pressure_status_1));
                break;
            case 2:
                mAllStatusDataList.add(getString(R.string.blood_pressure_status_2));
                break;
            case 3:
                mAllStatusDataList.add(getString(R.string.blood_pressure_status_3));
                break;
            case 4:
                mAllStatusDataList.add(getString(R.string.blood_pressure_status_4));
                break;
        }


        switch (mBloodOxygenStatus) {
            case 0:
                mAllStatusDataList.add(getString(R.string.blood_oxygen_status_0));
                break;
            case 1:
                mAllStatusDataList.add(getString(R.string.blood_oxygen_status_1));
                break;
            case 2:
                mAllStatusDataList.add(getString(R.string.blood_oxygen_status_2));
                break;
            case 3:
                mAllStatusDataList.add(getString(R.string.blood_oxygen_status_3));
                break;
        }

        switch (mBodyTemperatureStatus) {
            case 0:
                mAllStatusDataList.add(getString(R.string.body_temperature_status_0));
                break;
            case 1:
                mAllStatusDataList.add(getString(R.string.body_temperature_status_1));
                break;
            case 2:
                mAllStatusDataList.add(getString(R.string.body_temperature_status_2));
                break;
        }

        // Four or fewer tags are all selected. With more, for example seven, indexes are drawn
        // from a shrinking copy, and each drawn tag is removed from it, so the four picked are
        // distinct. The loop ends because the copy holds more than four items.
        if (mAllStatusDataList.size() <= 4) {
            mSelectStatusDataList.addAll(mAllStatusDataList);
        } else {
            List<String> tempList = new ArrayList<>();
            tempList.addAll(mAllStatusDataList);
            while (mSelectStatusDataList.size() < 4) {
                int index = new Random().nextInt(tempList.size());
                mSelectStatusDataList.add(tempList.get(index));
                tempList.remove(index);
            }
        }

        // Notifying here is enough only because the adapter already holds mSelectStatusDataList,
        // which was just refilled in place.
        mAdapter.notifyDataSetChanged();

    }


    /**
     * Highlights one of four glucose trend badges for trends 0 to 3 and greys the rest. A null
     * trend or -1 hides the whole section. Any other value shows the section with all four badges
     * greyed.
     */
    private void showBloodGlucoseStatus() {
        if (mDiabetesTrend != null && mDiabetesTrend.getTrend() != null && mDiabetesTrend.getTrend() != -1) {
            mBloodGlucoseDataLayout.setVisibility(View.VISIBLE);
            switch (mDiabetesTrend.getTrend()) {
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
        } else {
            mBloodGlucoseDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each of the four helpers styles one badge. Its own coloured circle with white text marks it
     * as selected, and a grey circle with the unselected text colour marks it as not selected.
     * They differ only in the view and drawable they use.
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
     * Shows the ECG section only when exactly one record was passed. None, or more than one, hides
     * it. PR, QT, QTc and QRS are all estimated linearly from that record's heart rate, not read
     * from the record.
     */
    private void showEcgData() {
        if (mEcgDataList != null && mEcgDataList.size() == 1) {
            mEcgDataLayout.setVisibility(View.VISIBLE);
            ECGData data = mEcgDataList.get(0);
            int heartRate = data.getHeartRateValue();
            // With a heart rate of 75, qt is 470 - 56.25 = 413.75. qtc is 413.75 / 0.8^0.33, about
            // 445.4. pr is 220 - 37.5 = 182.5, which rounds half-up to 183. qrs is 110 - 18.75 =
            // 91.25, which rounds to 91. All four are then in range, so the normal text is shown.
            double qtValue = 0.75f * (-heartRate) + 470;
            // The ratio is computed in double. A heart rate of 0 makes 60/0 infinite, which makes
            // qtc 0. That value is below 340 and so counts as abnormal.
            float qtcValue = (float) (qtValue / Math.pow(60.0 / heartRate, 0.33));
            int pr = new BigDecimal(0.50f * (-heartRate) + 220).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            int qt = new BigDecimal(qtValue).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            int qtc = new BigDecimal(qtcValue).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            int qrs = new BigDecimal(0.25f * (-heartRate) + 110).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            mPrTv.setText(pr + "");
            mQtTv.setText(qt + "");
            mQtcTv.setText(qtc + "");
            mQrsTv.setText(qrs + "");


            //统计超出正常范围的指标数
            int count = 0;
            if (pr < 120 || pr > 200) {
                count++;
            }
            if (qt < 320 || qt > 440) {
                count++;
            }
            if (qtc < 340 || qtc > 500) {
                count++;
            }
            if (qrs < 60 || qrs > 100) {
                count++;
            }
            if (count == 0) {
                mSinusRhythmTv.setText(R.string.ekg_normal);
            } else {
                mSinusRhythmTv.setText(String.format(getString(R.string.ecg_monitoring_abnormalities_format), count));
            }

            // The icon uses the raw heart rate: low below 60, normal from 60 to 100 inclusive,
            // fast above 100.
            if (data.getHeartRateValue() < 60) {
                mEcgHeartRateStatusImv.setImageResource(R.mipmap.ic_report_ecg_heart_rate_low);
            } else if (data.getHeartRateValue() <= 100) {
                mEcgHeartRateStatusImv.setImageResource(R.mipmap.ic_report_ecg_heart_rate_normal);
            } else {
                mEcgHeartRateStatusImv.setImageResource(R.mipmap.ic_report_ecg_heart_rate_fast);
            }

        } else {
            mEcgDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * One HRV list feeds three sections: HRV, fatigue and blood pressure. They are shown or hidden
     * together. The empty check also keeps the averages below from dividing by zero.
     */
    private void showHrvFatigueBloodPressureData() {
        if (mHrvDataList == null || mHrvDataList.isEmpty()) {
            mHrvDataLayout.setVisibility(View.GONE);
            mFatigueDataLayout.setVisibility(View.GONE);
            mBloodPressureDataLayout.setVisibility(View.GONE);
        } else {
            mHrvDataLayout.setVisibility(View.VISIBLE);
            mFatigueDataLayout.setVisibility(View.VISIBLE);
            mBloodPressureDataLayout.setVisibility(View.VISIBLE);
            // The minimums and maximums start from the first entry. The loop then covers every
            // entry, including the first, so a single-entry list gives min = max = avg.
            HRVData data = mHrvDataList.get(0);
            mFatigueView.setDatas(mHrvDataList);

            int avgSys = 0;
            int minSys = data.getSysValue();
            int maxSys = data.getSysValue();
            int avgDias = 0;
            int minDias = data.getDiasValue();
            int maxDias = data.getDiasValue();
            int avgHrv = 0;
            int avgFatigue = 0;
            for (HRVData data1 : mHrvDataList) {
                minSys = Math.min(minSys, data1.getSysValue());
                maxSys = Math.max(maxSys, data1.getSysValue());
                avgSys += data1.getSysValue();
                minDias = Math.min(minDias, data1.getDiasValue());
                maxDias = Math.max(maxDias, data1.getDiasValue());
                avgDias += data1.getDiasValue();
                avgHrv += data1.getHrvValue();
                avgFatigue += data1.getFatigueValue();
            }
            // Averages use integer division and truncate. For example, systolic values 120, 125
            // and 131 sum to 376, and 376 / 3 gives 125.
            avgSys = avgSys / mHrvDataList.size();
            avgDias = avgDias / mHrvDataList.size();
            avgHrv = avgHrv / mHrvDataList.size();
            avgFatigue = avgFatigue / mHrvDataList.size();
            // The list is built in a fixed order of pairs: average systolic, average diastolic,
            // then minimum systolic and diastolic, then maximum systolic and diastolic. It is
            // passed to the chart helper in that order.
            List<Integer> valueList = new ArrayList<>();
            valueList.add(avgSys);
            valueList.add(avgDias);
            valueList.add(minSys);
            valueList.add(minDias);
            valueList.add(maxSys);
            valueList.add(maxDias);
            HelloChartUtils.setBloodPressureReportV8LineChartData(mBloodPressureReportLineChart, valueList);
            mHrvStatusView.setValue(avgHrv);

            // Average fatigue of 25 or below reads calm, 50 or below soothing, and 75 or below
            // nervous. Anything higher reads anxiety. For example, an average of 60 shows nervous.
            if (avgFatigue <= 25) {
                mReportFatigueStatusTv.setText(getString(R.string.calm));
            } else if (avgFatigue <= 50) {
                mReportFatigueStatusTv.setText(getString(R.string.soothing));
            } else if (avgFatigue <= 75) {
                mReportFatigueStatusTv.setText(getString(R.string.nervous));
            } else {
                mReportFatigueStatusTv.setText(getString(R.string.anxiety));
            }
        }
    }

    /**
     * Uses each record's average value. The chart gets the mean of those averages, then their
     * minimum and maximum. For example, 70, 80 and 95 give 81, 70 and 95.
     */
    private void showHeartRateData() {
        if (mHeartRateDataList == null || mHeartRateDataList.isEmpty()) {
            mHeartRateDataLayout.setVisibility(View.GONE);
        } else {
            mHeartRateDataLayout.setVisibility(View.VISIBLE);
            HeartRateData data = mHeartRateDataList.get(0);
            int avg = 0;
            int min = data.getAverageValue();
            int max = data.getAverageValue();
            for (HeartRateData data1 : mHeartRateDataList) {
                min = Math.min(min, data1.getAverageValue());
                max = Math.max(max, data1.getAverageValue());
                avg += data1.getAverageValue();
            }
            avg = avg / mHeartRateDataList.size();
            List<Integer> valueList = new ArrayList<>();
            valueList.add(avg);
            valueList.add(min);
            valueList.add(max);
            HelloChartUtils.setHeartRateReportV8LineChartData(mHeartRateReportLineChart, valueList);
        }
    }

    /**
     * The whole list goes to the bubble chart helper. Only null or empty hides the section.
     */
    private void showBloodOxygenData() {
        if (mBloodOxygenDataList == null || mBloodOxygenDataList.isEmpty()) {
            mBloodOxygenDataLayout.setVisibility(View.GONE);
        } else {
            mBloodOxygenDataLayout.setVisibility(View.VISIBLE);
            HelloChartUtils.setBubbleChartData(mBubbleChartView, mBloodOxygenDataList);
        }
    }

    /**
     * Only the first record is used. Its temperature is stored in tenths, so the label divides by
     * 10. For example, 365 shows as 36.5.
     */
    private void showBodyTemperatureData() {
        if (mBodyTemperatureDataList == null || mBodyTemperatureDataList.isEmpty()) {
            mBodyTemperatureDataLayout.setVisibility(View.GONE);
        } else {
            mBodyTemperatureDataLayout.setVisibility(View.VISIBLE);
            mBodyTemperatureTv.setText(StringUtils.getFloatValue(mBodyTemperatureDataList.get(0).getTemperature() / 10f + ""));
            mBodyTemperatureStatusView.setValue(mBodyTemperatureDataList.get(0).getTemperature());
            // The limits are in the same tenths. Below 350 reads low, 350 to 372 inclusive reads
            // normal, and above 372 reads high.
            if (mBodyTemperatureDataList.get(0).getTemperature() < 350) {
                mReportBodyTemperatureStatusTv.setText(R.string.on_the_low_side);
            } else if (mBodyTemperatureDataList.get(0).getTemperature() <= 372) {
                mReportBodyTemperatureStatusTv.setText(getString(R.string.normal));
            } else {
                mReportBodyTemperatureStatusTv.setText(getString(R.string.on_the_high_side));
            }
        }
    }


    /**
     * Adds up every quality entry of every sleep record into a total, and sorts each entry by its
     * level from DataUtils. That yields per-section badges, a pie chart of deep against light, and
     * an overall rating from how many checks pass.
     */
    private void showSleepData() {
        if (mSleepDataList == null || mSleepDataList.isEmpty()) {
            mSleepDataLayout.setVisibility(View.GONE);
        } else {
            int allSleep = 0;
            int deepSleep = 0;
            int lightSleep = 0;
            int screen = 0;
            int dream = 0;
            for (SleepData data1 : mSleepDataList) {
                allSleep += data1.getSleepQuality().length;
                for (int symbol : data1.getSleepQuality()) {
                    // Levels 0 to 3 are counted as deep, light, screen and dream. Any other level
                    // adds only to the total, so the deep and light percentages need not sum to
                    // 100.
                    int sleepLevel = DataUtils.getSleepLevelerOneMinute(symbol);
                    switch (sleepLevel) {
                        case 0:
                            deepSleep++;
                            break;
                        case 1:
                            lightSleep++;
                            break;
                        case 2:
                            screen++;
                            break;
                        case 3:
                            dream++;
                            break;
                    }
                }
            }

            // Records whose quality arrays are all empty give a total of 0. The section is then
            // hidden, which also avoids dividing by zero below.
            if (allSleep == 0) {
                mSleepDataLayout.setVisibility(View.GONE);
            } else {
                mSleepDataLayout.setVisibility(View.VISIBLE);
                // The total goes to TimeUtils.formatHours3, and the first two elements of the
                // result fill the hour and minute format.
                int[] times = TimeUtils.formatHours3(allSleep);
                // Both percentages truncate. For example, a total of 480 with 130 deep and 300
                // light gives 27 and 62.
                int deepSleepPercent = deepSleep * 100 / allSleep;
                int lightSleepPercent = lightSleep * 100 / allSleep;

                mAllSleepTv.setText(String.format(getString(R.string.hour_minute_format_s), times[0], times[1]));
                mDeepSleepPercentTv.setText(String.format("%d%%", deepSleepPercent));
                mLightSleepPercentTv.setText(String.format("%d%%", lightSleepPercent));

                mAllSleepStatusLayout.setVisibility(View.VISIBLE);
                mDeepSleepStatusLayout.setVisibility(View.VISIBLE);
                mLightSleepStatusLayout.setVisibility(View.VISIBLE);
                // Five checks can each add one: total from 360 to 600, deep from 20 to 60 percent,
                // light below 55 percent, dream below 240 and screen below 20. In the 480, 27, 62
                // example, with dream and screen under their limits, four checks pass.
                int normalCount = 0;
                if (allSleep < 360) {
                    mAllSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status2));
                    mAllSleepStatusTv.setText(R.string.on_the_low_side);
                } else if (allSleep <= 600) {
                    normalCount++;
                    mAllSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
                    mAllSleepStatusTv.setText(getString(R.string.normal));
                } else {
                    mAllSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
                    mAllSleepStatusTv.setText(getString(R.string.on_the_high_side));
                }

                if (deepSleepPercent < 20) {
                    mDeepSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status2));
                    mDeepSleepStatusTv.setText(R.string.on_the_low_side);
                } else if (deepSleepPercent <= 60) {
                    normalCount++;
                    mDeepSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
                    mDeepSleepStatusTv.setText(getString(R.string.normal));
                } else {
                    mDeepSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
                    mDeepSleepStatusTv.setText(getString(R.string.on_the_high_side));
                }

                // Light sleep has no low state. Anything under 55 percent counts as normal.
                if (lightSleepPercent < 55) {
                    normalCount++;
                    mLightSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
                    mLightSleepStatusTv.setText(getString(R.string.normal));
                } else {
                    mLightSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
                    mLightSleepStatusTv.setText(getString(R.string.on_the_high_side));
                }

                if (dream < 240) {
                    normalCount++;
                }

                if (screen < 20) {
                    normalCount++;
                }

                // Only deep and light counts go to the pie chart. Screen and dream affect only the
                // rating.
                HelloChartUtils.setSleepReportV8PieChartData(mPieChartView, deepSleep, lightSleep);

                // Five passes read excellent, four good and three normal. Two or fewer read poor.
                // The earlier example with four passes shows good.
                if (normalCount == 5) {
                    mReportSleepStatusTv.setText(getString(R.string.excellent_));
                } else if (normalCount == 4) {
                    mReportSleepStatusTv.setText(R.string.good);
                } else if (normalCount == 3) {
                    mReportSleepStatusTv.setText(getString(R.string.normal));
                } else {
                    mReportSleepStatusTv.setText(R.string.poor);
                }
            }
        }
    }


    /**
     * Shows the tip text from the intent as it is. It is null when the extra was not sent.
     */
    private void showReportTips() {
        mReportTipsTv.setText(mReportTipsStr);
    }

    /**
     * Asks for the camera permission before the source choice is offered. The gallery option is
     * reached through the same granted path.
     */
    private void getPermission() {
        PermissionReq.with(this)
                .permissions(Manifest.permission.CAMERA)
                .result(new PermissionReq.Result() {
                    @Override
                    public void onGranted() {
                        showSimpleListDialog();
                    }

                    @Override
                    public void onDenied() {
                        showPermissionDialog(getString(R.string.dialog_tips), getString(R.string.file_read_permission));
                    }
                })
                .request();
    }

    /**
     * 从相册中选取照片或者拍照
     */
    private void showSimpleListDialog() {
        // Any earlier dialog is dismissed before a new one is created, so repeated taps do not
        // stack dialogs.
        if (mSimpleListDialog != null) {
            mSimpleListDialog.dismiss();
        }
        mSimpleListDialog = new SimpleListDialog(mContext);
        //设置列表适配器
        mSimpleListDialog.setAdapter(new SimpleListDialogAdapter(mContext, getString(R.string.photography),
                getString(R.string.Select_from_album)));
        //设置列表点击事件
        mSimpleListDialog.setOnSimpleListItemClickListener(new SimpleListDialog.onSimpleListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The positions follow the order of the two strings given to the adapter: 0 is the
                // camera and 1 is the album.
                if (position == 0) {
                    //拍照
                    openCamera();
                } else if (position == 1) {
                    //从相册中选取照片
                    openGallery();
                }
            }
        });
        //显示对话框
        mSimpleListDialog.show();
    }
    /**
     * 打开相机
     */
    public void openCamera() {
        // The photo goes to a fixed file under the app's external files directory, so each capture
        // overwrites the previous one. The parent folders are created first so the camera app can
        // write there.
        String path = MyApplication.getInstance().getExternalFilesDir("environment").getAbsolutePath() + "/ralvidor/";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File file = new File(path + "avatar" + ".jpg");
        file.getParentFile().mkdirs();
        ContentValues contentValues = new ContentValues(1);
        contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        // A content uri from FileProvider, with this authority, is handed to the camera. The same
        // uri is kept in cameraFileUri for the crop step.
        cameraFileUri = FileProvider.getUriForFile(this, "com.tordarex.watch.aqgs2.fileprovider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraFileUri);
        startActivityForResult(intent, HEAD_RESULT_FOR_CAMERA);
    }

    /**
     * 打开相册
     */
    public void openGallery() {
        // The picked image's uri comes back as the result data. onActivityResult passes it
        // straight to startPhotoZoom.
        Intent albumPickerIntent = new Intent(Intent.ACTION_PICK);
        albumPickerIntent.setType("image/*");
        startActivityForResult(albumPickerIntent, HEAD_RESULT_FOR_GALLERY);
    }

    /**
     * @param uri 图片的uri
     */
    private void startPhotoZoom(Uri uri) {
        // Asks a crop activity to cut the image at a 975:734 ratio and scale it to 975 by 734
        // pixels as JPEG. The camera and gallery flows both end here.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 975);
        intent.putExtra("aspectY", 734);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 975);
        intent.putExtra("outputY", 734);
        // 指定存储图片的位置
        Uri outputUri = Uri.parse("file:///" + MyApplication.getInstance().getExternalFilesDir("environment").getPath() + "/small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, HEAD_RESULT_FOR_CAMERA_CUT);
    }

    /**
     * Handles only the three request codes used by openCamera, openGallery and startPhotoZoom. The
     * status editor's result arrives through the launcher instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled camera, gallery or crop leaves
        // the current background unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case HEAD_RESULT_FOR_CAMERA://拍出来的头像
                    if (cameraFileUri != null) {
                        startPhotoZoom(cameraFileUri);
                    } else {
                        ToastUtils.showLong(getString(R.string.tips_get_photo_error));
                    }
                    break;
                case HEAD_RESULT_FOR_CAMERA_CUT://拍出来剪切的头像
                    // The cropped file is decoded from the crop output uri rather than from the
                    // returned intent, because the crop was told to write there.
                    Uri outputUri = Uri.parse("file:///" + MyApplication.getInstance().getExternalFilesDir("environment").getPath() + "/small.jpg");
                    // ContentResolver also opens file-scheme uris. Try-with-resources closes the
                    // stream whether or not decoding succeeds.
                    try (InputStream in = getContentResolver().openInputStream(outputUri)) {
                        mHeadBitmap = BitmapFactory.decodeStream(in);
                    } catch (IOException e) {
                    }
                    // If decoding gives null, a toast is shown and the method returns before
                    // cutFileUri or the background change.
                    if (mHeadBitmap == null) {
                        ToastUtils.showLong(getString(R.string.tips_get_photo_error));
                        return;
                    }
                    // Recorded only after a successful decode, so the share screen gets a uri for
                    // an image that was displayed here.
                    cutFileUri = outputUri;
                    mShareBgImv.setImageBitmap(mHeadBitmap);
                    break;
                case HEAD_RESULT_FOR_GALLERY://选择图片的
                    // A null result intent means no image was picked, so the crop is not started.
                    if (data != null) {
                        Uri uri = data.getData();
                        startPhotoZoom(uri);
                    }
                    break;
                default:
                    break;
            }
        }
    }


}
