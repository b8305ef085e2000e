/*
 * Turns one ECGData sample into a three-level reading on a home card. The gap between the
 * heart-rate and pulse values, together with the mood value, picks a progress level, a progress
 * drawable, one visible status label and a tip text; a null sample shows the empty label instead.
 * The owner builds the panel from an inflated view whose fields ViewBinder fills, then passes
 * samples through setData as often as needed. Tapping the card opens
 * AtrialFibrillationDataActivity.
 */
package com.tordarex.watch.aqgs2.widget.panel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvidor.ble.entity.ECGData;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.binding.ViewBinder;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.device.bluetooth.watch.data.AtrialFibrillationDataActivity;

import soup.neumorphism.NeumorphCardView;

public class AtrialFibrillationPanel implements View.OnClickListener {
    /**
     * Each showDatas call leaves exactly one of the empty, low, normal and high labels visible.
     * The tips label is shown for any non-null sample and hidden for null.
     */
    @Bind(R.id.atrial_fibrillation_status_empty_tv)
    private TextView mAtrialFibrillationStatusEmptyTv;
    @Bind(R.id.atrial_fibrillation_status_low_tv)
    private TextView mAtrialFibrillationStatusLowTv;
    @Bind(R.id.atrial_fibrillation_status_normal_tv)
    private TextView mAtrialFibrillationStatusNormalTv;
    @Bind(R.id.atrial_fibrillation_status_high_tv)
    private TextView mAtrialFibrillationStatusHighTv;
    @Bind(R.id.atrial_fibrillation_status_tips_tv)
    private TextView mAtrialFibrillationStatusTipsTv;
    @Bind(R.id.atrial_fibrillation_progressbar)
    private ProgressBar mAtrialFibrillationProgressBar;
    @Bind(R.id.home_atrial_fibrillation_data_layout)
    private NeumorphCardView mAtrialFibrillationDataLayout;

    /**
     * Taken from the bound view and used both to load drawables and to start the detail activity,
     * so that activity starts in this view's context.
     */
    private Context mContext;

    public AtrialFibrillationPanel(View view) {
        mContext = view.getContext();
        // Binding must come before initData, which dereferences the bound card field.
        ViewBinder.bind(this, view);
        initData();
    }

    private void initData() {
        mAtrialFibrillationDataLayout.setOnClickListener(this);
    }

    public void setData(ECGData data) {
        showDatas(data);
    }

    @Override
    public void onClick(View v) {
        // The id test matches the card, the only view initData registers this listener on.
        if (v.getId() == R.id.home_atrial_fibrillation_data_layout) {
            mContext.startActivity(new Intent(mContext, AtrialFibrillationDataActivity.class));
        }
    }

    private void showDatas(ECGData data) {
        if (data != null) {
            // Absolute difference, so the order of the two readings does not matter: heart rate 88
            // with pulse 52, or 52 with 88, both give 36.
            int pulseValue = Math.abs(data.getHeartRateValue() - data.getPulseValue());
            int moodValue = data.getMoodValue();
            // Checked first, so a gap above 30 means high whatever the mood value. For example, a
            // gap of 36 gives progress 100 with the third drawable and tip.
            if (pulseValue > 30) {
                mAtrialFibrillationProgressBar.setProgress(100);
                mAtrialFibrillationProgressBar.setProgressDrawable(mContext.getDrawable(R.drawable.progress_atrial_fibrillation_data3));
                mAtrialFibrillationStatusLowTv.setVisibility(View.GONE);
                mAtrialFibrillationStatusNormalTv.setVisibility(View.GONE);
                mAtrialFibrillationStatusHighTv.setVisibility(View.VISIBLE);
                mAtrialFibrillationStatusEmptyTv.setVisibility(View.GONE);
                mAtrialFibrillationStatusTipsTv.setVisibility(View.VISIBLE);
                mAtrialFibrillationStatusTipsTv.setText(R.string.atrial_fibrillation_tips3);
            } else if (pulseValue < 10 || moodValue <= 50) {
                mAtrialFibrillationProgressBar.setProgress(33);
                mAtrialFibrillationProgressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_atrial_fibrillation_data1));
                mAtrialFibrillationStatusLowTv.setVisibility(View.VISIBLE);
                mAtrialFibrillationStatusNormalTv.setVisibility(View.GONE);
                mAtrialFibrillationStatusHighTv.setVisibility(View.GONE);
                mAtrialFibrillationStatusEmptyTv.setVisibility(View.GONE);
                mAtrialFibrillationStatusTipsTv.setVisibility(View.VISIBLE);
                mAtrialFibrillationStatusTipsTv.setText(R.string.atrial_fibrillation_tips1);
            } else {
                mAtrialFibrillationProgressBar.setProgress(67);
                mAtrialFibrillationProgressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_atrial_fibrillation_data2));
                mAtrialFibrillationStatusLowTv.setVisibility(View.GONE);
                mAtrialFibrillationStatusNormalTv.setVisibility(View.VISIBLE);
                mAtrialFibrillationStatusHighTv.setVisibility(View.GONE);
                mAtrialFibrillationStatusEmptyTv.setVisibility(View.GONE);
                mAtrialFibrillationStatusTipsTv.setVisibility(View.VISIBLE);
                mAtrialFibrillationStatusTipsTv.setText(R.string.atrial_fibrillation_tips2);
            }
        } else {
            // Null resets every widget so that a panel which showed a reading earlier keeps no
            // stale state. Progress goes to 0 over the first drawable, only the empty label is
            // visible, and the tip is hidden and cleared.
            mAtrialFibrillationProgressBar.setProgress(0);
            mAtrialFibrillationProgressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_atrial_fibrillation_data1));
            mAtrialFibrillationStatusLowTv.setVisibility(View.GONE);
            mAtrialFibrillationStatusNormalTv.setVisibility(View.GONE);
            mAtrialFibrillationStatusHighTv.setVisibility(View.GONE);
            mAtrialFibrillationStatusEmptyTv.setVisibility(View.VISIBLE);
            mAtrialFibrillationStatusTipsTv.setVisibility(View.GONE);
            mAtrialFibrillationStatusTipsTv.setText("");
        }
    }
}
