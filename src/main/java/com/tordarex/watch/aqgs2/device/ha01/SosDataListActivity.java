/*
 * Shows the current device's SOS records as a paged list with pull-to-refresh and load-more.
 * onCreate sets up the view and adapter and requests the first batch at once; later batches come
 * from the refresh and load-more listeners, and all requests go through getSosDataList. The page
 * counter and mDataList carry state between requests. The adapter holds mDataList itself, so each
 * response edits that list in place and then calls notifyDataSetChanged.
 */
package com.tordarex.watch.aqgs2.device.ha01;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.SosDataAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.SosData;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

public class SosDataListActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)    private TextView mTopTitleTv;

    @Bind(R.id.refresh_layout)      private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.recycler_view)       private RecyclerView mRecyclerView;
    @Bind(R.id.empty_layout)        LinearLayout mEmptyLayout;

    private SosDataAdapter mAdapter;
    /**
     * The adapter is handed this same list instance, so the list must be changed in place and
     * never reassigned, or the adapter keeps showing the old one.
     */
    private List<SosData> mDataList = new ArrayList<>();

    private Device mDevice;
    /**
     * Page number sent with each request. It starts at 0, a refresh sets it to 1, and after each
     * successful response it becomes the server's returned page plus one.
     */
    private int page = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos_data_list);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
        getSosDataList();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_sos_data_list);

        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until a response returns a full page of records.
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();

        mAdapter = new SosDataAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);

        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh restarts from page 1 and turns load-more off while the list is reloaded.
            mSmartRefreshLayout.setEnableLoadMore(false);
            page = 1;
            getSosDataList();
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getSosDataList();
        });

        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_back_btn:
                this.onBackPressed();
                break;
        }
    }

    /**
     * Both callbacks call this first, so the refresh or load-more indicator stops whether the
     * request succeeds or fails.
     */
    public void finishLoading(){
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void getSosDataList(){
        if(mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())){
            return;
        }

        RetrofitHelperApi5 api5 = new RetrofitHelperApi5(SosDataListActivity.this);
        // Requests pages of 10 records, with the page number and size sent as strings.
        api5.getSosList(mDevice.getDevice_id(), mDevice.getDevice_type(), page + "", "10").enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                finishLoading();
                try {
                    ResultMessage result = response.body();
                    if(result.isSuccess()){
                        Type listType = new TypeToken<List<SosData>>(){}.getType();
                        // The generic data field is serialized back to JSON and parsed again to
                        // get typed SosData objects.
                        List<SosData> newList =  new Gson().fromJson(new Gson().toJson(result.getData()), listType);

                        // The list is emptied before appending only when page is 1, which follows
                        // a refresh. The first load from onCreate sends page 0 and appends to the
                        // still-empty list.
                        if(page == 1){
                            mSmartRefreshLayout.setEnableLoadMore(true);
                            mDataList.clear();
                        }
                        // A batch with fewer than 10 records is treated as the last one: 7 records
                        // turns load-more off, while exactly 10 leaves it on for another request.
                        if(newList == null || newList.isEmpty() || newList.size() < 10){
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        }
                        else {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                        }
                        // For example, if the server reports page 2, the next load-more asks for
                        // page 3.
                        page = result.getPage() + 1;
                        if(newList != null) {
                            mDataList.addAll(newList);
                        }
                        mAdapter.notifyDataSetChanged();

                        if(mDataList.isEmpty()){
                            mEmptyLayout.setVisibility(View.VISIBLE);
                        }
                        else {
                            mEmptyLayout.setVisibility(View.GONE);
                        }
                    }
                    else {
                        ToastUtils.show(result.getMessage());
                        if(result.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus( )){
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    // A null body or a failed parse ends here with the generic failure toast.
                    e.printStackTrace();
                    ToastUtils.show(getString(R.string.tips_request_fail));
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                finishLoading();
                // The failure toast adds the request URL and the exception message. Building that
                // text is wrapped so that an error there is only logged.
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail)
                            + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
