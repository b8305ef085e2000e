/*
 * Shows a two-row chooser and reports the chosen value when the confirm card is pressed: the first
 * row stands for 1 and the second for 0. Tapping a row stores its value in mValue and sets the
 * tapped row's image to level 1 and the other to 0. The confirm card calls the OnChooseListener
 * without dismissing, and the back button dismisses.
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

public class DialogTimeSystem extends BaseDialog{

    private TextView mTitleTv;
    private NeumorphFloatingActionButton mBackTv;
    private NeumorphCardView mSureLayout;
    private TextView mSureTv;
    private LinearLayout mLayout1;
    private ImageView mImv1;
    private LinearLayout mLayout2;
    private ImageView mImv2;

    private OnChooseListener mOnChooseListener;
    /**
     * Starts at 0, which marks the second row when initView calls setValue.
     */
    private int mValue = 0;

    public DialogTimeSystem(Context context) {
        super(context);
        initView();
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public void setSure(String text){
        mSureTv.setText(text);
    }

    /**
     * Replaces the listener initView put on the confirm card, so the OnChooseListener is no longer
     * called from it.
     */
    public void setSureListener(View.OnClickListener onSureListener) {
        mSureLayout.setOnClickListener(onSureListener);
    }

    public void setBackListener(View.OnClickListener onBackListener) {
        mBackTv.setOnClickListener(onBackListener);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_time_system, null);
        mBackTv = view.findViewById(R.id.back_btn);
        mTitleTv = view.findViewById(R.id.title_tv);
        mSureLayout = view.findViewById(R.id.sure_layout);
        mSureTv = view.findViewById(R.id.sure_tv);
        mLayout1 = view.findViewById(R.id.layout1);
        mImv1 = view.findViewById(R.id.imv1);
        mLayout2 = view.findViewById(R.id.layout2);
        mImv2 = view.findViewById(R.id.imv2);

        mBackTv.setOnClickListener(v -> {
            dismiss();
        });

        mSureLayout.setOnClickListener(v -> {
            if(null!=mOnChooseListener) {
                mOnChooseListener.onChoose(mValue);
            }
        });

        mLayout1.setOnClickListener(v -> {
            setValue1();
        });
        mLayout2.setOnClickListener(v -> {
            setValue2();
        });

        // Must come after the findViewById calls, because both row handlers touch mImv1 and mImv2.
        setValue(mValue);
        setContentView(view);
    }
    public interface OnChooseListener {
        void onChoose(int value);
    }

    public void setOnChooseListener(OnChooseListener l) {
        mOnChooseListener = l;
    }

    private void setValue1(){
        mValue = 1;
        mImv1.setImageLevel(1);
        mImv2.setImageLevel(0);
    }

    /**
     * Marks the second row, which stands for the value 0.
     */
    private void setValue2(){
        mValue = 0;
        mImv1.setImageLevel(0);
        mImv2.setImageLevel(1);
    }

    /**
     * Values other than 0 and 1, such as 2, are ignored entirely: neither mValue nor the images
     * change.
     */
    public void setValue(int value) {
        switch (value){
            case 0:
                setValue2();
                break;
            case 1:
                setValue1();
                break;
        }
    }

}
