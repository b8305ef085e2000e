/*
 * Shows a test screen whose title bar has the fixed title "TEST" and a back button that calls
 * onBackPressed; it binds no other behaviour.
 */
package com.tordarex.watch.aqgs2.app;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphFloatingActionButton;

public class TestActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText("TEST");
    }

    private void initData() {

    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title-bar back button acts the same as the system Back key.
            case R.id.top_back_btn:
                onBackPressed();
                break;
            default:
                break;
        }
    }

}
