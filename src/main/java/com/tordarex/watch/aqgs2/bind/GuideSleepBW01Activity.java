/*
 * Guide screen that shows a fixed layout and hands the "DeviceType" extra on to Bluetooth scanning
 * when next is tapped. The back button leaves through onBackPressed.
 */
package com.tordarex.watch.aqgs2.bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class GuideSleepBW01Activity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;

    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.next_layout)
    private NeumorphCardView mNextLayout;

    private DeviceType mDeviceType;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide_sleep_bw01);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
    }


    private void initView() {
        mTopTitleTv.setText(R.string.activity_guide_sleep_bw01);
    }


    private void initData() {
        // Not checked here; it is only passed along to the scanning screen.
        mDeviceType = (DeviceType) (getIntent().getSerializableExtra("DeviceType"));
    }


    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mNextLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {

        final int vId = view.getId();

        if (vId == R.id.top_back_btn) {
            onBackPressed();

        } else if (vId == R.id.next_layout) {
            // There is no branching on the type: every tap on next opens
            // ScanBluetoothDeviceActivity, and the type is the only extra it gets.
            Bundle bundle = new Bundle();
            bundle.putSerializable("DeviceType", mDeviceType);
            Intent i = new Intent(mContext, ScanBluetoothDeviceActivity.class);
            i.putExtras(bundle);
            mSwipeBackHelper.forward(i);
        }
    }

}
