/*
 * Hosts a JavaScript-bridge WebView that opens the URL and title passed as intent extras and runs
 * a health-assessment payment flow. The flow starts from a page call to the requestPayment1 bridge
 * handler, or from confirming the tips dialog behind the top-right button. Either way it saves the
 * current page URL and fetches the health-service goods list, and the first package's id is
 * ordered via payAssessmentReport. pay then hands the returned order to WeChat Pay and finishes
 * the activity. mCurrentUrl is the shared state: it is reloaded on every resume and new intent, so
 * the saved page returns when the user comes back.
 */
package com.tordarex.watch.aqgs2.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.LogUtils;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.constants.Constants;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.Order;
import com.tordarex.watch.aqgs2.entity2.PackageDetail;
import com.tordarex.watch.aqgs2.entity2.PackageInfo;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.CommonUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * Web视图
 */
public class BridgeWebActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;

    @Bind(R.id.top_right_btn)
    private TextView mTopRightBtn;

    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.web_view)
    private BridgeWebView mWebView;

    @Bind(R.id.progress)
    private ProgressBar mProgress;

    private IWXAPI mWXApi;//微信

    /**
     * Page loaded in onCreate, onResume and onNewIntent. initData sets it from the "url" extra,
     * which may be null, and the bridge and payment callbacks move it to the page being viewed.
     */
    private String mCurrentUrl = "";
    /**
     * From the "title" extra; when non-empty it fixes the header text and page titles from
     * onWebTitle are ignored.
     */
    private String mTitleStr = "";
    /**
     * From the "type" extra; only the value "binding" changes behaviour, in the back-button branch
     * of onClick.
     */
    private String mPageType = "";

    private DialogNormal mTipsDialog;

    /**
     * Order returned by payAssessmentReport, read by pay to fill the WeChat payment request.
     */
    private Order mOrder;

    private CookieManager cookie;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bridge_web);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // Extras must be read before initView, which chooses the header text and the right button
        // from mTitleStr.
        initData();

        initView();

        if (!TextUtils.isEmpty(mCurrentUrl)) {
            mWebView.loadUrl(mCurrentUrl);
        }

        setListener();
    }

    private void initWebView() {
        cookie = CookieManager.getInstance();

        WebSettings settings = mWebView.getSettings();
        // Compatibility mode lets an HTTPS page load some HTTP subresources instead of blocking
        // all of them; LOAD_NO_CACHE sends every load to the network.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 启用DOM存储
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebView.setWebChromeClient(new MyWebChromeClient());
    }

    private void initData() {
        Intent intent = getIntent();
        mCurrentUrl = intent.getStringExtra("url");
        mTitleStr = intent.getStringExtra("title");
        mPageType = intent.getStringExtra("type");
    }

    private void initView() {
        mTopTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_medium));
        if (!TextUtils.isEmpty(mTitleStr)) {
            mTopTitleTv.setText(mTitleStr);
        }

        // The top-right payment button appears only when the title extra equals the
        // elderly-assessment string, so other pages cannot start the flow from the header.
        if (StringUtils.getString(R.string.elderly_assessment).equals(mTitleStr)) {
            mTopRightBtn.setVisibility(View.VISIBLE);
        }

        mProgress.setVisibility(View.GONE);

        initWebView();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);
        mTopTitleTv.setOnClickListener(this);

        // The page triggers payment through this handler name. data is only logged and function is
        // never called, so the page gets no reply.
        mWebView.registerHandler("requestPayment1", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i("ecare", mWebView.getUrl());

                mCurrentUrl = mWebView.getUrl();
                Preferences.saveWebViewUrl(mWebView.getUrl());

                getHealthServiceGoodsList();

                LogUtils.i("ecare", data);
            }
        });
    }

    /**
     * 获取健康服务商品列表
     */
    public void getHealthServiceGoodsList() {
        // Before the goods request, CommonUtils.goToBridgeWeb is called with the current page URL
        // and the elderly-assessment title.
        CommonUtils.goToBridgeWeb(BridgeWebActivity.this, mWebView.getUrl(), StringUtils.getString(R.string.elderly_assessment));

        mCurrentUrl = mWebView.getUrl();
        RetrofitHelperApi5 b5 = new RetrofitHelperApi5();
        b5.getHealthServiceGoodsList().enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage result = response.body();
                    // A null body throws here and lands in the outer catch, which finishes the
                    // activity with a JSON-error toast.
                    if (result.isSuccess()) {
                        // The payload of the raw ResultMessage is re-serialised and parsed so it
                        // becomes a PackageInfo; the same round trip turns the first list entry
                        // into a PackageDetail. An empty package list makes get(0) throw and takes
                        // the same finish path as malformed JSON.
                        PackageInfo packageInfo = new Gson().fromJson(new Gson().toJson(result.getData()), PackageInfo.class);
                        if (packageInfo != null) {
                            List<PackageDetail> packageList = packageInfo.getPackageList();
                            PackageDetail packageDetail = new Gson().fromJson(new Gson().toJson(packageList.get(0)), PackageDetail.class);
                            payAssessmentReport(packageDetail.getId());
                        }
                    } else {
                        try {
                            ToastUtils.showLong(result.getMessage());
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    finish();
                    com.ralvidor.common.utils.ToastUtils.show(R.string.tips_json_error);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 下单
     */
    private void payAssessmentReport(String serviceId) {
        RetrofitHelperApi5 b5 = new RetrofitHelperApi5();
        // Only the service id and the assessment order type are sent; the other four arguments are
        // null.
        b5.payOrder(null, serviceId, Constants.ORDER_HEALTH_ASSESSMENT, null, null, null).enqueue(new Callback<ResultMessage<Order>>() {
            @Override
            public void onResponse(Call<ResultMessage<Order>> call, Response<ResultMessage<Order>> response) {
                try {
                    ResultMessage<Order> result = response.body();
                    if (result.isSuccess()) {
                        // The URL is stored again so that, on resume, the activity reloads the
                        // page the user was on when the order was created.
                        mCurrentUrl = mWebView.getUrl();
                        Preferences.saveWebViewUrl(mWebView.getUrl());

                        mOrder = result.getData();
                        if (mOrder != null) {
                            pay();
                        }
                    } else {
                        try {
                            ToastUtils.showLong(result.getMessage());
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    finish();
                    com.ralvidor.common.utils.ToastUtils.show(R.string.tips_json_error);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<Order>> call, Throwable t) {
                try {
                    com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 支付
     */
    private void pay() {
        try {
            mWXApi = WXAPIFactory.createWXAPI(BridgeWebActivity.this, "YOUR_WECHAT_APP_ID");

            // Saved before any check, so the stored order type reflects this flow even when the
            // activity closes without paying.
            Preferences.saveOrderType(Constants.ORDER_HEALTH_ASSESSMENT);
            // With no order or no prepay id there is nothing to pay, so the activity just closes.
            if (mOrder == null || TextUtils.isEmpty(mOrder.getPrepay_id())) {
                finish();
                return;
            }

            // The activity finishes either way; without WeChat installed, only a toast is shown.
            if (!mWXApi.isWXAppInstalled()) {
                com.ralvidor.common.utils.ToastUtils.show(R.string.wechat_not_installed);
            } else {
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = mOrder.getMch_id();
                request.prepayId = mOrder.getPrepay_id();
                request.packageValue = "Sign=WXPay";

                request.nonceStr = mOrder.getNonce_str();
                // Keeping the first 10 digits of the 13-digit millisecond clock yields seconds,
                // e.g. "1234567890123" becomes "1234567890".
                request.timeStamp = String.valueOf(System.currentTimeMillis()).substring(0, 10);
                // The sign is computed last, after every other field is filled, and depends on the
                // order type as well as the request.
                request.sign = DataUtils.getWechatPaySign(mOrder.getType(), request);
                // 微信支付
                mWXApi.sendReq(request);
            }

            // 关界面
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // Read on every click, though only the back button uses it.
        Device device = DataUtils2.getCurrentDevice();

        switch (v.getId()) {
            case R.id.top_back_btn:
                try {
                    if (device != null) {
                        // After binding an M1_PRO device on a "binding" page, back posts the
                        // binding event with the device id and moves to MainActivity2 instead of
                        // just closing. Any other case simply finishes.
                        if (DeviceType.M1_PRO.getType().equals(device.getDevice_type()) && "binding".equals(mPageType)) {
                            RxBus.get().post("ralvidor_bind_device_success", device.getDevice_id());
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
            case R.id.top_right_btn:
                showInfoDialog();
                break;
        }
    }

    /**
     * Rebuilt on each tap, dismissing the old instance. Confirming saves the page URL and starts
     * the same goods-list flow as the requestPayment1 handler.
     */
    private void showInfoDialog() {
        if (mTipsDialog != null) {
            mTipsDialog.dismiss();
        }
        mTipsDialog = DialogUtil.buildDialogNormal(BridgeWebActivity.this, "支付提示", "确认已经完成答题，支付成功后查看结果");
        mTipsDialog.setCanceledOnTouchOutside(false);
        mTipsDialog.setSure(getString(R.string.dialog_confirm));
        mTipsDialog.setSureListener(v -> {
            LogUtils.i("ecare", mWebView.getUrl());

            Preferences.saveWebViewUrl(mWebView.getUrl());

            getHealthServiceGoodsList();

            mTipsDialog.dismiss();
        });
        mTipsDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        mWebView.onResume();

        // Runs on every resume, including the first one right after onCreate loaded the same URL,
        // and on returning from WeChat or another screen.
        if (!TextUtils.isEmpty(mCurrentUrl)) {
            mWebView.loadUrl(mCurrentUrl);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The new intent's extras are not read; the URL already held is reloaded.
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

    /**
     * Shows the progress bar and sets an empty cookie for url.
     */
    protected void onUrlLoading(WebView view, String url) {
        mProgress.setVisibility(View.VISIBLE);

        cookie.setCookie(url, "");//清除cookie
    }

    protected void onUrlFinished(WebView view, String url) {
        mProgress.setVisibility(View.GONE);
    }

    protected void onWebTitle(WebView view, String title) {
        // Page titles fill the header only when no title extra was given.
        if (TextUtils.isEmpty(mTitleStr) && title != null) {
            mTopTitleTv.setText(title);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history and leaves the activity only when no history
        // remains.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("weixin://")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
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

            // Above 90 percent the bar is hidden without waiting for the page-finished callback.
            if (newProgress > 90) {
                mProgress.setVisibility(View.GONE);
            }
        }
    }

    public class BridgeWebViewClient extends WebViewClient {

        private BridgeWebView webView;

        public BridgeWebViewClient(BridgeWebView webView) {
            this.webView = webView;
        }

        /**
         * https请求出现ssl错误时取消请求
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }
}
