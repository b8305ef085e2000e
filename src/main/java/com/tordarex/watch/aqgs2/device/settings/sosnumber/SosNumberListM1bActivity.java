/*
 * Shows a device's SOS number and up to three further numbers, lets the user edit or delete them,
 * and toggles the device's incoming-call restriction. The device comes from the launching intent's
 * "Device" extra, or else from DataUtils2's current device, and onCreate and onResume both fetch
 * the number list and the device info over RetrofitHelperApi5. The full server list is kept in
 * mAllDataList, whose first entry fills the header views. mDataList, shared by reference with the
 * adapter, holds entries two to four. Edits open SosNumberEditActivity, and a successful delete, a
 * pull-to-refresh or the edit-success bus event reloads the list.
 */
package com.tordarex.watch.aqgs2.device.settings.sosnumber;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.SosNumberM1bAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.device.DeviceInfoActivity;
import com.tordarex.watch.aqgs2.entity.SosNumber;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.user.simcard.SimSearchActivity;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.utils.ViewUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * SOS号码列表页面
 */
public class SosNumberListM1bActivity extends BaseActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @Bind(R.id.sos_number_edit_btn)
    private NeumorphFloatingActionButton mSosEditBtn;
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;

    @Bind(R.id.sos_name_tv)
    private TextView mSosNameTv;
    @Bind(R.id.sos_number_tv)
    private TextView mSosNumberTv;
    @Bind(R.id.sos_number_delete_btn)
    private NeumorphFloatingActionButton mSosDeleteBtn;

    @Bind(R.id.sim_card_view)
    private NeumorphCardView mSimCardView;
    @Bind(R.id.sim_card_record_layout)
    private LinearLayout mSimCardRecordLayout;

    @Bind(R.id.sos_logo_tv)
    private TextView mSosLogoTv;
    @Bind(R.id.member_avatar_tv)
    private TextView mAvatarTv;

    @Bind(R.id.device_settings_incoming_restriction_switch)
    SwitchCompat mIncomingRestrictionSwitch;
    @Bind(R.id.sim_phone_tv)
    TextView mSimPhoneTv;

    private SosNumberM1bAdapter mAdapter;
    /**
     * Backs the adapter by reference: getSosNumberList clears and refills this same list and then
     * calls notifyDataSetChanged, so assigning a new list object would leave the adapter showing
     * stale rows. Holds at most three entries, taken from filterSosNumbers.
     */
    private List<SosNumber> mDataList = new ArrayList<>();
    /**
     * Full list from the last non-empty server reply. Index 0 is the SOS number shown in the
     * header and used by the edit and delete buttons. An empty reply leaves this list unchanged.
     */
    private List<SosNumber> mAllDataList = new ArrayList<>();

    private DialogNormal mDeleteDialog;
    private DialogNormal mSettingDialog;

    /**
     * Device whose numbers are listed; every request method returns early when it is null or has
     * no device id.
     */
    private Device mDevice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos_number_list_m1_b);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // initData must run before setListener, because setListener registers the item listener on
        // the adapter that initData creates. Attaching the switch listener only after initData
        // also means the initial setChecked there fires no change event.
        initView();
        initData();
        setListener();

        getSosNumberList();
        getDeviceInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the device and reloads both the list and the device info each time the screen
        // becomes visible, for example on return from SosNumberEditActivity or DeviceInfoActivity.
        // Any exception is only printed.
        try {
            mDevice = (Device) getIntent().getSerializableExtra("Device");

            Device device = (Device) getIntent().getSerializableExtra("Device");
            if (device == null) {
                mDevice = DataUtils2.getCurrentDevice();
            } else {
                mDevice = device;
            }

            getSosNumberList();
            getDeviceInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_sos_number_list);

        // Pull-to-refresh reloads the list; load-more stays off, since getSosNumberList fetches
        // everything in one request with no paging.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);

        mSosLogoTv.setVisibility(View.VISIBLE);

        ViewUtils.INSTANCE.setClipViewCornerRadius(mAvatarTv, 90);

    }

    private void initData() {
        try {
            mDevice = (Device) getIntent().getSerializableExtra("Device");

            Device device = (Device) getIntent().getSerializableExtra("Device");
            if (device == null) {
                mDevice = DataUtils2.getCurrentDevice();
            } else {
                mDevice = device;
            }

            mAdapter = new SosNumberM1bAdapter(mRecyclerView);
            mAdapter.setData(mDataList);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(mAdapter);

            // The switch starts from the device's stored value, and a null value leaves the
            // layout's default. If mDevice is null, this throws after the adapter is already
            // attached, so only the switch setup is skipped.
            if (mDevice.getIncoming_restriction() != null) {
                mIncomingRestrictionSwitch.setChecked(mDevice.getIncoming_restriction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        //顶部返回按钮点击事件
        mTopBackBtn.setOnClickListener(this);
        //编辑按钮点击事件
        mSosEditBtn.setOnClickListener(this);
        //SIM卡点击事件
        mSimCardView.setOnClickListener(this);
        //删除按钮点击事件
        mSosDeleteBtn.setOnClickListener(this);
        //短信记录按钮点击事件
        mSimCardRecordLayout.setOnClickListener(this);

        //监听下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh reloads only the number list, not the device info. getSosNumberList ends the
            // spinner through finishLoading on every path: the early return, the response and the
            // failure.
            getSosNumberList();
        });

        mIncomingRestrictionSwitch.setOnCheckedChangeListener(this);

        //列表点击事件
        mAdapter.setOnM1bActionListener(new SosNumberM1bAdapter.OnM1bActionListener() {
            @Override
            public void onEdit(int position, SosNumber sosNumber) {
                // Opens the editor only for devices of type M1_B, and for any other type the tap
                // does nothing. The tapped entry and the device are passed as serializable extras.
                Intent intent = new Intent(mContext, SosNumberEditActivity.class);
                Bundle bundle = new Bundle();
                if ("M1_B".equals(mDevice.getDevice_type())) {
                    bundle.putString("device_type", "M1_B");
                    bundle.putSerializable("SosNumber", sosNumber);
                    bundle.putSerializable("Device", mDevice);
                    intent.putExtras(bundle);
                    mSwipeBackHelper.forward(intent);
                }
            }

            // An entry with no number has nothing to delete, so only a toast is shown. Otherwise
            // deletion waits until the user confirms in showDeleteDialog.
            @Override
            public void onDelete(int position, SosNumber sosNumber) {
                //点击删除按钮
                if (TextUtils.isEmpty(sosNumber.getNum())) {
                    ToastUtils.show(R.string.not_sos_number);
                } else {
                    showDeleteDialog(sosNumber);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                //顶部返回按钮
                onBackPressed();
                break;
            case R.id.sos_number_edit_btn:
                // Edits the header SOS entry, the first item of mAllDataList. If that list is
                // still empty, get(0) throws and the catch swallows it, so the tap does nothing.
                // dial_flag and the default name are set on the list's own object, so they also
                // stay in mAllDataList until the next reload.
                try {
                    //编辑
                    Intent intent = new Intent(mContext, SosNumberEditActivity.class);
                    SosNumber sosNumberBean = mAllDataList.get(0);
                    sosNumberBean.setDial_flag(true);

                    if (TextUtils.isEmpty(sosNumberBean.getName())) {
                        sosNumberBean.setName(getString(R.string.sos_contact));
                    }

                    Bundle bundle = new Bundle();
                    // Unlike the row edit, this always sends M1_B and also adds phone_type "sos"
                    // and from "list" for the editor.
                    bundle.putString("device_type", "M1_B");
                    bundle.putString("phone_type", "sos");
                    bundle.putString("from", "list");
                    bundle.putSerializable("SosNumber", sosNumberBean);
                    bundle.putSerializable("Device", mDevice);
                    intent.putExtras(bundle);
                    mSwipeBackHelper.forward(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Emptiness is checked first, so get(0) is never reached on an empty list; an entry
            // without a number has nothing to delete.
            case R.id.sos_number_delete_btn:
                //点击删除按钮
                if (mAllDataList.isEmpty() || TextUtils.isEmpty(mAllDataList.get(0).getNum())) {
                    ToastUtils.show(getString(R.string.not_sos_number));
                } else {
                    showDeleteDialog(mAllDataList.get(0));
                }
                break;
            // Opens the device info screen with no extras.
            case R.id.sim_card_view:
                mSwipeBackHelper.forward(DeviceInfoActivity.class);
                break;
            case R.id.sim_card_record_layout:
                // Opens the SIM search screen and marks the caller by setting From to Setting.
                Intent intent = new Intent(mContext, SimSearchActivity.class);
                intent.putExtra("From", "Setting");
                mSwipeBackHelper.forward(intent);
                break;
        }
    }

    /**
     * 结束所有的加载
     */
    public void finishLoading() {
        // Ends both the refresh and the load-more states. Load-more is disabled here, so this in
        // effect stops the pull-to-refresh spinner.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }


    /**
     * 获取列表
     */
    private void getSosNumberList() {
        // Without a device id there is nothing to fetch, but the spinner is still ended so that a
        // pull-to-refresh does not hang.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            finishLoading();
            return;
        }

        RetrofitHelperApi5 helper5 = new RetrofitHelperApi5();
        Call<ResultMessage<List<SosNumber>>> call;

        call = helper5.getSOSNumberList(mDevice.getDevice_id(), mDevice.getDevice_type());
        call.enqueue(new Callback<ResultMessage<List<SosNumber>>>() {
            @Override
            public void onResponse(Call<ResultMessage<List<SosNumber>>> call, Response<ResultMessage<List<SosNumber>>> response) {
                // Called before the body is parsed, so the spinner stops even when the body is
                // null and the catch below runs.
                finishLoading();
                try {
                    ResultMessage<List<SosNumber>> resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        List<SosNumber> list = resultMessage.getData();
                        // mDataList is cleared whatever the reply holds, while mAllDataList and
                        // the header are replaced only when the list is non-empty. An empty reply
                        // therefore empties the rows but keeps the previous header entry.
                        mDataList.clear();
                        if (list.size() > 0) {
                            mAllDataList.clear();
                            mAllDataList.addAll(list);
                            showSosData();
                            mDataList.clear();
                            // Filtering only inside the size check keeps subList's start index of
                            // 1 within range.
                            mDataList.addAll(filterSosNumbers(list));

                        }
                        // The adapter redraws from mDataList, which was changed in place above.
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(resultMessage.getMessage());

                        // An unauthorized status logs the user out; an out-of-service status calls
                        // showRenewDialog instead.
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        } else if (resultMessage.getStatus() == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.getStatus()) {
                            showRenewDialog();
                        }
                    }
                } catch (Exception e) {
                    // A null body or null data throws here and is reported as a generic request
                    // failure.
                    e.printStackTrace();
                    ToastUtils.show(R.string.tips_request_fail);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<List<SosNumber>>> call, Throwable t) {
                finishLoading();
                // The toast adds the request URL and the exception message to the failure text.
                ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
            }
        });

    }

    /**
     * Fills the header from the first entry of mAllDataList, so callers must make sure the list is
     * non-empty. A name such as "Anna" is shown in full, with "A" as the avatar text. An empty
     * name falls back to the default SOS contact and SOS avatar strings, and an empty number shows
     * the add prompt.
     */
    private void showSosData() {
        SosNumber sosNumber = mAllDataList.get(0);

        if (TextUtils.isEmpty(sosNumber.getName())) {
            mSosNameTv.setText(R.string.sos_contact);
            mAvatarTv.setText(R.string.sos_);
        } else {
            mSosNameTv.setText(sosNumber.getName());
            mAvatarTv.setText(sosNumber.getName().substring(0, 1));
        }
        mSosNameTv.setSelected(true);


        if (TextUtils.isEmpty(sosNumber.getNum())) {
            mSosNumberTv.setText(R.string.click_add_sos);
        } else {
            mSosNumberTv.setText(sosNumber.getNum());
        }
    }

    /**
     * 列表只显示第2到第4个号码，第1个为SOS号码
     */
    private List<SosNumber> filterSosNumbers(List<SosNumber> allList) {
        // Needs at least one entry, because with an empty list subList(1, 0) would throw;
        // getSosNumberList avoids this by calling here only for a non-empty reply. The result is a
        // separate copy, so clearing mDataList later does not affect the list passed in.
        List<SosNumber> list = new ArrayList<>();
        // Keeps indices 1 to 3 only. With 5 entries, items 2, 3 and 4 are kept and the fifth is
        // dropped. With fewer than 4, only the entries after the first are kept.
        list.addAll(allList.subList(1, Math.min(4, allList.size())));
        return list;
    }

    /**
     * 删除
     */
    private void deleteSosNumber(SosNumber sosNumber) {
        // The server call identifies the entry by its seqid, so an entry without one returns with
        // no feedback.
        if (sosNumber == null || sosNumber.getSeqid() == null) {
            return;
        }
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }


        RetrofitHelperApi5 helper = new RetrofitHelperApi5();
        Call<ResultMessage> call;

        call = helper.deleteSOSNumber(mDevice.getDevice_id(), mDevice.getDevice_type(), sosNumber.getSeqid());
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_delete_success);
                        // Reloads so that the header and the rows reflect the removal.
                        getSosNumberList();
                    } else {
                        ToastUtils.show(resultMessage.getMessage());

                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(R.string.tips_request_fail);
                    // After an unreadable reply the list is still reloaded, so the screen shows
                    // whether the entry is still there.
                    getSosNumberList();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                // A network failure only shows a toast and does not reload the list.
                ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
            }
        });
    }

    /**
     * 添加
     */
    private void addSosNumber() {
        // The limit of 10 is checked against mDataList and is also formatted into the limit
        // message.
        if (mDataList.size() < 10) {
            SosNumber sosNumber = ShowUtils.getEmptySosNumber(mAllDataList);

            // ShowUtils supplies a free entry from the full list. A null result or a seqid of 0 is
            // treated as not ready: a toast asks the user to wait, and the list is reloaded
            // instead of opening the editor.
            if (sosNumber == null || sosNumber.getSeqid() == 0) {
                ToastUtils.show(R.string.load_fail_wait);
                getSosNumberList();
                return;
            }

            Intent intent = new Intent(mContext, SosNumberEditActivity.class);
            Bundle bundle = new Bundle();

            bundle.putSerializable("SosNumber", sosNumber);
            // Only the entry is passed, without the Device or device_type extras that the other
            // editor launches send.
            intent.putExtras(bundle);

            mSwipeBackHelper.forward(intent);
        } else {
            ToastUtils.show(String.format(getString(R.string.most_add_d_sos_format_d), 10));
        }
    }

    /**
     * 编辑 SW
     */
    private void editDevice(String key, Object value) {
        // Wraps a single key and value into the parallel lists that the list overload takes.
        List<String> keyList = new ArrayList<String>();
        List<Object> valueList = new ArrayList<Object>();
        keyList.add(key);
        valueList.add(value);
        editDevice(keyList, valueList);
    }

    /**
     * 编辑 SW
     */
    private void editDevice(List<String> keyList, List<Object> valueList) {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }

        RetrofitHelperApi5 helper5 = new RetrofitHelperApi5();
        Call<ResultMessage> call;

        // keyList and valueList are parallel: the value at each index belongs to the key at the
        // same index.
        call = helper5.editDevice(mDevice.getDevice_id(), mDevice.getDevice_type(), keyList, valueList);
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_edit_success);

                        //更新存入缓存
                        if (mDevice != null) {
                            // On success the switch's current state, not the value that was sent,
                            // is copied into mDevice and written to the cache through
                            // DataUtils2.updateDevice.
                            mDevice.setIncoming_restriction(mIncomingRestrictionSwitch.isChecked());
                            DataUtils2.updateDevice(mDevice);
                        }

                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        // On a rejected reply, on an unreadable body and on a network failure, the
                        // switch and mDevice go back to their state before the toggle.
                        restoreIncomingRestriction(keyList, valueList);
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    restoreIncomingRestriction(keyList, valueList);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                restoreIncomingRestriction(keyList, valueList);
            }
        });
    }

    private void restoreIncomingRestriction(List<String> keyList, List<Object> valueList) {
        // Acts only if the request included incoming_restriction; a request with other keys leaves
        // the switch alone.
        int index = keyList.indexOf("incoming_restriction");
        if (index < 0) {
            return;
        }
        // The value sent is 1 for on and 0 for off, so the previous state is its opposite: sending
        // 1 restores false and sending 0 restores true. Any value other than the Integer 1 counts
        // as off having been sent.
        boolean previous = !Integer.valueOf(1).equals(valueList.get(index));
        // setChecked fires onCheckedChanged, but the switch is not pressed at that moment, so no
        // new request is sent.
        mIncomingRestrictionSwitch.setChecked(previous);
        if (mDevice != null) {
            mDevice.setIncoming_restriction(previous);
        }
    }

    /**
     * 删除对话框
     */
    public void showDeleteDialog(SosNumber sosNumber) {
        if (isFinishing()) {
            return;
        }

        // Any earlier delete dialog is dismissed so that only one is shown, and the new one keeps
        // the entry it will delete.
        if (mDeleteDialog != null) {
            mDeleteDialog.dismiss();
        }
        mDeleteDialog = DialogUtil.buildDialogNormal(
                mContext,
                getString(R.string.dialog_tips),
                getString(R.string.sos_number_delete_tips));

        // Outside taps cannot dismiss the dialog. Deletion starts only from the confirm button,
        // which closes the dialog first.
        mDeleteDialog.setCanceledOnTouchOutside(false);
        mDeleteDialog.setSureListener(v -> {
            //点击确定按钮
            mDeleteDialog.dismiss();
            deleteSosNumber(sosNumber);
        });

        mDeleteDialog.show();
    }


    /**
     * 获取设备信息
     */
    private void getDeviceInfo() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }

        RetrofitHelperApi5 helper = new RetrofitHelperApi5();
        Call<ResultMessage<Device>> call;

        call = helper.getDeviceInfo(mDevice.getDevice_id(), mDevice.getDevice_type());
        call.enqueue(new Callback<ResultMessage<Device>>() {

            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                try {
                    ResultMessage<Device> resultMessage = response.body();

                    if (resultMessage.isSuccess()) {
                        // Only the SIM phone number is used from the reply; the rest of the
                        // returned device is not stored.
                        Device device = resultMessage.getData();

                        //SIM卡号码
                        mSimPhoneTv.setText(device.getSim_phone());
                    } else {
                        ToastUtils.show(resultMessage.getMessage());

                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    // An unreadable body is only printed, and the SIM number text stays as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
            }
        });
    }

    /**
     * Runs when an RxBus event with this tag arrives and reloads the list after an edit elsewhere;
     * the payload is ignored.
     */
    @Subscribe(tags = @Tag("ralvidor_edit_sos_number_success"))
    public void editSosNumberSuccess(Object object) {
        getSosNumberList();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // 如果没有按开关切换状态的话，就不必向服务器发送请求了
        // ！！这里重点注意以下，setChecked()方法我们也会执行onCheckedChanged方法，所以我们需要检测开关是否被按过
        if (!compoundButton.isPressed()) {
            return;
        }

        // Only the incoming-restriction switch is handled; other ids do nothing.
        switch (compoundButton.getId()) {
            case R.id.device_settings_incoming_restriction_switch:
                if (mDevice != null) {
                    // The local device is updated before the request. On failure it and the switch
                    // are restored, and the cache is written only on success.
                    mDevice.setIncoming_restriction(isChecked);
                }

                // Sends 1 for on and 0 for off, and restoreIncomingRestriction depends on this
                // encoding.
                editDevice("incoming_restriction", isChecked ? 1 : 0);
                break;
        }
    }
}
