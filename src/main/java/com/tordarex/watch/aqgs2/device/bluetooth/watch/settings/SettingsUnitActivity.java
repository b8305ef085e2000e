/*
 * Lets the user pick the distance unit, 12- or 24-hour time, language and temperature unit for the
 * current band, with one ticked icon per choice. On create it looks up the current device and its
 * band record, asks the band for its basic parameters and shows the stored values until the band
 * replies. Each tap changes one field of the in-memory band record, sends all ten parameters to
 * the band and redraws the icons. The record is written to the database only when the bus reports
 * that the set succeeded, or when the band's get reply overwrites all ten fields.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.settings;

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
import com.tordarex.watch.aqgs2.db.entity.BandDB;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import soup.neumorphism.NeumorphFloatingActionButton;

/*
公制/英制
 */
public class SettingsUnitActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.distance_km_layout)
    private LinearLayout mDistanceKmLayout;
    @Bind(R.id.distance_km_status_imv)
    private ImageView mDistanceKmImv;
    @Bind(R.id.distance_mile_layout)
    private LinearLayout mDistanceMileLayout;
    @Bind(R.id.distance_mile_status_imv)
    private ImageView mDistanceMileImv;
    @Bind(R.id.time_mode_12_layout)
    private LinearLayout mTimeMode12Layout;
    @Bind(R.id.time_mode_12_status_imv)
    private ImageView mTimeMode12Imv;
    @Bind(R.id.time_mode_24_layout)
    private LinearLayout mTimeMode24Layout;
    @Bind(R.id.time_mode_24_status_imv)
    private ImageView mTimeMode24Imv;
    @Bind(R.id.language_chinese_layout)
    private LinearLayout mLanguageChineseLayout;
    @Bind(R.id.language_chinese_status_imv)
    private ImageView mLanguageChineseImv;
    @Bind(R.id.language_english_layout)
    private LinearLayout mLanguageEnglishLayout;
    @Bind(R.id.language_english_status_imv)
    private ImageView mLanguageEnglishImv;
    @Bind(R.id.body_temperature_fahrenheit_layout)
    private LinearLayout mBodyTemperatureFahrenheitLayout;
    @Bind(R.id.body_temperature_fahrenheit_status_imv)
    private ImageView mBodyTemperatureFahrenheitImv;
    @Bind(R.id.body_temperature_centigrade_layout)
    private LinearLayout mBodyTemperatureCentigradeLayout;
    @Bind(R.id.body_temperature_centigrade_status_imv)
    private ImageView mBodyTemperatureCentigradeImv;

    /**
     * Current device record. It is null when no device is stored.
     */
    private DeviceDB mDeviceDB;
    /**
     * In-memory band settings that every tap edits and sends. It stays null when there is no
     * device or MAC, and then every option tap and both bus handlers do nothing.
     */
    private BandDB mBandDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_unit);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_settings_unit);
    }

    /**
     * Only a device with a non-empty MAC gets a band record and a parameter request. The band's
     * answer arrives later through subGetBasicParameters, and showDatas shows the cached values in
     * the meantime.
     */
    private void initData() {
        mDeviceDB = DataUtils.getCurrentDeviceDB();

        if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
            mBandDB = DataUtils.getBandDBBymDeviceDB(mDeviceDB);
            BleOrderUtil.getBasicParameters();
            showDatas();
        }
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mDistanceKmLayout.setOnClickListener(this);
        mDistanceMileLayout.setOnClickListener(this);
        mTimeMode12Layout.setOnClickListener(this);
        mTimeMode24Layout.setOnClickListener(this);
        mLanguageChineseLayout.setOnClickListener(this);
        mLanguageEnglishLayout.setOnClickListener(this);
        mBodyTemperatureCentigradeLayout.setOnClickListener(this);
        mBodyTemperatureFahrenheitLayout.setOnClickListener(this);
    }

    /**
     * Sends all ten values in the same order that subGetBasicParameters reads them (distance,
     * time, raise hand, temperature, night, ANCS, heart-rate base, brightness, wallpaper,
     * language). Raise hand goes as 1 or 0, so a record with it enabled sends 1 in third place.
     */
    private void setBasicParameters(BandDB bandDB) {
        BleOrderUtil.setBasicParameters(bandDB.getDistanceUnit(), bandDB.getTimeMode(), bandDB.getRaiseHandEnable() ? 1 : 0, bandDB.getTemperatureUnit(), bandDB.getNightMode(), bandDB.getANCS(), bandDB.getHeartRateBaseValue(), bandDB.getBrightness(), bandDB.getWallpaper(), bandDB.getLanguage());
    }

    /**
     * Every option follows the same steps: write the code, send the full set and redraw. Nothing
     * is saved here. The codes are: distance 0 km and 1 mile, time 1 for 12-hour and 0 for
     * 24-hour, language 1 Chinese and 0 English, temperature 0 Celsius and 1 Fahrenheit. For
     * example, tapping mile sets distanceUnit to 1, and showDistanceUnit then ticks the mile icon.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.distance_km_layout: // 公制单位
                if (mBandDB != null) {
                    mBandDB.setDistanceUnit(0);
                    setBasicParameters(mBandDB);
                    showDatas();
                }
                break;
            case R.id.distance_mile_layout: // 英制单位
                if (mBandDB != null) {
                    mBandDB.setDistanceUnit(1);
                    setBasicParameters(mBandDB);
                    showDatas();
                }
                break;
            case R.id.time_mode_12_layout: // 12小时
                if (mBandDB != null) {
                    mBandDB.setTimeMode(1);
                    setBasicParameters(mBandDB);
                    showDatas();
                }
                break;
            case R.id.time_mode_24_layout: // 24小时
                if (mBandDB != null) {
                    mBandDB.setTimeMode(0);
                    setBasicParameters(mBandDB);
                    showDatas();
                }
                break;
            case R.id.language_chinese_layout: // 中文
                if (mBandDB != null) {
                    mBandDB.setLanguage(1);
                    setBasicParameters(mBandDB);
                    showDatas();
                }
                break;
            case R.id.language_english_layout: // 英文
                if (mBandDB != null) {
                    mBandDB.setLanguage(0);
                    setBasicParameters(mBandDB);
                    showDatas();
                }
                break;
            case R.id.body_temperature_centigrade_layout: // 摄氏度
                if (mBandDB != null) {
                    mBandDB.setTemperatureUnit(0);
                    setBasicParameters(mBandDB);
                    showDatas();
                }
                break;
            case R.id.body_temperature_fahrenheit_layout: // 华氏度
                if (mBandDB != null) {
                    mBandDB.setTemperatureUnit(1);
                    setBasicParameters(mBandDB);
                    showDatas();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The cast needs the bus to deliver a Boolean. On true, the record is saved with the values
     * that were just sent. On null or false, nothing is written to the database.
     */
    @Subscribe(tags = { @Tag("ble_data_set_basic_parameters"), })
    public void subSetBasicParameters(Object data) {
        if (data != null && (boolean) data) {
            if (mBandDB != null) {
                DataUtils.insertOrUpdateBandDB(mBandDB);
            }
        }
    }

    /**
     * Expects an int array with at least ten entries in the order setBasicParameters sends. The
     * band's values replace every field, including any tapped change not yet confirmed, and are
     * then saved and shown.
     */
    @Subscribe(tags = { @Tag("ble_data_get_basic_parameters"), })
    public void subGetBasicParameters(Object data) {
        if (data != null) {
            int[] basicParameters = (int[]) data;
            if (mBandDB != null) {
                mBandDB.setDistanceUnit(basicParameters[0]);
                mBandDB.setTimeMode(basicParameters[1]);
                mBandDB.setRaiseHandEnable(basicParameters[2] != 0);
                mBandDB.setTemperatureUnit(basicParameters[3]);
                mBandDB.setNightMode(basicParameters[4]);
                mBandDB.setANCS(basicParameters[5]);
                mBandDB.setHeartRateBaseValue(basicParameters[6]);
                mBandDB.setBrightness(basicParameters[7]);
                mBandDB.setWallpaper(basicParameters[8]);
                mBandDB.setLanguage(basicParameters[9]);
                DataUtils.insertOrUpdateBandDB(mBandDB);
                showDatas();
            }
        }
    }

    /**
     * Redraws only the four settings on this screen. The other six fields stay in the record so
     * they can be sent back unchanged.
     */
    private void showDatas() {
        if (mBandDB != null) {
            showDistanceUnit(mBandDB.getDistanceUnit());
            showTimeMode(mBandDB.getTimeMode());
            showLanguage(mBandDB.getLanguage());
            showBodyTemperatureUnit(mBandDB.getTemperatureUnit());
        }
    }

    /**
     * Image level 1 marks the chosen icon and level 0 the other one. Code 0 ticks km, and any
     * other code ticks mile.
     */
    private void showDistanceUnit(int type) {
        if (type == 0) {
            mDistanceKmImv.setImageLevel(1);
            mDistanceMileImv.setImageLevel(0);
        } else {
            mDistanceKmImv.setImageLevel(0);
            mDistanceMileImv.setImageLevel(1);
        }
    }

    /**
     * Code 0 ticks 24-hour and any other code ticks 12-hour, which is the reverse of the numbers
     * on the labels.
     */
    private void showTimeMode(int type) {
        if (type == 0) {
            mTimeMode12Imv.setImageLevel(0);
            mTimeMode24Imv.setImageLevel(1);
        } else {
            mTimeMode12Imv.setImageLevel(1);
            mTimeMode24Imv.setImageLevel(0);
        }
    }

    /**
     * Code 0 ticks English and any other code ticks Chinese.
     */
    private void showLanguage(int type) {
        if (type == 0) {
            mLanguageChineseImv.setImageLevel(0);
            mLanguageEnglishImv.setImageLevel(1);
        } else {
            mLanguageChineseImv.setImageLevel(1);
            mLanguageEnglishImv.setImageLevel(0);
        }
    }

    /**
     * Code 0 ticks Celsius and any other code ticks Fahrenheit.
     */
    private void showBodyTemperatureUnit(int type) {
        if (type == 0) {
            mBodyTemperatureCentigradeImv.setImageLevel(1);
            mBodyTemperatureFahrenheitImv.setImageLevel(0);
        } else {
            mBodyTemperatureCentigradeImv.setImageLevel(0);
            mBodyTemperatureFahrenheitImv.setImageLevel(1);
        }
    }
}
