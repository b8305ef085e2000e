/*
 * Shows a device's SOS records in a pull-to-refresh list, fetched ten per page from the API5
 * service for the device returned by DataUtils2. onActivityCreated stores that device, initView
 * hands mDataList to the adapter, and lazyInit loads the first page. Pulling down reloads page 1
 * and pulling up requests the next page. Both callbacks first stop the spinners, then replace or
 * extend mDataList, use the page size to decide whether more can be loaded, and show the empty
 * view when no rows are held.
 */
package com.tordarex.watch.aqgs2.device.ha07x;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemLongClickListener;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.TerminalSosdataAdapter;
import com.tordarex.watch.aqgs2.app.LazyFragment;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.TerminalSosData;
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

public class TerminalSosFragment extends LazyFragment implements View.OnClickListener {


    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @Bind(R.id.empty_layout)
    private LinearLayout mEmptyLayout;

    private TerminalSosdataAdapter mAdapter;
    /**
     * Rows shown by the adapter. A page 1 response clears it and later pages are appended, so it
     * holds every page loaded since the last refresh.
     */
    private List<TerminalSosData> mDataList = new ArrayList<>();
    private Device mDevice;
    /**
     * One-based number of the page being requested. Load-more raises it before the request,
     * refresh and lazyInit reset it to 1, and a failed request lowers it again.
     */
    private int page = 1;

    public TerminalSosFragment() {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_sos_data_list_ha07x, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        // The device is read here, and getTerminalSosDataList5 sends nothing while mDevice is
        // null, so any fetch before this point has no effect.
        initData();
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until a response carries a full page of ten rows.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mAdapter = new TerminalSosdataAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so the call asks for the following page. If page 2
                // fails, onFailure lowers it back to 1, so the next pull asks for page 2 again.
                page++;
                getTerminalSosDataList5();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes onResponse clear mDataList before adding rows, so a refresh
                // replaces the list rather than extending it.
                page = 1;
                getTerminalSosDataList5();
            }
        });

        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
            }
        });
        mAdapter.setOnRVItemLongClickListener(new BGAOnRVItemLongClickListener() {
            @Override
            public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void lazyInit() {
        // First load once the fragment is shown. Paging stays off until the reply shows whether a
        // full page came back.
        mSmartRefreshLayout.setEnableLoadMore(false);
        page = 1;
        getTerminalSosDataList5();
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    private void getTerminalSosDataList5() {
        // Without a device id no request is sent and mDataList is left as it is.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        // The page size is fixed at 10, and the size check in onResponse relies on it to judge
        // whether another page exists.
        new RetrofitHelperApi5().getTerminalSosDataList(mDevice.getDevice_id(), mDevice.getDevice_type(), page, 10).enqueue(new Callback<ResultMessage<List<TerminalSosData>>>() {
            @Override
            public void onResponse(Call<ResultMessage<List<TerminalSosData>>> call, Response<ResultMessage<List<TerminalSosData>>> response) {
                finishLoading();
                // A null body throws inside this block and the catch shows a request failure tip.
                // The list and empty view then stay as they were.
                try {
                    ResultMessage<List<TerminalSosData>> message = response.body();
                    if (message.isSuccess()) {
                        List<TerminalSosData> dataList = message.getData();
                        if (page == 1) {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                            mDataList.clear();
                        }

                        // Fewer than ten rows marks the last page. For example, a page 2 of four
                        // rows after a full page 1 leaves fourteen rows shown and disables
                        // load-more, while a full ten keeps it enabled.
                        if (dataList == null || dataList.isEmpty() || dataList.size() < 10) {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                        }

                        // An empty page after the first tells the user there is nothing more. An
                        // empty first page is shown by the empty view instead.
                        if (dataList != null && dataList.size() == 0 && page != 1) {
                            ToastUtils.show(R.string.srl_footer_nothing);
                        }
                        // Adopts the page number reported by the server only while the server's
                        // page count exceeds the requested page. On the last page, page keeps its
                        // own value.
                        if (message.getPage_count() > page) page = message.getPage();
                        if (dataList != null) mDataList.addAll(dataList);
                        mAdapter.notifyDataSetChanged();

                        // Checked after the merge, so the empty view appears only when no loaded
                        // page has produced any row.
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
                    e.printStackTrace();
                    ToastUtils.show(R.string.tips_request_fail);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<List<TerminalSosData>>> call, Throwable t) {
                finishLoading();
                // Undoes the increment from onLoadMore so the next pull retries the same page.
                // Page 1 is never lowered because refresh and lazyInit set it directly.
                if (page > 1) page--;
                try {
                    // The message carries the request URL and the exception text. The try keeps a
                    // failure while building or showing it, such as getString once the fragment is
                    // no longer attached, from escaping the callback.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stops both indicators, since either gesture may have started the request.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }
}
