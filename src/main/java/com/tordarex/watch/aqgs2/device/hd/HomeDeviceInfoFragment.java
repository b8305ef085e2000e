/*
 * Shows the details and sensor readings of the app's current device, and lets the user rename it,
 * open house or room selection, or copy its ID. Each onResume reads the login user and current
 * device from DataUtils2 and draws them at once through showData. getHdDeviceInfo then asks the
 * server for fresh data and, on success, stores it with DataUtils2.addDevice and draws again.
 * mDevice is the state shared by all of these: showData, the click handler and the three change
 * requests read it, and the server callback replaces it. Renaming goes through showDialog, whose
 * confirm button calls changeDeviceName.
 */
package com.tordarex.watch.aqgs2.device.hd;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.EditTextManager;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.BaseFragment;
import com.tordarex.watch.aqgs2.app.WebActivity;
import com.tordarex.watch.aqgs2.bind.SelectHouseActivity;
import com.tordarex.watch.aqgs2.bind.SelectRoomActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput;
import com.blankj.utilcode.util.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener itself, so setListener can register this fragment on the
 * clickable rows and onClick can route each click by view id.
 */
public class HomeDeviceInfoFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.device_id_tv)
    private TextView mIdTv;
    @Bind(R.id.nb_signal_tv)
    private TextView mSignalTv;
    @Bind(R.id.power_type_tv)
    private TextView mPowerTypeTv;
    @Bind(R.id.power_type_update_time_tv)
    private TextView mPowerTypeUpdateTimeTv;
    @Bind(R.id.version_tv)
    private TextView mVersionTv;
    @Bind(R.id.update_time_tv)
    private TextView mUpdateTimeTv;
    @Bind(R.id.iccid_tv)
    private TextView mIccidTv;
    @Bind(R.id.sim_tv)
    private TextView mSimTv;
    @Bind(R.id.cdma_id_tv)
    private TextView mCdmaIdTv;
    @Bind(R.id.device_name_tv)
    private TextView mDeviceNameTv;
    @Bind(R.id.house_tv)
    private TextView mHouseTv;
    @Bind(R.id.room_tv)
    private TextView mRoomTv;

    /**
     * Text views for the per-type status rows; showData fills every one of them on each redraw,
     * even when its row is hidden.
     */
    @Bind(R.id.device_status_tv)
    private TextView mDeviceStatusTv;
    @Bind(R.id.maze_status_tv)
    private TextView mMazeStatusTv;
    @Bind(R.id.circuit_status_tv)
    private TextView mCircuitStatusTv;
    @Bind(R.id.chip_temperature_status_tv)
    private TextView mChipTemperatureStatusTv;
    @Bind(R.id.temperature_tv)
    private TextView mTemperatureTv;
    @Bind(R.id.door_status_tv)
    private TextView mDoorStatusTv;
    @Bind(R.id.water_immersion_status_tv)
    private TextView mWaterImmersionStatusTv;
    @Bind(R.id.people_in_area_status_tv)
    private TextView mPeopleInAreaStatusTv;

    /**
     * Row containers: showData switches the visibility of most of these by device type, and
     * setListener makes four of them clickable.
     */
    @Bind(R.id.device_name_layout)
    private LinearLayout mDeviceNameLayout;
    @Bind(R.id.house_layout)
    private LinearLayout mHouseLayout;
    @Bind(R.id.room_layout)
    private LinearLayout mRoomLayout;
    @Bind(R.id.device_id_layout)
    private LinearLayout mDeviceIdLayout;
    @Bind(R.id.device_status_layout)
    private LinearLayout mDeviceStatusLayout;
    @Bind(R.id.maze_status_layout)
    private LinearLayout mMazeStatusLayout;
    @Bind(R.id.circuit_status_layout)
    private LinearLayout mCircuitStatusLayout;
    @Bind(R.id.chip_temperature_status_layout)
    private LinearLayout mChipTemperatureStatusLayout;
    @Bind(R.id.temperature_layout)
    private LinearLayout mTemperatureLayout;
    @Bind(R.id.door_status_layout)
    private LinearLayout mDoorStatusLayout;
    @Bind(R.id.water_immersion_status_layout)
    private LinearLayout mWaterImmersionStatusLayout;
    @Bind(R.id.people_in_area_status_layout)
    private LinearLayout mPeopleInAreaStatusLayout;
    @Bind(R.id.iccid_layout)
    private LinearLayout mIccidLayout;
    @Bind(R.id.sim_layout)
    private LinearLayout mSimLayout;
    @Bind(R.id.power_status_layout)
    private LinearLayout mPowerStatusLayout;

    /**
     * Device being shown, taken from DataUtils2 on each resume and replaced by the server's copy
     * in getHdDeviceInfo; it can be null, which showData, getHdDeviceInfo, changeDeviceName and
     * the ID-copy click check before use.
     */
    private Device mDevice;
    private User mLoginUser;
    /**
     * Holds the last input dialog built by showDialog; its confirm listener reads this field to
     * get the typed text, and the next showDialog call dismisses it before building a new one.
     */
    private DialogInput mDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home_device_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    protected void setListener() {
        // Only rows registered here reach onClick; a row without a listener set here never
        // triggers its case in the switch.
        mDeviceNameLayout.setOnClickListener(this);
        mHouseLayout.setOnClickListener(this);
        mRoomLayout.setOnClickListener(this);
        mDeviceIdLayout.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back from SelectHouseActivity or
        // SelectRoomActivity redraws from whatever current device DataUtils2 now holds and then
        // fetches it again from the server.
        initData();
    }

    private void initData() {
        mLoginUser = DataUtils2.getLoginUser();
        mDevice = DataUtils2.getCurrentDevice();
        // Drawing the cached copy first fills the screen before the network answers;
        // getHdDeviceInfo redraws later only if the server returns a device.
        showData();
        getHdDeviceInfo();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.device_name_layout:
                // The title doubles as the action selector: showDialog compares it with
                // modify_device_name to decide that confirming calls changeDeviceName.
                showDialog(getString(R.string.modify_device_name));
                break;
            case R.id.integral_layout:
                // Passes the shop page address to WebActivity under the key "url" and opens it
                // through the host activity's swipe-back helper, which requires the host to be a
                // BaseActivity.
                bundle = new Bundle();
                bundle.putString("url", "http://shop.example/LoveCareShop/#/");
                intent = new Intent(getContext(), WebActivity.class);
                intent.putExtras(bundle);
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(intent);
                // no break: continues into the house case
            case R.id.house_layout:
                // SelectHouseActivity receives the whole device serialized under the key "Device";
                // mDevice is not null-checked here, so a null device is passed as is.
                intent = new Intent(mContext, SelectHouseActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("Device", mDevice);
                intent.putExtras(bundle);
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(intent);
                break;
            case R.id.room_layout:
                // Same hand-off as the house row, but to SelectRoomActivity, again under the key
                // "Device".
                intent = new Intent(mContext, SelectRoomActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("Device", mDevice);
                intent.putExtras(bundle);
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(intent);
                break;
            case R.id.device_id_layout:
                // Copies the device ID as plain text to the system clipboard and toasts a
                // confirmation; nothing happens when there is no device or the ID is empty, and
                // any exception, such as a null activity after detach, is printed instead of
                // crashing.
                try {
                    if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
                        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("text", mDevice.getDevice_id());
                        clipboardManager.setPrimaryClip(clip);
                        ToastUtils.show(getString(R.string.copy_device_imer));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 从服务器获取数据
     */
    private void getHdDeviceInfo() {
        // Without a device ID no request is made and the screen keeps the cached drawing from
        // showData.
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            // Both the ID and the type code are sent; the answer arrives asynchronously in the
            // callback below, which may run after the user has left this screen.
            new RetrofitHelperApi5().getHomeDeviceInfo(mDevice.getDevice_id(),mDevice.getDevice_type()).enqueue(new Callback<ResultMessage<Device>>() {
                @Override
                public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                    try {
                        // On an HTTP error status Retrofit gives a null body, so
                        // result.isSuccess() throws and the catch prints it; the screen then keeps
                        // its cached data.
                        ResultMessage<Device> result = response.body();
                        if (result.isSuccess()) {
                            // The field takes the server value before the null check, so a success
                            // carrying no data leaves mDevice null until the next resume reloads
                            // it from DataUtils2.
                            mDevice = result.getData();
                            if (mDevice != null) {
                                // Saving through DataUtils2.addDevice lets the next initData start
                                // from this fresher copy instead of the old cached one.
                                DataUtils2.addDevice(mDevice);
                                showData();
                            }
                        } else {
                            ToastUtils.show(result.getMessage());
                            //用户验证失败 登出
                            if (result.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                DataUtils2.logout(mContext);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                    try {
                        // The toast shows the request URL and exception text; getString throws
                        // once the fragment is detached, which is why this sits in a try.
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 显示输入框
     */
    private void showDialog(final String title) {
        // Dismissing the previous dialog first keeps at most one input dialog on screen and stops
        // an old listener from acting on this one's content.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = DialogUtil.buildInputDialog(mContext, title, "");
        mDialog.setCanceledOnTouchOutside(false);
        EditTextManager.setInputRule(mDialog.getEditText(), 15);
        mDialog.setSureListener(v -> {
            // Input is trimmed first, so text made only of spaces counts as empty and gets the
            // matching prompt toast instead of sending a request.
            String input = mDialog.getContent().trim();
            if (!TextUtils.isEmpty(input)) {
                mDialog.dismiss();
                // The title picks the action: owned_house leads to changeDeviceHouse and
                // modify_device_name to changeDeviceName; with any other title the dialog just
                // closes and no request is sent.
                if (getString(R.string.owned_house).equals(title)) {
                    changeDeviceHouse(input);
                } else if (getString(R.string.modify_device_name).equals(title)) {
                    changeDeviceName(input);
                }
            } else {
                // The dialog stays open on empty input so the user can type again; only the prompt
                // toast differs by title.
                if (getString(R.string.owned_house).equals(title)) {
                    ToastUtils.show(getString(R.string.enter_the_house_name));
                } else if (getString(R.string.modify_device_name).equals(title)) {
                    ToastUtils.show(getString(R.string.enter_device_name));
                }
            }
        });
        mDialog.show();
    }

    /**
     * 显示数据
     */
    private void showData() {
        try {
            // Nothing is drawn while mDevice is null, so every view keeps its earlier text and
            // visibility.
            if (mDevice != null) {
                // The power, ICCID, SIM and status rows are shown again first, then only the rows
                // named for the matched type change visibility. Other rows keep what the layout or
                // an earlier redraw gave them.
                mPowerStatusLayout.setVisibility(View.VISIBLE);
                mIccidLayout.setVisibility(View.VISIBLE);
                mSimLayout.setVisibility(View.VISIBLE);
                mDeviceStatusLayout.setVisibility(View.VISIBLE);
                // For an HA11, device status is the only row among these left visible; circuit
                // status is not touched in this branch and keeps its earlier visibility.
                if (DeviceType.HA11.getType().equals(mDevice.getDevice_type())) {
                    mPowerStatusLayout.setVisibility(View.GONE);
                    mMazeStatusLayout.setVisibility(View.GONE);
                    mChipTemperatureStatusLayout.setVisibility(View.GONE);
                    mTemperatureLayout.setVisibility(View.GONE);
                    mDoorStatusLayout.setVisibility(View.GONE);
                    mWaterImmersionStatusLayout.setVisibility(View.GONE);
                    mPeopleInAreaStatusLayout.setVisibility(View.GONE);
                    mIccidLayout.setVisibility(View.GONE);
                    mSimLayout.setVisibility(View.GONE);
                } else if (DeviceType.HA02.getType().equals(mDevice.getDevice_type()) || DeviceType.HA05.getType().equals(mDevice.getDevice_type())) {
                    mMazeStatusLayout.setVisibility(View.VISIBLE);
                    mCircuitStatusLayout.setVisibility(View.VISIBLE);
                    mChipTemperatureStatusLayout.setVisibility(View.VISIBLE);
                    mTemperatureLayout.setVisibility(View.VISIBLE);
                    mPeopleInAreaStatusLayout.setVisibility(View.VISIBLE);
                    if (DeviceType.HA02.getType().equals(mDevice.getDevice_type())) {
                        mDeviceStatusLayout.setVisibility(View.GONE);
                    }
                } else if (DeviceType.HA03.getType().equals(mDevice.getDevice_type())) {
                    // HA03 and HA06 each add only their own row here; all the other rows keep
                    // their previous state.
                    mDoorStatusLayout.setVisibility(View.VISIBLE);
                } else if (DeviceType.HA06.getType().equals(mDevice.getDevice_type())) {
                    mWaterImmersionStatusLayout.setVisibility(View.VISIBLE);
                }
                //Device Info
                if (mDevice.getDevice_type().equals(mDevice.getName())) {
                    mDeviceNameTv.setText(DeviceType.getDeviceType(mDevice.getDevice_type()).getDeviceName());
                } else {
                    mDeviceNameTv.setText(mDevice.getName());
                }
                mHouseTv.setText(mDevice.getHouse_name());
                mRoomTv.setText(mDevice.getRoom_name());

                // This inner try keeps a failure while formatting the signal from stopping the
                // rest of the redraw.
                try {
                    if (DeviceType.HA11.getType().equals(mDevice.getDevice_type())) {
                        // HA11 uses radar_signals levels 0 to 4, each with its own word; a value
                        // outside that range, such as 5, still prints the number but with an empty
                        // word.
                        if (mDevice.getRadar_signals() == null) {
                            mSignalTv.setText(getString(R.string.no_signal));
                        } else {
                            String signalF = "";
                            switch (mDevice.getRadar_signals()) {
                                case 0:
                                    signalF = getString(R.string.no_signal);
                                    break;
                                case 1:
                                    signalF = getString(R.string.poor);
                                    break;
                                case 2:
                                    signalF = getString(R.string.generally);
                                    break;
                                case 3:
                                    signalF = getString(R.string.good);
                                    break;
                                case 4:
                                    signalF = getString(R.string.excellent);
                                    break;
                            }
                            mSignalTv.setText(String.format(StringUtils.getString(R.string.signal_format), mDevice.getRadar_signals(), signalF));
                        }
                    } else {
                        // Other types grade signal_value: below 10 is poor, above 20 strong, and
                        // 10 to 20 inclusive general, e.g. 15 shows 15 with the general word.
                        if (mDevice.getSignal_value() == null) {
                            mSignalTv.setText(StringUtils.getString(R.string.no_signal));
                        } else {
                            String signalF;
                            if (mDevice.getSignal_value() < 10) {
                                signalF = getString(R.string.poor);
                            } else if (mDevice.getSignal_value() > 20) {
                                signalF = getString(R.string.strong);
                            } else {
                                signalF = getString(R.string.generally);
                            }
                            mSignalTv.setText(String.format(mContext.getString(R.string.signal_format), mDevice.getSignal_value(), signalF));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //电池电量
                String powerTypeStr = "";
                // power_type 0 shows low power and 1 normal; null or any other value leaves the
                // power label empty.
                if (mDevice.getPower_type() != null) {
                    if (mDevice.getPower_type() == 0) {
                        powerTypeStr = getString(R.string.low_power);
                    } else if (mDevice.getPower_type() == 1) {
                        powerTypeStr = getString(R.string.normal);
                    }
                }
                mPowerTypeTv.setText(powerTypeStr);
                //电池电量更新时间
                if (TextUtils.isEmpty(mDevice.getRemaining_power_update_time())) {
                    mPowerTypeUpdateTimeTv.setText(R.string.update_time_);
                } else {
                    mPowerTypeUpdateTimeTv.setText(StringUtils.getString(R.string.update_time_) + mDevice.getRemaining_power_update_time());
                }
                //设备状态
                String deviceState = "";
                // Types HA02 to HA09 always read normal, HA11 maps its fault_status, and any type
                // not listed leaves the status label empty.
                switch (mDevice.getDevice_type()) {
                    case "HA02":
                    case "HA03":
                    case "HA04":
                    case "HA05":
                    case "HA06":
                    case "HA07":
                    case "HA08":
                    case "HA09":
                        deviceState = StringUtils.getString(R.string.normal);
                        break;
                    case "HA11":
                        //状态 0:正常工作  1: 传感器故障 2: 环境干扰 3: 从支架上拿下
                        int status = -1;
                        if (mDevice.getFault_status() == null) {
                            status = -1;
                        } else {
                            status = mDevice.getFault_status();
                        }
                        switch (status) {
                            case -1:
                                deviceState = "--";
                                break;
                            case 0:
                                deviceState = mContext.getString(R.string.normal);
                                break;
                            case 1:
                                deviceState = getString(R.string.sensor_failure);
                                break;
                            case 2:
                                deviceState = getString(R.string.environmental_interference);
                                break;
                            case 3:
                                deviceState = getString(R.string.device_falls_off);
                                break;
                        }
                        break;
                }
                mDeviceStatusTv.setText(deviceState);
                //设备状态更新时间
                if (TextUtils.isEmpty(mDevice.getUpdate_time())) {
                    // The device-status time follows the same prefix rule as the battery time
                    // above.
                    mUpdateTimeTv.setText(R.string.update_time_);
                } else {
                    mUpdateTimeTv.setText(StringUtils.getString(R.string.update_time_) + mDevice.getUpdate_time());
                }
                //设备ID
                mIdTv.setText(mDevice.getDevice_id());
                //卡号ICCID
                if (TextUtils.isEmpty(mDevice.getIccid())) {
                    mIccidTv.setText(R.string.not_update);
                } else {
                    mIccidTv.setText(mDevice.getIccid());
                }
                //国际移动用户ID号
                if (TextUtils.isEmpty(mDevice.getSim())) {
                    mSimTv.setText(R.string.not_update);
                } else {
                    mSimTv.setText(mDevice.getSim());
                }
                //基站ID
                mCdmaIdTv.setText(mDevice.getCdma_id());
                //软件版本
                mVersionTv.setText(mDevice.getSoftware_version());

                // 传感器状态
                String mazeStatus = getString(R.string.unknow);//0:正常  1:异常
                // Maze, circuit and chip temperature share one mapping: 1 is abnormal, 0 normal,
                // and null or any other code unknow.
                if (mDevice.getMaze_status() != null) {
                    if (mDevice.getMaze_status() == 1) {
                        mazeStatus = getString(R.string.abnormal);
                    } else if (mDevice.getMaze_status() == 0) {
                        mazeStatus = getString(R.string.normal);
                    }
                }
                mMazeStatusTv.setText(mazeStatus);
                // 电路状态  0:正常  1:异常
                String circuitStatus = getString(R.string.unknow);
                if (mDevice.getCircuit_status() != null) {
                    if (mDevice.getCircuit_status() == 1) {
                        circuitStatus = getString(R.string.abnormal);
                    } else if (mDevice.getCircuit_status() == 0) {
                        circuitStatus = getString(R.string.normal);
                    }
                }
                mCircuitStatusTv.setText(circuitStatus);
                // 芯片温度状态  0:正常  1:异常
                String chipTemperatureStatus = getString(R.string.unknow);
                if (mDevice.getChip_temperature_status() != null) {
                    if (mDevice.getChip_temperature_status() == 1) {
                        chipTemperatureStatus = getString(R.string.abnormal);
                    } else if (mDevice.getChip_temperature_status() == 0) {
                        chipTemperatureStatus = getString(R.string.normal);
                    }
                }
                mChipTemperatureStatusTv.setText(chipTemperatureStatus);
                // 温度当前的值
                if (mDevice.getTemperature() == null) {
                    // A missing temperature shows "--"; otherwise the value is turned into text
                    // and given the degree sign, e.g. 23 shows 23℃.
                    mTemperatureTv.setText("--");
                } else {
                    mTemperatureTv.setText(String.format("%s℃", mDevice.getTemperature() + ""));
                }
                //门磁开/合状态
                String doorStatus = getString(R.string.unknow);
                // Door code 0 reads as off and 1 as open; null or other codes stay unknow.
                if (mDevice.getDoor_status() != null) {
                    if (mDevice.getDoor_status() == 0) {
                        doorStatus = getString(R.string.off);
                    } else if (mDevice.getDoor_status() == 1) {
                        doorStatus = getString(R.string.open);
                    }
                }
                mDoorStatusTv.setText(doorStatus);
                //水浸状态 0：无水 1：有水
                String waterImmersionStatus = getString(R.string.unknow);
                // Water code 0 reads as anhydrous and 1 as have_water; null or other codes stay
                // unknow.
                if (mDevice.getWater_immersion_status() != null) {
                    if (mDevice.getWater_immersion_status() == 0) {
                        waterImmersionStatus = getString(R.string.anhydrous);
                    } else if (mDevice.getWater_immersion_status() == 1) {
                        waterImmersionStatus = getString(R.string.have_water);
                    }
                }
                mWaterImmersionStatusTv.setText(waterImmersionStatus);
                //检测范围内有人否 0:无人  1:有人 ;默认为0
                String peopleInAreaStatus = getString(R.string.noboby);
                if (mDevice.getPeople_in_area_status() != null) {
                    if (mDevice.getPeople_in_area_status() == 0) {
                        peopleInAreaStatus = getString(R.string.noboby);
                    } else if (mDevice.getPeople_in_area_status() == 1) {
                        peopleInAreaStatus = getString(R.string.someone);
                    }
                }
                mPeopleInAreaStatusTv.setText(peopleInAreaStatus);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改设备所属 家
     */
    private void changeDeviceHouse(final String houseId) {
        // Sends the typed text as the new house id together with the device ID and type; mDevice
        // is used without a null check, so this needs a current device.
        new RetrofitHelperApi5().changeDeviceHouse(mDevice.getDevice_id(), mDevice.getDevice_type(), houseId).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                // No try surrounds this callback, so a null body or a detached fragment here is
                // not caught the way the other callbacks catch them.
                ResultMessage result = response.body();
                if (result.isSuccess()) {
                    //设置家
                    mDevice.setHouse_id(houseId);
                    DataUtils2.updateDevice(mDevice);
                    mHouseTv.setText(houseId);
                }
                // The server message is toasted on success and on failure alike.
                ToastUtils.show(result.getMessage());
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 修改设备所属 房间
     */
    private void changeDeviceRoom(final String roomId) {
        // Sends roomId with the device ID and type; like changeDeviceHouse, it needs a non-null
        // mDevice and has no try around its response handling.
        new RetrofitHelperApi5().changeDeviceRoom(mDevice.getDevice_id(), mDevice.getDevice_type(), roomId).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                ResultMessage result = response.body();
                if (result.isSuccess()) {
                    //设置房间
                    mDevice.setHouse_name(roomId);
                    DataUtils2.updateDevice(mDevice);
                    mRoomTv.setText(roomId);
                }
                ToastUtils.show(result.getMessage());
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 修改设备名称
     */
    private void changeDeviceName(final String deviceName) {
        // Without a device ID no request is sent, and the dialog has already closed by this point.
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            new RetrofitHelperApi5().editDeviceName(mDevice.getDevice_id(), mDevice.getDevice_type(), deviceName).enqueue(new Callback<ResultMessage>() {
                @Override
                public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                    try {
                        ResultMessage result = response.body();
                        if (result.isSuccess()) {
                            ToastUtils.show(R.string.tips_edit_success);
                            // Only the label changes here; neither mDevice nor the stored copy is
                            // renamed, so the next resume shows the name that getHdDeviceInfo
                            // returns from the server.
                            mDeviceNameTv.setText(deviceName);
                        } else {
                            ToastUtils.show(result.getMessage());
                            //用户验证失败 登出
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
                        // Failure is reported the same way as in the other requests, and the
                        // dialog text is lost because the dialog was already dismissed.
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

}
