/*
 * Shows a bind guide page in a WebView and passes the device type and card flag it was started
 * with on to BindActivity. onCreate sizes a status-bar spacer, configures the WebView, then reads
 * the extras and loads a fixed page, and finally wires the back and next buttons. The values this
 * screen receives are forwarded unchanged.
 */
package com.tordarex.watch.aqgs2.bind;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.utils.ActivityUtil;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 设备绑卡引导说明
 */
public class DeviceIntroduceM1ProBindCardActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.next_btn)
    private Button mNextLayout;

    @Bind(R.id.webView)
    private WebView mWebView;

    private View mStatusBarFixView;
    private DeviceType mDeviceType;
    public static final int REQUESTCODE = 0x1;

    /**
     * Defaults to 0 when the extra is missing; this screen only passes the value on.
     */
    private int is_built_in_card = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_introduce_m1_pro_bind_card);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // initView runs webViewSetting before initData loads the page, so the settings are in
        // place for the first load.
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mStatusBarFixView = this.findViewById(R.id.status_bar_fix_view);
        // The width fills the parent and the height equals the status bar height reported by
        // ActivityUtil.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ActivityUtil.getStatusBarHeight(mContext));
        mStatusBarFixView.setLayoutParams(params);
        mStatusBarFixView.setBackgroundColor(Color.argb(255, 255, 255, 255));

        mTopTitleTv.setText(R.string.activity_bind_guide);
        webViewSetting();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mNextLayout.setOnClickListener(this);
    }

    /**
     *  初始化加载数据
     */
    private void initData() {

        // Null if the extra is missing; the value is forwarded as it is.
        mDeviceType = (DeviceType) getIntent().getSerializableExtra("DeviceType");
        // 判断是否是物理卡的设备
        is_built_in_card = getIntent().getIntExtra("is_built_in_card", 0);
        // The page address is fixed and does not depend on the device type or the card flag.
        String url = "https://wap.watchvendor.example/appRecharge.html";
        mWebView.loadUrl(url);
    }

    /**
     * 设置
     */
    private void webViewSetting() {
        WebSettings webSettings = mWebView.getSettings();

        //  用户agent
        webSettings.setUserAgentString("User-Agent:Android");
        //H5（APP使用JAVASCRIPT与JS交互）
        webSettings.setJavaScriptEnabled(true);
        // 设置可以访问文件
        webSettings.setAllowFileAccess(true);

        webSettings.setAllowFileAccessFromFileURLs(true);
        // 设置可以访问网络
        webSettings.setAllowUniversalAccessFromFileURLs(true);

        //支持缩放
        webSettings.setSupportZoom(true);
        //启用内置缩放装置
        webSettings.setBuiltInZoomControls(true);
        // 关闭WebView中缩放按钮的显示。默认true。
        webSettings.setDisplayZoomControls(false);

        // The WebView is drawn with a software layer on a white background.
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWebView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            // Opens BindActivity with both values through the swipe-back helper without finishing
            // this screen, so pressing back returns here.
            case R.id.next_btn:

                    Intent intent = new Intent(mContext, BindActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DeviceType", mDeviceType);
                    bundle.putInt("is_built_in_card", is_built_in_card);
                    intent.putExtras(bundle);
                    mSwipeBackHelper.forward(intent);
                break;
        }
    }

    /**
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *               (various data can be attached to Intent "extras").
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only calls super; no request code or result is handled.
        super.onActivityResult(requestCode, resultCode, data);

    }

}
