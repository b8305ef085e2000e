/*
 * Lets the user pick one of four fall modes and returns the choice to the caller. The starting
 * mode comes from the fall_model int extra and marks one of four icons by image level. Tapping a
 * row marks it, puts its index 0–3 in fall_model on the result intent with RESULT_OK, and
 * finishes. The back button leaves without setting a result.
 */
package com.tordarex.watch.aqgs2.device.x4g.settings;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.utils.ActivityUtil;

import soup.neumorphism.NeumorphFloatingActionButton;

public class FallModeActivity extends BaseActivity implements View.OnClickListener{

    private View mStatusBarFixView;
    private NeumorphFloatingActionButton mBackTv;
    private LinearLayout layout1;
    private LinearLayout layout2;
    private LinearLayout layout3;
    private LinearLayout layout4;
    private ImageView imv1;
    private ImageView imv2;
    private ImageView imv3;
    private ImageView imv4;
    private CheckBox mCheckBox1;
    private CheckBox mCheckBox2;
    /**
     * Holds the mode index read from the launching intent; clicks return their own index and do
     * not update this field.
     */
    private int mFallMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fall_model);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mStatusBarFixView = this.findViewById(R.id.status_bar_fix_view);
        // Sizes the spacer to the status bar height and paints it opaque white, because onCreate
        // makes the status bar transparent.
        mStatusBarFixView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ActivityUtil.getStatusBarHeight(mContext)));
        mStatusBarFixView.setBackgroundColor(Color.argb(255, 255, 255, 255));

        mBackTv = findViewById(R.id.back_tv);
        layout1 = findViewById(R.id.layout1);
        layout2 = findViewById(R.id.layout2);
        layout3 = findViewById(R.id.layout3);
        layout4 = findViewById(R.id.layout4);
        imv1 = findViewById(R.id.imv1);
        imv2 = findViewById(R.id.imv2);
        imv3 = findViewById(R.id.imv3);
        imv4 = findViewById(R.id.imv4);
    }



    private void setListener(){
        mBackTv.setOnClickListener(this);
        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);
        layout3.setOnClickListener(this);
        layout4.setOnClickListener(this);
    }

    private void initData() {
        // A missing extra defaults to 0, and values outside 0–3 fall to the default branch, so 7
        // marks the first row just as 0 does.
        mFallMode = getIntent().getIntExtra("fall_model",0);
        switch (mFallMode) {
            case 0:
                setLayout1();
                break;
            case 1:
                setLayout2();
                break;
            case 2:
                setLayout3();
                break;
            case 3:
                setLayout4();
                break;
            default:
                setLayout1();
                break;

        }
    }

    @Override
    public void onClick(View v) {
        // Every row case sets its own index; only the back case leaves the 0 unused.
        int index = 0;
        switch (v.getId()) {
            case R.id.back_tv:
                onBackPressed();
                break;
            case R.id.layout1:
                setLayout1();
                index = 0;
                break;
            case R.id.layout2:
                setLayout2();
                index = 1;
                break;
            case R.id.layout3:
                setLayout3();
                index = 2;
                break;
            case R.id.layout4:
                setLayout4();
                index = 3;
                break;
        }
        // Any click other than back returns the chosen index and closes the screen, so tapping
        // layout3 returns fall_model 2 with RESULT_OK.
        if(v.getId() != R.id.back_tv){
            Intent intent = new Intent();
            intent.putExtra("fall_model", index);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Level 1 marks the chosen row's icon and level 0 marks the others; each setLayout method sets
     * all four, so exactly one icon is at level 1.
     */
    private void setLayout1() {
        imv1.setImageLevel(1);
        imv2.setImageLevel(0);
        imv3.setImageLevel(0);
        imv4.setImageLevel(0);
    }

    private void setLayout2(){
        imv1.setImageLevel(0);
        imv2.setImageLevel(1);
        imv3.setImageLevel(0);
        imv4.setImageLevel(0);
    }

    private void setLayout3(){
        imv1.setImageLevel(0);
        imv2.setImageLevel(0);
        imv3.setImageLevel(1);
        imv4.setImageLevel(0);
    }

    private void setLayout4(){
        imv1.setImageLevel(0);
        imv2.setImageLevel(0);
        imv3.setImageLevel(0);
        imv4.setImageLevel(1);
    }
}
