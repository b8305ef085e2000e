/*
 * Lets the user bind a device by scanning a QR code or typing one in, checks the code with the
 * server, and then sends the user on to the next binding step. Scan and manual entry both come
 * back through onActivityResult into handleCode, which reshapes a few fixed-length code formats
 * before validateDevice sends the id. The validation result picks the next step: bluetooth
 * binding, SIM card selection, a group lookup, or binding straight into a group. The group steps
 * either create a home group, open user or group selection, or bind into the new group.
 * mDeviceType and is_built_in_card are shared by every step and may be replaced by server data
 * along the way, and onResume continues a bind when it finds a paid flag in preferences.
 */
package com.tordarex.watch.aqgs2.bind;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.PermissionReq;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.device.sleepdevice.net.TurnOnBluetoothTipsActivity;
import com.tordarex.watch.aqgs2.entity.SosNumber;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.Group;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.CommonUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DeviceHomeShowUtils;
import com.tordarex.watch.aqgs2.utils.DeviceSettingShowUtils;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.hwangjr.rxbus.RxBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class BindActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the scanner result; onActivityResult reads the scan from the SCAN_RESULT
     * extra when this code comes back.
     */
    public static final int REQUEST_CODE_HMS = 0x11;
    /**
     * Request code for ManualInputActivity; its result carries the typed text in the "code" extra.
     */
    public static final int REQUEST_CODE_MANUAL = 0x12;
    /**
     * Device type that every request sends through getType(). It is read from the intent, and
     * handleCode, validateDevice, onResume and showSimCardSelectionPage may each replace it, so
     * later steps use the latest value.
     */
    private DeviceType mDeviceType;
    //是否是内置卡
    private int is_built_in_card = 0;
    /**
     * initView and setListener use these bound views right after setContentView, so they must be
     * bound by then.
     */
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.scan_layout)
    private NeumorphCardView mScanLayout;
    @Bind(R.id.manual_layout)
    private NeumorphCardView mManualLayout;
    @Bind(R.id.container_layout)
    private LinearLayout mContainerLayout;
    /**
     * Holds the camera-usage dialog so showTipsDialog can dismiss an earlier one before it shows a
     * new one.
     */
    private DialogNormal mTipsDialog;
    /**
     * Read once in initData. getOwnerGroupList and createGroup return silently when it is null or
     * has an empty id, so no navigation happens in that case.
     */
    private User mLoginUser;
    /**
     * Filled from the "Device" extra in initData; the request callbacks below declare their own
     * local device, which hides this field inside them.
     */
    private Device device;
    /**
     * Shop card, made visible in initData only for 4G device types whose type string has no "UE".
     */
    @Bind(R.id.goto_buy_view)
    private NeumorphCardView mGotoBuyLayout;

    /**
     * Setup order matters: the layout must be set before the bound views are used, and initData
     * must run before any click can reach the type-dependent branches in onClick.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_bind);
    }

    /**
     * The whole body is in one try block. If the DeviceType extra is missing, mDeviceType stays
     * null, the common tips layout is still added, and the is4gDevice check throws and is caught,
     * so the shop card stays hidden.
     */
    private void initData() {
        try {
            mLoginUser = DataUtils2.getLoginUser();
            device = (Device) getIntent().getSerializableExtra("Device");
            mDeviceType = (DeviceType) getIntent().getSerializableExtra("DeviceType");
            is_built_in_card = getIntent().getIntExtra("is_built_in_card", 0);
            View tipsView = null;
            // Only JIEMEIRUI_WIFI_BP and TSB_617 get the WiFi tips layout; every other type,
            // including a null type, gets the common one.
            if (mDeviceType == DeviceType.JIEMEIRUI_WIFI_BP || mDeviceType == DeviceType.TSB_617){
                tipsView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_scan_tips_wifi_bp, null);
            } else {
                tipsView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_scan_tips_common, null);
            }
            if (tipsView != null) {
                // Clears the container first so there is only ever one tips view in it.
                mContainerLayout.removeAllViews();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                mContainerLayout.addView(tipsView, layoutParams);
            }

            // Both conditions must hold: a type that is4gDevice accepts but whose type string
            // contains "UE" still leaves the card hidden.
            if (ShowUtils.is4gDevice(mDeviceType.getType()) && !mDeviceType.getType().contains("UE")) {
                mGotoBuyLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Picks up a bind that was paused for payment. The flag is cleared before binding so a later
     * resume does not run the bind again. The built-in card flag is forced to 1, and the type and
     * id come from the values validateDevice saved in preferences.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            boolean in_paied = Preferences.getPaidDeviceId();
            if (in_paied) {
                Preferences.savePaidDeviceId(false);

                is_built_in_card = 1;
                // Rebuilds the type from the saved type string, because mDeviceType may be stale
                // after another screen has been on top.
                mDeviceType = DeviceType.getDeviceType(Preferences.getCurrentBindDeviceType());
                // bindGroup chooses its route from the group count saved in preferences, which
                // validateDevice stored at the same time as the id and type.
                bindGroup(Preferences.getCurrentBindDeviceId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All four clickable views share onClick, which tells them apart by view id.
     */
    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mScanLayout.setOnClickListener(this);
        mManualLayout.setOnClickListener(this);
        mGotoBuyLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each view id leads to one action: go back, explain the camera before scanning, type a
        // code by hand, or open a shop page.
        int id = v.getId();
        if (id == R.id.top_back_btn) {
            onBackPressed();
        } else if (id == R.id.scan_layout) {
            showTipsDialog();
        } else if (id == R.id.manual_layout) {
            // Starts manual entry for a result; the typed code comes back under
            // REQUEST_CODE_MANUAL.
            mSwipeBackHelper.forward(ManualInputActivity.class, REQUEST_CODE_MANUAL);
        } else if (id == R.id.goto_buy_view) {
            // Falls back to a general store page for any type not matched below; the switch only
            // replaces it with a product page for the listed type strings.
            String url = "https://mall.jd.com/index-1000091824.html";
            // Needs a non-null mDeviceType; the card is only visible when initData read a type
            // that passed the 4G check.
            switch (mDeviceType.getType()) {
                case "X1":
                    url = "https://item.jd.com/100009506795.html";
                    break;
                case "X3":
                    url = "https://item.jd.com/100038326109.html";
                    break;
                case "X5":

                    url = "https://item.jd.com/100000756506.html";
                    break;
                case "X7":
                    url = "https://item.jd.com/100059117039.html";
                    break;
                case "X8":
                    url = "https://item.jd.com/100015501085.html";
                    break;
                case "M1_PRO":
                    url = "https://item.m.jd.com/product/100094130123.html?gx=RnAoymJRajXQzJ0XsoJ-Xh9mjeDtbEM&gxd=RnAowDQMOj3QyMwXq4Z2Wyn7sEc4coY&ad_od=share&utm_source=androidapp&utm_medium=appshare&utm_campaign=t_335139774&utm_term=CopyURL";
                    break;
                case "M1_A":
                    url = "https://item.m.jd.com/product/100070795018.html?gx=RnAoymJRajXQzJ0XsoJ-Xh9mjeDtbEM&gxd=RnAowDQMOj3QyMwXq4Z2Wyn7sEc4coY&ad_od=share&utm_source=androidapp&utm_medium=appshare&utm_campaign=t_335139774&utm_term=CopyURL";
                    break;
                case "HA07X":
                    url = "https://shop40518256.m.youzan.com/wscgoods/detail/2xbldd0nr0ztk2w?fromStore=true&banner_id=f.105830615~image_ad.17~1~qWjai11l&reft=1724909320222&spm=f.105830615";
                    break;

                default:
                    break;
            }
            CommonUtils.goToBrowser(mContext, url);
        }
    }

    /**
     * 获取权限
     */
    private void getPermission() {
        // Asks for the camera permission. Only a grant starts the scanner, which returns its
        // result to onActivityResult under REQUEST_CODE_HMS. A denial shows an info dialog and no
        // scan starts.
        PermissionReq.with(this)
                .permissions(Manifest.permission.CAMERA)
                .result(new PermissionReq.Result() {
                    @Override
                    public void onGranted() {
                        //开始扫描
                        ScanUtil.startScan(BindActivity.this, REQUEST_CODE_HMS,
                                new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(8191).create());
                    }

                    @Override
                    public void onDenied() {
                        showInfoDialog(getString(R.string.dialog_tips), getString(R.string.open_camera_permission));
                    }
                })
                .request();
    }

    /**
     * 接收回调信息
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result other than RESULT_OK, such as a cancelled scan or back from manual input, is
        // ignored, so no error dialog is shown.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_HMS:
                // The scanner puts its result under SCAN_RESULT; originalValue is the raw decoded
                // text, which goes to handleCode unchanged.
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                if (obj != null) {
                    String code = obj.originalValue;

                    handleCode(code);
                }
                break;
            case REQUEST_CODE_MANUAL:
                Bundle bundle = data.getExtras();
                // The manual screen's text is passed on as it is; an empty or missing code is
                // caught by handleCode's first check.
                String code = bundle.getString("code");

                handleCode(code);
                break;
        }

    }

    /**
     * Turns raw scanned or typed text into the device id to validate. It checks for empty input,
     * trims, reshapes the code by its exact length and then calls validateDevice. A code of any
     * other length goes through unchanged.
     */
    private void handleCode(String code) {

        // Empty or null text stops here with the invalid-code dialog, before any trimming or
        // length checks.
        if (TextUtils.isEmpty(code)) {
            showInfoDialog(getString(R.string.dialog_tips), getString(R.string.invalid_qr_code));
            return;
        }
        // Trimming comes before the length checks, so spaces or newlines around the code do not
        // push it out of the 33, 49, 70, 81 or 83 character forms.
        code = code.trim();

        if (mDeviceType != null) {
            //__________________________特殊处理start__________________________________

            if (code.length() == 33 && code.toLowerCase().contains("/")){
                // A 33-character code containing "/" keeps only its first 15 characters; for
                // example, a 15-character id followed by "/" and 17 more characters becomes that
                // 15-character id.
                code = code.substring(0, 15);
            } else
                if (code.length() == 83 || code.length() == 49) {
                    try {
                        code = code.split("\\=")[1];
                    } catch (Exception e) {
                        showInfoDialog(getString(R.string.dialog_tips), getString(R.string.invalid_qr_code));
                        return;
                    }
                } else if (code.length() == 70 || code.length() == 81) {
                    //格式：...?device_id=xxx&device_type=xxx
                    String device_id = "";
                    String deviceType = "";
                    // For the 70 and 81 character forms, the second "="-separated field, with
                    // "&device_type" removed, is the id and the third field is the type. A missing
                    // field throws and is reported as an invalid code.
                    try {
                        device_id = code.split("\\=")[1].replace("&device_type", "");
                        deviceType = code.split("\\=")[2];
                    } catch (Exception e) {
                        showInfoDialog(getString(R.string.dialog_tips), getString(R.string.invalid_qr_code));
                        return;
                    }

                    // Catches forms that split but carry no value. For example,
                    // "...?device_id=&device_type=x" gives an empty id and is rejected with the
                    // invalid-code dialog.
                    if (TextUtils.isEmpty(device_id) || TextUtils.isEmpty(deviceType)) {
                        showInfoDialog(getString(R.string.dialog_tips), getString(R.string.invalid_qr_code));
                        return;
                    }

                    // The type strings in the code can override the screen's type: the two "2113e"
                    // forms mean BAND_V3 and the "2051e_13"/"2025e" forms mean BAND_V8. Any other
                    // value keeps the type the screen was opened with.
                    if ("2113e_01".equals(deviceType) || "2113e".equals(deviceType)) {
                        mDeviceType = DeviceType.BAND_V3;
                    } else if ("2051e_13".equals(deviceType) || "2025e".equals(deviceType)) {
                        mDeviceType = DeviceType.BAND_V8;
                    }

                    // Only the extracted id goes on to validation; the type has already been
                    // applied to mDeviceType above.
                    code = device_id;
                }
            //__________________________特殊处理end__________________________________


            validateDevice(code);
        } else {
            // Without a device type nothing is sent to the server, because validation needs the
            // type string.
            showInfoDialog(getString(R.string.dialog_tips), getString(R.string.unknown_device));
        }
    }

    /**
     * Sends the id and type to the server for validation and picks the next step from the answer.
     * Returns without a request when no type is set.
     */
    private void validateDevice(final String deviceId) {
        if (mDeviceType == null) {
            return;
        }
        new RetrofitHelperApi5(this)
                .validateDevice(deviceId, mDeviceType.getType(), "0")
                .enqueue(new Callback<ResultMessage>() {
                    @Override
                    public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                        try {
                            // A missing body, such as from an HTTP error response, is reported
                            // with the generic request-failed toast.
                            ResultMessage resultMessage = response.body();
                            if (resultMessage == null) {
                                ToastUtils.show(R.string.tips_request_fail);
                                return;
                            }
                            // Starts as the scanned id and is replaced by the server's device_id
                            // when the server returns a device type, so later steps use the
                            // server's id.
                            String d_id = deviceId;
                            if (resultMessage.isSuccess()) {
                                Device device = null;
                                try {
                                    // The data field is turned back into JSON and parsed as
                                    // Device, which converts the generic payload into the Device
                                    // type; a parse error is only printed and leaves device null.
                                    device = new Gson().fromJson(new Gson().toJson(resultMessage.getData()), Device.class);
                                    if (!TextUtils.isEmpty(device.getDevice_type())) {
                                        DataUtils2.addDevice(device);
                                        d_id = device.getDevice_id();

                                        // These preferences must be written before any call to
                                        // bindGroup, which reads the group count saved here, and
                                        // before onResume, which reads the id and type after a
                                        // payment.
                                        Preferences.saveCurrentBindDeviceId(d_id);
                                        Preferences.saveCurrentBindDeviceType(device.getDevice_type());
                                        Preferences.saveCurrentGroupAmount(device.getTotal_owner_group());
                                        // Replaces the screen's type with the server's, so the
                                        // bluetooth and 4G checks below use the device's real
                                        // type.
                                        mDeviceType = DeviceType.getDeviceType(device.getDevice_type());
                                    }

                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }

                                // Bluetooth types bind at once through bindDevice. Other types go
                                // through the group and card checks below.
                                if (ShowUtils.isBluetoothDevice(mDeviceType.getType())) {
                                    bindDevice(d_id);
                                } else {
                                    try {
                                        if (!TextUtils.isEmpty(device.getDevice_type())) {
                                            // A 4G device other than M1_B may need a SIM card page
                                            // first; non-4G devices with a known type go straight
                                            // to bindGroup, which uses the saved group count.
                                            if (ShowUtils.is4gDevice(device.getDevice_type()) && !DeviceType.M1_B.getType().equals(device.getDevice_type())) {
                                                if (showCardSelectionForBinding(device)) {
                                                    showSimCardSelectionPage(device);
                                                } else {
                                                    getOwnerGroupList(d_id);
                                                }
                                            } else {
                                                bindGroup(d_id);
                                            }
                                        } else {
                                            // Without a server type no group count was saved, so
                                            // the group list is fetched from the server instead.
                                            getOwnerGroupList(d_id);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // On a failed validation the server's message is shown; an
                                // unauthorized status also logs the user out.
                                showInfoDialog(getString(R.string.dialog_tips), resultMessage.getMessage());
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
                        try {
                            // Network or conversion failures show the request URL and the
                            // exception message in the toast.
                            ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Binds a bluetooth device to the logged-in user, using the MAC address as the device id. On
     * success it saves the current device id and type, caches the device both in DataUtils2 and as
     * a DeviceDB row, posts the success event and opens MainActivity2 while closing this screen.
     */
    private void bindDevice(final String mac) {
        new RetrofitHelperApi5(this)
                .bindDevice(mac, mDeviceType.getType(), null, mLoginUser.getId(), null, null, null, null)
                .enqueue(new Callback<ResultMessage<Device>>() {
                    @Override
                    public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                        try {
                            ResultMessage<Device> resultMessage = response.body();
                            // A null body throws here and is caught below, so no message is shown
                            // in that case.
                            if (resultMessage.isSuccess()) {

                                Device device = resultMessage.getData();

                                ToastUtils.show(R.string.tips_bind_success);

                                Preferences.saveCurrentDeviceId(mac);
                                Preferences.saveCurrentDeviceType(mDeviceType.getType());

                                // Overwrites the server's device id with the MAC address used for
                                // the bind, so the cached device and the DB row are keyed by MAC.
                                device.setDevice_id(mac);
                                device.setDevice_type(device.getDevice_type());
                                device.setMyBlueToothDevice(true);

                                // A separate entity type for the local database; its fields are
                                // copied one by one from the Device returned by the server.
                                com.tordarex.watch.aqgs2.entity.Device dbDevice = new com.tordarex.watch.aqgs2.entity.Device();
                                DataUtils2.addDevice(device);
                                dbDevice.setDevice_id(device.getDevice_id());
                                dbDevice.setType(device.getDevice_type());
                                dbDevice.setSoftware_version(device.getSoftware_version());
                                dbDevice.setImei(device.getImei());
                                dbDevice.setMac(device.getMac());
                                dbDevice.setName(device.getName());
                                dbDevice.setSim_phone(device.getSim_phone());
                                dbDevice.setDid(device.getDevice_id());
                                dbDevice.setPassword(device.getPassword());
                                dbDevice.setMyBlueToothDevice(device.isMyBlueToothDevice());

                                DataUtils.addDeviceDB(new DeviceDB(dbDevice));
                                // Posts the bound id on the RxBus under the success tag that
                                // autoBindDevice and bindHomeDevice also use.
                                RxBus.get().post("ralvidor_bind_device_success", mac);
                                mSwipeBackHelper.forwardAndFinish(MainActivity2.class);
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
                    public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                        try {
                            ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Routes a device into a group using the group count saved in preferences. With no groups,
     * home-binding devices get a new group and other devices go to AddUserActivity. With one or
     * more groups, the user picks one in SelectGroupActivity. Both screens receive the id, the
     * type and the built-in card flag, and this screen closes.
     */
    private void bindGroup(String d_id) {
        if (Preferences.getCurrentGroupAmount() == 0) {
            if (ShowUtils.isHomeDeviceBinding(mDeviceType.getType())) {
                createGroup(d_id);
            } else {
                Intent intent = new Intent(mContext, AddUserActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("DeviceId", d_id);
                bundle.putSerializable("DeviceType", mDeviceType);
                bundle.putInt("is_built_in_card", is_built_in_card);
                intent.putExtras(bundle);
                mSwipeBackHelper.forwardAndFinish(intent);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("DeviceId", d_id);
            bundle.putSerializable("DeviceType", mDeviceType);
            bundle.putInt("is_built_in_card", is_built_in_card);
            Intent intent = new Intent(mContext, SelectGroupActivity.class);
            intent.putExtras(bundle);
            mSwipeBackHelper.forwardAndFinish(intent);
        }
    }

    /**
     * Makes the same choice as bindGroup, but asks the server for the user's groups instead of
     * trusting the saved count; only whether the returned list is empty matters.
     */
    private void getOwnerGroupList(String d_id) {
        if (mLoginUser == null || TextUtils.isEmpty(mLoginUser.getId()))
            return;
        new RetrofitHelperApi5(this)
                .getOwnerGroupList(mLoginUser.getId(), null, 1, 10)
                .enqueue(new Callback<ResultMessage<List<Group>>>() {
                    @Override
                    public void onResponse(Call<ResultMessage<List<Group>>> call, Response<ResultMessage<List<Group>>> response) {
                        try {
                            ResultMessage<List<Group>> resultMessage = response.body();
                            if (resultMessage.isSuccess()) {

                                // An empty list leads to the same branch as a saved group count of
                                // zero in bindGroup.
                                if (resultMessage.getData().size() == 0) {

                                    if (ShowUtils.isHomeDeviceBinding(mDeviceType.getType())) {
                                        createGroup(d_id);
                                    } else {
                                        Intent intent = new Intent(mContext, AddUserActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("DeviceId", d_id);
                                        bundle.putSerializable("DeviceType", mDeviceType);
                                        bundle.putInt("is_built_in_card", is_built_in_card);
                                        intent.putExtras(bundle);
                                        mSwipeBackHelper.forwardAndFinish(intent);
                                    }
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("DeviceId", d_id);
                                    bundle.putSerializable("DeviceType", mDeviceType);
                                    bundle.putInt("is_built_in_card", is_built_in_card);
                                    Intent intent = new Intent(mContext, SelectGroupActivity.class);
                                    intent.putExtras(bundle);
                                    mSwipeBackHelper.forwardAndFinish(intent);
                                }
                            } else {
                                // A failed lookup shows the server's message; an unauthorized
                                // status also logs the user out.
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
                    public void onFailure(Call<ResultMessage<List<Group>>> call, Throwable t) {
                        try {
                            ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Creates a home group named after the user's nickname plus the home suffix string, then
     * caches it and makes it the current group. Only home-binding types continue from here; for
     * other types the flow ends after the success toast.
     */
    private void createGroup(String d_id) {
        if (mLoginUser == null || TextUtils.isEmpty(mLoginUser.getId()))
            return;
        new RetrofitHelperApi5(this)
                .addGroup(mLoginUser.getNickname() + getString(R.string._home))
                .enqueue(new Callback<ResultMessage<Group>>() {
                    @Override
                    public void onResponse(Call<ResultMessage<Group>> call, Response<ResultMessage<Group>> response) {
                        try {
                            ResultMessage<Group> resultMessage = response.body();
                            if (resultMessage.isSuccess()) {
                                ToastUtils.show(R.string.tips_add_success);
                                Group group = resultMessage.getData();
                                DataUtils2.addGroup(group);

                                Preferences.saveCurrentGroupId(group.getId());


                                // Group-bind types bind straight into the new group. Other home
                                // devices open SelectHouseActivity with the group, and because
                                // forward keeps this screen open, the user can come back to it.
                                if (ShowUtils.isHomeDeviceBinding(mDeviceType.getType())) {

                                    if (DeviceSettingShowUtils.isBindGroupDevice(mDeviceType.getType())) {
                                        //不需要选择房间，直接绑定
                                        bindHomeDevice(group, d_id);
                                    } else {
                                        //进入选择房间页面--start-------------------------------
                                        Intent intent = new Intent(mContext, SelectHouseActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("DeviceId", d_id);
                                        bundle.putSerializable("DeviceType", mDeviceType);
                                        bundle.putSerializable("Group", group);
                                        intent.putExtras(bundle);
                                        mSwipeBackHelper.forward(intent);
                                        //进入选择房间页面--end-------------------------------
                                    }
                                }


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
                    public void onFailure(Call<ResultMessage<Group>> call, Throwable t) {
                        try {
                            ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Binds in one request, with the group name built the same way as in createGroup, the type's
     * device name and the built-in card flag. On success it saves group, device and type and then
     * chooses the next screen by device family.
     */
    private void autoBindDevice(final String deviceId) {

        new RetrofitHelperApi5(this)
                .autoBindDevice(deviceId, mDeviceType.getType(), mLoginUser.getNickname() + getString(R.string._home), mDeviceType.getDeviceName(), null, null, null, is_built_in_card)
                .enqueue(new Callback<ResultMessage<Device>>() {
                    @Override
                    public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                        try {
                            ResultMessage<Device> resultMessage = response.body();
                            if (resultMessage.isSuccess()) {
                                ToastUtils.show(R.string.tips_bind_success);


                                Device device = resultMessage.getData();

                                // The server's reply gives the group id, so the current group
                                // follows the server's choice.
                                Preferences.saveCurrentGroupId(device.getGroup_id());
                                Preferences.saveCurrentDeviceId(device.getDevice_id());
                                Preferences.saveCurrentDeviceType(device.getDevice_type());

                                DataUtils2.addDevice(device);

                                DeviceSettingShowUtils.isBindNotSosNumberDevice(device.getDevice_type());
                                // 4G and 2G watch devices get the built-in card flag written back
                                // into the cache and then go to BindSuccessActivity with
                                // phone_type "sos". Sleep devices go to the bluetooth tips screen.
                                // Everything else posts the success event and opens MainActivity2.
                                if (ShowUtils.is4gDevice(device.getDevice_type()) || ShowUtils.is2GWatchDevice(device.getDevice_type())) {
                                    if (is_built_in_card == 1) {
                                        device.setIs_built_in_card(true);
                                    } else {
                                        device.setIs_built_in_card(false);
                                    }
                                    DataUtils2.addDevice(device);

                                    Bundle bundle = new Bundle();
                                    bundle.putString("phone_type", "sos");
                                    Intent intent = new Intent(BindActivity.this, BindSuccessActivity.class);
                                    intent.putExtras(bundle);
                                    mSwipeBackHelper.forwardAndFinish(intent);
                                } else if (DeviceHomeShowUtils.isSleepDeviceBWShow(device.getDevice_type())) {
                                    mSwipeBackHelper.forwardAndFinish(TurnOnBluetoothTipsActivity.class);
                                } else {
                                    RxBus.get().post("ralvidor_bind_device_success", deviceId);
                                    mSwipeBackHelper.forwardAndFinish(MainActivity2.class);
                                }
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
                    public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                        try {
                            ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Binds a device into the given group, showing a loading dialog first. On success it saves the
     * group, device and type, then sends devices that need an SOS number either to
     * BindSuccessActivity or to SIM number input. All other devices post the success event and
     * open MainActivity2.
     */
    private void bindHomeDevice(Group groupInfo, String dId) {

        DialogUtil.buildLoading(this);

        new RetrofitHelperApi5(this)
                .bindDevice(dId, mDeviceType.getType(), groupInfo.getId(), null, null, null, null, is_built_in_card)
                .enqueue(new Callback<ResultMessage<Device>>() {
                    @Override
                    public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                        try {
                            ResultMessage<Device> resultMessage = response.body();
                            if (resultMessage.isSuccess()) {
                                ToastUtils.show(R.string.tips_bind_success);


                                Device device = resultMessage.getData();
                                Preferences.saveCurrentGroupId(groupInfo.getId());
                                Preferences.saveCurrentDeviceId(device.getDevice_id());
                                Preferences.saveCurrentDeviceType(device.getDevice_type());
                                // Only sets the flag when it is 1; a device bound without a
                                // built-in card keeps whatever flag the server returned.
                                if (is_built_in_card == 1) {
                                    device.setIs_built_in_card(true);
                                }

                                DataUtils2.addDevice(device);


                                boolean noSosNumberDevice = DeviceSettingShowUtils.isBindNotSosNumberDevice(device.getDevice_type());
                                // The type checked below is read from the server's device type
                                // string, not from mDeviceType.
                                if (!noSosNumberDevice) {
                                    /**
                                     * HA01/HA07X系列且为内置卡时，直接进入绑定成功页面
                                     */
                                    DeviceType deviceType = DeviceType.getDeviceType(device.getDevice_type());
                                    // For these five HA types with a built-in card, the SIM number
                                    // step is skipped. Any other type, or the same types without a
                                    // built-in card, goes to SimNumberInputActivity with the type
                                    // and id.
                                    if ((deviceType == DeviceType.HA01 || deviceType == DeviceType.HA07X || deviceType == DeviceType.HA07X_AI || deviceType == DeviceType.HA07X_433 || deviceType == DeviceType.HA07X_B) && is_built_in_card == 1) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("phone_type", "sos");
                                        Intent intent = new Intent(BindActivity.this, BindSuccessActivity.class);
                                        intent.putExtras(bundle);
                                        mSwipeBackHelper.forwardAndFinish(intent);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("DeviceType", deviceType);
                                        bundle.putString("DeviceId", device.getDevice_id());
                                        Intent intent = new Intent(BindActivity.this, SimNumberInputActivity.class);
                                        intent.putExtras(bundle);
                                        mSwipeBackHelper.forwardAndFinish(intent);
                                    }
                                } else {
                                    // Devices that need no SOS number finish binding here, posting
                                    // the same success event as the other bind paths.
                                    RxBus.get().post("ralvidor_bind_device_success", dId);
                                    mSwipeBackHelper.forwardAndFinish(MainActivity2.class);
                                }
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
                    public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                        try {
                            ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sets SOS entry 1 on the device to the logged-in user's phone, with dialing on and a name
     * made of the SOS list title plus "1". It returns without a request when the user has no
     * phone. Only failures are reported, and success is silent.
     */
    private void editSosNumber(final String dId) {
        String phone = DataUtils2.getLoginUser().getPhone();

        if (TextUtils.isEmpty(phone))
            return;

        SosNumber sos = new SosNumber();
        sos.setSeqid(1);
        sos.setName(getString(R.string.activity_sos_number_list) + "1");
        sos.setNum(phone);
        sos.setDial_flag(true);

        if (sos.getSeqid() == null)
            return;

        new RetrofitHelperApi5(this).setSOSNumber(dId, mDeviceType.getType(), sos).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (!resultMessage.isSuccess()) {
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
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Explains camera use before asking for the permission. Touching outside cannot close it, and
     * confirming requests the permission, which starts the scan if granted.
     */
    private void showTipsDialog() {
        if (mTipsDialog != null) {
            mTipsDialog.dismiss();
        }

        mTipsDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.camera_usage_dialog_title), getString(R.string.camera_usage_dialog_content));
        mTipsDialog.setCanceledOnTouchOutside(false);
        mTipsDialog.setSure(getString(R.string.dialog_confirm));
        mTipsDialog.setSureListener(v -> {
            getPermission();

            mTipsDialog.dismiss();
        });
        mTipsDialog.show();
    }

    private void showSimCardSelectionPage(Device device) {
        // Takes the type from the server's device so the SIM card page gets the device's real
        // type.
        mDeviceType = DeviceType.getDeviceType(device.getDevice_type());

        //跳转到选择SIM卡页面
        Bundle bundle = new Bundle();
        // Passes the ICCID, the whole device and its type to SelectSimCardActivity, and closes
        // this screen.
        bundle.putSerializable("iccid", device.getIccid());
        bundle.putSerializable("Device", device);
        bundle.putSerializable("DeviceType", mDeviceType);
        Intent intent = new Intent(mContext, SelectSimCardActivity.class);
        intent.putExtras(bundle);
        mSwipeBackHelper.forwardAndFinish(intent);
    }

    /**
     * 绑定时是否需要进入选择卡页面
     *
     * @param device
     * @return
     */
    private boolean showCardSelectionForBinding(Device device) {
        // A null tag throws here; validateDevice's catch then ends the flow without opening
        // another screen.
        String cardPackageTag = device.getCard_package_tag();
        //套餐标签含C时不选择卡
        if (cardPackageTag.toUpperCase().contains("C")) {
            return false;
        }

        // M1_B never shows the card page, even when its tag has no "C".
        if ("M1_B".equals(device.getDevice_type())) {
            return false;
        }
        return true;
    }
}
