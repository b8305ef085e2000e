/*
 * Static information screen for the status help icon: it sets its title and only handles the back
 * button.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.data;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;

import soup.neumorphism.NeumorphFloatingActionButton;

public class BloodGlucoseDoubtActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;

    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_blood_glucose_doubt);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);


        initView();
        initData();
        setListener();

    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_blood_glucose_doubt);
    }

    private void initData() {

    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered in setListener, so it is the only id handled here.
        switch (v.getId()){
            case R.id.top_back_btn:
                onBackPressed();
                break;

        }
    }
}
