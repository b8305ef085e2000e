package com.tordarex.watch.aqgs2.device.settings.alert;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.ReplyRecordAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity.ReplyData;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 提醒回复记录
 * Lists how the wearer answered the device's reminders: reminder name, whether it was answered,
 * and when it went off. Ten rows per page, newest first as the server sends them.
 */
public class ReplyRecordListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * reply_type of reminder replies (the adapter shows the alert name for these; 0 would be
     * advert replies).
     */
    private static final int REPLY_TYPE_ALERT = 1;
    private static final int ROWS_PER_PAGE = 10;

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;

    private Device mDevice;
    private ReplyRecordAdapter mAdapter;
    private final List<ReplyData> mDataList = new ArrayList<>();
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_record_list);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
        page = 1;
        getReplyDataList();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.remind_record);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        mAdapter = new ReplyRecordAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getReplyDataList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getReplyDataList();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_back_btn) {
            onBackPressed();
        }
    }

    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void getReplyDataList() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            DataUtils2.logout(mContext);
            return;
        }
        new RetrofitHelperApi5(this).getReplyDataList(mDevice.getDevice_id(), mDevice.getDevice_type(),
                REPLY_TYPE_ALERT, page, ROWS_PER_PAGE).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                finishLoading();
                try {
                    ResultMessage msg = response.body();
                    if (msg == null) {
                        if (page > 1) {
                            page--;
                        }
                        ToastUtils.show(getString(R.string.tips_request_fail));
                        return;
                    }
                    if (msg.isSuccess()) {
                        String json = new Gson().toJson(msg.getData());
                        List<ReplyData> dataList = new Gson().fromJson(json,
                                new TypeToken<List<ReplyData>>() {
                                }.getType());
                        if (page == 1) {
                            mDataList.clear();
                        }
                        mSmartRefreshLayout.setEnableLoadMore(dataList != null && dataList.size() >= ROWS_PER_PAGE);
                        if (dataList != null) {
                            mDataList.addAll(dataList);
                        }
                        if ((dataList == null || dataList.isEmpty()) && page > 1) {
                            page--;
                        }
                        mAdapter.notifyDataSetChanged();
                        if (mDataList.isEmpty()) {
                            ToastUtils.show(getString(R.string.no_data));
                        }
                    } else {
                        if (page > 1) {
                            page--;
                        }
                        ToastUtils.show(msg.getMessage());
                        if (msg.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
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
                if (page > 1) {
                    page--;
                }
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
