/*
 * Lets the user choose the device's SIM type from three options and save it to the server. The
 * choice is held in the image levels of three indicator icons, with level 1 marking the chosen
 * one. showData maps the device's sim_phone_type string onto the icons, and the save handler maps
 * the icons back to a string. The device is loaded from DataUtils2 in onCreate and refreshed from
 * the server in onResume. Saving writes the type into mDevice and sends it through
 * editDeviceSimPhoneType; on success the device is stored with DataUtils2.updateDevice and the
 * screen closes.
 */
package com.tordarex.watch.aqgs2.device.settings.simcard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 选择SIM卡类型
 */
public class SelectSimPhoneTypeActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.select_layout1)
    private LinearLayout mSelectLayout1;
    @Bind(R.id.select_imv1)
    private ImageView mSelectImv1;
    @Bind(R.id.select_layout2)
    private LinearLayout mSelectLayout2;
    @Bind(R.id.select_imv2)
    private ImageView mSelectImv2;
    @Bind(R.id.select_layout3)
    private LinearLayout mSelectLayout3;
    @Bind(R.id.select_imv3)
    private ImageView mSelectImv3;
    @Bind(R.id.save_layout)
    private NeumorphCardView mSaveLayout;

    /**
     * Local device copy: set from DataUtils2, replaced by the server reply in getDeviceInfo and
     * changed in place on save. While it is null, save does nothing and no icon is selected.
     */
    private Device mDevice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sim_phone_type);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_select_sim_phone_type);
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        // Draws the stored type at once; getDeviceInfo in onResume may then redraw it from the
        // server reply.
        showData();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mSelectLayout1.setOnClickListener(this);
        mSelectLayout2.setOnClickListener(this);
        mSelectLayout3.setOnClickListener(this);
        mSaveLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_layout1:
                showSelectPosition(0);
                break;

            case R.id.select_layout2:
                showSelectPosition(1);
                break;

            case R.id.select_layout3:
                showSelectPosition(2);
                break;

            case  R.id.top_back_btn:
                onBackPressed();
                break;

            case R.id.save_layout:
                // Without a device, the save tap is ignored and no message is shown.
                if (mDevice != null) {
                    String simPhoneType = "";
                    // showSelectPosition sets at most one icon to level 1, so at most one branch
                    // matches. If none is at level 1, simPhoneType stays empty and the else branch
                    // below runs.
                    if (mSelectImv1.getDrawable().getLevel() == 1) {
                        simPhoneType = "cmcc";
                    } else if (mSelectImv2.getDrawable().getLevel() == 1) {
                        simPhoneType = "unicom";
                    } else if (mSelectImv3.getDrawable().getLevel() == 1) {
                        simPhoneType = "ctcc";
                    }
                    if (!TextUtils.isEmpty(simPhoneType)) {
                        mDevice.setSim_phone_type(simPhoneType);
                        // The new type is written into mDevice and shown before the request, so
                        // the icons reflect it while the save is pending.
                        showData();
                        editDeviceSimPhoneType(simPhoneType);
                    } else {
                        // When nothing is chosen, the screen title text is reused as the prompt
                        // and no request is sent.
                        ToastUtils.show(R.string.activity_select_sim_phone_type);
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume, the first included, so the icons follow the server's value
        // rather than only the stored one.
        getDeviceInfo();
    }

    /**
     * 查询设备信息
     */
    private void getDeviceInfo() {
        if (null != mDevice && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
            retrofitHelperApi5.getDeviceConfigInfo(mDevice.getDevice_id(), mDevice.getDevice_type()).enqueue(new Callback<ResultMessage<Device>>() {
                @Override
                public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                    try {
                        ResultMessage<Device> reslut = response.body();
                        if (reslut.isSuccess()) {
                            // The server's copy replaces the local device and the selection is
                            // redrawn from it. On failure, an unauthorized status shows the
                            // message and then ends the session through DataUtils2.logout.
                            mDevice = reslut.getData();
                            showData();
                        } else {
                            ToastUtils.show(reslut.getMessage());
                            if (reslut.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                DataUtils2.logout(mContext);
                            }
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                    try {
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 请求保存SIM卡类型
     */
    private void editDeviceSimPhoneType(String simPhoneType) {
        if (null != mDevice && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
            retrofitHelperApi5.editDevice(mDevice.getDevice_id(), mDevice.getDevice_type(), "sim_phone_type", simPhoneType).enqueue(new Callback<ResultMessage>() {
                @Override
                public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                    try {
                        // Retrofit returns a null body for non-2xx replies; the user is told and
                        // the device is reloaded from the server.
                        ResultMessage reslut = response.body();
                        if (reslut == null) {
                            ToastUtils.show(getString(R.string.tips_request_fail) + " " + response.code());
                            getDeviceInfo();
                            return;
                        }
                        if (reslut.isSuccess()) {
                            ToastUtils.show(R.string.tips_edit_success);
                            if (null != mDevice) {
                                // Stores the device with its new type through DataUtils2, then
                                // finish closes this screen and returns to the one that opened it.
                                DataUtils2.updateDevice(mDevice);
                            }
                            finish();
                        } else {
                            // A rejected save keeps the screen open and shows the server message;
                            // mDevice still holds the chosen type in memory but it is not stored.
                            ToastUtils.show(reslut.getMessage());
                            if (reslut.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                DataUtils2.logout(mContext);
                            }
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResultMessage> call, Throwable t) {
                    try {
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 显示
     */
    private void showData() {
        if (mDevice != null) {
            // The type string is compared with each known value; any other value, null included,
            // clears every icon. For example, "unicom" selects the second icon.
            if ("cmcc".equals(mDevice.getSim_phone_type())) {
                showSelectPosition(0);
            } else if ("unicom".equals(mDevice.getSim_phone_type())) {
                showSelectPosition(1);
            } else if ("ctcc".equals(mDevice.getSim_phone_type())) {
                showSelectPosition(2);
            } else {
                showSelectPosition(-1);
            }
        } else {
            showSelectPosition(-1);
        }
    }

    /**
     * 显示选择项
     * @param type -1:全部不选，0:移动，1：联通，2：电信
     */
    private void showSelectPosition(int type) {
        // Sets the chosen icon to level 1 and the others to 0. Any type outside 0 to 2, such as
        // -1, sets all three to 0, which the save handler treats as no choice.
        if (type == 0) {
            mSelectImv1.setImageLevel(1);
            mSelectImv2.setImageLevel(0);
            mSelectImv3.setImageLevel(0);
        } else if (type == 1) {
            mSelectImv1.setImageLevel(0);
            mSelectImv2.setImageLevel(1);
            mSelectImv3.setImageLevel(0);
        } else if (type == 2) {
            mSelectImv1.setImageLevel(0);
            mSelectImv2.setImageLevel(0);
            mSelectImv3.setImageLevel(1);
        } else {
            mSelectImv1.setImageLevel(0);
            mSelectImv2.setImageLevel(0);
            mSelectImv3.setImageLevel(0);
        }
    }
}
