/*
 * Shows one selected device's home screen: its name, battery percentage and label list, plus a
 * grid of shortcuts that open settings, SOS number, alert and SOS record screens or dial the
 * device. On activity creation it reads the stored current device, builds the five shortcut items
 * and fetches the device from the server. Pull-to-refresh and the "ralvidor_edit_label_success"
 * bus event repeat that fetch. A successful fetch replaces mDevice and fills the header and
 * labels. When the device reports the built-in package flag, a second request decides whether the
 * prompt message is shown, and tapping the prompt opens a detail page for the user record kept
 * from that response.
 */
package com.tordarex.watch.aqgs2.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.FunctionItemAdapter1;
import com.tordarex.watch.aqgs2.adapter.LabelAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.BaseFragment;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.device.DeviceInfoActivity;
import com.tordarex.watch.aqgs2.device.ha01.DeviceSettingsMainActivity;
import com.tordarex.watch.aqgs2.device.ha01.LabelEditActivity;
import com.tordarex.watch.aqgs2.device.ha01.LabelListActivity;
import com.tordarex.watch.aqgs2.device.ha01.SosDataListActivity;
import com.tordarex.watch.aqgs2.device.settings.alert.AlertListActivity;
import com.tordarex.watch.aqgs2.device.settings.sosnumber.SosNumberListActivity;
import com.tordarex.watch.aqgs2.entity.FunctionItem;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.Group;
import com.tordarex.watch.aqgs2.entity2.Label;
import com.tordarex.watch.aqgs2.entity2.PeaceBellOrderUser;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.peaceBell.PeaceBellDetailActivity;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.CommonUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.widget.panel.RecommendControlPanel;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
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
 * One click listener serves the header, device card and settings rows registered in setListener,
 * while the two lists use their adapters' item listeners instead.
 */
public class HA01Fragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;

    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.main_device_layout)
    private NeumorphCardView mMainDeviceLayout;

    @Bind(R.id.main_device_name_tv)
    private TextView mMainDeviceNameTv;

    @Bind(R.id.main_device_remaining_power_tv)
    private TextView mMainDeviceRemainingPowerTv;

    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    private LabelAdapter mLabelAdapter;
    /**
     * showLabels clears and refills this same list and then notifies mLabelAdapter, and the label
     * click handler reads from it by position, casting each entry to Label.
     */
    private List<Object> mLabelDataList = new ArrayList<>();

    @Bind(R.id.recommend_layout)
    private NeumorphCardView mRecommendLayout;

    @Bind(R.id.fun_recycler_view)
    private RecyclerView mFunRecyclerView;
    private FunctionItemAdapter1 mFunAdapter;
    /**
     * Filled by initData, in grid order; the item click handler dispatches on each item's image
     * resource id, so the icon id also serves as the action key.
     */
    private List<FunctionItem> mDataList = new ArrayList<>();

    @Bind(R.id.top_add_btn)
    private NeumorphFloatingActionButton mAddBtn;

    @Bind(R.id.device_settings_layout)
    private LinearLayout mDeviceSettingsLayout;

    @Bind(R.id.more_label_btn)
    private NeumorphButton mMoreLabelBtn;

    @Bind(R.id.prompt_message_tv)
    private TextView mPromptMessageTv;
    //Common
    @Bind(R.id.alert_record_layout)
    private LinearLayout mAlertRecordLayout;
    @Bind(R.id.sos_number_layout)
    private LinearLayout mSosNumberLayout;
    @Bind(R.id.alert_layout)
    private LinearLayout mAlertLayout;

    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Built around the recommend card in initView.
     */
    private RecommendControlPanel mRecommendControlPanel;

    /**
     * Starts as the stored current device from initData and is replaced by the server copy after
     * each successful fetch; while it is null, fetches only stop the spinner and shortcut taps
     * only show a toast.
     */
    private Device mDevice;

    private Group mGroup;

    public HA01Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment machinery,
        // not by the inflater.
        View view = inflater.inflate(R.layout.fragment_home_ha01_device, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run before getDeviceData, which reads the mDevice it sets; with no current
        // device the fetch only ends the refresh state.
        initData();
        getDeviceData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTopTitleTv.setText(R.string.fragment_home);
        // Only pull-to-refresh is enabled; load more stays off, though finishLoading still ends
        // both states.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);

        mLabelAdapter = new LabelAdapter(mRecyclerView);
        mLabelAdapter.setData(mLabelDataList);
        mRecyclerView.setAdapter(mLabelAdapter);

        mFunAdapter = new FunctionItemAdapter1(mFunRecyclerView);
        mFunAdapter.setData(mDataList);
        mFunRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mFunRecyclerView.setAdapter(mFunAdapter);

        //Recommend
        mRecommendControlPanel = new RecommendControlPanel(mRecommendLayout);
    }

    @Override
    protected void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopTitleTv.setOnClickListener(this);
        mMainDeviceLayout.setOnClickListener(this);
        mSosNumberLayout.setOnClickListener(this);
        mAlertLayout.setOnClickListener(this);
        mAlertRecordLayout.setOnClickListener(this);
        mDeviceSettingsLayout.setOnClickListener(this);
        mMoreLabelBtn.setOnClickListener(this);
        mPromptMessageTv.setOnClickListener(this);

        // A refresh reuses the device id already held in mDevice rather than re-reading the stored
        // current device.
        mSmartRefreshLayout.setOnRefreshListener(v -> getDeviceData());

        // The selected label is passed to the edit screen as a Serializable extra under the key
        // "Label".
        mLabelAdapter.setOnRVItemClickListener((holder, v, position) -> {
            Label label = (Label) mLabelDataList.get(position);
            Intent intent = new Intent(mContext, LabelEditActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("Label", label);
            intent.putExtras(mBundle);
            ((BaseActivity) getActivity()).mSwipeBackHelper.forward(intent);
        });

        mFunAdapter.setOnRVItemClickListener((holder, v, position) -> {
            if (mDevice == null) {
                ToastUtils.showLong(R.string.select_device);
            } else {
                // From here the action uses the stored current device again, replacing the server
                // copy fetched by getDeviceData.
                mDevice = DataUtils2.getCurrentDevice();

                FunctionItem item = mDataList.get(position);
                switch (item.getImageResourceId()) {
                    case R.mipmap.ic_sos_number:
                        ((BaseActivity) getActivity()).mSwipeBackHelper.forward(SosNumberListActivity.class);
                        break;
                    case R.mipmap.ic_voice_alert:
                        ((BaseActivity) getActivity()).mSwipeBackHelper.forward(AlertListActivity.class);
                        break;
                    case R.mipmap.ic_device_settings:
                        ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceSettingsMainActivity.class);
                        break;
                    case R.mipmap.ic_sos_record:
                        ((BaseActivity) getActivity()).mSwipeBackHelper.forward(SosDataListActivity.class);
                        break;
                    // The sim number is copied from the stored device onto mDevice; an empty
                    // number opens the entry dialog with an empty prefill, otherwise the number is
                    // dialled straight away.
                    case R.mipmap.ic_location_call:
                        if (mDevice != null) {
                            Device mDevice2 = DataUtils2.getCurrentDevice();
                            mDevice.setSim_phone(mDevice2.getSim_phone());
                            if (TextUtils.isEmpty(mDevice.getSim_phone())) {
                                showSimPhoneDialog("", getString(R.string.enter_the_device_number));
                            } else {
                                CommonUtils.dial(mContext, mDevice.getSim_phone());
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();

        // Clearing first means a repeat call rebuilds the five items instead of appending
        // duplicates.
        mDataList.clear();
        mDataList.add(new FunctionItem(getString(R.string.activity_sos_number_list), R.mipmap.ic_sos_number));
        mDataList.add(new FunctionItem(getString(R.string.fragment_home_ha07x_device_text_0), R.mipmap.ic_voice_alert));
        mDataList.add(new FunctionItem(getString(R.string.device_setting), R.mipmap.ic_device_settings));
        mDataList.add(new FunctionItem(getString(R.string.activity_sos_data_list), R.mipmap.ic_sos_record));
        mDataList.add(new FunctionItem(getString(R.string.call_device), R.mipmap.ic_location_call));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                // Inside MainActivity2 the fragment is swapped for the device list through its
                // parent; in any other activity the tap acts like the system back key.
                if (getActivity() instanceof MainActivity2) {
                    replaceFromParent(new HomeDeviceListFragment());
                } else {
                    getActivity().onBackPressed();
                }
                break;
            // The title and the device card both open the device info screen.
            case R.id.top_title_tv:
            case R.id.main_device_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceInfoActivity.class);
                break;
            case R.id.sos_number_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(SosNumberListActivity.class);
                break;
            case R.id.alert_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(AlertListActivity.class);
                break;
            case R.id.alert_record_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(SosDataListActivity.class);
                break;
            case R.id.device_settings_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceSettingsMainActivity.class);
                break;
            case R.id.more_label_btn:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(LabelListActivity.class);
                break;
            case R.id.prompt_message_tv:
                // handleBuildInPackageMessage assigns peaceBellOrderUser before it sets the prompt
                // to visible.
                showUserDetailPage(peaceBellOrderUser);
                break;
        }
    }

    private void getDeviceData() {
        // With no device or an empty id, no request is sent, but finishLoading still runs so a
        // refresh started by the user does not keep spinning.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            finishLoading();
        } else {
            new RetrofitHelperApi5(getActivity()).getDeviceData(mDevice.getDevice_id(), mDevice.getDevice_type(), null).enqueue(new Callback<ResultMessage<Device>>() {
                @Override
                public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                    // The spinner stops before the body is read, so it stops even when parsing
                    // throws. A null body shows the request failure message.
                    finishLoading();
                    try {
                        ResultMessage<Device> message = response.body();
                        if (message == null) {
                            com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail));
                            return;
                        }
                        if (message.isSuccess()) {
                            // The server copy replaces mDevice before the next three calls, which
                            // all read the new data.
                            mDevice = message.getData();
                            showMainDevice(mDevice);
                            showLabels(mDevice.getLabel());
                            buildInPackageRequest(mDevice.getIs_built_in_package());
                        } else {
                            com.ralvidor.common.utils.ToastUtils.show(message.getMessage());
                            // An unauthorized status logs the user out and an out-of-service
                            // status offers renewal; any other error only shows the server
                            // message.
                            if (message.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                DataUtils2.logout(mContext);
                            } else if (message.getStatus() == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.getStatus()) {
                                showRenewDialog();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                    finishLoading();
                    try {
                        // The failure toast adds the request URL and the exception message to the
                        // generic text.
                        com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Both finish calls are made so whichever state is active ends.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void showMainDevice(Device data) {
        if (data != null) {
            // When the name equals the type code, the display name comes from the DeviceType
            // lookup. For example, type "X" with name "X" shows that type's device name, while
            // name "Kitchen" shows "Kitchen" in both the title and the device card.
            if (data.getDevice_type().equals(data.getName())) {
                DeviceType deviceType = DeviceType.getDeviceType(data.getDevice_type());
                mTopTitleTv.setText(deviceType.getDeviceName());
                mMainDeviceNameTv.setText(deviceType.getDeviceName());
            } else {
                mTopTitleTv.setText(data.getName());
                mMainDeviceNameTv.setText(data.getName());
            }
            // "%%" prints a literal percent sign, so a power of 57 shows "57%", and a null power
            // shows "0%".
            mMainDeviceRemainingPowerTv.setText(String.format("%d%%", data.getRemaining_power() == null ? 0 : data.getRemaining_power().intValue()));
        }
    }

    private void showLabels(List<Label> data) {
        mLabelDataList.clear();
        // A null label list leaves the list empty, and the adapter is still notified so old labels
        // disappear.
        if (data != null) mLabelDataList.addAll(data);
        mLabelAdapter.notifyDataSetChanged();
    }

    @Subscribe(tags = {@Tag("ralvidor_edit_label_success")})
    public void editLabelSuccess(Object object) {
        // Refetches the device after a label edit, so the label list shows the change.
        getDeviceData();
    }

    private void buildInPackageRequest(Boolean isOpen) {
        // Only a true flag leads to the second request; false returns at once.
        if (!isOpen) {
            return;
        }
        new RetrofitHelperApi5(getActivity()).getLeLingBuildInService(mDevice.getDevice_id(), mDevice.getDevice_type()).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage message = response.body();
                    // A null body ends in the catch below, where the exception is only printed.
                    // This path does not call finishLoading, because the device fetch already did.
                    if (message.isSuccess()) {
                        handleBuildInPackageMessage(message);
                    } else {
                        ToastUtils.showLong(message.getMessage());
                        if (message.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        } else if (message.getStatus() == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.getStatus()) {
                            showRenewDialog();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                // Called again here even though the device fetch has already ended the refresh
                // state.
                finishLoading();
                try {
                    ToastUtils.showLong(getString(R.string.tips_request_fail) + t.getMessage());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    private void handleBuildInPackageMessage(ResultMessage message) {
        Gson gson = new Gson();
        // The data arrives untyped, so it is written back to JSON and read again to map its fields
        // onto PeaceBellOrderUser.
        String json = gson.toJson(message.getData());
        peaceBellOrderUser = gson.fromJson(json, PeaceBellOrderUser.class);
        // The prompt is shown while the contract is not signed and hidden once it is.
        if (!peaceBellOrderUser.isSignContract()) {
            mPromptMessageTv.setVisibility(View.VISIBLE);
        } else {
            mPromptMessageTv.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the user record from the latest built-in package response; it stays null until that
     * response arrives.
     */
    private PeaceBellOrderUser peaceBellOrderUser;

    private void showUserDetailPage(PeaceBellOrderUser peaceBellOrderUser) {
        Intent intent = new Intent(mContext, PeaceBellDetailActivity.class);
        // Only the user's id is passed on, under the extra key "userId".
        intent.putExtra("userId", peaceBellOrderUser.getId());
        ((BaseActivity) getActivity()).mSwipeBackHelper.forward(intent);
    }
}
