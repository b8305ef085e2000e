/*
 * Shows one blood-pressure reading as systolic/diastolic text with its date and time, and places
 * it on a five-band segmented bar running from low to severe. The reading comes from intent extras
 * as either an HRVData or a BloodPressureData. initData builds the bar segments before showData
 * places the marker. showData picks the band from both values, then colours the marker, the value
 * text and the background, and sets a matching tip. Missing extras or a 0/0 reading show a
 * placeholder instead.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.data;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvidor.ble.entity.BloodPressureData;
import com.ralvidor.ble.entity.HRVData;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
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
    @Bind(R.id.value_tv)
    private TextView mValueTv;
    @Bind(R.id.date_tv)
    private TextView mDateTv;
    @Bind(R.id.time_tv)
    private TextView mTimeTv;
    @Bind(R.id.segmented_bar_view)
    private SegmentedBarView mSegmentedBarView;
    @Bind(R.id.data_bg_view)
    private View mDataBgView;
    @Bind(R.id.tips_tv)
    private TextView mTipsTv;

    /**
     * Both are read from extras in initData; when both are present, only mHrvData is displayed.
     */
    private HRVData mHrvData;
    private BloodPressureData mBloodPressureData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressure_data_detail);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_blood_pressure_data_detail);
    }

    private void initData() {
        // Five adjacent segments, each one unit wide, span 0 to 5. showData puts the marker at a
        // segment's midpoint, for example 1.5 for normal.
        List<Segment> segments = new ArrayList<>();
        Segment segment1 = new Segment(0, 1, getString(R.string.on_the_low_side), getResources().getColor(R.color.data_color_yellow));
        Segment segment2 = new Segment(1, 2, getString(R.string.normal), getResources().getColor(R.color.data_color_green));
        Segment segment3 = new Segment(2, 3, getString(R.string.mild), getResources().getColor(R.color.data_color_orange));
        Segment segment4 = new Segment(3, 4, getString(R.string.moderate), getResources().getColor(R.color.data_color_theme));
        Segment segment5 = new Segment(4, 5, getString(R.string.severe), getResources().getColor(R.color.data_color_red));
        segments.add(segment1);
        segments.add(segment2);
        segments.add(segment3);
        segments.add(segment4);
        segments.add(segment5);

        mSegmentedBarView.setSegments(segments);

        // These keys must match the ones the caller used to put the extras; a missing key leaves
        // the field null.
        mHrvData = (HRVData) getIntent().getSerializableExtra("HRVData");
        mBloodPressureData = (BloodPressureData) getIntent().getSerializableExtra("BloodPressureData");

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
            default:
                break;
        }
    }

    private void showData() {
        // With neither extra supplied, the empty placeholder is shown and classification is
        // skipped.
        if (mHrvData == null && mBloodPressureData == null) {
            mValueTv.setText("-/-");
            mDateTv.setText("");
            mTimeTv.setText("");
            mSegmentedBarView.setValue(0f);
            mSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_yellow));
            mValueTv.setTextColor(getResources().getColor(R.color.default_text));
            mDataBgView.setBackgroundResource(R.drawable.shape_data_yellow_gradient_bg);
            mTipsTv.setText("");

            return;
        }
        int sysValue = 0;
        int diasValue = 0;
        Date date = null;
        if (mHrvData != null) {
            sysValue = mHrvData.getSysValue();
            diasValue = mHrvData.getDiasValue();
            // The two sources store dates differently: HRV dates include seconds, while
            // blood-pressure dates stop at minutes.
            date = TimeUtils.string2Date(mHrvData.getDate(), "yyMMddHHmmss");
        } else if (mBloodPressureData != null) {
            sysValue = mBloodPressureData.getSysValue();
            diasValue = mBloodPressureData.getDiasValue();
            date = TimeUtils.string2Date(mBloodPressureData.getDate(), "yyMMddHHmm");
        }

        mValueTv.setText((sysValue + "/" + diasValue));
        mDateTv.setText(TimeUtils.date2Str(date, "yyyy-MM-dd"));
        mTimeTv.setText(TimeUtils.date2Str(date, "HH:mm"));

        // The band rests mainly on the diastolic value, refined by the systolic. For 120/80: 80 is
        // at least 60 and below 90, and 120 is at least 90 and below 140, so the marker goes to
        // 1.5 (normal, green). For 170/95: 95 is at least 90, and 170 is at least 160 and below
        // 180, so the marker goes to 3.5 (moderate, theme colour).
        if (diasValue < 60) {
            // With diastolic below 60, a systolic under 140 counts as low and 140 or more counts
            // as mild high.
            if (sysValue < 140) {
                mSegmentedBarView.setValue(0.5f);
                mSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_yellow));
                mValueTv.setTextColor(getResources().getColor(R.color.data_color_yellow));
                mDataBgView.setBackgroundResource(R.drawable.shape_data_yellow_gradient_bg);
                mTipsTv.setText(getString(R.string.blood_pressure_low_tips));
            } else {
                mSegmentedBarView.setValue(2.5f);
                mSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_orange));
                mValueTv.setTextColor(getResources().getColor(R.color.data_color_orange));
                mDataBgView.setBackgroundResource(R.drawable.shape_data_orange_gradient_bg);
                mTipsTv.setText(getString(R.string.blood_pressure_light_high_tips));
            }
        } else if (diasValue < 90) {
            // With diastolic from 60 to 89, a systolic below 90 is low, 90 to 139 is normal, and
            // 140 or more is mild high.
            if (sysValue < 90) {
                mSegmentedBarView.setValue(0.5f);
                mSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_yellow));
                mValueTv.setTextColor(getResources().getColor(R.color.data_color_yellow));
                mDataBgView.setBackgroundResource(R.drawable.shape_data_yellow_gradient_bg);
                mTipsTv.setText(getString(R.string.blood_pressure_low_tips));
            } else if (sysValue < 140) {
                mSegmentedBarView.setValue(1.5f);
                mSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_green));
                mValueTv.setTextColor(getResources().getColor(R.color.data_color_green));
                mDataBgView.setBackgroundResource(R.drawable.shape_data_green_gradient_bg);
                mTipsTv.setText(getString(R.string.blood_pressure_normal_tips));
            } else {
                mSegmentedBarView.setValue(2.5f);
                mSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_orange));
                mValueTv.setTextColor(getResources().getColor(R.color.data_color_orange));
                mDataBgView.setBackgroundResource(R.drawable.shape_data_orange_gradient_bg);
                mTipsTv.setText(R.string.blood_pressure_light_high_tips);
            }
        } else {
            // With diastolic 90 or more, a systolic below 160 is mild, 160 to 179 is moderate, and
            // 180 or more is severe.
            if (sysValue < 160) {
                mSegmentedBarView.setValue(2.5f);
                mSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_orange));
                mValueTv.setTextColor(getResources().getColor(R.color.data_color_orange));
                mDataBgView.setBackgroundResource(R.drawable.shape_data_orange_gradient_bg);
                mTipsTv.setText(R.string.blood_pressure_light_high_tips);
            } else if (sysValue < 180) {
                mSegmentedBarView.setValue(3.5f);
                mSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_theme));
                mValueTv.setTextColor(getResources().getColor(R.color.data_color_theme));
                mDataBgView.setBackgroundResource(R.drawable.shape_data_theme_gradient_bg);
                mTipsTv.setText(R.string.blood_pressure_moderate_high_tips);
            } else {
                mSegmentedBarView.setValue(4.5f);
                mSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_red));
                mValueTv.setTextColor(getResources().getColor(R.color.data_color_red));
                mDataBgView.setBackgroundResource(R.drawable.shape_data_red_gradient_bg);
                mTipsTv.setText(R.string.blood_pressure_severe_high_tips);
            }
        }

        // A 0/0 reading first falls into the low band above (0 < 60 and 0 < 140). This step then
        // overwrites everything with the same placeholder used when no extras are present, so it
        // must stay after the classification.
        if (sysValue == 0 && diasValue == 0) {
            mValueTv.setText("-/-");
            mDateTv.setText("");
            mTimeTv.setText("");
            mSegmentedBarView.setValue(0f);
            mSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_yellow));
            mValueTv.setTextColor(getResources().getColor(R.color.default_text));
            mDataBgView.setBackgroundResource(R.drawable.shape_data_yellow_gradient_bg);
            mTipsTv.setText("");
        }
    }
}
