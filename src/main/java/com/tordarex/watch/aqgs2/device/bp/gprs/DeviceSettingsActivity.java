/*
 * Shows and edits one user's settings on a blood-pressure device: nickname, height, weight and a
 * diastolic/systolic threshold pair. The device comes from DataUtils2, and the "UserNumber" intent
 * extra picks the user A or user B fields of the SphygmomanometerInfo. Settings are fetched from
 * the server on every onResume into mDeviceBP, which showData renders and the three dialogs read
 * to preselect their values. A confirmed dialog updates the label at once and sends one
 * editDeviceBP request per changed key; each successful edit refetches the settings and posts an
 * RxBus event. Both request paths share the same error handling: unauthorized logs out, out of
 * service calls showRenewDialog.
 */
package com.tordarex.watch.aqgs2.device.bp.gprs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.EditTextManager;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.StringUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.SphygmomanometerInfo;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNumberPicker;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNumberRangePicker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * One onClick handles all taps, because setListener registers this activity on the back button and
 * on each of the four setting rows.
 */
public class DeviceSettingsActivity extends BaseActivity implements  View.OnClickListener{

    @Bind(R.id.top_back_btn) private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv) private TextView mTopTitleTv;
    @Bind(R.id.device_bp_user_name_layout) private LinearLayout mNameLayout;
    @Bind(R.id.device_bp_user_name_tv) private TextView mNameTv;
    @Bind(R.id.device_bp_user_height_layout) private LinearLayout mHeightLayout;
    @Bind(R.id.device_bp_user_height_tv) private TextView mHeightTv;
    @Bind(R.id.device_bp_user_weight_layout) private LinearLayout mWeightLayout;
    @Bind(R.id.device_bp_user_weight_tv) private TextView mWeightTv;
    @Bind(R.id.device_blood_pressure_threshold_layout) private LinearLayout mBloodPressureThresholdLayout;
    @Bind(R.id.device_blood_pressure_threshold_tv) private TextView mBloodPressureThresholdTv;

    /**
     * Read once in initData. Its id and type go into every request, and a null device or empty id
     * stops both requests before they are sent.
     */
    private Device mDevice;
    /**
     * Only the exact string "a" selects the user A fields; any other value, null included, falls
     * through to the user B branches everywhere.
     */
    private String mUserNumber; //a生成a，b生成b
    /**
     * Each dialog field keeps the last instance shown, so the next open can dismiss it first and
     * two copies never stack.
     */
    private DialogNumberRangePicker mRangeNumberDialog;
    private DialogNumberPicker mNumberPickerDialog;
    private DialogInput mInputDialog;
    /**
     * Null until the first successful fetch. While it is null, the dialogs use their default
     * values and edits only change the labels; once loaded, the name, height and weight edits also
     * patch it locally.
     */
    private SphygmomanometerInfo mDeviceBP;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView and setListener touch the bound views, and
        // initData needs the intent extra before showData reads it.
        setContentView(R.layout.activity_device_settings_gprs_bp);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_device_settings_gprs_bp);
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        mUserNumber = getIntent().getStringExtra("UserNumber");
        // At this point no fetch has happened, so mDeviceBP is still null and only the Wi-Fi type
        // row hiding in showData takes effect.
        showData();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mNameLayout.setOnClickListener(this);
        mHeightLayout.setOnClickListener(this);
        mWeightLayout.setOnClickListener(this);
        mBloodPressureThresholdLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.device_blood_pressure_threshold_layout:
                showRangeNumberDialog();
                break;
            case R.id.device_bp_user_height_layout:
                showNumberPickerDialog(1);
                break;
            case R.id.device_bp_user_name_layout:
                showInputDialog();
                break;
            case R.id.device_bp_user_weight_layout:
                // Type 1 opens the picker in height mode and type 2 in weight mode; the same code
                // decides which field the chosen number is written to.
                showNumberPickerDialog(2);
                break;
        }
    }


    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so this one call does the first load as well as
        // the refresh when the user comes back.
        super.onResume();
        //刷新device bp信息
        getDeviceSettingInfo();
    }

    //获取血压计设置信息
    private void getDeviceSettingInfo() {
        //没有设备不请求
        if(mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id()))
            return;
        // The device type is sent along with the id, and the body is parsed as a ResultMessage
        // that wraps a SphygmomanometerInfo.
        new RetrofitHelperApi5(this).getBloodPressureDeviceSetting(mDevice.getDevice_id(), mDevice.getDevice_type())
                .enqueue(new Callback<ResultMessage<SphygmomanometerInfo>>() {
                    @Override
                    public void onResponse(Call<ResultMessage<SphygmomanometerInfo>> call, Response<ResultMessage<SphygmomanometerInfo>> response) {
                        try {
                            ResultMessage<SphygmomanometerInfo> msg = response.body();
                            // On success the whole mDeviceBP is replaced with the server copy, so
                            // any local edits that have not reached the server are overwritten.
                            if (msg.isSuccess()) {
                                mDeviceBP = msg.getData();
                                showData();
                            } else {
                                ToastUtils.show(msg.getMessage());
                                // When the status does not match either of these, the user only
                                // sees the toast with the server message.
                                if (msg.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                    DataUtils2.logout(mContext);
                                } else if (msg.getStatus() == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.getStatus()) {
                                    showRenewDialog();
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while handling the response, such as reading an absent
                            // body, is caught here and printed.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage<SphygmomanometerInfo>> call, Throwable t) {
                        try {
                            // The failure toast adds the request URL and the exception message to
                            // the generic failure text.
                            ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Exceptions are caught and printed so a partial render cannot crash the screen.
     */
    private void showData() {
        try {
            // The rows are only ever hidden here and never shown again; for this device type the
            // height and weight rows stay gone.
            if(DeviceType.JIEMEIRUI_WIFI_BP.getType().equals(mDevice.getDevice_type())) { //wifi血压不要身高体重
                mHeightLayout.setVisibility(View.GONE);
                mWeightLayout.setVisibility(View.GONE);
            }
            if(mDeviceBP != null) {
                if("a".equals(mUserNumber)) {
                    mNameTv.setText(mDeviceBP.getUser_a());
                    mHeightTv.setText(mDeviceBP.getA_height());
                    mWeightTv.setText(mDeviceBP.getA_weight());
                    // A missing bound becomes "-". For example, diastolic "80" with a null
                    // systolic is shown as "80/-".
                    mBloodPressureThresholdTv.setText((mDeviceBP.getA_dbp_l() != null?mDeviceBP.getA_dbp_l():"-")
                            + "/" + (mDeviceBP.getA_sbp_h() != null?mDeviceBP.getA_sbp_h():"-"));
                }else {
                    mNameTv.setText(mDeviceBP.getUser_b());
                    mHeightTv.setText(mDeviceBP.getB_height());
                    mWeightTv.setText(mDeviceBP.getB_weight());
                    mBloodPressureThresholdTv.setText((mDeviceBP.getB_dbp_l() != null?mDeviceBP.getB_dbp_l():"-")
                            + "/" + (mDeviceBP.getB_sbp_h() != null?mDeviceBP.getB_sbp_h():"-"));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The dialog is prefilled with the selected user's current nickname, and an empty or missing
     * name leaves it blank.
     */
    public void showInputDialog(){
        if(isFinishing())
            return;
        // The previous dialog is dismissed before a new one is built, so repeated taps leave only
        // one dialog open.
        if(mInputDialog != null)
            mInputDialog.dismiss();
        String nikeName = "";
        if(mDeviceBP != null){
            if("a".equals(mUserNumber)) {
                if(!TextUtils.isEmpty(mDeviceBP.getUser_a()))
                    nikeName = mDeviceBP.getUser_a();
            }else {
                if(!TextUtils.isEmpty(mDeviceBP.getUser_b()))
                    nikeName = mDeviceBP.getUser_b();
            }
        }
        mInputDialog = DialogUtil.buildInputDialog(mContext,getString(R.string.nike_name),nikeName);
        mInputDialog.setCanceledOnTouchOutside(false);
        EditTextManager.setInputWithoutWords(mInputDialog.getEditText(),15);
        mInputDialog.setSureListener(v -> {
            String name = mInputDialog.getContent().trim();
            // The name is trimmed first. A blank result keeps the dialog open and shows a toast,
            // so an empty nickname is never sent.
            if(!TextUtils.isEmpty(name)) {
                mInputDialog.dismiss();
                mNameTv.setText(name);
                // The label changes even without loaded settings, but the request under key
                // "user_a" or "user_b" is only sent when mDeviceBP exists.
                if(mDeviceBP != null){
                    if("a".equals(mUserNumber)) {
                        mDeviceBP.setUser_a(name);
                        editDeviceBP("user_a", name);
                    }else {
                        mDeviceBP.setUser_b(name);
                        editDeviceBP("user_b", name);
                    }
                }
            }else {
                ToastUtils.show(getString(R.string.enter_nick_name));
            }
        });
        mInputDialog.show();
    }

    //选择体重身高
    public void showNumberPickerDialog(int type){
        // If the activity is finishing, no dialog is built, so no window is attached to a closing
        // screen.
        if(isFinishing())
            return;
        if(mNumberPickerDialog != null)
            mNumberPickerDialog.dismiss();
        mNumberPickerDialog = new DialogNumberPicker(mContext);
        int selected = 0,min = 0,max = 0;
        String title = "";
        String units = "";
        // Height uses 50–250 cm with a default of 170; weight uses 5–180 kg with a default of 50.
        // The default applies whenever the stored value converts to 0, including when mDeviceBP is
        // null.
        switch(type){
            case 1:
                title = getString(R.string.body_height);
                if(mDeviceBP != null) {
                    if("a".equals(mUserNumber))
                        selected = StringUtils.string2Int(mDeviceBP.getA_height());
                    else
                       selected = StringUtils.string2Int(mDeviceBP.getB_height());
                }
                min = 50;
                max = 250;
                units = "cm";
                if(selected == 0)
                    selected = 170;
                break;
            case 2:
                title = getString(R.string.body_weight);
                if(mDeviceBP != null) {
                    if("a".equals(mUserNumber))
                        selected = StringUtils.string2Int(mDeviceBP.getA_weight());
                    else
                        selected = StringUtils.string2Int(mDeviceBP.getB_weight());
                }
                min = 5;
                max = 180;
                units = "Kg";
                if(selected == 0)
                    selected = 50;
                break;
        }
        mNumberPickerDialog.setTitle(title);
        mNumberPickerDialog.setCanceledOnTouchOutside(false);
        mNumberPickerDialog.setNumber(min,max);
        mNumberPickerDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mNumberPickerDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
        mNumberPickerDialog.setIndicatorText(units);
        // The preselection is clamped into the picker range. For example, a stored height of 300
        // becomes 250 and a stored weight of 2 becomes 5.
        selected = Math.min(Math.max(selected,min),max);
        mNumberPickerDialog.setSelected(selected);
        // The chosen number is stored in mDeviceBP as a string, but it is passed to editDeviceBP
        // as the picker's own value under the key for that user and field.
        mNumberPickerDialog.setOnChooseListener(number->{
            mNumberPickerDialog.dismiss();
            switch(type){
                case 1:
                    mHeightTv.setText(number + "");
                    if(mDeviceBP != null) {
                        if("a".equals(mUserNumber)) {
                            mDeviceBP.setA_height(number + "");
                            editDeviceBP("a_height", number);
                        }else {
                            mDeviceBP.setB_height(number + "");
                            editDeviceBP("b_height", number);
                        }
                    }
                    break;
                case 2:
                    mWeightTv.setText(number + "");
                    if(mDeviceBP != null) {
                        if("a".equals(mUserNumber)) {
                            mDeviceBP.setA_weight(number + "");
                            editDeviceBP("a_weight", number);
                        }else {
                            mDeviceBP.setB_weight(number + "");
                            editDeviceBP("b_weight", number);
                        }
                    }
                    break;
            }
        });
        mNumberPickerDialog.show();
    }

    //选择血压数值
    public void showRangeNumberDialog(){
        if(isFinishing())
            return;
        if(mRangeNumberDialog != null)
            mRangeNumberDialog.dismiss();
        // 60/140 are used only when no settings are loaded. Otherwise the stored strings are
        // converted, and the clamping below bounds whatever they become.
        int selected1 = 60,selected2 = 140;
        if(mDeviceBP != null) {
            if("a".equals(mUserNumber)){
                selected1 = StringUtils.string2Int(mDeviceBP.getA_dbp_l());
                selected2 = StringUtils.string2Int(mDeviceBP.getA_sbp_h());
            }else {
                selected1 = StringUtils.string2Int(mDeviceBP.getB_dbp_l());
                selected2 = StringUtils.string2Int(mDeviceBP.getB_sbp_h());
            }
        }
        mRangeNumberDialog = new DialogNumberRangePicker(mContext);
        mRangeNumberDialog.setTitle(getString(R.string.blood_pressure_value_setting));
        mRangeNumberDialog.setTips1(getString(R.string.diastolic_blood_pressure));
        mRangeNumberDialog.setTips2(getString(R.string.systolic_blood_pressure));
        mRangeNumberDialog.setCanceledOnTouchOutside(false);
        // Diastolic is limited to 40–120 and systolic to 90–180; the clamping below uses the same
        // limits so the preselection always lies inside the wheels.
        mRangeNumberDialog.setNumber(40,120,90,180);
        mRangeNumberDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mRangeNumberDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
        // For example, a stored pair of 30/200 opens at 40/180.
        selected1 = Math.min(Math.max(selected1,40),120);
        selected2 = Math.min(Math.max(selected2,90),180);
        mRangeNumberDialog.setSelected(selected1,selected2);
        // Unlike the other dialogs, this one does not patch mDeviceBP. It sends two separate
        // requests, one per bound, and relies on the refetch after each success to bring the local
        // copy up to date.
        mRangeNumberDialog.setOnChooseListener((number1,number2)->{
            mRangeNumberDialog.dismiss();
            if("a".equals(mUserNumber)) {
                mBloodPressureThresholdTv.setText(number1 + "/" + number2);
                editDeviceBP("a_dbp_l", number1);
                editDeviceBP("a_sbp_h", number2);
            }else {
                mBloodPressureThresholdTv.setText(number1 + "/" + number2);
                editDeviceBP("b_dbp_l", number1);
                editDeviceBP("b_sbp_h", number2);
            }
        });
        mRangeNumberDialog.show();
    }

    /**
     * Sends a single key/value change for the current device. jsonKey names the field with its
     * user prefix, such as "a_height", and value can be a String or a number.
     */
    private void editDeviceBP(String jsonKey,Object value){
        //没有设备不请求
        if(mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id()))
            return;
        new RetrofitHelperApi5(this)
                .editDeviceBP(mDevice.getDevice_id(),mDevice.getDevice_type(),jsonKey,value)
                .enqueue(new Callback<ResultMessage>() {
                    @Override
                    public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                        try {
                            ResultMessage msg = response.body();
                            if (msg.isSuccess()) {
                                // The refetch makes the screen show what the server stored. The
                                // RxBus post, tagged with a fixed event name and carrying the
                                // changed key, lets other subscribers react to the edit.
                                getDeviceSettingInfo();
                                com.hwangjr.rxbus.RxBus.get().post("ralvidor_edit_device_gprs_bp_success", jsonKey);
                            } else {
                                ToastUtils.show(msg.getMessage());
                                // The error handling repeats the fetch path: show the server
                                // message, log out on unauthorized, call showRenewDialog when the
                                // device is out of service.
                                if (msg.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                    DataUtils2.logout(mContext);
                                } else if (msg.getStatus() == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.getStatus()) {
                                    showRenewDialog();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage> call, Throwable t) {
                        try {
                            // Same failure toast as the fetch path, with the request URL and
                            // exception message added.
                            ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

}
