/*
 * Drives a home-screen map panel for the current device: it binds views from a given root view,
 * sets up an AMap TextureMapView, and shows device status, weather, last known location and an
 * avatar marker that the host pushes in through showStatusData or showLocation. showStatusData
 * calls showOnlineStatus and then showLocation, which moves the camera and calls showMapAvatar. An
 * avatar downloaded on a background thread comes back through mHandler on the main thread, where
 * the marker is built. The constructor also asks for location permission, checks GPS and starts
 * hourly phone positioning, and each fix refreshes the distance label through showDistance.
 */
package com.tordarex.watch.aqgs2.widget.panel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.binding.ViewBinder;
import com.ralvidor.common.utils.DisplayUtil;
import com.ralvidor.common.utils.PermissionReq;
import com.ralvidor.common.utils.StringUtils;
import com.ralvidor.common.utils.SystemUtils;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.WebActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.device.MapActivity;
import com.tordarex.watch.aqgs2.device.settings.fence.FenceActivity;
import com.tordarex.watch.aqgs2.entity.DeviceOfflineTips;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.LocationData;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.RetrofitHelper;
import com.tordarex.watch.aqgs2.retrofit.URL;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.CommonUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;

/**
 * Serves as the click listener for its own control buttons. The Context taken from the root view
 * must be an Activity, because initMapView and getPermission cast it; the offline-reason dialogs
 * also cast it to BaseActivity.
 */
public class HomeMapControlPanel implements View.OnClickListener{

    private Context mContext;
    private AMap mAMap;
    private UiSettings mUiSettings;
    /**
     * Weather names loaded once in initData; showStatusData indexes this array by weather id.
     */
    private String[] mWeatherArray;
    /**
     * Main-thread handler created in the constructor; it only handles what == 1 messages that
     * carry the avatar bitmap. onDestroy sets it to null, and getImageBitmap checks that before
     * downloading.
     */
    private Handler mHandler;

    @Bind(R.id.device_status_layout)
    private LinearLayout mDeviceStatusLayout;

    @Bind(R.id.mapView)
    private TextureMapView mMapView;  //地图
    @Bind(R.id.location_refresh_layout)
    private LinearLayout mLocationRefreshLayout;
    @Bind(R.id.location_refresh_layout1)
    private LinearLayout mLocationRefreshLayout1;
    @Bind(R.id.location_fence_layout)
    private LinearLayout mLocationFenceLayout;   //电子围栏

    @Bind(R.id.location_full_screen_layout)
    private LinearLayout mLocationFullScreenLayout;  //全屏

    @Bind(R.id.location_map_type_layout)
    private LinearLayout mLocationMapTypeLayout; //地图切换

    @Bind(R.id.location_navi_layout)
    NeumorphCardView mNaviLayout;  //导航

    @Bind(R.id.status_cardview)
    NeumorphCardView mStatusCardView;

    @Bind(R.id.device_remaining_power_tv)
    private TextView mDeviceRemainingPowerTv;

    @Bind(R.id.location_update_time_tv)
    private TextView mLocationUpdateTimeTv;

    @Bind(R.id.weather_layout)
    private LinearLayout mWeatherLayout;

    @Bind(R.id.weather_imv)
    private ImageView mWeatherImv;

    @Bind(R.id.weather_tv)
    private TextView mWeatherTv;

    @Bind(R.id.location_address_tv)
    private TextView mLocationAddressTv;

    @Bind(R.id.location_distance_tv)
    private TextView mLocationDistanceTv;

    @Bind(R.id.device_online_tv)
    private TextView mDeviceOnlineTv;

    @Bind(R.id.offline_reason_tv)
    private TextView mOfflineReasonTv;

    @Bind(R.id.location_control_layout)
    NeumorphCardView mLocationControlLayout;

    @Bind(R.id.location_control_layout1)
    NeumorphCardView mLocationControlLayout1;

    private OnActionListener onActionListener;
    /**
     * The single marker on the map; each redraw removes the old marker before adding a new one, so
     * there is never more than one.
     */
    private Marker mMarker;

    @Bind(R.id.offline_tv)
    private TextView mOfflineTv;

    /**
     * Shared marker options created by initMarkerOption; showLocation, showMapAvatar and the
     * handler all change its position and icon before it is passed to addMarker.
     */
    private MarkerOptions mMarkerOptions;
    /**
     * Device coordinates from the last showLocation call that had a latitude.
     */
    private LatLng mLatLng;

    private Circle mCircle;

    /**
     * Last status object passed to showStatusData.
     */
    private Device mHomeData;
    /**
     * Starts as the current device from DataUtils2 and is replaced when getDeviceInfo succeeds;
     * its name, type and owner avatar are read by the display methods.
     */
    private Device mDevice;

    /**
     * Set by showOnlineStatus or setOnline; showDistance only writes the distance label while this
     * is true.
     */
    private boolean mOnline = false;

    /**
     * Last location passed to showLocation, which may be null; the navigation button and
     * showDistance read it.
     */
    private LocationData mLocationData;


    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption = null;

    //手机定位坐标;
    private LatLng mLocationLatLng;

    //是否开启手机定位;
    private boolean isMobileLocation  = false;


    //定位回调监听器
    private AMapLocationListener mLocationListener =   new AMapLocationListener() {
        // Runs for each phone fix from the client started in getPhoneLocation.
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // An error code of 0 marks a successful fix; a failed fix keeps the previous phone
            // coordinate.
            if(amapLocation != null && amapLocation.getErrorCode() == 0) {
                //定位成功，记录手机坐标
                mLocationLatLng = new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude());
            }
            // Runs for failed fixes too, so the label is redrawn with whatever coordinate is
            // stored.
            showDistance();
        }
    };






    /**
     * The order of steps matters: views are bound before anything else uses the fields, the
     * handler exists before any avatar download can post to it, initMapView creates the marker
     * options the handler changes, and getPermission runs last because granting it starts
     * positioning, whose listener reads mDevice.
     */
    public HomeMapControlPanel(View rootView, Bundle savedInstanceState){
        mContext = rootView.getContext();
        // Fills every @Bind field from rootView; each later step depends on these views.
        ViewBinder.bind(this,rootView);
        mDevice = DataUtils2.getCurrentDevice();
        // Asynchronous; on success its callback replaces mDevice after the constructor has
        // returned.
        getDeviceInfo();
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                try {
                    // 1 is the only message code, the one getImageBitmap sets.
                    if (msg.what == 1) {
                        Bitmap bitmap = (Bitmap) msg.obj;
                        // A null bitmap, for example when decoding fails, leaves the icon as it
                        // was, but the marker is still added again below.
                        if (null != bitmap){
                            View avatarView = LayoutInflater.from(mContext).inflate(R.layout.layout_location_avatar,null);
                            CircleImageView circleImageView = avatarView.findViewById(R.id.user_avatar_imv);
                            circleImageView.setImageBitmap(bitmap);
                            // setMobileLocation chooses the position: when true the avatar and
                            // camera go to the phone coordinate mLocationLatLng, otherwise to the
                            // device coordinate mLatLng.
                            if(isMobileLocation){
                                mMarkerOptions.position(mLocationLatLng)
                                        .icon(BitmapDescriptorFactory.fromView(avatarView));
                                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(mLocationLatLng));
                            }else{
                                mMarkerOptions.position(mLatLng)
                                        .icon(BitmapDescriptorFactory.fromView(avatarView));
                                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(mLatLng));
                            }
                        }
                        // Removing before adding keeps exactly one marker on the map.
                        if(mMarker != null){
                            mMarker.remove();
                        }
                        mMarker = mAMap.addMarker(mMarkerOptions);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                super.handleMessage(msg);
            }
        };
        initMapView(savedInstanceState);
        setListener();
        initData();
        getPermission();

    }

    /**
     * 初始化地图
     * @param savedInstanceState
     */
    private void initMapView(Bundle savedInstanceState) {
        // The map view must get onCreate with the saved state before getMap is called on it.
        mMapView.onCreate(savedInstanceState);
        // Guards the one-time setup, so the UI settings and marker options are built only when no
        // map is held yet.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            mUiSettings = mAMap.getUiSettings();
            //不显示指南针
            mUiSettings.setCompassEnabled(false);
            //不显示比例尺
            mUiSettings.setScaleControlsEnabled(false);
            //不显示缩放按钮
            mUiSettings.setZoomControlsEnabled(false);
            //倾斜手势
            mUiSettings.setTiltGesturesEnabled(true);
            //旋转手势设置
            mUiSettings.setRotateGesturesEnabled(true);
            //滑动手势设置
            mUiSettings.setScrollGesturesEnabled(true);
            // Turns on every gesture kind, including zoom, which the calls above do not set one by
            // one.
            mUiSettings.setAllGesturesEnabled(true);
            //地图缩放到16级
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            // Pinch zoom then scales around the map centre instead of the point between the
            // fingers.
            mUiSettings.setGestureScaleByMapCenter(true);
            // With setPointToCenter the map centre sits at half the screen width and 200dp from
            // the top; for example a 1080 px screen at density 3 gives the point (540, 600).
            int width = DisplayUtil.getScreenWidth((Activity) mContext) / 2;
            mAMap.setPointToCenter(width, DisplayUtil.dp2px(mContext,200));
            initMarkerOption();
        }
    }

    /**
     * Default marker options: draggable, centred on the coordinate, with the plain point icon from
     * layout_location_point until an avatar replaces it.
     */
    private void initMarkerOption() {
        mMarkerOptions = new MarkerOptions();
        mMarkerOptions.draggable(true);
        // Anchor 0.5, 0.5 puts the icon's centre, not its bottom edge, on the coordinate.
        mMarkerOptions.anchor(0.5F, 0.5F);
        View avatarView = LayoutInflater.from(mContext).inflate(R.layout.layout_location_point,null);
        mMarkerOptions.icon(BitmapDescriptorFactory.fromView(avatarView));
    }

    /**
     * Sends every control to onClick, which tells them apart by view id.
     */
    private void setListener() {
        mLocationRefreshLayout.setOnClickListener(this);
        mLocationRefreshLayout1.setOnClickListener(this);
        mLocationFenceLayout.setOnClickListener(this);
        mLocationFullScreenLayout.setOnClickListener(this);
        mNaviLayout.setOnClickListener(this);
        mOfflineReasonTv.setOnClickListener(this);
        mLocationMapTypeLayout.setOnClickListener(this);
    }


    private void initData() {
        mWeatherArray = mContext.getResources().getStringArray(R.array.weather);
    }



    @Override
    public void onClick(View v) {
        // Picks the action by the id of the clicked view; ids with no case do nothing.
        switch (v.getId()) {
            case R.id.location_refresh_layout:
                if (onActionListener != null) {
                    // This panel sends no refresh request itself; the host decides what refresh
                    // means.
                    onActionListener.onLocationRefresh();
                }
                break;
            case R.id.location_refresh_layout1:
            // The second refresh button and the full-screen button both open MapActivity.
            case R.id.location_full_screen_layout:
                mContext.startActivity(new Intent(mContext, MapActivity.class));
                break;
            case R.id.location_fence_layout:
                mContext.startActivity(new Intent(mContext, FenceActivity.class));
                break;
            case R.id.offline_reason_tv:
                getOfflineReason();
                break;
            case R.id.location_navi_layout:  //导航
                try {
                    // A location needs a latitude to navigate; the longitude is read together with
                    // it.
                    if(mLocationData == null || mLocationData.getLat() == null){
                        ToastUtils.show(mContext.getString(R.string.no_location_info_yet));
                        return;
                    }
                    LatLng latLng = new LatLng( mLocationData.getLat(), mLocationData.getLon());
                    try {
                        //判断高德地图是否安装
                        if (!SystemUtils.isAppInstalled(mContext, "com.autonavi.minimap")) {
                            ToastUtils.show(mContext.getString(R.string.install_amap_app));
                        }
                        // Coordinates are passed as strings built by concatenation, together with
                        // the stored address as the destination name.
                        CommonUtils.goToAMap(mContext, latLng.latitude +"", latLng.longitude +"", mLocationData.getAddress());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.location_map_type_layout:
                // Toggles the map type: any type other than normal goes back to normal, and normal
                // switches to satellite.
                if (mAMap.getMapType() != AMap.MAP_TYPE_NORMAL) {
                    mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
                } else {
                    mAMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                }
                break;
        }
    }



    /**
     * Does nothing when there is no current device or its id is empty. A null response body throws
     * inside the try and is only logged.
     */
    private void getDeviceInfo() {
        if(mDevice == null  ||  TextUtils.isEmpty(mDevice.getDevice_id())) return;
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        Call<ResultMessage<Device>> call = retrofitHelperApi5.getDeviceInfo(mDevice.getDevice_id(),mDevice.getDevice_type());
        call.enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                try {
                    ResultMessage<Device> result = response.body();
                    if (result.isSuccess()){
                        mDevice = result.getData();
                    }else{
                        ToastUtils.show(result.getMessage());
                        // An unauthorized status means the session token was rejected, so the user
                        // is logged out after the message is shown.
                        if(result.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()){  //token失败，重新登录
                            DataUtils2.logout(mContext);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Network failure is ignored, so mDevice keeps the value read from DataUtils2.
            @Override
            public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
            }
        });
    }




    /**
     * 显示头像;
     */
    private void showMapAvatar() {
        // A relative avatar path, meaning one without "http", gets URL.BASE_HOST in front; for
        // example "/a.png" becomes BASE_HOST + "/a.png". The download runs asynchronously, and the
        // marker appears later through mHandler. With no avatar the bundled ic_avatar icon is
        // placed at mLatLng right away. Any exception, such as from a missing owner, leaves the
        // marker as it was.
        try {
            String avatarUrl = mDevice.getOwner().getAvatar_url();
            if (!TextUtils.isEmpty(avatarUrl)) {
                // The check also accepts "https" URLs, since they contain "http".
                if(!avatarUrl.contains("http")){
                    avatarUrl = URL.BASE_HOST + avatarUrl;
                }
                getImageBitmap(avatarUrl);
            }else{
                mMarkerOptions.title("").snippet("")
                        .position(mLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_avatar));
                if(mMarker != null){
                    mMarker.remove();
                }
                mMarker = mAMap.addMarker(mMarkerOptions);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取位置信息。
     *
     * @param noticeTips 是否显示提示;
     */
    private void actionDeviceLocation5(boolean noticeTips) {
        // Sends the device action get_locationdataonce through deviceAction and only reacts to the
        // result with toasts or a logout; no location is read from this response.
        if(mDevice == null  ||  TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        // Keys and values are parallel lists, so entry i of each forms one parameter pair.
        List<String> keys = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        keys.add("action");
        values.add("get_locationdataonce");
        RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5();
        Call<ResultMessage> call = retrofitHelper.deviceAction(mDevice.getDevice_id(), mDevice.getDevice_type(), keys, values);
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage result = response.body();
                    // Success needs no change on screen here.
                    if(result.isSuccess()){  //操作成功
                    }else{
                        if(result.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()){  //token失败，重新登录
                            DataUtils2.logout(mContext);
                        }
                        else if (107 == result.getStatus()) {
                        }
                        else if (110 == result.getStatus()) {
                            // Status 110 shows a toast only for S6T devices; status 107 is silent
                            // for all devices.
                            if(DeviceType.S6T.getType().equals(mDevice.getDevice_type())) {
                                ToastUtils.show(R.string.error_code_tips_110_action);
                            }
                        }
                        else{
                            // A server message that contains the device_offline text is replaced
                            // by the warm_device_offline text; any other message is shown as it
                            // came.
                            if(result.getMessage().contains((mContext.getString(R.string.device_offline)))) {
                                ToastUtils.show(mContext.getString(R.string.warm_device_offline));
                            }else {
                                ToastUtils.show(result.getMessage());
                            }
                        }
                    }
                }catch (Exception e){
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                // Transport failure, as opposed to a server error status, gets the generic
                // request-failed toast.
                ToastUtils.show(R.string.tips_request_fail);
            }
        });
    }

    /**
     * 显示定位信息;
     * @param locationData
     */
    public void showLocation(LocationData locationData) {
        // The display name falls back to the DeviceType name when the device name equals its type
        // string. It is used below when there is no location.
        String deviceName = "";
        try {
            if(mDevice.getDevice_type().equals(mDevice.getName())){
                deviceName = DeviceType.getDeviceType(mDevice.getDevice_type()).getDeviceName();
            }else{
                deviceName = mDevice.getName();
            }
            // Stored before showDistance because that method reads mLocationData.
            mLocationData = locationData;
            showDistance();
            if(locationData != null) {
                try {
                    // A null address shows the no-location text; a null start time shows the
                    // update__ placeholder.
                    mLocationAddressTv.setText(locationData.getAddress() == null ? mContext.getString(R.string.no_location_info) : locationData.getAddress());
                    String time = (locationData.getTime_begin() == null) ? "--" : locationData.getTime_begin();
                    if (locationData.getTime_begin() == null) {
                        mLocationUpdateTimeTv.setText(R.string.update__);
                    } else {
                        // The start time is parsed with the pattern yyyy-MM-dd HH:mm:ss and then
                        // formatted by ShowUtils; a parse problem is logged and the marker steps
                        // below still run.
                        time = ShowUtils.formatHomeLocationTime(TimeUtils.dateStr2Date(time, "yyyy-MM-dd HH:mm:ss"));
                        mLocationUpdateTimeTv.setText(mContext.getString(R.string.update_) + time);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Without a latitude only the texts change, and the marker and camera stay where
                // they were.
                if(locationData.getLat() == null)
                    return;
                // Moves the shared options and centres the camera before showMapAvatar redraws the
                // marker at mLatLng.
                mLatLng = new LatLng( locationData.getLat(), locationData.getLon());
                mMarkerOptions.position(mLatLng);
                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(mLatLng));
                showMapAvatar();
            } else {
                // A null location clears the marker and circle and shows placeholders, with the
                // device name in the distance label.
                if(mMarker != null)
                    mMarker.remove();
                if(mCircle != null)
                    mCircle.remove();
                mLocationDistanceTv.setText(deviceName);
                mLocationAddressTv.setText(R.string.no_location_info);
                mLocationUpdateTimeTv.setText(R.string.update__);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 显示设备状态信息;
     * @param homeData
     */
    public void showStatusData(Device homeData) {
        // Shows status first, then power and weather, and finally hands the nested location to
        // showLocation; a null homeData goes straight to the empty-location display.
        try {
            mHomeData = homeData;
            if(mHomeData != null) {
                showOnlineStatus(mHomeData);
                // A null power shows the offline text instead of a percentage; for example 85 is
                // put into the power_format string.
                int remainingPower = (mHomeData.getRemaining_power() == null) ? 0 : mHomeData.getRemaining_power();
                if(mHomeData.getRemaining_power() == null){
                    mDeviceRemainingPowerTv.setText(mContext.getString(R.string.offline));
                }else {
                    mDeviceRemainingPowerTv.setText(String.format(mContext.getString(R.string.power_format), remainingPower));
                }
                String powerIcon = "";
                if (mHomeData.getWeather().getId() == null) {
                    mWeatherImv.setVisibility(View.GONE);
                } else {
                    mWeatherImv.setVisibility(View.VISIBLE);
                    // The icon comes from the raw id, but the name index is clamped: a negative
                    // id, or one equal to or beyond the array length, uses entry 0.
                    int weatherId = StringUtils.string2Int(mHomeData.getWeather().getId());
                    int powerInt = getWeatherIcon(weatherId);
                    mWeatherImv.setImageResource(powerInt);
                    if (weatherId >= mWeatherArray.length || weatherId < 0) {
                        weatherId = 0;
                    }
                    powerIcon = mWeatherArray[weatherId];
                }
                try {
                    // A null temperature shows "-"; the text is the weather name, a space, the
                    // temperature and the unit string.
                    String temperature = (mHomeData.getWeather().getTemperature() == null) ? "-" : mHomeData.getWeather().getTemperature();
                    mWeatherTv.setText( powerIcon + " " + temperature + mContext.getString(R.string.unit_temperature));
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (mHomeData.getLocation_data() != null) {
                    showLocation(mHomeData.getLocation_data());
                } else {
                    showLocation(null);
                }
            }else{
                showLocation(null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 显示设备在线状态
     */
    public void showOnlineStatus(Device deviceStateData) {
        // A null online flag counts as offline. When online, the panel shows distance, weather and
        // power, hides the offline texts, and shows the online label with the SIM number.
        try {
            if(deviceStateData != null){
                mOnline = (deviceStateData.getOnline() == null) ? false : deviceStateData.getOnline() ;
                if (mOnline) {
                    mDeviceStatusLayout.setBackgroundResource(R.drawable.shape_location_online_bg);
                    mLocationDistanceTv.setVisibility(View.VISIBLE);
                    if(deviceStateData != null) {
                        mDeviceOnlineTv.setText(mContext.getString(R.string.online_status_) +mContext.getString(R.string.online) +"\n"+ mContext.getString(R.string.device_sim_card_number_) + deviceStateData.getSim_phone());
                    }else{
                        mDeviceOnlineTv.setText(mContext.getString(R.string.online_status_) +mContext.getString(R.string.online)) ;
                    }
                    mWeatherLayout.setVisibility(View.VISIBLE);
                    mWeatherTv.setVisibility(View.VISIBLE);
                    mDeviceRemainingPowerTv.setVisibility(View.VISIBLE);
                    mOfflineTv.setVisibility(View.GONE);
                    mOfflineReasonTv.setVisibility(View.GONE);
                } else {
                    showOfflineInfo(deviceStateData);
                }
            }else{
                showOfflineInfo(deviceStateData);
            }
        }catch (Exception e){
            // Any exception during the online display falls back to the offline layout.
            showOfflineInfo(deviceStateData);
            e.printStackTrace();
        }
    }

    /**
     * 设备离线显示信息
     * @param deviceStateData
     */
    private void showOfflineInfo(Device deviceStateData) {
        // Switches to the offline background, shows the offline tip and the reason link, and hides
        // the distance, weather and power views. When no device is given, the SIM number is read
        // from the DataUtils2 current device.
        try{
            mDeviceStatusLayout.setBackgroundResource(R.drawable.shape_location_offline_bg);
            mOfflineTv.setText(mContext.getString(R.string.off_line_tips));
            mOfflineTv.setVisibility(View.VISIBLE);
            if(deviceStateData == null){
                mDeviceOnlineTv.setText(mContext.getString(R.string.device_sim_card_number_) + DataUtils2.getCurrentDevice().getSim_phone());
            }else{
                mDeviceOnlineTv.setText(mContext.getString(R.string.device_sim_card_number_) + deviceStateData.getSim_phone());
            }
            mLocationDistanceTv.setVisibility(View.GONE);
            mWeatherLayout.setVisibility(View.GONE);
            mWeatherTv.setVisibility(View.GONE);
            mDeviceRemainingPowerTv.setVisibility(View.GONE);
            mOfflineReasonTv.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stores the single listener; a later call replaces it and null turns refresh clicks off.
     */
    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Implemented by the host to handle the refresh button.
     */
    public interface OnActionListener {
        void onLocationRefresh();
    }

    /**
     * Only sets the flag; nothing redraws until the next showDistance call.
     */
    public void setOnline(boolean online) {
        this.mOnline = online;
    }

    /**
     * Read only when an avatar bitmap arrives in the handler, so it affects the next avatar
     * redraw.
     */
    public void setMobileLocation(boolean mobileLocation) {
        isMobileLocation = mobileLocation;
    }

    /**
     * 隐藏导航、状态及地图控制布局
     */
    public void hideFunStatusLayout(){
        // Hides the navigation card, the status card and both control cards; showFunStatusLayout
        // turns the same four views visible again.
        mNaviLayout.setVisibility(View.GONE);
        mStatusCardView.setVisibility(View.GONE);
        mLocationControlLayout.setVisibility(View.GONE);
        mLocationControlLayout1.setVisibility(View.GONE);
    }
    public void showFunStatusLayout(){
        mNaviLayout.setVisibility(View.VISIBLE);
        mStatusCardView.setVisibility(View.VISIBLE);
        mLocationControlLayout.setVisibility(View.VISIBLE);
        mLocationControlLayout1.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏上次更新时间
     */
    public void hindUpadteTime(){
        // Changes only visibility; showLocation keeps writing the label's text without changing
        // its visibility.
        mLocationUpdateTimeTv.setVisibility(View.GONE);
    }

    /**
     * 显示距离
     */
    private void showDistance(){
        // A distance is added only when the device is online, a phone fix exists, a device
        // location exists and the straight-line distance is under 3000; otherwise the label shows
        // just the device name. While offline the label is left as it was.
        String deviceName = "";
        try {
            if(mDevice.getDevice_type().equals(mDevice.getName())){
                deviceName = DeviceType.getDeviceType(mDevice.getDevice_type()).getDeviceName();
            }else{
                deviceName = mDevice.getName();
            }
            if(mOnline) {
                String distance = "";
                if (mLocationLatLng != null) {
                    if (mLocationData != null) {
                        // A stored location without coordinates throws here on unboxing, and the
                        // catch shows only the device name.
                        LatLng serverLatLng = new LatLng(mLocationData.getLat(), mLocationData.getLon());
                        float kilometer = AMapUtils.calculateLineDistance(mLocationLatLng, serverLatLng) ;
                        // The value is compared and shown with the meter unit string. For example
                        // 1234.7 becomes "1234" followed by the unit, while 3000 or more shows the
                        // name alone.
                        if (kilometer < 3000){
                            distance = (int)(kilometer) + " " + mContext.getString(R.string.unit_meter);
                        }
                    }
                }
                mLocationDistanceTv.setText(TextUtils.isEmpty(distance) ? deviceName : deviceName + " " + distance);
            }
        }catch (Exception e){
            mLocationDistanceTv.setText(deviceName);
            e.printStackTrace();
        }

    }

    /**
     * 获取设备离线原因
     */
    private void getOfflineReason() {
        // Fetches a JSON document, reads its "offline_desc" array into DeviceOfflineTips objects,
        // and opens the first entry's page. Parse errors and network failures both fall back to a
        // generic reason dialog.
        RetrofitHelper retrofitHelper = new RetrofitHelper("https://manager.vendor.example:8080/news/");
        Call<ResponseBody> call = retrofitHelper.getHomeNews();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // new String(bytes) decodes with the platform default charset, which is UTF-8
                    // on Android.
                    byte[] bytes = response.body().bytes();
                    String json = new String(bytes);
                    JSONObject jsonObject = new JSONObject(json);
                    // A response without the key shows nothing at all.
                    if (jsonObject.has("offline_desc")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("offline_desc");
                        // The TypeToken keeps the generic List element type so Gson can build
                        // DeviceOfflineTips objects.
                        Type type = new TypeToken<List<DeviceOfflineTips>>() {
                        }.getType();
                        Gson gson = new Gson();
                        List<DeviceOfflineTips> tipsDevice = gson.fromJson(jsonArray.toString(), type);
                        if(tipsDevice != null){
                            // The static type DeviceOfflineTips selects the overload that opens a
                            // web page, not the Device overload that redraws the offline layout.
                            showOfflineInfo(tipsDevice.get(0));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ((BaseActivity)mContext).showInfoDialog("",mContext.getString(R.string.device_offline_reason));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ((BaseActivity)mContext).showInfoDialog("",mContext.getString(R.string.device_offline_reason));
                // The toast adds the throwable's message after the request-failed text.
                com.blankj.utilcode.util.ToastUtils.showLong(com.blankj.utilcode.util.StringUtils.getString(R.string.tips_request_fail) + t.getMessage());
            }
        });
    }

    /**
     * A non-null tip opens WebActivity with its offline URL under the "url" extra; null shows the
     * generic reason dialog.
     */
    private void showOfflineInfo(DeviceOfflineTips tips) {
        try {
            if (tips != null) {
                Bundle bundle = new Bundle();
                bundle.putString("url", tips.getOffline_url());
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }else{
                ((BaseActivity)mContext).showInfoDialog("",mContext.getString(R.string.device_offline_reason));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Maps weather ids 1 to 32 to icons. 0 and any id outside that range keep the ic_sunny
     * default; for example 18 gives ic_fog and 99 gives ic_sunny.
     */
    private  int getWeatherIcon(int weatherId ){
        int powerInt = R.mipmap.ic_sunny;
        switch (weatherId) {
            case 1:
                powerInt = R.mipmap.ic_cloudy;
                break;
            case 2:
                powerInt = R.mipmap.ic_overcast;
                break;
            case 3:
                powerInt = R.mipmap.ic_shower;
                break;
            case 4:
                powerInt = R.mipmap.ic_rain_with_hail;
                break;
            case 5:
                powerInt = R.mipmap.ic_thunderstorms_with_hail;
                break;
            case 6:
                powerInt = R.mipmap.ic_sleet;
                break;
            case 7:
                powerInt = R.mipmap.ic_light_rain;
                break;
            case 8:
                powerInt = R.mipmap.ic_moderate_rain;
                break;
            case 9:
                powerInt = R.mipmap.ic_heavy_rain;
                break;
            case 10:
                powerInt = R.mipmap.ic_rainstorm;
                break;
            case 11:
                powerInt = R.mipmap.ic_more_heavy_rain;
                break;
            case 12:
                powerInt = R.mipmap.ic_exceptionally_heavy_rainstorms;
                break;
            case 13:
                powerInt = R.mipmap.ic_snow_shower;
                break;
            case 14:
                powerInt = R.mipmap.ic_light_snow;
                break;
            case 15:
                powerInt = R.mipmap.ic_moderate_snow;
                break;
            case 16:
                powerInt = R.mipmap.ic_heavy_snow;
                break;
            case 17:
                powerInt = R.mipmap.ic_blizzard;
                break;
            case 18:
                powerInt = R.mipmap.ic_fog;
                break;
            case 19:
                powerInt = R.mipmap.ic_freezing_rain;
                break;
            case 20:
                powerInt = R.mipmap.ic_sandstorm;
                break;
            case 21:
                powerInt = R.mipmap.ic_light_rain_turns_to_moderate_rain;
                break;
            case 22:
                powerInt = R.mipmap.ic_moderate_rain_turns_to_heavy_rain;
                break;
            case 23:
                powerInt = R.mipmap.ic_heavy_rain_turns_to_heavy_rain;
                break;
            case 24:
                powerInt = R.mipmap.ic_heavy_rain_turns_to_more_heavy_rain;
                break;
            case 25:
                powerInt = R.mipmap.ic_more_heavy_rain_turns_to_most_heavy_rain;
                break;
            case 26:
                powerInt = R.mipmap.ic_light_snow_turn_to_moderate_snow;
                break;
            case 27:
                powerInt = R.mipmap.ic_moderate_snow_turns_to_heavy_snow;
                break;
            case 28:
                powerInt = R.mipmap.ic_heavy_snow_turns_to_heavy_snow;
                break;
            case 29:
                powerInt = R.mipmap.ic_dust_storms;
                break;
            case 30:
                powerInt = R.mipmap.ic_blowing_sand;
                break;
            case 31:
                powerInt = R.mipmap.ic_strong_sandstorms;
                break;
            case 32:
                powerInt = R.mipmap.ic_haze;
                break;
        }
        return powerInt;
    }


    private void getPermission() {
        // Asks for coarse and fine location. Granting leads to the GPS check; denial only shows a
        // toast, so no phone fix is made and no distance is shown.
        PermissionReq.with((Activity) mContext).permissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        )
                .result(new PermissionReq.Result() {
                    @Override
                    public void onGranted() {
                        checkLocationProvider();
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.show(mContext.getString(R.string.open_location_permission_in_system));
                    }
                })
                .request();
    }


    /**
     * 检测GPS是否打开
     */
    private void checkLocationProvider() {
        // Only the GPS provider is checked. When it is off, the dialog, which touches outside
        // cannot dismiss, sends the user to location settings, and positioning starts only on the
        // enabled branch.
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean flag = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if(!flag) {
            final DialogNormal mOpenGPSDialog = DialogUtil.buildDialogNormal(mContext, mContext.getString(R.string.dialog_tips), mContext.getString(R.string.open_location_service));
            mOpenGPSDialog.setCanceledOnTouchOutside(false);
            mOpenGPSDialog.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOpenGPSDialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    mContext.startActivity(intent);
                }
            });
            mOpenGPSDialog.show();
        }else{
            //开始定位
            getPhoneLocation();
        }
    }

    private  void getPhoneLocation() {
        //停止上次定位
        if (mLocationClient != null && mLocationClient.isStarted()) {
            // Stops a running client before a new one is created, so two clients never report at
            // once.
            mLocationClient.stopLocation();
        }
        try {
            //初始化定位
            mLocationClient = new AMapLocationClient(mContext.getApplicationContext());

        } catch (Exception e) {
        }
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //连续定位
        mLocationOption.setOnceLocation(false);
        // Continuous positioning every 3600000 ms, which is once an hour.
        mLocationOption.setInterval(3600000);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);

        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //启动定位
        mLocationClient.startLocation();
    }


    /**
     * This class forwards only onCreate and onDestroy to the map view; the host reaches it through
     * this getter for any other lifecycle calls.
     */
    public TextureMapView getMapView(){
        return mMapView;
    }


    /**
     * Clearing and nulling the handler drops queued avatar messages and stops new downloads from
     * starting. The location client is stopped and released before the map view is destroyed.
     */
    public void onDestroy() {
        if(mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        mMapView.onDestroy();
    }


    /**
     * Downloads and decodes the avatar on a new thread so the main thread never waits on the
     * network. try-with-resources closes the stream, and decodeStream gives null for data it
     * cannot decode, which the handler checks for.
     */
    private void getImageBitmap(final String avtarUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(mHandler != null) {
                        java.net.URL url = new java.net.URL(avtarUrl);
                        Bitmap bitmap;
                        try (InputStream is = url.openConnection().getInputStream()) {
                            bitmap = BitmapFactory.decodeStream(is);
                        }
                        // obtain(mHandler) sets the target handler, so sendMessage delivers the
                        // bitmap to handleMessage on the handler's thread.
                        Message message = Message.obtain(mHandler);
                        if (message == null) {
                            message = new Message();
                        }
                        message.what = 1;
                        message.obj = bitmap;
                        mHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
