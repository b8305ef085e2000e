/*
 * Shows an explanation chosen by the integer "sim_type" extra sent by SimSearchActivity, and
 * closes on either back control. Types 0 and 1 share one text, while 2 and 3 each have their own.
 * Type 3 also reveals the top-up section.
 */
package com.tordarex.watch.aqgs2.user.simcard;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class SimTopUpActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    TextView mTopTitleTv;
    @Bind(R.id.content_tv)
    TextView mContentTv;
    @Bind(R.id.back_cardview)
    NeumorphCardView mBackBtn;
    @Bind(R.id.top_up_layout)
    LinearLayout mTopupLayout;
    /**
     * Defaults to 0 when the extra is missing, which selects the same text as type 1.
     */
    private Integer mType = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_card_top_up);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.sim_card_check);
    }

    private void initData() {
        try {
            mType = getIntent().getIntExtra("sim_type", 0);
            // Values outside 0 to 3, such as 4, match no case and leave the text and layout as the
            // layout file sets them.
            switch (mType) {
                case 0:
                case 1:
                    mContentTv.setText(R.string.sim_card_check_info);
                    break;
                case 2:
                    mContentTv.setText(R.string.sim_card_check_info_1);
                    break;
                case 3:
                    mContentTv.setText(R.string.sim_card_check_info_2);
                    // Only type 3 makes the top-up section visible; this class attaches no click
                    // handler to it.
                    mTopupLayout.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both back controls close the page; the shared case falls through to the default break.
        switch (view.getId()) {
            case R.id.back_cardview:
            case R.id.top_back_btn:
                onBackPressed();
            default:
                break;
        }
    }
}
