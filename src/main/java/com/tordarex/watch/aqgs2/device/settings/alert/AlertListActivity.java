/*
 * Lists the current device's reminders and lets the user add, toggle, edit and delete them through
 * the API5 service. getAlertData fetches every slot for the device. Entries with a name are sorted
 * and shown, while the full list, unnamed entries included, is kept so that adding reuses an
 * unnamed entry as a free slot. Item taps and adds go through a microphone permission request
 * before AlertEditActivity opens. Toggles and deletes send a request and then reload the list on
 * most outcomes. The list is also refetched on pull-to-refresh and when the edit-success RxBus
 * event arrives.
 */
package com.tordarex.watch.aqgs2.device.settings.alert;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.PermissionReq;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.AlertAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity.Alert;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class AlertListActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @Bind(R.id.alert_add_layout)
    private NeumorphCardView mAlertAddLayout;
    @Bind(R.id.alert_add_tv)
    private TextView mAlertAddTv;

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_right_btn)
    private NeumorphButton mTopRightBtn;
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.setting_empty_layout)
    private LinearLayout mEmptyLayout;
    @Bind(R.id.setting_card_view)
    private LinearLayout mSettingBtn;

    private Device mDevice;
    private AlertAdapter mAdapter;
    /**
     * The adapter's list. It starts with one placeholder Object, and the first successful load
     * replaces that with named Alerts only.
     */
    private List<Object> mDataList = new ArrayList<>();
    /**
     * Every entry the server returned, named or not. getEmptyAlert searches this list for a free
     * slot.
     */
    private List<Alert> mAllDataList = new ArrayList<>();
    /**
     * Kept so that opening a second delete prompt dismisses the first one before a new one is
     * built.
     */
    private DialogNormal mDeleteDialog;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_list);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // initData must run before setListener, because setListener attaches the action listener
        // to mAdapter, which initData creates.
        initView();
        initData();
        setListener();
        getAlertData();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_alert_list);
        mSmartRefreshLayout.setEnableRefresh(true);//开启刷新
        mSmartRefreshLayout.setEnableLoadMore(false);//关闭加载更多
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        // The record button appears only when ShowUtils reports reply support for this device.
        if (ShowUtils.hasReplyEnable(mDevice)) {
            mTopRightBtn.setVisibility(View.VISIBLE);
            mTopRightBtn.setText(R.string.remind_record);
        } else {
            mTopRightBtn.setVisibility(View.GONE);
        }

        mAdapter = new AlertAdapter(mRecyclerView, mDevice);
        mDataList.add(new Object());
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);
        mAlertAddLayout.setOnClickListener(this);
        mSettingBtn.setOnClickListener(this);

        // A pull simply refetches the data. The response and failure callbacks of getAlertData
        // stop the spinner.
        mSmartRefreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            getAlertData();
        });

        //添加监听器
        mAdapter.setOnActionListener(new AlertAdapter.OnActionListener() {
            @Override
            public void onItemClick(int position, Alert alert) {
                getPermission(alert);
            }

            @Override
            public void onDelete(int position, Alert alert) {
                showDeleteDialog(alert);
            }

            @Override
            public void onSwitch(int position, boolean checked, Alert alert) {
                // The flag is changed on the listed object before the request is sent, and the
                // list is reloaded from the server if the edit does not succeed.
                alert.setEnable(checked);
                editAlert(alert);
            }

            @Override
            public void onAdd() {
                addAlert();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn: {
                onBackPressed();
                break;
            }
            case R.id.top_right_btn: {
                // Reachable only when initData made the button visible for devices with reply
                // support.
                mSwipeBackHelper.forward(ReplyRecordListActivity.class);
                break;
            }
            // Both add entry points lead to the same slot-based add flow.
            case R.id.alert_add_layout:
            case R.id.setting_card_view:
                addAlert();
                break;
        }
    }

    /**
     * 完成刷新
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void getAlertData() {
        // Without a device id there is nothing to query, so the session is ended instead.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            DataUtils2.logout(mContext);
            return;
        }

        new RetrofitHelperApi5(this).getAlertData(mDevice.getDevice_id(), mDevice.getDevice_type())
                .enqueue(new Callback<ResultMessage>() {
                    @Override
                    public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                        // Called before parsing so the spinner stops even if the code below
                        // throws.
                        finishLoading();
                        try {
                            // Retrofit returns a null body for non-2xx responses. In that case
                            // isSuccess throws, the catch handles it, and the lists stay as they
                            // were.
                            ResultMessage msg = response.body();
                            if (msg.isSuccess()) {
                                // The data field is turned into a typed List<Alert> by a round
                                // trip through JSON with a TypeToken.
                                String json = new Gson().toJson(msg.getData());
                                List<Alert> dataList = new Gson().fromJson(json, new TypeToken<List<Alert>>() {
                                }.getType());
                                // Both lists are cleared together so they stay in step. A null
                                // result leaves both empty, which shows the empty view below.
                                mDataList.clear();
                                mAllDataList.clear();
                                if (dataList != null) {
                                    mDataList.addAll(filterAlerts(dataList));
                                    mAllDataList.addAll(dataList);
                                }

                                mAdapter.notifyDataSetChanged();
                                // When there are no named reminders, the empty layout replaces the
                                // list.
                                if (mDataList.size() == 0) {
                                    mEmptyLayout.setVisibility(View.VISIBLE);
                                    mSmartRefreshLayout.setVisibility(View.GONE);
                                } else {
                                    mEmptyLayout.setVisibility(View.GONE);
                                    mSmartRefreshLayout.setVisibility(View.VISIBLE);
                                    mAlertAddLayout.setVisibility(View.VISIBLE);
                                }

                                // Counts named items. Every item here passed filterAlerts, so the
                                // count equals mDataList.size(), and the cast holds because the
                                // list was just refilled with Alerts only. For example, a maximum
                                // of 5 with 3 named reminders puts 2 into the add label.
                                int realAlertCount = 0;
                                for (int i = 0; i < mDataList.size(); i++) {
                                    Alert item = (Alert) mDataList.get(i);
                                    if (!TextUtils.isEmpty(item.getName())) {
                                        realAlertCount++;
                                    }
                                }
                                mAlertAddTv.setText(String.format(getString(R.string.add_s_remind_format_s),
                                        ShowUtils.getDeviceAlertMaxCount(mDevice) - realAlertCount));

                            } else {
                                ToastUtils.show(msg.getMessage());
                                // An unauthorized status ends the session. Any other failure only
                                // shows the server message.
                                if (msg.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                    DataUtils2.logout(mContext);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage> call, Throwable t) {
                        try {
                            finishLoading();
                            // After a network failure the previous list stays, and the toast shows
                            // the request URL and the error message.
                            ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Keeps only entries with a non-empty name, then sorts them by creation time.
     */
    private List<Alert> filterAlerts(List<Alert> list) {
        List<Alert> dataList = new ArrayList<>();
        for (Alert alert : list) {
            if (!TextUtils.isEmpty(alert.getName())) {
                dataList.add(alert);
            }
        }

        sortList(dataList);
        return dataList;
    }

    /**
     * 根据创建时间进行排序
     *
     * @param list
     */
    private void sortList(List<Alert> list) {
        if (list == null) {
            return;
        }
        try {
            // Compares the text form of created_at with String.compareTo, so a null becomes the
            // text "null" and values are ordered character by character. For example, "10" comes
            // before "9". If sorting throws, the empty catch returns the list as it stands.
            Collections.sort(list, new Comparator<Alert>() {
                @Override
                public int compare(Alert o1, Alert o2) {
                    String timeStr1 = o1.getCreated_at() + "";
                    String timeStr2 = o2.getCreated_at() + "";
                    return timeStr1.compareTo(timeStr2);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 添加
     */
    private void addAlert() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }

        // The limit compares the number of shown, named reminders with the device maximum. For
        // example, with a maximum of 5 and 5 named reminders, the toast appears and nothing opens.
        if (mDataList.size() >= ShowUtils.getDeviceAlertMaxCount(mDevice)) {
            ToastUtils.show(String.format(getString(R.string.most_add_d_remind_fromat_d),
                    ShowUtils.getDeviceAlertMaxCount(mDevice)));
            return;
        }

        Alert alert = getEmptyAlert();
        // A seqid of 0 means getEmptyAlert found no unnamed slot, for example before any data has
        // arrived. In that case the list is refetched instead of the editor opening.
        if (alert == null || alert.getSeqid() == 0) {
            ToastUtils.show(getString(R.string.load_fail_wait));
            getAlertData();
        } else {
            getPermission(alert);
        }
    }

    /**
     * Returns the first unnamed entry from mAllDataList, after setting its voice type to "0" on
     * that same object. If none exists, it returns a new Alert whose seqid of 0 marks "not found".
     */
    private Alert getEmptyAlert() {
        Alert alert = new Alert();
        alert.setSeqid(0);
        for (Alert item : mAllDataList) {
            if (TextUtils.isEmpty(item.getName())) {
                item.setVoice_type("0");
                alert = item;
                break;
            }
        }

        return alert;
    }

    /**
     * 删除闹钟
     */
    public void showDeleteDialog(final Alert alert) {
        // No dialog is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        if (mDeleteDialog != null) {
            mDeleteDialog.dismiss();
        }
        mDeleteDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips),
                getString(R.string.alert_delete_tips));
        // Only the confirm button leads to deletion, and outside taps do not close the dialog.
        mDeleteDialog.setCanceledOnTouchOutside(false);
        mDeleteDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteDialog.dismiss();
                deleteAlert(alert);
            }
        });
        mDeleteDialog.show();
    }

    /**
     * 编辑
     *
     * @param alert
     */
    private void editAlert(Alert alert) {
        // A request needs both the slot seqid and a device id. Without them nothing is sent, and
        // the flag toggled in onSwitch stays as set locally.
        if (alert == null || alert.getSeqid() == null || mDevice == null ||
                TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        new RetrofitHelperApi5().editAlert(mDevice.getDevice_id(), mDevice.getDevice_type(), alert, null)
                .enqueue(new Callback<ResultMessage>() {
                    @Override
                    public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                        try {
                            ResultMessage msg = response.body();
                            if (msg.isSuccess()) {
                                ToastUtils.show(R.string.tips_setting_success);
                            } else {
                                ToastUtils.show(msg.getMessage());
                                if (msg.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                    DataUtils2.logout(mContext);
                                } else {
                                    // Other failures reload the list so the switch shows the
                                    // server's value again.
                                    getAlertData();
                                }
                            }
                        } catch (Exception e) {
                            // A failure while reading the response also reloads, since the local
                            // flag may not match the server.
                            ToastUtils.show(R.string.tips_request_fail);
                            getAlertData();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage> call, Throwable t) {
                        try {
                            // After a network failure the list is refetched so the switch state is
                            // rebuilt from the server data.
                            ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                            getAlertData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void deleteAlert(final Alert alert) {
        if (alert == null || alert.getSeqid() == null) {
            return;
        }

        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            DataUtils2.logout(mContext);
            return;
        }

        // The server identifies the reminder to delete by its seqid alone.
        new RetrofitHelperApi5().deleteAlert(mDevice.getDevice_id(), mDevice.getDevice_type(), alert.getSeqid())
                .enqueue(new Callback<ResultMessage>() {
                    @Override
                    public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                        try {
                            ResultMessage msg = response.body();
                            if (msg.isSuccess()) {
                                ToastUtils.show(R.string.tips_delete_success);
                                // Removing the item locally updates the view at once. getAlertData
                                // then replaces both lists with the server's state.
                                if (mDataList.contains(alert)) {
                                    mDataList.remove(alert);
                                }
                                mAdapter.notifyDataSetChanged();
                                getAlertData();
                            } else {
                                ToastUtils.show(msg.getMessage());
                                if (msg.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                    DataUtils2.logout(mContext);
                                }
                            }
                        } catch (Exception e) {
                            ToastUtils.show(R.string.tips_request_fail);
                            getAlertData();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage> call, Throwable t) {
                        try {
                            ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Both item taps and the add flow pass through here. The editor opens only when the recording
     * and audio-settings permissions are granted, and it receives the Alert as a Serializable
     * under the key "Alert". Denial shows an explanation dialog instead.
     */
    private void getPermission(Alert alert) {
        PermissionReq.with(this)
                .permissions(
                        "android.permission.RECORD_AUDIO",//录音权限
                        "android.permission.MODIFY_AUDIO_SETTINGS"//设置音频权限
                )
                .result(new PermissionReq.Result() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(mContext, AlertEditActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("Alert", alert);
                        intent.putExtras(bundle);
                        mSwipeBackHelper.forward(intent);
                    }

                    @Override
                    public void onDenied() {
                        showPermissionDialog(getString(R.string.dialog_tips),
                                getString(R.string.permission_file_microphone_deny));
                    }
                })
                .request();
    }

    /**
     * Reloads the list when an event with this tag is delivered on the bus, so changes saved in
     * the editor appear here.
     */
    @Subscribe(tags = {@Tag("ralvidor_edit_alert_success")})
    public void editAlertSuccess(Object any) {
        getAlertData();
    }
}
