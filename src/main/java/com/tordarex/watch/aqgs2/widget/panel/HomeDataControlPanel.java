/*
 * Sets up the home screen's data card by binding its views and applying the application typeface
 * to the vitality text. It also builds the recommend and marquee sub-panels, registers this panel
 * as the click listener on the function and data views, and sets up the call button from the
 * device type. All of this happens in initData, which runs at construction and again on each
 * refresh. The device record and the swipe-back helper come from the caller, and the helper is
 * only stored here.
 */
package com.tordarex.watch.aqgs2.widget.panel;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.binding.ViewBinder;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.MyApplication;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.widget.MarqueeControlPanel;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import soup.neumorphism.NeumorphCardView;

public class HomeDataControlPanel implements View.OnClickListener {
    @Bind(R.id.home_health_data_layout)
    private LinearLayout mHealthDataLayout;
    @Bind(R.id.location_detail_layout)
    private LinearLayout mLocationDetailLayout;
    @Bind(R.id.recommend_layout)
    private NeumorphCardView mRecommendLayout;
    @Bind(R.id.marquee_layout)
    private LinearLayout mMarqueeLayout;
    @Bind(R.id.home_function_alert_layout)
    private LinearLayout mAlertLayout;
    @Bind(R.id.home_function_call_layout)
    private LinearLayout mCallLayout;
    @Bind(R.id.home_function_call_tv)
    private TextView mCallTv;
    @Bind(R.id.home_function_sos_number_layout)
    private LinearLayout mSosNumberLayout;
    @Bind(R.id.home_function_more_layout)
    private LinearLayout mMoreLayout;
    @Bind(R.id.home_alert_more_tv)
    private TextView mAlertMoreTv;
    @Bind(R.id.home_vitality_tv)
    private TextView mVitalityTv;

    /**
     * Fetched from the application singleton on every initData run.
     */
    private Typeface mFace;
    private BGASwipeBackHelper mSwipeBackHelper;
    private RecommendControlPanel mRecommendControlPanel;
    private MarqueeControlPanel mMarqueeControlPanel;

    private Context mContext;

    private DeviceDB mDeviceDB;

    /**
     * deviceDB may be null; initData then leaves the call layout as the inflated layout has it.
     */
    public HomeDataControlPanel(View view, DeviceDB deviceDB, BGASwipeBackHelper swipeBackHelper) {
        mContext = view.getContext();
        mSwipeBackHelper = swipeBackHelper;
        mDeviceDB = deviceDB;
        ViewBinder.bind(this, view);
        initData();
    }

    private void initData() {
        mFace = MyApplication.getInstance().getTypeface();
        mVitalityTv.setTypeface(mFace);

        // Both sub-panels are recreated on each initData call, so a refresh replaces them and
        // feeds the marquee the same two fixed messages again.
        mRecommendControlPanel = new RecommendControlPanel(mRecommendLayout);
        mMarqueeControlPanel = new MarqueeControlPanel(mMarqueeLayout);
        List<String> mNews = new ArrayList<>();
        mNews.add("天凉了，赶紧告诉爸爸多穿衣服吧");
        mNews.add("广东由变异新冠病毒引起的疫情牵动人心");
        mMarqueeControlPanel.setDatas(mNews);

        mLocationDetailLayout.setOnClickListener(this);
        mAlertLayout.setOnClickListener(this);
        mCallLayout.setOnClickListener(this);
        mSosNumberLayout.setOnClickListener(this);
        mMoreLayout.setOnClickListener(this);
        mHealthDataLayout.setOnClickListener(this);
        mAlertMoreTv.setOnClickListener(this);

        // HPS_1 devices and a missing device record skip this block, which leaves the call
        // button's visibility and text untouched. X1 and X1_B get the video_call string resource,
        // and every other type gets a hard-coded label.
        if (mDeviceDB != null && !DeviceType.HPS_1.getType().equals(mDeviceDB.getType())) {
            if (DeviceType.X1.getType().equals(mDeviceDB.getType()) ||
                    DeviceType.X1_B.getType().equals(mDeviceDB.getType())) {
                mCallLayout.setVisibility(View.VISIBLE);
                mCallTv.setText(StringUtils.getString(R.string.video_call));
            } else {
                mCallLayout.setVisibility(View.VISIBLE);
                mCallTv.setText("电话");
            }
        }
    }

    /**
     * Reruns the whole setup, including listener registration and sub-panel creation. It rereads
     * the typeface but keeps the DeviceDB passed at construction.
     */
    public void refresh() {
        initData();
    }

    @Override
    public void onClick(View v) {
        // The device-type checks are made but their result is not used
        if (v.getId() == R.id.home_function_call_layout && mDeviceDB != null
                && !DeviceType.X1.getType().equals(mDeviceDB.getType())) {
            DeviceType.X1_B.getType().equals(mDeviceDB.getType());
        }
    }
}
