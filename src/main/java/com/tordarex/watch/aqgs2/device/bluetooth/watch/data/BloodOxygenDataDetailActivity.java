/*
 * Displays a single blood-oxygen record passed in through the launching Intent. After
 * setContentView, onCreate sets the status bar and titles the page. initData then reads the record
 * into mBloodOxygenData, and showData writes the value, date and time and colours them by range.
 * setListener wires the back button to onBackPressed. showData runs only once, so the screen shows
 * the record as it was when the Intent was built.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.data;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvidor.ble.entity.BloodOxygenData;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;

import java.util.Date;

import soup.neumorphism.NeumorphFloatingActionButton;

public class BloodOxygenDataDetailActivity extends BaseActivity implements View.OnClickListener {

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
    @Bind(R.id.data_bg_view)
    private View mDataBgView;

    /**
     * Stays null when the Intent carries no such extra, and showData then shows placeholders
     * instead of reading it.
     */
    private BloodOxygenData mBloodOxygenData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_oxygen_data_detail);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_blood_oxygen_data_detail);
    }

    private void initData() {
        // The key must match the one the list screen uses when it bundles the clicked item.
        mBloodOxygenData = (BloodOxygenData) getIntent().getSerializableExtra("BloodOxygenData");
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
        if (mBloodOxygenData != null) {
            int value = mBloodOxygenData.getValue();
            mValueTv.setText(value + "");
            // The stored date is twelve digits, two each for year, month, day, hour, minute and
            // second. It is parsed once and printed twice, as yyyy-MM-dd and as HH:mm.
            Date date = TimeUtils.string2Date(mBloodOxygenData.getDate(), "yyMMddHHmmss");
            mDateTv.setText(TimeUtils.date2Str(date, "yyyy-MM-dd"));
            mTimeTv.setText(TimeUtils.date2Str(date, "HH:mm"));

            // Bands are under 90 red, 90 to 94 yellow, and 95 and above green. For example, 93
            // fails value < 90 and passes value < 95, so it shows yellow.
            if (value < 90) {
                mValueTv.setTextColor(getResources().getColor(R.color.data_color_red));
                mDataBgView.setBackgroundResource(R.drawable.shape_data_red_gradient_bg);
            } else if (value < 95) {
                mValueTv.setTextColor(getResources().getColor(R.color.data_color_yellow));
                mDataBgView.setBackgroundResource(R.drawable.shape_data_yellow_gradient_bg);
            } else {
                mValueTv.setTextColor(getResources().getColor(R.color.data_color_green));
                mDataBgView.setBackgroundResource(R.drawable.shape_data_green_gradient_bg);
            }

        } else {
            // With no record the value shows "--", the date and time are blank, and the text takes
            // the default colour over the yellow background.
            mValueTv.setText("--");
            mDateTv.setText("");
            mTimeTv.setText("");

            mValueTv.setTextColor(getResources().getColor(R.color.default_text));
            mDataBgView.setBackgroundResource(R.drawable.shape_data_yellow_gradient_bg);
        }
    }

}
