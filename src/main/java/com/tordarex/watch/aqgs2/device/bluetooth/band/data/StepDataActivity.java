/*
 * Shows one day of band step data for a date picked from a week calendar, with previous and next
 * buttons that move by one day. The calendar listener and the buttons both update the date label
 * and then call getBandStepSleepData with a yyMMdd string. That fetches the day's stored record
 * for the current device and passes it to showStepData, which fills in four totals and the hourly
 * column chart. A touch listener on the chart decides, on each move, whether the chart or the
 * surrounding scroll view handles the gesture.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.band.data;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.StringUtils;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.entity.BandStepSleepData;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.HelloChartUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import lecho.lib.hellocharts.view.ColumnChartView;

import soup.neumorphism.NeumorphFloatingActionButton;

public class StepDataActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.date_tv)
    private TextView mDateTv;
    @Bind(R.id.pre_btn)
    private NeumorphFloatingActionButton mPreBtn;
    @Bind(R.id.next_btn)
    private NeumorphFloatingActionButton mNextBtn;

    @Bind(R.id.week_calendar)
    private MaterialCalendarView mWeekCalendar;

    @Bind(R.id.step_tv)
    private TextView mStepTv;
    @Bind(R.id.sport_time_tv)
    private TextView mSportTimeTv;
    @Bind(R.id.distance_tv)
    private TextView mDistanceTv;
    @Bind(R.id.calorie_tv)
    private TextView mCalorieTv;

    @Bind(R.id.column_chart)
    private ColumnChartView mColumnChart;

    @Bind(R.id.scroll_view)
    private NestedScrollView mScrollView;

    @Bind(R.id.back_to_today_tv)
    private TextView mBackToTodayTv;

    private DeviceDB mDeviceDB;
    /**
     * Used only by the calendar listener to build the yyMMdd key, whose fixed width keeps text
     * comparison in date order.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyMMdd");



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_data_band);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();

        // Needs initData to have loaded mDeviceDB first, because the query uses its MAC address.
        getBandStepSleepData(TimeUtils.date2Str(mWeekCalendar.getSelectedDate().getDate(), "yyMMdd"));
    }


    private void initView() {
        mTopTitleTv.setText(R.string.activity_step_data_band);

        Calendar calendar = Calendar.getInstance();
        mWeekCalendar.setCurrentDate(calendar);
        mWeekCalendar.setSelectedDate(calendar);
        mWeekCalendar.state().edit().setMinimumDate(CalendarDay.from(2022, 1, 1)).setMaximumDate(CalendarDay.today()).commit();
        showDate(calendar);
    }


    private void initData() {
        mDeviceDB = DataUtils.getCurrentDeviceDB();

        // Draws the chart in its empty state before any data arrives; showStepData uses the same
        // call to reset it when a day has no step entries.
        HelloChartUtils.initBandStepDetailColumnChart(mColumnChart);
        mColumnChart.setOnTouchListener(touchListener);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mPreBtn.setOnClickListener(this);
        mNextBtn.setOnClickListener(this);

        mWeekCalendar.setOnDateChangedListener((view, materialCalendarDay, b) -> {
            String dateStr = dateFormat.format(materialCalendarDay.getDate());
            showDate(materialCalendarDay.getCalendar());

            //检查日期是否合法
            if(dateStr.compareTo(TimeUtils.getTodayStr("yyMMdd")) > 0) {
                ToastUtils.show(R.string.can_not_select_date);
            }else {
                getBandStepSleepData(dateStr);
            }
        });


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.pre_btn: {
                Calendar calendar = mWeekCalendar.getSelectedDate().getCalendar();
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                // The day is subtracted first; if it lands before the calendar minimum the switch
                // exits and the selection stays as it was.
                if(CalendarDay.from(calendar).isBefore(mWeekCalendar.getMinimumDate())) {
                    break;
                }
                mWeekCalendar.setCurrentDate(calendar);
                mWeekCalendar.setSelectedDate(calendar);
                showDate(calendar);

                getBandStepSleepData(TimeUtils.date2Str(calendar.getTime(), "yyMMdd"));
                break;
            }
            case R.id.next_btn: {
                Calendar calendar = mWeekCalendar.getSelectedDate().getCalendar();
                // Advances only while the selected day is earlier than today, which keeps the
                // selection from passing today.
                if(TimeUtils.getTodayStr("yyMMdd").compareTo(TimeUtils.date2Str(calendar.getTime(), "yyMMdd")) > 0) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    mWeekCalendar.setCurrentDate(calendar);
                    mWeekCalendar.setSelectedDate(calendar);
                    showDate(calendar);

                    getBandStepSleepData(TimeUtils.date2Str(calendar.getTime(), "yyMMdd"));
                }
                break;
            }
        }
    }

    /**
     * Labels today and yesterday by matching yyyyMMdd strings; other days use the localized date
     * pattern.
     */
    private void showDate(Calendar calendar) {
        Calendar yesterdayCalendar = Calendar.getInstance();
        yesterdayCalendar.add(Calendar.DAY_OF_MONTH, -1);

        if(TimeUtils.date2Str(calendar.getTime(), "yyyyMMdd").equals(TimeUtils.getTodayStr("yyyyMMdd"))) {
            mDateTv.setText(R.string.today);
        }else if(TimeUtils.date2Str(calendar.getTime(), "yyyyMMdd").equals(TimeUtils.date2Str(yesterdayCalendar.getTime(), "yyyyMMdd"))){
            mDateTv.setText(R.string.yesterday);
        }else {
            mDateTv.setText(TimeUtils.date2Str(calendar.getTime(), getString(R.string.yyyy_year_m_month_d_day_formate)));
        }
    }


    private void getBandStepSleepData(String date) {
        BandStepSleepData bandStepSleepData = DataUtils.getBandStepSleepData(mDeviceDB.getMac(), date);
        showStepData(bandStepSleepData);
    }

    private void showStepData(BandStepSleepData dayStepData) {
        if(dayStepData != null) {
            mStepTv.setText(dayStepData.getStepStep() + "");
            mSportTimeTv.setText(dayStepData.getStepSportTime() + "");
            // Distance and calories are divided by 1000 and rounded half-up to two places, so a
            // stored distance of 1234 becomes 1.23.
            mDistanceTv.setText(StringUtils.getFloatValue(new BigDecimal(dayStepData.getStepDistance() / 1000.00f).setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
            mCalorieTv.setText(StringUtils.getFloatValue(new BigDecimal(dayStepData.getStepCalorie() / 1000.00f).setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
        }else {
            mStepTv.setText("-");
            mSportTimeTv.setText("-");
            mDistanceTv.setText("-");
            mCalorieTv.setText("-");
        }


        // A missing record or an empty step list resets the chart to its empty state rather than
        // drawing no columns.
        if(dayStepData == null || dayStepData.getStepDatas() == null || dayStepData.getStepDatas().isEmpty()) {
            HelloChartUtils.initBandStepDetailColumnChart(mColumnChart);
        }else {
            HelloChartUtils.setBandStepDetailColumnChart(mColumnChart, dayStepData.getStepDatas());
        }

    }


    /**
     * Tracks the last touch point and, on each move, lets the chart keep mostly horizontal drags
     * while vertical ones go to the scroll view.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        // Weight on horizontal movement: a move of 10 across and 15 down gives 18 > 15, so the
        // chart still keeps the drag.
        float ratio = 1.8f;
        float lastX = 0;
        float lastY = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                //当手指按下的时候
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                //当手指移动的时候
                case MotionEvent.ACTION_MOVE:
                    float nowX = event.getX();
                    float nowY = event.getY();
                    float moveX = Math.abs(nowX - lastX);
                    float moveY = Math.abs(nowY - lastY);
                    // The last point is updated on every move, so each comparison uses only the
                    // step since the previous event, not the whole drag.
                    lastX = event.getX();
                    lastY = event.getY();
                    if (moveX * ratio > moveY) {
                        //按左右滚动
                        mScrollView.requestDisallowInterceptTouchEvent(true);
                    } else {
                        //按上下滚动
                        mScrollView.requestDisallowInterceptTouchEvent(false);
                    }

                    break;
            }
            // Returning false lets the chart's own touch handling run after this check, so panning
            // still works.
            return false;
        }
    };




}
