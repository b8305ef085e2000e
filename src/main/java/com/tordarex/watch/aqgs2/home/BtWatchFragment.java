/*
 * Runs the home screen for a paired Bluetooth watch. It shows the latest health readings, keeps
 * the watch connected and pulls new data from it through a fixed chain of requests. On resume,
 * getHomeData fills the tiles from the local database. During a sync, each RxBus handler receives
 * one kind of record from BleOrderUtil, displays or stores it, and then requests the next kind, so
 * the handlers run one after another rather than in parallel. A status of 99 in connectChange
 * starts a setup chain (time, version, step goal, basic parameters), while pull-to-refresh or
 * autoRefresh runs startSyncData, which walks steps, heart rate, temperature, HRV, blood oxygen,
 * sport, sleep and ECG until finishSync(true). mDeviceDB and mBandDB hold the current device and
 * its band settings and are read by nearly every handler; the fragment also relays calls, SMS and
 * app notifications to the watch and pushes weather after a location fix.
 */
package com.tordarex.watch.aqgs2.home;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.ble.constans.BandType;
import com.ralvidor.ble.entity.BloodOxygenData;
import com.ralvidor.ble.entity.BodyTemperatureData;
import com.ralvidor.ble.entity.ECGData;
import com.ralvidor.ble.entity.HRVData;
import com.ralvidor.ble.entity.HeartRateData;
import com.ralvidor.ble.entity.SleepData;
import com.ralvidor.ble.entity.SportData;
import com.ralvidor.ble.entity.StepData;
import com.ralvidor.ble.entity.StepDetailData;
import com.ralvidor.ble.service.BleManager;
import com.ralvidor.ble.utils.BleOrderUtil;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.LogUtils;
import com.ralvidor.common.utils.PermissionReq;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.ralvidor.common.widget.qmui.QMUILinearLayout;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.BaseFragment;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.app.MyApplication;
import com.tordarex.watch.aqgs2.bind.DeviceTypeActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.db.entity.BandDB;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.device.DeviceInfoActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.data.HeartRateDataListActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.notify.Notify;
import com.tordarex.watch.aqgs2.device.bluetooth.notify.NotifyManager;
import com.tordarex.watch.aqgs2.device.bluetooth.notify.PhoneReceiver;
import com.tordarex.watch.aqgs2.device.bluetooth.notify.SmsReceiver;
import com.tordarex.watch.aqgs2.device.bluetooth.watch.data.AtrialFibrillationDataActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.watch.data.BloodOxygenDataListActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.watch.data.BloodPressureDataListActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.watch.data.BodyTemperatureDataListActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.watch.data.EcgDataListActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.watch.data.SleepDataActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.watch.data.SportDataListActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.watch.data.StepDataActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.watch.report.HealthReportActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.watch.settings.CameraActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.watch.settings.SettingsActivity;
import com.tordarex.watch.aqgs2.entity.BtIndex;
import com.tordarex.watch.aqgs2.entity.DiabetesTrend;
import com.tordarex.watch.aqgs2.entity.ResultMessageBloodGlucose;
import com.tordarex.watch.aqgs2.entity.Weather2;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.MediaUtil;
import com.tordarex.watch.aqgs2.utils.MusicUtils;
import com.tordarex.watch.aqgs2.utils.PhoneUtils;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.utils.VibrateUtil;
import com.tordarex.watch.aqgs2.utils.ViewExtKt;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal2;
import com.tordarex.watch.aqgs2.widget.panel.AtrialFibrillationPanel;
import com.tordarex.watch.aqgs2.widget.panel.BloodGlucoseStatusPanel;
import com.tordarex.watch.aqgs2.widget.panel.HrvPanel;
import com.tordarex.watch.aqgs2.widget.panel.RecommendControlPanel;
import com.tordarex.watch.aqgs2.widget.progress.CircleProgressBar3;
import com.tordarex.watch.aqgs2.widget.progress.CircleView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;

/**
 * Acts as the single click listener for all dashboard tiles, so onClick must dispatch on the view
 * id; it also subscribes to RxBus tags through the annotated handler methods further down.
 */
public class BtWatchFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Band model passed to BleOrderUtil.connectDevice. It starts as V8, and connectDevice changes
     * it only when the device type matches BAND_V8 or BAND_V3; any other type keeps whatever value
     * was set last.
     */
    private BandType mBandType = BandType.V8;

    /**
     * Request code for the system enable-Bluetooth prompt. onActivityResult matches it to retry
     * connectDevice when the user accepts, or to show the Bluetooth tips dialog when the user
     * cancels.
     */
    private static final int REQUEST_CODE_ENABLE_BT = 1;

    @Bind(R.id.title_layout)
    private LinearLayout mTitleLayout;
    @Bind(R.id.top_switch_btn)
    private TextView mSwitchBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_add_btn)
    private TextView mAddBtn;
    @Bind(R.id.connect_status_imv)
    private ImageView mConnectStatusImv;
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Spinner drawn in the status icon while connecting. It is kept in a field so
     * stopConnectingAnim can stop it before any other status image replaces it; otherwise a
     * replaced drawable would keep animating.
     */
    ProgressDrawable mProgressDrawable;
    @Bind(R.id.connect_status_layout)
    private LinearLayout mConnectStatusLayout;
    @Bind(R.id.device_id_tv)
    private TextView mDeviceIdTv;
    @Bind(R.id.stepView)
    private CircleView mStepView;
    @Bind(R.id.circleProgressBar1)
    private CircleProgressBar3 mStepBar;
    @Bind(R.id.connect_status_tv)
    private TextView mConnectStatusTv;
    @Bind(R.id.home_step_tv)
    private TextView mStepViewTV;
    @Bind(R.id.home_step_distance_calories_layout)
    private QMUILinearLayout mHomeStepDistanceCaloriesLayout;
    @Bind(R.id.uv_time_tv)
    private TextView mUvTimeTv;
    @Bind(R.id.uv_time_layout)
    private NeumorphCardView mUvTimeLayout;
    @Bind(R.id.distance_layout)
    private NeumorphCardView mDistanceLayout;
    @Bind(R.id.distance_tv)
    private TextView mDistanceTv;
    @Bind(R.id.calorie_layout)
    private NeumorphCardView mCalorieLayout;
    @Bind(R.id.calorie_tv)
    private TextView mCalorieTv;
    @Bind(R.id.body_temperature_tv)
    private TextView mBodyTemperatureTv;
    @Bind(R.id.body_temperature_layout)
    private NeumorphCardView mBodyTemperatureLayout;
    @Bind(R.id.blood_pressure_tv)
    private TextView mBloodPressureTv;
    @Bind(R.id.blood_pressure_layout)
    private NeumorphCardView mBloodPressureLayout;
    @Bind(R.id.blood_oxygen_tv)
    private TextView mBloodOxygenTv;
    @Bind(R.id.blood_oxygen_layout)
    private NeumorphCardView mBloodOxygenLayout;
    @Bind(R.id.heart_rate_tv)
    private TextView mHeartRateTv;
    @Bind(R.id.heart_rate_layout)
    private NeumorphCardView mHeartRateLayout;
    @Bind(R.id.sleep_hour_tv)
    private TextView mSleepHourTv;
    @Bind(R.id.sleep_minute_tv)
    private TextView mSleepMinuteTv;
    @Bind(R.id.sleep_layout)
    private NeumorphCardView mSleepLayout;
    @Bind(R.id.sport_tv)
    private TextView mSportTv;
    @Bind(R.id.sport_layout)
    private NeumorphCardView mSportLayout;
    @Bind(R.id.blood_glucose_layout)
    private LinearLayout mBloodGlucoseLayout;
    /**
     * Wrapper that renders the first blood glucose trend fetched from the server in
     * getLastBloodGlucoseData; it is created in initView around the bound layout.
     */
    private BloodGlucoseStatusPanel mBloodGlucoseStatusPanel;
    @Bind(R.id.atrial_fibrillation_layout)
    private LinearLayout mAtrialFibrillationLayout;
    /**
     * Wrapper around the atrial fibrillation layout; showEcgData passes it ECG records, but
     * initView hides the layout itself.
     */
    private AtrialFibrillationPanel mAtrialFibrillationPanel;
    @Bind(R.id.hrv_layout)
    private LinearLayout mHrvLayout;
    /**
     * Wrapper that renders HRV values. It receives the same HRVData record that feeds the blood
     * pressure tile.
     */
    private HrvPanel mHrvPanel;
    @Bind(R.id.recommend_layout)
    private NeumorphCardView mRecommendLayout;
    /**
     * Wrapper around the recommend card; connectDevice calls its refresh when the watch is already
     * connected.
     */
    private RecommendControlPanel mRecommendControlPanel;
    @Bind(R.id.capture_layout)
    private NeumorphCardView mCaptureLayout;
    @Bind(R.id.settings_layout)
    private NeumorphCardView mSettingsLayout;
    @Bind(R.id.view_ecg_layout)
    private LinearLayout mViewEcgLayout;
    @Bind(R.id.view_ecg_report_tv)
    private TextView mViewEkg;
    @Bind(R.id.ecg_layout)
    private NeumorphCardView mEcgLayout;
    @Bind(R.id.view_room_risk_trends_tv)
    private TextView mViewRoomRiskTrends;
    @Bind(R.id.home_health_report_layout)
    LinearLayout mHomeHealthReportLayout;

    /**
     * The views whose names end in 1 are a second set of tiles for the same readings, under home_
     * ids. Every show method writes each value to both sets, and onClick sends both sets to the
     * same detail screen, so any new reading must update both.
     */
    @Bind(R.id.home_uv_time_tv)
    private TextView mUvTimeTv1;
    @Bind(R.id.home_distance_tv)
    private TextView mDistanceTv1;
    @Bind(R.id.home_calorie_tv)
    private TextView mCalorieTv1;
    @Bind(R.id.home_body_temperature_tv)
    private TextView mBodyTemperatureTv1;
    @Bind(R.id.home_body_temperature_data_layout)
    private NeumorphCardView mBodyTemperatureLayout1;
    @Bind(R.id.home_blood_pressure_tv)
    private TextView mBloodPressureTv1;
    @Bind(R.id.home_blood_pressure_data_layout)
    private NeumorphCardView mBloodPressureLayout1;
    @Bind(R.id.home_blood_oxygen_tv)
    private TextView mBloodOxygenTv1;
    @Bind(R.id.home_blood_oxygen_data_layout)
    private NeumorphCardView mBloodOxygenLayout1;
    @Bind(R.id.home_heart_rate_tv)
    private TextView mHeartRateTv1;
    @Bind(R.id.home_heart_rate_layout)
    private NeumorphCardView mHeartRateLayout1;
    @Bind(R.id.home_sleep_hour_tv)
    private TextView mSleepHourTv1;
    @Bind(R.id.home_sleep_minute_tv)
    private TextView mSleepMinuteTv1;
    @Bind(R.id.home_sleep_data_layout)
    private NeumorphCardView mSleepLayout1;
    @Bind(R.id.home_sport_tv)
    private TextView mSportTv1;
    @Bind(R.id.home_sport_layout)
    private NeumorphCardView mSportLayout1;

    /**
     * Current device record from DataUtils, reloaded in initData, onResume and
     * refreshCurrentDevice. A non-empty MAC on it gates connecting, refreshing, the server
     * requests and every background database write in the sync handlers.
     */
    private DeviceDB mDeviceDB;
    /**
     * Band settings of the current device. They are loaded only when the device MAC is non-empty,
     * so this can stay null, which every setup handler checks. Watch replies are written into it
     * and persisted with insertOrUpdateBandDB, and bleUpdateData reloads it from the database.
     */
    private BandDB mBandDB;
    /**
     * Connection timeout started by startTimer. showConnected cancels it once connected, and
     * onDestroy cancels it so onFinish cannot run against a destroyed view.
     */
    private CountDownTimer mTimer;
    /**
     * Read only by showBtServiceDate, where a value of "1" from getIs_service_timeout blocks the
     * device.
     */
    private BtIndex mBtIndex;
    /**
     * True from playRingAndVibrate until stopRingAndVibrate. It lets stop cancel vibration only
     * when vibration was started, and lets onDestroy cancel a vibration still running.
     */
    private boolean mVibrating;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_bt_watch_device, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // NotifyManager must be initialised with the application context before getInstance is
        // used on the next call.
        NotifyManager.init(MyApplication.getInstance());
        NotifyManager.getInstance().toggleNotificationListenerService();
        // initData sets the title from the stored device first. The permission request then leads,
        // once granted, to the blood glucose fetch and the first connection attempt.
        initData();
        getPermissionBluetoothDeviceServiceDate();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Pull-to-refresh is the user's way to force a reconnect and full sync; load-more has no
        // meaning on this screen.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mAtrialFibrillationPanel = new AtrialFibrillationPanel(mAtrialFibrillationLayout);
        // The atrial fibrillation panel is built so showEcgData can feed it, but its layout starts
        // hidden.
        mAtrialFibrillationLayout.setVisibility(View.GONE);
        mBloodGlucoseStatusPanel = new BloodGlucoseStatusPanel(mBloodGlucoseLayout);
        mHrvPanel = new HrvPanel(mHrvLayout);
        mRecommendControlPanel = new RecommendControlPanel(mRecommendLayout);
        // Listens for Bluetooth adapter state so connectDevice runs again as soon as the user
        // turns Bluetooth on. The matching unregister is in onDestroy.
        IntentFilter stateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        getActivity().registerReceiver(mStatusReceive, stateChangeFilter);
        // The step ring starts empty until showStepData receives a stored or synced value.
        mStepBar.setProgress(0);
    }

    @Override
    protected void setListener() {
        mTitleLayout.setOnClickListener(this);
        mSwitchBtn.setOnClickListener(this);
        // The add button opens device type selection through ViewExtKt.singleClick with an
        // argument of 2000 instead of the shared onClick.
        ViewExtKt.singleClick(mAddBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceTypeActivity.class);
            }
        }, 2000);
        mHomeStepDistanceCaloriesLayout.setOnClickListener(this);
        mStepView.setOnClickListener(this);
        mDistanceLayout.setOnClickListener(this);
        mCalorieLayout.setOnClickListener(this);
        mUvTimeLayout.setOnClickListener(this);
        mBodyTemperatureLayout.setOnClickListener(this);
        mBloodPressureLayout.setOnClickListener(this);
        mBloodOxygenLayout.setOnClickListener(this);
        mHeartRateLayout.setOnClickListener(this);
        mSleepLayout.setOnClickListener(this);
        mSportLayout.setOnClickListener(this);
        mEcgLayout.setOnClickListener(this);
        mViewRoomRiskTrends.setOnClickListener(this);
        mViewEkg.setOnClickListener(this);
        mCaptureLayout.setOnClickListener(this);
        mSettingsLayout.setOnClickListener(this);
        mHomeHealthReportLayout.setOnClickListener(this);
        mBodyTemperatureLayout1.setOnClickListener(this);
        mBloodPressureLayout1.setOnClickListener(this);
        mBloodOxygenLayout1.setOnClickListener(this);
        mHeartRateLayout1.setOnClickListener(this);
        mSleepLayout1.setOnClickListener(this);
        mSportLayout1.setOnClickListener(this);
        // A refresh reconnects only when a device with a MAC is stored. When already connected,
        // connectDevice goes straight to startSyncData, so this listener is also how autoRefresh
        // starts a sync.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
                getPermissionBluetoothDeviceServiceDate();
            }
        });

        mPhoneReceiver = new PhoneReceiver();
        // Call states are relayed to the watch as reminder type 0. Both Incoming and IncomingEnd
        // clear the reminder with stopRemind. IncomingRing sends a label chosen in order: contact
        // name, then number, then the unknown-caller string when the number is empty. It sends
        // only when band settings exist and call notifications are enabled.
        mPhoneReceiver.registerReceiver(mContext, (state, number, contactName) -> {
            switch (state) {
                case Incoming:
                    BleOrderUtil.stopRemind();
                    break;
                case IncomingRing:
                    if (mBandDB != null && mBandDB.getNotifyEnableCall()) {
                        if (TextUtils.isEmpty(number)) {
                            BleOrderUtil.setRemind(0, getString(R.string.unknow_income), false);
                        } else {
                            if (!TextUtils.isEmpty(contactName)) {
                                BleOrderUtil.setRemind(0, contactName, false);
                            } else {
                                BleOrderUtil.setRemind(0, number, false);
                            }
                        }
                    }
                    break;
                case IncomingEnd:
                    BleOrderUtil.stopRemind();
                    break;
            }
        });

        mSmsReceiver = new SmsReceiver();
        // Incoming SMS become reminder type 1 when SMS notifications are enabled. The label is the
        // sender address, or the new-message string when the address is empty.
        mSmsReceiver.registerSmsReceiver(mContext, new SmsReceiver.SmsListener() {
            @Override
            public void onMessage(String address, String name, String body) {
                if (mBandDB != null && mBandDB.getNotifyEnableSMS()) {
                    if (TextUtils.isEmpty(address)) {
                        BleOrderUtil.setRemind(1, getString(R.string.new_nessage), false);
                    } else {
                        BleOrderUtil.setRemind(1, address, false);
                    }
                }
            }
        });
    }

    /**
     * The title defaults to the home string. With a stored device, a name equal to the type code
     * means the device was not renamed, so DeviceType's display name is shown; otherwise the
     * custom name is shown. For example, type "A" with name "A" shows the type's name, and name
     * "Bob's watch" shows that text.
     */
    private void initData() {
        mDeviceDB = DataUtils.getCurrentDeviceDB();
        mTopTitleTv.setText(R.string.fragment_home);
        if (mDeviceDB != null) {
            DeviceType deviceType = mDeviceDB == null ? null : DeviceType.getDeviceType(mDeviceDB.getType());
            if (mDeviceDB.getType().equals(mDeviceDB.getName())) {
                mTopTitleTv.setText(deviceType.getDeviceName());
            } else {
                mTopTitleTv.setText(mDeviceDB.getName());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Routes each tile to its detail screen through mSwipeBackHelper.forward. Primary and
        // home_ tiles for the same reading share a case. The capture tile first goes through
        // getCameraPermission, and the risk-trends link uses a plain startActivity.
        switch (v.getId()) {
            case R.id.top_back_btn:
                getActivity().onBackPressed();
                break;
            case R.id.top_switch_btn:
                ((MainActivity2) getActivity()).openDrawer();
                break;
            case R.id.title_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceInfoActivity.class);
                break;
            case R.id.home_step_distance_calories_layout:
            case R.id.stepView:
            case R.id.uv_time_layout:
            case R.id.distance_layout:
            case R.id.calorie_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(StepDataActivity.class);
                break;
            case R.id.body_temperature_layout:
            case R.id.home_body_temperature_data_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(BodyTemperatureDataListActivity.class);
                break;
            case R.id.blood_pressure_layout:
            case R.id.home_blood_pressure_data_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(BloodPressureDataListActivity.class);
                break;
            case R.id.blood_oxygen_layout:
            case R.id.home_blood_oxygen_data_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(BloodOxygenDataListActivity.class);
                break;
            case R.id.heart_rate_layout:
            case R.id.home_heart_rate_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(HeartRateDataListActivity.class);
                break;
            case R.id.home_sleep_data_layout:
            case R.id.sleep_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(SleepDataActivity.class);
                break;
            case R.id.home_sport_layout:
            case R.id.sport_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(SportDataListActivity.class);
                break;
            case R.id.capture_layout:
                getCameraPermission();
                break;
            case R.id.settings_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(SettingsActivity.class);
                break;
            case R.id.home_health_report_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(HealthReportActivity.class);
                break;
            case R.id.ecg_layout:
            case R.id.view_ecg_report_tv:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(EcgDataListActivity.class);
                break;
            case R.id.view_room_risk_trends_tv:
                mContext.startActivity(new Intent(mContext, AtrialFibrillationDataActivity.class));
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The current device may have changed while the fragment was paused, so both records are
        // reloaded before redrawing.
        mDeviceDB = DataUtils.getCurrentDeviceDB();
        if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
            mBandDB = DataUtils.getBandDBBymDeviceDB(mDeviceDB);
        }
        // Draws stored readings at once, so the tiles are filled before any new sync finishes.
        getHomeData();
        // Sets the connected look only; when the watch is not connected, the status shown before
        // the pause stays.
        if (BleManager.getInstance() != null && BleManager.getInstance().isConnected()) {
            showConnectStatus(2);
        }
    }

    /**
     * Picks permissions by platform level. Below Android 11 it asks for storage write, storage
     * read and camera. On 11 and 12 it drops storage write. From Android 13 it asks for the media
     * image and audio permissions with camera. The 13 check runs second, so it overrides the 11
     * array on newer devices.
     */
    private void getCameraPermission() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA};
        }

        PermissionReq.with(getActivity())
                .permissions(permissions)
                .result(new PermissionReq.Result() {
                    @Override
                    public void onGranted() {
                        ((BaseActivity) getActivity()).mSwipeBackHelper.forward(CameraActivity.class);
                    }

                    @Override
                    public void onDenied() {
                        // On denial the camera screen is not opened; only a tips dialog explains
                        // that camera permission is needed.
                        showInfoDialog(getString(R.string.dialog_tips), getString(R.string.open_camera_permission));
                    }
                }).request();
    }

    /**
     * Reloads the current device and title the same way initData does. When the device has a MAC,
     * it also reloads band settings and starts the location, then weather, chain. It does not
     * connect; any exception is caught and printed.
     */
    public void refreshCurrentDevice() {
        try {
            mDeviceDB = DataUtils.getCurrentDeviceDB();
            if (mDeviceDB != null) {
                DeviceType deviceType = mDeviceDB == null ? null : DeviceType.getDeviceType(mDeviceDB.getType());
                if (mDeviceDB.getType().equals(mDeviceDB.getName())) {
                    mTopTitleTv.setText(deviceType.getDeviceName());
                } else {
                    mTopTitleTv.setText(mDeviceDB.getName());
                }
            }

            if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
                mBandDB = DataUtils.getBandDBBymDeviceDB(mDeviceDB);
                getLocationPermission();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BroadcastReceiver mStatusReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                switch (action) {
                    case BluetoothAdapter.ACTION_STATE_CHANGED: {
                        // A missing extra reads as 0, which never equals STATE_ON, so only a real
                        // switch-on event triggers a connection.
                        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                        if (state == BluetoothAdapter.STATE_ON) {
                            connectDevice();
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Before Android 12, Bluetooth scanning needs location permission. From Android 12, the three
     * Bluetooth permissions replace it. The denial message matches which set was asked for.
     */
    private void getPermissionBluetoothDeviceServiceDate() {
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new String[]{Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
        }

        PermissionReq.with(this)
                .permissions(permissions)
                .result(new PermissionReq.Result() {
                    @Override
                    public void onGranted() {
                        // Only a granted request continues to the glucose fetch and connection. A
                        // denial leaves the watch unconnected and shows a tips dialog.
                        getBluetoothDeviceServiceDate();
                    }

                    @Override
                    public void onDenied() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            showInfoDialog(getString(R.string.dialog_tips), getString(R.string.turn_on_bluetooth_tips));
                        } else {
                            showInfoDialog(getString(R.string.dialog_tips), getString(R.string.turn_on_gps_tips));
                        }
                    }
                }).request();
    }

    /**
     * Fills every tile from the local database for the current band. Nothing happens when there
     * are no band settings or no MAC, so the tiles keep their previous text. The title is set to
     * the raw device type here, replacing the name set by initData.
     */
    private void getHomeData() {
        try {
            if (mBandDB != null && !TextUtils.isEmpty(mBandDB.getMac())) {
                mTopTitleTv.setText(mDeviceDB.getType());
                mDeviceIdTv.setText(mBandDB.getMac());
                // Today's step record is looked up by a date key in yyMMdd form, the same key
                // subGetAllStepData compares against.
                StepData stepData = DataUtils.getStepData(mBandDB.getMac(), TimeUtils.getTodayStr("yyMMdd"));
                showStepData(stepData);
                // Each list query is called with 0, 1 as its last arguments and only the first
                // element is used. An empty or null result passes null, which makes the show
                // method print dashes.
                List<HeartRateData> heartRateDataList = DataUtils.getHeartRateDataList(mBandDB.getMac(), 1, null, null, 0, 1);
                if (heartRateDataList != null && !heartRateDataList.isEmpty()) {
                    showHeartRateData(heartRateDataList.get(0));
                } else {
                    showHeartRateData(null);
                }
                List<BodyTemperatureData> bodyTemperatureDataList = DataUtils.getBodyTemperatureDataList(mBandDB.getMac(), null, 0, 1);
                if (bodyTemperatureDataList != null && !bodyTemperatureDataList.isEmpty()) {
                    showBodyTemperatureData(bodyTemperatureDataList.get(0));
                } else {
                    showBodyTemperatureData(null);
                }
                // HRVData carries systolic and diastolic values as well, so one record feeds both
                // the blood pressure tile and the HRV panel.
                List<HRVData> hrvDataList = DataUtils.getHrvDataList(mBandDB.getMac(), null, 0, 1);
                if (hrvDataList != null && !hrvDataList.isEmpty()) {
                    showBloodPressureData(hrvDataList.get(0));
                    showHrvData(hrvDataList.get(0));
                } else {
                    showBloodPressureData(null);
                    showHrvData(null);
                }
                List<BloodOxygenData> bloodOxygenDataList = DataUtils.getBloodOxygenDataList(mBandDB.getMac(), null, 0, 1);
                if (bloodOxygenDataList != null && !bloodOxygenDataList.isEmpty()) {
                    showBloodOxygenData(bloodOxygenDataList.get(0));
                } else {
                    showBloodOxygenData(null);
                }
                List<SportData> sportDataList = DataUtils.getSportDataList(mBandDB.getMac(), 0, 1);
                if (sportDataList != null && !sportDataList.isEmpty()) {
                    showSportData(sportDataList.get(0));
                } else {
                    showSportData(null);
                }
                List<ECGData> ecgDataList = DataUtils.getEcgDataList(mBandDB.getMac(), null, 0, 1);
                if (ecgDataList != null && !ecgDataList.isEmpty()) {
                    showEcgData(ecgDataList.get(0));
                } else {
                    showEcgData(null);
                }

                // Sleep is looked up by today's yyMMdd key. The sync handler instead filters
                // records between noon yesterday and noon today, so the two sources can differ.
                Calendar calendar = Calendar.getInstance();
                List<SleepData> sleepDataList = DataUtils.getSleepDataList(mBandDB.getMac(), TimeUtils.date2Str(calendar.getTime(), "yyMMdd"));
                showSleepData(sleepDataList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With band settings present it queries the newest ECG list for the device MAC and catches any
     * exception.
     */
    private void showDeviceInfo() {
        try {
            if (mBandDB != null) {
                List<ECGData> ecgDataList = DataUtils.getEcgDataList(mDeviceDB.getMac(), null, 0, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a stored MAC. The blood glucose fetch is asynchronous, so connecting does not wait for
     * it.
     */
    private void getBluetoothDeviceServiceDate() {
        if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
            getLastBloodGlucoseData();
            connectDevice();
        }
    }

    private PhoneReceiver mPhoneReceiver;
    private SmsReceiver mSmsReceiver;

    private void getLastBloodGlucoseData() {
        if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
            // The Retrofit call is enqueued, so the callbacks arrive later on the Android main
            // thread and may touch views directly.
            new RetrofitHelperApi5().getLastBloodGlucoseData(mDeviceDB.getMac(), mDeviceDB.getType()).enqueue(new Callback<ResultMessage>() {
                @Override
                public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                    try {
                        ResultMessage resultMessage = response.body();
                        if (resultMessage.isSuccess()) {
                            // getData arrives as a generic parsed object, so it is written back to
                            // JSON and parsed again to obtain the typed class. The TypeToken is
                            // needed for the trend list because the generic element type is erased
                            // at runtime.
                            ResultMessageBloodGlucose resultMessageBloodGlucose = new Gson().fromJson(new Gson().toJson(resultMessage.getData()), ResultMessageBloodGlucose.class);
                            Type listType = new TypeToken<List<DiabetesTrend>>() {
                            }.getType();
                            List<DiabetesTrend> diabetesTrendList = new Gson().fromJson(new Gson().toJson(resultMessageBloodGlucose.getDiabetes_trend()), listType);
                            // Only the first trend is shown. An empty list, a failed response or
                            // any parse exception leaves the panel as it was.
                            if (diabetesTrendList != null && !diabetesTrendList.isEmpty()) {
                                mBloodGlucoseStatusPanel.setData(diabetesTrendList.get(0));
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<ResultMessage> call, Throwable throwable) {
                    try {
                        // The failure toast includes the request URL and the exception message.
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + "Exception: " + throwable.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * When mBtIndex reports "1" from getIs_service_timeout, it shows the service-fee dialog,
     * switches the status bar to the 109 style and disconnects the watch.
     */
    private void showBtServiceDate() {
        try {
            if (mBtIndex != null && "1".equals(mBtIndex.getIs_service_timeout())) {
                ((BaseActivity) getActivity()).showInfoDialog(StringUtils.getString(R.string.dialog_tips2), StringUtils.getString(R.string.device_service_fee));
                showConnectStatus(109);
                BleOrderUtil.disConnectDevice();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps status codes to the status bar. 0 is disconnected, 1 is connecting, 2 and 99 are both
     * shown as connected, and 109 is the service-fee style drawn inline. Any other value leaves
     * the bar unchanged.
     */
    private void showConnectStatus(int status) {
        try {
            switch (status) {
                case 0:
                    showDisconnect();
                    break;
                case 1:
                    showConnecting();
                    break;
                case 2:
                case 99:
                    showConnected();
                    break;
                case 109:
                    mConnectStatusImv.setImageResource(R.mipmap.ic_device_disconnected);
                    mConnectStatusTv.setText(R.string.service_fee);
                    mConnectStatusTv.setTextColor(getResources().getColor(R.color.default_text_red));
                    mConnectStatusLayout.setBackground(getResources().getDrawable(R.drawable.shape_disconnect_bg));
                    break;
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * These three flags are set just before a setup request and cleared by its reply handler. A
     * reply that arrives without a pending request is ignored, and a duplicate reply cannot
     * advance the chain twice.
     */
    private boolean isGetSoftVersion = false;
    private boolean isGetStepObjective = false;
    private boolean isSetANCS = false;

    private void stopConnectingAnim() {
        if (mProgressDrawable != null) {
            mProgressDrawable.stop();
        }
    }

    private void showDisconnect() {
        stopConnectingAnim();
        try {
            mConnectStatusImv.setImageResource(R.mipmap.ic_device_disconnected);
            mConnectStatusTv.setText(R.string.ble_disconnect);
            // Colours and drawables are read through the activity found from mContext, not through
            // the fragment's getResources.
            mConnectStatusTv.setTextColor(ActivityUtils.getActivityByContext(mContext).getResources().getColor(R.color.default_text_red));
            mConnectStatusLayout.setBackground(ActivityUtils.getActivityByContext(mContext).getResources().getDrawable(R.drawable.shape_disconnect_bg));
            // Closing the refresh header here lets a disconnect end a pull-to-refresh that is
            // still waiting.
            mSmartRefreshLayout.finishRefresh();
            DialogUtil.dismiss();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private void showConnectTimeout() {
        stopConnectingAnim();
        try {
            mConnectStatusImv.setImageResource(R.mipmap.ic_device_disconnected);
            mConnectStatusTv.setText(R.string.ble_connect_time_out);
            mConnectStatusTv.setTextColor(ActivityUtils.getActivityByContext(mContext).getResources().getColor(R.color.default_text_red));
            mConnectStatusLayout.setBackground(ActivityUtils.getActivityByContext(mContext).getResources().getDrawable(R.drawable.shape_disconnect_bg));
            mSmartRefreshLayout.finishRefresh();
            DialogUtil.dismiss();
            // The timer that just finished is dropped so a later startTimer or showConnected does
            // not cancel a dead timer.
            mTimer = null;
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private void showConnecting() {
        stopConnectingAnim();
        try {
            // A new drawable is made for each connecting state; the previous one was stopped just
            // before.
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.start();
            mConnectStatusImv.setImageDrawable(mProgressDrawable);
            mConnectStatusTv.setText(R.string.waitting_connect);
            mConnectStatusTv.setTextColor(getActivity().getResources().getColor(R.color.default_text_red));
            mConnectStatusLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_disconnect_bg));
            mSmartRefreshLayout.finishRefresh();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private void showConnected() {
        stopConnectingAnim();
        try {
            DialogUtil.dismiss();
            mConnectStatusImv.setImageResource(R.mipmap.ic_device_connect);
            mConnectStatusTv.setText(R.string.connected_pull_data);
            mConnectStatusTv.setTextColor(getResources().getColor(R.color.default_text_green));
            mConnectStatusLayout.setBackground(getResources().getDrawable(R.drawable.shape_connect_bg));
            mSmartRefreshLayout.finishRefresh();

            // Cancelling the timeout is essential. Without it, onFinish would fire after 40
            // seconds, mark the watch timed out and disconnect a watch that is working.
            if (mTimer != null) {
                mTimer.cancel();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Status 0 means a sync is running. Any other value is shown as sync completed; finishSync
     * passes 1.
     */
    private void showSyncStatus(int status) {
        try {
            switch (status) {
                case 0:
                    mConnectStatusImv.setImageResource(R.mipmap.ic_device_connect);
                    mConnectStatusTv.setText(R.string.data_synchronization);
                    mConnectStatusTv.setTextColor(getResources().getColor(R.color.default_text_green));
                    mConnectStatusLayout.setBackground(getResources().getDrawable(R.drawable.shape_connect_bg));
                    break;
                default:
                    mConnectStatusImv.setImageResource(R.mipmap.ic_device_connect);
                    mConnectStatusTv.setText(R.string.synchronization_completed);
                    mConnectStatusTv.setTextColor(getResources().getColor(R.color.default_text_green));
                    mConnectStatusLayout.setBackground(getResources().getDrawable(R.drawable.shape_connect_bg));
                    break;
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Has three outcomes. If the adapter holds a different address, it switches to the stored
     * watch. If it is already connected, it goes straight to syncing. Otherwise it starts a new
     * connection whose result comes back through connectChange.
     */
    private void connectDevice() {
        try {
            if (BleManager.getInstance() == null) {
                // BleManager is created on first use with the application context, so it outlives
                // this fragment.
                BleManager.init(MyApplication.getInstance());
            }
            if (!BleManager.getInstance().isBleEnable()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // With Bluetooth off it asks the system to enable it and ends the current refresh.
                // onActivityResult or mStatusReceive calls connectDevice again once Bluetooth is
                // on.
                startActivityForResult(enableBtIntent, REQUEST_CODE_ENABLE_BT);
                finishSync(false);
                return;
            }
            if (mDeviceDB == null || TextUtils.isEmpty(mDeviceDB.getMac())) {
                finishSync(false);
                return;
            }
            // The stored MAC passes through ShowUtils.formatMAC. The result is what gets compared
            // with BleManager's current address and what gets connected to.
            String MAC = ShowUtils.formatMAC(mDeviceDB.getMac());
            if (DeviceType.BAND_V8.getType().equals(mDeviceDB.getType())) {
                mBandType = BandType.V8;
            } else if (DeviceType.BAND_V3.getType().equals(mDeviceDB.getType())) {
                mBandType = BandType.V3;
            }
            String mac = BleManager.getInstance().getAddress();
            // A non-empty address that differs from the stored watch means another watch is
            // attached, so it must be disconnected first.
            if (!TextUtils.isEmpty(mac) && !mac.equals(MAC)) {
                BleOrderUtil.disConnectDevice();
                BandType finalBandType = mBandType;
                // Connecting waits 1000 ms after the disconnect is issued. The band type is copied
                // to a local so the delayed runnable uses the value chosen now.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startTimer();
                        BleOrderUtil.connectDevice(MAC, finalBandType);
                        DialogUtil.buildLoading(getActivity(), R.string.duo_call_state_connecting);
                        showConnecting();
                    }
                }, 1000);
            } else if (BleManager.getInstance() != null && BleManager.getInstance().isConnected()) {
                showConnectStatus(99);
                mRecommendControlPanel.refresh();
                startSyncData();
            } else {
                // Fresh connection: loading dialog, 40 second timeout, connect, then the
                // connecting status. showConnected later dismisses the dialog and cancels the
                // timer.
                DialogUtil.buildLoading(getActivity(), R.string.duo_call_state_connecting);
                startTimer();
                BleOrderUtil.connectDevice(MAC, mBandType);
                showConnecting();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // 4 * 10 * 1000 = 40000 ms with a 1000 ms tick. onTick does nothing, so only the end
        // matters: after 40 seconds without a connection it shows the timeout state and
        // disconnects.
        mTimer = new CountDownTimer(4 * 10 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                showConnectTimeout();
                BleOrderUtil.disConnectDevice();
            }
        };
        mTimer.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only REQUEST_CODE_ENABLE_BT is handled. OK retries the connection; cancel shows the
            // Bluetooth tips dialog.
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    case REQUEST_CODE_ENABLE_BT:
                        connectDevice();
                        break;
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (requestCode == REQUEST_CODE_ENABLE_BT) {
                    showInfoDialog(getString(R.string.dialog_tips), getString(R.string.turn_on_bluetooth_tips));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the connection status posted by the BLE layer as a boxed int and draws it first.
     */
    @Subscribe(tags = {
            @Tag("ble_connect_status_change")
    })
    public void connectChange(Object spData) {
        try {
            int status = (int) spData;
            LogUtils.i("ecarestate", status + "");
            showConnectStatus(status);
            // Status 99 ends any pending refresh, sends the current date and time to the watch and
            // starts the location and weather chain. The time-set reply (subSetTime) then starts
            // the setup chain.
            if (status == 99) {
                finishSync(false);
                BleOrderUtil.setDateTime(new Date());
                getLocationPermission();
                DialogUtil.dismiss();
            } else if (status == 0) {
                DialogUtil.dismiss();
                finishSync(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(tags = {
            @Tag("ralvidor_notify_data")
    })
    public void subGetNotifyData(Object spData) {
        // App notifications matched by package name are relayed: one package as reminder type 3
        // when getNotifyEnableQQ is on, the other as type 2 when getNotifyEnableWeixin is on. Only
        // the ticker text is sent, and any other package is ignored.
        if (spData != null) {
            Notify notify = (Notify) spData;
            if (notify != null) {
                if ("com.tencent.mobileqq".equals(notify.getPackageName())) {
                    if (mBandDB != null && mBandDB.getNotifyEnableQQ()) {
                        BleOrderUtil.setRemind(3, notify.getTickerText(), false);
                    }
                } else if ("com.tencent.mm".equals(notify.getPackageName())) {
                    if (mBandDB != null && mBandDB.getNotifyEnableWeixin()) {
                        BleOrderUtil.setRemind(2, notify.getTickerText(), false);
                    }
                }
            }
        }
    }

    /**
     * Shows the syncing state, then asks for all step data. Its reply, subGetAllStepData, is the
     * first link of the data chain that ends in finishSync(true).
     */
    private void startSyncData() {
        showSyncStatus(0);
        BleOrderUtil.getAllStepData();
    }

    /**
     * Always closes the refresh header. Only success shows sync completed and stamps lastSyncTime
     * in epoch milliseconds. subGetBasicParameters reads that stamp to decide on an automatic
     * refresh.
     */
    private void finishSync(boolean isSuccess) {
        mSmartRefreshLayout.finishRefresh();
        if (isSuccess) {
            showSyncStatus(1);
            if (mBandDB != null) {
                mBandDB.setLastSyncTime(new Date().getTime());
                DataUtils.insertOrUpdateBandDB(mBandDB);
                List<ECGData> ecgDataList = DataUtils.getEcgDataList(mBandDB.getMac(), null, 0, 1);
                if (ecgDataList != null) {
                    ecgDataList.isEmpty();
                }
            }
        }
    }

    @Subscribe(tags = {
            @Tag("ble_disconnected")
    })
    public void subDisConnected(Object spData) {
        // A disconnect event during a sync ends it as unsuccessful, so lastSyncTime is not
        // updated.
        ToastUtils.show(getString(R.string.disconnect));
        finishSync(false);
    }

    @Subscribe(tags = {
            @Tag("ble_data_set_time")
    })
    public void subSetTime(Object spData) {
        // The flag is raised before the request so subGetSoftVersion accepts the reply.
        isGetSoftVersion = true;
        BleOrderUtil.getSoftVersion();
    }

    @Subscribe(tags = {
            @Tag("ble_data_soft_version")
    })
    public void subGetSoftVersion(Object spData) {
        if (isGetSoftVersion) {
            isGetSoftVersion = false;
            if (spData != null) {
                // The reply is an Object array whose element 0 is the version name and element 1
                // the version time, both strings. The version name is later compared in
                // subGetHeartRateData.
                Object[] spData1 = (Object[]) spData;
                if (mBandDB != null) {
                    mBandDB.setVersionName((String) spData1[0]);
                    mBandDB.setVersionTime((String) spData1[1]);
                    DataUtils.insertOrUpdateBandDB(mBandDB);
                }
                showDeviceInfo();
                // Next link of the setup chain: version, then step goal.
                isGetStepObjective = true;
                BleOrderUtil.getStepObjective();
            }
        }
    }

    @Subscribe(tags = {
            @Tag("ble_data_step_objective")
    })
    public void subGetStepObjective(Object spData) {
        try {
            if (isGetStepObjective) {
                isGetStepObjective = false;
                if (spData != null) {
                    // The goal is element 1 of the reply array. It becomes the maximum of both the
                    // step view and the step bar so progress is drawn against the watch's own
                    // goal.
                    int objectiveStep = (Integer) ((Object[]) spData)[1];
                    if (mBandDB != null) {
                        mBandDB.setObjectiveStep(objectiveStep);
                        DataUtils.insertOrUpdateBandDB(mBandDB);
                        mStepView.setMaxValue(objectiveStep);
                        mStepBar.setMaxValue(objectiveStep);
                    }
                    // isSetANCS guards the basic-parameters reply, the last step of the setup
                    // chain.
                    isSetANCS = true;
                    BleOrderUtil.getBasicParameters();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(tags = {
            @Tag("ble_data_get_basic_parameters")
    })
    public void subGetBasicParameters(Object spData) {
        if (isSetANCS) {
            isSetANCS = false;
            if (spData != null) {
                // The reply holds ten ints in fixed order: distance unit, time mode, raise-hand
                // flag, temperature unit, night mode, ANCS, heart rate base value, brightness,
                // wallpaper and language, so it needs at least ten values. Any non-zero raise-hand
                // value counts as enabled.
                int[] spData1 = (int[]) spData;
                if (mBandDB != null) {
                    mBandDB.setDistanceUnit(spData1[0]);
                    mBandDB.setTimeMode(spData1[1]);
                    mBandDB.setRaiseHandEnable(spData1[2] != 0);
                    mBandDB.setTemperatureUnit(spData1[3]);
                    mBandDB.setNightMode(spData1[4]);
                    mBandDB.setANCS(spData1[5]);
                    mBandDB.setHeartRateBaseValue(spData1[6]);
                    mBandDB.setBrightness(spData1[7]);
                    mBandDB.setWallpaper(spData1[8]);
                    mBandDB.setLanguage(spData1[9]);
                    // When the watch reports ANCS as 1, it is set to 0 and all ten values are
                    // written back to the watch. On that pass no automatic refresh is scheduled.
                    if (mBandDB.getANCS() == 1) {
                        mBandDB.setANCS(0);
                        BleOrderUtil.setBasicParameters(mBandDB.getDistanceUnit(), mBandDB.getTimeMode(), mBandDB.getRaiseHandEnable() ? 1 : 0, mBandDB.getTemperatureUnit(), mBandDB.getNightMode(), mBandDB.getANCS(), mBandDB.getHeartRateBaseValue(), mBandDB.getBrightness(), mBandDB.getWallpaper(), mBandDB.getLanguage());
                    } else {
                        // 30 * 60 * 1000 = 1800000 ms. A band never synced (stamp 0), or last
                        // synced 45 minutes ago (2700000 > 1800000), gets autoRefresh after one
                        // second. That fires the refresh listener, which leads to connectDevice
                        // and so startSyncData.
                        if (mBandDB.getLastSyncTime() == 0 || new Date().getTime() - mBandDB.getLastSyncTime() > 30 * 60 * 1000) {
                            new Handler().postDelayed(() -> {
                                mSmartRefreshLayout.autoRefresh();
                            }, 1000);
                        }
                    }
                    // The parameters are saved in both branches, including the ANCS value written
                    // back.
                    DataUtils.insertOrUpdateBandDB(mBandDB);
                }
            }
        }
    }


    @Subscribe(tags = {
            @Tag("BLE_DATA_ALL_STEP_DATA")
    })
    public void subGetAllStepData(Object spData) {
        if (spData != null) {
            ArrayList<StepData> list = new ArrayList();
            // The bus payload is copied into a list owned by this handler; the background thread
            // below iterates this list.
            list.addAll((ArrayList<StepData>) spData);
            if (!list.isEmpty()) {
                StepData stepData0 = list.get(0);
                String today = TimeUtils.getTodayStr("yyMMdd");
                // The first record counts as today's steps only when its date equals today's
                // yyMMdd key; otherwise dashes are shown so older totals are not shown as today's.
                if (today.equals(stepData0.getDate())) {
                    showStepData(stepData0);
                } else {
                    showStepData(null);
                }
                // Database writes run on a new thread so the main thread is not blocked. Each
                // record is upserted under the device MAC as read when the thread runs.
                new Thread(() -> {
                    if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
                        for (StepData data : list) {
                            DataUtils.insertOrUpdateStepData(mDeviceDB.getMac(), data);
                        }
                    }
                }).start();
            } else {
                showStepData(null);
            }
            // The next request, step detail, is inside the null check, so a null payload stops the
            // chain here.
            BleOrderUtil.getLastStepDetailData();
        }
    }

    @Subscribe(tags = {
            @Tag("ble_data_step_detail_data")
    })
    public void subGetStepDetailData(Object spData) {
        if (spData != null) {
            ArrayList<StepDetailData> list = new ArrayList();
            list.addAll((ArrayList<StepDetailData>) spData);
            if (!list.isEmpty()) {
                // Step details are only stored, never shown on this screen.
                new Thread(() -> {
                    if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
                        for (StepDetailData data : list) {
                            DataUtils.insertOrUpdateStepDetailData(mDeviceDB.getMac(), data);
                        }
                    }
                }).start();
            }
            // Next link, the last single heart rate reading; it is also skipped when the payload
            // is null.
            BleOrderUtil.getLastSingleHeartRateData();
        }
    }


    @Subscribe(tags = {
            @Tag("ble_data_single_heart_rate_data")
    })
    public void subGetSingleHeartRateData(Object spData) {
        if (spData != null) {
            ArrayList<HeartRateData> list = new ArrayList();
            list.addAll((ArrayList<HeartRateData>) spData);
            if (!list.isEmpty()) {
                showHeartRateData(list.get(0));
                new Thread(() -> {
                    if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
                        for (HeartRateData data : list) {
                            DataUtils.insertOrUpdateHeartRateData(mDeviceDB.getMac(), data);
                        }
                    }
                }).start();
            }
        }
        // Outside the null check, so the chain continues to the full heart rate request even when
        // this reply is empty.
        BleOrderUtil.getLastHeartRateData();
    }


    @Subscribe(tags = {
            @Tag("ble_data_heart_rate_data")
    })
    public void subGetHeartRateData(Object spData) {
        if (spData != null) {
            ArrayList<HeartRateData> list = new ArrayList();
            list.addAll((ArrayList<HeartRateData>) spData);
            if (!list.isEmpty()) {
                showHeartRateData(list.get(0));
                new Thread(() -> {
                    if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
                        for (HeartRateData data : list) {
                            DataUtils.insertOrUpdateHeartRateData(mDeviceDB.getMac(), data);
                        }
                    }
                }).start();
            }
        }

        // The version string is compared as text, which matches numeric order only for
        // equal-length digit strings. On a BAND_V8 with version "03000700" it passes false; an
        // empty version, a version from "03000801" up, or any other device type passes true.
        if (DeviceType.BAND_V8.getType().equals(mDeviceDB.getType()) && !TextUtils.isEmpty(mBandDB.getVersionName()) && mBandDB.getVersionName().compareTo("03000801") < 0) {
            BleOrderUtil.getLastBodyTemperatureData(false);
        } else {
            BleOrderUtil.getLastBodyTemperatureData(true);
        }

    }


    @Subscribe(tags = {
            @Tag("ble_data_body_temperature_data")
    })
    public void subGetBodyTemperatureData(Object spData) {
        if (spData != null) {
            ArrayList<BodyTemperatureData> list = new ArrayList();
            list.addAll((ArrayList<BodyTemperatureData>) spData);
            if (!list.isEmpty()) {
                showBodyTemperatureData(list.get(0));
                new Thread(() -> {
                    if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
                        for (BodyTemperatureData data : list) {
                            DataUtils.insertOrUpdateBodyTemperatureData(mDeviceDB.getMac(), data);
                        }
                    }
                }).start();
            }
        }
        // Next link, HRV, requested whether or not temperature data came.
        BleOrderUtil.getLastHRVData();
    }


    @Subscribe(tags = {
            @Tag("ble_data_hrv_data")
    })
    public void subGetHRVData(Object spData) {
        if (spData != null) {
            ArrayList<HRVData> list = new ArrayList();
            list.addAll((ArrayList<HRVData>) spData);
            if (!list.isEmpty()) {
                // One HRV record drives both the blood pressure tile and the HRV panel, as in
                // getHomeData.
                HRVData data = list.get(0);
                showBloodPressureData(data);
                showHrvData(data);
                new Thread(() -> {
                    if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
                        for (HRVData record : list) {
                            DataUtils.insertOrUpdateHrvData(mDeviceDB.getMac(), record);
                        }
                    }
                }).start();
            }
        }
        BleOrderUtil.getLastBloodOxygenManualData();
    }


    @Subscribe(tags = {
            @Tag("ble_data_blood_oxygen_manual_data")
    })
    public void subGetBloodOxygenManualData(Object spData) {
        if (spData != null) {
            ArrayList<BloodOxygenData> list = new ArrayList();
            list.addAll((ArrayList<BloodOxygenData>) spData);
            if (!list.isEmpty()) {
                // Manual blood oxygen readings are stored only; the tile is updated from the
                // automatic readings handled next.
                new Thread(() -> {
                    if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
                        for (BloodOxygenData data : list) {
                            DataUtils.insertOrUpdateBloodOxygenData(mDeviceDB.getMac(), data);
                        }
                    }
                }).start();
            }
        }
        // Next link, automatic blood oxygen readings.
        BleOrderUtil.getLastBloodOxygenAutoData();
    }

    @Subscribe(tags = {
            @Tag("ble_data_blood_oxygen_auto_data")
    })
    public void subGetBloodOxygenAutoData(Object spData) {
        if (spData != null) {
            ArrayList<BloodOxygenData> list = new ArrayList();
            list.addAll((ArrayList<BloodOxygenData>) spData);
            if (!list.isEmpty()) {
                showBloodOxygenData(list.get(0));
                new Thread(() -> {
                    if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
                        for (BloodOxygenData data : list) {
                            DataUtils.insertOrUpdateBloodOxygenData(mDeviceDB.getMac(), data);
                        }
                    }
                }).start();
            }
        }
        // Next link, sport data.
        BleOrderUtil.getLastSportData();
    }

    @Subscribe(tags = {
            @Tag("ble_data_sport_data")
    })
    public void subGetSportData(Object spData) {
        if (spData != null) {
            ArrayList<SportData> list = new ArrayList();
            list.addAll((ArrayList<SportData>) spData);
            if (!list.isEmpty()) {
                showSportData(list.get(0));
            }
            // The store thread starts even for an empty list, in which case it writes nothing.
            new Thread(() -> {
                if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
                    for (SportData data : list) {
                        DataUtils.insertOrUpdateSportData(mDeviceDB.getMac(), data);
                    }
                }
            }).start();
        }
        // Next link, sleep data.
        BleOrderUtil.getLastSleepData();
    }

    @Subscribe(tags = {
            @Tag("ble_data_sleep_data")
    })
    public void subGetSleepData(Object spData) {
        if (spData != null) {
            ArrayList<SleepData> list = new ArrayList();
            list.addAll((ArrayList<SleepData>) spData);
            ArrayList<SleepData> windowData = new ArrayList();
            // Keeps only records from noon yesterday to noon today, both ends included. Each bound
            // is yyMMdd followed by 120000, so fixed-width digit strings compare in time order;
            // for example a record at 230000 yesterday is kept, and one at 130000 today is not.
            for (SleepData data : list) {
                Calendar calendar = Calendar.getInstance();
                String windowEnd = TimeUtils.date2Str(calendar.getTime(), "yyMMdd") + "120000";
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                String windowStart = TimeUtils.date2Str(calendar.getTime(), "yyMMdd") + "120000";
                if (data.getDate().compareTo(windowStart) >= 0 && data.getDate().compareTo(windowEnd) <= 0) {
                    windowData.add(data);
                }
            }
            // The tiles show only the window's total, but every received record is stored.
            showSleepData(windowData);
            new Thread(() -> {
                if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
                    for (SleepData data : list) {
                        DataUtils.insertOrUpdateSleepData(mDeviceDB.getMac(), data);
                    }
                }
            }).start();
        }

        // The newest stored ECG marks where the ECG loop can stop, because records from that point
        // on are already saved. The index is reset and the first ECG is requested.
        List<ECGData> ecgDataList = DataUtils.getEcgDataList(mDeviceDB.getMac(), null, 0, 1);
        if (ecgDataList != null && ecgDataList.size() == 1) {
            mLastEcgData = ecgDataList.get(0);
        }
        mEcgIndex = 0;
        BleOrderUtil.getECGData(mEcgIndex);
    }


    /**
     * Set only when the query returns exactly one record; otherwise it keeps the value from an
     * earlier sync.
     */
    private ECGData mLastEcgData;
    /**
     * Counts the ECG records requested in this sync; subGetECGData stops after ten.
     */
    private int mEcgIndex = 0;

    @Subscribe(tags = {
            @Tag("ble_data_ecg_data")
    })
    public void subGetECGData(Object spData) {
        if (spData != null) {
            ECGData ecgData = (ECGData) spData;
            // Index -1 from the watch means no more records, which ends the sync as successful.
            if (ecgData.getIndex() == -1) {
                finishSync(true);
            } else {
                // Reaching a record whose date equals the last stored one means the rest are
                // already saved, so the loop stops.
                if (mLastEcgData != null && mLastEcgData.getDate().equals(ecgData.getDate())) {
                    finishSync(true);
                } else {
                    if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
                        DataUtils.insertOrUpdateEcgData(mDeviceDB.getMac(), ecgData);
                        // The summary is upserted every time; the detail row is inserted only when
                        // none exists for that date.
                        if (DataUtils.getEcgDetailData(mDeviceDB.getMac(), ecgData.getDate()) == null) {
                            DataUtils.insertOrUpdateEcgDetailData(mDeviceDB.getMac(), ecgData);
                        }
                    }
                    mEcgIndex++;
                    // At most ten records per sync. Indices 0 to 9 are requested, and after
                    // storing index 9 the counter becomes 10, which is over 9, so the sync
                    // finishes.
                    if (mEcgIndex > 9) {
                        finishSync(true);
                    } else {
                        BleOrderUtil.getECGData(mEcgIndex);
                    }
                }
            }
        } else {
            // A null payload also finishes the sync as successful, so lastSyncTime is still
            // stamped.
            finishSync(true);
        }
    }

    @Subscribe(tags = {
            @Tag("ble_data_receive_device_order")
    })
    public void subReceiveDeviceOrder(Object spData) {
        // Handles commands sent from the watch as an int pair: element 0 is the category, element
        // 1 the action. The title and value strings are only logged. Category 1 rejects or answers
        // calls, 3 controls music, and 4 starts or stops the find-phone alarm; 2 and 0xff are only
        // logged.
        if (spData != null) {
            String optionTitle = "";
            String optionValue = "";
            int[] spData1 = (int[]) spData;
            if (spData1[0] == 0x01) {
                optionTitle = getString(R.string.income_operation);
                if (spData1[1] == 0) {
                    optionValue = getString(R.string.hang_up);
                    PhoneUtils.rejectCall(mContext);
                } else if (spData1[1] == 1) {
                    optionValue = getString(R.string.answer);
                    PhoneUtils.acceptCall(mContext);
                }
            } else if (spData1[0] == 0x02) {
                optionTitle = getString(R.string.take_photo);
                if (spData1[1] == 0) {
                    optionValue = getString(R.string.take_photo);
                }
            } else if (spData1[0] == 0x03) {
                optionTitle = getString(R.string.music_control);
                if (spData1[1] == 0) {
                    optionValue = getString(R.string.pause);
                    MusicUtils.pauseMusicLocal();
                } else if (spData1[1] == 1) {
                    optionValue = getString(R.string.play);
                    MusicUtils.playMusicLocal();
                } else if (spData1[1] == 2) {
                    optionValue = getString(R.string.previous_song);
                    MusicUtils.lastMusic();
                } else if (spData1[1] == 3) {
                    optionValue = getString(R.string.next_song);
                    MusicUtils.nextMusicLocal();
                } else if (spData1[1] == 4) {
                    optionValue = getString(R.string.volume_small);
                    MusicUtils.volumeDown();
                } else if (spData1[1] == 5) {
                    optionValue = getString(R.string.volume_big);
                    MusicUtils.volumeUp();
                }
            } else if (spData1[0] == 0x04) {
                optionTitle = getString(R.string.find_mobile);
                if (spData1[1] == 1) {
                    optionValue = getString(R.string.ringing);
                    // The alarm starts only when no find-phone dialog is showing, so repeated ring
                    // commands do not restart the sound or stack dialogs.
                    if (mFindPhoneTipsDialog == null || !mFindPhoneTipsDialog.isShowing()) {
                        playRingAndVibrate();
                        showFindPhoneTipsDialog();
                    }
                } else if (spData1[1] == 2) {
                    optionValue = getString(R.string.stop_ring);
                    stopRingAndVibrate();
                    // A stop command from the watch also closes the dialog so the user is not
                    // asked to confirm an alarm that has already ended.
                    if (mFindPhoneTipsDialog != null && mFindPhoneTipsDialog.isShowing()) {
                        mFindPhoneTipsDialog.dismiss();
                    }
                }
            } else if (spData1[0] == 0xff) {
                optionTitle = getString(R.string.command_response);
                optionValue = getString(R.string.specific_command_value);
            }
            LogUtils.i(TAG, optionTitle + "->" + optionValue);
        }
    }

    private void showStepData(StepData stepData) {
        try {
            if (mBandDB != null) {
                // The goal comes from band settings and is set before the progress, so the ring is
                // scaled to the current goal.
                mStepView.setMaxValue(mBandDB.getObjectiveStep());
                mStepBar.setMaxValue(mBandDB.getObjectiveStep());
            }
            if (stepData != null) {
                mStepView.setProgress(stepData.getStep(), true);
                mStepViewTV.setText(stepData.getStep() + "");
                mStepBar.setProgress(stepData.getStep(), true);
                mUvTimeTv.setText(stepData.getUvTime() + "");
                mUvTimeTv1.setText(stepData.getUvTime() + "");
                // Distance is divided by 1000 and rounded half-up to two places before
                // StringUtils.getFloatValue; for example 1234 becomes 1.234 and then "1.23".
                // Calories below use the same steps, so 56789 becomes "56.79".
                mDistanceTv.setText(com.ralvidor.common.utils.StringUtils.getFloatValue(new BigDecimal(stepData.getDistance() / 1000f).setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
                mDistanceTv1.setText(com.ralvidor.common.utils.StringUtils.getFloatValue(new BigDecimal(stepData.getDistance() / 1000f).setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
                mCalorieTv.setText(com.ralvidor.common.utils.StringUtils.getFloatValue(new BigDecimal(stepData.getCalorie() / 1000f).setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
                mCalorieTv1.setText(com.ralvidor.common.utils.StringUtils.getFloatValue(new BigDecimal(stepData.getCalorie() / 1000f).setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
            } else {
                mStepView.setProgress(0, false);
                mStepViewTV.setText(("-"));
                mStepBar.setProgress(0, true);
                mUvTimeTv.setText(("-"));
                mUvTimeTv1.setText(("-"));
                mDistanceTv.setText(("-"));
                mDistanceTv1.setText(("-"));
                mCalorieTv.setText(("-"));
                mCalorieTv1.setText(("-"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showHeartRateData(HeartRateData heartRateData) {
        if (heartRateData != null) {
            mHeartRateTv.setText(heartRateData.getAverageValue() + "");
            mHeartRateTv1.setText(heartRateData.getAverageValue() + "");
        } else {
            mHeartRateTv.setText(("-"));
            mHeartRateTv1.setText(("-"));
        }
    }

    private void showBodyTemperatureData(BodyTemperatureData bodyTemperatureData) {
        if (bodyTemperatureData != null) {
            // Temperature is stored in tenths, so 365 becomes "36.5" before it goes through
            // getFloatValue.
            mBodyTemperatureTv.setText(com.ralvidor.common.utils.StringUtils.getFloatValue(bodyTemperatureData.getTemperature() / 10f + ""));
            mBodyTemperatureTv1.setText(com.ralvidor.common.utils.StringUtils.getFloatValue(bodyTemperatureData.getTemperature() / 10f + ""));
        } else {
            mBodyTemperatureTv.setText(("-"));
            mBodyTemperatureTv1.setText(("-"));
        }
    }

    private void showBloodPressureData(HRVData hrvData) {
        if (hrvData != null) {
            // Shown as systolic/diastolic, for example 120 and 80 as "120/80"; with no record both
            // sets show "-/-".
            mBloodPressureTv.setText(hrvData.getSysValue() + "/" + hrvData.getDiasValue());
            mBloodPressureTv1.setText(hrvData.getSysValue() + "/" + hrvData.getDiasValue());
            mBloodPressureTv.setSelected(true);
        } else {
            mBloodPressureTv.setText(("-/-"));
            mBloodPressureTv1.setText(("-/-"));
        }
    }

    private void showHrvData(HRVData hrvData) {
        mHrvPanel.setData(hrvData);
    }

    private void showBloodOxygenData(BloodOxygenData bloodOxygenData) {
        if (bloodOxygenData != null) {
            mBloodOxygenTv.setText(bloodOxygenData.getValue() + "");
            mBloodOxygenTv1.setText(bloodOxygenData.getValue() + "");
        } else {
            mBloodOxygenTv.setText(("-"));
            mBloodOxygenTv1.setText(("-"));
        }
    }

    private void showSportData(SportData sportData) {
        if (sportData != null) {
            // The sport time is divided by 60 before it is shown.
            mSportTv.setText(sportData.getSportTime() / 60 + "");
            mSportTv1.setText(sportData.getSportTime() / 60 + "");
        } else {
            mSportTv.setText(("-"));
            mSportTv1.setText(("-"));
        }
    }

    private void showEcgData(ECGData ecgData) {
        mAtrialFibrillationPanel.setData(ecgData);

    }

    /**
     * Sleep length is the total number of sleep-quality entries across all records, converted by
     * ShowUtils.formatHours into hours at index 0 and minutes at index 1. For example, records
     * with 200 and 160 entries give 360 to formatHours.
     */
    private void showSleepData(List<SleepData> sleepDataList) {
        if (sleepDataList != null && !sleepDataList.isEmpty()) {
            int sleepCount = 0;
            for (SleepData sleepData : sleepDataList) {
                sleepCount += sleepData.getSleepQuality().length;
            }
            int[] hourMinute = ShowUtils.formatHours(sleepCount);
            mSleepHourTv.setText(hourMinute[0] + "");
            mSleepMinuteTv.setText(hourMinute[1] + "");
            mSleepHourTv1.setText(hourMinute[0] + "");
            mSleepMinuteTv1.setText(hourMinute[1] + "");
        } else {
            mSleepHourTv.setText(("-"));
            mSleepMinuteTv.setText(("-"));
            mSleepHourTv1.setText("-");
            mSleepMinuteTv1.setText("-");
        }
    }

    private DialogNormal2 mFindPhoneTipsDialog;

    /**
     * Any earlier dialog is dismissed and replaced, so only one is ever referenced. It cannot be
     * cancelled, so the user must press confirm, which dismisses it, tells the watch to leave find
     * mode through setBackHome and silences the phone.
     */
    public void showFindPhoneTipsDialog() {
        if (mFindPhoneTipsDialog != null) {
            mFindPhoneTipsDialog.dismiss();
        }
        mFindPhoneTipsDialog = DialogUtil.buildDialogNormal2(mContext, getString(R.string.dialog_tips), getString(R.string.finding_confirm));
        mFindPhoneTipsDialog.setCancelable(false);
        mFindPhoneTipsDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFindPhoneTipsDialog.dismiss();
                BleOrderUtil.setBackHome();
                // stopRingAndVibrate also stops the ring, so the else branch only needs
                // MediaUtil.stopRing when no vibration was started.
                if (mVibrating) {
                    stopRingAndVibrate();
                } else {
                    MediaUtil.stopRing();
                }
            }
        });
        mFindPhoneTipsDialog.show();
    }

    public void playRingAndVibrate() {
        mVibrating = true;
        // Vibration and ringtone start together, and the flag records that the vibration needs
        // cancelling.
        VibrateUtil.vibrate(mContext, new long[]{100, 200, 100, 200}, 0);
        MediaUtil.playRing(mContext);
    }

    /**
     * Cancels vibration only if it was started, but always stops the ring.
     */
    public void stopRingAndVibrate() {
        if (mVibrating) {
            mVibrating = false;
            VibrateUtil.virateCancle(mContext);
        }
        MediaUtil.stopRing();
    }

    /**
     * Location permission gates the weather push to the watch. A denial skips the weather and
     * shows a dialog that points to the location permission.
     */
    private void getLocationPermission() {
        PermissionReq.with(this)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .result(new PermissionReq.Result() {
                    @Override
                    public void onGranted() {
                        getPhoneLocation();
                    }

                    @Override
                    public void onDenied() {
                        showPermissionDialog(getString(R.string.dialog_tips), getString(R.string.open_location_permission));
                    }
                }).request();
    }

    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;

    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Only a fix with error code 0 is used, and the city and area code from it go to
                // getWeather.
                if (aMapLocation.getErrorCode() == 0) {
                    getWeather(aMapLocation.getCity(), aMapLocation.getAdCode());
                }
            }
        }
    };

    /**
     * Any earlier client is stopped and destroyed first so only one client is ever live. The new
     * one asks for a single fix in battery-saving mode, and the application context keeps it from
     * holding the activity.
     */
    private void getPhoneLocation() {
        if (null != mLocationClient && mLocationClient.isStarted()) {
            mLocationClient.stopLocation();
        }
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setOnceLocation(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        try {
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.setLocationListener(mLocationListener);
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getWeather(String city, String adCode) {
        // Both city and area code are needed for the request; otherwise nothing is sent to the
        // watch.
        if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(adCode)) {
            new RetrofitHelperApi5().getWeather(city, adCode).enqueue(new Callback<ResultMessage>() {
                @Override
                public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                    try {
                        ResultMessage resultMessage = response.body();
                        if (resultMessage.isSuccess()) {
                            Weather2 weather2 = new Gson().fromJson(new Gson().toJson(resultMessage.getData()), Weather2.class);
                            if (weather2 != null) {
                                // The server weather id is converted by
                                // DataUtils.transferV8Weather, then sent with the current, high
                                // and low temperatures, a literal 0 and the city name.
                                BleOrderUtil.setWeather(DataUtils.transferV8Weather(weather2.getWeather_id()), weather2.getTemperature(), weather2.getTemperature_high(), weather2.getTemperature_low(), 0, city);
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<ResultMessage> call, Throwable throwable) {
                    try {
                        // As with the glucose request, a failure only shows a toast with the URL
                        // and message.
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + throwable.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Releases everything this fragment started: the timeout, the Bluetooth state receiver
        // registered in initView, a running vibration, the location client, and the phone and SMS
        // receivers registered in setListener.
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mStatusReceive != null) {
            getActivity().unregisterReceiver(mStatusReceive);
        }
        if (mVibrating) {
            VibrateUtil.virateCancle(mContext);
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        if (mPhoneReceiver != null) {
            mPhoneReceiver.unRegisterReceiver(mContext);
        }
        if (mSmsReceiver != null) {
            mSmsReceiver.unRegisterSmsReceiver(mContext);
        }
    }

    @Subscribe(tags = {
            @Tag("ble_update_data")
    })
    public void bleUpdateData(Object spData) {
        // Band settings changed elsewhere are reloaded from the database so later handlers and
        // relayed reminders use the current flags.
        if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
            mBandDB = DataUtils.getBandDBBymDeviceDB(mDeviceDB);
        }
    }

}
