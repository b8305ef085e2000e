/*
 * Lets the user pick heart rate or blood pressure monitoring and opens MonitorHeartRateActivity
 * with the matching "type" extra. On creation it reads the current device record and shows the
 * blood pressure option only for BAND_V and BAND_VC devices with a nonempty MAC.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.band.data;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.utils.DataUtils;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class SelectMonitorTypeActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.monitor_heart_rate_layout)
    private NeumorphCardView mHeartRateLayout;
    @Bind(R.id.monitor_blood_pressure_layout)
    private NeumorphCardView mBloodPressureLayout;

    private DeviceDB mDeviceDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_monitor_type);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_select_monitor_type);
    }

    private void initData() {
        mDeviceDB = DataUtils.getCurrentDeviceDB();

        // With no device or an empty MAC, the blood pressure card keeps the visibility set by the
        // layout.
        if (mDeviceDB != null) {
            if (!TextUtils.isEmpty(mDeviceDB.getMac())) {
                if (DeviceType.BAND_V.getType().equals(mDeviceDB.getType())
                        || DeviceType.BAND_VC.getType().equals(mDeviceDB.getType())) {
                    mBloodPressureLayout.setVisibility(View.VISIBLE);
                } else {
                    mBloodPressureLayout.setVisibility(View.GONE);
                }

            }
        }
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mHeartRateLayout.setOnClickListener(this);
        mBloodPressureLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            // Both cards share one branch. Type 0 means heart rate and 1 blood pressure, matching
            // the HEART_RATE and BLOOD_PRESURE values in MonitorHeartRateActivity, so changing
            // either side requires changing the other.
            case R.id.monitor_heart_rate_layout:
            case R.id.monitor_blood_pressure_layout:
                Intent intent = new Intent(this, MonitorHeartRateActivity.class);
                if (v.getId() == R.id.monitor_heart_rate_layout) {
                    intent.putExtra("type", 0);
                } else {
                    intent.putExtra("type", 1);
                }

                // Opens the screen through the base class swipe-back helper, as the other screens
                // here do.
                mSwipeBackHelper.forward(intent);
                break;
        }
    }

}
