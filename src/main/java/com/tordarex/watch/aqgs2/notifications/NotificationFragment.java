/*
 * Shows the logged-in user's notifications of one type as a paged list, with pull-to-refresh and
 * load-more. Pages of 10 come from RetrofitHelperApi5 and replace or extend mDataList, which is
 * the same list the adapter draws. Tapping a row does one of two things: in selection mode,
 * switched by an RxBus event, it toggles the row; otherwise it opens a top-up screen, or fetches
 * the notification's detail and opens a screen or sound dialog by its type. Bulk read and delete
 * send the selected ids as one comma-joined string. After a read or delete response, the list
 * reloads from page 1 and the host MainActivity2 is asked to recheck notifications.
 */
package com.tordarex.watch.aqgs2.notifications;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemLongClickListener;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.Preferences;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.NotificationAdapter;
import com.tordarex.watch.aqgs2.app.LazyFragment;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.device.DeviceInfoActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.watch.data.BloodGlucoseReportActivity;
import com.tordarex.watch.aqgs2.device.settings.simcard.ShortMessageListActivity;
import com.tordarex.watch.aqgs2.entity.AmbientRecording;
import com.tordarex.watch.aqgs2.entity.Bloodglucosedata;
import com.tordarex.watch.aqgs2.entity.ID;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.NotificationData;
import com.tordarex.watch.aqgs2.entity2.NotificationDetail;
import com.tordarex.watch.aqgs2.entity2.PushMessage;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.notifications.detail.FenceLocationActivity;
import com.tordarex.watch.aqgs2.notifications.detail.SOSLocationActivity;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.CommonUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.tordarex.watch.aqgs2.widget.dialog.DialogPlaySoundRecord;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphButton;

/**
 * 消息中心
 */

public class NotificationFragment extends LazyFragment implements View.OnClickListener {

    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Handed to the adapter itself in initView, so every load, delete and selection change edits
     * this list and then calls notifyDataSetChanged. Entries are only ever added from
     * NotificationData responses, which is why the select, read and delete loops cast the whole
     * list.
     */
    private List<Object> mDataList = new ArrayList<>();

    /**
     * 1-based page index, sent with a page size of 10. Load-more increments it, every refresh path
     * resets it to 1, and a failed request rolls back a load-more increment.
     */
    private int page = 1;  //  第几页

    /**
     * Filter sent with each list request. It is restored in onCreateView, written out in
     * onSaveInstanceState and replaced by allReadRefresh.
     */
    private String type;
    private NotificationAdapter mAdapter;

    @Bind(R.id.delete_read_layout)
    private LinearLayout mDeleteReadLayout;
    @Bind(R.id.deletet_btn)
    private NeumorphButton mDeleteBtn;
    @Bind(R.id.read_btn)
    private NeumorphButton mReadBtn;

    @Bind(R.id.select_iv)
    private ImageView mSelectAllIv;
    @Bind(R.id.select_all_btn)
    private TextView mSelectAllBtn;
    /**
     * State of the select-all toggle. Read and delete reset it to false before acting.
     */
    private boolean mSelectAll = false;
    /**
     * Set only by setSelectable from the bus. While true, a row tap toggles its selected flag
     * instead of opening the notification.
     */
    private boolean mSelectable = false;

    /**
     * The playback dialog now open, kept so it can be cancelled before a new one replaces it.
     */
    private DialogPlaySoundRecord mPlaySoundRecordDialog;
    private User mLoginUser;
    /**
     * The delete confirmation dialog; its confirm listener dismisses the dialog through this
     * field.
     */
    private DialogNormal mDeleteDialog;

    /**
     * Made visible after a successful load that leaves mDataList empty, and hidden otherwise.
     */
    @Bind(R.id.empty_layout)
    private LinearLayout mEmptyLayout;

    public NotificationFragment() {

    }

    /**
     * Whatever is stored here is replaced in onCreateView by the saved state or the "type"
     * argument.
     */
    public NotificationFragment(String type) {
        this.type = type;
    }

    /**
     * Puts the type into the arguments bundle so onCreateView can read it back after the fragment
     * is recreated.
     */
    public static NotificationFragment newInstance(String type) {
        NotificationFragment notificationFragment = new NotificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        notificationFragment.setArguments(bundle);
        return notificationFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The type comes from the saved state when present, otherwise from the arguments that
        // newInstance stores under "type". It overrides any value set by the one-argument constructor.
        type = savedInstanceState != null && savedInstanceState.containsKey("type") ? savedInstanceState.getString("type") : getArguments().getString("type");
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * initData fills mLoginUser here. While it is null or has an empty id, getNotificationList5
     * only stops the refresh animations and sends no request.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * Load-more starts disabled and is only turned on once a response shows a full page. The
     * adapter is given mDataList itself rather than a copy.
     */
    @Override
    protected void initView(Bundle state) {
        super.initView(state);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mAdapter = new NotificationAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Uses mAdapter, so it needs the adapter that initView creates.
     */
    @Override
    protected void setListener() {
        mSelectAllIv.setOnClickListener(this);
        mSelectAllBtn.setOnClickListener(this);
        mDeleteBtn.setOnClickListener(this);
        mReadBtn.setOnClickListener(this);

        // Refresh resets page to 1, so the response clears the list before adding items. Load-more
        // asks for the next page, and the response appends it.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 1;
                getNotificationList5();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getNotificationList5();
            }
        });

        // Row tap handler. Any exception, such as a cast or null failure on a bad row, is caught
        // and only printed.
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {

            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                try {
                    // Selection mode: flip this row's flag and redraw; nothing is sent to the
                    // server.
                    if (mSelectable) {
                        NotificationData notificationData = (NotificationData) mDataList.get(position);
                        if (notificationData.getSelected()) {
                            notificationData.setSelected(false);
                        } else {
                            notificationData.setSelected(true);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Marks the row cleared locally at once. Later reloads bring back whatever
                        // state the server holds.
                        NotificationData notificationData = (NotificationData) mDataList.get(position);
                        ((NotificationData) mDataList.get(position)).setIs_cleared(true);

                        // contains is a substring test against the comma-joined names, so a type
                        // equal to either name takes the top-up path with the card's iccid. Every
                        // other type fetches the detail and routes by it.
                        if ("card_flow,card_expired".contains(notificationData.getType())) {
                            CommonUtils.toTopup(mContext, notificationData.getIccid());
                        } else {
                            getNotificationDetail(notificationData);
                        }

                        mAdapter.notifyDataSetChanged();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Callbacks raised by the adapter's own row controls. onItemClick toggles selection
        // whether or not selection mode is on.
        mAdapter.setNotificationClickListener(new NotificationAdapter.OnNotificationClickListener() {
            @Override
            public void onItemClick(NotificationData notificationData, int position) {
                try {

                    NotificationData notificationData1 = (NotificationData) mDataList.get(position);
                    if (notificationData1.getSelected()) {
                        notificationData1.setSelected(false);
                    } else {
                        notificationData1.setSelected(true);
                    }

                    mAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDialClick(NotificationData notificationData, int position) {
                // Marks the row cleared, reports it read, then dials the SIM phone for the types
                // in the list. readNotification reloads page 1 on a response, so the server's
                // state replaces the local flag.
                try {
                    ((NotificationData) mDataList.get(position)).setIs_cleared(true);
                    String messageType = notificationData.getType();
                    readNotification(notificationData.getId());
                    // Same substring test as the row tap: "sos" or "call_invite" matches, and
                    // other types are only marked read.
                    if ("sos,call_invite".contains(messageType)) {
                        CommonUtils.dial(mContext, notificationData.getSim_phone());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Long press asks to confirm deleting that one row. It returns true so the press is
        // treated as consumed even when an exception is caught.
        mAdapter.setOnRVItemLongClickListener(new BGAOnRVItemLongClickListener() {
            @Override
            public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {
                try {
                    showDeleteDialog(mDataList.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });

    }

    /**
     * Reads the cached login user once; list requests then use its id.
     */
    private void initData() {
        mLoginUser = DataUtils2.getLoginUser();
    }


    /**
     * Pairs with onCreateView, which prefers this saved "type" over the arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
    }

    /**
     * First load, run lazily. Load-more stays off until a response returns a full page.
     */
    @Override
    protected void lazyInit() {
        mSmartRefreshLayout.setEnableLoadMore(false);
        page = 1;
        getNotificationList5();
    }

    /**
     * Both the check icon and the label flip the select-all toggle and apply it to every row. Read
     * and delete reset the toggle first. They leave the rows' own flags alone; those go away when
     * a callback reloads page 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_all_btn:
            case R.id.select_iv:
                if (mSelectAll) {
                    mSelectAll = false;
                    mSelectAllIv.setImageResource(R.mipmap.ic_uncheck);
                    mSelectAllBtn.setText(R.string.select_all);
                } else {
                    mSelectAll = true;
                    mSelectAllIv.setImageResource(R.mipmap.ic_checked);
                    mSelectAllBtn.setText(R.string.select_all);
                }
                selectAll();
                break;
            case R.id.read_btn:
                mSelectAll = false;
                mSelectAllIv.setImageResource(R.mipmap.ic_uncheck);
                mSelectAllBtn.setText(R.string.select_all);
                readSelected();
                break;
            case R.id.deletet_btn:
                mSelectAll = false;
                mSelectAllIv.setImageResource(R.mipmap.ic_uncheck);
                mSelectAllBtn.setText(R.string.select_all);
                deleteSelected();
                break;
            default:
                break;
        }
    }

    /**
     * Sets every row's selected flag to the new toggle value, so select-all overrides any
     * single-row choices.
     */
    private void selectAll() {
        for (NotificationData notificationData : (List<NotificationData>) (List) mDataList) {
            if (mSelectAll) {
                notificationData.setSelected(true);
            } else {
                notificationData.setSelected(false);
            }
        }
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Joins the selected ids with commas in list order. For example, selected rows with ids a, b
     * and c give "a,b,c". If no row is selected, a toast asks for a selection and no request is
     * sent.
     */
    private void deleteSelected() {
        StringBuilder notificationIds = new StringBuilder();
        for (NotificationData notificationData : (List<NotificationData>) (List) mDataList) {
            if (notificationData.getSelected()) {
                if (TextUtils.isEmpty(notificationIds.toString())) {
                    notificationIds.append(notificationData.getId());
                } else {
                    notificationIds.append(",");
                    notificationIds.append(notificationData.getId());
                }
            }
        }

        if (TextUtils.isEmpty(notificationIds.toString())) {
            ToastUtils.showLong(R.string.select_please);
        } else {
            deleteNotification5(notificationIds.toString());
        }

    }

    /**
     * Builds the id string the same way as deleteSelected, but marks those notifications read
     * instead of deleting them.
     */
    private void readSelected() {
        StringBuilder notificationIds = new StringBuilder();
        for (NotificationData notificationData : (List<NotificationData>) (List) mDataList) {
            if (notificationData.getSelected()) {
                if (TextUtils.isEmpty(notificationIds.toString())) {
                    notificationIds.append(notificationData.getId());
                } else {
                    notificationIds.append(",");
                    notificationIds.append(notificationData.getId());
                }
            }
        }

        if (TextUtils.isEmpty(notificationIds.toString())) {
            ToastUtils.showLong(R.string.select_please);
        } else {
            readNotification(notificationIds.toString());
        }
    }


    /**
     * Stops both the refresh and the load-more spinners. It is called first in every list callback
     * and on the early return for a missing user.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }


    /**
     * Asks for page `page` of size 10 filtered by `type` for the login user, with the other
     * positional filters passed as null.
     */
    public void getNotificationList5() {
        if (mLoginUser == null || TextUtils.isEmpty(mLoginUser.getId())) {
            finishLoading();
            return;
        }
        new RetrofitHelperApi5(getActivity()).getNotificationList(mLoginUser.getId(), null, null, type, null, null, page, 10).enqueue(new Callback<ResultMessage<List<NotificationData>>>() {
            @Override
            public void onResponse(Call<ResultMessage<List<NotificationData>>> call, Response<ResultMessage<List<NotificationData>>> response) {

                // Stopped before parsing, so the spinner ends even when the body is null or
                // parsing throws.
                finishLoading();
                try {
                    // Retrofit gives a null body for a non-2xx response. isSuccess then throws,
                    // and the outer catch leaves the list unchanged.
                    ResultMessage<List<NotificationData>> resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        List<NotificationData> dataList = resultMessage.getData();
                        // A first-page result replaces the list: clear it, then add the new items.
                        if (page == 1) {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                            mDataList.clear();
                        }

                        try {
                            // A short page means there are no more pages. For example, 7 items
                            // turn load-more off, while exactly 10 keep it on, and the next, empty
                            // page then turns it off. A null list keeps load-more on and adds
                            // nothing.
                            if (dataList != null && dataList.size() < 10) {
                                mSmartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mSmartRefreshLayout.setEnableLoadMore(true);
                            }

                            if (dataList != null) {
                                mDataList.addAll(dataList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        mAdapter.notifyDataSetChanged();
                        if (mDataList.isEmpty()) {
                            mEmptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            mEmptyLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // On a server-side failure the list is left as it was, and a toast shows
                        // the message and status joined by "|".
                        com.ralvidor.common.utils.ToastUtils.show(resultMessage.getMessage() + "|" + resultMessage.getStatus());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<List<NotificationData>>> call, Throwable t) {
                finishLoading();
                // Undoes the load-more increment so the next pull retries the same page. Page 1 is
                // never decremented.
                if (page > 1) page--;
                com.ralvidor.common.utils.ToastUtils.show(StringUtils.getString(R.string.tips_request_fail) + t.getMessage());
            }
        });
    }

    /**
     * Confirming removes the row and redraws before the request, so the row disappears at once.
     * The delete callback then reloads page 1, which brings the row back if the server still has
     * it.
     */
    private void showDeleteDialog(Object notificationData) {
        mDeleteDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), getString(R.string.confirm_to_delete_message));
        mDeleteDialog.setCanceledOnTouchOutside(false);
        mDeleteDialog.setSureListener((view) -> {
            mDataList.remove(notificationData);
            mAdapter.notifyDataSetChanged();
            deleteNotification5(((NotificationData) notificationData).getId());
            mDeleteDialog.dismiss();
        });
        mDeleteDialog.show();
    }

    /**
     * 获取通知详情
     */
    public void getNotificationDetail(NotificationData notificationData) {
        // Uses the no-argument helper, and the user id from Preferences rather than mLoginUser.
        // Once the body is non-null, the host MainActivity2 rechecks notifications after the
        // switch, whether or not the request succeeded.
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();

        retrofitHelperApi5.getNotificationDetail(notificationData.getId(), Preferences.getLoginUserId()).enqueue(new Callback<ResultMessage<NotificationDetail>>() {
            @Override
            public void onResponse(Call<ResultMessage<NotificationDetail>> call, Response<ResultMessage<NotificationDetail>> response) {
                try {
                    ResultMessage<NotificationDetail> resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        NotificationDetail notificationDetail = resultMessage.getData();
                        // Routes on the detail's type. "sos" and "fall" open the same location
                        // screen with the detail under "notification". "glu_report" passes a
                        // BloodGlucoseData holding only the data id. "fence" passes the detail
                        // under "fence_notification". "env" plays the recording in a dialog. Other
                        // types open nothing.
                        switch (notificationDetail.getType()) {
                            case "sos":  //  紧急事件
                                Intent sosIntent = new Intent(mContext, SOSLocationActivity.class);
                                sosIntent.putExtra("notification", notificationDetail);
                                startActivity(sosIntent);
                                break;
                            case "glu_report":  //  血糖报告
                                com.tordarex.watch.aqgs2.entity2.BloodGlucoseData bloodglucosedata = new com.tordarex.watch.aqgs2.entity2.BloodGlucoseData();
                                bloodglucosedata.setId(notificationDetail.getData_id());
                                Intent bloodIntent = new Intent(getActivity(), BloodGlucoseReportActivity.class);
                                bloodIntent.putExtra("Bloodglucosedata", bloodglucosedata);
                                startActivity(bloodIntent);
                                break;
                            case "fence":  //  离开安全围栏
                                Intent fenceIntent = new Intent(getActivity(), FenceLocationActivity.class);
                                fenceIntent.putExtra("fence_notification", notificationDetail);
                                startActivity(fenceIntent);
                                break;
                            case "env":  //  环境录音
                                AmbientRecording ambientRecording = new AmbientRecording();
                                ambientRecording.setFilename(notificationDetail.getVoice_id());
                                ambientRecording.setUrl(notificationDetail.getVoice_url());
                                showPlaySoundRecordDialog(ambientRecording);
                                break;
                            case "fall":  //  跌倒
                                Intent fallIntent = new Intent(getActivity(), SOSLocationActivity.class);
                                fallIntent.putExtra("notification", notificationDetail);
                                startActivity(fallIntent);
                                break;
                            // This branch reads the tapped list item, not the detail. It needs a
                            // carrier type that is neither empty nor the literal "null", and a
                            // device id found among the locally known devices. A missing device id
                            // or device opens nothing, with no message.
                            case "shortmsg":  //  短信
                                if ("shortmsg".equals(notificationData.getType())) {
                                    if (!TextUtils.isEmpty(notificationData.getSim_phone_type()) && !"null".equals(notificationData.getSim_phone_type())) {
                                        if (!TextUtils.isEmpty(notificationData.getDevice_id())) {
                                            final Device device = DataUtils2.getDeviceById(notificationData.getDevice_id());
                                            if (device != null) {
                                                Intent intent = new Intent(getActivity(), ShortMessageListActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("sim_phone_type", notificationData.getSim_phone_type());
                                                bundle.putSerializable("device", device);
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                            }
                                        }
                                    } else {
                                        //  提示运营商类型无法识别
                                        ToastUtils.showLong(R.string.sms_carrier_type_cannot_be_identified);
                                    }
                                }
                                break;
                        }
                    }
                    ((MainActivity2) getActivity()).checkNotification();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<ResultMessage<NotificationDetail>> call, Throwable t) {
                // The failure toast adds the request URL and the exception message to the generic
                // failure text.
                com.ralvidor.common.utils.ToastUtils.show(StringUtils.getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
            }
        });
    }

    /**
     * `ids` is a single id or a comma-joined list from deleteSelected. The success toast shows
     * only when the server reports success, but the list reloads from page 1 either way.
     */
    private void deleteNotification5(String ids) {
        new RetrofitHelperApi5(getActivity()).deleteNotification(ids).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        ToastUtils.showLong(getString(R.string.tips_delete_success));
                    }
                    refreshContent();
                    ((MainActivity2) getActivity()).checkNotification();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                // A failed request also reloads, which restores rows that showDeleteDialog removed
                // locally but the server still holds.
                com.ralvidor.common.utils.ToastUtils.show(StringUtils.getString(R.string.tips_request_fail) + t.getMessage());
                refreshContent();
            }
        });
    }

    private void readNotification(String ids) {
        // Any non-null response body reloads page 1 and has the host recheck notifications. A
        // failed request does nothing and shows no message.
        new RetrofitHelperApi5().readNotification(ids).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    resultMessage.isSuccess();
                    refreshContent();
                    ((MainActivity2) getActivity()).checkNotification();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
            }
        });
    }


    /**
     * 播放录音
     */
    private void showPlaySoundRecordDialog(AmbientRecording ambientRecording) {
        // Cancels the previous dialog so only one recording plays at a time. Each new dialog is
        // shown first and then told to play.
        if (mPlaySoundRecordDialog != null) {
            mPlaySoundRecordDialog.cancel();
        }
        mPlaySoundRecordDialog = new DialogPlaySoundRecord(mContext, ambientRecording);
        mPlaySoundRecordDialog.show();
        mPlaySoundRecordDialog.play();
    }

    /**
     * 拨电话
     */
    private void dial(NotificationData notificationData) {
        String phone = notificationData.getSim_phone();
        if (!TextUtils.isEmpty(phone)) {
            // ACTION_DIAL opens the dialer with the number filled in; the user still places the
            // call. An empty number only shows a toast.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        } else {
            ToastUtils.showLong(R.string.no_phone_number);
        }
    }

    /**
     * 对话框提示
     */
    protected void showEmptyTelDlg(final Device device) {
        // Cancel has no action of its own and just closes the dialog. The settings button opens
        // DeviceInfoActivity with the device serialized under "device".
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.dialog_tips));
        builder.setMessage(R.string.device_no_sim_number);
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton(getString(R.string.to_setting), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("device", device);
                Intent intent = new Intent(getActivity(), DeviceInfoActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        builder.show();
    }

    /**
     * Resets to page 1 so the response clears and refills the list.
     */
    public void refreshContent() {
        page = 1;
        getNotificationList5();
    }

    /**
     * Switches the filter and reloads. onSaveInstanceState then saves the new type.
     */
    public void allReadRefresh(String type) {
        this.type = type;
        refreshContent();
    }

    /**
     * Any event on this tag reloads page 1; the payload is ignored.
     */
    @Subscribe(tags = {@Tag("ralvidor_notify_refresh")})
    public void actionLogout(Object object) {
        page = 1;
        getNotificationList5();
    }

    /**
     * The payload is unboxed as an int: 0 leaves selection mode and hides the read/delete bar, and
     * any other value enters it. A null payload changes no mode, but the list is still redrawn.
     */
    @Subscribe(tags = {@Tag("ralvidor_notify_select")})
    public void setSelectable(Object selectable) {
        if (selectable != null) {
            if ((int) selectable == 0) {
                mSelectable = false;
                mDeleteReadLayout.setVisibility(View.GONE);
                mAdapter.setSelectable(mSelectable);
            } else {
                mSelectable = true;
                mDeleteReadLayout.setVisibility(View.VISIBLE);
                mAdapter.setSelectable(mSelectable);
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * The payload is cast to PushMessage, so any other type throws. A null payload sends no
     * request.
     */
    @Subscribe(tags = {@Tag("ralvidor_push_message")})
    public void pushMessage(Object object) {
        PushMessage pushMessage = (PushMessage) object;
        if (pushMessage != null) {
            page = 1;
            getNotificationList5();
        }
    }

    /**
     * Handled the same way as pushMessage: a non-null PushMessage reloads page 1.
     */
    @Subscribe(tags = {@Tag("ralvidor_update_message_list")})
    public void updateMessageList(Object object) {
        PushMessage pushMessage = (PushMessage) object;
        if (pushMessage != null) {
            page = 1;
            getNotificationList5();
        }
    }

}
