/*
 * Shows one group to its owner: its name, house and home-device counts, and a paged list of
 * members, with actions to rename the group, remove members, invite, transfer ownership and
 * disband it. The group first comes from the launching Intent under "Group" and is drawn at once;
 * onResume then resets paging and asks the server for the group detail and the first member page.
 * Each detail reply replaces mGroup and redraws through showData, and member replies fill
 * mDataList in place. Edits, deletions and disbanding run as Retrofit callbacks that post RxBus
 * tags on success, and most of them log the user out on an unauthorized status.
 */
package com.tordarex.watch.aqgs2.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.UserAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.bind.SelectUserActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.Group;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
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

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 群组信息界面，主持人所见
 */

public class OwnerGroupInfoActivity extends BaseActivity implements View.OnClickListener {

    // 顶部导航
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_float_btn)
    private NeumorphFloatingActionButton mTopRightFloatBtn;
    // 下拉刷新
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    // 房产
    @Bind(R.id.house_count_tv)
    private TextView mHouseCountTv;
    @Bind(R.id.house_layout)
    private LinearLayout mHouseLayout;
    // 群组名字
    @Bind(R.id.group_name_tv)
    private TextView mGroupNameTv;
    @Bind(R.id.group_name_layout)
    private LinearLayout mGroupNameLayout;
    // 家中设备
    @Bind(R.id.home_device_count_tv)
    private TextView mHomeDeviceCountTv;
    @Bind(R.id.home_device_layout)
    private LinearLayout mHomeDeviceLayout;
    // 下面按钮
    @Bind(R.id.invite_btn)
    NeumorphButton mInviteButton;
    @Bind(R.id.transfer_btn)
    NeumorphButton mTransferButton;
    @Bind(R.id.disband_btn)
    NeumorphButton mDisbandButton;
    // 群成员列表
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    /**
     * Given mDataList in initView and told to redraw after each member reply changes that list.
     */
    private UserAdapter mAdapter;
    /**
     * Filled in place by getGroupMemberList: cleared when page is 0, appended to otherwise.
     */
    private List<User> mDataList = new ArrayList<>();

    /**
     * Number of the last member page the server reported; 0 means the next reply starts a fresh
     * list. Example: page 0 asks for page 1, the reply reports 1, so the next load-more asks for
     * page 2.
     */
    private int page = 0;

    /**
     * Each dialog is kept so its show method can dismiss the previous instance before building a
     * new one.
     */
    private DialogNormal mDeleteDialog;
    private DialogNormal mDisbandDialog;
    private DialogInput mInputDialog;

    private User mLoginUser;
    /**
     * Starts as the Intent's group and is replaced by the server copy on each successful detail
     * reply; its id is the key for every request here.
     */
    private Group mGroup;
    /**
     * Name the group had before the last edit was sent, shown again if the edit is not saved.
     */
    private String mGroupNameBeforeEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_owner_group_info);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // initData calls showData, so the Intent's values appear before any reply; setListener
        // comes last because it attaches to mAdapter, which initView creates.
        initView();
        initData();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate and whenever a page opened from here closes, so changes made there
        // show up; resetting page first makes the member reply clear the old list.
        page = 0;
        getGroupDetail();
        getGroupMemberList();
    }

    private void initView(){
        mTopTitleTv.setText(R.string.activity_owner_group_info);
        // 顶部导航，显示菜单按钮
        mTopRightFloatBtn.setVisibility(View.VISIBLE);
        mTopRightFloatBtn.setImageResource(R.drawable.ic_menu);

        // 下拉刷新、上拉加载
        mSmartRefreshLayout.setEnableRefresh(true);
        // Stays off until a member reply shows a full page.
        mSmartRefreshLayout.setEnableLoadMore(false);

        // 群成员信息列表
        mAdapter = new UserAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData(){
        // 用户信息
        mLoginUser = DataUtils2.getLoginUser();
        // 群组详情信息数据
        mGroup = (Group) getIntent().getSerializableExtra("Group");
        showData();
    }

    private void setListener(){
        mTopBackBtn.setOnClickListener(this);
        mTopRightFloatBtn.setOnClickListener(this);

        mGroupNameLayout.setOnClickListener(this);
        mHouseLayout.setOnClickListener(this);
        mHomeDeviceLayout.setOnClickListener(this);

        mInviteButton.setOnClickListener(this);
        mTransferButton.setOnClickListener(this);
        mDisbandButton.setOnClickListener(this);

        // 空的下拉刷新监听，随后被下面的监听替换
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {

        });
        // 下拉刷新重新加载群详情和群成员列表，上拉加载更多群成员
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more keeps page as it is, so the request asks for the page after the last
                // one loaded.
                getGroupMemberList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getGroupDetail();
                // page must be reset before the call, because the request reads page + 1 when it
                // is built.
                page = 0;
                getGroupMemberList();
            }
        });
        // 群成员列表操作-开启群成员界面和删除
        mAdapter.setOnActionListener(new UserAdapter.OnActionListener() {
            @Override
            public void onSelect(User user) {
                // The member page gets the tapped user under "user-data" and the group under
                // "Group".
                Intent intent = new Intent(OwnerGroupInfoActivity.this, GrouperInfoActivity.class);
                intent.putExtra("user-data", user);
                intent.putExtra("Group", mGroup);
                mSwipeBackHelper.forward(intent);
            }

            @Override
            public void onDelete(User user) {
                // Removal only happens after the user confirms in the delete dialog.
                showDeleteDialog(user);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.top_right_float_btn:
                showPopupMenu(mTopRightFloatBtn);
                break;
            case R.id.group_name_layout:
                // The dialog is prefilled with the current name, or empty when there is no group.
                showInputDialog(mGroup == null ? "" : mGroup.getName());
                break;
            case R.id.house_layout:
                // Both the house and home-device pages receive the group in a Bundle under
                // "Group", the key initData reads.
                Intent intent = new Intent(mContext, HouseListActivity.class);
                Bundle bun = new Bundle();
                bun.putSerializable("Group", mGroup);
                intent.putExtras(bun);
                mSwipeBackHelper.forward(intent);
                break;
            case R.id.home_device_layout:
                intent = new Intent(mContext, HomeDeviceListActivity.class);
                bun = new Bundle();
                bun.putSerializable("Group", mGroup);
                intent.putExtras(bun);
                mSwipeBackHelper.forward(intent);
                break;
            case R.id.invite_btn:
                // 开启邀请加入界面
                intent = new Intent(OwnerGroupInfoActivity.this, JoinInviteActivity.class);
                intent.putExtra("group_id", mGroup.getId());
                startActivity(intent);
                break;
            case R.id.transfer_btn:
                changeOwner();
                break;
            case R.id.disband_btn:
                showDisbandDialog();
                break;
        }
    }

    private void showData() {
        // Any exception while filling the views is printed and the screen keeps its old values.
        try {
            if (mGroup != null) {
                mGroupNameTv.setText(mGroup.getName());
                // A null count from the server shows as 0; for example a missing house total
                // displays "0".
                mHouseCountTv.setText(String.format("%d", mGroup.getTotal_house() == null ? 0 : mGroup.getTotal_house()));
                mHomeDeviceCountTv.setText(String.format("%d", mGroup.getTotal_home_device() == null ? 0 : mGroup.getTotal_home_device()));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取群组信息
     */
    private void getGroupDetail(){
        // With no group id nothing is requested, but the refresh indicators are still stopped.
        if (mGroup == null || TextUtils.isEmpty(mGroup.getId())) {
            finishLoading();
            return;
        }
        // This reply never calls finishLoading; onResume and onRefresh stop the indicators through
        // getGroupMemberList, which they always call with it.
        new RetrofitHelperApi5(this).getGroupDetail(mGroup.getId()).enqueue(new Callback<ResultMessage<Group>>() {
            @Override
            public void onResponse(Call<ResultMessage<Group>> call, Response<ResultMessage<Group>> response) {
                try {
                    // A null body makes the next line throw; the exception is caught below and
                    // only printed, so no toast appears.
                    ResultMessage<Group> result = response.body();
                    if (result.isSuccess()) {
                        Group data = result.getData();
                        if (data != null) {
                            // A reply without data keeps the current group unchanged.
                            mGroup = data;
                            showData();
                        }
                    } else {
                        ToastUtils.show(result.getMessage());
                        // An unauthorized status also logs the user out after the message is
                        // shown.
                        if (result.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<Group>> call, Throwable t) {
                try {
                    // The failure toast adds the request URL and the exception message to the
                    // generic text.
                    String msg = getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage();
                    ToastUtils.show(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取群成员列表，分页接口，需要多次调用
     */
    private void getGroupMemberList() {
        // Same guard as getGroupDetail: no id, no request, indicators stopped.
        if (mGroup == null || TextUtils.isEmpty(mGroup.getId())) {
            finishLoading();
            return;
        }
        // Asks for page page + 1 with a page size of 10; the other arguments are passed as fixed
        // values.
        new RetrofitHelperApi5().getGroupMemberList(mGroup.getId(), null, 2, 1, page + 1, 10).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                // Called before parsing so both indicators stop whether the reply succeeds or not.
                finishLoading();
                try {
                    ResultMessage result = response.body();
                    if (result.isSuccess()) {
                        // The untyped result's data is turned into a List<User> by writing it back
                        // to JSON and reading it with Gson.
                        List<User> members = new Gson().fromJson(new Gson().toJson(result.getData()), new TypeToken<List<User>>() {}.getType());
                        // A first-page reply clears earlier members; enabling load-more here is
                        // then settled by the size check below.
                        if (page == 0){
                            mSmartRefreshLayout.setEnableLoadMore(true);
                            mDataList.clear();
                        }
                        // A full page suggests more may follow. Example: 10 members keeps
                        // load-more on; 7 members turns it off as the last page.
                        if (members != null && !members.isEmpty() && members.size() >= 10) {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                        } else {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        }
                        // page follows the server's reported page rather than a local count, so
                        // the next load-more asks for that number plus one.
                        page = result.getPage();
                        if (members != null) {
                            mDataList.addAll(members);
                        }
                        mAdapter.notifyDataSetChanged();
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
                finishLoading();
                try {
                    String msg = getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage();
                    ToastUtils.show(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stops both the pull-to-refresh and load-more indicators; called on every member reply and on
     * early returns.
     */
    public void finishLoading(){
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * Puts back the name saved by showInputDialog; used on each path where the edit is not saved:
     * refusal, an error while reading the reply, and network failure.
     */
    private void restoreGroupName() {
        if (mGroup != null) {
            mGroup.setName(mGroupNameBeforeEdit);
            showData();
        }
    }


    /**
     * 编辑群组
     */
    private void editGroup(String groupName) {
        if (mGroup == null || TextUtils.isEmpty(mGroup.getId())) {
            return;
        }
        new RetrofitHelperApi5().editGroup(mGroup.getId(), groupName).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage result = response.body();
                    if (result.isSuccess()) {
                        ToastUtils.show(R.string.tips_edit_success);
                        // The detail reload replaces the locally set name with the stored one, and
                        // the RxBus tag tells subscribers that user data changed.
                        getGroupDetail();
                        // 更新用户信息
                        RxBus.get().post("ralvidor_edit_user_success", new Object());
                    } else {
                        // The old name comes back before the server's message is shown.
                        restoreGroupName();
                        showInfoDialog(getString(R.string.dialog_tips), result.getMessage());
                        if (result.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    restoreGroupName();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                restoreGroupName();
                try {
                    String msg = getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage();
                    ToastUtils.show(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 删除用户
     */
    private void deleteUser(User user) {
        // Both the group id and the member's id are needed to build the request.
        if (mGroup == null || TextUtils.isEmpty(mGroup.getId()) || user == null || TextUtils.isEmpty(user.getId())) {
            return;
        }
        // 删除群组中的群成员
        new RetrofitHelperApi5().deleteUser(mGroup.getId(), user.getId()).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage result = response.body();
                    // Unlike the other callbacks, a null body is caught here and shown as a
                    // request failure.
                    if (result == null) {
                        ToastUtils.show(getString(R.string.tips_request_fail));
                        return;
                    }
                    if (result.isSuccess()) {
                        ToastUtils.show(R.string.tips_delete_success);
                        // 如果删除的群成员的设备中包含当前设备，就清空当前设备
                        updateCurrentDevice(user);
                        // 刷新界面
                        page = 0;
                        // Resetting page makes the reply clear the list, so the removed member
                        // disappears.
                        getGroupMemberList();
                        RxBus.get().post("ralvidor_edit_user_success", new Object());
                    } else {
                        showInfoDialog(getString(R.string.dialog_tips), result.getMessage());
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
                    String msg = getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage();
                    ToastUtils.show(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 解散群组
     */
    private void disbandGroup() {
        if (mGroup == null || TextUtils.isEmpty(mGroup.getId())) {
            return;
        }
        // Disbanding logs nobody out on an unauthorized status; it only shows the server's
        // message.
        new RetrofitHelperApi5().disbandGroup(mGroup.getId()).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage result = response.body();
                    if (result.isSuccess()) {
                        // 如果群成员的设备中包含当前设备，就清空当前设备
                        updateCurrentDevice();
                        ToastUtils.show(getString(R.string.dismiss_group));
                        // 更新用户信息-删除群组
                        RxBus.get().post("ralvidor_edit_user_success", new Object());
                        // The disband dialog is closed only here, so it stays open after a refusal
                        // or failure.
                        if (mDisbandDialog != null) {
                            mDisbandDialog.dismiss();
                        }
                        OwnerGroupInfoActivity.this.finish();
                    } else {
                        showInfoDialog(getString(R.string.dialog_tips), result.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    String msg = getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage();
                    ToastUtils.show(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 更新当前设备
     */
    private void updateCurrentDevice(User mUser){
        try{
            // With no current device, the next line throws; the exception is printed and nothing
            // is cleared.
            Device currentDevice = DataUtils2.getCurrentDevice();
            currentDevice.getDevice_id();
            boolean isNeedUnbind = false;
            // A user with a null or empty device list can never match.
            if (mUser.getDevice() != null && mUser.getDevice().size() != 0) {
                for (Device device : mUser.getDevice()) {
                    // Every device is compared without stopping early; one match is enough.
                    if (currentDevice.getDevice_id().equals(device.getDevice_id())) {
                        isNeedUnbind = true;
                    }
                }
            }
            // On a match the saved current device id is overwritten and the unbind tag is posted
            // once, however many devices matched.
            if (isNeedUnbind) {
                Preferences.saveCurrentDeviceId("");
                RxBus.get().post("ralvidor_unbind_device_success", "");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 更新当前设备
     */
    private void updateCurrentDevice(){
        // Same check as above, but over the devices of every loaded member.
        try{
            Device currentDevice = DataUtils2.getCurrentDevice();
            currentDevice.getDevice_id();
            boolean isNeedUnbind = false;
            // 遍历所有群成员，检查设备列表
            for (User user : mDataList) {
                if (user.getDevice() != null && user.getDevice().size() != 0) {
                    for (Device device : user.getDevice()) {
                        // Device ids are compared with equals, so a null id on the current device
                        // throws and is caught below.
                        if (currentDevice.getDevice_id().equals(device.getDevice_id())) {
                            isNeedUnbind = true;
                        }
                    }
                }
            }
            if (isNeedUnbind) {
                Preferences.saveCurrentDeviceId("");
                RxBus.get().post("ralvidor_unbind_device_success", "");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 弹出右上角菜单
     */
    private void showPopupMenu(View anchor) {
        // 1. 初始化PopupMenu对象
        PopupMenu popupMenu = new PopupMenu(mContext, anchor);
        // 2. 通过MenuInflater将菜单资源加载到Menu中
        popupMenu.getMenuInflater().inflate(R.menu.group, popupMenu.getMenu());
        // 3. 通过代码方式处理菜单项的点击事件
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            // The menu repeats the bottom buttons: invite, transfer and disband.
            switch (menuItem.getItemId()) {
                case R.id.invite:
                    // 开启邀请加入界面
                    Intent intent = new Intent(OwnerGroupInfoActivity.this, JoinInviteActivity.class);
                    intent.putExtra("group_id", mGroup.getId());
                    startActivity(intent);
                    break;
                case R.id.exchange:
                    changeOwner();
                    break;
                case R.id.disband:
                    // 弹出dialog，确认解散群组
                    showDisbandDialog();
                    break;
            }
            return false;
        });
        // 这段代码很重要，不然不会显示图标
        popupMenu.setForceShowIcon(true);
        // 4. 显示PopupMenu
        popupMenu.show();
    }

    /**
     * 转移群主
     */
    private void changeOwner() {
        // Transfer needs a group id; without one nothing opens.
        if (mGroup == null || TextUtils.isEmpty(mGroup.getId())) {
            return;
        }
        // 开启选择群成员界面
        Intent intent = new Intent(mContext, SelectUserActivity.class);
        Bundle bun = new Bundle();
        bun.putSerializable("Group", mGroup);
        // The selection page receives the group under "Group" and a fixed Type of 3; returning
        // here triggers onResume, which reloads the group and members.
        bun.putInt("Type", 3);
        intent.putExtras(bun);
        mSwipeBackHelper.forward(intent);
    }

    //===============================================================弹出窗口
    /**
     * 显示输入框弹窗
     */
    public void showInputDialog(String text) {
        // No dialog is built for an activity that is closing.
        if (isFinishing()) {
            return;
        }
        // Dismissing the old dialog first keeps only one input dialog on screen.
        if (mInputDialog != null) {
            mInputDialog.dismiss();
        }
        mInputDialog = DialogUtil.buildInputDialog(mContext, getString(R.string.group_name), text);
        // 设置点外部无法取消
        mInputDialog.setCanceledOnTouchOutside(false);
        mInputDialog.setSureListener(view -> {
            // The text is trimmed, so a name of only spaces is rejected with a toast and the
            // dialog stays open.
            String msg = mInputDialog.getContent().trim();
            if (!TextUtils.isEmpty(msg)) {
                mInputDialog.dismiss();
                if(mGroup != null){
                    // The new name is shown at once, before the server answers; a successful edit
                    // then reloads the stored name, and an unsaved one restores the previous name.
                    mGroupNameBeforeEdit = mGroup.getName();
                    mGroup.setName(msg);
                }
                // Drawn before the request so the new name shows at once.
                showData();
                editGroup(msg);
            } else {
                ToastUtils.show(getString(R.string.enter_group_name));
            }
        });
        mInputDialog.show();
    }

    /**
     * 显示普通弹窗-删除
     */
    public void showDeleteDialog(User user) {
        if (isFinishing()) {
            return;
        }
        if (mDeleteDialog != null) {
            mDeleteDialog.dismiss();
        }
        // Each confirmation builds a fresh dialog bound to the member that was tapped.
        mDeleteDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), getString(R.string.confirm_to_delete_user));
        mDeleteDialog.setCanceledOnTouchOutside(false);
        mDeleteDialog.setSureListener(view -> {
            // The request is sent and the dialog closed at once, without waiting for the reply.
            deleteUser(user);
            mDeleteDialog.dismiss();
        });
        mDeleteDialog.show();
    }

    /**
     * 显示普通弹窗-解散
     */
    public void showDisbandDialog() {
        if (isFinishing()) {
            return;
        }
        if (mDisbandDialog != null) {
            mDisbandDialog.dismiss();
        }
        mDisbandDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), getString(R.string.confirm_to_dismiss_group));
        mDisbandDialog.setCanceledOnTouchOutside(false);
        // Unlike the delete dialog, this one stays open while the request runs; disbandGroup
        // closes it on success.
        mDisbandDialog.setSureListener(view -> disbandGroup());
        mDisbandDialog.show();
    }

    /**
     * 房产添加成功之后刷新房产数量
     */
    @Subscribe(tags = {@Tag("ralvidor_add_house_success")})
    public void addHouseSuccess(Object content) {
        // Reloads only the group detail so the house count updates; the member list is left as it
        // is.
        getGroupDetail();
    }

    /**
     * 房产编辑成功之后刷新房产数量
     */
    @Subscribe(tags = {@Tag("ralvidor_edit_house_success")})
    public void editHouseSuccess(Object content) {
        // Same as addHouseSuccess: the group detail is fetched again to refresh the count.
        getGroupDetail();
    }

}
