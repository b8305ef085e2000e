/*
 * Home screen showing the selected group's members and the chosen member's devices. initData loads
 * the login user, current group and current user from the local store. onResume either rebuilds
 * everything from the server through getSidebar, when no group is known, or redraws from the store
 * through showData. getSidebar writes the groups and the current group's members into the store
 * and then calls showData, which refills the member list and calls getDeviceList; that picks one
 * of four requests to fill the device list. The two lists, mCurrentGroup, mCurrentUser and the
 * current group and user ids in Preferences are shared by all these paths and by the RxBus
 * handlers.
 */
package com.tordarex.watch.aqgs2.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.DeviceDataAdapter;
import com.tordarex.watch.aqgs2.adapter.UserSwitchAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.BaseFragment;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.bind.DeviceTypeActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.device.hd.HomeDeviceTabActivity;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.Group;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.utils.ViewExtKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 主页
 */
public class HomeFragment2 extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.top_title_tv)
    private TextView mTitleTv;
    @Bind(R.id.top_switch_btn)
    private TextView mSwitchBtn;
    @Bind(R.id.top_add_btn)
    private TextView mAddBtn;
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.user_recycler_view)
    private RecyclerView mUserRecyclerView;
    /**
     * Adapter for the member strip; it is given mUserDataList, which is refilled in place and
     * followed by notifyDataSetChanged.
     */
    private UserSwitchAdapter mUserAdapter;
    @Bind(R.id.device_data_recycler_view)
    private RecyclerView mDeviceDataRecyclerView;
    @Bind(R.id.empty_layout)
    private LinearLayout mEmptyLayout;
    private DeviceDataAdapter mDeviceDataAdapter;
    /**
     * Both lists are handed to their adapters in initView and are only ever changed with clear,
     * add and addAll, never reassigned, so every change goes through the same instances.
     */
    private List<User> mUserDataList = new ArrayList<>();
    private List<Device> mDeviceDataList = new ArrayList<>();
    /**
     * Its id keys the sidebar and Bluetooth requests; without it those requests end the refresh
     * and send nothing.
     */
    private User mLoginUser;
    /**
     * Null means no group has been chosen yet, which onResume treats as a cue to reload from the
     * server.
     */
    private Group mCurrentGroup;
    /**
     * user_type 0 is a real member, -1 is the "home" entry with id "-1", and 1 is the "more" entry
     * with id "1"; getDeviceList branches on these.
     */
    private User mCurrentUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads stored state here so that onResume, which runs later, can test mCurrentGroup.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a group, every non-login user and the current user id are cleared so that
        // getSidebar starts fresh and falls back to the first group. Otherwise the screen is
        // redrawn from the stored data without a network call.
        if (mCurrentGroup == null) {
            DataUtils2.deleteAllUserExceptLoginUser();
            Preferences.saveCurrentUserId("");
            getSidebar();
        } else {
            showData();
        }
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Each adapter gets the fragment's own list, so later refills of those lists show up after
        // a notify call.
        mUserAdapter = new UserSwitchAdapter(mUserRecyclerView);
        mUserAdapter.setData(mUserDataList);
        mUserRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mUserRecyclerView.setAdapter(mUserAdapter);

        mDeviceDataAdapter = new DeviceDataAdapter(mDeviceDataRecyclerView);
        mDeviceDataAdapter.setData(mDeviceDataList);
        mDeviceDataRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mDeviceDataRecyclerView.setAdapter(mDeviceDataAdapter);
    }

    @Override
    protected void setListener() {
        mSwitchBtn.setOnClickListener(this);
        // The add button opens the device type screen; the listener is passed to
        // ViewExtKt.singleClick together with 2000.
        ViewExtKt.singleClick(mAddBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceTypeActivity.class);
            }
        }, 2000);

        // Pull-to-refresh reloads the groups and also asks the host activity for SOS alerts;
        // getSidebar's callbacks call finishLoading to stop the spinner.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getSidebar();
            ((MainActivity2) getActivity()).getAlertSos();
        });

        // The lambda parameter has the same name as the field, so this.mCurrentUser is the field.
        // The chosen user's id is saved, every item's selected flag is cleared, and only the
        // chosen one is set before the strip redraws. The "more" entry (type 1) opens
        // MoreUserActivity with the group under the key "Group" instead of loading devices, and
        // does nothing while there is no group.
        mUserAdapter.setOnSelectListener(mCurrentUser -> {
            this.mCurrentUser = mCurrentUser;
            Preferences.saveCurrentUserId(mCurrentUser.getId());
            for (int i = 0; i < mUserDataList.size(); i++) {
                mUserDataList.get(i).setSelected(false);
            }
            mCurrentUser.setSelected(true);
            mUserAdapter.notifyDataSetChanged();
            if (this.mCurrentUser.getUser_type() == 1) {
                if (mCurrentGroup != null) {
                    Intent intent = new Intent(mContext, MoreUserActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Group", mCurrentGroup);
                    intent.putExtras(bundle);
                    ((BaseActivity) getActivity()).mSwipeBackHelper.forward(intent);
                }
            } else {
                getDeviceList();
            }
        });


        mDeviceDataAdapter.setOnActionListener(new DeviceDataAdapter.OnActionListener() {
            // A plain item tap has no action; only onDetail navigates.
            @Override
            public void onItemClick(Device device) {

            }

            @Override
            public void onDetail(Device device) {
                // The device store is emptied and left holding just this device, and its id is
                // saved as current, so the detail screen finds this device as the current one.
                DataUtils2.deleteAllDevice();
                Preferences.saveCurrentDeviceId(device.getDevice_id());
                DataUtils2.addDevice(device);
                // A copy also goes into the old device table; the device id is written both as
                // device_id and as did.
                com.tordarex.watch.aqgs2.entity.Device mDeviceDB = new com.tordarex.watch.aqgs2.entity.Device();
                mDeviceDB.setDevice_id(device.getDevice_id());
                mDeviceDB.setType(device.getDevice_type());
                mDeviceDB.setSoftware_version(device.getSoftware_version());
                mDeviceDB.setImei(device.getImei());
                mDeviceDB.setMac(device.getMac());
                mDeviceDB.setName(device.getName());
                mDeviceDB.setSim_phone(device.getSim_phone());
                mDeviceDB.setDid(device.getDevice_id());
                mDeviceDB.setPassword(device.getPassword());
                mDeviceDB.setMyBlueToothDevice(device.isMyBlueToothDevice());
                //同时保存一份老的设备表信息
                DataUtils.addDeviceDB(new DeviceDB(mDeviceDB));
                // Home devices open the tabbed home screen and every other type opens the general
                // device container.
                if (ShowUtils.isHomeDevice(device.getDevice_type())) {
                    ((BaseActivity) getActivity()).mSwipeBackHelper.forward(HomeDeviceTabActivity.class);
                } else {
                    ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceContainerActivity.class);
                }
            }
        });
    }

    private void initData() {
        // Any of these can be null, for example on first launch; each later path checks for null
        // before use.
        mLoginUser = DataUtils2.getLoginUser();
        mCurrentGroup = DataUtils2.getCurrentGroup();
        mCurrentUser = DataUtils2.getCurrentUser();
    }

    @Override
    public void onClick(View v) {
        // Only the switch button is routed here; the add button has its own listener.
        switch (v.getId()) {
            case R.id.top_switch_btn:
                //打开切换组侧滑
                ((MainActivity2) getActivity()).openDrawer();
                break;
            default:
                break;
        }
    }

    /**
     * Ends both the refresh and the load-more states, so it can be called whichever gesture
     * started the load.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void getSidebar() {
        // Without a login id nothing is requested, and the spinner is stopped so it does not hang.
        if (mLoginUser == null || TextUtils.isEmpty(mLoginUser.getId())) {
            finishLoading();
            return;
        }
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5(getActivity());
        // The raw body is parsed by hand: first into ResultMessage, then its data is turned back
        // into JSON and parsed as List<Group> through a TypeToken, because the untyped
        // ResultMessage leaves data as generic Gson structures.
        retrofitHelperApi5.getSidebar(mLoginUser.getId(), null, 1, 10).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                finishLoading();
                try {
                    // A null body, as on an HTTP error, throws here and ends in the catch below,
                    // which only logs it.
                    String dataStr = new String(response.body().bytes());
                    Gson gson = new Gson();
                    ResultMessage resultMessageObj = gson.fromJson(dataStr, ResultMessage.class);
                    if (resultMessageObj.isSuccess()) {
                        Type type = new TypeToken<List<Group>>() {
                        }.getType();
                        List<Group> groupListData = gson.fromJson(gson.toJson(resultMessageObj.getData()), type);
                        //如果当前选中组存在（没被删除），则更新组
                        boolean updateCurrentGroup = false;
                        if (mCurrentGroup != null && groupListData != null && !groupListData.isEmpty()) {
                            for (Group group : groupListData) {
                                if (mCurrentGroup.getId().equals(group.getId())) {
                                    mCurrentGroup = group;
                                    updateCurrentGroup = true;
                                    break;
                                }
                            }
                        }

                        //先清空原有的
                        DataUtils2.deleteAllGroup();
                        Preferences.saveCurrentGroupId("");
                        DataUtils2.deleteAllUserExceptLoginUser();
                        mCurrentUser = DataUtils2.getCurrentUser();
                        //如果更新选中组失败，则获取第一个选中组
                        if (!updateCurrentGroup) {
                            if (groupListData != null && !groupListData.isEmpty()) {
                                mCurrentGroup = groupListData.get(0);
                            }
                        }
                        //遍历将组、人员放入数据库
                        if (mCurrentGroup != null) {
                            Preferences.saveCurrentGroupId(mCurrentGroup.getId());
                            if (groupListData != null) {
                                for (Group group : groupListData) {
                                    DataUtils2.addGroup(group);
                                    //找到当前选中组的人员，并将其保存入数据库
                                    if (mCurrentGroup.getId().equals(group.getId())) {
                                        if (group.getUser() != null) {
                                            mCurrentGroup = group;
                                            for (User user : group.getUser()) {
                                                if (TextUtils.isEmpty(user.getGroup_id())) {
                                                    user.setGroup_id(group.getId());
                                                }
                                                user.setUser_type(0);
                                                DataUtils2.addUser(user);
                                            }
                                            //是否有管家人员
                                            if (group.getHas_home_device()) {
                                                User homeUser = new User();
                                                homeUser.setGroup_id(group.getId());
                                                homeUser.setId("-1");
                                                homeUser.setUser_type(-1);
                                                homeUser.setNickname(getString(R.string.home_safety));
                                                DataUtils2.addUser(homeUser);
                                            }
                                            //是否有更多人员
                                            if (mCurrentGroup.getHas_more_user()) {
                                                User moreUser = new User();
                                                moreUser.setGroup_id(mCurrentGroup.getId());
                                                moreUser.setId("1");
                                                moreUser.setUser_type(1);
                                                moreUser.setNickname(getString(R.string.more));
                                                DataUtils2.addUser(moreUser);
                                            }
                                        }
                                    }
                                }
                            }
                            // If no stored user counts as current, a default is picked: the home
                            // entry if the group has home devices, otherwise its first member. If
                            // neither exists, mCurrentUser stays null and getDeviceList will clear
                            // the devices.
                            mCurrentUser = DataUtils2.getCurrentUser();
                            if (mCurrentUser == null) {
                                if (mCurrentGroup.getHas_home_device()) {
                                    User homeUser = new User();
                                    homeUser.setGroup_id(mCurrentGroup.getId());
                                    homeUser.setId("-1");
                                    homeUser.setUser_type(-1);
                                    homeUser.setNickname("居家安全");
                                    mCurrentUser = homeUser;
                                    Preferences.saveCurrentUserId("-1");
                                } else if (mCurrentGroup.getUser() != null && mCurrentGroup.getUser().size() != 0) {
                                    mCurrentUser = mCurrentGroup.getUser().get(0);
                                    Preferences.saveCurrentUserId(mCurrentUser.getId());
                                }
                            }
                        }
                        // Runs only on a successful result; failures leave the screen as it was.
                        showData();
                    } else {
                        ToastUtils.show(resultMessageObj.getMessage());
                        // An unauthorized status logs the user out, in addition to showing the
                        // server's message.
                        if (resultMessageObj.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                finishLoading();
                try {
                    // getString throws once the fragment is detached, so the toast is wrapped in
                    // try; the message includes the URL and the error text.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showData() {
        // Rebuilds the member list for the current group from the store, picks a default current
        // user if needed, and then always calls getDeviceList, which clears both lists when there
        // is no group.
        if (mCurrentGroup != null) {
            mTitleTv.setText(mCurrentGroup.getName());

            mUserDataList.clear();
            mUserDataList.addAll(DataUtils2.getUsersByGroupId(mCurrentGroup.getId()));

            mCurrentUser = DataUtils2.getCurrentUser();
            // A default is picked only when the group has users in the store. It is set in memory
            // and in Preferences, but no item's selected flag is set.
            if (mUserDataList.size() > 0 && mCurrentUser == null) {
                mCurrentUser = DataUtils2.getCurrentUser();
                if (mCurrentUser == null) {
                    if (mCurrentGroup.getHas_home_device()) {
                        User homeUser = new User();
                        homeUser.setGroup_id(mCurrentGroup.getId());
                        homeUser.setId("-1");
                        homeUser.setUser_type(-1);
                        homeUser.setNickname(getString(R.string.home_safety));
                        mCurrentUser = homeUser;
                        Preferences.saveCurrentUserId("-1");
                    } else if (mCurrentGroup.getUser() != null && mCurrentGroup.getUser().size() != 0) {
                        mCurrentUser = mCurrentGroup.getUser().get(0);
                        Preferences.saveCurrentUserId(mCurrentUser.getId());
                    }
                }
            }
            mUserAdapter.notifyDataSetChanged();
        }
        getDeviceList();
    }

    /**
     * 获取设备信息列表
     */
    private void getDeviceList() {
        // The two reserved group ids stand for Bluetooth device groups, which have no members, so
        // the member strip is emptied and the devices are fetched by login id. Other groups branch
        // on the current user's type: 0 with an id loads that user's devices, -1 loads the group's
        // home devices, and 1 only shows a toast and leaves the device list unchanged; any other
        // case clears it.
        if (mCurrentGroup != null) {
            if ("__MY_BLUETOOTH_DEVICE_GROUP__".equals(mCurrentGroup.getId())) {
                clearUsers();
                clearDevices();
                getMyBluetoothDeviceList();
            } else if ("__SHARED_BLUETOOTH_DEVICE_GROUP__".equals(mCurrentGroup.getId())) {
                clearUsers();
                clearDevices();
                getShareBluetoothDeviceList();
            } else {
                if (mCurrentUser != null) {
                    if (mCurrentUser.getUser_type() == 0 && !TextUtils.isEmpty(mCurrentUser.getId())) {
                        getUserDeviceList();
                    } else if (mCurrentUser.getUser_type() == -1) {
                        getHomeDeviceList();
                    } else if (mCurrentUser.getUser_type() == 1) {
                        ToastUtils.show(getString(R.string.more));
                    } else {
                        clearDevices();
                    }
                } else {
                    clearDevices();
                }
            }
        } else {
            clearUsers();
            clearDevices();
        }
    }

    private void clearUsers() {
        mUserDataList.clear();
        mUserAdapter.notifyDataSetChanged();
    }

    private void clearDevices() {
        mDeviceDataList.clear();
        notifyDeviceDataSetChanged();
    }

    private void notifyDeviceDataSetChanged() {
        // Shows the empty placeholder exactly when the device list has no items, so clearDevices
        // and every successful load keep it in step.
        if (mDeviceDataList.isEmpty()) {
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }
        mDeviceDataAdapter.notifyDataSetChanged();
    }

    /**
     * 获取人设备列表
     */
    private void getUserDeviceList() {
        // Requests the member's devices for today's date in yyyy-MM-dd form.
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        retrofitHelperApi5.getUserDeviceList(mCurrentUser.getId(), TimeUtils.getTodayStr("yyyy-MM-dd")).enqueue(new Callback<ResultMessage<List<Device>>>() {
            @Override
            public void onResponse(Call<ResultMessage<List<Device>>> call, Response<ResultMessage<List<Device>>> response) {
                finishLoading();
                try {
                    // As in getSidebar, a null body or a failed status leaves the current device
                    // list untouched.
                    ResultMessage<List<Device>> resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        List<Device> deviceList = resultMessage.getData();
                        // Replaces the contents in place; null data gives an empty list and shows
                        // the placeholder.
                        mDeviceDataList.clear();
                        if (deviceList != null) {
                            mDeviceDataList.addAll(deviceList);
                        }
                        notifyDeviceDataSetChanged();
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
            public void onFailure(Call<ResultMessage<List<Device>>> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 获取管家设备列表
     */
    private void getHomeDeviceList() {
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        // Home devices are requested by group id, not by user id.
        retrofitHelperApi5.getHomeDeviceList(mCurrentGroup.getId(), null, null).enqueue(new Callback<ResultMessage<List<Device>>>() {
            @Override
            public void onResponse(Call<ResultMessage<List<Device>>> call, Response<ResultMessage<List<Device>>> response) {
                finishLoading();
                // The login check comes after the response has arrived; with no login id the
                // result is dropped.
                if (mLoginUser == null || TextUtils.isEmpty(mLoginUser.getId())) {
                    finishLoading();
                    return;
                }
                try {
                    ResultMessage<List<Device>> resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        List<Device> deviceList = resultMessage.getData();
                        mDeviceDataList.clear();
                        if (deviceList != null) {
                            mDeviceDataList.addAll(deviceList);
                        }
                        notifyDeviceDataSetChanged();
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
            public void onFailure(Call<ResultMessage<List<Device>>> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取自己的蓝牙设备列表
     */
    private void getMyBluetoothDeviceList() {
        // The Bluetooth lists are keyed by the login user rather than by a group member.
        if (mLoginUser == null || TextUtils.isEmpty(mLoginUser.getId())) {
            finishLoading();
            return;
        }
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        retrofitHelperApi5.getMyBluetoothDeviceList(mLoginUser.getId(), null, null, null).enqueue(new Callback<ResultMessage<List<Device>>>() {
            @Override
            public void onResponse(Call<ResultMessage<List<Device>>> call, Response<ResultMessage<List<Device>>> response) {
                finishLoading();
                try {
                    ResultMessage<List<Device>> resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        List<Device> deviceList = resultMessage.getData();
                        mDeviceDataList.clear();
                        if (deviceList != null) {
                            // Each device is flagged as the user's own Bluetooth device; onDetail
                            // copies this flag into the old device table.
                            for (Device device : deviceList) {
                                device.setMyBlueToothDevice(true);
                                mDeviceDataList.add(device);
                            }
                        }
                        notifyDeviceDataSetChanged();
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
            public void onFailure(Call<ResultMessage<List<Device>>> call, Throwable t) {
                finishLoading();
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取分享的蓝牙设备列表
     */
    private void getShareBluetoothDeviceList() {
        if (mLoginUser == null || TextUtils.isEmpty(mLoginUser.getId())) {
            finishLoading();
            return;
        }
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        // Shared Bluetooth devices are loaded just like the user's own, but without setting the
        // own-device flag.
        retrofitHelperApi5.getShareBluetoothDeviceList(mLoginUser.getId(), null, null, null).enqueue(new Callback<ResultMessage<List<Device>>>() {
            @Override
            public void onResponse(Call<ResultMessage<List<Device>>> call, Response<ResultMessage<List<Device>>> response) {
                finishLoading();
                try {
                    ResultMessage<List<Device>> resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        List<Device> deviceList = resultMessage.getData();
                        mDeviceDataList.clear();
                        if (deviceList != null) {
                            mDeviceDataList.addAll(deviceList);
                        }
                        notifyDeviceDataSetChanged();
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
            public void onFailure(Call<ResultMessage<List<Device>>> call, Throwable t) {
                finishLoading();
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * RxBus handler for "ralvidor_switch_group"; obj must be a Group, or the cast throws. The
     * stored members and current user id are cleared first. If the group carries its members, they
     * are stored along with the home and more entries, as in getSidebar. Otherwise getSidebar is
     * asked to fetch them, and the immediate showData shows the stored state until that response
     * calls showData again.
     */
    @Subscribe(tags = {@Tag("ralvidor_switch_group")})
    public void switchGroup(final Object obj) {
        mCurrentGroup = (Group) obj;

        DataUtils2.deleteAllUserExceptLoginUser();
        mCurrentUser = null;
        Preferences.saveCurrentUserId("");
        if (mCurrentGroup.getUser() != null) {
            // The group id is saved only here; on the getSidebar path it is saved when that
            // response is processed.
            Preferences.saveCurrentGroupId(mCurrentGroup.getId());
            for (User user : mCurrentGroup.getUser()) {
                if (TextUtils.isEmpty(user.getGroup_id())) {
                    user.setGroup_id(mCurrentGroup.getId());
                }
                user.setUser_type(0);
                DataUtils2.addUser(user);
            }
            //是否有管家人员
            if (mCurrentGroup.getHas_home_device()) {
                User homeUser = new User();
                homeUser.setGroup_id(mCurrentGroup.getId());
                homeUser.setId("-1");
                homeUser.setUser_type(-1);
                homeUser.setNickname(getString(R.string.home_safety));
                DataUtils2.addUser(homeUser);
            }
            //是否有更多人员
            if (mCurrentGroup.getHas_more_user()) {
                User moreUser = new User();
                moreUser.setGroup_id(mCurrentGroup.getId());
                moreUser.setId("1");
                moreUser.setUser_type(1);
                moreUser.setNickname(getString(R.string.more));
                DataUtils2.addUser(moreUser);
            }
        } else {
            getSidebar();
        }
        showData();
    }

    @Subscribe(tags = {@Tag("ralvidor_bind_device_success")})
    public void bindDeviceSuccess(final Object obj) {
        // After a bind, the group is re-read from the store. getDeviceList runs right away with
        // the in-memory user, while getSidebar's later response redraws the screen again.
        mCurrentGroup = DataUtils2.getCurrentGroup();
        getSidebar();
        getDeviceList();
    }

    @Subscribe(tags = {@Tag("ralvidor_unbind_device_success")})
    public void unBindDeviceSuccess(final Object obj) {
        // obj must be a String. A non-empty value switches the current group to the reserved
        // own-Bluetooth group id and reloads it from the store before the groups are refreshed. If
        // the store returns null for that id, getSidebar falls back to the first group.
        String resultJson = (String) obj;
        if (!TextUtils.isEmpty(resultJson)) {
            Preferences.saveCurrentGroupId("__MY_BLUETOOTH_DEVICE_GROUP__");
            mCurrentGroup = DataUtils2.getCurrentGroup();
        }
        getSidebar();
    }
}
