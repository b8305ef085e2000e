/*
 * Shows the launch screen, fades its view in, and when the fade ends picks the next screen. It
 * goes to the guide when the first-install check or the app-started flag is true. Otherwise it
 * goes to login when no stored user has an id, or asks the server for a start ad. The ad reply
 * then decides between the start page and the main screen. Every route ends in redirectByTime,
 * which waits DELAY_TIME before forwarding and finishing, or shows the privacy dialog while the
 * policy is not yet agreed.
 */
package com.tordarex.watch.aqgs2.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.auth.LoginActivity;
import com.tordarex.watch.aqgs2.entity.StartPage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.RetrofitHelper;
import com.tordarex.watch.aqgs2.retrofit.data.ResultMessage;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.widget.dialog.DialogPrivacy;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    /**
     * Counted from the end of the 500 ms fade, so a plain launch holds the splash for about 3
     * seconds; on the ad path the network time comes on top of that.
     */
    private static final long DELAY_TIME = 2500;     // 启动屏展示时间（毫秒）

    private DialogPrivacy mPrivacyDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this, R.layout.activity_splash, null);
        setContentView(view);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initData();

        AlphaAnimation fadeIn = new AlphaAnimation(0.3f, 1.0f);
        fadeIn.setDuration(500);
        view.startAnimation(fadeIn);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                boolean isFirstInstall = Preferences.isFirstInstall();
                if (isFirstInstall || Preferences.isAppStarted()) {
                    // Both flags are saved as soon as the guide is chosen, before the delay or the
                    // privacy dialog runs.
                    Preferences.saveInstalled();
                    Preferences.saveAppStarted();
                    redirectByTime(GuideActivity.class, null);
                } else {
                    // 检查登录状态
                    User loginUser = DataUtils2.getLoginUser();
                    // A stored user counts as logged in only when its id is non-empty; a user
                    // object with an empty id still goes to login.
                    if (loginUser != null && !TextUtils.isEmpty(loginUser.getId())) {
                        getStartAd();
                    } else {
                        redirectByTime(LoginActivity.class, null);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    private void getStartAd() {
        RetrofitHelper retrofitHelper = new RetrofitHelper("https://manager.example:8080/News/");
        Call<ResponseBody> startAdCall = retrofitHelper.getStartAd();
        startAdCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Any failure here, such as a null body on an error status or JSON that does
                    // not parse, falls to the outer catch and ends on the main screen, so the
                    // launch never stalls on the ad.
                    String res = new String(response.body().bytes());
                    Gson gson = new Gson();
                    ResultMessage resultMessage = gson.fromJson(res, ResultMessage.class);
                    if (resultMessage.isSuccess()) {
                        try {
                            // obj comes back from Gson as a generic value, so it is written out to
                            // JSON again and read back to get a typed StartPage.
                            StartPage startPage = new Gson().fromJson(new Gson().toJson(resultMessage.getObj()), StartPage.class);
                            handleStartPage(startPage);
                        } catch (Exception e) {
                            handleStartPage(null);
                        }
                    } else {
                        handleStartPage(null);
                    }

                } catch (Exception e) {
                    handleStartPage(null);
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                handleStartPage(null);
            }
        });
    }

    private void handleStartPage(StartPage startPage) {
        // Only an is_publish of exactly 1 shows the start page; a missing page, a null flag, or
        // any other value goes straight to MainActivity2.
        if (startPage == null || startPage.getIs_publish() == null || startPage.getIs_publish() != 1) {
            redirectByTime(MainActivity2.class, null);
        } else {
            Bundle bundle = new Bundle();
            // The key "StartPage" must match the one StartPageActivity reads back with
            // getSerializableExtra.
            bundle.putSerializable("StartPage", startPage);
            redirectByTime(StartPageActivity.class, bundle);
        }
    }

    private void initData() {

    }

    // 延时跳转，未同意隐私政策时先弹出隐私协议
    private void redirectByTime(Class<?> cls, Bundle bundle) {
        boolean isAgreePolicy = Preferences.getAgreePolicy();
        if (!isAgreePolicy) {
            showPrivacyDialog(cls, bundle);
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        // The Intent is built inside the delayed task; forwardAndFinish closes the splash, so Back
        // does not return to it.
        handler.postDelayed(() -> {
            Intent intent = new Intent(mContext, cls);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            mSwipeBackHelper.forwardAndFinish(intent);
        }, DELAY_TIME);

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    public void showPrivacyDialog(Class<?> cls, Bundle bundle) {
        // Returning early keeps a dialog from being attached to an activity that is already
        // closing.
        if (isFinishing()) {
            return;
        }
        if (mPrivacyDialog != null) {
            mPrivacyDialog.dismiss();
        }
        mPrivacyDialog = new DialogPrivacy(mContext);
        mPrivacyDialog.setCanceledOnTouchOutside(false);
        mPrivacyDialog.setSureListener(v -> {
            mPrivacyDialog.dismiss();
            // Agreement is stored before MyApplication.initData runs, and the forward here is
            // immediate, without DELAY_TIME.
            Preferences.saveAgreePolicy(true);
            MyApplication.getInstance().initData();
            Intent intent = new Intent(mContext, cls);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            mSwipeBackHelper.forwardAndFinish(intent);
        });
        mPrivacyDialog.setCancelListener(v -> {
            mPrivacyDialog.dismiss();
            // Declining stores no agreement and leaves through onBackPressed, so the chosen screen
            // is never opened.
            onBackPressed();
        });
        mPrivacyDialog.show();
    }
}
