package com.tordarex.watch.aqgs2.notifications.detail;

import android.graphics.Color;
import android.os.Bundle;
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
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.entity2.NotificationDetail;
import com.tordarex.watch.aqgs2.utils.ActivityUtil;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * SOS或跌倒定位
 */
public class SOSLocationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shows one SOS or fall notification (extra "notification"): where the device was, with a
     * 50 m circle, and the notification's time, text and address. The title follows its type.
     */
    private NeumorphFloatingActionButton mBackTv;
    private TextView mTitleTv;
    private TextView mTimeTv;
    private TextView mContentTv;
    private TextView mAddressTv;
    private MapView mMapView;

    private UiSettings mUiSettings;
    private AMap mAMap;

    private NotificationDetail mNotification;
    private View mStatusBarFixView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos_location);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView(savedInstanceState);
        initData();
        setListener();
    }

    private void initView(Bundle savedInstanceState) {
        mStatusBarFixView = findViewById(R.id.status_bar_fix_view);
        // The status bar is transparent, so this spacer takes its height.
        mStatusBarFixView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ActivityUtil.getStatusBarHeight(mContext)));
        mStatusBarFixView.setBackgroundColor(Color.argb(255, 255, 255, 255));

        mBackTv = findViewById(R.id.top_back_btn);
        mTitleTv = findViewById(R.id.top_title_tv);
        mTimeTv = findViewById(R.id.location_time_tv);
        mContentTv = findViewById(R.id.location_content_tv);
        mAddressTv = findViewById(R.id.location_address_tv);
        mMapView = findViewById(R.id.bmapView);
        // The map needs onCreate with the saved state before getMap, and the lifecycle calls below.
        mMapView.onCreate(savedInstanceState);
        initMapView();
    }

    private void initMapView() {
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            mUiSettings = mAMap.getUiSettings();
            mUiSettings.setCompassEnabled(true);
            mUiSettings.setScaleControlsEnabled(true);
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setTiltGesturesEnabled(true);
            mUiSettings.setRotateGesturesEnabled(true);
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(16f));
        }
    }

    private void initData() {
        mNotification = (NotificationDetail) getIntent().getSerializableExtra("notification");
        // Falls use their own title; "sos" and anything else show the SOS title.
        if (mNotification != null && "fall".equals(mNotification.getType())) {
            mTitleTv.setText(R.string.fall_record);
        } else {
            mTitleTv.setText(R.string.sos_record);
        }

        Double lat = null, lon = null;
        try {
            lat = mNotification.getLat().doubleValue();
            lon = mNotification.getLon().doubleValue();
        } catch (Exception e) {
            // no notification or no position: nothing is drawn
        }
        if (null != lat && null != lon) {
            LatLng latLng = new LatLng(lat, lon);
            MarkerOptions options = new MarkerOptions();
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location));
            options.position(latLng);
            mAMap.addMarker(options);
            // Radius in metres, faint so the marker stays readable.
            mAMap.addCircle(new CircleOptions()
                    .center(latLng)
                    .radius(50.0)
                    .strokeColor(Color.argb(50, 250, 83, 4))
                    .fillColor(Color.argb(30, 250, 83, 4))
                    .strokeWidth(2f));
            mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        }

        if (null != mNotification) {
            mTimeTv.setVisibility(View.VISIBLE);
            mContentTv.setVisibility(View.VISIBLE);
            mTimeTv.setText(mNotification.getUpdate_time());
            mContentTv.setText(mNotification.getContent());
            mAddressTv.setText(mNotification.getAddress());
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
        if (v.getId() == R.id.top_back_btn) {
            onBackPressed();
        }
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
