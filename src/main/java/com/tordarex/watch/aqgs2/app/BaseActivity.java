/*
 * Base activity that gives each subclass edge swipe-back, view binding, an event-bus registration,
 * shared dialogs and SMS-code request logic. onCreate sets up swipe-back, then calls the
 * setContentLayout hook, whose setContentView call binds views. It then registers on RxBus and
 * calls the initView2 hook, so subclasses can use bound views in initView2. Dialogs are kept in
 * fields so each show call can reuse or replace the previous one. onDestroy dismisses them all,
 * cancels the countdown and unregisters from the bus.
 */
package com.tordarex.watch.aqgs2.app;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.ralvidor.common.binding.ViewBinder;
import com.ralvidor.common.utils.PermissionReq;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.renew.ServiceRecordActivity;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.CommonUtils;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal2;
import com.tordarex.watch.aqgs2.widget.dialog.DialogRenew;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphButton;

public class BaseActivity extends AppCompatActivity implements
        BGASwipeBackHelper.Delegate {
    /**
     * Static, so it holds the simple class name of whichever subclass was created most recently,
     * and all subclasses share it.
     */
    protected static String TAG;
    public Context mContext;
    public BGASwipeBackHelper mSwipeBackHelper;
    private DialogNormal2 mInfoDialog;
    private DialogNormal mPermissionDialog;
    private DialogNormal mMessageDialog;
    private DialogRenew mRenewDialog;
    private long mMillisInFuture = 1000 * 60;
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the swipe-back helper is configured before any framework
        // setup or content layout.
        initSwipeBackFinish();
        super.onCreate(savedInstanceState);
        mContext = this;
        TAG = this.getClass().getSimpleName();
        setContentLayout();
        // Paired with the unregister at the start of onDestroy; a subclass that overrides either
        // method must keep calling super.
        RxBus.get().register(this);
        initView2();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binds views to this activity right after the layout is set; both overloads do this.
        ViewBinder.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ViewBinder.bind(this);
    }

    public void setContentLayout() {
    }

    public void initView2() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionReq.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
    }

    public void showInfoDialog(String title, String content) {
        // A finishing activity shows no dialog, because its window is going away.
        if (isFinishing()) {
            return;
        }
        // The info dialog is built once and reused; later calls only replace its title, content
        // and sure listener.
        if (mInfoDialog == null) {
            mInfoDialog = DialogUtil.buildDialogNormal2(mContext, title, content);
            mInfoDialog.setCanceledOnTouchOutside(false);
        }
        mInfoDialog.setTitle(title);
        mInfoDialog.setContent(content);
        mInfoDialog.setSureListener(v -> {
            mInfoDialog.dismiss();
        });
        mInfoDialog.show();
    }

    /**
     * Returns the info dialog, which is null until showInfoDialog has run once.
     */
    public DialogNormal2 getInfoDialog2() {
        return mInfoDialog;
    }

    /**
     * Logs the state and type name of each network the system reports, then returns the same
     * dialog as getInfoDialog2; the network loop does not change the result.
     */
    public DialogNormal2 getInfoDialog() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
            if (allNetworkInfo != null && allNetworkInfo.length > 0) {
                for (int i = 0; i < allNetworkInfo.length; i++) {
                    System.out.println(i + "状态" + allNetworkInfo[i].getState());
                    System.out.println(i + "类型" + allNetworkInfo[i].getTypeName());
                    if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        //有网状态
                    }
                }
            }
        }
        return mInfoDialog;
    }


    public void showPermissionDialog(String title, String content) {
        if (isFinishing()) {
            return;
        }
        // Unlike the info dialog, this one is rebuilt on every call after the previous instance is
        // dismissed, so an older one does not stay on screen underneath.
        if (mPermissionDialog != null) {
            mPermissionDialog.dismiss();
        }
        mPermissionDialog = DialogUtil.buildDialogNormal(mContext, title, content);
        mPermissionDialog.setCanceledOnTouchOutside(false);
        mPermissionDialog.setSure(getString(R.string.settings));
        mPermissionDialog.setSureListener(v -> {
            // The sure button opens the system app-details settings page for this package, where
            // the user can change its permissions.
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.parse("package:" + mContext.getPackageName());
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            mPermissionDialog.dismiss();
        });
        mPermissionDialog.show();
    }


    public void showRenewDialog() {
        if (isFinishing()) {
            return;
        }
        if (mRenewDialog != null) {
            mRenewDialog.dismiss();
        }
        // Rebuilt on each call, like the permission dialog; confirming opens
        // ServiceRecordActivity.
        mRenewDialog = new DialogRenew(mContext);
        mRenewDialog.setCanceledOnTouchOutside(false);
        mRenewDialog.setSureListener(v -> {
            Intent intent = new Intent(mContext, ServiceRecordActivity.class);
            mContext.startActivity(intent);
            mRenewDialog.dismiss();
        });
        mRenewDialog.show();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    private void initSwipeBackFinish() {
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        mSwipeBackHelper.setSwipeBackEnable(true);

        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        mSwipeBackHelper.setIsWeChatStyle(true);
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        mSwipeBackHelper.setIsNeedShowShadow(true);
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
    }

    @Override
    public void onBackPressed() {
        // Lets the swipe-back helper run its exit step before the activity finishes.
        mSwipeBackHelper.backward();
        finish();
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
    }

    @Override
    public void onSwipeBackLayoutCancel() {
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    protected void onDestroy() {
        // Unregisters first and dismisses every dialog still held, so none outlives the window. It
        // then stops the countdown so the timer cannot touch the button after destroy.
        RxBus.get().unregister(this);
        if (mInfoDialog != null) {
            mInfoDialog.dismiss();
        }
        if (mPermissionDialog != null) {
            mPermissionDialog.dismiss();
        }
        if (mMessageDialog != null) {
            mMessageDialog.dismiss();
        }
        if (mRenewDialog != null) {
            mRenewDialog.dismiss();
        }
        cancelTimer();
        super.onDestroy();
    }

    public void getVerificationCode(String phone, String smsType, EditText phoneEt, EditText codeEt, NeumorphButton mRequestSmsBtn) {
        // A null or empty phone number puts focus on the phone field, shows a hint and sends no
        // request.
        if (TextUtils.isEmpty(phone)) {
            phoneEt.requestFocus();
            ToastUtils.show(R.string.hint_input_phone);
            return;
        }
        Call<ResponseBody> call = new RetrofitHelperApi5().getVerificationCode(phone, smsType);
        // On Android, Retrofit delivers these callbacks on the main thread, which is why they can
        // touch views and start the timer directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Reads the whole body as a string and parses it as a ResultMessage; a null
                    // body or unparsable JSON throws and lands in the catch below.
                    String responseBody = new String(response.body().bytes());
                    Gson gson = new Gson();
                    ResultMessage message = gson.fromJson(responseBody, ResultMessage.class);
                    if (message.isSuccess()) {
                        ToastUtils.show(getString(R.string.tips_request_code_success));
                        codeEt.requestFocus();
                        startTimer(mRequestSmsBtn);
                    } else if (401 == message.getStatus()) {
                        showMessageDialog(getString(R.string.tips_request_sms_error2));
                    } else {
                        ToastUtils.show(message.getMessage());
                    }
                } catch (Exception e) {
                    // Any failure while reading or parsing shows both an error toast and the
                    // customer-service dialog.
                    ToastUtils.show(getString(R.string.tips_json_error));
                    showMessageDialog(getString(R.string.tips_request_sms_error1));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    // Transport failures show the request URL and the exception message in one
                    // toast.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void showMessageDialog(String content) {
        if (isFinishing()) {
            return;
        }
        // Any earlier message dialog is dismissed and replaced, so only the latest content is
        // shown.
        if (mMessageDialog != null) {
            mMessageDialog.dismiss();
        }
        mMessageDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), content);
        mMessageDialog.setCanceledOnTouchOutside(false);
        mMessageDialog.setSure(getString(R.string.contact_customer_service));
        mMessageDialog.setSureListener(v -> {
            mMessageDialog.dismiss();
            CommonUtils.dial(mContext, "4000000000");
        });
        mMessageDialog.show();
    }

    private void startTimer(NeumorphButton mRequestSmsBtn) {
        // Cancels any running countdown first, so two timers never update the button at once.
        cancelTimer();
        mRequestSmsBtn.setEnabled(false);
        mCountDownTimer = new CountDownTimer(mMillisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: with 59,400 ms left, the button reads "59s".
                mRequestSmsBtn.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // At zero the button is enabled again and gets back its request label.
                mRequestSmsBtn.setEnabled(true);
                mRequestSmsBtn.setText(R.string.get_phone_code);
            }
        }.start();
    }

    private void cancelTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
