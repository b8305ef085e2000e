/*
 * Shows one SOS record on a map: a marker at its coordinates, its address, and a line naming who
 * sent the signal. onCreate builds the map first, because showData draws on mAMap; it then reads
 * the current device and the SosData passed as the "Sosdata" extra. The MapView has its own
 * lifecycle, so the activity forwards create, resume, pause, save-state and destroy calls to it.
 */
package com.tordarex.watch.aqgs2.device.ha01;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.DisplayUtil;
import com.ralvidor.common.utils.StatusBarUtil;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.SosData;
import com.tordarex.watch.aqgs2.utils.DataUtils2;

import soup.neumorphism.NeumorphFloatingActionButton;

public class SosDataLocationActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)    private TextView mTopTitleTv;

    @Bind(R.id.map)     private MapView mMapView;
    private AMap mAMap;
    private UiSettings mUiSettings;

    @Bind(R.id.sos_data_address_tv)     private TextView mAddressTv;
    @Bind(R.id.sos_data_content_tv)     private TextView mContentTv;

    private Device mDevice;
    private SosData mSosdata;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos_data_location);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView(savedInstanceState);
        initData();
        setListener();
    }

    private void initView(Bundle savedInstanceState) {
        mTopTitleTv.setText(R.string.activity_sos_data_location);
        initMapView(savedInstanceState);

    }

    private void initMapView(Bundle savedInstanceState) {
        //展示地图
        mMapView.onCreate(savedInstanceState);
        // Settings are applied only while mAMap is unset: zoom is fixed at 16, on-screen controls
        // are hidden, and tilt and rotate gestures are enabled.
        if(mAMap == null){
            mAMap = mMapView.getMap();
            mUiSettings = mAMap.getUiSettings();
            mUiSettings.setCompassEnabled(false);
            mUiSettings.setScaleControlsEnabled(false);
            mUiSettings.setZoomControlsEnabled(false);

            mUiSettings.setTiltGesturesEnabled(true);
            mUiSettings.setRotateGesturesEnabled(true);
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            mUiSettings.setGestureScaleByMapCenter(true);

            // The map's center point is placed at half the screen width and two fifths of its
            // height. On a 1080 by 2400 screen that point is (540, 960), above the middle.
            int x = DisplayUtil.getScreenWidth(this) / 2;
            int y = DisplayUtil.getScreenHeight(this) * 2 / 5;
            mAMap.setPointToCenter(x,y);
        }
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        mSosdata = (SosData) getIntent().getSerializableExtra("Sosdata");
        showData();

    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_back_btn:
                this.onBackPressed();
                break;
        }
    }

    /**
     * Clears earlier overlays, then draws the record, or blanks both texts when no record was
     * passed. Any exception, for example from a null map, is only logged.
     */
    private void showData(){
        try {
            mAMap.clear();

            if(mSosdata != null){
                mAddressTv.setText(mSosdata.getAddress());

                // The label name is used first. The device name is the fallback when the label
                // name is empty and a device is set.
                String name = mSosdata.getLabel_name();
                if(TextUtils.isEmpty(name) && mDevice != null){
                    name = mDevice.getName();
                }
                mContentTv.setText(name + getString(R.string.sent_sos_signal));

                LatLng latLng = new LatLng(mSosdata.getLat(), mSosdata.getLon());
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.draggable(true);// 设置Marker可拖动
                // An anchor of 0.5, 0.5 centers the inflated marker view on the coordinates.
                markerOption.anchor(0.5f, 0.5f);
                markerOption.icon(BitmapDescriptorFactory.fromView(LayoutInflater.from(mContext).inflate(R.layout.
                        layout_sos_data_location_point, null)));
                markerOption.position(latLng);

                mAMap.addMarker(markerOption);
                // Pans to the marker and keeps the zoom set in initMapView, so the marker lands on
                // the shifted center point.
                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            }
            else {
                mAddressTv.setText("");
                mContentTv.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the map's own state in the bundle, which initMapView hands back to
        // mMapView.onCreate when the activity is recreated.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns false to the base activity's swipe-back query for this screen.
        return false;
    }
}
