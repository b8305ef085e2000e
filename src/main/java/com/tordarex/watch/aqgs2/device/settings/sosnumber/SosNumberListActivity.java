/*
 * Shows a device's list of SOS phone numbers and lets the user add, edit and sort them, and toggle
 * an incoming-call restriction. On each resume, getDeviceInfo fetches the device's config from the
 * server, stores it, updates the switch and then calls getSosNumberList. That call fills the
 * filtered list the adapter shows and updates the count text and empty state. Pull-to-refresh, a
 * bus event and the add button's failure path reload only the number list. mDevice, mDataList and
 * mAllDataList are shared by every callback, and the switch state and mDevice are kept in step by
 * showData, editDevice and revertIncomingRestriction.
 */
package com.tordarex.watch.aqgs2.device.settings.sosnumber;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.SosNumberAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.device.DeviceInfoActivity;
import com.tordarex.watch.aqgs2.device.x4g.SimCardSettingActivity;
import com.tordarex.watch.aqgs2.entity.SosNumber;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DeviceSettingShowUtils;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * Acts as the single click listener for its header, SIM-card, add and record views, and as the
 * checked-change listener for the restriction switch, dispatching on the view id.
 */
public class SosNumberListActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_right_btn)
    private NeumorphButton mTopRightBtn;

    @Bind(R.id.sim_card_white_list_tip_layout)
    private LinearLayout mSimCardTipLayout;

    @Bind(R.id.sim_card_view)
    private NeumorphCardView mSimCardView;
    @Bind(R.id.sim_phone_tv)
    TextView mSimPhoneTv;
    @Bind(R.id.device_settings_incoming_restriction_switch)
    SwitchCompat mIncomingRestrictionSwitch;

    @Bind(R.id.sim_card_record_layout)
    private LinearLayout mSimCardRecordLayout;

    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @Bind(R.id.empty_layout)
    private LinearLayout mEmptyLayout;
    private SosNumberAdapter mAdapter;
    /**
     * Numbers shown in the list, after ShowUtils.filterSosNumbers. The adapter gets this same list
     * object, so it is cleared and refilled in place rather than replaced; otherwise
     * notifyDataSetChanged would not show the new data.
     */
    private List<SosNumber> mDataList = new ArrayList<>();
    /**
     * Unfiltered server list. addSosNumber picks a free slot from it, and the empty-state check
     * reads its first entry.
     */
    private List<SosNumber> mAllDataList = new ArrayList<>();
    @Bind(R.id.sos_number_add_layout)
    private NeumorphCardView mAddLayout;
    @Bind(R.id.add_tv)
    TextView mAddTv;
    /**
     * Set from the "Device" intent extra, or DataUtils2.getCurrentDevice() when that extra is
     * absent, and later replaced by the server copy in getDeviceInfo.
     */
    private Device mDevice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos_number_list);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
    }

    /**
     * Runs after onCreate and again on each return from the edit, sort or SIM screens, so coming
     * back re-fetches both the device config and, through it, the number list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            Object object = getIntent().getSerializableExtra("Device");
            if (object == null) {
                mDevice = DataUtils2.getCurrentDevice();
            } else {
                mDevice = (Device) object;
            }

            getDeviceInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_sos_number_list);
        mTopRightBtn.setText(R.string.sorting);

        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);

    }

    /**
     * Must run before setListener, because it creates mAdapter and setListener registers the row
     * action listener on it.
     */
    private void initData() {
        try {
            Object object = getIntent().getSerializableExtra("Device");
            if (object == null) {
                mDevice = DataUtils2.getCurrentDevice();
            } else {
                mDevice = (Device) object;
            }

            mAdapter = new SosNumberAdapter(mRecyclerView);
            mAdapter.setData(mDataList);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(mAdapter);

            // The restriction flag is a boxed Boolean; when it is null the switch keeps its layout
            // default.
            if (mDevice.getIncoming_restriction() != null) {
                mIncomingRestrictionSwitch.setChecked(mDevice.getIncoming_restriction());
            }

            if (DeviceSettingShowUtils.isNotSosListSortShow(mDevice.getDevice_type())) {
                mTopRightBtn.setVisibility(View.GONE);
            } else {
                mTopRightBtn.setVisibility(View.VISIBLE);
            }
            if (ShowUtils.is4gDevice(mDevice.getDevice_type())) {
                mTopRightBtn.setText(R.string.settings);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);
        mSimCardView.setOnClickListener(this);
        mAddLayout.setOnClickListener(this);
        mSimCardRecordLayout.setOnClickListener(this);
        mIncomingRestrictionSwitch.setOnCheckedChangeListener(this);
        // Pull-to-refresh reloads only the number list, not the device config.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getSosNumberList();
        });
        // Tapping a row opens the editor for that entry with edit set to true; addSosNumber opens
        // the same screen for a new entry.
        mAdapter.setOnActionListener((position, sosNumber) -> {
            Intent intent = new Intent(mContext, SosNumberEditActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("SosNumber", sosNumber);
            bundle.putSerializable("Device", mDevice);
            bundle.putBoolean("edit", true);
            intent.putExtras(bundle);
            mSwipeBackHelper.forward(intent);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sim_card_record_layout:
                Intent recordIntent = new Intent(mContext, WhiteListRecordActivity.class);
                recordIntent.putExtra("Device", mDevice);
                mSwipeBackHelper.forward(recordIntent);
                break;
            case R.id.sim_card_view:
                mSwipeBackHelper.forward(DeviceInfoActivity.class);
                break;
            case R.id.sos_number_add_layout:
                addSosNumber();
                break;
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.top_right_btn:
                // The header button has two behaviours matching its label from initData: a popup
                // menu for 4G devices, or the sort screen directly for other types.
                if (ShowUtils.is4gDevice(mDevice.getDevice_type())) {
                    showPopupDialog();
                } else {
                    Intent intent = new Intent(mContext, SOSNumberSortActivity.class);
                    intent.putExtra("Device", mDevice);
                    mSwipeBackHelper.forward(intent);
                }
                break;
            default:
                break;
        }
    }

    private void showPopupDialog() {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.PopupMenu);
        PopupMenu popup = new PopupMenu(wrapper, mTopRightBtn);
        popup.getMenuInflater().inflate(R.menu.sim_setting, popup.getMenu());
        // Returning false reports the click as not consumed to PopupMenu; the navigation in each
        // case has already run by then.
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.sort_setting:
                    Intent intent = new Intent(mContext, SOSNumberSortActivity.class);
                    intent.putExtra("Device", mDevice);
                    mSwipeBackHelper.forward(intent);
                    break;
                case R.id.change_sim_card:
                    Intent simCardIntent = new Intent(mContext, SimCardSettingActivity.class);
                    simCardIntent.putExtra("Device", mDevice);
                    startActivity(simCardIntent);
                    break;
                default:
                    break;
            }
            return false;
        });
        popup.setForceShowIcon(true);
        popup.show();
    }

    /**
     * Stops both refresh indicators. Callers use it so the pull-to-refresh spinner does not stay
     * running.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void getSosNumberList() {
        // Without a device id no request can be built, so the spinner is stopped here and nothing
        // is sent.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            finishLoading();
            return;
        }

        new RetrofitHelperApi5().getSOSNumberList(mDevice.getDevice_id(), mDevice.getDevice_type()).enqueue(new Callback<ResultMessage<List<SosNumber>>>() {
            @Override
            public void onResponse(Call<ResultMessage<List<SosNumber>>> call, Response<ResultMessage<List<SosNumber>>> response) {
                // Stops the spinner before parsing, so it also stops when parsing throws below.
                finishLoading();
                try {
                    ResultMessage<List<SosNumber>> resultMessage = response.body();
                    // A null body, for example on a non-2xx response, throws here; the outer catch
                    // then shows the load_fail toast.
                    if (resultMessage.isSuccess()) {
                        List<SosNumber> list = resultMessage.getData();
                        mDataList.clear();
                        // An empty server list leaves mDataList empty, and mAllDataList is
                        // replaced only when the server returns at least one entry.
                        if (list.size() > 0) {

                            mAllDataList.clear();
                            mAllDataList.addAll(list);

                            mDataList.clear();
                            List<SosNumber> sosNumbers  = ShowUtils.filterSosNumbers(list);
                            if (sosNumbers.size() > 0) {
                                mDataList.addAll(sosNumbers);
                            }

                        }
                        // Only 4G devices with a built-in card show the whitelist record entry and
                        // the tip.
                        if (ShowUtils.is4gDevice(mDevice.getDevice_type()) && mDevice.getIs_built_in_card() != null && mDevice.getIs_built_in_card()) {
                            mSimCardRecordLayout.setVisibility(View.VISIBLE);
                            mSimCardTipLayout.setVisibility(View.VISIBLE);
                            // Shows how many entries are shown and how many remain out of 10. For
                            // example, 3 shown entries give 3 and 7.
                            mAddTv.setText(String.format(getString(R.string.added_phone_number_can_add_format_d),mDataList.size(), 10 - mDataList.size()));
                        } else {
                            mSimCardRecordLayout.setVisibility(View.GONE);
                            mSimCardTipLayout.setVisibility(View.GONE);
                            mAddTv.setText(String.format(getString(R.string.added_phone_number_can_add_format_d),mDataList.size(), 10 - mDataList.size()));
                        }
                        try {
                            // The empty layout appears when the first unfiltered entry has no
                            // number and the first shown entry has no name. Because &&
                            // short-circuits, mDataList is read only when that number is empty. An
                            // IndexOutOfBoundsException from either get(0) lands in the catch,
                            // which also shows the empty layout.
                            if (TextUtils.isEmpty(mAllDataList.get(0).getNum())
                                    && TextUtils.isEmpty(mDataList.get(0).getName())) {
                                mEmptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                mEmptyLayout.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            mEmptyLayout.setVisibility(View.VISIBLE);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        // An unauthorized status logs the user out; an out-of-service status shows
                        // the renew dialog.
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        } else if (resultMessage.getStatus() == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.getStatus()) {
                            showRenewDialog();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(R.string.load_fail);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<List<SosNumber>>> call, Throwable t) {
                try {
                    // The failure toast includes the request URL and the exception message.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void addSosNumber() {
        try {
            // Caps the shown entries at 10, the same limit used in the count text and in the
            // most_sos_number message.
            if (mDataList.size() < 10) {

                // Looks for a free slot in the unfiltered list. A null result or a seqid of 0 is
                // treated as no usable slot, so the list is reloaded instead of opening the
                // editor.
                SosNumber sosNumber = ShowUtils.getEmptySosNumber(mAllDataList);
                if (sosNumber == null || (sosNumber != null && sosNumber.getSeqid() == 0)) {
                    ToastUtils.show(R.string.load_fail);
                    getSosNumberList();
                } else {
                    Intent intent = new Intent(mContext, SosNumberEditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SosNumber", sosNumber);
                    bundle.putSerializable("Device", mDevice);
                    bundle.putSerializable("edit", false);
                    intent.putExtras(bundle);
                    mSwipeBackHelper.forward(intent);
                }

            } else {
                ToastUtils.show(String.format(getString(R.string.most_sos_number), 10));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps a single setting into one-element lists for the list-based overload.
     */
    private void editDevice(String configId, Object configValue) {
        try {
            List<String> configIds = new ArrayList<>();
            List<Object> configValues = new ArrayList<>();
            configIds.add(configId);
            configValues.add(configValue);
            editDevice(configIds, configValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * configIds and configValues are parallel lists: the id at each index is sent with the value
     * at the same index.
     */
    private void editDevice(List<String> configIds, List<Object> configValues) {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        // A missing device id returns before any request, so the switch is not reverted in that
        // case.
        new RetrofitHelperApi5(this).editDevice(mDevice.getDevice_id(), mDevice.getDevice_type(), configIds, configValues).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_edit_success);
                        if (mDevice != null) {
                            // On success, mDevice takes the switch's current state and is saved
                            // with DataUtils2.updateDevice; showData then sets the switch from
                            // mDevice again.
                            mDevice.setIncoming_restriction(mIncomingRestrictionSwitch.isChecked());
                            DataUtils2.updateDevice(mDevice);
                            showData();
                        }
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        // Any rejected, unparsable or failed request flips the switch and mDevice
                        // back.
                        revertIncomingRestriction();
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    revertIncomingRestriction();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                revertIncomingRestriction();
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Replaces mDevice with the server copy, shows its SIM phone and saves it. The list load is
     * started only after this succeeds, so it uses the fresh device type and built-in-card flag.
     */
    private void getDeviceInfo() {

        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }

        new RetrofitHelperApi5().getDeviceConfigInfo(mDevice.getDevice_id(), mDevice.getDevice_type()).enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                try {
                    ResultMessage<Device> resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        Device device = resultMessage.getData();
                        mDevice = device;
                        mSimPhoneTv.setText(device.getSim_phone());
                        DataUtils2.updateDevice(mDevice);
                        showData();
                        getSosNumberList();
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies the stored restriction flag onto the switch, leaving the switch unchanged when the
     * flag is null.
     */
    public void showData() {
        if (mDevice.getIncoming_restriction() != null) {
            mIncomingRestrictionSwitch.setChecked(mDevice.getIncoming_restriction());
        }
    }

    /**
     * Assumes the switch still shows the value the user just chose and flips it. For example, if
     * the user turned it on, previous is false, and both mDevice and the switch become false. The
     * setChecked call triggers onCheckedChanged, but the switch is not pressed at that point, so
     * no new request is sent.
     */
    private void revertIncomingRestriction() {
        if (mDevice != null) {
            boolean previous = !mIncomingRestrictionSwitch.isChecked();
            mDevice.setIncoming_restriction(previous);
            mIncomingRestrictionSwitch.setChecked(previous);
        }
    }

    /**
     * When an event with this tag arrives, the number list is reloaded so edits made on another
     * screen appear here.
     */
    @Subscribe(tags = {@Tag("ralvidor_edit_sos_number_success")})
    public void editSosNumberSuccess(Object object) {
        getSosNumberList();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            // isPressed lets only a user touch start a request; setChecked calls from initData,
            // showData and revertIncomingRestriction pass this check silently.
            if (buttonView.isPressed() && buttonView.getId() == R.id.device_settings_incoming_restriction_switch) {
                if (mDevice != null) {
                    // mDevice is updated before the server answers; revertIncomingRestriction
                    // undoes the change if the edit fails.
                    mDevice.setIncoming_restriction(isChecked);
                }
                // The server gets the flag as 1 for on and 0 for off.
                editDevice("incoming_restriction", isChecked ? 1 : 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
