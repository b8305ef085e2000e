/*
 * Shows one HA01 label received under the "Label" intent extra. From here the user can rename it,
 * confirm a timeout warning, open its last SOS location, open the type picker or delete it. mLabel
 * starts as the intent's copy and is replaced by the server's detail on every onResume; showLabel
 * draws whichever copy mLabel holds. The rename, timeout-confirm, SOS and delete requests all post
 * "ralvidor_edit_label_success" with mLabel on RxBus when they succeed, then either refetch the
 * detail or close the screen. Refused replies show the server message and log out when the status
 * equals an unauthorized code.
 */
package com.tordarex.watch.aqgs2.device.ha01;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.EditTextManager;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.Label;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.SosData;
import com.tordarex.watch.aqgs2.retrofit.RetrofitHelper;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class LabelEditActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_btn)
    private NeumorphButton mTopRightBtn;

    @Bind(R.id.label_type_imv)
    private ImageView mTypeImv;
    @Bind(R.id.label_name_layout)
    private LinearLayout mNameLayout;
    @Bind(R.id.label_name_tv)
    private TextView mNameTv;
    @Bind(R.id.label_is_low_power_layout)
    private LinearLayout mLowPowerLayout;
    @Bind(R.id.label_is_low_power_tv)
    private TextView mLowPowerTv;
    @Bind(R.id.label_is_timeout_layout)
    private LinearLayout mTimeoutLayout;
    @Bind(R.id.label_is_timeout_tv)
    private TextView mTimeoutTv;
    @Bind(R.id.label_is_timeout_arrow_imv)
    private ImageView mTimeoutArrowImv;
    @Bind(R.id.label_is_sos_layout)
    private LinearLayout mSosLayout;
    @Bind(R.id.label_is_sos_tv)
    private TextView mSosTv;
    @Bind(R.id.label_delete_layout)
    private NeumorphCardView mDeleteLayout;

    /**
     * Set from the intent in initData and then overwritten by each successful getLabelDetail5
     * reply. It is handed to the type picker and to every RxBus post.
     */
    private Label mLabel;
    /**
     * Read once in initData; every request method returns early when it is null or its device id
     * is empty.
     */
    private Device mDevice;
    /**
     * The three dialog fields are kept so that opening a dialog again first dismisses the previous
     * instance instead of stacking a second one.
     */
    private DialogInput mInputDialog;
    private DialogNormal mCheckLabelDialog;
    private DialogNormal mDeleteDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_edit);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        setListener();
        initData();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_label_edit);
        // The shared top bar's right button becomes the entry to the label type picker handled in
        // onClick.
        mTopRightBtn.setVisibility(View.VISIBLE);
        mTopRightBtn.setText(R.string.label_type_change);
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        // If the extra is missing, mLabel stays null: showLabel draws nothing and every request
        // method returns at its id check.
        mLabel = (Label) getIntent().getSerializableExtra("Label");
        showLabel(mLabel);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);
        mNameLayout.setOnClickListener(this);
        // setListener runs before initData calls showLabel, which then clears this listener
        // unless is_timeout is true.
        mTimeoutLayout.setOnClickListener(this);
        mSosLayout.setOnClickListener(this);
        mDeleteLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.top_right_btn:
                Intent intent = new Intent(mContext, SelectLabelTypeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Label", mLabel);
                intent.putExtras(bundle);
                // On return, onResume refetches the label detail and redraws this screen.
                mSwipeBackHelper.forward(intent);
                break;
            case R.id.label_name_layout:
                // The dialog is prefilled with the name as currently displayed, which after a
                // rename can be a name the server has not yet confirmed.
                showInputDialog(mNameTv.getText().toString().trim());
                break;
            case R.id.label_is_timeout_layout:
                showCheckLabelDialog();
                break;
            case R.id.label_is_sos_layout:
                // This row is visible only while is_sos is true (see showLabel), so the SOS lookup
                // can only be started for a label in SOS state.
                getLabelLastSos5();
                break;
            case R.id.label_delete_layout:
                showDeleteDialog();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return to this screen, so the intent copy is displayed
        // only until the first detail reply arrives.
        getLabelDetail5();
    }

    private void showLabel(Label label) {
        if (label != null) {
            // label_type 0 draws the tag icon and 1 the band icon; null or any other value falls
            // back to the tag icon, e.g. a type of 2 shows the tag.
            if (label.getLabel_type() != null && label.getLabel_type() == 0) {
                mTypeImv.setImageResource(R.mipmap.ic_device_type_ha01_label_tag);
            } else if (label.getLabel_type() != null && label.getLabel_type() == 1) {
                mTypeImv.setImageResource(R.mipmap.ic_device_type_ha01_label_band);
            } else {
                mTypeImv.setImageResource(R.mipmap.ic_device_type_ha01_label_tag);
            }
            String name = label.getName();
            mNameTv.setText(name);
            // 低电
            if (label.getIs_lowpower() != null && label.getIs_lowpower()) {
                mLowPowerTv.setText(R.string.label_is_low_power);
            } else {
                mLowPowerTv.setText(R.string.no_abnormality);
            }
            // 超时
            if (label.getIs_timeout() != null && label.getIs_timeout()) {
                mTimeoutTv.setText(R.string.warning_device_checked);
                mTimeoutArrowImv.setVisibility(View.VISIBLE);
                // Setting or clearing the listener here makes the timeout row clickable only while
                // is_timeout is true, so the check dialog cannot open for a label without a
                // timeout.
                mTimeoutLayout.setOnClickListener(this);
            } else {
                mTimeoutTv.setText(R.string.no_abnormality);
                mTimeoutArrowImv.setVisibility(View.GONE);
                mTimeoutLayout.setOnClickListener(null);
            }
            // SOS
            if (label.getIs_sos() != null && label.getIs_sos()) {
                mSosTv.setText(R.string.sos_alert);
                // Hiding the whole row when there is no SOS also removes the only way to start
                // getLabelLastSos5.
                mSosLayout.setVisibility(View.VISIBLE);
            } else {
                mSosTv.setText(R.string.no_warning);
                mSosLayout.setVisibility(View.GONE);
            }
        }
    }

    private void getLabelDetail5() {
        // This request sends only the label id, but the device check still stops it when no
        // current device is set; a failed check returns silently with no message.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) return;
        // Both a null and an empty id stop the request, e.g. a Label built without an id.
        if (mLabel == null || mLabel.getId() == null || TextUtils.isEmpty(mLabel.getId())) return;

        RetrofitHelperApi5 retu = new RetrofitHelperApi5(this);
        Call<ResultMessage> call = retu.getLabelDetail(mLabel.getId());
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage message = response.body();
                    // On success, getData is turned into JSON and parsed again as a Label, which
                    // replaces mLabel and is redrawn. On failure the server message is shown, and
                    // only a status equal to the API5 unauthorized code logs the user out.
                    if (message.isSuccess()) {
                        // 获取数据
                        mLabel = new Gson().fromJson(new Gson().toJson(message.getData()), Label.class);
                        showLabel(mLabel);
                    } else {
                        ToastUtils.show(message.getMessage());
                        // 失败处理
                        if (message.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            // 未授权时退出登录
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                // A network failure only shows a toast; the label already on screen stays as it
                // was.
                ToastUtils.show(R.string.tips_request_fail);
            }
        });
    }

    private void getLabelLastSos5() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) return;
        if (mLabel == null || mLabel.getId() == null || TextUtils.isEmpty(mLabel.getId())) return;

        RetrofitHelperApi5 retu = new RetrofitHelperApi5();
        Call<ResultMessage> call = retu.getLabelLastSos(mDevice.getDevice_id(), mDevice.getDevice_type(), mLabel.getId());
        call.enqueue(new Callback<ResultMessage>() {

            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage message = response.body();
                    if (message.isSuccess()) {
                        // The broadcast and refetch happen before the SOS payload is parsed, so
                        // both still run when the payload is empty or fails to parse.
                        RxBus.get().post("ralvidor_edit_label_success", mLabel);
                        getLabelDetail5();
                        // 获取数据
                        String json = new Gson().toJson(message.getData());
                        SosData data = new Gson().fromJson(json, SosData.class);
                        // When getData yields no object, nothing opens; otherwise the SOS record
                        // goes to the location screen under the key "Sosdata".
                        if (data != null) {
                            Intent intent = new Intent(mContext, SosDataLocationActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("Sosdata", data);
                            intent.putExtras(bundle);
                            mSwipeBackHelper.forward(intent);
                        }
                    } else {
                        ToastUtils.show(message.getMessage());
                        // 失败处理
                        if (message.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            // 未授权时退出登录
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                ToastUtils.show(R.string.tips_request_fail);
            }
        });
    }

    /**
     * Called from showInputDialog with the entered name and a null type; the same guards as the
     * other requests apply.
     */
    private void editLabel5(String newName, Integer newType) {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) return;
        if (mLabel == null || mLabel.getId() == null || TextUtils.isEmpty(mLabel.getId())) return;

        RetrofitHelperApi5 retu = new RetrofitHelperApi5();
        Call<ResultMessage> call = retu.editLabel(mDevice.getDevice_id(), mDevice.getDevice_type(), mLabel.getId(), newName, newType);
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage message = response.body();
                    if (message.isSuccess()) {
                        ToastUtils.show(R.string.tips_edit_success);
                        // The posted mLabel still carries the previous name, since only the
                        // getLabelDetail5 reply that follows replaces it.
                        RxBus.get().post("ralvidor_edit_label_success", mLabel);
                        getLabelDetail5();
                    } else {
                        ToastUtils.show(message.getMessage());
                        // 失败处理
                        if (message.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            // 未授权时退出登录
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.show(R.string.tips_request_fail);
                    // Unlike a refused reply, an unreadable one redraws from mLabel, which still
                    // has the last fetched name, so the typed name on screen is replaced by the
                    // old one.
                    showLabel(mLabel);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                ToastUtils.show(R.string.tips_request_fail);
            }
        });
    }

    /**
     * Sent when the user confirms the timeout check dialog. It goes through RetrofitHelper and
     * receives a raw body instead of an API5 ResultMessage.
     */
    private void readLabelSosData() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) return;
        if (mLabel == null || mLabel.getId() == null || TextUtils.isEmpty(mLabel.getId())) return;

        RetrofitHelper retu = new RetrofitHelper();
        Call<ResponseBody> call = retu.readLabelSosData(mDevice.getDevice_id(), mLabel.getId());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The body bytes are parsed into the retrofit.data ResultMessage, which
                    // reports failures through getError_desc and getError_code instead of
                    // getMessage and getStatus.
                    String result = new String(response.body().bytes());
                    com.tordarex.watch.aqgs2.retrofit.data.ResultMessage message = new Gson().fromJson(result,
                            com.tordarex.watch.aqgs2.retrofit.data.ResultMessage.class);
                    if (message.isSuccess()) {
                        ToastUtils.show(R.string.tips_edit_success);
                        RxBus.get().post("ralvidor_edit_label_success", mLabel);
                        getLabelDetail5();
                    } else {
                        // This path compares error_code with HttpStatus.UNAUTHORIZED, not with the
                        // API5 unauthorized code used by the other requests.
                        ToastUtils.show(message.getError_desc());
                        // 失败处理
                        if (message.getError_code() == HttpStatus.UNAUTHORIZED.getStatus()) {
                            // 未授权时退出登录
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.show(R.string.tips_request_fail);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.show(R.string.tips_request_fail);
            }
        });
    }

    private void deleteLabel5() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) return;
        if (mLabel == null || mLabel.getId() == null || TextUtils.isEmpty(mLabel.getId())) return;

        RetrofitHelperApi5 retu = new RetrofitHelperApi5();
        Call<ResultMessage> call = retu.deleteLabel5(mDevice.getDevice_id(), mDevice.getDevice_type(), mLabel.getId());
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage message = response.body();
                    if (message.isSuccess()) {
                        ToastUtils.show(R.string.tips_delete_success);
                        RxBus.get().post("ralvidor_edit_label_success", mLabel);
                        // Closing the screen returns to LabelListActivity when it opened this
                        // screen, and its onResume reloads the list without the deleted label.
                        finish();
                    } else {
                        // A status of 1 with exactly the message "device disconnect" is handled
                        // like success, with the same toast, broadcast and finish. Any other
                        // refusal only shows the server message, e.g. status 1 with a different
                        // message.
                        if (message.getStatus() == 1 && "device disconnect".equals(message.getMessage())) {
                            ToastUtils.show(R.string.tips_delete_success);
                            RxBus.get().post("ralvidor_edit_label_success", mLabel);
                            finish();
                        } else {
                            ToastUtils.show(message.getMessage());
                        }
                        // 失败处理
                        if (message.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            // 未授权时退出登录
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.show(R.string.tips_request_fail);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                ToastUtils.show(R.string.tips_request_fail);
            }
        });
    }

    public void showInputDialog(String label) {
        // No dialog is built once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        if (mInputDialog != null) {
            mInputDialog.dismiss();
        }
        mInputDialog = DialogUtil.buildInputDialog(mContext, getString(R.string.label_name), label);
        mInputDialog.setCanceledOnTouchOutside(false);
        EditTextManager.setInputRule(mInputDialog.getEditText(), 8);
        mInputDialog.setSureListener((View v) -> {
            String name = mInputDialog.getContent().trim();
            // The text is trimmed first, so input of only spaces counts as empty and keeps the
            // dialog open with a prompt to enter a name.
            if (!TextUtils.isEmpty(name)) {
                // The name is shown before the request is sent. A refused or failed request leaves
                // it on screen until the next getLabelDetail5 result replaces it.
                mNameTv.setText(name);
                mInputDialog.dismiss();
                editLabel5(name, null);
            } else {
                ToastUtils.show(getString(R.string.enter_name));
            }

        });
        mInputDialog.show();
    }

    /**
     * Confirming dismisses the dialog before readLabelSosData is sent; no request is made until
     * the confirm button is pressed.
     */
    public void showCheckLabelDialog() {
        if (isFinishing()) {
            return;
        }
        if (mCheckLabelDialog != null) {
            mCheckLabelDialog.dismiss();
        }
        mCheckLabelDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips),
                getString(R.string.label_check_tips));
        mCheckLabelDialog.setCanceledOnTouchOutside(false);
        mCheckLabelDialog.setCancel("忽略");
        mCheckLabelDialog.setSureListener((View v) -> {
            mCheckLabelDialog.dismiss();
            readLabelSosData();
        });
        mCheckLabelDialog.show();
    }

    public void showDeleteDialog() {
        if (isFinishing()) {
            return;
        }
        if (mDeleteDialog != null) {
            mDeleteDialog.dismiss();
        }
        mDeleteDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips),
                getString(R.string.label_delete_tips));
        mDeleteDialog.setCanceledOnTouchOutside(false);
        // Deletion is sent only from this confirm button, and deleteLabel5 closes the screen once
        // the server accepts it.
        mDeleteDialog.setSureListener((View v) -> {
            mDeleteDialog.dismiss();
            deleteLabel5();
        });
        mDeleteDialog.show();
    }
}
