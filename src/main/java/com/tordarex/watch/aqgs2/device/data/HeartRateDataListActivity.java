/*
 * Shows the current device's heart-rate records as a paged, pull-to-refresh list and a line chart,
 * and lets the user trigger a remote measurement. onCreate binds the layout, reads the device,
 * wires listeners and fetches page 1; refresh resets the page to 1, load-more advances it, and
 * getDeviceHeartRateData5 writes results into mDataList, which the adapter shares. The test button
 * sends a "get_heartrate" action; on success a Handler polls getDeviceHeartRateDataLast5 every ten
 * seconds until a new record appears or twelve ticks pass. Pending polls are removed in onPause
 * and onDestroy.
 */
package com.tordarex.watch.aqgs2.device.data;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.HeartRateDataAdapter2;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.HeartRateData;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.HelloChartUtils;
import com.tordarex.watch.aqgs2.widget.RefreshHeader;
import com.blankj.utilcode.util.StringUtils;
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
 * 设备心率数据列表
 */
public class HeartRateDataListActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_btn)
    private NeumorphButton mTopRightBtn;
    @Bind(R.id.line_chart)
    private LineChartView mLineChart;
    @Bind(R.id.empty_layout)
    private LinearLayout mEmptyLayout;
    @Bind(R.id.data_layout)
    private LinearLayout mDataLayout;
    @Bind(R.id.refresh_header)
    private RefreshHeader mRefreshHeader;
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @Bind(R.id.appbar)
    private AppBarLayout mAppBarLayout;

    /**
     * mDataList is the same list object handed to the adapter in initData, so it is cleared and
     * appended in place rather than replaced, and notifyDataSetChanged then redraws it.
     */
    private HeartRateDataAdapter2 mAdapter;
    private List<HeartRateData> mDataList = new ArrayList<>();
    /**
     * Read once in initData; when it is null or has an empty id, the two fetch methods only stop
     * the refresh spinner and testHeartRate5 does nothing.
     */
    private Device mDevice;

    /**
     * Sent as the page size with every list request and also used as the threshold that decides
     * whether load-more stays enabled.
     */
    private int ROWS_PER_PAGE = 10;//分页每页数量
    /**
     * One-based page index: reset to 1 by refresh and by a detected new measurement, incremented
     * by load-more and rolled back when that request fails.
     */
    private int page = 1;

    private final int DATAINTERVAL = 10 * 1000;  // 检查心率数据的间隔时间
    private Handler dataHandler = new Handler();
    /**
     * Latest known record, taken from the first row of page 1 or from a poll; each poll compares
     * its time_begin against this to detect a new measurement.
     */
    private HeartRateData mHeartRateData;
    /**
     * One poll tick; checkHeartRateData re-posts this same runnable, so the chain continues until
     * removeCallbacks cancels it.
     */
    private Runnable dataRunnable = new Runnable() {
        @Override
        public void run() {
            // 定时检查心率数据
            checkHeartRateData();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate_data_list_4g);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // initData must run before setListener, because setListener attaches the item click
        // listener to mAdapter, which initData creates.
        initView();
        initData();
        setListener();
        page = 1;
        getDeviceHeartRateData5();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_heart_rate_data_list_4g);
        mTopRightBtn.setVisibility(View.VISIBLE);
        mTopRightBtn.setText(R.string.health_data_instructions_title);

        // On each move the horizontal and vertical steps since the previous event are compared; if
        // dx times 1.2 exceeds dy, the app bar and its ancestors are told not to intercept, so the
        // chart keeps a sideways drag. Example: dx 10, dy 11 gives 12 > 11, so the chart keeps it.
        mLineChart.setOnTouchListener(new View.OnTouchListener() {
            float ratio = 1.2f;
            float x0 = 0;
            float y0 = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x0 = event.getX(); //获取down时x的坐标
                        y0 = event.getY(); //获取down时y的坐标
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float x1 = Math.abs(event.getX() - x0);
                        float y1 = Math.abs(event.getY() - y0);
                        // The reference point moves with every event, so each comparison uses only
                        // the latest step, not the total distance since the finger went down.
                        x0 = event.getX();
                        y0 = event.getY();
                        if (x1 * ratio > y1) {
                            mAppBarLayout.requestDisallowInterceptTouchEvent(true);
                        } else {
                            mAppBarLayout.requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                }
                // Returning false lets the chart still receive every event for its own scrolling.
                return false;
            }
        });
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until a page-1 response shows whether a full page came back.
        mSmartRefreshLayout.setEnableLoadMore(false);

        mAdapter = new HeartRateDataAdapter2(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());//设置局部刷新动画
        mRecyclerView.setAdapter(mAdapter);

        // The chart is styled once here; its points are replaced on every page-1 response.
        HelloChartUtils.initHeartRateData4GLineChart(mLineChart);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);
        mTestHeartRateTv.setOnClickListener(this);

        // Load-more is switched off and the page reset first, so the response replaces the list
        // instead of appending to it.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mSmartRefreshLayout.setEnableLoadMore(false);
            page = 1;
            getDeviceHeartRateData5();
        });

        // The page is advanced before the request; onFailure steps it back so a retry asks for the
        // same page.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page += 1;
            getDeviceHeartRateData5();
        });

        // position indexes mDataList directly because it is the adapter's own list; the record
        // goes to the detail screen as a Parcelable under the key "Heartratedata".
        mAdapter.setOnRVItemClickListener((holder, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("Heartratedata", mDataList.get(position));
            Intent intent = new Intent(mContext, HeartRateDataDetailActivity.class);
            intent.putExtras(bundle);
            mSwipeBackHelper.forward(intent);
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: back, the instructions dialog, or starting a measurement with the
        // "get_heartrate" action.
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.top_right_btn:
                showInfoDialog(getString(R.string.health_data_instructions_title), getString(R.string.health_data_instructions_content));
                break;
            case R.id.test_heart_rate_tv:
                testHeartRate5("get_heartrate");
                break;
        }
    }

    /**
     * 停止刷新
     */
    public void finishLoading() {
        // Both are finished because the same callbacks serve refresh and load-more, and either may
        // be the one in progress.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * Poll ticks since the measurement started; reset to zero on success, on timeout and in
     * onPause.
     */
    private int count = 0;

    // 检查心率数据
    private void checkHeartRateData() {
        try {
            // Example: the first tick raises count to 1, schedules the next tick and fetches; on
            // the twelfth tick count reaches 12, so polling stops, the timeout dialog appears and
            // the loading dialog closes without another fetch.
            count++;
            if (count >= 12) { // 120秒 测量超时，停止测量
                count = 0;
                dataHandler.removeCallbacks(dataRunnable);
                showInfoDialog(getString(R.string.dialog_tips), "测量超时！");
                DialogUtil.dismiss();
                return;
            }
            // The next tick is scheduled before the fetch, so polling continues even if this fetch
            // fails; a detected result removes the pending tick.
            dataHandler.postDelayed(dataRunnable, DATAINTERVAL);
            getDeviceHeartRateDataLast5();  // 获取心率数据
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询设备心率数据 v5
     */
    private void getDeviceHeartRateData5() {
        if (mDevice != null) {
            if (!TextUtils.isEmpty(mDevice.getDevice_id())) {
                Callback<ResultMessage> callback = new Callback<ResultMessage>() {
                    @Override
                    public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                        finishLoading();
                        try {
                            ResultMessage message = response.body();
                            // If the body is null, the resulting exception is caught below; the
                            // spinner was already stopped by finishLoading.
                            if (message.isSuccess()) {
                                Type dataListType = new TypeToken<List<HeartRateData>>() {
                                }.getType();
                                // message.getData() is serialized back to JSON and parsed again
                                // with a TypeToken to turn the untyped payload into a typed
                                // HeartRateData list.
                                List<HeartRateData> dataList = new Gson().fromJson(new Gson().toJson(message.getData()), dataListType);
                                // Only page 1 clears the list and redraws the chart; later pages
                                // just append.
                                if (page == 1) {
                                    mSmartRefreshLayout.setEnableLoadMore(true);
                                    mDataList.clear();
                                    // A second, separate parse is reversed for the chart, so
                                    // dataList keeps its order for the list and its first row
                                    // stays the latest record.
                                    List<HeartRateData> allDataList = new Gson().fromJson(new Gson().toJson(message.getData()), dataListType);
                                    if (allDataList == null) {
                                        allDataList = new ArrayList<>();
                                    }
                                    //折线图data数据翻转，上次测量的数据最近显示
                                    Collections.reverse(allDataList);
                                    HelloChartUtils.setHeartRateData4GLineChartData(mLineChart, allDataList);
                                    if (dataList != null && dataList.size() > 0) { // 最近一次心率数据
                                        mHeartRateData = dataList.get(0);
                                    }
                                }
                                // A full page suggests more rows exist. Example: 10 rows on page 2
                                // keeps load-more on, while 7 rows on page 3 turns it off.
                                if (dataList != null && !dataList.isEmpty() && dataList.size() >= ROWS_PER_PAGE) {
                                    mSmartRefreshLayout.setEnableLoadMore(true);
                                } else {
                                    mSmartRefreshLayout.setEnableLoadMore(false);
                                }
                                if (dataList != null) {
                                    mDataList.addAll(dataList);
                                }
                                mAdapter.notifyDataSetChanged();
                                // The empty view depends on the total accumulated rows, not on the
                                // size of this page.
                                if (mDataList.isEmpty()) {
                                    mEmptyLayout.setVisibility(View.VISIBLE);
                                    mDataLayout.setVisibility(View.GONE);
                                } else {
                                    mDataLayout.setVisibility(View.VISIBLE);
                                    mEmptyLayout.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtils.show(message.getMessage());
                                // An unauthorized status signs the user out through
                                // DataUtils2.logout after the message is shown.
                                if (message.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                    DataUtils2.logout(mContext);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage> call, Throwable t) {
                        finishLoading();
                        // Page 1 is never decremented, so a failed refresh keeps the index at 1.
                        if (page > 1) {
                            page -= 1;
                        }
                        try {
                            String error = "Url: " + call.request().url() + " Exception: " + t.getMessage();
                            ToastUtils.show(getString(R.string.tips_request_fail) + error);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                new RetrofitHelperApi5(HeartRateDataListActivity.this).getDeviceHeartRateData(mDevice.getDevice_id(), mDevice.getDevice_type(), "", page, ROWS_PER_PAGE).enqueue(callback);
            } else {
                finishLoading();
            }
        } else {
            finishLoading();
        }
    }

    /**
     * 查询设备的最新一条心率数据
     */
    private void getDeviceHeartRateDataLast5() {
        if (mDevice != null) {
            if (!TextUtils.isEmpty(mDevice.getDevice_id())) {
                Callback<ResultMessage> callback = new Callback<ResultMessage>() {
                    @Override
                    public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                        finishLoading();
                        try {
                            ResultMessage message = response.body();
                            if (message.isSuccess()) {
                                Type dataListType = new TypeToken<List<HeartRateData>>() {
                                }.getType();
                                // Unlike the list request, this payload is parsed as a single
                                // HeartRateData record.
                                HeartRateData heartRateData = new Gson().fromJson(new Gson().toJson(message.getData()), HeartRateData.class);
                                // With no baseline yet, this record becomes the baseline and page
                                // 1 is reloaded; polling ends only if its reading is nonzero.
                                // Because mHeartRateData is then this same record, the time_begin
                                // check below cannot also fire for this response.
                                if (mHeartRateData == null) {
                                    mHeartRateData = heartRateData;
                                    page = 1;
                                    getDeviceHeartRateData5();
                                    if(heartRateData.getHeart_rate() != 0){
                                        count = 0;
                                        dataHandler.removeCallbacks(dataRunnable);
                                        DialogUtil.dismiss();
                                        vibrate(); // 震动提示
                                        ToastUtils.show(getString(R.string.measure_successfully));
                                    }
                                }
                                // A different time_begin means the watch produced a new record:
                                // the baseline is replaced, page 1 reloaded, polling stopped and
                                // the user alerted by vibration and toast.
                                if(mHeartRateData != null && !mHeartRateData.getTime_begin().equals(heartRateData.getTime_begin())){
                                    mHeartRateData = heartRateData;
                                    page = 1;
                                    getDeviceHeartRateData5();
                                    count = 0;
                                    dataHandler.removeCallbacks(dataRunnable);
                                    DialogUtil.dismiss();
                                    vibrate(); // 震动提示
                                    ToastUtils.show(R.string.measure_successfully);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage> call, Throwable t) {
                        finishLoading();
                        try {
                            String error = "Url: " + call.request().url() + " Exception: " + t.getMessage();
                            ToastUtils.show(getString(R.string.tips_request_fail) + error);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                new RetrofitHelperApi5().getDeviceHeartRateDataLast(mDevice.getDevice_id(), mDevice.getDevice_type()).enqueue(callback);
            } else {
                finishLoading();
            }
        } else {
            finishLoading();
        }
    }

    /**
     * The measurement trigger; its clicks go through onClick to testHeartRate5.
     */
    @Bind(R.id.test_heart_rate_tv)
    Button mTestHeartRateTv;

    /**
     * 测试心率 v5
     */
    private void testHeartRate5(String action) {
        if (mDevice != null) {
            if (!TextUtils.isEmpty(mDevice.getDevice_id())) {
                // Names and values are parallel lists matched by index. Here ["action"] pairs with
                // the given action, such as "get_heartrate".
                List<String> hs = new ArrayList<>();
                List<Object> hs2 = new ArrayList<>();

                hs.add("action");
                hs2.add(action);
                Callback<ResultMessage> callback = new Callback<ResultMessage>() {
                    @Override
                    public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                        try {
                            ResultMessage message = response.body();
                            if (message.isSuccess()) {
                                // The first check runs after only 10 ms; checkHeartRateData then
                                // reschedules every DATAINTERVAL.
                                dataHandler.postDelayed(dataRunnable, 10); // 检查心率数据
                                // This loading dialog stays up until success or timeout calls
                                // DialogUtil.dismiss.
                                DialogUtil.buildLoading(HeartRateDataListActivity.this, R.string.measuring);
                                ToastUtils.show(StringUtils.getString(R.string.command_sent_successfully));
                            } else {
                                ToastUtils.show(message.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage> call, Throwable t) {
                        finishLoading();
                        ToastUtils.show(R.string.tips_request_fail);
                    }
                };

                new RetrofitHelperApi5().deviceAction(mDevice.getDevice_id(), mDevice.getDevice_type(), hs, hs2).enqueue(callback);
            }
        }
    }

    // 震动
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        long[] pattern = {100, 400, 100, 400};   // 等待100毫秒、震动400毫秒、暂停100毫秒、震动400毫秒
        vibrator.vibrate(pattern, -1);           //-1表示不重复
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen ends polling and resets the tick count, so a later measurement starts
        // its twelve-tick limit from zero.
        count = 0;
        dataHandler.removeCallbacks(dataRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending ticks here ensures no poll runs or re-posts itself after the activity
        // is destroyed.
        dataHandler.removeCallbacks(dataRunnable);
    }
}
