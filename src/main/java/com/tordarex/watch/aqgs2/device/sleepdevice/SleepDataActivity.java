/*
 * Shows one day's sleep report for the current device. The week calendar, the previous/next
 * buttons and pull-to-refresh each pick a date, format it as yyyyMMdd and pass it to
 * getSleepDeviceReportData, which requests the report through Retrofit. When the answer succeeds
 * and has a non-empty quality list, the report is stored in mSleepReport and showData fills the
 * sleep, heart-rate and breath charts, the five summary values with status badges, and the
 * suggestion text; other outcomes, except a network failure, call showNoSleepData to reset the
 * screen to zeros. onCreate must run initView, initData and setListener before the first request,
 * because the request needs mDevice and the calendar's selected date. One shared touch listener
 * lets the three charts keep horizontal drags away from the enclosing scroll view.
 */
package com.tordarex.watch.aqgs2.device.sleepdevice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.ralvidor.common.widget.expandablelayout.ExpandableLayout;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity.SleepReport;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.ArithmeticUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.HelloChartUtils;
import com.google.gson.Gson;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import lecho.lib.hellocharts.view.LineChartView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 睡眠数据界面
 */
public class SleepDataActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_right_btn)
    private NeumorphButton mTopRightBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.scroll_view)
    private NestedScrollView mScrollView;
    @Bind(R.id.pre_btn)
    private NeumorphFloatingActionButton mPreBtn;
    @Bind(R.id.date_tv)
    private TextView mDateTv;
    @Bind(R.id.next_btn)
    private NeumorphFloatingActionButton mNextBtn;
    @Bind(R.id.week_calendar)
    private MaterialCalendarView mWeekCalendar;
    /**
     * 总睡眠时间
     */
    @Bind(R.id.all_sleep_tv)
    private TextView mAllSleepTv;
    /**
     * 状态
     */
    @Bind(R.id.all_sleep_status_tv)
    private TextView mAllSleepStatusTv;
    @Bind(R.id.all_sleep_status_layout)
    private LinearLayout mAllSleepStatusLayout;
    /**
     * 深睡占比
     */
    @Bind(R.id.deep_sleep_percent_tv)
    private TextView mDeepSleepPercentTv;
    /**
     * 状态
     */
    @Bind(R.id.deep_sleep_status_tv)
    private TextView mDeepSleepStatusTv;
    @Bind(R.id.deep_sleep_status_layout)
    private LinearLayout mDeepSleepStatusLayout;
    /**
     * 浅睡占比
     */
    @Bind(R.id.light_sleep_percent_tv)
    private TextView mLightSleepPercentTv;
    /**
     * 状态
     */
    @Bind(R.id.light_sleep_status_tv)
    private TextView mLightSleepStatusTv;
    @Bind(R.id.light_sleep_status_layout)
    private LinearLayout mLightSleepStatusLayout;
    /**
     * REM睡眠
     */
    @Bind(R.id.rem_sleep_tv)
    private TextView mRemSleepTv;
    /**
     * 状态
     */
    @Bind(R.id.rem_sleep_status_tv)
    private TextView mRemSleepStatusTv;
    @Bind(R.id.rem_sleep_status_layout)
    private LinearLayout mRemSleepStatusLayout;
    /**
     * 醒来时间
     */
    @Bind(R.id.awake_sleep_tv)
    private TextView mAwakeSleepTv;
    /**
     * 状态
     */
    @Bind(R.id.awake_sleep_status_tv)
    private TextView mAwakeSleepStatusTv;
    @Bind(R.id.awake_sleep_status_layout)
    private LinearLayout mAwakeSleepStatusLayout;
    /**
     * 回到今天
     */
    @Bind(R.id.back_to_today_tv)
    private TextView mBackToTodayTv;
    /**
     * 睡眠详情折线图
     */
    @Bind(R.id.sleep_detail_day_line_chart)
    private LineChartView mSleepDetailDayLineChart;

    /**
     * 平均心率
     */
    @Bind(R.id.heart_rate_average_tv)
    private TextView mHeartRateAverageTv;
    @Bind(R.id.heart_rate_detail_day_line_chart)
    private LineChartView mHeartRateDetailDayLineChart;
    @Bind(R.id.heart_rate_top_layout)
    private LinearLayout mHeartRateTopLayout;
    @Bind(R.id.heart_rate_expand_layout)
    private ExpandableLayout mHeartRateExpandableLayout;
    @Bind(R.id.heart_rate_arrow_imv)
    private ImageView mHeartRateArrowImv;

    /**
     * 平均呼吸率
     */
    @Bind(R.id.breath_average_tv)
    private TextView mBreathAverageTv;
    @Bind(R.id.breath_detail_day_line_chart)
    private LineChartView mBreathDetailDayLineChart;
    @Bind(R.id.breath_arrow_imv)
    private ImageView mBreathArrowImv;
    @Bind(R.id.breath_top_layout)
    private LinearLayout mBreathTopLayout;
    @Bind(R.id.breath_expand_layout)
    private ExpandableLayout mBreathExpandableLayout;

    /**
     * 睡眠建议
     */
    @Bind(R.id.sleep_suggestion_tv)
    private TextView mSuggestionTv;
    @Bind(R.id.sleep_suggestion_no_data_tv)
    private TextView mSuggestionNoDataTv;

    /**
     * Holds the last report that passed the non-empty quality check; it is set only in onResponse
     * and read only by showData, and it is not cleared when a later date has no data.
     */
    private SleepReport mSleepReport;

    /**
     * Read once in initData; when it is null or has an empty device id, every request returns
     * early and the screen keeps whatever it already shows.
     */
    private Device mDevice;


    /**
     * Pattern for the dates sent to the server and compared as strings; in yyyyMMdd, string order
     * matches date order, e.g. "20220107" sorts before "20220110".
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_device_sleep_data);
        /*设置状态栏为单色 黑色*/
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        // initView selects today on the calendar, which the request below reads, and initData sets
        // mDevice, without which the request is skipped.
        initView();
        initData();
        setListener();

        // First load, for today, the date selected in initView.
        String date = dateFormat.format(mWeekCalendar.getSelectedDate().getDate());
        getSleepDeviceReportData(date);
    }

    /**
     * UI初始化
     */
    private void initView() {
        /* 头部 */
        mTopTitleTv.setText(R.string.activity_sleep_device_sleep_data);
        mTopRightBtn.setVisibility(View.VISIBLE);
        mTopRightBtn.setText(R.string.health_data_instructions_title);

        // Only pull-to-refresh is used; it reloads the currently selected date.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);

        Calendar calendar = Calendar.getInstance();
        mWeekCalendar.setCurrentDate(calendar);
        mWeekCalendar.setSelectedDate(calendar);
        // The selectable range runs from 1 January 2022 to today; the previous button checks the
        // same minimum date before stepping back.
        mWeekCalendar.state()
                .edit()
                .setMinimumDate(CalendarDay.from(2022, Calendar.JANUARY, 1)) /* 最小可以选择的时间 */
                .setMaximumDate(CalendarDay.today())
                .commit();

        // Because the calendar was just set to now, this shows the "today" label.
        showDate(calendar);

        /* 初始化所有折线图 */
        HelloChartUtils.initSleepDetailDayLineChart(mSleepDetailDayLineChart);
        // All three charts share touchListener, so a sideways drag on any chart is not taken over
        // by the scroll view.
        mSleepDetailDayLineChart.setOnTouchListener(touchListener);

        HelloChartUtils.initHeartRateDetailDayLineChart(mHeartRateDetailDayLineChart, false);
        mHeartRateDetailDayLineChart.setOnTouchListener(touchListener);

        HelloChartUtils.initBreathDetailDayLineChart(mBreathDetailDayLineChart, false);
        mBreathDetailDayLineChart.setOnTouchListener(touchListener);
    }

    /**
     * 获取当前设备
     */
    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
    }

    /**
     * 设置监听
     */
    private void setListener() {
        /* 头部 */
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);
        mHeartRateTopLayout.setOnClickListener(this);
        mBreathTopLayout.setOnClickListener(this);
        // Refresh re-reads the selected date, so it reloads the day on screen rather than today.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                String date = dateFormat.format(mWeekCalendar.getSelectedDate().getDate());
                getSleepDeviceReportData(date);
            }
        });
        mPreBtn.setOnClickListener(this);
        mNextBtn.setOnClickListener(this);

        // The label is updated before the future-date check, so choosing a future day shows that
        // date and a toast but makes no request; e.g. "20990101" compares greater than today's
        // string.
        mWeekCalendar.setOnDateChangedListener((widget, date, selected) -> {
            String dateStr = dateFormat.format(date.getDate());
            showDate(date.getCalendar());
            if (dateStr.compareTo(TimeUtils.getTodayStr("yyyyMMdd")) > 0) {
                ToastUtils.show(R.string.can_not_select_date);
            } else {
                getSleepDeviceReportData(dateStr);
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn: // 返回
                onBackPressed();
                break;
            case R.id.top_right_btn:
                showInfoDialog(getString(R.string.health_data_instructions_title), getString(R.string.health_data_instructions_content));
                break;
            case R.id.heart_rate_top_layout:
                // The arrow is chosen from isExpanded() read right after toggle: the down arrow
                // when expanded, the up arrow when collapsed.
                mHeartRateExpandableLayout.toggle(true);
                if (mHeartRateExpandableLayout.isExpanded()) {
                    mHeartRateArrowImv.setImageResource(R.mipmap.ic_slide_arrow_down);
                } else {
                    mHeartRateArrowImv.setImageResource(R.mipmap.ic_slide_arrow_up);
                }

                break;
            case R.id.breath_top_layout:
                mBreathExpandableLayout.toggle(true);
                if (mBreathExpandableLayout.isExpanded()) {
                    mBreathArrowImv.setImageResource(R.mipmap.ic_slide_arrow_down);
                } else {
                    mBreathArrowImv.setImageResource(R.mipmap.ic_slide_arrow_up);
                }
                break;
            case R.id.pre_btn:
                // Steps back one day; if the result falls before the minimum date, e.g. stepping
                // back from 1 January 2022, the click does nothing.
                Calendar preCalendar = mWeekCalendar.getSelectedDate().getCalendar();
                preCalendar.add(Calendar.DAY_OF_MONTH, -1);
                if (CalendarDay.from(preCalendar).isBefore(mWeekCalendar.getMinimumDate())) {
                    break;
                }
                mWeekCalendar.setCurrentDate(preCalendar);
                mWeekCalendar.setSelectedDate(preCalendar);
                showDate(preCalendar);
                // The request date is read back from the calendar after selecting it, so request
                // and calendar agree.
                String preDate = dateFormat.format(mWeekCalendar.getSelectedDate().getDate());
                getSleepDeviceReportData(preDate);
                break;
            case R.id.next_btn:
                Calendar nextCalendar = mWeekCalendar.getSelectedDate().getCalendar();
                // The next button only advances while the selected day is before today, compared
                // as yyMMdd strings: selected "220106" with today "220107" moves to the 7th; on
                // today the comparison is 0 and nothing happens.
                String curTime = TimeUtils.getTodayStr("yyMMdd");
                String selectedTime = TimeUtils.date2Str(nextCalendar.getTime(), "yyMMdd");
                if (curTime.compareTo(selectedTime) > 0) {
                    nextCalendar.add(Calendar.DAY_OF_MONTH, 1);
                    mWeekCalendar.setCurrentDate(nextCalendar);
                    mWeekCalendar.setSelectedDate(nextCalendar);
                    showDate(nextCalendar);
                    String nextDate = dateFormat.format(mWeekCalendar.getSelectedDate().getDate());
                    getSleepDeviceReportData(nextDate);
                }
                break;
        }
    }

    // 设置图表滑动事件
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        // A move counts as horizontal when dx * 1.8 > dy: dx 10 and dy 15 give 18 > 15,
        // horizontal; dx 5 and dy 15 give 9, vertical.
        float ratio = 1.8f;
        // Last touch position, updated on every move, so each comparison uses the step since the
        // previous event, not the total since the finger went down.
        float x0 = 0, y0 = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    x0 = event.getX();
                    y0 = event.getY();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    float dx = Math.abs(event.getX() - x0);
                    float dy = Math.abs(event.getY() - y0);
                    x0 = event.getX();
                    y0 = event.getY();
                    // Passing true stops the scroll view from intercepting, so the chart gets the
                    // horizontal drag; passing false lets the scroll view take vertical movement
                    // again.
                    mScrollView.requestDisallowInterceptTouchEvent(dx * ratio > dy);
                    break;
                }
            }
            // Returning false also lets the chart's own touch handling receive each event after
            // this listener.
            return false; //在return false的情况下 依旧可以完成上下滑的功能
        }
    };

    /**
     * Compares yyyyMMdd strings, so the time of day is ignored; the label reads today, yesterday,
     * or the date in the localized year-month-day format.
     */
    private void showDate(Calendar calendar) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        if (TimeUtils.date2Str(calendar.getTime(), "yyyyMMdd").equals(TimeUtils.getTodayStr("yyyyMMdd"))) {
            mDateTv.setText(R.string.today);
        } else if (TimeUtils.date2Str(calendar.getTime(), "yyyyMMdd").equals(TimeUtils.date2Str(yesterday.getTime(), "yyyyMMdd"))) {
            mDateTv.setText(R.string.yesterday);
        } else {
            mDateTv.setText(TimeUtils.date2Str(calendar.getTime(), getString(R.string.yyyy_year_m_month_d_day_formate)));
        }
    }

    /**
     * Called first in both callbacks, so the refresh spinner stops whether the request succeeds,
     * is rejected or fails.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * 请求睡眠数据
     *
     * @param date 日期，格式：yyyyMMdd，如：20220107
     */
    private void getSleepDeviceReportData(String date) {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }

        // The date is parsed and formatted again with the same pattern, so a valid input such as
        // "20220107" is sent unchanged.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(TimeUtils.string2Date(date, "yyyyMMdd"));
        String startTimeStr = TimeUtils.date2Str(calendar.getTime(), "yyyyMMdd");

        new RetrofitHelperApi5().getSleepDeviceReport(mDevice.getDevice_id(), mDevice.getDevice_type(), startTimeStr).enqueue(new Callback<ResultMessage>() {

            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                /* 结束刷新 */
                finishLoading();
                // A null body makes result.isSuccess() throw, and a Gson error also throws; both
                // land in the catch and show the no-data state.
                try {
                    ResultMessage result = response.body();
                    if (result.isSuccess()) {
                        // getData() is written back to JSON and parsed again to turn its generic
                        // value into a typed SleepReport.
                        SleepReport sleepReport = new Gson().fromJson(new Gson().toJson(result.getData()), SleepReport.class);

                        // A missing or empty quality list counts as no sleep that day;
                        // mSleepReport keeps its earlier value.
                        if (sleepReport.getQualityDetail() == null || sleepReport.getQualityDetail().size() == 0) {
                            showNoSleepData();
                        } else {
                            mSleepReport = sleepReport;
                            showData();
                        }
                    } else {
                        // A rejected request shows the server message; if its status equals the
                        // API5 unauthorized status the user is also logged out.
                        showInfoDialog(getString(R.string.dialog_tips), result.getMessage());
                        if (result.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                        showNoSleepData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showNoSleepData();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                /* 结束刷新 */
                finishLoading();
                try {
                    // A network failure only shows a toast with the URL and exception message;
                    // unlike the other failure paths, the values and charts already on screen stay
                    // as they are.
                    String tips = getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage();
                    ToastUtils.show(tips);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 数据展示
     */
    private void showData() {
        // Guards callers that reach this before any report has been stored.
        if (mSleepReport == null) {
            showNoSleepData();
            return;
        }
        /* 睡眠曲线 */
        // 全天曲线
        float[] sleepLineValues = new float[1440];
        // The curve array has a fixed 1440 entries; slots beyond the list stay 0, and a longer
        // list or a null element throws inside the loop, which the empty catch swallows, keeping
        // the values already copied.
        try {
            for (int index = 0; index < mSleepReport.getQualityDetail().size(); index++) {
                sleepLineValues[index] = mSleepReport.getQualityDetail().get(index);
            }
        } catch (Exception e) {
        }

        HelloChartUtils.setSleepDetailDayLineChartData(mSleepDetailDayLineChart, sleepLineValues, null);

        // Each percentage is the ratio rounded to 2 decimals by div, times 100, then rounded to the
        // nearest whole number. For example, deep 120 and rest 400 give 0.30, so 30.
        int deepPercent = 0; /* 深睡占比 = 深睡时间 / 休息时间 */
        int lightPercent = 0; /* 浅睡占比 = 浅睡时间 / 休息时间 */

        /* 总睡眠时间 */
        int sleepTime = 0; /* 休眠时间 */
        /* 醒来时长 */
        int awakeTime = 0; /* 醒来时间 */
        /* REM 时长 */
        int remTime = 0;
        // If any time is null, parsing its "null" string throws NumberFormatException, and the
        // no-data state is shown instead.
        try {
            // Each field is turned into text with + "" and parsed as a double, so the same code
            // works whether the field holds a number or a numeric string; new
            // BigDecimal(...).intValue() drops the fraction, e.g. 455.7 becomes 455.
            int[] time = com.tordarex.watch.aqgs2.utils.TimeUtils.formatHours3(
                    new BigDecimal(Double.parseDouble(mSleepReport.getSleepTime() + "")).multiply(new BigDecimal(1)).intValue());
            /* 深睡占比 = 深睡时间 / 休息时间 */
            deepPercent = (int) Math.round(ArithmeticUtils.div(Double.parseDouble(mSleepReport.getDeepTime() + ""), Double.parseDouble(mSleepReport.getRestTime() + ""), 2) * 100);
            /* 浅睡占比 = 浅睡时间 / 休息时间 */
            lightPercent = (int) Math.round(ArithmeticUtils.div(Double.parseDouble(mSleepReport.getLightTime() + ""), Double.parseDouble(mSleepReport.getRestTime() + ""), 2) * 100);
            /* 休眠时间 */
            sleepTime = (int) ArithmeticUtils.mul(Double.parseDouble(mSleepReport.getSleepTime() + ""), 1, 0);
            /* 醒来时间 */
            awakeTime = (int) ArithmeticUtils.mul(Double.parseDouble(mSleepReport.getAwakeTime() + ""), 1, 0);
            /* REM 时长 */
            remTime = (int) ArithmeticUtils.mul(Double.parseDouble(mSleepReport.getRemTime() + ""), 1, 0);

            /* 总睡眠时间 */
            mAllSleepTv.setText(String.format(getString(R.string.hour_minute_format_s), time[0], time[1]));
            /* 深睡占比 */
            mDeepSleepPercentTv.setText(String.format("%d%%", deepPercent));
            /* 浅睡占比 */
            mLightSleepPercentTv.setText(String.format("%d%%", lightPercent));
            /* REM 时长 */
            mRemSleepTv.setText(String.format(getString(R.string.minute_format_d), remTime));
            /* 醒来时间 */
            mAwakeSleepTv.setText(String.format(getString(R.string.minute_format_d), awakeTime));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            showNoSleepData();
            return;
        }


        // The badges are made visible only after every value above parsed; the catch returns
        // before this, leaving them hidden by showNoSleepData.
        mAllSleepStatusLayout.setVisibility(View.VISIBLE);
        mDeepSleepStatusLayout.setVisibility(View.VISIBLE);
        mLightSleepStatusLayout.setVisibility(View.VISIBLE);
        mRemSleepStatusLayout.setVisibility(View.VISIBLE);
        mAwakeSleepStatusLayout.setVisibility(View.VISIBLE);
        /* 总睡眠时间 状态 小于 6 小时为偏低，  6 - 10 小时为正常，大于 10小时为偏高*/
        if (sleepTime < 360) {
            mAllSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status2));
            mAllSleepStatusTv.setText(R.string.on_the_low_side);
        } else if (sleepTime <= 600) {
            mAllSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
            mAllSleepStatusTv.setText(getString(R.string.normal));
        } else {
            mAllSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
            mAllSleepStatusTv.setText(getString(R.string.on_the_high_side));
        }

        /* 深睡占比 状态 小于 20% 为偏低，  20% - 60% 为正常，大于 60% 为偏高 */
        if (deepPercent < 20) {
            mDeepSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status2));
            mDeepSleepStatusTv.setText(R.string.on_the_low_side);
        } else if (deepPercent <= 60) {
            mDeepSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
            mDeepSleepStatusTv.setText(getString(R.string.normal));
        } else {
            mDeepSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
            mDeepSleepStatusTv.setText(getString(R.string.on_the_high_side));
        }

        /* 浅睡占比 状态 大于等于 55% 为偏高，否则为正常 */
        if (lightPercent < 55) {
            mLightSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
            mLightSleepStatusTv.setText(getString(R.string.normal));
        } else {
            mLightSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
            mLightSleepStatusTv.setText(getString(R.string.on_the_high_side));
        }

        /* REM 时长 状态 小于等于 3小时为良好，大于 3小时 - 4小时为正常，大于等于 4小时为偏高 */
        if (remTime <= 180) {
            mRemSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status3));
            mRemSleepStatusTv.setText(R.string.good);
        } else if (remTime < 240) {
            mRemSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
            mRemSleepStatusTv.setText(getString(R.string.normal));
        } else {
            mRemSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
            mRemSleepStatusTv.setText(getString(R.string.on_the_high_side));
        }

        /* 醒来时间 状态 小于 20 分钟为正常，否则为偏高 */
        if (awakeTime < 20) {
            mAwakeSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
            mAwakeSleepStatusTv.setText(getString(R.string.normal));
        } else {
            mAwakeSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
            mAwakeSleepStatusTv.setText(getString(R.string.on_the_high_side));
        }

        /* 平均心率 */
        mHeartRateAverageTv.setText(mSleepReport.getAvghr() == null ? "" : mSleepReport.getAvghr() + "");
        // Copied with the same rules as the sleep curve; a null heart-rate list throws at size(),
        // which is caught, leaving the chart all zeros.
        float[] heartRateValueList = new float[1440];
        try {
            for (int index = 0; index < mSleepReport.getHeartRate().size(); index++) {
                heartRateValueList[index] = mSleepReport.getHeartRate().get(index);
            }
        } catch (Exception e) {
        }

        HelloChartUtils.setHeartRateDetailDayLineChart(mHeartRateDetailDayLineChart, heartRateValueList, false, null);

        /* 平均呼吸率 */
        mBreathAverageTv.setText(mSleepReport.getAvgbr() == null ? "" : mSleepReport.getAvgbr() + "");
        // Same copy rules again; a null breath-rate list leaves every point at 0.
        float[] breathRateValueList = new float[1440];
        try {
            for (int index = 0; index < mSleepReport.getBreathRate().size(); index++) {
                breathRateValueList[index] = mSleepReport.getBreathRate().get(index);
            }
        } catch (Exception e) {
        }
        HelloChartUtils.setBreathDetailDayLineChart(mBreathDetailDayLineChart, breathRateValueList, false, null);

        /* 睡眠建议 */
        String sleepSuggestion = mSleepReport.getSuggestion();
        // A null or empty suggestion hides the text view and shows the no-data placeholder,
        // matching showNoSleepData.
        if (TextUtils.isEmpty(sleepSuggestion)) {
            mSuggestionTv.setVisibility(View.GONE);
            mSuggestionNoDataTv.setVisibility(View.VISIBLE);
            mSuggestionTv.setText("");
        } else {
            mSuggestionTv.setVisibility(View.VISIBLE);
            mSuggestionNoDataTv.setVisibility(View.GONE);
            mSuggestionTv.setText(sleepSuggestion);
        }
    }

    /**
     * 当前日期无睡眠
     */
    private void showNoSleepData() {
        /* 总睡眠时间 */
        mAllSleepTv.setText("0" + getString(R.string.unit_hour) + "0" + getString(R.string.unit_minute));
        // Every value is reset to zero and all five status badges are hidden; mSleepReport is left
        // as it was, and the charts are set up again with the init calls that initView also uses.
        mAllSleepStatusLayout.setVisibility(View.GONE);

        /* 深睡占比 */
        mDeepSleepPercentTv.setText("0%");
        mDeepSleepStatusLayout.setVisibility(View.GONE);
        mLightSleepPercentTv.setText("0%");
        mLightSleepStatusLayout.setVisibility(View.GONE);

        /* REM 时长 */
        mRemSleepTv.setText("0" + getString(R.string.unit_minute));
        mRemSleepStatusLayout.setVisibility(View.GONE);

        /* 醒来时间 */
        mAwakeSleepTv.setText("0" + getString(R.string.unit_minute));
        mAwakeSleepStatusLayout.setVisibility(View.GONE);

        /* 平均心率 */
        mHeartRateAverageTv.setText("0");

        /* 平均呼吸率 */
        mBreathAverageTv.setText("0");

        /* 初始化所有折线图 */
        HelloChartUtils.initSleepDetailDayLineChart(mSleepDetailDayLineChart);
        HelloChartUtils.initHeartRateDetailDayLineChart(mHeartRateDetailDayLineChart, true);
        HelloChartUtils.initBreathDetailDayLineChart(mBreathDetailDayLineChart, false);

        /* 睡眠建议 */
        mSuggestionTv.setVisibility(View.GONE);
        // Same placeholder state as the empty-suggestion branch in showData.
        mSuggestionNoDataTv.setVisibility(View.VISIBLE);
        mSuggestionTv.setText("");
    }
}
