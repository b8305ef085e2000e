/*
 * Shows a shared group that the logged-in user has joined: its name and home-device count, a paged
 * list of its members, and an option to leave it. The group arrives as the serializable "Group"
 * intent extra and is shown at once. A detail request then replaces it with the server's copy, and
 * member pages of ten are appended to a list that the adapter holds by reference. Each resume and
 * each pull-to-refresh resets the page counter to zero before requesting members, so the next
 * response clears the old list. Leaving goes through a confirmation dialog and then a request
 * whose success posts an RxBus event and closes the screen.
 */
package com.tordarex.watch.aqgs2.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.UserAdapter2;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Group;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 加入的共享信息界面.
 */
public class JoinGroupInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Starts as the intent extra and is replaced by the server's copy after a successful detail
     * response; its id is required by all three requests, and the member screen also receives it.
     */
    private Group mGroup;
    private User mLoginUser;

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;

    @Bind(R.id.group_name_tv)
    private TextView mGroupNameTv;
    @Bind(R.id.home_device_count_tv)
    private TextView mHomeDeviceCountTv;
    @Bind(R.id.leave_layout)
    private NeumorphCardView mLeaveLayout;
    /**
     * Kept so that opening the dialog again can dismiss the previous instance first.
     */
    private DialogNormal mLeaveDialog;

    private UserAdapter2 mAdapter;
    /**
     * Handed to the adapter in initView and only changed in place (clear and addAll), so the
     * adapter sees new rows after notifyDataSetChanged.
     */
    private List<User> mDataList = new ArrayList<>();

    /**
     * Last page number reported by the server, with 0 meaning nothing is loaded yet; requests ask
     * for page + 1. For example, at 0 the request asks for page 1, and if the server answers page
     * 1, the next load-more asks for page 2.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_group_info);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is where the first load happens;
        // resetting to 0 makes the first response replace the list instead of appending to it.
        page = 0;
        getGroupDetail();
        getGroupMemberList();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_join_group_info);

        mSmartRefreshLayout.setEnableRefresh(true);
        // Stays off until a first member page arrives and shows whether more may exist.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mAdapter = new UserAdapter2(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        mLoginUser = DataUtils2.getLoginUser();
        // May be null when the extra is missing; every request method then returns early.
        mGroup = (Group) getIntent().getSerializableExtra("Group");
        // Fills the header from the extra before any network answer, so it isn't blank while
        // loading.
        showData();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mLeaveLayout.setOnClickListener(this);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout layout) {
                getGroupMemberList();
            }

            @Override
            public void onRefresh(final RefreshLayout layout) {
                // The page is reset before the member request so that its response clears and
                // refills the list instead of appending to it.
                getGroupDetail();
                page = 0;
                getGroupMemberList();
            }
        });
        mAdapter.setOnActionListener(new UserAdapter2.OnActionListener() {
            @Override
            public void onSelect(final User user) {
                Intent intent = new Intent(JoinGroupInfoActivity.this, GrouperInfoActivity.class);
                intent.putExtra("user-data", user);
                intent.putExtra("Group", mGroup);
                // Forwards both the chosen member and the current group to the member screen
                // through the BaseActivity swipe-back helper.
                mSwipeBackHelper.forward(intent);
            }
        });
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.leave_layout:
                showLeaveDialog();
                break;
            default:
                break;
        }
    }

    private void showData() {
        if (mGroup != null) {
            mGroupNameTv.setText(mGroup.getName());
            // A missing device total is shown as 0 instead of failing on unboxing.
            mHomeDeviceCountTv.setText(String.format("%d", mGroup.getTotal_home_device() == null ? 0 : mGroup.getTotal_home_device()));
        }
    }

    private void getGroupDetail() {
        // Without a group id no request is made, but any refresh or load-more animation is still
        // ended so it doesn't keep spinning.
        if (mGroup == null || TextUtils.isEmpty(mGroup.getId())) {
            finishLoading();
            return;
        }
        RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5(this);
        Call<ResultMessage<Group>> call = retrofitHelper.getGroupDetail(mGroup.getId());
        call.enqueue(new Callback<ResultMessage<Group>>() {
            @Override
            public void onResponse(final Call<ResultMessage<Group>> call, final retrofit2.Response<ResultMessage<Group>> response) {
                try {
                    ResultMessage<Group> body = response.body();
                    if (body.isSuccess()) {
                        Group group = body.getData();
                        if (group != null) {
                            mGroup = group;
                            showData();
                        }
                    } else {
                        ToastUtils.show(body.getMessage());
                        // A status equal to the API's unauthorized code also logs the user out,
                        // after the toast shows the server's message.
                        if (body.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(final Call<ResultMessage<Group>> call, final Throwable t) {
                try {
                    // The failure text combines the request-failed string with the URL and
                    // exception message; it is wrapped in try because building it can throw after
                    // the activity is gone.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getGroupMemberList() {
        if (mGroup == null || TextUtils.isEmpty(mGroup.getId())) {
            finishLoading();
            return;
        }
        RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5(this);
        // Asks for page + 1 with a page size of 10; that size matches the full-page test in the
        // response handler.
        Call<ResultMessage> call = retrofitHelper.getGroupMemberList(mGroup.getId(), null, 2, 1, page+1, 10);
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(final Call<ResultMessage> call, final retrofit2.Response<ResultMessage> response) {
                // Called before parsing so the refresh and load-more indicators stop even if
                // parsing later throws into the catch.
                finishLoading();
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage == null) {
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Code: " + response.code());
                        return;
                    }
                    if (resultMessage.isSuccess()) {
                        Gson gson = new Gson();
                        // The data field is untyped, so it is written back to JSON and parsed
                        // again as a list of User.
                        List<User> userList = gson.fromJson(gson.toJson(resultMessage.getData()), new TypeToken<List<User>>() {
                        }.getType());
                        // Page 0 means a fresh load (resume or refresh), so earlier rows are
                        // dropped before the new ones are added.
                        if (page == 0) {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                            mDataList.clear();
                        }
                        // A full page of 10 suggests more may follow, so load-more is enabled; for
                        // example, 7 users, an empty list or null turns it off.
                        if (userList != null && !userList.isEmpty() && userList.size() >= 10) {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                        } else {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        }
                        // The page counter follows the server's reported page instead of being
                        // incremented locally.
                        page = resultMessage.getPage();
                        if (userList != null) {
                            mDataList.addAll(userList);
                        }
                        mAdapter.notifyDataSetChanged();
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
            public void onFailure(final Call<ResultMessage> call, final Throwable t) {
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
     * 加载完成.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * Without a group id, nothing is sent and no feedback is shown.
     */
    private void leaveGroup() {
        if (mGroup == null || TextUtils.isEmpty(mGroup.getId())) {
            return;
        }
        RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5(this);
        Call<ResultMessage> call = retrofitHelper.leaveGroup(mGroup.getId());
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(final Call<ResultMessage> call, final retrofit2.Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage == null) {
                        // An empty body is reported in a dialog here, while the other requests use
                        // toasts.
                        showInfoDialog(getString(R.string.dialog_tips), getString(R.string.tips_request_fail));
                        return;
                    }
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(getString(R.string.exit_group));
                        String currentGroupId = Preferences.getCurrentGroupId();
                        // If the stored selection is the shared Bluetooth group marker or this
                        // group, the stored group and device ids are cleared and the unbind event
                        // is posted. Otherwise only the edit-user event is posted.
                        if (currentGroupId.equals("__SHARED_BLUETOOTH_DEVICE_GROUP__")
                                || currentGroupId.equals(mGroup.getId())) {
                            Preferences.saveCurrentDeviceId("");
                            Preferences.saveCurrentGroupId("");
                            RxBus.get().post("ralvidor_unbind_device_success", "");
                        } else {
                            RxBus.get().post("ralvidor_edit_user_success", new Object());
                        }
                        // The screen closes after either event has been posted.
                        finish();
                    } else {
                        showInfoDialog(getString(R.string.dialog_tips), resultMessage.getMessage());
                        // After the server's message is shown, an unauthorized status also logs
                        // the user out.
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(final Call<ResultMessage> call, final Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 退群提示框.
     */
    public void showLeaveDialog() {
        // Returns early when the activity is closing, so no dialog is attached to a window that is
        // going away.
        if (isFinishing()) {
            return;
        }
        // Dismisses any earlier dialog so repeated taps on the leave card don't stack dialogs.
        if (mLeaveDialog != null) {
            mLeaveDialog.dismiss();
        }
        mLeaveDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), getString(R.string.confirm_exit_group));
        mLeaveDialog.setCanceledOnTouchOutside(false);
        // Only the confirm button sends the leave request; touching outside cannot close the
        // dialog.
        mLeaveDialog.setSureListener(v -> leaveGroup());
        mLeaveDialog.show();
    }

}
