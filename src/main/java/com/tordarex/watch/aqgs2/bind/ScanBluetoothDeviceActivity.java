/*
 * Scans for BLE devices whose names match the expected device type, lists them, and checks the
 * tapped device with the server before opening the next bind page. onCreate obtains the system
 * Bluetooth adapter, initialises the BLE manager and requests permissions. If location services
 * are on, the grant starts a scan; otherwise a dialog offers location settings. startScan clears
 * the list, arms a 20-second auto-stop through mHandler and starts an LE scan, and stopScan undoes
 * all three. mScanning is written only by scanLeDevice and decides whether the top-right button
 * starts or stops a scan. Tapping a row stops the scan, then validateDevice sends the device id
 * and type to the server. On success it opens BindBandActivity or SelectGroupActivity, depending
 * on the type.
 */
package com.tordarex.watch.aqgs2.bind;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.ble.constans.BandType;
import com.ralvidor.ble.service.BleManager;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.PermissionReq;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.SystemUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.LeDeviceAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.MyApplication;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.LeDevice;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.PermissionUtils;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 扫描蓝牙设备页面
 */
public class ScanBluetoothDeviceActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn) private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv) private TextView mTopTitleTv;
    @Bind(R.id.top_right_btn) private NeumorphButton mTopRightBtn;
    @Bind(R.id.top_progress_bar) private ProgressBar mProgressBar;
    @Bind(R.id.recycler_view) private RecyclerView mRecyclerView;

    private User mLoginUser;
    private DeviceType mDeviceType;
    private BandType mBandType;
    /**
     * True from a started scan until scanLeDevice(false) runs; the top-right button reads it to
     * toggle.
     */
    private boolean mScanning;
    // 定义Dialog
    private DialogNormal mTurnOnGpsDialog;

    /**
     * The item-click handler looks up the tapped device in this list by its position.
     */
    private List<LeDevice> mDataList = new ArrayList<>();
    private LeDeviceAdapter mAdapter;
    private BluetoothAdapter mBluetoothAdapter;

    // 20秒后停止查找搜索.
    private static final long SCAN_PERIOD = 20000;
    private Handler mHandler = new Handler();

    private static final int REQUEST_CODE_ENABLE_BT = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_bluetooth_device);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();

        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // May be null on hardware without Bluetooth; startScan checks for null before using it.
        mBluetoothAdapter = bluetoothManager.getAdapter();
        // Checks if Bluetooth is supported on the device.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            ToastUtils.show(R.string.ble_not_supported);
        }

        // Initialised before getPermission, because a granted request can reach startScan, which
        // calls BleManager.getInstance().disConnect().
        BleManager.init(MyApplication.getInstance());
        mHandler = new Handler();
        getPermission();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_select_bluetooth_device);
        mTopRightBtn.setVisibility(View.VISIBLE);
        mTopRightBtn.setText(R.string.scan_device);
    }

    private void initData() {
        mLoginUser = DataUtils2.getLoginUser();
        mDeviceType = (DeviceType) getIntent().getSerializableExtra("DeviceType");
        // A missing device type is looked up with an empty string rather than null.
        mBandType = BandType.getBandType(mDeviceType == null ? "" : mDeviceType.getType());
        mAdapter = new LeDeviceAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);
        mAdapter.setOnRVItemClickListener((group, view, position) -> {
            // The scan is stopped first so new results stop arriving while the chosen device is
            // being checked.
            stopScan();
            validateDevice(ShowUtils.formatShrinkMAC(mDataList.get(position).getBluetoothDevice().getAddress()));
        });
    }

    @Override
    public void onClick(View swipeBackLayout) {
        switch (swipeBackLayout.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.top_right_btn:
                //判断关键权限是否开启
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    boolean hasAdvertise = PermissionUtils.hasPermission(this, Manifest.permission.BLUETOOTH_ADVERTISE);
                    boolean hasConnect = PermissionUtils.hasPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
                    boolean hasScan = PermissionUtils.hasPermission(this, Manifest.permission.BLUETOOTH_SCAN);
                    if(!hasAdvertise || !hasConnect || !hasScan) {
                        com.blankj.utilcode.util.ToastUtils.showLong(R.string.permission_request_denied);
                        return;
                    }
                }else {
                    boolean hasLocation = PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
                    if(!hasLocation) {
                        com.blankj.utilcode.util.ToastUtils.showLong(R.string.permission_request_denied);
                        return;
                    }
                }
                if (mScanning) {
                    stopScan();
                } else {
                    startScan();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // startScan sends the user here when Bluetooth is off; an OK result means it is now on, so
        // the scan starts again.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ENABLE_BT:
                    startScan();
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_CODE_ENABLE_BT:
                    showInfoDialog(getString(R.string.dialog_tips), getString(R.string.turn_on_bluetooth_tips));
                    break;
            }
        }
    }

    private void getPermission() {
        // 蓝牙和定位权限
        String[] permissions_ = {Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        String[] permissions_31 = {Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
        PermissionReq.with(this).permissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? permissions_31 : permissions_).result(new PermissionReq.Result() {
            @SuppressLint("MissingPermission")
            @Override
            public void onGranted() {
                // Permissions alone do not start scanning: location services must also be on,
                // otherwise the user is offered the settings page.
                if (SystemUtils.isOPenGPS(mContext)) {
                    startScan();
                } else {
                    showTurnOnGpsDialog();
                }
            }

            @Override
            public void onDenied() {
                // The denial tip depends on the version, matching the permission set that was
                // requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    showInfoDialog(getString(R.string.dialog_tips), getString(R.string.turn_on_bluetooth_tips));
                } else {
                    showInfoDialog(getString(R.string.dialog_tips), getString(R.string.turn_on_gps_tips));
                }
            }
        }).request();
    }

    public void showTurnOnGpsDialog() {
        if (isFinishing()) {
            return;
        }

        // Dismissing the previous dialog keeps repeated calls from stacking dialogs.
        if (mTurnOnGpsDialog != null) mTurnOnGpsDialog.dismiss();

        mTurnOnGpsDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), getString(R.string.turn_on_gps_tips));
        mTurnOnGpsDialog.setCanceledOnTouchOutside(false);
        mTurnOnGpsDialog.setCancel(getString(R.string.dialog_cancel));
        mTurnOnGpsDialog.setSure(getString(R.string.to_setting));
        mTurnOnGpsDialog.setSureListener(view -> {
            mTurnOnGpsDialog.dismiss();

            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

            // Started without a request code, so no result from the settings page comes back to
            // this activity.
            mSwipeBackHelper.forward(intent);
        });
        mTurnOnGpsDialog.show();
    }

    @SuppressLint("MissingPermission")
    private void startScan() {
        // If Bluetooth is off or absent, the UI is reset and the system enable request is
        // launched; onActivityResult restarts the scan on OK.
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            mTopRightBtn.setText(R.string.stop_search);
            mProgressBar.setVisibility(View.VISIBLE);
            // Devices from an earlier scan are cleared so only current results are shown.
            mAdapter.clear();

            // 定时停止搜索蓝牙信号
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, SCAN_PERIOD);

            // 断开连接
            BleManager.getInstance().disConnect();

            scanLeDevice(true);
        } else {
            stopScan();
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            mSwipeBackHelper.forward(intent, REQUEST_CODE_ENABLE_BT);
        }
    }

    /**
     * The auto-stop task that startScan posts and stopScan removes.
     */
    private Runnable mRunnable = () -> stopScan();

    /**
     * Can run with no scan active: it resets the button text and progress bar, cancels the timer
     * and calls stopLeScan.
     */
    private void stopScan() {
        mTopRightBtn.setText(R.string.scan_device);
        mProgressBar.setVisibility(View.GONE);
        // 停止搜索蓝牙信号
        mHandler.removeCallbacks(mRunnable);
        scanLeDevice(false);
    }

    @SuppressLint("MissingPermission")
    private void scanLeDevice(final boolean enable) {
        // With BLE off, neither start nor stop is called and mScanning keeps its value; a null
        // manager lets the call go through.
        if (BleManager.getInstance() != null && !BleManager.getInstance().isBleEnable()) {
            return;
        }

        if (enable) {
            mBluetoothAdapter.startLeScan(mLeScanCallback);
            mScanning = true;
        } else {
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
            mScanning = false;
        }
    }

    /**
     * Results that arrive after the activity is destroyed are dropped, and list changes are posted
     * to the UI thread.
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback = (device, rssi, scanRecord) -> {
        if (isDestroyed()) {
            return;
        }
        runOnUiThread(() -> {
            // "bw" is used for a null type, both BW01 types and any type not named below. For
            // BAND_V the tag is "v-", so a device named "V-1234" becomes "v-1234" and matches.
            String tag = "bw";
            if (mDeviceType != null && mDeviceType != DeviceType.SLEEP_BW01 && mDeviceType != DeviceType.SLEEP_BW01_) {
                if (mDeviceType == DeviceType.SLEEP_BN01) {
                    tag = "bn01";
                } else if (mDeviceType == DeviceType.BAND_A11) {
                    tag = "a11-";
                } else if (mDeviceType == DeviceType.BAND_V) {
                    tag = "v-";
                } else if (mDeviceType == DeviceType.BAND_VC) {
                    tag = "vc-";
                }
            }
            // Because the name is lowercased and every tag is lowercase, the match ignores case;
            // devices without a name are skipped.
            if (device.getName() != null && device.getName().toLowerCase().contains(tag)) {
                mAdapter.addDevice(new LeDevice(device, rssi));
                mAdapter.notifyDataSetChanged();
            }
        });
    };

    /**
     * 校验设备，通过后进入绑定流程
     *
     * @param deviceId 设备ID
     */
    private void validateDevice(final String deviceId) {
        // With no device type there is nothing to validate against, so the tap does nothing.
        if (mDeviceType == null) {
            return;
        }
        new RetrofitHelperApi5(this).validateDevice(deviceId, mDeviceType.getType(), null).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                // A missing body shows the request failure. Any other exception while handling
                // the response is caught and only printed.
                try {
                    ResultMessage result = response.body();
                    if (result == null) {
                        ToastUtils.show(getString(R.string.tips_request_fail));
                        return;
                    }
                    if (result.isSuccess()) {
                        // Non-BW01 types go to band binding with the address reformatted by
                        // formatMAC; both BW01 types go to group selection with the id as given.
                        if (DeviceType.SLEEP_BW01 != mDeviceType && DeviceType.SLEEP_BW01_ != mDeviceType) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("Mac", ShowUtils.formatMAC(deviceId));
                            bundle.putSerializable("DeviceType", mDeviceType);
                            Intent intent = new Intent(mContext, BindBandActivity.class);
                            intent.putExtras(bundle);
                            mSwipeBackHelper.forward(intent);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("DeviceId", deviceId);
                            bundle.putSerializable("DeviceType", mDeviceType);
                            Intent intent = new Intent(mContext, SelectGroupActivity.class);
                            intent.putExtras(bundle);
                            mSwipeBackHelper.forward(intent);
                        }
                    } else {
                        showInfoDialog(getString(R.string.dialog_tips), result.getMessage());

                        // When the status matches HttpStatus.UNAUTHORIZED_API5, the user is logged
                        // out after the server's message is shown.
                        if (result.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    // The failure toast appends the request URL and the exception message to the
                    // generic failure text.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
