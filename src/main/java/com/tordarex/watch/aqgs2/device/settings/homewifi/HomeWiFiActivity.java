/*
 * Lets the user register the current device's home Wi-Fi access points and later check whether the
 * device is at home. Five panels (init, scanning, success, fail, set Wi-Fi) share one screen, and
 * each show method makes exactly one of them visible. At creation the panel is picked from the
 * cached device, then getDeviceConfigInfo5 refreshes mDevice from the server and picks again.
 * Registering runs getWifiData1, which asks the device for nearby networks, joins up to three MACs
 * with "|" and stores them through editDevice. Checking runs getWifiData2, which looks for a
 * stored MAC in a fresh scan. mDevice is shared: the refresh replaces it and editDevice changes
 * its wifis_str.
 */
package com.tordarex.watch.aqgs2.device.settings.homewifi;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity.HomeWiFi;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * One onClick serves all eight views registered in setListener and dispatches on the view id.
 */
public class HomeWiFiActivity extends BaseActivity implements View.OnClickListener {

    // 标题栏设置
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_btn)
    private NeumorphButton mTopRightBtn;

    // 当前设备
    private Device mDevice = null;

    // 初始化提示页面
    @Bind(R.id.init_layout)
    private LinearLayout mInitLayout;
    @Bind(R.id.next_btn)
    private Button mNextBtn;


    // 获取wifi中
    @Bind(R.id.get_wifi_layout)
    private LinearLayout mGetWifiLayout;
    @Bind(R.id.get_wifi_imv)
    private ImageView mGetWifiImv;
    /**
     * Frame animation of the scanning image. It stays null until showGetWifiLayout first runs, so
     * the other show methods stop it only when it is non-null.
     */
    private AnimationDrawable mAnim = null;

    // 获取wifi成功
    @Bind(R.id.set_wifi_success_layout)
    private LinearLayout mSetWifiSuccessLayout;
    @Bind(R.id.success_confirm_btn)
    private Button mSuccessConfirmBtn;

    // 获取wifi失败
    @Bind(R.id.set_wifi_fail_layout)
    private LinearLayout mSetWifiFailLayout;
    @Bind(R.id.fail_confirm_btn)
    private Button mFailConfirmBtn;

    // 设置wifi页面
    @Bind(R.id.set_wifi_layout)
    private LinearLayout mSetWifiLayout;
    @Bind(R.id.search_imv)
    private ImageView mSearchImv;
    @Bind(R.id.reset_wifi_btn)
    private Button mResetWifiBtn;
    @Bind(R.id.clear_wifi_btn)
    private Button mClearWifiBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_wifi);

        /* 透明状态栏 */
        StatusBarUtil.setTransparent(this);
        /* 状态栏字体设置为黑色 */
        StatusBarUtil.setLightMode(this);

        // initData must run before getDeviceConfigInfo5 because the refresh reads mDevice and does
        // nothing while it is still null.
        initView();
        initData();
        setListener();
        getDeviceConfigInfo5();
    }

    /**
     * 初始化页面
     */
    private void initView() {
        // 标题栏设置
        mTopTitleTv.setText(R.string.activity_home_wifi);
        // The right title button is shown with the reset label, and onClick sends the same clear
        // request for it as for the reset and clear buttons.
        mTopRightBtn.setVisibility(View.VISIBLE);
        mTopRightBtn.setText(R.string.reset_wifi);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The cached device may be null, so every request method checks mDevice and its id before
        // building a call.
        mDevice = DataUtils2.getCurrentDevice();
        // 如果当前设备为空或家庭Wi-Fi为空，显示初始化提示布局，否则显示设置Wi-Fi布局
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getWifis_str())){
            showSetWifiLayout();
        } else {
            showInitLayout();
        }
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);
        mNextBtn.setOnClickListener(this);
        mSuccessConfirmBtn.setOnClickListener(this);
        mFailConfirmBtn.setOnClickListener(this);
        mSearchImv.setOnClickListener(this);
        mResetWifiBtn.setOnClickListener(this);
        mClearWifiBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 标题栏返回按钮
            case R.id.top_back_btn: onBackPressed(); break;
            case R.id.top_right_btn: { // 初始化
                // Sends the "clear" sentinel for wifis_str. On success editDevice empties the
                // local copy and returns to the init panel.
                editDevice("wifis_str", "clear");
                break;
            }
            case R.id.next_btn: {
                // 判断设备是否在线，在线才可以设置
                if (mDevice == null || mDevice.getOnline() == null || !mDevice.getOnline()){
                    ToastUtils.showLong(R.string.device_offline);
                }else{
                    // With MACs already stored, the button runs the at-home check on the set
                    // panel. Otherwise it starts the scanning panel and registration.
                    if (!TextUtils.isEmpty(mDevice.getWifis_str())){
                        showSetWifiLayout();
                        getWifiData2();
                    }else{
                        showGetWifiLayout();
                        getWifiData1();
                    }
                }
                break;
            }
            case R.id.success_confirm_btn: { // 返回到设置Wi-Fi界面
                showSetWifiLayout();
                break;
            }
            case R.id.fail_confirm_btn: { // 初始化
                showInitLayout();
                break;
            }
            case R.id.search_imv: {
                // Unlike next_btn, this path does not look at the online flag. It runs the check
                // whenever stored MACs exist and otherwise falls back to the init panel.
                if (!TextUtils.isEmpty(mDevice.getWifis_str())){
                    getWifiData2();
                }else{
                    showInitLayout();
                }
                break;
            }
            case R.id.reset_wifi_btn: // 更换家中Wi-Fi
                // Reset and clear send the identical request, so both end on the init panel when
                // it succeeds.
                editDevice("wifis_str", "clear");
                break;
            case R.id.clear_wifi_btn: { // 清除已有Wi-Fi
                editDevice("wifis_str", "clear");
                break;
            }
        }
    }

    /**
     * 显示布局方法
     */
    private void showInitLayout() {
        mInitLayout.setVisibility(View.VISIBLE);
        mGetWifiLayout.setVisibility(View.GONE);
        mSetWifiSuccessLayout.setVisibility(View.GONE);
        mSetWifiFailLayout.setVisibility(View.GONE);
        mSetWifiLayout.setVisibility(View.GONE);
        // The animation is only stopped if showGetWifiLayout has ever created it.
        if (mAnim != null){
            mAnim.stop();
        }
    }

    private void showGetWifiLayout() {
        mInitLayout.setVisibility(View.GONE);
        mGetWifiLayout.setVisibility(View.VISIBLE);
        mSetWifiSuccessLayout.setVisibility(View.GONE);
        mSetWifiFailLayout.setVisibility(View.GONE);
        mSetWifiLayout.setVisibility(View.GONE);
        // 开始动画
        mGetWifiImv.setImageResource(R.drawable.anim_get_wifi);
        mAnim = (AnimationDrawable) mGetWifiImv.getDrawable();
        mAnim.start();
    }

    private void showSetWifiSuccessLayout() {
        mInitLayout.setVisibility(View.GONE);
        mGetWifiLayout.setVisibility(View.GONE);
        mSetWifiSuccessLayout.setVisibility(View.VISIBLE);
        mSetWifiFailLayout.setVisibility(View.GONE);
        mSetWifiLayout.setVisibility(View.GONE);
        if (mAnim != null){
            mAnim.stop();
        }
    }

    private void showSetWifiFailLayout() {
        mInitLayout.setVisibility(View.GONE);
        mGetWifiLayout.setVisibility(View.GONE);
        mSetWifiSuccessLayout.setVisibility(View.GONE);
        mSetWifiFailLayout.setVisibility(View.VISIBLE);
        mSetWifiLayout.setVisibility(View.GONE);
        if (mAnim != null){
            mAnim.stop();
        }
    }

    private void showSetWifiLayout(){
        mInitLayout.setVisibility(View.GONE);
        mGetWifiLayout.setVisibility(View.GONE);
        mSetWifiSuccessLayout.setVisibility(View.GONE);
        mSetWifiFailLayout.setVisibility(View.GONE);
        mSetWifiLayout.setVisibility(View.VISIBLE);
        if (mAnim != null){
            mAnim.stop();
        }
    }

    /**
     * 获取设备信息
     */
    private void getDeviceConfigInfo5(){
        // 判断设备是否为空
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            // The config request needs both the device id and the device type.
            Call<ResultMessage<Device>> call = new RetrofitHelperApi5().getDeviceConfigInfo(mDevice.getDevice_id(), mDevice.getDevice_type());
            call.enqueue(new Callback<ResultMessage<Device>>() {
                @Override
                public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                    try {
                        // body() can be null on a non-success HTTP response. The resulting
                        // exception is only printed, so the panel chosen in initData stays.
                        ResultMessage<Device> resultMsg = response.body();
                        if (resultMsg.isSuccess()){
                            // Replaces the cached device with the server copy, so later edits and
                            // checks use this object and its online flag.
                            mDevice = resultMsg.getData();
                            // 设备不在线时提示
                            if (mDevice != null && !Boolean.TRUE.equals(mDevice.getOnline())){
                                ToastUtils.showLong(R.string.device_offline);
                            }
                            // 判断家庭Wi-Fi信息是否为空
                            // 如果当前设备家庭Wi-Fi为空，显示初始化提示布局，否则显示设置Wi-Fi布局
                            if (mDevice != null && !TextUtils.isEmpty(mDevice.getWifis_str())){
                                showSetWifiLayout();
                            } else {
                                showInitLayout();
                            }
                        } else {
                            com.ralvidor.common.utils.ToastUtils.show(resultMsg.getMessage());
                            // A status equal to the unauthorized code also logs the user out
                            // through DataUtils2.logout.
                            if (resultMsg.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()){
                                DataUtils2.logout(mContext);
                            }
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                    try {
                        // The toast shows the request URL and the exception message. The try keeps
                        // a failure while building it from escaping the callback.
                        com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 编辑宝贝信息
     * @param key 关键字
     * @param value 属性值
     */
    private void editDevice(final String key, final Object  value){
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            // Both branches give value.toString(), so value must be non-null. "clear" is the
            // sentinel that onResponse below treats as removal.
            final String param_value = "clear".equals(value.toString()) ? "clear" : value.toString();
            Call<ResultMessage> call = new RetrofitHelperApi5().editDevice(mDevice.getDevice_id(), mDevice.getDevice_type(), key, param_value);
            call.enqueue(new Callback<ResultMessage>() {
                @Override
                public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                    try {
                        ResultMessage resultMsg = response.body();
                        if (resultMsg.isSuccess()){
                            // On clear the local string is emptied so later checks see no home
                            // Wi-Fi. Otherwise the joined MAC string, for example "A|B|C", is kept
                            // and the success panel shown.
                            if ("clear".equals(value.toString())){
                                mDevice.setWifis_str("");
                                showInitLayout();
                            } else {
                                mDevice.setWifis_str(value.toString());
                                showSetWifiSuccessLayout();
                            }
                        } else {
                            com.ralvidor.common.utils.ToastUtils.show(resultMsg.getMessage());
                            // A refusal from the server shows its message and the fail panel. No
                            // unauthorized check is made here.
                            showSetWifiFailLayout();
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                        // Any exception, such as a null body, also ends on the fail panel, which
                        // stops the scanning animation.
                        showSetWifiFailLayout();
                    }
                }

                @Override
                public void onFailure(Call<ResultMessage> call, Throwable t) {
                    try {
                        com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The fail panel is shown after the toast attempt whether or not the toast
                    // itself succeeded.
                    showSetWifiFailLayout();
                }
            });
        }
    }

    /**
     * 获取wifi
     */
    private void getWifiData1(){

        // 判断当前设备是否为空
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            // deviceAction takes parallel key and value lists. Here they hold the single pair
            // action = get_wifi, pairing entries by index.
            List<String> keyList = new ArrayList<String>();
            List<Object> valueList = new ArrayList<Object>();
            keyList.add("action");
            valueList.add("get_wifi");

            Call<ResultMessage> call = new RetrofitHelperApi5().deviceAction(mDevice.getDevice_id(), mDevice.getDevice_type(), keyList, valueList);
            call.enqueue(new Callback<ResultMessage>() {
                @Override
                public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                    try {
                        ResultMessage resultMsg = response.body();
                        if (resultMsg.isSuccess()){
                            // 解析wifi信息
                            Type type_list = new TypeToken<List<HomeWiFi>>(){}.getType();
                            Gson gson = new Gson();
                            // The response data is serialized back to JSON and parsed with the
                            // list TypeToken, which turns Gson's generic objects into typed
                            // HomeWiFi entries.
                            List<HomeWiFi> list = (List<HomeWiFi>) gson.fromJson(new Gson().toJson(resultMsg.getData()), type_list);
                            if (list != null && !list.isEmpty()){
                                // 只取前三个Wi-Fi设置参数
                                String wifi_str = "";
                                int count = 0;
                                for (HomeWiFi wifi : list){
                                    // A null MAC throws here. The outer catch handles it, and the
                                    // screen goes back to the init panel, not the fail panel.
                                    if (!TextUtils.isEmpty(wifi.getMac().trim())){
                                        wifi_str = wifi_str + wifi.getMac().trim() + "|";
                                        count++;
                                    }
                                    // Checked after each entry, so the loop stops as soon as the
                                    // third non-blank MAC is collected.
                                    if (count >= 3){
                                        break;
                                    }
                                }
                                if (wifi_str.endsWith("|")) {
                                    wifi_str = wifi_str.substring(0, wifi_str.length() - 1);
                                }
                                if (!TextUtils.isEmpty(wifi_str)){
                                    // Registration ends in editDevice, which stores the string and
                                    // shows the success or fail panel.
                                    editDevice("wifis_str", wifi_str);
                                } else {
                                    showSetWifiFailLayout();
                                }
                            } else {
                                showSetWifiFailLayout();
                            }
                        } else {
                            com.ralvidor.common.utils.ToastUtils.show(resultMsg.getMessage());
                            if (resultMsg.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()){
                                DataUtils2.logout(mContext);
                            }
                            // The server's message is shown first. An unauthorized status also
                            // logs out before the fail panel is shown.
                            showSetWifiFailLayout();
                        }
                    } catch (Exception e){
                        // Any exception here, including a null body, returns to the init panel.
                        // showInitLayout also stops the scanning animation.
                        showInitLayout();
                    }
                }

                @Override
                public void onFailure(Call<ResultMessage> call, Throwable t) {
                    try {
                        // A toast, then the fail panel replaces the scanning panel.
                        com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    showSetWifiFailLayout();
                }
            });
        }
    }

    /**
     * 获取wifi信息
     */
    private void getWifiData2(){
        // 判断当前设备是否为空
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            List<String> keyList = new ArrayList<String>();
            List<Object> valueList = new ArrayList<Object>();
            keyList.add("action");
            valueList.add("get_wifi");

            Call<ResultMessage> call = new RetrofitHelperApi5().deviceAction(mDevice.getDevice_id(), mDevice.getDevice_type(), keyList, valueList);
            call.enqueue(new Callback<ResultMessage>() {
                @Override
                public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                    try {
                        ResultMessage resultMsg = response.body();
                        if (resultMsg.isSuccess()){
                            // 解析wifi信息
                            Type type_list = new TypeToken<List<HomeWiFi>>(){}.getType();
                            Gson gson = new Gson();
                            // The check below searches this raw JSON text of the response data,
                            // not parsed HomeWiFi objects.
                            String json = gson.toJson(resultMsg.getData());
                            try{
                                // 判断当前Wi-Fi是否是家庭Wi-Fi
                                String[] wifi_array = null;
                                if (!TextUtils.isEmpty(mDevice.getWifis_str())){
                                    try{
                                        // split takes a regular expression, so the pipe is
                                        // escaped. "A|B|C" becomes ["A", "B", "C"].
                                        wifi_array = mDevice.getWifis_str().split("\\|");
                                    }catch (Exception e){
                                        wifi_array = null;
                                    }
                                }
                                // 判断数组是否为空
                                boolean isIn = false;
                                if (wifi_array != null && wifi_array.length > 0){
                                    for (String wifi : wifi_array){
                                        // This is plain substring matching. The device counts as
                                        // at home once any stored MAC appears anywhere in the
                                        // JSON, and the loop stops at the first match.
                                        if (json.contains(wifi)){
                                            isIn = true;
                                            break;
                                        }
                                    }
                                }
                                // 判断是否是家庭Wi-Fi
                                if (isIn){
                                    // The message is the device name followed by the at-home or
                                    // not-at-home string.
                                    showInfoDialog(getString(R.string.dialog_tips), mDevice.getName() + getString(R.string.at_home));
                                } else {
                                    showInfoDialog(getString(R.string.dialog_tips), mDevice.getName() + getString(R.string.not_at_home));
                                }
                            }catch (Exception e){
                                // An exception while comparing, for example a null name or stored
                                // string, is reported as a failed query in a dialog.
                                showInfoDialog(getString(R.string.dialog_tips), getString(R.string.query_failed_please_check_device));
                            }
                        } else {
                            com.ralvidor.common.utils.ToastUtils.show(resultMsg.getMessage());
                            if (resultMsg.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()){
                                DataUtils2.logout(mContext);
                            }
                            // A refused request shows the server message, may log out, and then
                            // reports the query as failed in a dialog.
                            showInfoDialog(getString(R.string.dialog_tips), getString(R.string.query_failed_please_check_device));
                        }
                    } catch (Exception e){
                        // Exceptions outside the inner try, such as a null body, send the screen
                        // back to the init panel.
                        showInitLayout();
                    }
                }

                @Override
                public void onFailure(Call<ResultMessage> call, Throwable t) {
                    try {
                        com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    }catch (Exception e){
                        // The dialog appears only if building the toast throws. On an ordinary
                        // network failure only the toast is shown and the panel stays as it was.
                        showInfoDialog(getString(R.string.dialog_tips), getString(R.string.query_failed_please_check_device));
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
