/*
 * Shows the current device's HRVData records as a paged, pull-to-refresh list under a line chart
 * drawn from the first page, and opens BloodPressureDataDetailActivity for a tapped row.
 * getHrvDataList handles all loading. Page 0, used on create and on refresh, clears mDataList and
 * rebuilds the chart, and each load-more appends the next page. mDataList holds Object elements,
 * so the click handler casts back to HRVData before bundling. A touch listener keeps horizontal
 * drags on the chart from being taken by the app bar.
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

import com.ralvidor.ble.entity.HRVData;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.BloodPressureDataAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.device.bluetooth.data.BloodPressureDataDetailActivity;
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

public class BloodPressureDataListActivity extends BaseActivity implements View.OnClickListener {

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

    private BloodPressureDataAdapter mAdapter;
    /**
     * Declared with Object elements, but getHrvDataList only adds HRVData to it, which is what
     * lets the click handler cast each element.
     */
    private List<Object> mDataList = new ArrayList<>();

    private DeviceDB mDeviceDB;

    // 每页行数
    private int ROWS_PER_PAGE = 10;
    // 页数
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressure_data_list);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();

        // Starts from the first page. getHrvDataList derives the offset from page and increments
        // it afterwards.
        page = 0;
        getHrvDataList();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_blood_pressure_data_list);
        mTopRightBtn.setVisibility(View.VISIBLE);
        mTopRightBtn.setText(R.string.health_data_instructions_title);

        // Measures each move against the previous event. When horizontal distance times 1.2 beats
        // vertical distance, the app bar and its parents are told not to intercept. For example,
        // dx 5 and dy 5.5 gives 6 > 5.5, so the chart keeps the drag, while dx 5 and dy 7 passes
        // it on.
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
                        // Updating the reference point makes each comparison cover only the latest
                        // step of the drag.
                        x0 = event.getX();
                        y0 = event.getY();
                        mAppBarLayout.requestDisallowInterceptTouchEvent(deltaX * ratio > deltaY);
                        break;
                }

                // Returning false leaves the event to the chart's own touch handling.
                return false;
            }
        });

    }

    private void initData() {
        mDeviceDB = DataUtils.getCurrentDeviceDB();

        // Load-more is off until the first page loads, because only the page-0 branch enables it.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);

        mAdapter = new BloodPressureDataAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        // The chart is prepared here and rebuilt on each page-0 load before its points are set.
        HelloChartUtils.initBloodPressureDataV8LineChart(mLineChart);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Turning load-more off here means the page-0 branch decides afresh whether more
                // pages exist.
                mSmartRefreshLayout.setEnableLoadMore(false);
                page = 0;
                getHrvDataList();
            }

        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses page as the last load left it, which is already the next page number.
                getHrvDataList();
            }
        });

        mAdapter.setOnRVItemClickListener((parent, view, position) -> {
            Bundle bundle = new Bundle();
            // The cast succeeds because mDataList only receives HRVData. The record travels under
            // the "HRVData" key to the detail screen.
            bundle.putSerializable("HRVData", (HRVData) mDataList.get(position));
            Intent intent = new Intent(mContext, BloodPressureDataDetailActivity.class);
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
                // Shares the title string with the blood-oxygen list but uses its own
                // blood-pressure content text.
                showInfoDialog(getString(R.string.health_data_instructions_title),
                        getString(R.string.health_data_instructions_content_blood_pressure));
                break;
        }
    }

    /**
     * Stops both indicators, so it works whether a refresh or a load-more started the call.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void getHrvDataList() {
        // Without a device or its MAC, the method only stops the indicators.
        if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
            // The offset grows by ROWS_PER_PAGE per page, so page 3 passes 30 and 10.
            List<HRVData> tempList = DataUtils.getHrvDataList(mDeviceDB.getMac(),
                    null, page * ROWS_PER_PAGE, ROWS_PER_PAGE);

            // Only page 0 clears the list and redraws the chart, so the chart reflects the first
            // page alone.
            if (page == 0) {
                mSmartRefreshLayout.setEnableLoadMore(true);
                mDataList.clear();
                HelloChartUtils.initBloodPressureDataV8LineChart(mLineChart);

                if (tempList != null && !tempList.isEmpty()) {
                    // the chart shows the entries in chronological order
                    ArrayList<HRVData> dataList = new ArrayList<>();
                    // Builds a reversed copy for the chart, leaving tempList in query order for
                    // the list.
                    for (int i = tempList.size() - 1; i >= 0; i--) {
                        dataList.add(tempList.get(i));
                    }

                    HelloChartUtils.setBloodPressureDataV8LineChartData(mLineChart, dataList);
                }
            }

            // A page with fewer than 10 rows is taken as the last. For example, 4 rows turns
            // load-more off, while exactly 10 keeps it on.
            if (tempList.isEmpty() || tempList.size() < ROWS_PER_PAGE) {
                mSmartRefreshLayout.setEnableLoadMore(false);
            }

            // Incremented after every load, including short ones, so a later load-more would ask
            // past the last rows.
            page = page + 1;
            mDataList.addAll(tempList);
            mAdapter.notifyDataSetChanged();

            // Only the empty and data layouts are toggled here, and the chart's visibility is not
            // changed by this method.
            if (mDataList.isEmpty()) {
                mEmptyLayout.setVisibility(View.VISIBLE);
                mDataLayout.setVisibility(View.GONE);
            } else {
                mEmptyLayout.setVisibility(View.GONE);
                mDataLayout.setVisibility(View.VISIBLE);
            }

            finishLoading();
        } else {
            finishLoading();
        }
    }

}
