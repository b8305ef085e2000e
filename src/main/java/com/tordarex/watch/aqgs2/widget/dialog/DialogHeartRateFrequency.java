/*
 * Shows a dialog with two rows offering the values 30 and 60, and reports the chosen value through
 * OnChooseListener when the confirm card is tapped. mValue holds the current choice. Each row tap
 * updates it and swaps the image levels that mark the chosen row.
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

/**
 * 心率频率选择弹窗。
 */
public class DialogHeartRateFrequency extends BaseDialog {

    private NeumorphFloatingActionButton mBackTv;
    private TextView mTitleTv;
    private NeumorphCardView mSureLayout;
    private TextView mSureTv;
    private LinearLayout mLayout1;
    private ImageView mImv1;
    private LinearLayout mLayout2;
    private ImageView mImv2;
    private OnChooseListener mOnChooseListener;
    /**
     * Defaults to 60. initView applies it through setValue, so the row images match the value
     * before the dialog shows.
     */
    private int mValue = 60;

    public DialogHeartRateFrequency(Context context) {
        super(context);
        initView();
    }


    public void setTitle(String title) {
        this.mTitleTv.setText(title);
    }

    public void setSure(String sure) {
        this.mSureTv.setText(sure);
    }

    /**
     * This replaces the handler set in initView, so the confirm card stops firing
     * OnChooseListener. setBackListener likewise removes the built-in dismiss.
     */
    public void setSureListener(View.OnClickListener listener) {
        mSureLayout.setOnClickListener(listener);
    }

    public void setBackListener(View.OnClickListener listener) {
        mBackTv.setOnClickListener(listener);
    }

    /********************   init methods    ********************/

    private void initView() {

        View viewRoot = LayoutInflater.from(getContext()).inflate(R.layout.dialog_heart_rate_frequency, null);

        mBackTv = viewRoot.findViewById(R.id.back_btn);
        mTitleTv = viewRoot.findViewById(R.id.title_tv);
        mSureLayout = viewRoot.findViewById(R.id.sure_layout);
        mSureTv = viewRoot.findViewById(R.id.sure_tv);
        mLayout1 = viewRoot.findViewById(R.id.layout1);
        mImv1 = viewRoot.findViewById(R.id.imv1);
        mLayout2 = viewRoot.findViewById(R.id.layout2);
        mImv2 = viewRoot.findViewById(R.id.imv2);

        mBackTv.setOnClickListener(view1 -> dismiss());
        // Passes mValue without dismissing. Of the handlers set here, only the back button
        // dismisses the dialog.
        mSureLayout.setOnClickListener(view1 -> {
            if (mOnChooseListener != null) {
                mOnChooseListener.onChoose(mValue);
            }
        });
        mLayout1.setOnClickListener(view1 -> {
            setValue30();
        });
        mLayout2.setOnClickListener(view1 -> {
            setValue60();
        });

        setValue(mValue);

        setContentView(viewRoot);
    }

    public interface OnChooseListener {
        void onChoose(int frequency);
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.mOnChooseListener = onChooseListener;
    }

    private void setValue30() {
        mValue = 30;
        mImv1.setImageLevel(1);
        mImv2.setImageLevel(0);
    }

    private void setValue60() {
        mValue = 60;
        mImv1.setImageLevel(0);
        mImv2.setImageLevel(1);
    }

    /**
     * Only 30 selects the first row. 60 and every other value fall through to setValue60, which
     * overwrites mValue with 60, so setValue(45) leaves the value at 60.
     */
    public void setValue(int value) {
        mValue = value;
        switch (mValue) {
            case 30:
                setValue30();
                break;
            case 60:
            default:
                setValue60();
                break;
        }
    }
}
