package com.tordarex.watch.aqgs2.device.settings.ambient;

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
import com.tordarex.watch.aqgs2.adapter.AmbientRecordingAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity.AmbientRecording;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 环境录音
 * Lists the current device's ambient recordings, newest pages first, ten per page, each playable
 * from its row. The button asks the device to record its surroundings now; the new recording
 * arrives later as a notification and in this list.
 */
public class AmbientRecordingListActivity extends BaseActivity implements View.OnClickListener {

    private static final int ROWS_PER_PAGE = 10;

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.get_ambient_layout)
    private NeumorphCardView mGetAmbientLayout;
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;

    private Device mDevice;
    private AmbientRecordingAdapter mAdapter;
    private final List<AmbientRecording> mDataList = new ArrayList<>();
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ambient_recording_list);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
        page = 1;
        getAmbientRecordingList();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_ambient_recording_list);
        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more is turned on once a full first page has arrived.
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        mAdapter = new AmbientRecordingAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mGetAmbientLayout.setOnClickListener(this);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getAmbientRecordingList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getAmbientRecordingList();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.get_ambient_layout:
                requestAmbientRecording();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops when the screen is left.
        mAdapter.onPause();
    }

    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void getAmbientRecordingList() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            finishLoading();
            return;
        }
        new RetrofitHelperApi5(this).getDeviceEnvironmentVoiceData(mDevice.getDevice_id(), mDevice.getDevice_type(),
                null, page, ROWS_PER_PAGE).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                finishLoading();
                try {
                    ResultMessage msg = response.body();
                    if (msg.isSuccess()) {
                        // The data arrives untyped and is parsed again as recordings.
                        String json = new Gson().toJson(msg.getData());
                        List<AmbientRecording> dataList = new Gson().fromJson(json,
                                new TypeToken<List<AmbientRecording>>() {
                                }.getType());
                        if (page == 1) {
                            mDataList.clear();
                        }
                        // A short page means there is nothing more to fetch.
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

    /**
     * Sends the device the "get_envvoice" action, which makes it record its surroundings and
     * upload the sound.
     */
    private void requestAmbientRecording() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        List<String> keys = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        keys.add("action");
        values.add("get_envvoice");
        new RetrofitHelperApi5(this).deviceAction(mDevice.getDevice_id(), mDevice.getDevice_type(), keys, values)
                .enqueue(new Callback<ResultMessage>() {
                    @Override
                    public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                        try {
                            ResultMessage msg = response.body();
                            if (msg.isSuccess()) {
                                ToastUtils.show(getString(R.string.send_successfully_view_later));
                            } else {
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
                        try {
                            ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
