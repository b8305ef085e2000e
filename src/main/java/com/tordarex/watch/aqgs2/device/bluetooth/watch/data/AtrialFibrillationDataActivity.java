/*
 * Shows atrial fibrillation risk for the current device, based on its ECG records. On creation it
 * loads a list of recent records for the latest-reading card and the two trend charts. It also
 * loads the records of the month held in mCalendar and gives each a status level for the month
 * view. The previous and next buttons move mCalendar and call showDate, which queries that month
 * again. Each level comes from the gap between heart rate and pulse, together with the mood value.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.data;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.ralvidor.ble.entity.ECGData;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.entity.AtrialFibrillationStatus;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.widget.AtrialFibrillationFatigueView;
import com.tordarex.watch.aqgs2.widget.AtrialFibrillationMonthView;
import com.tordarex.watch.aqgs2.widget.AtrialFibrillationView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 心电数据
 */
public class AtrialFibrillationDataActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.scroll_view)
    private NestedScrollView mScrollView;
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_btn)
    private NeumorphButton mTopRightBtn;
    @Bind(R.id.last_atrial_fibrillation_layout)
    private NeumorphCardView mLastAtrialFibrillationLayout;
    @Bind(R.id.last_atrial_fibrillation_status_tv)
    private TextView mLastAtrialFibrillationStatusTv;
    @Bind(R.id.last_atrial_fibrillation_time_tv)
    private TextView mLastAtrialFibrillationTimeTv;
    @Bind(R.id.last_atrial_fibrillation_status_high_tips_tv)
    private TextView mLastAtrialFibrillationStatusHighTipsTv;
    @Bind(R.id.pre_btn)
    private NeumorphFloatingActionButton mPreBtn;
    @Bind(R.id.month_tv)
    private TextView mMonthTv;
    @Bind(R.id.next_btn)
    private NeumorphFloatingActionButton mNextBtn;
    @Bind(R.id.atrial_fibrillation_month_view)
    private AtrialFibrillationMonthView mAtrialFibrillationMonthView;
    @Bind(R.id.atrial_fibrillation_empty_layout)
    private LinearLayout mEmptyLayout;
    @Bind(R.id.atrial_fibrillation_view)
    private AtrialFibrillationView mAtrialFibrillationView;
    @Bind(R.id.atrial_fibrillation_fatigue_view)
    private AtrialFibrillationFatigueView mAtrialFibrillationFatigueView;
    /**
     * 设备信息
     */
    private Device mDevice;
    /**
     * 日历
     */
    private Calendar mCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atrial_fibrillation_data);

        //设置状态栏透明
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        // The order matters: initData assigns mDevice and mCalendar, which the month query in
        // showDate, the click handler and getEcgDataList all read.
        initView();
        initData();
        setListener();
        getEcgDataList();
    }


    private void initView() {
        mTopTitleTv.setText(R.string.activity_atrial_fibrillation_data);
        mTopRightBtn.setVisibility(View.VISIBLE);
        mTopRightBtn.setText(R.string.health_data_instructions_title);

    }

    private void initData() {
        // mDevice must be set before showDate runs just below, because getEcgDataMonthList reads
        // it. If it is null or has an empty mac, no query runs and the views keep their layout
        // state.
        mDevice = DataUtils2.getCurrentDevice();
        mCalendar = Calendar.getInstance();
        showDate(mCalendar);
    }


    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);
        mPreBtn.setOnClickListener(this);
        mNextBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.top_back_btn:
                onBackPressed();
                break;
            // 说明
            case R.id.top_right_btn:
                showInfoDialog(getString(R.string.health_data_instructions_title), getString(R.string.health_data_instructions_content));
                break;
            // 前一月
            case R.id.pre_btn:
                // The calendar is changed in place, so the month view and every later query see
                // the moved month.
                mCalendar.add(Calendar.MONTH, -1);
                showDate(mCalendar);
                break;
            // 后一月
            case R.id.next_btn:
                // Both months are fixed-width yyyyMM digit strings, so string order matches date
                // order. The calendar advances only while it is strictly earlier than the current
                // month; once they are equal the button does nothing, so the view never moves past
                // the current month.
                String todayStr = TimeUtils.getTodayStr("yyyyMM");
                String calendarMonth = TimeUtils.date2Str(mCalendar.getTime(), "yyyyMM");

                if (todayStr.compareTo(calendarMonth) > 0) {
                    mCalendar.add(Calendar.MONTH, 1);
                    showDate(mCalendar);
                }
                break;
        }
    }

    /**
     * 显示时间
     * @param calendar 日历
     */
    private void showDate(Calendar calendar) {
        // The text uses the calendar passed in, but the month view gets the mCalendar field; every
        // call here passes mCalendar, so both show the same month.
        mMonthTv.setText(TimeUtils.date2Str(calendar.getTime(), AtrialFibrillationDataActivity.this.getString(R.string.year_month_format)));
        mAtrialFibrillationMonthView.setDate(mCalendar);
        // A yyMM month string, matching the first four characters of the yyMMddHHmmss dates in the
        // records.
        String month = TimeUtils.date2Str(calendar.getTime(), "yyMM");
        getEcgDataMonthList(month);
    }

    /**
     * 查询心电数据
     */
    private void getEcgDataList() {
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getMac())) {
            // The first element is treated as the most recent record, and the loop below reverses
            // the list for the charts.
            List<ECGData> ecgDataList = DataUtils.getEcgDataList(mDevice.getMac(), null, 0, 10);

            // With no records, the latest-reading card is hidden, the empty layout is shown and
            // both charts are cleared with null.
            if (ecgDataList == null || ecgDataList.isEmpty()) {
                showLastAtrialFibrillationData(null);
                mEmptyLayout.setVisibility(View.VISIBLE);
                mAtrialFibrillationView.setDatas(null);
                mAtrialFibrillationFatigueView.setDatas(null);
            } else {
                // 最近一次心电数据
                ECGData ecgData = ecgDataList.get(0);
                showLastAtrialFibrillationData(ecgData);
                mEmptyLayout.setVisibility(View.GONE);
                // 按时间正序排列
                List<ECGData> atrialFibrillationList = new ArrayList<>();
                // Copies the list in reverse so the charts get records oldest first, e.g. a list
                // [C, B, A] becomes [A, B, C].
                for (int i = ecgDataList.size() - 1; i >= 0; i--) {
                    atrialFibrillationList.add(ecgDataList.get(i));
                }
                mAtrialFibrillationView.setDatas(atrialFibrillationList);
                mAtrialFibrillationFatigueView.setDatas(atrialFibrillationList);
            }
        }
    }

    /**
     * 显示最近一次心电数据
     * @param ecgData 心电数据
     */
    private void showLastAtrialFibrillationData(ECGData ecgData) {
        if (ecgData != null) {
            mLastAtrialFibrillationLayout.setVisibility(View.VISIBLE);
            // The high-risk tip is hidden first, so it only shows when the high branch below is
            // taken.
            mLastAtrialFibrillationStatusHighTipsTv.setVisibility(View.GONE);
            // 显示时间
            mLastAtrialFibrillationTimeTv.setText(TimeUtils.date2Str(TimeUtils.string2Date(ecgData.getDate(), "yyMMddHHmmss"), getString(R.string.year_month_day_hour_minute_format)));
            int speed = ecgData.getHeartRateValue();
            int pulse = ecgData.getPulseValue();
            // 心率与脉率差值
            int speedDifference = Math.abs(speed - pulse);
            int moodValue = ecgData.getMoodValue();

            // Example: heart rate 90 and pulse 55 give a gap of 35, which is high. Heart rate 80,
            // pulse 68 and mood 60 give a gap of 12, which is medium. The same gap with mood 50 is
            // low. The bounds are more than 30, at least 10, and mood over 50.
            if (speedDifference > 30) {
                // 高
                mLastAtrialFibrillationStatusHighTipsTv.setVisibility(View.VISIBLE);
                mLastAtrialFibrillationStatusTv.setText(R.string.high);
                mLastAtrialFibrillationStatusTv.setBackgroundResource(R.drawable.round_atrial_fibrillation3);
            } else if (speedDifference >= 10 && moodValue > 50) {
                // 中
                mLastAtrialFibrillationStatusTv.setText(getString(R.string.medium));
                mLastAtrialFibrillationStatusTv.setBackgroundResource(R.drawable.round_atrial_fibrillation2);
            } else {
                // 低
                mLastAtrialFibrillationStatusTv.setText(getString(R.string.low));
                mLastAtrialFibrillationStatusTv.setBackgroundResource(R.drawable.round_atrial_fibrillation1);
            }
        } else {
            mLastAtrialFibrillationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 查询某个月的数据
     * @param month yyMM
     */
    private void getEcgDataMonthList(String month) {
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getMac())) {
            // Returns the records of one yyMM month; a null or empty result clears the month
            // view's statuses.
            List<ECGData> ecgDataList = DataUtils.getEcgDataMonthList(mDevice.getMac(), month, null, null);

            if (ecgDataList == null || ecgDataList.isEmpty()) {
                mAtrialFibrillationMonthView.setStatusDataList(null);
            } else {
                List<AtrialFibrillationStatus> statusDataList = new ArrayList<>();
                AtrialFibrillationStatus status;

                for(ECGData ecgData : ecgDataList) {
                    // A fresh status object is made for each record, so the level checks below
                    // compare against its initial value, not an earlier record of the same day.
                    // The month view gets one entry per record.
                    status = new AtrialFibrillationStatus();
                    // yyyyMM year-month plus the day without a leading zero, both taken from the
                    // record's yyMMddHHmmss date.
                    status.setYearMonth(TimeUtils.date2Str(TimeUtils.string2Date(ecgData.getDate(), "yyMMddHHmmss"), "yyyyMM"));
                    status.setDay(TimeUtils.date2Str(TimeUtils.string2Date(ecgData.getDate(), "yyMMddHHmmss"), "d"));

                    int speed = ecgData.getHeartRateValue();
                    int pulse = ecgData.getPulseValue();
                    // 心率与脉率差值
                    int speedDifference = Math.abs(speed - pulse);
                    int moodValue = ecgData.getMoodValue();
                    // Uses the same thresholds as showLastAtrialFibrillationData: 3 is high, 2 is
                    // medium, 1 is low.
                    if (speedDifference > 30) {
                        // 高
                        status.setStatus(3);
                    } else if (speedDifference >= 10 && moodValue > 50) {
                        // 中
                        if (status.getStatus() < 2) {
                            status.setStatus(2);
                        }
                    } else {
                        // 低
                        if (status.getStatus() < 1) {
                            status.setStatus(1);
                        }
                    }

                    statusDataList.add(status);

                }
                // Passes the whole list at once after every record has been classified.
                mAtrialFibrillationMonthView.setStatusDataList(statusDataList);
            }
        }
    }

}
