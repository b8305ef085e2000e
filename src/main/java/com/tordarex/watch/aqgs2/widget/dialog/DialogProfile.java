/*
 * Shows a four-option picker dialog. The chosen option, numbered 1 to 4, is kept in mValue and
 * passed to OnChooseListener when the confirm card is tapped. Each option row's click goes to a
 * private setter. That setter records the row's number, sets its icon to image level 1 and resets
 * the other three to level 0, so one icon looks selected. The back button dismisses by default.
 * Confirming does not dismiss, which leaves closing to the caller.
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

public class DialogProfile extends BaseDialog {
    private TextView mTitleTv;
    private NeumorphCardView mSureLayout;
    private TextView mSureTv;
    private NeumorphFloatingActionButton mBackTv;
    private LinearLayout mLayout1;
    private LinearLayout mLayout2;
    private LinearLayout mLayout3;
    private LinearLayout mLayout4;
    private ImageView mImv1;
    private ImageView mImv2;
    private ImageView mImv3;
    private ImageView mImv4;
    private OnChooseListener mOnChooseListener;
    /**
     * Starts at 1, and the constructor pushes this value through setValue so option 1 is
     * highlighted before the dialog is shown.
     */
    private int mValue=1;

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }


    public void setSure(String msg) {
        mSureTv.setText(msg);
    }

    /**
     * Replaces the built-in confirm handler, so OnChooseListener is no longer notified after this
     * call.
     */
    public void setSureListener(View.OnClickListener listener) {
        mSureLayout.setOnClickListener(listener);
    }
    /**
     * Replaces the default dismiss handler, so the given listener must close the dialog itself if
     * that is wanted.
     */
    public void setBackListener(View.OnClickListener listener) {
        mBackTv.setOnClickListener(listener);
    }

    public DialogProfile(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_profile, null);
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
        mBackTv.setOnClickListener(v -> {
                    dismiss();
                }
        );
        mSureLayout.setOnClickListener(v -> {
            if (mOnChooseListener != null) {
                mOnChooseListener.onChoose(mValue);
            }
        });
        mLayout1.setOnClickListener(v -> setValue1());
        mLayout2.setOnClickListener(v -> setValue2());
        mLayout3.setOnClickListener(v -> setValue3());
        mLayout4.setOnClickListener(v -> setValue4());
        // Must run after all four image views are looked up, because each setter writes to every
        // icon.
        setValue(mValue);
        setContentView(view);
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        mOnChooseListener = onChooseListener;
    }

    public interface OnChooseListener {
        void onChoose(int value);
    }
    private void setValue1() {
        mValue = 1;
        mImv1.setImageLevel(1);
        mImv2.setImageLevel(0);
        mImv3.setImageLevel(0);
        mImv4.setImageLevel(0);
    }

    private void setValue2() {
        mValue = 2;
        mImv1.setImageLevel(0);
        mImv2.setImageLevel(1);
        mImv3.setImageLevel(0);
        mImv4.setImageLevel(0);
    }

    private void setValue3() {
        mValue = 3;
        mImv1.setImageLevel(0);
        mImv2.setImageLevel(0);
        mImv3.setImageLevel(1);
        mImv4.setImageLevel(0);
    }

    private void setValue4() {
        mValue = 4;
        mImv1.setImageLevel(0);
        mImv2.setImageLevel(0);
        mImv3.setImageLevel(0);
        mImv4.setImageLevel(1);
    }
    /**
     * Values outside 1 to 4 are still stored, and the confirm card would report them, but no icon
     * level changes. For example, setValue(7) leaves the previous highlight visible while onChoose
     * later receives 7.
     */
    public void setValue(int value) {
        mValue = value;
        switch (value) {
            case 1:
                setValue1();
                break;
            case 2:
                setValue2();
                break;
            case 3:
                setValue3();
                break;
            case 4:
                setValue4();
                break;
            default:
                break;
        }
    }
}
