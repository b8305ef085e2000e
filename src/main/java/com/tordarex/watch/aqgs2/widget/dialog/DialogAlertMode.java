package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.tordarex.watch.aqgs2.databinding.DialogAlertModeBinding;

/**
 * Chooses how a reminder repeats: once (type 1) or on chosen weekdays (type 0). The week cycle is
 * seven '0'/'1' characters from Sunday to Saturday, e.g. "0111110" for Monday to Friday. Checking
 * "once" clears the days and checking a day clears "once"; confirming with nothing checked means
 * once. Sure reports through OnChooseListener and leaves dismissing to the listener.
 */
public class DialogAlertMode extends BaseDialog implements View.OnClickListener {

    public static final int TYPE_WEEKLY = 0;
    public static final int TYPE_ONCE = 1;

    private DialogAlertModeBinding mBinding;
    private CheckBox[] mDays;
    private OnChooseListener mOnChooseListener;

    public DialogAlertMode(Context context, int type, String weekCycle) {
        super(context);
        initView();
        showMode(type, weekCycle);
    }

    public void setTitle(String title) {
        mBinding.tvTitle.setText(title);
    }

    private void initView() {
        mBinding = DialogAlertModeBinding.inflate(LayoutInflater.from(getContext()));
        // Index i matches character i of the week cycle.
        mDays = new CheckBox[]{mBinding.remindModeSun, mBinding.remindModeMon, mBinding.remindModeTue,
                mBinding.remindModeWed, mBinding.remindModeThurs, mBinding.remindModeFri, mBinding.remindModeSat};
        mBinding.remindModeOnce.setOnClickListener(this);
        for (CheckBox day : mDays) {
            day.setOnClickListener(this);
        }
        mBinding.tvCancel.setOnClickListener(v -> dismiss());
        mBinding.tvSure.setOnClickListener(v -> {
            StringBuilder cycle = new StringBuilder();
            boolean anyDay = false;
            for (CheckBox day : mDays) {
                cycle.append(day.isChecked() ? '1' : '0');
                anyDay |= day.isChecked();
            }
            if (mOnChooseListener != null) {
                if (mBinding.remindModeOnce.isChecked() || !anyDay) {
                    mOnChooseListener.onChoose("0000000", TYPE_ONCE);
                } else {
                    mOnChooseListener.onChoose(cycle.toString(), TYPE_WEEKLY);
                }
            }
        });
        setContentView(mBinding.getRoot());
    }

    /**
     * Type 1 checks only "once". Otherwise each '1' in a seven-character cycle checks its day; any
     * other cycle checks nothing.
     */
    private void showMode(int type, String weekCycle) {
        boolean once = type == TYPE_ONCE;
        mBinding.remindModeOnce.setChecked(once);
        boolean validCycle = !once && weekCycle != null && weekCycle.length() == 7;
        for (int i = 0; i < mDays.length; i++) {
            mDays[i].setChecked(validCycle && weekCycle.charAt(i) == '1');
        }
    }

    @Override
    public void onClick(View view) {
        CheckBox checkBox = (CheckBox) view;
        if (!checkBox.isChecked()) {
            return;
        }
        if (checkBox == mBinding.remindModeOnce) {
            for (CheckBox day : mDays) {
                day.setChecked(false);
            }
        } else {
            mBinding.remindModeOnce.setChecked(false);
        }
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        mOnChooseListener = onChooseListener;
    }

    public interface OnChooseListener {
        void onChoose(String weekCycle, int type);
    }
}
