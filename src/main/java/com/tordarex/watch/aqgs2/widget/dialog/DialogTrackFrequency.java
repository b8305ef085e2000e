/*
 * A dialog that lets the user pick one of two values, 30 or 60, by tapping one of two rows, and
 * reports the pick when the confirm button is tapped. The chosen value is kept in mValue. Each
 * row's tap handler stores its value and also swaps the image levels of the two indicator images,
 * so only the selected row shows level 1. Confirm passes mValue to the OnChooseListener if one is
 * set, and the back button dismisses the dialog. Views are looked up in the constructor, so the
 * setters that touch views can be used as soon as the object exists.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class DialogTrackFrequency extends BaseDialog {
    private NeumorphFloatingActionButton mBackTv;
    private TextView mTitleTv;
    private NeumorphCardView mSureLayout;
    private TextView mSureTv;
    private LinearLayout mLayout1;
    private ImageView mImv1;
    private LinearLayout mLayout2;
    private ImageView mImv2;
    /**
     * Starts at 60, so the second row shows as selected until setValue or a tap changes it.
     */
    private int mValue = 60;
    private OnChooseListener mOnChooseListener;

    public DialogTrackFrequency(Context context) {
        super(context);
        initView();
    }

    public void setTitle(String title){
        mTitleTv.setText(title);
    }

    public void setSure(String sure) {
        mSureTv.setText(sure);
    }

    /**
     * Replaces the click handler installed in initView, so after this call the confirm button no
     * longer forwards mValue to the OnChooseListener.
     */
    public void setSureListener(View.OnClickListener listener) {
        mSureLayout.setOnClickListener(listener);
    }

    /**
     * Replaces the default handler that dismisses the dialog, so the new listener must dismiss the
     * dialog itself if that is wanted.
     */
    public void setBackListener(View.OnClickListener listener) {
        mBackTv.setOnClickListener(listener);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_track_frequency, null);
        mBackTv = view.findViewById(R.id.back_btn);
        mTitleTv = view.findViewById(R.id.title_tv);
        mSureLayout = view.findViewById(R.id.sure_layout);
        mSureTv = view.findViewById(R.id.sure_tv);
        mLayout1 = view.findViewById(R.id.layout1);
        mImv1 = view.findViewById(R.id.imv1);
        mLayout2 = view.findViewById(R.id.layout2);
        mImv2 = view.findViewById(R.id.imv2);
        mBackTv.setOnClickListener(v -> dismiss());
        mSureLayout.setOnClickListener(v -> {
            if (mOnChooseListener != null) {
                mOnChooseListener.onChoose(mValue);
            }
        });
        mLayout1.setOnClickListener(v -> setValue30());
        mLayout2.setOnClickListener(v -> setValue60());
        // Syncs the indicator images with the starting mValue; it has to run after the image views
        // are found, because setValue30 and setValue60 change them.
        setValue(mValue);
        setContentView(view);
    }

    public void setOnChooseListener(OnChooseListener listener) {
        mOnChooseListener = listener;
    }

    public interface OnChooseListener {
        /**
         * Receives the stored value, which is always 30 or 60 because every path through setValue
         * ends in setValue30 or setValue60.
         */
        void onChoose(int value);
    }

    private void setValue30() {
        mValue = 30;
        // Level 1 marks the selected row and level 0 the other, and the two levels are always set
        // as opposite values.
        mImv1.setImageLevel(1);
        mImv2.setImageLevel(0);
    }

    private void setValue60() {
        mValue = 60;
        mImv1.setImageLevel(0);
        mImv2.setImageLevel(1);
    }

    /**
     * Any value other than 30 goes to setValue60, which overwrites mValue with 60. For example,
     * setValue(45) leaves mValue at 60 and selects the second row.
     */
    public void setValue(int value) {
        mValue = value;
        switch (mValue) {
            case 30:
                setValue30();
                break;
            case 60:
                setValue60();
                break;
            default:
                setValue60();
        }
    }

}
