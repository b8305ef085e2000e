/*
 * Lets the user pick one of two SIM sources and then continue. The choice is held only in the
 * image levels of two indicator icons, where level 1 marks the selected one, as set by
 * showSelectPosition. When the user taps next with the first option chosen, the app goes to the
 * SIM type screen, or straight to the message list if the device already has a SIM type. With the
 * second option chosen, next opens a web page in WebActivity.
 */
package com.tordarex.watch.aqgs2.device.settings.simcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.WebActivity;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.utils.DataUtils2;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 选择SIM卡来源
 */
public class SelectSimPhoneSourceActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.select_layout1)
    private LinearLayout mSelectLayout1;
    @Bind(R.id.select_imv1)
    private ImageView mSelectImv1;
    @Bind(R.id.select_layout2)
    private LinearLayout mSelectLayout2;
    @Bind(R.id.select_imv2)
    private ImageView mSelectImv2;
    @Bind(R.id.next_layout)
    private NeumorphCardView mNextLayout;

    private Device mDevice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sim_phone_source);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();

        // The first option starts selected, so next always has a defined choice.
        showSelectPosition(0);
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_select_sim_phone_source);
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The device is read again on resume, so a device stored through DataUtils2 while another
        // screen was open is picked up.
        mDevice = DataUtils2.getCurrentDevice();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mSelectLayout1.setOnClickListener(this);
        mSelectLayout2.setOnClickListener(this);
        mNextLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_layout1:
                showSelectPosition(0);
                break;

            case R.id.select_layout2:
                showSelectPosition(1);
                break;

            case  R.id.top_back_btn:
                onBackPressed();
                break;

            case  R.id.next_layout:
                // The selection is read back from the first icon's drawable level rather than from
                // a field: level 1 means the first option, and anything else means the second.
                if (mSelectImv1.getDrawable().getLevel() == 1) {
                    // The device is fetched again just before the check. A non-empty
                    // sim_phone_type skips the type screen and opens the message list directly.
                    mDevice = DataUtils2.getCurrentDevice();
                    if (mDevice != null && !TextUtils.isEmpty(mDevice.getSim_phone_type())) {
                        Intent intent = new Intent(mContext, ShortMessageListActivity.class);
                        mSwipeBackHelper.forward(intent);
                    } else {
                        mSwipeBackHelper.forward(SelectSimPhoneTypeActivity.class);
                    }
                } else {
                    // The second option passes a fixed page address under the "url" key for
                    // WebActivity to load.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://service.example/app/hyt/worryfreeCard.html");
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtras(bundle);
                    mSwipeBackHelper.forward(intent);
                }
                break;
        }
    }

    /**
     * 显示选择项
     * @param type 0:第一项，1：第二项
     */
    private void showSelectPosition(int type) {
        // Any value other than 0 selects the second option, so exactly one icon is at level 1
        // after each call.
        if (type == 0) {
            mSelectImv1.setImageLevel(1);
            mSelectImv2.setImageLevel(0);
        } else {
            mSelectImv1.setImageLevel(0);
            mSelectImv2.setImageLevel(1);
        }
    }
}
