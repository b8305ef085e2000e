/*
 * Shows the current device's blood pressure readings as a paged list plus a line chart, both
 * filled from a remote API. onCreate binds views, reads the current device, wires listeners and
 * then requests page 1. Pull-to-refresh resets page to 1 and load-more increments it. Both go
 * through getDeviceBloodPressureData5, which replaces or appends rows in mDataList, the list the
 * adapter was given. Only a successful first page redraws the chart, and a page shorter than
 * ROWS_PER_PAGE turns load-more off. When a request fails, page is stepped back so the same page
 * is asked for again.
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
import com.tordarex.watch.aqgs2.adapter.BloodPressureData4GAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.device.x4g.data.BloodGlucoseUserInfo4GActivity;
import com.tordarex.watch.aqgs2.entity2.BloodPressureData;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DeviceSettingShowUtils;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.HelloChartUtils;
import com.tordarex.watch.aqgs2.widget.RefreshHeader;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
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
 * 设备数据-血压数据列表
 */
public class BloodPressureDataListActivity extends BaseActivity implements View.OnClickListener {

    // header 区域
    @Bind(R.id.refresh_header)
    private RefreshHeader mRefreshHeader;
    @Bind(R.id.appbar)
    private AppBarLayout mAppBarLayout;
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_btn)
    private NeumorphButton mTopRightBtn;
    @Bind(R.id.line_chart)
    private LineChartView mLineChart;

    // list区域
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    /**
     * Its item positions index straight into mDataList, so every change to that list is followed
     * by notifyDataSetChanged.
     */
    private BloodPressureData4GAdapter mAdapter;
    @Bind(R.id.data_layout)
    private LinearLayout mDataLayout;
    @Bind(R.id.empty_layout)
    private LinearLayout mEmptyLayout;

    private Device mDevice;
    /**
     * Holds rows from every page loaded so far; it is cleared only when a page-1 request succeeds.
     */
    private List<BloodPressureData> mDataList = new ArrayList<>();
    private DialogNormal mDialog;

    // 分页参数
    private int ROWS_PER_PAGE = 10;
    /**
     * Each failure path steps it back only while it is above 1, so a failed load-more retries the
     * same page and page never drops below 1.
     */
    private int page = 1; // 第一页为1，依次累加


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressure_data_list_4g);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
        // 获取血压数据
        page = 1;
        // getDeviceBloodPressureData5 reads page to decide between replacing and appending, so it
        // must be set before the call.
        getDeviceBloodPressureData5();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_blood_pressure_data_list_4g);
        mTopRightBtn.setVisibility(View.VISIBLE);
        mTopRightBtn.setText(R.string.health_data_instructions_title);
        //  设置HelloChat在AppBarLayout中左滑事件 方法如下，添加滑动的Touch事件：
        mLineChart.setOnTouchListener(new View.OnTouchListener() {
            // x0 and y0 are updated on every move event, so dx and dy are per-event deltas, not
            // distances from the down point.
            float x0 = 0;
            float y0 = 0;
            float ratio = 1.2f; // x轴滑动比例

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x0 = event.getX();
                        y0 = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = Math.abs(event.getX() - x0);
                        float dy = Math.abs(event.getY() - y0);
                        x0 = event.getX();
                        y0 = event.getY();
                        // Horizontal movement weighted by 1.2 wins ties toward the chart. With
                        // dx=10 and dy=11, 12 > 11, so the app bar may not intercept and the chart
                        // keeps the swipe. With dy=13 the app bar can take the gesture and scroll.
                        mAppBarLayout.requestDisallowInterceptTouchEvent(dx * ratio > dy);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to the chart's own touch handling, so its
                // scrolling still works.
                return false;
            }
        });
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        // 绑定了血压的设备显示校准按钮
        if (DeviceSettingShowUtils.isBloodPressureShow(mDevice)) {
            mTopRightBtn.setText(R.string.blood_pressure_calibration);
            // 提示校准血压
            if (TextUtils.isEmpty(mDevice.getBp_ca_updated_at())) {
                showCalibrationDialog();
            }
        }

        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until a first page arrives; onResponse turns it back on only when a
        // full page comes back.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mAdapter = new BloodPressureData4GAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        HelloChartUtils.initBloodPressureData4GLineChart(mLineChart); // 初始化血压折线图
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Turning load-more off during a refresh stops a load-more from incrementing page
            // while page 1 is being reloaded.
            mSmartRefreshLayout.setEnableLoadMore(false);
            page = 1;
            getDeviceBloodPressureData5();
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page++;
            getDeviceBloodPressureData5();
        });

        // Item点击事件
        mAdapter.setOnRVItemClickListener((parent, v, position) -> {
            Bundle bundle = new Bundle();
            // The adapter position is used as an index into mDataList, so the list and the adapter
            // must stay in the same order.
            bundle.putSerializable("Bloodpressuredata", mDataList.get(position));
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
                // 绑定了血压的设备显示校准按钮
                if(DeviceSettingShowUtils.isBloodPressureShow(mDevice)) {
                    forwardUserInfoActivity();
                } else {
                    // Devices without blood pressure display get explanatory text instead of the
                    // calibration screen.
                    this.showInfoDialog(getString(R.string.health_data_instructions_title),
                            getString(R.string.health_data_instructions_content_blood_pressure));
                }
                break;
            default:
                break;
        }
    }

    public void forwardUserInfoActivity() {
        Intent intent = new Intent(this, BloodGlucoseUserInfo4GActivity.class);
        // type=1 血压约束
        intent.putExtra("type", 1);
        mSwipeBackHelper.forward(intent);
    }

    public void showCalibrationDialog() {
        // Skips the prompt while the activity is closing, since a dialog cannot be shown on a
        // finishing window.
        if (isFinishing()) return;
        // Dismissing the earlier dialog keeps at most one prompt tracked in mDialog.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), "您未进行过血压校准，是否现在去？");
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setSureListener(view -> {
            mDialog.dismiss();
            this.forwardUserInfoActivity();
        });
        mDialog.show();
    }

    /**
     * Both calls are made because the same callback serves refresh and load-more, and it does not
     * know which one started the request.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * 获取设备血压数据
     */
    private void getDeviceBloodPressureData5() {
        // With no device or no device id, the loading indicator is stopped and page is left
        // unchanged.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            finishLoading();
            return;
        }
        RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5(BloodPressureDataListActivity.this);
        Call<ResultMessage> call = retrofitHelper.getDeviceBloodPressureData(mDevice.getDevice_id(),
                mDevice.getDevice_type(), "", "", page, ROWS_PER_PAGE);
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                finishLoading();
                try {
                    ResultMessage message = response.body();
                    if (message.isSuccess()) {
                        Type type = new TypeToken<List<BloodPressureData>>() {
                        }.getType();
                        // The untyped payload is written back to JSON and parsed with the
                        // TypeToken, which turns it into a typed list of BloodPressureData.
                        List<BloodPressureData> list = new Gson().fromJson(new Gson().toJson(message.getData()), type);
                        if (page == 1) {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                            mDataList.clear();
                            // A second, separate list is parsed so that reversing it for the chart
                            // does not reorder the rows added to mDataList.
                            List<BloodPressureData> lineChartList = new Gson().fromJson(new Gson().toJson(message.getData()), type);
                            Collections.reverse(lineChartList);
                            HelloChartUtils.setBloodPressureData4GLineChartData(mLineChart, lineChartList);
                        }
                        // This overrides the setting made above for page 1. With ROWS_PER_PAGE 10,
                        // a page of 10 keeps load-more on and a page of 7 turns it off. An exactly
                        // full last page leads to one more request, which comes back empty and
                        // then turns it off.
                        if (list != null && !list.isEmpty() && list.size() >= ROWS_PER_PAGE) { // 判断是否还有更多数据
                            mSmartRefreshLayout.setEnableLoadMore(true);
                        } else {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        }
                        if (list != null) {
                            mDataList.addAll(list);
                        }
                        mAdapter.notifyDataSetChanged();
                        // The empty layout is shown only when no rows have built up across all
                        // pages, not when just the latest page is empty.
                        if (mDataList.isEmpty()) {
                            mEmptyLayout.setVisibility(View.VISIBLE);
                            mDataLayout.setVisibility(View.GONE);
                        } else {
                            mDataLayout.setVisibility(View.VISIBLE);
                            mEmptyLayout.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.show(message.getMessage());
                        // Undoes the load-more increment so that the next load-more asks for the
                        // same page again.
                        if (page > 1) page--;
                        // An unauthorized status logs the user out as well as showing the server
                        // message.
                        if (message.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // This path also catches a null response body, because message.isSuccess() on
                    // null throws NullPointerException.
                    if (page > 1) page--;
                    ToastUtils.show(getString(R.string.tips_request_fail));
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                finishLoading();
                // The rollback runs before the toast, so it happens even if building the message
                // throws.
                if (page > 1) page--;
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
