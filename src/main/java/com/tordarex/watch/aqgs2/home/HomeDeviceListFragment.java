/*
 * Shows the home devices of the current group in a pull-to-refresh RecyclerView and opens a
 * device's detail screen when one is tapped. Each onResume reads the current group and device from
 * DataUtils2 and Preferences, picks a group id, and fetches the list with Retrofit. The response
 * refills mDeviceDataList in place, and the empty view is toggled to match. Tapping an item
 * records it as the current device in Preferences, DataUtils2 and the device database before
 * forwarding to DeviceContainerActivity. RxBus subscribers react to group switches and to device
 * bind or unbind events by updating the cached group and the stored users.
 */
package com.tordarex.watch.aqgs2.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.DeviceDataAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.BaseFragment;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.bind.DeviceTypeActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.Group;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.ViewExtKt;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeDeviceListFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.top_title_tv)
    private TextView mTitleTv;

    @Bind(R.id.device_id_tv)
    private TextView mDeviceIdTv;

    @Bind(R.id.top_switch_btn)
    private TextView mSwitchBtn;

    @Bind(R.id.top_add_btn)
    private TextView mAddBtn;

    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;

    @Bind(R.id.empty_layout)
    private LinearLayout mEmptyLayout;

    @Bind(R.id.device_data_recycler_view)
    private RecyclerView mDeviceDataRecyclerView;

    // Data
    private FragmentManager mFragmentManager;

    /**
     * Read once in initData. A response that arrives while this is null or has an empty id is
     * dropped without touching the list.
     */
    private User mLoginUser; // 当前登录用户的账号
    private Group mCurrentGroup;
    private User mCurrentUser;
    private Device mDevice;

    /**
     * The adapter gets this same list object in initView, so it is cleared and refilled rather
     * than replaced, and notifyDeviceDataSetChanged then makes the adapter show the new contents.
     */
    private List<Device> mDeviceDataList = new ArrayList<>();
    private DeviceDataAdapter mDeviceDataAdapter;
    /**
     * The id sent by getHomeDeviceList. onResume sets it from the saved current group id, or from
     * the current device's id when no group id is saved.
     */
    private String mGroupId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_device_list, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the cached users, group and device here, before the first onResume sends a request
        // whose response checks mLoginUser.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        mCurrentGroup = DataUtils2.getCurrentGroup();
        mDevice = DataUtils2.getCurrentDevice();

        // A saved group id wins. If it is empty, the current device's id is used, and null is used
        // when there is no current device.
        String currentGroupId = Preferences.getCurrentGroupId();
        if (TextUtils.isEmpty(currentGroupId)) {
            mGroupId = mDevice != null ? mDevice.getDevice_id() : null;
        } else {
            mGroupId = currentGroupId;
        }
        Preferences.saveCurrentDeviceId(currentGroupId);
        // Runs on every resume, so returning from the detail or add screens reloads the list.
        getHomeDeviceList();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTitleTv.setText(R.string.home_security_equipment);
        mDeviceIdTv.setVisibility(View.GONE);
        mFragmentManager = getActivity().getSupportFragmentManager();

        // The adapter is given the shared list, so later clear and addAll calls on mDeviceDataList
        // are what it displays.
        mDeviceDataAdapter = new DeviceDataAdapter(mDeviceDataRecyclerView);
        mDeviceDataAdapter.setData(mDeviceDataList);
        mDeviceDataRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mDeviceDataRecyclerView.setAdapter(mDeviceDataAdapter);
    }

    @Override
    protected void setListener() {
        mSwitchBtn.setOnClickListener(this);
        ViewExtKt.singleClick(mAddBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceTypeActivity.class);
            }
        }, 2000L);

        // A pull also asks the host for SOS alerts through a cast to MainActivity2, which throws
        // in any other host. The spinner is stopped by finishLoading when the list response
        // arrives.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            ((MainActivity2) getActivity()).getAlertSos();
            getHomeDeviceList();
        });

        mDeviceDataAdapter.setOnActionListener(new DeviceDataAdapter.OnActionListener() {
            @Override
            public void onItemClick(Device homeDevice) {
            }

            @Override
            public void onDetail(Device device) {
                // Marks the tapped device as current in both preference slots and in DataUtils2,
                // so screens that call DataUtils2.getCurrentDevice, such as HomeDeviceTabFragment,
                // read this one.
                Preferences.saveCurrentDeviceId(device.getDevice_id());
                Preferences.saveCurrentHomeDeviceId(device.getDevice_id());
                DataUtils2.addDevice(device);

                // Copies the network entity into the entity type of the same simple name that
                // backs DeviceDB. Both device_id and did receive the device id.
                com.tordarex.watch.aqgs2.entity.Device dbDevice = new com.tordarex.watch.aqgs2.entity.Device();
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

                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceContainerActivity.class);
            }
        });
    }

    private void initData() {
        mLoginUser = DataUtils2.getLoginUser();
        mCurrentGroup = DataUtils2.getCurrentGroup();
        mDevice = DataUtils2.getCurrentDevice();
        mCurrentUser = DataUtils2.getCurrentUser();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_switch_btn) {
            MainActivity2 mainActivity2 = (MainActivity2) getActivity();
            mainActivity2.openDrawer();
        }
    }

    /**
     * Ends both the refresh and the load-more animations. It is called at the start of each
     * successful HTTP callback.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void clearDevices() {
        mDeviceDataList.clear();
        notifyDeviceDataSetChanged();
    }

    /**
     * Shows the empty layout exactly when the list has no items, then redraws the adapter. Call it
     * after every change to mDeviceDataList.
     */
    private void notifyDeviceDataSetChanged() {
        if (mDeviceDataList.isEmpty()) {
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }

        mDeviceDataAdapter.notifyDataSetChanged();
    }

    private void getHomeDeviceList() {
        try {
            RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5();
            // Only the group id is sent; the other two arguments are null.
            Call<ResultMessage<List<Device>>> call = retrofitHelper.getHomeDeviceList(mGroupId, null, null);
            call.enqueue(new Callback<ResultMessage<List<Device>>>() {
                @Override
                public void onResponse(Call<ResultMessage<List<Device>>> call, Response<ResultMessage<List<Device>>> response) {
                    finishLoading();
                    // A null or empty logged-in user id ends the handler before the body is read,
                    // so the list keeps its previous contents.
                    if (mLoginUser == null || TextUtils.isEmpty(mLoginUser.getId())) {
                        finishLoading();
                        return;
                    }
                    try {
                        // Retrofit returns a null body for non-2xx responses. The resulting
                        // exception is caught below, and the list stays as it was.
                        ResultMessage<List<Device>> resultMessage = response.body();
                        if (resultMessage.isSuccess()) {
                            List<Device> devices = resultMessage.getData();
                            // The list is cleared before adding, so it mirrors the server. Null
                            // data leaves it empty, which shows the empty layout and saves an
                            // amount of 0.
                            mDeviceDataList.clear();
                            if (devices != null) {
                                mDeviceDataList.addAll(devices);
                            }
                            Preferences.saveCurrentGroupDeviceAmount(mDeviceDataList.size());
                            notifyDeviceDataSetChanged();

                        } else {
                            ToastUtils.show(resultMessage.getMessage());
                            // An unauthorized status from the API also logs the user out after the
                            // message is shown.
                            if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                DataUtils2.logout(mContext);
                            }
                        }

                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<ResultMessage<List<Device>>> call, Throwable t) {
                    try {
                        // The toast text includes the request URL and the exception message.
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(tags = {@Tag("ralvidor_switch_group")})
    public void switchGroup(Object event) {
        // The RxBus event is cast to Group without a check, so posting any other type under this
        // tag throws ClassCastException.
        Group group = (Group) event;

        mCurrentGroup = group;
        // Drops every cached user except the login user and clears the current user id, before the
        // stored users are rebuilt from the new group.
        DataUtils2.deleteAllUserExceptLoginUser();
        mCurrentUser = null;
        Preferences.saveCurrentUserId("");

        // With no user list, only the resets above happen, and the current group id is not saved.
        if (mCurrentGroup.getUser() != null) {
            Preferences.saveCurrentGroupId(mCurrentGroup.getId());

            for (User user : mCurrentGroup.getUser()) {
                // Members without a group id take the new group's id. Each member is stored with
                // type 0.
                if (TextUtils.isEmpty(user.getGroup_id())) {
                    user.setGroup_id(group.getId());
                }
                user.setUser_type(0);
                DataUtils2.addUser(user);
            }

            // When the group reports home devices, adds a synthetic user with id -1 and type -1,
            // named with the home_safety string.
            if (mCurrentGroup.getHas_home_device()) {
                User user = new User();
                user.setGroup_id(group.getId());
                user.setId("-1");
                user.setUser_type(-1);
                user.setNickname(getString(R.string.home_safety));
                DataUtils2.addUser(user);
            }

            // Likewise adds a synthetic entry with id 1 and type 1, named with the more string.
            // Both synthetic entries are added after the real members.
            if (mCurrentGroup.getHas_more_user()) {
                User user = new User();
                user.setGroup_id(mCurrentGroup.getId());
                user.setId("1");
                user.setUser_type(1);
                user.setNickname(getString(R.string.more));
                DataUtils2.addUser(user);
            }
        }
    }

    /**
     * Only re-reads the current group. The list itself refreshes on the next onResume or pull.
     */
    @Subscribe(tags = {@Tag("ralvidor_bind_device_success")})
    public void bindDeviceSuccess(Object code) {
        mCurrentGroup = DataUtils2.getCurrentGroup();
    }

    @Subscribe(tags = {@Tag("ralvidor_unbind_device_success")})
    public void unBindDeviceSuccess(Object code) {
        // The event is cast to a String device id. An empty id changes nothing; otherwise the
        // current group id is set to the fixed bluetooth-device group key and the group is
        // re-read.
        String deviceId = (String) code;
        if (!TextUtils.isEmpty(deviceId)) {
            Preferences.saveCurrentGroupId("__MY_BLUETOOTH_DEVICE_GROUP__");
            mCurrentGroup = DataUtils2.getCurrentGroup();
        }
    }
}
