/*
 * Lets the logged-in user delete their account, guarded by an agreement check and a confirmation
 * dialog. Tapping the agreement row flips mIsCheck and redraws its checkbox image. Tapping delete
 * opens the dialog only while mIsCheck is true, and confirming sends the delete request. A
 * successful reply logs the user out and closes the screen.
 */
package com.tordarex.watch.aqgs2.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 注销账户
 */
public class UserCloseActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.agree_check_layout)
    private LinearLayout mAgreeCheckLayout;
    @Bind(R.id.agree_check_imv)
    private ImageView mAgreeCheckImage;
    @Bind(R.id.delete_layout)
    private NeumorphCardView mDeleteLayout;

    /**
     * Starts false on each new activity instance, so the user must tick the agreement every time
     * the screen opens.
     */
    private boolean mIsCheck;

    private User mLoginUser;

    private DialogNormal mDeleteDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_close);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_user_close);
    }

    /**
     * showCheck is called here so the checkbox image matches the initial false state before any
     * tap.
     */
    private void initData() {
        mLoginUser = DataUtils2.getLoginUser();

        showCheck();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);

        mAgreeCheckLayout.setOnClickListener(this);
        mDeleteLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agree_check_layout:
                mIsCheck = !mIsCheck;
                showCheck();
                break;

            // With the box unticked, tapping delete only shows a toast and no dialog opens.
            case R.id.delete_layout:
                if (mIsCheck) {
                    showDeleteDialog();
                } else {
                    ToastUtils.show("请确认以上内容");
                }
                break;

            case R.id.top_back_btn:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    /**
     * The checked state is shown through the drawable level: 1 when ticked and 0 when not.
     */
    private void showCheck() {
        mAgreeCheckImage.setImageLevel(mIsCheck ? 1 : 0);
    }

    /**
     * The dialog is not shown while the activity is finishing, because attaching a dialog window
     * to a closing activity can fail.
     */
    public void showDeleteDialog() {
        if (isFinishing()) {
            return;
        }

        // Any earlier dialog is dismissed before a new one is built, so repeated taps never stack
        // several confirmations.
        if (mDeleteDialog != null) {
            mDeleteDialog.dismiss();
        }

        mDeleteDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips)
                , "确认注销账号？");
        // Outside taps do not close the dialog, so it ends only through its own buttons. Only the
        // sure button starts deleteUser.
        mDeleteDialog.setCanceledOnTouchOutside(false);
        mDeleteDialog.setSureListener(view -> deleteUser());
        mDeleteDialog.show();
    }

    /**
     * No loading dialog is shown for this request. The helper is built with this activity, unlike
     * the no-argument helper used on the push settings screen.
     */
    private void deleteUser() {
        new RetrofitHelperApi5(this).deleteAccount().enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    // A null body is reported to the user as a failed request.
                    ResultMessage resultMessage = response.body();
                    if (resultMessage == null) {
                        ToastUtils.show(getString(R.string.tips_request_fail));
                    } else if (resultMessage.isSuccess()) {
                        // After a successful delete the user is logged out first and then this
                        // screen is finished.
                        DataUtils2.logout(mContext);
                        finish();
                    } else {
                        // A non-success reply only shows the server message. The user stays logged
                        // in and can try again.
                        com.ralvidor.common.utils.ToastUtils.show(resultMessage.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                // On transport failure the toast shows the request URL and the exception text. Any
                // error while building that text is only printed.
                try {
                    com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url()
                            + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void deletePerson() {}


}
