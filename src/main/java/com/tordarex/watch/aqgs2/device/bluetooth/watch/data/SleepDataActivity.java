/*
 * Shows one night of sleep for the current device: total time, deep and light shares, REM and
 * awake minutes, each with a status badge, plus a day chart. Calendar picks and the previous and
 * next buttons all produce a yyMMdd key that getSleepData uses with the device's MAC to fetch
 * SleepData records. showSleepData treats each entry of a record's sleep-quality array as one
 * minute, classifies it through DataUtils, and compares the totals with fixed thresholds to choose
 * badge text and background. The top-right button opens an instructions dialog. onCreate runs
 * initView, initData and setListener before the first load, because that load needs both the
 * selected day and mDeviceDB.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.data;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.ralvidor.ble.entity.SleepData;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.widget.SleepDayChart;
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

    @Bind(R.id.scroll_view)
    private NestedScrollView mScrollView;

    @Bind(R.id.week_calendar)
    private MaterialCalendarView mWeekCalendar;

    @Bind(R.id.pre_btn)
    private NeumorphFloatingActionButton mPreBtn;

    @Bind(R.id.next_btn)
    private NeumorphFloatingActionButton mNextBtn;

    @Bind(R.id.date_tv)
    private TextView mDateTv;

    @Bind(R.id.all_sleep_tv)
    private TextView mAllSleepTv;

    @Bind(R.id.deep_sleep_percent_tv)
    private TextView mDeepSleepPercentTv;

    @Bind(R.id.light_sleep_percent_tv)
    private TextView mLightSleepPercentTv;

    @Bind(R.id.awake_sleep_tv)
    private TextView mAwakeSleepTv;

    @Bind(R.id.rem_sleep_tv)
    private TextView mRemSleepTv;

    @Bind(R.id.sleep_day_chart)
    private SleepDayChart mSleepDayChart;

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

    @Bind(R.id.rem_sleep_status_layout)
    private LinearLayout mRemSleepStatusLayout;

    @Bind(R.id.rem_sleep_status_tv)
    private TextView mRemSleepStatusTv;

    @Bind(R.id.awake_sleep_status_layout)
    private LinearLayout mAwakeSleepStatusLayout;

    @Bind(R.id.awake_sleep_status_tv)
    private TextView mAwakeSleepStatusTv;

    @Bind(R.id.back_to_today_tv)
    private TextView mBackToTodayTv;

    /**
     * Key format for days; with zero padding these strings sort in day order within one century,
     * which the future-day comparison in the date listener depends on.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyMMdd");

    /**
     * Its MAC selects the sleep records; set in initData, so initData must run before the first
     * getSleepData call in onCreate.
     */
    private DeviceDB mDeviceDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_data);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();

        // First load, for today, the day initView selected.
        getSleepData(TimeUtils.date2Str(mWeekCalendar.getSelectedDate().getDate(), "yyMMdd"));
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_sleep_data);

        // The top-right button is made visible here; onClick opens the instructions dialog from
        // it.
        mTopRightBtn.setVisibility(View.VISIBLE);
        mTopRightBtn.setText(R.string.health_data_instructions_title);

        Calendar calendar = Calendar.getInstance();
        mWeekCalendar.setCurrentDate(calendar);
        mWeekCalendar.setSelectedDate(calendar);
        // Calendar range runs from a fixed first day to today; pre_btn enforces the lower bound
        // itself.
        mWeekCalendar.state().edit()
                .setMinimumDate(CalendarDay.from(2022, Calendar.JANUARY, 1))
                .setMaximumDate(CalendarDay.today())
                .commit();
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
                String day = dateFormat.format(date.getDate());
                showDate(date.getCalendar());
                // A future day relabels the header but only shows a toast; today compares as 0 and
                // loads.
                if (day.compareTo(TimeUtils.getTodayStr("yyMMdd")) > 0) {
                    ToastUtils.show(R.string.can_not_select_date);
                } else {
                    getSleepData(day);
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
            case R.id.top_right_btn:
                // Title and content both come from string resources; showInfoDialog is not defined
                // in this class, so it comes from BaseActivity or above.
                showInfoDialog(getString(R.string.health_data_instructions_title), getString(R.string.health_data_instructions_content));
                break;
            case R.id.pre_btn:
                Calendar preDay = mWeekCalendar.getSelectedDate().getCalendar();
                // The step is taken first; if the new day falls before the minimum the case breaks
                // out before touching the calendar, so selection and data stay on the first
                // allowed day.
                preDay.add(Calendar.DAY_OF_MONTH, -1);
                if (CalendarDay.from(preDay).isBefore(mWeekCalendar.getMinimumDate())) {
                    break;
                }
                mWeekCalendar.setCurrentDate(preDay);
                mWeekCalendar.setSelectedDate(preDay);

                showDate(preDay);

                getSleepData(TimeUtils.date2Str(preDay.getTime(), "yyMMdd"));
                break;
            case R.id.next_btn: {
                Calendar nextDay = mWeekCalendar.getSelectedDate().getCalendar();
                String todayStr = TimeUtils.getTodayStr("yyMMdd");
                String nextDayStr = TimeUtils.date2Str(nextDay.getTime(), "yyMMdd");
                // Advances only when today's key sorts after the selected one; on today the
                // comparison gives 0 and nothing changes.
                if (todayStr.compareTo(nextDayStr) > 0) {
                    nextDay.add(Calendar.DAY_OF_MONTH, 1);
                    mWeekCalendar.setCurrentDate(nextDay);
                    mWeekCalendar.setSelectedDate(nextDay);

                    showDate(nextDay);

                    getSleepData(TimeUtils.date2Str(nextDay.getTime(), "yyMMdd"));
                }
                break;
            }
        }
    }

    private void showDate(Calendar calendar) {
        Calendar now = Calendar.getInstance();
        // Yesterday at the current time; both checks compare yyyyMMdd strings, so the time of day
        // is ignored. Today is labelled tonight and the previous day yesterday night.
        now.add(Calendar.DATE, -1);
        if (TimeUtils.date2Str(calendar.getTime(), "yyyyMMdd").equals(TimeUtils.getTodayStr("yyyyMMdd"))) {
            mDateTv.setText(R.string.tonight);
        } else if (TimeUtils.date2Str(calendar.getTime(), "yyyyMMdd").equals(TimeUtils.date2Str(now.getTime(), "yyyyMMdd"))) {
            mDateTv.setText(R.string.yesterday_night);
        } else {
            mDateTv.setText(TimeUtils.date2Str(calendar.getTime(), getString(R.string.yyyy_year_m_month_d_day_formate)));
        }
    }

    private void getSleepData(String day) {
        // The fetched list goes straight to showSleepData, which also accepts null.
        List<SleepData> sleepList = DataUtils.getSleepDataList(mDeviceDB.getMac(), day);
        showSleepData(sleepList);
    }

    private void showSleepData(List<SleepData> list) {
        if (list != null && !list.isEmpty()) {
            int allSleep = 0;
            int deepSleep = 0;
            int lightSleep = 0;
            int remSleep = 0;
            int awakeSleep = 0;
            for (SleepData data : list) {
                // Every entry counts towards the total, even one whose level maps to none of the
                // four cases below, so the category minutes can add up to less than allSleep.
                allSleep += data.getSleepQuality().length;
                for (int level : data.getSleepQuality()) {
                    // Mapped levels: 0 deep, 1 light, 2 awake, 3 REM; any other result is counted
                    // only in the total.
                    switch (DataUtils.getSleepLevelerOneMinute(level)) {
                        case 0:
                            deepSleep ++;
                            break;
                        case 1:
                            lightSleep ++;
                            break;
                        case 2:
                            awakeSleep ++;
                            break;
                        case 3:
                            remSleep ++;
                            break;
                    }
                }
            }

            // Records whose quality arrays are all empty leave the total at zero; taking the
            // no-data path here also keeps the percentages below from dividing by zero.
            if (allSleep == 0) {
                showNoSleepData();
            } else {
                // The first two entries of the result fill the two placeholders of the
                // hour-and-minute format string below.
                int[] sleepTime = TimeUtils.formatHours3(allSleep);
                // Multiplying before dividing keeps the integer percentage from collapsing to 0;
                // it still truncates: 130 deep minutes of 480 give 13000 / 480 = 27, so 27%.
                int deepSleepPercent = deepSleep * 100 / allSleep;
                int lightSleepPercent = lightSleep * 100 / allSleep;

                mAllSleepTv.setText(String.format(getString(R.string.hour_minute_format_s), sleepTime[0], sleepTime[1]));
                mDeepSleepPercentTv.setText(String.format("%d%%", deepSleepPercent));
                mLightSleepPercentTv.setText(String.format("%d%%", lightSleepPercent));
                mRemSleepTv.setText(String.format(getString(R.string.minute_format_d), remSleep));
                mAwakeSleepTv.setText(String.format(getString(R.string.minute_format_d), awakeSleep));

                // A previous empty day may have hidden these badges, so each is made visible again
                // before being styled.
                mAllSleepStatusLayout.setVisibility(View.VISIBLE);
                mDeepSleepStatusLayout.setVisibility(View.VISIBLE);
                mLightSleepStatusLayout.setVisibility(View.VISIBLE);
                mRemSleepStatusLayout.setVisibility(View.VISIBLE);
                mAwakeSleepStatusLayout.setVisibility(View.VISIBLE);

                // Total under 360 minutes is low, 360 to 600 inclusive normal, above 600 high; a
                // total of 480 reads as normal.
                if (allSleep < 360) {
                    mAllSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status2));
                    mAllSleepStatusTv.setText(R.string.on_the_low_side);
                } else if (allSleep <= 600) {
                    mAllSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
                    mAllSleepStatusTv.setText(getString(R.string.normal));
                } else {
                    mAllSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
                    mAllSleepStatusTv.setText(getString(R.string.on_the_high_side));
                }

                // Deep share below 20% is low, 20 to 60 inclusive normal, above 60 high; the 27%
                // example is normal.
                if (deepSleepPercent < 20) {
                    mDeepSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status2));
                    mDeepSleepStatusTv.setText(R.string.on_the_low_side);
                } else if (deepSleepPercent <= 60) {
                    mDeepSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
                    mDeepSleepStatusTv.setText(getString(R.string.normal));
                } else {
                    mDeepSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
                    mDeepSleepStatusTv.setText(getString(R.string.on_the_high_side));
                }

                // Light share has only two bands: below 55% is normal, 55% or more is high.
                if (lightSleepPercent < 55) {
                    mLightSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
                    mLightSleepStatusTv.setText(getString(R.string.normal));
                } else {
                    mLightSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
                    mLightSleepStatusTv.setText(getString(R.string.on_the_high_side));
                }

                // REM up to 180 minutes shows the good badge with its own background, 181 to 239
                // normal, 240 or more high.
                if (remSleep <= 180) {
                    mRemSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status3));
                    mRemSleepStatusTv.setText(R.string.good);
                } else if (remSleep < 240) {
                    mRemSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
                    mRemSleepStatusTv.setText(getString(R.string.normal));
                } else {
                    mRemSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
                    mRemSleepStatusTv.setText(getString(R.string.on_the_high_side));
                }

                // Awake time under 20 minutes is normal; 20 or more is high.
                if (awakeSleep < 20) {
                    mAwakeSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status1));
                    mAwakeSleepStatusTv.setText(getString(R.string.normal));
                } else {
                    mAwakeSleepStatusLayout.setBackground(mContext.getResources().getDrawable(R.drawable.round_sleep_status4));
                    mAwakeSleepStatusTv.setText(getString(R.string.on_the_high_side));
                }
            }
        } else {
            showNoSleepData();
        }

        // Runs after both branches, so the chart receives the list even when it is null or empty.
        mSleepDayChart.setValue(list);
    }

    private void showNoSleepData() {
        // Zero placeholders are built from unit strings, and every badge is hidden, so a day
        // without data shows no status left over from the previously shown day.
        mAllSleepTv.setText("0" + getString(R.string.unit_hour) + "0" + getString(R.string.unit_minute));
        mAllSleepStatusLayout.setVisibility(View.GONE);
        mDeepSleepPercentTv.setText("0%");
        mDeepSleepStatusLayout.setVisibility(View.GONE);
        mLightSleepPercentTv.setText("0%");
        mLightSleepStatusLayout.setVisibility(View.GONE);
        mRemSleepTv.setText("0" + getString(R.string.unit_minute));
        mRemSleepStatusLayout.setVisibility(View.GONE);
        mAwakeSleepTv.setText("0" + getString(R.string.unit_minute));
        mAwakeSleepStatusLayout.setVisibility(View.GONE);
    }
}
