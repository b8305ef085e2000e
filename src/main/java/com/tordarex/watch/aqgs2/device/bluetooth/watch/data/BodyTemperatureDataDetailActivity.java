/*
 * Shows one body temperature reading that the launching Intent carries under the key
 * "BodyTemperatureData". onCreate sets up the layout and status bar, then initView sets the title
 * and initData builds a three-band bar and reads the extra. initData then calls showData, which
 * fills in the value, date, time, colours and tip. The raw temperature is divided by ten and
 * sorted into low, normal or high, and that band picks the marker position, colour, background and
 * tip. The back button is the only click handled.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.data;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvidor.ble.entity.BodyTemperatureData;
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

public class BodyTemperatureDataDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;

    @Bind(R.id.data_bg_view)
    private View mDataBgView;
    @Bind(R.id.value_tv)
    private TextView mValueTv;
    @Bind(R.id.date_tv)
    private TextView mDateTv;
    @Bind(R.id.time_tv)
    private TextView mTimeTv;

    @Bind(R.id.segmented_bar_view)
    private SegmentedBarView mSegmentedBarView;

    @Bind(R.id.tips_tv)
    private TextView mTipsTv;

    private BodyTemperatureData mBodyTemperatureData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_temperature_data_detail);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // initData must run after setContentView, because it needs the bound views: it sets the
        // segments before showData places the marker on them.
        initView();
        initData();
        setListener();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mTopTitleTv.setText(R.string.activity_body_temperature_data_detail);
    }

    /**
     * 初始化Data
     */
    private void initData() {
        List<Segment> mSegments = new ArrayList<Segment>();
        // The bands are the abstract ranges 0–1, 1–2 and 2–3, not degrees. showData puts the
        // marker in the middle of a band: 0.5, 1.5 or 2.5.
        Segment segment1 = new Segment(0.0f, 1.0f, getString(R.string.on_the_low_side), getResources().getColor(R.color.data_color_yellow));
        Segment segment2 = new Segment(1.0f, 2.0f, getString(R.string.normal), getResources().getColor(R.color.data_color_green));
        Segment segment3 = new Segment(2.0f, 3.0f, getString(R.string.on_the_high_side), getResources().getColor(R.color.data_color_red));
        mSegments.add(segment1);
        mSegments.add(segment2);
        mSegments.add(segment3);
        mSegmentedBarView.setSegments(mSegments);

        // This is null if the launcher did not add the extra, and showData then shows
        // placeholders.
        mBodyTemperatureData = (BodyTemperatureData) getIntent().getSerializableExtra("BodyTemperatureData");

        showData();
    }

    /**
     * SetListener
     */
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

    private void showData() {
        if (mBodyTemperatureData != null) {
            // The stored value is in tenths of a degree, so a raw 365 becomes 36.5. The float cast
            // keeps the fraction instead of truncating to 36.
            float value = (float) mBodyTemperatureData.getTemperature() / 10;
            // Concatenation uses the float's default text form, so a whole number shows one
            // decimal, e.g. 37.0.
            mValueTv.setText("" + value);

            // The stored date is a compact string of two-digit year, month, day, hour, minute and
            // second. It is split into a date line and an hours:minutes line.
            Date date = TimeUtils.string2Date(mBodyTemperatureData.getDate(), "yyMMddHHmmss");
            mDateTv.setText(TimeUtils.date2Str(date, "yyyy-MM-dd"));
            mTimeTv.setText(TimeUtils.date2Str(date, "HH:mm"));

            // Below 35 is low, 35 up to and including 37.3 is normal, and anything above is high.
            // For example, a raw 373 gives 37.3, which is normal, while 374 gives 37.4, which is
            // high.
            if (value < 35) {
                mSegmentedBarView.setValue(0.5f);
                mSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_yellow));
                mValueTv.setTextColor(getResources().getColor(R.color.data_color_yellow));
                mDataBgView.setBackgroundResource(R.drawable.shape_data_yellow_gradient_bg);
                mTipsTv.setText(R.string.temperature_low_tips);
            } else if (value <= 37.3f) {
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
            // With no reading, the marker sits at 0 (the left end), the value shows "--" in the
            // default text colour, and the tip is cleared.
            mValueTv.setText("--");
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
