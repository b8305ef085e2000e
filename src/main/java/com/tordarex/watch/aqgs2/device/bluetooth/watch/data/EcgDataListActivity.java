/*
 * Lists the ECG records saved locally for the current device, ten at a time, and opens the detail
 * screen for a tapped record. getEcgDataList reads the page at offset page × ROWS_PER_PAGE,
 * replaces the list when page is 0 and appends otherwise, then advances page. Pull-to-refresh
 * resets page to 0 before reading, while load-more reads the next page. Opening a record first
 * requests media or storage read permission.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.data;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.ble.entity.ECGData;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.PermissionReq;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.EcgDataAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import soup.neumorphism.NeumorphFloatingActionButton;

public class EcgDataListActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.empty_layout)
    private LinearLayout mEmptyLayout;

    private EcgDataAdapter mAdapter;

    private List<ECGData> mDataList = new ArrayList<>();

    private Device mDevice;

    private int ROWS_PER_PAGE = 10;
    /**
     * Index of the next page to read; it advances after every read, even an empty one.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecg_data_list);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
        page = 0;
        getEcgDataList();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_ecg_data_list);
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until the first page read turns it on.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mAdapter = new EcgDataAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getEcgDataList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                getEcgDataList();
            }
        });

        mAdapter.setOnRVItemClickListener((ViewGroup group, View view, int position) -> {
            // On TIRAMISU and later the three media read permissions are requested; earlier
            // versions request external storage read.
            String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                    new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO} :
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            PermissionReq.with(EcgDataListActivity.this)
                    .permissions(permissions)
                    .result(new PermissionReq.Result() {
                        @Override
                        public void onGranted() {
                            Bundle bundle = new Bundle();
                            // The tapped record is looked up in mDataList at the click position
                            // only once permission is granted.
                            bundle.putSerializable("ECGData", mDataList.get(position));
                            Intent intent = new Intent(mContext, EcgDataDetailActivity.class);
                            intent.putExtras(bundle);
                            mSwipeBackHelper.forward(intent);
                        }

                        @Override
                        public void onDenied() {
                            showPermissionDialog(getString(R.string.dialog_tips), getString(R.string.permission_file_deny));
                        }
                    })
                    .request();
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

    /**
     * Stops both indicators, whichever one started the load.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }


    //分页读取本地保存的心电数据
    private void getEcgDataList() {
        // Without a device MAC nothing is read, but the indicators are still stopped so the
        // refresh spinner does not stay up.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getMac())) {
            finishLoading();
            return;
        }
        List<ECGData> list = DataUtils.getEcgDataList(mDevice.getMac(), null, page * ROWS_PER_PAGE, ROWS_PER_PAGE);
        // A first page replaces the list and turns load-more back on after a previous short page
        // turned it off.
        if (page == 0) {
            mSmartRefreshLayout.setEnableLoadMore(true);
            mDataList.clear();
        }
        // A page shorter than ten, or empty, marks the end. With 23 records, pages 0 and 1 return
        // 10 each and page 2 returns 3, which turns load-more off; with exactly 20, it turns off
        // when the third read returns nothing.
        if (list.isEmpty() || list.size() < ROWS_PER_PAGE) {
            mSmartRefreshLayout.setEnableLoadMore(false);
        }

        page++;
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // The empty view follows the whole list, not the last page.
        if (mDataList.isEmpty()) {
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }

        finishLoading();
    }
}
