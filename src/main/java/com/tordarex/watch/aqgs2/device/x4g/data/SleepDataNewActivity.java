/*
 * Shows one night's sleep report for the current device: the calendar, the previous and next
 * buttons all pick a yyyy-MM-dd date, and getDeviceSleepData5 requests that date's data. The reply
 * is converted by Gson into SleepDataNew, and showSleepData fills the sleep-stage column chart,
 * the summary figures, and the heart-rate, blood-oxygen, stress and breath sections. Each of these
 * sections sits in its own try block, so one bad section leaves the others drawn. The mRequestDate
 * field is shared between the request and its callback, so only the newest date's reply is drawn.
 * onCreate must call initView, then initData, then setListener, because each step uses what the
 * step before set up.
 */
package com.tordarex.watch.aqgs2.device.x4g.data;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvidor.ble.entity.BloodOxygenData;
import com.ralvidor.ble.entity.HRVData;
import com.ralvidor.ble.entity.HeartRateData;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.entity.HealthDataList;
import com.tordarex.watch.aqgs2.entity.SleepDataDetail;
import com.tordarex.watch.aqgs2.entity.SleepDataList;
import com.tordarex.watch.aqgs2.entity.SleepDataNew;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.ActivityUtil;
import com.tordarex.watch.aqgs2.utils.ArithmeticUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.HelloChartUtils;
import com.tordarex.watch.aqgs2.widget.SleepDayChart;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal2;
import com.google.gson.Gson;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * Screen activity that acts as its own click listener for the back, info, previous and next
 * buttons. Every chart and text view below is filled by showSleepData or reset by one of the
 * showNo… helpers.
 */
public class SleepDataNewActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_btn)
    private NeumorphButton mTopRightBtn;
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.date_tv)
    private TextView mDateTv;
    @Bind(R.id.sleep_column_chart)
    private ColumnChartView mSleepcolumnChart;


    @Bind(R.id.all_sleep_tv)
    private TextView mAllSleepTv;
    @Bind(R.id.deep_sleep_percent_tv)
    private TextView mDeepSleepPercentTv;
    @Bind(R.id.light_sleep_percent_tv)
    private TextView mLightSleepPercentTv;
    @Bind(R.id.rem_sleep_tv)
    private TextView mRemSleepTv;
    @Bind(R.id.awake_sleep_tv)
    private TextView mAwakeSleepTv;

    @Bind(R.id.all_sleep_status_layout)
    private LinearLayout mAllSleepStatusLayout;
    @Bind(R.id.all_sleep_status_tv)
    private TextView mAllSleepStatusTv;
    @Bind(R.id.deep_sleep_status_layout)
    private LinearLayout mDeepSleepStatusLayout;
    @Bind(R.id.deep_sleep_status_tv)
    private TextView mDeepSleepStatusTv;
    @Bind(R.id.light_sleep_status_layout)
    private LinearLayout mLightSleepStatusLayout;
    @Bind(R.id.light_sleep_status_tv)
    private TextView mLightSleepStatusTv;
    @Bind(R.id.rem_sleep_status_tv)
    private TextView mRemSleepStatusTv;
    @Bind(R.id.rem_sleep_status_layout)
    private LinearLayout mRemSleepStatusLayout;
    @Bind(R.id.awake_sleep_status_tv)
    private TextView mAwakeSleepStatusTv;
    @Bind(R.id.awake_sleep_status_layout)
    private LinearLayout mAwakeSleepStatusLayout;

    /**
     * Expanded list of sleep-stage columns from the latest non-empty reply, after codes are
     * remapped and each segment is repeated per 10 minutes. The column chart's touch listener
     * reads it by column index.
     */
    ArrayList<SleepDataList> mSleepDataLists = new ArrayList<>();

    @Bind(R.id.pre_btn)
    private NeumorphFloatingActionButton mPreBtn;
    @Bind(R.id.next_btn)
    private NeumorphFloatingActionButton mNextBtn;
    @Bind(R.id.week_calendar)
    private MaterialCalendarView mWeekCalendar;

    @Bind(R.id.line_chart)
    private LineChartView mLineChart;

    @Bind(R.id.blood_oxygen_line_chart)
    private LineChartView mBloodOxygenLineChart;
    @Bind(R.id.blood_oxygen_layout)
    private LinearLayout mBloodOxygenLayout;

    @Bind(R.id.heart_layout)
    LinearLayout mHeartLayout;

    @Bind(R.id.heart_rate_average_tv)
    TextView mHeartRateAverage;
    @Bind(R.id.heart_rate_low_tv)
    TextView mHeartRateLow;
    @Bind(R.id.heart_rate_high_tv)
    TextView mHeartRateHigh;

    @Bind(R.id.fatigue_average_tv)
    private TextView mAverageTv;
    @Bind(R.id.fatigue_low_tv)
    private TextView mLowTv;
    @Bind(R.id.fatigue_top_tv)
    private TextView mTopTv;

    @Bind(R.id.blood_oxygen_average_tv)
    TextView mBloodOxygenAverage;
    @Bind(R.id.blood_oxygen_low_tv)
    TextView mBloodOxygenLow;
    @Bind(R.id.blood_oxygen_high_tv)
    TextView mBloodOxygenHigh;
    @Bind(R.id.pressure_column_chart)
    private ColumnChartView mPressureColumnChart;
    @Bind(R.id.breath_average_tv)
    private TextView mBreathAverageTv;
    @Bind(R.id.breath_low_tv)
    private TextView mBreathLowTv;
    @Bind(R.id.breath_top_tv)
    private TextView mBreathTopTv;
    @Bind(R.id.breath_column_chart)
    private ColumnChartView mBreathColumnChart;
    @Bind(R.id.sleep_day_chart)
    private SleepDayChart mSleepDayChart;

    @Bind(R.id.sleep_line_chart)
    private LineChartView mSleepLineChart;

    @Bind(R.id.sleep_start_time_tv)
    TextView mSleepStartTimeTv;

    @Bind(R.id.sleep_end_time_tv)
    TextView mSleepEndTimeTv;

    @Bind(R.id.sleep_time_layout)
    LinearLayout mSleepTimelayout;

    /**
     * Device whose id and type go into every sleep request. While it is null, getDeviceSleepData5
     * returns without asking the server.
     */
    private Device mDevice;

    /**
     * Date of the newest request sent. Callbacks compare their own date against it and ignore the
     * reply if they differ.
     */
    private String mRequestDate;


    /**
     * Gives the same yyyy-MM-dd strings as the TimeUtils calls, so dates built either way compare
     * equal. They also sort in date order with compareTo.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private View mStatusBarFixView;
    private ScrollView mScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView and all later code work on
        // views from this layout.
        setContentView(R.layout.activity_sleep_4g_x7_x8);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mStatusBarFixView = findViewById(R.id.status_bar_fix_view);
        // The status bar is made transparent in onCreate, so this spacer takes the bar's height to
        // keep the title row from being drawn under it.
        mStatusBarFixView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ActivityUtil.getStatusBarHeight(mContext)));
        mTopTitleTv.setText(R.string.activity_sleep_data_band);
        mTopRightBtn.setVisibility(View.VISIBLE);
        mTopRightBtn.setText(R.string.health_data_instructions_title);

        mScrollView = findViewById(R.id.scroll_view);

        // Starts on today. Both the shown page and the selection move there, so initData reads
        // today as the selected date.
        Calendar calendar = Calendar.getInstance();
        mWeekCalendar.setCurrentDate(calendar);
        mWeekCalendar.setSelectedDate(calendar);
        // Capping the range at today keeps future days from being tapped on the calendar. The
        // previous button checks the same minimum date on its own.
        mWeekCalendar.state().edit()
                .setMinimumDate(CalendarDay.from(2022, Calendar.JANUARY, 1)) //设置起始日期
                .setMaximumDate(CalendarDay.today()) //设置结束日期
                .commit(); //应用修改
        // Today matches the first branch in showDate, so the first label shown is the tonight
        // string.
        showDate(calendar);

        // Lets horizontal drags on the heart-rate chart reach the chart instead of being taken by
        // the scrolling parent. The decision is made again on every move, using the distance from
        // the previous event.
        mLineChart.setOnTouchListener(new View.OnTouchListener() {
            //上一次位置
            float x0 = 0, y0 = 0;
            //横向与纵向移动距离的判定比例
            float ratio = 1.2f;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x0 = event.getX();
                        y0 = event.getY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        //X轴距离
                        float lenX = Math.abs(event.getX() - x0);
                        //y轴距离
                        float lenY = Math.abs(event.getY() - y0);
                        //将当前点作为下一次的上一次点
                        x0 = event.getX();
                        y0 = event.getY();
                        // Horizontal wins unless the vertical move is more than 1.2 times the
                        // horizontal one. For example, lenX 10 and lenY 11 gives 12 > 11, so it
                        // counts as horizontal; lenX 10 and lenY 13 does not.
                        boolean isMoveHorizontal = lenX * ratio > lenY;//左右划动？
                        // Passing true tells the layout's parents not to take this gesture over.
                        // Passing false on a mostly vertical move gives page scrolling back.
                        mHeartLayout.requestDisallowInterceptTouchEvent(isMoveHorizontal);
                        break;
                }
                // Returning false means the event is not used up here, so the chart still gets it
                // and does its own panning.
                return false;
            }
        });

        // Same drag rule as the heart-rate chart, applied to the blood-oxygen chart and its
        // layout.
        mBloodOxygenLineChart.setOnTouchListener(new View.OnTouchListener() {
            float x0 = 0, y0 = 0;//上一次位置

            float ratio = 1.2f;//横向与纵向移动距离的判定比例

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x0 = event.getX();
                        y0 = event.getY();
                        break;

                    case MotionEvent.ACTION_MOVE:

                        float lenX = Math.abs(event.getX() - x0);
                        // x轴距离
                        float lenY = Math.abs(event.getY() - y0);
                        // y轴距离

                        x0 = event.getX();
                        //将当前点作为下一次的上一次点

                        y0 = event.getY();
                        boolean isMoveHorizontal = lenX * ratio > lenY;//左右划动？
                        // Called on every move, so a drag that turns from sideways to vertical
                        // hands control back to the scrolling parent.
                        mBloodOxygenLayout.requestDisallowInterceptTouchEvent(isMoveHorizontal);
                        break;

                }
                return false;
            }
        });

        // Sets up empty charts before the first reply arrives. showSleepData sets each chart up
        // again or fills it for every date loaded.
        HelloChartUtils.initSleepX7X8ColumnChart(mSleepcolumnChart);
        HelloChartUtils.initHeartRateDataX7LineChart(mLineChart);
        HelloChartUtils.initBloodOxygenDataX7X8LineChart(mBloodOxygenLineChart);

        HelloChartUtils.initMentalPressureColumnChart(mPressureColumnChart);
        HelloChartUtils.initBreathColumnChart(mBreathColumnChart);
    }


    private void initData() {
        // mDevice must be set before the first request, or getDeviceSleepData5 returns at once and
        // nothing loads.
        mDevice = DataUtils2.getCurrentDevice();
        // Reads the date that initView selected, which is today, in the same yyyy-MM-dd form the
        // server request uses.
        String currentDate = TimeUtils.date2Str(mWeekCalendar.getSelectedDate().getDate(), "yyyy-MM-dd");
        getDeviceSleepData5(currentDate);
    }

    /**
     * Sets the date heading. Today reads as the tonight string, the day before today reads as the
     * yesterday-night string, and any other day uses the localized year-month-day format.
     */
    private void showDate(Calendar calendar) {
        Calendar calendarYes = Calendar.getInstance();
        calendarYes.add(Calendar.DAY_OF_MONTH, -1);
        // Both sides are compared as yyyy-MM-dd strings, so the time of day in the Calendar does
        // not affect the match.
        if (TimeUtils.date2Str(calendar.getTime(), "yyyy-MM-dd").equals(TimeUtils.getTodayStr("yyyy-MM-dd"))) {
            mDateTv.setText(getString(R.string.tonight));
        } else if (TimeUtils.date2Str(calendar.getTime(), "yyyy-MM-dd").equals(TimeUtils.date2Str(calendarYes.getTime(), "yyyy-MM-dd"))) {
            mDateTv.setText(R.string.yesterday_night);
        } else {
            mDateTv.setText(TimeUtils.date2Str(calendar.getTime(), getString(R.string.yyyy_year_m_month_d_day_formate)));
        }
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);
        mPreBtn.setOnClickListener(this);
        mNextBtn.setOnClickListener(this);

        // Calendar taps set the heading first, then request data. A day after today only shows a
        // toast and sends no request, so the heading changes while the charts keep the previous
        // day's data.
        mWeekCalendar.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                String dateStr = dateFormat.format(date.getDate());
                showDate(date.getCalendar());
                // Same-format date strings order the same way as the dates, so a result above 0
                // means the chosen day comes after today.
                if (dateStr.compareTo(TimeUtils.getTodayStr("yyyy-MM-dd")) > 0) {
                    ToastUtils.show(R.string.can_not_select_date);
                } else {
                    getDeviceSleepData5(dateStr);
                }
            }
        });

        // Looks up the tapped column's entry in mSleepDataLists.
        mSleepcolumnChart.setOnValueTouchListener(new ColumnChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value) {
                SleepDataList sleepDataList = mSleepDataLists.get(columnIndex);
                int s = sleepDataList.getS();
                String state = "";
                // 25, 50 and 75 are the remapped codes that showSleepData writes for awake, light
                // and deep. Any other code leaves the state empty.
                switch (s) {
                    case 25:
                        state = getString(R.string.awake);
                        break;
                    case 50:
                        state = getString(R.string.light_sleep);
                        break;
                    case 75:
                        state = getString(R.string.deep_sleep);
                        break;
                }

                // Segment times come as four-digit hour-minute strings, such as 2330, and are
                // reformatted as 23:30.
                Date dateBegin = com.tordarex.watch.aqgs2.utils.TimeUtils.string2Date(sleepDataList.getBegin(), "HHmm");
                String begin = com.tordarex.watch.aqgs2.utils.TimeUtils.date2Str(dateBegin, "HH:mm");
                Date dateEnd = com.tordarex.watch.aqgs2.utils.TimeUtils.string2Date(sleepDataList.getEnd(), "HHmm");
                String end = com.tordarex.watch.aqgs2.utils.TimeUtils.date2Str(dateEnd, "HH:mm");
            }

            @Override
            public void onValueDeselected() {

            }
        });

    }


    @Override
    public void onClick(View v) {
        // Back closes the screen, the right title button opens the sleep help text, and the
        // previous and next buttons step the selected day by one.
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.top_right_btn:
                showInfoDialog(getString(R.string.health_data_instructions_title), getString(R.string.health_data_instructions_content_sleep));
                break;
            case R.id.pre_btn: {
                // Steps back one day. Moving past the minimum date stops here with no change and
                // no request.
                Calendar calendar = mWeekCalendar.getSelectedDate().getCalendar();
                // The widget's minimum date limits what can be tapped on the calendar; this button
                // stops at it too.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                if (CalendarDay.from(calendar).isBefore(mWeekCalendar.getMinimumDate())) {
                    break;
                }
                // Setting both the current page and the selection keeps the week strip showing the
                // day just picked. The request then uses the selected date read back from the
                // widget.
                mWeekCalendar.setCurrentDate(calendar);
                mWeekCalendar.setSelectedDate(calendar);
                showDate(calendar);
                String dateStr = dateFormat.format(mWeekCalendar.getSelectedDate().getDate());
                getDeviceSleepData5(dateStr);
                break;
            }
            case R.id.next_btn: {
                Calendar calendar = mWeekCalendar.getSelectedDate().getCalendar();
                // Moves forward only while the selected day is before today, by comparing
                // yyyy-MM-dd strings. On today the button does nothing, so the view never reaches
                // a future day.
                if (TimeUtils.getTodayStr("yyyy-MM-dd").compareTo(TimeUtils.date2Str(calendar.getTime(), "yyyy-MM-dd")) > 0) {
                    calendar.add(Calendar.DAY_OF_MONTH, +1);
                    mWeekCalendar.setCurrentDate(calendar);
                    mWeekCalendar.setSelectedDate(calendar);
                    showDate(calendar);
                    String dateStr = dateFormat.format(mWeekCalendar.getSelectedDate().getDate());
                    getDeviceSleepData5(dateStr);
                }
                break;
            }
        }
    }

    /**
     * Created on the first showInfoDialog call and reused after that.
     */
    private DialogNormal2 mInfoDialog;

    @Override
    public void showInfoDialog(String title, String message) {
        if (isFinishing()) {
            return;
        }
        if (mInfoDialog == null) {
            mInfoDialog = DialogUtil.buildDialogNormal2(mContext, title, message);
            // Only taps outside the dialog are turned off here. It closes through the OK listener
            // set below.
            mInfoDialog.setCanceledOnTouchOutside(false);
        }
        mInfoDialog.setTitle(title);
        mInfoDialog.setContent(message);
        mInfoDialog.setSureListener(v -> {
            mInfoDialog.dismiss();
        });
        mInfoDialog.show();
    }

    /**
     * 通过日期请求睡眠数据
     */
    private void getDeviceSleepData5(String select_time) {
        if (mDevice == null) {
            return;
        }
        // Every date change sends a new request. Earlier requests are not cancelled, but only the
        // response to the latest request is shown.
        mRequestDate = select_time;
        new RetrofitHelperApi5().getNewSleepDataList(mDevice.getDevice_id(), mDevice.getDevice_type(), select_time).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                // If day A is requested and then day B, mRequestDate is already B when A's reply
                // arrives. That reply is dropped, and only B's reply is drawn.
                if (!select_time.equals(mRequestDate)) {
                    return;
                }
                // A null body, a failed result or a network failure shows the placeholders, so the
                // previous day's data is not left under the new date.
                try {
                    ResultMessage resultMessage = response.body();
                    // A null body makes this call throw, which sends the flow to the catch block
                    // below and shows the placeholders.
                    if (resultMessage.isSuccess()) {
                        Gson gson = new Gson();
                        // The data field comes back as a generic object. Converting it to JSON and
                        // back turns it into a typed SleepDataNew.
                        String json = gson.toJson(resultMessage.getData());
                        SleepDataNew sleepDataNew = gson.fromJson(json, SleepDataNew.class);
                        showSleepData(sleepDataNew);
                    } else {
                        showSleepData(new SleepDataNew());
                    }
                } catch (Exception e) {
                    showSleepData(new SleepDataNew());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                // The same stale-date check as in onResponse, so a late failure for an old date
                // does not wipe out data already drawn for the new one.
                if (select_time.equals(mRequestDate)) {
                    showSleepData(new SleepDataNew());
                }
            }
        });
    }

    /**
     * Draws every section from one reply. An empty SleepDataNew, whose getters give nulls, takes
     * each section down its placeholder or "no data" branch.
     */
    private void showSleepData(SleepDataNew sleepDataNew) {
        try {
            SleepDataDetail sleepdata = sleepDataNew.getSleepdata();
            // A missing sleepdata object leaves the list null, so the chart is reset. The summary
            // is reset too, through showSeleepInfo.
            List<SleepDataList> sleepDataLists = sleepdata != null ? sleepdata.getDetail_data() : null;
            // This must run before the list check: it may make the sleep-time row visible, and an
            // empty list then hides it again in the else branch.
            showSeleepInfo(sleepdata);
            if (sleepDataLists != null && !sleepDataLists.isEmpty()) {
                ArrayList<SleepDataList> sleepDataListsNew = new ArrayList<>();
                for (SleepDataList sleepDataList : sleepDataLists) {
                    SleepDataList dataListNew = new SleepDataList();
                    int s = sleepDataList.getS();
                    int sNew = 0;
                    // Turns device codes into column heights: 0 becomes 25 (awake), 2 becomes 50
                    // (light) and 3 becomes 75 (deep). Any other code, such as 1, stays at 0.
                    switch (s) {
                        case 0:
                            sNew = 25;
                            break;
                        case 2:
                            sNew = 50;
                            break;
                        case 3:
                            sNew = 75;
                            break;
                    }

                    // The segment's begin time is also used as the column's time. The chart's
                    // touch listener later reads begin and end from this entry.
                    dataListNew.setTime(sleepDataList.getBegin());
                    dataListNew.setBegin(sleepDataList.getBegin());
                    dataListNew.setEnd(sleepDataList.getEnd());
                    dataListNew.setS(sNew);
                    sleepDataListsNew.add(dataListNew);

                    // one extra column per 10 minutes of this segment
                    int m = sleepDataList.getM() / 10;
                    // One segment of 35 minutes gives m = 3, so the same entry is added 4 times in
                    // all. Segments under 10 minutes get one column, and longer segments appear
                    // wider in proportion.
                    for (int i = 0; i < m; i++) {
                        sleepDataListsNew.add(dataListNew);
                    }
                }
                // The field is replaced only when new columns exist, so touch lookups match what
                // the chart now shows.
                mSleepDataLists.clear();
                mSleepDataLists.addAll(sleepDataListsNew);
                HelloChartUtils.setSleepX7X8ColumnChart(mSleepcolumnChart, sleepDataListsNew);
            } else {
                HelloChartUtils.initSleepX7X8ColumnChart(mSleepcolumnChart);
                mSleepTimelayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Clears the heart-rate chart before each load, so an empty or bad reply does not
            // leave the previous day's line showing.
            HelloChartUtils.initHeartRateDataX7LineChart(mLineChart);
            List<HealthDataList> heartRateDataList = sleepDataNew.getHeartratedatas();
            if (heartRateDataList != null && !heartRateDataList.isEmpty()) {
                // min starts from the last sample and max from 0. Every sample is visited, so both
                // end as the true extremes of the list.
                int min = Integer.parseInt(heartRateDataList.get(heartRateDataList.size() - 1).getV());
                int max = 0;
                int average = 0;
                ArrayList<HeartRateData> heartRateDataArrayList = new ArrayList<>();
                for (int i = 0; i < heartRateDataList.size(); i++) {
                    HeartRateData heartRateData = new HeartRateData();
                    String dateStr = heartRateDataList.get(i).getT();
                    // A value that does not parse throws, which skips to the catch block, so this
                    // section's chart and labels are not updated.
                    int value = Integer.parseInt(heartRateDataList.get(i).getV());
                    heartRateData.setDate(dateStr);
                    heartRateData.setAverageValue(value);
                    heartRateDataArrayList.add(heartRateData);
                    average += value;
                    if (max < value) {
                        max = value;
                    }

                    if (min > value) {
                        min = value;
                    }
                }

                HelloChartUtils.setHeartRateDataX7LineChartData(mLineChart, heartRateDataArrayList);
                // The average is the sum over the sample count. For example, 60, 70 and 80 give
                // 210 / 3 = 70, with low 60 and high 80.
                average = (int) ArithmeticUtils.div(average, heartRateDataList.size(), 0);
                mHeartRateAverage.setText(average + "");
                mHeartRateLow.setText(min + "");
                mHeartRateHigh.setText(max + "");
            } else {
                showNoHeartRate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Same pattern as heart rate: clear, find min, max and sum, then plot. The labels get
            // a percent sign.
            HelloChartUtils.initBloodOxygenDataX7X8LineChart(mBloodOxygenLineChart);
            List<HealthDataList> bloodOxygenDataList = sleepDataNew.getBloodoxygendatas();
            if (bloodOxygenDataList != null && !bloodOxygenDataList.isEmpty()) {
                ArrayList<BloodOxygenData> oxygenDataDataArrayList = new ArrayList<>();
                int min = Integer.parseInt(bloodOxygenDataList.get(bloodOxygenDataList.size() - 1).getV());
                int max = 0;
                int average = 0;
                for (int i = 0; i < bloodOxygenDataList.size(); i++) {
                    int value = Integer.parseInt(bloodOxygenDataList.get(i).getV());
                    BloodOxygenData heartRateData = new BloodOxygenData();
                    heartRateData.setValue(value);
                    heartRateData.setDate(bloodOxygenDataList.get(i).getT());
                    oxygenDataDataArrayList.add(heartRateData);


                    average += value;
                    if (max < value) {
                        max = value;
                    }

                    if (min > value) {
                        min = value;
                    }
                }

                HelloChartUtils.setBloodOxygenDataX7X8LineChartData(mBloodOxygenLineChart, oxygenDataDataArrayList);

                // For example, samples 95, 97 and 99 sum to 291 over 3, which shows as 97%, with
                // low 95% and high 99%.
                average = (int) ArithmeticUtils.div(average, bloodOxygenDataList.size(), 0);

                mBloodOxygenAverage.setText(average + "%");
                mBloodOxygenLow.setText(min + "%");
                mBloodOxygenHigh.setText(max + "%");
            } else {
                showNoBloodOxygen();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            List<HealthDataList> stressDataList = sleepDataNew.getMentalstressdatas();
            if (stressDataList != null && !stressDataList.isEmpty()) {
                // Both min and max start from the first sample, then every sample, the first
                // included, is folded in with Math.min and Math.max.
                int min = Integer.parseInt(stressDataList.get(0).getV());
                int max = min;
                int average = 0;
                List<HRVData> hrvList = new ArrayList<>();
                for (HealthDataList healthDataListObj : stressDataList) {
                    HRVData hrvData = new HRVData();
                    int fatigueValue = Integer.parseInt(healthDataListObj.getV());
                    hrvData.setFatigueValue(fatigueValue);
                    hrvData.setDate(healthDataListObj.getT());
                    hrvList.add(hrvData);
                    min = Math.min(min, hrvData.getFatigueValue());
                    max = Math.max(max, hrvData.getFatigueValue());
                    average += hrvData.getFatigueValue();
                }

                // For example, stress values 30, 50 and 40 give 120 / 3 = 40, low 30 and high 50.
                // The same HRVData list then feeds the column chart.
                average = (int) ArithmeticUtils.div(average, stressDataList.size(), 0);

                mAverageTv.setText(average + "");
                mLowTv.setText(min + "");
                mTopTv.setText(max + "");
                HelloChartUtils.setMentalPressureColumnChart(mPressureColumnChart, hrvList);
            } else {
                // The text is reset here, and the column chart is set up empty on the next line,
                // so the previous day's bars disappear.
                showNoMentalPressure();
                HelloChartUtils.initMentalPressureColumnChart(mPressureColumnChart);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            List<HealthDataList> breathDataList = sleepDataNew.getBreathqualitydatas();
            if (breathDataList != null && !breathDataList.isEmpty()) {
                // Breath quality is read from the s field, not v. Codes 0 to 3 become 25, 50, 75
                // and 100, and any other code becomes 0.
                int firstValue = Integer.parseInt(breathDataList.get(0).getS());
                switch (firstValue) {
                    case 0:
                        firstValue = 25;
                        break;
                    case 1:
                        firstValue = 50;
                        break;
                    case 2:
                        firstValue = 75;
                        break;
                    case 3:
                        firstValue = 100;
                        break;
                    default:
                        firstValue = 0;
                        break;
                }
                int min = firstValue;
                int max = min;
                int average = 0;
                List<HRVData> hrvList = new ArrayList<>();
                for (HealthDataList healthDataListObj : breathDataList) {
                    HRVData hrvData = new HRVData();
                    int breathValue = Integer.parseInt(healthDataListObj.getS());
                    // Each sample uses the same code table as the first one, so min, max and
                    // average are all on the 25-to-100 scale.
                    switch (breathValue) {
                        case 0:
                            breathValue = 25;
                            break;
                        case 1:
                            breathValue = 50;
                            break;
                        case 2:
                            breathValue = 75;
                            break;
                        case 3:
                            breathValue = 100;
                            break;
                        default:
                            breathValue = 0;
                            break;
                    }
                    hrvData.setFatigueValue(breathValue);
                    hrvData.setDate(healthDataListObj.getT());
                    hrvList.add(hrvData);
                    min = Math.min(min, hrvData.getFatigueValue());
                    max = Math.max(max, hrvData.getFatigueValue());
                    average += hrvData.getFatigueValue();
                }

                // Integer division drops the fraction. For example, 25, 75 and 100 give 200 / 3 =
                // 66, which falls in the generally band because it is 50 or more.
                average = average / breathDataList.size();
                String averageString = "";
                // The average is banded by lower bounds: 100 is excellent, 75 to 99 is good, 50 to
                // 74 is generally, and anything lower is poorer.
                if (average >= 100) {
                    averageString = getString(R.string.excellent_);
                } else if (average >= 75) {
                    averageString = getString(R.string.good);
                } else if (average >= 50) {
                    averageString = getString(R.string.generally);
                } else {
                    averageString = getString(R.string.poorer);
                }

                String minString = "";
                // The minimum can only be 0, 25, 50, 75 or 100. So 0 and 25 read poorer, and only
                // 100 reaches the final excellent branch.
                if (min <= 25) {
                    minString = getString(R.string.poorer);
                } else if (min == 50) {
                    minString = getString(R.string.generally);
                } else if (min == 75) {
                    minString = getString(R.string.good);
                } else {
                    minString = getString(R.string.excellent_);
                }

                String maxString = "";
                // 0 and 25 both fall to poorer here, matching how the minimum treats them.
                if (max == 100) {
                    maxString = getString(R.string.excellent_);
                } else if (max == 75) {
                    maxString = getString(R.string.good);
                } else if (max == 50) {
                    maxString = getString(R.string.generally);
                } else {
                    maxString = getString(R.string.poorer);
                }

                mBreathAverageTv.setText(averageString);
                mBreathLowTv.setText(minString);
                mBreathTopTv.setText(maxString);

                HelloChartUtils.setBreathColumnChart(mBreathColumnChart, hrvList);
            } else {
                showNoBreath();
                HelloChartUtils.initBreathColumnChart(mBreathColumnChart);
            }
        } catch (Exception e) {
            // Unlike the other sections, a failure here also clears the breath chart, so no
            // partial bars stay on screen.
            HelloChartUtils.initBreathColumnChart(mBreathColumnChart);
            e.printStackTrace();
        }

    }

    /**
     * Dash placeholders for every summary figure, with each status badge hidden. The sleep start
     * and end times are left as they are.
     */
    private void showNoSleepData() {
        mAllSleepTv.setText("-" + getString(R.string.unit_hour) + "-" + getString(R.string.unit_minute));
        mAllSleepStatusLayout.setVisibility(View.GONE);
        mDeepSleepPercentTv.setText("-%");
        mDeepSleepStatusLayout.setVisibility(View.GONE);
        mLightSleepPercentTv.setText("-%");
        mLightSleepStatusLayout.setVisibility(View.GONE);
        mRemSleepTv.setText("-" + getString(R.string.unit_minute));
        mRemSleepStatusLayout.setVisibility(View.GONE);
        mAwakeSleepTv.setText("-" + getString(R.string.unit_minute));
        mAwakeSleepStatusLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the summary from one sleep detail. total_sleep, deep_sleep and awake_time are hour
     * amounts held as strings, so each is turned into minutes or a percentage. Each figure has its
     * own try block, so a bad one only dashes its own row.
     */
    private void showSeleepInfo(SleepDataDetail sleepDataDetail) {
        if (sleepDataDetail == null) {
            showNoSleepData();
            return;
        }
        // Badges are made visible again here, because an earlier empty or failed day may have
        // hidden them.
        mSleepTimelayout.setVisibility(View.VISIBLE);
        mAllSleepStatusLayout.setVisibility(View.VISIBLE);
        mDeepSleepStatusLayout.setVisibility(View.VISIBLE);
        mLightSleepStatusLayout.setVisibility(View.VISIBLE);
        mRemSleepStatusLayout.setVisibility(View.VISIBLE);
        mAwakeSleepStatusLayout.setVisibility(View.VISIBLE);

        try {
            mSleepStartTimeTv.setText(sleepDataDetail.getTime_begin_str());
            mSleepEndTimeTv.setText(sleepDataDetail.getTime_end_str());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Hours become minutes: for example, 7.5 times 60 is 450. That is in the normal band,
            // from 360 to 600 inclusive.
            int minute = (int) ArithmeticUtils.mul(Double.parseDouble(sleepDataDetail.getTotal_sleep()), 60.0, 0);
            // The same total, as whole minutes, is split into hours[0] and hours[1] to fill the
            // hour-minute format.
            int[] hours = com.tordarex.watch.aqgs2.utils.TimeUtils.formatHours3(Integer.parseInt(ArithmeticUtils.mul(sleepDataDetail.getTotal_sleep(), "60", 0)));
            mAllSleepTv.setText(String.format(getString(R.string.hour_minute_format), hours[0], hours[1]));

            if (minute < 360) {
                mAllSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status2));
                mAllSleepStatusTv.setText(R.string.on_the_low_side);
            } else if (minute <= 600) {
                mAllSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
                mAllSleepStatusTv.setText(getString(R.string.normal));
            } else {
                mAllSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
                mAllSleepStatusTv.setText(getString(R.string.on_the_high_side));
            }
        } catch (Exception e) {
            mAllSleepTv.setText("-" + getString(R.string.unit_hour) + "-" + getString(R.string.unit_minute));
            mAllSleepStatusLayout.setVisibility(View.GONE);
            e.printStackTrace();
        }

        Integer deepSleep = null;
        try {
            // The deep share is deep over total, times 100, then truncated. For example, deep 2
            // and total 8 give 0.25, which shows as 25% in the normal band, from 20 to 60
            // inclusive.
            double div = ArithmeticUtils.div(Double.parseDouble(sleepDataDetail.getDeep_sleep()), Double.parseDouble(sleepDataDetail.getTotal_sleep()));
            deepSleep = (int) ArithmeticUtils.mul(div, 100);
            mDeepSleepPercentTv.setText(String.format("%d%%", deepSleep));
            if (deepSleep < 20) {
                mDeepSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status2));
                mDeepSleepStatusTv.setText(R.string.on_the_low_side);
            } else if (deepSleep <= 60) {
                mDeepSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
                mDeepSleepStatusTv.setText(getString(R.string.normal));
            } else {
                mDeepSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
                mDeepSleepStatusTv.setText(getString(R.string.on_the_high_side));
            }
        } catch (Exception e) {
            mDeepSleepPercentTv.setText("-%");
            mDeepSleepStatusLayout.setVisibility(View.GONE);
            e.printStackTrace();
        }

        try {
            // This depends on deepSleep from the block above, so it must stay after it. If that
            // block failed, deepSleep is still null and unboxing it throws, so light sleep shows "-%".
            int lightSleep = 100 - deepSleep;
            mLightSleepPercentTv.setText(String.format("%d%%", lightSleep));
            // Light is 100 minus deep, so 25% deep gives 75% light. That is 55 or more, so it
            // shows as on the high side.
            if (lightSleep < 55) {
                mLightSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
                mLightSleepStatusTv.setText(getString(R.string.normal));
            } else {
                mLightSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
                mLightSleepStatusTv.setText(getString(R.string.on_the_high_side));
            }
        } catch (Exception e) {
            mLightSleepPercentTv.setText("-%");
            mLightSleepStatusLayout.setVisibility(View.GONE);
            e.printStackTrace();
        }


        try {
            // Awake hours become minutes: for example, 0.25 becomes 15. Anything under 20 minutes
            // is normal, and 20 or more is on the high side.
            int minute = (int) ArithmeticUtils.mul(Double.parseDouble(sleepDataDetail.getAwake_time()), 60.0, 0);
            mAwakeSleepTv.setText(String.format(getString(R.string.minute_format_d), minute));
            if (minute < 20) {
                mAwakeSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
                mAwakeSleepStatusTv.setText(getString(R.string.normal));
            } else {
                mAwakeSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
                mAwakeSleepStatusTv.setText(getString(R.string.on_the_high_side));
            }
        } catch (Exception e) {
            mAwakeSleepTv.setText("-" + getString(R.string.unit_minute));
            mAwakeSleepStatusLayout.setVisibility(View.GONE);
            e.printStackTrace();
        }

        try {
            int remTime = 0;
            // The REM row always shows 0 minutes with the good badge. Nothing in the reply is read
            // for it.
            mRemSleepTv.setText(String.format(getString(R.string.minute_format_d), remTime));
            mRemSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status3));
            mRemSleepStatusTv.setText(R.string.good);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows 0 for each heart-rate figure. The chart was already cleared before this branch ran.
     */
    private void showNoHeartRate() {
        mHeartRateAverage.setText("0");
        mHeartRateLow.setText("0");
        mHeartRateHigh.setText("0");
    }

    /**
     * Shows a plain 0, without the percent sign that real blood-oxygen values get.
     */
    private void showNoBloodOxygen() {
        mBloodOxygenAverage.setText("0");
        mBloodOxygenLow.setText("0");
        mBloodOxygenHigh.setText("0");
    }

    /**
     * Zeros for the stress figures. The caller also sets the stress column chart up empty.
     */
    private void showNoMentalPressure() {
        mAverageTv.setText("0");
        mLowTv.setText("0");
        mTopTv.setText("0");
    }

    /**
     * Dashes rather than zeros, because the breath figures are shown as quality words, not
     * numbers.
     */
    private void showNoBreath() {
        mBreathAverageTv.setText("-");
        mBreathLowTv.setText("-");
        mBreathTopTv.setText("-");
    }
}
