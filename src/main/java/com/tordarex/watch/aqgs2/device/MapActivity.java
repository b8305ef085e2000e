/*
 * Shows a watch device's latest position on an AMap map as a marker inside a 25 m circle, with the
 * address and the time it was updated below. onCreate builds a main-thread Handler that puts a
 * downloaded avatar bitmap on the marker, then runs init, listeners and three requests: owner
 * avatar, device config (one second later, which may send a locate command) and last location. A
 * locate command shows the loading layout and starts a CountDownTimer that polls the last location
 * every 15 s for 50 s. The loading layout hides when a newer time_begin arrives, when a matching
 * "loc_reply" push arrives, or when the timer ends. Shared state includes mDevice (replaced by
 * each device response), mLatLng, mMarker, mCircle, mMarkerOptions and the isLocating/beginTime
 * pair.
 */
package com.tordarex.watch.aqgs2.device;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.DisplayUtil;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.SystemUtils;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.device.settings.fence.FenceActivity;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.LocationData;
import com.tordarex.watch.aqgs2.entity2.PushMessage;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.CommonUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * Handles the toolbar and map-panel clicks itself; every listener in setListener is this instance.
 */
public class MapActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.mapView)
    private MapView mMapView;
    /**
     * Created once in initMapView; the null check there keeps it from being rebuilt.
     */
    private AMap mAMap;
    private UiSettings mUiSettings;
    /**
     * At most one marker is kept; every path that adds one first removes the previous one.
     */
    private Marker mMarker;
    private Circle mCircle;
    /**
     * One options object is reused for every marker, so the icon set by the Handler or
     * getDeviceInfo stays in place for later showLocation calls.
     */
    private MarkerOptions mMarkerOptions;
    /**
     * Position used by the Handler's avatar marker; showLocation overwrites it with each fetched
     * location.
     */
    private LatLng mLatLng = new LatLng(39.908712, 116.397475);

    @Bind(R.id.location_update_layout)
    private NeumorphCardView mLocationUpdateLayout;
    @Bind(R.id.location_refresh_layout)
    private LinearLayout mLocationRefreshLayout;//刷新位置
    @Bind(R.id.location_map_type_layout)
    private LinearLayout mLocationMapTypeLayout;//地图类型
    @Bind(R.id.location_fence_layout)
    private LinearLayout mLocationFenceLayout;//围栏设置
    @Bind(R.id.location_navi_layout)
    private FrameLayout mNaviLayout;//导航
    @Bind(R.id.location_address_tv)
    private TextView mLocationAddressTv;
    @Bind(R.id.location_update_time_tv)
    private TextView mLocationUpdateTimeTv;
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.loc_loading_layout)
    private LinearLayout mLocLoadingLayout;
    @Bind(R.id.loc_loading_tv)
    private TextView mLocLoadingTv;

    private Device mDevice;
    private LocationData mLocationData;
    private Handler mHandler;
    /**
     * Raised to 50 000 ms in initData for 4G devices.
     */
    private long mRefreshDelayMillis = 5 * 1000;//定位的响应速度，单位毫秒，默认5秒

    /**
     * Works with beginTime in getDeviceLastLocationData5: false means the next location with an
     * address becomes the baseline, and true means a later time_begin counts as a fresh fix.
     */
    private boolean isLocating = false;//手表是否在定位
    private CountDownTimer mCountDownTimer;//发送定位后，开始轮询定时器
    /**
     * time_begin of the baseline or latest fix; polled responses are compared against it.
     */
    private String beginTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        StatusBarUtil.setTransparent(this);//沉浸式状态栏
        StatusBarUtil.setLightMode(this);//状态栏字色

        // The no-argument constructor binds to the Looper of the thread running onCreate, so
        // marker changes posted from getImageBitmap's worker thread run on the UI thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                switch (msg.what) {
                    case 1:
                        try {
                            // A null bitmap means the download decoded nothing, so the default
                            // location icon is used instead of the avatar.
                            Bitmap bitmap = (Bitmap) msg.obj;
                            if (bitmap != null) {
                                // The avatar layout is inflated fresh each time and turned into
                                // the marker icon with fromView; its device image is hidden so
                                // only the avatar shows.
                                View markerLayout = LayoutInflater.from(mContext).inflate(R.layout.layout_location_avatar, null);
                                CircleImageView avatarIv = markerLayout.findViewById(R.id.user_avatar_imv);
                                ImageView device_iv = markerLayout.findViewById(R.id.location_iv);
                                device_iv.setVisibility(View.GONE);
                                avatarIv.setImageBitmap(bitmap);
                                mMarkerOptions.title("").snippet("").position(mLatLng)
                                        .icon(BitmapDescriptorFactory
                                                .fromView(markerLayout));
                            } else {
                                mMarkerOptions.title("").snippet("").position(mLatLng)
                                        .icon(BitmapDescriptorFactory
                                                .fromResource(R.drawable.icon_location));
                            }
                            // Removing first keeps only one marker on the map.
                            if (mMarker != null) mMarker.remove();
                            mMarker = mAMap.addMarker(mMarkerOptions);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };
        // Order matters: initView creates mAMap and mMarkerOptions, which the Handler and
        // showLocation need, and initData sets mDevice; without mDevice every request below
        // returns early.
        initView(savedInstanceState);
        initData();
        setListener();
        // Fetches owner info for the avatar; the delayed call then fetches device config and, if
        // allowed, sends the locate command.
        getDeviceInfo();
        //延迟请求设备配置，设备在线时下发定位指令
        new Handler().postDelayed(() -> {
            getDeviceInfo(true);
        }, 1000);
        getDeviceLastLocationData5();
    }

    private void initView(Bundle savedInstanceState) {
        mTopTitleTv.setText(R.string.activity_map);
        initMapView(savedInstanceState);
        mLocationUpdateTimeTv.setSelected(true);
    }

    /**
     * Forwards onCreate to MapView as the AMap MapView lifecycle requires; onResume, onPause,
     * onSaveInstanceState and onDestroy forward the same way.
     */
    private void initMapView(Bundle savedInstanceState) {
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(savedInstanceState);
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            mUiSettings = mAMap.getUiSettings();
            mUiSettings.setCompassEnabled(false);// 设置指南针不可见，默认为true
            mUiSettings.setScaleControlsEnabled(false);// 设置剪比例尺不可见，默认为false
            mUiSettings.setZoomControlsEnabled(false);// 设置缩放按钮不可见，默认为true
            mUiSettings.setTiltGesturesEnabled(true);//设置地图是否可以倾斜，默认为true。
            mUiSettings.setRotateGesturesEnabled(true);//设置地图旋转手势是否可用，默认为true。
            mUiSettings.setAllGesturesEnabled(true);//设置所有手势是否可用，默认为true。

            mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            mUiSettings.setGestureScaleByMapCenter(true);
            // Puts the camera target at 2/5 of screen height instead of the middle; on a 1080×1920
            // screen this gives x=540, y=768.
            int y = DisplayUtil.getScreenHeight(MapActivity.this) * 2 / 5;
            int x = DisplayUtil.getScreenWidth(MapActivity.this) / 2;
            mAMap.setPointToCenter(x, y);// 中心位置
            initMarkerOption();
        }
    }

    /**
     * Default marker: a centred, draggable icon made from layout_location_point, used until the
     * Handler or getDeviceInfo replaces the icon.
     */
    private void initMarkerOption() {
        mMarkerOptions = new MarkerOptions();
        mMarkerOptions.draggable(true);//设置Marker可拖动
        mMarkerOptions.anchor(0.5f, 0.5f);
        View markerLayout = LayoutInflater.from(mContext).inflate(R.layout.layout_location_point, null);
        mMarkerOptions.icon(BitmapDescriptorFactory.fromView(markerLayout));
    }

    /**
     * Reads the current device. Any exception is swallowed, so a missing device leaves mDevice
     * null and all requests become no-ops. 4G devices also get a hint that locating takes about a
     * minute.
     */
    private void initData() {
        try {
            mDevice = DataUtils2.getCurrentDevice();
            if (ShowUtils.is4gDevice(mDevice.getDevice_type())) {
                mRefreshDelayMillis = 50 * 1000;
                mLocLoadingTv.setVisibility(View.VISIBLE);
                mLocLoadingTv.setText(R.string.get_location_info_need_minute);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mLocationRefreshLayout.setOnClickListener(this);
        mLocationMapTypeLayout.setOnClickListener(this);
        mLocationFenceLayout.setOnClickListener(this);
        mNaviLayout.setOnClickListener(this);
        mLocationUpdateLayout.setOnClickListener(this);
    }

    /**
     * Dispatches clicks on the back button, refresh, map type, fence, navigation and calibration
     * views.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.location_refresh_layout:
                // X8 devices re-fetch config, which sends the command only if the device is online
                // and location display is not disabled. Other types send the command directly.
                // Both branches refuse while the loading layout is visible, so only one locate
                // runs at a time.
                if (mDevice != null && DeviceType.X8.getType().equals(mDevice.getDevice_type())) {
                    if (mLocLoadingLayout.isShown()) {
                        ToastUtils.show(R.string.location__);
                        return;
                    }
                    // Resetting isLocating makes the next fetched location the new baseline, so
                    // only a later time_begin hides the loading layout.
                    isLocating = false;
                    getDeviceLastLocationData5();
                    getDeviceInfo(true);
                    // startTimer cancels any running timer, so this restarts polling; a successful
                    // command will restart it again.
                    startTimer();
                } else {
                    if (mLocLoadingLayout.isShown()) {
                        ToastUtils.show(R.string.location__);
                        return;
                    }
                    isLocating = false;
                    getDeviceLastLocationData5();
                    actionDeviceLocation5(true);//下发定位指令
                    startTimer();
                }
                break;
            case R.id.location_map_type_layout:
                // Any map type other than normal, satellite included, switches back to normal.
                if (mAMap.getMapType() == AMap.MAP_TYPE_NORMAL)
                    mAMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                else
                    mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
                break;
            case R.id.location_fence_layout:
                mSwipeBackHelper.forward(FenceActivity.class);
                break;
            case R.id.location_navi_layout:// 开启高德地图
                try {
                    if (mLocationData != null) {
                        LatLng loc = ShowUtils.change2LatLng(mLocationData);
                        try {
                            if (loc != null) {
                                // A missing AMap app only triggers a toast; goToAMap is still
                                // called with the coordinates and address.
                                boolean installAmap = SystemUtils.isAppInstalled(this, "com.autonavi.minimap");
                                if (!installAmap) {
                                    ToastUtils.show(R.string.install_amap_app);
                                }
                                CommonUtils.goToAMap(mContext, "" + loc.latitude, "" + loc.longitude, mLocationData.getAddress());
                            } else {
                                ToastUtils.show(R.string.no_location_info_yet);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.show(R.string.no_location_info_yet);
                    }
                } catch (Exception e) {
                    ToastUtils.show(R.string.no_location_info_yet);
                    e.printStackTrace();
                }
                break;
            // Only reachable when showLocation made this layout visible (support_calibration).
            // Passes the current location to SelectLocationActivity as a Serializable extra.
            case R.id.location_update_layout:// 选择地址
                if (mLocationData != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("displayLocationData", mLocationData);
                    Intent intent = new Intent(this, SelectLocationActivity.class);
                    intent.putExtras(bundle);
                    mSwipeBackHelper.forward(intent);
                }
                break;
        }
    }

    /**
     * Fetches device config and replaces mDevice with it. If the device is online,
     * location_show_enable set to false shows a dialog, while null or true sends the locate
     * command. An offline device gets a long toast. An unauthorized status logs out, and a null
     * body throws inside the try and is ignored.
     */
    private void getDeviceInfo(boolean isAlertDialog) {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) return;
        new RetrofitHelperApi5().getDeviceConfigInfo(mDevice.getDevice_id(), mDevice.getDevice_type()).enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                try {
                    ResultMessage<Device> result = response.body();
                    if (result.isSuccess()) {
                        mDevice = result.getData();
                        if (mDevice.getOnline()) {
                            if (mDevice != null && mDevice.getLocation_show_enable() != null && !mDevice.getLocation_show_enable()) {
                                showInfoDialog(getString(R.string.dialog_tips), getString(R.string.can_not_get_user_location));
                            } else {
                                actionDeviceLocation5(isAlertDialog);//下发定位指令
                            }
                        } else {
                            com.blankj.utilcode.util.ToastUtils.showLong(R.string.device_offline);
                        }
                    } else {
                        ToastUtils.show(result.getMessage());
                        if (result.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus())
                            DataUtils2.logout(mContext);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network failure only shows a toast with the request URL and error; no retry follows.
            @Override
            public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                try {
                    ToastUtils.show(MapActivity.this.getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches device info to get the owner's avatar URL, which is kept in mAvatarurl for later
     * showLocation calls.
     */
    private void getDeviceInfo() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) return;
        new RetrofitHelperApi5().getDeviceInfo(mDevice.getDevice_id(), mDevice.getDevice_type()).enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                try {
                    ResultMessage<Device> result = response.body();
                    if (result.isSuccess()) {
                        mDevice = result.getData();
                        try {
                            // Assignment inside the condition. A URL without "http" is treated as
                            // relative and prefixed with the network environment base. An empty
                            // URL switches an existing marker to the mipmap location icon.
                            if (!TextUtils.isEmpty(mAvatarurl = mDevice.getOwner().getAvatar_url())) {
                                if (!mAvatarurl.contains("http")) {
                                    mAvatarurl = Preferences.getNetworkEnvironment() + mDevice.getOwner().getAvatar_url();
                                }
                                getImageBitmap(mAvatarurl);
                            } else {
                                // With no marker yet, nothing is drawn here; the options keep
                                // their default icon for the next showLocation.
                                if (mMarker != null) {
                                    mMarkerOptions.title("").snippet("").position(mLatLng)
                                            .icon(BitmapDescriptorFactory
                                                    .fromResource(R.mipmap.icon_location));
                                    mMarker.remove();
                                    mMarker = mAMap.addMarker(mMarkerOptions);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.show(result.getMessage());
                        if (result.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus())
                            DataUtils2.logout(mContext);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                try {
                    ToastUtils.show(MapActivity.this.getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the latest location and tracks fix progress. Example: after a refresh, a reply with
     * an address and time T1 sets the baseline (isLocating=true, beginTime=T1) and loading stays.
     * A poll with T1 changes nothing, and one with T2 stores T2 and hides loading.
     */
    private void getDeviceLastLocationData5() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) return;
        new RetrofitHelperApi5().getDeviceLocationLastData(mDevice.getDevice_id(), mDevice.getDevice_type()).enqueue(new Callback<ResultMessage<LocationData>>() {
            @Override
            public void onResponse(Call<ResultMessage<LocationData>> call, Response<ResultMessage<LocationData>> response) {
                try {
                    ResultMessage<LocationData> result = response.body();
                    if (result.isSuccess()) {
                        LocationData data = result.getData();
                        // An empty address marks locating as in progress but keeps the baseline,
                        // and the location is not displayed.
                        if (TextUtils.isEmpty(data.getAddress())) {
                            isLocating = true;
                        } else if (isLocating) {
                            if (!beginTime.equals(data.getTime_begin())) {
                                beginTime = data.getTime_begin();
                                mLocLoadingLayout.setVisibility(View.GONE);
                            }
                        } else {
                            isLocating = true;
                            beginTime = data.getTime_begin();
                        }
                        // Only locations with an address reach the map and text views.
                        if (data != null && !TextUtils.isEmpty(data.getAddress())) {
                            showLocation(data);
                        }
                    } else {
                        ToastUtils.show(result.getMessage());
                        if (result.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus())
                            DataUtils2.logout(mContext);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<LocationData>> call, Throwable t) {
                try {
                    ToastUtils.show(MapActivity.this.getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the "get_locationdataonce" action as parallel key and value lists. The loading layout
     * is shown before the request. Success starts polling, a server rejection shows its message in
     * a dialog, and any failure hides the loading layout, after 2 s on network errors so the toast
     * is seen first.
     */
    private void actionDeviceLocation5(boolean isAlertDialog) {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) return;
        List<String> keys = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        keys.add("action");
        values.add("get_locationdataonce");
        mLocLoadingLayout.setVisibility(View.VISIBLE);
        new RetrofitHelperApi5().deviceAction(mDevice.getDevice_id(), mDevice.getDevice_type(), keys, values).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage result = response.body();
                    if (result.isSuccess()) {
                        startTimer();
                    } else {
                        showInfoDialog(getString(R.string.dialog_tips), result.getMessage());
                        mLocLoadingLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    mLocLoadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    ToastUtils.show(MapActivity.this.getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new Handler().postDelayed(() -> {
                    mLocLoadingLayout.setVisibility(View.GONE);
                }, 2000);
            }
        });

    }

    /**
     * Polls the last location at each 15 s tick until 50 s have passed, then hides the loading
     * layout. Calling it again cancels the running timer first, so there is never more than one.
     */
    private void startTimer() {
        cancelTimer();
        mCountDownTimer = new CountDownTimer(50000, 15000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getDeviceLastLocationData5();
            }

            @Override
            public void onFinish() {
                mLocLoadingLayout.setVisibility(View.GONE);
                // Also nulls the field so cancelTimer and startTimer see no running timer.
                cancelTimer();
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Safe to call repeatedly; it does nothing when no timer exists.
     */
    private void cancelTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Absolute avatar URL set by getDeviceInfo(); showLocation re-downloads it on every location
     * update when non-empty.
     */
    private String mAvatarurl = "";

    /**
     * Stores the location and updates address and time text (time parsed as "yyyy-MM-dd HH:mm:ss";
     * a parse failure only leaves the time text unchanged). Then redraws marker and circle at the
     * converted point and centres the camera there at the current zoom.
     */
    private void showLocation(LocationData locationData) {
        try {
            mLocationData = locationData;
            if (locationData != null) {
                mLocationAddressTv.setText(mLocationData.getAddress());
                try {
                    if (mLocationData.getTime_begin() != null) {
                        mLocationUpdateTimeTv.setText(getString(R.string.update_) + ShowUtils.formatHomeLocationTime(
                                TimeUtils.dateStr2Date(mLocationData.getTime_begin(), "yyyy-MM-dd HH:mm:ss")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The calibration entry only appears for locations that support calibration.
                if (mLocationData.getSupport_calibration()) {
                    mLocationUpdateLayout.setVisibility(View.VISIBLE);
                } else {
                    mLocationUpdateLayout.setVisibility(View.GONE);
                }
                mLatLng = ShowUtils.change2LatLng(mLocationData);
                // If conversion fails, the texts are already updated but the old marker and circle
                // stay on the map.
                if (mLatLng == null) return;
                if (mMarker != null) mMarker.remove();
                if (mCircle != null) mCircle.remove();
                // The download runs in the background; when it finishes, the Handler replaces the
                // marker added just below with an avatar marker.
                if (!TextUtils.isEmpty(mAvatarurl)) {
                    if (!mAvatarurl.contains("http")) {
                        mAvatarurl = Preferences.getNetworkEnvironment() + mDevice.getOwner().getAvatar_url();
                    }
                    getImageBitmap(mAvatarurl);
                }
                mMarkerOptions.position(mLatLng);
                mMarker = mAMap.addMarker(mMarkerOptions);

                // 25 m radius; stroke alpha 50 and fill alpha 30 out of 255 keep the circle
                // translucent over the map.
                mCircle = mAMap.addCircle(new CircleOptions()
                        .center(mLatLng)
                        .radius(25)
                        .strokeColor(Color.argb(50, 250, 83, 4))
                        .fillColor(Color.argb(30, 250, 83, 4))
                        .strokeWidth(2));
                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(mLatLng));
            } else {
                // A null location clears the map overlays and the texts.
                if (mMarker != null) mMarker.remove();
                if (mCircle != null) mCircle.remove();
                mLocationAddressTv.setText(R.string.no_location_info);
                mLocationUpdateTimeTv.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swipe-back is off for this screen.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    //监听推送消息，收到定位回复时刷新位置
    @Subscribe(tags = {@Tag("ralvidor_push_message")})
    public void pushMessage(Object obj) {
        // RxBus subscriber for push messages. A "loc_reply" whose IMEI equals this device's id
        // means the watch reported, so the location is fetched and the loading layout hidden
        // without waiting for the timer.
        PushMessage message = (PushMessage) obj;
        if (message != null && "loc_reply".equals(message.getType())) {
            if (mDevice != null && mDevice.getDevice_id().equals(message.getImei())) {
                getDeviceLastLocationData5();
                mLocLoadingLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        // Re-fetches the location each time the screen returns, including after
        // SelectLocationActivity, before resuming the map.
        super.onResume();
        getDeviceLastLocationData5();
        mMapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so ticks no longer touch views. Clearing and nulling mHandler drops
        // pending avatar messages, and the worker thread skips the download when it sees null.
        super.onDestroy();
        cancelTimer();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mMapView.onDestroy();
    }

    /**
     * 在后台线程下载头像，交给mHandler更新地图标记
     */
    private void getImageBitmap(String url) {
        // Runs on a new thread because Android forbids network I/O on the main thread. Any
        // exception, such as a malformed URL or an I/O error, is swallowed and no message is sent,
        // so the marker stays as it is.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (null != mHandler) {
                        URL imgUrl = new URL(url);
                        URLConnection conn = imgUrl.openConnection();
                        Bitmap bitmap;
                        try {
                            InputStream is = conn.getInputStream();
                            try {
                                // decodeStream returns null for data it cannot decode, which the
                                // Handler treats as "use the default icon".
                                bitmap = BitmapFactory.decodeStream(is);
                            } finally {
                                // The stream is closed and the connection disconnected in finally
                                // blocks, so a failed decode still releases them.
                                is.close();
                            }
                        } finally {
                            if (conn instanceof HttpURLConnection) {
                                ((HttpURLConnection) conn).disconnect();
                            }
                        }
                        // obtain(mHandler) reuses a pooled Message already targeted at the
                        // Handler; what=1 is the only code the Handler acts on.
                        Message msg = Message.obtain(mHandler);
                        if (null == msg) {
                            msg = new Message();
                        }
                        msg.what = 1;
                        msg.obj = bitmap;
                        mHandler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
