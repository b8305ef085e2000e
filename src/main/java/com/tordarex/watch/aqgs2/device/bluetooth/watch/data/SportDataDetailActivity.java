/*
 * Shows one sport session, received as a serialized SportData extra, on a detail screen. Its date,
 * length, steps, calories and heart-rate figures go into text views. The numeric sport type picks
 * the icon, the labels and which of the step or calorie rows is shown. When a current device with
 * a MAC address exists, the stored heart-rate samples for the session's time window are loaded.
 * They are drawn on the line chart and counted into five rate bands, and each band's share is set
 * as a percentage on one progress bar. Everything runs once from onCreate, and only the back
 * button responds afterwards.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.data;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvidor.ble.entity.HeartRateData;
import com.ralvidor.ble.entity.SportData;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.StringUtils;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.HelloChartUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

import soup.neumorphism.NeumorphFloatingActionButton;

public class SportDataDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.sport_date_tv)
    private TextView mSportDateTv;
    @Bind(R.id.sport_time_tv)
    private TextView mSportTimeTv;
    @Bind(R.id.sport_type_imv)
    private ImageView mSportTypeImv;
    @Bind(R.id.sport_type_tv)
    private TextView mSportTypeTv;
    @Bind(R.id.sport_step_layout)
    private LinearLayout mStepLayout;
    @Bind(R.id.sport_step_tv)
    private TextView mStepTv;
    @Bind(R.id.sport_calorie_layout)
    private LinearLayout mCalorieLayout;
    @Bind(R.id.sport_calorie_tv)
    private TextView mCalorieTv;

    @Bind(R.id.sport_heart_rate_tv)
    private TextView mHeartRateTv;
    @Bind(R.id.heart_rate_min_tv)
    private TextView mHeartRateMinTv;
    @Bind(R.id.heart_rate_max_tv)
    private TextView mHeartRateMaxTv;

    @Bind(R.id.heartrate_line_chart)
    private LineChartView mLineChart;

    @Bind(R.id.progressbar1)
    private ProgressBar mProgressBar1;
    @Bind(R.id.progressbar2)
    private ProgressBar mProgressBar2;
    @Bind(R.id.progressbar3)
    private ProgressBar mProgressBar3;
    @Bind(R.id.progressbar4)
    private ProgressBar mProgressBar4;
    @Bind(R.id.progressbar5)
    private ProgressBar mProgressBar5;

    /**
     * Current device; only its MAC address is used, as the key for the heart-rate lookup in
     * showData.
     */
    private Device mDevice;
    /**
     * Session passed in by the list screen under the "SportData" key; when it is null, showData
     * leaves every view as the layout defines it.
     */
    private SportData mSportData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the @Bind views are touched, because initData and
        // showData write to them right away.
        setContentView(R.layout.activity_sport_data_detail);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
    }

    private void initView() {
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        mSportData = (SportData) getIntent().getSerializableExtra("SportData");
        // The chart is configured before showData runs, so setSportHeartRateV8LineChartData always
        // fills an already initialized chart.
        HelloChartUtils.initSportHeartRateV8LineChart(mLineChart);
        showData();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_back_btn) {
            onBackPressed();
        }
    }

    /**
     * Fills every view from mSportData in two stages. It first fills the fields common to all
     * types and then the per-type icon and labels. The heart-rate chart and bands follow, and that
     * step is skipped when no device MAC is available.
     */
    private void showData() {
        if (mSportData != null) {
            // Both optional rows are hidden first, so that exactly one is made visible again by
            // the type branch below.
            mStepLayout.setVisibility(View.GONE);
            mCalorieLayout.setVisibility(View.GONE);
            // The session date is stored as a "yyMMddHHmmss" string and is reformatted with the
            // localized year-month-day-hour-minute pattern.
            Date date = TimeUtils.string2Date(mSportData.getDate(), "yyMMddHHmmss");
            String dateStr = TimeUtils.date2Str(date, getString(R.string.year_month_day_hour_minute_format));
            mSportDateTv.setText(dateStr);
            // Sport time is in seconds (it is added as seconds to the end time below), so integer
            // division shows whole minutes, truncated: 150 s shows "2".
            mSportTimeTv.setText(mSportData.getSportTime() / 60 + "");
            // Steps are written even when the step row stays hidden.
            mStepTv.setText(mSportData.getStep() + "");
            // The calorie value goes through its decimal string into BigDecimal and is rounded
            // half-up to two places, so 12.345 becomes "12.35" before StringUtils.getFloatValue
            // formats it.
            String calorieStr = StringUtils.getFloatValue(new BigDecimal(String.valueOf(mSportData.getCalorie())).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            mCalorieTv.setText(calorieStr);
            mHeartRateTv.setText(mSportData.getAverageHeartRate() + "");
            mHeartRateMinTv.setText(mSportData.getMinHeartRate() + "");
            mHeartRateMaxTv.setText(mSportData.getMaxHeartRate() + "");
            // Type codes 0 to 17 each select an icon, a heart-rate label, a title and one visible
            // row. Running (0), walking (9) and hiking (12) show the step row, and every other
            // known type shows the calorie row.
            if (mSportData.getType() == 0) {
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_14);
                mSportTypeTv.setText(R.string.run_heart_rate);
                mStepLayout.setVisibility(View.VISIBLE);
                mTopTitleTv.setText(R.string.running);
            } else if (mSportData.getType() == 1) {
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_02);
                mSportTypeTv.setText(R.string.riding_heart_rate);
                mCalorieLayout.setVisibility(View.VISIBLE);
                mTopTitleTv.setText(R.string.riding);
            } else if (mSportData.getType() == 2) {
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_04);
                mSportTypeTv.setText(R.string.badminton_heart_rate);
                mCalorieLayout.setVisibility(View.VISIBLE);
                mTopTitleTv.setText(R.string.badminton);
            } else if (mSportData.getType() == 3) {
                mSportTypeImv.setImageResource(R.mipmap.ic_item_sport_football);
                mSportTypeTv.setText(R.string.football_heart_rate);
                mCalorieLayout.setVisibility(View.VISIBLE);
                mTopTitleTv.setText(R.string.football);
            } else if (mSportData.getType() == 4) {
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_06);
                mSportTypeTv.setText(R.string.tennis_heart_rate);
                mCalorieLayout.setVisibility(View.VISIBLE);
                mTopTitleTv.setText(R.string.tennis);
            } else if (mSportData.getType() == 5) {
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_12);
                mSportTypeTv.setText(R.string.yoga_heart_rate);
                mCalorieLayout.setVisibility(View.VISIBLE);
                mTopTitleTv.setText(getString(R.string.yoga));
            } else if (mSportData.getType() == 6) {
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_16);
                mSportTypeTv.setText(R.string.breathing_training_heart_rate);
                mCalorieLayout.setVisibility(View.VISIBLE);
                mTopTitleTv.setText(R.string.breathing_training);
            } else if (mSportData.getType() == 7) {
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_10);
                mSportTypeTv.setText(R.string.dance_heart_rate);
                mCalorieLayout.setVisibility(View.VISIBLE);
                mTopTitleTv.setText(R.string.dance);
            } else if (mSportData.getType() == 8) {
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_08);
                mSportTypeTv.setText(R.string.basketball_heart_rate);
                mCalorieLayout.setVisibility(View.VISIBLE);
                mTopTitleTv.setText(R.string.basketball);
            } else if (mSportData.getType() == 9) {
                mSportTypeImv.setImageResource(R.mipmap.ic_item_sport_walk);
                mSportTypeTv.setText(R.string.walking_heart_rate);
                mStepLayout.setVisibility(View.VISIBLE);
                mTopTitleTv.setText(R.string.walking);
            } else if (mSportData.getType() == 10) {
                mSportTypeImv.setImageResource(R.mipmap.ic_item_sport_workout);
                mSportTypeTv.setText(R.string.weightlifting_heart_rate);
                mCalorieLayout.setVisibility(View.VISIBLE);
                mTopTitleTv.setText(R.string.weightlifting);
            } else if (mSportData.getType() == 11) {
                mSportTypeImv.setImageResource(R.mipmap.ic_item_sport_cricket);
                mSportTypeTv.setText(R.string.cricket_heart_rate);
                mCalorieLayout.setVisibility(View.VISIBLE);
                mTopTitleTv.setText(R.string.cricket);
            } else if (mSportData.getType() == 12) {
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_01);
                mSportTypeTv.setText(R.string.hiking_heart_rate);
                mStepLayout.setVisibility(View.VISIBLE);
                mTopTitleTv.setText(R.string.hiking);
            } else if (mSportData.getType() == 13) {

                //有氧
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_11);
                mSportTypeTv.setText(R.string.aerobic_exercise_heart_rate);
                mCalorieLayout.setVisibility(View.VISIBLE);
                mTopTitleTv.setText(R.string.aerobic_exercise);

            } else if (mSportData.getType() == 14) {

                //乒乓球
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_05);
                mSportTypeTv.setText(R.string.table_tennis_heart_rate);
                mCalorieLayout.setVisibility(View.VISIBLE);
                mTopTitleTv.setText(R.string.table_tennis);

            } else if (mSportData.getType() == 15) {

                //跳绳
                mSportTypeImv.setImageResource(R.mipmap.ic_item_sport_rope_jump);
                mSportTypeTv.setText(R.string.skipping_rope_heart_rate);
                mCalorieLayout.setVisibility(View.VISIBLE);
                mTopTitleTv.setText(R.string.skipping_rope);

            } else if (mSportData.getType() == 16) {

                //仰卧起坐
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_13);
                mSportTypeTv.setText(R.string.sit_up_heart_rate);
                mCalorieLayout.setVisibility(View.VISIBLE);
                mTopTitleTv.setText(R.string.sit_up);

            } else if (mSportData.getType() == 17) {

                //排球
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_09);
                mSportTypeTv.setText(R.string.volleyball_heart_rate);
                mCalorieLayout.setVisibility(View.VISIBLE);
                mTopTitleTv.setText(R.string.volleyball);

            } else {
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_14);
                mSportTypeTv.setText(R.string.heart_rate);
                mStepLayout.setVisibility(View.VISIBLE);
                mTopTitleTv.setText(R.string.activity_exercise);
            }
            // Without a device MAC there is nothing to query, so the chart keeps its initialized
            // empty state and the progress bars keep their layout values.
            if (mDevice != null && !TextUtils.isEmpty(mDevice.getMac())) {
                // The query window runs from the session start to start plus sport time. For
                // example, a start of 240101080000 with 1800 seconds gives an end of 240101083000.
                String startDate = mSportData.getDate();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(TimeUtils.string2Date(startDate, "yyMMddHHmmss"));
                calendar.add(Calendar.SECOND, mSportData.getSportTime());
                String endDate = TimeUtils.date2Str(calendar.getTime(), "yyMMddHHmmss");
                // Heart-rate records for this device within the window; any null or empty result
                // simply yields an empty chart and zero bars.
                List<HeartRateData> list = DataUtils.getHeartRateDataList(mDevice.getMac(), 2, startDate, endDate, null, null);
                int[] heartRate = null;
                int level1 = 0;
                int level2 = 0;
                int level3 = 0;
                int level4 = 0;
                int level5 = 0;
                // Collects every positive sample in record order for the chart, including samples
                // below the lowest band.
                List<Integer> mChartResultList = new ArrayList<>();
                if (list != null && !list.isEmpty()) {
                    for (HeartRateData rateData : list) {
                        heartRate = rateData.getHeartRates();
                        if (heartRate != null && heartRate.length > 0) {
                            for (int wAverageHeartRate : heartRate) {
                                // Samples under 85 are left out of all bands. The bands are
                                // 85–102, 103–119, 120–136 and 137–153, and anything above 153 is
                                // band 5. A sample of 70 is charted but not counted, and 110
                                // counts in band 2.
                                if (wAverageHeartRate >= 85) {
                                    if (wAverageHeartRate <= 102) {
                                        level1++;
                                    } else if (wAverageHeartRate <= 119) {
                                        level2++;
                                    } else if (wAverageHeartRate <= 136) {
                                        level3++;
                                    } else if (wAverageHeartRate <= 153) {
                                        level4++;
                                    } else {
                                        level5++;
                                    }
                                }
                                if (wAverageHeartRate > 0) {
                                    mChartResultList.add(wAverageHeartRate);
                                }
                            }
                        }
                    }
                }
                HelloChartUtils.setSportHeartRateV8LineChartData(mLineChart, mChartResultList);
                // A zero total means no sample reached 85, and that case is handled separately so
                // the percentages never divide by zero.
                int total = level1 + level2 + level3 + level4 + level5;
                if (total == 0) {
                    mProgressBar1.setProgress(0);
                    mProgressBar2.setProgress(0);
                    mProgressBar3.setProgress(0);
                    mProgressBar4.setProgress(0);
                    mProgressBar5.setProgress(0);
                } else {
                    // Each percentage uses integer division, so the bars may sum to less than 100.
                    // With one sample in each of three bands, every one of those bars shows 33.
                    mProgressBar1.setProgress(level1 * 100 / total);
                    mProgressBar2.setProgress(level2 * 100 / total);
                    mProgressBar3.setProgress(level3 * 100 / total);
                    mProgressBar4.setProgress(level4 * 100 / total);
                    mProgressBar5.setProgress(level5 * 100 / total);
                }
            }
        }
    }

}
