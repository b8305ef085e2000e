/*
 * Shows one heart rate record passed in the intent: the reading, its date and time, and where it
 * falls on a three-band bar. The bar has bands 0-1, 1-2 and 2-3 for low, normal and high, and
 * showData puts the marker at the middle of the band the reading belongs to, tinting the value
 * text and background to match. Without a record it shows a "--" placeholder.
 */
package com.tordarex.watch.aqgs2.device.data;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.entity2.HeartRateData;
import com.tordarex.watch.aqgs2.widget.segmentedbar.Segment;
import com.tordarex.watch.aqgs2.widget.segmentedbar.SegmentedBarView;

import java.util.ArrayList;
import java.util.List;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 身体数据：心率记录详情
 */
public class HeartRateDataDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.segmented_bar_view)
    private SegmentedBarView mSegmentedBarView;
    @Bind(R.id.data_bg_view)
    private View mDataBgView;
    @Bind(R.id.value_tv)
    private TextView mValueTv;
    @Bind(R.id.date_tv)
    private TextView mDateTv;
    @Bind(R.id.time_tv)
    private TextView mTimeTv;
    /**
     * Read from the "Heartratedata" Parcelable extra; null when the extra is absent.
     */
    private HeartRateData mHeartratedata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate_data_detail_4g);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_heart_rate_data_detail_4g);
    }

    private void initData() {
        // The band bounds are bar positions, not heart rates; showData maps a reading onto them
        // itself.
        List<Segment> segments = new ArrayList<>();
        Segment segment1 = new Segment(0f, 1f, getString(R.string.on_the_low_side), getResources().getColor(R.color.data_color_yellow));
        Segment segment2 = new Segment(1f, 2f, getString(R.string.normal), getResources().getColor(R.color.data_color_green));
        Segment segment3 = new Segment(2f, 3f, getString(R.string.on_the_high_side), getResources().getColor(R.color.data_color_red));
        segments.add(segment1);
        segments.add(segment2);
        segments.add(segment3);
        mSegmentedBarView.setSegments(segments);

        // The segments are set before showData, which places the marker on them.
        mHeartratedata = getIntent().getParcelableExtra("Heartratedata");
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

    private void showData() {
        try {
            if (mHeartratedata != null) {
                Integer value = mHeartratedata.getHeart_rate();
                mValueTv.setText("" + value);
                // The begin time is parsed as "yyyy-MM-dd HH:mm:ss" and reformatted as "MM/dd
                // HH:mm", so splitting on the single space puts the month/day part in tmp[0] and
                // the clock time in tmp[1].
                String date = TimeUtils.date2Str(
                        TimeUtils.string2Date(mHeartratedata.getTime_begin(), "yyyy-MM-dd HH:mm:ss"),
                        "MM/dd HH:mm");
                String[] tmp = date.split(" ");
                mDateTv.setText(tmp[0]);
                mTimeTv.setText(tmp[1]);
                // Below 50 counts as low and above 100 as high, so 50 and 100 themselves are
                // normal; a reading of 72 puts the marker at 1.5 in the green band.
                if (value < 50) {
                    mSegmentedBarView.setValue(0.5f);
                    mSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_yellow));
                    mValueTv.setTextColor(getResources().getColor(R.color.data_color_yellow));
                    mDataBgView.setBackgroundResource(R.drawable.shape_data_yellow_gradient_bg);
                } else if (value > 100) {
                    mSegmentedBarView.setValue(2.5f);
                    mSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_red));
                    mValueTv.setTextColor(getResources().getColor(R.color.data_color_red));
                    mDataBgView.setBackgroundResource(R.drawable.shape_data_red_gradient_bg);
                } else {
                    mSegmentedBarView.setValue(1.5f);
                    mSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_green));
                    mValueTv.setTextColor(getResources().getColor(R.color.data_color_green));
                    mDataBgView.setBackgroundResource(R.drawable.shape_data_green_gradient_bg);
                }
            } else {
                mValueTv.setText("--");
                mDateTv.setText("");
                mTimeTv.setText("");
                // A marker at 0 sits at the left edge of the low band, and the value uses the
                // default text colour instead of a band colour.
                mSegmentedBarView.setValue(0);
                mSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_yellow));
                mValueTv.setTextColor(getResources().getColor(R.color.default_text));
                mDataBgView.setBackgroundResource(R.drawable.shape_data_yellow_gradient_bg);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
}
