/*
 * Shows one day of HRV records for the current device as highest, lowest and average values plus a
 * column chart, with the day picked from a week calendar or stepped with previous and next
 * buttons. Every path that changes the day turns it into a yyMMdd string, relabels the header
 * through showDate and passes the string to getHrvDataList, which fetches records by the device's
 * MAC and hands them to showHrvData. onCreate runs initView, initData and setListener in that
 * order before the first load, because that load reads both the calendar's selected day and
 * mDevice. A touch listener on the chart decides whether drags belong to the chart or to the
 * enclosing scroll view.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.data;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.ralvidor.ble.entity.HRVData;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.HelloChartUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

import soup.neumorphism.NeumorphFloatingActionButton;

public class HrvDataActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;

    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.week_calendar)
    private MaterialCalendarView mWeekCalendar;

    @Bind(R.id.pre_btn)
    private NeumorphFloatingActionButton mPreBtn;

    @Bind(R.id.next_btn)
    private NeumorphFloatingActionButton mNextBtn;

    @Bind(R.id.date_tv)
    private TextView mDateTv;

    @Bind(R.id.hrv_top_tv)
    private TextView mTopTv;

    @Bind(R.id.hrv_low_tv)
    private TextView mLowTv;

    @Bind(R.id.hrv_average_tv)
    private TextView mAverageTv;

    @Bind(R.id.back_to_today_tv)
    private TextView mBackToTodayTv;

    @Bind(R.id.column_chart)
    private ColumnChartView mColumnChart;

    @Bind(R.id.scroll_view)
    private NestedScrollView mScrollView;

    /**
     * Key format for days; zero-padded two-digit years sort in day order within one century, which
     * the future-day check in the date listener relies on.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyMMdd");

    /**
     * Its MAC selects the records; set in initData and read on every load, so it must exist before
     * the first getHrvDataList call.
     */
    private Device mDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hrv_data);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();

        // First load, for the day initView selected, which is today.
        getHrvDataList(TimeUtils.date2Str(mWeekCalendar.getSelectedDate().getDate(), "yyMMdd"));
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_hrv_data);

        Calendar calendar = Calendar.getInstance();
        mWeekCalendar.setCurrentDate(calendar);
        mWeekCalendar.setSelectedDate(calendar);
        // Navigation runs from a fixed first day to today; pre_btn checks its step against this
        // minimum.
        mWeekCalendar.state().edit()
                .setMinimumDate(CalendarDay.from(2022, Calendar.JANUARY, 1))
                .setMaximumDate(CalendarDay.today())
                .commit();
        showDate(calendar);
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();

        // The chart starts in its empty setup; showHrvData calls the same setup again to clear it
        // when a day has no records.
        HelloChartUtils.initHrvColumnChart(mColumnChart);
        mColumnChart.setOnTouchListener(touchListener);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mPreBtn.setOnClickListener(this);
        mNextBtn.setOnClickListener(this);
        mWeekCalendar.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                String day = dateFormat.format(date.getDate());
                showDate(date.getCalendar());
                // A picked day after today only relabels the header and shows a toast, without
                // loading; today compares as 0 and loads.
                if (day.compareTo(TimeUtils.getTodayStr("yyMMdd")) > 0) {
                    ToastUtils.show(R.string.can_not_select_date);
                } else {
                    getHrvDataList(day);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.pre_btn:
                Calendar preDay = mWeekCalendar.getSelectedDate().getCalendar();
                // Steps back only while the selected day is after the minimum, so on the first
                // allowed day the button does nothing.
                if (mWeekCalendar.getSelectedDate().isAfter(mWeekCalendar.getMinimumDate())) {
                    preDay.add(Calendar.DAY_OF_MONTH, -1);
                    mWeekCalendar.setCurrentDate(preDay);
                    mWeekCalendar.setSelectedDate(preDay);
                    showDate(preDay);

                    getHrvDataList(TimeUtils.date2Str(preDay.getTime(), "yyMMdd"));
                }
                break;
            case R.id.next_btn:
                Calendar nextDay = mWeekCalendar.getSelectedDate().getCalendar();
                String todayStr = TimeUtils.getTodayStr("yyMMdd");
                String nextDayStr = TimeUtils.date2Str(nextDay.getTime(), "yyMMdd");
                // Steps forward only when today's key sorts after the selected day's key; on today
                // compareTo returns 0 and the button does nothing.
                if (todayStr.compareTo(nextDayStr) > 0) {
                    nextDay.add(Calendar.DAY_OF_MONTH, 1);
                    mWeekCalendar.setCurrentDate(nextDay);
                    mWeekCalendar.setSelectedDate(nextDay);
                    showDate(nextDay);

                    getHrvDataList(TimeUtils.date2Str(nextDay.getTime(), "yyMMdd"));
                }
                break;
        }
    }

    private void showDate(Calendar calendar) {
        Calendar now = Calendar.getInstance();
        // now becomes this time yesterday; both checks compare yyyyMMdd strings, so the time of
        // day is ignored.
        now.add(Calendar.DATE, -1);
        if (TimeUtils.date2Str(calendar.getTime(), "yyyyMMdd").equals(TimeUtils.getTodayStr("yyyyMMdd"))) {
            mDateTv.setText(R.string.today);
        } else if (TimeUtils.date2Str(calendar.getTime(), "yyyyMMdd").equals(TimeUtils.date2Str(now.getTime(), "yyyyMMdd"))) {
            mDateTv.setText(R.string.yesterday);
        } else {
            mDateTv.setText(TimeUtils.date2Str(calendar.getTime(), getString(R.string.yyyy_year_m_month_d_day_formate)));
        }
    }

    private void getHrvDataList(String day) {
        // The two trailing arguments are passed as null; showHrvData accepts a null or empty
        // result.
        List<HRVData> list = DataUtils.getHrvDataList(mDevice.getMac(), day, null, null);
        showHrvData(list);
    }

    private void showHrvData(List<HRVData> list) {
        // No records: each value shows a dash and the chart returns to its empty setup.
        if (list == null || list.isEmpty()) {
            mAverageTv.setText("-");
            mLowTv.setText("-");
            mTopTv.setText("-");
            HelloChartUtils.initHrvColumnChart(mColumnChart);
        } else {
            // Seeding min and max from the first record avoids sentinel values; the loop revisits
            // that record without changing the result.
            int min = list.get(0).getHrvValue();
            int max = min;
            int complex = 0;
            for (HRVData data : list) {
                min = Math.min(min, data.getHrvValue());
                max = Math.max(max, data.getHrvValue());
                complex += data.getHrvValue();
            }

            // Integer division truncates the mean: readings 40, 55 and 62 sum to 157, and 157 / 3
            // gives 52.
            int heartRate = complex / list.size();
            mAverageTv.setText(heartRate + "");
            mLowTv.setText(min + "");
            mTopTv.setText(max + "");

            HelloChartUtils.setHrvColumnChart(mColumnChart, list);
        }
    }

    // Stops the scroll view from taking mostly horizontal drags on the chart
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        // Last pointer position, updated on every move so each delta covers only the step since
        // the previous event.
        float x0, y0;
        // Weight for horizontal movement: a step counts as horizontal when deltaX times 1.8
        // exceeds deltaY, so fairly steep diagonal drags still go to the chart.
        float ratio = 1.8f;
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x0 = event.getX();
                    y0 = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float deltaX = Math.abs(event.getX() - x0);
                    float deltaY = Math.abs(event.getY() - y0);
                    x0 = event.getX();
                    y0 = event.getY();
                    // True keeps the scroll view from intercepting; a mostly vertical step passes
                    // false so scrolling resumes. Example: deltaX 10 and deltaY 15 give 18 > 15,
                    // so the chart keeps the gesture.
                    mScrollView.requestDisallowInterceptTouchEvent(deltaX * ratio > deltaY);
                    break;
            }
            // Returning false leaves the event for the chart's own touch handling.
            return false;
        }
    };
}
