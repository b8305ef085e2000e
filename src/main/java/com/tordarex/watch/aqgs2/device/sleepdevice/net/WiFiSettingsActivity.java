package com.tordarex.watch.aqgs2.device.sleepdevice.net;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.ble.constans.BandType;
import com.ralvidor.ble.service.BleManager;
import com.ralvidor.ble.utils.BleOrderUtil;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.PermissionReq;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.WifiInfoAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.app.MyApplication;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.device.SelectPhoneWiFiActivity;
import com.tordarex.watch.aqgs2.entity.WifiInfo;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.PermissionUtils;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal2;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 说明：WiFi设置
 */
public class WiFiSettingsActivity extends BaseActivity implements View.OnClickListener {

    private final static int REQUEST_CODE_ENABLE_BT = 1;//打开蓝牙
    private final static int REQUEST_CODE_SELECT_WIFI = 2;//附近WiFi

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;

    @Bind(R.id.select_wifi_btn)
    private Button mSelectWiFiBtn;
    @Bind(R.id.wifi_name_edit)
    private EditText mWifiNameEdit;
    @Bind(R.id.wifi_password_edit)
    private EditText mWifiPasswordEdit;

    @Bind(R.id.save_btn)
    private Button mSaveBtn;

    private WifiInfoAdapter mAdapter;
    private List<WifiInfo> mDataList = new ArrayList<>();

    private DialogNormal mTurnOnBluetoothDialog;//打开蓝牙提示弹出窗
    private DialogNormal2 mTipsDialog;//提示窗

    private boolean isFistErrorFilter = false;//第一个错误过滤
    private boolean isWifiConnectting = false;//WiFi是否正在设置
    private boolean isServerConnectting = false;//服务器是否正在连接
    private Device mDevice;
    private long mCurrenceTime = 0;//当前连接服务的时间
    private long mStartConnect = 0;//开始连接服务的时间
    private final long CONNECT_TIME_INTERVAL = 30 * 1000;//连接服务的时间间隔必须在30秒内

    @Bind(R.id.ip_tv)
    private TextView mIpTv;//获取睡眠设备的IP地址

    private final Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_settings);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
        getPermission();
        getWifiInfoList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after every return, such as from SelectPhoneWiFiActivity or the
        // enable-Bluetooth screen. It clears both flags, so a reply still in flight is ignored
        // until Save is pressed again.
        isWifiConnectting = false;
        isServerConnectting = false;
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_wifi_settings);
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        mAdapter = new WifiInfoAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener((parent, view, position) -> {
            // A saved entry fills both fields.
            WifiInfo item = mDataList.get(position);
            mWifiNameEdit.setText(item.getSsid());
            mWifiPasswordEdit.setText(item.getPassword());
            mWifiPasswordEdit.requestFocus();
        });
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mSaveBtn.setOnClickListener(this);
        mSelectWiFiBtn.setOnClickListener(this);
        mIpTv.setOnClickListener(this);
    }


    /**
     * 请求权限
     */
    private void getPermission() {
        String[] permissions = new String[]{
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new String[]{
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN
            };
        }
        PermissionReq.with(this).permissions(permissions).result(new PermissionReq.Result() {
            @Override
            public void onGranted() {
                connectDevice();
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn://返回键
                onBackPressed();
                break;
            case R.id.select_wifi_btn://查看WiFi
                mSwipeBackHelper.forward(SelectPhoneWiFiActivity.class, REQUEST_CODE_SELECT_WIFI);
                break;
            case R.id.save_btn://保存
                setWifiNamePsd();
                break;
            case R.id.ip_tv://获取IP地址
                // The answer arrives on ble_data_service_ip and is shown by subSetIP.
                if (BleManager.getInstance().isConnected()) {
                    BleOrderUtil.getSleepIP();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //请求打开蓝牙返回
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ENABLE_BT) {
                connectDevice();
            } else if (requestCode == REQUEST_CODE_SELECT_WIFI) {//查询附近WiFi返回
                if (data != null && data.getExtras() != null) {
                    String wifiSSid = data.getExtras().getString("SSID");
                    mWifiNameEdit.setText(wifiSSid);
                    // The WiFi picker returns only the SSID, so the password field is cleared.
                    mWifiPasswordEdit.setText("");
                    mWifiPasswordEdit.requestFocus();
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == REQUEST_CODE_ENABLE_BT) {
                showInfoDialog(getString(R.string.dialog_tips), getString(R.string.turn_on_bluetooth_tips));
            }
        }
    }


    /**
     * 保存WiFi名称和密码
     */
    private void setWifiNamePsd() {
        Editable wifiName = mWifiNameEdit.getText();
        Editable password = mWifiPasswordEdit.getText();
        if (TextUtils.isEmpty(wifiName.toString().trim())) {//WiFi名称不能为空
            mWifiNameEdit.requestFocus();
            ToastUtils.show(R.string.hint_input_wifi_name);
            return;
        }
        // The SSID is checked and sent trimmed, at most 28 characters. The password is used
        // exactly as typed, spaces included, and must be 1 to 28 characters.
        if (wifiName.toString().trim().length() > 28) {
            mWifiNameEdit.requestFocus();
            ToastUtils.show(getString(R.string.wifi_name_can_not_over_28));
            return;
        }
        if (TextUtils.isEmpty(password)) {//WiFi密码不能为空
            mWifiPasswordEdit.requestFocus();
            ToastUtils.show(R.string.hint_input_password);
            return;
        }
        if (password.toString().length() > 28) {
            mWifiPasswordEdit.requestFocus();
            ToastUtils.show(getString(R.string.wifi_password_can_not_over_28));
            return;
        }
        DialogUtil.buildLoading(this, R.string.tips_wifi_settings);
        isFistErrorFilter = false;//第一个错误反馈不处理
        // Both flags are set before the command is sent, so replies that arrive immediately are
        // still handled.
        isWifiConnectting = true;//点击设置WiFi后才处理WiFi状态返回数据
        isServerConnectting = true;//点击设置WiFi成功后，再连接服务器才处理回调
        BleOrderUtil.setWifiNamePsd(wifiName.toString().trim(), password.toString());
    }


    /**
     * 弹出打开蓝牙窗口
     */
    public void showTurnOnBluetoothDialog() {
        if (isFinishing()) {
            return;
        }
        if (mTurnOnBluetoothDialog != null) {
            mTurnOnBluetoothDialog.dismiss();
        }

        mTurnOnBluetoothDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), getString(R.string.turn_on_bluetooth_action));
        mTurnOnBluetoothDialog.setCanceledOnTouchOutside(false);
        mTurnOnBluetoothDialog.setSureListener(v -> {
            mTurnOnBluetoothDialog.dismiss();
            //去开启蓝牙
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            mSwipeBackHelper.forward(intent, REQUEST_CODE_ENABLE_BT);
        });
        mTurnOnBluetoothDialog.show();
    }

    /**
     * 连接设备
     */
    private void connectDevice() {
        // Without a device MAC there is nothing to connect, so the screen closes. This also
        // applies on return from the enable-Bluetooth screen.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getMac())) {
            finish();
            return;
        }
        // A missing permission only shows a toast here. onGranted calls this method once the
        // permission request is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            boolean hasAdvertise = PermissionUtils.hasPermission(this, Manifest.permission.BLUETOOTH_ADVERTISE);
            boolean hasConnect = PermissionUtils.hasPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
            boolean hasScan = PermissionUtils.hasPermission(this, Manifest.permission.BLUETOOTH_SCAN);
            if (!hasAdvertise || !hasConnect || !hasScan) {
                com.blankj.utilcode.util.ToastUtils.showLong(R.string.permission_request_denied);
                return;
            }
        } else {
            boolean has = PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (!has) {
                com.blankj.utilcode.util.ToastUtils.showLong(R.string.permission_request_denied);
                return;
            }
        }
        if (BleManager.getInstance() == null) {
            BleManager.init(MyApplication.getInstance());
        }
        if (!BleManager.getInstance().isBleEnable()) {
            mSaveBtn.setEnabled(false);
            showTurnOnBluetoothDialog();
        } else {
            String address = BleManager.getInstance().getAddress();
            // Already connected to this device, so Save is enabled. Addresses are compared after
            // ShowUtils.formatMAC, the same form passed to connectDevice.
            if (BleManager.getInstance().isConnected() && ShowUtils.formatMAC(mDevice.getMac()).equals(address)) {
                mSaveBtn.setEnabled(true);
            } else {
                mSaveBtn.setEnabled(false);
                DialogUtil.buildLoading(this, R.string.tips_ble_connecting);
                // Connected to some other device: disconnect first and wait 2000 ms before
                // connecting to this MAC. Save stays disabled until connectChange reports status
                // 99.
                if (BleManager.getInstance().isConnected()) {
                    BleManager.getInstance().disConnect();
                    mHandler.postDelayed(() -> {
                        BleOrderUtil.connectDevice(ShowUtils.formatMAC(mDevice.getMac()), BandType.SLEEP);
                    }, 2000);
                } else {
                    BleOrderUtil.connectDevice(ShowUtils.formatMAC(mDevice.getMac()), BandType.SLEEP);
                }
            }
        }
    }

    /**
     * 订阅方法，当ble_connect_status_change的时候会收到消息
     */
    @Subscribe(tags = {@Tag("ble_connect_status_change")})
    public void connectChange(Object message) {
        // The payload must be an Integer. Status values other than 99 and 0 are ignored.
        int status = (int) message;
        if (status == 99) {//连接成功
            ToastUtils.show(getString(R.string.bl_connected));
            mSaveBtn.setEnabled(true);
            DialogUtil.dismiss();
        } else if (status == 0) {//连接断开
            ToastUtils.show(getString(R.string.bl_disconnected));
            mSaveBtn.setEnabled(false);
            DialogUtil.dismiss();
        }
    }

    /**
     * 设置WiFi名称和密码的结果
     */
    @Subscribe(tags = {@Tag("ble_data_set_wifi_success")})
    public void subSetWifiSuccess(Object message) {
        if (isWifiConnectting) {
            // setWifiNamePsd resets isFistErrorFilter to false, so the first
            // ble_data_set_wifi_success report after Save is dropped and only the next one is
            // handled. The line at the end sets it true after every report, including reports that
            // arrive while no setting is pending.
            if (isFistErrorFilter) {
                DialogUtil.dismiss();
                int value = (int) message;
                if (value == 1) {//连接WiFi成功
                    ToastUtils.show(getString(R.string.wifi_connect_successfully));
                    //弹出正在连接服务窗
                    DialogUtil.buildLoading(this, R.string.tips_server_connecting);
                    // This is the start of the 30-second window used when the server reports
                    // failure.
                    mStartConnect = System.currentTimeMillis();//开始连接服务的时间
                } else if (value == 0) {//连接WiFi失败
                    if (isFistErrorFilter) {
                        showTipsDialogUnfinish(getString(R.string.wifi_connect_fail));
                    }
                }
                // After a handled report the WiFi phase ends, and later reports are ignored until
                // Save is pressed again. isServerConnectting stays true, so server reports are
                // still handled.
                isWifiConnectting = false;
            }
        }
        isFistErrorFilter = true;
    }

    /**
     * 说明：上报服务连接状态
     */
    @Subscribe(tags = {@Tag("ble_data_service_connected")})
    public void subServiceConnected(Object value) {
        if (isServerConnectting) {
            int serverConnected = (int) value;
            if (serverConnected == 1) {//表示服务连接成功
                DialogUtil.dismiss();
                isServerConnectting = false;
                //保存WiFi名称和密码
                String wifiSSid = mWifiNameEdit.getText().toString().trim();
                String wifiPassword = mWifiPasswordEdit.getText().toString();
                WifiInfo wifiInfo = new WifiInfo(wifiSSid, wifiPassword);
                DataUtils.insertOrUpdateWifiInfo(wifiInfo);
                showTipsDialog(getString(R.string.server_connect_successfully));
                RxBus.get().post("ralvidor_bind_device_success", "");
            } else if (serverConnected == 0) {//表示服务连接失败
                // Failure reports within CONNECT_TIME_INTERVAL of mStartConnect are ignored. For
                // example, a start at 10 000 ms and a failure at 25 000 ms gives 15 000, which is
                // ignored; a failure at 45 000 gives 35 000, which ends the wait. If no WiFi
                // success has set mStartConnect, it still holds 0 or an earlier attempt's time, so
                // the first failure usually exceeds 30 000 at once.
                mCurrenceTime = System.currentTimeMillis();//当前连接服务的时间
                long intervalTime = mCurrenceTime - mStartConnect;
                if (intervalTime > CONNECT_TIME_INTERVAL) {
                    DialogUtil.dismiss();
                    isServerConnectting = false;
                    showTipsDialogUnfinish(getString(R.string.server_connect_fail));
                }
                RxBus.get().post("ralvidor_bind_device_success", "");
            }
        }

    }


    /**
     * 说明：睡眠设备的IP地址
     */
    @Subscribe(tags = {@Tag("ble_data_service_ip")})
    public void subSetIP(Object value) {
        String ip = (String) value;
        mIpTv.setText(ip);
    }

    //提示框
    public void showTipsDialog(String content) {
        if (mTipsDialog != null) {
            mTipsDialog.dismiss();
        }
        // mTipsDialog is shared by both tip dialogs, so showing one dismisses the other. It is not
        // cancelable, so only the confirm button closes it.
        mTipsDialog = DialogUtil.buildDialogNormal2(mContext, getString(R.string.dialog_tips), content);
        mTipsDialog.setCanceledOnTouchOutside(false);
        mTipsDialog.setCancelable(false);
        mTipsDialog.setSure(getString(R.string.confirm));
        mTipsDialog.setSureListener(v -> {
            mTipsDialog.dismiss();
            // After success, a null device or any type other than SLEEP_BW02 goes to MainActivity2
            // and closes this screen. For SLEEP_BW02 the dialog only dismisses.
            if (mDevice == null || !DeviceType.SLEEP_BW02.getType().equals(mDevice.getDevice_type())) {
                mSwipeBackHelper.forwardAndFinish(MainActivity2.class);
            }
        });
        mTipsDialog.show();
    }

    //提示框
    public void showTipsDialogUnfinish(String content) {
        if (mTipsDialog != null) {
            mTipsDialog.dismiss();
        }
        mTipsDialog = DialogUtil.buildDialogNormal2(mContext, getString(R.string.dialog_tips), content);
        mTipsDialog.setCanceledOnTouchOutside(false);
        mTipsDialog.setCancelable(false);
        mTipsDialog.setSure(getString(R.string.confirm));
        mTipsDialog.setSureListener(v -> mTipsDialog.dismiss());
        mTipsDialog.show();
    }

    /**
     * 说明：获取WiFi的列表
     */
    private void getWifiInfoList() {
        List<WifiInfo> wifiInfoList = DataUtils.getWifiInfoList();
        // A null list from DataUtils keeps the current entries. mDataList is changed in place
        // because the adapter was given this list and item clicks read it by position.
        if (wifiInfoList != null) {
            mDataList.clear();
            mDataList.addAll(wifiInfoList);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        // Leaving this screen always disconnects BLE, so the next visit connects again.
        BleOrderUtil.disConnectDevice();
    }
}
