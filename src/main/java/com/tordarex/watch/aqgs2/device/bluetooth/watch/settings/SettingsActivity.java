/*
 * Shows and edits the settings of the current Bluetooth watch, held in one per-device BandDB
 * record that is cached in mBandDB and shared by every listener and event handler. Edits go
 * through switches, segment controls and dialogs, and most are sent to the watch through
 * BleOrderUtil. Opening the screen starts a chain of requests: each reply arrives as an RxBus
 * event whose handler updates the record, saves it, refreshes the views and sends the next request
 * (basic parameters, then step goal, then software version). Other rows open sub-screens, and the
 * firmware update row is reached only after permissions are granted and GPS is on.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.settings;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.ralvidor.ble.service.BleManager;
import com.ralvidor.ble.utils.BleOrderUtil;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.PermissionReq;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.StringUtils;
import com.ralvidor.common.utils.SystemUtils;
import com.ralvidor.common.widget.segment.SegmentControl;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.db.entity.BandDB;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.device.bluetooth.settings.SedentaryActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.settings.SettingsNoticeActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.watch.ota.OtaActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.watch.wallpaper.SettingsWallpaperActivity;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.Arrays;
import java.util.List;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * Handles every row click itself through onClick. The switch and segment listeners are lambdas
 * registered in setListener.
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.notice_layout)
    private LinearLayout mNoticeLayout;
    @Bind(R.id.alarm_layout)
    private LinearLayout mAlarmLayout;
    @Bind(R.id.health_layout)
    private LinearLayout mHealthLayout;
    @Bind(R.id.unit_layout)
    private LinearLayout mUnitLayout;
    @Bind(R.id.step_objective_layout)
    private LinearLayout mStepObjectiveLayout;
    @Bind(R.id.sedentary_layout)
    private LinearLayout mSedentaryLayout;
    @Bind(R.id.update_layout)
    private LinearLayout mUpdateLayout;

    @Bind(R.id.step_objective_tv)
    private TextView mStepObjectiveTv;

    @Bind(R.id.restart_layout)
    private LinearLayout mRestartLayout;
    @Bind(R.id.restore_layout)
    private LinearLayout mRestoreLayout;
    @Bind(R.id.menstrual_period_layout)
    private LinearLayout mMenstrualPeriodLayout;
    @Bind(R.id.wallpaper_layout)
    private LinearLayout mWallpaperLayout;
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.brightness_segment_control)
    private SegmentControl mBrightnessSegment;
    @Bind(R.id.raise_hand_segment_control)
    private SegmentControl mRaiseHandSegment;
    @Bind(R.id.raise_hand_switch)
    private SwitchCompat mRaiseHandSwitch;
    @Bind(R.id.find_phone_switch)
    private SwitchCompat mFindPhoneSwitch;

    /**
     * Dialogs are kept in fields so a repeated tap dismisses the earlier instance before a new one
     * is built.
     */
    private DialogNormal mRestartDialog;
    private DialogNormal mRestoreDialog;
    private DialogTextPicker mStepObjectiveDialog;
    /**
     * Step goal choices as decimal strings from a resource array. They are matched against the
     * stored goal by text and parsed back to int when one is chosen.
     */
    private List<String> mStepObjectiveArray;

    private DeviceDB mDeviceDB;
    /**
     * Stays null when there is no current device or its MAC is empty. Every handler checks for
     * null, so in that case all edits and replies are ignored.
     */
    private BandDB mBandDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_bt_watch);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // initData fills the views from the cached record before any listener is attached. Only
        // then does the request chain below refresh the record from the watch.
        initView();
        initData();
        setListener();

        // The reply is handled in subGetBasicParameters, which starts the next request in the
        // chain.
        BleOrderUtil.getBasicParameters();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_settings_bt_watch);
    }

    private void initData() {
        mStepObjectiveArray = Arrays.asList(getResources().getStringArray(R.array.bt_watch_step_objective));

        mDeviceDB = DataUtils.getCurrentDeviceDB();
        // Returning here leaves mBandDB null and the views at their layout defaults.
        if (mDeviceDB == null || TextUtils.isEmpty(mDeviceDB.getMac())) return;

        mBandDB = DataUtils.getBandDBBymDeviceDB(mDeviceDB);
        // Copies the device type into the band record and saves it only when the two differ, so an
        // unchanged type costs no database write.
        if (!TextUtils.isEmpty(mDeviceDB.getType()) && !mDeviceDB.getType().equals(mBandDB.getDeviceType())) {
            mBandDB.setDeviceType(mDeviceDB.getType());
            DataUtils.insertOrUpdateBandDB(mBandDB);
        }
        showDatas();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mWallpaperLayout.setOnClickListener(this);
        mHealthLayout.setOnClickListener(this);
        mUnitLayout.setOnClickListener(this);
        mStepObjectiveLayout.setOnClickListener(this);
        mSedentaryLayout.setOnClickListener(this);
        mAlarmLayout.setOnClickListener(this);
        mNoticeLayout.setOnClickListener(this);
        mMenstrualPeriodLayout.setOnClickListener(this);
        mUpdateLayout.setOnClickListener(this);
        mRestartLayout.setOnClickListener(this);
        mRestoreLayout.setOnClickListener(this);

        mRaiseHandSwitch.setOnCheckedChangeListener(((button, isChecked) -> {
            // isPressed() is false when showDatas calls setChecked, so refreshing the views never
            // sends a command back to the watch. The record is saved only when the set reply in
            // subSetBasicParameters reports success.
            if (button.isPressed() && mBandDB != null) {
                mBandDB.setRaiseHandEnable(isChecked);
                setBasicParameters(mBandDB);
            }
        }));

        mFindPhoneSwitch.setOnCheckedChangeListener(((button, isChecked) -> {
            if (button.isPressed() && mBandDB != null) {
                // Find-phone is kept only in the local record; no command is sent to the watch.
                mBandDB.setFindPhoneEnable(isChecked);
                DataUtils.insertOrUpdateBandDB(mBandDB);
            }
        }));

        mBrightnessSegment.setOnSegmentControlClickListener((index) -> {
            if (mBandDB != null) {
                // Maps segment index to brightness level: 0 gives 5, 1 gives 10, 2 gives 15, and
                // any other index keeps 5. showDatas maps these back with thresholds 12 and 7,
                // e.g. 10 is not above 12 but is above 7, so index 1.
                int level = 5;
                switch (index) {
                    case 0:
                        break;
                    case 1:
                        level = 10;
                        break;
                    case 2:
                        level = 15;
                        break;
                }
                mBandDB.setBrightness(level);
                setBasicParameters(mBandDB);
            }
        });

        mRaiseHandSegment.setOnSegmentControlClickListener((index) -> {
            if (mBandDB != null) {
                // The stored value is inverted from the index: index 1 stores 0 and index 0 stores
                // 1. showDatas applies the same inversion when selecting.
                mBandDB.setRaiseHand(index == 1 ? 0 : 1);
                setBasicParameters(mBandDB);
            }
        });
    }

    private void setBasicParameters(BandDB bandDB) {
        // Sends ten values whose order must match the indices read in subGetBasicParameters: 0
        // distance unit through 9 language. The raise-hand flag is sent as 1 or 0.
        BleOrderUtil.setBasicParameters(bandDB.getDistanceUnit(), bandDB.getTimeMode(),
                bandDB.getRaiseHandEnable() ? 1 : 0, bandDB.getTemperatureUnit(), bandDB.getNightMode(),
                bandDB.getANCS(),bandDB.getHeartRateBaseValue(), bandDB.getBrightness(), bandDB.getWallpaper(),
                bandDB.getLanguage());
    }

    @Override
    public void onClick(View v) {
        // mSwipeBackHelper comes from BaseActivity. The update row first goes through
        // getPermission instead of opening the screen directly.
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;

            case R.id.notice_layout:
                mSwipeBackHelper.forward(SettingsNoticeActivity.class);
                break;

            case R.id.alarm_layout:
                mSwipeBackHelper.forward(AlarmDataListActivity.class);
                break;

            case R.id.health_layout:
                mSwipeBackHelper.forward(MonitorTimeActivity.class);
                break;

            case R.id.unit_layout:
                mSwipeBackHelper.forward(SettingsUnitActivity.class);
                break;

            case R.id.step_objective_layout:
                showStepObjectiveDialog();
                break;

            case R.id.sedentary_layout:
                mSwipeBackHelper.forward(SedentaryActivity.class);
                break;

            case R.id.update_layout:
                getPermission();
                break;

            case R.id.restart_layout:
                showRestartDialog();
                break;

            case R.id.restore_layout:
                showRestoreDialog();
                break;

            case R.id.wallpaper_layout:
                mSwipeBackHelper.forward(SettingsWallpaperActivity.class);
                break;
        }
    }

    public void showRestartDialog() {
        if (mRestartDialog != null) {
            mRestartDialog.dismiss();
        }
        mRestartDialog = DialogUtil.buildDialogNormal(mContext,
                getString(R.string.dialog_tips), getString(R.string.confirm_to_reset_device));
        // The dialog cannot be closed by tapping outside; only its buttons close it. Confirming
        // sends a soft reset.
        mRestartDialog.setCanceledOnTouchOutside(false);
        mRestartDialog.setSure(getString(R.string.dialog_confirm));
        mRestartDialog.setSureListener((v) -> {
            BleOrderUtil.softReset();
            mRestartDialog.dismiss();
        });
        mRestartDialog.show();
    }

    public void showRestoreDialog() {
        if (mRestoreDialog != null) {
            mRestoreDialog.dismiss();
        }
        mRestoreDialog = DialogUtil.buildDialogNormal(mContext,
                getString(R.string.device_restore), getString(R.string.restore_will_lost_data_tips));
        mRestoreDialog.setCanceledOnTouchOutside(false);
        mRestoreDialog.setSure(getString(R.string.dialog_confirm));
        mRestoreDialog.setSureListener((v) -> {
            BleManager bleManager = BleManager.getInstance();
            if (bleManager != null && bleManager.isConnected()) {
                // The restore command and the local data wipe run only when the connected device's
                // address equals this record's formatted MAC. If a different watch is connected,
                // nothing is done and no message is shown. The dialog is closed in every case.
                if (mBandDB != null && ShowUtils.formatMAC(mBandDB.getMac()).equals(bleManager.getAddress())) {
                    BleOrderUtil.restore();
                    DataUtils.deleteAllBtData(mBandDB.getMac());
                }
            } else {
                Toast.makeText(this, getString(R.string.disconnect), Toast.LENGTH_SHORT).show();
            }
            mRestoreDialog.dismiss();
        });
        mRestoreDialog.show();
    }

    public void showStepObjectiveDialog() {
        // Skipped while the activity is finishing or without a record, since the picker needs a
        // context and the current goal.
        if (SettingsActivity.this.isFinishing() || mBandDB == null) {
            return;
        }
        int selectedStepObjective = mBandDB.getObjectiveStep();
        if (mStepObjectiveDialog != null) {
            mStepObjectiveDialog.dismiss();
        }
        mStepObjectiveDialog = new DialogTextPicker(mContext);
        mStepObjectiveDialog.setTitle(getString(R.string.step_objective));

        mStepObjectiveDialog.setCanceledOnTouchOutside(false);

        mStepObjectiveDialog.setDataList(mStepObjectiveArray);
        mStepObjectiveDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mStepObjectiveDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
        mStepObjectiveDialog.setIndicatorText(getString(R.string.unit_step));
        // Selects the entry whose text equals the goal written in decimal, e.g. 8000 matches
        // "8000". If no entry matches, the picker keeps its own default selection.
        for (int i = 0; i < mStepObjectiveArray.size(); i++) {
            if (mStepObjectiveArray.get(i).equals("" + selectedStepObjective)) {
                mStepObjectiveDialog.setSelected(i);
                break;
            }
        }
        mStepObjectiveDialog.setOnChooseListener((position) -> {
            mStepObjectiveDialog.dismiss();
            // The chosen text is parsed, stored, shown, saved, and then sent to the watch.
            int stepObjective = StringUtils.string2Int(mStepObjectiveArray.get(position));
            mBandDB.setObjectiveStep(stepObjective);
            showDatas();
            DataUtils.insertOrUpdateBandDB(mBandDB);
            BleOrderUtil.setStepObjective(false, stepObjective);
        });
        mStepObjectiveDialog.show();
    }

    @Subscribe(tags = {@Tag(value = "ble_data_set_basic_parameters")})
    public void subSetBasicParameters(Object obj) {
        // Acknowledges a set-parameters command. The record is saved only when the payload is
        // Boolean true; the cast assumes a Boolean payload.
        if (obj != null && (boolean) obj) {
            if (mBandDB != null) {
                DataUtils.insertOrUpdateBandDB(mBandDB);
            }
        }
    }

    @Subscribe(tags = {@Tag(value = "ble_data_get_basic_parameters")})
    public void subGetBasicParameters(Object obj) {
        if (obj != null) {
            // The payload is an int array read by fixed index 0 to 9, the same order
            // setBasicParameters writes. It must hold at least ten values.
            int[] basicParameters = (int[]) obj;
            if (mBandDB != null) {
                // 单位设置
                mBandDB.setDistanceUnit(basicParameters[0]);
                // 时间显示样式
                mBandDB.setTimeMode(basicParameters[1]);
                // 抬手亮屏
                mBandDB.setRaiseHandEnable(basicParameters[2] != 0);
                // 温度单位
                mBandDB.setTemperatureUnit(basicParameters[3]);
                // 夜间模式
                mBandDB.setNightMode(basicParameters[4]);
                // 智能通知
                mBandDB.setANCS(basicParameters[5]);
                // 静息心率校正值
                mBandDB.setHeartRateBaseValue(basicParameters[6]);
                // 屏幕亮度
                mBandDB.setBrightness(basicParameters[7]);
                // 壁纸设置
                mBandDB.setWallpaper(basicParameters[8]);
                // 语言设置
                mBandDB.setLanguage(basicParameters[9]);
                DataUtils.insertOrUpdateBandDB(mBandDB);
                showDatas();
                // If the watch reports the notification value 1, it is cleared to 0 and the whole
                // set is sent back. This leaves the record at 0 until the set reply saves it.
                if (mBandDB.getANCS() == 1) {
                    mBandDB.setANCS(0);
                    setBasicParameters(mBandDB);
                }
            }
        }
        // Runs even when the payload or record is null, so the request chain always moves on to
        // the step goal.
        BleOrderUtil.getStepObjective();
    }

    @Subscribe(tags = {@Tag(value = "ble_data_step_objective")})
    public void subGetStepObjective(Object obj) {
        if (obj != null) {
            // The goal is taken from index 1 of an Object array payload.
            int stepObjective = (int) ((Object[]) obj)[1];
            if (mBandDB != null) {
                mBandDB.setObjectiveStep(stepObjective);
                DataUtils.insertOrUpdateBandDB(mBandDB);
                showDatas();
            }
        }

        // Requested unconditionally, which makes the version query the last link of the chain.
        BleOrderUtil.getSoftVersion();
    }

    @Subscribe(tags = {@Tag(value = "ble_data_soft_version")})
    public void subGetSoftVersion(Object obj) {
        if (obj != null) {
            // Version name and build time are strings at indices 0 and 1. They are only stored
            // here, not shown.
            Object[] versionInfo = (Object[]) obj;
            if (mBandDB != null) {
                mBandDB.setVersionName((String) versionInfo[0]);
                mBandDB.setVersionTime((String) versionInfo[1]);
                DataUtils.insertOrUpdateBandDB(mBandDB);
            }
        }
    }

    private void showDatas() {
        // Does nothing without a record. The switch listeners ignore these setChecked calls
        // because the switches are not pressed.
        if (mBandDB != null) {
            mRaiseHandSwitch.setChecked(mBandDB.getRaiseHandEnable());
            mFindPhoneSwitch.setChecked(mBandDB.getFindPhoneEnable());

            if (mBandDB.getRaiseHand() == 0) {
                mRaiseHandSegment.setSelectedIndex(1);
            } else {
                mRaiseHandSegment.setSelectedIndex(0);
            }

            if (mBandDB.getBrightness() > 12) {
                mBrightnessSegment.setSelectedIndex(2);
            } else if (mBandDB.getBrightness() > 7) {
                mBrightnessSegment.setSelectedIndex(1);
            } else {
                mBrightnessSegment.setSelectedIndex(0);
            }

            // The label joins the number with the unit text, e.g. 8000 followed by the step unit
            // string.
            mStepObjectiveTv.setText(mBandDB.getObjectiveStep() + getString(R.string.unit_step));
        }
    }

    /**
     * 获取权限，发现需要GPS需要，则打开GPS定位功能
     */
    private void getPermission() {
        // All four permissions must be granted before anything happens. After that, the update
        // screen opens only if GPS is on; otherwise the user is asked to turn it on.
        PermissionReq.with(this)
                .permissions(
                        Manifest.permission.BLUETOOTH_ADMIN,
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
                .result(new PermissionReq.Result() {
                    @Override
                    public void onGranted() {
                        if (SystemUtils.isOPenGPS(mContext)) {
                            mSwipeBackHelper.forward(OtaActivity.class);
                        } else {
                            showGPSDlg();
                        }
                    }

                    @Override
                    public void onDenied() {
                        // showPermissionDialog comes from BaseActivity and only tells the user why
                        // the update cannot start.
                        showPermissionDialog(getString(R.string.dialog_tips),
                                getString(R.string.permission_file_or_location_deny));
                    }
                }).request();
    }

    /**
     * Request code passed when opening the system location settings from showGPSDlg.
     */
    public static final int REQUEST_CODE_GPS = 2;

    /**
     * 开启GPS服务的询问对话框
     */
    protected void showGPSDlg() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
        builder.setTitle(getString(R.string.dialog_tips));
        builder.setMessage(R.string.location_service_not_open);
        // An empty handler is enough here because AlertDialog closes itself when a button is
        // tapped.
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
        });
        builder.setPositiveButton(getString(R.string.to_setting), (dialog, which) -> {
            // Opens the system location source screen. The update screen is not opened from here;
            // the user has to tap the update row again.
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, REQUEST_CODE_GPS);
        });
        builder.show();
    }
}
