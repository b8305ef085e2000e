/*
 * Lists the current device's labels in a pull-to-refresh RecyclerView and opens LabelEditActivity
 * for a tapped label. The list is fetched from the API5 endpoint on every onResume and on each
 * pull. A successful reply clears mDataList and refills it with the parsed labels before
 * notifyDataSetChanged. Each reply, failure or missing device stops the refresh indicator.
 */
package com.tordarex.watch.aqgs2.device.ha01;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.LabelAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Label;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

public class LabelListActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;

    private LabelAdapter mAdapter;
    /**
     * Passed to the adapter in initData, then cleared and refilled in place on each successful
     * fetch and never reassigned. The item click handler reads entries from it by position.
     */
    private List<Object> mDataList = new ArrayList<>();
    private Device mDevice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_list);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        // setListener must come after initData, because it registers the item click on mAdapter,
        // which initData creates.
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_label_list);
        mSmartRefreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is enabled, since getLabelList5 always reloads the whole list
        // rather than appending to it.
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        mAdapter = new LabelAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getLabelList5();
        });
        mAdapter.setOnRVItemClickListener((viewGroup, view, position) -> {
            // Every entry is a Label, because only the parsed List<Label> is ever added. It is
            // sent under the key "Label" that LabelEditActivity.initData reads.
            Label model = (Label) mDataList.get(position);
            Intent intent = new Intent(mContext, LabelEditActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("Label", model);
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
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again on return from LabelEditActivity, so renames and deletions
        // made there appear in the list.
        getLabelList5();
    }

    /**
     * Called on every exit path of getLabelList5, including the early return, so the refresh
     * spinner is always stopped.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void getLabelList5() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            finishLoading();
            return;
        }

        RetrofitHelperApi5 retu = new RetrofitHelperApi5(this);
        Call<ResultMessage> call = retu.getLabelList(mDevice.getDevice_id(), mDevice.getDevice_type(), 1, 100);
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                // Stopping the spinner before parsing keeps it from hanging when the body cannot
                // be read.
                finishLoading();
                try {
                    ResultMessage message = response.body();
                    if (message.isSuccess()) {
                        // 获取列表
                        java.lang.reflect.Type type = new TypeToken<List<Label>>() {
                        }.getType();
                        // getData is serialized back to JSON and parsed with a TypeToken, because
                        // a plain List.class would lose the Label element type.
                        List<Label> data = new Gson().fromJson(new Gson().toJson(message.getData()), type);
                        // A null result still clears the old entries and leaves an empty list.
                        mDataList.clear();
                        if (data != null) {
                            mDataList.addAll(data);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(message.getMessage());
                        // 失败处理
                        if (message.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            // 未授权时退出登录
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
                    // The failure toast adds the request URL and the exception message. The inner
                    // try keeps an error while building that text from leaving the callback.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
