/*
 * Shows one day of a band's recorded locations as a list and as a track on an AMap map. onCreate
 * wires up the views, map and adapter, then loads today's points; tapping the title opens a date
 * picker that reloads for any day up to today. getDeviceLocationData fetches the day's
 * LocationData from the server and copies it into mDataList for the list and into mLocationDatas,
 * which showLocationTrack reverses in place and draws as one polyline. A single marker sits on the
 * first entry of the reversed list or on a tapped row, and the map view receives the activity's
 * lifecycle calls.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.band.data;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.TrackBandAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.LocationData;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.widget.dialog.DialogDateTime;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

public class BandTrackActivity extends BaseActivity implements View.OnClickListener {

    private NeumorphFloatingActionButton mBackTv;
    private TextView mTitleTv;
    private LinearLayout mEmptyLayout;

    private Device mDevice;
    private User mPerson;
    /**
     * Person id taken from the launching intent; when it is absent or empty, requests use the
     * logged-in user's id.
     */
    private String pid;

    private TrackBandAdapter mAdapter;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;

    /**
     * List rows, kept in the order the server returned them; mLocationDatas holds the same entries
     * but is reversed for drawing.
     */
    private List<LocationData> mDataList = new ArrayList<>();
    private View mStatusBarFixView;
    private DialogDateTime mDayDialog;

    private MapView mMapView;
    private ListView mListView;
    private AMap mAMap;
    private UiSettings mUiSettings;
    /**
     * Only one track and one marker exist at a time, because each redraw removes the previous
     * overlay before adding a new one.
     */
    private Polyline mPolyline;
    private Marker mMark;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_track);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView(savedInstanceState);
        initData();
        setListener();

        String today = TimeUtils.getTodayStr("yyyy-MM-dd");
        getDeviceLocationData(today);
    }

    private void initView(Bundle savedInstanceState) {
        mBackTv = findViewById(R.id.top_back_btn);
        mTitleTv = findViewById(R.id.top_title_tv);
        mEmptyLayout = findViewById(R.id.empty_layout);
        mMapView = this.findViewById(R.id.track_bmapView);
        // The map view must receive the saved state here, before initMapView calls getMap.
        mMapView.onCreate(savedInstanceState);

        mAdapter = new TrackBandAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        initMapView();
    }

    private void initMapView() {
        // Guards against applying the map settings twice if this is called again.
        if (mAMap == null) {
            mAMap = mMapView.getMap();//获取高德的对象
            mUiSettings = mAMap.getUiSettings();
            //显示指南针
            mUiSettings.setCompassEnabled(true);
            //显示比例尺
            mUiSettings.setScaleControlsEnabled(true);
            //不显示放大缩小按钮
            mUiSettings.setZoomControlsEnabled(false);
            //设置倾斜手势是否可用
            mUiSettings.setTiltGesturesEnabled(true);
            //设置旋转手势是否可用
            mUiSettings.setRotateGesturesEnabled(true);

            // Zoom level 16 and a fixed centre are set before any data arrives. showLocation later
            // recentres on the marker without changing the zoom.
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));

            mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(23.163858, 113.449672)));
        }
    }

    private void initData() {
        pid = getIntent().getStringExtra("pid");
        // The title holds the shown date, and showDateDialog parses it back with "yyyy-MM-dd" to
        // preset the picker.
        mTitleTv.setText(TimeUtils.getTodayStr("yyyy-M-dd"));
        mDevice = DataUtils2.getCurrentDevice();
        // Without a logged-in user, getDeviceLocationData returns at once and no data is loaded.
        mPerson = DataUtils2.getLoginUser();
    }

    private void setListener() {
        mBackTv.setOnClickListener(this);
        mTitleTv.setOnClickListener(this);
        // A row tap moves the marker and the camera to that point without reloading.
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            showLocation(mDataList.get(position));
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_back_btn) {
            onBackPressed();
        } else if (id == R.id.top_title_tv) {
            showDateDialog();
        }
    }

    public void showDateDialog() {
        // Skips opening a dialog while the activity is closing.
        if (isFinishing()) return;
        // Any earlier dialog is dismissed so that only one picker is open.
        if (mDayDialog != null) {
            mDayDialog.dismiss();
        }
        mDayDialog = new DialogDateTime(mContext, true, false);
        mDayDialog.setTitle(getString(R.string.select_date));
        mDayDialog.setCanceledOnTouchOutside(false);

        Calendar cal = Calendar.getInstance();
        String curDateText = mTitleTv.getText().toString();
        // If the title is empty, the picker starts at the current time.
        if (!TextUtils.isEmpty(curDateText)) {
            Date curDate = TimeUtils.string2Date(curDateText, "yyyy-MM-dd");
            cal.setTime(curDate);
        }
        mDayDialog.setSelectedDateTime(cal);
        mDayDialog.setOnDateTimeChooseListener((year, month, day, hour, minute) -> {
            mDayDialog.dismiss();
            String today = TimeUtils.getTodayStr("yyyy-MM-dd");
            // Both sides are zero-padded year-month-day strings of equal length, so string order
            // matches calendar order; month 3 becomes "03" and sorts before "10". A later date
            // shows a toast and keeps the current day.
            if (String.format("%d-%02d-%02d", year, month, day).compareTo(today) > 0) {
                ToastUtils.showLong(R.string.earlier_than_today);
                return;
            }

            // The title is updated after the load starts, and later dialogs read it as the
            // selected day.
            getDeviceLocationData(String.format("%d-%02d-%02d", year, month, day));
            mTitleTv.setText(String.format("%d-%02d-%02d", year, month, day));
        });
        mDayDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Animates over 500 ms when changeStyle is true and jumps straight there otherwise; the only
     * caller here passes false.
     */
    private void changeCamera(CameraUpdate update, boolean changeStyle, AMap.CancelableCallback callback) {
        if (changeStyle) {
            mAMap.animateCamera(update, 500, callback);
        } else {
            mAMap.moveCamera(update);
        }
    }

    private List<LocationData> mLocationDatas = new ArrayList<>();
    private LocationData mCurrentLocationdata = null;

    /**
     * Fetches a single day, since the same date string is sent as both ends of the range.
     */
    private void getDeviceLocationData(String date) {
        if (mPerson == null) {
            return;
        }
        mEmptyLayout.setVisibility(View.GONE);
        // Cleared before the request, so if it fails, showLocationTrack in onFailure draws an
        // empty track instead of the previous day's.
        mLocationDatas.clear();

        new RetrofitHelperApi5().getBtLocationDataList(TextUtils.isEmpty(pid) ? mPerson.getId() : pid, date, date,
                0, null).enqueue(new Callback<ResultMessage<List<LocationData>>>() {
            @Override
            public void onResponse(Call<ResultMessage<List<LocationData>>> call,
                                   Response<ResultMessage<List<LocationData>>> response) {
                try {
                    // The list is emptied before the body is checked. An unsuccessful result or an
                    // exception below therefore leaves the list empty with the empty view hidden,
                    // while the old track and marker stay on the map.
                    mDataList.clear();
                    mAdapter.notifyDataSetChanged();
                    mLocationDatas.clear();
                    ResultMessage<List<LocationData>> result = response.body();
                    if (result.isSuccess()) {
                        Type type = new TypeToken<List<LocationData>>() {
                        }.getType();
                        // The Gson round trip rebuilds the payload as a new List<LocationData>. A
                        // null payload gives null here, which is replaced with an empty list.
                        mLocationDatas = new Gson().fromJson(new Gson().toJson(result.getData()), type);
                        if (mLocationDatas == null) {
                            mLocationDatas = new ArrayList<>();
                        }

                        if (!mLocationDatas.isEmpty()) {
                            // mDataList gets the entries before showLocationTrack reverses
                            // mLocationDatas, so the list keeps the server's order.
                            mDataList.addAll(mLocationDatas);
                        }
                        mAdapter.notifyDataSetChanged();
                        mEmptyLayout.setVisibility(mDataList.isEmpty() ? View.VISIBLE : View.GONE);

                        showLocationTrack();
                        // This is read after the reversal, so it is the entry that came last from
                        // the server; with points A then B, the marker goes on B.
                        mCurrentLocationdata = mLocationDatas.isEmpty() ? null : mLocationDatas.get(0);
                        showLocation(mCurrentLocationdata);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<List<LocationData>>> call, Throwable t) {
                // mLocationDatas was emptied before the request, so this clears the track line as
                // well as the list and the marker.
                mDataList.clear();
                mAdapter.notifyDataSetChanged();
                showLocationTrack();
                showLocation(null);
                ToastUtils.showLong(R.string.tips_request_fail);
            }
        });
    }

    private void showLocationTrack() {
        // Only a missing colour resource is caught here; other exceptions reach the caller.
        try {
            if (mLocationDatas == null) {
                if (mPolyline != null) {
                    mPolyline.remove();
                }
                mMapView.invalidate();
                return;
            }
            if (mPolyline != null) {
                mPolyline.remove();
            }
            PolylineOptions mPolylineoptions = new PolylineOptions();
            mPolylineoptions.color(getResources().getColor(R.color.theme_color))
                    .width(8);

            List<LatLng> list = new ArrayList<>();

            // Reverses the shared list in place, so the polyline runs from the server's last point
            // to its first, and every later read of mLocationDatas sees the reversed order.
            Collections.reverse(mLocationDatas);
            for (LocationData mLocationData : mLocationDatas) {
                list.add(change2LatLng(mLocationData));
            }
            mPolylineoptions.addAll(list);
            mPolyline = mAMap.addPolyline(mPolylineoptions);

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    protected void showLocation(LocationData location) {
        if (location == null) {
            if (mMark != null) {
                mMark.remove();
                mMapView.invalidate();
            }
            return;
        }
        // The old marker is removed first so that only one stays on the map.
        if (mMark != null) {
            mMark.remove();
            mMapView.invalidate();
        }

        MarkerOptions markerOptions = new MarkerOptions();
        LatLng latLng = change2LatLng(location);
        markerOptions.position(latLng);
        markerOptions.draggable(false);//设置Marker不可拖动
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location));
        mMark = mAMap.addMarker(markerOptions);

        mMark.showInfoWindow();
        mMapView.invalidate();
        // Passing false makes this an immediate camera jump to the point, and the zoom stays
        // wherever the user left it.
        changeCamera(CameraUpdateFactory.changeLatLng(latLng), false, null);
    }

    private LatLng change2LatLng(LocationData location) {
        if (location == null) {
            return null;
        }
        LatLng latLng = null;
        Double lat;
        Double lon;
        // Only exceptions thrown by the getters are caught, and they return null; otherwise the
        // values go to LatLng unchanged.
        try {
            lat = location.getLat();
            lon = location.getLon();
        } catch (Exception e) {
            return latLng;
        }
        latLng = new LatLng(lat, lon);
        return latLng;
    }
}
