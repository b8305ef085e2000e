/*
 * Shows a blood glucose trend code on a home card as one highlighted circle out of four, or an
 * empty layout when no trend is known. Callers build the panel from an inflated view, pass
 * DiabetesTrend values through setData, and may toggle card taps with setClickable. setClickable
 * reattaches or removes the click listener that opens BloodGlucoseDataActivity. showDatas decides
 * between empty and status, showStatus maps the code to selections, and each showStatusN helper
 * restyles a single circle.
 */
package com.tordarex.watch.aqgs2.widget.panel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.binding.ViewBinder;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.device.bluetooth.watch.data.BloodGlucoseDataActivity;
import com.tordarex.watch.aqgs2.entity.DiabetesTrend;

import soup.neumorphism.NeumorphCardView;

public class BloodGlucoseStatusPanel implements View.OnClickListener {
    @Bind(R.id.home_blood_glucose_data_layout)
    private NeumorphCardView mBloodGlucoseDataLayout;
    @Bind(R.id.blood_glucose_empty_layout)
    private LinearLayout mBloodGlucoseEmptyLayout;
    @Bind(R.id.blood_glucose_status_layout)
    private LinearLayout mBloodGlucoseStatusLayout;
    @Bind(R.id.blood_glucose_status_tv1)
    private TextView mBloodGlucoseStatusTv1;
    @Bind(R.id.blood_glucose_status_tv2)
    private TextView mBloodGlucoseStatusTv2;
    @Bind(R.id.blood_glucose_status_tv3)
    private TextView mBloodGlucoseStatusTv3;
    @Bind(R.id.blood_glucose_status_tv4)
    private TextView mBloodGlucoseStatusTv4;

    /**
     * Read by initData to decide whether the card gets this panel as its listener. It is true by
     * default, so a new panel is tappable until setClickable(false) is called.
     */
    private boolean clickable = true;

    private Context mContext;

    public BloodGlucoseStatusPanel(View view) {
        mContext = view.getContext();
        ViewBinder.bind(this, view);
        // Runs after binding because it touches the bound card.
        initData();
    }

    private void initData() {
        if (clickable) {
            mBloodGlucoseDataLayout.setOnClickListener(this);
        } else {
            // Passing null removes the listener, so taps no longer open the detail screen.
            mBloodGlucoseDataLayout.setOnClickListener(null);
        }
    }

    public void setData(DiabetesTrend data) {
        showDatas(data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.home_blood_glucose_data_layout) {
            // Opens the detail screen in the context of the view the panel was built from.
            mContext.startActivity(new Intent(mContext, BloodGlucoseDataActivity.class));
        }
    }

    private void showDatas(DiabetesTrend data) {
        // A missing object, a null trend or -1 all count as no reading. The null check must come
        // before the -1 comparison, and the trend is unboxed for showStatus only after both tests
        // pass.
        if (data == null || data.getTrend() == null || data.getTrend() == -1) {
            mBloodGlucoseStatusLayout.setVisibility(View.GONE);
            mBloodGlucoseEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mBloodGlucoseStatusLayout.setVisibility(View.VISIBLE);
            mBloodGlucoseEmptyLayout.setVisibility(View.GONE);
            showStatus(data.getTrend());
        }
    }

    private void showStatus(int status) {
        // Codes 0 to 3 select the matching circle and clear the other three. Every branch sets all
        // four because the panel is reused across setData calls. Any other code, such as 4 or -2,
        // still shows the status layout but with no circle selected.
        switch (status) {
            case 0: {
                showStatus1(true);
                showStatus2(false);
                showStatus3(false);
                showStatus4(false);
                break;
            }
            case 1: {
                showStatus1(false);
                showStatus2(true);
                showStatus3(false);
                showStatus4(false);
                break;
            }
            case 2: {
                showStatus1(false);
                showStatus2(false);
                showStatus3(true);
                showStatus4(false);
                break;
            }
            case 3: {
                showStatus1(false);
                showStatus2(false);
                showStatus3(false);
                showStatus4(true);
                break;
            }
            default: {
                showStatus1(false);
                showStatus2(false);
                showStatus3(false);
                showStatus4(false);
                break;
            }
        }
    }

    /**
     * A selected circle gets its own numbered drawable and white text. An unselected one gets the
     * shared circle_blood_glucose0 drawable and the unselect_text colour, the same pattern the
     * other three helpers follow.
     */
    private void showStatus1(boolean isSelect) {
        if (isSelect) {
            mBloodGlucoseStatusTv1.setBackground(mContext.getResources().getDrawable(R.drawable.circle_blood_glucose1));
            mBloodGlucoseStatusTv1.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            mBloodGlucoseStatusTv1.setBackground(mContext.getResources().getDrawable(R.drawable.circle_blood_glucose0));
            mBloodGlucoseStatusTv1.setTextColor(mContext.getResources().getColor(R.color.unselect_text));
        }
    }

    private void showStatus2(boolean isSelect) {
        if (isSelect) {
            mBloodGlucoseStatusTv2.setBackground(mContext.getResources().getDrawable(R.drawable.circle_blood_glucose2));
            mBloodGlucoseStatusTv2.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            mBloodGlucoseStatusTv2.setBackground(mContext.getResources().getDrawable(R.drawable.circle_blood_glucose0));
            mBloodGlucoseStatusTv2.setTextColor(mContext.getResources().getColor(R.color.unselect_text));
        }
    }

    private void showStatus3(boolean isSelect) {
        if (isSelect) {
            mBloodGlucoseStatusTv3.setBackground(mContext.getResources().getDrawable(R.drawable.circle_blood_glucose3));
            mBloodGlucoseStatusTv3.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            mBloodGlucoseStatusTv3.setBackground(mContext.getResources().getDrawable(R.drawable.circle_blood_glucose0));
            mBloodGlucoseStatusTv3.setTextColor(mContext.getResources().getColor(R.color.unselect_text));
        }
    }

    private void showStatus4(boolean isSelect) {
        if (isSelect) {
            mBloodGlucoseStatusTv4.setBackground(mContext.getResources().getDrawable(R.drawable.circle_blood_glucose4));
            mBloodGlucoseStatusTv4.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            mBloodGlucoseStatusTv4.setBackground(mContext.getResources().getDrawable(R.drawable.circle_blood_glucose0));
            mBloodGlucoseStatusTv4.setTextColor(mContext.getResources().getColor(R.color.unselect_text));
        }
    }

    /**
     * Takes effect at once by rerunning initData. Repeating the same value just sets the same
     * listener, or null, again.
     */
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
        initData();
    }
}
