/*
 * Shows the about screen with a title, the version label and two tappable rows, and sends each tap
 * to another screen or to a shared helper. onCreate sets the layout first and then runs the view
 * setup, data setup and listener wiring in that order. onClick tells taps apart by view id, and
 * any id it does not know is ignored.
 */
package com.tordarex.watch.aqgs2.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.SystemUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.WebActivity;
import com.tordarex.watch.aqgs2.utils.CommonApi;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 关于页面
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.version_layout)
    private LinearLayout mVersionLayout;
    @Bind(R.id.version_tv)
    private TextView mVersionTv;

    @Bind(R.id.record_info_tv)
    private TextView mRecordInfoTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
    }

    /**
     * The label is "V" plus the installed version name, so version name 2.1.0 gives "V2.1.0". A
     * "(测)" suffix is added only when the stored network environment string contains the fixed
     * address; otherwise an empty string is appended.
     */
    private void initView() {
        mTopTitleTv.setText(R.string.activity_about);

        // 测试环境时在版本号后标注
        mVersionTv.setText("V" + SystemUtils.getVersionName(mContext)
                + (Preferences.getNetworkEnvironment().contains("http://203.0.113.10:8889/") ? "(测)" : ""));
    }

    private void initData() {
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);

        mRecordInfoTv.setOnClickListener(this);
        mVersionLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.record_info_tv:
                // WebActivity reads the page to load from the "url" key of the extras Bundle. The
                // intent is started through mSwipeBackHelper.forward rather than startActivity.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://beian.miit.gov.cn/");

                Intent intent = new Intent(AboutActivity.this, WebActivity.class);
                intent.putExtras(bundle);
                mSwipeBackHelper.forward(intent);
                break;

            case R.id.top_back_btn:
                onBackPressed();
                break;

            case R.id.version_layout:
                // The version row hands the work to CommonApi.updateVersion with this activity as
                // context.
                CommonApi.updateVersion(AboutActivity.this, true);
                break;

            default:
                break;
        }
    }


}
