/*
 * Shows one day's step summary and a step-detail column chart for the current device, with a week
 * calendar and previous/next buttons for choosing the day. Each way of changing the day (first
 * load, calendar tap, previous, next) updates the date label through showDate. Apart from a
 * blocked future tap, it then loads that day by device MAC and a "yyMMdd" key through
 * getStepAndStepDetailData. onCreate has to run initView and initData before the first load,
 * because that load reads the calendar's selected date and mDeviceDB. A touch listener on the
 * chart keeps mostly horizontal drags away from the enclosing scroll view.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.data;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.ralvidor.ble.entity.StepData;
import com.ralvidor.ble.entity.StepDetailData;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.StringUtils;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.HelloChartUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

import soup.neumorphism.NeumorphFloatingActionButton;

public class StepDataActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.back_to_today_tv)
    private TextView mBackToTodayTv;
    @Bind(R.id.calorie_tv)
    private TextView mCalorieTv;
    @Bind(R.id.column_chart)
    private ColumnChartView mColumnChart;
    @Bind(R.id.date_tv)
    private TextView mDateTv;
    @Bind(R.id.distance_tv)
    private TextView mDistanceTv;
    @Bind(R.id.step_tv)
    private TextView mStepTv;
    @Bind(R.id.uv_time_tv)
    private TextView mUvTimeTv;
    @Bind(R.id.next_btn)
    private NeumorphFloatingActionButton mNextBtn;
    @Bind(R.id.scroll_view)
    private NestedScrollView mScrollView;
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.pre_btn)
    private NeumorphFloatingActionButton mPreBtn;
    /**
     * Its selected date is the day being shown, and the previous/next buttons step from it.
     */
    @Bind(R.id.week_calendar)
    private MaterialCalendarView mWeekCalendar;

    /**
     * Fixed-width "yyMMdd" keys sort by string comparison within a century, e.g. "240315" <
     * "240316", which the future-date checks depend on.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyMMdd");
    /**
     * Supplies the MAC for every lookup and is null until initData runs, so data must not be
     * loaded before then.
     */
    private DeviceDB mDeviceDB;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_data);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();

        // Reads back the day initView selected (today), so the screen opens on today's data.
        String dateStr = TimeUtils.date2Str(mWeekCalendar.getSelectedDate().getDate(), "yyMMdd");
        getStepAndStepDetailData(dateStr);
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_step_data);

        Calendar calendar = Calendar.getInstance();

        mWeekCalendar.setCurrentDate(calendar);
        mWeekCalendar.setSelectedDate(calendar);
        // With these limits the calendar spans 1 January 2022 to today, and the previous button
        // checks against this minimum.
        mWeekCalendar.state().edit().setMinimumDate(CalendarDay.from(2022, Calendar.JANUARY, 1))
                .setMaximumDate(CalendarDay.today()).commit();
        showDate(calendar);
    }

    private void initData() {
        mDeviceDB = DataUtils.getCurrentDeviceDB();
        // The chart starts in the same empty state that showStepData restores when a day has no
        // detail data.
        HelloChartUtils.initStepDetailColumnChart(mColumnChart);
        // touchListener is a field initializer, so it is already assigned when onCreate runs, even
        // though it is declared further down.
        mColumnChart.setOnTouchListener(touchListener);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mPreBtn.setOnClickListener(this);
        mNextBtn.setOnClickListener(this);
        mWeekCalendar.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // The label changes before the date check, so a future tap still relabels the
                // screen while the figures stay from the last load.
                String dateStr = dateFormat.format(date.getDate());
                showDate(date.getCalendar());
                // A positive result means the picked day is after today, e.g. "240316" against
                // today "240315".
                if (dateStr.compareTo(TimeUtils.getTodayStr("yyMMdd")) > 0) {
                    // 不能选择今天之后的日期
                    ToastUtils.show(R.string.can_not_select_date);
                } else {
                    getStepAndStepDetailData(dateStr);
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
                Calendar preDayCalendar = mWeekCalendar.getSelectedDate().getCalendar();
                preDayCalendar.add(Calendar.DAY_OF_MONTH, -1);
                // Going back from 1 January 2022 would fall below the minimum, so the press does
                // nothing and the selection is unchanged.
                if (CalendarDay.from(preDayCalendar).isBefore(mWeekCalendar.getMinimumDate())) {
                    break;
                }
                mWeekCalendar.setCurrentDate(preDayCalendar);
                mWeekCalendar.setSelectedDate(preDayCalendar);
                showDate(preDayCalendar);
                getStepAndStepDetailData(TimeUtils.date2Str(preDayCalendar.getTime(), "yyMMdd"));
                break;
            case R.id.next_btn:
                // A day is added only while the selected key is below today's, so on today the
                // next button does nothing.
                Calendar nextDayCalendar = mWeekCalendar.getSelectedDate().getCalendar();
                // 不能前进到今天之后的日期
                if (TimeUtils.getTodayStr("yyMMdd").compareTo(TimeUtils.date2Str(nextDayCalendar.getTime(),
                        "yyMMdd")) > 0) {
                    nextDayCalendar.add(Calendar.DAY_OF_MONTH, 1);
                    mWeekCalendar.setCurrentDate(nextDayCalendar);
                    mWeekCalendar.setSelectedDate(nextDayCalendar);
                    showDate(nextDayCalendar);
                    getStepAndStepDetailData(TimeUtils.date2Str(nextDayCalendar.getTime(), "yyMMdd"));
                }
                break;
        }
    }

    /**
     * The texts are compared with four-digit years, and yesterday is found by subtracting one day
     * from now, which also works across months, e.g. on 1 March yesterday is the last day of
     * February.
     */
    private void showDate(Calendar calendar) {
        Calendar yesterdayCalendar = Calendar.getInstance();
        yesterdayCalendar.add(Calendar.DAY_OF_MONTH, -1);
        if (TimeUtils.date2Str(calendar.getTime(), "yyyyMMdd").equals(TimeUtils.getTodayStr("yyyyMMdd"))) {
            mDateTv.setText(R.string.today);
        } else if (TimeUtils.date2Str(calendar.getTime(),
                "yyyyMMdd").equals(TimeUtils.date2Str(yesterdayCalendar.getTime(), "yyyyMMdd"))) {
            mDateTv.setText(R.string.yesterday);
        } else {
            mDateTv.setText(TimeUtils.date2Str(calendar.getTime(), getString(R.string.yyyy_year_m_month_d_day_formate)));
        }
    }

    /**
     * 横向滑动为主时，禁止 ScrollView 拦截图表的触摸事件
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        // x0 and y0 are reset on every move, so each step is judged on its own motion rather than
        // from the first touch.
        float ratio = 1.8f;
        float x0 = 0;
        float y0 = 0;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x0 = event.getX();
                    y0 = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float x = Math.abs(event.getX() - x0);
                    float y = Math.abs(event.getY() - y0);
                    x0 = event.getX();
                    y0 = event.getY();
                    // A move of 10 px sideways and 15 px down gives 18 > 15, so the chart keeps
                    // the gesture, while 5 px sideways and 15 px down gives 9 < 15, so the scroll
                    // view may take over.
                    mScrollView.requestDisallowInterceptTouchEvent(x * ratio > y);
                    break;
            }
            // Returning false lets the chart still handle the event itself.
            return false;
        }
    };

    /**
     * 获取运动数据和详细数据
     *
     * @param date 日期
     */
    private void getStepAndStepDetailData(String date) {
        // Both reads use the same MAC and day key, so the summary and the chart always describe
        // the same day.
        StepData stepData = DataUtils.getStepData(mDeviceDB.getMac(), date);
        List<StepDetailData> stepDetailDataList = DataUtils.getStepDetailDataList(mDeviceDB.getMac(), date);
        showStepData(stepData, stepDetailDataList);
    }


    private void showStepData(StepData stepData, List<StepDetailData> stepDetailDataList) {
        if (stepData != null) {
            mStepTv.setText(stepData.getStep() + "");
            mUvTimeTv.setText(stepData.getUvTime() + "");
            // The stored value is divided by 1000 and rounded half up to two places, e.g. 1236
            // becomes 1.24.
            BigDecimal distanceBigDecimal = new BigDecimal(stepData.getDistance() / 1000f).setScale(2, BigDecimal.ROUND_HALF_UP);
            mDistanceTv.setText(StringUtils.getFloatValue(distanceBigDecimal.toString()));
            // The calorie value uses the same division by 1000 and two-place rounding as the
            // distance.
            BigDecimal calorieBigDecimal = new BigDecimal(stepData.getCalorie() / 1000f).setScale(2, BigDecimal.ROUND_HALF_UP);
            mCalorieTv.setText(StringUtils.getFloatValue(calorieBigDecimal.toString()));
        } else {
            // Without a summary, each field shows "-" so the previous day's numbers are not left
            // on screen.
            mStepTv.setText("-");
            mUvTimeTv.setText("-");
            mDistanceTv.setText("-");
            mCalorieTv.setText("-");
        }

        // A null or empty list resets the chart to its empty state, which clears the columns from
        // the previously shown day.
        if (stepDetailDataList == null || stepDetailDataList.isEmpty()) {
            HelloChartUtils.initStepDetailColumnChart(mColumnChart);
        } else {
            HelloChartUtils.setStepDetailColumnChart(mColumnChart, stepDetailDataList);
        }
    }

}
