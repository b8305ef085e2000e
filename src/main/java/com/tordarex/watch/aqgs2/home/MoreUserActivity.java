/*
 * Shows a searchable, paged list of members of the Group passed in the intent extra "Group", and
 * opens UserDeviceListActivity for a tapped member. page holds the last page number the server
 * reported, and refresh and search reset it to 0. Every request asks for page + 1 with ten rows. A
 * response that arrives while page is 0 replaces the list, and later responses append to it.
 * Load-more stays enabled only while full pages of ten arrive.
 */
package com.tordarex.watch.aqgs2.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.SystemUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.UserMoreAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Group;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphFloatingActionButton;

public class MoreUserActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    private UserMoreAdapter mAdapter;
    /**
     * Handed to the adapter in initView, then cleared and appended in place and followed by
     * notifyDataSetChanged, so row positions index this list.
     */
    private List<User> mListData = new ArrayList<>();
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.search_btn)
    private NeumorphButton mSearchBtn;
    @Bind(R.id.search_edit)
    private EditText mSearchEdit;
    private Group mGroup;
    /**
     * 0 means nothing loaded yet or a reset; otherwise it is the page value from the last
     * successful response.
     */
    private int page = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_user);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        // initView must run before setListener, which attaches a listener to mAdapter. initData
        // must set mGroup before getGroupMemberList reads it.
        initView();
        initData();
        setListener();
        getGroupMemberList();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_more_user);
        mAdapter = new UserMoreAdapter(mRecyclerView);
        mAdapter.setData(mListData);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(defaultItemAnimator);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        // Stays null when the extra is missing; getGroupMemberList then makes no request and only
        // stops the loading indicators.
        mGroup = (Group) getIntent().getSerializableExtra("Group");
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mSearchBtn.setOnClickListener(this);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getGroupMemberList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes the next response replace the list instead of appending to
                // it.
                page = 0;
                getGroupMemberList();
            }
        });
        mAdapter.setOnRVItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, UserDeviceListActivity.class);
            Bundle bundle = new Bundle();
            // position indexes mListData directly, so the tapped row and the User passed on always
            // match in order.
            bundle.putSerializable("User", mListData.get(position));
            intent.putExtras(bundle);
            mSwipeBackHelper.forward(intent);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.search_btn:
                SystemUtils.hideSoftInput(this);
                // A search restarts at page 0 and uses the trimmed text of mSearchEdit as the
                // filter.
                page = 0;
                getGroupMemberList();
                break;
        }
    }

    /**
     * Ends both the refresh and the load-more indicators, whichever is running. It is called on
     * every outcome of a request, including when no request is made.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void getGroupMemberList() {
        if (mGroup != null && !TextUtils.isEmpty(mGroup.getId())) {
            // Example: after a refresh page is 0, so page 1 is requested. If the response reports
            // page 1, the next load-more requests page 2.
            new RetrofitHelperApi5().getGroupMemberList(mGroup.getId(), mSearchEdit.getText().toString().trim(), 0, 0, page + 1, 10).enqueue(new Callback<ResultMessage>() {
                @Override
                public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                    finishLoading();
                    try {
                        ResultMessage result = response.body();
                        if (result == null) {
                            ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Code: " + response.code());
                            return;
                        }
                        if (result.isSuccess()) {
                            String json = new Gson().toJson(result.getData());
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<User>>() {
                            }.getType();
                            List<User> userList = gson.fromJson(json, type);
                            // Only a first-page response clears the list, so the results of a new
                            // search are never mixed with the old rows.
                            if (page == 0) {
                                mSmartRefreshLayout.setEnableLoadMore(true);
                                mListData.clear();
                            }
                            // A page with fewer than ten rows, such as seven members, means no
                            // more pages, so load-more is turned off. Exactly ten leaves it on,
                            // even if the next page turns out empty.
                            if (userList == null || userList.isEmpty() || userList.size() < 10) {
                                mSmartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mSmartRefreshLayout.setEnableLoadMore(true);
                            }
                            // page follows the value the server reports rather than a local
                            // counter.
                            page = result.getPage();
                            if (userList != null) {
                                mListData.addAll(userList);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(result.getMessage());
                            // After the server's message is shown, an unauthorized status also
                            // logs the user out.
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
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // Without a group id, the indicators are still stopped so the layout does not stay in
            // its loading state.
            finishLoading();
        }
    }
}
