/*
 * Shows one blood pressure reading passed in the intent extra "Bloodpressuredata": the
 * systolic/diastolic pair, its start date and time, and a five-band bar whose marker position,
 * colours, background and tip text are chosen from the two values. initData builds the bands
 * first, then reads the extra and calls showData, so the bar has its segments before a value is
 * set on it. A missing reading, or one whose two values are both null or zero, shows "-/-" with
 * empty date, time and tip.
 */
package com.tordarex.watch.aqgs2.device.data;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.entity2.BloodPressureData;
import com.tordarex.watch.aqgs2.widget.segmentedbar.Segment;
import com.tordarex.watch.aqgs2.widget.segmentedbar.SegmentedBarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import soup.neumorphism.NeumorphFloatingActionButton;

public class BloodPressureDataDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.bp_value_tv)
    private TextView mBpValueTv;

    @Bind(R.id.date_tv)
    private TextView mDateTv;
    @Bind(R.id.time_tv)
    private TextView mTimeTv;
    @Bind(R.id.tips_tv)
    private TextView mTipsTv;

    @Bind(R.id.blood_pressure_segmented_bar_view)
    private SegmentedBarView mBloodPressureSegmentedBarView;
    @Bind(R.id.data_bg_view)
    private View mDataBgView;

    private DeviceDB mDeviceDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressure_data_detail_4g);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_blood_pressure_data_detail_4g);
    }

    /**
     * Five adjacent unit-wide bands from 0 to 5 (low, normal, mild, moderate, severe); showData
     * puts the marker at the midpoint of the chosen band, e.g. 2.5 sits in the mild band 2–3.
     */
    private void initData() {
        List<Segment> segmentList = new ArrayList<>();
        Segment segment1 = new Segment(0, 1, getString(R.string.on_the_low_side), getResources().getColor(R.color.data_color_yellow));
        Segment segment2 = new Segment(1, 2, getString(R.string.normal), getResources().getColor(R.color.data_color_green));
        Segment segment3 = new Segment(2, 3, getString(R.string.mild), getResources().getColor(R.color.data_color_orange));
        Segment segment4 = new Segment(3, 4, getString(R.string.moderate), getResources().getColor(R.color.data_color_theme));
        Segment segment5 = new Segment(4, 5, getString(R.string.severe), getResources().getColor(R.color.data_color_red));
        segmentList.add(segment1);
        segmentList.add(segment2);
        segmentList.add(segment3);
        segmentList.add(segment4);
        segmentList.add(segment5);
        mBloodPressureSegmentedBarView.setSegments(segmentList);

        // A missing extra gives null here, which showData renders as the placeholder state.
        mBloodpressuredata = (BloodPressureData) getIntent().getSerializableExtra("Bloodpressuredata");
        showData();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
        }
    }

    private BloodPressureData mBloodpressuredata;

    /**
     * Diastolic (szy) picks the outer branch and systolic (ssy) the inner one. Examples: 125/80
     * has szy 80 in 60–89 and ssy 125 in 90–139, giving normal at 1.5 in green; 150/95 has szy at
     * least 90 and ssy under 160, giving mild at 2.5 in orange; 185/100 gives severe at 4.5 in
     * red.
     */
    private void showData() {
        if (mBloodpressuredata != null) {
            // A null value counts as 0, so the comparisons below never unbox null; ssy comes from
            // getSbp and szy from getDbp.
            Integer ssy = mBloodpressuredata.getSbp() == null ? 0 : mBloodpressuredata.getSbp();
            Integer szy = mBloodpressuredata.getDbp() == null ? 0 : mBloodpressuredata.getDbp();
            mBpValueTv.setText(ssy + "/" + szy);
            // The stored start time is parsed as "yyyy-MM-dd HH:mm:ss" and reformatted as "MM/dd
            // HH:mm"; splitting on the single space gives the date part and the time part. The
            // date and time views are only set when the formatted string is non-empty.
            Date date = TimeUtils.string2Date(mBloodpressuredata.getTime_begin(), "yyyy-MM-dd HH:mm:ss");
            String format = TimeUtils.date2Str(date, "MM/dd HH:mm");
            if (!TextUtils.isEmpty(format)) {
                String[] timeArray = format.split(" ");
                mDateTv.setText(timeArray[0]);
                mTimeTv.setText(timeArray[1]);
            }
            // With diastolic under 60, the result is low when systolic is under 140 and mild
            // otherwise; this branch never gives normal.
            if (szy < 60) {
                if (ssy < 140) {
                    mBloodPressureSegmentedBarView.setValue(0.5f);
                    mBloodPressureSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_yellow));
                    mBpValueTv.setTextColor(getResources().getColor(R.color.data_color_yellow));
                    mDataBgView.setBackgroundResource(R.drawable.shape_data_yellow_gradient_bg);
                    mTipsTv.setText(getString(R.string.blood_pressure_low_tips));
                } else {
                    mBloodPressureSegmentedBarView.setValue(2.5f);
                    mBloodPressureSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_orange));
                    mBpValueTv.setTextColor(getResources().getColor(R.color.data_color_orange));
                    mDataBgView.setBackgroundResource(R.drawable.shape_data_orange_gradient_bg);
                    mTipsTv.setText(R.string.blood_pressure_light_high_tips);
                }
            } else if (szy < 90) {
                // With diastolic 60–89, systolic under 90 is low, 90–139 is normal, and 140 or
                // above is mild.
                if (ssy < 90) {
                    mBloodPressureSegmentedBarView.setValue(0.5f);
                    mBloodPressureSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_yellow));
                    mBpValueTv.setTextColor(getResources().getColor(R.color.data_color_yellow));
                    mDataBgView.setBackgroundResource(R.drawable.shape_data_yellow_gradient_bg);
                    mTipsTv.setText(getString(R.string.blood_pressure_low_tips));
                } else if (ssy < 140) {
                    mBloodPressureSegmentedBarView.setValue(1.5f);
                    mBloodPressureSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_green));
                    mBpValueTv.setTextColor(getResources().getColor(R.color.data_color_green));
                    mDataBgView.setBackgroundResource(R.drawable.shape_data_green_gradient_bg);
                    mTipsTv.setText(getString(R.string.blood_pressure_normal_tips));
                } else {
                    mBloodPressureSegmentedBarView.setValue(2.5f);
                    mBloodPressureSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_orange));
                    mBpValueTv.setTextColor(getResources().getColor(R.color.data_color_orange));
                    mDataBgView.setBackgroundResource(R.drawable.shape_data_orange_gradient_bg);
                    mTipsTv.setText(R.string.blood_pressure_light_high_tips);
                }
            } else {
                // With diastolic 90 or above, the result depends only on systolic: under 160 is
                // mild, 160–179 is moderate, 180 or above is severe.
                if (ssy < 160) {
                    mBloodPressureSegmentedBarView.setValue(2.5f);
                    mBloodPressureSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_orange));
                    mBpValueTv.setTextColor(getResources().getColor(R.color.data_color_orange));
                    mDataBgView.setBackgroundResource(R.drawable.shape_data_orange_gradient_bg);
                    mTipsTv.setText(R.string.blood_pressure_light_high_tips);
                } else if (ssy < 180) {
                    mBloodPressureSegmentedBarView.setValue(3.5f);
                    mBloodPressureSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_theme));
                    mBpValueTv.setTextColor(getResources().getColor(R.color.data_color_theme));
                    mDataBgView.setBackgroundResource(R.drawable.shape_data_theme_gradient_bg);
                    mTipsTv.setText(R.string.blood_pressure_moderate_high_tips);
                } else {
                    mBloodPressureSegmentedBarView.setValue(4.5f);
                    mBloodPressureSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_red));
                    mBpValueTv.setTextColor(getResources().getColor(R.color.data_color_red));
                    mDataBgView.setBackgroundResource(R.drawable.shape_data_red_gradient_bg);
                    mTipsTv.setText(R.string.blood_pressure_severe_high_tips);
                }
            }
            // Must run after the classification: a 0/0 reading (including both null) first falls
            // into the low branch (szy 0 < 60, ssy 0 < 140) and is then reset here to the
            // placeholder state.
            if (ssy == 0 && szy == 0) {
                mBpValueTv.setText("-/-");
                mDateTv.setText("");
                mTimeTv.setText("");
                mBloodPressureSegmentedBarView.setValue(0f);
                mBloodPressureSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_yellow));
                mBpValueTv.setTextColor(getResources().getColor(R.color.default_text));
                mDataBgView.setBackgroundResource(R.drawable.shape_data_yellow_gradient_bg);
                mTipsTv.setText("");
            }
        } else {
            // Same placeholder state as the 0/0 case, used when no reading was passed in.
            mBpValueTv.setText("-/-");
            mDateTv.setText("");
            mTimeTv.setText("");
            mBloodPressureSegmentedBarView.setValue(0f);
            mBloodPressureSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_yellow));
            mBpValueTv.setTextColor(getResources().getColor(R.color.default_text));
            mDataBgView.setBackgroundResource(R.drawable.shape_data_yellow_gradient_bg);
            mTipsTv.setText("");
        }
    }
}
