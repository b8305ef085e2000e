/*
 * Lists the current device's blood pressure readings, fetched from the server one page at a time,
 * with pull-to-refresh, load-more and a line chart drawn from the first page. onCreate builds the
 * views, binds the adapter to mDataList and requests page 1. Refreshing resets page to 1, and
 * loading more increments it before the request. The shared response callback clears or appends to
 * the list and turns load-more on or off depending on how many rows arrived. On any failure it
 * steps page back by one. Tapping a row opens the detail screen with that reading.
 */
package com.tordarex.watch.aqgs2.device.bp;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.BloodPressureDataBPAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.BloodPressureData;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.HelloChartUtils;
import com.tordarex.watch.aqgs2.widget.RefreshHeader;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

public class BloodPressureDataListActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.appbar)
    private AppBarLayout mAppBarLayout;
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.refresh_header)
    private RefreshHeader mRefreshHeader;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @Bind(R.id.line_chart)
    private LineChartView mLineChart;
    @Bind(R.id.empty_layout)
    private LinearLayout mEmptyLayout;

    private BloodPressureDataBPAdapter mAdapter;
    private Device mDevice;

    private String mUserNumber;

    /**
     * The same list object is given to the adapter in initData. The response callback clears it
     * and appends to it before calling notifyDataSetChanged, and row clicks index into it by
     * adapter position.
     */
    private List<BloodPressureData> mDataList = new ArrayList<>();
    private int ROWS_PER_PAGE = 10;
    /**
     * One-based page number sent with each request; it is advanced before a load-more request and
     * stepped back when that request fails, so it matches the last page actually loaded.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_blood_pressure_data_list_gprs_wifi_bp);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
        page = 1;
        getBloodPressureDataListBP5();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_blood_pressure_data_list_gprs_wifi_bp);

        // Decides whether the app bar may take over a drag that starts on the chart. It compares
        // how far the finger moved along each axis since the previous event, so mostly horizontal
        // drags stay with the chart. Returning false lets the chart handle every event itself as
        // well.
        mLineChart.setOnTouchListener(new View.OnTouchListener() {
            float ratio = 1.2f;
            float x0 = 0f;
            float y0 = 0f;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        //记录起始位置
                        x0 = motionEvent.getX();
                        y0 = motionEvent.getY();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        //分别计算x,y增量的绝对值
                        float absX = Math.abs(motionEvent.getX() - x0);
                        float absY = Math.abs(motionEvent.getY() - y0);
                        //赋新的起点值
                        x0 = motionEvent.getX();
                        y0 = motionEvent.getY();
                        //比较x和y方向增量的大小
                        if (absX * ratio > absY) {
                            //禁止父布局拦截事件
                            mAppBarLayout.requestDisallowInterceptTouchEvent(true);
                        } else {
                            //允许父布局拦截事件
                            mAppBarLayout.requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        break;
                    }

                }
                return false;
            }
        });
    }


    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        // May be null if the extra is missing; it is passed unchanged to every page request.
        mUserNumber = getIntent().getStringExtra("UserNumber");

        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until a first page arrives; the response handler turns it on or off
        // from the page size.
        mSmartRefreshLayout.setEnableLoadMore(false);

        mAdapter = new BloodPressureDataBPAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        HelloChartUtils.initGprsWifiBpBloodPressureDataLineChart(mLineChart);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is off while page 1 reloads; a successful response turns it back on
                // when a full page comes back.
                mSmartRefreshLayout.setEnableLoadMore(false);
                page = 1;
                getBloodPressureDataListBP5();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; the failure paths in the callback step it back so a
                // retry asks for the same page.
                page = page + 1;
                getBloodPressureDataListBP5();
            }
        });
        mAdapter.setOnRVItemClickListener((holder, view, position) -> {
            Bundle bundle = new Bundle();
            // The key must match the one BloodPressureDataDetailActivity reads in initData.
            bundle.putSerializable("Bloodpressuredata", mDataList.get(position));
            Intent intent = new Intent(mContext, BloodPressureDataDetailActivity.class);
            intent.putExtras(bundle);
            mSwipeBackHelper.forward(intent);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn: {
                onBackPressed();
                break;
            }
        }
    }

    /**
     * Ends both indicators whichever of them started the request, so one method serves both
     * refresh and load-more responses.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }



    private void getBloodPressureDataListBP5() {
        // With no current device or device id no request is sent, and page and the loading
        // indicators are left unchanged.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        // Arguments are device id, device type, an empty string, user number, one-based page and
        // page size.
        retrofitHelperApi5.getDeviceBloodPressureData(mDevice.getDevice_id(), mDevice.getDevice_type(), "", mUserNumber, page, ROWS_PER_PAGE)
                .enqueue(new Callback<ResultMessage>() {
                    @Override
                    public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                        finishLoading();
                        try {
                            // A null body, which Retrofit returns for non-success HTTP codes,
                            // makes isSuccess throw; the catch below then steps page back and
                            // shows the request-failed toast.
                            ResultMessage result = response.body();
                            if (result.isSuccess()) {
                                Type type = new TypeToken<List<BloodPressureData>>() {
                                }.getType();
                                // Round-trips the untyped data through JSON to turn it into a
                                // typed list of readings.
                                List<BloodPressureData> dataList = new Gson().fromJson(new Gson().toJson(result.getData()), type);
                                // Only the first page clears the list and redraws the chart, so
                                // the chart reflects page 1 alone while later pages only extend
                                // the list.
                                if (page == 1) {
                                    mSmartRefreshLayout.setEnableLoadMore(true);
                                    mDataList.clear();
                                    HelloChartUtils.setGprsWifiBpBloodPressureDataLineChartData(mLineChart, dataList, mDevice.getDevice_type());
                                }
                                // A page shorter than ROWS_PER_PAGE means there is nothing
                                // further. For example, 7 rows with a page size of 10 turns
                                // load-more off.
                                if (dataList == null || dataList.isEmpty() || dataList.size() < ROWS_PER_PAGE) {
                                    mSmartRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    mSmartRefreshLayout.setEnableLoadMore(true);
                                }
                                if (dataList != null) {
                                    mDataList.addAll(dataList);
                                }
                                mAdapter.notifyDataSetChanged();
                                // The empty view and the chart swap places, so the chart is hidden
                                // whenever the list has no rows.
                                if (mDataList.isEmpty()) {
                                    mEmptyLayout.setVisibility(View.VISIBLE);
                                    mLineChart.setVisibility(View.GONE);
                                } else {
                                    mEmptyLayout.setVisibility(View.GONE);
                                    mLineChart.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ToastUtils.show(result.getMessage());
                                // Steps back a load-more that the server rejected; page 1 is never
                                // decremented.
                                if (page > 1) {
                                    page = page - 1;
                                }
                                // A server status equal to the unauthorized code logs the user out
                                // after the message is shown.
                                if(result.getStatus()== HttpStatus.UNAUTHORIZED_API5.getStatus()){
                                    DataUtils2.logout(mContext);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (page > 1) {
                                page = page - 1;
                            }
                            ToastUtils.show(getString(R.string.tips_request_fail));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage> call, Throwable t) {
                        finishLoading();
                        try {
                            if (page > 1) {
                                page = page - 1;
                            }
                            //注意这里是请求失败
                            ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


}
