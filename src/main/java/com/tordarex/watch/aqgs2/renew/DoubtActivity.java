/*
 * Shows a static screen titled with the doubt string resource. After setting the layout and making
 * the status bar transparent and light, it sends taps on the back button and on the confirm card
 * to one click handler, and either tap closes the screen through onBackPressed.
 */
package com.tordarex.watch.aqgs2.renew;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class DoubtActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.confirm_layout)
    private NeumorphCardView mConfirmLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doubt);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_doubt);
    }

    private void initData() {

    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mConfirmLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The confirm card falls through to the back-button case, so confirming and going back
            // act the same way: both return to the previous screen.
            case R.id.confirm_layout:
            case R.id.top_back_btn:
                onBackPressed();
                break;
        }
    }
}
