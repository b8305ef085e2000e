/*
 * Lets the user pick a place on a map, turns it into an address through reverse geocoding, and
 * saves it to the server. onCreate sets up the map and geocoder, reads the intent extras, and then
 * wires the listeners. With a Device extra, the device's home point is shown. Without one, the
 * last displayed device location is shown inside a 3000 m circle. Each finished camera move is
 * checked against the reference point mLatLng; if accepted, it is stored as mNewLatLng and
 * reverse-geocoded into the address field. Saving needs mNewLatLng and posts either the device
 * home address (old API) or an update of the latest location record (API 5).
 */
package com.tordarex.watch.aqgs2.device;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.DisplayUtil;
import com.ralvidor.common.utils.PermissionReq;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity.LocationInfo;
import com.tordarex.watch.aqgs2.entity.Locationdata;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.LocationData;
import com.tordarex.watch.aqgs2.retrofit.RetrofitHelper;
import com.tordarex.watch.aqgs2.retrofit.URL;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.retrofit.data.ResultMessage;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * The activity is its own click, camera and geocode listener, so setListener must run after
 * initView has created mAMap and mGeocoderSearch.
 */
public class SelectLocationActivity extends BaseActivity implements View.OnClickListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_btn)
    private NeumorphButton mTopRightBtn;
    @Bind(R.id.save_layout)
    private NeumorphCardView mSaveLayout;
    @Bind(R.id.phone_location_layout)
    private LinearLayout mPhoneLocationLayout;
    @Bind(R.id.device_location_layout)
    private LinearLayout mDeviceLocationLayout;
    @Bind(R.id.map)
    private MapView mMapView;

    @Bind(R.id.address_edit)
    private EditText mAddressEdit;

    /**
     * One dialog holds both the too-far warning and the geocode-failure tip; showTipsDialog only
     * builds a new one when none is showing.
     */
    private DialogNormal mTooFarTipsDialog;
    /**
     * 地址和经纬度信息
     */
    private Device mDevice;

    /**
     * Holds the candidate point that save() sends. It is non-null only after a user-made camera
     * move that passed the 3000 m check, and is reset whenever a new reference point is loaded.
     */
    private LatLng mNewLatLng;//地图修改之后的经纬度
    private LocationData mLocationData;//设备位置信息
    /**
     * Screen pixel used both as the map's center (setPointToCenter) and as the marker's fixed
     * pixel position, so the marker always sits over the camera target.
     */
    private int width = 0;
    private int height = 0;
    private Marker mScreenMarker;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private AMap mAMap;
    private UiSettings mUiSettings;
    private Bitmap mImageBitmap;
    private MarkerOptions mMarkOptions;
    /**
     * Reference point for the 3000 m limit and the point the too-far dialog snaps back to. It is
     * replaced by the home location, the phone's fix or the device's last location.
     */
    private LatLng mLatLng;
    private GeocodeSearch mGeocoderSearch;
    /**
     * False means the next camera-finish event comes from a programmatic move and must be skipped;
     * that event flips it back to true.
     */
    private boolean isEditStatus = false;//是否编辑搜索状态
    /**
     * When true, a successful home-address save opens MainActivity2 before finishing.
     */
    private boolean isBindStatus = false;//是否是绑定后设置地址

    private String mAvatarurl = "";

    /**
     * The order matters: initData moves the camera and places markers, which needs the map from
     * initView, and setListener registers the camera listener only after that.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView(savedInstanceState);
        initData();
        setListener();
    }

    /**
     * If GeocodeSearch construction throws, the exception is swallowed and mGeocoderSearch stays
     * null.
     */
    private void initView(Bundle savedInstance) {
        mTopTitleTv.setText(R.string.activity_select_location);

        mTopRightBtn.setText(R.string.save);
        mTopRightBtn.setVisibility(View.VISIBLE);

        initMapView(savedInstance);

        try {
            mGeocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
        }
    }

    /**
     * The mAMap null guard makes the setup run once per activity instance; MapView.onCreate must
     * get the saved bundle so the map can restore its own state.
     */
    private void initMapView(Bundle savedInstance) {
        mMapView.onCreate(savedInstance);
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            mUiSettings = mAMap.getUiSettings();
            //禁用指南针
            mUiSettings.setCompassEnabled(false);
            //不显示范围缩放尺
            mUiSettings.setScaleControlsEnabled(false);
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setTiltGesturesEnabled(true);
            mUiSettings.setRotateGesturesEnabled(true);
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(16f));// 地图初始大小
            // 控制手势缩放或者 Map的 zoomIn() 或者 zoomOut() 时,是否以地图中心为缩放中心
            mUiSettings.setGestureScaleByMapCenter(true);

            // For a 1080 x 2340 screen this gives width 540 and height 1404, so the map center and
            // the marker sit at horizontal middle, 60% down the screen.
            width = DisplayUtil.getScreenWidth(SelectLocationActivity.this) / 2;
            height = DisplayUtil.getScreenHeight(SelectLocationActivity.this) * 3 / 5;
            mAMap.setPointToCenter(width, height);
        }
    }

    /**
     * The Device extra decides the mode: without it, the screen calibrates a displayed device
     * position and both locate buttons are hidden; with it, the device's home address is edited.
     */
    private void initData() {
        try {
            mDevice = (Device) getIntent().getSerializableExtra("Device");
            mLocationData = (LocationData) getIntent().getSerializableExtra("displayLocationData");
            isBindStatus = getIntent().getBooleanExtra("isBindStatus", false);

            if (mDevice == null) {
                mTopTitleTv.setText(R.string.position_calibration);
                mPhoneLocationLayout.setVisibility(View.GONE);
                mDeviceLocationLayout.setVisibility(View.GONE);

                showDeviceLocation();
            } else {
                mTopTitleTv.setText(R.string.activity_select_location);

                showData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);

        mPhoneLocationLayout.setOnClickListener(this);
        mDeviceLocationLayout.setOnClickListener(this);
        mSaveLayout.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);

        mAMap.setOnCameraChangeListener(this);//对amap添加移动地图事件监听器
        mGeocoderSearch.setOnGeocodeSearchListener(this);//逆编码地理位置监听
    }

    @Override
    public void onClick(View view) {
        // Both save_layout and top_right_btn route to the same save(). The phone button first goes
        // through the permission request, while the device button calls the server directly.
        switch (view.getId()) {
            case R.id.top_back_btn:
                onBackPressed();

                break;
            case R.id.save_layout:
            case R.id.top_right_btn:
                save();

                break;

            case R.id.phone_location_layout:
                getPermission();

                break;
            case R.id.device_location_layout:
                getDeviceLastLocationData();
                break;
        }
    }

    /**
     * Puts the stored home address in the field with the caret at the end, and centers the map on
     * the home location.
     */
    private void showData() {
        try {
            if (mDevice != null) {
                // SLEEP_BW02 devices get no device-location button; every other type shows it.
                if (DeviceType.SLEEP_BW02.getType().equals(mDevice.getDevice_type())) {
                    mDeviceLocationLayout.setVisibility(View.GONE);
                } else {
                    mDeviceLocationLayout.setVisibility(View.VISIBLE);
                }

                if (DeviceType.SLEEP_BW02.getType().equals(mDevice.getDevice_type())) {
                    mAddressEdit.setText(mDevice.getHome_address());
                } else {
                    mAddressEdit.setText(mDevice.getHome_address());
                }
                mAddressEdit.setSelection(mAddressEdit.length());

                // When the stored home location yields no LatLng, the screen falls back to the
                // phone's own position, which goes through the permission flow.
                mLatLng = ShowUtils.change2LatLng(mDevice.getHome_location());
                if (mLatLng != null) {
                    mAMap.moveCamera(CameraUpdateFactory.changeLatLng(mLatLng));
                    setMarket(mLatLng);
                } else {
                    getPermission();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The circle radius equals the 3000 m drag limit enforced in onCameraChangeFinish, so it shows
     * the area the user may pick within.
     */
    private void showDeviceLocation() {
        try {
            if (mLocationData != null) {
                mAddressEdit.setText(mLocationData.getAddress());
                // This also becomes mLatLng, so the distance check is measured from the displayed
                // device position.
                mLatLng = ShowUtils.change2LatLng(mLocationData);
                setMarket(mLatLng);

                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(mLatLng));

                mAMap.addCircle(new CircleOptions().center(mLatLng).radius(3000)
                        .strokeColor(Color.argb(50, 81, 169, 254)).fillColor(Color.argb(30, 81, 169, 254))
                        .strokeWidth(2));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置map的maker标记icon展示背景图
     */
    private void setMarket(LatLng latLng) {
        // Only one marker exists at a time; the old one is removed before the new one is added.
        if (mScreenMarker != null) {
            mScreenMarker.remove();
        }

        mMarkOptions = new MarkerOptions();
        mMarkOptions.position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_red));

        mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));

        // 设置不可拖拽
        mMarkOptions.draggable(false);
        mScreenMarker = mAMap.addMarker(mMarkOptions);
        mScreenMarker.setPosition(latLng);
        // Pins the marker to the same pixel passed to setPointToCenter, so the marker stays still
        // on screen while the map pans beneath it. Later callers therefore only need to move the
        // camera once a marker exists.
        mScreenMarker.setPositionByPixels(width, height);
        mMapView.invalidate();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * cameraPosition.target is the point under the pinned marker. Example: with mLatLng at home, a
     * drag ending 3500 m away gives distance 3500 > 3000, which clears mNewLatLng and shows the
     * warning. A drag ending 2999 m away (or exactly 3000) is accepted and geocoded.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng mapLatLng = cameraPosition.target;
        if (isEditStatus) {
            // The float distance in meters is truncated to int before the comparison.
            int distance = (int) AMapUtils.calculateLineDistance(mLatLng, mapLatLng);
            if (distance > 3000) {//超过3000米提示不能超过
                mNewLatLng = null;
                showTipsDialog(getString(R.string.distance_over_3000_m), false);
            } else {
                mNewLatLng = mapLatLng;
                getAddressFromLocation(mapLatLng);//逆编码获取位置信息
            }
        } else {
            // Skips exactly one event after a reset, the one caused by the programmatic
            // moveCamera, so that move neither geocodes nor counts as a user choice.
            isEditStatus = true;
        }
    }

    /**
     * @param point
     * @description 获取地理信息
     */
    public void getAddressFromLocation(LatLng point) {
        // 第一个参数表示一个Latlng，第二个参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(point.latitude, point.longitude), 100, "autonavi");
        // The result arrives later in onRegeocodeSearched; only the address text is updated there,
        // and mNewLatLng has already been set.
        mGeocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * 逆向地理编码
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A successful result with no formatted address leaves the field unchanged. Any other code
        // shows the tip and then puts focus in the field so the user can type the address by hand.
        if (i == 1000) {//解析成功
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                mAddressEdit.setText(address);
                mAddressEdit.setSelection(mAddressEdit.length());
            }
        } else {//解析报错
            showTipsDialog(getString(R.string.change_address), true);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * isAddressMode picks the confirm action: true focuses the address field, false restores the
     * map to mLatLng. A second tip that comes while one is showing is dropped.
     */
    private void showTipsDialog(String tips, boolean isAddressMode) {
        if (mTooFarTipsDialog != null && mTooFarTipsDialog.isShowing()) {
            return;
        }

        if (mTooFarTipsDialog != null) {
            mTooFarTipsDialog.dismiss();
        }

        mTooFarTipsDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), tips);
        mTooFarTipsDialog.setCanceledOnTouchOutside(false);
        mTooFarTipsDialog.setSure(getString(R.string.dialog_confirm));
        mTooFarTipsDialog.setSureListener(view -> {
            try {
                if (isAddressMode) {
                    mAddressEdit.setFocusable(true);
                    mAddressEdit.setFocusableInTouchMode(true);
                    mAddressEdit.requestFocus();
                    mAddressEdit.setSelection(mAddressEdit.getText().toString().length());
                }
                // Clearing isEditStatus makes the camera-finish from this restore be ignored, so
                // it neither geocodes nor sets mNewLatLng, which stays null from the rejected
                // drag.
                if (!isAddressMode) {//距离过远时恢复原坐标点
                    setMarket(mLatLng);
                    mAMap.moveCamera(CameraUpdateFactory.changeLatLng(mLatLng));
                    isEditStatus = false;
                }
                mTooFarTipsDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mTooFarTipsDialog.show();
    }

    /**
     * 申请定位权限后获取自己的位置
     */
    private void getPermission() {
        // Both coarse and fine location are requested. On grant, the GPS provider is checked; on
        // denial, an info dialog points the user to the system settings.
        PermissionReq.with(this)
                .permissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .result(new PermissionReq.Result() {
                    @Override
                    public void onGranted() {
                        checkLocationProvider();
                    }

                    @Override
                    public void onDenied() {
                        showInfoDialog(getString(R.string.dialog_tips),
                                getString(R.string.open_location_permission_in_system));
                    }
                })
                .request();
    }

    /**
     * Only the GPS provider is checked. When it is off, the user is sent to the system location
     * settings and no fix is requested in this call.
     */
    private void checkLocationProvider() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isOpen) {
            DialogNormal openGpsDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips),
                    getString(R.string.open_location_service));
            openGpsDialog.setCanceledOnTouchOutside(false);
            openGpsDialog.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openGpsDialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
            openGpsDialog.show();
        } else {
            getPhoneLocation();
        }
    }

    /**
     * A successful fix becomes the new reference point and resets the edit state, so the user must
     * drag again before save() accepts a point. A non-zero error code only shows a toast.
     */
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                isEditStatus = false;
                mNewLatLng = null;
                mLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(mLatLng));
                // A marker that already exists is pinned to the center pixel, so the camera move
                // alone puts it on the new point.
                if (mScreenMarker == null) {
                    setMarket(mLatLng);
                }

                mAddressEdit.setText(amapLocation.getAddress());
                mAddressEdit.setSelection(mAddressEdit.length());
            } else {
                ToastUtils.show("定位出现异常");
            }
        }
    };

    /**
     * 定位到手机自己的位置
     */
    private void getPhoneLocation() {
        // Stop and release the old client before replacing it, so two clients never report into
        // the same listener.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }

        try {
            mLocationClient = new AMapLocationClient(SelectLocationActivity.this);
        } catch (Exception e) {
        }
        // One fix in battery-saving mode is requested, so the listener fires once per tap.
        mLocationOption = new AMapLocationClientOption();
        //单次定位，低功耗模式
        mLocationOption.setOnceLocation(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);

        // If the constructor above threw, mLocationClient is still null at this point.
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.setLocationListener(mLocationListener);
        mLocationClient.startLocation();
    }


    /**
     * Unregisters the listener before destroying the client, so no fix is delivered into the
     * destroyed activity; MapView needs every lifecycle call forwarded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Returns false, so BaseActivity's swipe-back is turned off for this screen.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Turns a relative avatar path into a full URL by prefixing BASE_HOST when it lacks "http".
     * With no avatar, it swaps the marker for the default avatar icon at mLatLng. It reuses
     * mMarkOptions, so setMarket must have run first.
     */
    private void showMapAvatar(Device device) {
        try {
            mAvatarurl = device.getOwner().getAvatar_url();
            if (!TextUtils.isEmpty(mAvatarurl)) {
                if (!mAvatarurl.contains("http")) {
                    mAvatarurl = URL.BASE_HOST + mAvatarurl;
                }

            } else {
                mMarkOptions.title("").snippet("").position(mLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_avatar));
                if (mScreenMarker != null) {
                    mScreenMarker.remove();
                }

                mScreenMarker = mAMap.addMarker(mMarkOptions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设备最新一条位置信息
     */
    private void getDeviceLastLocationData() {
        // Returns silently in calibration mode (no device) or when the device has no IMEI.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getImei())) {
            return;
        }
        Call<ResponseBody> call = new RetrofitHelper().getDeviceLastLocationData(mDevice.getImei());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String body = new String(response.body().bytes());

                    ResultMessage resultMessage = new Gson().fromJson(body, ResultMessage.class);
                    if (resultMessage.isSuccess()) {
                        // The generic obj is serialized back to JSON and parsed again to get a
                        // typed LocationInfo.
                        LocationInfo locationInfo = new Gson().fromJson(new Gson().toJson(resultMessage.getObj()), LocationInfo.class);
                        if (locationInfo != null && locationInfo.getLocationdata() != null) {
                            Locationdata data = locationInfo.getLocationdata();
                            LatLng latlng = ShowUtils.change2LatLng(data);
                            // Like a phone fix, the device's last position replaces the reference
                            // point and clears the candidate, so a fresh drag is needed before
                            // saving.
                            if (latlng != null) {
                                isEditStatus = false;
                                mNewLatLng = null;
                                mLatLng = latlng;
                                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(mLatLng));
                                if (mScreenMarker == null) {
                                    setMarket(mLatLng);
                                }

                                mAddressEdit.setText(data.getAddress());
                                mAddressEdit.setSelection(mAddressEdit.length());
                            }
                        }
                    } else {
                        ToastUtils.show(resultMessage.getError_desc());
                        // An unauthorized error code logs the user out, after the server's error
                        // text has been shown.
                        if (resultMessage.getError_code() == HttpStatus.UNAUTHORIZED.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks run in order: a user-chosen point must exist, then the trimmed address must be
     * non-empty. Only then does the mode pick the endpoint.
     */
    private void save() {
        if (mNewLatLng == null) {
            ToastUtils.show("请拖动地图选择地址");
            return;
        }

        String address = mAddressEdit.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("请填写详细地址");
            return;
        }

        if (mDevice == null) {
            getDeviceLastLocationData5(address);
        } else {
            // The location string puts longitude first, for example "116.39,39.9" for longitude
            // 116.39 and latitude 39.9.
            editDeviceHomeAddress(mNewLatLng.longitude + "," + mNewLatLng.latitude, address);
        }
    }

    private void editDeviceHomeAddress(String location, String address) {
        if (mDevice == null) {
            return;
        }

        // The three sleep device types are identified by MAC address instead of IMEI in this
        // request.
        String imei = mDevice.getImei();
        if (DeviceType.SLEEP_BW01.getType().equals(mDevice.getDevice_type())
                || DeviceType.SLEEP_BW01_.getType().equals(mDevice.getDevice_type())
                || DeviceType.SLEEP_BW02.getType().equals(mDevice.getDevice_type())) {
            imei = mDevice.getMac();
        }

        Call<ResponseBody> call = new RetrofitHelper().editDeviceHomeAddress(imei, mDevice.getDevice_type(), location, address);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String body = new String(response.body().bytes());

                    ResultMessage resultMessage = new Gson().fromJson(body, ResultMessage.class);
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_edit_success);
                        // The activity finishes after every successful save; in the bind flow,
                        // MainActivity2 is opened first.
                        if (isBindStatus) {
                            mSwipeBackHelper.forward(MainActivity2.class);
                        }

                        finish();
                    } else {
                        ToastUtils.show(resultMessage.getError_desc());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //////////////////////////////////////新版Api-5.0//////////////////////////////////////
    /**
     * 设备最新一条位置信息
     */
    private void getDeviceLastLocationData5(String homeaddress) {
        // Uses the globally current device, since mDevice is null in this mode. The save is two
        // steps: fetch the latest location record, then update that record's address.
        Device device = DataUtils2.getCurrentDevice();
        final LatLng latLng = mNewLatLng;

        Call<com.tordarex.watch.aqgs2.entity2.ResultMessage<LocationData>> call = new RetrofitHelperApi5().getDeviceLocationLastData(
                device.getDevice_id(), device.getDevice_type());
        call.enqueue(new Callback<com.tordarex.watch.aqgs2.entity2.ResultMessage<LocationData>>() {
            @Override
            public void onResponse(Call<com.tordarex.watch.aqgs2.entity2.ResultMessage<LocationData>> call,
                                   Response<com.tordarex.watch.aqgs2.entity2.ResultMessage<LocationData>> response) {
                try {
                    com.tordarex.watch.aqgs2.entity2.ResultMessage<LocationData> resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        LocationData data = resultMessage.getData();
                        // The point is taken when the request is sent, so a drag made while the
                        // request is pending does not change what gets saved.
                        updateDeviceAddress(data.getId(), "" + latLng.longitude, "" + latLng.latitude, homeaddress);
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
            public void onFailure(Call<com.tordarex.watch.aqgs2.entity2.ResultMessage<LocationData>> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Longitude and latitude go as separate strings, keyed by the id of the latest location
     * record. The activity finishes only when the server reports success.
     */
    private void updateDeviceAddress(String lastLocationId, String longitude, String latitude, String address) {
        Call<com.tordarex.watch.aqgs2.entity2.ResultMessage> call = new RetrofitHelperApi5().updateDeviceAddress(lastLocationId,
                longitude, latitude, address);
        call.enqueue(new Callback<com.tordarex.watch.aqgs2.entity2.ResultMessage>() {
            @Override
            public void onResponse(Call<com.tordarex.watch.aqgs2.entity2.ResultMessage> call, Response<com.tordarex.watch.aqgs2.entity2.ResultMessage> response) {
                try {
                    com.tordarex.watch.aqgs2.entity2.ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_edit_success);

                        finish();
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<com.tordarex.watch.aqgs2.entity2.ResultMessage> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
