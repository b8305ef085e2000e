/*
 * Shows an SOS alert's title, time and address in a full-width dialog, and its dial and cancel
 * buttons mark the notification read on the server before closing. The constructor sets the
 * layout, sizes the window and fills the text views from the NotificationData through showData.
 * onClick handles both buttons but is not registered by the class itself. It runs only when a
 * caller passes this dialog to setSureListener or setCancelListener; otherwise those setters
 * install the caller's own handlers.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.entity2.NotificationData;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogAlertSos extends Dialog implements View.OnClickListener {

    private Context mContext;
    private NotificationData mNotificationData;

    private TextView mTitleTv, mTimeTv, mAddressTv;
    private Button mDialBtn, mCancel;

    public DialogAlertSos(Context context, NotificationData data) {
        super(context, R.style.normal_dialog_style);
        this.mContext = context;
        this.mNotificationData = data;

        setContentView(R.layout.dialog_sos_alert);

        // Stretches the dialog to the full screen width while its height follows the content.
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        mTitleTv = findViewById(R.id.tv_title);
        mTimeTv = findViewById(R.id.tv_time);
        mAddressTv = findViewById(R.id.tv_address);
        mDialBtn = findViewById(R.id.dial_btn);
        mCancel = findViewById(R.id.cancel_btn);

        showData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                readNotification(mNotificationData.getId());
                cancel();
                break;
            // Dials the notification's SIM number before marking the notification read, then
            // closes the dialog.
            case R.id.dial_btn:
                CommonUtils.dial(mContext, mNotificationData.getSim_phone());
                readNotification(mNotificationData.getId());
                cancel();
                break;
        }
    }

    private void showData() {
        try {
            // With null data, the text views keep the layout's defaults instead of throwing.
            if (mNotificationData != null) {
                mTitleTv.setText(mNotificationData.getTitle());
                mTimeTv.setText(mNotificationData.getUpdate_time());
                mAddressTv.setText(mNotificationData.getAddress());

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置确定取消按钮的回调
     */
    public void setSureListener(View.OnClickListener listener) {
        mDialBtn.setOnClickListener(listener);
    }

    /**
     * 设置确定取消按钮的回调
     */
    public void setCancelListener(View.OnClickListener listener) {
        mCancel.setOnClickListener(listener);
    }

    private void dial(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ((BaseActivity) mContext).showInfoDialog(mContext.getString(R.string.dialog_tips),
                    "号码异常");
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            if (phone.length() > 11) {
                intent.setData(Uri.parse("tel:" + phone.substring(phone.length() - 11)));
            } else {
                intent.setData(Uri.parse("tel:" + phone));
            }
            mContext.startActivity(intent);
        }
    }

    /**
     * Sends the read request asynchronously. The dialog is cancelled right after the request is
     * sent, and the response is not shown to the user whether it succeeds or fails.
     */
    private void readNotification(String id) {
        new RetrofitHelperApi5()
                .readNotification(id)
                .enqueue(new Callback<ResultMessage>() {
                    @Override
                    public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                        try {
                            boolean success = response.body().isSuccess();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage> call, Throwable t) {

                    }
                });
    }
}
