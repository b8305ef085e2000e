/*
 * Shows a device's stored blood pressure readings as a paged list with a line chart above it,
 * queried from local storage by the current device's MAC address. onCreate builds the views,
 * creates the adapter over mDataList, wires the listeners and then loads page 0. Pull-to-refresh
 * resets page to 0 and reloads, while load-more fetches the next page. getHrvDataList is the
 * single loader for all three paths: it appends rows to mDataList, which the adapter shares,
 * advances page, redraws the chart only for page 0 and toggles the empty view. Tapping a row opens
 * the detail screen for that reading.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.band.data;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.ble.entity.BloodPressureData;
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
    @Bind(R.id.line_chart)
    private LineChartView mLineChart;

    @Bind(R.id.empty_layout)
    private LinearLayout mEmptyLayout;
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.refresh_header)
    private RefreshHeader mRefreshHeader;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;

    private BloodPressureDataAdapter mAdapter;
    /**
     * Handed to the adapter through setData, so rows are cleared and added in place and then
     * announced with notifyDataSetChanged instead of passing a new list.
     */
    private List<Object> mDataList = new ArrayList<>();
    private DeviceDB mDeviceDB;

    /**
     * page counts the pages already loaded, and the next query starts at page*ROWS_PER_PAGE, so
     * after two loads of 10 rows the offset is 20.
     */
    private int ROWS_PER_PAGE = 10;
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressure_data_list_band);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // initData must run before setListener, because setListener registers the row click on the
        // adapter that initData creates.
        initView();
        initData();
        setListener();
        page = 0;
        getHrvDataList();
    }

    private void initView() {

        mTopTitleTv.setText(R.string.activity_blood_pressure_data_list_band);
        mTopRightBtn.setVisibility(View.VISIBLE);
        mTopRightBtn.setText(R.string.health_data_instructions_title);

        // Keeps a mostly horizontal drag on the chart from being taken by the app bar. With deltaX
        // 10 and deltaY 11, 10*1.2 = 12 exceeds 11, so the app bar is told not to intercept;
        // otherwise it may intercept. Returning false leaves the event to the chart itself.
        mLineChart.setOnTouchListener(new View.OnTouchListener() {
            float x0 = 0;
            float y0 = 0;
            float ratio = 1.2f;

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
                        // The reference point moves with each event, so the comparison uses the
                        // step since the last move rather than the distance since the press.
                        x0 = event.getX();
                        y0 = event.getY();
                        if (deltaX * ratio > deltaY) {
                            mAppBarLayout.requestDisallowInterceptTouchEvent(true);
                        } else {
                            mAppBarLayout.requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                }
                return false;
            }
        });
    }

    private void initData() {

        mDeviceDB = DataUtils.getCurrentDeviceDB();

        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until a first page has loaded, so an empty screen cannot trigger a
        // page fetch.
        mSmartRefreshLayout.setEnableLoadMore(false);

        mAdapter = new BloodPressureDataAdapter(mRecyclerView);
        mAdapter.setData(mDataList);


        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        HelloChartUtils.initBandBloodPressureDataLineChart(mLineChart);

    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mSmartRefreshLayout.setEnableLoadMore(false);
                page = 0;
                getHrvDataList();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getHrvDataList();
            }
        });
        mAdapter.setOnRVItemClickListener((holder, view, position) -> {
            Bundle bundle = new Bundle();
            // The cast holds because mDataList is only filled from getBloodPressureDataList
            // results.
            BloodPressureData bloodPressureData = (BloodPressureData) mDataList.get(position);
            bundle.putSerializable("BloodPressureData", bloodPressureData);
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
                showInfoDialog(getString(R.string.health_data_instructions_title), getString(R.string.health_data_instructions_content_blood_pressure));
                break;
        }
    }

    /**
     * Stops both indicators, so whichever one, refresh or load-more, began the current load is
     * ended.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void getHrvDataList() {

        // Without a current device or MAC there is nothing to query, so the indicators are stopped
        // and page and the list stay unchanged.
        if (mDeviceDB == null || TextUtils.isEmpty(mDeviceDB.getMac())) {
            finishLoading();
            return;
        }

        List<BloodPressureData> dataList = DataUtils.getBloodPressureDataList(mDeviceDB.getMac(), page*ROWS_PER_PAGE, ROWS_PER_PAGE);
        // A first page replaces everything. Load-more is re-enabled, old rows are cleared, and the
        // chart is reset and drawn from this page alone, in the reverse of the returned order.
        // Later pages only extend the list, not the chart.
        if (page == 0) {
            mSmartRefreshLayout.setEnableLoadMore(true);
            mDataList.clear();
            HelloChartUtils.initBandBloodPressureDataLineChart(mLineChart);
            if (dataList != null && !dataList.isEmpty()) {
                ArrayList<BloodPressureData> list = new ArrayList<>();
                for (int i = dataList.size() - 1; i >= 0; i--) {
                    list.add(dataList.get(i));
                }
                HelloChartUtils.setBandBloodPressureDataLineChartData(mLineChart, list);
            }
        }

        // A short page marks the end. A first page of 7 rows disables load-more, while a full page
        // of 10 keeps it on for the next call at offset 10.
        if (dataList.isEmpty() || dataList.size() < ROWS_PER_PAGE) {
            mSmartRefreshLayout.setEnableLoadMore(false);
        }

        page++;
        mDataList.addAll(dataList);
        mAdapter.notifyDataSetChanged();

        // With no rows held at all, the chart is hidden and the empty layout is shown in its
        // place.
        if (mDataList.isEmpty()) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mLineChart.setVisibility(View.GONE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            mLineChart.setVisibility(View.VISIBLE);
        }

        finishLoading();
    }

}
