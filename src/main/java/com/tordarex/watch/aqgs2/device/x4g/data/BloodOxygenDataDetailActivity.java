/*
 * Shows one blood-oxygen reading handed over by the list screen. onCreate sets the layout and
 * title, reads the reading from the launching Intent, and then wires the back button. showData
 * paints the value, date, time and a colour band chosen from the value, and shows placeholders
 * when no reading arrived.
 */
package com.tordarex.watch.aqgs2.device.x4g.data;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.entity2.BloodOxygen;

import soup.neumorphism.NeumorphFloatingActionButton;

public class BloodOxygenDataDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.data_bg_view)
    private View mDataBgView;
    @Bind(R.id.value_tv)
    private TextView mValueTv;
    @Bind(R.id.date_tv)
    private TextView mDateTv;
    @Bind(R.id.time_tv)
    private TextView mTimeTv;

    /**
     * Read from the "Bloodoxygendata" extra; it is null when the extra is absent, which showData
     * treats as no data.
     */
    private BloodOxygen mBloodoxygendata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_blood_oxygen_data_detail_4g);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // The layout is set first so that these steps fill its views; initData also ends by
        // calling showData.
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_blood_oxygen_data_detail_4g);
    }

    private void initData() {
        // This key must match the one BloodOxygenDataListActivity uses when it puts the tapped
        // reading in the bundle.
        mBloodoxygendata = getIntent().getParcelableExtra("Bloodoxygendata");
        showData();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_back_btn) {
            onBackPressed();
        }
    }

    private void showData() {
        try {
            if (mBloodoxygendata != null) {
                int value = mBloodoxygendata.getBlood_oxygen();
                mValueTv.setText(value + "");

                // time_begin is split on a single space: the part before it goes to the date field
                // and the part after it goes to the time field.
                String[] dataTimeArray = mBloodoxygendata.getTime_begin().split(" ");
                mDateTv.setText(dataTimeArray[0]);
                mTimeTv.setText(dataTimeArray[1]);

                // Bands are below 90 red, 90 to 94 yellow, and 95 and up green; for example, 93
                // fails value < 90 and passes value < 95, so it is yellow.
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
                // With no reading, the value shows "--", date and time are blank, and the yellow
                // background is used with the default text colour.
                mValueTv.setText("--");
                mDateTv.setText("");
                mTimeTv.setText("");
                mValueTv.setTextColor(getResources().getColor(R.color.default_text));
                mDataBgView.setBackgroundResource(R.drawable.shape_data_yellow_gradient_bg);
            }

        } catch (Resources.NotFoundException e) {
            // Only a missing colour or drawable resource is caught; it is logged and the views
            // keep what was already set.
            e.printStackTrace();
        }
    }

}
