/*
 * Shows one night's sleep summary for the current device, picked through a week calendar or the
 * previous and next buttons. Each selection becomes a yyyyMMdd string. getDeviceSleepData5 turns
 * it into yyyy-MM-dd and sends an asynchronous request. The reply is converted into a SleepData
 * and drawn by showSleepData, or the screen is reset by showNoSleepData. onCreate must run
 * initView, initData and setListener before the first fetch, because the fetch reads mDevice and
 * the calendar's selected date.
 */
package com.tordarex.watch.aqgs2.device.data;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.ralvidor.common.widget.qmui.QMUILinearLayout;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity.Sleepdata;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.SleepChart;
import com.tordarex.watch.aqgs2.entity2.SleepData;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.ArithmeticUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.HelloChartUtils;
import com.tordarex.watch.aqgs2.widget.SleepBandDayChart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphFloatingActionButton;

public class SleepDataActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_btn)
    private NeumorphButton mTopRightBtn;

    @Bind(R.id.pre_btn)
    private NeumorphFloatingActionButton mPreBtn;
    @Bind(R.id.date_tv)
    private TextView mDateTv;
    @Bind(R.id.next_btn)
    private NeumorphFloatingActionButton mNextBtn;
    @Bind(R.id.back_to_today_tv)
    private TextView mBackToTodayTv;

    @Bind(R.id.week_calendar)
    private MaterialCalendarView mWeekCalendar;

    @Bind(R.id.empty_layout)
    private QMUILinearLayout mEmptyLayout;

    @Bind(R.id.sleep_column_chart)  //空数据的时候隐藏
    private ColumnChartView mSleepColumnChart;

    @Bind(R.id.sleep_band_day_chart)
    private SleepBandDayChart mSleepBandDayChart;

    @Bind(R.id.all_sleep_tv)
    private TextView mAllSleepTv;
    @Bind(R.id.all_sleep_status_layout)
    private LinearLayout mAllSleepStatusLayout;
    @Bind(R.id.all_sleep_status_tv)
    private TextView mAllSleepStatusTv;
    @Bind(R.id.progress_bar)
    private ProgressBar mProgressBar;

    @Bind(R.id.deep_sleep_percent_tv)
    private TextView mDeepSleepPercentTv;
    @Bind(R.id.deep_sleep_status_layout)
    private LinearLayout mDeepSleepStatusLayout;
    @Bind(R.id.deep_sleep_status_tv)
    private TextView mDeepSleepStatusTv;

    @Bind(R.id.light_sleep_percent_tv)
    private TextView mLightSleepPercentTv;
    @Bind(R.id.light_sleep_status_layout)
    private LinearLayout mLightSleepStatusLayout;
    @Bind(R.id.light_sleep_status_tv)
    private TextView mLightSleepStatusTv;

    @Bind(R.id.sleep_suggestion_tv)
    private TextView mSuggestionTv;

    /**
     * Set once in initData from DataUtils2; getDeviceSleepData5 does nothing while it is null or
     * has an empty device id.
     */
    private Device mDevice;

    /**
     * The fixed-width yyyyMMdd form means plain string comparison of two keys matches their date
     * order, which the future-date check in setListener relies on.
     */
    private DateFormat dateFormat =  new SimpleDateFormat("yyyyMMdd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_data_4g);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        // Must come before the fetch below, otherwise mDevice is still null and
        // getDeviceSleepData5 returns without loading anything.
        initData();
        setListener();
        // initView has just selected today, so the first load is for today's date.
        String selectDate = dateFormat.format(mWeekCalendar.getSelectedDate().getDate());
        getDeviceSleepData5(selectDate);
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_sleep_data_band);
        mTopRightBtn.setVisibility(View.VISIBLE);
        mTopRightBtn.setText(R.string.health_data_instructions_title);
        Calendar calendar=Calendar.getInstance();//日历对象
        mWeekCalendar.setCurrentDate(calendar);
        mWeekCalendar.setSelectedDate(calendar);
        // Limits the dates the calendar offers, from a fixed earliest day up to today.
        mWeekCalendar.state().edit()
                .setMinimumDate(CalendarDay.from(2022, 1 , 1))
                .setMaximumDate(CalendarDay.today())
                .commit();
        showDate(calendar);

        // The column chart is configured once here; showSleepData only feeds it new columns.
        HelloChartUtils.initSleepColumnChart(mSleepColumnChart);

    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
    }


    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);
        mPreBtn.setOnClickListener(this);
        mNextBtn.setOnClickListener(this);

        mWeekCalendar.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // showDate runs before the range check, so the label follows the tapped day even
                // when that day is rejected as being in the future.
                String selectDate = dateFormat.format(date.getDate());
                showDate(date.getCalendar());
                // Lexical comparison works on fixed-width yyyyMMdd strings: a later day always
                // compares greater than an earlier one.
                if (selectDate.compareTo(TimeUtils.getTodayStr("yyyyMMdd"))>0) {
                    ToastUtils.show(R.string.can_not_select_date);
                } else {
                    getDeviceSleepData5(selectDate);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.top_right_btn:
                showInfoDialog(getString(R.string.health_data_instructions_title), getString(R.string.health_data_instructions_content_sleep));
                break;
            case R.id.pre_btn:
                // Steps back one day, moves both the visible week and the selection to that day,
                // then reloads; this branch checks no lower bound itself.
                Calendar preCalendar = mWeekCalendar.getSelectedDate().getCalendar();
                preCalendar.add(Calendar.DAY_OF_MONTH, -1);
                mWeekCalendar.setCurrentDate(preCalendar);
                mWeekCalendar.setSelectedDate(preCalendar);
                showDate(preCalendar);
                String preCalendarStr = dateFormat.format(mWeekCalendar.getSelectedDate().getDate());
                getDeviceSleepData5(preCalendarStr);
                break;
            case R.id.next_btn:
                Calendar nextCalendar = mWeekCalendar.getSelectedDate().getCalendar();
                // Both strings use yyMMdd, so the compareTo result is positive only when the
                // selected day is earlier than today.
                String current = TimeUtils.getTodayStr("yyMMdd");
                String selectT = TimeUtils.date2Str(nextCalendar.getTime(), "yyMMdd");
                int isToday = current.compareTo(selectT);
                // On today the button does nothing, which keeps the next-day step from going past
                // the calendar's maximum date.
                if (isToday > 0) {
                    nextCalendar.add(Calendar.DAY_OF_MONTH, 1);
                    mWeekCalendar.setCurrentDate(nextCalendar);
                    mWeekCalendar.setSelectedDate(nextCalendar);
                    showDate(nextCalendar);
                    String nextCalendarStr = dateFormat.format(mWeekCalendar.getSelectedDate().getDate());
                    getDeviceSleepData5(nextCalendarStr);
                }
                break;
        }
    }

    /**
     * Labels the selection relative to now: today shows the "tonight" text, today minus one day
     * shows "yesterday night", and any other day shows the localized full date format.
     */
    private void showDate(Calendar c) {
        Calendar calendar = Calendar.getInstance();//日历对象
        // This copy of now is moved back one day and is only used for the "yesterday" comparison.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        if (TimeUtils.date2Str(c.getTime(), "yyyyMMdd").equals(TimeUtils.getTodayStr("yyyyMMdd"))) {
            mDateTv.setText(R.string.tonight);
        } else if (TimeUtils.date2Str(c.getTime(), "yyyyMMdd").equals(TimeUtils.date2Str(calendar.getTime(), "yyyyMMdd"))) {
            mDateTv.setText(R.string.yesterday_night);
        }
        else {
            mDateTv.setText(TimeUtils.date2Str(c.getTime(), getString(R.string.yyyy_year_m_month_d_day_formate)));
        }
    }

    /**
     * selectDay is a yyyyMMdd key; it is parsed and reformatted to yyyy-MM-dd, the form passed to
     * the API call along with the device id and type.
     */
    private void getDeviceSleepData5(String selectDay) {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(TimeUtils.string2Date(selectDay, "yyyyMMdd"));
        String queryDate = TimeUtils.date2Str(calendar.getTime(), "yyyy-MM-dd");
        RetrofitHelperApi5 retrofitHelper = new RetrofitHelperApi5(this);
        Call<ResultMessage> call = retrofitHelper.getDeviceSleepData(mDevice.getDevice_id(), mDevice.getDevice_type(), queryDate);
        // enqueue returns at once; the views change only inside the callbacks below.
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    // An empty body counts as a failed request, and the screen falls back to the
                    // zero state.
                    if (resultMessage == null) {
                        ToastUtils.show(getString(R.string.tips_request_fail));
                        showNoSleepData();
                        return;
                    }
                    if (resultMessage.isSuccess()) {
                        new TypeToken<List<Sleepdata>>() {
                        }.getType();
                        Gson gson = new Gson();
                        // The untyped data payload is written back to JSON and parsed again so
                        // Gson can map it onto the SleepData fields.
                        SleepData sleepData = gson.fromJson(gson.toJson(resultMessage.getData()), SleepData.class);
                        // A null result leaves the views as they were.
                        if (sleepData != null) {
                            showSleepData(sleepData);
                        }
                    } else {
                        // Three error cases: no reported data opens a dialog, no processed report
                        // for today shows a toast, and every other status shows a toast. The
                        // unauthorized status also logs the user out. None of these branches reset
                        // the displayed values.
                        if (resultMessage.getStatus() == HttpStatus.SLEEP_DEVICE_NO_REPORT_DATA.getStatus()) {
                            showInfoDialog(getString(R.string.dialog_tips), resultMessage.getMessage());
                        } else if (resultMessage.getStatus() == HttpStatus.SLEEP_DEVICE_NO_DEAL_TODAY_REPORT_DATA.getStatus()) {
                            ToastUtils.show(resultMessage.getMessage());
                        } else {
                            ToastUtils.show(resultMessage.getMessage());
                            if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                // token 过期，退出当前登录
                                DataUtils2.logout(mContext);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while handling the reply is printed and swallowed, so the
                    // screen keeps its current content.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    // A transport failure only shows a toast with the request URL and exception
                    // message; the views are not cleared.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sleep values arrive in hours and are turned into minutes for display and grading. For
     * example, total 7.5 and deep 2.25 give 450 and 135 minutes, shown as 7 hours 30 minutes, with
     * 30% deep and 70% light.
     */
    private void showSleepData(SleepData sleepData) {
        // A missing total is treated the same as no data.
        if (sleepData.getTotal_sleep() == null) {
            showNoSleepData();
            return;
        }
        float totalSleepTimeFloat = sleepData.getTotal_sleep();
        float lightSleepTimeFloat = sleepData.getLight_sleep();
        float deepSleepTimeFloat = sleepData.getDeep_sleep();
        // The total goes through ArithmeticUtils.mul, while the deep value is multiplied directly
        // and truncated by the int cast.
        int totalSleepTime = (int) (ArithmeticUtils.mul(totalSleepTimeFloat, 60.0, 0) );
        int deepSleepTime = (int) (deepSleepTimeFloat * 60);
        // A zero total would also make the percentage division below meaningless, so it is shown
        // as empty.
        if (totalSleepTimeFloat == 0) {
            // 数据异常，采用空数据处理
            showNoSleepData();
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            mSleepColumnChart.setVisibility(View.VISIBLE);

            // Deep share of the total, cast to a whole percent; light is taken as the remainder,
            // so the two always add up to 100.
            int deepPercent = (int) (ArithmeticUtils.div(deepSleepTimeFloat, (double) totalSleepTimeFloat) * 100);
            int lightPercent = 100 - deepPercent;

            int hour = totalSleepTime / 60;
            int minute = totalSleepTime % 60;

            List<SleepChart> sleepCharts = new ArrayList<>();
            // The chart columns take the raw hour values, not the minute or percent figures.
            SleepChart sleepChartLight = new SleepChart(getString(R.string.light_sleep), sleepData.getLight_sleep());
            SleepChart sleepChartDeep = new SleepChart(getString(R.string.deep_sleep), sleepData.getDeep_sleep());
            sleepCharts.add(sleepChartLight);
            sleepCharts.add(sleepChartDeep);
            HelloChartUtils.setSleepColumnChart(mSleepColumnChart, sleepCharts);

            // The bar shows the deep percentage; the drawable is swapped here and swapped back in
            // showNoSleepData.
            mProgressBar.setProgress(deepPercent);
            mProgressBar.setProgressDrawable(getDrawable(R.drawable.progress_sleep_data2));
            mAllSleepTv.setText(String.format(getString(R.string.hour_minute_format), hour, minute));

            mDeepSleepPercentTv.setText(String.format("%d%%", deepPercent));
            mLightSleepPercentTv.setText(String.format("%d%%", lightPercent));

            // These layouts are hidden by showNoSleepData, so they must be made visible again on
            // every successful load. The total is graded in minutes just below: under 360 is low,
            // 360 to 600 is normal, above 600 is high, so the 450-minute example is normal.
            mAllSleepStatusLayout.setVisibility(View.VISIBLE);
            mDeepSleepStatusLayout.setVisibility(View.VISIBLE);
            mLightSleepStatusLayout.setVisibility(View.VISIBLE);

            //日睡眠 6-10
            //深睡眠占比 0.2-0.6

            if (totalSleepTime < 360) {
                // 偏低
                mAllSleepStatusLayout.setBackground(getDrawable(R.drawable.round_sleep_status2));
                mAllSleepStatusTv.setText(R.string.on_the_low_side);
            } else if (totalSleepTime <= 600) {
                mAllSleepStatusLayout.setBackground(getDrawable(R.drawable.round_sleep_status1));
                mAllSleepStatusTv.setText(getString(R.string.normal));
            } else {
                mAllSleepStatusLayout.setBackground(getDrawable(R.drawable.round_sleep_status4));
                mAllSleepStatusTv.setText(getString(R.string.on_the_high_side));
            }

            // Deep percent under 20 is low, 20 to 60 is normal, above 60 is high; 30% in the
            // example is normal.
            if (deepPercent < 20) {
                // 偏低
                mDeepSleepStatusLayout.setBackground(getDrawable(R.drawable.round_sleep_status2));
                mDeepSleepStatusTv.setText(R.string.on_the_low_side);
            } else if (deepPercent <= 60) {
                mDeepSleepStatusLayout.setBackground(getDrawable(R.drawable.round_sleep_status1));
                mDeepSleepStatusTv.setText(getString(R.string.normal));
            } else {
                mDeepSleepStatusLayout.setBackground(getDrawable(R.drawable.round_sleep_status4));
                mDeepSleepStatusTv.setText(getString(R.string.on_the_high_side));
            }

            // Light percent has only two grades, normal below 55 and high from 55 upward, so the
            // example's 70% is marked high.
            if (lightPercent < 55) {
                mLightSleepStatusLayout.setBackground(getDrawable(R.drawable.round_sleep_status1));
                mLightSleepStatusTv.setText(getString(R.string.normal));
            } else {
                mLightSleepStatusLayout.setBackground(getDrawable(R.drawable.round_sleep_status4));
                mLightSleepStatusTv.setText(getString(R.string.on_the_high_side));
            }
            // Under 120 deep minutes always gives the first tip. Otherwise, a total of 420 minutes
            // or more gives the second tip, and anything shorter falls back to the first. The
            // example, with 135 deep and 450 total minutes, gets the second tip.
            if (deepSleepTime < 120) {
                mSuggestionTv.setText(R.string.sleep_tips1);
            }
            else if(totalSleepTime>=420)
            {
                mSuggestionTv.setText(R.string.sleep_tips2);
            }
            else {
                mSuggestionTv.setText(R.string.sleep_tips1);
            }
        }
    }

    /**
     * Resets every view showSleepData fills: it shows the empty layout, hides the chart, sets zero
     * hours, zero minutes and 0% shares, hides the three status layouts and shows the no-data tip.
     * Any view added to showSleepData needs a matching reset here.
     */
    private void showNoSleepData() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        mSleepColumnChart.setVisibility(View.GONE);
        //显示0小时0分钟
        mProgressBar.setProgress(0);
        mProgressBar.setProgressDrawable(getDrawable(R.drawable.progress_sleep_data1));
        mAllSleepTv.setText("0"+getString(R.string.unit_hour)+"0"+getString(R.string.unit_minute));
        //全天睡眠布局不显示，占比和状态都不显示
        mAllSleepStatusLayout.setVisibility(View.GONE);
        mDeepSleepPercentTv.setText("0%");
        mDeepSleepStatusLayout.setVisibility(View.GONE);
        mLightSleepPercentTv.setText("0%");
        mLightSleepStatusLayout.setVisibility(View.GONE);
        mSuggestionTv.setText(R.string.sleep_tips0);

    }

}
