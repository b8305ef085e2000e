/*
 * Lists alarm records for the current device in a pull-to-refresh view, fetched ten at a time from
 * the API5 service. initData stores the logged-in user and the current device, initView binds
 * mDataList to the adapter, and lazyInit loads the first page. The page field holds the last page
 * number the server reported, and each request asks for page + 1. As a result, load-more needs no
 * increment and a failed request needs no rollback. Responses replace or extend mDataList, keep
 * load-more on only after a full page, and show the empty view when no rows are held.
 */
package com.tordarex.watch.aqgs2.device.hd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.HomeDeviceAlarmDataAdapter;
import com.tordarex.watch.aqgs2.app.LazyFragment;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.HomeDeviceAlarmData;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeDeviceAlarmDataListFragment extends LazyFragment implements View.OnClickListener {

    private User mLoginUser;

    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @Bind(R.id.empty_layout)
    private LinearLayout mEmptyLayout;

    private HomeDeviceAlarmDataAdapter mAdapter;
    private List<HomeDeviceAlarmData> mDataList = new ArrayList<>();
    private Device mDevice;
    /**
     * Zero means nothing is loaded yet. After each successful response it holds the server's page
     * number, so a request for page + 1 fetches the following page.
     */
    private int page = 0;

    public HomeDeviceAlarmDataListFragment() {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_device_alarm_data_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        initData();
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mAdapter = new HomeDeviceAlarmDataAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is not changed here because the request already asks for page + 1. For
                // example, it asks for page 2 once page 1 has been received.
                getHomeDeviceAlarmDataList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes the request ask for page 1 and makes onResponse clear the
                // list before adding rows.
                page = 0;
                getHomeDeviceAlarmDataList();
            }
        });
    }

    private void initData() {
        mLoginUser = DataUtils2.getLoginUser();
        mDevice = DataUtils2.getCurrentDevice();
    }

    @Override
    protected void lazyInit() {
        mSmartRefreshLayout.setEnableLoadMore(false);
        page = 0;
        getHomeDeviceAlarmDataList();
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    private void getHomeDeviceAlarmDataList() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            // Stops the spinner started by the gesture even though no request is sent, leaving the
            // list unchanged.
            finishLoading();
            return;
        }
        // The callback uses a raw ResultMessage, so its data is converted into alarm rows inside
        // onResponse.
        new RetrofitHelperApi5().getHomeDeviceAlarmDataList(mDevice.getDevice_id(), mDevice.getDevice_type(), page + 1, 10).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                finishLoading();
                try {
                    ResultMessage message = response.body();
                    // A missing body, as Retrofit gives for a non-2xx reply, is reported with the
                    // URL and HTTP code. The list and page stay untouched.
                    if (message == null) {
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Code: " + response.code());
                        return;
                    }
                    if (message.isSuccess()) {
                        // Round-trips the untyped data through JSON with Gson to obtain a
                        // List<HomeDeviceAlarmData>. When getData() is null this yields null,
                        // which the checks below handle.
                        List<HomeDeviceAlarmData> dataList = new Gson().fromJson(new Gson().toJson(message.getData()), new TypeToken<List<HomeDeviceAlarmData>>() {
                        }.getType());
                        // Checked before page is overwritten below, so it still sees the value
                        // used to build the request.
                        if (page == 0) {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                            mDataList.clear();
                        }

                        // A page of fewer than ten rows is the last one, so load-more is turned
                        // off. A full page keeps it on.
                        if (dataList == null || dataList.isEmpty() || dataList.size() < 10) {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                        }

                        // Stores the page the server reports as delivered. After a refresh returns
                        // page 1, the next load-more asks for page 2.
                        page = message.getPage();
                        if (dataList != null) mDataList.addAll(dataList);
                        mAdapter.notifyDataSetChanged();

                        if (mDataList.isEmpty()) {
                            mEmptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            mEmptyLayout.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.show(message.getMessage());
                        if (message.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            // 重新登录
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    // Conversion or view errors are only logged here. No message is shown and the
                    // list keeps its previous rows.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                // Page is left unchanged, so the next load-more asks for the same page again.
                finishLoading();
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }
}
