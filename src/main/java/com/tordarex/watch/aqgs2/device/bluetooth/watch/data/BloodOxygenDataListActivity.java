/*
 * Shows the current device's blood-oxygen records as a paged, pull-to-refresh list, with a line
 * chart of the first page above it. getBloodOxygenDataList does every load. With page 0, on create
 * and on pull-to-refresh, it clears mDataList and redraws the chart; from load-more it appends the
 * next page. The adapter is given mDataList once and notified after each change, and an item click
 * reads the same list by position to open BloodOxygenDataDetailActivity. A touch listener on the
 * chart keeps mostly horizontal drags on the chart instead of the app bar.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.data;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.ble.entity.BloodOxygenData;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.BloodOxygenDataAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.HelloChartUtils;
import com.tordarex.watch.aqgs2.widget.RefreshHeader;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphFloatingActionButton;

public class BloodOxygenDataListActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_btn)
    private NeumorphButton mTopRightBtn;

    @Bind(R.id.appbar)
    private AppBarLayout mAppBarLayout;
    @Bind(R.id.data_layout)
    private LinearLayout mDataLayout;
    @Bind(R.id.line_chart)
    private LineChartView mLineChart;

    @Bind(R.id.refresh_header)
    private RefreshHeader mRefreshHeader;
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;

    @Bind(R.id.empty_layout)
    private LinearLayout mEmptyLayout;

    private BloodOxygenDataAdapter mAdapter;
    /**
     * Holds the rows loaded so far across all pages, in the order the query returns them. Its
     * positions must match the adapter's, since item clicks index into it.
     */
    private List<BloodOxygenData> mDataList = new ArrayList<>();

    private DeviceDB mDeviceDB;

    // 每页行数
    private int ROWS_PER_PAGE = 10;
    // 页数
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_oxygen_data_list);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();

        // Starts from the first page. The loader turns page into the query offset and bumps it
        // after each load.
        page = 0;
        getBloodOxygenDataList();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.blood_oxygen);
        mTopRightBtn.setVisibility(View.VISIBLE);
        mTopRightBtn.setText(R.string.health_data_instructions_title);

        // Compares movement between consecutive move events. If horizontal distance times ratio
        // exceeds vertical distance, the app bar and its parents are asked not to intercept, so
        // the chart keeps the gesture. For example, dx 10 and dy 11 gives 12 > 11 and the chart
        // keeps it, while dx 10 and dy 13 lets the parent scroll.
        mLineChart.setOnTouchListener(new View.OnTouchListener() {

            float ratio = 1.2f;
            float x0 = 0;
            float y0 = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x0 = event.getX();
                        y0 = event.getY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        float deltaX = Math.abs(event.getX() - x0);
                        float deltaY = Math.abs(event.getY() - y0);
                        // Moving the reference point each time makes the deltas per event rather
                        // than measured from the initial press.
                        x0 = event.getX();
                        y0 = event.getY();
                        mAppBarLayout.requestDisallowInterceptTouchEvent(deltaX * ratio > deltaY);
                        break;
                }

                // Returning false lets the chart still handle the event itself.
                return false;
            }
        });

    }

    private void initData() {
        mDeviceDB = DataUtils.getCurrentDeviceDB();

        // Load-more starts disabled and only a page-0 load enables it, so it cannot fire before
        // the first page exists.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);

        mAdapter = new BloodOxygenDataAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        // The chart is set up here and again on every page-0 load, before new points are drawn.
        HelloChartUtils.initBloodOxygenDataV8LineChart(mLineChart);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more stays off during the reload, and the page-0 branch turns it back on.
                mSmartRefreshLayout.setEnableLoadMore(false);
                page = 0;
                getBloodOxygenDataList();
            }

        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is not reset here, because the previous load already advanced it to the
                // next page.
                getBloodOxygenDataList();
            }
        });

        mAdapter.setOnRVItemClickListener((parent, view, position) -> {
            Bundle bundle = new Bundle();
            // The key matches the one BloodOxygenDataDetailActivity reads from its Intent.
            bundle.putSerializable("BloodOxygenData", mDataList.get(position));
            Intent intent = new Intent(mContext, BloodOxygenDataDetailActivity.class);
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

            case R.id.top_right_btn:
                showInfoDialog(getString(R.string.health_data_instructions_title),
                        getString(R.string.health_data_instructions_content));
                break;
        }
    }

    /**
     * Called on both paths of the loader, including when no device is set, so neither the refresh
     * nor the load-more indicator is left running.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void getBloodOxygenDataList() {
        // With no current device or an empty MAC, nothing is queried.
        if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
            // The offset argument is page * ROWS_PER_PAGE, so on page 2 the last two arguments are
            // 20 and 10.
            List<BloodOxygenData> tempList = DataUtils.getBloodOxygenDataList(mDeviceDB.getMac(),
                    null, page * ROWS_PER_PAGE, ROWS_PER_PAGE);

            // Only the first page resets the list and the chart, so the chart plots just that
            // page. Later pages reach the list only.
            if (page == 0) {
                mSmartRefreshLayout.setEnableLoadMore(true);
                mDataList.clear();
                HelloChartUtils.initBloodOxygenDataV8LineChart(mLineChart);

                if (tempList != null && !tempList.isEmpty()) {
                    // the chart shows the entries in chronological order
                    ArrayList<BloodOxygenData> dataList = new ArrayList<>();
                    // Copies in reverse into a new list, which leaves tempList in query order for
                    // mDataList.
                    for (int i = tempList.size() - 1; i >= 0; i--) {
                        dataList.add(tempList.get(i));
                    }

                    HelloChartUtils.setBloodOxygenDataV8LineChartData(mLineChart, dataList);
                }
            }

            // A short page ends paging. With 10 per page, 7 rows disables load-more, while a full
            // 10 leaves it on even if the next page returns nothing.
            if (tempList.isEmpty() || tempList.size() < ROWS_PER_PAGE) {
                mSmartRefreshLayout.setEnableLoadMore(false);
            }

            // Advanced after every load, so the next load-more asks for the following offset.
            page = page + 1;
            mDataList.addAll(tempList);
            mAdapter.notifyDataSetChanged();

            // The empty layout replaces both the chart and the data layout only when no rows have
            // been loaded on any page.
            if (mDataList.isEmpty()) {
                mEmptyLayout.setVisibility(View.VISIBLE);
                mLineChart.setVisibility(View.GONE);
                mDataLayout.setVisibility(View.GONE);
            } else {
                mEmptyLayout.setVisibility(View.GONE);
                mLineChart.setVisibility(View.VISIBLE);
                mDataLayout.setVisibility(View.VISIBLE);
            }

            finishLoading();
        } else {
            finishLoading();
        }
    }

}
