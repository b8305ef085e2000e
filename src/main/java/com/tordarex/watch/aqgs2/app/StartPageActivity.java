/*
 * Shows the published start-page image handed over by the splash and counts down to the main
 * screen. The count lives in a ViewModel LiveData: initData seeds it from the page's countdown,
 * the CountDownTimer posts the remaining seconds on each tick, and the observer writes the value
 * into the label. Tapping the countdown skips straight to MainActivity2. Tapping the image stops
 * the timer and opens its link either in WebActivity or, after a confirm dialog, in an external
 * browser. The countdown restarts when the user comes back or confirms.
 */
package com.tordarex.watch.aqgs2.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity.StartPage;
import com.tordarex.watch.aqgs2.entity.viewmodel.StartPageCountDownViewModel;
import com.tordarex.watch.aqgs2.utils.CommonUtils;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class StartPageActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.start_page_imv)
    private ImageView mStartPageImv;
    @Bind(R.id.count_down_layout)
    private LinearLayout mCountDownLayout;
    @Bind(R.id.count_down_tv)
    private TextView mCountDownTv;

    private CountDownTimer mCountDownTimer = null;
    private StartPage mStartPage;

    private StartPageCountDownViewModel mCountDownViewModel;

    private DialogNormal mWebDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // initView must run before initData, because initData posts into the ViewModel that
        // initView creates; the Glide load below needs mStartPage, which initData fills.
        initView();
        initData();
        setListener();

        if (mStartPage != null && !TextUtils.isEmpty(mStartPage.getImage())) {
            // Both Glide caches are off, so the image is fetched from its URL on every show and a
            // changed image at the same address appears at once.
            Glide.with(mContext)
                    .load(mStartPage.getImage())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .into(mStartPageImv);
        }

        startTimer();
    }

    private void initView() {
        mCountDownViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(StartPageCountDownViewModel.class);
        mCountDownViewModel.getCountDown().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mCountDownTv.setText(String.valueOf(mCountDownViewModel.getCountDown().getValue()) + "");
            }
        });
    }

    private void initData() {
        mStartPage = (StartPage) getIntent().getSerializableExtra("StartPage");
        if (mStartPage != null) {
            // A null countdown becomes 0, the same fallback that startTimer uses.
            mCountDownViewModel.getCountDown().postValue(mStartPage.getCountdown() == null ? 0 : mStartPage.getCountdown());
        }
    }

    private void setListener() {
        mStartPageImv.setOnClickListener(this);
        mCountDownLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.count_down_layout:
                cancelTimer();
                forwardMainActivity();
                break;
            case R.id.start_page_imv:
                // Without an image_url a tap on the image does nothing and the countdown keeps
                // running.
                if (mStartPage != null && !TextUtils.isEmpty(mStartPage.getImage_url())) {
                    // 0 ---应用内打开网页
                    if ("0".equals(mStartPage.getUrl_type())) {
                        cancelTimer();
                        Bundle bundle = new Bundle();
                        bundle.putString("url", mStartPage.getImage_url());
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtras(bundle);
                        // forward keeps this activity in the stack, so coming back from
                        // WebActivity goes through onRestart.
                        mSwipeBackHelper.forward(intent);
                    }
                    // 其他Url地址
                    else {
                        // The timer is stopped before the dialog opens, so the countdown cannot
                        // leave for the main screen while the user decides.
                        cancelTimer();
                        if (mWebDialog != null) {
                            mWebDialog.dismiss();
                        }
                        mWebDialog = DialogUtil.buildDialogNormal(mContext, StringUtils.getString(R.string.dialog_tips), getString(R.string.web_dialog_content));
                        mWebDialog.setCanceledOnTouchOutside(false);
                        mWebDialog.setSure(getString(R.string.confirm));
                        mWebDialog.setSureListener(v1 -> {
                            CommonUtils.goToBrowser(mContext, mStartPage.getImage_url());
                            mWebDialog.dismiss();
                            // startTimer starts again from the full countdown, not from where the
                            // tap stopped it.
                            startTimer();
                        });
                        mWebDialog.setCancelListener(v12 -> {
                            cancelTimer();
                            forwardMainActivity();
                        });
                        mWebDialog.show();
                    }

                }
                break;
            default:
                break;
        }
    }

    private void startTimer() {
        // Any earlier timer is cancelled first, so two timers never both call forwardMainActivity.
        cancelTimer();
        try {
            // Example: a countdown of 5 gives 5 × 1000 + 900 = 5900 ms with a tick every 500 ms.
            // The first tick shows 5900 / 1000 = 5, so the extra 900 ms keeps the label from
            // starting at 4, and 0 shows briefly before onFinish. A missing page or countdown
            // gives 900 ms and then the main screen.
            mCountDownTimer = new CountDownTimer((mStartPage == null || mStartPage.getCountdown() == null ? 0 : mStartPage.getCountdown()) * 1000L + 900L, 500L) {
                public void onTick(long millisUntilFinished) {
                    mCountDownViewModel.getCountDown().postValue((int) (millisUntilFinished / 1000));
                }

                public void onFinish() {
                    forwardMainActivity();
                }
            }.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cancelTimer() {
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
    }

    private void forwardMainActivity() {
        mSwipeBackHelper.forwardAndFinish(MainActivity2.class);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the start page's web page (its tap stopped the countdown): count down again.
        startTimer();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onFinish from forwarding after the activity is gone, and an open
        // dialog is cancelled so its window is not left behind.
        cancelTimer();
        if (mWebDialog != null && mWebDialog.isShowing()) {
            mWebDialog.cancel();
        }
        super.onDestroy();
    }

}
