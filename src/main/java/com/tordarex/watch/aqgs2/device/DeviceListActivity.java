/*
 * Shows the devices visible to the logged-in user and lets them open a device, open its SOS-number
 * settings, or unbind it after confirming. The devices come either from a "Group" user passed in
 * the intent or from the server's managed-device list, fetched in pages of 10. Pull-to-refresh
 * resets the page to 0, and load-more reuses the page number the server last returned. Each
 * fetched page is collapsed by owner in mergeData and appended to mDataList, the list the adapter
 * displays. Unbinding the current device clears the stored current-device id and sets a flag, so
 * leaving the screen posts an RxBus event.
 */
package com.tordarex.watch.aqgs2.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.DeviceAdapter;
import com.tordarex.watch.aqgs2.adapter.DeviceListAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.device.settings.sosnumber.SosNumberListActivity;
import com.tordarex.watch.aqgs2.device.settings.sosnumber.SosNumberListM1bActivity;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * The activity's own onSelect and onDisBind do the same work as the anonymous DeviceAdapter
 * listener registered in setListener.
 */
public class DeviceListActivity extends BaseActivity implements View.OnClickListener, DeviceListAdapter.OnActionListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;

    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;

    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;

    @Bind(R.id.empty_layout)
    private LinearLayout mEmptyLayout;

    private DeviceAdapter mAdapter;

    /**
     * Handed to the adapter once in initView and afterwards only changed with clear, addAll or
     * remove, each followed by notifyDataSetChanged.
     */
    private List<Device> mDataList = new ArrayList<>();

    /**
     * When non-null, the screen lists this user's devices and makes no request in onCreate.
     */
    private User mGrouper;

    /**
     * Last page number reported by the server; requests ask for page + 1, so 0 means the next
     * response is treated as the first page and clears the list.
     */
    private int page = 0;

    private DialogNormal mUnbindDialog;

    private User mLoginUser;

    /**
     * Set when the unbound device is the current one; read by onBackPressed.
     */
    private boolean isCurrentDeviceDelete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_device_list);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // Null when the extra is absent, which selects server mode.
        mGrouper = (User) getIntent().getSerializableExtra("Group");

        initView();
        // Must run after initView, because showData uses mAdapter.
        initData();
        setListener();

        // In group mode the list was already filled by showData.
        if (mGrouper == null) {
            getManageDeviceList();
        }
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_device_list);

        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until the first page's response decides whether more pages exist.
        mSmartRefreshLayout.setEnableLoadMore(false);

        mAdapter = new DeviceAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
    }

    private void initData() {
        mLoginUser = DataUtils2.getLoginUser();

        showData();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);

        // No-op; the combined listener set next handles refresh.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is not changed here, so the request asks for the page after the last one
                // received.
                getManageDeviceList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes the request fetch page 1 and makes the response clear the
                // old list.
                page = 0;
                getManageDeviceList();
            }
        });

        mAdapter.setOnActionListener(new DeviceAdapter.OnActionListener() {
            @Override
            public void onSelect(Device device) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("device", device);
                Intent intent = new Intent(mContext, DeviceInfoActivity.class);
                intent.putExtras(bundle);
                mSwipeBackHelper.forward(intent);
            }

            @Override
            public void onDisBind(Device device) {
                showUnbindDialog(device);
            }

            @Override
            public void onSettings(Device device) {
                Intent intent;
                // M1_B devices use their own SOS list screen; both screens receive the device
                // under the key "Device", while DeviceInfoActivity uses "device".
                if (DeviceType.M1_B.getType().equals(device.getDevice_type())) {
                    intent = new Intent(mContext, SosNumberListM1bActivity.class);
                } else {
                    intent = new Intent(mContext, SosNumberListActivity.class);
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("Device", device);
                intent.putExtras(bundle);
                mSwipeBackHelper.forward(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (isCurrentDeviceDelete) {
            // Tells other subscribers that the selected device was removed; the tag carries the
            // meaning and the payload is empty.
            RxBus.get().post("ralvidor_unbind_device_success", "");
        }
        super.onBackPressed();
    }

    private void showData() {
        if (mGrouper != null) {
            // Group mode hides the per-device user info and shows the group user's devices as they
            // are, without the owner merging.
            mAdapter.isHideUserInfo(true);
            mDataList.addAll(mGrouper.getDevice());
            mAdapter.notifyDataSetChanged();
        }
    }

    private void getManageDeviceList() {
        // Without a logged-in user id no request is sent; finishLoading still stops any running
        // refresh or load-more spinner.
        if (mLoginUser == null || TextUtils.isEmpty(mLoginUser.getId())) {
            finishLoading();
            return;
        }

        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        // Page size is fixed at 10; with page 0 this requests page 1.
        Call<ResultMessage<List<Device>>> call = retrofitHelperApi5.getManageDeviceList(mLoginUser.getId(), page + 1, 10);
        call.enqueue(new Callback<ResultMessage<List<Device>>>() {
            @Override
            public void onResponse(Call<ResultMessage<List<Device>>> call, Response<ResultMessage<List<Device>>> response) {
                // Spinners stop before parsing, so a null body or an exception below cannot leave
                // them running.
                finishLoading();

                try {
                    ResultMessage<List<Device>> result = response.body();
                    if (result == null) {
                        ToastUtils.show(R.string.tips_request_fail);
                        return;
                    }

                    if (result.isSuccess()) {
                        List<Device> deviceList = result.getData();
                        //映射到当前选中设备
                        Device currentDevice = DataUtils2.getCurrentDevice();
                        // Only when no device is selected does the first returned device become
                        // the current one, stored by id.
                        if (currentDevice == null && deviceList != null && (deviceList.size() > 0)) {
                            String firstDeviceId = deviceList.get(0).getDevice_id();
                            //应用中无当前设备，切换到接口返回的第一个设备
                            Preferences.saveCurrentDeviceId(firstDeviceId);
                        }

                        // For the first page the list is cleared, and the empty view is chosen
                        // from the raw response before merging.
                        if (page == 0) {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                            mDataList.clear();

                            if (deviceList == null || deviceList.size() == 0) {
                                mEmptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                mEmptyLayout.setVisibility(View.GONE);
                            }
                        }

                        // A short page marks the end: 7 devices disables load-more, while exactly
                        // 10 keeps it on, and a following empty page then turns it off.
                        if (deviceList == null || deviceList.isEmpty() || deviceList.size() < 10) {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                        }

                        // The next page number comes from the server rather than a local
                        // increment.
                        page = result.getPage();

                        if (deviceList != null) {
                            // Grouping is per page: owners already in mDataList from earlier pages
                            // are not checked, so an owner split across pages gets one entry per
                            // page.
                            mergeData(deviceList);
                        }
                        mAdapter.notifyDataSetChanged();

                        // Re-evaluated after merging, so this decides the final visibility for
                        // every page.
                        if (mDataList.isEmpty()) {
                            mEmptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            mEmptyLayout.setVisibility(View.GONE);
                        }

                    } else {
                        ToastUtils.show(result.getMessage());

                        // An unauthorized status also logs the user out after the message toast.
                        if (result.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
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
                    // The failure toast includes the request URL and the exception message.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 按 owner 分组：每个 owner 只保留首个设备，其名下全部设备挂在该设备上
    private void mergeData(List<Device> data) {
        // An empty page adds nothing; the caller still refreshes the adapter.
        if (data.size() == 0) {
            return;
        }

        List<Device> tempList = new ArrayList<>();
        // Example: owners A, B, A give two entries, the first A device carrying [A1, A3] and B
        // carrying [B2]; a null owner id throws NullPointerException, which onResponse catches.
        for (int i = 0; i < data.size(); i++) {
            Device deviceItme = data.get(i);
            List<Device> mlist = new ArrayList<>();
            boolean isHas = false;
            if (tempList.size() > 0) {
                for (int j = 0; j < tempList.size(); j++) {
                    Device tempDevice = tempList.get(j);
                    // The scan does not stop at a match; isHas only records that this owner
                    // already has an entry.
                    if (tempDevice.getOwner_id().equals(deviceItme.getOwner_id())) {
                        // 若已存在 放弃存入
                        isHas = true;
                    }
                }
            }
            if (!isHas) {
                // 若不存在  将设备加入临时List中
                for (int j = 0; j < data.size(); j++) {
                    // This collects the device itself too, since it matches its own owner, in
                    // response order.
                    if (deviceItme.getOwner_id().equals(data.get(j).getOwner_id())) {
                        mlist.add(data.get(j));
                    }
                }
                // The first device seen for an owner becomes the entry that carries that owner's
                // whole group.
                deviceItme.setDeviceList(mlist);
                tempList.add(deviceItme);
            }
        }
        mDataList.addAll(tempList);
    }

    public void finishLoading() {
        // Both are called because the same callback ends either a refresh or a load-more.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void unbindDevice(Device device) {
        // Nothing is sent for a null device or a blank id.
        if (device == null || TextUtils.isEmpty(device.getDevice_id())) {// 若参数无法识别
            return;
        }

        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        Call<ResultMessage> call = retrofitHelperApi5.unbindDevice(device.getDevice_id(), device.getDevice_type());
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                // Closes the loading dialog that showUnbindDialog opened before this request.
                DialogUtil.dismiss();
                finishLoading();
                try {
                    ResultMessage result = response.body();
                    if (result.isSuccess()) {
                        ToastUtils.show(R.string.tips_unbind_success);
                        //解绑当前设备后 清空当前设备id

                        Device currentDevice = DataUtils2.getCurrentDevice();
                        try {
                            if (currentDevice != null) {
                                // Matching is by device id; the stored id is replaced with an
                                // empty string, and the flag makes onBackPressed notify
                                // subscribers.
                                if (currentDevice.getDevice_id().equals(device.getDevice_id())) {
                                    //解绑的是当前选中设备
                                    Preferences.saveCurrentDeviceId("");
                                    isCurrentDeviceDelete = true;
                                }
                            }
                            // Group mode drops the device from the local list; server mode reloads
                            // from page 1, so merging and the empty view are recomputed.
                            if (mGrouper != null) {
                                mDataList.remove(device);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                page = 0;
                                getManageDeviceList();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.show(result.getMessage());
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
                DialogUtil.dismiss();
                finishLoading();
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void showUnbindDialog(Device device) {
        // Any earlier dialog is closed before a new one is built, so confirmations never stack.
        if (mUnbindDialog != null) {
            mUnbindDialog.dismiss();
        }
        mUnbindDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), getString(R.string.Confirm_to_unbind_device));
        // Outside touches are ignored, so the user must choose a button.
        mUnbindDialog.setCanceledOnTouchOutside(false);
        mUnbindDialog.setSure(getString(R.string.dialog_confirm));
        // The lambda captures this device, so confirming unbinds the one that opened the dialog.
        mUnbindDialog.setSureListener(v -> {
            mUnbindDialog.dismiss();
            // The loading dialog stays up until unbindDevice's callback dismisses it.
            DialogUtil.buildLoading(this);
            unbindDevice(device);
        });
        mUnbindDialog.show();
    }

    @Override
    public void onSelect(Device device) {
        // Same navigation as the anonymous listener's onSelect: the device goes to
        // DeviceInfoActivity under the key "device".
        Bundle bundle = new Bundle();
        bundle.putSerializable("device", device);
        Intent intent = new Intent(mContext, DeviceInfoActivity.class);
        intent.putExtras(bundle);
        mSwipeBackHelper.forward(intent);
    }

    @Override
    public void onDisBind(Device device) {
        // Same as the anonymous listener: unbinding always goes through the confirmation dialog.
        showUnbindDialog(device);
    }

    @Override
    public void onSettings(Device device) {

    }
}
