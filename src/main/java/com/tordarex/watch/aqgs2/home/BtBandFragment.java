/*
 * Runs the home screen for a Bluetooth band. It asks for Bluetooth and location permissions,
 * connects to the band stored as the current device, and shows steps, sleep, heart rate, blood
 * pressure, connection state and the phone's position. Syncing is a chain of RxBus @Subscribe
 * handlers: each reacts to one band reply and sends the next BleOrderUtil command, in this order:
 * password, notification setup, time, step goal, current steps, seven days of sport and sleep,
 * paged heart rate, then blood pressure for BAND_V or BAND_VC types, ending in finishSync(true).
 * Every handler reads mDeviceDB and mBandDB, which refreshCurrentDevice reloads, and the flags and
 * counters declared between the handlers keep the chain in step. Received data is stored through
 * DataUtils and compared with the newest server record, so that mostly entries from that record's
 * date onward are uploaded. Incoming calls, SMS and some app notifications are forwarded to the
 * band as reminders.
 */
package com.tordarex.watch.aqgs2.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.ralvidor.ble.constans.BandType;
import com.ralvidor.ble.entity.BloodPressureData;
import com.ralvidor.ble.entity.HeartRateData;
import com.ralvidor.ble.entity.SportSleepData;
import com.ralvidor.ble.entity.StepData;
import com.ralvidor.ble.service.BleManager;
import com.ralvidor.ble.utils.BleOrderUtil;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.LogUtils;
import com.ralvidor.common.utils.PermissionReq;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StringUtils;
import com.ralvidor.common.utils.TimeUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.BaseFragment;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.app.MyApplication;
import com.tordarex.watch.aqgs2.bind.BindBandActivity;
import com.tordarex.watch.aqgs2.bind.DeviceTypeActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.db.entity.BandDB;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.device.DeviceInfoActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.band.data.BandTrackActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.band.data.BloodPressureDataListActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.band.data.SelectMonitorTypeActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.band.data.SleepDataActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.band.data.StepDataActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.band.settings.SettingsActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.data.HeartRateDataListActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.notify.Notify;
import com.tordarex.watch.aqgs2.device.bluetooth.notify.NotifyManager;
import com.tordarex.watch.aqgs2.device.bluetooth.notify.PhoneReceiver;
import com.tordarex.watch.aqgs2.device.bluetooth.notify.SmsReceiver;
import com.tordarex.watch.aqgs2.entity.BandStepSleepData;
import com.tordarex.watch.aqgs2.entity2.LocationData;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.SleepData;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.utils.ViewExtKt;
import com.tordarex.watch.aqgs2.widget.panel.HomeMapControlPanel;
import com.tordarex.watch.aqgs2.widget.panel.RecommendControlPanel;
import com.tordarex.watch.aqgs2.widget.progress.CircleView;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;

/**
 * One onClick serves every card, the title and the switch button; only the add button uses its own
 * listener.
 */
public class BtBandFragment extends BaseFragment implements View.OnClickListener {
    /**
     * 打开GPS
     */
    public static final int REQUESTCODE_GPS = 4;
    /**
     * Request code for the system enable-Bluetooth prompt started by connectDevice.
     * onActivityResult reconnects on RESULT_OK and shows the Bluetooth tips dialog on
     * RESULT_CANCELED.
     */
    private static final int REQUEST_CODE_ENABLE_BT = 1;
    @Bind(R.id.top_switch_btn)
    private TextView mSwitchBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_add_btn)
    private TextView mAddBtn;
    @Bind(R.id.title_layout)
    private LinearLayout mTitleLayout;
    @Bind(R.id.connect_status_layout)
    private LinearLayout mConnectStatusLayout;
    @Bind(R.id.device_id_tv)
    private TextView mDeviceIdTv;
    @Bind(R.id.connect_status_imv)
    private ImageView mConnectStatusImv;
    @Bind(R.id.connect_status_tv)
    private TextView mConnectStatusTv;

    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.stepView)
    private CircleView mStepView;
    @Bind(R.id.sport_time_tv)
    private TextView mSportTimeTv;
    @Bind(R.id.distance_tv)
    private TextView mDistanceTv;
    @Bind(R.id.calorie_tv)
    private TextView mCalorieTv;
    @Bind(R.id.sport_time_layout)
    private NeumorphCardView mSportTimeLayout;

    @Bind(R.id.distance_layout)
    private NeumorphCardView mDistanceLayout;
    @Bind(R.id.calorie_layout)
    private NeumorphCardView mCalorieLayout;
    @Bind(R.id.blood_pressure_layout)
    private NeumorphCardView mBloodPressureLayout;
    @Bind(R.id.blood_pressure_tv)
    private TextView mBloodPressureTv;
    @Bind(R.id.heart_rate_tv)
    private TextView mHeartRateTv;
    @Bind(R.id.heart_rate_layout)
    private NeumorphCardView mHeartRateLayout;
    @Bind(R.id.sleep_layout)
    private NeumorphCardView mSleepLayout;
    @Bind(R.id.sleep_hour_tv)
    private TextView mSleepHourTv;
    @Bind(R.id.sleep_minute_tv)
    private TextView mSleepMinuteTv;
    @Bind(R.id.monitor_layout)
    private NeumorphCardView mMonitorLayout;
    @Bind(R.id.settings_layout)
    private NeumorphCardView mSettingsLayout;

    @Bind(R.id.band_location_layout)
    LinearLayout mLocationLayout;
    @Bind(R.id.band_address_tv)
    TextView mBandAddressTv;

    @Bind(R.id.home_map_layout)
    private LinearLayout mHomeMapLayout;
    @Bind(R.id.recommend_layout)
    private NeumorphCardView mRecommendLayout;

    /**
     * Built in initView from the bound layouts. The map panel also reports pull actions back
     * through setOnActionListener and must be released in onDestroy.
     */
    private HomeMapControlPanel mHomeMapControlPanel;
    private RecommendControlPanel mRecommendControlPanel;

    /**
     * Fixed at BandType.V and passed to every BleOrderUtil.connectDevice call, whatever type the
     * stored device has.
     */
    private BandType mBandType = BandType.V;
    /**
     * Replaced on each getLocation call. The old client is stopped and destroyed first, and the
     * last one is released in onDestroy.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;

    /**
     * Created in setListener and unregistered in onDestroy with the same mContext.
     */
    private PhoneReceiver mPhoneReceiver;
    private SmsReceiver mSmsReceiver;

    /**
     * Band row for the current device. It holds the per-kind reminder switches, the step goal,
     * today's sport totals and the last sync time, and many handlers write it back through
     * DataUtils.insertOrUpdateBandDB.
     */
    private BandDB mBandDB;
    /**
     * Current device row, reloaded with mBandDB by refreshCurrentDevice. Its MAC keys every local
     * query and upload, and its type chooses whether blood pressure is synced.
     */
    private DeviceDB mDeviceDB;
    /**
     * Read again in onResume. The location layout and saveBTLocationData both depend on its
     * location_enable flag.
     */
    private User mLoginUser;
    /**
     * True while BindBandActivity is open in edit-password mode, so repeated failed password
     * replies do not open it again. It is cleared in onResume and in editBandPasswordSuccess.
     */
    private boolean mIsEditingPassword;

    /**
     * Only BluetoothAdapter.STATE_ON does anything: it runs the permission request again, whose
     * grant path reloads the device and reconnects. The other states are listed but ignored.
     */
    private BroadcastReceiver mStatusReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // The default of 0 matches none of the listed states, so a broadcast without
                    // the extra is ignored.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_ON:
                            break;
                        case BluetoothAdapter.STATE_ON:
                            getPermissionConnectDevice();
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Spinner shown while connecting. It is kept in a field so stopConnectingAnim can stop it
     * before another state icon replaces it.
     */
    ProgressDrawable mProgressDrawable;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_bt_band_device, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Notification handling is set up before initData and the first connection attempt.
        NotifyManager.init(MyApplication.getInstance());
        NotifyManager.getInstance().toggleNotificationListenerService();
        initData();
        // First connection attempt. On grant it refreshes the device and calls connectDevice.
        getPermissionConnectDevice();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTopTitleTv.setText(R.string.fragment_home);
        // Pull-to-refresh starts a sync, and load-more is turned off because nothing is paged into
        // this screen.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);

        mHomeMapControlPanel = new HomeMapControlPanel(mHomeMapLayout, savedInstanceState);
        mHomeMapControlPanel.setMobileLocation(true);
        mHomeMapControlPanel.hideFunStatusLayout();

        // The recommend panel is refreshed only when a pull finds the band already connected.
        mRecommendControlPanel = new RecommendControlPanel(mRecommendLayout);

        // 监听蓝牙开关，蓝牙打开后重新连接设备
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered on the host activity, so onDestroy must unregister it from getActivity() as
        // well.
        getActivity().registerReceiver(mStatusReceive, filter);
    }

    @Override
    protected void setListener() {
        mTitleLayout.setOnClickListener(this);
        mSwitchBtn.setOnClickListener(this);
        // The add button goes through ViewExtKt.singleClick with 2000 as its interval argument
        // instead of the shared onClick, and opens the device type screen.
        ViewExtKt.singleClick(mAddBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceTypeActivity.class);
            }
        }, 2000);

        mStepView.setOnClickListener(this);
        mDistanceLayout.setOnClickListener(this);
        mCalorieLayout.setOnClickListener(this);
        mSportTimeLayout.setOnClickListener(this);
        mBloodPressureLayout.setOnClickListener(this);
        mHeartRateLayout.setOnClickListener(this);
        mSleepLayout.setOnClickListener(this);
        mMonitorLayout.setOnClickListener(this);
        mSettingsLayout.setOnClickListener(this);
        mLocationLayout.setOnClickListener(this);

        // A pull reloads the device and acts only when it has a MAC. Without the BLUETOOTH
        // permission it asks again. With a disconnected band it connects and ends the pull at
        // once. With a connected band it marks the band connected and starts the data chain with
        // startSyncData.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshCurrentDevice();
            if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
                // This check uses Manifest.permission.BLUETOOTH on every SDK level, while
                // getPermissionConnectDevice asks for the newer Bluetooth permissions on S and
                // above.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED) {
                    // A null manager counts as disconnected here. connectDevice then creates it
                    // through BleManager.init.
                    if (BleManager.getInstance() == null || !BleManager.getInstance().isConnected()) {
                        connectDevice();
                        finishSync(false);
                    } else {
                        // 99 is passed so the status shows connected without going through the
                        // bus.
                        showConnectStatus(99);
                        mRecommendControlPanel.refresh();
                        startSyncData();
                    }
                } else {
                    getPermissionConnectDevice();
                    ToastUtils.showLong(R.string.open_blue_tooth_permission);
                }
            }
            // The pull indicator always closes here. Sync progress is then shown only through the
            // connection status text.
            mSmartRefreshLayout.finishRefresh();
        });

        // A map panel action triggers the same refresh listener as a manual pull.
        mHomeMapControlPanel.setOnActionListener(() -> mSmartRefreshLayout.autoRefresh());

        mPhoneReceiver = new PhoneReceiver();
        // Calls are forwarded with reminder type 0. The text is a placeholder string when the
        // number is empty, otherwise the contact name if known, else the raw number.
        mPhoneReceiver.registerReceiver(mContext, (state, phoneNumber, contactName) -> {
            switch (state) {
                case IncomingRing:
                    // Only ringing is gated by the band's call switch. Answering or ending a call
                    // stops the reminder even when the switch is off.
                    if (mBandDB != null && mBandDB.getNotifyEnableCall()) {
                        if (TextUtils.isEmpty(phoneNumber)) {
                            BleOrderUtil.setRemind(0, getString(R.string.unknow_income), true);
                        } else {
                            if (!TextUtils.isEmpty(contactName)) {
                                BleOrderUtil.setRemind(0, contactName, true);
                            } else {
                                BleOrderUtil.setRemind(0, phoneNumber, true);
                            }
                        }
                    }
                    break;
                case IncomingEnd:
                case Incoming:
                    // IncomingEnd falls through to Incoming, so both stop the band's reminder.
                    BleOrderUtil.stopRemind();
                    break;
                default:
                    break;
            }
        });

        mSmsReceiver = new SmsReceiver();
        // SMS are forwarded with reminder type 1, using the sender address or a placeholder when
        // the address is empty.
        mSmsReceiver.registerSmsReceiver(mContext, new SmsReceiver.SmsListener() {
            @Override
            public void onMessage(String address, String date, String content) {
                // With no band row there are no reminder switches to read, so the message is
                // dropped.
                if (mBandDB == null) {
                    return;
                }
                if (mBandDB.getNotifyEnableSMS()) {
                    if (TextUtils.isEmpty(address)) {
                        BleOrderUtil.setRemind(1, getString(R.string.new_nessage), true);
                    } else {
                        BleOrderUtil.setRemind(1, address, true);
                    }
                }
            }
        });
    }

    private void initData() {
        // The user is loaded before refreshCurrentDevice, because showDeviceInfo reads its
        // location flag to decide whether the location card appears.
        mLoginUser = DataUtils2.getLoginUser();
        // Location permission is asked before any Bluetooth permission. A grant starts the AMap
        // client through getLocation.
        getPermissionLocation();
        refreshCurrentDevice();
    }

    @Override
    public void onClick(View v) {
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
            // The step ring and the three sport cards all open the same step history screen.
            case R.id.stepView:
            case R.id.distance_layout:
            case R.id.calorie_layout:
            case R.id.sport_time_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(StepDataActivity.class);
                break;
            case R.id.band_location_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(BandTrackActivity.class);
                break;
            case R.id.blood_pressure_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(BloodPressureDataListActivity.class);
                break;
            case R.id.heart_rate_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(HeartRateDataListActivity.class);
                break;
            case R.id.sleep_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(SleepDataActivity.class);
                break;
            case R.id.monitor_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(SelectMonitorTypeActivity.class);
                break;
            case R.id.settings_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(SettingsActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mLoginUser = DataUtils2.getLoginUser();
        // Returning from BindBandActivity clears the edit flag, so a later failed password check
        // can open it again.
        mIsEditingPassword = false;
        refreshCurrentDevice();
        // Redraws from the local store only and sends no command to the band.
        getHomeData();
    }

    /**
     * 刷新当前选中的手表
     */
    public void refreshCurrentDevice() {
        // The current device comes from DataUtils first, then its band row is looked up from it.
        // Either may be null, and showDeviceInfo and getHomeData check for that.
        mDeviceDB = DataUtils.getCurrentDeviceDB();
        mBandDB = DataUtils.getBandDBBymDeviceDB(mDeviceDB);
        showDeviceInfo();
    }

    private void getHomeData() {
        // Nothing is drawn without a band MAC, so the cards keep what initView or a previous call
        // set.
        if (mBandDB == null || TextUtils.isEmpty(mBandDB.getMac())) {
            return;
        }
        // Steps come from the band row itself. Sleep, heart rate and blood pressure are read from
        // their own local tables.
        showStepData();

        // The sleep query uses the previous day's yyMMdd string as its day argument. showSleepData
        // expects exactly two rows back.
        List<BandStepSleepData> bandSleepDataList = DataUtils.getBandSleepDataList(mDeviceDB.getMac(), TimeUtils.getPreDayStr(1, "yyMMdd"));
        showSleepData(bandSleepDataList);

        // The first element of the list is shown as the latest reading, and an empty or null list
        // shows "--".
        List<HeartRateData> heartRateDataList = DataUtils.getHeartRateDataList(mBandDB.getMac(), 0, null, null, 0, 1);
        if (heartRateDataList == null || heartRateDataList.isEmpty()) {
            showHeartRateData(null);
        } else {
            showHeartRateData(heartRateDataList.get(0));
        }

        List<BloodPressureData> bloodPressureDataList = DataUtils.getBloodPressureDataList(mBandDB.getMac(), 0, 1);
        if (bloodPressureDataList == null || bloodPressureDataList.isEmpty()) {
            showBloodPressureData(null);
        } else {
            showBloodPressureData(bloodPressureDataList.get(0));
        }
    }


    /**
     * Any exception while filling the header is printed and the views keep their previous content.
     * For example, a band row present with a null device row fails at getMac and changes nothing.
     */
    private void showDeviceInfo() {
        try {
            if (mBandDB != null) {
                DeviceType deviceType = mDeviceDB == null ? null : DeviceType.getDeviceType(mDeviceDB.getType());
                mDeviceIdTv.setText(mDeviceDB.getMac());
                // When the stored name still equals the type code, the type's display name is
                // shown instead. A renamed device shows its own name.
                if (mDeviceDB.getType().equals(mDeviceDB.getName())) {
                    mTopTitleTv.setText(deviceType.getDeviceName());
                } else {
                    mTopTitleTv.setText(mDeviceDB.getName());
                }
                // The blood pressure card is shown when the band row's type is BAND_V or the
                // device row's type is BAND_VC.
                if (DeviceType.BAND_V.getType().equals(mBandDB.getDeviceType()) || DeviceType.BAND_VC.getType().equals(mDeviceDB.getType())) {
                    mBloodPressureLayout.setVisibility(View.VISIBLE);
                } else {
                    mBloodPressureLayout.setVisibility(View.GONE);
                }
                // This only ever shows the location card. Nothing here hides it again if the
                // user's flag later turns false.
                if (mLoginUser != null && mLoginUser.getLocation_enable()) {
                    mLocationLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with bus values from connectChange, and directly with 99 from the refresh listener to
     * force the connected look.
     */
    private void showConnectStatus(int connectStatus) {
        switch (connectStatus) {
            case 0:
                showDisconnect();
                break;
            case 1:
                showConnecting();
                break;
            case 2:
            case 99: // 通知状态
                showConnected();
                break;
            default:
                showConnecting();
                break;
        }
    }

    /**
     * Null before the first connecting state, so the null check is needed on the first disconnect
     * or connected update.
     */
    private void stopConnectingAnim() {
        if (mProgressDrawable != null) {
            mProgressDrawable.stop();
        }
    }

    private void showDisconnect() {
        stopConnectingAnim();
        mConnectStatusImv.setImageResource(R.mipmap.ic_device_disconnected);
        mConnectStatusTv.setText(R.string.ble_disconnect);
        mConnectStatusTv.setTextColor(getResources().getColor(R.color.default_text_red));
        mConnectStatusLayout.setBackground(getResources().getDrawable(R.drawable.shape_disconnect_bg));
    }

    /**
     * The old spinner is stopped before a new one is created, so only one ProgressDrawable is ever
     * animating.
     */
    private void showConnecting() {
        stopConnectingAnim();
        mProgressDrawable = new ProgressDrawable();
        mProgressDrawable.start();
        mConnectStatusImv.setImageDrawable(mProgressDrawable);
        mConnectStatusTv.setText(R.string.waitting_connect);
        mConnectStatusTv.setTextColor(getResources().getColor(R.color.default_text_red));
        mConnectStatusLayout.setBackground(getResources().getDrawable(R.drawable.shape_disconnect_bg));
    }

    private void showConnected() {
        stopConnectingAnim();
        mConnectStatusImv.setImageResource(R.mipmap.ic_device_connect);
        mConnectStatusTv.setText(R.string.connected_pull_data);
        mConnectStatusTv.setTextColor(getResources().getColor(R.color.default_text_green));
        mConnectStatusLayout.setBackground(getResources().getDrawable(R.drawable.shape_connect_bg));
    }

    /**
     * 0 shows the in-progress text, and any other value shows the completed text. Both keep the
     * connected icon and green colours, so a sync never looks disconnected.
     */
    private void showSyncStatus(int syncstatus) {
        if (syncstatus == 0) {
            mConnectStatusImv.setImageResource(R.mipmap.ic_device_connect);
            mConnectStatusTv.setText(getString(R.string.data_synchronization));
            mConnectStatusTv.setTextColor(getResources().getColor(R.color.default_text_green));
            mConnectStatusLayout.setBackground(getResources().getDrawable(R.drawable.shape_connect_bg));
        } else {
            mConnectStatusImv.setImageResource(R.mipmap.ic_device_connect);
            mConnectStatusTv.setText(getString(R.string.synchronization_completed));
            mConnectStatusTv.setTextColor(getResources().getColor(R.color.default_text_green));
            mConnectStatusLayout.setBackground(getResources().getDrawable(R.drawable.shape_connect_bg));
        }
    }


    /**
     * On Android S and above it asks for the three new Bluetooth permissions. Below S it asks for
     * Bluetooth admin, Bluetooth and both location permissions. A grant reloads the device and
     * connects, and a denial shows a tips dialog whose text depends on the same SDK split.
     */
    private void getPermissionConnectDevice(){
        String[] pBelowAndroidS = new String[]{
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        };
        String[] permissions = new String[]{Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
        PermissionReq.with(this)
                .permissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? permissions : pBelowAndroidS)
                .result(new PermissionReq.Result() {
                    @Override
                    public void onGranted() {
                        refreshCurrentDevice();
                        connectDevice();
                    }
                    @Override
                    public void onDenied() {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                            showInfoDialog(getString(R.string.dialog_tips), getString(R.string.turn_on_bluetooth_tips));
                        }else{
                            showInfoDialog(getString(R.string.dialog_tips), getString(R.string.turn_on_gps_tips));
                        }

                    }
                })
                .request();
    }
    /**
     * Called from initData and again after the location settings screen returns. Each grant
     * restarts the AMap client through getLocation.
     */
    private void getPermissionLocation() {
        PermissionReq.with(this)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .result(new PermissionReq.Result() {
                    @Override
                    public void onGranted() {
                        getLocation();
                    }

                    @Override
                    public void onDenied() {
                        showPermissionDialog(getString(R.string.dialog_tips), getString(R.string.open_location_permission));
                    }
                })
                .request();
    }

    // 显示没开GPS定位对话框
    protected void showTurnOnGpsDialog() {
        // Opens the system location settings with REQUESTCODE_GPS. onActivityResult then re-asks
        // for location permission for any result other than RESULT_OK. Cancel just closes the
        // dialog.
        AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());
        ab.setTitle(getString(R.string.dialog_tips));
        ab.setMessage(getString(R.string.turn_on_gps_tips));
        ab.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        ab.setPositiveButton(getString(R.string.to_setting), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, REQUESTCODE_GPS);
            }
        });
        ab.show();
    }

    /**
     * 连接设备
     */
    private void connectDevice() {
        // The manager is created on demand, so later calls in this method can use
        // BleManager.getInstance() directly.
        if (BleManager.getInstance() == null) {
            BleManager.init(MyApplication.getInstance());
        }
        // With Bluetooth off, the system prompt is started and the pull indicator is closed.
        // Connecting resumes in onActivityResult on RESULT_OK, or in the STATE_ON broadcast.
        if (!BleManager.getInstance().isBleEnable()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, REQUEST_CODE_ENABLE_BT);
            finishSync(false);
            return;
        }

        // A device without a MAC cannot be connected, so only the indicator is closed.
        if (mDeviceDB == null || TextUtils.isEmpty(mDeviceDB.getMac())) {
            finishSync(false);
            return;
        }

        // The stored MAC is passed through ShowUtils.formatMAC so it can be compared with the
        // address BleManager reports.
        String mac = ShowUtils.formatMAC(mDeviceDB.getMac());
        String bleaddress = BleManager.getInstance().getAddress();
        // If the manager holds a different band's address, that band is disconnected and the
        // stored one is connected 1000 ms later. For example, after switching from band A to band
        // B, A is dropped and B is dialled a second later. This branch does not switch the status
        // to connecting.
        if (!TextUtils.isEmpty(bleaddress) && !bleaddress.equals(mac)) {
            BleOrderUtil.disConnectDevice();
            new Handler().postDelayed(() -> BleOrderUtil.connectDevice(mac, mBandType), 1000);
        } else if (BleManager.getInstance() == null || !BleManager.getInstance().isConnected()) {
            BleOrderUtil.connectDevice(mac, mBandType);
            showConnecting();
        } else {
            // Already connected to the stored band, so the data chain starts at once.
            startSyncData();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For REQUEST_CODE_ENABLE_BT, RESULT_OK reconnects and RESULT_CANCELED shows the Bluetooth
        // tips. For REQUESTCODE_GPS, any result other than RESULT_OK asks for location permission
        // again.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_ENABLE_BT) {
                connectDevice();
            }
        } else if (resultCode == Activity.RESULT_CANCELED){
            if (requestCode == REQUEST_CODE_ENABLE_BT) {
                showInfoDialog(getString(R.string.dialog_tips), getString(R.string.turn_on_bluetooth_tips));    //用户不同意打开蓝牙的处理方式
            } else if (requestCode == REQUESTCODE_GPS) {
                getPermissionLocation();
            }
        } else if (requestCode == REQUESTCODE_GPS) {
            getPermissionLocation();
        }
    }
    /**
     * 设备连接状态变化
     *
     * @param connect
     */
    @Subscribe(tags = {@Tag("ble_connect_status_change")})
    public void connectChange(Object connect) {
        // Events arriving before a device is loaded are ignored. The cast needs an Integer
        // payload; any other type throws, and the catch prints it and leaves the UI unchanged.
        try {
            if (mDeviceDB == null) {
                return;
            }

            // The bus value is an Integer status: 0 shows disconnected, 1 connecting, and 2 or 99
            // connected. Any other value shows connecting. Only 99 (notifications on) starts
            // the handshake: BleService accepts commands from then on.
            int bandStatus = (int) connect;
            showConnectStatus(bandStatus);
            switch (bandStatus) {
                case 99:  //通知状态
                    // The pull indicator closes as soon as notifications are on. The rest of the
                    // chain reports progress through the status text and finishSync.
                    finishSync(false);
                    // With a stored password the chain continues in subVerifyPassword. Without
                    // one, the user is sent to BindBandActivity in edit-password mode with the
                    // formatted MAC under "Mac", and the flag blocks a second opening.
                    if (!TextUtils.isEmpty(mDeviceDB.getPassword())) {
                        BleOrderUtil.verifyPassword(mDeviceDB.getPassword());
                    } else {
                        com.ralvidor.common.utils.ToastUtils.show(getString(R.string.hint_input_new_password));
                        mIsEditingPassword = true;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("Mac", ShowUtils.formatMAC(mDeviceDB.getMac()));
                        bundle.putBoolean("EditPasswordMode", true);
                        Intent intent = new Intent(mContext, BindBandActivity.class);
                        intent.putExtras(bundle);
                        ((BaseActivity) getActivity()).mSwipeBackHelper.forward(intent);
                    }
                    break;
                case 0:
                    // On disconnect only the pull indicator is closed. showConnectStatus has
                    // already drawn the disconnected state.
                    finishSync(false);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startSyncData() {
        // Shows the syncing text and asks for today's step totals. The reply arrives in
        // subGetStepCurrentData.
        showSyncStatus(0);
        BleOrderUtil.getStepCurrentData();
    }


    private void finishSync(boolean result) {
        // The pull indicator always closes. A false result leaves the last sync time unchanged, so
        // the next step-goal reply can trigger an automatic sync.
        mSmartRefreshLayout.finishRefresh();
        if (result) {
            LogUtils.i(TAG, "同步完成");
            showSyncStatus(1);
            if (mBandDB != null) {
                // The sync time is stored in milliseconds, which subGetStepObjective compares
                // against its 30-minute limit.
                mBandDB.setLastSyncTime(new Date().getTime());
                DataUtils.insertOrUpdateBandDB(mBandDB);
            }
            // The screen is redrawn from the local store, which the handlers filled during the
            // chain.
            getHomeData();
        }
    }

    /**
     * 设备断开事件
     *
     * @param disconnected
     */
    @Subscribe(tags = {@Tag("ble_disconnected")})
    public void subDisConnected(Object disconnected) {
        // Only shows a toast and closes the indicator. The connection icon changes only through
        // the ble_connect_status_change event.
        com.ralvidor.common.utils.ToastUtils.show(getString(R.string.disconnect));
        finishSync(false);
    }

    /**
     * 获取通知信息
     *
     * @param notifyObject
     */
    @Subscribe(tags = {@Tag("ralvidor_notify_data")})
    public void subGetNotifyData(Object notifyObject) {
        // One fixed package is forwarded with reminder type 3 when getNotifyEnableQQ is on, and
        // another with type 2 when getNotifyEnableWeixin is on. Notifications from this app are
        // always forwarded with type 5, with no switch.
        if (notifyObject == null) {
            return;
        }

        Notify notify = (Notify) notifyObject;
        if (notify == null) {
            return;
        }
        if ("com.tencent.mobileqq".equals(notify.getPackageName())) { // qq
            if (mBandDB != null && mBandDB.getNotifyEnableQQ()) {
                BleOrderUtil.setRemind(3, notify.getTickerText(), true);
            }

        } else if ("com.tencent.mm".equals(notify.getPackageName())) { // 微信
            if (mBandDB != null && mBandDB.getNotifyEnableWeixin()) {
                BleOrderUtil.setRemind(2, notify.getTickerText(), true);
            }
        } else if (mContext.getPackageName().equals(notify.getPackageName())) { // 本应用
            BleOrderUtil.setRemind(5, notify.getTickerText(), true);
        }
    }

    /**
     * 密码是否正确
     *
     * @param verifyStatus
     */
    @Subscribe(tags = {@Tag("ble_data_verify_password")})
    public void subVerifyPassword(Object verifyStatus) {
        // The payload must be a Boolean. True moves on to setANCS(0), whose reply comes on
        // ble_data_set_ancs_cid.
        if (verifyStatus == null) {
            return;
        }
        boolean verifyResult = (boolean) verifyStatus;
        if (verifyResult) {
            BleOrderUtil.setANCS(0);
        } else {
            // A wrong password closes the indicator and opens the edit-password screen once. Later
            // false replies are ignored until the flag is cleared.
            if (!mIsEditingPassword) {
                com.ralvidor.common.utils.ToastUtils.show(getString(R.string.hint_input_new_password));
                finishSync(false);
                mIsEditingPassword = true;
                Bundle bundle = new Bundle();
                // Same extras as the no-password path in connectChange, but "Mac" is put as a
                // String here instead of a Serializable.
                bundle.putString("Mac", ShowUtils.formatMAC(mDeviceDB.getMac()));
                bundle.putBoolean("EditPasswordMode", true);
                Intent intent = new Intent(mContext, BindBandActivity.class);
                intent.putExtras(bundle);
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(intent);
            }
        }
    }

    /**
     * Set when the notification setup reply arrives and consumed by subSetTime. A time reply
     * continues the chain only if it follows that step.
     */
    private boolean isSetANCS = false;

    /**
     * 通知设置完成，接着同步手机时间
     *
     * @param setANCS
     */
    @Subscribe(tags = {@Tag("ble_data_set_ancs_cid")})
    public void subSetANCS(Object setANCS) {
        // Next step of the chain: the band clock is set to the phone's current time.
        isSetANCS = true;
        BleOrderUtil.setDateTime(new Date());
    }

    /**
     * 手机时间同步完成，接着获取计步目标
     *
     * @param setTime
     */
    @Subscribe(tags = {@Tag("ble_data_set_time")})
    public void subSetTime(Object setTime) {
        // A time reply without the ANCS step before it does nothing, so setting the clock
        // elsewhere does not start a goal read.
        if (isSetANCS) {
            isSetANCS = false;
            isGetStepObjective = true;
            BleOrderUtil.getStepObjective();
        }
    }

    /**
     * Set by subSetTime and cleared on the first step-goal reply. Only a goal read requested by
     * the chain can lead to an automatic sync.
     */
    private boolean isGetStepObjective = false;

    /**
     * 获取计步目标
     *
     * @param getObject
     */
    @Subscribe(tags = {@Tag("ble_data_step_objective")})
    public void subGetStepObjective(Object getObject) {
        if (isGetStepObjective) {
            isGetStepObjective = false;
            if (getObject != null) {
                // The payload is an Object array whose element 0 is the goal as an Integer.
                int stepObjective = (int) ((Object[]) getObject)[0];
                if (mBandDB != null) {
                    mBandDB.setObjectiveStep(stepObjective);
                    DataUtils.insertOrUpdateBandDB(mBandDB);
                    // The step ring's maximum follows the band's goal. showStepData reads the same
                    // stored value later.
                    mStepView.setMaxValue(stepObjective);
                }
            }

            // An automatic sync runs when the band was never synced (0) or the last sync is older
            // than 1000 * 60 * 30 = 1,800,000 ms. For example, a sync 45 minutes ago gives
            // 2,700,000 > 1,800,000, so after 1000 ms autoRefresh runs the refresh listener, which
            // starts startSyncData while the band is connected.
            if (mBandDB != null && (mBandDB.getLastSyncTime() == 0 || (new Date().getTime() - mBandDB.getLastSyncTime() > 1000 * 60 * 30))) {
                LogUtils.i(TAG, "自动同步");
                new Handler().postDelayed(() -> {
                    mSmartRefreshLayout.autoRefresh();
                }, 1000);
            }
        }
    }

    /**
     * 当前计步数据
     *
     * @param current
     */
    @Subscribe(tags = {@Tag("ble_data_step_current")})
    public void subGetStepCurrentData(Object current) {
        // Today's totals are saved in the band row under today's yyMMdd date, so showStepData
        // shows them. They are also uploaded as one record through uploadBTStepData with a null
        // list.
        if (current == null) {
            return;
        }

        // Reply layout (ParseUtils.parseStepCurrentData): index 0 steps, 1 calorie, 2 sport
        // time, 3 distance, 4 goal percent. Index 4 is not read.
        Object[] objects = (Object[]) current;
        String sportDate = TimeUtils.getTodayStr("yyMMdd");
        int sportStep = (int) objects[0];
        int sportDistance = (int) objects[3];
        int sportCalorie = (int) objects[1];
        int sportTime = (int) objects[2];

        if (mBandDB != null) {
            mBandDB.setSportDate(sportDate);
            mBandDB.setSportStep(sportStep);
            mBandDB.setSportCalorie(sportCalorie);
            mBandDB.setSportDistance(sportDistance);
            mBandDB.setSportTime(sportTime);
            DataUtils.insertOrUpdateBandDB(mBandDB);
        }
        showStepData();
        StepData stepData = new StepData();
        stepData.setStep(sportStep);
        stepData.setDate(sportDate);
        stepData.setDistance(sportDistance);
        stepData.setCalorie(sportCalorie);
        stepData.setUvTime(sportTime);
        uploadBTStepData(stepData, null);

        LogUtils.i(TAG, getString(R.string.synchronizing_exercise_data));
        // The seven-day loop starts at offset 0, which is today, and continues in
        // subGetSportSleepData.
        mSportSleepDay = 0;
        BleOrderUtil.getSportSleepData(mSportSleepDay);
    }

    /**
     * Buffer for the current day's sport and sleep records. It is filled by subGetSportSleepData
     * and saved with that day's step summary in subGetStepData.
     */
    private List<SportSleepData> mSportSleepDataList = new ArrayList<>();
    /**
     * Day offset of the seven-day loop, from 0 for today up to 6. It is reset in
     * subGetStepCurrentData and advanced in subGetStepData.
     */
    private int mSportSleepDay = 0;
    /**
     * yyMMdd string for mSportSleepDay. subGetStepData stores under this key, so it must stay set
     * between the two replies.
     */
    private String mTimeStr = "";

    /**
     * 获取运动与睡眠数据
     *
     * @param list
     */
    @Subscribe(tags = {@Tag("ble_data_sport_sleep_data")})
    public void subGetSportSleepData(Object list) {
        // The buffer is replaced, not appended to, so it holds one day at a time.
        if (list == null) {
            return;
        }

        mSportSleepDataList.clear();
        mSportSleepDataList.addAll((ArrayList<SportSleepData>) list);
        mTimeStr = TimeUtils.getPreDayStr(mSportSleepDay, "yyMMdd");
        //时间在之前并且有存储过的数据，就直接退出，不再存储
        boolean isFinish = DataUtils.isFinishBandStepSleepData(mDeviceDB.getMac(), mTimeStr);
        if (mSportSleepDay != 0 && isFinish) {
            isFinish = true;
        } else {
            //新数据需要重新获取
            isFinish = false;
        }

        // An empty day also ends the loop. The uploads and heart rate page 0 then start from
        // whatever the buffer holds.
        if (isFinish || mSportSleepDataList.isEmpty()) {
            uploadBTStepData(null, mSportSleepDataList);

            SportSleepData data = mSportSleepDataList.isEmpty() ? null : mSportSleepDataList.get(0);
            uploadBTSleepData(mSportSleepDataList);


            LogUtils.i(TAG, "正在同步心率数据");
            mHeartRatePage = 0;
            BleOrderUtil.getHeartRateData(mHeartRatePage);
        } else {
            // Otherwise the same day's step summary is requested, and the reply goes to
            // subGetStepData.
            BleOrderUtil.getStepData(mSportSleepDay);
        }
    }

    /**
     * 获取7天的计步数据
     *
     * @param stepData
     */
    @Subscribe(tags = {@Tag("ble_data_step_data")})
    public void subGetStepData(Object stepData) {
        // The payload is the step summary for mSportSleepDay. It is saved with the buffered
        // records under mTimeStr before the offset moves on.
        if (stepData == null) {
            return;
        }

        StepData vc = (StepData) stepData;
        DataUtils.insertBandSportSleepStepData(mDeviceDB.getMac(), mSportSleepDataList, vc, mTimeStr);
        mSportSleepDay++;
        // Offsets 0 to 6 cover seven days. After offset 6 the counter reaches 7, and the last
        // day's data is uploaded before heart rate page 0 is requested.
        if (mSportSleepDay < 7) {
            BleOrderUtil.getSportSleepData(mSportSleepDay);
        } else {
            uploadBTStepData(vc, mSportSleepDataList);
            uploadBTSleepData(mSportSleepDataList);
            LogUtils.i(TAG, "正在同步心率数据");
            mHeartRatePage = 0;
            BleOrderUtil.getHeartRateData(mHeartRatePage);
        }
    }

    private int mHeartRatePage = 0;

    /**
     * 心率数据
     *
     * @param heartRateDataList
     */
    @Subscribe(tags = {@Tag("ble_data_heart_rate_data")})
    public void subGetHeartRateData(Object heartRateDataList) {
        // The payload is copied into a final local list, so the background thread below keeps this
        // page's entries even after the next page arrives.
        if (heartRateDataList == null) {
            return;
        }
        final List<HeartRateData> list = new ArrayList<>();
        list.addAll((ArrayList<HeartRateData>) heartRateDataList);
        boolean isFinish = false;
        // Only page 0 updates the card: it shows the first entry with a non-zero average.
        if (mHeartRatePage == 0) {
            for (HeartRateData vc : list) {
                if (vc.getAverageValue() != 0) {
                    showHeartRateData(vc);
                    break;
                }
            }
        }
        HeartRateData lastHeartRate = list.isEmpty() ? null : list.get(list.size() - 1);
        // Paging stops when the page is empty or its last entry has index 0xFF. It also stops when
        // the last entry's date is already stored locally.
        if (lastHeartRate == null || lastHeartRate.getIndex() == 0xFF) {
            isFinish = true;
        } else {
            // This check runs before this page's entries are inserted by the thread below, so the
            // page cannot end paging by its own entries.
            boolean ishas = DataUtils.hasHeartRateData(mDeviceDB.getMac(), lastHeartRate.getDate());
            if (ishas) {
                isFinish = true;
            }
        }
        // Entries are stored off the main thread, and those with index 0xFF or a zero average are
        // skipped.
        new Thread(() -> {
            if (mDeviceDB == null || TextUtils.isEmpty(mDeviceDB.getMac())) {
                return;
            }
            for (HeartRateData data : list) {
                if (data.getIndex() != 0xFF && data.getAverageValue() > 0) {
                    DataUtils.insertOrUpdateHeartRateData(mDeviceDB.getMac(), data);
                }
            }
        }).start();
        if (isFinish) {
            //提交服务器存储
            uploadBTHeartRateData(list);
            // Blood pressure is requested only for BAND_V or BAND_VC device types. Other bands
            // finish the sync here.
            if (mDeviceDB != null && (DeviceType.BAND_V.getType().equals(mDeviceDB.getType()) || DeviceType.BAND_VC.getType().equals(mDeviceDB.getType()))) {
                LogUtils.i(TAG, "正在同步血压数据");
                BleOrderUtil.getBloodPressureData();
            } else {
                finishSync(true);
            }
        } else {
            // Not finished: the next page is requested, and its reply comes back to this handler.
            mHeartRatePage = mHeartRatePage + 1;
            BleOrderUtil.getHeartRateData(mHeartRatePage);
        }
    }

    /**
     * 血压数据
     *
     * @param bleOrderObject
     */
    @Subscribe(tags = {@Tag("ble_data_blood_pressure_data")})
    public void subGetBloodPressureData(Object bleOrderObject) {
        // The payload is the full blood pressure list. Its first entry is treated as the newest
        // for the card.
        if (bleOrderObject == null) {
            return;
        }

        try {
            final List<BloodPressureData> bloodPressureDataList = new ArrayList<>();
            bloodPressureDataList.addAll((ArrayList<BloodPressureData>) bleOrderObject);
            if (!bloodPressureDataList.isEmpty()) {
                showBloodPressureData(bloodPressureDataList.get(0));
                uploadBloodPressure(bloodPressureDataList);
                // Stored before finishSync below, whose getHomeData reads the newest reading back.
                if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
                    for (BloodPressureData data : bloodPressureDataList) {
                        // Entries with index 0xFF or a zero systolic or diastolic value are not
                        // stored locally, but they are still passed to the upload above.
                        if (data.getIndex() != 0xFF && data.getSysValue() > 0 && data.getDiasValue() > 0) {
                            DataUtils.insertOrUpdateBloodPressureData(mDeviceDB.getMac(), data);
                        }
                    }
                }
            }
            // Runs even when the list is empty, so every band that reaches this step ends its sync
            // here.
            finishSync(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without a band row, defaults are shown with a goal of 5000. Stored totals are shown only
     * when their sport date is today; otherwise every value shows 0.
     */
    private void showStepData() {
        if (mBandDB != null) {
            mStepView.setMaxValue(mBandDB.getObjectiveStep());
            String today = TimeUtils.getTodayStr("yyMMdd");
            if (today.equals(mBandDB.getSportDate())) {
                int sportStep = mBandDB.getSportStep();
                int sportTime = mBandDB.getSportTime();
                int sportDtistance = mBandDB.getSportDistance();
                int sportCalorie = mBandDB.getSportCalorie();
                // Distance and calorie are stored in hundredths and divided by 100f before
                // formatting. For example, 1234 gives "12.34", which is passed to
                // StringUtils.getFloatValue.
                String distanceString = StringUtils.getFloatValue("" + (sportDtistance / 100f));
                String calorieString = StringUtils.getFloatValue("" + (sportCalorie / 100f));

                // Today's steps animate into the ring. The zero paths set progress without
                // animation.
                mStepView.setProgress(sportStep, true);
                mSportTimeTv.setText("" + sportTime);
                mDistanceTv.setText(distanceString);
                mCalorieTv.setText(calorieString);
            } else {
                mStepView.setProgress(0, false);
                mSportTimeTv.setText("0");
                mDistanceTv.setText("0");
                mCalorieTv.setText("0");
            }
        } else {
            mStepView.setMaxValue(5000);
            mStepView.setProgress(0, false);
            mSportTimeTv.setText("0");
            mDistanceTv.setText("0");
            mCalorieTv.setText("0");
        }
    }


    private void showHeartRateData(HeartRateData heartRateData) {
        if (heartRateData != null) {
            // A missing reading and an average of 0 both show "--".
            if (heartRateData.getAverageValue() == 0) {
                mHeartRateTv.setText("--");
            } else {
                mHeartRateTv.setText("" + heartRateData.getAverageValue());
            }
        } else {
            mHeartRateTv.setText("--");
        }
    }

    private void showBloodPressureData(BloodPressureData bloodPressureData) {
        if (bloodPressureData != null) {
            // Shown as systolic/diastolic. With no reading the card shows "0/0".
            mBloodPressureTv.setText(bloodPressureData.getSysValue() + "/" + bloodPressureData.getDiasValue());
        } else {
            mBloodPressureTv.setText("0/0");
        }
    }

    private void showSleepData(List<BandStepSleepData> list) {
        // Anything other than exactly two rows shows 0 hours and 0 minutes.
        if (list == null || list.size() != 2) {
            mSleepHourTv.setText("0");
            mSleepMinuteTv.setText("0");
        } else {
            BandStepSleepData vc1 = list.get(0);
            BandStepSleepData vc2 = list.get(1);
            int sleepDeepTime = 0;
            int sleepMiddleTime = 0;
            int sleepShallowTime = 0;
            int sleepNormalTime = 0;
            // The first row gives its *1 deep, medium and light values, and the second row gives
            // its *2 values. A null row adds nothing.
            if (vc1 != null) {
                // 前一天深睡
                sleepDeepTime += vc1.getSleepDeep1();
                // 前一天中睡
                sleepMiddleTime += vc1.getSleepMedium1();
                // 前一天浅睡
                sleepShallowTime += vc1.getSleepLight1();
            }
            if (vc2 != null) {
                // 后一天深睡
                sleepDeepTime += vc2.getSleepDeep2();
                // 后一天中睡
                sleepMiddleTime += vc2.getSleepMedium2();
                // 后一天浅睡
                sleepShallowTime += vc2.getSleepLight2();
            }
            // Deep, medium and light are added into one total. For example, 100 + 50 + 230 = 380.
            sleepNormalTime += sleepDeepTime + sleepMiddleTime + sleepShallowTime;

            int maxSedimentaryTime = 15 * 60; // 15小时沉睡最大时间
            // Totals from 900 up show zero. For example, 380 is below 900 and is split by
            // TimeUtils.formatHours3 into the hour and minute fields, while 960 shows 0 and 0.
            if (sleepNormalTime < maxSedimentaryTime) { // 在最大沉睡时间之内 则显示时间，否则不显示
                int[] time = TimeUtils.formatHours3(sleepNormalTime);
                mSleepHourTv.setText("" + time[0]);
                mSleepMinuteTv.setText("" + time[1]);
            } else {
                mSleepHourTv.setText("0");
                mSleepMinuteTv.setText("0");
            }
        }
    }

    /**
     * 编辑手环密码成功
     *
     * @param object
     */
    @Subscribe(tags = {@Tag("ralvidor_edit_band_password_success")})
    public void editBandPasswordSuccess(Object object) {
        // Sent after BindBandActivity saves a new password. The device is reloaded so
        // connectChange and the next verify use the new stored password.
        mIsEditingPassword = false;
        refreshCurrentDevice();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mStatusReceive is set at construction, so this always unregisters from the activity that
        // initView used.
        if (mStatusReceive != null) {
            getActivity().unregisterReceiver(mStatusReceive);
        }
        if (mPhoneReceiver != null) {
            mPhoneReceiver.unRegisterReceiver(mContext);
        }
        if (mSmsReceiver != null) {
            mSmsReceiver.unRegisterSmsReceiver(mContext);
        }
        // The AMap client is stopped and released so it no longer delivers fixes to this
        // fragment's listener.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Assumes initView ran, since the panel is created only there.
        mHomeMapControlPanel.onDestroy();
    }


    private void uploadBTSleepData(List<SportSleepData> sportSleepDataList) {
        // Asks the server for this device's sleep record for today. Its begin time limits which
        // local rows are sent, and its total is used as a threshold only when that record is from
        // today.
        new RetrofitHelperApi5().getDeviceSleepData(mDeviceDB.getDeviceId(), mDeviceDB.getType(), TimeUtils.getTodayStr()).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(@NotNull Call<ResultMessage> call, @NotNull Response<ResultMessage> response) {
                try {
                    // A null body or a failed parse throws into the catch below, and nothing is
                    // uploaded.
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        SleepData data = new Gson().fromJson(new Gson().toJson(resultMessage.getData()), SleepData.class);
                        //先获取头部数据，如果头部有timeBegin就跟后面比较
                        if (!TextUtils.isEmpty(data.getTime_begin())) {
                            // The server begin time is reduced to yyMMdd. Equal-length yyMMdd
                            // strings compare in the same order as the calendar, which the
                            // compareTo below relies on.
                            String date = TimeUtils.date2Str(TimeUtils.string2Date(data.getTime_begin(), "yyyy-MM-dd HH:mm:ss"), "yyMMdd");
                            final List<BandStepSleepData> mBandSleepDataList = DataUtils.getBandSleepDataList(mDeviceDB.getMac(), TimeUtils.getPreDayStr(1, "yyMMdd"));
                            //手环当天的睡眠数据
                            int total1 = 0;
                            //服务器睡眠数据,只对当天有效
                            if (TimeUtils.getTodayStr("yyMMdd").equals(date)) {
                                // total_sleep is multiplied by 60 to compare with the band's
                                // minute sums. For example, 6.5 becomes 390, and a band total of
                                // 380 for today is then not uploaded.
                                total1 = (int) (data.getTotal_sleep() * 60);
                            }
                            for (BandStepSleepData bs : mBandSleepDataList) {
                                // Rows dated on or after the server record's day are uploaded,
                                // each compared against total1.
                                if (bs.getDate().compareTo(date) >= 0) {
                                    uploadingBTSleepData(bs, total1);
                                }
                            }
                        }//头部为null 直接取出后台的 全部上传提交
                        else {
                            // With no server begin time, every local row is sent with a threshold
                            // of 0, so any non-zero total below 900 is uploaded.
                            final List<BandStepSleepData> mBandSleepDataList = DataUtils.getBandSleepDataList(mDeviceDB.getMac(), TimeUtils.getPreDayStr(1, "yyMMdd"));
                            for (BandStepSleepData bs : mBandSleepDataList) {
                                uploadingBTSleepData(bs, 0);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResultMessage> call, @NotNull Throwable t) {
                try {
                    // Failures show a toast with the request URL and the exception message.
                    com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //手环睡眠数据与服务器睡眠数据比较后上传
    private void uploadingBTSleepData(BandStepSleepData vc, int total) {
        try {
            // The day's *1 values are added to the *2 values of the second row returned for the
            // day before it. If that query returns fewer than two rows, get(1) throws and the
            // catch skips this upload.
            BandStepSleepData aheadVC = DataUtils.getBandSleepDataList(mDeviceDB.getMac(), TimeUtils.getBeforeDayStr(vc.getDate(), "yyMMdd")).get(1);
            float totalSleep = 0;
            float sleepDeep = 0;
            float sleepLight = 0;
            float sleepMedium = 0;
            if (vc == null) return;
            if (vc != null) {
                // For example, deep 100, light 200 and medium 40 make 340. With 60 from the
                // earlier row the total is 400, which is uploaded against a server total of 390
                // but not against 400.
                totalSleep += vc.getSleepDeep1() + vc.getSleepLight1() + vc.getSleepMedium1();
                sleepDeep += vc.getSleepDeep1();
                sleepLight += vc.getSleepLight1();
                sleepMedium += vc.getSleepMedium1();
            }
            if (aheadVC != null) {
                totalSleep += aheadVC.getSleepDeep2() + aheadVC.getSleepLight2() + aheadVC.getSleepMedium2();
                sleepDeep += aheadVC.getSleepDeep2();
                sleepLight += aheadVC.getSleepLight2();
                sleepMedium += aheadVC.getSleepMedium2();

            }
            // Today's row is stamped with the current time, and earlier days with 23:59:59 of that
            // day. setDate changes the row object passed in.
            if (TimeUtils.getTodayStr("yyMMdd").equals(vc.getDate())) {
                //上传当天手环数据有跟服务器数据进行比较
                if (totalSleep > 900 || totalSleep <= total) return;
                if (totalSleep == 0) return;
                vc.setDate(TimeUtils.getTodayStr("yyyy-MM-dd HH:mm:ss"));
            } else {
                //其他天手环数据上传到服务器
                if (totalSleep > 900 || totalSleep <= total) return;
                if (totalSleep == 0) return;
                vc.setDate(TimeUtils.date2Str(TimeUtils.string2Date(vc.getDate(), "yyMMdd"), "yyyy-MM-dd") + " 23:59:59");
            }

            // Keyed by MAC and type. Deep, medium and light are sent as whole numbers, and the
            // response is not checked.
            new RetrofitHelperApi5().saveSleepData(mDeviceDB.getMac(), mDeviceDB.getType(), vc.getDate(), (int) (sleepDeep), (int) (sleepMedium), (int) (sleepLight)).enqueue(new Callback<ResultMessage>() {
                @Override
                public void onResponse(@NotNull Call<ResultMessage> call, @NotNull Response<ResultMessage> response) {
                }
                @Override
                public void onFailure(@NotNull Call<ResultMessage> call, @NotNull Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadBTStepData(StepData data, List<SportSleepData> list) {
        // Gets the server's latest pedometer record. With none, every buffered sport entry is
        // uploaded. Otherwise its begin day becomes a yyMMdd limit for the entries that follow.
        new RetrofitHelperApi5().getLastPedometerData(mDeviceDB.getDeviceId(), mDeviceDB.getType()).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(@NotNull Call<ResultMessage> call, @NotNull Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        com.tordarex.watch.aqgs2.entity2.StepData vc = new Gson().fromJson(new Gson().toJson(resultMessage.getData()), com.tordarex.watch.aqgs2.entity2.StepData.class);
                        if (vc == null || vc.getId().isEmpty()) {
                            // Each SportSleepData is turned into a StepData with zeros in the
                            // second, eighth and ninth constructor arguments, then sent through
                            // uploadStepData.
                            for (SportSleepData sport : list) {
                                StepData stepVC = new StepData(sport.getIndex(), 0, sport.getDate(), sport.getCalorie(), sport.getStep(), sport.getDistance(), sport.getUvTime(), 0, 0);
                                uploadStepData(stepVC);
                            }
                            return;
                        }
                        if (vc != null) {

                            String date = TimeUtils.date2Str(TimeUtils.string2Date(vc.getTime_begin(), "yyyy-MM-dd HH:mm:ss"), "yyMMdd");
                            if (TimeUtils.getTodayStr("yyMMdd").equals(date)) {
                                vc.getValue();
                            }

                            // A null data means a list call from the seven-day loop. Each entry
                            // dated on or after the server day is uploaded, and one bad entry is
                            // caught without stopping the rest.
                            if (data == null) {
                                for (SportSleepData sport : list) {
                                    try {
                                        if (sport.getDate().compareTo(date) >= 0) {
                                            StepData stepVC = new StepData(sport.getIndex(), 0, sport.getDate(), sport.getCalorie(), sport.getStep(), sport.getDistance(), sport.getUvTime(), 0, 0);
                                            uploadStepData(stepVC);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // A single current-day record is uploaded only if its date is not
                                // before the server's last day.
                                if (data.getDate().compareTo(date) >= 0) {
                                    uploadStepData(data);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResultMessage> call, @NotNull Throwable t) {
                try {
                    com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void uploadStepData(StepData data) {
        // Records with zero steps are never uploaded.
        if (data == null) return;
        if (data.getStep() == 0) return;
        // Today's record is stamped with the current time. Other days become that day at 23:59:59,
        // and a null date is first replaced with today's default-format string.
        if (TimeUtils.getTodayStr("yyMMdd").equals(data.getDate())) {
            if (data.getStep() <= 0) return;
            data.setDate(TimeUtils.getTodayStr("yyyy-MM-dd HH:mm:ss"));
        } else {
            if (data.getDate() == null) data.setDate(TimeUtils.getTodayStr());
            data.setDate(TimeUtils.date2Str(TimeUtils.string2Date(data.getDate(), "yyMMdd"), "yyyy-MM-dd") + " 23:59:59");
        }

        int goal = 0;
        if (mBandDB != null) {
            goal = mBandDB.getObjectiveStep();
        }
        float rate = 0f;
        if (goal > 0) {
            // The goal percent uses integer arithmetic. For example, 6000 steps and a goal of 8000
            // give 600000 / 8000 = 75, and 7999 steps give 99.
            rate = (data.getStep() * 100) / goal;
        }
        rate = rate >= 0 ? rate : 0;
        // The rate is clamped to 0 to 100. For example, 12000 steps on an 8000 goal computes 150
        // and sends 100. A goal of 0 sends 0.
        rate = rate > 100 ? 100 : rate;
        new RetrofitHelperApi5().saveStepData(mDeviceDB.getDeviceId(), mDeviceDB.getType(), data.getDate(), data.getStep(), data.getCalorie(), data.getDistance(), data.getUvTime(), (int) rate).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(@NotNull Call<ResultMessage> call, @NotNull Response<ResultMessage> response) { }
            @Override
            public void onFailure(@NotNull Call<ResultMessage> call, @NotNull Throwable t) {
            }
        });
    }

    private void uploadBTHeartRateData(List<HeartRateData> bandHeartRateList) {
        // Gets the server's latest heart rate record. With none, the whole page is sent. Otherwise
        // only entries strictly later than it, compared as yyMMddHHmm strings, are passed to
        // saveHeartRateData.
        new RetrofitHelperApi5().getDeviceHeartRateDataLast(mDeviceDB.getDeviceId(), mDeviceDB.getType()).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(@NotNull Call<ResultMessage> call, @NotNull Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        com.tordarex.watch.aqgs2.entity2.HeartRateData vc = new Gson().fromJson(new Gson().toJson(resultMessage.getData()), com.tordarex.watch.aqgs2.entity2.HeartRateData.class);
                        if (vc == null || TextUtils.isEmpty(vc.getTime_begin())) {
                            saveHeartRateData(bandHeartRateList);
                            return;
                        }
                        if (vc != null) {
                            String dateItem = vc.getTime_begin();
                            String date = TimeUtils.date2Str(TimeUtils.string2Date(dateItem, "yyyy-MM-dd HH:mm:ss"), "yyMMddHHmm");
                            List<HeartRateData> list = new ArrayList<>();
                            for (HeartRateData data : bandHeartRateList) {
                                if (data.getIndex() != 0xFF && data.getAverageValue() > 0) {
                                    list.add(data);
                                }
                            }
                            List<HeartRateData> newList = new ArrayList<>();
                            for (HeartRateData data : bandHeartRateList) {
                                // Equal-length yyMMddHHmm strings order like time, so a string
                                // compareTo is enough to find newer entries.
                                if (data.getDate().compareTo(date) > 0) {
                                    newList.add(data);
                                }
                            }
                            saveHeartRateData(newList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResultMessage> call, @NotNull Throwable t) {
            }
        });
    }

    private void saveHeartRateData(List<HeartRateData> list) {
        try {
            if (list.isEmpty() || list == null) return;
            // Entries are sent in chunks of 100. For example, 250 entries give 250 % 100 = 50, so
            // 250 / 100 + 1 = 3 chunks: 0 to 99, 100 to 199 and 200 to 249.
            int len = list.size() % 100 == 0 ? (list.size() / 100) : list.size() / 100 + 1;
            for (int i = 0; i < len; i++) {
                String format = "";
                try {
                    for (int j = (i * 100); j <= ((i + 1) * 100 - 1); j++) {
                        if (j <= list.size() - 1) {
                            HeartRateData data = list.get(j);
                            // Entries with index 0xFF and zero averages are left out of the
                            // string, so a chunk may end up empty.
                            if (data.getIndex() == 0xFF) continue;
                            if (data.getAverageValue() > 0) {
                                // The millisecond time is cut to its first 10 digits, which for
                                // present-day 13-digit values is whole seconds. Each entry becomes
                                // "seconds,average|".
                                String newtimestamp = String.valueOf(TimeUtils.string2Date(data.getDate(), "yyMMddHHmm").getTime()).toString().substring(0, 10);
                                format += newtimestamp + "," + data.getAverageValue() + "|";
                            }
                        }
                    }
                    // This drops the trailing bar. On an empty string substring throws, the catch
                    // leaves format empty, and the chunk is skipped below.
                    format = format.substring(0, format.length() - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(format)) continue;
                // Each non-empty chunk is a separate request keyed by MAC and type, and responses
                // are ignored.
                new RetrofitHelperApi5().saveHeartRateData(mDeviceDB.getMac(), mDeviceDB.getType(), format).enqueue(new Callback<ResultMessage>() {
                    @Override
                    public void onResponse(@NotNull Call<ResultMessage> call, @NotNull Response<ResultMessage> response) {
                    }
                    @Override
                    public void onFailure(@NotNull Call<ResultMessage> call, @NotNull Throwable t) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadBloodPressure(List<BloodPressureData> bandBloodPressureList) {
        // Same filtering as heart rate: with no server record the whole list is sent, otherwise
        // only entries strictly later than the server's last begin time.
        new RetrofitHelperApi5().getDeviceBloodPressureDataLast(mDeviceDB.getDeviceId(), mDeviceDB.getType()).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(@NotNull Call<ResultMessage> call, @NotNull Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        com.tordarex.watch.aqgs2.entity2.BloodPressureData vc = new Gson().fromJson(new Gson().toJson(resultMessage.getData()), com.tordarex.watch.aqgs2.entity2.BloodPressureData.class);
                        if (vc == null || vc.getTime_begin() == null) {
                            uploadingBloodPressure(bandBloodPressureList);
                            return;
                        }
                        if (vc != null) {
                            String dateItem = vc.getTime_begin();
                            String date = TimeUtils.date2Str(TimeUtils.string2Date(dateItem, "yyyy-MM-dd HH:mm:ss"), "yyMMddHHmm");
                            List<BloodPressureData> list = new ArrayList<>();
                            for (BloodPressureData data : bandBloodPressureList) {
                                if (data.getDate().compareTo(date) > 0) {
                                    list.add(data);
                                }
                            }
                            uploadingBloodPressure(list);
                        }
                    } else {
                        // A failed result shows the server message, and the UNAUTHORIZED_API5
                        // status logs the user out.
                        com.ralvidor.common.utils.ToastUtils.show(resultMessage.getMessage());
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResultMessage> call, @NotNull Throwable t) {
                try {
                    com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void uploadingBloodPressure(List<BloodPressureData> list) {
        if (list == null) return;
        try {
            if (list.isEmpty()) return;
            // Uses the same 100-entry chunking as saveHeartRateData. Entries with an empty or
            // unparsable date are left out.
            int len = list.size() % 100 == 0 ? (list.size() / 100) : list.size() / 100 + 1;
            for (int i = 0; i < len; i++) {
                String format = "";
                try {
                    for (int j = (i * 100); j <= ((i + 1) * 100 - 1); j++) {
                        if (j <= list.size() - 1) {
                            BloodPressureData data = list.get(j);
                            if (!TextUtils.isEmpty(data.getDate())) {
                                Date dateObj = TimeUtils.string2Date(data.getDate(), "yyMMddHHmm");
                                if (dateObj != null) {
                                    String newtimestamp = String.valueOf(dateObj.getTime()).toString().substring(0, 10);
                                    // Each entry is "seconds,diastolic,systolic|". Diastolic comes
                                    // first, the reverse of the card's systolic/diastolic order.
                                    format += newtimestamp + "," + data.getDiasValue() + "," + data.getSysValue() + "|";
                                }

                            }
                        }
                    }
                    format = format.substring(0, format.length() - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An empty chunk returns here instead of continuing, so any chunks after it are
                // not sent.
                if (TextUtils.isEmpty(format)) return;
                new RetrofitHelperApi5().saveBloodPressureData(mDeviceDB.getMac(), mDeviceDB.getType(), format).enqueue(new Callback<ResultMessage>() {
                    @Override
                    public void onResponse(@NotNull Call<ResultMessage> call, @NotNull Response<ResultMessage> response) {
                    }
                    @Override
                    public void onFailure(@NotNull Call<ResultMessage> call, @NotNull Throwable t) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取GPS定位
    private void getLocation() {
        // A running client is stopped and released before a new one is made, because every
        // location-permission grant calls this again.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stopLocation();
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        // Continuous fixes every 15 * 60 * 1000 = 900,000 ms, that is 15 minutes, in battery
        // saving mode.
        mLocationOption = new AMapLocationClientOption();  //初始化定位参数
        mLocationOption.setInterval(15 * 60 * 1000);  //设置定位间隔
        mLocationOption.setOnceLocation(false); //是否单次定位 false 连续定位  true单次定位
        mLocationOption.setOnceLocationLatest(false);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);  //省电模式

        try {
            // A failure while creating or starting the client is printed, and the previous client
            // is already destroyed by then.
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext()); //声明定位客户端
            mLocationClient.setLocationOption(mLocationOption);             //设置定位的参数信息
            mLocationClient.setLocationListener(mLocationListener);         //设置定位监听器，定位成功后地址会在此处返回信息
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Only fixes with error code 0 are used. Failed fixes leave the card and map
                // unchanged.
                if (amapLocation.getErrorCode() == 0) {

                    // The address card and map panel are updated for every good fix, whatever the
                    // user's location setting. Only the upload depends on it.
                    mBandAddressTv.setText(amapLocation.getAddress());
                    String lat = amapLocation.getLatitude() + "";
                    String lon = amapLocation.getLongitude() + "";
                    String address = amapLocation.getAddress();
                    String city = amapLocation.getCity();


                    LocationData data = new LocationData();
                    data.setAddress(amapLocation.getAddress());
                    data.setTime_begin(TimeUtils.getTodayStr("yyyy-MM-dd HH:mm:ss"));
                    data.setLat(amapLocation.getLatitude());
                    data.setLon(amapLocation.getLongitude());
                    // The panel gets the fix stamped with the phone's current time, not the fix's
                    // own time.
                    mHomeMapControlPanel.showLocation(data);

                    // A fix without a city or address is shown but not uploaded.
                    if (TextUtils.isEmpty(city) || TextUtils.isEmpty(address)) {
                        return;
                    }
                    saveBTLocationData(lat, lon, address, city);
                }
            }
        }
    };

    /**
     * 上传手环GPS定位
     *
     * @param lat
     * @param lon
     * @param address
     * @param city
     */
    private void saveBTLocationData(String lat, String lon, String address, String city) {
        try {
            // Uploads only when location_enable is true. A null flag counts as off.
            if (mLoginUser == null) return;
            if (mLoginUser.getLocation_enable() == null || !mLoginUser.getLocation_enable()) {
                return;
            }

            // Uploads are throttled by the stored interval in minutes. For example, 10 gives
            // 600,000 ms, so a fix 5 minutes after the last upload is dropped. With an empty user
            // id this check is skipped.
            if (!TextUtils.isEmpty(mLoginUser.getId())) {
                long time = Preferences.getLocationUploadTime();
                long currentTime = System.currentTimeMillis();
                if (currentTime - time < Preferences.getLocationUploadIntervalTime() * 60 * 1000) {
                    return;
                }
            }

            if (TextUtils.isEmpty(city)) return;
            if (TextUtils.isEmpty(address)) return;
            new RetrofitHelperApi5().saveLocationData(mLoginUser.getId(), Double.valueOf(lat), Double.valueOf(lon), city, address,
                    TimeUtils.getTodayStr("yyyy-MM-dd HH:mm:ss")).enqueue(new Callback<ResultMessage>() {
                @Override
                public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                    // The upload time is saved on any HTTP response but not on failure, so a
                    // failed upload is tried again with the next fix.
                    Preferences.saveLocationUploadTime(System.currentTimeMillis());
                }

                @Override
                public void onFailure(Call<ResultMessage> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(tags = {@Tag("ble_update_data")})
    public void bleUpdateData(Object o) {
        if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
            mBandDB = DataUtils.getBandDBBymDeviceDB(mDeviceDB);
        }
    }
}
