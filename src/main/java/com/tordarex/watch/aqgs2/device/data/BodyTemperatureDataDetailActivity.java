/*
 * Shows one body temperature reading, received in the intent extra "Temperaturedata", as a value,
 * a date, a time and a three-band bar. initData builds the low, normal and high segments across 0
 * to 3 and reads the reading; showData then sorts it by the thresholds 35.0 and 37.3. It places
 * the marker at the middle of the matching band and colours the value, marker, background and tip
 * text to match. A missing reading shows placeholders instead.
 */
package com.tordarex.watch.aqgs2.device.data;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.StringUtils;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.entity2.TemperatureData;
import com.tordarex.watch.aqgs2.widget.segmentedbar.Segment;
import com.tordarex.watch.aqgs2.widget.segmentedbar.SegmentedBarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 设备数据-体温数据详情
 */
public class BodyTemperatureDataDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.tips_tv)
    private TextView mTipsTv;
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

    /**
     * Null when the extra is absent; showData then shows the placeholder branch.
     */
    private TemperatureData mTemperaturedata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_temperature_data_detail_common);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_body_temperature_data_detail_common);
    }

    private void initData() {
        try {
            List<Segment> segments = new ArrayList<>();
            // The segments cover unit bands 0–1, 1–2 and 2–3 rather than real temperatures, and
            // showData maps each temperature to a band midpoint.
            Segment mSegment1 = new Segment(0,1,getString(R.string.on_the_low_side),getResources().getColor(R.color.data_color_yellow));
            Segment mSegment2 = new Segment(1,2,getString(R.string.normal),getResources().getColor(R.color.data_color_green));
            Segment mSegment3 = new Segment(2,3,getString(R.string.on_the_high_side),getResources().getColor(R.color.data_color_red));
            segments.add(mSegment1);
            segments.add(mSegment2);
            segments.add(mSegment3);

            mSegmentedBarView.setSegments(segments);
            mTemperaturedata = (TemperatureData) getIntent().getSerializableExtra("Temperaturedata");
            showData();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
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

    /**
     * 显示数据
     */
    private void showData() {
        // 显示数据
        if (mTemperaturedata != null) {
            // A null temperature defaults to 0, which falls into the low band.
            float temperature = 0f;
            if(mTemperaturedata.getTemperature()!=null){
                temperature = mTemperaturedata.getTemperature();
            }
            // The float is turned into a string before formatting, for example 36.5f becomes
            // "36.5".
            mValueTv.setText(StringUtils.getFloatValue(temperature+""));
            // time_begin is parsed once and then shown in two fields, the date as yyyy-MM-dd and
            // the time as HH:mm.
            Date date = TimeUtils.string2Date(mTemperaturedata.getTime_begin(), "yyyy-MM-dd HH:mm:ss");
            mDateTv.setText(TimeUtils.date2Str(date, "yyyy-MM-dd"));
            mTimeTv.setText(TimeUtils.date2Str(date, "HH:mm"));

            // 34.9 is low, with the marker at 0.5. Exactly 37.3 is normal because the test uses
            // <=, with the marker at 1.5. 37.4 is high, with the marker at 2.5.
            if (temperature < 35.0f) {
                mSegmentedBarView.setValue(0.5f);
                mSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_yellow));
                mValueTv.setTextColor(getResources().getColor(R.color.data_color_yellow));
                mDataBgView.setBackgroundResource(R.drawable.shape_data_yellow_gradient_bg);
                mTipsTv.setText(R.string.temperature_low_tips);
            } else if (temperature <= 37.3f) {
                mSegmentedBarView.setValue(1.5f);
                mSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_green));
                mValueTv.setTextColor(getResources().getColor(R.color.data_color_green));
                mDataBgView.setBackgroundResource(R.drawable.shape_data_green_gradient_bg);
                mTipsTv.setText(R.string.temperature_normal_tips);
            } else {
                mSegmentedBarView.setValue(2.5f);
                mSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_red));
                mValueTv.setTextColor(getResources().getColor(R.color.data_color_red));
                mDataBgView.setBackgroundResource(R.drawable.shape_data_red_gradient_bg);
                mTipsTv.setText(R.string.temperature_high_tips);
            }
        } else {
            mValueTv.setText("--");
            mDateTv.setText("");
            mTimeTv.setText("");
            // The marker goes to 0, the left edge of the low band, and the value text uses the
            // neutral default colour.
            mSegmentedBarView.setValue(0f);
            mSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_yellow));
            mValueTv.setTextColor(getResources().getColor(R.color.default_text));
            mDataBgView.setBackgroundResource(R.drawable.shape_data_yellow_gradient_bg);
            mTipsTv.setText("");
        }
    }
}
