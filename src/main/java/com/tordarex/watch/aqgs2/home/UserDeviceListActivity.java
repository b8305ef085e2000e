/*
 * Shows the devices linked to the user passed in the launching intent and opens the one the user
 * picks. onCreate sets up the views, reads the user, attaches listeners and then fetches the list;
 * pull-to-refresh repeats the same fetch. Each successful fetch clears and refills, in place, the
 * list given to the adapter, toggles the empty view and notifies the adapter. Picking a device's
 * detail records it as current, stores it in two local forms, and forwards to one of two screens
 * chosen by device type.
 */
package com.tordarex.watch.aqgs2.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.DeviceDataAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.device.hd.HomeDeviceTabActivity;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

public class UserDeviceListActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.device_data_recycler_view)
    private RecyclerView mDeviceDataRecyclerView;
    @Bind(R.id.empty_layout)
    private LinearLayout mEmptyLayout;
    private DeviceDataAdapter mDeviceDataAdapter;
    /**
     * The list object given to the adapter in initView; getUserDeviceList clears and refills it
     * rather than assigning a new list.
     */
    private List<Device> mDeviceDataList = new ArrayList<>();
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    /**
     * Read from the "User" intent extra; while it is null the title stays unset and no request is
     * sent.
     */
    private User mUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_device_list);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        // initView must come before setListener, which uses mDeviceDataAdapter, and initData
        // before getUserDeviceList, which needs mUser.
        initView();
        initData();
        setListener();
        getUserDeviceList();
    }

    private void initView() {
        mDeviceDataAdapter = new DeviceDataAdapter(mDeviceDataRecyclerView);
        mDeviceDataAdapter.setData(mDeviceDataList);
        mDeviceDataRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mDeviceDataRecyclerView.setAdapter(mDeviceDataAdapter);
    }

    private void initData() {
        mUser = (User) getIntent().getSerializableExtra("User");
        if (mUser!=null){
            // Title falls back to the username when no nickname is set
            String title = (mUser.getNickname()==null?"":mUser.getNickname());
            if (TextUtils.isEmpty(title)){
                title = (mUser.getUsername()==null?"":mUser.getUsername());
            }
            mTopTitleTv.setText(title);
        }
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        // A pull re-runs the fetch; every outcome of getUserDeviceList calls finishLoading, so the
        // spinner stops.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getUserDeviceList();
        });
        mDeviceDataAdapter.setOnActionListener(new DeviceDataAdapter.OnActionListener() {
            @Override
            public void onItemClick(Device device) {
            }

            @Override
            public void onDetail(Device didateDevice) {
                // Saves the chosen device id as current and stores the device through DataUtils2,
                // then as a converted DeviceDB through DataUtils, before navigating.
                Preferences.saveCurrentDeviceId(didateDevice.getDevice_id());
                DataUtils2.addDevice(didateDevice);
                // Copies the network entity into the other Device type; device_id fills both
                // device_id and did, and device_type becomes type.
                com.tordarex.watch.aqgs2.entity.Device dbDevice = new com.tordarex.watch.aqgs2.entity.Device();
                dbDevice.setDevice_id(didateDevice.getDevice_id());
                dbDevice.setType(didateDevice.getDevice_type());
                dbDevice.setSoftware_version(didateDevice.getSoftware_version());
                dbDevice.setImei(didateDevice.getImei());
                dbDevice.setMac(didateDevice.getMac());
                dbDevice.setName(didateDevice.getName());
                dbDevice.setSim_phone(didateDevice.getSim_phone());
                dbDevice.setDid(didateDevice.getDevice_id());
                dbDevice.setPassword(didateDevice.getPassword());
                dbDevice.setMyBlueToothDevice(didateDevice.isMyBlueToothDevice());
                DataUtils.addDeviceDB(new DeviceDB(dbDevice));
                // The device type alone picks the target: home devices go to
                // HomeDeviceTabActivity, all others to DeviceContainerActivity.
                if (ShowUtils.isHomeDevice(didateDevice.getDevice_type())) {
                    mSwipeBackHelper.forward(HomeDeviceTabActivity.class);
                } else {
                    mSwipeBackHelper.forward(DeviceContainerActivity.class);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_back_btn) {
            onBackPressed();
        }
    }

    /**
     * Ends both the refresh and load-more indicators, whichever one is running.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void getUserDeviceList() {
        // With no user or an empty user id, only the indicators are stopped; the current list and
        // empty view stay as they were.
        if (mUser == null || TextUtils.isEmpty(mUser.getId())) {
            finishLoading();
            return;
        }
        // Sends the user id and today's date as a year-month-day string; enqueue runs the call
        // asynchronously and reports back through the callback.
        new RetrofitHelperApi5().getUserDeviceList(mUser.getId(), TimeUtils.getTodayStr("yyyy-MM-dd")).enqueue(new Callback<ResultMessage<List<Device>>>() {
            @Override
            public void onResponse(Call<ResultMessage<List<Device>>> call, Response<ResultMessage<List<Device>>> response) {
                // The indicators are stopped before parsing, so an exception caught below cannot
                // leave them running.
                finishLoading();
                try {
                    ResultMessage<List<Device>> resultMessage = response.body();
                    // Retrofit gives a null body for non-success HTTP responses, so those show the
                    // generic failure tip.
                    if (resultMessage == null) {
                        ToastUtils.show(getString(R.string.tips_request_fail));
                        return;
                    }
                    if (resultMessage.isSuccess()) {
                        List<Device> dataList = resultMessage.getData();
                        // A null data list leaves the list empty, which shows the empty layout
                        // rather than stale devices.
                        mDeviceDataList.clear();
                        if (dataList != null) {
                            mDeviceDataList.addAll(dataList);
                        }
                        if (mDeviceDataList.isEmpty()) {
                            mEmptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            mEmptyLayout.setVisibility(View.GONE);
                        }
                        mDeviceDataAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        // Besides the server's message, an unauthorized status also logs the user
                        // out.
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<List<Device>>> call, Throwable t) {
                finishLoading();
                try {
                    // The failure tip appends the request URL and the exception message.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
