/*
 * Walks the user from the bind flow's first page to Bluetooth being on, then opens
 * GuideSleepBW01Activity with the same device type. Tapping the next card requests the Bluetooth
 * runtime permissions. Once they are granted, checkBleEnable either forwards at once or shows a
 * dialog whose confirm button launches the system enable-Bluetooth request. That request carries
 * REQUEST_CODE_ENABLE_BT, so its outcome comes back through onActivityResult. There an OK result
 * forwards, and a cancel shows a tip and leaves the user on this page. forward reuses the
 * "DeviceType" key it was read from, so the next page reads the extra the same way.
 */
package com.tordarex.watch.aqgs2.bind;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 开启蓝牙引导页
 */
public class GuideTurnOnBluetoothActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn) private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv) private TextView mTopTitleTv;
    @Bind(R.id.next_layout) private NeumorphCardView mNextLayout;
    // 设备类型
    private DeviceType mDeviceType;
    // 定义Dialog
    private DialogNormal mTurnOnBluetoothDialog;
    /**
     * Tags the system enable-Bluetooth request so onActivityResult can tell its result from any
     * other.
     */
    private static final int REQUEST_CODE_ENABLE_BT = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_turn_on_bluetooth);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_bind);
    }

    private void initData() {
        // Null when the caller sent no "DeviceType" extra; forward passes it on unchanged either
        // way.
        mDeviceType = (DeviceType) getIntent().getSerializableExtra("DeviceType");
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mNextLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.next_layout:
                requestPhoneState();
                break;
        }
    }

    /***************** 权限申请 *****************/
    public void requestPhoneState() {
        // 蓝牙和定位权限
        String[] permissions_ = {Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // From API 31 (Android 12, VERSION_CODES.S) the three runtime Bluetooth permissions are
        // requested instead of the four legacy Bluetooth and location ones.
        String[] permissions_31 = {Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
        PermissionReq.with(this).permissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? permissions_31 : permissions_).result(new PermissionReq.Result() {
            @SuppressLint("MissingPermission")
            @Override
            public void onGranted() {
                checkBleEnable();
            }
            @Override
            public void onDenied() {
                // Denial shows the GPS tips text in an information dialog and goes no further.
                showInfoDialog(getString(R.string.dialog_tips), getString(R.string.turn_on_gps_tips));
            }
        }).request();
    }

    public void requestPhoneStateForS() {
        checkBleEnable();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled; an OK result means the user switched Bluetooth on, so
        // the flow continues.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ENABLE_BT:
                    forward();
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            switch (requestCode) {
                // The user declined to enable Bluetooth, so a tip is shown and the page stays open
                // for another try.
                case REQUEST_CODE_ENABLE_BT:
                    showInfoDialog(getString(R.string.dialog_tips), getString(R.string.turn_on_bluetooth_tips));
                    break;
            }
        }
    }

    /**
     * 检测蓝牙开关
     */
    private void checkBleEnable() {
        // The BLE manager is initialised here if no instance exists yet, because isBleEnable below
        // is called on that instance.
        if (BleManager.getInstance() == null) {
            BleManager.init(MyApplication.getInstance());
        }

        if (!BleManager.getInstance().isBleEnable()) {
            showTurnOnBluetoothDialog();
        } else {
            forward();
        }
    }

    public void showTurnOnBluetoothDialog() {
        // Returning early keeps a dialog from being attached to an activity that is already
        // finishing.
        if (isFinishing()) {
            return;
        }

        // Any earlier dialog is dismissed first, so repeated taps on the next card leave only one
        // dialog showing.
        if (mTurnOnBluetoothDialog != null) mTurnOnBluetoothDialog.dismiss();

        mTurnOnBluetoothDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), getString(R.string.turn_on_bluetooth_action));
        mTurnOnBluetoothDialog.setCanceledOnTouchOutside(false);
        mTurnOnBluetoothDialog.setSureListener(view -> {
            mTurnOnBluetoothDialog.dismiss();

            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

            // The request code routes the user's choice back to onActivityResult.
            mSwipeBackHelper.forward(intent, REQUEST_CODE_ENABLE_BT);
        });
        mTurnOnBluetoothDialog.show();
    }

    private void forward() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DeviceType", mDeviceType);
        Intent intent = new Intent(mContext, GuideSleepBW01Activity.class);
        intent.putExtras(bundle);
        // The same "DeviceType" key is reused, so GuideSleepBW01Activity reads the type exactly as
        // this page did.
        mSwipeBackHelper.forwardAndFinish(intent);
    }

}
