package com.tordarex.watch.aqgs2.device.sleepdevice.net;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvidor.ble.service.BleManager;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.PermissionReq;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.MyApplication;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.PermissionUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.blankj.utilcode.util.ToastUtils;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 说明：打开蓝牙提示
 */
public class TurnOnBluetoothTipsActivity extends BaseActivity implements View.OnClickListener {

    private final static int REQUEST_CODE_ENABLE_BT = 1;

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.next_layout)
    private NeumorphCardView mNextLayout;
    private DialogNormal mTurnOnBluetoothDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turn_on_bluetooth_tips);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
        getPermissionBluetooth();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_turn_on_bluetooth_tips);
    }

    private void initData() {
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mNextLayout.setOnClickListener(this);
    }

    /**
     * 请求权限
     */
    private void getPermissionBluetooth() {
        String[] permissions = new String[]{
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        // From API 31 the runtime Bluetooth permissions replace the legacy list entirely, so
        // location is not requested there. Below 31, BLE scanning needs location permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new String[]{
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN
            };
        }
        PermissionReq.with(this).permissions(permissions).result(new PermissionReq.Result() {
            // Nothing happens on grant. The user still has to tap the next button, and
            // checkBleEnable checks permissions again.
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {
                // The denial tip matches what was asked for: Bluetooth on API 31 and up, location
                // (GPS) below it.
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

            case R.id.next_layout://下一步
                checkBleEnable();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //请求打开蓝牙返回
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ENABLE_BT) {
                forward();
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == REQUEST_CODE_ENABLE_BT) {
                showInfoDialog(getString(R.string.dialog_tips), getString(R.string.turn_on_bluetooth_tips));
            }
        }
    }

    /**
     * 检查手机蓝牙是否已打开
     */
    private void checkBleEnable() {
        // BleManager is initialised lazily with the application context. This must happen before
        // the isBleEnable call below.
        if (BleManager.getInstance() == null) {
            BleManager.init(MyApplication.getInstance());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            boolean hasAdvertise = PermissionUtils.hasPermission(this, Manifest.permission.BLUETOOTH_ADVERTISE);
            boolean hasConnect = PermissionUtils.hasPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
            boolean hasScan = PermissionUtils.hasPermission(this, Manifest.permission.BLUETOOTH_SCAN);
            // All three permissions are required. If any is missing, a toast is shown, permission
            // is asked for again, and the Bluetooth check is skipped.
            if (!hasAdvertise || !hasConnect || !hasScan) {
                ToastUtils.showLong(R.string.permission_request_denied);
                getPermissionBluetooth();
                return;
            }
        } else {
            // Below 31 only fine location is checked, although the request also asks for coarse
            // location and the legacy Bluetooth permissions.
            boolean has = PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (!has) {
                ToastUtils.showLong(R.string.permission_request_denied);
                getPermissionBluetooth();
                return;
            }
        }

        if (!BleManager.getInstance().isBleEnable()) {//手机蓝牙未打开
            showTurnOnBluetoothDialog();
        } else {
            //进入到配网界面
            forward();
        }
    }

    /**
     * 弹出打开蓝牙窗口
     */
    public void showTurnOnBluetoothDialog() {
        // No dialog is shown on an activity that is already finishing.
        if (isFinishing()) {
            return;
        }
        // An earlier dialog is dismissed so repeated taps never stack two of them.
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
     * forwardAndFinish closes this screen, so going back from WiFi settings does not return here.
     */
    private void forward() {
        //进入到配网界面
        mSwipeBackHelper.forwardAndFinish(WiFiSettingsActivity.class);
    }
}
