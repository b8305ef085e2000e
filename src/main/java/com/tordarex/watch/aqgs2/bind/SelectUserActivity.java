/*
 * Shows the members of a group in a pull-to-refresh, paged list and acts on the member the user
 * taps. When the intent carries neither a device type nor a device id, a tap hands group ownership
 * to that member. Otherwise the tap binds the device to that member and then opens the next
 * screen, chosen by the device type the server returns. getGroupMemberList fills the shared
 * mListData in pages of ten, and the page field tracks the last page loaded. The list is reloaded
 * from the first page on pull-to-refresh or when an add-user event arrives.
 */
package com.tordarex.watch.aqgs2.bind;

import android.content.Intent;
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
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.UserSelectAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.device.sleepdevice.net.TurnOnBluetoothTipsActivity;
import com.tordarex.watch.aqgs2.entity.SosNumber;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.Group;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DeviceHomeShowUtils;
import com.tordarex.watch.aqgs2.utils.DeviceSettingShowUtils;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class SelectUserActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.add_layout)
    private NeumorphCardView mAddLayout;
    @Bind(R.id.bottom_layout)
    private LinearLayout mBottomLayout;

    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.empty_layout)
    private LinearLayout mEmptyLayout;
    @Bind(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    /**
     * The adapter is given mListData in initView, and the list is then cleared and appended in
     * place, each change followed by notifyDataSetChanged.
     */
    private UserSelectAdapter mAdapter;
    private List<User> mListData = new ArrayList<>();

    private String mDeviceId;
    private DeviceType mDeviceType;
    private User mLoginUser;
    private Group mGroup;
    /**
     * Last page number the server reported, where 0 means nothing is loaded yet, so each request
     * asks for page + 1. Refresh and the add-user event reset it to 0, which makes the next
     * successful response clear the list before adding rows.
     */
    private int page = 0;
    /**
     * Read from the intent (default 0), sent with the bind request and passed on to the add-user
     * screen. bindDevice forces it to 1 for M1_B devices, and it stays 1 for any later tap on this
     * screen.
     */
    private int is_built_in_card = 0;
    /**
     * Read from the "Type" extra (default 1) and sent unchanged with every member-list request.
     */
    private int categoryType = 1;

    private DialogInput mInputDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_user);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        // initView must run before setListener, because setListener registers on mAdapter.
        // initData must run before getGroupMemberList, because the request needs mGroup.
        initView();
        initData();
        setListener();
        getGroupMemberList();
    }


    private void initView() {
        mTopTitleTv.setText(R.string.activity_select_user);
        mAdapter = new UserSelectAdapter(mRecyclerView);
        mAdapter.setData(mListData);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        mLoginUser = DataUtils2.getLoginUser();
        mDeviceType = (DeviceType) getIntent().getSerializableExtra("DeviceType");
        mDeviceId = getIntent().getStringExtra("DeviceId");
        is_built_in_card = getIntent().getIntExtra("is_built_in_card", 0);
        mGroup = (Group) getIntent().getSerializableExtra("Group");
        categoryType = getIntent().getIntExtra("Type", 1);
        // With no device type and no device id the screen is in ownership-transfer mode, so the
        // bottom area is hidden. The select listener repeats the same test to pick the action.
        if (mDeviceType == null && mDeviceId == null) {
            mBottomLayout.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mAddLayout.setOnClickListener(this);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes the reload request page 1 and replace the list rather than
                // append to it.
                page = 0;
                getGroupMemberList();
            }
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is left as the last page received, so this asks for the next one and
                // appends.
                getGroupMemberList();
            }
        });
        // The same two-null test as initData decides between handing over ownership and binding
        // the device.
        mAdapter.setOnSelectListener(item -> {
            try {
                if (mDeviceType == null && mDeviceId == null) {
                    changeGroupOwner(item);
                } else {
                    bindDevice(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_layout:
                // Adding a member needs a known group id. The device extras are passed through
                // unchanged, so the add screen can continue the same bind.
                if (mGroup != null && !TextUtils.isEmpty(mGroup.getId())) {
                    Intent intent = new Intent(mContext, AddUserActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DeviceId", mDeviceId);
                    bundle.putSerializable("DeviceType", mDeviceType);
                    bundle.putSerializable("Group", mGroup);
                    bundle.putInt("is_built_in_card",is_built_in_card);
                    intent.putExtras(bundle);
                    mSwipeBackHelper.forward(intent);
                }
                break;
            case R.id.top_back_btn:
                onBackPressed();
                break;
        }
    }

    /**
     * getGroupMemberList calls this on every path (success, failure and missing group), so a
     * started refresh or load-more indicator is always stopped.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();//刷新完成
        mSmartRefreshLayout.finishLoadMore();//加载完成
    }
    private void getGroupMemberList() {
        // Without a group id no request is made, and only the indicators are stopped.
        if (mGroup != null && !TextUtils.isEmpty(mGroup.getId())) {
            RetrofitHelperApi5 mRetrofitHelper = new RetrofitHelperApi5(this);
            // Requests page + 1 with a page size of 10, and the size < 10 test below relies on
            // that same 10. For example, on first load page is 0, so page 1 is requested;
            // load-more then asks for page 2, and so on.
            mRetrofitHelper.getGroupMemberList(mGroup.getId(), null,categoryType, 0, page + 1, 10).enqueue(new Callback<ResultMessage>() {
                @Override
                public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                    // Indicators are stopped before parsing, so they stop even if the body is null
                    // or parsing throws.
                    finishLoading();
                    try {
                        ResultMessage result = response.body();
                        if (result.isSuccess()) {
                            // getData() comes back untyped, so it is written back to JSON and
                            // re-read with a TypeToken to get a typed List<User>.
                            Gson gson = new Gson();
                            String dataJson = gson.toJson(result.getData());
                            List<User> listData = gson.fromJson(dataJson, new TypeToken<List<User>>() {
                            }.getType());
                            // page 0 means the first page (initial load, refresh or add-user
                            // event): old rows are dropped and load-more is re-enabled.
                            if (page == 0) {
                                mSmartRefreshLayout.setEnableLoadMore(true);
                                mListData.clear();
                            }
                            // A short page is taken as the last one. For example, with 25 members
                            // the pages hold 10, 10 and 5 rows, and the third response turns
                            // load-more off.
                            if (listData == null || listData.isEmpty() || listData.size() < 10) {
                                mSmartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mSmartRefreshLayout.setEnableLoadMore(true);
                            }
                            // The next page number comes from the server's reply rather than from
                            // a local increment.
                            page = result.getPage();
                            if (listData != null) {
                                mListData.addAll(listData);
                            }
                            mAdapter.notifyDataSetChanged();
                            // The empty view is toggled from the whole accumulated list, not from
                            // this page alone.
                            if (mListData.isEmpty()) {
                                mEmptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                mEmptyLayout.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.show(result.getMessage());
                            // An unauthorized status ends the session through DataUtils2.logout,
                            // after the message is shown.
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
                    finishLoading();
                    try {
                        // The failure toast shows the request URL and the exception message next
                        // to the generic text.
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            finishLoading();
        }
    }

    private void changeGroupOwner(User Item) {
        // Sends the group id and the tapped member's id. On success the screen closes, and on an
        // error status the server's message is shown.
        new RetrofitHelperApi5(this).changeGroupOwner(mGroup.getId(),Item.getId()).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                // Only stops any running refresh or load-more indicator; this request does not
                // start one.
                finishLoading();
                try {
                    ResultMessage result = response.body();
                    if (result.isSuccess()) {
                        ToastUtils.show(getString(R.string.successful_handover));
                        finish();
                    } else {
                        ToastUtils.show(result.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void bindDevice(User Item) {
        if (mGroup != null && !TextUtils.isEmpty(mGroup.getId())) {
            // M1_B devices always bind with the built-in-card flag set to 1, whatever the intent
            // supplied.
            if (mDeviceType!=null && DeviceType.M1_B.getType().equals(mDeviceType.getType())){
                is_built_in_card = 1;
            }
            RetrofitHelperApi5 mRetrofitHelper = new RetrofitHelperApi5(this);
            // Binds mDeviceId into mGroup for the tapped member. mDeviceType must be non-null here
            // because getType() is called on it, and a null would be caught by the select
            // listener.
            mRetrofitHelper.bindDevice(mDeviceId, mDeviceType.getType(), mGroup.getId(), Item.getId(),null, null,null,is_built_in_card).enqueue(new Callback<ResultMessage<Device>>() {
                @Override
                public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                    try {
                        ResultMessage<Device> result = response.body();
                        if (result.isSuccess()) {
                            ToastUtils.show(R.string.tips_bind_success);
                            Device item = result.getData();
                            // The new group, device id and device type are stored as the current
                            // ones before any screen is opened, using the values returned by the
                            // server.
                            Preferences.saveCurrentGroupId(mGroup.getId());
                            Preferences.saveCurrentDeviceId(item.getDevice_id());
                            Preferences.saveCurrentDeviceType(item.getDevice_type());
                            DataUtils2.addDevice(item);
                            DeviceSettingShowUtils.isBindNotSosNumberDevice(item.getDevice_type());
                            // Routing after a successful bind: 4G or 2G watches go to the
                            // bind-success screen, sleep devices go to the Bluetooth tips screen,
                            // and other 4G or 2G devices either go to SIM-number entry or, for
                            // M1_PRO with a built-in card, straight to the main screen. All
                            // remaining types go to the main screen.
                            if (ShowUtils.is4gWatch(item.getDevice_type()) || ShowUtils.is2GWatchDevice(item.getDevice_type())) {
                                // The location request is only enqueued, and navigation continues
                                // at once without waiting for its reply.
                                actionDeviceLocation5(item);
                                // The built-in-card flag is copied onto the device, and the device
                                // is stored a second time so the stored copy carries it.
                                if (is_built_in_card == 1){
                                    item.setIs_built_in_card(true);
                                }else{
                                    item.setIs_built_in_card(false);
                                }
                                DataUtils2.addDevice(item);
                                Bundle bundle = new Bundle();
                                // The success screen receives phone_type "sos".
                                bundle.putString("phone_type", "sos");
                                Intent intent = new Intent(SelectUserActivity.this, BindSuccessActivity.class);
                                intent.putExtras(bundle);
                                mSwipeBackHelper.forwardAndFinish(intent);
                            } else if (DeviceHomeShowUtils.isSleepDeviceBWShow(item.getDevice_type())) {
                                mSwipeBackHelper.forwardAndFinish(TurnOnBluetoothTipsActivity.class);
                            } else {
                                if (ShowUtils.is4gDevice(item.getDevice_type()) || ShowUtils.is2GWatchDevice(item.getDevice_type())) {
                                    // An M1_PRO with a built-in card skips SIM-number entry. The
                                    // bind-success event is posted with the device id before the
                                    // main screen opens.
                                    if (DeviceType.M1_PRO.getType().equals(item.getDevice_type()) && is_built_in_card==1){
                                        RxBus.get().post("ralvidor_bind_device_success", mDeviceId);
                                        mSwipeBackHelper.forwardAndFinish(MainActivity2.class);
                                    }else {
                                        Bundle bundle = new Bundle();
                                        // The SIM screen gets the type resolved from the server's
                                        // device_type, together with the id this screen was given.
                                        bundle.putSerializable("DeviceType", DeviceType.getDeviceType(item.getDevice_type()));
                                        bundle.putString("DeviceId", mDeviceId);
                                        Intent intent = new Intent(SelectUserActivity.this, SimNumberInputActivity.class);
                                        intent.putExtras(bundle);
                                        mSwipeBackHelper.forwardAndFinish(intent);
                                    }
                                } else {
                                    // Every other type posts the same bind-success event and goes
                                    // to the main screen.
                                    RxBus.get().post("ralvidor_bind_device_success", mDeviceId);
                                    mSwipeBackHelper.forwardAndFinish(MainActivity2.class);
                                }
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
                public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                    try {
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // With no group id, no bind request is sent and only the indicators are stopped.
            finishLoading();
        }
    }

    private void editSosNumber() {
        User loginUser = DataUtils2.getLoginUser();
        String phone = loginUser.getPhone();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        SosNumber item = new SosNumber();
        item.setSeqid(1);
        item.setName("亲情号码1");
        item.setNum(phone);
        item.setDial_flag(true);

        Integer seqid = item.getSeqid();
        if (seqid==null) {
            return;
        }

        RetrofitHelperApi5 mRetrofitHelper = new RetrofitHelperApi5(this);
        mRetrofitHelper.setSOSNumber(mDeviceId, mDeviceType.getType(), item).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage result = response.body();
                    if (!result.isSuccess()) {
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
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void actionDeviceLocation5(Device item) {
        // No request is made without a device or device id.
        if (item == null || TextUtils.isEmpty(item.getDevice_id())) {
            return;
        }
        // The key and value lists are parallel, so index i of key pairs with index i of value.
        // Here a single pair asks the device for a one-time location report.
        List<String> key = new ArrayList<>();
        List<Object> value = new ArrayList<>();
        key.add("action");
        value.add("get_locationdataonce");
        RetrofitHelperApi5 mRetrofitHelper = new RetrofitHelperApi5(this);
        mRetrofitHelper.deviceAction(item.getDevice_id(), item.getDevice_type(), key, value).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    // The reply does not affect the screen, because the bind flow has already
                    // navigated away by the time it arrives.
                    response.body().isSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Handler for the "ralvidor_add_user_success" RxBus tag. It reloads the member list from page
     * 1 so a newly added member appears.
     */
    @Subscribe(
            tags = {@Tag("ralvidor_add_user_success")}
    )
    public void addUserSuccess(Object o) {
        page=0;
        getGroupMemberList();
    }
}
