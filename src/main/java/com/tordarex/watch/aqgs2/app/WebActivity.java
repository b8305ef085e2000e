package com.tordarex.watch.aqgs2.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.hwangjr.rxbus.RxBus;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphFloatingActionButton;

public class WebActivity extends BaseActivity implements View.OnClickListener {

    private String mCurrentUrl = "";
    private String mTitleStr = "";
    private String mPageType = "";

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_btn)
    private NeumorphButton mTopRightBtn;

    @Bind(R.id.progress)
    private ProgressBar mProgress;
    @Bind(R.id.web_view)
    private WebView mWebView;

    private CookieManager cookie;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // initData runs before initView because initView reads mTitleStr; an explicit title extra
        // takes precedence over the page's own title in onWebTitle.
        initData();
        initView();
        setListener();

        if (!TextUtils.isEmpty(mCurrentUrl)) {
            mWebView.loadUrl(mCurrentUrl);
        }

    }

    private void initView() {
        mTopTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_medium));
        if (!TextUtils.isEmpty(mTitleStr)) {
            mTopTitleTv.setText(mTitleStr);
        }
        initWebView();
    }

    private void initWebView() {

        cookie = CookieManager.getInstance();
        WebSettings webSettings = mWebView.getSettings();
        // 混合模式
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 缓存
        webSettings.setAllowFileAccess(false); // 不允许访问文件
        webSettings.setBuiltInZoomControls(true); // 显示放大缩小 controler

        webSettings.setPluginState(WebSettings.PluginState.ON);
        // Pinch zoom stays on through setBuiltInZoomControls, while the on-screen zoom buttons are
        // hidden.
        webSettings.setDisplayZoomControls(false);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());
    }


    private void initData() {
        mCurrentUrl = getIntent().getStringExtra("url");
        mTitleStr = getIntent().getStringExtra("title");
        mPageType = getIntent().getStringExtra("type");
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The current device is looked up on each click; without one the back button just
        // finishes, whatever the page type.
        Device currentDevice = DataUtils2.getCurrentDevice();
        switch (v.getId()) {
            case R.id.top_back_btn:
                try {
                    if (currentDevice != null) {
                        if ("binding".equals(mPageType)) {
                            // Only a "binding" page with a current device posts its device id
                            // under the "ralvidor_bind_device_success" RxBus tag and replaces this
                            // screen with MainActivity2.
                            RxBus.get().post("ralvidor_bind_device_success", currentDevice.getDevice_id());
                            mSwipeBackHelper.forwardAndFinish(MainActivity2.class);
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            default:
                break;
        }
    }

    /**
     * 刷新Web页面
     */
    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
        // onResume also runs after onCreate and after returning from another screen, so each time
        // the page reloads from mCurrentUrl and in-page navigation is dropped.
        if (!TextUtils.isEmpty(mCurrentUrl)) {
            mWebView.loadUrl(mCurrentUrl);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that initData reads the extras of the new Intent rather than
        // those of the one that started the activity.
        setIntent(intent);
        initData();
        if (!TextUtils.isEmpty(mCurrentUrl)) {
            mWebView.loadUrl(mCurrentUrl);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mWebView.destroy();
    }

    protected void onUrlLoading(WebView view, String url) {
        mProgress.setVisibility(View.VISIBLE);
        cookie.setCookie(url, "");
    }

    protected void onUrlFinished(WebView view, String url) {
        mProgress.setVisibility(View.GONE);
    }

    protected void onWebTitle(WebView view, String title) {
        // The page's title is shown only when no "title" extra was given, and a null title leaves
        // the label unchanged.
        if (TextUtils.isEmpty(mTitleStr) && title != null) {
            mTopTitleTv.setText(title);
        }
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("weixin://")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
            // Every other URL gets the default handling, which lets the WebView load it in place.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            onUrlFinished(view, url);
        }
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            onWebTitle(view, title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The bar hides once progress passes 90, before onPageFinished, so it does not linger
            // on a page that is nearly loaded.
            if (newProgress > 90) {
                mProgress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The system Back key steps back through the WebView history first and leaves only when
        // there is none; the title-bar button skips that history.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
