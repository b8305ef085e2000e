/*
 * Drives two home-screen cards, one for an HRV reading and one for a fatigue reading. Each card
 * shows its value as one highlighted segment out of four, with a tip text that matches the
 * segment. The constructor binds the annotated view fields from the given root and makes each card
 * open its own detail activity when tapped. Callers push a reading through setData: a null reading
 * switches both cards to their empty layouts. Otherwise each value is put into a level from 1 to
 * 4, and the level method restyles all four segments so that exactly one looks selected.
 */
package com.tordarex.watch.aqgs2.widget.panel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.ble.entity.HRVData;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.binding.ViewBinder;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.device.bluetooth.watch.data.FatigueDataActivity;
import com.tordarex.watch.aqgs2.device.bluetooth.watch.data.HrvDataActivity;

import soup.neumorphism.NeumorphCardView;

/**
 * Holds no reading of its own, so the cards show only what the last setData call passed in;
 * calling it again fully restyles both cards.
 */
public class HrvPanel implements View.OnClickListener {

    /**
     * HRV card views: the card itself, its empty and status layouts, four segment layouts with
     * their labels, and the tip text shared by all levels.
     */
    @Bind(R.id.home_hrv_data_layout)
    private NeumorphCardView mHrvDataLayout;
    @Bind(R.id.hrv_empty_layout)
    private LinearLayout mHrvEmptyLayout;
    @Bind(R.id.hrv_status_layout)
    private LinearLayout mHrvStatusLayout;
    @Bind(R.id.hrv_status_1_layout)
    private LinearLayout mHrvStatus1Layout;
    @Bind(R.id.hrv_status_1_tv)
    private TextView mHrvStatus1Tv;
    @Bind(R.id.hrv_status_2_layout)
    private LinearLayout mHrvStatus2Layout;
    @Bind(R.id.hrv_status_2_tv)
    private TextView mHrvStatus2Tv;
    @Bind(R.id.hrv_status_3_layout)
    private LinearLayout mHrvStatus3Layout;
    @Bind(R.id.hrv_status_3_tv)
    private TextView mHrvStatus3Tv;
    @Bind(R.id.hrv_status_4_layout)
    private LinearLayout mHrvStatus4Layout;
    @Bind(R.id.hrv_status_4_tv)
    private TextView mHrvStatus4Tv;
    @Bind(R.id.hrv_status_tips_tv)
    private TextView mHrvTipsTv;

    /**
     * Fatigue card views, laid out like the HRV group, except that each segment also has an icon
     * that switches between a checked and an unchecked image.
     */
    @Bind(R.id.home_fatigue_data_layout)
    private NeumorphCardView mFatigueDataLayout;
    @Bind(R.id.fatigue_empty_layout)
    private LinearLayout mFatigueEmptyLayout;
    @Bind(R.id.fatigue_status_layout)
    private LinearLayout mFatigueStatusLayout;
    @Bind(R.id.fatigue_status_1_layout)
    private LinearLayout mFatigueStatus1Layout;
    @Bind(R.id.fatigue_status_1_imv)
    private ImageView mFatigueStatus1Imv;
    @Bind(R.id.fatigue_status_1_tv)
    private TextView mFatigueStatus1Tv;
    @Bind(R.id.fatigue_status_2_layout)
    private LinearLayout mFatigueStatus2Layout;
    @Bind(R.id.fatigue_status_2_imv)
    private ImageView mFatigueStatus2Imv;
    @Bind(R.id.fatigue_status_2_tv)
    private TextView mFatigueStatus2Tv;
    @Bind(R.id.fatigue_status_3_layout)
    private LinearLayout mFatigueStatus3Layout;
    @Bind(R.id.fatigue_status_3_imv)
    private ImageView mFatigueStatus3Imv;
    @Bind(R.id.fatigue_status_3_tv)
    private TextView mFatigueStatus3Tv;
    @Bind(R.id.fatigue_status_4_layout)
    private LinearLayout mFatigueStatus4Layout;
    @Bind(R.id.fatigue_status_4_imv)
    private ImageView mFatigueStatus4Imv;
    @Bind(R.id.fatigue_status_4_tv)
    private TextView mFatigueStatus4Tv;
    @Bind(R.id.home_fatigue_tips_tv)
    private TextView mFatigueTipsTv;

    /**
     * Taken from the root view; it is used both to start the detail activities and to look up
     * drawables and colors.
     */
    private Context mContext;

    /**
     * The bind call must come before initData, because initData dereferences the card fields and
     * nothing in this class assigns them except that bind step.
     */
    public HrvPanel(View rootView) {
        mContext = rootView.getContext();
        ViewBinder.bind(this, rootView);

        initData();
    }

    /**
     * Only the two outer cards get this listener; the individual segments are not clickable here.
     */
    private void initData() {
        mHrvDataLayout.setOnClickListener(this);
        mFatigueDataLayout.setOnClickListener(this);
    }

    /**
     * Safe to call with null, which shows the empty state; no other validation is done on the
     * values.
     */
    public void setData(HRVData hrvData) {
        showDatas(hrvData);
    }

    @Override
    public void onClick(View v) {
        // Switches on the clicked view's id, so only the two cards registered in initData lead
        // anywhere; any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.home_hrv_data_layout:
                mContext.startActivity(new Intent(mContext, HrvDataActivity.class));
                break;
            case R.id.home_fatigue_data_layout:
                mContext.startActivity(new Intent(mContext, FatigueDataActivity.class));
                break;
        }
    }

    /**
     * Both cards are driven by the same object, so they always show data together or show the
     * empty state together.
     */
    private void showDatas(HRVData hrvData) {
        if (hrvData != null) {
            mHrvStatusLayout.setVisibility(View.VISIBLE);
            mHrvEmptyLayout.setVisibility(View.GONE);
            mFatigueStatusLayout.setVisibility(View.VISIBLE);
            mFatigueEmptyLayout.setVisibility(View.GONE);

            // Buckets have inclusive upper bounds: up to 30 is level 1, 31 to 60 is level 2, 61 to
            // 100 is level 3, above 100 is level 4. For example, 45 fails the first test and
            // passes the second, giving level 2; zero or negative values land in level 1.
            int hrv = hrvData.getHrvValue();
            if (hrv <= 30) {
                showHrvStatus(1);
            } else if (hrv <= 60) {
                showHrvStatus(2);
            } else if (hrv <= 100) {
                showHrvStatus(3);
            } else {
                showHrvStatus(4);
            }

            // Same scheme with steps of 25: for example, 80 exceeds 75 and becomes level 4, while
            // exactly 50 stays at level 2.
            int fatigue = hrvData.getFatigueValue();
            if (fatigue <= 25) {
                showFatigueStatus(1);
            } else if (fatigue <= 50) {
                showFatigueStatus(2);
            } else if (fatigue <= 75) {
                showFatigueStatus(3);
            } else {
                showFatigueStatus(4);
            }
        } else {
            // INVISIBLE rather than GONE keeps the status rows' space in the layout, so the card
            // does not change size when the empty layout takes over.
            mHrvStatusLayout.setVisibility(View.INVISIBLE);
            mHrvEmptyLayout.setVisibility(View.VISIBLE);
            mFatigueStatusLayout.setVisibility(View.INVISIBLE);
            mFatigueEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every branch sets all four segments, so the styling left over from an earlier level is
     * always overwritten. The switch has no default, so a level outside 1 to 4 would change
     * nothing; showDatas only ever passes 1 to 4.
     */
    private void showHrvStatus(int statusLev) {
        switch (statusLev) {
            case 1:
                showHrvStatus1(true);
                showHrvStatus2(false);
                showHrvStatus3(false);
                showHrvStatus4(false);
                mHrvTipsTv.setText(R.string.hrv_tips1);
                break;
            case 2:
                showHrvStatus1(false);
                showHrvStatus2(true);
                showHrvStatus3(false);
                showHrvStatus4(false);
                mHrvTipsTv.setText(R.string.hrv_tips2);
                break;
            case 3:
                showHrvStatus1(false);
                showHrvStatus2(false);
                showHrvStatus3(true);
                showHrvStatus4(false);
                mHrvTipsTv.setText(R.string.hrv_tips3);
                break;
            case 4:
                showHrvStatus1(false);
                showHrvStatus2(false);
                showHrvStatus3(false);
                showHrvStatus4(true);
                mHrvTipsTv.setText(R.string.hrv_tips4);
                break;
        }
    }

    /**
     * Selected segments get their own colored background and white text. Unselected, this first
     * segment uses the left-end unselected drawable, unlike the two middle ones.
     */
    private void showHrvStatus1(boolean selected) {
        if (selected) {
            mHrvStatus1Layout.setBackground(mContext.getResources()
                    .getDrawable(R.drawable.round_hrv1));
            mHrvStatus1Tv.setTextColor(mContext.getResources()
                    .getColor(R.color.white));
        } else {
            mHrvStatus1Layout.setBackground(mContext.getResources()
                    .getDrawable(R.drawable.round_hrv_unselect_left));
            mHrvStatus1Tv.setTextColor(mContext.getResources()
                    .getColor(R.color.unselect_text));
        }
    }

    /**
     * The middle segments, 2 and 3, share the plain unselected drawable.
     */
    private void showHrvStatus2(boolean selected) {
        if (selected) {
            mHrvStatus2Layout.setBackground(mContext.getResources()
                    .getDrawable(R.drawable.round_hrv2));
            mHrvStatus2Tv.setTextColor(mContext.getResources()
                    .getColor(R.color.white));
        } else {
            mHrvStatus2Layout.setBackground(mContext.getResources()
                    .getDrawable(R.drawable.round_hrv_unselect));
            mHrvStatus2Tv.setTextColor(mContext.getResources()
                    .getColor(R.color.unselect_text));
        }
    }

    private void showHrvStatus3(boolean selected) {
        if (selected) {
            mHrvStatus3Layout.setBackground(mContext.getResources()
                    .getDrawable(R.drawable.round_hrv3));
            mHrvStatus3Tv.setTextColor(mContext.getResources()
                    .getColor(R.color.white));
        } else {
            mHrvStatus3Layout.setBackground(mContext.getResources()
                    .getDrawable(R.drawable.round_hrv_unselect));
            mHrvStatus3Tv.setTextColor(mContext.getResources()
                    .getColor(R.color.unselect_text));
        }
    }

    /**
     * The last segment uses the right-end unselected drawable when it is not selected.
     */
    private void showHrvStatus4(boolean selected) {
        if (selected) {
            mHrvStatus4Layout.setBackground(mContext.getResources()
                    .getDrawable(R.drawable.round_hrv4));
            mHrvStatus4Tv.setTextColor(mContext.getResources()
                    .getColor(R.color.white));
        } else {
            mHrvStatus4Layout.setBackground(mContext.getResources()
                    .getDrawable(R.drawable.round_hrv_unselect_right));
            mHrvStatus4Tv.setTextColor(mContext.getResources()
                    .getColor(R.color.unselect_text));
        }
    }

    /**
     * Mirrors showHrvStatus for the fatigue card. Every branch resets all four segments and picks
     * the tip string for its level.
     */
    private void showFatigueStatus(int statusLev) {
        switch (statusLev) {
            case 1:
                showFatigueStatus1(true);
                showFatigueStatus2(false);
                showFatigueStatus3(false);
                showFatigueStatus4(false);
                mFatigueTipsTv.setText(R.string.hrv_fatigue_tips1);
                break;
            case 2:
                showFatigueStatus1(false);
                showFatigueStatus2(true);
                showFatigueStatus3(false);
                showFatigueStatus4(false);
                mFatigueTipsTv.setText(R.string.hrv_fatigue_tips2);
                break;
            case 3:
                showFatigueStatus1(false);
                showFatigueStatus2(false);
                showFatigueStatus3(true);
                showFatigueStatus4(false);
                mFatigueTipsTv.setText(R.string.hrv_fatigue_tips3);
                break;
            case 4:
                showFatigueStatus1(false);
                showFatigueStatus2(false);
                showFatigueStatus3(false);
                showFatigueStatus4(true);
                mFatigueTipsTv.setText(R.string.hrv_fatigue_tips4);
                break;
        }
    }

    /**
     * All fatigue segments share one unselected background. They differ from the HRV segments by
     * also swapping their icon between a checked and an unchecked image.
     */
    private void showFatigueStatus1(boolean selected) {
        if (selected) {
            mFatigueStatus1Layout.setBackground(mContext.getResources()
                    .getDrawable(R.drawable.round_hrv_fatigue1));
            mFatigueStatus1Imv.setImageResource(R.mipmap.ic_hrv_fatigue_1_checked);
            mFatigueStatus1Tv.setTextColor(mContext.getResources()
                    .getColor(R.color.white));
        } else {
            mFatigueStatus1Layout.setBackground(mContext.getResources()
                    .getDrawable(R.drawable.round_hrv_fatigue_unselect));
            mFatigueStatus1Imv.setImageResource(R.mipmap.ic_hrv_fatigue_1_uncheck);
            mFatigueStatus1Tv.setTextColor(mContext.getResources()
                    .getColor(R.color.unselect_text));
        }
    }

    private void showFatigueStatus2(boolean selected) {
        if (selected) {
            mFatigueStatus2Layout.setBackground(mContext.getResources()
                    .getDrawable(R.drawable.round_hrv_fatigue2));
            mFatigueStatus2Imv.setImageResource(R.mipmap.ic_hrv_fatigue_2_checked);
            mFatigueStatus2Tv.setTextColor(mContext.getResources()
                    .getColor(R.color.white));
        } else {
            mFatigueStatus2Layout.setBackground(mContext.getResources()
                    .getDrawable(R.drawable.round_hrv_fatigue_unselect));
            mFatigueStatus2Imv.setImageResource(R.mipmap.ic_hrv_fatigue_2_uncheck);
            mFatigueStatus2Tv.setTextColor(mContext.getResources()
                    .getColor(R.color.unselect_text));
        }
    }

    private void showFatigueStatus3(boolean selected) {
        if (selected) {
            mFatigueStatus3Layout.setBackground(mContext.getResources()
                    .getDrawable(R.drawable.round_hrv_fatigue3));
            mFatigueStatus3Imv.setImageResource(R.mipmap.ic_hrv_fatigue_3_checked);
            mFatigueStatus3Tv.setTextColor(mContext.getResources()
                    .getColor(R.color.white));
        } else {
            mFatigueStatus3Layout.setBackground(mContext.getResources()
                    .getDrawable(R.drawable.round_hrv_fatigue_unselect));
            mFatigueStatus3Imv.setImageResource(R.mipmap.ic_hrv_fatigue_3_uncheck);
            mFatigueStatus3Tv.setTextColor(mContext.getResources()
                    .getColor(R.color.unselect_text));
        }
    }

    /**
     * Last fatigue segment; its unselected background is the same shared drawable, with no
     * separate right-end variant.
     */
    private void showFatigueStatus4(boolean selected) {
        if (selected) {
            mFatigueStatus4Layout.setBackground(mContext.getResources()
                    .getDrawable(R.drawable.round_hrv_fatigue4));
            mFatigueStatus4Imv.setImageResource(R.mipmap.ic_hrv_fatigue_4_checked);
            mFatigueStatus4Tv.setTextColor(mContext.getResources()
                    .getColor(R.color.white));
        } else {
            mFatigueStatus4Layout.setBackground(mContext.getResources()
                    .getDrawable(R.drawable.round_hrv_fatigue_unselect));
            mFatigueStatus4Imv.setImageResource(R.mipmap.ic_hrv_fatigue_4_uncheck);
            mFatigueStatus4Tv.setTextColor(mContext.getResources()
                    .getColor(R.color.unselect_text));
        }
    }

}
