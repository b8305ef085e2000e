/*
 * Fetches a device's location history for a chosen date range, lists it in a bottom-sheet
 * RecyclerView and draws it on an AMap map, either all at once or point by point on a
 * CountDownTimer. onCreate sets up the map, reads the display flags and playback interval from
 * Preferences, wires the listeners, then asks for the last day's data. A successful response
 * refills mDataList in place, reverses it, refreshes the adapter and starts playback through
 * showTrack(true). mDataList is read by the adapter, the playback ticks and item clicks, while
 * index and mLastLatLng carry playback progress between ticks and are reset by showTrack. onPause
 * stops playback and, if it was running, redraws the whole track at once.
 */
package com.tordarex.watch.aqgs2.device.settings.track;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.DisplayUtil;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.ralvidor.common.widget.qmui.QMUILinearLayout;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.TrackAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.device.settings.location.LocationSettingsActivity;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.LocationData;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogDateTime;
import com.tordarex.watch.aqgs2.widget.dialog.DialogTrackInfoWindow;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 轨迹
 */
public class TrackActivity extends BaseActivity implements View.OnClickListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_float_btn)
    private NeumorphFloatingActionButton mTopRightFloatBtn;
    @Bind(R.id.map)
    private MapView mMapView;
    @Bind(R.id.bottom_sheet_layout)
    private LinearLayout mBottomSheetLayout;
    @Bind(R.id.slide_status_tv)
    private TextView mSlideStatusTv;
    @Bind(R.id.slide_status_imv)
    private ImageView mSlideStatusImv;
    @Bind(R.id.slide_status_layout)
    private QMUILinearLayout mSlideStatusLayout;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @Bind(R.id.seekbar)
    private SeekBar mSeekBar;
    @Bind(R.id.checkBox1)
    private CheckBox mCheckBox1;
    @Bind(R.id.checkBox2)
    private CheckBox mCheckBox2;
    @Bind(R.id.start_time_tv)
    private TextView mStartTimeTv;
    @Bind(R.id.start_time_layout)
    private LinearLayout mStartTimeLayout;
    @Bind(R.id.end_time_tv)
    private TextView mEndTimeTv;
    @Bind(R.id.end_time_layout)
    private LinearLayout mEndTimeLayout;
    @Bind(R.id.speed_layout)
    private LinearLayout mSpeedLayout;
    @Bind(R.id.query_layout)
    private LinearLayout mQueryLayout;

    private DialogDateTime mStartTimeDialog;
    private DialogDateTime mEndTimeDialog;
    private BottomSheetBehavior mBehavior;
    private AMap mAMap;
    private TrackAdapter mAdapter;
    private UiSettings mUiSettings;
    private Marker mMarker;
    private Device mDevice;

    /**
     * Bounds of the playback tick length in milliseconds: seek bar progress 0 maps to 3000 ms
     * (slowest) and full progress to 500 ms (fastest).
     */
    private final long MAX_INTERVAL = 3000L;
    private final long MIN_INTERVAL = 500L;
    /**
     * True from the start to the end of a seek bar drag; initData skips setting the progress while
     * it is set.
     */
    private boolean isDraggingProgress;
    /**
     * Handed to the adapter once in initData and afterwards only cleared and refilled in place,
     * followed by notifyDataSetChanged; item click positions index straight into it.
     */
    private List<LocationData> mDataList = new ArrayList<>();
    /**
     * Previous point drawn during playback, so showLocation can join it to the next one; null
     * before the first point of a run, so no segment is drawn then.
     */
    private LatLng mLastLatLng = null;

    /**
     * Selected query range; the presets and the date pickers write these, and query and the
     * presets read them to build the request dates.
     */
    private Calendar mStartCalendar = Calendar.getInstance();
    private Calendar mEndCalendar = Calendar.getInstance();
    /**
     * Display pattern for the two date text views; query compares those texts character by
     * character, so the field order of this pattern decides whether that comparison follows date
     * order.
     */
    private String mTimeFormat = "yyyy/MM/dd";

    private CountDownTimer mCountDownTimer = null;
    /**
     * Current tick length in ms, loaded from Preferences in initData and replaced when the seek
     * bar is released.
     */
    private long mCountDownInterval = MAX_INTERVAL;
    /**
     * These three flags start from Preferences and are rewritten by the info-window dialog;
     * showTrack and showLocation read them on every draw.
     */
    private boolean mDrawMarker = true;
    private boolean mDrawPolyline = true;
    private boolean mShowInfoWindow = true;
    /**
     * Position in mDataList of the last point shown by playback; -1 means none yet, and onTick
     * increments before reading, so the first tick shows element 0.
     */
    private int index = -1;
    /**
     * True while a playback timer is running; onPause uses it to decide whether to redraw the full
     * track.
     */
    private boolean isPlaying = false;
    private DialogTrackInfoWindow mTrackInfoWindowDialog;

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    //--------------------------------------------------------- life cycle start ---------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // Order matters: initData creates mAdapter and setListener registers its item listener,
        // and setListener also needs mBehavior from initView, so swapping these calls would hit
        // null fields.
        initView(savedInstanceState);
        initData();
        setListener();

        // 默认选中checkBox2，即显示最近1天的轨迹数据
        setRecentOneDay();
    }

    /**
     * 初始化View
     */
    private void initView(Bundle savedInstanceState) {
        mTopTitleTv.setText(R.string.activity_track);
        mTopRightFloatBtn.setVisibility(View.VISIBLE);
        mTopRightFloatBtn.setImageResource(R.mipmap.ic_settings);

        // Kept for the state callback, the slide toggle and the expand/collapse helpers.
        mBehavior = BottomSheetBehavior.from(mBottomSheetLayout);

        //初始化MapView
        initMapView(savedInstanceState);
    }

    /**
     * 初始化地图
     */
    private void initMapView(Bundle savedInstanceState) {
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(savedInstanceState);
        //初始化AMap对象
        if (mAMap == null) {
            // The null check means the map settings below are applied only when mAMap has not been
            // obtained yet.
            mAMap = mMapView.getMap();
            mUiSettings = mAMap.getUiSettings();
            //隐藏指南针、比例尺和放大缩小按钮
            mUiSettings.setCompassEnabled(false);
            mUiSettings.setScaleControlsEnabled(false);
            mUiSettings.setZoomControlsEnabled(false);
            // 设置地图是否支持倾斜手势
            mUiSettings.setTiltGesturesEnabled(true);
            // 设置地图是否支持旋转手势
            mUiSettings.setRotateGesturesEnabled(true);

            // 点击 Marker 回调接口, 监听 Marker 事件
            mAMap.setOnMarkerClickListener(this);
            // 设置自定义 InfoWindow 样式
            mAMap.setInfoWindowAdapter(this);

            // 设置缩放级别
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));

            // 当用户在屏幕上进行双指缩放操作时，设置地图的缩放是否以地图的中心点为中心。
            mUiSettings.setGestureScaleByMapCenter(true);

            // 设置地图中心点的位置（屏幕坐标系）
            int pointDifX = DisplayUtil.getScreenWidth(this) / 2;
            // The map centre is placed at half the screen width and two fifths of its height; on a
            // 1080 x 2400 screen that is (540, 960), above the vertical middle.
            int pointDifY = DisplayUtil.getScreenHeight(this) * 2 / 5;
            mAMap.setPointToCenter(pointDifX, pointDifY);
        }
    }

    private void initData() {
        // May be null; getDeviceTrack then returns without a request and the list stays empty.
        mDevice = DataUtils2.getCurrentDevice();

        // RecyclerView
        mAdapter = new TrackAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        // 轨迹显示方式
        mDrawMarker = Preferences.getTrackDrawMarker();
        mDrawPolyline = Preferences.getTrackDrawPolyline();
        mShowInfoWindow = Preferences.getTrackShowInfoWindow();

        // 地图数据加载速度
        mCountDownInterval = Preferences.getCountdownInterval();
        if (!isDraggingProgress) {
            // Inverse of the mapping in onStopTrackingTouch, scaled to 0–100: a stored 1750 ms
            // gives (3000 - 1750) * 100 / 2500 = 50.
            int progress = (int) ((MAX_INTERVAL - mCountDownInterval) * 100. / (MAX_INTERVAL - MIN_INTERVAL));
            mSeekBar.setProgress(progress);
        }
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightFloatBtn.setOnClickListener(this);

        mSpeedLayout.setOnClickListener(this);
        mSlideStatusLayout.setOnClickListener(this);
        mCheckBox1.setOnClickListener(this);
        mCheckBox2.setOnClickListener(this);
        mStartTimeLayout.setOnClickListener(this);
        mEndTimeLayout.setOnClickListener(this);
        mQueryLayout.setOnClickListener(this);

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isDraggingProgress = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isDraggingProgress = false;
                int progress = seekBar.getProgress();
                int max = seekBar.getMax();
                // Fraction of the bar's own max; the next line maps 0 to 3000 ms and 1 to 500 ms,
                // so progress 50 of 100 gives 3000 - 0.5 * 2500 = 1750 ms, truncated to a long.
                double percentage = progress * 1.0 / max;
                // 根据进度计算播放间隔
                mCountDownInterval = (long) (MAX_INTERVAL - percentage * (MAX_INTERVAL - MIN_INTERVAL));
                // 保存当前进度
                Preferences.saveCountdownInterval(mCountDownInterval);
                // A CountDownTimer's interval is fixed when it is built, so playback is restarted
                // from the first point to use the new speed.
                showTrack(true);
            }
        });

        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int state) {
                // Only the settled collapsed and expanded states change the label; dragging and
                // settling states leave it as it was.
                if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    mSlideStatusImv.setImageResource(R.mipmap.ic_slide_arrow_up);
                    mSlideStatusTv.setText("展开");
                } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
                    mSlideStatusImv.setImageResource(R.mipmap.ic_slide_arrow_down);
                    mSlideStatusTv.setText("收起");
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {}
        });

        mAdapter.setOnRVItemClickListener((group, view, position) -> {
            // The adapter's position is used as an index into mDataList, the list that was handed
            // to the adapter.
            LocationData locationData = mDataList.get(position);
            showItemLocation(locationData);
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.top_right_float_btn:
                mSwipeBackHelper.forward(LocationSettingsActivity.class);
                break;
            // The two checkboxes work as preset buttons: each preset sets both checked states
            // itself and requests data at once.
            case R.id.checkBox1:
                setRecentThreeDay();
                break;
            case R.id.checkBox2:
                setRecentOneDay();
                break;
            case R.id.start_time_layout:
                // The picker opens on the currently selected start date.
                showStartTimePickerDialog(mStartCalendar);
                break;
            case R.id.end_time_layout:
                showEndTimePickerDialog(mEndCalendar);
                break;
            case R.id.query_layout:
                query();
                break;
            case R.id.slide_status_layout:
                // Any state other than expanded, including dragging, counts as closed and expands
                // the sheet.
                if (mBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    expandBottomSheet();
                } else {
                    collapseBottomSheet();
                }
                break;
            default:
                break;
        }
    }

    //--------------------------------------------------------- life cycle end ---------------------------------------------------------

    //--------------------------------------------------------- UI start ---------------------------------------------------------

    /**
     * 打开 BottomSheet
     */
    public void expandBottomSheet() {
        // Skips the call when the sheet is already expanded.
        if (mBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * 缩小 BottomSheet
     */
    public void collapseBottomSheet() {
        if (mBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * 显示并更新 InfoWindow内容
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // A fresh view is inflated for each marker and filled from its title and snippet.
        View infoWindow = getLayoutInflater().inflate(R.layout.layout_info_window, null);
        render(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the click unconsumed.
        return false;
    }

    /**
     * 自定义infoWindow窗口
     */
    public void render(Marker marker, View view) {
        // Title and snippet carry the record's address and time_begin, set when each marker is
        // built.
        String title = marker.getTitle();
        TextView titleUi = view.findViewById(R.id.title);
        titleUi.setText(title);

        String snippet = marker.getSnippet();
        TextView snippetUi = view.findViewById(R.id.snippet);
        snippetUi.setText(snippet);
    }

    /**
     * 最近1天
     */
    private void setRecentOneDay() {
        // The start is copied from the end, so both views show the same date and the request below
        // sends that date as both bounds.
        mEndCalendar = Calendar.getInstance();
        // End is now, so the query covers today's date.
        mStartCalendar.setTime(mEndCalendar.getTime());

        mStartTimeTv.setText(TimeUtils.date2Str(mStartCalendar.getTime(), mTimeFormat));
        mEndTimeTv.setText(TimeUtils.date2Str(mEndCalendar.getTime(), mTimeFormat));
        mCheckBox1.setChecked(false);
        mCheckBox2.setChecked(true);

        getDeviceTrack(TimeUtils.date2Str(mStartCalendar.getTime(), "yyyy-MM-dd"), TimeUtils.date2Str(mStartCalendar.getTime(), "yyyy-MM-dd"));
    }

    /**
     * 最近3天
     */
    private void setRecentThreeDay() {
        mEndCalendar = Calendar.getInstance();
        // Today plus the two days before it: an end on day 10 gives a start on day 8; the time of
        // day is copied from now.
        mStartCalendar.setTime(mEndCalendar.getTime());
        mStartCalendar.add(Calendar.DATE, -2);

        mStartTimeTv.setText(TimeUtils.date2Str(mStartCalendar.getTime(), mTimeFormat));
        mEndTimeTv.setText(TimeUtils.date2Str(mEndCalendar.getTime(), mTimeFormat));
        mCheckBox1.setChecked(true);
        mCheckBox2.setChecked(false);

        getDeviceTrack(TimeUtils.date2Str(mStartCalendar.getTime(), "yyyy-MM-dd"), TimeUtils.date2Str(mEndCalendar.getTime(), "yyyy-MM-dd"));
    }

    private void query() {
        // The texts are checked, but the request range is taken from the calendars; the presets
        // and pickers always write text and calendar together.
        String startTime = mStartTimeTv.getText().toString();
        String endTime = mEndTimeTv.getText().toString();
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.show(getString(R.string.select_start_time));
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.show(getString(R.string.select_end_time));
            return;
        }
        // 判断结束时间是否早于开始时间
        if (startTime.compareTo(endTime) > 0) {
            ToastUtils.show(getString(R.string.end_time_can_not_earlier_than_start_time));
            return;
        }
        // 时间间隔不能超过3天
        int days = TimeUtils.daysOfTwo(mStartCalendar.getTime(), mEndCalendar.getTime());
        if (days > 2) {
            ToastUtils.show(getString(R.string.check_in_3_days));
            return;
        }
        collapseBottomSheet();
        getDeviceTrack(TimeUtils.date2Str(mStartCalendar.getTime(), "yyyy-MM-dd"), TimeUtils.date2Str(mEndCalendar.getTime(), "yyyy-MM-dd"));
    }

    //--------------------------------------------------------- UI end ---------------------------------------------------------

    //--------------------------------------------------------- Dialog start ---------------------------------------------------------

    /**
     * 显示开始时间选择器对话框
     */
    public void showStartTimePickerDialog(Calendar calendar) {
        // No dialog is shown on an activity that is finishing.
        if (isFinishing()) {
            return;
        }

        // The previous start picker is dismissed before its reference is replaced, so only one is
        // open.
        if (mStartTimeDialog != null) {
            mStartTimeDialog.dismiss();
        }
        mStartTimeDialog = DialogUtil.buildDialogDateTime(mContext, getString(R.string.track_start_time), true, false);
        mStartTimeDialog.setSelectedDateTime(calendar);
        mStartTimeDialog.setCanceledOnTouchOutside(false);
        mStartTimeDialog.setOnDateTimeChooseListener((year, month, day, hour, minute) -> {
            // Builds a yyyyMMdd string from the chosen parts, for example month 3 and day 7 become
            // "0307" after the year; month goes in unchanged and is parsed as MM, so this relies
            // on a 1-based month, and hour and minute are dropped.
            String str = String.format("%d%02d%02d", year, month, day);
            Date date = TimeUtils.string2Date(str, "yyyyMMdd");
            mStartTimeTv.setText(TimeUtils.date2Str(date, mTimeFormat));
            mStartCalendar.setTime(date);

            mStartTimeDialog.dismiss();
        });
        mStartTimeDialog.show();
    }

    /**
     * 显示结束时间选择器对话框
     */
    public void showEndTimePickerDialog(Calendar calendar) {
        if (isFinishing()) {
            return;
        }

        if (mEndTimeDialog != null) {
            mEndTimeDialog.dismiss();
        }
        mEndTimeDialog = DialogUtil.buildDialogDateTime(mContext, getString(R.string.track_end_time), true, false);
        mEndTimeDialog.setSelectedDateTime(calendar);
        mEndTimeDialog.setCanceledOnTouchOutside(false);
        mEndTimeDialog.setOnDateTimeChooseListener((year, month, day, hour, minute) -> {
            // Same conversion as the start picker, written to the end text and mEndCalendar.
            String str = String.format("%d%02d%02d", year, month, day);
            Date date = TimeUtils.string2Date(str, "yyyyMMdd");
            mEndTimeTv.setText(TimeUtils.date2Str(date, mTimeFormat));
            mEndCalendar.setTime(date);

            mEndTimeDialog.dismiss();
        });
        mEndTimeDialog.show();
    }

    /**
     * 轨迹信息窗口显示方式
     */
    public void showTrackInfoWindowDialog() {
        if (isFinishing()) {
            return;
        }

        if (mTrackInfoWindowDialog != null) {
            mTrackInfoWindowDialog.dismiss();
        }

        // Codes handed to the dialog: 1 markers only, 2 line only, 3 both; when mDrawMarker is
        // false the code is 2 whatever mDrawPolyline holds.
        int type = 3;
        if (mDrawMarker && mDrawPolyline) {
            type = 3;
        } else if (mDrawMarker) {
            type = 1;
        } else {
            type = 2;
        }

        mTrackInfoWindowDialog = new DialogTrackInfoWindow(mContext, type, mShowInfoWindow);
        mTrackInfoWindowDialog.setTitle(getString(R.string.track_info_window_show_type));
        mTrackInfoWindowDialog.setCanceledOnTouchOutside(false);
        mTrackInfoWindowDialog.setOnItemClickListener(new DialogTrackInfoWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int type, boolean showInfoWindow) {
                mShowInfoWindow = showInfoWindow;
                // Reverse of the same codes; any code other than 1 or 2 turns both markers and
                // line on.
                if (type == 1) {
                    mDrawMarker = true;
                    mDrawPolyline = false;
                } else if (type == 2) {
                    mDrawMarker = false;
                    mDrawPolyline = true;
                } else {
                    mDrawMarker = true;
                    mDrawPolyline = true;
                }
                Preferences.saveTrackDrawMarker(mDrawMarker);
                Preferences.saveTrackDrawPolyline(mDrawPolyline);
                Preferences.saveShowInfoWindow(mShowInfoWindow);

                // The new flags are saved first, then the track is replayed from the start with
                // them.
                showTrack(true);

                mTrackInfoWindowDialog.dismiss();
            }
        });
        mTrackInfoWindowDialog.show();
    }

    //--------------------------------------------------------- Dialog end ---------------------------------------------------------

    //--------------------------------------------------------- Mark and Polyline and InfoWindow start ---------------------------------------------------------

    /**
     * 显示轨迹路线。
     * 定位的所有点一次显示所有点位。
     * 定位的点按时间顺序，由当前点到下一点变换显示。
     *
     * @param isPlayTrack 轨迹路线变换显示。
     */
    protected void showTrack(boolean isPlayTrack) {
        // Stops any running playback and removes every overlay, including a marker left by an item
        // click, before anything is drawn again.
        cancelTimer();
        mAMap.clear();
        // Reset so a new run starts at element 0 with no segment back to the last point of the
        // previous run.
        index = -1;
        mLastLatLng = null;

        // With no data the map stays cleared and isPlaying keeps its old value.
        if (mDataList.isEmpty()) {
            return;
        }

        if (isPlayTrack) {
            isPlaying = true;
            // CountDownTimer calls onTick once at start, so points appear at 0, 1, 2... intervals;
            // the run lasts size + 2 intervals, e.g. 10 points at 1000 ms last 12000 ms, leaving
            // time for the tick at index 10 that ends playback.
            mCountDownTimer = new CountDownTimer((mDataList.size() + 2) * mCountDownInterval, mCountDownInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    index++;
                    if (index < mDataList.size()) {
                        showLocation(mDataList.get(index));
                    } else {
                        isPlaying = false;
                        cancelTimer();
                        ToastUtils.show(getString(R.string.history_track_play_end));
                    }
                }

                @Override
                public void onFinish() {
                    // Reached only if the timer runs out without being cancelled.
                    isPlaying = false;
                }
            }.start();
        } else {
            // Static mode: every point is built in one pass and added in bulk.
            isPlaying = false;
            // Marker
            ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
            // Polyline
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.width(8).color(getResources().getColor(R.color.theme_color));

            List<LatLng> list = new ArrayList<>();
            for (LocationData data : mDataList) {
                LatLng point = ShowUtils.change2LatLng(data);
                // Marker
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(point);
                // 设置 Marker 的方位锚点，默认地理位置处于该图标的中心（0.5，0.5）
                markerOptions.anchor(0.5f, 0.5f);
                // 设置Marker标题
                markerOptions.title(data.getAddress());
                // 设置 Marker 片段
                markerOptions.snippet(data.getTime_begin());
                // 设置Marker是否可拖动，默认不可拖动
                markerOptions.draggable(true);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_needle));

                markerOptionsList.add(markerOptions);
                // The line gets a separate LatLng copy of each marker position.
                list.add(new LatLng(point.latitude, point.longitude));
            }
            // Polyline
            if (mDrawPolyline) {
                polylineOptions.addAll(list);
                mAMap.addPolyline(polylineOptions);
            }
            // Marker
            if (mDrawMarker) {
                ArrayList<Marker> markers = mAMap.addMarkers(markerOptionsList, true);
                // 显示 InfoWindow
                if (mShowInfoWindow && markers != null && !markers.isEmpty()) {
                    markers.get(0).showInfoWindow();
                    CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(markers.get(0).getPosition());
                    changeCamera(cameraUpdate, false, null);
                }
            }
        }
    }

    /**
     * 显示当前定位点位。
     * 与上一个点之间连接一条线
     */
    protected void showLocation(LocationData data) {
        // Called once per tick; markers from earlier ticks stay on the map, so the track builds up
        // and each new marker may open its own info window.
        LatLng point = ShowUtils.change2LatLng(data);

        // 显示当前定位点
        if (mDrawMarker) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(point);
            // 设置 Marker 的方位锚点，默认地理位置处于该图标的中心（0.5，0.5）
            markerOptions.anchor(0.5f, 0.5f);
            // 设置Marker标题
            markerOptions.title(data.getAddress());
            // 设置 Marker 片段
            markerOptions.snippet(data.getTime_begin());
            // 设置Marker是否可拖动，默认不可拖动
            markerOptions.draggable(true);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_needle));
            // 显示 Marker
            Marker marker = mAMap.addMarker(markerOptions);
            // 显示 InfoWindow
            if (mShowInfoWindow) {
                marker.showInfoWindow();
            }
        }

        // 显示连线
        if (mDrawPolyline && mLastLatLng != null) {
            PolylineOptions polylineOptions = new PolylineOptions();
            List<LatLng> list = new ArrayList<>();
            list.add(new LatLng(mLastLatLng.latitude, mLastLatLng.longitude));
            list.add(new LatLng(point.latitude, point.longitude));
            polylineOptions.addAll(list);

            polylineOptions.width(8).color(getResources().getColor(R.color.theme_color));
            mAMap.addPolyline(polylineOptions);
        }
        // Stored even when lines are off, so turning lines on draws a segment from the right
        // point.
        mLastLatLng = point;

        // The camera follows each new point with a 300 ms animation.
        CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(point);
        changeCamera(cameraUpdate, true, null);
    }

    /**
     * 显示选择定位点位。
     */
    protected void showItemLocation(LocationData data) {
        LatLng point = ShowUtils.change2LatLng(data);

        // 显示当前定位点
        if (mMarker != null) {
            // Only one selection marker is kept: the old one is removed before the new one is
            // added, and its info window opens whatever mShowInfoWindow holds.
            mMarker.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(point);
        // 设置 Marker 的方位锚点，默认地理位置处于该图标的中心（0.5，0.5）
        markerOptions.anchor(0.5f, 0.5f);
        // 设置Marker标题
        markerOptions.title(data.getAddress());
        // 设置 Marker 片段
        markerOptions.snippet(data.getTime_begin());
        // 设置Marker是否可拖动，默认不可拖动
        markerOptions.draggable(true);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_needle));
        // 显示 Marker
        mMarker = mAMap.addMarker(markerOptions);
        // 显示 InfoWindow
        mMarker.showInfoWindow();

        CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(point);
        changeCamera(cameraUpdate, true, null);
    }

    /**
     * 改变地图位置
     *
     * @param update   {@link CameraUpdate}
     * @param animate  动画
     * @param callback 在地图动画完成后执行
     */
    private void changeCamera(CameraUpdate update, boolean animate, AMap.CancelableCallback callback) {
        // Animated moves take 300 ms and call the callback when done; otherwise the camera jumps
        // at once.
        if (animate) {
            // 带动画移动，动画完成后执行callback
            mAMap.animateCamera(update, 300, callback);
        } else {
            // 无动画
            mAMap.moveCamera(update);
        }
    }

    //--------------------------------------------------------- Mark and Polyline and InfoWindow end ---------------------------------------------------------

    //--------------------------------------------------------- Network Api5 start ---------------------------------------------------------

    /**
     * 获取设备历史位置数据
     */
    private void getDeviceTrack(String startTime, String endTime) {
        // Without a current device nothing is requested and the list and map keep their contents.
        if (mDevice == null) {
            return;
        }
        // 从服务器获取设备位置数据
        Call<ResultMessage<List<LocationData>>> call = new RetrofitHelperApi5(this).getDeviceLocationData(mDevice.getDevice_id(), mDevice.getDevice_type(), startTime, endTime, null, 0);

        call.enqueue(new Callback<ResultMessage<List<LocationData>>>() {
            @Override
            public void onResponse(Call<ResultMessage<List<LocationData>>> call, Response<ResultMessage<List<LocationData>>> response) {
                try {
                    // Retrofit delivers enqueue callbacks on the Android main thread, so the views
                    // and map can be changed here directly.
                    ResultMessage<List<LocationData>> message = response.body();
                    // A missing body shows the request failure text.
                    // In that case mDataList and the map keep their earlier contents.
                    if (message == null) {
                        ToastUtils.show(getString(R.string.tips_request_fail));
                        return;
                    }
                    if (message.isSuccess()) {
                        List<LocationData> data = message.getData();
                        // Cleared even when the data is null, so a successful empty reply empties
                        // the list and showTrack leaves the map blank.
                        mDataList.clear();
                        if (data != null) {
                            mDataList.addAll(data);
                        }
                        // 倒序
                        Collections.reverse(mDataList);
                        mAdapter.notifyDataSetChanged();

                        // 播放轨迹
                        showTrack(true);
                    } else {
                        ToastUtils.show(message.getMessage());
                        // After showing the server message, an unauthorized status logs out and an
                        // out-of-service status opens the renew dialog.
                        if (message.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        } else if (message.getStatus() == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.getStatus()) {
                            showRenewDialog();
                        }
                    }
                } catch (Exception e) {
                    // Exceptions from parsing, the adapter or drawing are caught and only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<List<LocationData>>> call, Throwable t) {
                try {
                    // The failure toast adds the request URL and the exception message to the
                    // failure text.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //--------------------------------------------------------- Network Api5 end ---------------------------------------------------------

    //--------------------------------------------------------- others start ---------------------------------------------------------

    /**
     * 取消计时器
     */
    private void cancelTimer() {
        if (mCountDownTimer != null) {
            // The reference is kept after cancel, so later calls cancel the same timer again.
            mCountDownTimer.cancel();
        }
    }

    //--------------------------------------------------------- others end ---------------------------------------------------------

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume()，重新绘制加载地图
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause()，暂停地图的绘制
        mMapView.onPause();

        // Playback stops when the screen is left; if a run was in progress, the full track is
        // drawn at once instead, and showTrack(false) sets isPlaying to false.
        cancelTimer();
        if (isPlaying) {
            showTrack(false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }
}
