/*
 * Lets the user choose whether the watch uses its built-in SIM card or the user's own card, shown
 * as a two-row list where row 0 is the built-in card and row 1 is the user's card. The device
 * comes from the "Device" intent extra or, failing that, from the stored current device. The
 * cached state is shown at once and refreshed from the server. Confirming a row in the dialog
 * sends is_built_in_card through editDevice. showDeviceInfo is the single place that derives the
 * selected row from mDevice, so error paths call it to reselect from the stored state.
 */
package com.tordarex.watch.aqgs2.device.x4g;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.SimCardSwitchAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.SimCardSwitch;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.ActivityUtil;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

public class SimCardSettingActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    private View mStatusBarFixView;
    private SimCardSwitchAdapter mAdapter;
    private List<SimCardSwitch> mDataList = new ArrayList<>();
    private Device mDevice;
    private DialogNormal mInfoDialog;

    /**
     * Copy of the device's is_built_in_card flag, written only in showDeviceInfo when the device
     * reports a non-null value.
     */
    private boolean mIsBuiltInCard = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_card_change);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        // initView must run first because initData and setListener both use mAdapter, which
        // initView creates.
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mStatusBarFixView = findViewById(R.id.status_bar_fix_view);
        // The spacer is sized to the status bar height because the status bar was made transparent
        // and content would otherwise draw under it.
        mStatusBarFixView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ActivityUtil.getStatusBarHeight(mContext)));
        mStatusBarFixView.setBackgroundColor(Color.argb(255, 255, 255, 255));

        mTopTitleTv.setText(R.string.replace_phone_card);

        //初始化适配器
        mAdapter = new SimCardSwitchAdapter(mRecyclerView);
        // The adapter holds the same list instance that initData fills later, so adding rows and
        // calling notifyDataSetChanged is enough to show them.
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Tapping row 1 asks to switch from the built-in card to the user's card; tapping
                // any other position (only row 0 exists) asks for the reverse switch.
                if (position == 1) {
                    // 内置卡切省话卡
                    showSelectInfoDialog(getString(R.string.dialog_tips), getString(R.string.built_in_card_change_to_my_car_tips), position);

                } else {
                    // 省话卡切内置卡
                    showSelectInfoDialog(getString(R.string.dialog_tips), getString(R.string.my_card_change_to_built_in_card), position);
                }
            }
        });
    }

    /**
     * Clears every row's selection so exactly one row can be marked afterwards.
     */
    private void resetData() {
        for (SimCardSwitch item : mDataList) {
            item.setSelected(false);
        }
    }


    public void showSelectInfoDialog(String title, String content, int position) {
        // Returns early so a dialog is not shown for an activity that is already closing.
        if (isFinishing()) {
            return;
        }
        // The dialog is built once and reused; the title and content are set again on every call
        // because the built instance keeps the text from its first call.
        if (mInfoDialog == null) {
            mInfoDialog = DialogUtil.buildDialogNormal(mContext, title, content);
            mInfoDialog.setCanceledOnTouchOutside(false);
        }
        mInfoDialog.setTitle(title);
        mInfoDialog.setContent(content);
        // The row is marked selected as soon as the user confirms. This happens without waiting
        // for the editDevice response; a failed edit shows the stored state again.
        mInfoDialog.setSureListener(v -> {
            // 第0项为内置卡
            if (position == 0) {
                // Position 0 is the built-in card, so it sends "1"; position 1 sends "0". The
                // listener is replaced on each show, so it always captures the position of the
                // latest tap.
                editDevice("is_built_in_card", "1");
            } else {
                editDevice("is_built_in_card", "0");
            }
            resetData();
            mDataList.get(position).setSelected(true);
            mAdapter.notifyDataSetChanged();
            mInfoDialog.dismiss();
        });
        mInfoDialog.show();
    }

    private void initData() {
        // Prefers the device passed by the caller and falls back to the stored current device when
        // the extra is absent.
        Device tempDev = (Device) getIntent().getSerializableExtra("Device");
        if (tempDev == null) {
            mDevice = DataUtils2.getCurrentDevice();
        } else {
            mDevice = tempDev;
        }
        // The request is asynchronous and returns at once, so the rows below are added before its
        // callback can call showDeviceInfo.
        getDeviceInfo();
        mDataList.add(new SimCardSwitch(getString(R.string.using_built_in_card), false));
        mDataList.add(new SimCardSwitch(getString(R.string.using_my_card), false));
        mAdapter.notifyDataSetChanged();
        // Shows the cached state immediately; a successful getDeviceInfo response later calls this
        // again with fresh data.
        showDeviceInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    //查询手表信息 获取手表最新状态
    private void getDeviceInfo() {
        // Without a device id there is nothing to query, and the screen keeps showing the cached
        // state.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5();
        Call<ResultMessage<Device>> call = retrofitHelper.getDeviceConfigInfo(mDevice.getDevice_id(), mDevice.getDevice_type());
        call.enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                try {
                    ResultMessage<Device> result = response.body();
                    // A null body makes this line throw, and the catch below only prints the stack
                    // trace, so the screen keeps its current state.
                    if (result.isSuccess()) {
                        mDevice = result.getData();
                        // The fresh device replaces the local copy and is saved, so later screens
                        // and editDevice use the server's values.
                        DataUtils2.updateDevice(mDevice);
                        showDeviceInfo();
                    } else {
                        ToastUtils.show(result.getMessage());
                        // An unauthorized status from this API logs the user out after the message
                        // is shown.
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
                    // 网络请求失败
                    com.blankj.utilcode.util.ToastUtils.showLong(getString(R.string.tips_request_fail) + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //显示设备信息
    private void showDeviceInfo() {
        if (mDevice == null) {
            return;
        }
        //内置卡
        resetData();
        // A null flag leaves both rows unselected after resetData. For example, true selects row 0
        // ("using built-in card") and false selects row 1.
        if (mDevice.getIs_built_in_card() != null) {
            mIsBuiltInCard = mDevice.getIs_built_in_card();
            if (mIsBuiltInCard) {
                mDataList.get(0).setSelected(true);
            } else {
                mDataList.get(1).setSelected(true);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    //修改手表设置
    private void editDevice(String key, String value) {
        // The API takes parallel key and value lists; here each has one entry, so index 0 of keys
        // pairs with index 0 of values.
        List<String> keys = new ArrayList<>();
        keys.add(key);

        List<Object> values = new ArrayList<>();
        values.add(value);
        RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5();
        Call<ResultMessage> call = retrofitHelper.editDevice(mDevice.getDevice_id(), mDevice.getDevice_type(), keys, values);
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage result = response.body();
                    // A missing body is reported with the HTTP status code, and showDeviceInfo
                    // reselects the row stored in mDevice, undoing the selection made in the
                    // dialog.
                    if (result == null) {
                        com.blankj.utilcode.util.ToastUtils.showLong(getString(R.string.tips_request_fail) + response.code());
                        showDeviceInfo();
                        return;
                    }
                    if (result.isSuccess()) {
                        // The local flag is derived from the value sent: "1" becomes true and
                        // anything else false. showDeviceInfo is not needed here because the row
                        // was already selected in the dialog.
                        if ("1".equals(value)) {
                            mDevice.setIs_built_in_card(true);
                        } else {
                            mDevice.setIs_built_in_card(false);
                        }
                        DataUtils2.updateDevice(mDevice);
                        ToastUtils.show(R.string.tips_setting_success);
                    } else {
                        com.blankj.utilcode.util.ToastUtils.showLong(result.getMessage());
                        showDeviceInfo();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                com.blankj.utilcode.util.ToastUtils.showLong(getString(R.string.tips_request_fail) + t.getMessage());
                // The network error text is shown and the list falls back to the flag still stored
                // in mDevice.
                showDeviceInfo();
            }
        });
    }
}
