/*
 * Shows the phone-number whitelist of one SIM card passed in through the intent, and lets the user
 * add a number or delete up to two selected numbers through the remote API. mDataList is the one
 * list shared by the adapter, the selection logic and the fetch callback. A successful add or
 * delete refetches the list instead of editing it locally. A boolean delete mode switches the
 * bottom bar between the add and delete layouts and is passed to the adapter. The click handler
 * blocks add and delete for the card status codes it lists, and delete also needs at least one row
 * selected.
 */
package com.tordarex.watch.aqgs2.user.simcard;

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
import com.tordarex.watch.aqgs2.adapter.SimPhoneNumberAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.SimCardConfigInfo;
import com.tordarex.watch.aqgs2.entity2.SimCardInfo;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.tordarex.watch.aqgs2.widget.dialog.ToastDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * SIM卡白名单号码列表页
 */

public class SimPhoneNumberListActivity extends BaseActivity implements View.OnClickListener {
    // UI
    @Bind(R.id.top_back_btn)
    NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    TextView mTopTitleTv;
    @Bind(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @Bind(R.id.phone_number_tv)
    TextView mPhoneNumberTv;
    @Bind(R.id.ccid_tv)
    TextView mIccidTv;
    @Bind(R.id.change_search_number_tv)
    TextView mChangeIccidTv;
    @Bind(R.id.selectable_iv)
    ImageView mSelectableIv;
    @Bind(R.id.unselectable_tv)
    TextView mUnselectableTv;
    @Bind(R.id.add_layout)
    LinearLayout mAddLayout;
    @Bind(R.id.add_btn)
    Button mAddBtn;
    @Bind(R.id.delete_layout)
    LinearLayout mDeleteLayout;
    @Bind(R.id.delete_btn)
    Button mDeleteBtn;
    @Bind(R.id.phone_list_num_tv)
    TextView mPhoneListNumTv;
    @Bind(R.id.list_num_tv)
    TextView mListNumTv;

    /**
     * Given mDataList in initView; the activity changes mDataList in place and then calls the
     * adapter's notify methods so the rows are redrawn.
     */
    private SimPhoneNumberAdapter mAdapter;

    /**
     * Backing list for the rows. The same instance is cleared and refilled on each successful
     * fetch, and each entry's selected flag is the only selection state the activity keeps.
     */
    private List<SimCardConfigInfo> mDataList = new ArrayList<>();
    private DialogNormal mTipsDialog;
    private DialogInput mInputPhoneDialog;
    private ToastDialog mAddTipDialog;
    /**
     * Read from the intent extra "sim_info" and may be null. In that case no list is fetched, the
     * header keeps its layout text, and the add dialog reports that the ICCID is missing.
     */
    private SimCardInfo mSimCardInfo;


    /**
     * Delete-mode flag: false shows the add bar and makes row taps do nothing; true shows the
     * delete bar and lets taps toggle selection.
     */
    private boolean mDeleteable = false;

    /**
     * Call order matters: initView must create mAdapter before initData starts a fetch whose
     * callback notifies it, and before setListener registers the item listener on it. showData
     * reads mSimCardInfo, which initData sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_number_list);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
        showData();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.contact___);
        mAdapter = new SimPhoneNumberAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        // setSelectable passes the flag to the adapter again and applies the visibility of the
        // starting, non-delete mode.
        mAdapter.setDeleteable(mDeleteable);
        setSelectable();
    }

    private void initData() {
        // The cast yields null when the extra is absent, and then the fetch below is skipped.
        mSimCardInfo = (SimCardInfo) getIntent().getSerializableExtra("sim_info");
        if (mSimCardInfo != null) {
            getSimPhoneNumberList(mSimCardInfo.getIccid());
        }
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mChangeIccidTv.setOnClickListener(this);
        mSelectableIv.setOnClickListener(this);
        mUnselectableTv.setOnClickListener(this);
        mAddLayout.setOnClickListener(this);
        mAddBtn.setOnClickListener(this);
        mDeleteLayout.setOnClickListener(this);
        mDeleteBtn.setOnClickListener(this);
        // Row taps change selection only in delete mode; outside it this listener does nothing.
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            if (mDeleteable) {
                // 最多只能选择两个号码
                if (getSelectedSimCardConfigList().size() == 2) {
                    // With two rows already selected, tapping a selected row clears it, while
                    // tapping an unselected row only shows the tip. For example, with A and B
                    // selected, tapping C leaves A and B selected and C unselected.
                    if (mDataList.get(position).getSelected()) {
                        mDataList.get(position).setSelected(false);
                        mAdapter.notifyItemChanged(position);
                    } else {
                        showAddPhoneTipDialog(getString(R.string.support_select_two_phone_number_only));
                    }
                } else {
                    // Below the limit a tap flips the row's flag. With only A selected, tapping B
                    // selects it, and tapping A again clears A.
                    if (mDataList.get(position).getSelected()) {
                        mDataList.get(position).setSelected(false);
                    } else {
                        mDataList.get(position).setSelected(true);
                    }
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * The card status is read fresh on every click. Without a SIM card it stays 0, which passes
     * the status checks for add and delete.
     */
    @Override
    public void onClick(View v) {
        int simStatus = 0;
        if (mSimCardInfo != null) {
            simStatus = mSimCardInfo.getCard_status_code();
        }
        switch (v.getId()) {
            // The change-number link returns to the previous screen, the same as the back button.
            case R.id.top_back_btn:
            case R.id.change_search_number_tv:
                onBackPressed();
                break;
            case R.id.selectable_iv:
                mDeleteable = true;
                setSelectable();
                break;
            // Leaving delete mode also clears every selection, so rows chosen earlier are not
            // still marked the next time delete mode is entered.
            case R.id.unselectable_tv:
                mDeleteable = false;
                setSelectable();
                setUnselectedItem();
                break;
            case R.id.add_layout:
            case R.id.add_btn:
                // 卡状态为4、5、6时不允许操作
                if (simStatus != 4 && simStatus != 5 && simStatus != 6) {
                    showInputPhoneDialog();
                } else {
                    ToastUtils.showLong(R.string.user_status____);
                }
                break;
            case R.id.delete_layout:
            case R.id.delete_btn:
                // The empty check comes before the status check, so with nothing selected the user
                // sees the select prompt whatever the card status.
                if (getSelectedSimCardConfigList().size() == 0) {
                    ToastUtils.showLong(R.string.select_to_delete);
                    return;
                }
                if (simStatus != 4 && simStatus != 5 && simStatus != 6) {
                    showDeleteDialog();
                } else {
                    ToastUtils.showLong(R.string.user_status____);
                }
                break;
        }
    }

    /**
     * Shows exactly one of the add and delete bars and one of the enter and leave controls. It
     * then redraws every row so the adapter applies the new mode.
     */
    private void setSelectable() {
        if (mDeleteable) {
            mSelectableIv.setVisibility(View.GONE);
            mUnselectableTv.setVisibility(View.VISIBLE);
            mDeleteLayout.setVisibility(View.VISIBLE);
            mAddLayout.setVisibility(View.GONE);
        } else {
            mSelectableIv.setVisibility(View.VISIBLE);
            mUnselectableTv.setVisibility(View.GONE);
            mDeleteLayout.setVisibility(View.GONE);
            mAddLayout.setVisibility(View.VISIBLE);
        }
        mAdapter.setDeleteable(mDeleteable);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the header with the MSISDN and ICCID; with no SIM card the views keep their layout
     * text.
     */
    private void showData() {
        if (mSimCardInfo != null) {
            mPhoneNumberTv.setText(mSimCardInfo.getMsisdn());
            mIccidTv.setText(mSimCardInfo.getIccid());
        }
    }

    /**
     * Clears the selected flag on every entry and redraws the whole list.
     */
    private void setUnselectedItem() {
        for (SimCardConfigInfo info : mDataList) {
            info.setSelected(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Any dialog left from an earlier call is dismissed before a new one is built. The dialog
     * cannot be dismissed by the back key or an outside tap, so the user must confirm or cancel.
     */
    public void showDeleteDialog() {
        if (mTipsDialog != null) {
            mTipsDialog.dismiss();
        }
        mTipsDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.delete_tips), getString(R.string.confirm_to_delete_phone_number));
        mTipsDialog.setCanceledOnTouchOutside(false);
        mTipsDialog.setCancelable(false);
        mTipsDialog.setSure(getString(R.string.confirm));
        mTipsDialog.setSureListener(view -> {
            String phoneNumber = null;
            String phoneNumberList = null;

            // One selected row is sent as phoneNumber with phoneNumberList left null. Two rows are
            // sent as a comma-joined phoneNumberList, such as "111,222", with phoneNumber left
            // null.
            if (getSelectedSimCardConfigList().size() == 1) {
                phoneNumber = getSelectedPhoneNumber();
            } else {
                phoneNumberList = getSelectedPhoneNumberList();
            }
            // The dialog closes right after the request is queued; the result arrives later in the
            // callback of deleteSimPhoneNumbe.
            deleteSimPhoneNumbe(mSimCardInfo.getIccid(), phoneNumber, phoneNumberList);
            mTipsDialog.dismiss();
        });
        mTipsDialog.setCancelListener(view -> mTipsDialog.dismiss());
        mTipsDialog.show();
    }

    /**
     * Builds a new list of the flagged entries in list order. It is rebuilt on every call, so
     * callers always see the current flags.
     */
    private List<SimCardConfigInfo> getSelectedSimCardConfigList() {
        List<SimCardConfigInfo> phoneNumberList = new ArrayList<>();
        for (SimCardConfigInfo info : mDataList) {
            if (info.getSelected()) {
                phoneNumberList.add(info);
            }
        }
        return phoneNumberList;
    }

    /**
     * Joins the selected numbers with commas and no trailing comma: for A and B it appends "A,"
     * and then "B", giving "A,B". A single selection returns an empty string, and so does no
     * selection.
     */
    private String getSelectedPhoneNumberList() {
        if (getSelectedSimCardConfigList().size() == 1) {
            return "";
        }
        List<SimCardConfigInfo> mPhoneNumberList = getSelectedSimCardConfigList();
        StringBuilder phoneNumberStrBuilder = new StringBuilder();
        for (int i = 0; i < mPhoneNumberList.size(); i++) {
            if (i != mPhoneNumberList.size() - 1) {
                phoneNumberStrBuilder.append(mPhoneNumberList.get(i).getBinding_phone()).append(",");
            } else {
                phoneNumberStrBuilder.append(mPhoneNumberList.get(i).getBinding_phone());
            }
        }
        return phoneNumberStrBuilder.toString();
    }

    /**
     * Returns the number of the first selected entry, whether one or two are selected. It must not
     * be called with nothing selected, because get(0) would throw.
     */
    private String getSelectedPhoneNumber() {
        List<SimCardConfigInfo> phoneNumberList = getSelectedSimCardConfigList();
        if (phoneNumberList.size() == 1) {
            return phoneNumberList.get(0).getBinding_phone();
        }
        return phoneNumberList.get(0).getBinding_phone();
    }

    /**
     * Replaces any earlier input dialog with a new one that ignores outside taps.
     */
    private void showInputPhoneDialog() {
        if (mInputPhoneDialog != null) {
            mInputPhoneDialog.dismiss();
        }
        mInputPhoneDialog = DialogUtil.buildInputDialog(mContext, getString(R.string.add_to_contact), null);
        mInputPhoneDialog.setContentHint(getString(R.string.enter_contact_number));
        mInputPhoneDialog.setCanceledOnTouchOutside(false);
        EditTextManager.setInputRule(mInputPhoneDialog.getEditText(), 15);
        mInputPhoneDialog.setSureListener(v -> {
            // The input is trimmed, so spaces alone count as empty; then the dialog stays open and
            // a prompt is shown. Otherwise the dialog closes after the request is queued or after
            // the missing-ICCID toast.
            String phoneNumber = mInputPhoneDialog.getContent().trim();

            if (!TextUtils.isEmpty(phoneNumber)) {
                if (mSimCardInfo != null) {
                    addSimPhoneNumbe(mSimCardInfo.getIccid(), phoneNumber);
                } else {
                    ToastUtils.showLong(R.string.can_not_found_iccid);
                }
                mInputPhoneDialog.dismiss();
            } else {
                com.ralvidor.common.utils.ToastUtils.show(R.string.enter_number);
            }
        });
        mInputPhoneDialog.show();
    }

    /**
     * A new ToastDialog is built on every call instead of reusing the field's earlier instance.
     */
    private void showAddPhoneTipDialog(String message) {
        mAddTipDialog = new ToastDialog(mContext, message);
        mAddTipDialog.show();
    }

    //************************************************************************数据请求************************************************************************

    /**
     * 获取sim卡白名单号码列表
     *
     * @param iccid
     */
    private void getSimPhoneNumberList(String iccid) {
        // Fetches the whitelist for the ICCID asynchronously. On Android, Retrofit delivers the
        // callback on the main thread, where the views below are updated.
        RetrofitHelperApi5 retrofit2Utils = new RetrofitHelperApi5(this);
        retrofit2Utils.simWhiteList(iccid, 2).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    // Any exception in this block, including one from a null body or from data
                    // that does not parse, is caught and only printed.
                    if (resultMessage.isSuccess()) {
                        mDataList.clear();
                        Type type = new TypeToken<List<SimCardConfigInfo>>() {
                        }.getType();
                        // The data field is written back to JSON with Gson and parsed again with
                        // the TypeToken. This turns whatever generic form Gson gave it into
                        // SimCardConfigInfo objects.
                        List<SimCardConfigInfo> list = new Gson().fromJson(new Gson().toJson(resultMessage.getData()), type);
                        mDataList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                        int num = mDataList.size();
                        // The first label shows the count followed by a closing bracket. The
                        // second shows the count and 10 minus the count, so 3 entries give 3 and
                        // 7.
                        mListNumTv.setText(getString(R.string.added_contact_phone_) + mDataList.size() + ")");
                        mPhoneListNumTv.setText(getString(R.string.added_) + num + getString(R.string.add_phone_number_) + (10 - num) + getString(R.string.unit_piece));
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
     * 添加sim卡白名单号码
     *
     * @param iccid
     * @param phoneNumber
     */
    private void addSimPhoneNumbe(String iccid, String phoneNumber) {
        RetrofitHelperApi5 retrofit2Utils = new RetrofitHelperApi5(this);
        // On success the list is refetched rather than the number being appended locally, so the
        // screen shows the server's list. The refetch reads the ICCID from mSimCardInfo, not from
        // the iccid argument.
        retrofit2Utils.addSimNumber(iccid, phoneNumber, 2).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        ToastUtils.showLong(R.string.tips_add_success);
                        getSimPhoneNumberList(mSimCardInfo.getIccid());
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
     * 删除sim卡白名单号码
     *
     * @param iccid
     * @param phoneNumber
     * @param phoneNumberList
     */
    private void deleteSimPhoneNumbe(String iccid, String phoneNumber, String phoneNumberList) {
        RetrofitHelperApi5 retrofit2Utils = new RetrofitHelperApi5(this);
        retrofit2Utils.deleteSimNumber(iccid, phoneNumber, phoneNumberList, 2).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        ToastUtils.showLong(R.string.tips_delete_success);
                        // The refetch is only queued here, so the mode reset below runs first:
                        // delete mode is left and all flags are cleared. When the new list arrives
                        // it replaces these entries.
                        getSimPhoneNumberList(mSimCardInfo.getIccid());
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
                // A failure shows the request-fail text with the throwable's message appended and
                // leaves the mode and selection as they were.
                ToastUtils.showLong(getString(R.string.tips_request_fail) + t.getMessage());
            }
        });
    }
    //************************************************************************数据请求************************************************************************
}
