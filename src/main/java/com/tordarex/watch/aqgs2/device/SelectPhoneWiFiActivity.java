/*
 * Lists the SSIDs of Wi-Fi networks the phone can see and hands the one the user taps back to the
 * calling activity. Every resume and every search tap run the same chain: getPermission asks for
 * coarse and fine location, onGranted checks GPS, and getWifiList either starts a scan or turns
 * Wi-Fi on and reruns the chain two seconds later. Scan results arrive through mReceiver, which is
 * registered in initData and unregistered in onDestroy; it rebuilds mDataList and refreshes the
 * adapter. A tap returns the SSID under the "SSID" extra with RESULT_OK and finishes.
 */
package com.tordarex.watch.aqgs2.device;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.PermissionReq;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.SystemUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.PhoneWifiAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphFloatingActionButton;

public class SelectPhoneWiFiActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_progress_bar)
    private ProgressBar mProgressBar;
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_btn)
    private NeumorphButton mTopRightBtn;

    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    private PhoneWifiAdapter mAdapter;
    /**
     * The scan receiver refills this list in place, and item clicks read it by adapter position,
     * so it has to match what the adapter shows.
     */
    private List<String> mDataList = new ArrayList<>();

    private WifiManager mWifiManager;//获取WifiManager

    /**
     * True while a permission request has a system dialog pending; it lets onResume skip the
     * resume that dialog causes, so the request does not repeat at once.
     */
    private boolean mAwaitingPermission;
    private final Handler mHandler = new Handler();
    /**
     * Reruns the whole permission, GPS and scan chain instead of scanning directly, so every check
     * is repeated after Wi-Fi was switched on.
     */
    private final Runnable mRetryRunnable = new Runnable() {
        @Override
        public void run() {
            getPermission();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_phone_wifi);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_select_phone_wifi);

        mTopRightBtn.setVisibility(View.VISIBLE);
        mTopRightBtn.setText(R.string.search);
    }

    private void initData() {
        mAdapter = new PhoneWifiAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        // Registered here in onCreate, so it exists before the first scan starts from onResume,
        // and it stays registered until onDestroy.
        mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        IntentFilter intentFilter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        registerReceiver(mReceiver, intentFilter);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            Intent intent = new Intent();
            // The position indexes mDataList directly, and that list holds the SSIDs in
            // scan-result order.
            String ssid = mDataList.get(position);
            intent.putExtra("SSID", ssid);
            setResult(Activity.RESULT_OK, intent);
            finish();//结束当前activity的生命周期
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_back_btn) {
            onBackPressed();
        } else if (id == R.id.top_right_btn) {
            getPermission();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume except the one after the permission dialog, so coming back from the
        // location settings screen re-checks GPS and scans again without an activity result handler.
        if (mAwaitingPermission) {
            mAwaitingPermission = false;
            return;
        }
        getPermission();
    }

    private void getPermission() {
        // The flag is set if either permission is missing, which marks that the system dialog is
        // about to appear.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mAwaitingPermission = true;
        }
        PermissionReq.with(this)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .result(new PermissionReq.Result() {
                    @Override
                    public void onGranted() {
                        // A scan only goes ahead with location services on; otherwise the dialog
                        // offers the location settings screen.
                        if (SystemUtils.isOPenGPS(mContext)) {
                            getWifiList();
                        } else {
                            showGPSDlg();
                        }
                    }

                    @Override
                    public void onDenied() {
                        // A denial shows an explanation dialog instead of scanning, and the list
                        // keeps its previous contents.
                        showPermissionDialog(getString(R.string.dialog_tips), getString(R.string.open_location_permission));
                    }
                })
                .request();
    }

    /**
     * Request code sent with the location settings intent; coming back from that screen is handled
     * by the rescan in onResume.
     */
    public static final int REQUEST_CODE_GPS = 2;

    protected void showGPSDlg() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_tips));
        builder.setMessage(R.string.permission_location_deny);
        // Cancel only closes the dialog, and no scan runs until the next resume or search tap.
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
        });
        builder.setPositiveButton(getString(R.string.to_setting), (dialog, which) ->
        {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, REQUEST_CODE_GPS);
        });
        builder.show();
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                // Hides the spinner that getWifiList showed, now that results have arrived.
                mProgressBar.setVisibility(View.GONE);

                mDataList.clear();
                List<ScanResult> scanResultList = mWifiManager.getScanResults();
                if (scanResultList != null && scanResultList.size() > 0) {
                    for (int i = 0; i < scanResultList.size(); i++) {
                        ScanResult scanResult = scanResultList.get(i);
                        // Networks with an empty SSID are left out. Duplicates are kept, so one
                        // name seen from two access points is listed twice.
                        if (!scanResult.SSID.isEmpty()) {
                            mDataList.add(scanResult.SSID);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    public void getWifiList() {
        // With Wi-Fi on, the spinner stays visible until the scan-results broadcast arrives.
        if (mWifiManager.isWifiEnabled()) {
            mProgressBar.setVisibility(View.VISIBLE);
            mWifiManager.startScan();
        } else {
            ToastUtils.show(getString(R.string.open_wifi));
            mWifiManager.setWifiEnabled(true);
            // Removing any pending retry first keeps at most one queued. Two search taps within
            // two seconds yield one retry, 2000 ms after the second tap.
            mHandler.removeCallbacks(mRetryRunnable);
            mHandler.postDelayed(mRetryRunnable, 2000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a queued retry so the permission chain cannot run after the activity is destroyed.
        mHandler.removeCallbacks(mRetryRunnable);
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }
}
