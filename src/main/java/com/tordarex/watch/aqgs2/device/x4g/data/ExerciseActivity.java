/*
 * Shows a paged list of a device's exercise records and opens ExerciseDetailActivity for the
 * chosen one. onCreate builds the views, takes the current device, sets the adapter, then loads
 * the first page. Refresh resets page to 0 and reloads, and load-more asks for the next page. page
 * holds the last page number taken from a response and only rises. mDataList is cleared on a
 * first-page response and appended to after.
 */
package com.tordarex.watch.aqgs2.device.x4g.data;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.ExerciseAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.SportsData;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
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
 * 运动页面
 */
public class ExerciseActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;

    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @Bind(R.id.empty_layout)
    private LinearLayout mEmptyLayout;

    /**
     * Taken once in initData; when it is null or has no id, getSportData sends nothing and only
     * stops the indicators.
     */
    private Device mDevice;

    private List<SportsData> mDataList = new ArrayList<>();

    private ExerciseAdapter mAdapter;

    /**
     * A response with fewer rows than this ends paging by turning load-more off.
     */
    private int ROWS_PER_PAGE = 10; // 数据每页最大条数
    /**
     * Requests ask for page + 1, so 0 means the first page; a refresh sets it back to 0.
     */
    private int page = 0; // 数据起始页


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();

        page = 0;
        getSportData();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_exercise);
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();

        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until a first response returns a full page.
        mSmartRefreshLayout.setEnableLoadMore(false);

        mAdapter = new ExerciseAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);

        // One listener serves both gestures: load-more keeps page as it is, while refresh resets
        // it and disables load-more until the response arrives.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getSportData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mSmartRefreshLayout.setEnableLoadMore(false);
                page = 0;
                getSportData();
            }
        });

        // Two paths open the same detail screen: this select callback receives the item, and the
        // row click looks the item up by position in mDataList. Both send only the record id under
        // "exercise_id".
        mAdapter.setOnSelectListener(item -> {
            Bundle bundle = new Bundle();
            bundle.putString("exercise_id", item.getId());

            Intent intent = new Intent(mContext, ExerciseDetailActivity.class);
            intent.putExtras(bundle);
            mSwipeBackHelper.forward(intent);
        });

        mAdapter.setOnRVItemClickListener((holder, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("exercise_id", mDataList.get(position).getId());

            Intent intent = new Intent(mContext, ExerciseDetailActivity.class);
            intent.putExtras(bundle);
            mSwipeBackHelper.forward(intent);
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_back_btn) {
            onBackPressed();
        }
    }

    /**
     * Stops both indicators; called first in both callbacks and on the early return, so no path
     * leaves a spinner running.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * 运动数据列表
     */
    private void getSportData() {
        // With no device or an empty id, the indicators stop and no request is sent.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            finishLoading();
            return;
        }
        RetrofitHelperApi5 retrofitHelperApi = new RetrofitHelperApi5();
        // The callback is typed as ResultMessage<List<SportsData>>, so getData returns the list
        // without being parsed again.
        retrofitHelperApi.getSportDataList(mDevice.getDevice_id(), mDevice.getDevice_type(),
                        page + 1, ROWS_PER_PAGE)
                .enqueue(new Callback<ResultMessage<List<SportsData>>>() {
                    @Override
                    public void onResponse(Call<ResultMessage<List<SportsData>>> call, Response<ResultMessage<List<SportsData>>> response) {
                        finishLoading();

                        try {
                            ResultMessage<List<SportsData>> resultMessage = response.body();
                            // With no body, a toast shows the URL and HTTP code and the method
                            // returns; this path does not log out.
                            if (resultMessage == null) {
                                ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " HTTP: " + response.code());
                                return;
                            }
                            if (resultMessage.isSuccess()) {
                                List<SportsData> infoList = resultMessage.getData();

                                // A first-page response clears the earlier rows before the new
                                // ones are appended.
                                if (page == 0) {
                                    mSmartRefreshLayout.setEnableLoadMore(true);
                                    mDataList.clear();
                                }
                                // With ROWS_PER_PAGE 10, a response of 10 rows keeps load-more on,
                                // while 4 rows, an empty list, or null turn it off.
                                if (infoList == null || infoList.isEmpty() || infoList.size() < ROWS_PER_PAGE) {
                                    mSmartRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    mSmartRefreshLayout.setEnableLoadMore(true);
                                }

                                int currentPage = resultMessage.getPage();

                                // page only moves forward. After a refresh it is 0, so a reported
                                // page of 1 is taken. A reported page not above the current value
                                // leaves page unchanged, so the next load-more asks for the same
                                // page + 1 again.
                                if (currentPage > page) {
                                    page = currentPage;
                                }

                                if (infoList != null) {
                                    mDataList.addAll(infoList);
                                }
                                mAdapter.notifyDataSetChanged();

                                // Only the empty view is toggled; the RecyclerView is never hidden
                                // here.
                                if (mDataList.isEmpty()) {
                                    mEmptyLayout.setVisibility(View.VISIBLE);
                                } else {
                                    mEmptyLayout.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtils.show(resultMessage.getMessage());
                                // The unauthorized status logs the user out, and the
                                // out-of-service status opens the renew dialog; any other status
                                // only shows the message.
                                if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                    DataUtils2.logout(mContext);
                                } else if (resultMessage.getStatus() == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.getStatus()) {
                                    showRenewDialog();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage<List<SportsData>>> call, Throwable t) {
                        // On failure the indicators stop and a toast shows the URL and exception
                        // message.
                        finishLoading();

                        try {
                            ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
