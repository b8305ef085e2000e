/*
 * Shows one heart-rate record's average value with its date and time, and places it on a
 * three-band segmented bar: low, normal, high. initData builds the segments, reads the
 * HeartRateData extra and calls showData. showData parses the date according to its length,
 * chooses the band, and colours the marker, the value text and the background to match. Without
 * the extra, a "--" placeholder is shown.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.data;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvidor.ble.entity.HeartRateData;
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

public class HeartRateDataDetailActivity extends BaseActivity implements View.OnClickListener {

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

    private HeartRateData mHeartRateData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate_data_detail);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_heart_rate_data_detail);
    }

    private void initData() {
        // Three one-unit segments span 0 to 3, and showData sets the marker to the midpoint of the
        // chosen segment.
        List<Segment> segments = new ArrayList<>();
        Segment segment1 = new Segment(0, 1, getString(R.string.on_the_low_side), getResources().getColor(R.color.data_color_yellow));
        Segment segment2 = new Segment(1, 2, getString(R.string.normal), getResources().getColor(R.color.data_color_green));
        Segment segment3 = new Segment(2, 3, getString(R.string.on_the_high_side), getResources().getColor(R.color.data_color_red));
        segments.add(segment1);
        segments.add(segment2);
        segments.add(segment3);

        mSegmentedBarView.setSegments(segments);

        mHeartRateData = (HeartRateData) getIntent().getSerializableExtra("HeartRateData");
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
        if (mHeartRateData != null) {
            int value = mHeartRateData.getAverageValue();
            mValueTv.setText(value + "");
            Date date = null;
            // A 12-character date includes seconds and a 10-character date stops at minutes; any
            // other length leaves date null.
            if (mHeartRateData.getDate().length() == 12) {
                date = TimeUtils.string2Date(mHeartRateData.getDate(), "yyMMddHHmmss");
            } else if (mHeartRateData.getDate().length() == 10) {
                date = TimeUtils.string2Date(mHeartRateData.getDate(), "yyMMddHHmm");
            }
            mDateTv.setText(TimeUtils.date2Str(date, "yyyy-MM-dd"));
            mTimeTv.setText(TimeUtils.date2Str(date, "HH:mm"));

            // Below 50 is low, 50 through 100 inclusive is normal, and above 100 is high. For
            // example, 100 gives 1.5 (green) and 101 gives 2.5 (red); an average of 0 lands in the
            // low band.
            if (value < 50) {
                mSegmentedBarView.setValue(0.5f);
                mSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_yellow));
                mValueTv.setTextColor(getResources().getColor(R.color.data_color_yellow));
                mDataBgView.setBackgroundResource(R.drawable.shape_data_yellow_gradient_bg);
            } else if (value <= 100) {
                mSegmentedBarView.setValue(1.5f);
                mSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_green));
                mValueTv.setTextColor(getResources().getColor(R.color.data_color_green));
                mDataBgView.setBackgroundResource(R.drawable.shape_data_green_gradient_bg);
            } else {
                mSegmentedBarView.setValue(2.5f);
                mSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_red));
                mValueTv.setTextColor(getResources().getColor(R.color.data_color_red));
                mDataBgView.setBackgroundResource(R.drawable.shape_data_red_gradient_bg);
            }

        } else {
            // With no record, the placeholder text is shown, the marker is set to 0 and the value
            // uses the default text colour.
            mValueTv.setText("--");
            mDateTv.setText("");
            mTimeTv.setText("");
            mSegmentedBarView.setValue(0f);
            mSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_yellow));
            mValueTv.setTextColor(getResources().getColor(R.color.default_text));
            mDataBgView.setBackgroundResource(R.drawable.shape_data_yellow_gradient_bg);
        }
    }
}
