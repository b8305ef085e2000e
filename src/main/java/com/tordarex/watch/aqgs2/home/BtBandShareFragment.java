/*
 * Fills a home screen with today's readings from a Bluetooth band that is shown through sharing.
 * Each entry point reloads the current device into mDevice and then starts two independent chains
 * of requests. The first chain fetches the device info and, when the server allows display,
 * fetches the home data and fills the step, heart-rate, blood-pressure and sleep cards. The second
 * chain fetches the owner into mDeviceOwner, then either loads the owner's latest location onto
 * the map or hides the map. Pull-to-refresh repeats both chains, and the network callbacks call
 * finishLoading to end the spinner.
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

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StringUtils;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.BaseFragment;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.app.MyApplication;
import com.tordarex.watch.aqgs2.bind.DeviceTypeActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.device.DeviceInfoActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.band.data.BandTrackActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.notify.NotifyManager;
import com.tordarex.watch.aqgs2.entity.BandHomeData;
import com.tordarex.watch.aqgs2.entity.Bluetoothbloodpressuredata;
import com.tordarex.watch.aqgs2.entity.Bluetoothheartratedata;
import com.tordarex.watch.aqgs2.entity.Bluetoothpedometerdata;
import com.tordarex.watch.aqgs2.entity.Bluetoothsleepdata;
import com.tordarex.watch.aqgs2.entity.WatchDevice;
import com.tordarex.watch.aqgs2.entity2.BloodPressureData;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.HeartReateData;
import com.tordarex.watch.aqgs2.entity2.LocationData;
import com.tordarex.watch.aqgs2.entity2.PedometerData;
import com.tordarex.watch.aqgs2.entity2.SleepData;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.retrofit.band.BandRetrofitHelper;
import com.tordarex.watch.aqgs2.retrofit.band.BandURL;
import com.tordarex.watch.aqgs2.retrofit.data.ResultMessage;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.ViewExtKt;
import com.tordarex.watch.aqgs2.widget.panel.HomeMapControlPanel;
import com.tordarex.watch.aqgs2.widget.panel.RecommendControlPanel;
import com.tordarex.watch.aqgs2.widget.progress.CircleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;

/**
 * Fragment for the shared band home page; it implements View.OnClickListener so one onClick switch
 * serves the title bar and the location card.
 */
public class BtBandShareFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;

    @Bind(R.id.title_layout)
    private LinearLayout mTitleLayout;
    @Bind(R.id.top_switch_btn)
    private TextView mSwitchBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_add_btn)
    private TextView mAddBtn;
    @Bind(R.id.device_id_tv)
    private TextView mDeviceIdTv;

    @Bind(R.id.stepView)
    private CircleView mStepView;
    @Bind(R.id.sport_time_layout)
    private NeumorphCardView mSportTimeLayout;
    @Bind(R.id.sport_time_tv)
    private TextView mSportTimeTv;
    @Bind(R.id.distance_layout)
    private NeumorphCardView mDistanceLayout;
    @Bind(R.id.distance_tv)
    private TextView mDistanceTv;
    @Bind(R.id.calorie_layout)
    private NeumorphCardView mCalorieLayout;
    @Bind(R.id.calorie_tv)
    private TextView mCalorieTv;

    @Bind(R.id.blood_pressure_layout)
    private NeumorphCardView mBloodPressureLayout;
    @Bind(R.id.blood_pressure_tv)
    private TextView mBloodPressureTv;

    @Bind(R.id.heart_rate_layout)
    private NeumorphCardView mHeartRateLayout;
    @Bind(R.id.heart_rate_tv)
    private TextView mHeartRateTv;

    @Bind(R.id.sleep_layout)
    private NeumorphCardView mSleepLayout;
    @Bind(R.id.sleep_hour_tv)
    private TextView mSleepHourTv;
    @Bind(R.id.sleep_minute_tv)
    private TextView mSleepMinuteTv;


    @Bind(R.id.recommend_layout)
    private NeumorphCardView mRecommendLayout;

    @Bind(R.id.home_map_layout)
    private LinearLayout mHomeMapLayout;
    @Bind(R.id.band_location_layout)
    LinearLayout mLocationLayout;

    /**
     * Both panels are built in initView from the bound layouts; onDestroy also uses the map panel,
     * so it expects initView to have run.
     */
    private HomeMapControlPanel mHomeMapControlPanel;
    private RecommendControlPanel mRecommendControlPanel;

    /**
     * Device whose data is on screen, read again from DataUtils2 by refreshCurrentDevice. It is
     * null when there is no current device, and every request method checks for that before
     * reading it.
     */
    private Device mDevice;
    /**
     * Owner of the shared device, assigned only when getDeviceOwnerInfo succeeds. Until then it is
     * null, and the location card click does nothing.
     */
    private User mDeviceOwner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it, because the fragment framework adds the
        // returned view to the container itself.
        View view = inflater.inflate(R.layout.fragment_home_bt_band_device_share, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // NotifyManager is initialised with the application before the toggle call, since
        // toggleNotificationListenerService is reached through its getInstance.
        NotifyManager.init(MyApplication.getInstance());
        NotifyManager.getInstance().toggleNotificationListenerService();

        // initData must run before the two requests, because both read mDevice, which
        // refreshCurrentDevice sets.
        initData();
        getDeviceInfo();
        getDeviceOwnerInfo();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Generic home title shown until showHomeData replaces it with the device name.
        mTopTitleTv.setText(R.string.fragment_home);

        // Only pull-down refresh is used; load-more is off, although finishLoading still ends both
        // states.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);


        // The map starts with a location whose address is the no-data string, so the panel has
        // something to draw until getDeviceLocationData supplies a real point.
        mHomeMapControlPanel = new HomeMapControlPanel(mHomeMapLayout, savedInstanceState);
        mHomeMapControlPanel.hideFunStatusLayout();
        mHomeMapControlPanel.setMobileLocation(false);
        LocationData data = new LocationData();
        data.setAddress(getString(R.string.no_data));
        mHomeMapControlPanel.showLocation(data);

        // The recommend panel is only constructed here; nothing else in this class calls it
        // afterwards.
        mRecommendControlPanel = new RecommendControlPanel(mRecommendLayout);
    }

    @Override
    protected void setListener() {
        mTitleLayout.setOnClickListener(this);
        mSwitchBtn.setOnClickListener(this);

        // The add button goes through ViewExtKt.singleClick with 2000L rather than through
        // onClick, and it opens DeviceTypeActivity.
        ViewExtKt.singleClick(mAddBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceTypeActivity.class);
            }
        }, 2000L);

        // The metric cards share this fragment's listener, but onClick has no case for their ids,
        // so tapping them does nothing.
        mStepView.setOnClickListener(this);
        mDistanceLayout.setOnClickListener(this);
        mCalorieLayout.setOnClickListener(this);
        mSportTimeLayout.setOnClickListener(this);
        mBloodPressureLayout.setOnClickListener(this);
        mHeartRateLayout.setOnClickListener(this);
        mSleepLayout.setOnClickListener(this);
        mLocationLayout.setOnClickListener(this);

        // A refresh first rereads the current device, so the requests use whatever device is
        // selected now. With no device or an empty MAC, no request would call finishLoading, so
        // the spinner is stopped here directly.
        mSmartRefreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            refreshCurrentDevice();
            if (mDevice != null && !TextUtils.isEmpty(mDevice.getMac())) {
                getDeviceInfo();
                getDeviceOwnerInfo();
            } else {
                finishLoading();
            }
        });
    }

    private void initData() {
        refreshCurrentDevice();
    }

    /**
     * Dispatches on view id. The switch uses int resource ids as case labels, so R.id values must
     * be compile-time constants in this module.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                getActivity().onBackPressed();
                break;
            case R.id.top_switch_btn:
                ((MainActivity2) getActivity()).openDrawer();
                break;
            case R.id.title_layout:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceInfoActivity.class);
                break;

            // The track screen needs the owner's id, passed as the "pid" extra, so the click is
            // ignored until the owner request has succeeded.
            case R.id.band_location_layout:
                if (mDeviceOwner == null) {
                    break;
                }
                Intent intent = new Intent(getActivity(), BandTrackActivity.class);
                intent.putExtra("pid", mDeviceOwner.getId());
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(intent);
                break;
        }
    }

    /**
     * Public so the host can switch devices. It replaces mDevice and updates blood-pressure card
     * visibility, but it does not start any requests itself.
     */
    public void refreshCurrentDevice() {
        mDevice = DataUtils2.getCurrentDevice();
        showDeviceInfo();
    }

    /**
     * Loads today's data from the BandURL host, with the date formatted as yyyyMMdd. The raw body
     * is parsed by hand into ResultMessage. Its obj is written back to JSON and read again as
     * BandHomeData, which turns Gson's generic map into the typed entity.
     */
    private void getDeviceHomeData0() {
        String date = TimeUtils.getTodayStr("yyyyMMdd");

        if (mDevice != null && !TextUtils.isEmpty(mDevice.getMac())) {
            BandRetrofitHelper bandRetrofitHelper = new BandRetrofitHelper(BandURL.BASE_HOST);
            bandRetrofitHelper.getDeviceData(mDevice.getMac(), date).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The spinner is stopped before parsing, so a parse failure caught below still
                    // leaves the UI unstuck.
                    finishLoading();
                    try {
                        String json = new String(response.body().bytes());
                        ResultMessage resultMessage = new Gson().fromJson(json, ResultMessage.class);
                        if (resultMessage.isSuccess()) {
                            Type type2 = new TypeToken<BandHomeData>() {
                            }.getType();
                            BandHomeData bandHomeData = new Gson().fromJson(new Gson().toJson(resultMessage.getObj()), type2);
                            showHomeData(bandHomeData);
                        } else {
                            ToastUtils.show(resultMessage.getError_desc());
                            // This endpoint reports failures through error_code, which is compared
                            // with HttpStatus.UNAUTHORIZED, not with the API5 status used
                            // elsewhere.
                            if (resultMessage.getError_code() == HttpStatus.UNAUTHORIZED.getStatus()) {
                                DataUtils2.logout(getContext());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    finishLoading();
                    try {
                        // The toast shows the request URL and the exception message; any failure
                        // in building it, such as getString on a detached fragment, is only
                        // printed.
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Asks the API5 service for the device's data by MAC and device type, with null for the third
     * argument. The data is converted to Device through a Gson round trip and drawn by
     * showHomeData(Device).
     */
    private void getDeviceHomeData() {
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getMac())) {
            RetrofitHelperApi5 API4 = new RetrofitHelperApi5();
            Call<com.tordarex.watch.aqgs2.entity2.ResultMessage<Device>> method = API4.getDeviceData(mDevice.getMac(), mDevice.getDevice_type(), null);
            method.enqueue(new Callback<com.tordarex.watch.aqgs2.entity2.ResultMessage<Device>>() {
                @Override
                public void onResponse(Call<com.tordarex.watch.aqgs2.entity2.ResultMessage<Device>> call, Response<com.tordarex.watch.aqgs2.entity2.ResultMessage<Device>> response) {
                    finishLoading();
                    try {
                        // response.body() is null for non-2xx replies; the resulting
                        // NullPointerException is caught and printed, and the cards keep their old
                        // values.
                        com.tordarex.watch.aqgs2.entity2.ResultMessage<Device> resultMessage = response.body();
                        if (resultMessage.isSuccess()) {
                            Device device = new Gson().fromJson(new Gson().toJson(resultMessage.getData()), Device.class);
                            showHomeData(device);
                        } else {
                            ToastUtils.show(resultMessage.getMessage());
                            // An unauthorized API5 status logs the user out after the message
                            // toast has been shown.
                            if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                DataUtils2.logout(getContext());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<com.tordarex.watch.aqgs2.entity2.ResultMessage<Device>> call, Throwable t) {
                    finishLoading();
                    try {
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Loads the owner's latest position. It passes 1 and 1 as the last two arguments and uses only
     * the first element of the returned list. It is called only from getDeviceOwnerInfo after
     * mDeviceOwner has been set, because it reads mDeviceOwner.getId().
     */
    private void getDeviceLocationData() {
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getOwner_id())) {
            RetrofitHelperApi5 API4 = new RetrofitHelperApi5();
            Call<com.tordarex.watch.aqgs2.entity2.ResultMessage<List<LocationData>>> method = API4.getBtLocationDataList(mDeviceOwner.getId(), null, null, 1, 1);
            method.enqueue(new Callback<com.tordarex.watch.aqgs2.entity2.ResultMessage<List<LocationData>>>() {
                @Override
                public void onResponse(Call<com.tordarex.watch.aqgs2.entity2.ResultMessage<List<LocationData>>> call, Response<com.tordarex.watch.aqgs2.entity2.ResultMessage<List<LocationData>>> response) {
                    finishLoading();
                    try {
                        com.tordarex.watch.aqgs2.entity2.ResultMessage<List<LocationData>> resultMessage = response.body();
                        if (resultMessage.isSuccess()) {
                            String json = new Gson().toJson(resultMessage.getData());
                            Type type = new TypeToken<List<LocationData>>() {
                            }.getType();
                            // The list is rebuilt through JSON with a TypeToken, because the
                            // generic data has no concrete element type after the first Gson
                            // parse.
                            List<LocationData> locationDataList = (List<LocationData>) new Gson().fromJson(json, type);
                            if (locationDataList.size() > 0) {
                                LocationData data = locationDataList.get(0);
                                if (data != null) {
                                    // Only time, address and coordinates are copied into a new
                                    // LocationData, so the panel receives exactly the fields it
                                    // displays.
                                    LocationData bdLocationData = new LocationData();
                                    bdLocationData.setTime_begin(data.getTime_begin());
                                    bdLocationData.setAddress(data.getAddress());
                                    bdLocationData.setLon(data.getLon());
                                    bdLocationData.setLat(data.getLat());
                                    mHomeMapControlPanel.showLocation(bdLocationData);
                                }
                            }
                        } else {
                            ToastUtils.show(resultMessage.getMessage());
                            if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                DataUtils2.logout(getContext());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<com.tordarex.watch.aqgs2.entity2.ResultMessage<List<LocationData>>> call, Throwable t) {
                    finishLoading();
                    try {
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Checks with the server whether this device's data may be shown. When show_enable is true, it
     * chains into getDeviceHomeData. This method never calls finishLoading, so ending the spinner
     * is left to the home data and owner requests.
     */
    private void getDeviceInfo() {
        if (mDevice == null) {
            return;
        }
        RetrofitHelperApi5 API4 = new RetrofitHelperApi5();
        Call<com.tordarex.watch.aqgs2.entity2.ResultMessage> method = API4.getBtDeviceInfo(mDevice.getMac(), mDevice.getDevice_type());
        method.enqueue(new Callback<com.tordarex.watch.aqgs2.entity2.ResultMessage>() {
            @Override
            public void onResponse(Call<com.tordarex.watch.aqgs2.entity2.ResultMessage> call, Response<com.tordarex.watch.aqgs2.entity2.ResultMessage> response) {
                try {
                    com.tordarex.watch.aqgs2.entity2.ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        // A null device or a false show_enable leaves the cards as they are; no
                        // home data request is made.
                        WatchDevice device = new Gson().fromJson(new Gson().toJson(resultMessage.getData()), WatchDevice.class);
                        if (device != null) {
                            if (device.getShow_enable()) {
                                getDeviceHomeData();
                            }
                        }
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(getContext());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A network failure here is dropped without a toast, and the cards keep whatever they
            // showed before.
            @Override
            public void onFailure(Call<com.tordarex.watch.aqgs2.entity2.ResultMessage> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the owner by owner_id and stores it in mDeviceOwner. The owner's location_enable
     * flag then decides whether the map is filled or hidden.
     */
    private void getDeviceOwnerInfo() {
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getOwner_id())) {
            RetrofitHelperApi5 API4 = new RetrofitHelperApi5();
            Call<com.tordarex.watch.aqgs2.entity2.ResultMessage<User>> method = API4.getUserDetail(mDevice.getOwner_id());
            method.enqueue(new Callback<com.tordarex.watch.aqgs2.entity2.ResultMessage<User>>() {
                @Override
                public void onResponse(Call<com.tordarex.watch.aqgs2.entity2.ResultMessage<User>> call, Response<com.tordarex.watch.aqgs2.entity2.ResultMessage<User>> response) {
                    try {
                        com.tordarex.watch.aqgs2.entity2.ResultMessage<User> resultMessage = response.body();
                        if (resultMessage.isSuccess()) {
                            mDeviceOwner = new Gson().fromJson(new Gson().toJson(resultMessage.getData()), User.class);
                            // A null location_enable counts as disabled. In that branch no
                            // location request follows, so the spinner is finished here.
                            if (mDeviceOwner.getLocation_enable() != null && mDeviceOwner.getLocation_enable()) {
                                getDeviceLocationData();
                            } else {
                                mHomeMapLayout.setVisibility(View.GONE);
                                finishLoading();
                            }
                        } else {
                            // Unlike the other handlers, a failed status here only shows the
                            // message; it does not log out on an unauthorized status.
                            ToastUtils.show(resultMessage.getMessage());
                        }
                    } catch (Exception e) {
                        // Any exception, including a null body or a bad conversion, is reported as
                        // a JSON error toast.
                        ToastUtils.show(R.string.tips_json_error);
                    }
                }

                @Override
                public void onFailure(Call<com.tordarex.watch.aqgs2.entity2.ResultMessage<User>> call, Throwable t) {
                    try {
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * Ends both refresh and load-more states. It is called from several callbacks, so it may run
     * more than once per refresh.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * The blood-pressure card is visible only for the BAND_V and BAND_VC types. A null device
     * leaves its visibility unchanged.
     */
    private void showDeviceInfo() {
        if (mDevice != null) {
            if (DeviceType.BAND_V.getType().equals(mDevice.getDevice_type())
                    || DeviceType.BAND_VC.getType().equals(mDevice.getDevice_type())) {
                mBloodPressureLayout.setVisibility(View.VISIBLE);
            } else {
                mBloodPressureLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Draws the BandHomeData form of the home data. Each list contributes its first element, or
     * null when it is missing or empty, and each show method turns null into placeholders. An
     * exception stops the remaining cards and is printed.
     */
    private void showHomeData(BandHomeData homeData) {
        if (homeData != null) {
            try {
                DeviceType deviceType = null;
                if (mDevice != null) {
                    deviceType = DeviceType.getDeviceType(mDevice.getDevice_type());
                }
                // A name equal to the device type string counts as unnamed, so the title falls
                // back to the type's display name from DeviceType.
                if (mDevice.getDevice_type().equals(mDevice.getName())) {
                    mTopTitleTv.setText(deviceType.getDeviceName());
                } else {
                    mTopTitleTv.setText(mDevice.getName());
                }
                mDeviceIdTv.setText(mDevice.getMac());

                Bluetoothpedometerdata pedometerdata = null;
                if (homeData.getBluetoothpedometerdata() != null
                        && !homeData.getBluetoothpedometerdata().isEmpty()) {
                    pedometerdata = homeData.getBluetoothpedometerdata().get(0);
                }
                showStepData(pedometerdata);

                Bluetoothheartratedata heartratedata = null;
                if (homeData.getBluetoothheartratedata() != null
                        && !homeData.getBluetoothheartratedata().isEmpty()) {
                    heartratedata = homeData.getBluetoothheartratedata().get(0);
                }
                showHeartRateData(heartratedata);

                Bluetoothbloodpressuredata bloodpressuredata = null;
                if (homeData.getBluetoothbloodpressuredata() != null
                        && !homeData.getBluetoothbloodpressuredata().isEmpty()) {
                    bloodpressuredata = homeData.getBluetoothbloodpressuredata().get(0);
                }
                showBloodPressureData(bloodpressuredata);

                Bluetoothsleepdata sleepdata = null;
                if (homeData.getBluetoothsleepdata() != null
                        && !homeData.getBluetoothsleepdata().isEmpty()) {
                    sleepdata = homeData.getBluetoothsleepdata().get(0);
                }
                showSleepData(sleepdata);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Draws the Device form of the home data. Step and heart-rate cards are updated only when
     * their data is non-null, so they otherwise keep earlier values. Blood pressure and sleep are
     * always passed through, so a null for either resets that card to its placeholder.
     */
    private void showHomeData(Device homeData) {
        if (homeData != null) {
            try {
                DeviceType deviceType = null;
                if (mDevice != null) {
                    deviceType = DeviceType.getDeviceType(mDevice.getDevice_type());
                }
                if (mDevice.getDevice_type().equals(mDevice.getName())) {
                    mTopTitleTv.setText(deviceType.getDeviceName());
                } else {
                    mTopTitleTv.setText(mDevice.getName());
                }
                mDeviceIdTv.setText(mDevice.getMac());

                if (homeData.getPedometer_data() != null) {
                    showStepData(homeData.getPedometer_data());
                }
                if (homeData.getHeart_rate_data() != null) {
                    showHeartRateData(homeData.getHeart_rate_data());
                }
                showBloodPressureData(homeData.getBlood_pressure_data());
                showSleepData(homeData.getSleep_data());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Draws step data from the API5 entity. The ring maximum is derived from completeness: for
     * example, 3000 steps at completeness "60" gives 3000 * 100 / 60 = 5000. Completeness that is
     * zero or not a number leaves sportGoal at 1, which avoids dividing by zero. Null data or any
     * exception resets the ring to 5000 and shows dashes.
     */
    private void showStepData(PedometerData stepData) {
        try {
            if (stepData != null) {
                int step = stepData.getValue();
                String sportTime = "-";
                // An empty or null sport time is shown as "-".
                if (stepData.getUv_time() != null && !TextUtils.isEmpty(stepData.getUv_time())) {
                    sportTime = stepData.getUv_time();
                }
                int distance = stepData.getDifference();
                float calorie = stepData.getCalorie();

                int sportGoal = 1;
                try {
                    sportGoal = Integer.parseInt(stepData.getCompleteness());
                    if (sportGoal == 0) {
                        sportGoal = 1;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // completeness is a percentage, so the goal is derived from the current step count
                mStepView.setMaxValue(step * 100 / sportGoal);
                // Distance and calorie arrive in hundredths. For example, a distance of 1234
                // becomes 12.34 before StringUtils.getFloatValue formats it.
                String distanceStr = StringUtils.getFloatValue((distance / 100f) + "");
                String calorieStr = StringUtils.getFloatValue((calorie / 100f) + "");

                // The maximum is set before the progress, so the ring is drawn against the new
                // goal.
                mStepView.setProgress(step, true);
                mSportTimeTv.setText(sportTime + "");
                mDistanceTv.setText(distanceStr);
                mCalorieTv.setText(calorieStr);
            } else {
                mStepView.setMaxValue(5000);
                mStepView.setProgress(0, false);
                mSportTimeTv.setText("-");
                mDistanceTv.setText("-");
                mCalorieTv.setText("-");
            }
        } catch (Exception e) {
            mStepView.setMaxValue(5000);
            mStepView.setProgress(0, false);
            mSportTimeTv.setText("-");
            mDistanceTv.setText("-");
            mCalorieTv.setText("-");
            e.printStackTrace();
        }
    }

    /**
     * Draws step data from a Bluetooth entity whose fields are strings, each parsed with
     * StringUtils.string2Int. The goal is the device's step objective when it is positive, and
     * 5000 otherwise.
     */
    private void showStepData(Bluetoothpedometerdata stepData) {
        if (stepData != null) {
            if (mDevice != null && mDevice.getStep_objective() > 0) {
                mStepView.setMaxValue(mDevice.getStep_objective());
            } else {
                mStepView.setMaxValue(5000);
            }
            int step = StringUtils.string2Int(stepData.getValue());
            int sportTime = StringUtils.string2Int(stepData.getUv_time());
            int distance = StringUtils.string2Int(stepData.getDistance());
            int calorie = StringUtils.string2Int(stepData.getCalorie());

            // This entity stores distance and calorie in thousandths. For example, "2500" becomes
            // 2.5 before formatting.
            String distanceStr = StringUtils.getFloatValue((distance / 1000f) + "");
            String calorieStr = StringUtils.getFloatValue((calorie / 1000f) + "");

            mStepView.setProgress(step, true);
            mSportTimeTv.setText(sportTime + "");
            mDistanceTv.setText(distanceStr);
            mCalorieTv.setText(calorieStr);
        } else {
            mStepView.setMaxValue(5000);
            mStepView.setProgress(0, false);
            mSportTimeTv.setText("-");
            mDistanceTv.setText("-");
            mCalorieTv.setText("-");
        }
    }

    /**
     * Variant of the API5 step display. The goal starts at 0, the sport time is shown unmodified,
     * and null data shows "0" placeholders instead of dashes. An exception here is only printed,
     * so the views keep their previous text.
     */
    private void showStepData1(PedometerData stepData) {
        try {
            if (stepData != null) {
                int step = stepData.getValue();
                String sportTime = stepData.getUv_time();
                int distance = stepData.getDifference();
                float calorie = stepData.getCalorie();

                int sportGoal = 0;
                try {
                    sportGoal = Integer.parseInt(stepData.getCompleteness());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                mStepView.setMaxValue(step * 100 / sportGoal);
                String distanceStr = StringUtils.getFloatValue((distance / 100f) + "");
                String calorieStr = StringUtils.getFloatValue((calorie / 100f) + "");

                mStepView.setProgress(step, true);
                mSportTimeTv.setText(sportTime);
                mDistanceTv.setText(distanceStr);
                mCalorieTv.setText(calorieStr);
            } else {
                mStepView.setMaxValue(5000);
                mStepView.setProgress(0, false);
                mSportTimeTv.setText("0");
                mDistanceTv.setText("0");
                mCalorieTv.setText("0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the API5 heart rate. A null value, or a reading of 0 or below, is shown as "--"; for
     * example, 72 is shown as "72".
     */
    private void showHeartRateData(HeartReateData heartratedata) {
        try {
            if (heartratedata != null && heartratedata.getHeart_rate() != null) {
                int heartRate = heartratedata.getHeart_rate();
                if (heartRate <= 0) {
                    mHeartRateTv.setText("--");
                } else {
                    mHeartRateTv.setText(heartRate + "");
                }
            } else {
                mHeartRateTv.setText("--");
            }
        } catch (Exception e) {
            mHeartRateTv.setText("--");
            e.printStackTrace();
        }
    }

    /**
     * Adds deep, moderate and light sleep as ints, counting each null part as 0. For example, 120
     * + 200 + 150 = 470. A valid total is split by TimeUtils.formatHours3 into two values, and
     * index 0 goes to the hour view and index 1 to the minute view.
     */
    private void showSleepData(SleepData sleepData) {
        try {
            if (sleepData == null) {
                mSleepHourTv.setText("-");
                mSleepMinuteTv.setText("-");
            } else {
                int sleepTime = 0;
                sleepTime = (sleepData.getDeep_sleep() == null) ? 0 : sleepData.getDeep_sleep().intValue();
                sleepTime += (sleepData.getModerate_sleep() == null) ? 0 : sleepData.getModerate_sleep().intValue();
                sleepTime += (sleepData.getLight_sleep() == null) ? 0 : sleepData.getLight_sleep().intValue();
                // totals of 900 or more are treated as invalid
                if (sleepTime < 900) {
                    int[] time = TimeUtils.formatHours3(sleepTime);
                    mSleepHourTv.setText(time[0] + "");
                    mSleepMinuteTv.setText(time[1] + "");
                } else {
                    mSleepHourTv.setText("-");
                    mSleepMinuteTv.setText("-");
                }
            }
        } catch (Exception e) {
            mSleepHourTv.setText("-");
            mSleepMinuteTv.setText("-");
            e.printStackTrace();
        }
    }

    /**
     * A reading is shown only when sbp is present; a missing dbp is shown as "--". For example,
     * sbp 120 with a null dbp gives "120/--". A null reading gives "-/-".
     */
    private void showBloodPressureData(BloodPressureData bloodPressureData) {
        try {
            if (bloodPressureData != null && bloodPressureData.getSbp() != null) {
                String sbp = bloodPressureData.getSbp() == null ? "--" : bloodPressureData.getSbp() + "";
                String dbp = bloodPressureData.getDbp() == null ? "--" : bloodPressureData.getDbp() + "";
                mBloodPressureTv.setText(sbp + "/" + dbp);
            } else {
                mBloodPressureTv.setText("-/-");
            }
        } catch (Exception e) {
            mBloodPressureTv.setText("-/-");
            e.printStackTrace();
        }
    }

    /**
     * The Bluetooth heart rate is a string parsed with string2Int. As in the API5 version, a
     * result of 0 or below is shown as "--".
     */
    private void showHeartRateData(Bluetoothheartratedata heartratedata) {
        if (heartratedata != null) {
            int heartRate = StringUtils.string2Int(heartratedata.getValue());
            if (heartRate <= 0) {
                mHeartRateTv.setText("--");
            } else {
                mHeartRateTv.setText(heartRate + "");
            }
        } else {
            mHeartRateTv.setText("--");
        }
    }

    /**
     * Joins the raw sbp and dbp getters with "/" and marks the text view selected. The null branch
     * sets only the text and leaves the selected state unchanged.
     */
    private void showBloodPressureData(Bluetoothbloodpressuredata bloodpressuredata) {
        if (bloodpressuredata != null) {
            mBloodPressureTv.setText(bloodpressuredata.getSbp() + "/" + bloodpressuredata.getDbp());
            mBloodPressureTv.setSelected(true);
        } else {
            mBloodPressureTv.setText("-/-");
        }
    }

    /**
     * Same sum-and-split as the API5 sleep display, but here both a null entry and a total of 900
     * or more show "0" rather than "-". For example, "300", "100" and "200" parse to a total of
     * 600.
     */
    private void showSleepData(Bluetoothsleepdata sleepdata) {
        if (sleepdata == null) {
            mSleepHourTv.setText("0");
            mSleepMinuteTv.setText("0");
        } else {
            int deepSleep = StringUtils.string2Int(sleepdata.getDeep_sleep());
            int moderateSleep = StringUtils.string2Int(sleepdata.getModerate_sleep());
            int lightSleep = StringUtils.string2Int(sleepdata.getLight_sleep());
            int total = 0;
            total += deepSleep;
            total += moderateSleep;
            total += lightSleep;
            if (total < 900) {
                int[] time = TimeUtils.formatHours3(total);
                mSleepHourTv.setText(time[0] + "");
                mSleepMinuteTv.setText(time[1] + "");
            } else {
                mSleepHourTv.setText("0");
                mSleepMinuteTv.setText("0");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map panel is released after the base class's onDestroy. This relies on initView
        // having created the panel.
        mHomeMapControlPanel.onDestroy();
    }
}
