/*
 * Builds the home screen for the selected device: a title bar, a map panel, health data cards and
 * three grids of function tiles that open feature screens or send device commands. initData picks
 * which tiles and health cards appear from the device type, and the click handlers act on each
 * tile's icon resource. A pull to refresh, a resume for a GPRS device or the map panel's action
 * starts a chain of requests: device config, then home data, then the built-in service check, each
 * started only from the previous one's success. mDevice is the state shared along this chain and
 * is replaced by each successful response. The refresh indicator is stopped on the guard, failure
 * and error paths of the first two requests.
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
import com.tordarex.watch.aqgs2.adapter.FunctionItemAdapter2;
import com.tordarex.watch.aqgs2.adapter.FunctionItemAdapter3;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.BaseFragment;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.bind.DeviceTypeActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.device.DeviceInfoActivity;
import com.tordarex.watch.aqgs2.device.DeviceMessageActivity;
import com.tordarex.watch.aqgs2.device.data.BloodPressureDataListActivity;
import com.tordarex.watch.aqgs2.device.data.BodyTemperatureDataListActivity;
import com.tordarex.watch.aqgs2.device.data.DailyReportActivity;
import com.tordarex.watch.aqgs2.device.data.HeartRateDataListActivity;
import com.tordarex.watch.aqgs2.device.data.SleepDataActivity;
import com.tordarex.watch.aqgs2.device.data.StepDataActivity;
import com.tordarex.watch.aqgs2.device.gprs.DeviceSettingsActivity;
import com.tordarex.watch.aqgs2.device.settings.alert.AlertListActivity;
import com.tordarex.watch.aqgs2.device.settings.ambient.AmbientRecordingListActivity;
import com.tordarex.watch.aqgs2.device.settings.fence.FenceActivity;
import com.tordarex.watch.aqgs2.device.settings.homewifi.HomeWiFiActivity;
import com.tordarex.watch.aqgs2.device.settings.sosnumber.SosNumberListActivity;
import com.tordarex.watch.aqgs2.device.settings.track.TrackActivity;
import com.tordarex.watch.aqgs2.device.x4g.data.BloodOxygenDataListActivity;
import com.tordarex.watch.aqgs2.entity.FunctionItem;
import com.tordarex.watch.aqgs2.entity2.BloodPressureData;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.HeartReateData;
import com.tordarex.watch.aqgs2.entity2.PeaceBellOrderUser;
import com.tordarex.watch.aqgs2.entity2.PedometerData;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.SleepData;
import com.tordarex.watch.aqgs2.entity2.TemperatureData;
import com.tordarex.watch.aqgs2.peaceBell.PeaceBellDetailActivity;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.CommonApi;
import com.tordarex.watch.aqgs2.utils.CommonUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DeviceSettingShowUtils;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.utils.ViewExtKt;
import com.tordarex.watch.aqgs2.widget.panel.HomeMapControlPanel;
import com.tordarex.watch.aqgs2.widget.panel.RecommendControlPanel;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import soup.neumorphism.NeumorphCardView;

/**
 * The fragment is also the click listener for the title, switch button, health cards and prompt
 * text, so onClick tells them apart by view id. The bound fields are read in initView, so binding
 * must be complete before initView runs.
 */
public class GPRSFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.title_layout)
    private LinearLayout mTitleLayout;
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_switch_btn)
    private TextView mSwitchBtn;
    @Bind(R.id.top_add_btn)
    private TextView mAddBtn;

    @Bind(R.id.home_health_data_layout)
    private LinearLayout mHealthDataLayout;
    @Bind(R.id.home_map_layout)
    private LinearLayout mHomeMapLayout;
    @Bind(R.id.recommend_layout)
    private NeumorphCardView mRecommendLayout;

    /**
     * Created in initView from mHomeMapLayout. The lifecycle overrides and the refresh action all
     * use it, so they assume initView has already run.
     */
    private HomeMapControlPanel mHomeMapControlPanel;
    private RecommendControlPanel mRecommendControlPanel;

    @Bind(R.id.device_id_tv)
    private TextView mDeviceIdTv;

    @Bind(R.id.step_tv)
    private TextView mStepTv;
    @Bind(R.id.heart_rate_tv)
    private TextView mHeartRateTv;
    @Bind(R.id.blood_pressure_tv)
    private TextView mBloodPressureTv;
    @Bind(R.id.sleep_hour_tv)
    private TextView mSleepHourTv;
    @Bind(R.id.sleep_minute_tv)
    private TextView mSleepMinuteTv;
    @Bind(R.id.body_temperature_tv)
    private TextView mBodyTemperatureTv;

    /**
     * The device this screen shows. It is read from DataUtils2 in initView, initData and on each
     * tile tap, and replaced by the data of each successful config or home-data response. Null
     * means no device is selected, and most paths then skip their work.
     */
    private Device mDevice;

    private FunctionItemAdapter1 mFunctionAdapter1;
    @Bind(R.id.function_recycler_view1)
    private RecyclerView mFunctionRecyclerView1;
    /**
     * Starts empty and is filled by initData only for S1 devices. Its tiles share the click
     * handler of list 2.
     */
    private List<FunctionItem> mFunctionDataList1 = new ArrayList<>();

    private FunctionItemAdapter2 mFunctionAdapter2;
    @Bind(R.id.function_recycler_view2)
    private RecyclerView mFunctionRecyclerView2;
    /**
     * The main tile list. initData rebuilds it from the device type, clearing it first so repeated
     * calls do not duplicate tiles.
     */
    private List<FunctionItem> mFunctionDataList2 = new ArrayList<>();

    private FunctionItemAdapter3 mFunctionAdapter3;
    @Bind(R.id.fun3_recycler_view)
    private RecyclerView mFunctionRecyclerView3;
    /**
     * A fixed two-tile list for the daily report and the assessment page, the same for every
     * device type.
     */
    private List<FunctionItem> mFunctionDataList3 = new ArrayList<>();

    @Bind(R.id.step_layout)
    private NeumorphCardView mStepLayout;
    @Bind(R.id.heart_rate_layout)
    private NeumorphCardView mHeartRateLayout;
    @Bind(R.id.blood_pressure_layout)
    private NeumorphCardView mBloodPressureLayout;
    @Bind(R.id.sleep_layout)
    private NeumorphCardView mSleepLayout;
    @Bind(R.id.body_temperature_layout)
    private NeumorphCardView mBodyTemperatureLayout;
    @Bind(R.id.step_heart_rate_layout)
    private LinearLayout mStepHeartRateLayout;
    @Bind(R.id.blood_pressure_sleep_layout)
    private LinearLayout mBloodPressureSleepLayout;

    @Bind(R.id.prompt_message_tv)
    private TextView mPromptMessageTv;

    /**
     * Set by handleBuildInPackageMessage from the built-in service response and read when the
     * prompt text is tapped. It is null until that response has arrived.
     */
    private PeaceBellOrderUser peaceBellOrderUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container itself.
        return inflater.inflate(R.layout.fragment_home_gprs_device, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData changes layout visibility and notifies mFunctionAdapter2, so it needs the views
        // and adapters that initView prepares.
        initData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTopTitleTv.setText(R.string.fragment_home);

        // Pull to refresh is the only gesture. The refresh listener set in setListener drives all
        // reloading.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);

        mHomeMapControlPanel = new HomeMapControlPanel(mHomeMapLayout, savedInstanceState);
        // Keeps a device that is already held and falls back to the stored current device only
        // when none is set yet.
        if (mDevice == null) {
            mDevice = DataUtils2.getCurrentDevice();
        }
        mHomeMapControlPanel.showOnlineStatus(mDevice);
        //隐藏手机的定位图标
        mHomeMapControlPanel.setMobileLocation(false);

        mRecommendControlPanel = new RecommendControlPanel(mRecommendLayout);

        // Each adapter gets its backing list before it is attached. initData later changes these
        // same list fields in place rather than assigning new lists, then calls
        // notifyDataSetChanged.
        mFunctionAdapter1 = new FunctionItemAdapter1(mFunctionRecyclerView1);
        mFunctionAdapter1.setData(mFunctionDataList1);
        mFunctionRecyclerView1.setItemAnimator(new DefaultItemAnimator());
        mFunctionRecyclerView1.setAdapter(mFunctionAdapter1);

        mFunctionAdapter2 = new FunctionItemAdapter2(mFunctionRecyclerView2);
        mFunctionAdapter2.setData(mFunctionDataList2);
        mFunctionRecyclerView2.setItemAnimator(new DefaultItemAnimator());
        mFunctionRecyclerView2.setAdapter(mFunctionAdapter2);

        mFunctionAdapter3 = new FunctionItemAdapter3(mFunctionRecyclerView3);
        mFunctionAdapter3.setData(mFunctionDataList3);
        mFunctionRecyclerView3.setItemAnimator(new DefaultItemAnimator());
        mFunctionRecyclerView3.setAdapter(mFunctionAdapter3);
    }

    @Override
    protected void setListener() {
        // The switch button, title bar, health cards and prompt text all route to onClick below,
        // which chooses the action by view id.
        mSwitchBtn.setOnClickListener(this);
        mTitleLayout.setOnClickListener(this);
        // The add button opens DeviceTypeActivity. singleClick wraps the listener and is passed
        // 2000L.
        ViewExtKt.singleClick(mAddBtn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceTypeActivity.class);
            }
        }, 2000L);

        mStepLayout.setOnClickListener(this);
        mHeartRateLayout.setOnClickListener(this);
        mBloodPressureLayout.setOnClickListener(this);
        mSleepLayout.setOnClickListener(this);
        mBodyTemperatureLayout.setOnClickListener(this);
        mPromptMessageTv.setOnClickListener(this);

        // autoRefresh fires the same refresh listener as a manual pull, so the map panel's action
        // reloads everything through getDeviceInfo.
        mHomeMapControlPanel.setOnActionListener(() -> {
            //刷新全部
            mSmartRefreshLayout.autoRefresh();
        });

        // Every reload enters here and runs getDeviceInfo, then getDeviceHomeData, then
        // buildInPackageRequest, each started from the previous one's success.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 下拉刷新
                getDeviceInfo();
            }
        });

        // Both function lists (list 1 is S1's first row) dispatch the same way, by the tapped list's item.
        BGAOnRVItemClickListener onFunctionItemClick = (viewGroup, view, position) -> {
            // Re-reads the stored current device on every tap, so actions use the latest selection
            // even when no refresh has run since it changed.
            mDevice = DataUtils2.getCurrentDevice();
            // Picks the list by the RecyclerView that was tapped, then switches on the tile's icon
            // id instead of its position. This keeps dispatch correct when initData drops or
            // reorders tiles per device type. Example: on an S1 device, position 0 of list 1 is
            // the signal light tile, whose icon id leads to the ring command.
            int imageResourceId = (viewGroup == mFunctionRecyclerView1 ? mFunctionDataList1 : mFunctionDataList2).get(position).getImageResourceId();
            switch (imageResourceId) {
                case R.mipmap.ic_voice_alert:
                    ((BaseActivity) getActivity()).mSwipeBackHelper.forward(AlertListActivity.class);
                    break;
                // The track, recording, leaving-home, call and ring tiles do nothing with no
                // current device. The voice alert, SOS, message, fence and settings tiles open
                // regardless.
                case R.mipmap.ic_location_track:
                    if (mDevice != null) {
                        ((BaseActivity) getActivity()).mSwipeBackHelper.forward(TrackActivity.class);
                    }
                    break;
                case R.mipmap.ic_sos_number:
                    ((BaseActivity) getActivity()).mSwipeBackHelper.forward(SosNumberListActivity.class);
                    break;
                case R.mipmap.ic_device_message:
                    // This tile opens through a plain startActivity rather than the swipe-back
                    // helper used by the other tiles.
                    mContext.startActivity(new Intent(mContext, DeviceMessageActivity.class));
                    break;
                case R.mipmap.ic_location_stay_home:
                    ((BaseActivity) getActivity()).mSwipeBackHelper.forward(FenceActivity.class);
                    break;
                case R.mipmap.ic_location_recording:
                    if (mDevice != null) {
                        ((BaseActivity) getActivity()).mSwipeBackHelper.forward(AmbientRecordingListActivity.class);
                    }
                    break;
                case R.mipmap.ic_device_settings:
                    ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceSettingsActivity.class);
                    break;
                case R.mipmap.ic_judgment_of_leaving_home:
                    if (mDevice != null) {
                        ((BaseActivity) getActivity()).mSwipeBackHelper.forward(HomeWiFiActivity.class);
                    }
                    break;
                case R.mipmap.ic_location_call:
                    if (mDevice != null) {
                        // Copies the SIM number from a fresh read of the stored device into
                        // mDevice, then dials it if present. An empty number opens the entry
                        // dialog with an empty initial value instead.
                        Device currentDevice = DataUtils2.getCurrentDevice();
                        mDevice.setSim_phone(currentDevice.getSim_phone());
                        if (!TextUtils.isEmpty(mDevice.getSim_phone())) {
                            CommonUtils.dial(mContext, mDevice.getSim_phone());
                        } else {
                            showSimPhoneDialog("", getString(R.string.enter_the_device_number));
                        }
                    }
                    break;
                case R.mipmap.ic_location_light:
                // The signal light and ring tiles fall through to the same command, sent with the
                // device id and type.
                case R.mipmap.ic_location_ring:
                    if (mDevice != null) {
                        CommonApi.actionDeviceRing5(mDevice.getDevice_id(), mDevice.getDevice_type());
                    }
                    break;
            }
        };
        mFunctionAdapter1.setOnRVItemClickListener(onFunctionItemClick);
        mFunctionAdapter2.setOnRVItemClickListener(onFunctionItemClick);
        // The third list has its own handler. It needs no device, and only the daily report and
        // assessment icons do anything.
        mFunctionAdapter3.setOnRVItemClickListener((viewGroup, view, position) -> {
            int imageResourceId = mFunctionDataList3.get(position).getImageResourceId();
            switch (imageResourceId) {
                case R.mipmap.ic_view_health_daily:
                    ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DailyReportActivity.class);
                    break;
                case R.mipmap.ic_elderly_assessment:
                    String url = "https://manager.vendor.example/webview_H5/#/reviewList";
                    // The assessment page opens in the bridge web view with the localised
                    // assessment title.
                    CommonUtils.goToBridgeWeb((BaseActivity) getActivity(), url, StringUtils.getString(R.string.elderly_assessment));
                    break;
            }
        });
    }

    private void initData() {
        // Reads the current device fresh so the tile set matches the device selected now.
        mDevice = DataUtils2.getCurrentDevice();

        mFunctionDataList2.clear();
        // Nine tiles are built up front. fun8 and fun9 are added only under the conditions below.
        FunctionItem fun1 = new FunctionItem(getString(R.string.activity_track), R.mipmap.ic_location_track);
        FunctionItem fun2 = new FunctionItem(getString(R.string.activity_sos_number_list), R.mipmap.ic_sos_number);
        FunctionItem fun3 = new FunctionItem(getString(R.string.voice_reminder), R.mipmap.ic_voice_alert);
        FunctionItem fun4 = new FunctionItem(getString(R.string.activity_device_settings_sleep_device), R.mipmap.ic_device_settings);
        FunctionItem fun5 = new FunctionItem(getString(R.string.judgment_of_leaving_home), R.mipmap.ic_judgment_of_leaving_home);
        FunctionItem fun6 = new FunctionItem(getString(R.string.call_device), R.mipmap.ic_location_call);
        FunctionItem fun7 = new FunctionItem(getString(R.string.device_ring), R.mipmap.ic_location_ring);
        FunctionItem fun8 = new FunctionItem(getString(R.string.remote_pickup), R.mipmap.ic_location_recording);
        FunctionItem fun9 = new FunctionItem(getString(R.string.signal_light), R.mipmap.ic_location_light);
        // Default layout: track, SOS, voice reminder, settings, leaving home, call and ring, in
        // that order.
        mFunctionDataList2.add(fun1);
        mFunctionDataList2.add(fun2);
        mFunctionDataList2.add(fun3);
        mFunctionDataList2.add(fun4);
        mFunctionDataList2.add(fun5);
        mFunctionDataList2.add(fun6);
        mFunctionDataList2.add(fun7);
        //隐藏功能项设置
        if (mDevice != null) {
            String deviceType2 = mDevice.getDevice_type();
            // S1 hides the whole health area and replaces the defaults. List 1 gets light and
            // leaving home. List 2 gets track, settings, leaving home, fence and light. So fun5
            // and fun9 each appear in both lists.
            if (DeviceType.S1.getType().equals(deviceType2)) {
                mHealthDataLayout.setVisibility(View.GONE);
                mFunctionDataList1.clear();
                mFunctionDataList2.clear();
                mFunctionDataList1.add(fun9);
                mFunctionDataList1.add(fun5);
                mFunctionDataList2.add(fun1);
                mFunctionDataList2.add(fun4);
                mFunctionDataList2.add(fun5);
                mFunctionDataList2.add(new FunctionItem(getString(R.string.electric_fence), R.mipmap.ic_location_stay_home));
                mFunctionDataList2.add(fun9);
            } else if (DeviceType.T007.getType().equals(deviceType2)) {
                // T007 hides the step/heart-rate row and the blood-pressure/sleep row and shows
                // the body temperature card.
                mStepHeartRateLayout.setVisibility(View.GONE);
                mBloodPressureSleepLayout.setVisibility(View.GONE);
                mBodyTemperatureLayout.setVisibility(View.VISIBLE);
            } else if (DeviceType.BY007.getType().equals(deviceType2)
                    || DeviceType.BY007C.getType().equals(deviceType2)) {
                // For BY007C the health area ends hidden. For BY007 the inner block shows the area
                // again but keeps only the step card, hiding heart rate, temperature, blood
                // pressure and sleep.
                mHealthDataLayout.setVisibility(View.GONE);
                if (DeviceType.BY007.getType().equals(deviceType2)) {
                    mHealthDataLayout.setVisibility(View.VISIBLE);
                    mStepHeartRateLayout.setVisibility(View.VISIBLE);
                    mHeartRateLayout.setVisibility(View.GONE);
                    mBodyTemperatureLayout.setVisibility(View.GONE);
                    mBloodPressureSleepLayout.setVisibility(View.GONE);
                    mSleepLayout.setVisibility(View.GONE);
                }
            }

            //S6T/S5不显示离家判断
            if (DeviceType.S6T.getType().equals(deviceType2)
                    || DeviceType.S5.getType().equals(deviceType2)) {
                // remove drops the fun5 instance added above from each list. A list that lacks it
                // is left unchanged.
                mFunctionDataList1.remove(fun5);
                mFunctionDataList2.remove(fun5);
            }
        }

        // These checks apply to every device type, so S1 lists can also gain the recording tile
        // and another fence tile here. Example: an S1 device passing both checks ends with seven
        // tiles in list 2.
        if (mDevice != null && ShowUtils.hasRecordAudio(mDevice)) {
            mFunctionDataList2.add(fun8);
        }
        if (mDevice != null && DeviceSettingShowUtils.is2GNotFenceShow(mDevice.getDevice_type())) {
            mFunctionDataList2.add(new FunctionItem(getString(R.string.electric_fence), R.mipmap.ic_location_stay_home));
        }
        mFunctionAdapter2.notifyDataSetChanged();

        mFunctionDataList3.clear();
        // The third list is rebuilt the same way on every call.
        mFunctionDataList3.add(new FunctionItem(getString(R.string.view_health_daily), R.mipmap.ic_view_health_daily));
        mFunctionDataList3.add(new FunctionItem(getString(R.string.elderly_assessment), R.mipmap.ic_elderly_assessment));
        mFunctionAdapter3.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // The top_switch_btn case casts the host to MainActivity2 to open its drawer. The other
        // cases cast to BaseActivity for its swipe-back helper.
        switch (view.getId()) {
            case R.id.top_switch_btn:
                ((MainActivity2) getActivity()).openDrawer();
                break;
            case R.id.step_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(StepDataActivity.class);
                break;
            case R.id.heart_rate_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(HeartRateDataListActivity.class);
                break;
            case R.id.blood_pressure_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(BloodPressureDataListActivity.class);
                break;
            case R.id.sleep_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(SleepDataActivity.class);
                break;
            case R.id.body_temperature_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(BodyTemperatureDataListActivity.class);
                break;
            case R.id.blood_oxygen_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(BloodOxygenDataListActivity.class);
                break;
            case R.id.title_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceInfoActivity.class);
                break;
            case R.id.prompt_message_tv:
                // Opens the detail page for the user from the last built-in service response.
                showUserDetailPage(peaceBellOrderUser);
                break;
        }
    }

    /**
     * First request of the reload chain. With no device or an empty device id it only stops the
     * refresh indicator, so a pull with nothing selected ends at once.
     */
    private void getDeviceInfo() {
        if (mDevice == null) {
            finishLoading();
            return;
        }
        if (TextUtils.isEmpty(mDevice.getDevice_id())) {
            finishLoading();
            return;
        }
        // A new helper is made for each request, bound to the current activity.
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5(getActivity());
        retrofitHelperApi5.getDeviceConfigInfo(mDevice.getDevice_id(), mDevice.getDevice_type()).enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                try {
                    ResultMessage<Device> hoodoResultMessage = response.body();
                    // Retrofit gives a null body for a non-success HTTP response. The resulting
                    // exception is caught below, where the refresh is stopped, so no toast appears.
                    if (hoodoResultMessage.isSuccess()) {
                        // Saves the refreshed device through DataUtils2 so later reads of the
                        // current device see it, then starts the home data request, which stops
                        // the indicator.
                        mDevice = hoodoResultMessage.getData();
                        DataUtils2.updateDevice(mDevice);
                        getDeviceHomeData();
                    } else {
                        finishLoading();
                        ToastUtils.showLong(hoodoResultMessage.getMessage());
                        // An unauthorized status logs the user out after the message toast.
                        if (hoodoResultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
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
                finishLoading();
                // The toast joins the localised failure text with the throwable's message.
                ToastUtils.showLong(getString(R.string.tips_request_fail) + t.getMessage());
            }
        });
    }

    /**
     * 获取设备首页数据
     */
    private void getDeviceHomeData() {
        // Second request of the chain. It repeats the guard because mDevice was just replaced by
        // the config response's data, which may be null or lack an id.
        if (mDevice == null) {
            finishLoading();
            return;
        }
        if (TextUtils.isEmpty(mDevice.getDevice_id())) {
            finishLoading();
            return;
        }
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5(getActivity());
        retrofitHelperApi5.getDeviceData(mDevice.getDevice_id(), mDevice.getDevice_type(), null).enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                // The indicator stops as soon as any response arrives, before parsing, so a later
                // exception cannot leave it spinning.
                finishLoading();
                try {
                    ResultMessage<Device> hoodoResultMessage = response.body();
                    if (hoodoResultMessage.isSuccess()) {
                        // Replaces mDevice with the home data but, unlike the config step, does
                        // not save it through DataUtils2.
                        mDevice = hoodoResultMessage.getData();
                        showHomeData(mDevice);
                        //查询乐聆的信息
                        buildInPackageRequest(mDevice.getIs_built_in_package());

                    } else {
                        ToastUtils.showLong(hoodoResultMessage.getMessage());
                        // An unauthorized status logs out and an out-of-service status opens the
                        // renew dialog. Any other failure only shows its message.
                        if (hoodoResultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        } else if (hoodoResultMessage.getStatus() == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.getStatus()) {
                            //设备超过使用时间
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
                ToastUtils.showLong(getString(R.string.tips_request_fail) + t.getMessage());
            }
        });
    }

    public void finishLoading() {
        // Ends both the refresh and the load-more states. Load more is disabled in initView, so
        // only the refresh end has a visible effect.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * Takes a device parameter but reads the title, id and online flag from the mDevice field. The
     * caller passes mDevice, so both are the same object. The outer catch keeps an exception here
     * from escaping into the response callback.
     */
    private void showHomeData(Device device) {
        try {
            if (mDevice != null) {
                // A name equal to the type string counts as unnamed, so the title shows
                // DeviceType's display name. Example: type and name both "S1" show the S1 display
                // name, while any other name is shown as is.
                if (mDevice.getDevice_type().equals(mDevice.getName())) {
                    DeviceType deviceType = DeviceType.getDeviceType(mDevice.getDevice_type());
                    mTopTitleTv.setText(deviceType.getDeviceName());
                } else {
                    mTopTitleTv.setText(mDevice.getName());
                }
                mDeviceIdTv.setText(mDevice.getDevice_id());
            }
            mHomeMapControlPanel.showStatusData(device);
            // A null online flag counts as offline.
            mHomeMapControlPanel.setOnline(mDevice.getOnline() != null && mDevice.getOnline());

            // Status and title are drawn even for a null device. The health cards then keep their
            // previous text.
            if (device == null) {
                return;
            }

            // 计步数据
            PedometerData pedometerData = null;
            try {
                if (device.getPedometer_data() != null) {
                    // Serialises the field back to JSON and parses it as PedometerData, turning
                    // whatever object the field holds into the typed class. A parse failure leaves
                    // null, which shows the placeholder.
                    pedometerData = new Gson().fromJson(new Gson().toJson(device.getPedometer_data()), PedometerData.class);
                }
            } catch (Exception e) {
            }
            showStepData(pedometerData);

            // 心率数据
            HeartReateData heartReateData = null;
            if (device.getHeart_rate_data() != null) {
                try {
                    String heartRateDataStr = new Gson().toJson(device.getHeart_rate_data());
                    heartReateData = new Gson().fromJson(heartRateDataStr, HeartReateData.class);
                } catch (Exception e) {
                }
            }
            showHeartRateData(heartReateData);

            // 血压数据
            BloodPressureData bloodPressureData = null;
            if (device.getBlood_pressure_data() != null) {
                try {
                    String bloodPressureData1 = new Gson().toJson(device.getBlood_pressure_data());
                    bloodPressureData = new Gson().fromJson(bloodPressureData1, BloodPressureData.class);
                } catch (Exception e) {

                }
            }
            // Each card is drawn in its own try, so a failure in one card does not stop the rest.
            try {
                showBloodPressureData(bloodPressureData);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 睡眠数据
            try {
                // Sleep data is already typed and is passed directly, without the JSON round trip.
                showSleepData(device.getSleep_data());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 体温数据
            TemperatureData temperatureData = null;
            if (device.getTemperature_data() != null) {
                try {
                    String temperatureDataStr = new Gson().toJson(device.getTemperature_data());
                    temperatureData = new Gson().fromJson(temperatureDataStr, TemperatureData.class);
                } catch (Exception e) {
                }
            }
            try {
                showBodyTemperatureData(temperatureData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showStepData(PedometerData pedometerData) {
        try {
            if (pedometerData != null) {
                // A null value shows "--". Otherwise the value becomes text by concatenation, so
                // 8421 becomes "8421".
                String stepText = (pedometerData.getValue() == null ? "--" : pedometerData.getValue()) + "";
                mStepTv.setText(stepText);
            } else {
                mStepTv.setText("--");
            }
        } catch (Exception e) {
            mStepTv.setText("--");
            e.printStackTrace();
        }
    }

    private void showHeartRateData(HeartReateData bodyTemperatureData) {
        // Shows the heart rate as text, or "--" when the data or its value is missing or when
        // rendering throws.
        try {
            if (bodyTemperatureData != null) {
                if (bodyTemperatureData.getHeart_rate() != null) {
                    mHeartRateTv.setText(bodyTemperatureData.getHeart_rate() + "");
                } else {
                    mHeartRateTv.setText("--");
                }
            } else {
                mHeartRateTv.setText("--");
            }
        } catch (Exception e) {
            mHeartRateTv.setText("--");
            e.printStackTrace();
        }
    }

    private void showBloodPressureData(BloodPressureData bloodPressureData) {
        try {
            if (bloodPressureData != null) {
                // Both values must be present. Example: sbp 120 and dbp 80 show "120/80". Only
                // this branch sets the selected state; the placeholder branches leave it as it
                // was.
                if (bloodPressureData.getSbp() != null && bloodPressureData.getDbp() != null) {
                    mBloodPressureTv.setText(bloodPressureData.getSbp() + "/" + bloodPressureData.getDbp());
                    mBloodPressureTv.setSelected(true);
                } else {
                    mBloodPressureTv.setText("-/-");
                }
            } else {
                mBloodPressureTv.setText("-/-");
            }
        } catch (Exception e) {
            mBloodPressureTv.setText("-/-");
            e.printStackTrace();
        }
    }

    private void showSleepData(SleepData sleepData) {
        try {
            if (sleepData != null) {
                if (sleepData.getTotal_sleep() != null) {
                    // Total sleep is split by truncation into the hour and minute fields. Example:
                    // 135 gives 135/60 = 2.25, shown as hour 2, and 135 % 60 = 15, shown as minute
                    // 15.
                    mSleepHourTv.setText((int) (sleepData.getTotal_sleep().floatValue() / 60.0F) + "");
                    mSleepMinuteTv.setText((int) (sleepData.getTotal_sleep().floatValue() % 60.0F) + "");
                } else {
                    // Missing sleep shows a single "-" in each field, unlike the "--" used by the
                    // other cards.
                    mSleepHourTv.setText("-");
                    mSleepMinuteTv.setText("-");
                }
            } else {
                mSleepHourTv.setText("-");
                mSleepMinuteTv.setText("-");
            }
        } catch (Exception e) {
            mSleepHourTv.setText("-");
            mSleepMinuteTv.setText("-");
            e.printStackTrace();
        }
    }

    private void showBodyTemperatureData(TemperatureData temperatureData) {
        try {
            if (temperatureData != null) {
                if (temperatureData.getTemperature() != null) {
                    // The value is shown in its default string form, so 36.5 shows as "36.5".
                    mBodyTemperatureTv.setText(temperatureData.getTemperature() + "");
                } else {
                    mBodyTemperatureTv.setText("--");
                }
            } else {
                mBodyTemperatureTv.setText("--");
            }
        } catch (Exception e) {
            mBodyTemperatureTv.setText("--");
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view gets resume, pause, save-state and destroy forwarded from the fragment's
        // own lifecycle callbacks.
        mHomeMapControlPanel.getMapView().onResume();

        // Each return to this screen reloads a GPRS device through the full chain without a pull
        // gesture.
        if (mDevice != null && ShowUtils.isGprsDevice(mDevice.getDevice_type())) {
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
        mHomeMapControlPanel.getMapView().onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the panel first and then its map view.
        mHomeMapControlPanel.onDestroy();
        mHomeMapControlPanel.getMapView().onDestroy();
    }

    /**
     * 乐聆
     */
    private void buildInPackageRequest(Boolean isBuildInPackage) {
        // A false flag ends here and no request is made. The indicator was already stopped when
        // the home data response arrived, so this request only shows toasts and changes the
        // prompt.
        if (!isBuildInPackage) {
            return;
        }
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5(getActivity());
        // Uses mDevice, which the home data response has just set.
        retrofitHelperApi5.getLeLingBuildInService(mDevice.getDevice_id(), mDevice.getDevice_type()).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage hoodoResultMessage = response.body();
                    // Success passes the whole message on. Failure handling matches the home data
                    // request.
                    if (hoodoResultMessage.isSuccess()) {
                        handleBuildInPackageMessage(hoodoResultMessage);
                    } else {
                        ToastUtils.showLong(hoodoResultMessage.getMessage());
                        if (hoodoResultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        } else if (hoodoResultMessage.getStatus() == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.getStatus()) {
                            //设备超过使用时间
                            showRenewDialog();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                // The failure path also calls finishLoading. The toast is wrapped in a try because
                // getString throws if the fragment is no longer attached to its activity.
                finishLoading();
                try {
                    ToastUtils.showLong(getString(R.string.tips_request_fail) + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void handleBuildInPackageMessage(ResultMessage hoodoResultMessage) {
        Gson gson = new Gson();
        // The untyped data is turned into a PeaceBellOrderUser by a JSON round trip. The prompt
        // text is shown while the contract is not signed and hidden once it is.
        peaceBellOrderUser = gson.fromJson(gson.toJson(hoodoResultMessage.getData()), PeaceBellOrderUser.class);
        if (!peaceBellOrderUser.isSignContract()) {
            mPromptMessageTv.setVisibility(View.VISIBLE);
        } else {
            mPromptMessageTv.setVisibility(View.GONE);
        }
    }

    private void showUserDetailPage(PeaceBellOrderUser peaceBellOrderUser) {
        Intent intent = new Intent(mContext, PeaceBellDetailActivity.class);
        // Passes the user's id under the "userId" extra and opens the page through the swipe-back
        // helper.
        intent.putExtra("userId", peaceBellOrderUser.getId());
        ((BaseActivity) getActivity()).mSwipeBackHelper.forward(intent);
    }

}
