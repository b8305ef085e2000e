/*
 * Shows a paged list of notifications for the current device, fetched from the server, and routes
 * taps on them to detail screens, the dialer, CommonUtils.toTopup or a recording player. onCreate
 * wires the views, loads the current device and login user, attaches listeners and requests page
 * 1. Pull-to-refresh resets page to 1 and load-more increments it, and both then call
 * getNotificationList5. Results go into mDataList, the list given to NotificationAdapter, and each
 * change to that list is followed by notifyDataSetChanged. Tapping an item fetches its detail and
 * picks a screen from the detail's type; a long press deletes the item locally, then on the
 * server, then reloads from page 1.
 */
package com.tordarex.watch.aqgs2.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemLongClickListener;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.NotificationAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.watch.data.BloodGlucoseReportActivity;
import com.tordarex.watch.aqgs2.device.settings.simcard.ShortMessageListActivity;
import com.tordarex.watch.aqgs2.entity.AmbientRecording;
import com.tordarex.watch.aqgs2.entity.Bloodglucosedata;
import com.tordarex.watch.aqgs2.entity.ID;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.NotificationData;
import com.tordarex.watch.aqgs2.entity2.NotificationDetail;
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
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * Screen listing notifications for the device returned by DataUtils2.getCurrentDevice; it handles
 * View clicks only for the back button.
 */
@Deprecated
public class DeviceMessageActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.empty_layout)
    LinearLayout mEmptyLayout;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    /**
     * Created in initData; setListener must run after that because it registers the adapter's
     * click listeners on this field.
     */
    private NotificationAdapter mAdapter;

    /**
     * List handed to mAdapter in initData; it holds NotificationData items, which the click
     * handlers cast back from Object by position. It is cleared only when a page-1 response
     * succeeds.
     */
    private List<Object> mDataList = new ArrayList<>();
    /**
     * Read once in initData; getNotificationList5 sends nothing unless this user and its id are
     * present.
     */
    private User mLoginUser;

    /**
     * Supplies the device id and device type sent with every list request.
     */
    private Device mDevice;

    /**
     * Comma-separated notification types requested from the server.
     */
    private String mType;

    /**
     * Kept so that a new recording dialog can cancel the previous one first.
     */
    private DialogPlaySoundRecord mPlaySoundRecordDialog;
    private DialogNormal mDeleteDialog;

    /**
     * 1-based page index for the list request, at 10 items per page; load-more raises it before
     * the request and failed requests lower it again.
     */
    private int page = 1;

    /**
     * Order matters: initData must run before setListener, which uses mAdapter, and before
     * getNotificationList5, which reads mLoginUser and mDevice.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos_data_list);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
        getNotificationList5();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.device_message);
        // Load-more starts disabled and is turned on only after a successful response returns a
        // full page of 10 items.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        mLoginUser = DataUtils2.getLoginUser();

        mType = "fall,fence,sos," +
                "ssdposture,sos_sd,hd_alarm,ter_alarm,radar_alarm," +
                "poweroff,lowpower,heart,blp,lt,hea_sd,breath_sd,offbed_sd,offline_sd,temp,blossdposture,exeheart,wear_flag," +
                "glu_report,blogroup,shortmsg,call_invite,msg,env,reply," +
                "tips,card_flow,card_expired";
        mAdapter = new NotificationAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());//设置默认Recyclerview动画
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Load-more is disabled during a refresh so it cannot raise page while page 1 is
            // loading; the page-1 response turns it back on if a full page arrives.
            mSmartRefreshLayout.setEnableLoadMore(false);
            page = 1;
            getNotificationList5();
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request; both callbacks lower it again if the request fails, so
            // the next load-more asks for the same page.
            page++;
            getNotificationList5();
        });
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                ((NotificationData) mDataList.get(i)).setIs_cleared(true);
                NotificationData notification = (NotificationData) mDataList.get(i);
                // The type is tested by substring containment in this literal, so card_flow and
                // card_expired go to top-up with the item's getIccid value instead of fetching a
                // detail.
                if("card_flow,card_expired".contains(notification.getType())){
                    CommonUtils.toTopup(DeviceMessageActivity.this, notification.getIccid());
                }else {
                    getNotificationDetail(notification);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setNotificationClickListener(new NotificationAdapter.OnNotificationClickListener() {
            @Override
            public void onItemClick(NotificationData notification, int position) {
                NotificationData notification2 = (NotificationData) mDataList.get(position);
                if("card_flow,card_expired".contains(notification2.getType())){
                    CommonUtils.toTopup(DeviceMessageActivity.this, notification2.getIccid());
                }else {
                    getNotificationDetail(notification);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDialClick(NotificationData notification, int position) {
                ((NotificationData) mDataList.get(position)).setIs_cleared(true);
                String type = notification.getType();
                readNotification(notification);
                if ("sos,call_invite".contains(type)) {
                    CommonUtils.dial(mContext, notification.getSim_phone());
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnRVItemLongClickListener(new BGAOnRVItemLongClickListener() {
            @Override
            public boolean onRVItemLongClick(ViewGroup viewGroup, View view, int i) {
                // The item is removed only if the user confirms in the dialog.
                showDeleteDialog(mDataList.get(i));
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Stops both the refresh and load-more indicators; both list callbacks call it first, so the
     * spinner stops whether the request succeeds, fails or throws.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * Requests the current page, 10 items at a time, of notifications whose types are in mType for
     * mDevice; with no logged-in user id it only stops the indicators.
     */
    private void getNotificationList5() {
        if (mLoginUser == null || TextUtils.isEmpty(mLoginUser.getId())) {
            finishLoading();
        } else {
            new RetrofitHelperApi5().getNotificationList(mLoginUser.getId(), mDevice.getDevice_id(), mDevice.getDevice_type(),
                    mType, null, null, page, 10).enqueue(new Callback<ResultMessage<List<NotificationData>>>() {
                @Override
                public void onResponse(Call<ResultMessage<List<NotificationData>>> call, Response<ResultMessage<List<NotificationData>>> response) {
                    finishLoading();
                    try {
                        ResultMessage<List<NotificationData>> resultMessage = response.body();
                        // A null body throws here, and the catch below then rolls page back, just
                        // as an unsuccessful result does.
                        if (resultMessage.isSuccess()) {
                            List<NotificationData> list = resultMessage.getData();
                            // Clearing only on page 1 makes a refresh replace the list, while
                            // later pages append to it.
                            if (page == 1) {
                                mSmartRefreshLayout.setEnableLoadMore(true);
                                mDataList.clear();
                            }
                            // A short page means there is no more data: page 2 returning 7 items
                            // disables load-more, while exactly 10 leaves it on, and an empty next
                            // page then turns it off.
                            if (list == null || list.isEmpty() || list.size() < 10) {
                                mSmartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mSmartRefreshLayout.setEnableLoadMore(true);
                            }
                            if (list != null) {
                                mDataList.addAll(list);
                            }
                            mAdapter.notifyDataSetChanged();
                            // The empty view is updated only on success; a failed request leaves
                            // it as it was.
                            if (mDataList.isEmpty()) {
                                mEmptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                mEmptyLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // Undoes the load-more increment: a failed request for page 3 sets
                            // page back to 2, so the next load-more asks for 3 again. Page 1 is
                            // never lowered.
                            if (page > 1) page--;
                            ToastUtils.show(resultMessage.getMessage() + "|" + resultMessage.getStatus());
                        }
                    } catch (Exception e) {
                        if (page > 1) page--;
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResultMessage<List<NotificationData>>> call, Throwable t) {
                    finishLoading();
                    if (page > 1) page--;
                    try {
                        // Wrapped because building the toast text reads call.request() and
                        // resources; any exception there is only logged.
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Fetches the full detail of the tapped notification, using the login user id from
     * Preferences, then opens a screen chosen by the detail's type. Request failures and unlisted
     * types show nothing.
     */
    public void getNotificationDetail(NotificationData notification) {
        new RetrofitHelperApi5().getNotificationDetail(notification.getId(), Preferences.getLoginUserId()).enqueue(new Callback<ResultMessage<NotificationDetail>>() {
            @Override
            public void onResponse(Call<ResultMessage<NotificationDetail>> call, Response<ResultMessage<NotificationDetail>> response) {
                try {
                     ResultMessage<NotificationDetail> resultMessage = response.body();
                    if(resultMessage.isSuccess()) {
                        NotificationDetail data = resultMessage.getData();
                        Intent intent;
                        int index = -1;
                        // Maps the detail's type string to an index for the next switch; unlisted
                        // types keep -1 and match no case. For example, "fence" gives 1, which
                        // opens FenceLocationActivity with the extra key fence_notification, while
                        // sos and fall both open SOSLocationActivity under the key notification.
                        switch (data.getType()) {
                            case "sos":
                                index = 0;
                                break;
                            case "fence":
                                index = 1;
                                break;
                            case "fall":
                                index = 2;
                                break;
                            case "blp":
                                index = 3;
                                break;
                            case "glu_report":
                                index = 4;
                                break;
                            case "env":
                                index = 5;
                                break;
                            case "shortmsg":
                                index = 6;
                                break;
                        }
                        switch (index){
                            case 0:
                                intent = new Intent(mContext, com.tordarex.watch.aqgs2.notifications.detail.SOSLocationActivity.class);
                                intent.putExtra("notification", data);
                                startActivity(intent);
                                break;
                            case 1:
                                intent = new Intent(DeviceMessageActivity.this, com.tordarex.watch.aqgs2.notifications.detail.FenceLocationActivity.class);
                                intent.putExtra("fence_notification", data);
                                startActivity(intent);
                                break;
                            case 2:
                                intent = new Intent(DeviceMessageActivity.this, com.tordarex.watch.aqgs2.notifications.detail.SOSLocationActivity.class);
                                intent.putExtra("notification", data);
                                startActivity(intent);
                                break;
                            case 3:
                                break;
                            case 4:
                                // The report screen gets a BloodGlucoseData that carries only its
                                // id, taken from the detail's data_id.
                                com.tordarex.watch.aqgs2.entity2.BloodGlucoseData bloodglucose = new com.tordarex.watch.aqgs2.entity2.BloodGlucoseData();
                                bloodglucose.setId(data.getData_id());
                                intent = new Intent(DeviceMessageActivity.this, BloodGlucoseReportActivity.class);
                                intent.putExtra("Bloodglucosedata", bloodglucose);
                                startActivity(intent);
                                break;
                            // For env, an AmbientRecording is built from the detail's voice id and
                            // voice url and played in a dialog.
                            case 5:
                                AmbientRecording record = new AmbientRecording();
                                record.setFilename(data.getVoice_id());
                                record.setUrl(data.getVoice_url());
                                showPlaySoundRecordDialog(record);
                                break;
                            case 6:
                                // This branch checks the list item's own type, carrier type and
                                // device id rather than fields of the detail.
                                if("shortmsg".equals(notification.getType())){
                                    //运营商类型无法识别时只提示
                                    if (TextUtils.isEmpty(notification.getSim_phone_type()) || "null".equals(notification.getSim_phone_type())) {
                                        com.blankj.utilcode.util.ToastUtils.showLong(R.string.sms_carrier_type_cannot_be_identified);
                                    } else if (!TextUtils.isEmpty(notification.getDevice_id())) {
                                        Device device = DataUtils2.getDeviceById(notification.getDevice_id());
                                        // A device id that DataUtils2.getDeviceById cannot resolve
                                        // opens nothing.
                                        if (device != null) {
                                            // ShortMessageListActivity receives the carrier type
                                            // string and the Serializable Device in one Bundle.
                                            intent = new Intent(DeviceMessageActivity.this, ShortMessageListActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("sim_phone_type", notification.getSim_phone_type());
                                            bundle.putSerializable("device", device);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    }
                                }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<NotificationDetail>> call, Throwable t) {

            }
        });
    }

    /**
     * Builds a new confirm dialog on each long press, and outside taps cannot dismiss it; on
     * confirm the item leaves mDataList at once, before the server delete completes.
     */
    private void showDeleteDialog(Object delObject) {
        mDeleteDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips)
                , getString(R.string.confirm_to_delete_message));
        mDeleteDialog.setCanceledOnTouchOutside(false);
        mDeleteDialog.setSureListener(view -> {
            mDataList.remove(delObject);
            mAdapter.notifyDataSetChanged();
            //调用删除消息接口
            deleteNotification5((NotificationData) delObject);
            mDeleteDialog.dismiss();
        });
        mDeleteDialog.show();
    }

    private void readNotification(NotificationData notification) {
        new RetrofitHelperApi5().readNotification(notification.getId()).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    resultMessage.isSuccess();
                    // Posted whenever a response body arrives, whether or not isSuccess is true; a
                    // null body throws before this line and is only logged.
                    RxBus.get().post("ralvidor_check_notification", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
            }
        });
    }

    private void deleteNotification5(NotificationData notification) {
        new RetrofitHelperApi5().deleteNotification(notification.getId()).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage result = response.body();
                    if (result.isSuccess()) {
                        com.blankj.utilcode.util.ToastUtils.showLong(R.string.tips_delete_success);
                    }
                    // Runs after any non-null response, successful or not, and reloads from page 1
                    // so the list matches the server; request failures are silent.
                    refreshContent();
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
     * Resets to page 1 and reloads; the page-1 response clears mDataList before adding the new
     * items.
     */
    public void refreshContent() {
        page = 1;
        getNotificationList5();
    }

    private void showPlaySoundRecordDialog(AmbientRecording record) {
        // Cancels any dialog that is still open, so only one recording plays at a time.
        if (mPlaySoundRecordDialog != null) {
            mPlaySoundRecordDialog.cancel();
        }
        mPlaySoundRecordDialog = new DialogPlaySoundRecord(mContext, record);
        mPlaySoundRecordDialog.show();
        // Playback starts right after the dialog is shown, with no further tap needed.
        mPlaySoundRecordDialog.play();

    }
}
