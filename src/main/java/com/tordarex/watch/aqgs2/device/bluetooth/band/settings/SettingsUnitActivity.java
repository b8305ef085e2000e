/*
 * Lets the user pick the current band's distance unit (kilometres or miles) and clock mode (12 or
 * 24 hour), keeping a BandDB record and the watch in step. On start it loads the current device
 * and its BandDB, asks the watch for its time mode and draws the stored choices. A tap changes the
 * in-memory record, sends the matching command through BleOrderUtil and redraws. Values arriving
 * on the two RxBus tags are written into the record, saved with DataUtils and redrawn. For
 * BAND_A11 devices a time-mode value also triggers a distance-unit query, so the two reads run one
 * after the other.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.band.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.ble.utils.BleOrderUtil;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.db.entity.BandDB;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import soup.neumorphism.NeumorphFloatingActionButton;

public class SettingsUnitActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.distance_unit_layout)
    private LinearLayout mDistanceUnitLayout;
    @Bind(R.id.distance_km_layout)
    private LinearLayout mDistanceKmLayout;
    @Bind(R.id.distance_mile_layout)
    private LinearLayout mDistanceMileLayout;
    @Bind(R.id.distance_km_status_imv)
    private ImageView mDistanceKmImv;
    @Bind(R.id.distance_mile_status_imv)
    private ImageView mDistanceMileImv;

    @Bind(R.id.time_mode_layout)
    private LinearLayout mTimeModeLayout;
    @Bind(R.id.time_mode_12_layout)
    private LinearLayout mTimeMode12Layout;
    @Bind(R.id.time_mode_24_layout)
    private LinearLayout mTimeMode24Layout;
    @Bind(R.id.time_mode_12_status_imv)
    private ImageView mTimeMode12Imv;
    @Bind(R.id.time_mode_24_status_imv)
    private ImageView mTimeMode24Imv;

    /**
     * Set once in initData; its type decides whether the distance row shows and whether a
     * time-mode value is followed by a distance-unit query.
     */
    private DeviceDB mDeviceDB;
    /**
     * Settings record of the current device. It stays null when no device with a MAC is found, and
     * then every tap and bus value leaves the record and display untouched.
     */
    private BandDB mBandDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_unit_band);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_settings_unit_band);
    }

    private void initData() {
        mDeviceDB = DataUtils.getCurrentDeviceDB();
        // With no current device or an empty MAC, nothing is loaded or requested, so both option
        // groups keep their layout defaults and mBandDB stays null.
        if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
            mBandDB = DataUtils.getBandDBBymDeviceDB(mDeviceDB);

            // BAND_V devices get no distance-unit row; every other type shows it.
            if (DeviceType.BAND_V.getType().equals(mDeviceDB.getType())) {
                mDistanceUnitLayout.setVisibility(View.GONE);
            } else {
                mDistanceUnitLayout.setVisibility(View.VISIBLE);
            }

            // Asks the watch for its clock mode. The answer comes later through subGetTimeMode,
            // and showDatas draws the stored values in the meantime.
            BleOrderUtil.getTimeMode();
            showDatas();
        }
    }



    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mDistanceKmLayout.setOnClickListener(this);
        mDistanceMileLayout.setOnClickListener(this);
        mTimeMode12Layout.setOnClickListener(this);
        mTimeMode24Layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.distance_km_layout:
                // Unit codes: 0 is kilometres and 1 is miles. The record is only changed in memory
                // here; it is saved in subGetDistanceUnit when a value arrives on the
                // distance-unit tag.
                if (mBandDB != null) {
                    mBandDB.setDistanceUnit(0);
                    BleOrderUtil.setDistanceUnit(0);
                    showDatas();
                }
                break;
            case R.id.distance_mile_layout:
                if (mBandDB != null) {
                    mBandDB.setDistanceUnit(1);
                    BleOrderUtil.setDistanceUnit(1);
                    showDatas();
                }
                break;
            case R.id.time_mode_12_layout:
                // Mode codes: 0 is 12-hour and 1 is 24-hour, matching showTimeMode.
                if (mBandDB != null) {
                    mBandDB.setTimeMode(0);
                    BleOrderUtil.setTimeMode(0);
                    showDatas();
                }
                break;
            case R.id.time_mode_24_layout:
                if (mBandDB != null) {
                    mBandDB.setTimeMode(1);
                    BleOrderUtil.setTimeMode(1);
                    showDatas();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(tags = @Tag("ble_data_distance_unit"))
    public void subGetDistanceUnit(Object obj) {
        if (obj != null) {
            // The bus delivers a boxed value. This cast unboxes it and throws ClassCastException
            // for anything other than an Integer.
            int unit = (int) obj;
            if (mBandDB != null) {
                mBandDB.setDistanceUnit(unit);
                DataUtils.insertOrUpdateBandDB(mBandDB);
                showDatas();
            }
        }
    }

    @Subscribe(tags = @Tag("ble_data_time_mode"))
    public void subGetTimeMode(Object obj) {
        if (obj != null) {
            int mode = (int) obj;
            if (mBandDB != null) {
                mBandDB.setTimeMode(mode);
                DataUtils.insertOrUpdateBandDB(mBandDB);
                showDatas();
            }
            // For BAND_A11 the distance unit is read only after the time mode, so the second query
            // is chained onto this reply.
            if (DeviceType.BAND_A11.getType().equals(mDeviceDB.getType())) {
                BleOrderUtil.getDistanceUnit();
            }
        }
    }

    private void showDatas() {
        if (mBandDB != null) {
            showDistanceUnit(mBandDB.getDistanceUnit());
            showTimeMode(mBandDB.getTimeMode());
        }
    }


    private void showDistanceUnit(int unit) {
        // 0 selects kilometres, and any other value, not only 1, shows miles. Level 1 on an icon
        // marks the chosen option and level 0 marks the other.
        if (unit == 0) {
            mDistanceKmImv.setImageLevel(1);
            mDistanceMileImv.setImageLevel(0);
        } else {
            mDistanceKmImv.setImageLevel(0);
            mDistanceMileImv.setImageLevel(1);
        }
    }

    private void showTimeMode(int mode) {
        // Same pattern as the distance unit: 0 marks 12-hour and any other value marks 24-hour.
        if (mode == 0) {
            mTimeMode12Imv.setImageLevel(1);
            mTimeMode24Imv.setImageLevel(0);
        } else {
            mTimeMode12Imv.setImageLevel(0);
            mTimeMode24Imv.setImageLevel(1);
        }
    }
}
