/*
 * Lets the user prove a band's password over Bluetooth, then either binds the band to the
 * logged-in user on the server or changes the password stored for it. On start it reads the device
 * type, MAC and edit-mode flag from the intent; it closes at once if the MAC is empty and
 * otherwise connects to that band. The confirm button sends the typed password to the band, and
 * the band's answer arrives later on the "ble_data_verify_password" bus tag. Only a true answer
 * leads on to bindDevice or editDevice. Connection changes arrive on a separate tag and close the
 * loading dialog, while the fields set in initData are read by all of these later callbacks.
 */
package com.tordarex.watch.aqgs2.bind;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvidor.ble.constans.BandType;
import com.ralvidor.ble.service.BleManager;
import com.ralvidor.ble.utils.BleOrderUtil;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.app.MyApplication;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.db.entity.BandDB;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.retrofit.band.BandRetrofitHelper;
import com.tordarex.watch.aqgs2.retrofit.band.BandURL;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class BindBandActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.confirm_layout)
    private NeumorphCardView mConfirmLayout;
    @Bind(R.id.reset_password_layout)
    private NeumorphCardView mResetPasswordLayout;
    /**
     * Holds the typed password, which is read twice: once when it is sent to the band and again
     * when the band confirms it, so the text in the box at confirmation time is what gets bound or
     * saved.
     */
    @Bind(R.id.password_edit)
    private EditText mResetPasswordEdit;

    private User mLoginUser;
    /**
     * Full MAC from the intent; both server calls and the local records use the shortened form
     * from ShowUtils.formatShrinkMAC instead.
     */
    private String mMac;
    /**
     * Picks the title and decides whether a confirmed password goes to editDevice (true) or
     * bindDevice (false).
     */
    private boolean mEditPasswordMode = false;
    private DeviceType mDeviceType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_band);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // initData may call finish(), but setListener still runs afterwards; the listeners are
        // simply never used in that case.
        initView();
        initData();
        setListener();
    }

    private void initData() {
        mLoginUser = DataUtils2.getLoginUser();
        mDeviceType = (DeviceType) getIntent().getSerializableExtra("DeviceType");
        mMac = getIntent().getStringExtra("Mac");
        mEditPasswordMode = getIntent().getBooleanExtra("EditPasswordMode", false);
        if(mEditPasswordMode){
            mTopTitleTv.setText(R.string.change_band_password);
        }else{
            mTopTitleTv.setText(R.string.activity_bind_band);
        }

        // A missing or empty MAC closes the screen, because connectDevice and both server calls
        // depend on it.
        if(TextUtils.isEmpty(mMac)){
            finish();
        }else{
            connectDevice();
        }
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mResetPasswordLayout.setOnClickListener(this);
        mConfirmLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            // When connected, sends the reset command, disconnects and reconnects 2000 ms later;
            // when not connected, only a reconnect is attempted.
            case R.id.reset_password_layout:
                if (BleManager.getInstance().isConnected()) {
                    BleOrderUtil.resetPassword();
                    BleManager.getInstance().disConnect();
                    new Handler().postDelayed(() -> connectDevice(), 2000);

                }else{
                    ToastUtils.show(R.string.tips_ble_connecting);
                    connectDevice();
                }
                break;
            case R.id.confirm_layout:
                if (BleManager.getInstance().isConnected()) {
                    String password = mResetPasswordEdit.getText().toString().trim();
                    // The length is checked after trimming, so " 12345 " becomes 5 characters and
                    // is refused, while "123456" is sent to the band.
                    if(TextUtils.isEmpty(password) || password.length() < 6){
                        ToastUtils.show(R.string.enter_bt_password_6);
                        return;
                    }
                    // No result comes back here; the band's answer is handled in
                    // subVerifyPassword.
                    BleOrderUtil.verifyPassword(password);

                }else{
                    ToastUtils.show(R.string.tips_ble_connecting);
                    connectDevice();
                }
                break;
        }
    }

    private void connectDevice() {
        // Creates the BLE manager from the application context if no instance exists yet, so the
        // calls below have one to use.
        if (BleManager.getInstance() == null) {
            BleManager.init(MyApplication.getInstance());
        }
        // With Bluetooth disabled, nothing happens and no loading dialog is shown.
        if (BleManager.getInstance().isBleEnable() ) {

            String mac = BleManager.getInstance().getAddress();
            // Connects only when no band is connected or a different address is connected; if mMac
            // is already connected, this is a no-op.
            if (!BleManager.getInstance().isConnected() || !mMac.equals(mac)) {
                DialogUtil.buildLoading(this, R.string.tips_ble_connecting);
                // When switching away from another band, it disconnects first and waits 2000 ms
                // before connecting to mMac.
                if (BleManager.getInstance().isConnected()) {
                    BleManager.getInstance().disConnect();
                    new Handler().postDelayed(() -> {
                        BleOrderUtil.connectDevice(mMac, BandType.V);
                    }, 2000);
                }else{
                    BleOrderUtil.connectDevice(mMac , BandType.V);
                }
            }
        }

    }

    /**
     * The status is cast to int; 99 and 0 each show a toast and dismiss the loading dialog, and
     * any other value is ignored.
     */
    @Subscribe(tags = {@Tag("ble_connect_status_change")})
    public void connectChange(Object status) {
        int s = (int) status;
        if (s == 99) {
            ToastUtils.show("已经连接");
            DialogUtil.dismiss();
        } else if (s == 0) {
            ToastUtils.show("断开连接");
            DialogUtil.dismiss();
        }
    }

    @Subscribe(tags = {@Tag("ble_data_verify_password")})
    public void subVerifyPassword(Object result){
        // A null result is ignored, so neither the server call nor the error dialog happens; so is
        // one that comes while this screen closes (the band home's own check after a bind or edit).
        if(result == null || isFinishing()){
            return;
        }
        // A true answer picks edit or bind according to mEditPasswordMode; a false answer shows an
        // error dialog.
        boolean status = (boolean) result;
        if(status){
            String password = mResetPasswordEdit.getText().toString().trim();
            if(mEditPasswordMode){
                editDevice("password", password);
            }else{
                bindDevice(password);
            }

        }else{
            showInfoDialog(getString(R.string.dialog_tips), "密码错误");
        }
    }

    /**
     * 绑定设备
     */
    private void bindDevice(String password) {
        // The shortened MAC is sent to the server and also saved as the current device id and in
        // both local device records.
        String mac = ShowUtils.formatShrinkMAC(mMac);
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5(this);
        // Sends the shortened MAC, the device type code, the user id and the password; the
        // remaining arguments are passed as null.
        retrofitHelperApi5.bindDevice(mac, mDeviceType.getType(), null, mLoginUser.getId(), null, null, password, null).enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                // Any exception while handling the reply, including a missing body, is logged and
                // the request failure is shown.
                try {
                    ResultMessage<Device> resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_bind_success);
                        // On success, it stores the current id and type in Preferences, adds the
                        // device to two local stores (DataUtils2 and the DeviceDB table), posts a
                        // bus event with the MAC, and then replaces this screen with
                        // MainActivity2.
                        Preferences.saveCurrentDeviceId(mac);
                        Preferences.saveCurrentDeviceType(mDeviceType.getType());

                        //保存当前登录用户的设备到本地
                        Device curDeviceInfo = new Device();
                        curDeviceInfo.setDevice_id(mac);
                        curDeviceInfo.setMac(mac);
                        curDeviceInfo.setDevice_type(mDeviceType.getType());
                        curDeviceInfo.setPassword(password);
                        curDeviceInfo.setMyBlueToothDevice(true);
                        DataUtils2.addDevice(curDeviceInfo);

                        com.tordarex.watch.aqgs2.entity.Device deviceInfo = new com.tordarex.watch.aqgs2.entity.Device();
                        deviceInfo.setDevice_id(mac);

                        deviceInfo.setMac(mac);
                        deviceInfo.setType(mDeviceType.getType());
                        deviceInfo.setPassword(password);
                        // The device name is set to the type code.
                        deviceInfo.setName( mDeviceType.getType());
                        DataUtils.addDeviceDB(new DeviceDB(deviceInfo));

                        // 绑定成功，通知更新界面
                        RxBus.get().post("ralvidor_bind_device_success", mac);
                        mSwipeBackHelper.forwardAndFinish(MainActivity2.class);

                    } else {
                        // The server's message is shown; an unauthorized API5 status also logs the
                        // user out.
                        showInfoDialog(getString(R.string.dialog_tips), resultMessage.getMessage());
                        if(resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()){
                            DataUtils2.logout(mContext);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(R.string.tips_request_fail);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                try {
                    // The toast adds the request URL and the exception message; the try only logs
                    // any error raised while building it.
                    ToastUtils.show(getString(R.string.tips_request_fail) +
                            "Url: " + call.request().url() +
                            " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     *  修改设备
     */
    private void editDevice(final String fieldName, final String value) {

        // Returns without a request or a message when the MAC is empty.
        if (TextUtils.isEmpty(mMac)) {
            return;
        }
        // Holds a single field, for example {"password": "123456"}.
        Map<String, Object> params = new HashMap<>();
        params.put(fieldName, value);
        // Uses a different helper and host than bindDevice, and parses the raw body with Gson into
        // a ResultMessage that reports error_desc and error_code.
        BandRetrofitHelper retrofitHelper = new BandRetrofitHelper(BandURL.BASE_HOST);
        retrofitHelper.editDevice(ShowUtils.formatShrinkMAC(mMac), params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body throws here, and the catch below then shows the request-failure
                    // toast.
                    String json = new String(response.body().bytes());
                    com.tordarex.watch.aqgs2.retrofit.data.ResultMessage resultMessage = new Gson()
                            .fromJson(json, com.tordarex.watch.aqgs2.retrofit.data.ResultMessage.class);
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_edit_success);
                        // Only the "password" field updates the local copies; any other field just
                        // shows the toast and closes the screen.
                        if ("password".equals(fieldName)) {
                            // 修改密码
                            Device device = DataUtils2.getCurrentDevice();
                            if (device != null) {
                                device.setPassword(value);
                                DataUtils2.updateDevice(device);
                            }

                            DeviceDB deviceDBInfo = DataUtils.getCurrentDeviceDB();
                            BandDB bandDB =   DataUtils.getBandDBBymDeviceDB(deviceDBInfo);

                            // The database copies are changed only when both the current DeviceDB
                            // and its BandDB are found; otherwise only the DataUtils2 copy is
                            // updated.
                            if (deviceDBInfo != null && bandDB != null) {
                                // 以前的修改旧新的密码
                                deviceDBInfo.setPassword(value);
                                bandDB.setPassword(value);
                                DataUtils.updateDeviceDB(deviceDBInfo);
                                DataUtils.insertOrUpdateBandDB(bandDB);
                            }
                        }
                        // The event is posted and the screen closes on every successful edit,
                        // whichever field was changed.
                        RxBus.get().post("ralvidor_edit_band_password_success", new Object());
                        finish();
                    }else{
                        ToastUtils.show(resultMessage.getError_desc());
                        // Compares error_code with HttpStatus.UNAUTHORIZED, not the
                        // UNAUTHORIZED_API5 status that bindDevice checks.
                        if(resultMessage.getError_code() == HttpStatus.UNAUTHORIZED.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(R.string.tips_request_fail);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) +
                            "Url: " + call.request().url() +
                            " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     *  生命周期
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {

    }

}
