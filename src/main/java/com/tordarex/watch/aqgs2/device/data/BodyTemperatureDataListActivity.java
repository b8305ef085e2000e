/*
 * Shows the current device's body temperature records as a paged list with a line chart above it.
 * onCreate and pull-to-refresh reset page to 0 and call getDeviceTemperatureData5, which asks the
 * server for page + 1 with ROWS_PER_PAGE rows; load-more calls it again without resetting. The
 * callback clears the list and redraws the chart only on the first page, appends each non-null
 * page to mDataList (the list the adapter shows), and takes the next page number from the server's
 * reply. Load-more stays enabled only while a page comes back full, and tapping a row opens the
 * detail screen for that record.
 */
package com.tordarex.watch.aqgs2.device.data;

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
import com.tordarex.watch.aqgs2.adapter.BodyTemperatureDataAdapter2;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.TemperatureData;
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
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 身体数据：体温记录
 */
public class BodyTemperatureDataListActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.refresh_header)
    private RefreshHeader mRefreshHeader;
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
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @Bind(R.id.data_layout)
    private LinearLayout mDataLayout;
    @Bind(R.id.empty_layout)
    private LinearLayout mEmptyLayout;
    private BodyTemperatureDataAdapter2 mAdapter;
    /**
     * The same list instance is handed to the adapter in initData, so it is changed in place and
     * followed by notifyDataSetChanged instead of being replaced.
     */
    private List<TemperatureData> mDataList = new ArrayList<>();
    private Device mDevice;

    //分页参数
    private int ROWS_PER_PAGE = 10;
    //当前页码
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_temperature_data_list_common);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
        // Set before the first fetch so its reply is handled as a first page: list cleared, chart
        // drawn, load-more switched on.
        page = 0;
        getDeviceTemperatureData5();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_body_temperature_data_list_common);
        mTopRightBtn.setVisibility(View.VISIBLE);
        mTopRightBtn.setText(R.string.health_data_instructions_title);
        // Lets horizontal drags on the chart reach it instead of being taken by the collapsing app
        // bar.
        mLineChart.setOnTouchListener(new View.OnTouchListener() {
            //记录上一次touch的点
            float x0, y0;
            // Weights horizontal movement: a move of 10 px across and 11 px down gives 10 * 1.2 =
            // 12 > 11, so it still counts as horizontal.
            float ratio = 1.2f;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //记录触点坐标
                        x0 = motionEvent.getX();
                        y0 = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Deltas are measured from the previous event, not from the ACTION_DOWN
                        // point, because x0 and y0 are overwritten on every move.
                        float x = Math.abs(motionEvent.getX() - x0);
                        float y = Math.abs(motionEvent.getY() - y0);
                        //更新当前触点坐标
                        x0 = motionEvent.getX();
                        y0 = motionEvent.getY();
                        //如果横向位移大于纵向位移就允许滑动，否则不允许滑动
                        mAppBarLayout.requestDisallowInterceptTouchEvent(x * ratio > y);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the chart's own touch handling
                // still runs.
                return false;
            }
        });
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more starts off and is switched on only after a first page arrives.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mAdapter = new BodyTemperatureDataAdapter2(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        HelloChartUtils.initBodyTemperatureData4GLineChart(mLineChart);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);
        // 刷新
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Turned off while page 0 reloads, so load-more stays unavailable until the refreshed
            // first page decides whether more exists.
            mSmartRefreshLayout.setEnableLoadMore(false);
            page = 0;
            getDeviceTemperatureData5();
        });
        // 加载
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Keeps the current page value, so the request asks for the page after the last one
            // the server reported.
            getDeviceTemperatureData5();
        });
        // 列表项点击
        mAdapter.setOnRVItemClickListener((parent, view, position) -> {
            Bundle bundle = new Bundle();
            // Position indexes mDataList directly, relying on the adapter showing that same list
            // in the same order; the record travels as a Serializable extra under
            // "Temperaturedata".
            bundle.putSerializable("Temperaturedata", mDataList.get(position));
            Intent it = new Intent(mContext, BodyTemperatureDataDetailActivity.class);
            it.putExtras(bundle);
            mSwipeBackHelper.forward(it);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.top_right_btn:
                showInfoDialog(getString(R.string.health_data_instructions_title)
                        , getString(R.string.health_data_instructions_content));
                break;
        }
    }

    /**
     * 完成加载
     */
    public void finishLoading() {
        // Both are called whichever gesture started the request, so the refresh header or
        // load-more footer stops on every outcome.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * 加载数据
     */
    private void getDeviceTemperatureData5() {
        // Without a device id nothing is requested, but finishLoading still runs so a
        // pull-to-refresh does not stay spinning.
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
            retrofitHelperApi5.getDeviceTemperatureData(
                    mDevice.getDevice_id(), mDevice.getDevice_type(), "", page + 1, ROWS_PER_PAGE
            ).enqueue(new Callback<ResultMessage>() {
                @Override
                public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                    // Called before parsing so the indicator stops even when the body cannot be
                    // read.
                    finishLoading();
                    try {
                        // Retrofit gives a null body for a non-2xx reply, which makes isSuccess
                        // throw; the catch below turns that into the generic request-failed toast.
                        ResultMessage resultMessage = response.body();
                        if (resultMessage.isSuccess()) {
                            Type type = new TypeToken<List<TemperatureData>>() {
                            }.getType();
                            // getData is serialized back to JSON and reparsed with the TypeToken,
                            // turning whatever object Gson built for it into typed TemperatureData
                            // items.
                            List<TemperatureData> data = new Gson().fromJson(new Gson().toJson(resultMessage.getData()), type);
                            if (page == 0) {
                                mSmartRefreshLayout.setEnableLoadMore(true);
                                // 清空数据
                                mDataList.clear();
                                // 体温曲线设置
                                HelloChartUtils.setBodyTemperatureData4GLineChartData(mLineChart, data);
                            }
                            // With ROWS_PER_PAGE = 10, a reply of 7 rows turns load-more off while
                            // exactly 10 leaves it on, so a final full page costs one more request
                            // that returns fewer rows or none.
                            if (data == null || data.isEmpty() || data.size() < ROWS_PER_PAGE) {
                                mSmartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mSmartRefreshLayout.setEnableLoadMore(true);
                            }
                            // The server's page number, not a local increment, becomes the base
                            // for the next request.
                            page = resultMessage.getPage();
                            // 追加数据
                            if (data != null) {
                                mDataList.addAll(data);
                            }
                            mAdapter.notifyDataSetChanged();
                            // Checked on the accumulated list, so an empty later page does not
                            // hide rows already shown.
                            if (mDataList.isEmpty()) {
                                mEmptyLayout.setVisibility(View.VISIBLE);
                                mDataLayout.setVisibility(View.GONE);
                            } else {
                                mEmptyLayout.setVisibility(View.GONE);
                                mDataLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtils.show(resultMessage.getMessage());
                            // An unauthorized status, besides the toast, logs the user out through
                            // DataUtils2.
                            if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                DataUtils2.logout(mContext);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show(getString(R.string.tips_request_fail));
                    }
                }

                @Override
                public void onFailure(Call<ResultMessage> call, Throwable t) {
                    finishLoading();
                    try {
                        // The request URL and exception message are appended to the failure toast.
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url()
                                + " Exception: " + t.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            finishLoading();
        }
    }
}
