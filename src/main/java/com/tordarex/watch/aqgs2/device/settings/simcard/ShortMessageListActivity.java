/*
 * Shows a paged list of short messages that the server keeps for one watch device, and lets the
 * user ask the device to send a query text, delete chosen messages or clear them all. onCreate
 * binds the views, resolves the device, wires the listeners and loads the first page.
 * getShortMessageList requests page + 1; a response that arrives while page is 0 replaces the
 * list, and any other response is appended. Sending, deleting, clearing and an incoming "shortmsg"
 * push each reset page to 0 and reload. Selection mode is entered from the popup menu and left
 * with the complete button, and the selection flags live on the ShortMessage objects that the
 * adapter also reads.
 */
package com.tordarex.watch.aqgs2.device.settings.simcard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.ShortMessageAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.PushMessage;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.ShortMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.VibrateUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 短信列表
 */
public class ShortMessageListActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_float_btn)
    private NeumorphFloatingActionButton mTopRightFloatBtn;
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @Bind(R.id.function_layout1)
    private NeumorphCardView mFunctionLayout1;
    @Bind(R.id.function_layout2)
    private NeumorphCardView mFunctionLayout2;
    @Bind(R.id.select_iv)
    private ImageView mSelectAllIv;
    @Bind(R.id.select_all_btn)
    private TextView mSelectAllBtn;
    @Bind(R.id.deletet_btn)
    private NeumorphButton mDeleteLayout;
    @Bind(R.id.deletet_all_btn)
    private NeumorphButton mDeleteAllLayout;
    @Bind(R.id.complete_layout)
    private NeumorphButton mCompleteLayout;
    @Bind(R.id.select_delete_layout)
    LinearLayout mSelectDeleteLayout;
    @Bind(R.id.send_message_layout)
    LinearLayout mSendMessageLayout;

    /**
     * Device whose messages are listed; it comes from the intent extra or falls back to the
     * current device, and it is never null after initData.
     */
    private Device mDevice;
    private String mDeviceId;
    private String mDeviceType;
    /**
     * Carrier code string ("cmcc", "unicom" or "ctcc") that sendShortMessage maps to an operator
     * number; onResume refreshes it from the server.
     */
    private String mSimPhoneType;
    private ShortMessageAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter in initData, so changing it and then calling
     * a notify method is what updates the screen; assigning a new list here would detach it from
     * the adapter.
     */
    private List<ShortMessage> mDataList = new ArrayList<>();
    /**
     * Used only to decide whether another page may exist: a response shorter than this turns
     * load-more off.
     */
    private int ROWS_PER_PAGE = 10;//一页10条记录
    /**
     * Number of the last page loaded, where 0 means nothing has been loaded yet; requests ask for
     * page + 1, so the server's pages start at 1.
     */
    private int page = 0;
    /**
     * Gates item clicks: a row's selected flag toggles only while this is true.
     */
    private boolean mSelectable = false;
    /**
     * Target state for the select-all control; selectAll copies it onto every loaded message.
     */
    private boolean mSelectAll = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_message_list);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        // setListener registers on mAdapter, so it must run after initData, which creates the
        // adapter.
        setListener();
        // Loads the first page once, with page still 0, so the response fills an empty list.
        getShortMessageList();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_short_message_list);
        mTopRightFloatBtn.setVisibility(View.VISIBLE);
        mTopRightFloatBtn.setImageResource(R.drawable.ic_menu);
        mSmartRefreshLayout.setEnableRefresh(true);
    }

    private void initData() {
        // When a device comes in the intent, its carrier type is read from the "sim_phone_type"
        // extra; otherwise both come from the current device.
        mDevice = (Device) getIntent().getSerializableExtra("device");
        if (mDevice != null) {
            mSimPhoneType = getIntent().getStringExtra("sim_phone_type");
        } else {
            mDevice = DataUtils2.getCurrentDevice();
            mSimPhoneType = mDevice.getSim_phone_type();
        }
        mDeviceId = mDevice.getDevice_id();
        mDeviceType = mDevice.getDevice_type();

        mAdapter = new ShortMessageAdapter(mRecyclerView);
        // The cast requires the layout to give the RecyclerView a LinearLayoutManager, or it
        // throws here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // With reverse layout, index 0 of mDataList is drawn at the bottom of the screen.
        layoutManager.setReverseLayout(true);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightFloatBtn.setOnClickListener(this);
        mFunctionLayout1.setOnClickListener(this);
        mFunctionLayout2.setOnClickListener(this);
        mCompleteLayout.setOnClickListener(this);
        mDeleteLayout.setOnClickListener(this);
        mDeleteAllLayout.setOnClickListener(this);
        mSelectAllIv.setOnClickListener(this);
        mSelectAllBtn.setOnClickListener(this);

        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting page to 0 makes the response clear the list before adding, so a refresh
            // replaces the rows instead of appending them.
            page = 0;
            getShortMessageList();
        });
        // Load-more keeps page as it is, so the request asks for the next page and the rows are
        // appended.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getShortMessageList());
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                try {
                    // Outside selection mode a tap does nothing; inside it, the tap flips that
                    // message's flag and rebinds only that row.
                    if (mSelectable) {
                        ShortMessage shortMessage = mDataList.get(position);
                        if (shortMessage.getSelected()) {
                            shortMessage.setSelected(false);
                        } else {
                            shortMessage.setSelected(true);
                        }
                        mAdapter.notifyItemChanged(position);
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_all_btn:
            case R.id.select_iv:
                // Flips mSelectAll and swaps the check icon, then selectAll applies the new value
                // to every loaded message.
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
            case R.id.deletet_btn: //删除
                deleteMessage();
                break;
            case R.id.deletet_all_btn: //清空
                clearShortMessage();
                break;
            case R.id.complete_layout:
                // The complete button leaves selection mode and hides the delete bar.
                sendMessageStatus();
                break;
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.top_right_float_btn:
                showPopupMenu(mTopRightFloatBtn);
                break;
            case R.id.function_layout1:
                // The two function cards send the same command with function 0 or 1.
                sendShortMessage(0);
                break;
            case R.id.function_layout2:
                sendShortMessage(1);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching the device config on every resume picks up a carrier chosen in
        // SelectSimPhoneTypeActivity before the next send.
        getDeviceInfo();
    }

    private void getDeviceInfo() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        retrofitHelperApi5.getDeviceConfigInfo(mDevice.getDevice_id(), mDevice.getDevice_type()).enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                try {
                    ResultMessage<Device> resultMsg = response.body();
                    // A null body throws here and is caught below; in that case, as on failure,
                    // mSimPhoneType keeps its previous value.
                    if (resultMsg.isSuccess()) {
                        Device device = resultMsg.getData();
                        if (device != null) {
                            mSimPhoneType = device.getSim_phone_type();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
            }
        });
    }

    private void showPopupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(mContext, view);
        popupMenu.getMenuInflater().inflate(R.menu.short_message, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                // 短信方案
                case R.id.edit:
                    // Opens carrier selection; on return, onResume refetches the carrier type.
                    mSwipeBackHelper.forward(SelectSimPhoneTypeActivity.class);
                    break;
                // 进入选择删除状态
                case R.id.clear:
                    selectableStatus();
                    break;
            }
            // The click has already been handled in the switch above whether or not it returns
            // true.
            return false;
        });
        // Makes the menu show its item icons, which it would otherwise hide.
        popupMenu.setForceShowIcon(true);
        popupMenu.show();
    }

    private void selectableStatus() {
        mSelectable = true;
        mAdapter.setSelectable(true);
        mSelectDeleteLayout.setVisibility(View.VISIBLE);
        // A full rebind is needed because every row's look changes when the adapter's selectable
        // flag changes.
        mAdapter.notifyDataSetChanged();
    }

    private void sendMessageStatus() {
        mSelectable = false;
        mAdapter.setSelectable(false);
        mSelectDeleteLayout.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Covers only the messages loaded so far; pages not yet fetched are not selected.
     */
    private void selectAll() {
        for (ShortMessage shortMessage: mDataList) {
            if (mSelectAll) {
                shortMessage.setSelected(true);
            } else {
                shortMessage.setSelected(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void deleteMessage() {
        // Joins the ids of the selected messages with commas, so selected ids 5 and 9 give "5,9".
        StringBuilder ids = new StringBuilder();
        for (ShortMessage shortMessage: mDataList) {
            if (shortMessage.getSelected()) {
                // The first id goes in without a comma, and each later id gets a leading one.
                if (TextUtils.isEmpty(ids.toString())) {
                    ids.append(shortMessage.getId());
                } else {
                    ids.append(",").append(shortMessage.getId());
                }
            }
        }
        // If nothing is selected, a prompt is shown and no request is sent.
        if (TextUtils.isEmpty(ids.toString())) {
            ToastUtils.showLong(R.string.select_please);
        } else {
            deleteSms(ids.toString());
        }
    }

    /**
     * 获取短信列表
     */
    private void getShortMessageList() {
        // Without a device id no request is made.
        if (TextUtils.isEmpty(mDeviceId)) {
            return;
        }
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        // Example: after a refresh page is 0, so page 1 is requested; if the server then reports
        // page 1, page becomes 1 and the next load-more asks for page 2.
        retrofitHelperApi5.getSmsData(mDeviceId, mDeviceType, page + 1).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                // Called first, so the refresh and load-more spinners stop whatever the outcome,
                // including a parse exception below.
                finishLoading();
                try {
                    ResultMessage resultMsg = response.body();
                    if (resultMsg.isSuccess()) {
                        Type listType = new TypeToken<List<ShortMessage>>() {}.getType();
                        // The data arrives untyped, so it is written back to JSON and read again
                        // with a TypeToken to get real ShortMessage objects.
                        List<ShortMessage> shortMessageList = new Gson().fromJson(new Gson().toJson(resultMsg.getData()), listType);
                        // page is still 0 only on the first load or after a reset, so only then
                        // are the old rows dropped.
                        if (page == 0) {//如果是刷新操作，要先清空之前的记录。
                            mSmartRefreshLayout.setEnableRefresh(true);
                            mDataList.clear();
                        }
                        // Example: 7 rows means there is no further page, so load-more turns off;
                        // exactly 10 keeps it on, and if the next page then comes back empty, that
                        // response turns it off.
                        if (shortMessageList == null || shortMessageList.isEmpty() || shortMessageList.size() < ROWS_PER_PAGE) {
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mSmartRefreshLayout.setEnableLoadMore(true);
                        }
                        if (shortMessageList != null) {
                            mDataList.addAll(shortMessageList);
                        }
                        mAdapter.notifyDataSetChanged();
                        int messagePage = resultMsg.getPage();
                        // page only moves forward: if the server reports a page not above the
                        // current one, page stays and the next load-more asks for the same page
                        // number again.
                        if (messagePage > page) {
                            page = messagePage;
                        }
                        mDataList.isEmpty();
                    } else {
                        com.ralvidor.common.utils.ToastUtils.show(resultMsg.getMessage());
                        // An unauthorized status signs the user out, in addition to the toast.
                        if (resultMsg.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                    com.ralvidor.common.utils.ToastUtils.show(R.string.tips_request_fail);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                // Stops the spinners on network failure as well, then shows the URL and the
                // exception text.
                finishLoading();
                try {
                    com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url()
                            + " Exception: " + t.getMessage());
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * Needs a carrier code; when it is unknown, the user is sent to carrier selection and this
     * screen closes.
     */
    private void sendShortMessage(int function) {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        // 运营商: 0 移动, 1 联通, 2 电信
        int networkOperator;
        // Maps the carrier string to the operator number the device expects, e.g. "unicom" gives
        // 1; a null or unknown value falls to the else branch.
        if ("cmcc".equals(mSimPhoneType)) {
            networkOperator = 0;
        } else if ("unicom".equals(mSimPhoneType)) {
            networkOperator = 1;
        } else if ("ctcc".equals(mSimPhoneType)) {
            networkOperator = 2;
        } else {
            com.ralvidor.common.utils.ToastUtils.show(R.string.activity_select_sim_phone_type);
            mSwipeBackHelper.forwardAndFinish(SelectSimPhoneTypeActivity.class);
            return;
        }
        // keys and values are filled in step, so the key at each index pairs with the value at the
        // same index; for "cmcc" and function 1 the pairs are action=send_short_message,
        // operator=0, function=1.
        List<String> keys = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        keys.add("action");
        values.add("send_short_message");
        keys.add("operator");
        values.add(networkOperator);
        keys.add("function");
        values.add(function);

        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        retrofitHelperApi5.deviceAction(mDevice.getDevice_id(), mDevice.getDevice_type(), keys, values).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMsg = response.body();
                    if (resultMsg.isSuccess()) {
                        com.ralvidor.common.utils.ToastUtils.show(getString(R.string.send_successfully_view_later));
                        // A successful send only means the command was accepted, so the list is
                        // reloaded from the first page to show whatever has arrived so far.
                        page = 0;
                        getShortMessageList();
                    } else {
                        com.ralvidor.common.utils.ToastUtils.show(resultMsg.getMessage());
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                    com.ralvidor.common.utils.ToastUtils.show(R.string.tips_request_fail);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url()
                            + " Exception: " + t.getMessage());
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 删除短信
     */
    private void deleteSms(String ids) {
        // ids is the comma-joined list built by deleteMessage.
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        retrofitHelperApi5.deleteSms(ids).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMsg = response.body();
                    // On success the list reloads from page 0, so the rows are replaced by freshly
                    // parsed objects and the earlier selection flags go with them; selection mode
                    // itself stays on.
                    if (resultMsg.isSuccess()) {
                        com.ralvidor.common.utils.ToastUtils.show(getString(R.string.delete_seccessful));
                        page = 0;
                        getShortMessageList();
                    } else {
                        com.ralvidor.common.utils.ToastUtils.show(resultMsg.getMessage());
                        if (resultMsg.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                    com.ralvidor.common.utils.ToastUtils.show(R.string.tips_request_fail);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url()
                            + " Exception: " + t.getMessage());
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 清空短信
     */
    private void clearShortMessage() {
        // Clears every message of the device on the server, with no selection needed; it is
        // skipped when there is no device id.
        if (TextUtils.isEmpty(mDeviceId)) {
            return;
        }
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        retrofitHelperApi5.clearShortMessage(mDeviceId, mDeviceType).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMsg = response.body();
                    if (resultMsg.isSuccess()) {
                        com.ralvidor.common.utils.ToastUtils.show(getString(R.string.clear_successfully));
                        // Reloads from the first page so the screen reflects the emptied list.
                        page = 0;
                        getShortMessageList();
                    } else {
                        com.ralvidor.common.utils.ToastUtils.show(resultMsg.getMessage());
                        if (resultMsg.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                    com.ralvidor.common.utils.ToastUtils.show(R.string.tips_request_fail);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url()
                            + " Exception: " + t.getMessage());
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 处理收到的推送消息
     */
    @Subscribe(tags = { @Tag("ralvidor_push_message") })
    public void pushMessage(Object obj) {
        // The bus delivers an Object, so it is cast here; a payload of another type would throw
        // ClassCastException.
        PushMessage pushMessage = (PushMessage) obj;
        if (pushMessage == null) {
            return;
        }
        // Only "shortmsg" pushes act: a 200 ms vibration, then a reload from the first page.
        if ("shortmsg".equals(pushMessage.getType())) { // 接收到短信推送，刷新列表
            VibrateUtil.vibrate(mContext, 200L);
            page = 0;
            getShortMessageList();
        }
    }
}
