/*
 * Lets the user pick one of three after-meal measuring states, kept as 1 to 3 in the band record
 * of the current device. initData loads the device and its band record, and makes the band's
 * device type match the device's type. Then showDatas highlights the stored choice. Each tap on an
 * option saves it at once and highlights it again. Next opens the monitor screen only when a state
 * from 1 to 3 is stored; edit opens the user info screen.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.data;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.db.entity.BandDB;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.utils.DataUtils;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 餐后血糖状态
 */
public class BloodGlucoseAfterDinnerStateActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.state_layout1)
    private LinearLayout mLayout1;
    @Bind(R.id.state_imv1)
    private ImageView mImv1;
    @Bind(R.id.state_layout2)
    private LinearLayout mLayout2;
    @Bind(R.id.state_imv2)
    private ImageView mImv2;
    @Bind(R.id.state_layout3)
    private LinearLayout mLayout3;
    @Bind(R.id.state_imv3)
    private ImageView mImv3;
    @Bind(R.id.edit_layout)
    private NeumorphCardView mEditLayout;
    @Bind(R.id.next_layout)
    private NeumorphCardView mNextLayout;

    /**
     * 设备信息
     */
    private DeviceDB mDeviceDB;
    /**
     * 手环信息
     */
    private BandDB mBandDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_glucose_after_dinner_state);
        //设置状态栏透明
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_blood_glucose_after_dinner_state);
    }

    private void initData() {
        // If there is no device, or its mac is empty, mBandDB stays null. Then no option is
        // highlighted, option taps do nothing, and next only shows the prompt toast.
        mDeviceDB = DataUtils.getCurrentDeviceDB();
        if (mDeviceDB != null && !TextUtils.isEmpty(mDeviceDB.getMac())) {
            mBandDB = DataUtils.getBandDBBymDeviceDB(mDeviceDB);
            // 设备类型与手环数据库保持一致
            if (!TextUtils.isEmpty(mDeviceDB.getType()) && !mDeviceDB.getType().equals(mBandDB.getDeviceType())) {
                mBandDB.setDeviceType(mDeviceDB.getType());
                DataUtils.insertOrUpdateBandDB(mBandDB);
            }

            showDatas();
        }
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mLayout1.setOnClickListener(this);
        mLayout2.setOnClickListener(this);
        mLayout3.setOnClickListener(this);
        mEditLayout.setOnClickListener(this);
        mNextLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.state_layout1:
                // The null guard stops a tap from writing when no band record was loaded.
                if (mBandDB == null) break;
                // The choice is saved before showDatas runs, so the screen shows the stored value.
                mBandDB.setAfterDinnerState(1);
                DataUtils.insertOrUpdateBandDB(mBandDB);
                showDatas();
                break;
            case R.id.state_layout2:
                if (mBandDB == null) break;
                mBandDB.setAfterDinnerState(2);
                DataUtils.insertOrUpdateBandDB(mBandDB);
                showDatas();
                break;
            case R.id.state_layout3:
                if (mBandDB == null) break;
                mBandDB.setAfterDinnerState(3);
                DataUtils.insertOrUpdateBandDB(mBandDB);
                showDatas();
                break;
            case R.id.edit_layout:
                mSwipeBackHelper.forwardAndFinish(BloodGlucoseUserInfoActivity.class);
                break;
            case R.id.next_layout:
                // Next needs a loaded band record whose state is 1, 2 or 3; otherwise a toast asks
                // the user to choose a status.
                if (mBandDB != null
                        && (mBandDB.getAfterDinnerState() == 1
                            || mBandDB.getAfterDinnerState() == 2
                            || mBandDB.getAfterDinnerState() == 3)
                ) {
                    mSwipeBackHelper.forwardAndFinish(BloodGlucoseMonitorActivity.class);
                } else {
                    ToastUtils.show(getString(R.string.select_measure_status));
                }
                break;
        }
    }

    /**
     * 显示测量状态
     */
    private void showDatas() {
        if (mBandDB != null) {
            // Values 1 to 3 pick an option; any other value, including an unset one, falls to
            // default.
            switch (mBandDB.getAfterDinnerState()) {
                case 1:
                    showState1();
                    break;
                case 2:
                    showState2();
                    break;
                case 3:
                    showState3();
                    break;
                default:
                    // 未选择时默认为状态3
                    mBandDB.setAfterDinnerState(3);
                    DataUtils.insertOrUpdateBandDB(mBandDB);
                    showDatas();
                    break;

            }
        }
    }


    /**
     * 显示状态1
     */
    private void showState1() {
        // Each showState method sets all three options, selected background and check icon for
        // one, normal and hidden for the other two, so an earlier highlight is always cleared.
        mLayout1.setBackgroundResource(R.drawable.round_check_selected_bg);
        mImv1.setVisibility(View.VISIBLE);
        mLayout2.setBackgroundResource(R.drawable.round_check_normal_bg);
        mImv2.setVisibility(View.GONE);
        mLayout3.setBackgroundResource(R.drawable.round_check_normal_bg);
        mImv3.setVisibility(View.GONE);
    }

    /**
     * 显示状态2
     */
    private void showState2() {
        mLayout1.setBackgroundResource(R.drawable.round_check_normal_bg);
        mImv1.setVisibility(View.GONE);
        mLayout2.setBackgroundResource(R.drawable.round_check_selected_bg);
        mImv2.setVisibility(View.VISIBLE);
        mLayout3.setBackgroundResource(R.drawable.round_check_normal_bg);
        mImv3.setVisibility(View.GONE);
    }

    /**
     * 显示状态3
     */
    private void showState3() {
        mLayout1.setBackgroundResource(R.drawable.round_check_normal_bg);
        mImv1.setVisibility(View.GONE);
        mLayout2.setBackgroundResource(R.drawable.round_check_normal_bg);
        mImv2.setVisibility(View.GONE);
        mLayout3.setBackgroundResource(R.drawable.round_check_selected_bg);
        mImv3.setVisibility(View.VISIBLE);
    }

}
