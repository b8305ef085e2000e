/*
 * Shows the current device's heart-rate test records as a paged list with a line chart above it,
 * and supports pull-to-refresh and load-more. onCreate wires the views, the adapter and the
 * listeners, then loads page 0. Every load goes through getHeartRateDataList, which queries
 * DataUtils by the device MAC at offset page * ROWS_PER_PAGE, appends the rows to mDataList (the
 * list the adapter shows) and advances page. A refresh resets page to 0, clears the list and
 * redraws the chart from that first page only. Tapping a row opens the detail screen with that
 * record.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.data;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.ble.entity.HeartRateData;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.HeartRateDataAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.HelloChartUtils;
import com.tordarex.watch.aqgs2.widget.RefreshHeader;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 心率测试数据 列表
 */
public class HeartRateDataListActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_btn)
    private NeumorphButton mTopRightBtn;
    @Bind(R.id.refresh_header)
    private RefreshHeader mRefreshHeader;
    @Bind(R.id.appbar)
    private AppBarLayout mAppBarLayout;
    @Bind(R.id.line_chart)
    private LineChartView mLineChart;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.empty_layout)
    private LinearLayout mEmptyLayout;
    @Bind(R.id.data_layout)
    private LinearLayout mDataLayout;

    /**
     * Read once in initData; when it is null or has no MAC, every load just ends the refresh
     * indicators.
     */
    private Device mDevice;
    /**
     * The adapter holds this same list object, so it is cleared and appended in place and never
     * replaced.
     */
    private List<HeartRateData> mDataList = new ArrayList<>();
    private HeartRateDataAdapter mAdapter;
    /**
     * Page size, used both as the query limit and as the end-of-data test.
     */
    private int ROWS_PER_PAGE = 10;
    /**
     * Index of the next page to load; a value of 0 makes the next load act as a full refresh.
     */
    private int page = 0;//第0页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate_data_list);
        StatusBarUtil.setTransparent(HeartRateDataListActivity.this);
        StatusBarUtil.setLightMode(HeartRateDataListActivity.this);
        initView();
        initData();
        setListener();
        // Makes the first load take the refresh branch, so it clears the list and draws the chart.
        page = 0;
        getHeartRateDataList();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_heart_rate_data_list);
        mTopRightBtn.setVisibility(View.VISIBLE);
        mTopRightBtn.setText(R.string.health_data_instructions_title);

//        hellocharts绘制表表应放在app_bar之中
//        在此设置画表的触摸监听 防止因为往左右滑动时 收拢app_bar
        mLineChart.setOnTouchListener(new View.OnTouchListener() {
            // ratio weights horizontal movement against vertical. For example, a move of 10 px
            // across and 11 px down gives 12 > 11, so it counts as horizontal and the app bar is
            // told not to intercept it.
            float x0 = 0, y0 = 0, ratio = 1.2f;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x0 = event.getX();
                        y0 = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //算出当前点和初始点的距离
                        float shiftX = Math.abs(event.getX() - x0);
                        float shiftY = Math.abs(event.getY() - y0);
                        // The origin moves with each MOVE event, so the test uses only the latest
                        // step and not the whole gesture since DOWN.
                        x0 = event.getX();
                        y0 = event.getY();
                        // 根据距离判断用户操作的意图
                        mAppBarLayout.requestDisallowInterceptTouchEvent(shiftX * ratio > shiftY);
                        break;
                }
                // Returning false lets the chart still receive and handle the touch itself.
                return false;
            }
        });
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until the first page arrives and getHeartRateDataList turns it on.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mAdapter = new HeartRateDataAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        // Called again at each refresh before new data is set on the chart.
        HelloChartUtils.initHeartRateDataLineChart(mLineChart);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);
        //下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // Load-more stays off during the refresh until the reloaded first page turns it back
            // on.
            mSmartRefreshLayout.setEnableLoadMore(false);
            page = 0;
            getHeartRateDataList();
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            getHeartRateDataList();
        });

        mAdapter.setOnRVItemClickListener((parentView, childView, position) -> {
            Bundle bundle = new Bundle();
            // The item is sent to the detail screen as a Serializable extra under the key
            // "HeartRateData".
            bundle.putSerializable("HeartRateData", mDataList.get(position));
            Intent intent = new Intent(mContext, HeartRateDataDetailActivity.class);
            intent.putExtras(bundle);
            mSwipeBackHelper.forward(intent);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn: {//返回
                onBackPressed();
            }
            break;
            case R.id.top_right_btn: {

                showInfoDialog(getString(R.string.health_data_instructions_title), getString(R.string.health_data_instructions_content));
            }
            break;
            default: {
                //empty
            }
        }
    }

    /**
     * 完成刷新
     */
    public void finishLoading() {
        // Both indicators are closed whichever one started the load, so one method serves both
        // listeners.
        mSmartRefreshLayout.finishRefresh();//刷新
        mSmartRefreshLayout.finishLoadMore();//加载更多
    }

    /**
     * 获取心率测试数据
     */
    private void getHeartRateDataList() {
        // With no device or an empty MAC the current list and views stay unchanged.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getMac())) {
            finishLoading();
            return;
        }
        // Defaults to 1 and becomes 0 only for the three band types below; the value is passed
        // straight to the query.
        int timeFormat = 1;
        // 这几种手环传 0
        if (DeviceType.BAND_A11.getType().equals(mDevice.getDevice_type())
                || DeviceType.BAND_V.getType().equals(mDevice.getDevice_type())
                || DeviceType.BAND_VC.getType().equals(mDevice.getDevice_type())) {
            timeFormat = 0;
        }
        int perPage = ROWS_PER_PAGE;
        // For example, page 2 gives offset 20 and asks for rows 20 to 29.
        int offset = page * ROWS_PER_PAGE;
        List data = DataUtils.getHeartRateDataList(mDevice.getMac(), timeFormat, null, null, offset, perPage);
        List<HeartRateData> list = (List<HeartRateData>) data;
        if (page == 0) {//判定为刷新数据
            mSmartRefreshLayout.setEnableLoadMore(true);
            mDataList.clear();//数据清空
            //画图
            HelloChartUtils.initHeartRateDataLineChart(mLineChart);
            if (list != null && !list.isEmpty()) {
                List<HeartRateData> chartList = new ArrayList<>();
                // The chart receives the first page in the reverse of the query's order; later
                // pages never reach the chart.
                for (int i = list.size() - 1; i >= 0; i--) {
                    HeartRateData heartRateData = list.get(i);
                    chartList.add(heartRateData);
                }
                HelloChartUtils.setHeartRateDataLineChartData(mLineChart, chartList);
            }
        }
        // A short page marks the end. Seven rows stop load-more at once. A full page of exactly 10
        // leaves it on, and the next, empty load turns it off.
        if (list.isEmpty() || list.size() < ROWS_PER_PAGE) {
            //最后一页数据
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
        // Advances even after an empty page, so the following offset moves on as well.
        page++;
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // Based on the whole accumulated list, not on this page, so an empty later page keeps the
        // data view visible.
        if (mDataList.isEmpty()) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mDataLayout.setVisibility(View.GONE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            mDataLayout.setVisibility(View.VISIBLE);
        }
        finishLoading();
    }
}
