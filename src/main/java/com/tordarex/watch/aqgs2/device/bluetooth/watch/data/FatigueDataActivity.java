/*
 * Shows one day's fatigue values for the current device as highest, average and lowest numbers
 * plus a column chart. The day is picked with a week calendar or with previous and next buttons.
 * Depending on the device type, values come either from local storage keyed by MAC and a yyMMdd
 * date, or from the server by a yyyy-MM-dd date. Server records are first converted to HRVData,
 * and both paths end in showHrvData. initData must run before the first load because it sets the
 * device that every load reads.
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
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.MentalStressData;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DeviceHomeShowUtils;
import com.tordarex.watch.aqgs2.utils.HelloChartUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

public class FatigueDataActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.week_calendar)
    private MaterialCalendarView mWeekCalendar;
    @Bind(R.id.date_tv)
    private TextView mDateTv;
    @Bind(R.id.pre_btn)
    private NeumorphFloatingActionButton mPreBtn;
    @Bind(R.id.back_to_today_tv)
    private TextView mBackToTodayTv;
    @Bind(R.id.next_btn)
    private NeumorphFloatingActionButton mNextBtn;
    @Bind(R.id.fatigue_top_tv)
    private TextView mTopTv;
    @Bind(R.id.fatigue_average_tv)
    private TextView mAverageTv;
    @Bind(R.id.fatigue_low_tv)
    private TextView mLowTv;
    @Bind(R.id.column_chart)
    private ColumnChartView mColumnChart;
    @Bind(R.id.scroll_view)
    private NestedScrollView mScrollView;

    /**
     * Set in initData from DataUtils2.getCurrentDevice(). The type and MAC used for loading all
     * come from it.
     */
    private Device mDevice;

    /**
     * Two-digit-year keys compare as strings in date order within one century. For example,
     * "240105" < "240106", so the compareTo checks against today's key act as date comparisons.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyMMdd");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fatigue_data);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();

        // First load, for the day initView selected, which is today.
        if (DeviceHomeShowUtils.isNewMentalPressureShow(mDevice.getDevice_type())) {
            getDeviceMentalPressureData5(TimeUtils.date2Str(mWeekCalendar.getSelectedDate().getDate(), "yyyy-MM-dd"));
        } else {
            getHrvDataList(TimeUtils.date2Str(mWeekCalendar.getSelectedDate().getDate(), "yyMMdd"));
        }
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_fatigue_data);

        Calendar calendar = Calendar.getInstance();
        mWeekCalendar.setCurrentDate(calendar);
        mWeekCalendar.setSelectedDate(calendar);
        // Limits selection from 1 January 2022 up to today. The previous button and the date
        // listener enforce the same limits themselves.
        mWeekCalendar.state().edit().setMinimumDate(CalendarDay.from(2022, Calendar.JANUARY, 1)).setMaximumDate(CalendarDay.today()).commit();
        showDate(calendar);
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        HelloChartUtils.initMentalPressureColumnChartX7(mColumnChart);
        mColumnChart.setOnTouchListener(touchListener);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mPreBtn.setOnClickListener(this);
        mNextBtn.setOnClickListener(this);

        mWeekCalendar.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                String selectedDate = dateFormat.format(date.getDate());
                showDate(date.getCalendar());
                // A day later than today shows a toast and loads nothing. The date label was
                // already updated by showDate just before.
                if (selectedDate.compareTo(TimeUtils.getTodayStr("yyMMdd")) > 0) {
                    ToastUtils.show(R.string.can_not_select_date);
                } else {
                    // Exceptions thrown while starting the load for a picked date are only
                    // printed.
                    try {
                        if (DeviceHomeShowUtils.isNewMentalPressureShow(mDevice.getDevice_type())) {
                            getDeviceMentalPressureData5(TimeUtils.date2Str(mWeekCalendar.getSelectedDate().getDate(), "yyyy-MM-dd"));
                        } else {
                            getHrvDataList(selectedDate);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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
            case R.id.pre_btn:
                // Steps one day back. If that falls before the calendar minimum, nothing is
                // changed or loaded.
                Calendar preCalendar = mWeekCalendar.getSelectedDate().getCalendar();
                preCalendar.add(Calendar.DAY_OF_MONTH, -1);
                if (CalendarDay.from(preCalendar).isBefore(mWeekCalendar.getMinimumDate())) {
                    break;
                }
                mWeekCalendar.setCurrentDate(preCalendar);
                mWeekCalendar.setSelectedDate(preCalendar);
                showDate(preCalendar);

                if (DeviceHomeShowUtils.isNewMentalPressureShow(mDevice.getDevice_type())) {
                    getDeviceMentalPressureData5(TimeUtils.date2Str(mWeekCalendar.getSelectedDate().getDate(), "yyyy-MM-dd"));
                } else {
                    getHrvDataList(TimeUtils.date2Str(preCalendar.getTime(), "yyMMdd"));
                }
                break;
            case R.id.next_btn:
                Calendar nextCalendar = mWeekCalendar.getSelectedDate().getCalendar();
                // Moves forward only when today's key is strictly greater than the selected one.
                // With 240105 selected and today 240106 it moves to 240106; when today is
                // selected, nothing happens.
                if (TimeUtils.getTodayStr("yyMMdd").compareTo(TimeUtils.date2Str(nextCalendar.getTime(), "yyMMdd")) > 0) {
                    nextCalendar.add(Calendar.DAY_OF_MONTH, 1);
                    mWeekCalendar.setCurrentDate(nextCalendar);
                    mWeekCalendar.setSelectedDate(nextCalendar);
                    showDate(nextCalendar);
                    // On this button the server path is chosen by comparing the device type with
                    // X8_B and X8_C. The other loading paths ask DeviceHomeShowUtils instead.
                    if (DeviceType.X8_B.getType().equals(mDevice.getDevice_type()) || DeviceType.X8_C.getType().equals(mDevice.getDevice_type())) {
                        getDeviceMentalPressureData5(TimeUtils.date2Str(mWeekCalendar.getSelectedDate().getDate(), "yyyy-MM-dd"));
                    } else {
                        getHrvDataList(TimeUtils.date2Str(nextCalendar.getTime(), "yyMMdd"));
                    }
                }
                break;

        }
    }

    /**
     * Compares full yyyyMMdd strings with today and with yesterday. Any other day is formatted
     * with the localized pattern from the string resources.
     */
    private void showDate(Calendar calendar) {
        Calendar yesTodayCale = Calendar.getInstance();
        yesTodayCale.add(Calendar.DAY_OF_MONTH, -1);

        if (TimeUtils.date2Str(calendar.getTime(), "yyyyMMdd").equals(TimeUtils.getTodayStr("yyyyMMdd"))) {
            mDateTv.setText(R.string.today);
        } else if (TimeUtils.date2Str(calendar.getTime(), "yyyyMMdd").equals(TimeUtils.date2Str(yesTodayCale.getTime(), "yyyyMMdd"))) {
            mDateTv.setText(R.string.yesterday);
        } else {
            mDateTv.setText(TimeUtils.date2Str(calendar.getTime(), getString(R.string.yyyy_year_m_month_d_day_formate)));
        }
    }

    /**
     * Tracks the last touch point. On each move, if the horizontal step times 1.8 exceeds the
     * vertical step, the scroll view is told not to intercept, so the chart keeps the drag. For
     * example, dx 10 and dy 15 give 18 > 15, so the chart keeps it. Returning false lets the chart
     * still handle the event.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        float ratio = 1.8f;
        float x0 = 0;
        float y0 = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    x0 = event.getX();
                    y0 = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(event.getX() - x0);
                    float dy = Math.abs(event.getY() - y0);
                    x0 = event.getX();
                    y0 = event.getY();
                    mScrollView.requestDisallowInterceptTouchEvent(dx * ratio > dy);
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    private void getHrvDataList(String date) {
        // Reads stored records for this device's MAC and the given yyMMdd day, then renders them
        // directly.
        List<HRVData> list = DataUtils.getHrvDataList(mDevice.getMac(), date, null, null);
        showHrvData(list);
    }

    /**
     * 按天从服务器获取精神压力数据
     */
    private void getDeviceMentalPressureData5(String date) {
        String noStringDefault = "";
        if (mDevice == null) {
            return;
        }
        RetrofitHelperApi5 retrofit = new RetrofitHelperApi5();
        retrofit.getMentalStressByDay(mDevice.getDevice_id(), mDevice.getDevice_type(), date)
                .enqueue(new Callback<ResultMessage>() {
                    @Override
                    public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                        try {
                            ResultMessage mResultMessage = response.body();
                            // A null body throws here and is caught below. A non-success result
                            // leaves the previous values on screen.
                            if (mResultMessage.isSuccess()) {
                                Type type = new TypeToken<List<MentalStressData>>() {
                                }.getType();
                                // Round-trips getData() through JSON so Gson can turn the untyped
                                // payload into a typed MentalStressData list.
                                List<MentalStressData> mList = new Gson().fromJson(new Gson().toJson(mResultMessage.getData()), type);
                                if (mList.size() != 0) {
                                    List<HRVData> hrvList = new ArrayList<>();
                                    for (MentalStressData data : mList) {
                                        HRVData hrvData = new HRVData();
                                        hrvData.setFatigueValue(data.getValue());
                                        // Strips separators and drops the first two digits. A
                                        // value like "2024-01-05 13:30:00" becomes
                                        // "20240105133000" and then "240105133000", matching the
                                        // yyMMdd-based keys.
                                        String time = data.getTime_begin().replace("-", noStringDefault).replace(":", noStringDefault).replace(" ", noStringDefault);
                                        hrvData.setDate(time.substring(2, time.length()));
                                        hrvList.add(hrvData);
                                    }
                                    showHrvData(hrvList);
                                } else {
                                    // An empty server list clears the numbers and resets the
                                    // chart.
                                    showHrvData(new ArrayList<>());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage> call, Throwable t) {
                        // A network failure clears the display the same way an empty result does.
                        showHrvData(new ArrayList<>());
                    }
                });
    }

    /**
     * Computes the minimum, maximum and truncated integer mean in one pass. For values 30, 45 and
     * 50 the sum is 125, giving 41, 30 and 50. A null or empty list shows dashes and resets the
     * chart.
     */
    private void showHrvData(List<HRVData> list) {
        int average = 0;
        int high = 0;
        int low;
        if (list != null && !list.isEmpty()) {
            int sum = 0;
            low = list.get(0).getFatigueValue();
            high = low;
            for (HRVData temp : list) {
                low = Math.min(low, temp.getFatigueValue());
                high = Math.max(high, temp.getFatigueValue());
                sum += temp.getFatigueValue();
            }
            average = sum / list.size();
            mAverageTv.setText(average + "");
            mLowTv.setText(low + "");
            mTopTv.setText(high + "");
            HelloChartUtils.setMentalPressureColumnChartX7(mColumnChart, list);
        } else {
            mAverageTv.setText("-");
            mLowTv.setText("-");
            mTopTv.setText("-");
            HelloChartUtils.initMentalPressureColumnChartX7(mColumnChart);
        }
    }

}
