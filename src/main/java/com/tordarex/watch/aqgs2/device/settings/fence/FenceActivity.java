/*
 * Lets a user view, redraw and save a geofence for the current device on a map. On create it loads
 * the device, fetches its fence from the server, and draws the stored area as a polygon. It then
 * fetches the device's last location and its owner's avatar to draw a location marker. Reset
 * deletes the server fence and enters edit mode, where map or POI taps place corner points; the
 * fourth point draws the area and writes it into mFence. Save sends mFence back to the server,
 * posts it on RxBus and closes the screen. mStatus, mFence and the point lists are shared between
 * click handlers and network callbacks; the avatar thread writes mBitmap only through
 * runOnUiThread.
 */
package com.tordarex.watch.aqgs2.device.settings.fence;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.DisplayUtil;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity.Fence;
import com.tordarex.watch.aqgs2.entity.SafeArea;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.LocationData;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogFenceTime;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * The activity registers itself as its own click, map-tap and POI-tap listener in setListener and
 * initMapView, so every user input arrives through the overrides below.
 */
public class FenceActivity extends BaseActivity implements View.OnClickListener, AMap.OnMapClickListener, AMap.OnPOIClickListener {


    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_btn)
    private NeumorphButton mTopRightBtn;
    @Bind(R.id.map)
    private MapView mMapView;
    @Bind(R.id.save_layout)
    private NeumorphCardView mSaveLayout;
    @Bind(R.id.fence_switch)
    private SwitchCompat mFenceSwitch;
    @Bind(R.id.fence_time_layout)
    private LinearLayout mFenceTimeLayout;
    @Bind(R.id.fence_time_tv)
    private TextView mFenceTimeTv;


    /**
     * Last device location from the server; it is set only when a reply carries data, and
     * showLocation draws nothing while it is null.
     */
    private LocationData mLocationData;
    /**
     * First fence in the server's list. It stays null until a non-empty list arrives, and the save
     * card retries loading instead of saving while it is null.
     */
    private Fence mFence;
    /**
     * Current device; every request below returns early when it is null or has an empty device id.
     */
    private Device mDevice;
    private DialogFenceTime mFenceTimeDialog;
    private AMap mAMap;
    private UiSettings mUiSettings;
    /**
     * Location marker and its 25 m circle; showLocation removes both before adding new ones, so at
     * most one pair is on the map.
     */
    private Marker mMarker;
    /**
     * Reused for every location marker; showLocation overwrites its position and icon on each
     * call.
     */
    private MarkerOptions mMarkerOptions;
    private Circle mCircle;
    private Marker mLocationMarker;
    /**
     * Owner avatar, downloaded on a worker thread and set on the UI thread; null means the default
     * marker icon is used.
     */
    Bitmap mBitmap;

    private Polygon mPolygon;
    /**
     * In STATUS_EDIT, taps add fence corners; in STATUS_NORMAL, handleClickPoint ignores them.
     */
    private final int STATUS_NORMAL = 1;
    private final int STATUS_EDIT = 2;
    private int mStatus = STATUS_NORMAL;
    /**
     * Tapped corners in tap order. mFenceMarkers and mFenceCircles are appended alongside it, so
     * index i in each list refers to the same point.
     */
    private List<LatLng> mFenceLatLngs = new ArrayList<>();
    private List<Marker> mFenceMarkers = new ArrayList<>();
    private List<Circle> mFenceCircles = new ArrayList<>();
    /**
     * Points of the drawn area after convexHull; the reset button treats an empty list as no area
     * shown.
     */
    private List<LatLng> mShowLatlngs = new ArrayList<>();
    /**
     * Needle icons at the corners of the drawn area; clearRange removes it together with mPolygon.
     */
    private MultiPointOverlay mPoiOverlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The map must exist before getFenceData runs, because its callbacks draw on mAMap;
        // initData must set mDevice before it too, or the request returns at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fence);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView(savedInstanceState);
        initData();
        setListener();
        getFenceData();
    }

    private void initView(Bundle bundle) {
        mTopTitleTv.setText(R.string.activity_fence);
        mTopRightBtn.setVisibility(View.VISIBLE);
        mTopRightBtn.setText(R.string.reset_scope);
        initMapView(bundle);
        // The network check runs asynchronously and only shows a dialog; loading goes ahead
        // regardless of the result.
        NetworkUtils.isAvailableAsync(new Utils.Consumer<Boolean>() {
            @Override
            public void accept(Boolean isAvailable) {
                if (!isAvailable) {
                    showInfoDialog(getString(R.string.dialog_tips), getString(R.string.network_status));
                }
            }
        });
    }

    private void initMapView(Bundle bundle) {
        // MapView.onCreate must get the saved state before getMap is used; the null check keeps
        // setup from running twice.
        mMapView.onCreate(bundle);
        //初始化地图控制器对象
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            mUiSettings = mAMap.getUiSettings();
            //设置指南针开关
            mUiSettings.setCompassEnabled(false);
            //设置比例尺开关
            mUiSettings.setScaleControlsEnabled(false);
            //设置缩放按钮开关
            mUiSettings.setZoomControlsEnabled(false);
            //设置倾斜手势
            mUiSettings.setTiltGesturesEnabled(true);
            //设置旋转手势
            mUiSettings.setRotateGesturesEnabled(true);
            mAMap.showIndoorMap(true);
            mAMap.setOnMapClickListener(this);
            mAMap.setOnPOIClickListener(this);
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(16.0f));
            // Pinch zoom then pivots on the screen point set by setPointToCenter below, not on the
            // fingers.
            mUiSettings.setGestureScaleByMapCenter(true);
            // The map's centre point is put at half the width and two fifths of the height; on a
            // 1080x2340 screen that is (540, 936), so camera targets sit above the middle of the
            // screen.
            int mapX = DisplayUtil.getScreenWidth(this) / 2;
            int mapY = DisplayUtil.getScreenHeight(this) * 2 / 5;
            mAMap.setPointToCenter(mapX, mapY);
            initMarkerOption();
        }
    }

    private void initMarkerOption() {
        // Default options for the location marker; showLocation later replaces the icon and
        // position on each draw.
        mMarkerOptions = new MarkerOptions();
        mMarkerOptions.draggable(true);
        mMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location));
    }


    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);
        mFenceTimeLayout.setOnClickListener(this);
        mSaveLayout.setOnClickListener(this);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.save_layout:
                // With no fence loaded, the card retries loading the fence and location instead of
                // saving.
                if (mFence != null) {
                    save();
                } else {
                    getFenceData();
                    getDeviceLastLocationData5();
                }
                break;
            case R.id.fence_time_layout:
                showFenceTimeDialog();
                break;
            case R.id.top_right_btn:
                // The toast only informs the user; the reset below runs whether or not an area was
                // shown.
                if (mShowLatlngs.size() == 0) {
                    ToastUtils.showLong(R.string.not_fence_scope);
                }
                mShowLatlngs.clear();
                mFenceLatLngs.clear();
                clearSelectPoints();
                clearRange();
                mStatus = STATUS_EDIT;
                // A successful delete calls getFenceData, which redraws from the server's reply
                // through showData.
                deleteFence();
                break;
        }
    }

    @Override
    public void onPOIClick(Poi poi) {
        handleClickPoint(poi.getCoordinate());
    }

    @Override
    public void onMapClick(LatLng latLng) {
        handleClickPoint(latLng);
    }

    /**
     * Taps count only in edit mode. When four points are already held, the tap clears them without
     * adding one, so the next tap starts a new shape.
     */
    private void handleClickPoint(LatLng latLng) {
        try {
            if (mStatus != STATUS_EDIT) {
                return;
            }
            if (mFenceLatLngs.size() >= 4) {
                mFenceLatLngs.clear();
                clearSelectPoints();
                clearRange();
                return;
            }
            // Each new point must lie at least 300 m and at most 5000 m from every earlier point,
            // measured with calculateLineDistance in metres. For example, a tap 250 m from the
            // first point shows the too-near dialog and is not added; the first failing point ends
            // the check.
            for (LatLng ll : mFenceLatLngs) {
                if (AMapUtils.calculateLineDistance(latLng, ll) < 300) {
                    showInfoDialog(getString(R.string.dialog_tips), getString(R.string.fence_too_near_retry));
                    return;
                }
                if (AMapUtils.calculateLineDistance(latLng, ll) > 5000) {
                    showInfoDialog(getString(R.string.dialog_tips), getString(R.string.fence_too_far_reselect));
                    return;
                }
            }
            //创建一个MarkerOptions对象
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.draggable(true);
            // The anchor (0.5, 0.5) puts the centre of the needle icon on the tapped spot, and a
            // 100 m circle marks the point.
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_needle));
            Marker marker = mAMap.addMarker(markerOptions);

            Circle circle = mAMap.addCircle(new CircleOptions()
                    .center(latLng)
                    .radius(100)
                    .strokeColor(Color.argb(50, 250, 83, 4))
                    .fillColor(Color.argb(30, 250, 83, 4))
                    .strokeWidth(2));
            //添加坐标点
            mFenceLatLngs.add(latLng);
            mFenceMarkers.add(marker);
            mFenceCircles.add(circle);

            // The fourth point ends edit mode and swaps the per-point markers for the drawn area.
            // clearSelectPoints resets mFence's safe area to an empty one, so it must run before
            // the safe area is set below, or the new area would be wiped.
            if (mFenceLatLngs.size() == 4) {
                mStatus = STATUS_NORMAL;
                clearSelectPoints();
                showRange(mFenceLatLngs);
                if (mFence != null) {
                    // The points go through convexHull here as in showRange, so the stored area
                    // matches the drawn polygon.
                    List<LatLng> sortedData = ShowUtils.convexHull(mFenceLatLngs);
                    SafeArea SafeArea = ShowUtils.latLngsToSafeArea(sortedData);
                    mFence.setSafe_area(SafeArea);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void save() {
        // With no safe area at all, the fence is sent as it is, without the time check or the
        // switch and name updates.
        if (mFence.getSafe_area() == null) {
            editFence(mFence);
            return;
        }
        int timeBegin = mFence.getTime_begin() == null ? 0 : mFence.getTime_begin();
        int timeEnd = mFence.getTime_end() == null ? 0 : mFence.getTime_end();
        // Zero in both fields means no time window has been chosen, and the save is refused.
        if (timeBegin == 0 && timeEnd == 0) {
            com.ralvidor.common.utils.ToastUtils.show(getString(R.string.set_fence_effective_time));
            return;
        }
        mFence.setEnable(mFenceSwitch.isChecked());
        mFence.setName(getString(R.string.my_home));
        editFence(mFence);
    }

    /**
     * Sends the whole fence, identified by its seqid, to the server. A success shows a toast,
     * posts the fence on RxBus under the string tag and closes the screen.
     */
    private void editFence(Fence fence) {
        if (fence == null || fence.getSeqid() == null || mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        RetrofitHelperApi5 retrofitHelper5 = new RetrofitHelperApi5();
        Call<ResultMessage> call = retrofitHelper5.editFence(mDevice.getDevice_id(), mDevice.getDevice_type(),
                fence);
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage body = response.body();
                    // Retrofit returns a null body for non-2xx replies; the call below then throws
                    // and the empty catch drops it without a message.
                    if (body.isSuccess()) {
                        com.ralvidor.common.utils.ToastUtils.show(R.string.tips_edit_success);
                        RxBus.get().post("ralvidor_edit_fence_success", fence);
                        finish();
                    } else {
                        com.ralvidor.common.utils.ToastUtils.show(body.getMessage());
                        // An unauthorized status logs the user out, after the server message has
                        // been shown.
                        if (body.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes the device's fence on the server; 1 is passed through as the last argument exactly
     * as the call gives it.
     */
    private void deleteFence() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        RetrofitHelperApi5 retrofitHelper5 = new RetrofitHelperApi5();
        Call<ResultMessage> call = retrofitHelper5.deleteFence(mDevice.getDevice_id(), mDevice.getDevice_type(),
                1);
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage body = response.body();
                    if (body.isSuccess()) {
                        // A successful delete reloads the fence, so the view then shows whatever
                        // the server still holds.
                        getFenceData();
                    } else {
                        com.ralvidor.common.utils.ToastUtils.show(body.getMessage());
                        if (body.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Loads the device's fences and uses only the first one. The location request is sent on
     * success, after the try, and on failure, so the marker can appear even when the fence load
     * fails.
     */
    private void getFenceData() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        RetrofitHelperApi5 retrofitHelper5 = new RetrofitHelperApi5(this);
        Call<ResultMessage> call = retrofitHelper5.getFenceData(mDevice.getDevice_id(), mDevice.getDevice_type());
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage body = response.body();
                    if (body.isSuccess()) {
                        // The data arrives as an untyped list, so Gson gives its elements as
                        // generic maps. The first element is turned back into JSON and parsed as a
                        // Fence, and an empty list leaves mFence as it was.
                        List dataList = (List) body.getData();
                        if (dataList.size() > 0) {
                            mFence = new Gson().fromJson(new Gson().toJson(dataList.get(0)), Fence.class);
                        }
                        showData();
                        getDeviceLastLocationData5();
                    } else {
                        com.ralvidor.common.utils.ToastUtils.show(body.getMessage());
                        if (body.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs after the try block, whatever the reply was.
                getDeviceLastLocationData5();
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                getDeviceLastLocationData5();
                try {
                    com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the device's latest position. When one arrives it is drawn, and then the owner's
     * info is fetched so the marker can show an avatar.
     */
    private void getDeviceLastLocationData5() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }

        RetrofitHelperApi5 retrofitHelper5 = new RetrofitHelperApi5();
        Call<ResultMessage<LocationData>> call = retrofitHelper5.getDeviceLocationLastData(mDevice.getDevice_id(), mDevice.getDevice_type());
        call.enqueue(new Callback<ResultMessage<LocationData>>() {
            @Override
            public void onResponse(Call<ResultMessage<LocationData>> call, Response<ResultMessage<LocationData>> response) {
                try {
                    ResultMessage<LocationData> body = response.body();
                    if (body.isSuccess()) {
                        LocationData data = body.getData();
                        // Without a location showLocation draws nothing. With one, the marker is
                        // drawn at once, and again with the owner's avatar once that is fetched.
                        if (data != null) {
                            mLocationData = data;
                            showLocation();
                            getDeviceOwerInfo();
                        } else {
                            showLocation();
                        }
                    } else {
                        com.ralvidor.common.utils.ToastUtils.show(body.getMessage());
                        if (body.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(FenceActivity.this.mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<LocationData>> call, Throwable t) {
                try {
                    com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the device info to get its owner's avatar URL. A missing owner throws inside the
     * inner try and leaves mBitmap unchanged.
     */
    private void getDeviceOwerInfo() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        RetrofitHelperApi5 retrofitHelper5 = new RetrofitHelperApi5();
        Call<ResultMessage<Device>> call = retrofitHelper5.getDeviceInfo(mDevice.getDevice_id(), mDevice.getDevice_type());
        call.enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                try {
                    ResultMessage<Device> body = response.body();
                    if (body.isSuccess()) {
                        Device data = body.getData();
                        try {
                            String avatarurl = data.getOwner().getAvatar_url();
                            if (!TextUtils.isEmpty(avatarurl)) {

                                // A URL without "http" is taken as a path on the configured
                                // server, so "/a.png" becomes the network environment base
                                // followed by "/a.png".
                                if (!avatarurl.contains("http")) {
                                    avatarurl = Preferences.getNetworkEnvironment() + data.getOwner().getAvatar_url();
                                }
                                // A copy is made because the anonymous Runnable can only capture
                                // an effectively final variable.
                                String finalAvatarurl = avatarurl;
                                // The image is downloaded off the main thread; Android does not
                                // allow network I/O on the UI thread. The bitmap is then handed to
                                // the UI thread, which redraws the marker unless the screen is gone.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            URL url = new URL(finalAvatarurl);
                                            Bitmap bitmap;
                                            try (InputStream is = url.openConnection().getInputStream()) {
                                                // decodeStream returns null for data it cannot
                                                // decode; mBitmap then becomes null, and
                                                // showLocation falls back to the default icon.
                                                bitmap = BitmapFactory.decodeStream(is);
                                            }
                                            runOnUiThread(() -> {
                                                try {
                                                    // The activity may have closed during the download,
                                                    // so the bitmap is applied only while it is still
                                                    // alive.
                                                    if (!isDestroyed()) {
                                                        mBitmap = bitmap;
                                                        showLocation();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        com.ralvidor.common.utils.ToastUtils.show(body.getMessage());
                        if (body.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(FenceActivity.this.mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                try {
                    com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Refreshes the switch, time text and drawn area from mFence; the old area is cleared first
     * even when there is no fence. It reads only the stored safe area and does not fill
     * mFenceLatLngs.
     */
    private void showData() {
        clearRange();
        if (mFence == null) {
            return;
        }
        mFenceSwitch.setChecked(mFence.getEnable() == null ? false : mFence.getEnable());
        mFenceTimeTv.setText(ShowUtils.getDeviceFenceTime(mFence));
        List<LatLng> latLngs = ShowUtils.safeAreaToLatLngs(mFence);
        // Fewer than four stored points put the screen into edit mode. Three points are still
        // drawn, since showRange accepts more than two: three stored points give a drawn triangle
        // while taps stay active.
        if (latLngs == null || latLngs.isEmpty()) {
            mStatus = STATUS_EDIT;
        } else {
            if (latLngs.size() < 4) {
                mStatus = STATUS_EDIT;
            }
            showRange(latLngs);
        }
    }

    /**
     * Draws the area from more than two points: a polygon over the convexHull result, needle icons
     * at each of its points, and a camera move to its middle.
     */
    private void showRange(List<LatLng> latLngs) {
        if (latLngs != null && latLngs.size() > 2) {
            // If convexHull throws, the list stays empty, so the overlay gets no items and the
            // camera step fails inside its own catch.
            mShowLatlngs.clear();
            try {
                mShowLatlngs = ShowUtils.convexHull(latLngs);
                mPolygon = mAMap.addPolygon(new PolygonOptions()
                        .addAll(mShowLatlngs)
                        .strokeColor(Color.argb(90, 250, 83, 4))
                        .fillColor(Color.argb(30, 250, 83, 4))
                        .strokeWidth(3));
            } catch (Exception e) {

            }
            MultiPointOverlayOptions overlayOptions = new MultiPointOverlayOptions();
            overlayOptions.anchor(0.5f, 0.5f);
            LayoutInflater.from(mContext).inflate(R.layout.layout_overlay_point, null);
            overlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_needle));
            mPoiOverlay = mAMap.addMultiPointOverlay(overlayOptions);
            List<MultiPointItem> itemList = new ArrayList<>();
            for (LatLng loc : mShowLatlngs) {
                MultiPointItem poiItem = new MultiPointItem(loc);
                itemList.add(poiItem);
            }
            mPoiOverlay.setItems(itemList);
            try {
                LatLng point1 = mShowLatlngs.get(0);
                LatLng point2 = mShowLatlngs.get(1);
                LatLng point3 = mShowLatlngs.get(2);
                double latitude = 0;
                double longitude = 0;
                // The centre is a rough midpoint of opposite points. With four or more, latitude
                // comes from points 1 and 3 and longitude from points 2 and 4; for example,
                // latitudes 30.00 and 30.02 with longitudes 120.01 and 120.03 give (30.01,
                // 120.02). With three points, points 1 and 3 give both values.
                if (mShowLatlngs.size() > 3) {
                    LatLng point4 = mShowLatlngs.get(3);
                    latitude = (point1.latitude + point3.latitude) / 2.0;
                    longitude = (point2.longitude + point4.longitude) / 2.0;
                } else {
                    latitude = (point1.latitude + point3.latitude) / 2.0;
                    longitude = (point1.longitude + point3.longitude) / 2.0;
                }
                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
            } catch (Exception e) {

            }
        }
    }

    /**
     * Redraws the location marker and circle at mLocationData, with the avatar once it is loaded,
     * and centres the camera there. It runs after showRange in the load order, so a known location
     * ends up as the final camera target; every avatar redraw moves the camera back to it.
     */
    public void showLocation() {
        if (mLocationData != null) {
            LatLng latLng = ShowUtils.change2LatLng(mLocationData);
            if (mMarker != null) {
                mMarker.remove();
            }
            if (mCircle != null) {
                mCircle.remove();
            }
            if (latLng != null) {
                mMarkerOptions.position(latLng);
            }
            if (mBitmap != null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                // The avatar is put into an inflated layout with a round image view, and fromView
                // turns that view into the marker icon.
                View view = inflater.inflate(R.layout.layout_location_avatar, null);
                CircleImageView circleImageView = view.findViewById(R.id.user_avatar_imv);
                circleImageView.setImageBitmap(mBitmap);
                mMarkerOptions.title("").snippet("").position(latLng).icon(BitmapDescriptorFactory.fromView(view));
            } else {
                mMarkerOptions.title("").snippet("").position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location));
            }
            mMarker = mAMap.addMarker(mMarkerOptions);

            mCircle = mAMap.addCircle(new CircleOptions()
                    .center(latLng)
                    .radius(25)
                    .strokeColor(Color.argb(50, 250, 83, 4))
                    .fillColor(Color.argb(30, 250, 83, 4))
                    .strokeWidth(2));
            // The zoom is reset to 16 before centring, which undoes any zoom the user made since
            // the last draw.
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(16.0f));
            mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        }
    }

    /**
     * Removes only the drawn polygon and its corner icons; mShowLatlngs and the tapped points are
     * cleared by their callers.
     */
    private void clearRange() {
        if (mPolygon != null) {
            mPolygon.remove();
        }
        if (mPoiOverlay != null) {
            mPoiOverlay.remove();
        }
    }

    /**
     * Removes the per-point markers and circles but keeps mFenceLatLngs. A present fence gets an
     * empty SafeArea, not null, so a later save takes the time-window path.
     */
    private void clearSelectPoints() {
        try {
            for (Marker marker : mFenceMarkers) {
                marker.remove();
            }
            for (Circle circle : mFenceCircles) {
                circle.remove();
            }
            mFenceCircles.clear();
            mFenceMarkers.clear();
            if (mFence != null) {
                mFence.setSafe_area(new SafeArea());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showFenceTimeDialog() {
        if (isFinishing()) {
            return;
        }
        // Any earlier dialog is dismissed first, so only one time picker is open at a time.
        if (mFenceTimeDialog != null) {
            mFenceTimeDialog.dismiss();
        }
        mFenceTimeDialog = new DialogFenceTime(mContext);
        mFenceTimeDialog.setTitle(getString(R.string.dialog_tips));
        mFenceTimeDialog.setCanceledOnTouchOutside(false);
        mFenceTimeDialog.setFence(mFence);
        mFenceTimeDialog.setOnTimeChooseListener(((startHour, startMin, endHour, endMin) -> {
            mFenceTimeDialog.dismiss();
            // Times become seconds since midnight: 08:30 gives 8*3600 + 30*60 = 30600. End hour 24
            // maps to 86340 (23:59) whatever the minutes. A start equal to the end is accepted.
            int startTime = startHour * 60 * 60 + startMin * 60;
            int endTime = endHour == 24 ? endHour * 60 * 60 - 60 : endHour * 60 * 60 + endMin * 60;
            if (startTime > endTime) {
                com.ralvidor.common.utils.ToastUtils.show(getString(R.string.End_time_cannot_earlier_than_start));
            } else {
                if (mFence != null) {
                    mFence.setTime_begin(startTime);
                    mFence.setTime_end(endTime);
                    mFence.setEnable(mFenceSwitch.isChecked());
                }
                // showData refreshes the time text from mFence and redraws the stored area; with
                // no fence it only clears the drawn area.
                showData();
            }
        }));
        mFenceTimeDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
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
}
