/*
 * Shows the home screen for a bound device: a map with a location marker and a grid of function
 * shortcuts, with each tap routed to the matching device screen. onActivityCreated fills the
 * shortcut list, sets up the AMap view once, and then draws the marker and its circle, so the
 * adapter and the marker options must exist before those steps run. Shortcut taps are dispatched
 * by each item's icon resource id, while the header button and the layout rows are dispatched by
 * view id in onClick. The current device is read from DataUtils2 at start and again on every
 * shortcut tap, and the call, track, SOS and ring actions all use it.
 */
package com.tordarex.watch.aqgs2.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.DisplayUtil;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.FunctionItemAdapter1;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.BaseFragment;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.bind.DeviceTypeActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.device.DeviceMessageActivity;
import com.tordarex.watch.aqgs2.device.settings.alert.AlertListActivity;
import com.tordarex.watch.aqgs2.device.settings.ambient.AmbientRecordingListActivity;
import com.tordarex.watch.aqgs2.device.settings.fence.FenceActivity;
import com.tordarex.watch.aqgs2.device.settings.homewifi.HomeWiFiActivity;
import com.tordarex.watch.aqgs2.device.settings.sosnumber.SosNumberListActivity;
import com.tordarex.watch.aqgs2.device.settings.sosnumber.SosNumberListM1bActivity;
import com.tordarex.watch.aqgs2.device.settings.track.TrackActivity;
import com.tordarex.watch.aqgs2.device.x4g.SelectCallTypeActivity;
import com.tordarex.watch.aqgs2.device.x4g.settings.DeviceSettingsActivity;
import com.tordarex.watch.aqgs2.entity.FunctionItem;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.utils.CommonApi;
import com.tordarex.watch.aqgs2.utils.CommonUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.utils.ViewExtKt;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.tordarex.watch.aqgs2.widget.panel.RecommendControlPanel;

import java.util.ArrayList;
import java.util.List;

import soup.neumorphism.NeumorphCardView;

/**
 * Must be hosted by a BaseActivity, because almost every navigation path goes through its
 * mSwipeBackHelper; the switch button also needs the host to be MainActivity2.
 */
public class CommonDeviceFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_switch_btn)
    private TextView mSwitchBtn;
    @Bind(R.id.top_add_btn)
    private TextView mAddBtn;
    @Bind(R.id.device_id_tv)
    private TextView mDeviceIdTv;
    @Bind(R.id.mapView)
    private TextureMapView mMapView;
    @Bind(R.id.location_navi_layout)
    private FrameLayout mNaviLayout;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @Bind(R.id.device_settings_layout)
    private LinearLayout mDeviceSettingsLayout;
    @Bind(R.id.recommend_layout)
    private NeumorphCardView mRecommendLayout;
    @Bind(R.id.voice_alert_layout)
    private LinearLayout mVoiceAlertLayout;
    @Bind(R.id.sos_number_layout)
    private LinearLayout mSosNumberLayout;

    /**
     * Holds the marker and circle from the last showLocation call so the next call can remove them
     * before drawing new ones.
     */
    private Marker mMarker;
    /**
     * Built once by initMarkerOption and reused for every marker; only its position changes from
     * call to call.
     */
    private MarkerOptions mMarkerOptions;
    /**
     * Map handle taken from mMapView on first setup; its null check keeps initMapView from
     * applying the UI settings twice.
     */
    private AMap mAMap;
    private UiSettings mUiSettings;
    private Circle mCircle;
    private RecommendControlPanel mRecommendControlPanel;  //推荐控制面板

    private FunctionItemAdapter1 mAdapter;
    /**
     * The same list instance is handed to the adapter in initView, so initData refills it in place
     * and item clicks index into it by adapter position.
     */
    private List<FunctionItem> mDataList = new ArrayList<>();
    /**
     * Refreshed in initData and on every shortcut tap; it may be null when no device is current,
     * and the call, track, SOS and ring paths check for that.
     */
    private Device mDevice;  //当前绑定设备
    /**
     * Only one tips dialog is kept; showRingDialog dismisses the previous one before building a
     * new one.
     */
    private DialogNormal mTipsDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_common_device, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData calls notifyDataSetChanged on mAdapter, so the adapter created in initView must
        // already exist at this point.
        initData();
        //初始化 map
        initMapView(savedInstanceState);
        //首先显示定位
        showLocation();
    }

    //显示地图
    private void initMapView(Bundle savedInstanceState) {
        // The map view must receive onCreate before getMap is used; its other lifecycle calls are
        // forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
        mMapView.onCreate(savedInstanceState);
        // Settings are applied only on the first pass; later calls only forward onCreate.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            mUiSettings = mAMap.getUiSettings();
            mUiSettings.setCompassEnabled(false);
            mUiSettings.setScaleControlsEnabled(false);
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setTiltGesturesEnabled(true);
            mUiSettings.setRotateGesturesEnabled(true);
            // Because this runs after the tilt and rotate settings, it decides the final state:
            // all map gestures end up off.
            mUiSettings.setAllGesturesEnabled(false);
            // Zoom 16 is set here once, and showLocation later moves only the centre, so the view
            // stays at this zoom.
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            mUiSettings.setGestureScaleByMapCenter(true);
            // Half the screen width becomes the x of the map's centre point; for example, a 1080
            // px wide screen gives 540.
            int screenWidth = DisplayUtil.getScreenWidth(getActivity()) / 2;
            // Puts the map's visual centre in the horizontal middle and 250 dp from the top, so
            // camera moves place the location there rather than at the middle of the view.
            mAMap.setPointToCenter(screenWidth, DisplayUtil.dp2px(getContext(), 250));
            // Runs only on this first pass; showLocation needs mMarkerOptions to be non-null, so
            // it must run after initMapView.
            initMarkerOption();
        }
    }

    private void initMarkerOption() {
        mMarkerOptions = new MarkerOptions();
        mMarkerOptions.draggable(true);
        // An anchor of 0.5, 0.5 centres the icon on the coordinate, which lines it up with the
        // circle drawn around the same point.
        mMarkerOptions.anchor(0.5f, 0.5f);
        // Inflated with no parent because the view is only rendered into a bitmap for the marker
        // icon and is never attached to the hierarchy.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_location_point, null);
        mMarkerOptions.icon(BitmapDescriptorFactory.fromView(inflate));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTopTitleTv.setText(R.string.fragment_home);
        mDeviceIdTv.setVisibility(View.GONE);

        BGASwipeBackHelper mSwipeBackHelper = ((BaseActivity) getActivity()).mSwipeBackHelper;

        //推荐面板
        mRecommendControlPanel = new RecommendControlPanel(mRecommendLayout);
        // The adapter gets mDataList by reference; initData fills it later and then calls
        // notifyDataSetChanged.
        mAdapter = new FunctionItemAdapter1(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mSwitchBtn.setOnClickListener(this);
        // The add button uses ViewExtKt.singleClick with 2000 instead of the shared onClick and
        // opens the device type picker.
        ViewExtKt.singleClick(mAddBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceTypeActivity.class);
            }
        }, 2000);
        mNaviLayout.setOnClickListener(this);
        mVoiceAlertLayout.setOnClickListener(this);
        mSosNumberLayout.setOnClickListener(this);
        mDeviceSettingsLayout.setOnClickListener(this);
        // Routing by icon resource id stays correct when the optional video item shifts the
        // positions after it; an icon with no matching case does nothing.
        mAdapter.setOnRVItemClickListener((parent, v, position) -> {
            // Re-read on every tap so the actions below use the device that is current now, not
            // the one from initData.
            mDevice = DataUtils2.getCurrentDevice();
            FunctionItem item = mDataList.get(position);
            switch (item.getImageResourceId()) {
                case R.mipmap.ic_video:  //视频通话
                    ((BaseActivity) getActivity()).mSwipeBackHelper.forward(SelectCallTypeActivity.class);
                    break;
                case R.mipmap.ic_voice_alert:   //语音提醒
                    ((BaseActivity) getActivity()).mSwipeBackHelper.forward(AlertListActivity.class);
                    break;
                case R.mipmap.ic_judgment_of_leaving_home:   //判断离家
                    ((BaseActivity) getActivity()).mSwipeBackHelper.forward(HomeWiFiActivity.class);
                    break;
                case R.mipmap.ic_location_call://拨打设备
                    if (mDevice != null) {
                        // Copies the SIM number from a fresh lookup into mDevice before dialing;
                        // if the number is empty or null, showSimPhoneDialog opens with an empty
                        // preset instead.
                        Device currentDevice = DataUtils2.getCurrentDevice();
                        mDevice.setSim_phone(currentDevice.getSim_phone());
                        if (!TextUtils.isEmpty(mDevice.getSim_phone())) {
                            CommonUtils.dial(mContext, mDevice.getSim_phone());
                        } else {
                            showSimPhoneDialog("", getString(R.string.enter_the_device_number));
                        }
                    }
                    break;
                case R.mipmap.ic_location_ring: //响铃
                    showRingDialog();
                    break;
                case R.mipmap.ic_location_recording:  //远程拾音
                    ((BaseActivity) getActivity()).mSwipeBackHelper.forward(AmbientRecordingListActivity.class);
                    break;
                case R.mipmap.ic_location_stay_home: //在家电子围栏
                    //跳转电子围栏
                    mContext.startActivity(new Intent(mContext, FenceActivity.class));
                    break;
                case R.mipmap.ic_device_settings: //设置
                    ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceSettingsActivity.class);
                    break;
                case R.mipmap.ic_location_track: //跳转到轨迹界面
                    // With no current device, the tap is ignored.
                    if (mDevice != null) {//轨迹
                        ((BaseActivity) getActivity()).mSwipeBackHelper.forward(TrackActivity.class);
                    }
                    break;
                case R.mipmap.ic_sos_number://显示SOS设置
                    // Only M1_B devices get the M1b list; any other type, or no device at all,
                    // opens the standard list.
                    if (mDevice != null && DeviceType.M1_B.getType().equals(mDevice.getDevice_type())) {//显示M1B的sos号码
                        ((BaseActivity) getActivity()).mSwipeBackHelper.forward(SosNumberListM1bActivity.class);
                    } else {
                        ((BaseActivity) getActivity()).mSwipeBackHelper.forward(SosNumberListActivity.class);
                    }
                    break;
                case R.mipmap.ic_device_message:
                    mContext.startActivity(new Intent(mContext, DeviceMessageActivity.class));
                    break;
            }
        });
    }

    /**
     * Rebuilds the shortcut list: seven fixed entries, then the video call entry only when
     * ShowUtils.hasJuphoonEnable accepts the device, then three more, giving 10 or 11 items.
     * Clearing first stops repeated calls from adding duplicates.
     */
    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        mDataList.clear();
        mDataList.add(new FunctionItem(getString(R.string.call_device), R.mipmap.ic_location_call));
        mDataList.add(new FunctionItem(getString(R.string.remote_pickup), R.mipmap.ic_location_recording));
        mDataList.add(new FunctionItem(getString(R.string.device_ring), R.mipmap.ic_location_ring));
        mDataList.add(new FunctionItem(getString(R.string.judgment_of_leaving_home), R.mipmap.ic_judgment_of_leaving_home));
        mDataList.add(new FunctionItem(getString(R.string.electric_fence), R.mipmap.ic_location_stay_home));
        mDataList.add(new FunctionItem(getString(R.string.message_view), R.mipmap.ic_device_message));
        mDataList.add(new FunctionItem(getString(R.string.activity_track), R.mipmap.ic_location_track));

        if (ShowUtils.hasJuphoonEnable(mDevice)) {
            mDataList.add(new FunctionItem(getString(R.string.video_call), R.mipmap.ic_video));
        }
        mDataList.add(new FunctionItem(getString(R.string.voice_reminder), R.mipmap.ic_voice_alert));
        mDataList.add(new FunctionItem(getString(R.string.activity_sos_number_list), R.mipmap.ic_sos_number));
        mDataList.add(new FunctionItem(getString(R.string.activity_device_settings_sleep_device), R.mipmap.ic_device_settings));
        mAdapter.notifyDataSetChanged();
        showDevice();
    }

    private void showDevice() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_switch_btn:   //切换设备
                ((MainActivity2) getActivity()).openDrawer();
                break;
            case R.id.voice_alert_layout://警报提醒
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(AlertListActivity.class);
                break;
            case R.id.sos_number_layout: //SOS提醒
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(SosNumberListActivity.class);
                break;
            case R.id.device_settings_layout: //设备设置
                ((BaseActivity) getActivity()).mSwipeBackHelper
                        .forward(com.tordarex.watch.aqgs2.device.DeviceSettingsActivity.class);
                break;
        }
    }

    //显示设备定位
    private void showLocation() {
        // The position is a fixed literal and is not read from mDevice, so every call draws at
        // this point.
        LatLng latLng = new LatLng(23.163858, 113.449672);
        // Old overlays are removed first so that repeated calls leave exactly one marker and one
        // circle on the map.
        if (mMarker != null) {
            mMarker.remove();
        }
        if (mCircle != null) {
            mCircle.remove();
        }
        //Marker
        mMarkerOptions.position(latLng);
        // mMarkerOptions comes from the first pass of initMapView; without it, position() above
        // throws NullPointerException.
        mMarker = mAMap.addMarker(mMarkerOptions);
        // A 25 m ring in one orange, with alpha 50 of 255 on the stroke (about 20%) and 30 on the
        // fill (about 12%), so the marker stays visible through it.
        mCircle = mAMap.addCircle(new CircleOptions()
                .center(latLng)
                .radius(25)
                .strokeColor(Color.argb(50, 250, 83, 4))
                .fillColor(Color.argb(30, 250, 83, 4))
                .strokeWidth(2));
        // changeLatLng moves only the centre and keeps zoom 16; the point lands where
        // setPointToCenter placed the visual centre.
        mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    @Override
    public void onResume() {
        super.onResume();
        // TextureMapView needs each host lifecycle event forwarded to it to start, pause and
        // release its rendering.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view store its own state in the bundle that later reaches mMapView.onCreate
        // through initMapView.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    private void showRingDialog() {
        // Dismissed first so that a second ring tap never stacks two dialogs.
        if (mTipsDialog != null) {
            mTipsDialog.dismiss();
        }
        mTipsDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.device_ring),
                getString(R.string.device_ring_content));
        // Touches outside are ignored, so the dialog closes only through its buttons.
        mTipsDialog.setCanceledOnTouchOutside(false);
        mTipsDialog.setSure(getString(R.string.dialog_confirm));
        mTipsDialog.setSureListener(v -> {
            // mDevice is read when confirm is pressed, so it is the device from the latest
            // shortcut tap; with none, the dialog just closes and no ring request is sent.
            if (mDevice != null) {
                CommonApi.actionDeviceRing5(mDevice.getDevice_id(), mDevice.getDevice_type());
            }
            mTipsDialog.dismiss();
        });
        mTipsDialog.show();
    }


}
