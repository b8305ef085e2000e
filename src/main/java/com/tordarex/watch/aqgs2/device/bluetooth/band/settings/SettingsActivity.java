/*
 * Runs the settings screen for a Bluetooth band. It loads the current device record and its band
 * record from local storage, shows the stored values, and keeps them in step with the band over
 * BLE and with the server. A chain of bus replies refreshes the stored values: raise-hand status,
 * then step objective, then screen orientation on BAND_V devices only. Each reply handler saves
 * its value and asks the band for the next one. A user change writes mBandDB first, then sends a
 * BLE command or a server request. showDatas repaints every control from mBandDB, the state that
 * all handlers share.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.band.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.ralvidor.ble.service.BleManager;
import com.ralvidor.ble.utils.BleOrderUtil;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.StringUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.ralvidor.common.widget.segment.SegmentControl;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.db.entity.BandDB;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.device.bluetooth.settings.SedentaryActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.settings.SettingsNoticeActivity;
import com.tordarex.watch.aqgs2.entity.WatchDevice;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker;
import com.tordarex.watch.aqgs2.widget.dialog.SelectorDialog;
import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.unit_layout)
    private LinearLayout mUnitLayout;
    @Bind(R.id.step_objective_layout)
    private LinearLayout mStepObjectiveLayout;
    @Bind(R.id.step_objective_tv)
    private TextView mStepObjectiveTv;
    @Bind(R.id.raise_hand_layout)
    private LinearLayout mRaiseHandLayout;
    @Bind(R.id.raise_hand_switch)
    private SwitchCompat mRaiseHandSwitch;
    @Bind(R.id.raise_hand_segment_control)
    private SegmentControl mRaiseHandSegment;
    @Bind(R.id.screen_orientation_layout)
    private LinearLayout mScreenOrientationLayout;
    @Bind(R.id.screen_orientation_segment_control)
    private SegmentControl mScreenOrientationSegment;
    @Bind(R.id.share_location_switch)
    private SwitchCompat mShareLocationSwitch;
    @Bind(R.id.share_data_switch)
    private SwitchCompat mShareDataSwitch;
    @Bind(R.id.sedentary_layout)
    private LinearLayout mSedentaryLayout;
    @Bind(R.id.alarm_layout)
    private LinearLayout mAlarmLayout;
    @Bind(R.id.notice_layout)
    private LinearLayout mNoticeLayout;
    @Bind(R.id.location_interval_layout)
    private LinearLayout mLocationIntervalLayout;
    @Bind(R.id.location_interval_tv)
    private TextView mLocationIntervalTv;
    @Bind(R.id.restart_layout)
    private LinearLayout mRestartLayout;
    @Bind(R.id.restore_layout)
    private LinearLayout mRestoreLayout;

    /**
     * Labels for the location upload interval; positions 0, 1 and 2 map to the stored times 15, 30
     * and 60 in showIntervalDialog.
     */
    private String[] mIntervalList;
    /**
     * Step goals as strings; the stored goal is matched against them by its string form, so 8000
     * matches only the entry "8000".
     */
    private List<String> mStepObjectiveArray;
    private DialogTextPicker mStepObjectiveDialog;
    private DeviceDB mDeviceDB;
    /**
     * Stays null when there is no current device or its MAC is empty; most handlers then skip
     * their writes.
     */
    private BandDB mBandDB;
    private DialogNormal mRestartDialog;
    private DialogNormal mRestoreDialog;
    private User mLoginUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_bt_band);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
        // Starts the BLE read chain after initData, so the reply handler finds mBandDB already
        // loaded.
        BleOrderUtil.getRaiseHandStatus();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_settings_bt_band);
        // Shows the saved interval label; showIntervalDialog later reads this text back to
        // preselect the matching entry.
        mLocationIntervalTv.setText(Preferences.getLocationUploadInterval());
    }

    private void initData() {
        mStepObjectiveArray = Arrays.asList(getResources().getStringArray(R.array.bt_watch_step_objective));
        mIntervalList = getResources().getStringArray(R.array.band_upload_location_intervals);
        mLoginUser = DataUtils2.getLoginUser();
        mDeviceDB = DataUtils.getCurrentDeviceDB();
        if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
            // If the device record has a non-empty type that differs from the band record's type,
            // the band record takes the device type and is saved again.
            mBandDB = DataUtils.getBandDBBymDeviceDB(mDeviceDB);
            if (!TextUtils.isEmpty(mDeviceDB.getType()) && !mDeviceDB.getType().equals(mBandDB.getDeviceType())) {
                mBandDB.setDeviceType(mDeviceDB.getType());
                DataUtils.insertOrUpdateBandDB(mBandDB);
            }
            // The screen orientation row is shown only for BAND_V, the same type for which
            // subOrientation is requested in subGetStepObjective.
            if (DeviceType.BAND_V.getType().equals(mDeviceDB.getType())) {
                mScreenOrientationLayout.setVisibility(View.VISIBLE);
            } else {
                mScreenOrientationLayout.setVisibility(View.GONE);
            }
            // BAND_VC hides the unit row; every other type shows it.
            if (DeviceType.BAND_VC.getType().equals(mDeviceDB.getType())) {
                mUnitLayout.setVisibility(View.GONE);
            } else {
                mUnitLayout.setVisibility(View.VISIBLE);
            }
            // Paints the stored values at once, before any BLE reply arrives.
            showDatas();
        }
        // Both server requests run even when there is no MAC; the device request needs a current device.
        getDeviceInfo();
        getDeviceOwnerInfo();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mUnitLayout.setOnClickListener(this);
        mStepObjectiveLayout.setOnClickListener(this);
        mSedentaryLayout.setOnClickListener(this);
        mAlarmLayout.setOnClickListener(this);
        mNoticeLayout.setOnClickListener(this);
        mLocationIntervalLayout.setOnClickListener(this);
        mRestartLayout.setOnClickListener(this);
        mRestoreLayout.setOnClickListener(this);
        // setChecked calls from showDatas also fire this listener, so isPressed limits it to real
        // touches; without it a repaint would save and resend the value.
        mRaiseHandSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
                    if (compoundButton.isPressed()) {
                        if (null != mBandDB) {
                            mBandDB.setRaiseHandEnable(b);
                            DataUtils.insertOrUpdateBandDB(mBandDB);
                            {
                                int status = 0;
                                if (b) status = 1;
                                // The second argument reverses the segment index: index 1 sends 0
                                // and index 0 sends 1, the same mapping showDatas uses. One
                                // command carries both the on/off status and this value.
                                BleOrderUtil.setRaiseHandStatus(status, (mRaiseHandSegment.getSelectedIndex() == 1 ? 0 : 1));
                            }

                        }
                    }
                }
        );
        // Saves the hand setting under the reversed mapping and resends it together with the
        // current switch state, so a segment tap never changes the on/off status.
        mRaiseHandSegment.setOnSegmentControlClickListener(index -> {
            if (null != mBandDB) {
                mBandDB.setRaiseHand(index == 1 ? 0 : 1);
                DataUtils.insertOrUpdateBandDB(mBandDB);
                {
                    int status = 0;
                    if (mRaiseHandSwitch.isChecked()) status = 1;
                    BleOrderUtil.setRaiseHandStatus(status, (index == 0) ? 1 : 0);
                }
            }
        });
        // The segment index is stored and sent to the band unchanged, and showDatas restores it
        // the same way.
        mScreenOrientationSegment.setOnSegmentControlClickListener(index -> {
            if (null != mBandDB) {
                mBandDB.setScreensOrientation(index);
                DataUtils.insertOrUpdateBandDB(mBandDB);
                BleOrderUtil.setScreenOrientation(index);
            }
        });
        // Saves the flag in the band record and in the local user when there is one. It then sends
        // location_enable as "1" or "0"; editPerson does nothing without a user id.
        mShareLocationSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (compoundButton.isPressed()) {
                if (null != mBandDB) {
                    mBandDB.setShareLocationEnable(isChecked);
                    DataUtils.insertOrUpdateBandDB(mBandDB);
                    if (null != mLoginUser) {
                        mLoginUser.setLocation_enable(isChecked);
                        DataUtils2.updateUser(mLoginUser);
                    }
                    editPerson("location_enable", (isChecked ? "1" : "0"));
                    showDatas();
                }
            }
        });
        // Saves locally and repaints first, then sends show_enable as "1" or "0" to the server
        // through editBand.
        mShareDataSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (compoundButton.isPressed()) {
                if (null != mBandDB) {
                    mBandDB.setShareDataEnable(checked);
                    DataUtils.insertOrUpdateBandDB(mBandDB);
                    showDatas();
                    if (checked) {
                        editBand("1");
                    } else {
                        editBand("0");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Routes clicks by view id. The unit, sedentary, alarm and notice rows open other screens;
        // the rest open dialogs here.
        switch (view.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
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
            case R.id.alarm_layout:
                mSwipeBackHelper.forward(AlarmDataListActivity.class);
                break;
            case R.id.notice_layout:
                mSwipeBackHelper.forward(SettingsNoticeActivity.class);
                break;
            case R.id.location_interval_layout:
                showIntervalDialog();
                break;
            case R.id.restart_layout:
                showRestartDialog();
                break;
            case R.id.restore_layout:
                showRestoreDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Dismisses any earlier dialog before building a new one, so only one restart prompt is open.
     * Confirm sends the soft reset command, then closes the dialog.
     */
    public void showRestartDialog() {
        if (mRestartDialog != null) mRestartDialog.dismiss();
        mRestartDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), getString(R.string.confirm_to_reset_device));//建立新的Dialog
        mRestartDialog.setCanceledOnTouchOutside(false);
        mRestartDialog.setSure(getString(R.string.dialog_confirm));//设置“确定”按钮的文字
        mRestartDialog.setSureListener(view -> {
            BleOrderUtil.softReset();
            mRestartDialog.dismiss();
        });
        mRestartDialog.show();
    }

    /**
     * Builds a fresh restore prompt each time. Confirm goes ahead only if BLE is connected and the
     * connected address equals this band's MAC; otherwise it just closes.
     */
    public void showRestoreDialog() {
        if (mRestoreDialog != null) mRestoreDialog.dismiss();
        mRestoreDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.device_restore), getString(R.string.restore_will_lost_data_tips));//建立新的Dialog
        mRestoreDialog.setCanceledOnTouchOutside(false);
        mRestoreDialog.setSure(getString(R.string.dialog_confirm));//设置“确定”按钮的文字
        mRestoreDialog.setSureListener(view -> {

            BleManager bleManager = BleManager.getInstance();
            if (bleManager == null || !bleManager.isConnected()) {
                // When not connected, shows a "disconnected" toast and sends nothing.
                Toast.makeText(this, getString(R.string.disconnect), Toast.LENGTH_SHORT).show();
                mRestoreDialog.dismiss();
                return;
            }

            // Only restore when the connected device is this band
            if (mBandDB == null) {
                mRestoreDialog.dismiss();
                return;
            }
            // The stored MAC is formatted before comparing it with the BLE manager's address; the
            // raw stored MAC is what deleteAllBtData gets below.
            String mac = ShowUtils.formatMAC(mBandDB.getMac());
            if (!mac.equals(bleManager.getAddress())) {
                mRestoreDialog.dismiss();
                return;
            }

            // The restore command is sent before the local data for this MAC is deleted.
            BleOrderUtil.restore();
            DataUtils.deleteAllBtData(mBandDB.getMac());  //恢复出厂，清除所有数据

            mRestoreDialog.dismiss();
        });
        mRestoreDialog.show();
    }

    public void showStepObjectiveDialog() {
        // The dialog needs a loaded band record, so it is not shown without one.
        if (isFinishing() || mBandDB == null) return;
        // The current goal is read once; the loop below preselects the entry whose text equals it,
        // and if none match no selection is set.
        int objectiveStep = mBandDB.getObjectiveStep();
        if (mStepObjectiveDialog != null) mStepObjectiveDialog.dismiss();
        mStepObjectiveDialog = new DialogTextPicker(mContext);//建立新的Dialog
        mStepObjectiveDialog.setTitle(getString(R.string.step_objective));//设置标题
        mStepObjectiveDialog.setCanceledOnTouchOutside(false);
        mStepObjectiveDialog.setDataList(mStepObjectiveArray);
        mStepObjectiveDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mStepObjectiveDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
        mStepObjectiveDialog.setIndicatorText(getString(R.string.unit_step));
        for (int i = 0; i < mStepObjectiveArray.size(); i++) {
            if (mStepObjectiveArray.get(i).equals(objectiveStep + "")) {
                mStepObjectiveDialog.setSelected(i);
                break;
            }
        }
        // The chosen string is parsed to an int and applied in this order: stored in the record,
        // repainted, persisted, then sent to the band with the enable flag true.
        mStepObjectiveDialog.setOnChooseListener(position -> {
            mStepObjectiveDialog.dismiss();
            int step = StringUtils.string2Int(mStepObjectiveArray.get(position));
            mBandDB.setObjectiveStep(step);
            showDatas();
            DataUtils.insertOrUpdateBandDB(mBandDB);
            BleOrderUtil.setStepObjective(true, step);
        });
        mStepObjectiveDialog.show();
    }

    /**
     * Payload is an int array: element 0 is the on/off status (1 means on), element 1 is the
     * stored hand value.
     */
    @Subscribe(tags = {@Tag("ble_data_raise_hand_status")})
    public void subGetRaiseHandStatus(Object object) {
        if (null != object) {
            int[] arr = (int[]) object;
            int status = arr[0];
            int raiseStatus = arr[1];
            if (null != mBandDB) {
                mBandDB.setRaiseHandEnable(status == 1);
                mBandDB.setRaiseHand(raiseStatus);
                DataUtils.insertOrUpdateBandDB(mBandDB);
                showDatas();
            }
        }
        // Runs even when the payload or mBandDB is null, so the read chain always goes on to the
        // step objective.
        BleOrderUtil.getStepObjective();
    }

    /**
     * Payload is an Object array whose first element is the step goal as an Integer.
     */
    @Subscribe(tags = {@Tag("ble_data_step_objective")})
    public void subGetStepObjective(Object object) {
        if (null != object) {
            Object[] objects = (Object[]) object;
            int step = (Integer) objects[0];   // 步数目标
            if (null != mBandDB) {
                mBandDB.setObjectiveStep(step);
                DataUtils.insertOrUpdateBandDB(mBandDB);
                showDatas();
            }
        }
        // Asks for orientation only on BAND_V, the only type whose orientation row is visible.
        if (DeviceType.BAND_V.getType().equals(mDeviceDB.getType())) {
            BleOrderUtil.getScreenOrientation();
        }
    }

    /**
     * Last handler in the read chain; the payload is the orientation index itself, unboxed to int.
     */
    @Subscribe(tags = {@Tag("ble_data_screen_orientation")})
    public void subGetScreenOrientation(Object object) {
        if (null != object) {
            int status = (int) object;
            if (null != mBandDB) {
                mBandDB.setScreensOrientation(status);
                DataUtils.insertOrUpdateBandDB(mBandDB);
                showDatas();
            }
        }
    }

    /**
     * Repaints every control from mBandDB and does nothing when it is null. Any exception is
     * printed and swallowed, so one bad field stops only the controls after it.
     */
    private void showDatas() {
        try {
            if (null == mBandDB) {
                return;
            }
            mStepObjectiveTv.setText(mBandDB.getObjectiveStep() + getString(R.string.unit_step));
            mRaiseHandSwitch.setChecked(mBandDB.getRaiseHandEnable());
            // Stored hand value 0 shows segment index 1 and any other value shows index 0, the
            // reverse of the mapping the listeners write.
            if (mBandDB.getRaiseHand() == 0) {
                mRaiseHandSegment.setSelectedIndex(1);
            } else {
                mRaiseHandSegment.setSelectedIndex(0);
            }
            mScreenOrientationSegment.setSelectedIndex(mBandDB.getScreensOrientation());
            mShareLocationSwitch.setChecked(true == mBandDB.getShareLocationEnable());
            mShareDataSwitch.setChecked(true == mBandDB.getShareDataEnable());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private SelectorDialog mIntervalDialog;

    /**
     * Any open selector is dismissed, and a new one is built on every call.
     */
    private void showIntervalDialog() {
        if (mIntervalDialog != null && mIntervalDialog.isShowing()) {
            mIntervalDialog.dismiss();
        }
        // The current choice is taken from the label on screen, not from preferences; if no entry
        // equals it, no position is preset.
        String interval = mLocationIntervalTv.getText().toString().trim();

        mIntervalDialog = new SelectorDialog(mContext, mIntervalList);
        for (int i = 0; i < mIntervalList.length; i++) {
            if (interval.equals(mIntervalList[i])) {
                mIntervalDialog.setPosition(i);
                break;
            }
        }
        mIntervalDialog.setTitle(R.string.location_upload_frequency);
        mIntervalDialog.setOnClickListener(new SelectorDialog.OnClickListener() {
            @Override
            public void onClick(int position) {
                // Both the label and a numeric interval are saved. For example, position 1 saves
                // mIntervalList[1] and 30; a position above 2 would save 0.
                mLocationIntervalTv.setText(mIntervalList[position]);
                Preferences.saveLocationUploadInterval(mIntervalList[position]);
                int interval = 0;
                switch (position) {
                    case 0:
                        interval = 15;
                        break;
                    case 1:
                        interval = 30;
                        break;
                    case 2:
                        interval = 60;
                        break;
                }
                Preferences.saveLocationUploadIntervalTime(interval);
            }
        });
        mIntervalDialog.show();
    }

    /**
     * Sends one key, show_enable, as parallel key and value lists for the current device's MAC and
     * type.
     */
    private void editBand(String show) {
        List<String> keys = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        keys.add("show_enable");
        values.add(show);
        RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5();
        retrofitHelper.editDevice(mDeviceDB.getMac(), mDeviceDB.getType(), keys, values).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                ResultMessage resultMessage = response.body();
                // Success shows a fixed toast, and a failed result shows the server's message. A
                // null body and a network failure show nothing.
                if (null != resultMessage) {
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_edit_success);
                        return;
                    }
                    com.blankj.utilcode.util.ToastUtils.showLong(resultMessage.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {

            }
        });
    }

    /**
     * Skipped when there is no current device. Otherwise it fetches the server's copy of the
     * device to update the share-data switch.
     */
    private void getDeviceInfo() {
        if (mDeviceDB == null) return;
        RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5();
        retrofitHelper.getBtDeviceInfo(mDeviceDB.getMac(), mDeviceDB.getType()).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    // Any exception while reading the body, including a null body or a null band
                    // record, is caught and printed.
                    if (resultMessage.isSuccess()) {
                        Gson gson = new Gson();
                        String json = gson.toJson(resultMessage.getData());
                        WatchDevice device = gson.fromJson(json, WatchDevice.class);
                        if (null != device) {
                            // Only a true server value is applied; false leaves the local switch
                            // and record as they are.
                            if (device.getShow_enable()) {
                                mShareDataSwitch.setChecked(device.getShow_enable());
                                mBandDB.setShareDataEnable(device.getShow_enable());
                                showDatas();
                            }
                        }
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        // An unauthorized status logs the user out after showing the server
                        // message.
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {

            }
        });

    }

    private void getDeviceOwnerInfo() {
        // The owner lookup is skipped when there is no logged-in user or it has no id.
        if (null == mLoginUser || TextUtils.isEmpty(mLoginUser.getId())) {
            return;
        }
        RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5();
        // The server's user detail sets only the share-location switch. It is checked only when
        // location_enable is non-null and true, and because this setChecked is not a press,
        // nothing is written back.
        retrofitHelper.getUserDetail(mLoginUser.getId()).enqueue(new Callback<ResultMessage<User>>() {
            @Override
            public void onResponse(Call<ResultMessage<User>> call, Response<ResultMessage<User>> response) {
                try {
                    ResultMessage<User> resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        Gson gson = new Gson();
                        String json = gson.toJson(resultMessage.getData());
                        User user = gson.fromJson(json, User.class);
                        mShareLocationSwitch.setChecked((null == user.getLocation_enable() || !user.getLocation_enable()) ? false : user.getLocation_enable());
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<ResultMessage<User>> call, Throwable t) {
                // Network failures show a generic request-failed toast, unlike the device info
                // request, which shows nothing.
                ToastUtils.show(R.string.tips_request_fail);
            }
        });
    }

    /**
     * Sends one key and value for the logged-in user and returns without a request when there is
     * no user id. An unauthorized reply logs the user out.
     */
    private void editPerson(String key, String value) {
        if (null == mLoginUser || TextUtils.isEmpty(mLoginUser.getId())) return;
        RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5();
        retrofitHelper.editUser(mLoginUser.getId(), key, value).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_edit_success);
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                ToastUtils.show(R.string.tips_request_fail);
            }
        });
    }
}
