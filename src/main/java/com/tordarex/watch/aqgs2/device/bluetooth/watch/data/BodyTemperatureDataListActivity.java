/*
 * Lists the current device's stored body temperature readings ten at a time, with a line chart of
 * the first page above the list. onCreate wires the views and loads page 0. Pull-to-refresh resets
 * to page 0 and reloads, while load-more fetches the next page. mDataList backs the adapter and
 * the item click handler, which passes the tapped reading to the detail screen. page holds the
 * count of pages already loaded and sets the offset of the next query. A touch listener on the
 * chart keeps mostly horizontal drags from being taken by its parents.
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

import com.ralvidor.ble.entity.BodyTemperatureData;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.BodyTemperatureDataAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.HelloChartUtils;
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

public class BodyTemperatureDataListActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_right_btn)
    private NeumorphButton mTopRightBtn;

    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;

    @Bind(R.id.empty_layout)
    private LinearLayout mEmptyLayout;
    @Bind(R.id.data_layout)
    private LinearLayout mDataLayout;

    @Bind(R.id.appbar)
    private AppBarLayout mAppBarLayout;

    @Bind(R.id.line_chart)
    private LineChartView mLineChart;

    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    private BodyTemperatureDataAdapter mAdapter;
    private List<BodyTemperatureData> mDataList = new ArrayList<>();

    private DeviceDB mDeviceDB;

    /**
     * Page size. It is both the query limit and the step between offsets.
     */
    private int ROWS_PER_PAGE = 10;
    /**
     * Number of pages loaded so far, and therefore the index of the next page to fetch.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_temperature_data_list);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
        page = 0;
        getBodyTemperatureDataList();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mTopTitleTv.setText(R.string.activity_body_temperature_data_list);
        mTopRightBtn.setVisibility(View.VISIBLE);
        mTopRightBtn.setText(R.string.health_data_instructions_title);

        mLineChart.setOnTouchListener(new View.OnTouchListener() {
            float ratio = 1.2f; //水平滑动趋势大于垂直滑动趋势的比例
            // Position of the previous touch event, used to measure each move step.
            float x0 = 0f,y0 = 0f;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://手指按下
                        x0 = event.getX();
                        y0 = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE://手指移动
                        //水平滑动距离
                        float x = Math.abs(event.getX() - x0);
                        //垂直滑动距离
                        float y = Math.abs(event.getY() - y0);
                        // The reference point moves with every event, so each decision uses the
                        // latest step rather than the total drag since the finger went down.
                        x0 = event.getX();
                        y0 = event.getY();
                        // A step counts as horizontal when x × 1.2 > y. For example, dx 10 and dy
                        // 11 give 12 > 11, so the app bar's ancestors are asked not to intercept
                        // and the chart keeps the drag.
                        mAppBarLayout.requestDisallowInterceptTouchEvent(x * ratio > y);
                        break;
                }
                // Returning false leaves the event to the chart's own touch handling.
                return false;
            }
        });
    }

    /**
     * 初始化Data
     */
    private void initData() {
        // If no device is current, or it has no MAC, loading only stops the refresh indicators.
        mDeviceDB = DataUtils.getCurrentDeviceDB();

        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until a first page has been loaded.
        mSmartRefreshLayout.setEnableLoadMore(false);

        mAdapter = new BodyTemperatureDataAdapter(mRecyclerView);
        // mDataList is only cleared and appended in place, never reassigned. Each change is
        // followed by notifyDataSetChanged.
        mAdapter.setData(mDataList);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        HelloChartUtils.initBodyTemperatureDataV8LineChart(mLineChart);
    }

    /**
     * SetListener
     */
    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is turned off during a refresh and turned back on when page 0 arrives.
                mSmartRefreshLayout.setEnableLoadMore(false);
                page = 0;
                getBodyTemperatureDataList();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getBodyTemperatureDataList();
            }
        });

        mAdapter.setOnRVItemClickListener((holder, v, i) -> {
            Bundle bundle = new Bundle();
            // i indexes mDataList. The detail screen reads the reading back with this same key.
            bundle.putSerializable("BodyTemperatureData", mDataList.get(i));
            Intent intent = new Intent(mContext, BodyTemperatureDataDetailActivity.class);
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
                showInfoDialog(getString(R.string.health_data_instructions_title), getString(R.string.health_data_instructions_content));
                break;
        }
    }

    /**
     * Both indicators are finished because the caller may be the initial load, a refresh or a
     * load-more.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void getBodyTemperatureDataList() {
        if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
            // The offset is page × 10, so the third call (page 2) asks for rows 20 to 29.
            List<BodyTemperatureData> list = DataUtils.getBodyTemperatureDataList(mDeviceDB.getMac(), null, page * ROWS_PER_PAGE, ROWS_PER_PAGE);

            // Only the first page resets the list and redraws the chart, so the chart shows just
            // the newest query page while the list grows.
            if (page == 0) {
                mSmartRefreshLayout.setEnableLoadMore(true);
                mDataList.clear();
                HelloChartUtils.initBodyTemperatureDataV8LineChart(mLineChart);

                if (list != null && !list.isEmpty()) {
                    //倒过来 方便展示
                    List<BodyTemperatureData> datas = new ArrayList<>();
                    // The chart gets the page in reverse query order, e.g. [c, b, a] becomes [a,
                    // b, c]. The list keeps query order.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        datas.add(list.get(i));
                    }
                    HelloChartUtils.setBodyTemperatureDataV8LineChartData(mLineChart, datas);
                }
            }

            // A short or empty page means there are no more rows, so load-more is switched off.
            if (list.isEmpty() || list.size() < ROWS_PER_PAGE) {
                mSmartRefreshLayout.setEnableLoadMore(false);
            }

            // page advances even when the page came back empty.
            page++;
            mDataList.addAll(list);
            mAdapter.notifyDataSetChanged();

            // The empty view appears only when nothing has been loaded at all.
            if (mDataList.isEmpty()) {
                mEmptyLayout.setVisibility(View.VISIBLE);
                mDataLayout.setVisibility(View.GONE);
            } else {
                mEmptyLayout.setVisibility(View.GONE);
                mDataLayout.setVisibility(View.VISIBLE);
            }

            finishLoading();
        } else {
            // With no device MAC the list is left unchanged. Only the refresh and load-more
            // animations are stopped.
            finishLoading();
        }
    }

}
