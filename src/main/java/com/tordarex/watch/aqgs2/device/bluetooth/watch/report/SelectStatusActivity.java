/*
 * Lets the user pick statuses from the SelectStatus list passed in the "SelectStatusList" extra
 * and returns the chosen names to the caller. onCreate builds the adapter, copies the extra into
 * mDataList, wires the two buttons and then calls showData. Confirm collects the names of the
 * selected entries and, when there are one to four, returns them as "SelectedDataList" with
 * RESULT_OK and finishes.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.SelectStatusAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.blankj.utilcode.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphFloatingActionButton;

public class SelectStatusActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mBackTv;
    @Bind(R.id.top_title_tv)
    private TextView mTitleTv;
    @Bind(R.id.top_right_btn)
    private NeumorphButton mRightBtn;
    @Bind(R.id.recyclerView)
    private RecyclerView mRecyclerView;

    private SelectStatusAdapter mAdapter;
    /**
     * Holds the entries from the intent; confirm reads each entry's isSelected flag from here.
     */
    private List<SelectStatus> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_status);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        // initView must run before initData, because initData calls notifyDataSetChanged on the
        // adapter that initView creates.
        initView();
        initData();
        setListener();
        showData();
    }

    private void initView() {
        mRightBtn.setVisibility(View.VISIBLE);
        mTitleTv.setText(R.string.select_my_status);
        mRightBtn.setText(R.string.confirm);

        mAdapter = new SelectStatusAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        // Unchecked cast. When the extra is missing the list stays empty, so confirm can only show
        // the select_status toast.
        List<SelectStatus> list = (List<SelectStatus>) getIntent().getSerializableExtra("SelectStatusList");
        if (list != null) {
            mDataList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setListener() {
        mBackTv.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
    }

    private void showData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.top_right_btn:
                // Names of the selected entries, in list order.
                List<String> list = new ArrayList<>();
                for (SelectStatus select : mDataList) {
                    if (select.isSelected()) {
                        list.add(select.getName());
                    }
                }
                // Worked cases: none selected shows select_status, five selected shows
                // select_status_most, and one to four are returned.
                if (list.size() < 1) {
                    ToastUtils.showLong(R.string.select_status);
                } else if (list.size() > 4) {
                    ToastUtils.showLong(R.string.select_status_most);
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The cast holds because the list is an ArrayList, which is Serializable.
                    bundle.putSerializable("SelectedDataList", (Serializable) list);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
