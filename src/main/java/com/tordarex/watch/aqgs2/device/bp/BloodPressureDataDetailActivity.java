/*
 * Shows one blood pressure reading: systolic/diastolic and pulse values, measurement date and
 * time, and a graded marker on two segmented bars, with matching text colours, background and tip
 * text. The reading arrives as a Serializable extra under "Bloodpressuredata", which the list
 * screen puts there when a row is tapped. onCreate sets the layout, then initView sets the title.
 * initData hides the heart-rate section for one device type, gives both bars their segments, reads
 * the extra and calls showData. showData grades the blood pressure by diastolic band first and
 * then by systolic value. A missing reading, or one of 0/0, puts the screen into a blank
 * placeholder state instead.
 */
package com.tordarex.watch.aqgs2.device.bp;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.entity2.BloodPressureData;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.widget.segmentedbar.Segment;
import com.tordarex.watch.aqgs2.widget.segmentedbar.SegmentedBarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class BloodPressureDataDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.date_tv)
    private TextView mDateTv;
    @Bind(R.id.time_tv)
    private TextView mTimeTv;

    @Bind(R.id.data_bg_view)
    private View mDataBgView;
    @Bind(R.id.bp_value_tv)
    private TextView mBpValueTv;
    @Bind(R.id.hr_value_tv)
    private TextView mHrValueTv;
    @Bind(R.id.blood_pressure_segmented_bar_view)
    private SegmentedBarView mBloodPressureSegmentedBarView;
    @Bind(R.id.heart_rate_segmented_bar_view)
    private SegmentedBarView mHeartRateSegmentedBarView;
    @Bind(R.id.tips_tv)
    private TextView mTipsTv;
    @Bind(R.id.heart_rate_card_view)
    NeumorphCardView mHeartRateCardView;

    @Bind(R.id.heart_rate_layout)
    LinearLayout mHeartRateLayout;

    /**
     * Read in initData only for its device type, which decides whether the heart-rate section is
     * shown.
     */
    private Device mDevice;
    private DeviceDB mDeviceDB;
    /**
     * Null when the intent carries no extra under the key; showData handles that case with the
     * placeholder state.
     */
    private BloodPressureData mBloodpressuredata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressure_data_detail_gprs_wifi_bp);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
    }


    private void initView() {
        mTopTitleTv.setText(R.string.activity_blood_pressure_data_detail_gprs_wifi_bp);
    }


    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        // For the TSB_617 type the heart-rate row and card are hidden, but showData still fills in
        // and colours the heart-rate views.
        if (DeviceType.TSB_617.getType().equals(mDevice.getDevice_type())) {
            //隐藏心率框
            mHeartRateLayout.setVisibility(View.GONE);
            mHeartRateCardView.setVisibility(View.GONE);
        }

        // Five blood pressure segments each one unit wide, covering 0 to 5, so a value of n + 0.5
        // puts the marker in the middle of segment n; showData uses the same colour for each grade
        // as its segment here.
        List<Segment> data = new ArrayList<>();
        Segment segment0 = new Segment(0, 1, getString(R.string.on_the_low_side), getResources().getColor(R.color.data_color_yellow));
        Segment segment1 = new Segment(1, 2, getString(R.string.normal), getResources().getColor(R.color.data_color_green));
        Segment segment2 = new Segment(2, 3, getString(R.string.mild), getResources().getColor(R.color.data_color_orange));
        Segment segment3 = new Segment(3, 4, getString(R.string.moderate), getResources().getColor(R.color.data_color_theme));
        Segment segment4 = new Segment(4, 5, getString(R.string.severe), getResources().getColor(R.color.data_color_red));
        data.add(segment0);
        data.add(segment1);
        data.add(segment2);
        data.add(segment3);
        data.add(segment4);
        mBloodPressureSegmentedBarView.setSegments(data);

        // Three heart-rate segments covering 0 to 3; showData places the marker at 0.5, 1.5 or 2.5
        // to centre it in the slow, normal or fast segment.
        List<Segment> data2 = new ArrayList<>();
        Segment segment2_0 = new Segment(0, 1, getString(R.string.slow), getResources().getColor(R.color.data_color_yellow));
        Segment segment2_1 = new Segment(1, 2, getString(R.string.normal), getResources().getColor(R.color.data_color_green));
        Segment segment2_2 = new Segment(2, 3, getString(R.string.fast), getResources().getColor(R.color.data_color_red));
        data2.add(segment2_0);
        data2.add(segment2_1);
        data2.add(segment2_2);
        mHeartRateSegmentedBarView.setSegments(data2);


        // getSerializableExtra returns null when the key is absent.
        mBloodpressuredata = (BloodPressureData) getIntent().getSerializableExtra("Bloodpressuredata");
        // Called only after both bars have their segments, so every value showData sets falls
        // inside a segment that already exists.
        showData();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, in setListener.
        switch (v.getId()) {
            case R.id.top_back_btn: {
                onBackPressed();
                break;
            }
        }
    }

    /**
     * Fills every data view from mBloodpressuredata. Null numeric fields count as 0, and a 0/0
     * reading or a null reading ends in the placeholder state. The catch covers only missing
     * resources, so views already updated keep their new values if a lookup fails.
     */
    private void showData() {
        try {
            if (mBloodpressuredata != null) {
                // The 0 default feeds the 0/0 placeholder check further down; a null pulse becomes
                // 0 and lands in the slow heart-rate band.
                int sbp = mBloodpressuredata.getSbp() == null ? 0 : mBloodpressuredata.getSbp();
                int dbp = mBloodpressuredata.getDbp() == null ? 0 : mBloodpressuredata.getDbp();
                int hr = mBloodpressuredata.getPul() == null ? 0 : mBloodpressuredata.getPul();

                // For example, 120 and 80 show as "120/80".
                mBpValueTv.setText(sbp + "/" + dbp);
                mHrValueTv.setText(hr + "");

                Date timeDate = null;
                // If time_begin is null or does not parse with this pattern, the date and time
                // views keep whatever text they had.
                if (mBloodpressuredata.getTime_begin() != null) {
                    timeDate = TimeUtils.string2Date(mBloodpressuredata.getTime_begin(), "yyyy-MM-dd HH:mm:ss");
                }

                if (timeDate != null) {
                    //date
                    mDateTv.setText(TimeUtils.date2Str(timeDate, "yyyy-MM-dd"));
                    //time
                    mTimeTv.setText(TimeUtils.date2Str(timeDate, "HH:mm"));
                }

                // Pulse bands: below 45 is slow, 45 to 100 inclusive is normal, above 100 is fast.
                // For example, 72 gives marker 1.5 in green.
                if(hr<45){
                    mHeartRateSegmentedBarView.setValue(0.5f);
                    mHeartRateSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_yellow));
                    mHrValueTv.setTextColor(getResources().getColor(R.color.data_color_yellow));
                }else if(hr<=100){
                    mHeartRateSegmentedBarView.setValue(1.5f);
                    mHeartRateSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_green));
                    mHrValueTv.setTextColor(getResources().getColor(R.color.data_color_green));
                }else{
                    mHeartRateSegmentedBarView.setValue(2.5f);
                    mHeartRateSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_red));
                    mHrValueTv.setTextColor(getResources().getColor(R.color.data_color_red));
                }

                //先按舒张压、再按收缩压分级
                if (dbp < 60) {
                    // Diastolic below 60: low when systolic is under 140, otherwise graded mild.
                    // For example, 150/55 goes to the mild branch with marker 2.5 in orange.
                    if (sbp < 140) {
                        //低血压
                        mBloodPressureSegmentedBarView.setValue(0.5f);
                        mBloodPressureSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_yellow));
                        mBpValueTv.setTextColor(getResources().getColor(R.color.data_color_yellow));
                        mDataBgView.setBackgroundResource(R.drawable.shape_data_yellow_gradient_bg);
                        mTipsTv.setText(getString(R.string.blood_pressure_low_tips));
                    }else{
                        // Low diastolic combined with systolic of 140 or more gets the same mild
                        // grade, colours and tip as the other mild branches.
                        mBloodPressureSegmentedBarView.setValue(2.5f);
                        mBloodPressureSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_orange));
                        mBpValueTv.setTextColor(getResources().getColor(R.color.data_color_orange));
                        mDataBgView.setBackgroundResource(R.drawable.shape_data_orange_gradient_bg);
                        mTipsTv.setText(R.string.blood_pressure_light_high_tips);
                    }
                } else if (dbp < 90) {
                    // Diastolic from 60 to 89: systolic under 90 is low, 90 to 139 is normal, 140
                    // or more is mild. For example, 130/85 gives marker 1.5 in green.
                    if (sbp < 90) {
                        //低血压
                        mBloodPressureSegmentedBarView.setValue(0.5f);
                        mBloodPressureSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_yellow));
                        mBpValueTv.setTextColor(getResources().getColor(R.color.data_color_yellow));
                        mDataBgView.setBackgroundResource(R.drawable.shape_data_yellow_gradient_bg);
                        mTipsTv.setText(getString(R.string.blood_pressure_low_tips));
                    } else if (sbp < 140) {
                        //正常血压
                        mBloodPressureSegmentedBarView.setValue(1.5f);
                        mBloodPressureSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_green));
                        mBpValueTv.setTextColor(getResources().getColor(R.color.data_color_green));
                        mDataBgView.setBackgroundResource(R.drawable.shape_data_green_gradient_bg);
                        mTipsTv.setText(getString(R.string.blood_pressure_normal_tips));
                    } else {
                        //轻度高
                        mBloodPressureSegmentedBarView.setValue(2.5f);
                        mBloodPressureSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_orange));
                        mBpValueTv.setTextColor(getResources().getColor(R.color.data_color_orange));
                        mDataBgView.setBackgroundResource(R.drawable.shape_data_orange_gradient_bg);
                        mTipsTv.setText(R.string.blood_pressure_light_high_tips);
                    }
                } else {
                    // Diastolic 90 or more: systolic under 160 is mild, 160 to 179 is moderate,
                    // 180 or more is severe. For example, 185/95 gives marker 4.5 in red.
                    if (sbp < 160) {
                        //轻度高
                        mBloodPressureSegmentedBarView.setValue(2.5f);
                        mBloodPressureSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_orange));
                        mBpValueTv.setTextColor(getResources().getColor(R.color.data_color_orange));
                        mDataBgView.setBackgroundResource(R.drawable.shape_data_orange_gradient_bg);
                        mTipsTv.setText(R.string.blood_pressure_light_high_tips);
                    } else if (sbp < 180) {
                        //中度高
                        mBloodPressureSegmentedBarView.setValue(3.5f);
                        mBloodPressureSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_theme));
                        mBpValueTv.setTextColor(getResources().getColor(R.color.data_color_theme));
                        mDataBgView.setBackgroundResource(R.drawable.shape_data_theme_gradient_bg);
                        mTipsTv.setText(R.string.blood_pressure_moderate_high_tips);
                    } else {
                        //严重高
                        mBloodPressureSegmentedBarView.setValue(4.5f);
                        mBloodPressureSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_red));
                        mBpValueTv.setTextColor(getResources().getColor(R.color.data_color_red));
                        mDataBgView.setBackgroundResource(R.drawable.shape_data_red_gradient_bg);
                        mTipsTv.setText(R.string.blood_pressure_severe_high_tips);
                    }
                }

                // Runs after grading and overrides it: 0/0 would have been graded low in the first
                // branch. The marker goes to 0 and the text takes the default colour. Only the
                // pair 0/0 triggers this, so 0 with a nonzero diastolic is still graded. The
                // heart-rate text and bar keep the values set above.
                if (sbp == 0 && dbp == 0) {
                    //null or error value
                    mBpValueTv.setText("-/-");
                    mDateTv.setText("");
                    mTimeTv.setText("");
                    mBloodPressureSegmentedBarView.setValue(0);
                    mBloodPressureSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_yellow));
                    mBpValueTv.setTextColor(getResources().getColor(R.color.default_text));
                    mDataBgView.setBackgroundResource(R.drawable.shape_data_yellow_gradient_bg);
                    mTipsTv.setText("");
                }
            } else {
                //null or error value
                mBpValueTv.setText("-/-");
                mDateTv.setText("");
                mTimeTv.setText("");
                mBloodPressureSegmentedBarView.setValue(0);
                mBloodPressureSegmentedBarView.setValueSignColor(getResources().getColor(R.color.data_color_yellow));
                mBpValueTv.setTextColor(getResources().getColor(R.color.default_text));
                mDataBgView.setBackgroundResource(R.drawable.shape_data_yellow_gradient_bg);
                mTipsTv.setText("");
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

}
