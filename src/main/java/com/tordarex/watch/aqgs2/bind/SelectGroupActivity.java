/*
 * Lets the user pick one of their own groups, or create a new one, as the place to bind a device.
 * The group list is paged from the server into a pull-to-refresh RecyclerView. The device id,
 * device type and built-in-card flag come from the launching Intent in initData and are passed on.
 * Choosing or adding a group either binds the device here through bindHomeDevice or forwards to
 * SelectHouseActivity, SelectUserActivity or AddUserActivity, depending on checks on the device
 * type. Refresh, load-more and the add-group reply all share the page field, resetting or
 * advancing it before they call getOwnerGroupList.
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
import com.ralvidor.common.utils.EditTextManager;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.GroupSelectAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity.SosNumber;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.Group;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DeviceSettingShowUtils;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput;
import com.hwangjr.rxbus.RxBus;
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

/**
 * 选择分组页面
 */

public class SelectGroupActivity extends BaseActivity implements View.OnClickListener {

    /**
     * initView and setListener use these views without null checks, so they must already be bound
     * by the time onCreate calls those methods.
     */
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.empty_layout)
    private LinearLayout mEmptyLayout;
    @Bind(R.id.add_layout)
    private NeumorphCardView mAddLayout;

    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    private GroupSelectAdapter mAdapter;
    /**
     * getOwnerGroupList changes this list in place and then calls notifyDataSetChanged, so the
     * instance handed to the adapter in initView is never reassigned.
     */
    private List<Group> mListData = new ArrayList<>();

    private User mLoginUser;
    /**
     * Holds the last add-group dialog so that showInputDialog can dismiss an earlier one before it
     * builds a new one.
     */
    private DialogInput mInputDialog;

    /**
     * Read from the Intent extras, so it is null when the extra is missing; every routing branch
     * calls getType on it.
     */
    private DeviceType mDeviceType;

    private String mDeviceId;

    /**
     * After each successful load this holds the page number the server returned, not a count of
     * rows. getOwnerGroupList requests page + 1. For example, page 0 requests page 1; if the reply
     * reports page 1, the next load-more requests page 2.
     */
    private int page = 0;// 页号，从0开始
    /**
     * Also the threshold for more data: a reply with fewer than 10 groups turns load-more off.
     */
    private final static int size = 10;// 每页大小
    /**
     * 1 means the device has a built-in card. It is forwarded to user selection and binding, and
     * after binding it selects the "sos" path.
     */
    private int is_built_in_card = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must create mAdapter before setListener registers on it. initData must load
        // mLoginUser before getOwnerGroupList checks it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_group);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
        getOwnerGroupList();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_select_group);
        // The adapter is tied to the RecyclerView and shares mListData rather than owning its own
        // rows.
        mAdapter = new GroupSelectAdapter(mRecyclerView);
        mAdapter.setData(mListData);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        mLoginUser = DataUtils2.getLoginUser();

        // If the extras are missing, the id and type are null and the built-in-card flag defaults
        // to 0.
        mDeviceType = (DeviceType) getIntent().getSerializableExtra("DeviceType");
        mDeviceId = getIntent().getStringExtra("DeviceId");
        is_built_in_card = getIntent().getIntExtra("is_built_in_card", 0);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mAddLayout.setOnClickListener(this);

        // Load-more keeps page as it is so the next page is requested. Refresh sets page to 0 so
        // the reply clears the list before new rows are added.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getOwnerGroupList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                getOwnerGroupList();
            }
        });

        // A tap routes three ways. For home-binding types it either binds now or goes to house
        // selection. For all other types it goes to user selection. Any exception in this lambda
        // is caught and printed, so a tap does not crash the screen.
        mAdapter.setOnActionListener(group -> {
            try {
                if (ShowUtils.isHomeDeviceBinding(mDeviceType.getType())) {
                    if (DeviceSettingShowUtils.isBindGroupDevice(mDeviceType.getType())) {
                        bindHomeDevice(group);
                    } else {
                        Intent intent = new Intent(mContext, SelectHouseActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("DeviceId", mDeviceId);
                        bundle.putSerializable("DeviceType", mDeviceType);
                        bundle.putSerializable("Group", group);
                        intent.putExtras(bundle);
                        mSwipeBackHelper.forward(intent);
                    }
                } else {
                    // Only the user-selection path rejects a null group or a group with an empty
                    // id. The home-binding branches above pass the group on as it is.
                    if (group == null || TextUtils.isEmpty(group.getId())) {
                        return;
                    }
                    Intent intent = new Intent(mContext, SelectUserActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DeviceId", mDeviceId);
                    bundle.putSerializable("DeviceType", mDeviceType);
                    bundle.putSerializable("Group", group);
                    // The built-in-card flag goes only to user selection; SelectHouseActivity does
                    // not receive it.
                    bundle.putInt("is_built_in_card", is_built_in_card);
                    intent.putExtras(bundle);
                    mSwipeBackHelper.forward(intent);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id because one listener serves both the back button and the add card.
        int vid = v.getId();
        if (vid == R.id.add_layout) {
            showInputDialog();

        } else if (vid == R.id.top_back_btn) {
            onBackPressed();
        }
    }

    /**
     * Ends both the refresh and the load-more animation, because the request callbacks do not know
     * which of the two started them.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    // 获取用户拥有的分组列表
    private void getOwnerGroupList() {
        // Without a logged-in user id no request is made, but the spinner is still stopped so a
        // pull-to-refresh does not hang.
        if (mLoginUser == null || TextUtils.isEmpty(mLoginUser.getId())) {
            finishLoading();
            return;
        }
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5(this);
        retrofitHelperApi5.getOwnerGroupList(mLoginUser.getId(), null, page + 1, size).enqueue(new Callback<ResultMessage<List<Group>>>() {
            @Override
            public void onResponse(Call<ResultMessage<List<Group>>> call, Response<ResultMessage<List<Group>>> response) {
                // Runs before parsing so the spinner stops even if reading the body throws.
                finishLoading();
                try {
                    ResultMessage<List<Group>> body = response.body();
                    if (body.isSuccess()) {
                        List<Group> groups = body.getData();
                        // page 0 means a first load or a refresh. The old rows are cleared and
                        // load-more is turned back on.
                        if (page == 0) {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                            mListData.clear();
                        }
                        // A short page means the end was reached. For example, 7 groups is less
                        // than 10, so load-more is turned off. Exactly 10 keeps it on, and if no
                        // more remain the next request returns an empty list and turns it off.
                        if (groups == null || groups.isEmpty() || groups.size() < size) {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                        }
                        // The page number comes from the server's reply, so the next request
                        // follows the server's paging rather than a local counter.
                        page = body.getPage();
                        if (groups != null) {
                            mListData.addAll(groups);
                        }
                        mAdapter.notifyDataSetChanged();

                        // Checked after the merge, so the empty view shows only when no group has
                        // loaded on any page.
                        if (mListData.isEmpty()) {
                            mEmptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            mEmptyLayout.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.show(body.getMessage());
                        // An unauthorized status ends the session as well as showing the message.
                        if (body.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<List<Group>>> call, Throwable t) {
                finishLoading();
                try {
                    // The failure toast shows the request URL and the exception message next to
                    // the generic failure text.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

    }

    //绑定家庭设备
    private void bindHomeDevice(final Group group) {
        // The loading dialog opened here is dismissed first in both onResponse and onFailure.
        DialogUtil.buildLoading(this);
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5(this);
        // The chosen group's id ties the device to that group, and the built-in-card flag goes
        // with the request.
        retrofitHelperApi5.bindDevice(mDeviceId, mDeviceType.getType(), group.getId(), null, null, null, null, is_built_in_card).enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                DialogUtil.dismiss();
                try {
                    ResultMessage<Device> body = response.body();
                    if (body.isSuccess()) {
                        ToastUtils.show(R.string.tips_bind_success);
                        Device device = body.getData();
                        // Saves the new group, device id and device type as current. The id and
                        // type are taken from the server's device, not from the Intent.
                        Preferences.saveCurrentGroupId(group.getId());
                        Preferences.saveCurrentDeviceId(device.getDevice_id());
                        Preferences.saveCurrentDeviceType(device.getDevice_type());
                        // Copies the Intent flag onto the returned device before
                        // DataUtils2.addDevice stores it.
                        if (is_built_in_card == 1) {
                            device.setIs_built_in_card(true);
                        } else {
                            device.setIs_built_in_card(false);
                        }
                        DataUtils2.addDevice(device);

                        //绑定家庭手表不需要提示呼叫家庭号码
                        if (DeviceSettingShowUtils.isBindNotSosNumberDevice(device.getDevice_type())) {
                            // Posts the device id under this tag on RxBus for any subscribers,
                            // then opens MainActivity2 and closes this screen.
                            RxBus.get().post("ralvidor_bind_device_success", mDeviceId);
                            mSwipeBackHelper.forwardAndFinish(MainActivity2.class);
                        } else {
                            DeviceType deviceType = DeviceType.getDeviceType(device.getDevice_type());
                            // Only these types, bound with a built-in card (flag 1), send
                            // BindSuccessActivity just phone_type "sos". For example, HA01 with
                            // flag 1 takes this branch, while HA01 with flag 0, or any other type,
                            // takes the else branch with DeviceType and DeviceId.
                            if ((deviceType == DeviceType.HA01
                                    || deviceType == DeviceType.HA07X
                                    || deviceType == DeviceType.HA07X_AI
                                    || deviceType == DeviceType.HA07X_433
                                    || deviceType == DeviceType.HA07X_B
                                    || deviceType == DeviceType.UE
                                    || deviceType == DeviceType.U1
                                    || deviceType == DeviceType.UE_C
                            ) && is_built_in_card == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putString("phone_type", "sos");
                                Intent intent = new Intent(SelectGroupActivity.this, BindSuccessActivity.class);
                                intent.putExtras(bundle);
                                mSwipeBackHelper.forwardAndFinish(intent);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("DeviceType", deviceType);
                                bundle.putString("DeviceId", device.getDevice_id());
                                Intent intent = new Intent(SelectGroupActivity.this, BindSuccessActivity.class);
                                intent.putExtras(bundle);
                                mSwipeBackHelper.forwardAndFinish(intent);
                            }
                        }

                    } else {
                        // A failed bind leaves this screen open with the message shown; the
                        // unauthorized status also logs out.
                        ToastUtils.show(body.getMessage());
                        if (body.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                DialogUtil.dismiss();
                try {
                    // After a network failure the user stays on this screen and can pick a group
                    // again.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public void showInputDialog() {
        // Does nothing once the activity is finishing, so no dialog is shown on a closing screen.
        if (isFinishing()) {
            return;
        }
        if (mInputDialog != null) {
            mInputDialog.dismiss();
        }
        // The dialog is created with an empty starting text and cannot be closed by touching
        // outside it.
        mInputDialog = DialogUtil.buildInputDialog(mContext, getString(R.string.new_add_group), "");
        mInputDialog.setCanceledOnTouchOutside(false);
        EditTextManager.setInputRule(mInputDialog.getEditText(), 15);
        mInputDialog.setSureListener((view) -> {
            // The name is trimmed, so a whitespace-only name is rejected with a toast and the
            // dialog stays open.
            String inputText = mInputDialog.getContent().trim();
            if (!TextUtils.isEmpty(inputText)) {
                mInputDialog.dismiss();
                addGroup(inputText);
            } else {
                ToastUtils.show(getString(R.string.enter_group_name));
            }
        });
        mInputDialog.show();
    }

    //新增分组
    private void addGroup(String groupName) {
        // Same guard as getOwnerGroupList. finishLoading is harmless here even though no refresh
        // is running.
        if (mLoginUser == null || TextUtils.isEmpty(mLoginUser.getId())) {
            finishLoading();
            return;
        }
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5(this);
        // Only the group name is sent; the reply carries the created Group that is used for
        // routing below.
        retrofitHelperApi5.addGroup(groupName).enqueue(new Callback<ResultMessage<Group>>() {
            @Override
            public void onResponse(Call<ResultMessage<Group>> call, Response<ResultMessage<Group>> response) {
                finishLoading();
                try {
                    ResultMessage<Group> body = response.body();
                    if (body.isSuccess()) {
                        ToastUtils.show(R.string.tips_add_success);
                        Group group = body.getData();

                        // Reloads from the first page so the list matches the server after the
                        // add, while navigation continues below.
                        page = 0;
                        getOwnerGroupList();

                        // Same routing as a tap, but the non-home path opens AddUserActivity
                        // instead of SelectUserActivity, and the new group is passed on without a
                        // null check.
                        if (ShowUtils.isHomeDeviceBinding(mDeviceType.getType())) {
                            if (DeviceSettingShowUtils.isBindGroupDevice(mDeviceType.getType())) {
                                bindHomeDevice(group);
                            } else {
                                Intent intent = new Intent(mContext, SelectHouseActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("DeviceId", mDeviceId);
                                bundle.putSerializable("DeviceType", mDeviceType);
                                bundle.putSerializable("Group", group);
                                intent.putExtras(bundle);
                                mSwipeBackHelper.forward(intent);
                            }
                        } else {
                            Intent intent = new Intent(mContext, AddUserActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("DeviceId", mDeviceId);
                            bundle.putSerializable("DeviceType", mDeviceType);
                            bundle.putSerializable("Group", group);
                            bundle.putInt("is_built_in_card", is_built_in_card);
                            intent.putExtras(bundle);
                            mSwipeBackHelper.forward(intent);
                        }

                    } else {
                        ToastUtils.show(body.getMessage());
                        if (body.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<Group>> call, Throwable t) {
                finishLoading();
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    //编辑紧急号码
    private void editSosNumber() {
        // Builds SOS entry 1 from the logged-in user's phone with dialing turned on. It returns
        // quietly when that phone is empty.
        String phone = DataUtils2.getLoginUser().getPhone();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        SosNumber item = new SosNumber();
        item.setSeqid(1);
        // The entry name is the SOS list title followed by "1", matching seqid 1.
        item.setName(getString(R.string.activity_sos_number_list) + "1");
        item.setNum(phone);
        item.setDial_flag(true);

        Integer seqid = item.getSeqid();
        if (seqid == null) return;
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5(this);
        // Only failures are reported to the user; a successful reply changes nothing on screen.
        retrofitHelperApi5.setSOSNumber(mDeviceId, mDeviceType.getType(), item).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage body = response.body();
                    if (!body.isSuccess()) {
                        ToastUtils.show(body.getMessage());
                        if (body.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            // An unauthorized status logs out, as in the other requests.
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    // Uses the same failure toast as the other calls, including the request URL
                    // and the exception message.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

}
