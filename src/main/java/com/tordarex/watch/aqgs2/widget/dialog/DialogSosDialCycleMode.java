/*
 * Shows a two-row chooser whose rows stand for the values 1 and 9 and reports the chosen value
 * when the confirm card is pressed. Tapping a row stores its value in mValue and swaps the two
 * image levels so the tapped row's image is at level 1. The confirm card hands mValue to the
 * OnChooseListener without dismissing the dialog, while the back button dismisses it. All views
 * are found in the constructor, so the setters work before the dialog is shown.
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

public class DialogSosDialCycleMode extends BaseDialog{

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
     * Starts at 1, so the first row is marked when initView calls setValue.
     */
    private int mValue = 1;

    public DialogSosDialCycleMode(Context context) {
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
     * Replaces the click listener that initView put on the confirm card, so after this call the
     * OnChooseListener is no longer notified from that card.
     */
    public void setSureListener(View.OnClickListener onSureListener) {
        mSureLayout.setOnClickListener(onSureListener);
    }

    public void setBackListener(View.OnClickListener onBackListener) {
        mBackTv.setOnClickListener(onBackListener);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sos_dial_cycle_mode, null);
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
            setValue9();
        });

        // Must come after the findViewById calls, because setValue1 and setValue9 touch mImv1 and
        // mImv2.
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

    private void setValue9(){
        mValue = 9;
        mImv1.setImageLevel(0);
        mImv2.setImageLevel(1);
    }

    /**
     * Only 1 and 9 update the images; any other value, such as 5, is still stored in mValue and
     * later passed on by the confirm card while both images keep their current levels.
     */
    public void setValue(int value) {
        mValue = value;
        switch (value){
            case 1:
                setValue1();
                break;
            case 9:
                setValue9();
                break;
        }
    }

}
