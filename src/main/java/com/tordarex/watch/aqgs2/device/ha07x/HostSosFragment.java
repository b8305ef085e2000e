/*
 * Shows a pull-to-refresh list of SOS records for the device from DataUtils2.getCurrentDevice,
 * fetched one page at a time through RetrofitHelperApi5.getSosList. initData reads the device once
 * the activity is created, lazyInit starts the first request at page 0, and the refresh and
 * load-more listeners reset or advance the shared page field before calling getSosDataList. Each
 * successful response replaces or extends mDataList, refreshes the adapter, toggles the empty view
 * and decides whether load-more stays on. A failed, rejected or unreadable request steps page back
 * so the next load-more asks for the same page again.
 */
package com.tordarex.watch.aqgs2.device.ha07x;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemLongClickListener;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.SosDataAdapter;
import com.tordarex.watch.aqgs2.app.LazyFragment;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.SosData;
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

public class HostSosFragment extends LazyFragment implements View.OnClickListener{

    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @Bind(R.id.empty_layout)
    private LinearLayout mEmptyLayout;

    /**
     * Adapter bound to mDataList in initView; each response changes that list in place and then
     * calls notifyDataSetChanged instead of handing over a new list.
     */
    private SosDataAdapter mAdapter;
    private List<SosData> mDataList = new ArrayList<>();
    /**
     * Zero-based page index sent with each request: raised before a load-more, reset to 0 on
     * refresh and in lazyInit, replaced by the server's page number on success, and lowered (never
     * below 0) when a request fails.
     */
    private int page = 0;
    /**
     * Set by initData from onActivityCreated; while it is null or has an empty id, getSosDataList
     * sends no request.
     */
    private Device mDevice;

    public HostSosFragment() { }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_sos_data_list_ha07x,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until a first page comes back with a full 10 rows.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mAdapter = new SosDataAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request so the call asks for the next page; the
                // failure paths undo this step.
                page++;
                getSosDataList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                getSosDataList();
            }
        });
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                //点击item
            }
        });
        mAdapter.setOnRVItemLongClickListener(new BGAOnRVItemLongClickListener() {
            @Override
            public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void lazyInit() {
        mSmartRefreshLayout.setEnableLoadMore(false);
        page = 0;
        getSosDataList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.empty_layout:
                break;
            default:
        }
    }

    private void getSosDataList() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        // Asks for one page of 10 records; both the page index and the page size are sent as
        // strings.
        retrofitHelperApi5.getSosList(mDevice.getDevice_id(),
                mDevice.getDevice_type(),
                page + "",
                10 + "").enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                // The indicators are stopped before parsing, so they also stop when parsing
                // throws.
                finishLoading();
                try {
                    ResultMessage<List> message = response.body();
                    if (message.isSuccess()) {
                        Type type = new TypeToken<List<SosData>>() {
                        }.getType();
                        // getData arrives as an untyped List, so it is written back to JSON and
                        // parsed again with the TypeToken to get SosData objects.
                        List<SosData> data = new Gson().fromJson(new Gson().toJson(message.getData()), type);
                        // Page 0 means a refresh or the first load, so earlier rows are dropped
                        // and load-more is re-enabled before the size check below.
                        if (page == 0) {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                            mDataList.clear();
                        }
                        // A page shorter than 10 rows is taken as the last one: 10 rows keep
                        // load-more on, while 7 rows or none turn it off.
                        if (data == null || data.isEmpty() || data.size() < 10) {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                        }
                        // The server's page number replaces the local one, so the next load-more
                        // counts on from what the server reports.
                        page = message.getPage();
                        if (data != null) {
                            mDataList.addAll(data);
                        }
                        mAdapter.notifyDataSetChanged();
                        if (mDataList.isEmpty()) {
                            mEmptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            mEmptyLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // Only the failed load-more step is undone; page 0 stays at 0.
                        if (page > 0) page--;
                        ToastUtils.show(message.getMessage());
                        // An unauthorized status ends the session through DataUtils2.logout.
                        if (message.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    // An unreadable answer (an HTTP error has no body) fails the page as well.
                    if (page > 0) page--;
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                finishLoading();
                if (page > 0) page--;
                try {
                    // getString throws once the fragment is detached from its context, so building
                    // this toast is guarded.
                    ToastUtils.show(getString(R.string.tips_request_fail) +
                            "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stops both the refresh and the load-more indicator, whichever of them started the request.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }
}
