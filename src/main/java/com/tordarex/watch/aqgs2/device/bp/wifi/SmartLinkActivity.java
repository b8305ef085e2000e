/*
 * Configures a device's Wi-Fi with the SmartLink multicast linker by sending the SSID and password
 * typed on the last of three panels, until the library reports completion or timeout. A
 * connectivity receiver keeps the SSID field in step with the phone's current Wi-Fi and makes the
 * send button clickable only while Wi-Fi is connected. Success, timeout, the cancel button and
 * loss of Wi-Fi each dismiss the loading dialog, and its dismiss listener is what stops the linker
 * and clears the busy flag. On the first resume, permissions are requested, then the GPS provider
 * is checked before the SSID is read again.
 */
package com.tordarex.watch.aqgs2.device.bp.wifi;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.LogUtils;
import com.ralvidor.common.utils.PermissionReq;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogLoading2;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal2;
import com.hiflying.smartlink.ISmartLinker;
import com.hiflying.smartlink.OnSmartLinkListener;
import com.hiflying.smartlink.SmartLinkedModule;
import com.hiflying.smartlink.v7.MulticastSmartLinker;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class SmartLinkActivity extends BaseActivity implements View.OnClickListener, OnSmartLinkListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.ssid_edit)
    private EditText mSsidEdit;
    @Bind(R.id.password_edit)
    private EditText mPsdEdit;

    @Bind(R.id.next_layout3)
    private NeumorphCardView mNextLayout3;

    @Bind(R.id.layout1)
    private LinearLayout mLayout1;
    @Bind(R.id.layout2)
    private LinearLayout mLayout2;
    @Bind(R.id.layout3)
    private LinearLayout mLayout3;

    @Bind(R.id.next_layout1)
    private NeumorphCardView mNextLayout1;


    @Bind(R.id.config_wifi_imv)
    private ImageView mConfigWifiImv;

    /**
     * Filled from MulticastSmartLinker.getInstance(); this activity attaches itself as listener
     * when sending starts and detaches on dialog dismissal and in onDestroy.
     */
    protected ISmartLinker mSmartLinker;
    private BroadcastReceiver mWifiChangedReceiver;
    /**
     * True from a start() that did not throw until the loading dialog is dismissed; while true,
     * further taps on the send button only show a toast.
     */
    private boolean mIsConncting = false;
    private DialogLoading2 mLoadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_link);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_smart_link);

        mLoadingDialog = DialogUtil.buildLoading2(mContext, null, null);
        mLoadingDialog.setSure(getString(R.string.cancel));
        mLoadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initData() {
        this.mSmartLinker = MulticastSmartLinker.getInstance();
        // The cast holds because the field was assigned a MulticastSmartLinker on the line above;
        // setMixType is called on that concrete type.
        MulticastSmartLinker multicastSmartLinker = (MulticastSmartLinker) this.mSmartLinker;
        multicastSmartLinker.setMixType(2);

        mSsidEdit.setText(getSSid());
        // On a connected Wi-Fi network the SSID is refilled and sending is allowed; otherwise the
        // SSID field shows a no-connectivity message, sending is blocked, and any running link is
        // stopped by dismissing the loading dialog.
        mWifiChangedReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo NetInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (NetInfo != null && NetInfo.isConnected()) {
                    mSsidEdit.setText(getSSid());
                    mPsdEdit.requestFocus();

                    mNextLayout3.setClickable(true);
                } else {
                    mSsidEdit.setText(getString(R.string.hiflying_smartlinker_no_wifi_connectivity));
                    mPsdEdit.requestFocus();

                    mNextLayout3.setClickable(false);
                    mLoadingDialog.dismiss();
                }
            }
        };
        // Stays registered for the activity's lifetime and is unregistered in onDestroy.
        registerReceiver(mWifiChangedReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mNextLayout1.setOnClickListener(this);
        mNextLayout3.setOnClickListener(this);
        mLoadingDialog.setSureListener(view -> {
            mLoadingDialog.dismiss();
        });
        // This listener is where sending actually stops and mIsConncting is cleared, so anything
        // that ends a configuration only has to dismiss the dialog.
        mLoadingDialog.setOnDismissListener(dialog -> {
            mSmartLinker.setOnSmartLinkListener(null);
            mSmartLinker.stop();
            mIsConncting = false;
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.next_layout1:
                showLayout2();
                break;
            case R.id.next_layout3:
                startConfigWifi();
                break;
        }
    }

    /**
     * Note the argument order of start(): password first, then SSID, both trimmed. The busy flag
     * and loading dialog are set only after start() returns; if it throws, the exception is
     * printed and the state stays idle.
     */
    private void startConfigWifi() {
        if (!this.mIsConncting) {
            try {
                mSmartLinker.setOnSmartLinkListener(this);
                mSmartLinker.setOthers("");
                mSmartLinker.start(getApplicationContext(), mPsdEdit.getText().toString().trim(), mSsidEdit.getText().toString().trim());
                mIsConncting = true;
                mLoadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.show(getString(R.string.config___));
        }
    }

    /**
     * Dismissing the dialog also runs its dismiss listener, and the linker listener is cleared so
     * later callbacks no longer reach this activity. unregisterReceiver throws if the receiver is
     * not registered, which is caught and printed.
     */
    protected void onDestroy() {
        super.onDestroy();
        mLoadingDialog.dismiss();
        this.mSmartLinker.setOnSmartLinkListener(null);
        try {
            unregisterReceiver(this.mWifiChangedReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linker callbacks post their UI work through runOnUiThread, so the toasts and dialogs run on
     * the main thread whichever thread calls them.
     */
    @Override
    public void onLinked(SmartLinkedModule module) {
        LogUtils.w(TAG, "onLinked");
        runOnUiThread(() -> ToastUtils.show(getString(R.string.hiflying_smartlinker_new_module_found, module.getId(), module.getMac(), module.getModuleIP())));
    }

    /**
     * The success dialog is shown before the loading dialog is dismissed; dismissing then stops
     * the linker through the dismiss listener.
     */
    @Override
    public void onCompleted() {
        LogUtils.w(TAG, "onCompleted");
        runOnUiThread(() -> {
            showTipsDialog(true, getString(R.string.config_successfully));
            mLoadingDialog.dismiss();
        });
    }

    @Override
    public void onTimeOut() {
        LogUtils.w(TAG, "onTimeOut");
        runOnUiThread(() -> {
            mLoadingDialog.dismiss();
            showTipsDialog(false, getString(R.string.config_fail));
        });
    }

    /**
     * Android reports the SSID wrapped in double quotes when it is readable as text, so one pair
     * is stripped, e.g. "\"HomeNet\"" becomes HomeNet. The length check leaves a value of just two
     * quotes unchanged. Returns "" when there is no WifiManager or no connection info.
     */
    private String getSSid() {
        WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (null != wifiMgr) {
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            if (null != wifiInfo) {
                String ssid = wifiInfo.getSSID();
                if (ssid.length() > 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }
                return ssid;
            }
        }
        return "";
    }

    private DialogNormal2 mTipsDialog;

    /**
     * Any earlier tips dialog is dismissed first, so at most one is open. The dialog cannot be
     * cancelled by back or an outside touch, so the confirm button is the only exit: on success it
     * forwards to MainActivity2 and finishes, on failure it just finishes.
     */
    public void showTipsDialog(boolean success, String message) {
        if (mTipsDialog != null) {
            mTipsDialog.dismiss();
        }
        mTipsDialog = DialogUtil.buildDialogNormal2(mContext, getString(R.string.dialog_tips), message);
        mTipsDialog.setCanceledOnTouchOutside(false);
        mTipsDialog.setCancelable(false);
        mTipsDialog.setSure(getString(R.string.confirm));
        mTipsDialog.setSureListener(v -> {
            mTipsDialog.dismiss();
            if (success) {
                mSwipeBackHelper.forwardAndFinish(MainActivity2.class);
            } else {
                finish();
            }
        });
        mTipsDialog.show();
    }


    /**
     * Frame animation started by showLayout2 and stopped whenever the first or third panel is
     * shown.
     */
    private AnimationDrawable anim = null;

    private void showLayout1() {
        mLayout1.setVisibility(View.VISIBLE);
        mLayout2.setVisibility(View.GONE);
        mLayout3.setVisibility(View.GONE);
        if (anim != null) {
            anim.stop();
        }
    }

    /**
     * The animation runs for 10000 ms, then the posted runnable switches to the third panel, which
     * holds the SSID and password fields.
     */
    private void showLayout2() {
        mLayout1.setVisibility(View.GONE);
        mLayout2.setVisibility(View.VISIBLE);
        mLayout3.setVisibility(View.GONE);
        mConfigWifiImv.setImageResource(R.drawable.anim_wifi_bp_config_wifi);
        anim = (AnimationDrawable) mConfigWifiImv.getDrawable();
        anim.start();
        new Handler().postDelayed(() -> {
            showLayout3();
        }, 10000);
    }

    private void showLayout3() {
        mLayout1.setVisibility(View.GONE);
        mLayout2.setVisibility(View.GONE);
        mLayout3.setVisibility(View.VISIBLE);
        if (anim != null) {
            anim.stop();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume and after returning from location settings, which checks again
        // and refreshes the SSID.
        if (!mPermissionAsked) {
            mPermissionAsked = true;
            getPermission();
        }
    }

    /**
     * Set before the permission request so later resumes skip it; only the location-settings OK
     * button resets it, so returning from settings runs the check again.
     */
    private boolean mPermissionAsked = false;


    /**
     * From API 33, NEARBY_WIFI_DEVICES replaces ACCESS_FINE_LOCATION in the request. Granting
     * leads to the GPS check; denial only shows a toast.
     */
    private void getPermission() {
        String[] permissions = {Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.INTERNET, Manifest.permission.WAKE_LOCK};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.INTERNET, Manifest.permission.WAKE_LOCK};
        }
        PermissionReq.with(this).permissions(permissions).result(new PermissionReq.Result() {
            @Override
            public void onGranted() {
                checkLocationProvider();
            }

            @Override
            public void onDenied() {
                Toast.makeText(mContext, getString(R.string.turn_off_permission), Toast.LENGTH_LONG).show();
            }
        }).request();
    }

    /**
     * Only the GPS provider is tested. When it is off, the OK button clears mPermissionAsked
     * before opening location settings, so the next onResume runs the permission request and this
     * check again. When it is on, the SSID field is refilled.
     */
    private void checkLocationProvider() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean enable = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!enable) {
            new AlertDialog.Builder(this).setTitle(R.string.dialog_tips).setMessage(R.string.hiflying_smartlinker_location_prodiver_disabled).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    mPermissionAsked = false;
                    startActivity(intent);
                }
            }).create().show();
        } else {
            mSsidEdit.setText(getSSid());
        }
    }

}
