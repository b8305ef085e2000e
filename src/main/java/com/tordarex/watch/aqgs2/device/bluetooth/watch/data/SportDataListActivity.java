/*
 * Lists the current device's stored sport sessions in pages of ten, with pull-to-refresh and
 * load-more. getSportDataList reads one page at the offset given by page and appends it to the
 * list the adapter displays. Reading page 0 clears the list first, and a short page turns
 * load-more off. Tapping an item opens SportDataDetailActivity with that session as a serializable
 * extra.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.data;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.ble.entity.SportData;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.SportDataAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import soup.neumorphism.NeumorphFloatingActionButton;

public class SportDataListActivity extends BaseActivity implements View.OnClickListener {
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
    private Device mDevice;

    private SportDataAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so it is only ever cleared and appended in
     * place, never replaced, followed by notifyDataSetChanged.
     */
    private List<SportData> mDataList = new ArrayList<>();

    /**
     * Page size, also used as the threshold for deciding that the last page has been reached.
     */
    private int ROWS_PER_PAGE = 10;
    /**
     * Index of the next page to read; it is reset to 0 on first load and on refresh and
     * incremented after each read.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_data_list);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
        page = 0;
        getSportDataList();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_sport_data_list);
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more starts off and is only enabled once a page-0 read succeeds.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mAdapter = new SportDataAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is disabled while resetting so it cannot run against a half-reset
                // page; the page-0 read turns it back on.
                mSmartRefreshLayout.setEnableLoadMore(false);
                page = 0;
                getSportDataList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getSportDataList();
            }
        });
        mAdapter.setOnRVItemClickListener((holder, view, position) -> {
            Bundle bundle = new Bundle();
            // The key "SportData" must match the one SportDataDetailActivity reads, and position
            // indexes mDataList directly because the adapter shows that same list.
            bundle.putSerializable("SportData", mDataList.get(position));
            Intent intent = new Intent(mContext, SportDataDetailActivity.class);
            intent.putExtras(bundle);
            mSwipeBackHelper.forward(intent);
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_back_btn) {
            onBackPressed();
        }
    }

    /**
     * Ends both the refresh and the load-more animations, whichever one started the read.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void getSportDataList() {
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getMac())) {
            // The offset is page times ROWS_PER_PAGE, so page 2 reads records 20 to 29.
            List<SportData> list = DataUtils.getSportDataList(mDevice.getMac(), page * ROWS_PER_PAGE, ROWS_PER_PAGE);
            if (page == 0) {
                mSmartRefreshLayout.setEnableLoadMore(true);
                mDataList.clear();
            }
            // A page shorter than ten ends paging. With 23 records the pages hold 10, 10 and 3,
            // and load-more turns off after the third. With exactly 20, an extra empty read is
            // what turns it off.
            if (list.isEmpty() || list.size() < ROWS_PER_PAGE) {
                mSmartRefreshLayout.setEnableLoadMore(false);
            }
            page++;
            mDataList.addAll(list);
            mAdapter.notifyDataSetChanged();
            // The empty placeholder follows the whole accumulated list, not just the latest page.
            if (mDataList.isEmpty()) {
                mEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                mEmptyLayout.setVisibility(View.GONE);
            }
            finishLoading();
        } else {
            // Without a device MAC, loading still has to stop, but the list and the empty view
            // stay unchanged.
            finishLoading();
        }
    }

}
