/*
 * Shows the signed-in user's groups in two sections, groups they own and groups they joined. Both
 * sections are filled from one "all groups" request. That request runs on every resume, on
 * pull-to-refresh, after a group is created, and when the edit-user bus event arrives. The reply
 * is kept in mAllGroupResult, and showData copies its lists into the two list fields the adapters
 * were given. showData also sets section visibility and totals. A second path pages the owned and
 * joined lists separately. A "group" push message, or load-more, calls both paged requests, and
 * those requests share one page counter and one refresh layout. Item taps open detail screens,
 * section headers open full list screens, and the top menu and cards open the create and join
 * dialogs.
 */
package com.tordarex.watch.aqgs2.group;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.EditTextManager;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.GroupAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.LazyFragment;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.AllGroupResult;
import com.tordarex.watch.aqgs2.entity2.Group;
import com.tordarex.watch.aqgs2.entity2.PushMessage;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class GroupFragment extends LazyFragment implements View.OnClickListener {
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    // Top Bar
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_float_btn)
    private NeumorphFloatingActionButton mTopRightFloatBtn;

    @Bind(R.id.owner_group_layout)
    LinearLayout mOwnerGroupLayout;
    @Bind(R.id.owner_group_total_tv)
    private TextView mOwnerGroupTotalTv;
    @Bind(R.id.owner_group_see_more_tv)
    TextView mOwnerGroupSeeMoreTv;
    @Bind(R.id.owner_group_see_more_btn)
    NeumorphFloatingActionButton mOwnerGroupSeeMoreBtn;
    @Bind(R.id.owner_group_recycler_view)
    private RecyclerView mOwnerGroupRecyclerView;
    private GroupAdapter mOwnerGroupAdapter;

    @Bind(R.id.join_group_layout)
    LinearLayout mJoinGroupLayout;
    @Bind(R.id.join_group_total_tv)
    private TextView mJoinGroupTotalTv;
    @Bind(R.id.join_group_see_more_tv)
    TextView mJoinGroupSeeMoreTv;
    @Bind(R.id.join_group_see_more_btn)
    NeumorphFloatingActionButton mJoinGroupSeeMoreBtn;
    @Bind(R.id.join_group_recycler_view)
    private RecyclerView mJoinGroupRecyclerView;
    private GroupAdapter mJoinGroupAdapter;

    @Bind(R.id.create_group_card_view)
    private NeumorphCardView mCreateGroupView;
    @Bind(R.id.join_group_card_view)
    private NeumorphCardView mJoinGroupView;
    private DialogNormal mTipsDialog;
    private DialogInput mAddGroupDialog;

    private AllGroupResult mAllGroupResult;
    private User mLoginUser;
    /**
     * These lists are handed to the adapters in initView and are only ever cleared and refilled,
     * never reassigned, so the adapters keep seeing the same objects.
     */
    private List<Group> mOwnerGroupDataList = new ArrayList<>();
    private List<Group> mJoinGroupDataList = new ArrayList<>();
    /**
     * One page counter serves both the owned and the joined paged requests. Each request asks for
     * page + 1 with size 10 and then stores the page the server returns. It is reset to 0 only by
     * the "group" push message.
     */
    private int page = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData reads the logged-in user here. Every request method returns early while
        // mLoginUser or its id is missing.
        initData();
    }

    @Override
    protected void lazyInit() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The back button is hidden on this tab. The right button shows a menu icon, and its
        // click, set in setListener, opens the popup menu.
        mTopBackBtn.setVisibility(View.GONE);
        mTopTitleTv.setText(R.string.tab_groups);
        mTopRightFloatBtn.setVisibility(View.VISIBLE);
        mTopRightFloatBtn.setImageResource(R.drawable.ic_menu);

        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more starts off. Only a paged response turns it on, after a first-page request or a
        // full page of 10.
        mSmartRefreshLayout.setEnableLoadMore(false);

        // Each adapter gets its own field list, which showData and the paged callbacks later
        // change.
        mOwnerGroupAdapter = new GroupAdapter(mOwnerGroupRecyclerView);
        mOwnerGroupAdapter.setData(mOwnerGroupDataList);
        mOwnerGroupRecyclerView.setAdapter(mOwnerGroupAdapter);

        mJoinGroupAdapter = new GroupAdapter(mJoinGroupRecyclerView);
        mJoinGroupAdapter.setData(mJoinGroupDataList);
        mJoinGroupRecyclerView.setAdapter(mJoinGroupAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The full group list is requested again on every resume, so coming back from a detail or
        // create screen shows current data.
        getAllGroupList();
    }

    @Override
    protected void setListener() {
        mOwnerGroupSeeMoreTv.setOnClickListener(this);
        mOwnerGroupSeeMoreBtn.setOnClickListener(this);
        mJoinGroupSeeMoreTv.setOnClickListener(this);
        mJoinGroupSeeMoreBtn.setOnClickListener(this);
        mOwnerGroupLayout.setOnClickListener(this);
        mJoinGroupLayout.setOnClickListener(this);
        mJoinGroupView.setOnClickListener(this);
        mCreateGroupView.setOnClickListener(this);
        // Pull-to-refresh reloads through the single all-groups request and leaves the page
        // counter unchanged.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getAllGroupList();
        });
        // Load-more sends both paged requests with the current shared page. Each callback calls
        // finishLoading, so the indicator stops on the first reply.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getOwnerGroupList();
            getJoinGroupList();
        });
        // Tapping an owned group sends it, serialized under the "Group" key, to the owner detail
        // screen. The host activity is cast to BaseActivity so its swipe-back helper can start the
        // screen.
        mOwnerGroupAdapter.setOnActionListener(item -> {
            Intent intent = new Intent(mContext, OwnerGroupInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("Group", item);
            intent.putExtras(bundle);
            ((BaseActivity) getActivity()).mSwipeBackHelper.forward(intent);
        });
        // Joined groups go the same way, but to the joined-group detail screen.
        mJoinGroupAdapter.setOnActionListener(item -> {
            Intent intent = new Intent(mContext, JoinGroupInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("Group", item);
            intent.putExtras(bundle);
            ((BaseActivity) getActivity()).mSwipeBackHelper.forward(intent);
        });
        mTopRightFloatBtn.setOnClickListener(v -> {
            showPopupMenu(mTopRightFloatBtn);
        });
    }

    private void initData() {
        // This runs before any response has arrived, so showData sees a null mAllGroupResult. It
        // then only writes "(0)" totals and notifies the adapters.
        mLoginUser = DataUtils2.getLoginUser();
        showData();
    }

    @SuppressLint("RestrictedApi")
    private void showPopupMenu(View view) {
        // View当前PopupMenu显示的相对View的位置
        PopupMenu popupMenu = new PopupMenu (mContext, view);
        // menu布局
        popupMenu.getMenuInflater().inflate(R.menu.group_add, popupMenu.getMenu());
        // menu的item点击事件
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // add_group leads to the join flow through the tips dialog, and create_group opens
                // the name input. Returning false means the click is not reported as consumed.
                switch (item.getItemId()) {
                    case R.id.add_group:
                        // 加入群组
                        showTipsDialog();
                        break;
                    case R.id.create_group:
                        // 创建群组
                        showAddHouseDialog();
                        break;
                }
                return false;
            }
        });

        // Forces the icons from the group_add menu to be drawn next to their items.
        popupMenu.setForceShowIcon(true);
        popupMenu.show();
    }

    /**
     * Any earlier input dialog is dismissed first, so only one is shown at a time. The dialog
     * stays open until a non-empty name is confirmed.
     */
    public void showAddHouseDialog() {
        if (mAddGroupDialog != null) {
            mAddGroupDialog.dismiss();
        }
        mAddGroupDialog = DialogUtil.buildInputDialog(mContext,
                getString(R.string.add_group), "");
        mAddGroupDialog.setCanceledOnTouchOutside(false);
        EditTextManager.setInputRule(mAddGroupDialog.getEditText(), 15);
        mAddGroupDialog.setSureListener(v -> {
            // The input is trimmed, so "   " counts as empty: a toast is shown and the dialog
            // stays open.
            String houseName = mAddGroupDialog.getContent().trim();
            if (!TextUtils.isEmpty(houseName)) {
                mAddGroupDialog.dismiss();
                addGroup(houseName);
            } else {
                ToastUtils.show(getString(R.string.enter_group_name));
            }
        });
        mAddGroupDialog.show();
    }

    private void addGroup(String name) {
        // With no logged-in user id, nothing is sent; only the refresh indicators are stopped.
        if (mLoginUser == null || TextUtils.isEmpty(mLoginUser.getId())) {
            finishLoading();
            return;
        }

        new RetrofitHelperApi5(getActivity()).addGroup(name).enqueue(new Callback<ResultMessage<Group>>() {
            @Override
            public void onResponse(@NonNull Call<ResultMessage<Group>> call, @NonNull Response<ResultMessage<Group>> response) {
                finishLoading();
                try {
                    ResultMessage<Group> data = response.body();
                    // On success the whole list is reloaded so the new group shows in its section.
                    // If the body is null, the dereference throws and only the stack trace is
                    // printed.
                    if (data.isSuccess()) {
                        ToastUtils.show(R.string.tips_add_success);
                        getAllGroupList();
                    } else {
                        ToastUtils.show(data.getMessage());
                        // When the server status equals the unauthorized status in HttpStatus, the
                        // user is logged out after the message is shown.
                        if (data.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultMessage<Group>> call, @NonNull Throwable t) {
                finishLoading();
                try {
                    // The failure toast adds the request URL and the exception message after the
                    // generic failure text.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Views are routed by id, and the three views of each section share one branch.
        switch (view.getId()) {
            case R.id.create_group_card_view:
                showAddHouseDialog();
                break;
            case R.id.join_group_card_view:
                showTipsDialog();
                break;
            case R.id.join_group_layout:
            case R.id.join_group_see_more_btn:
            case R.id.join_group_see_more_tv:
                try {
                    // Before the first successful load, mAllGroupResult is null, or the total may
                    // be a null Integer. Either way this throws, the catch prints it, and the tap
                    // does nothing.
                    if (mAllGroupResult.getTotal_join_group() == 0) {
                        ToastUtils.show(getString(R.string.no_more_group));
                        return;
                    }
                    Intent intent = new Intent(mContext, GroupListActivity.class);
                    // The list screen is told which section to show with "join" or "owner" under
                    // "group_type".
                    intent.putExtra("group_type", "join");
                    ((BaseActivity) getActivity()).mSwipeBackHelper.forward(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.owner_group_layout:
            case R.id.owner_group_see_more_btn:
            case R.id.owner_group_see_more_tv:
                try {
                    if (mAllGroupResult.getTotal_owner_group() == 0) {
                        ToastUtils.show(getString(R.string.no_more_group));
                        return;
                    }
                    Intent intent = new Intent(mContext, GroupListActivity.class);
                    intent.putExtra("group_type", "owner");
                    ((BaseActivity) getActivity()).mSwipeBackHelper.forward(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds both sections from mAllGroupResult. Totals that are null count as 0. Each section
     * is hidden when its total is 0, judged by the total rather than by the list size, so a total
     * of 3 with an empty list still shows the section as "(3)".
     */
    private void showData() {
        try {
            int owner_total = 0;
            int join_total = 0;
            // Both lists are cleared first, so a result missing a list leaves that section empty
            // rather than stale.
            mOwnerGroupDataList.clear();
            mJoinGroupDataList.clear();
            if (mAllGroupResult != null) {
                if (mAllGroupResult.getOwner_group().size() > 0) {
                    mOwnerGroupDataList.addAll(mAllGroupResult.getOwner_group());
                }
                if (mAllGroupResult.getJoin_group().size() > 0) {
                    mJoinGroupDataList.addAll(mAllGroupResult.getJoin_group());
                }
                if (mAllGroupResult.getTotal_owner_group() == null) {
                    owner_total = 0;
                } else {
                    owner_total = mAllGroupResult.getTotal_owner_group();
                }
                if (mAllGroupResult.getTotal_join_group() == null) {
                    join_total = 0;
                } else {
                    join_total = mAllGroupResult.getTotal_join_group();
                }
                // Visibility changes only when a result exists. With a null result, the sections
                // keep whatever visibility they had.
                if (owner_total == 0) {
                    mOwnerGroupLayout.setVisibility(View.GONE);
                } else {
                    mOwnerGroupLayout.setVisibility(View.VISIBLE);
                }
                if (join_total == 0) {
                    mJoinGroupLayout.setVisibility(View.GONE);
                } else {
                    mJoinGroupLayout.setVisibility(View.VISIBLE);
                }
                // When the user has no groups at all, the saved current device is cleared and an
                // empty id is posted on "ralvidor_switch_devices". Other screens subscribed to
                // that tag can then drop the previous device.
                if (join_total == 0 && owner_total == 0) {
                    // 总共没有群组的情况
                    Preferences.saveCurrentDeviceId("");
                    RxBus.get().post("ralvidor_switch_devices", "");
                }
            }
            // Totals are shown in brackets, so a total of 5 becomes "(5)".
            mOwnerGroupTotalTv.setText(String.format("(%d)", owner_total));
            mJoinGroupTotalTv.setText(String.format("(%d)", join_total));

            // Adapters are notified after both lists are rewritten, because the lists were changed
            // in place.
            mOwnerGroupAdapter.notifyDataSetChanged();
            mJoinGroupAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops both the refresh and the load-more indicators. It is called in every early return and
     * at the start of every callback, so neither indicator keeps spinning after a request ends.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * 获取群组信息
     */
    private void getAllGroupList() {
        // Same guard as the other requests: without a user id, only the indicators are stopped.
        if (mLoginUser == null || TextUtils.isEmpty(mLoginUser.getId())) {
            finishLoading();
            return;
        }
        // Passes the user id and two nulls. Unlike the paged calls, this helper is built with the
        // activity.
        new RetrofitHelperApi5(getActivity()).getAllGroupList(mLoginUser.getId(), null, null).enqueue(new Callback<ResultMessage<AllGroupResult>>() {
            @Override
            public void onResponse(@NonNull Call<ResultMessage<AllGroupResult>> call, @NonNull Response<ResultMessage<AllGroupResult>> response) {
                finishLoading();
                try {
                    ResultMessage<AllGroupResult> data = response.body();
                    if (data.isSuccess()) {
                        // The result is stored before showData, and onClick later reads the stored
                        // totals from it.
                        mAllGroupResult = data.getData();
                        showData();
                    } else {
                        ToastUtils.show(data.getMessage());
                        if (data.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultMessage<AllGroupResult>> call, @NonNull Throwable t) {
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
     * Fetches one page of owned groups and appends it, or replaces the list when the request was
     * for the first page.
     */
    private void getOwnerGroupList() {
        if (mLoginUser == null || TextUtils.isEmpty(mLoginUser.getId())) {
            finishLoading();
            return;
        }

        // The page is captured when the request is sent. The callback then knows whether this was
        // a first-page request, even if the joined-group response has changed page in the
        // meantime.
        final int requestPage = page;
        // With page at 0, this asks for page 1 with 10 items per page.
        new RetrofitHelperApi5().getOwnerGroupList(mLoginUser.getId(), null, page + 1, 10).enqueue(new Callback<ResultMessage<List<Group>>>() {
            @Override
            public void onResponse(@NonNull Call<ResultMessage<List<Group>>> call, @NonNull Response<ResultMessage<List<Group>>> response) {
                finishLoading();
                try {
                    ResultMessage<List<Group>> data = response.body();
                    if (data.isSuccess()) {
                        List<Group> resultList = data.getData();

                        // On a first-page reply the old owned list is dropped, so the new page
                        // replaces it instead of being added after it.
                        if (0 == requestPage) {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                            mOwnerGroupDataList.clear();
                        }
                        // A page shorter than 10, say 7 items, or a null or empty page, turns
                        // load-more off. A full page of 10 keeps it on.
                        if (resultList == null || resultList.isEmpty() || resultList.size() < 10) {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                        }
                        // The counter takes the page the server reports, so after page 1 the next
                        // load-more asks for page 2.
                        page = data.getPage();
                        // A null page is skipped here; its load-more flag was already turned off
                        // above.
                        if (resultList != null) {
                            mOwnerGroupDataList.addAll(resultList);
                        }
                        mOwnerGroupAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(data.getMessage());
                        if (data.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultMessage<List<Group>>> call, @NonNull Throwable t) {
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
     * Mirrors getOwnerGroupList for joined groups, writing to the same page counter and the same
     * refresh layout.
     */
    private void getJoinGroupList() {
        if (mLoginUser == null || TextUtils.isEmpty(mLoginUser.getId())) {
            finishLoading();
            return;
        }

        final int requestPage = page;
        // Asks for page + 1 with size 10, exactly as the owned request does.
        new RetrofitHelperApi5().getJoinGroupList(mLoginUser.getId(), null, page + 1, 10).enqueue(new Callback<ResultMessage<List<Group>>>() {
            @Override
            public void onResponse(@NonNull Call<ResultMessage<List<Group>>> call, @NonNull Response<ResultMessage<List<Group>>> response) {
                finishLoading();
                try {
                    ResultMessage<List<Group>> data = response.body();
                    if (data.isSuccess()) {
                        List<Group> resultList = data.getData();

                        // This is the same first-page reset as for owned groups; it depends on the
                        // shared counter having been 0 when this request was sent.
                        if (0 == requestPage) {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                            mJoinGroupDataList.clear();
                        }
                        // The same cut-off of 10 decides whether load-more stays on for joined
                        // groups.
                        if (resultList == null || resultList.isEmpty() || resultList.size() < 10) {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                        }
                        // Either paged reply may set page, and the next load-more uses the value
                        // written last.
                        page = data.getPage();
                        if (resultList != null) {
                            mJoinGroupDataList.addAll(resultList);
                        }
                        mJoinGroupAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(data.getMessage());
                        if (data.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultMessage<List<Group>>> call, @NonNull Throwable t) {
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
     * Runs when the bus posts on "ralvidor_edit_user_success" and reloads the full group list.
     */
    @Subscribe(tags = {@Tag("ralvidor_edit_user_success")})
    public void editUserSuccess(Object o) {
        getAllGroupList();
    }

    @Subscribe(tags = {@Tag("ralvidor_push_message")})
    public void pushMessage(Object o) {
        // Anything posted on this tag must be a PushMessage or the cast throws. A null passes the
        // cast and is ignored.
        PushMessage data = (PushMessage) o;
        if (data != null) {
            if ("group".equals(data.getType())) {
                // The page is reset before both calls, so both request page 1 and clear their
                // lists when their replies arrive.
                page = 0;
                getOwnerGroupList();
                getJoinGroupList();
            }
        }
    }

    /**
     * Any earlier tips dialog is dismissed first. Confirming opens JoinHouseActivity and then
     * closes the dialog. Tapping outside the dialog does not close it.
     */
    private void showTipsDialog() {
        if (mTipsDialog != null) {
            mTipsDialog.dismiss();
        }

        mTipsDialog = DialogUtil.buildDialogNormal(mContext,
                getString(R.string.camera_usage_dialog_title), getString(R.string.camera_usage_dialog_content));
        mTipsDialog.setCanceledOnTouchOutside(false);
        mTipsDialog.setSure(getString(R.string.dialog_confirm));
        mTipsDialog.setSureListener(v -> {
            startActivity(new Intent(mContext, JoinHouseActivity.class));
            mTipsDialog.dismiss();
        });
        mTipsDialog.show();
    }
}
