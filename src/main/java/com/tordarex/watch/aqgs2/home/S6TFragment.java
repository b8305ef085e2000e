/*
 * Runs the home screen for the current watch: four health cards, a map panel, two grids of
 * function items, and a prompt line tied to a built-in service package. initView builds the map
 * and recommend panels and binds both adapters to mDataList and mDataList3, which initData later
 * fills, so the adapters must exist before initData runs. Resume for GPRS devices, pull-to-refresh
 * and the map panel's action all start the chain from getDeviceInfo. Each response replaces the
 * shared mDevice, which every click handler reads. Taps and grid items mostly open another
 * activity through the host BaseActivity's mSwipeBackHelper.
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
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.FunctionItemAdapter1;
import com.tordarex.watch.aqgs2.adapter.FunctionItemAdapter3;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.BaseFragment;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.bind.DeviceTypeActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.device.DeviceInfoActivity;
import com.tordarex.watch.aqgs2.device.DeviceMessageActivity;
import com.tordarex.watch.aqgs2.device.data.BloodPressureDataListActivity;
import com.tordarex.watch.aqgs2.device.data.BodyTemperatureDataListActivity;
import com.tordarex.watch.aqgs2.device.data.DailyReportActivity;
import com.tordarex.watch.aqgs2.device.data.HeartRateDataListActivity;
import com.tordarex.watch.aqgs2.device.data.StepDataActivity;
import com.tordarex.watch.aqgs2.device.gprs.DeviceSettingsActivity;
import com.tordarex.watch.aqgs2.device.settings.alert.AlertListActivity;
import com.tordarex.watch.aqgs2.device.settings.fence.FenceActivity;
import com.tordarex.watch.aqgs2.device.settings.homewifi.HomeWiFiActivity;
import com.tordarex.watch.aqgs2.device.settings.sosnumber.SosNumberEditActivity;
import com.tordarex.watch.aqgs2.device.settings.sosnumber.SosNumberListActivity;
import com.tordarex.watch.aqgs2.device.settings.track.TrackActivity;
import com.tordarex.watch.aqgs2.device.x4g.SelectCallTypeActivity;
import com.tordarex.watch.aqgs2.entity.FunctionItem;
import com.tordarex.watch.aqgs2.entity.Locationdata;
import com.tordarex.watch.aqgs2.entity.SosNumber;
import com.tordarex.watch.aqgs2.entity2.BloodPressureData;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.HeartReateData;
import com.tordarex.watch.aqgs2.entity2.PeaceBellOrderUser;
import com.tordarex.watch.aqgs2.entity2.PedometerData;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.TemperatureData;
import com.tordarex.watch.aqgs2.peaceBell.PeaceBellDetailActivity;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.CommonApi;
import com.tordarex.watch.aqgs2.utils.CommonUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.utils.ViewExtKt;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextSelector;
import com.tordarex.watch.aqgs2.widget.panel.HomeMapControlPanel;
import com.tordarex.watch.aqgs2.widget.panel.RecommendControlPanel;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;

/**
 * Implements View.OnClickListener so one onClick handles the title, the switch button, the health
 * cards and the row layouts. The grids use their own item listeners set in setListener.
 */
public class S6TFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.step_layout)
    private NeumorphCardView mStepLayout;
    @Bind(R.id.step_tv)
    private TextView mStepTv;
    @Bind(R.id.heart_rate_layout)
    private NeumorphCardView mHeartRateLayout;
    @Bind(R.id.heart_rate_tv)
    private TextView mHeartRateTv;
    @Bind(R.id.blood_pressure_layout)
    private NeumorphCardView mBloodPressureLayout;
    @Bind(R.id.blood_pressure_tv)
    private TextView mBloodPressureTv;
    @Bind(R.id.body_temperature_layout)
    private NeumorphCardView mBodyTemperatureLayout;
    @Bind(R.id.body_temperature_tv)
    private TextView mBodyTemperatureTv;
    @Bind(R.id.recommend_layout)
    private NeumorphCardView mRecommendLayout;
    @Bind(R.id.title_layout)
    private LinearLayout mTitleLayout;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_switch_btn)
    private TextView mSwitchBtn;
    @Bind(R.id.top_add_btn)
    private TextView mAddBtn;
    @Bind(R.id.device_id_tv)
    private TextView mDeviceIdTv;
    @Bind(R.id.location_track_layout)
    private LinearLayout mTrackLayout;
    @Bind(R.id.location_call_layout)
    private LinearLayout mCallLayout;
    @Bind(R.id.action_monitor_layout)
    private LinearLayout mActionMonitorLayout;
    @Bind(R.id.sos_number_layout)
    private LinearLayout mSosNumberLayout;
    /**
     * This code makes the prompt visible only in handleBuildInPackageMessage, and tapping it opens
     * the detail page for peaceBellOrderUser.
     */
    @Bind(R.id.prompt_message_tv)
    private TextView mPromptMessageTv;

    @Bind(R.id.device_settings_layout)
    private LinearLayout mDeviceSettingsLayout;
    @Bind(R.id.home_map_layout)
    private LinearLayout mHomeMapLayout;
    /**
     * Created in initView and then used by every lifecycle override below, which forward to its
     * map view.
     */
    private HomeMapControlPanel mHomeMapControlPanel;
    private RecommendControlPanel mRecommendControlPanel;
    @Bind(R.id.fun_recycler_view)
    private RecyclerView mFunRecyclerView;
    /**
     * The adapter holds mDataList, so items are changed by editing this list and calling
     * notifyDataSetChanged.
     */
    private FunctionItemAdapter1 mFunAdapter;
    /**
     * The item click handler indexes this list by position and switches on each item's image
     * resource id, so the icon acts as the item's key: two items sharing an icon would open the
     * same screen.
     */
    private List<FunctionItem> mDataList = new ArrayList<>();

    @Bind(R.id.fun3_recycler_view)
    private RecyclerView mFunRecyclerView3;
    private FunctionItemAdapter3 mFunAdapter3;
    /**
     * Same pattern as mDataList, for the second grid and its own click handler.
     */
    private List<FunctionItem> mDataList3 = new ArrayList<>();

    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;

    private Locationdata mLocationData;
    /**
     * At most one of each dialog is kept; the show methods dismiss the old instance before
     * building a new one.
     */
    private DialogNormal mEmptySosNumberDialog;
    private DialogTextSelector mMonitorSosNumberDialog;
    /**
     * Null until a built-in package request succeeds; set from the response data in
     * handleBuildInPackageMessage.
     */
    private PeaceBellOrderUser peaceBellOrderUser;

    /**
     * The device the screen works on. It starts from DataUtils2.getCurrentDevice() and is replaced
     * by each successful getDeviceInfo or getDeviceHomeData response.
     */
    private Device mDevice;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment framework, which adds the
        // returned view to the container itself.
        return inflater.inflate(R.layout.fragment_home_s6t_device, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fills the grids once the host activity exists; getString is called there and needs the
        // fragment attached.
        initData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTopTitleTv.setText(R.string.fragment_home);
        // Only pull-to-refresh is used; load-more stays off, though finishLoading still ends both
        // states.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);

        // savedInstanceState goes to the panel so the map view can restore the state written in
        // onSaveInstanceState.
        mHomeMapControlPanel = new HomeMapControlPanel(mHomeMapLayout, savedInstanceState);
        // Keeps an mDevice that is already set and otherwise reads the stored current device, so
        // showOnlineStatus gets a device before any request returns.
        if (mDevice == null) {
            mDevice = DataUtils2.getCurrentDevice();
        }
        mHomeMapControlPanel.showOnlineStatus(mDevice);
        mHomeMapControlPanel.setMobileLocation(false);
        mRecommendControlPanel = new RecommendControlPanel(mRecommendLayout);

        // 功能列表
        mFunAdapter = new FunctionItemAdapter1(mFunRecyclerView);
        mFunAdapter.setData(mDataList);
        mFunRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mFunRecyclerView.setAdapter(mFunAdapter);

        mFunAdapter3 = new FunctionItemAdapter3(mFunRecyclerView3);
        mFunAdapter3.setData(mDataList3);
        mFunRecyclerView3.setItemAnimator(new DefaultItemAnimator());
        mFunRecyclerView3.setAdapter(mFunAdapter3);
    }

    @Override
    protected void setListener() {
        mTitleLayout.setOnClickListener(this);
        mSwitchBtn.setOnClickListener(this);
        // The add button is wired apart from onClick, through singleClick with 2000L as its
        // interval, and opens the device type screen.
        ViewExtKt.singleClick(mAddBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceTypeActivity.class);
            }
        }, 2000L);

        mStepLayout.setOnClickListener(this);
        mHeartRateLayout.setOnClickListener(this);
        mBloodPressureLayout.setOnClickListener(this);
        mBodyTemperatureLayout.setOnClickListener(this);
        mTrackLayout.setOnClickListener(this);
        mCallLayout.setOnClickListener(this);
        mActionMonitorLayout.setOnClickListener(this);
        mSosNumberLayout.setOnClickListener(this);
        mDeviceSettingsLayout.setOnClickListener(this);
        mPromptMessageTv.setOnClickListener(this);

        // 地图事件
        mHomeMapControlPanel.setOnActionListener(() -> mSmartRefreshLayout.autoRefresh());
        // A pull, or the map panel's action through autoRefresh, starts a chain: getDeviceInfo,
        // then getDeviceHomeData, then buildInPackageRequest for built-in package devices. The
        // refresh spinner is stopped wherever the chain ends.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getDeviceInfo());
        // 功能列表
        mFunAdapter.setOnRVItemClickListener((rv, v, position) -> {
            // Re-reads the stored current device on every tap, so items act on the device stored
            // at that moment rather than the one loaded with the screen.
            mDevice = DataUtils2.getCurrentDevice();
            // initData adds six items: track, SOS number list, device settings, call, call-back
            // and fence. Each tap is routed by the icon it was given there.
            switch (mDataList.get(position).getImageResourceId()) {
                case R.mipmap.ic_judgment_of_leaving_home:
                    ((BaseActivity) getActivity()).mSwipeBackHelper.forward(HomeWiFiActivity.class);
                    break;
                case R.mipmap.ic_video:
                    ((BaseActivity) getActivity()).mSwipeBackHelper.forward(SelectCallTypeActivity.class);
                    break;
                case R.mipmap.ic_device_settings:
                    // 设置
                    ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceSettingsActivity.class);
                    break;
                case R.mipmap.ic_voice_alert:
                    ((BaseActivity) getActivity()).mSwipeBackHelper.forward(AlertListActivity.class);
                    break;
                case R.mipmap.ic_sos_number:
                    ((BaseActivity) getActivity()).mSwipeBackHelper.forward(SosNumberListActivity.class);
                    break;
                case R.mipmap.ic_location_track:
                    // Track opens only when a device is known; with none the tap does nothing.
                    if (mDevice != null) {
                        ((BaseActivity) getActivity()).mSwipeBackHelper.forward(TrackActivity.class);
                    }
                    break;
                case R.mipmap.ic_device_message:
                    // 设备消息
                    mContext.startActivity(new Intent(mContext, DeviceMessageActivity.class));
                    break;
                case R.mipmap.ic_location_ring:
                    // 寻宝
                    CommonApi.actionDeviceRing5(mDevice.getDevice_id(), mDevice.getDevice_type());
                    break;
                case R.mipmap.ic_location_stay_home:
                    // 留守告警
                    mContext.startActivity(new Intent(mContext, FenceActivity.class));
                    break;
                case R.mipmap.ic_location_recording:
                    // The call-back item fetches the SOS numbers first; the user then picks one in
                    // a dialog and the monitor command goes to the device with that number.
                    getSOSNumberList();
                    break;
                case R.mipmap.ic_location_call:
                    // 呼叫
                    if (mDevice != null) {
                        // Copies only sim_phone from the freshly stored device into mDevice, so a
                        // number entered elsewhere is dialled without a full refresh.
                        Device newDevice = DataUtils2.getCurrentDevice();
                        mDevice.setSim_phone(newDevice.getSim_phone());
                        // An empty SIM number skips dialling and asks for the device number
                        // instead, with an empty preset value.
                        if (!TextUtils.isEmpty(mDevice.getSim_phone())) {
                            CommonUtils.dial(mContext, mDevice.getSim_phone());
                        } else {
                            showSimPhoneDialog("", getString(R.string.enter_the_device_number));
                        }
                    }
                    break;
            }
        });

        // 功能列表
        mFunAdapter3.setOnRVItemClickListener((rv, v, position) -> {
            // The second grid has two items; the daily report opens natively and the assessment
            // opens a web page in the bridge web view with a localized title.
            switch (mDataList3.get(position).getImageResourceId()) {
                case R.mipmap.ic_view_health_daily:
                    // 查看每日健康报告
                    ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DailyReportActivity.class);
                    break;
                case R.mipmap.ic_elderly_assessment:
                    CommonUtils.goToBridgeWeb((BaseActivity) getActivity(),
                            "https://manager.vendor.example/webview_H5/#/reviewList",
                            StringUtils.getString(R.string.elderly_assessment));
                    break;
            }
        });
    }

    private void initData() {
        // Clearing both lists first means a repeated call rebuilds the grids instead of appending
        // duplicates.
        mDevice = DataUtils2.getCurrentDevice();
        // 功能列表
        mDataList.clear();
        mDataList.add(new FunctionItem(getString(R.string.activity_track), R.mipmap.ic_location_track));
        mDataList.add(new FunctionItem(getString(R.string.activity_sos_number_list), R.mipmap.ic_sos_number));
        mDataList.add(new FunctionItem(getString(R.string.activity_device_settings_sleep_device), R.mipmap.ic_device_settings));
        mDataList.add(new FunctionItem(getString(R.string.call_device), R.mipmap.ic_location_call));
        mDataList.add(new FunctionItem(getString(R.string.device_callback), R.mipmap.ic_location_recording));
        mDataList.add(new FunctionItem(getString(R.string.electric_fence), R.mipmap.ic_location_stay_home));
        // Tells the adapter the whole list changed, since items were cleared and added without
        // per-item notifications.
        mFunAdapter.notifyDataSetChanged();

        mDataList3.clear();
        mDataList3.add(new FunctionItem(getString(R.string.view_health_daily), R.mipmap.ic_view_health_daily));
        mDataList3.add(new FunctionItem(getString(R.string.elderly_assessment), R.mipmap.ic_elderly_assessment));
        mFunAdapter3.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Routes by view id. Only the views given this listener in setListener reach it, plus any
        // other view that gets it elsewhere.
        switch (v.getId()) {
            case R.id.title_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceInfoActivity.class);
                break;
            case R.id.top_switch_btn:
                ((MainActivity2) getActivity()).openDrawer();
                break;
            case R.id.location_track_layout:
                // 轨迹
                if (mDevice != null) {
                    ((BaseActivity) getActivity()).mSwipeBackHelper.forward(TrackActivity.class);
                }
                break;
            case R.id.location_call_layout: // the grid's call and call-back items, as rows
                // Unlike the grid's call item, this uses the sim_phone already cached in mDevice
                // and does not re-read storage.
                if (mDevice != null && !TextUtils.isEmpty(mDevice.getSim_phone())) {
                    CommonUtils.dial(mContext, mDevice.getSim_phone());
                } else if (mDevice != null) {
                    showSimPhoneDialog("", getString(R.string.enter_the_device_number));
                }
                break;
            case R.id.action_monitor_layout:
                getSOSNumberList();
                break;
            case R.id.location_ring_layout: // 寻宝
                if (mDevice != null) {
                    CommonApi.actionDeviceRing5(mDevice.getDevice_id(), mDevice.getDevice_type());
                }
                break;
            case R.id.location_stay_home_layout: // 留守告警
                if (mDevice != null) {
                    // 留守告警
                    ((BaseActivity) getActivity()).mSwipeBackHelper.forward(HomeWiFiActivity.class);
                }
                break;
            case R.id.device_settings_layout:
                // 设置
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceSettingsActivity.class);
                break;
            case R.id.location_fence_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(FenceActivity.class);
                break;
            case R.id.voice_alert_layout:
                // 语音告警
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(AlertListActivity.class);
                break;
            case R.id.sos_number_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(SosNumberListActivity.class);
                break;
            case R.id.step_layout:
                // 步数
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(StepDataActivity.class);
                break;
            case R.id.heart_rate_layout:
                // 心率
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(HeartRateDataListActivity.class);
                break;
            case R.id.blood_pressure_layout:
                // 血压
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(BloodPressureDataListActivity.class);
                break;
            case R.id.body_temperature_layout:
                // 体温
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(BodyTemperatureDataListActivity.class);
                break;
            case R.id.prompt_message_tv:
                // This code sets the prompt visible only right after assigning peaceBellOrderUser,
                // so a tap that follows that path has a user to open.
                showUserDetailPage(peaceBellOrderUser);
        }
    }

    private void getDeviceInfo() {
        // With no device or an empty id there is nothing to query, so the spinner is stopped and
        // the chain ends here.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            finishLoading();
            return;
        }
        RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5();
        retrofitHelper.getDeviceConfigInfo(mDevice.getDevice_id(), mDevice.getDevice_type()).enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                try {
                    // Retrofit's body() is null for non-2xx responses. The resulting exception
                    // ends in the catch below, which logs it and stops the refresh, so no toast
                    // appears and mDevice stays as it was.
                    ResultMessage<Device> returnData = response.body();
                    // On success the server copy replaces mDevice and is stored through
                    // DataUtils2.updateDevice before the home data request, which then uses the
                    // updated id and type.
                    if (returnData.isSuccess()) {
                        mDevice = returnData.getData();
                        DataUtils2.updateDevice(mDevice);
                        getDeviceHomeData();
                    } else {
                        // A business failure ends the chain: the spinner stops and the server
                        // message is shown.
                        finishLoading();
                        ToastUtils.show(returnData.getMessage());
                        // An unauthorized status also logs the user out, on top of the toast.
                        if (returnData.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            // Token过期，需要重新登录
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    finishLoading();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                // Stops the spinner before building the message. The try guards getString, which
                // throws IllegalStateException if the fragment is no longer attached when the
                // callback arrives.
                finishLoading();
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取SOS号码列表
     */
    private void getSOSNumberList() {
        RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5(getActivity());
        // Retrofit on Android delivers enqueue callbacks on the main thread, so the handlers below
        // can show dialogs and toasts directly.
        retrofitHelper.getSOSNumberList(mDevice.getDevice_id(), mDevice.getDevice_type()).enqueue(new Callback<ResultMessage<List<SosNumber>>>() {
            @Override
            public void onResponse(Call<ResultMessage<List<SosNumber>>> call, Response<ResultMessage<List<SosNumber>>> response) {
                // Stops any running spinner as soon as a response arrives, whatever its content.
                finishLoading();
                try {
                    ResultMessage<List<SosNumber>> returnData = response.body();
                    if (returnData.isSuccess()) {
                        List<SosNumber> sosNumberList = returnData.getData();
                        List<SosNumber> filteredSosNumberList = new ArrayList<>();
                        // Filtering runs only on a non-empty list and its result is copied into a
                        // new list. For example, three numbers from the server that
                        // ShowUtils.filterSosNumbers cuts to none lead to the empty-list dialog,
                        // and two kept numbers give a two-row selector.
                        if (sosNumberList.size() > 0) {
                            sosNumberList = ShowUtils.filterSosNumbers(sosNumberList);
                            filteredSosNumberList.addAll(sosNumberList);
                        }
                        if (filteredSosNumberList.isEmpty()) {
                            // 号码列表为空，提示先设置号码
                            showEmptySosNumberDialog();
                        } else {
                            // 显示号码列表，选择一个号码
                            showMonitorSosNumberDialog(filteredSosNumberList);
                        }
                    } else {
                        ToastUtils.show(returnData.getMessage());
                        if (returnData.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            // Token过期，需要重新登录
                            DataUtils2.logout(mContext);
                        } else if (returnData.getStatus() == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.getStatus()) {
                            // An out-of-service status calls showRenewDialog; other failing
                            // statuses only show the toast.
                            showRenewDialog();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<List<SosNumber>>> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getDeviceInfo2() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
    }

    public void showEmptySosNumberDialog() {
        // Dismissing the previous instance keeps two copies of the dialog from stacking up after
        // repeated taps.
        if (mEmptySosNumberDialog != null) {
            mEmptySosNumberDialog.dismiss();
        }
        mEmptySosNumberDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), getString(R.string.no_sos_number));
        // The dialog cannot be dismissed by touching outside; it closes through its buttons.
        mEmptySosNumberDialog.setCanceledOnTouchOutside(false);
        mEmptySosNumberDialog.setSure(getString(R.string.to_setting));
        mEmptySosNumberDialog.setSureListener(v -> {
            mEmptySosNumberDialog.dismiss();
            // Starts the edit screen with a blank SosNumber from
            // ShowUtils.getEmptySosNumber(null), so the user adds a first number instead of
            // editing one.
            SosNumber sosNumber = ShowUtils.getEmptySosNumber(null);
            Intent intent = new Intent(mContext, SosNumberEditActivity.class);
            Bundle bundle = new Bundle();
            // The edit screen receives the number as a Serializable extra under the key
            // "SosNumber".
            bundle.putSerializable("SosNumber", sosNumber);
            intent.putExtras(bundle);
            ((BaseActivity) getActivity()).mSwipeBackHelper.forward(intent);
        });
        mEmptySosNumberDialog.show();
    }

    private void showMonitorSosNumberDialog(List<SosNumber> sosNumberList) {
        if (mMonitorSosNumberDialog != null) {
            mMonitorSosNumberDialog.dismiss();
        }
        mMonitorSosNumberDialog = new DialogTextSelector(mContext);
        mMonitorSosNumberDialog.setTitle(getString(R.string.select_call_back_number));
        mMonitorSosNumberDialog.setCanceledOnTouchOutside(false);
        // Rows follow sosNumberList's order, so the index from the chooser maps straight back into
        // the same list.
        mMonitorSosNumberDialog.setDataList(sosNumberList);
        mMonitorSosNumberDialog.setOnChooseListener(index -> {
            mMonitorSosNumberDialog.dismiss();
            // Reads mDevice when the user chooses, so a refresh between showing the dialog and the
            // tap changes which device gets the monitor command.
            CommonApi.actionDeviceMonitor5(mDevice.getDevice_id(), mDevice.getDevice_type(), sosNumberList.get(index).getNum());
        });
        mMonitorSosNumberDialog.show();
    }

    private void getDeviceHomeData() {
        // Same guard as getDeviceInfo: no device id means no request and the spinner is stopped.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            finishLoading();
            return;
        }
        RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5(getActivity());
        retrofitHelper.getDeviceData(mDevice.getDevice_id(), mDevice.getDevice_type(), null).enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                // Stops the spinner on any response, since this is the last request in the chain
                // that the refresh waits for.
                finishLoading();
                try {
                    ResultMessage<Device> returnData = response.body();
                    if (returnData.isSuccess()) {
                        // Replaces mDevice with the home-data copy; unlike getDeviceInfo, this
                        // copy is not written back through DataUtils2.updateDevice.
                        mDevice = returnData.getData();
                        showHomeData(mDevice);
                        // The flag is unboxed in buildInPackageRequest, so a null value throws
                        // there, and this catch logs it.
                        buildInPackageRequest(mDevice.getIs_built_in_package());
                    } else {
                        ToastUtils.show(returnData.getMessage());
                        if (returnData.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            // Token过期，需要重新登录
                            DataUtils2.logout(mContext);
                        } else if (returnData.getStatus() == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.getStatus()) {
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
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void finishLoading() {
        // Ending both refresh and load-more lets any request path call this one method, whichever
        // state the layout is in.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * 显示首页数据
     */
    private void showHomeData(Device device) {
        try {
            // Title and device id come from mDevice while the status panel and cards use the
            // device argument; the only caller passes mDevice, so they show the same device.
            if (mDevice != null) {
                mTopTitleTv.setText(mDevice.getName());
                mDeviceIdTv.setText(mDevice.getDevice_id());
            }
            // A null online flag counts as offline, so the panel gets false rather than an
            // unboxing error.
            mHomeMapControlPanel.setOnline(mDevice.getOnline() != null && mDevice.getOnline());
            mHomeMapControlPanel.showStatusData(device);

            if (device != null) {
                PedometerData pedometerData = null;
                if (device.getPedometer_data() != null) {
                    try {
                        // Turns whatever getPedometer_data returns into PedometerData by writing
                        // it to JSON and parsing it back. If that fails the value stays null and
                        // the card shows "--".
                        pedometerData = new Gson().fromJson(new Gson().toJson(device.getPedometer_data()), PedometerData.class);
                    } catch (Exception e) {
                    }
                }
                // The same round trip and the same null fallback follow for heart rate, blood
                // pressure and temperature; each card is updated on its own.
                showStepData(pedometerData);
                HeartReateData heartReateData = null;
                if (device.getHeart_rate_data() != null) {
                    try {
                        heartReateData = new Gson().fromJson(new Gson().toJson(device.getHeart_rate_data()), HeartReateData.class);
                    } catch (Exception e) {
                    }
                }
                showHeartRateData(heartReateData);
                BloodPressureData bloodPressureData = null;
                if (device.getBlood_pressure_data() != null) {
                    try {
                        bloodPressureData = new Gson().fromJson(new Gson().toJson(device.getBlood_pressure_data()), BloodPressureData.class);
                    } catch (Exception e) {
                    }
                }
                showBloodPressureData(bloodPressureData);
                TemperatureData temperatureData = null;
                if (device.getTemperature_data() != null) {
                    try {
                        temperatureData = new Gson().fromJson(new Gson().toJson(device.getTemperature_data()), TemperatureData.class);
                    } catch (Exception e) {
                    }
                }
                showBodyTemperatureData(temperatureData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showStepData(PedometerData pedometerData) {
        try {
            // Both the data object and its value must be present; otherwise the card shows "--".
            if (pedometerData != null && pedometerData.getValue() != null) {
                // intValue drops any fraction, so a value of 1234.7 shows as 1234.
                mStepTv.setText(pedometerData.getValue() == null ? "0" : pedometerData.getValue().intValue() + "");
            } else {
                mStepTv.setText("--");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showHeartRateData(HeartReateData heartReateData) {
        try {
            if (heartReateData != null && heartReateData.getHeart_rate() != null) {
                // Concatenating with "" turns the reading into text, so 72 shows as "72".
                mHeartRateTv.setText(heartReateData.getHeart_rate() + "");
            } else {
                mHeartRateTv.setText("--");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showBloodPressureData(BloodPressureData bloodPressureData) {
        try {
            // Needs both readings; with systolic 120 and diastolic 80 the card shows "120/80", and
            // with either one missing it shows "-/-".
            if (bloodPressureData != null && bloodPressureData.getSbp() != null && bloodPressureData.getDbp() != null) {
                mBloodPressureTv.setText(bloodPressureData.getSbp() + "/" + bloodPressureData.getDbp());
                mBloodPressureTv.setSelected(true);
            } else {
                mBloodPressureTv.setText("-/-");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showBodyTemperatureData(TemperatureData temperatureData) {
        try {
            // The temperature is shown as given, with no rounding or unit added here.
            if (temperatureData != null && temperatureData.getTemperature() != null) {
                mBodyTemperatureTv.setText(temperatureData.getTemperature() + "");
            } else {
                mBodyTemperatureTv.setText("--");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view's lifecycle is forwarded from this fragment in onResume, onPause,
        // onSaveInstanceState and onDestroy.
        mHomeMapControlPanel.getMapView().onResume();
        // Only GPRS device types refetch on every resume, and the check reads mDevice's type
        // directly, so mDevice must be set by this point.
        if (ShowUtils.isGprsDevice(mDevice.getDevice_type())) {
            getDeviceInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mHomeMapControlPanel.getMapView().onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the map's state into outState, which returns as savedInstanceState when initView
        // builds the panel again.
        mHomeMapControlPanel.getMapView().onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The panel is destroyed before its map view, both after the fragment's own onDestroy.
        mHomeMapControlPanel.onDestroy();
        mHomeMapControlPanel.getMapView().onDestroy();
    }

    /**
     * 内建套餐设备，请求乐领内建服务信息
     */
    private void buildInPackageRequest(Boolean buildInPackage) {
        // The Boolean is unboxed here, so only true continues; false returns at once with no
        // request.
        if (!buildInPackage) {
            return;
        }
        RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5(getActivity());
        // The response type is a raw ResultMessage; its data is turned into a typed object later,
        // in handleBuildInPackageMessage.
        retrofitHelper.getLeLingBuildInService(mDevice.getDevice_id(), mDevice.getDevice_type()).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage returnData = response.body();
                    if (returnData.isSuccess()) {
                        handleBuildInPackageMessage(returnData);
                    } else {
                        // Uses the long-duration toast from the blankj utility library, not the
                        // ToastUtils imported at the top of this class.
                        com.blankj.utilcode.util.ToastUtils.showLong(returnData.getMessage());
                        if (returnData.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            // Token过期，需要重新登录
                            DataUtils2.logout(mContext);
                        } else if (returnData.getStatus() == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.getStatus()) {
                            showRenewDialog();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                // Only the failure path stops the spinner, which getDeviceHomeData has already
                // stopped on the way to this request.
                finishLoading();
                try {
                    com.blankj.utilcode.util.ToastUtils.showLong(getString(R.string.tips_request_fail) + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 处理内建服务返回值，未签约时显示提示
     */
    private void handleBuildInPackageMessage(ResultMessage returnData) {
        Gson gson = new Gson();
        // Converts the untyped data into PeaceBellOrderUser by a JSON round trip; the prompt shows
        // while isSignContract is false and hides once it is true.
        peaceBellOrderUser = gson.fromJson(gson.toJson(returnData.getData()), PeaceBellOrderUser.class);
        if (!peaceBellOrderUser.isSignContract()) {
            mPromptMessageTv.setVisibility(View.VISIBLE);
        } else {
            mPromptMessageTv.setVisibility(View.GONE);
        }
    }

    private void showUserDetailPage(PeaceBellOrderUser user) {
        Intent intent = new Intent(mContext, PeaceBellDetailActivity.class);
        // Only the user's id is passed on, as the "userId" extra, so the user must not be null
        // here.
        intent.putExtra("userId", user.getId());
        ((BaseActivity) getActivity()).mSwipeBackHelper.forward(intent);
    }
}
