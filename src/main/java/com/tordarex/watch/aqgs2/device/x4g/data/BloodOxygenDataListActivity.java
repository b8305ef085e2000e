/*
 * Lists a device's blood-oxygen readings page by page and charts the first page. onCreate builds
 * the views, takes the current device, sets up the adapter and chart, then requests the first
 * page. Pull-to-refresh resets page to 0 and reloads, and load-more asks for the page after the
 * last one. The field page holds the page number the server last reported, and each request sends
 * page + 1. mDataList feeds the adapter; it is cleared on a first-page response and appended to
 * after. Tapping a row opens BloodOxygenDataDetailActivity with that reading.
 */
package com.tordarex.watch.aqgs2.device.x4g.data;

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
import com.tordarex.watch.aqgs2.adapter.BloodOxygenData4GAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.BloodOxygen;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 血氧数据列表
 */
public class BloodOxygenDataListActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_btn)
    private NeumorphButton mTopRightBtn;
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.appbar)
    private AppBarLayout mAppBarLayout;
    @Bind(R.id.refresh_header)
    private RefreshHeader mRefreshHeader;
    @Bind(R.id.line_chart)
    private LineChartView mLineChart;
    @Bind(R.id.data_layout)
    private LinearLayout mDataLayout;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @Bind(R.id.empty_layout)
    private LinearLayout mEmptyLayout;

    /**
     * Taken once in initData; if it is null or has no device id, no request is made and only the
     * loading indicators are stopped.
     */
    private Device mDevice;

    /**
     * Filled in place before each notifyDataSetChanged; row clicks index into it by adapter
     * position.
     */
    private List<BloodOxygen> mDataList = new ArrayList<>();

    private BloodOxygenData4GAdapter mAdapter;

    /**
     * A response shorter than this means no more rows, which switches load-more off.
     */
    private int ROWS_PER_PAGE = 10; // 数据每页最大条数
    /**
     * Zero means nothing is loaded yet; requests send page + 1, so 0 asks for page 1. After a
     * successful response this holds the page number from the response.
     */
    private int page = 0; // 数据起始页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_oxygen_data_list_4g);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();

        page = 0;
        getDeviceBloodOxygenData5();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_blood_oxygen_data_list_4g);

        mTopRightBtn.setVisibility(View.VISIBLE);
        mTopRightBtn.setText(R.string.health_data_instructions_title);

        // Keeps mostly horizontal drags on the chart from being intercepted by the AppBarLayout
        // and its parents.
        mLineChart.setOnTouchListener(new View.OnTouchListener() {

            // Horizontal movement is scaled by this factor before the comparison, so moves that
            // are slightly more vertical than horizontal still count as horizontal.
            float ratio = 1.2f;// mLineChart与AppBarLayout滑动隔离系数
            float x0 = 0, y0 = 0;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x0 = event.getX();
                        y0 = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Deltas are measured per MOVE event, because x0 and y0 are reset to the
                        // current point right after. For example, dX 10 and dY 11 gives 12 > 11,
                        // so interception is disallowed; dX 5 and dY 11 allows it again.
                        float dX = Math.abs(event.getX() - x0);
                        float dY = Math.abs(event.getY() - y0);
                        x0 = event.getX();
                        y0 = event.getY();
                        // 判断当前是否为水平方向滑动
                        mAppBarLayout.requestDisallowInterceptTouchEvent(dX * ratio > dY ? true
                                : false);
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                // Returning false does not consume the event, so the chart still receives it.
                return false;
            }
        });
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();

        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more starts off; a first-page response turns it on only when a full page comes
        // back.
        mSmartRefreshLayout.setEnableLoadMore(false);

        mAdapter = new BloodOxygenData4GAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        // The chart is configured once here; its data is set only on first-page responses.
        HelloChartUtils.initBloodOxygenData4GLineChart(mLineChart);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);

        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Load-more is switched off during a refresh, and the response turns it back on when a
            // full page arrives.
            mSmartRefreshLayout.setEnableLoadMore(false);
            page = 0;
            getDeviceBloodOxygenData5();
        });

        // Load-more leaves page unchanged, so the request asks for the page after the last one the
        // server reported.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getDeviceBloodOxygenData5());

        mAdapter.setOnRVItemClickListener((holder, view, position) -> {
            Bundle bundle = new Bundle();
            // This key must match the one BloodOxygenDataDetailActivity reads.
            bundle.putParcelable("Bloodoxygendata", mDataList.get(position));

            Intent intent = new Intent(mContext, BloodOxygenDataDetailActivity.class);
            intent.putExtras(bundle);
            mSwipeBackHelper.forward(intent);
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_back_btn) {
            onBackPressed();
        } else if (id == R.id.top_right_btn) {
            // The top-right button shows the health-data instructions in an info dialog.
            showInfoDialog(getString(R.string.health_data_instructions_title),
                    getString(R.string.health_data_instructions_content));
        }
    }

    /**
     * Called at the start of both callbacks and on the early return, so the refresh and load-more
     * indicators stop on every outcome.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * 血氧数据
     */
    private void getDeviceBloodOxygenData5() {
        // With no device or an empty id, the indicators stop and no request is sent.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            finishLoading();
            return;
        }
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        // Sending page + 1 makes the first request ask for page 1, with ROWS_PER_PAGE rows.
        retrofitHelperApi5.getDeviceBloodOxygenData(mDevice.getDevice_id(),
                        mDevice.getDevice_type(), "", page + 1, ROWS_PER_PAGE)
                .enqueue(new Callback<ResultMessage>() {
                    @Override
                    public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                        finishLoading();

                        try {
                            ResultMessage resultMessage = response.body();
                            // With no body, a toast shows the URL and HTTP code, and an HTTP 401
                            // logs the user out before returning.
                            if (resultMessage == null) {
                                ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Code: " + response.code());
                                if (response.code() == java.net.HttpURLConnection.HTTP_UNAUTHORIZED) {
                                    DataUtils2.logout(mContext);
                                }
                                return;
                            }
                            if (resultMessage.isSuccess()) {
                                // The callback uses the raw ResultMessage type, so the data is
                                // turned back into JSON and parsed with a TypeToken to get a typed
                                // List<BloodOxygen>.
                                Type type = new TypeToken<List<BloodOxygen>>() {
                                }.getType();
                                List<BloodOxygen> infoList = new Gson().fromJson(new Gson().toJson(resultMessage.getData()), type);

                                // Only a first-page response clears the list and redraws the
                                // chart.
                                if (page == 0) {
                                    mSmartRefreshLayout.setEnableLoadMore(true);
                                    mDataList.clear();

                                    // A second, separate parse, so that reversing it for the chart
                                    // leaves infoList in its original order for the list.
                                    List<BloodOxygen> chartInfoList = new Gson().fromJson(new Gson().toJson(resultMessage.getData()), type);
                                    Collections.reverse(chartInfoList);

                                    HelloChartUtils.setBloodOxygenData4GLineChartData(mLineChart, chartInfoList);
                                }
                                // A full page keeps load-more on: with ROWS_PER_PAGE 10, 10 rows
                                // enable it, while 7 rows, none, or a null list disable it.
                                if (infoList == null || infoList.isEmpty() || infoList.size() < ROWS_PER_PAGE) {
                                    mSmartRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    mSmartRefreshLayout.setEnableLoadMore(true);
                                }

                                // The next load-more asks for this value + 1, so the server's page
                                // number drives paging.
                                page = resultMessage.getPage();

                                if(infoList != null){
                                    mDataList.addAll(infoList);
                                }
                                mAdapter.notifyDataSetChanged();

                                // With no rows, the empty view replaces the data layout; otherwise
                                // the data layout and chart are shown.
                                if (mDataList.isEmpty()) {
                                    mEmptyLayout.setVisibility(View.VISIBLE);
                                    mDataLayout.setVisibility(View.GONE);
                                } else {
                                    mEmptyLayout.setVisibility(View.GONE);
                                    mDataLayout.setVisibility(View.VISIBLE);
                                    mLineChart.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ToastUtils.show(resultMessage.getMessage());
                                // A body status equal to the API's unauthorized status also logs
                                // the user out.
                                if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                    DataUtils2.logout(mContext);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage> call, Throwable t) {
                        // On failure the indicators stop and a toast shows the URL and exception
                        // message.
                        finishLoading();

                        try {
                            ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
