/*
 * Shows one watch device's details (ID or MAC, type, firmware version, SIM number, name and a QR
 * image) and lets the user edit the SIM number and name, copy the ID, view a QR code and unbind
 * the device. onCreate takes the device from the intent extra or from the stored current device
 * and renders it with showData. onResume then refetches it through getDeviceInfo, which replaces
 * mDevice and renders again. A successful SIM or name edit also calls getDeviceInfo, so the screen
 * ends up showing the server's record. Unbinding clears stored selections, posts an RxBus event
 * and returns to MainActivity2. The QR flow fetches a check number from a separate service, then
 * builds the bitmap off the main thread and shows it in a dialog.
 */
package com.tordarex.watch.aqgs2.device;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.DisplayUtil;
import com.ralvidor.common.utils.EditTextManager;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity.CheckNumber;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.RetrofitHelper;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.CodeUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DeviceSettingShowUtils;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogImageView;
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 功能:设备信息
 */
public class DeviceInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Device being shown. Each successful getDeviceInfo response replaces it outright, so local
     * changes such as setSim_phone or setName last only until the next refetch.
     */
    private Device mDevice;
    /**
     * The dialogs are kept in fields so that opening one again first dismisses the earlier
     * instance instead of stacking a second copy.
     */
    private DialogNormal mUnbindDialog;
    private DialogInput mNameDialog;

    @Bind(R.id.device_sim_phone_tv)
    private TextView mSimPhoneTv;//SIM卡号
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.device_unbind_layout)
    private NeumorphCardView mUnbindLayout;
    @Bind(R.id.device_sim_phone_layout)
    private LinearLayout mSimPhoneLayout;
    @Bind(R.id.device_name_layout)
    private LinearLayout mNameLayout;
    @Bind(R.id.device_id_type_tv)
    private TextView mDeviceIdTypeTv;//设备Id类型IMEI 或 Mac
    @Bind(R.id.device_phone_tv)
    private TextView mDevicePhoneTv;
    @Bind(R.id.device_type_tv)
    private TextView mTypeTv;
    @Bind(R.id.device_version_tv)
    private TextView mVersionTv;
    @Bind(R.id.device_name_tv)
    private TextView mNameTv;
    @Bind(R.id.device_imei_tv)
    private TextView mIMEITv;
    @Bind(R.id.device_qr_code_imv)
    private ImageView mQRCodeImv;

    /**
     * Package-private, unlike the other bound views; this link and the QR thumbnail start the same
     * check-number flow.
     */
    @Bind(R.id.view_qrcode_tv)
    TextView mViewQRCodeTv;

    @Bind(R.id.id_layout)
    LinearLayout mIdLayout;

    private DialogInput mSimPhoneDialog;
    //是否是群list
    private boolean isDeviceList = false;
    private DialogImageView mImageDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        // initView and initData write into the bound views, so they must run after setContentView.
        // setListener runs last, after the first render.
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_device_info);
        mDevicePhoneTv.setSelected(true);
    }

    private void initData() {
        // A device passed in the "device" extra takes precedence and sets isDeviceList, which
        // later stops server refreshes from being saved to the local store; without the extra, the
        // stored current device is shown.
        Device device = (Device) getIntent().getSerializableExtra("device");
        if(device!=null){
            isDeviceList = true;
            mDevice = device;
        }else {
            mDevice = DataUtils2.getCurrentDevice();
        }
        // showData does nothing when mDevice is null, so a missing current device leaves the
        // layout's default texts.
        showData();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);

        mSimPhoneLayout.setOnClickListener(this);
        mNameLayout.setOnClickListener(this);
        mUnbindLayout.setOnClickListener(this);
        mViewQRCodeTv.setOnClickListener(this);
        mQRCodeImv.setOnClickListener(this);

        mIdLayout.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.device_sim_phone_layout:
                // M1_B devices refuse SIM edits with a toast and return before any dialog is
                // built.
                if (mDevice != null && DeviceType.M1_B.getType().equals(mDevice.getDevice_type())) {
                    ToastUtils.show(getString(R.string.user_can_not_edit));
                    return;
                }
                // The label's current text is prefilled; when it is empty, showSimPhoneDialog
                // shows the hint instead.
                showSimPhoneDialog(mSimPhoneTv.getText()
                        .toString(), getString(R.string.enter_the_device_number));
                break;
            case R.id.device_qr_code_imv:
            case R.id.view_qrcode_tv:
                // Both the thumbnail and the text link go here; without a device ID no request is
                // made.
                if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
                    checkNumber(mDevice.getDevice_id());
                }
                break;
            case R.id.device_unbind_layout:
                showUnbindDialog();
                break;
            case R.id.device_name_layout:
                // The trimmed label text becomes the dialog's starting content, so the user edits
                // the name currently shown.
                showNameDialog(mNameTv.getText()
                        .toString()
                        .trim());
                break;
            case R.id.id_layout:
                if(mDevice!=null && !TextUtils.isEmpty(mDevice.getDevice_id())){
                    // Copies the device ID even for MAC-type devices, whose ID row shows the MAC
                    // address instead.
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    ClipData clipData = ClipData.newPlainText("text", mDevice.getDevice_id());
                    cm.setPrimaryClip(clipData);
                    ToastUtils.show(getString(R.string.copy_device_imer));
                }                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so the screen
        // renders once from the local copy and again when the server answers.
        getDeviceInfo();
    }

    /**
     * Renders mDevice into the views. The outer catch means an exception at any step leaves the
     * remaining fields unset but does not crash the screen.
     */
    private void showData() {
        try {
            if (mDevice != null) {
                //无手机卡的设备类型不显示sim卡布局
                if (DeviceSettingShowUtils.isNotSimCardShow(mDevice.getDevice_type())) {
                    // Layouts are only ever hidden here and never made visible again, so a later
                    // render cannot bring them back.
                    mSimPhoneLayout.setVisibility(View.GONE);
                }
                if (ShowUtils.isBluetoothDevice(mDevice.getDevice_type())) {
                    mNameLayout.setVisibility(View.GONE);
                }
                // MAC-type devices relabel the ID row as "Mac" and show the MAC address; all other
                // types keep the layout's label and show the device ID.
                if (DeviceSettingShowUtils.isMacDeviceShow(mDevice.getDevice_type())) {
                    mDeviceIdTypeTv.setText("Mac");
                    mIMEITv.setText(mDevice.getMac());
                } else {
                    mIMEITv.setText(mDevice.getDevice_id());
                }
                if(mDevice!=null){
                    DeviceType deviceType = DeviceType.getDeviceType(mDevice.getDevice_type());
                }
                // The type lookup has its own try, so a failure here still lets the version, SIM,
                // name and QR image be set below.
                try {
                    // Types in that group show the enum's display name; all others show the enum's
                    // raw type string.
                    if (DeviceSettingShowUtils.isX1_X5_X8_M1Show(mDevice.getDevice_type())) {
                        mTypeTv.setText(DeviceType.getDeviceType(mDevice.getDevice_type()).getDeviceName());
                    } else {
                        mTypeTv.setText(DeviceType.getDeviceType(mDevice.getDevice_type()).getType());
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                mVersionTv.setText(mDevice.getSoftware_version());
                mSimPhoneTv.setText(mDevice.getSim_phone());
                // A name equal to the type string counts as unset and is replaced by the type's
                // display name; any other name is shown as stored.
                if(mDevice.getDevice_type().equals(mDevice.getName())){
                    mNameTv.setText(DeviceType.getDeviceType(mDevice.getDevice_type()).getDeviceName());
                }else{
                    mNameTv.setText(mDevice.getName());
                }
                // Static image chosen by device type; the real QR code appears only in the dialog
                // opened by createQRCode.
                mQRCodeImv.setImageResource(  DeviceType.getDeviceType(mDevice.getDevice_type()).getResourceId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示设备手机卡
     *
     * @param content
     * @param hint
     */
    public void showSimPhoneDialog(String content, String hint) {
        // Showing a dialog on a finishing activity can fail with a window-token error, so the
        // request is dropped.
        if (isFinishing()) {
            return;
        }
        if (mSimPhoneDialog != null) {
            mSimPhoneDialog.dismiss();
        }

        mSimPhoneDialog = DialogUtil.buildInputDialog(mContext,getString(R.string.device_sim_card_number), content);
        // With no current number, the content is cleared and the hint shown so the field starts
        // empty.
        if (TextUtils.isEmpty(content)) {
            mSimPhoneDialog.setContent("");
            mSimPhoneDialog.setContentHint(hint);
        }
        mSimPhoneDialog.setCanceledOnTouchOutside(false);
        // Empty input keeps the dialog open with a toast. A non-empty number updates the label and
        // mDevice at once, before the server confirms, and then sends it.
        mSimPhoneDialog.setSureListener(v -> {
            String phone = mSimPhoneDialog.getContent()
                    .trim();
            if (!TextUtils.isEmpty(phone)) {
                mSimPhoneTv.setText(phone);
                mSimPhoneDialog.dismiss();
                if (mDevice != null) {
                    mDevice.setSim_phone(phone);
                    // "sim_phone" is the field key that editDevice sends with the new value.
                    editDevice("sim_phone", phone);
                }
            } else {
                ToastUtils.show(getString(R.string.enter_number));
            }

        });
        mSimPhoneDialog.show();
    }

    /**
     * 显示设备名称
     *
     * @param content
     */
    public void showNameDialog(String content) {
        if (isFinishing()) {
            return;
        }
        if (mNameDialog != null) {
            mNameDialog.dismiss();
        }

        // The name uses the same input dialog builder, but with a per-field input rule and its own
        // server endpoint.
        mNameDialog = DialogUtil.buildInputDialog(mContext,getString(R.string.device_name), content);
        mNameDialog.setCanceledOnTouchOutside(false);
        EditTextManager.setInputRule(mNameDialog.getEditText(), 15);
        mNameDialog.setSureListener(v -> {
            String name = mNameDialog.getContent()
                    .trim();
            if (!TextUtils.isEmpty(name)) {
                    mNameTv.setText(name);
                    mNameDialog.dismiss();
                    if (mDevice != null) {
                        mDevice.setName(name);
                        // The name goes through the dedicated editDeviceName request rather than
                        // the generic editDevice.
                        editDeviceName(name);
                    }
            } else {
                ToastUtils.show(R.string.enter_device_name);
            }

        });
        mNameDialog.show();
    }

    /**
     * 显示解绑设备
     */
    public void showUnbindDialog() {
        if (isFinishing()) {
            return;
        }
        if (mUnbindDialog != null) {
            mUnbindDialog.dismiss();
        }

        mUnbindDialog = DialogUtil.buildDialogNormal(mContext,getString(R.string.dialog_tips),
                getString(R.string.device_unbind_tips));
        mUnbindDialog.setCanceledOnTouchOutside(false);
        mUnbindDialog.setSureListener(v -> {
            // unbindDevice only queues the request, so the dialog closes immediately and the
            // result arrives later as a toast.
            unbindDevice();
            mUnbindDialog.dismiss();
        });
        mUnbindDialog.show();
    }


    /**
     * 解绑设备
     */
    private void unbindDevice() {
        // Without a device ID there is nothing to unbind, so no request is sent.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        Call<ResultMessage> call = new RetrofitHelperApi5().unbindDevice(mDevice.getDevice_id(), mDevice.getDevice_type());
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage == null) {
                        ToastUtils.show(getString(R.string.tips_request_fail));
                        return;
                    }
                    // On success the order matters: the toast comes first, then stored selections
                    // are cleared and the event is posted, and the activity leaves last.
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_unbind_success);
                        // Home-bound types take their own path. If the current group holds exactly
                        // one device, the stored group and device IDs are cleared, the general
                        // unbind event is posted and MainActivity2 opens; otherwise only the home
                        // unbind event is posted. In both cases the activity finishes without
                        // touching the local device list.
                        if (ShowUtils.isHomeDeviceBinding(mDevice.getDevice_type())) {
                            if (Preferences.getCurrentGroupDeviceAmount() == 1) {
                                Preferences.saveCurrentGroupId("");
                                Preferences.saveCurrentDeviceId("");
                                RxBus.get().post("ralvidor_unbind_device_success", "");
                                mSwipeBackHelper.forwardAndFinish(MainActivity2.class);
                            } else {
                                RxBus.get().post("ralvidor_unbind_home_device_success", "");
                            }
                            finish();
                            return;
                        }
                        // Clears the stored current device ID and removes this device from the
                        // local store before the current device is read back below.
                        if (mDevice != null) {
                            Preferences.saveCurrentDeviceId("");
                            DataUtils2.deleteDevice(mDevice.getDevice_id());
                        }
                        // If the current device read after the deletion still has the unbound
                        // device's ID, the event carries the group marker string; in every other
                        // case, including no current device, it carries an empty string.
                        Device currentDevice = DataUtils2.getCurrentDevice();
                        if (currentDevice != null){
                            if(currentDevice.getDevice_id().equals(mDevice.getDevice_id())){
                                RxBus.get().post("ralvidor_unbind_device_success", "__MY_BLUETOOTH_DEVICE_GROUP__");
                            }else{
                                RxBus.get().post("ralvidor_unbind_device_success", "");
                            }
                        }else{
                            RxBus.get().post("ralvidor_unbind_device_success", "");
                        }

                        mSwipeBackHelper.forwardAndFinish(MainActivity2.class);
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        // A failed result whose status matches UNAUTHORIZED_API5 logs the user out
                        // after the server message is shown; the other requests here follow the
                        // same rule.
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
                    // The failure toast adds the request URL and the exception message to the
                    // generic failure text.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request()
                            .url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取设备信息
     */
    private void getDeviceInfo() {
        // The query needs both the ID and the type of the device being shown; without an ID it
        // returns early.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        Call<ResultMessage<Device>> call = new RetrofitHelperApi5().getDeviceInfo(mDevice.getDevice_id(), mDevice.getDevice_type());
        call.enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                try {
                    ResultMessage<Device> resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        // The server copy replaces mDevice. If the data is null, showData does
                        // nothing and later requests return early on their null guard.
                        mDevice = resultMessage.getData();
                        // Only a device that came from the current-device store is written back; a
                        // device passed in from a list is updated on screen only.
                        if(!isDeviceList){
                            if(mDevice!=null){
                                DataUtils2.updateDevice(mDevice);
                            }
                        }
                        showData();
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
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request()
                            .url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Generic single-field update, where key names the server field and value its new value. On
     * success the device is refetched so the labels reflect what the server stored.
     */
    private void editDevice(String key, Object value) {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        Call<ResultMessage> call = new RetrofitHelperApi5().editDevice(mDevice.getDevice_id(), mDevice.getDevice_type(), key, value);
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_edit_success);
                        // The refetch replaces the optimistic local values with the server's
                        // record.
                        getDeviceInfo();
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
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request()
                            .url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 修改设备名称
     *
     * @param name
     */
    private void editDeviceName(String name) {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        // Same flow as editDevice, but through the name endpoint; success again triggers a
        // refetch.
        Call<ResultMessage> call = new RetrofitHelperApi5().editDeviceName(mDevice.getDevice_id(), mDevice.getDevice_type(), name);
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_edit_success);
                        // Refetching here also re-applies the rule in showData that turns a name
                        // equal to the type string into the type's display name.
                        getDeviceInfo();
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
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request()
                            .url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 查询设备Id对应的校验值
     *
     * @param deviceId
     */
    private void checkNumber(String deviceId) {
        // An empty ID makes no request, matching the check in onClick.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // The check number comes from a separate host through its own RetrofitHelper, not the API5
        // client used by the other requests.
        RetrofitHelper retrofitHelper = new RetrofitHelper("https://api.watchvendor.example/");
        Call<ResponseBody> call = retrofitHelper.checkNumber(deviceId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody responseBody = response.body();
                    // The raw body is read as a string and parsed with Gson into CheckNumber; any
                    // parse or read error is caught below and shows nothing.
                    String result = new String(responseBody.bytes());
                    CheckNumber number = new Gson().fromJson(result, CheckNumber.class);
                    // An unsuccessful result shows the unsupported-ID toast, while a successful
                    // result with an empty check number shows nothing at all.
                    if (number.isSuccess()) {
                        String checkNumber = number.getChecknum();
                        if (!TextUtils.isEmpty(checkNumber)) {
                            createQRCode(checkNumber);
                        }
                    } else {
                        ToastUtils.show(getString(R.string.not_supported_device_id));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request()
                            .url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 手机自动生成二维码
     *
     */
    public void createQRCode(String checkNumber) {
        // S1 devices encode the check number inside a query URL; every other type encodes the bare
        // check number.
        String content = mDevice != null && DeviceType.S1.getType().equals(mDevice.getDevice_type())
                ? "https://manager.watchvendor.example:8080/qrcode/api/QRCodeInfo?deviceid=" + checkNumber
                : checkNumber;

        // The bitmap is built in doInBackground, off the main thread, and the dialog is shown in
        // onPostExecute, which runs back on the main thread.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                // The side is 200 dp converted to pixels; for example, at a display density of 3
                // that gives 600 px.
                return CodeUtils.createQRCode(content, DisplayUtil.dp2px(mContext, 200), null);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null bitmap or a finishing activity skips the dialog, so a late result after
                // the user leaves shows nothing.
                if (null != bitmap && !isFinishing()) {
                    mImageDialog = DialogUtil.buildImageViewDialog(mContext,bitmap);
                    mImageDialog.setCanceledOnTouchOutside(true);
                    mImageDialog.show();
                }
            }
        }.execute();
    }

}
