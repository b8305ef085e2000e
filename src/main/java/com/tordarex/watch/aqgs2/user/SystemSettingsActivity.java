/*
 * Shows the system settings screen: the version label and rows for the privacy page, the version
 * check, push settings and logout. The version text is built in initData, the title in initView
 * and the click wiring in setListener. onClick sends each row to a web page, another activity or a
 * shared helper.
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
import com.tordarex.watch.aqgs2.utils.DataUtils2;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 系统设置
 */
public class SystemSettingsActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.privacy_layout)
    private LinearLayout mPrivacyLayout;
    @Bind(R.id.version_layout)
    private LinearLayout mVersionLayout;
    @Bind(R.id.version_tv)
    private TextView mVersionTv;
    @Bind(R.id.push_layout)
    private LinearLayout mPushLayout;
    @Bind(R.id.logout_layout)
    private NeumorphCardView mLogoutLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_settings);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_system_settings);
    }

    /**
     * Same label rule as the about screen. For example, version name 3.0 gives "V3.0", and
     * "V3.0(测)" when the stored environment string contains the fixed address.
     */
    private void initData() {
        // 测试环境时在版本号后标注
        mVersionTv.setText("V" + SystemUtils.getVersionName(mContext)
                + (Preferences.getNetworkEnvironment().contains("http://203.0.113.10:8889/") ? "(测)" : ""));
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mPrivacyLayout.setOnClickListener(this);
        mVersionLayout.setOnClickListener(this);
        mPushLayout.setOnClickListener(this);
        mLogoutLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;

            case R.id.privacy_layout:
                Bundle bundle = new Bundle();
                // WebActivity takes the page to open from the "url" extra, as on the about screen.
                bundle.putString("url", "https://api.example/app/appInstructionsText/appInstructionsText.html");

                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtras(bundle);
                mSwipeBackHelper.forward(intent);
                break;

            case R.id.version_layout:
                CommonApi.updateVersion(this, true);
                break;

            case R.id.push_layout:
                // Opens the screen that fetches and edits the per-type push flags.
                mSwipeBackHelper.forward(PushSettingsActivity.class);
                break;

            case R.id.logout_layout:
                // This screen is finished before DataUtils2.logout is called with the context, so
                // it is not left on the back stack behind whatever logout does.
                finish();
                DataUtils2.logout(mContext);
                break;

            default:
                break;
        }
    }

}
