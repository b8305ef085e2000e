/*
 * Lets the user pick one integer from a wheel inside a cancel/confirm dialog. setNumber fills the
 * wheel with every value from start to end inclusive. The wheel works in positions, so setSelected
 * turns a number into an offset from the start, and the confirm tap turns the current position
 * back into a number by adding the start. Call setNumber before setSelected, because the offset
 * uses mStartNumber as it stands at that moment. Cancel dismisses by default; confirm only reports
 * the value to the OnChooseListener and does not dismiss.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;
import com.ycuwq.datepicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能介绍：带有数值的对话框
 */
public class DialogNumberPicker extends BaseDialog {

    private TextView mTvSure;
    private TextView mTvCancel;
    private TextView mTvTitle;

    private WheelPicker mWheelPicker;

    private int mStartNumber;
    private int mEndNumber;

    /**
     * Holds a wheel position, not the number itself, and stays -1 until setSelected is called.
     */
    private int mSelectedNumber = -1;//选择
    private OnChooseListener mOnChooseListener;

    public DialogNumberPicker(Context context) {
        super(context);
        initView();
    }


    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setSure(String sure) {
        mTvSure.setText(sure);
    }


    public void setCancel(String cancel) {
        mTvCancel.setText(cancel);
    }

    public TextView getTvCancel() {
        return mTvCancel;
    }


    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        mTvCancel.setOnClickListener(listener);
    }

    private void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_number_picker, null);
        mTvSure = inflate.findViewById(R.id.tv_sure);
        mTvCancel = inflate.findViewById(R.id.tv_cancel);
        mTvTitle = inflate.findViewById(R.id.tv_title);

        mWheelPicker = inflate.findViewById(R.id.picker_dialog);
        mWheelPicker.setItemMaximumWidthText("000");

        mTvCancel.setOnClickListener(v -> dismiss());
        // Reports the start plus the wheel position: with the range 5..20 and position 3, it
        // reports 8. A later setSureListener call replaces this handler entirely.
        mTvSure.setOnClickListener(v -> {
            if (mOnChooseListener != null) {
                mOnChooseListener.onChoose(mStartNumber + mWheelPicker.getCurrentPosition());
            }
        });

        // In the constructor both start and end are still 0, so this fills the wheel with the
        // single value 0 until setNumber replaces the list. mSelectedNumber is still -1 here, so
        // the branch below is not taken.
        updateData();
        if (mSelectedNumber > 0) {
            setSelected();
        }

        setContentView(inflate);

    }

    private void updateData() {
        List<Integer> data = new ArrayList();
        // Bounds are inclusive: 1..3 gives [1, 2, 3], and an end below the start gives an empty
        // list.
        for (int i = mStartNumber; i <= mEndNumber; i++) {
            data.add(i);
        }
        if (mWheelPicker != null) {
            mWheelPicker.setDataList(data);
            // Reapplies the stored selection after the list is replaced, so an earlier selection
            // survives a new range as the same position, not the same number.
            mWheelPicker.setCurrentPosition(mSelectedNumber, false);
        }
    }


    public void setNumber(int startNumber, int endNumber) {
        this.mStartNumber = startNumber;
        this.mEndNumber = endNumber;
        updateData();
    }

    public void setOnChooseListener(OnChooseListener listener) {
        mOnChooseListener = listener;
    }

    public void setSelected(int number) {
        // Stores an offset from the current start: with start 10, setSelected(14) stores position
        // 4.
        mSelectedNumber = number - mStartNumber;
        setSelected();
    }

    private void setSelected() {
        if (mWheelPicker != null) {
            mWheelPicker.setCurrentPosition(mSelectedNumber, false);
        }
    }

    public void setIndicatorText(String text) {
        if (mWheelPicker != null) {
            mWheelPicker.setIndicatorText(text);
        }
    }

    public void setIndicatorTextColor(int color) {
        if (mWheelPicker != null) {
            mWheelPicker.setIndicatorTextColor(color);
        }
    }

    public void setIndicatorTextSize(int size) {
        if (mWheelPicker != null) {
            mWheelPicker.setIndicatorTextSize(size);
        }
    }

    /**
     * Receives the chosen number, not the wheel position.
     */
    public interface OnChooseListener {
        void onChoose(int number);
    }
}
