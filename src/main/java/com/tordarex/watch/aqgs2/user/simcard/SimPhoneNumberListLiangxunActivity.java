/*
 * Shows and edits the white-list phone numbers tied to one SIM card ICCID, which arrives as an
 * intent extra along with optional SIM card details. Setup runs in a fixed order: the views and
 * adapter are built first, then the extras are read and the list request starts, then listeners
 * are attached, then the header text is filled. Every change to the list goes through a Retrofit
 * call. A successful add or delete triggers a full reload from the server, and that reload
 * rebuilds mDataList, which is the list the adapter displays. mDeleteable controls whether tapping
 * a row selects it for deletion.
 */
package com.tordarex.watch.aqgs2.user.simcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.EditTextManager;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.SimPhoneNumberLiangXunAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.device.settings.sosnumber.WhiteListRecordActivity;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.SimCardInfoCheck;
import com.tordarex.watch.aqgs2.entity2.SimWhiteNameLiangXun;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.tordarex.watch.aqgs2.widget.dialog.ToastDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

public class SimPhoneNumberListLiangxunActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    TextView mTopTitleTv;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.ccid_tv)
    TextView mIccidTv;
    @Bind(R.id.change_search_number_tv)
    TextView mChangeIccidTv;
    @Bind(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @Bind(R.id.delete_layout)
    LinearLayout mDeleteLayout;
    @Bind(R.id.delete_btn)
    Button mDeleteBtn;
    @Bind(R.id.add_layout)
    LinearLayout mAddLayout;
    @Bind(R.id.add_btn)
    Button mAddBtn;
    @Bind(R.id.phone_list_num_tv)
    TextView mPhoneListNumTv;
    @Bind(R.id.list_num_tv)
    TextView mListNumTv;
    @Bind(R.id.selectable_iv)
    ImageView mSelectableIv;
    @Bind(R.id.unselectable_tv)
    TextView mUnselectableTv;
    @Bind(R.id.sim_card_record_layout)
    LinearLayout mSimCardRecordLayout;
    @Bind(R.id.phone_number_tv)
    TextView mPhoneNumberTv;

    /**
     * Shared with the adapter through setData, so it is cleared and refilled in place rather than
     * replaced, and the adapter is then notified.
     */
    private List<SimWhiteNameLiangXun> mDataList = new ArrayList<>();
    private SimPhoneNumberLiangXunAdapter mAdapter;
    /**
     * Set to true by selectable_iv and back to false by unselectable_tv or by a successful delete.
     * Row taps select an item only while it is true.
     */
    private boolean mDeleteable = false;
    private String mIccid;
    private SimCardInfoCheck mSimCardInfo;
    private DialogInput mInputPhoneDialog;
    private ToastDialog mAddTipDialog;
    private DialogNormal mTipsDialog;
    private DialogNormal mSettingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_number_list);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // The adapter must exist before initData starts a request whose callback notifies it, and
        // before setListener attaches the item listener to it.
        initView();
        initData();
        setListener();
        // Runs after initData because it reads mIccid and mSimCardInfo, which initData sets.
        showData();

    }

    /**
    * Sets up the title, the list and the initial notice dialog.
    */
    private void initView() {
        // The view is hidden here, but setListener still wires it to the same back action as the
        // top button.
        mChangeIccidTv.setVisibility(View.GONE);

        mTopTitleTv.setText(R.string.contact___);

        mAdapter = new SimPhoneNumberLiangXunAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setDeleteable(mDeleteable);

        setSelectable();

        // The notice dialog opens on every creation of this screen, before the list has loaded.
        showSettingDialog();
    }

    /**
    * Reads the intent extras and loads the number list.
    */
    private void initData() {
        mIccid = getIntent().getStringExtra("iccid");
        mSimCardInfo = (SimCardInfoCheck) getIntent().getSerializableExtra("sim_card_info");
        // Without an ICCID no request is made, the list stays empty and showData leaves the ICCID
        // text unchanged.
        if (mIccid != null) {
            getSimPhoneNumberList(mIccid);
        }
    }

    /**
    * Registers click, refresh and item listeners.
    */
    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mChangeIccidTv.setOnClickListener(this);
        mSelectableIv.setOnClickListener(this);
        mUnselectableTv.setOnClickListener(this);
        mAddLayout.setOnClickListener(this);
        mAddBtn.setOnClickListener(this);
        mDeleteLayout.setOnClickListener(this);
        mDeleteBtn.setOnClickListener(this);
        mSimCardRecordLayout.setOnClickListener(this);

        // Pull-to-refresh reloads the whole list. finishLoading in the callback stops the
        // animation, but with a null ICCID nothing calls it.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mIccid != null) {
                getSimPhoneNumberList(mIccid);
            }
        });

        // Only a single item can be selected while in delete mode
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // Clearing every item before marking the tapped one keeps at most one row selected at
            // a time.
            if (mDeleteable) {
                setUnselectedItem();
                mDataList.get(position).setSelected(true);
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
            case R.id.change_search_number_tv:
                onBackPressed();
                break;
            case R.id.selectable_iv:
                mDeleteable = true;
                setSelectable();
                break;
            case R.id.unselectable_tv:
                mDeleteable = false;
                setSelectable();
                setUnselectedItem();

                break;
            case R.id.add_layout:
            case R.id.add_btn:
                showInputPhoneDialog();
                break;
            case R.id.delete_layout:
            case R.id.delete_btn:
                // Delete only opens the confirm dialog when at least one row is selected;
                // otherwise a toast asks the user to pick one.
                if (getSelectedSimCardConfigList().size() == 0) {
                    ToastUtils.showLong(R.string.select_to_delete);
                } else {
                    showDeleteDialog();
                }
                break;
            case R.id.sim_card_record_layout:
                Intent intent = new Intent(this, WhiteListRecordActivity.class);
                intent.putExtra("iccid", mIccid);
                // Passes the ICCID on to the record screen, which can be null if the extra was
                // missing.
                mSwipeBackHelper.forward(intent);
                break;
        }
    }

    /**
    * Hides the select and delete controls and shows the add controls.
    */
    private void setSelectable() {
        // The controls are set the same way whichever value mDeleteable has.
        mSelectableIv.setVisibility(View.GONE);
        mUnselectableTv.setVisibility(View.GONE);
        mDeleteLayout.setVisibility(View.GONE);

        mAddLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the ICCID and the SIM phone number.
     */
    private void showData() {
        if (!TextUtils.isEmpty(mIccid)) {
            mIccidTv.setText(mIccid);
        }

        if (mSimCardInfo != null) {
            // The SIM number comes from the serialized card info, so it stays empty when that
            // extra is absent.
            mPhoneNumberTv.setText(mSimCardInfo.getSim_phone());
        }

    }

    /**
    * Clears the selection of all items.
    */
    private void setUnselectedItem() {
        for (SimWhiteNameLiangXun simCardConfig : mDataList) {
            simCardConfig.setSelected(false);
        }
        // A full refresh is used because any number of rows may change state.
        mAdapter.notifyDataSetChanged();
    }

    /**
    * Shows the notice dialog with only a confirm button.
    */
    public void showSettingDialog() {
        // Dismissing the previous instance keeps repeated calls from stacking dialogs.
        if (mSettingDialog != null) {
            mSettingDialog.dismiss();
        }

        mSettingDialog = DialogUtil.buildDialogNormal(
                mContext,
                "\u63d0\u793a",
                "\u56e0\u8fd0\u8425\u5546\u8981\u6c42\uff0c\u767d\u540d\u5355\u53f7\u7801\u8bbe\u7f6e\u540e\u65e0\u6cd5\u8fdb\u884c\u53d8\u66f4\uff0c\u8bf7\u8c28\u614e\u64cd\u4f5c\uff01");

        // With the cancel button hidden, confirm is the only way to close the notice from its
        // buttons.
        mSettingDialog.getTvCancel().setVisibility(View.GONE);

        mSettingDialog.setSure(getString(R.string.confirm));

        mSettingDialog.setSureListener(v -> {
            mSettingDialog.dismiss();
        });
        mSettingDialog.show();
    }

    /**
    * Asks for confirmation before deleting the selected number.
    */
    public void showDeleteDialog() {
        if (mTipsDialog != null) {
            mTipsDialog.dismiss();
        }

        mTipsDialog = DialogUtil.buildDialogNormal(
                mContext,
                getString(R.string.delete_tips),
                getString(R.string.confirm_to_delete_phone_number));
        // Outside touches and the back key cannot close this dialog, so the user has to pick
        // confirm or cancel.
        mTipsDialog.setCanceledOnTouchOutside(false);
        mTipsDialog.setCancelable(false);
        mTipsDialog.setSure(getString(R.string.confirm));
        mTipsDialog.setSureListener(v -> {
            String phoneNumber = null;
            // Row taps leave at most one item selected, so the usual path reads that single number
            // here.
            if (getSelectedSimCardConfigList().size() == 1) {
                phoneNumber = getSelectedPhoneNumber();
            } else {
                getSelectedPhoneNumberList();
            }
            // The dialog closes right after the request is queued; the result is reported later by
            // toast from the callback.
            deleteSimPhoneNumbe(mIccid, phoneNumber);
            mTipsDialog.dismiss();
        });
        mTipsDialog.setCancelListener(v -> {
            mTipsDialog.dismiss();
        });
        mTipsDialog.show();
    }

    /**
    * Returns the selected items.
    */
    private List<SimWhiteNameLiangXun> getSelectedSimCardConfigList() {
        // Builds a new list on each call, so callers that need the size and the items call it more
        // than once.
        List<SimWhiteNameLiangXun> simCardConfigs = new ArrayList<>();
        for (SimWhiteNameLiangXun simCardConfig : mDataList) {
            if (simCardConfig.getSelected()) {
                simCardConfigs.add(simCardConfig);
            }
        }
        return simCardConfigs;
    }

    /**
    * Returns the selected numbers joined by commas, or an empty string if only one is selected.
    */
    private String getSelectedPhoneNumberList() {
        // Example: one selection returns "", while selections "a", "b", "c" give "a,b,c". With no
        // selection the loop never runs and the result is also "".
        if (getSelectedSimCardConfigList().size() == 1) {
            return "";
        }

        List<SimWhiteNameLiangXun> simCardConfigs = getSelectedSimCardConfigList();
        StringBuilder phone = new StringBuilder();

        for (int i = 0; i < simCardConfigs.size(); i++) {
            // A comma goes after every number except the last, so the string has no trailing
            // separator.
            if (i != simCardConfigs.size() - 1) {
                phone.append(simCardConfigs.get(i).getPhone()).append(",");
            } else {
                phone.append(simCardConfigs.get(i).getPhone());
            }
        }

        return phone.toString();
    }

    /**
    * Returns the first selected number.
    */
    private String getSelectedPhoneNumber() {
        String phone = null;

        // The caller must ensure at least one item is selected, because get(0) on an empty list
        // throws.
        List<SimWhiteNameLiangXun> simCardConfigs = getSelectedSimCardConfigList();

        if (simCardConfigs.size() == 1) {
            phone = simCardConfigs.get(0).getPhone();
        } else {
            phone = simCardConfigs.get(0).getPhone();
        }

        return phone;
    }

    /**
     * Shows the dialog for entering a number to add.
     */
    private void showInputPhoneDialog() {
        if (mInputPhoneDialog != null) {
            mInputPhoneDialog.dismiss();
        }
        // The old dialog is dismissed first so that only one input dialog is ever open.
        mInputPhoneDialog = DialogUtil.buildInputDialog(mContext, getString(R.string.add_to_contact), null);
        mInputPhoneDialog.setContentHint(getString(R.string.enter_contact_number));
        mInputPhoneDialog.setCanceledOnTouchOutside(false);
        EditTextManager.setInputRule(mInputPhoneDialog.getEditText(), 15);
        mInputPhoneDialog.setSureListener(v -> {
            // Trimming means an input of only spaces counts as empty and keeps the dialog open
            // with a prompt.
            String phone = mInputPhoneDialog.getContent().trim();
            if (!TextUtils.isEmpty(phone)) {
                if (mIccid != null) {
                    addSimPhoneNumbe(mIccid, phone);

                } else {
                    ToastUtils.showLong(R.string.can_not_found_iccid);
                }

                // The dialog closes whenever the input is non-blank, even when the request was
                // skipped because there was no ICCID.
                mInputPhoneDialog.dismiss();
            } else {
                com.ralvidor.common.utils.ToastUtils.show(R.string.enter_number);
            }

        });
        mInputPhoneDialog.show();
    }

    /**
     * Shows a toast-style dialog with the given message.
     */
    private void showAddPhoneTipDialog(String msg) {
        // A new dialog is created on each call and replaces the reference, without dismissing an
        // earlier one.
        mAddTipDialog = new ToastDialog(mContext, msg);
        mAddTipDialog.show();
    }

    /**
    * Loads the white list numbers for the ICCID.
    */
    private void getSimPhoneNumberList(String iccid) {
        new RetrofitHelperApi5().simWhiteListLiangXun(iccid)
                .enqueue(new Callback<ResultMessage<List<String>>>() {
                    @Override
                    public void onResponse(Call<ResultMessage<List<String>>> call, Response<ResultMessage<List<String>>> response) {
                        try {
                            // The loading animation stops before the body is parsed, so it ends
                            // even when parsing throws.
                            finishLoading();

                            // Retrofit gives a null body for unsuccessful HTTP responses, so the
                            // call below throws. The catch then only prints the error, and the
                            // list is left as it was.
                            ResultMessage<List<String>> resultMessage = response.body();
                            if (resultMessage.isSuccess()) {
                                // The list is cleared only on success, so a server error leaves
                                // the old rows in place.
                                mDataList.clear();

                                List<String> numbers = resultMessage.getData();
                                if (numbers.size() > 0) {
                                    for (String number : numbers) {
                                        // New rows start unselected, so any selection made before
                                        // the reload is dropped.
                                        mDataList.add(new SimWhiteNameLiangXun(number, false));
                                    }
                                }

                                mAdapter.notifyDataSetChanged();

                                int addedPhoneNumber = mDataList.size();
                                mListNumTv.setText(getString(R.string.added_contact_phone_) + mDataList.size() + ")");
                                // Shows the remaining slots as 10 minus the count. Example: 3
                                // numbers shows 3 added and 7 remaining, and 12 would show -2.
                                mPhoneListNumTv.setText(getString(R.string.added_) + addedPhoneNumber + getString(R.string.add_phone_number_) + (10 - addedPhoneNumber) + getString(R.string.unit_piece));

                            } else {
                                ToastUtils.showLong(resultMessage.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage<List<String>>> call, Throwable t) {
                        finishLoading();
                        // A network failure keeps the current list and shows the throwable's
                        // message after the generic failure text.
                        ToastUtils.showLong(getString(R.string.tips_request_fail) + t.getMessage());
                    }
                });
    }

    /**
     * Adds a number to the white list.
     */
    private void addSimPhoneNumbe(String iccid, String phone) {
        new RetrofitHelperApi5().addSimNumberLiangXun(iccid, phone)
                .enqueue(new Callback<ResultMessage>() {
                    @Override
                    public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                        try {
                            ResultMessage resultMessage = response.body();
                            if (resultMessage.isSuccess()) {
                                ToastUtils.showLong(R.string.processing_please_wait);

                                // A successful add does not insert the number locally; the new
                                // list comes from the reload.
                                getSimPhoneNumberList(mIccid);
                            } else {
                                ToastUtils.showLong(resultMessage.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Unlike the list and delete callbacks, a parse failure here also
                            // tells the user the request failed.
                            ToastUtils.showLong(R.string.tips_request_fail);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage> call, Throwable t) {
                        ToastUtils.showLong(getString(R.string.tips_request_fail) + t.getMessage());
                    }
                });
    }

    /**
     * Deletes a number from the white list.
     */
    private void deleteSimPhoneNumbe(String iccid, String phone) {
        new RetrofitHelperApi5().deleteSimNumberLiangXun(iccid, phone)
                .enqueue(new Callback<ResultMessage>() {

                    @Override
                    public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                        try {
                            ResultMessage resultMessage = response.body();
                            if (resultMessage.isSuccess()) {
                                ToastUtils.showLong(R.string.processing_please_wait);

                                // The reload is asynchronous. The mode reset below runs on the
                                // current rows before the new list arrives.
                                getSimPhoneNumberList(mIccid);

                                // Leaves delete mode after a delete, so the next tap on a row will
                                // not select it.
                                mDeleteable = false;
                                setSelectable();
                                setUnselectedItem();
                            } else {
                                ToastUtils.showLong(resultMessage.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage> call, Throwable t) {
                        ToastUtils.showLong(getString(R.string.tips_request_fail) + t.getMessage());
                    }
                });
    }

    /**
    * Stops the refresh and load-more animations.
    */
    private void finishLoading() {
        // Both animations are stopped, so the helper works whichever gesture started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

}
