/*
 * Shows the watch-face background choices and sends the chosen number to the watch. A list of six
 * numbered backgrounds is built in setListener, with the row matching the device's dial_background
 * pre-selected. Three fixed cards offer backgrounds 1 to 3 and mark the tapped card through image
 * levels. Every choice goes through setWatchBackgroup, which sends a dial_background action
 * through CommonApi. initData must run before setListener, because setListener reads mDevice to
 * find the current background.
 */
package com.tordarex.watch.aqgs2.device.x4g;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.WallpaperM1Adapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.entity.WallPaperType;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.utils.ActivityUtil;
import com.tordarex.watch.aqgs2.utils.CommonApi;
import com.tordarex.watch.aqgs2.utils.DataUtils2;

import java.util.ArrayList;
import java.util.List;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class WallPaperActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    private View mStatusBarFixView;
    private WallpaperM1Adapter mAdapter;
    private List<WallPaperType> mDataList = new ArrayList<>();
    @Bind(R.id.wall_paper_layout_1)
    NeumorphCardView layout1;
    @Bind(R.id.wall_paper_layout_2)
    NeumorphCardView layout2;
    @Bind(R.id.wall_paper_layout_3)
    NeumorphCardView layout3;
    /**
     * Only imv1 to imv3 are looked up in initView; they mark which of the three fixed cards is
     * chosen.
     */
    private ImageView imv1;
    private ImageView imv2;
    private ImageView imv3;
    private ImageView imv4;
    private Device mDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_paper);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        // Runs before setListener so that mDevice is set when the pre-selected row is computed
        // there.
        initData();
        setListener();
    }

    private void initView() {
        mStatusBarFixView = findViewById(R.id.status_bar_fix_view);
        mStatusBarFixView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ActivityUtil.getStatusBarHeight(mContext)));
        mStatusBarFixView.setBackgroundColor(Color.argb(255, 255, 255, 255));

        mTopTitleTv.setText(R.string.change_wall_paper);
        imv1 = findViewById(R.id.imv1);
        imv2 = findViewById(R.id.imv2);
        imv3 = findViewById(R.id.imv3);
        //初始化适配器
        mAdapter = new WallpaperM1Adapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);
        layout3.setOnClickListener(this);

        mDataList.add(new WallPaperType(1));
        mDataList.add(new WallPaperType(2));
        mDataList.add(new WallPaperType(3));
        mDataList.add(new WallPaperType(4));
        mDataList.add(new WallPaperType(5));
        mDataList.add(new WallPaperType(6));
        // 表盘背景编号从1开始
        int background = 0;
        try {
            background = Integer.parseInt(mDevice.getDial_background());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Background numbers start at 1, so number 3 selects index 2; 0 or anything above the list
        // size (6) leaves every row unselected.
        if (background >= 1 && background <= mDataList.size()) {
            mDataList.get(background - 1).setSelected(true);
        }
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Sends the tapped item's image id as the dial number, then marks only that row as
                // selected without waiting for a reply.
                setWatchBackgroup(mDataList.get(position).getImageId());
                resetData();
                mDataList.get(position).setSelected(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void resetData() {
        for (WallPaperType allDatum : mDataList) {
            allDatum.setSelected(false);
        }
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            // Each fixed card first updates its marker images and then sends its background
            // number, 1 to 3.
            case R.id.wall_paper_layout_1:
                setLayout1();
                setWatchBackgroup(1);
                break;
            case R.id.wall_paper_layout_2:
                setLayout2();
                setWatchBackgroup(2);
                break;
            case R.id.wall_paper_layout_3:
                setLayout3();
                setWatchBackgroup(3);
                break;

            default:
                break;
        }
    }

    /**
     * Level 1 marks the tapped card and level 0 the other two; setLayout2 and setLayout3 follow
     * the same pattern for their own card.
     */
    private void setLayout1() {
        imv1.setImageLevel(1);
        imv2.setImageLevel(0);
        imv3.setImageLevel(0);
    }

    private void setLayout2() {
        imv1.setImageLevel(0);
        imv2.setImageLevel(1);
        imv3.setImageLevel(0);
    }

    private void setLayout3() {
        imv1.setImageLevel(0);
        imv2.setImageLevel(0);
        imv3.setImageLevel(1);
    }

    private void setWatchBackgroup(int type) {
        try {
            // Reads the current device again on each call rather than using the copy loaded in
            // initData.
            mDevice = DataUtils2.getCurrentDevice();
            List<String> keys = new ArrayList<>();
            List<Object> values = new ArrayList<>();
            // The keys and values lists are parallel, pairing action with dial_background and
            // dial_num with the chosen number.
            keys.add("action");
            values.add("dial_background");
            keys.add("dial_num");
            values.add(type);
            CommonApi.deviceAction(mDevice.getDevice_id(), mDevice.getDevice_type(), keys, values);
        } catch (Exception e) {
            // Any failure while building or sending the request is only printed, and the selection
            // already shown on screen stays as it is.
            e.printStackTrace();
        }

    }
}
