/*
 * Lets the user pick one of up to four call modes, coded 0 to 3, and reports the chosen code when
 * the confirm card is tapped. Each option row calls a setValueN method that stores its code and
 * sets that row's icon to image level 1 and the other icons to 0, so one icon shows as selected.
 * The fourth row is visible only when the dialog is built with isDial true. The confirm card
 * passes mValue to the OnChooseListener without closing the dialog, and the back button dismisses
 * it.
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

public class DialogCallMode extends BaseDialog {
    private NeumorphFloatingActionButton mBackTv;
    private NeumorphCardView mSureLayout;
    private TextView mTitleTv, mSureTv;

    private LinearLayout mLayout1, mLayout2, mLayout3, mLayout4;
    private ImageView mImv1, mImv2, mImv3, mImv4;

    private OnChooseListener mOnChooseListener;
    private int mValue = 0;

    public DialogCallMode(Context context) {
        super(context);
        initView(false);
    }

    public DialogCallMode(Context context, boolean isDial) {
        super(context);
        initView(isDial);
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public void setSure(String text) {
        mSureTv.setText(text);
    }

    /**
     * 设置确定按钮的回调
     */
    public void setSureListener(View.OnClickListener listener) {
        // Replaces the handler installed in initView, so after this call the OnChooseListener is
        // no longer told of the choice.
        mSureLayout.setOnClickListener(listener);
    }

    /**
     * 设置返回按钮回调
     */
    public void setBackListener(View.OnClickListener listener) {
        // Replaces the default dismiss handler; the caller has to close the dialog itself if it
        // wants that.
        mBackTv.setOnClickListener(listener);
    }

    private void initView(boolean isDial) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_call_mode, null);
        mBackTv = view.findViewById(R.id.back_btn);
        mTitleTv = view.findViewById(R.id.title_tv);
        mSureLayout = view.findViewById(R.id.sure_layout);
        mSureTv = view.findViewById(R.id.sure_tv);

        mLayout1 = view.findViewById(R.id.layout1);
        mImv1 = view.findViewById(R.id.imv1);
        mLayout2 = view.findViewById(R.id.layout2);
        mImv2 = view.findViewById(R.id.imv2);
        mLayout3 = view.findViewById(R.id.layout3);
        mImv3 = view.findViewById(R.id.imv3);
        mLayout4 = view.findViewById(R.id.layout4);
        mImv4 = view.findViewById(R.id.imv4);

        // Without isDial the fourth row is hidden, so code 3 can then be set only through
        // setValue.
        mLayout4.setVisibility(isDial ? View.VISIBLE : View.GONE);

        mBackTv.setOnClickListener(v -> {
            dismiss();
        });

        mSureLayout.setOnClickListener(v -> {
            if (mOnChooseListener != null) {
                mOnChooseListener.onChoose(mValue);
            }
        });

        mLayout1.setOnClickListener(v -> setValue0());
        mLayout2.setOnClickListener(v -> setValue1());
        mLayout3.setOnClickListener(v -> setValue2());
        mLayout4.setOnClickListener(v -> setValue3());
        // Applies the starting code 0 so the first icon is lit before the dialog appears.
        setValue(mValue);
        setContentView(view);
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.mOnChooseListener = onChooseListener;
    }

    private void setValue0() {
        this.mValue = 0;
        mImv1.setImageLevel(1);
        mImv2.setImageLevel(0);
        mImv3.setImageLevel(0);
        mImv4.setImageLevel(0);
    }

    private void setValue1() {
        this.mValue = 1;
        mImv1.setImageLevel(0);
        mImv2.setImageLevel(1);
        mImv3.setImageLevel(0);
        mImv4.setImageLevel(0);
    }

    private void setValue2() {
        this.mValue = 2;
        mImv1.setImageLevel(0);
        mImv2.setImageLevel(0);
        mImv3.setImageLevel(1);
        mImv4.setImageLevel(0);
    }

    private void setValue3() {
        this.mValue = 3;
        mImv1.setImageLevel(0);
        mImv2.setImageLevel(0);
        mImv3.setImageLevel(0);
        mImv4.setImageLevel(1);
    }

    /**
     * A code outside 0 to 3 is stored in mValue but leaves every icon as it was, so the confirm
     * card would report a code that no row shows.
     */
    public void setValue(int value) {
        this.mValue = value;
        switch (mValue) {
            case 0:
                setValue0();
                break;
            case 1:
                setValue1();
                break;
            case 2:
                setValue2();
                break;
            case 3:
                setValue3();
                break;
        }
    }

    public interface OnChooseListener {
        void onChoose(int value);
    }
}
