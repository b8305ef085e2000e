/*
 * Shows one fence notification on an AMap map: a marker and a 50 m circle at the reported
 * position, the fence polygon taken from the notification's safe area, and an orange polygon with
 * a pin at each vertex from the list ActivityUtil.convexHull returns for the fence points.
 * onCreate runs initView before initData, because initView obtains mAMap and initData draws on it
 * without a null check. The MapView's lifecycle callbacks are forwarded from the matching activity
 * callbacks.
 */
package com.tordarex.watch.aqgs2.notifications.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.utils.StatusBarUtil;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.entity2.NotificationDetail;
import com.tordarex.watch.aqgs2.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 围栏定位
 */

public class FenceLocationActivity extends BaseActivity implements View.OnClickListener {
    private NeumorphFloatingActionButton mBackTv;
    private TextView mTitleTv;
    private TextView mTimeTv;
    private TextView mContentTv;
    private TextView mAddressTv;
    private MapView mMapView;

    private UiSettings mUiSettings;

    private AMap mAMap;
    private MultiPointOverlay mPoiOverlay;
    private Polygon mPolygon;

    private NotificationDetail mFenceNotification;
    private View mStatusBarFixView;
    /**
     * Package-private and rebuilt on each initData call. It holds the fence polygon drawn in
     * black.
     */
    PolygonOptions polygonOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the views and the map must exist before initData fills them, and
        // setListener needs mBackTv.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fence_location);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView(savedInstanceState);
        initData();
        setListener();
    }

    private void initView(Bundle savedInstanceState) {
        mStatusBarFixView = findViewById(R.id.status_bar_fix_view);
        // Sizes this spacer to the status bar height, because the status bar is made transparent
        // in onCreate and would otherwise cover the top of the layout.
        mStatusBarFixView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ActivityUtil.getStatusBarHeight(mContext)));
        mStatusBarFixView.setBackgroundColor(Color.argb(255, 255, 255, 255));

        mBackTv = findViewById(R.id.top_back_btn);
        mTitleTv = findViewById(R.id.top_title_tv);
        mTimeTv = findViewById(R.id.location_time_tv);
        mContentTv = findViewById(R.id.location_content_tv);
        mAddressTv = findViewById(R.id.location_address_tv);
        mMapView = findViewById(R.id.bmapView);
        // Passes the saved bundle to the map view so it can restore the state that
        // onSaveInstanceState stores below.
        mMapView.onCreate(savedInstanceState);
        initMapView();
    }

    private void initMapView() {
        mTitleTv.setText(R.string.fence_record);

        // The guard applies the UI settings and the initial zoom only the first time the map is
        // fetched.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            mUiSettings = mAMap.getUiSettings();
            mUiSettings.setCompassEnabled(true);//设置指南针是否显示
            mUiSettings.setScaleControlsEnabled(true);
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setTiltGesturesEnabled(true);//设置地图倾斜手势可用
            mUiSettings.setRotateGesturesEnabled(true);//设置地图旋转手势可用
            // Sets zoom 16 before initData centres the camera. changeLatLng keeps this zoom.
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(16f));
        }
    }

    private void initData() {
        // The extra can be absent. In that case getLat throws, the exception is caught, lat and
        // lon stay null, all map drawing is skipped, and the else branch below hides the time and
        // content.
        mFenceNotification = (NotificationDetail) getIntent().getSerializableExtra("fence_notification");
        polygonOptions = new PolygonOptions();
        // Boxed so that null means "no usable position". If only getLon fails, lat is set but lon
        // stays null, and the map part is still skipped.
        Double lat = null, lon = null;
        try {
            lat = mFenceNotification.getLat().doubleValue();
            lon = mFenceNotification.getLon().doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null != lat && null != lon) {
            LatLng latLng = new LatLng(lat, lon);
            MarkerOptions options = new MarkerOptions();
            options.draggable(true);
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location));
            options.position(latLng);
            mAMap.addMarker(options);
            // Draws a 50 m translucent orange circle around the reported point.
            mAMap.addCircle(new CircleOptions()
                    .center(latLng)
                    .radius(50.0)
                    .strokeColor(Color.argb(50, 250, 83, 4))
                    .fillColor(Color.argb(30, 250, 83, 4))
                    .strokeWidth(2f));
            mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));

            List<LatLng> fence_latlngs = new ArrayList<>();

            try {
                // Only the first entry of safe_area is read. Each point is a [lon, lat] pair, so
                // [116.4, 39.9] becomes LatLng(39.9, 116.4). The cast is unchecked, so a wrong
                // element type fails during the loop and is caught below.
                List<List<Double>> fence_area = (List<List<Double>>) (List) mFenceNotification.getSafe_area().get(0);
                for (List<Double> item : fence_area) {
                    Double lat_item = item.get(1);
                    Double lon_item = item.get(0);
                    if (null != lat_item && null != lon_item) {
                        // Drops any point with a null coordinate or a coordinate equal to 0.
                        if (lat_item != 0 && lon_item != 0) {
                            fence_latlngs.add(new LatLng(lat_item, lon_item));
                        }
                    }
                }
                // All kept points form this polygon. fence_latlngs still reaches showRange
                // either way.
                polygonOptions.addAll(fence_latlngs);
                // The alpha of 1 makes the fill almost invisible, so the fence shows mainly as a
                // thick, faint outline.
                polygonOptions.strokeWidth(15).strokeColor(Color.argb(50, 1, 1, 1)).fillColor(Color.argb(1, 1, 1, 1));
                mAMap.addPolygon(polygonOptions);
            } catch (Exception e) {
                e.printStackTrace();
            }
            showRange(fence_latlngs, latLng);
        }
        // The address text is set here but its visibility is never changed, unlike the time and
        // content.
        if (null != mFenceNotification) {
            mTimeTv.setVisibility(View.VISIBLE);
            mContentTv.setVisibility(View.VISIBLE);
            mTimeTv.setText(mFenceNotification.getUpdate_time());
            mContentTv.setText(mFenceNotification.getContent());
            mAddressTv.setText(mFenceNotification.getAddress());
        } else {
            mTimeTv.setVisibility(View.GONE);
            mContentTv.setVisibility(View.GONE);
        }

    }

    private void setListener() {
        mBackTv.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Only the back button is registered, so every other id falls through.
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle override forwards to the MapView after calling super.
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

    /**
     * 显示区域
     */
    private void showRange(List<LatLng> latLngs, LatLng centerLatlng) {
        // A polygon needs at least three points, so with two or fewer fence points no range
        // overlay is drawn.
        if (null != latLngs && latLngs.size() > 2) {
            try {
                // The hull points are drawn in orange on top of the black fence polygon. The same
                // points are reused for the pins.
                List<LatLng> convexHull = ActivityUtil.convexHull(latLngs);
                mPolygon = mAMap.addPolygon(new PolygonOptions().addAll(convexHull)
                        .strokeColor(Color.argb(80, 250, 83, 4))
                        .fillColor(Color.argb(50, 250, 83, 4))
                        .strokeWidth(2f));
                MultiPointOverlayOptions overlayOptions = new MultiPointOverlayOptions();
                // Centres each pin icon on its vertex.
                overlayOptions.anchor(0.5f, 0.5f);
                LayoutInflater.from(mContext).inflate(R.layout.layout_overlay_point, null);
                overlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_needle));
                mPoiOverlay = mAMap.addMultiPointOverlay(overlayOptions);
                List<MultiPointItem> poiItems = new ArrayList<>();
                for (LatLng item : convexHull) {
                    poiItems.add(new MultiPointItem(item));
                }
                // Adds one pin for each hull point.
                mPoiOverlay.setItems(poiItems);
            } catch (Exception e) {
                // the range overlay is skipped on failure
            }
        }
    }
}
