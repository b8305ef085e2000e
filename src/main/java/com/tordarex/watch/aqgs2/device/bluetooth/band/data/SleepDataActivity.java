/*
 * Shows one night of band sleep data for a date picked from a week calendar, with previous and
 * next buttons that move the selection by one day. Setup in onCreate fills in the views, loads the
 * current device record, attaches listeners and then loads data for the selected day. The calendar
 * listener and both arrow buttons go the same way: they update the date label with showDate, then
 * call getSleepData with a yyMMdd string. That passes the stored list to showSleepData, which
 * fills in the totals, percentages and status badges, or the placeholders when there is no data.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.band.data;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.entity.BandStepSleepData;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.widget.SleepBandDayChart;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphFloatingActionButton;

public class SleepDataActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_btn)
    private NeumorphButton mTopRightBtn;


    @Bind(R.id.date_tv)
    private TextView mDateTv;
    @Bind(R.id.pre_btn)
    private NeumorphFloatingActionButton mPreBtn;
    @Bind(R.id.next_btn)
    private NeumorphFloatingActionButton mNextBtn;


    @Bind(R.id.week_calendar)
    private MaterialCalendarView mWeekCalendar;


    @Bind(R.id.all_sleep_tv)
    private TextView mAllSleepTv;
    @Bind(R.id.all_sleep_status_tv)
    private TextView mAllSleepStatusTv;
    @Bind(R.id.all_sleep_status_layout)
    private LinearLayout mAllSleepStatusLayout;


    @Bind(R.id.sleep_band_day_chart)
    private SleepBandDayChart mSleepBandDayChart;

    @Bind(R.id.deep_sleep_percent_tv)
    private TextView mDeepSleepPercentTv;
    @Bind(R.id.deep_sleep_status_tv)
    private TextView mDeepSleepStatusTv;
    @Bind(R.id.deep_sleep_status_layout)
    private LinearLayout mDeepSleepStatusLayout;


    @Bind(R.id.light_sleep_percent_tv)
    private TextView mLightSleepPercentTv;
    @Bind(R.id.light_sleep_status_tv)
    private TextView mLightSleepStatusTv;
    @Bind(R.id.light_sleep_status_layout)
    private LinearLayout mLightSleepStatusLayout;

    @Bind(R.id.scroll_view)
    private NestedScrollView mScrollView;

    @Bind(R.id.back_to_today_tv)
    private TextView mBackToTodayTv;


    /**
     * Set in initData; its MAC address is the key for every sleep query, so it must be loaded
     * before the first getSleepData call in onCreate.
     */
    private DeviceDB mDeviceDB;
    /**
     * Used only by the calendar listener; the fixed-width yyMMdd form lets date strings be
     * compared as plain text.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyMMdd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_data_band);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();

        // Reads back the selected date that initView set to today, so this first load always shows
        // the current night.
        getSleepData(TimeUtils.date2Str(mWeekCalendar.getSelectedDate().getDate(), "yyMMdd"));
    }


    private void initView() {
        mTopTitleTv.setText(R.string.activity_sleep_data_band);
        mTopRightBtn.setVisibility(View.VISIBLE);
        mTopRightBtn.setText(R.string.health_data_instructions_title);


        Calendar calendar = Calendar.getInstance();
        mWeekCalendar.setCurrentDate(calendar);
        mWeekCalendar.setSelectedDate(calendar);
        // Limits the calendar to the first day of 2022 through today; the previous button checks
        // this same minimum before moving back.
        mWeekCalendar.state().edit().setMinimumDate(CalendarDay.from(2022, Calendar.JANUARY, 1)).setMaximumDate(CalendarDay.today()).commit();
        showDate(calendar);
    }


    private void initData() {
        mDeviceDB = DataUtils.getCurrentDeviceDB();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);
        mPreBtn.setOnClickListener(this);
        mNextBtn.setOnClickListener(this);

        mWeekCalendar.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                String dateStr = dateFormat.format(date.getDate());
                // The label changes before the range check below, so a rejected future date still
                // updates the header text.
                showDate(date.getCalendar());

                //检查日期是否合法
                if(dateStr.compareTo(TimeUtils.getTodayStr("yyMMdd")) > 0) {
                    ToastUtils.show(getString(R.string.can_not_select_date));
                }else {
                    getSleepData(dateStr);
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
            case R.id.top_right_btn: {
                showInfoDialog(getString(R.string.health_data_instructions_title), getString(R.string.health_data_instructions_content));
                break;
            }
            case R.id.next_btn: {
                Calendar calendar = mWeekCalendar.getSelectedDate().getCalendar();
                // Moves forward only while the selected day is strictly before today, so pressing
                // next on today does nothing.
                if(TimeUtils.getTodayStr("yyMMdd").compareTo(TimeUtils.date2Str(calendar.getTime(), "yyMMdd")) > 0) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    mWeekCalendar.setCurrentDate(calendar);
                    mWeekCalendar.setSelectedDate(calendar);
                    showDate(calendar);

                    getSleepData(TimeUtils.date2Str(calendar.getTime(), "yyMMdd"));
                }
                break;
            }
            case R.id.pre_btn: {
                Calendar calendar = mWeekCalendar.getSelectedDate().getCalendar();
                // Steps back one day first, then gives up with no change if the result falls
                // before the calendar's minimum date.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                if (CalendarDay.from(calendar).isBefore(mWeekCalendar.getMinimumDate())) {
                    break;
                }
                mWeekCalendar.setCurrentDate(calendar);
                mWeekCalendar.setSelectedDate(calendar);
                showDate(calendar);

                getSleepData(TimeUtils.date2Str(calendar.getTime(), "yyMMdd"));
                break;
            }
        }
    }

    /**
     * Compares full yyyyMMdd strings so that today shows the "tonight" label and the day before
     * shows "yesterday night". Any other day is formatted with the localized pattern from
     * resources.
     */
    private void showDate(Calendar calendar) {
        Calendar yesterdayCalendar = Calendar.getInstance();
        yesterdayCalendar.add(Calendar.DAY_OF_MONTH, -1);

        if(TimeUtils.date2Str(calendar.getTime(), "yyyyMMdd").equals(TimeUtils.getTodayStr("yyyyMMdd"))) {
            mDateTv.setText(R.string.tonight);
        }else if(TimeUtils.date2Str(calendar.getTime(), "yyyyMMdd").equals(TimeUtils.date2Str(yesterdayCalendar.getTime(), "yyyyMMdd"))){
            mDateTv.setText(R.string.yesterday_night);
        }else {
            mDateTv.setText(TimeUtils.date2Str(calendar.getTime(), getString(R.string.yyyy_year_m_month_d_day_formate)));
        }
    }


    /**
     * Looks up the stored sleep records for the current device's MAC and the given yyMMdd date,
     * then shows them; it does no checking of its own.
     */
    private void getSleepData(String date) {
        List<BandStepSleepData> bandStepSleepDataList = DataUtils.getBandSleepDataList(mDeviceDB.getMac(), date);
        showSleepData(bandStepSleepDataList);
    }


    /**
     * Totals come from two records and drive three status badges. Any list that is not exactly two
     * entries long, or a total outside 1 to 899, shows the placeholders instead.
     */
    private void showSleepData(List<BandStepSleepData> dataList) {
        if(dataList != null && dataList.size() == 2) {
            BandStepSleepData bandStepSleepData1 = dataList.get(0);
            BandStepSleepData bandStepSleepData2 = dataList.get(1);

            int deepSleepTime = 0;
            int mediumSleepTime = 0;
            int lightSleepTime = 0;

            // The first record contributes only its "1" fields and the second only its "2" fields;
            // a null record adds zero, so one half alone can still give a total.
            if(bandStepSleepData1 != null) {
                deepSleepTime += bandStepSleepData1.getSleepDeep1();
                mediumSleepTime += bandStepSleepData1.getSleepMedium1();
                lightSleepTime += bandStepSleepData1.getSleepLight1();
            }

            if(bandStepSleepData2 != null) {
                deepSleepTime += bandStepSleepData2.getSleepDeep2();
                mediumSleepTime += bandStepSleepData2.getSleepMedium2();
                lightSleepTime += bandStepSleepData2.getSleepLight2();
            }

            int allSleepTime = 0 + deepSleepTime + mediumSleepTime + lightSleepTime;
            // Both ends are exclusive: a total of 0 or of 900 and above falls through to
            // showNoSleepData.
            if(allSleepTime > 0 && allSleepTime < 900) {
                int[] timeResultArray = TimeUtils.formatHours3(allSleepTime);

                // Integer division truncates. For example, deep 100, medium 0 and light 201 give a
                // total of 301, so deep is 10000/301 = 33 and light is 20100/301 = 66, which shows
                // 99% between them.
                int deepSleepPercent = deepSleepTime * 100 / allSleepTime;
                // Medium sleep has no row of its own and is counted with light sleep in this
                // percentage.
                int lightSleepPercent = (lightSleepTime + mediumSleepTime) * 100 / allSleepTime;

                mAllSleepTv.setText(String.format(getString(R.string.hour_minute_format), timeResultArray[0], timeResultArray[1]));
                mDeepSleepPercentTv.setText(String.format("%d%%", deepSleepPercent));
                mLightSleepPercentTv.setText(String.format("%d%%", lightSleepPercent));

                mAllSleepStatusLayout.setVisibility(View.VISIBLE);
                mDeepSleepStatusLayout.setVisibility(View.VISIBLE);
                mLightSleepStatusLayout.setVisibility(View.VISIBLE);

                // Total bands: under 360 is low, 360 to 600 inclusive is normal, and 601 to 899 is
                // high.
                if(allSleepTime < 360) {
                    mAllSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status2));
                    mAllSleepStatusTv.setText(R.string.on_the_low_side);
                }else if(allSleepTime <= 600) {
                    mAllSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
                    mAllSleepStatusTv.setText(R.string.normal);
                }else {
                    mAllSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
                    mAllSleepStatusTv.setText(R.string.on_the_high_side);
                }

                // Deep percentage bands: under 20 is low, 20 to 60 inclusive is normal, and above
                // 60 is high.
                if(deepSleepPercent < 20) {
                    mDeepSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status2));
                    mDeepSleepStatusTv.setText(R.string.on_the_low_side);
                }else if(deepSleepPercent <= 60) {
                    mDeepSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
                    mDeepSleepStatusTv.setText(R.string.normal);
                }else {
                    mDeepSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
                    mDeepSleepStatusTv.setText(R.string.on_the_high_side);
                }

                // The light percentage has only two outcomes, normal below 55 and high from 55 up;
                // there is no low badge.
                if(lightSleepPercent < 55) {
                    mLightSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
                    mLightSleepStatusTv.setText(R.string.normal);
                }else {
                    mLightSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
                    mLightSleepStatusTv.setText(R.string.on_the_high_side);
                }
            }else {
                showNoSleepData();
            }
        }else {
            showNoSleepData();
        }

        // The chart is given the raw list on every path, including null or wrong-sized lists that
        // showed the placeholders above.
        mSleepBandDayChart.setValue(dataList);
    }


    /**
     * Resets the text fields to placeholders and hides all three badges; the data path in
     * showSleepData makes them visible again.
     */
    private void showNoSleepData() {
        mAllSleepTv.setText(R.string.__hour___minute);
        mAllSleepStatusLayout.setVisibility(View.GONE);

        mDeepSleepPercentTv.setText("0%");
        mDeepSleepStatusLayout.setVisibility(View.GONE);

        mLightSleepPercentTv.setText("0%");
        mLightSleepStatusLayout.setVisibility(View.GONE);
    }

}
