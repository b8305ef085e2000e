/*
 * Shows a device settings screen whose only content is a titled top bar, with a back button that
 * returns to the previous screen.
 */
package com.tordarex.watch.aqgs2.device;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;

import soup.neumorphism.NeumorphFloatingActionButton;

public class DeviceSettingsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_settings);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_device_settings);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Nothing is loaded here; the screen keeps no state beyond its two bound views.
     */
    private void initData() {
    }
}
