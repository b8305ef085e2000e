/*
 * Lets the user pick two integers at once, each from its own wheel with its own inclusive range,
 * inside a cancel/confirm dialog. setNumber builds both value lists, and setSelected turns each
 * number into a position relative to its own start. The confirm tap adds each wheel's position
 * back to its start and passes both values to OnChooseListener. No rule ties the two ranges or
 * choices together, so the first value may be larger than the second. Cancel dismisses by default;
 * confirm does not.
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
public class DialogNumberRangePicker extends BaseDialog {

    private TextView mTvSure;
    private TextView mTvCancel;
    private TextView mTvTitle;
    private TextView mTvTips1;
    private TextView mTvTips2;

    private WheelPicker mWheelPicker1;
    private WheelPicker mWheelPicker2;

    private int mStartNumber1;
    private int mEndNumber1;

    private int mStartNumber2;
    private int mEndNumber2;

    /**
     * Wheel positions for each picker, both -1 until setSelected is called.
     */
    private int mSelectedNumber1 = -1;
    private int mSelectedNumber2 = -1;

    private OnChooseListener mOnChooseListener;

    public DialogNumberRangePicker(Context context) {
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
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_number_range_picker, null);
        mTvSure = inflate.findViewById(R.id.tv_sure);
        mTvCancel = inflate.findViewById(R.id.tv_cancel);
        mTvTitle = inflate.findViewById(R.id.tv_title);
        mTvTips1 = inflate.findViewById(R.id.tips_tv1);
        mTvTips2 = inflate.findViewById(R.id.tips_tv2);

        mWheelPicker1 = inflate.findViewById(R.id.picker_dialog1);
        mWheelPicker2 = inflate.findViewById(R.id.picker_dialog2);

        mWheelPicker1.setItemMaximumWidthText("000");
        mWheelPicker2.setItemMaximumWidthText("000");

        mTvCancel.setOnClickListener(v -> dismiss());
        // Each value is computed separately: with ranges 0..23 and 0..59 and positions 8 and 30,
        // it reports (8, 30); with range 5..10 and position 2, the value is 7.
        mTvSure.setOnClickListener(v -> {
            if (mOnChooseListener != null) {
                mOnChooseListener.onChoose(mStartNumber1 + mWheelPicker1.getCurrentPosition(), mStartNumber2 + mWheelPicker2.getCurrentPosition());
            }
        });

        // At construction all bounds are 0, so each wheel holds only the value 0, and both
        // selections are still -1, which leaves the two checks below untaken.
        updateData();

        if (mSelectedNumber1 > 0) {
            setSelected();
        }
        if (mSelectedNumber2 > 0) {
            setSelected();
        }

        setContentView(inflate);

    }

    /**
     * Rebuilds both lists together even when only one range changed, then restores each stored
     * position. A list is empty when its end is below its start.
     */
    private void updateData() {
        List<Integer> data1 = new ArrayList();
        List<Integer> data2 = new ArrayList();
        for (int i = mStartNumber1; i <= mEndNumber1; i++) {
            data1.add(i);
        }
        for (int i = mStartNumber2; i <= mEndNumber2; i++) {
            data2.add(i);
        }
        if (mWheelPicker1 != null) {
            mWheelPicker1.setDataList(data1);
            mWheelPicker1.setCurrentPosition(mSelectedNumber1, false);
        }
        if (mWheelPicker2 != null) {
            mWheelPicker2.setDataList(data2);
            mWheelPicker2.setCurrentPosition(mSelectedNumber2, false);
        }
    }


    /**
     * Set the ranges before calling setSelected, since the stored positions are offsets from these
     * starts.
     */
    public void setNumber(int startNumber1, int endNumber1, int startNumber2, int endNumber2) {
        this.mStartNumber1 = startNumber1;
        this.mEndNumber1 = endNumber1;
        this.mStartNumber2 = startNumber2;
        this.mEndNumber2 = endNumber2;
        updateData();
    }

    public void setOnChooseListener(OnChooseListener listener) {
        mOnChooseListener = listener;
    }

    public void setSelected(int number1, int number2) {
        // With starts 1 and 0, setSelected(3, 15) stores positions 2 and 15.
        mSelectedNumber1 = number1 - mStartNumber1;
        mSelectedNumber2 = number2 - mStartNumber2;
        setSelected();
    }

    private void setSelected() {
        if (mWheelPicker1 != null) {
            mWheelPicker1.setCurrentPosition(mSelectedNumber1, false);
        }
        if (mWheelPicker2 != null) {
            mWheelPicker2.setCurrentPosition(mSelectedNumber2, false);
        }
    }

    /**
     * text1 goes to the first wheel and text2 to the second, while the color and size setters
     * below apply one value to both wheels.
     */
    public void setIndicatorText(String text1,String text2) {
        if (mWheelPicker1 != null) {
            mWheelPicker1.setIndicatorText(text1);
        }
        if (mWheelPicker2 != null) {
            mWheelPicker2.setIndicatorText(text2);
        }
    }

    public void setIndicatorTextColor(int color) {
        if (mWheelPicker1 != null) {
            mWheelPicker1.setIndicatorTextColor(color);
        }
        if (mWheelPicker2 != null) {
            mWheelPicker2.setIndicatorTextColor(color);
        }
    }

    public void setIndicatorTextSize(int size) {
        if (mWheelPicker1 != null) {
            mWheelPicker1.setIndicatorTextSize(size);
        }
        if (mWheelPicker2 != null) {
            mWheelPicker2.setIndicatorTextSize(size);
        }
    }

    public void setTips1(String tips) {
        mTvTips1.setText(tips);
    }

    public void setTips2(String tips) {
        mTvTips2.setText(tips);
    }

    /**
     * Reports the two chosen numbers in wheel order, the first wheel then the second.
     */
    public interface OnChooseListener {
        void onChoose(int number1, int number2);
    }
}
