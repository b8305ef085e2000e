/*
 * Shows one device's step count for a chosen day, with calories, distance, a percentile tip, a
 * goal icon and a column chart, and lets the user change the daily step goal. Each resume first
 * fetches the device owner's profile and only then requests pedometer data for the calendar's
 * selected date, so the owner is normally known when calories and distance are computed. Date
 * changes from the week calendar or the previous/next buttons call getDevicePedometerData5
 * directly, whose result goes through showStepData into mPedometerdata and is redrawn by
 * showDeviceData. mDevice is shared by every method and is edited in place when the goal changes,
 * then sent to the server and, on success, saved locally.
 */
package com.tordarex.watch.aqgs2.device.data;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.StringUtils;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.StepData;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.HelloChartUtils;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphFloatingActionButton;

public class StepDataActivity extends BaseActivity implements View.OnClickListener {

    private int ROWS_PER_PAGE = 10;

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.pre_btn)
    private NeumorphFloatingActionButton mPreBtn;
    @Bind(R.id.date_tv)
    private TextView mDateTv;
    @Bind(R.id.next_btn)
    private NeumorphFloatingActionButton mNextBtn;

    @Bind(R.id.week_calendar)
    private MaterialCalendarView mWeekCalendar;

    @Bind(R.id.back_to_today_tv)
    private TextView mBackToTodayTv;

    @Bind(R.id.scroll_view)
    private NestedScrollView mScrollView;

    @Bind(R.id.all_step_tv)
    private TextView mAllStepTv;
    @Bind(R.id.step_tv)
    private TextView mStepTv;
    @Bind(R.id.calorie_tv)
    private TextView mCalorieTv;
    @Bind(R.id.distance_tv)
    private TextView mDistanceTv;
    @Bind(R.id.percent_user_tips_tv)
    private TextView mPercentUserTipsTv;
    @Bind(R.id.tips_imv)
    private ImageView mTipsImv;
    @Bind(R.id.tips_tv)
    private TextView mTipsTv;

    @Bind(R.id.objective_btn)
    private NeumorphButton mObjectiveBtn;
    private DialogTextPicker mStepObjectiveDialog;
    private List<String> mStepObjectiveArray;

    @Bind(R.id.body_measurements_btn)
    private NeumorphButton mBodyMeasurementsBtn;

    @Bind(R.id.column_chart)
    private ColumnChartView mColumnChart;
    /**
     * Produces the zero-padded yyyy-MM-dd day string sent with pedometer requests; because the
     * fields run from year down to day, plain string comparison with today's string orders days
     * correctly.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    /**
     * Loaded once in initData; while it is null, no request is made and the goal button, icon and
     * tips are left as they are.
     */
    private Device mDevice;
    /**
     * The record whose totals are displayed; null is shown as zero steps, zero calories and zero
     * distance.
     */
    private StepData mPedometerdata;

    /**
     * Filled by getDeviceOwnerInfo and passed to the calorie and distance calculators; it can
     * still be null if a day is picked before the owner request has finished or if that request
     * failed.
     */
    private User mDeviceOwner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_data_4g);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the selected day's steps are reloaded whenever the screen
        // returns, including after coming back from CalorieSettingsActivity.
        getDeviceOwnerInfo();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_step_data_4g);


        // 设置日历可切换的时间范围
        Calendar calendar = Calendar.getInstance();
        mWeekCalendar.setCurrentDate(calendar);
        mWeekCalendar.setSelectedDate(calendar);
        // The maximum of today keeps future days out of the widget; the buttons and the date
        // listener add their own checks on top of this.
        mWeekCalendar.state().edit()
                .setMinimumDate(CalendarDay.from(2022, 1, 1))
                .setMaximumDate(CalendarDay.today())
                .commit();

        // Sets the header label for the starting date, which is today, so it reads as the today
        // string.
        showDate(calendar);

    }

    private void initData() {
        mStepObjectiveArray = Arrays.asList(getResources().getStringArray(R.array.step_objectives));

        mDevice = DataUtils2.getCurrentDevice();
        // With mPedometerdata still null, this shows zeros and the current goal until the first
        // response arrives.
        showDeviceData();

        // Draws an empty chart first; setStepDetail4GColumnChart replaces it once data is loaded.
        HelloChartUtils.initStepDetail4GColumnChart(mColumnChart);
        // Lets horizontal drags reach the chart instead of being taken by the enclosing
        // NestedScrollView.
        mColumnChart.setOnTouchListener(touchListener);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mPreBtn.setOnClickListener(this);
        mNextBtn.setOnClickListener(this);
        mObjectiveBtn.setOnClickListener(this);
        mBodyMeasurementsBtn.setOnClickListener(this);

        mWeekCalendar.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                String day = dateFormat.format(date.getDate());
                // The label is updated even for a rejected future day; only the request below is
                // skipped.
                showDate(date.getCalendar());
                // Lexicographic compare on yyyy-MM-dd strings: a day after today compares greater
                // than zero and only produces a toast.
                if (day.compareTo(TimeUtils.getTodayStr("yyyy-MM-dd")) > 0) {
                    ToastUtils.show(R.string.can_not_select_date);
                } else {
                    getDevicePedometerData5(day);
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
                Calendar preDay = mWeekCalendar.getSelectedDate().getCalendar();
                // Moves the selected calendar back one day, then updates the widget, the label and
                // the data for that day.
                preDay.add(Calendar.DATE, -1);
                mWeekCalendar.setCurrentDate(preDay);
                mWeekCalendar.setSelectedDate(preDay);
                showDate(preDay);

                getDevicePedometerData5(TimeUtils.date2Str(preDay.getTime(), "yyyy-MM-dd"));
                break;

            case R.id.next_btn:
                Calendar nextDay = mWeekCalendar.getSelectedDate().getCalendar();
                String today = TimeUtils.getTodayStr("yyyyMMdd");
                String sNextDay = TimeUtils.date2Str(nextDay.getTime(), "yyyyMMdd");
                // Advances only while the selected day is strictly before today; for example, with
                // yesterday selected it moves to today, and with today selected the strings are
                // equal, so nothing happens.
                if (today.compareTo(sNextDay) > 0) {
                    nextDay.add(Calendar.DATE, 1);
                    mWeekCalendar.setCurrentDate(nextDay);
                    mWeekCalendar.setSelectedDate(nextDay);
                    showDate(nextDay);

                    getDevicePedometerData5(TimeUtils.date2Str(nextDay.getTime(), "yyyy-MM-dd"));
                }
                break;

            case R.id.objective_btn:
                showStepObjectiveDialog();
                break;
            case R.id.body_measurements_btn:
                mSwipeBackHelper.forward(CalorieSettingsActivity.class);
                break;
        }
    }

    /**
     * Compares yyyyMMdd strings against today and yesterday so the time of day does not matter;
     * any other day falls through to the localized full-date pattern.
     */
    private void showDate(Calendar date) {
        //显示今天还是昨天
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        if (TimeUtils.date2Str(date.getTime(), "yyyyMMdd").equals(TimeUtils.getTodayStr("yyyyMMdd"))) {
            mDateTv.setText(R.string.today);
        } else if (TimeUtils.date2Str(date.getTime(), "yyyyMMdd").equals(TimeUtils.date2Str(yesterday.getTime(), "yyyyMMdd"))) {
            mDateTv.setText(R.string.yesterday);
        } else {
            //显示具体日期
            mDateTv.setText(TimeUtils.date2Str(date.getTime(), getString(R.string.yyyy_year_m_month_d_day_formate)));
        }
    }

    /**
     * Compares the movement since the previous event, not since the first touch, because x0 and y0
     * are reset on each move. With dx 10 and dy 15, 10 × 1.8 = 18 > 15, so the scroll view is told
     * not to intercept and the chart scrolls sideways; with dx 5 and dy 15, 9 < 15 and the scroll
     * view may take over.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        // 横向滑动的倍率，
        float ratio = 1.8f;
        float x0;
        float y0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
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
                    // 横向滑动时，将事件分发给柱状图
                    mScrollView.requestDisallowInterceptTouchEvent(x * ratio > y);
                    break;
            }
            // Returning false leaves the event unconsumed so the chart still gets its own touch
            // handling.
            return false;
        }
    };

    /**
     * 获取计步设备数据
     */
    private void getDevicePedometerData5(String day) {
        // Without a device id, no request is made and the screen keeps its previous data.
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5(this);

            Call<ResultMessage> call = retrofitHelperApi5.getDevicePedometerData(mDevice.getDevice_id(), mDevice.getDevice_type(),
                    day, 1, 0);
            call.enqueue(new Callback<ResultMessage>() {
                @Override
                public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                    try {
                        ResultMessage rm = response.body();
                        if (rm.isSuccess()) {
                            Type listType = new TypeToken<List<StepData>>() {
                            }.getType();
                            // The generic data payload is serialized back to JSON and parsed with
                            // the TypeToken so it becomes a typed List<StepData>.
                            List<StepData> data = new Gson().fromJson(new Gson().toJson(rm.getData()), listType);
                            showStepData(data);
                        } else {
                            // The two no-data statuses are handled first: one as a dialog and one
                            // as a toast only, without clearing the previously shown data.
                            if (rm.getStatus() == HttpStatus.SLEEP_DEVICE_NO_REPORT_DATA.getStatus()) {  // 提示信息框
                                showInfoDialog(getString(R.string.dialog_tips), rm.getMessage());
                            } else if (rm.getStatus() == HttpStatus.SLEEP_DEVICE_NO_DEAL_TODAY_REPORT_DATA.getStatus()) {  // 只显示提示
                                ToastUtils.show(rm.getMessage());
                            } else {  // 提示
                                ToastUtils.show(rm.getMessage());
                                // An unauthorized status also logs the user out after the message
                                // is shown.
                                if (rm.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                    DataUtils2.logout(mContext);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A null body or a parse failure lands here and is only printed, leaving
                        // the screen unchanged.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResultMessage> call, Throwable t) {
                    try {
                        // The failure message includes the request URL and the exception text.
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Rebuilds every figure from mDevice, mPedometerdata and mDeviceOwner, so it can be called
     * again after any of them changes. The whole body sits in one try block, so an exception
     * partway through leaves the views that were already set and skips the rest.
     */
    private void showDeviceData() {
        try {
            int goal = 0;
            if (mDevice != null) {
                // A missing goal is displayed as 0.
                int stepOjbective = mDevice.getStep_objective() == null ? 0 : mDevice.getStep_objective();
                mObjectiveBtn.setText(String.format(getString(R.string.objective_format_d), stepOjbective));
            }
            int step = 0;
            double calorie = 0;
            double distance = 0;
            if (mPedometerdata != null) {
                step = mPedometerdata.getValue();
                calorie = ShowUtils.calculateCalorie(step, mDeviceOwner);
                distance = ShowUtils.calculateDistance(step, mDeviceOwner);
            }

            mAllStepTv.setText("" + step);
            mStepTv.setText("" + step);
            mCalorieTv.setText(StringUtils.getFloatValue("" + calorie));
            mDistanceTv.setText(StringUtils.getFloatValue("" + distance));
            // Maps the step count to a fixed percentile label by lower-bound buckets; for example,
            // 4500 steps is not below 4000 but is below 5000, so it shows 88%, and 10000 or more
            // shows 98%.
            if (step < 500) {
                mPercentUserTipsTv.setText("5%");
            } else if (step < 1000) {
                mPercentUserTipsTv.setText("40%");
            } else if (step < 2000) {
                mPercentUserTipsTv.setText("60%");
            } else if (step < 3000) {
                mPercentUserTipsTv.setText("70%");
            } else if (step < 4000) {
                mPercentUserTipsTv.setText("80%");
            } else if (step < 5000) {
                mPercentUserTipsTv.setText("88%");
            } else if (step < 8000) {
                mPercentUserTipsTv.setText("94%");
            } else if (step < 10000) {
                mPercentUserTipsTv.setText("96%");
            } else {
                mPercentUserTipsTv.setText("98%");
            }
            if (mDevice != null) {
                goal = mDevice.getStep_objective() == null ? 0 : mDevice.getStep_objective();
                // The icon has three levels: none for zero steps, partial below the goal, full
                // once steps reach or pass it. A goal of 0 or less uses the default icon and text
                // instead.
                if (goal > 0) {
                    if (step == 0) {
                        mTipsImv.setImageResource(R.mipmap.ic_step_leval0);
                    } else if (step < goal) {
                        mTipsImv.setImageResource(R.mipmap.ic_step_leval1);
                    } else {
                        mTipsImv.setImageResource(R.mipmap.ic_step_leval2);
                    }
                    // The tip text is chosen from the calorie value, not the step count; both the
                    // 300–400 range and anything above 400 use step_tips_400.
                    if (calorie < 50) {
                        mTipsTv.setText(R.string.activity_step_data_4g_text_7);
                    } else if (calorie < 100) {
                        mTipsTv.setText(R.string.step_tips_80);
                    } else if (calorie < 200) {
                        mTipsTv.setText(R.string.step_tips_150);
                    } else if (calorie < 300) {
                        mTipsTv.setText(R.string.step_tips_250);
                    } else if (calorie < 400) {
                        mTipsTv.setText(R.string.step_tips_400);
                    } else {
                        mTipsTv.setText(R.string.step_tips_400);
                    }
                } else {
                    mTipsImv.setImageResource(R.mipmap.ic_step_leval0);
                    mTipsTv.setText(R.string.activity_step_data_4g_text_7);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示计步数据
     */
    private void showStepData(List<StepData> data) {
        // Only the first record supplies the totals, while the whole list drives the chart.
        if (data != null && data.size() > 0) {
            mPedometerdata = data.get(0);
        } else {
            mPedometerdata = null;
        }
        showDeviceData();
        // An empty or null list redraws a blank chart instead of keeping the previous day's
        // columns.
        if (data == null || data.isEmpty()) {
            HelloChartUtils.initStepDetail4GColumnChart(mColumnChart);
        } else {
            // Reverses the list in place before charting, so the chart gets the records in the
            // opposite order from the response.
            Collections.reverse(data);
            HelloChartUtils.setStepDetail4GColumnChart(mColumnChart, data);
        }
    }

    /**
     * 显示运动目标对话框
     */
    public void showStepObjectiveDialog() {
        // Skips the dialog while the activity is finishing or when there is no device whose goal
        // can be edited.
        if (isFinishing()) return;
        if (mDevice == null) return;
        int objective = mDevice.getStep_objective() == null ? 0 : mDevice.getStep_objective();

        // Any dialog still open from a previous tap is closed before a new one is built, so at
        // most one is showing.
        if (mStepObjectiveDialog != null) {
            mStepObjectiveDialog.dismiss();
        }

        mStepObjectiveDialog = new DialogTextPicker(mContext);
        mStepObjectiveDialog.setTitle(getString(R.string.daily_step_objective));
        mStepObjectiveDialog.setCanceledOnTouchOutside(false);
        mStepObjectiveDialog.setDataList(mStepObjectiveArray);
        mStepObjectiveDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mStepObjectiveDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
        mStepObjectiveDialog.setIndicatorText(getString(R.string.unit_step));

        // Preselects the entry whose text equals the current goal; if none matches, for example a
        // goal of 0, no entry is selected.
        for (int i = 0; i < mStepObjectiveArray.size(); i++) {
            if (mStepObjectiveArray.get(i).equals("" + objective)) {
                mStepObjectiveDialog.setSelected(i);
                break;
            }
        }

        // The local device and the screen are updated before the server call, so the new goal is
        // shown even if the edit request fails.
        mStepObjectiveDialog.setOnChooseListener(position -> {
            mStepObjectiveDialog.dismiss();
            int value = StringUtils.string2Int(mStepObjectiveArray.get(position));
            mDevice.setStep_objective(value);
            showDeviceData();

            editDeviceStepObjective(value);
        });

        mStepObjectiveDialog.show();
    }

    /**
     * 修改设备运动目标
     */
    private void editDeviceStepObjective(int value) {
        // Sends only the step_objective field with the new value.
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5(this);
            Call<ResultMessage> call = retrofitHelperApi5.editDevice(mDevice.getDevice_id(), mDevice.getDevice_type(),
                    "step_objective", value);
            call.enqueue(new Callback<ResultMessage>() {
                @Override
                public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                    try {
                        ResultMessage rm = response.body();
                        if (rm.isSuccess()) {
                            ToastUtils.show(R.string.tips_edit_success);
                            if (mDevice != null) {
                                // On success, the edited mDevice is written back through
                                // DataUtils2.
                                DataUtils2.updateDevice(mDevice);
                            }
                        } else {
                            ToastUtils.show(rm.getMessage());
                            // As with the step request, an unauthorized status logs the user out.
                            if (rm.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                DataUtils2.logout(mContext);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResultMessage> call, Throwable t) {
                    // Only a toast is shown; the in-memory goal keeps the new value.
                    ToastUtils.show(R.string.tips_request_fail);
                }
            });
        }
    }

    /**
     * 获取设备主人信息
     */
    private void getDeviceOwnerInfo() {
        // Shows a loading dialog that both callbacks dismiss before handling the result.
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            DialogUtil.buildLoading(this);
            RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
            Call<ResultMessage<User>> call = retrofitHelperApi5.getUserDetail(mDevice.getOwner_id());
            call.enqueue(new Callback<ResultMessage<User>>() {
                @Override
                public void onResponse(Call<ResultMessage<User>> call, Response<ResultMessage<User>> response) {
                    DialogUtil.dismiss();
                    try {
                        ResultMessage<User> rm = response.body();
                        if (rm.isSuccess()) {
                            // Converts the payload to User through a JSON round trip, as with the
                            // step data.
                            mDeviceOwner = new Gson().fromJson(new Gson().toJson(rm.getData()), User.class);
                            // 获取所选日期的计步记录
                            getDevicePedometerData5(dateFormat.format(mWeekCalendar.getSelectedDate().getDate()));
                        } else {
                            ToastUtils.show(rm.getMessage());
                        }
                    } catch (Exception e) {
                        // Any exception, including a null body, is reported as a JSON error toast.
                        ToastUtils.show(R.string.tips_json_error);
                    }
                }

                @Override
                public void onFailure(Call<ResultMessage<User>> call, Throwable t) {
                    DialogUtil.dismiss();
                    ToastUtils.show(R.string.tips_request_fail);
                }
            });
        }
    }
}
