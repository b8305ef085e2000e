/*
 * Shows a dialog with two wheels of decimal numbers in steps of 0.1 and reports the pair the user
 * lands on. setNumber stores both inclusive ranges and calls updateData, which rebuilds the two
 * value lists and hands them to the wheels. setSelected turns a value into a wheel index relative
 * to the range start. The confirm button looks up each wheel's current position in list1 and
 * list2, so the lists and the wheels must come from the same updateData call. Call setNumber
 * before setSelected, because the index is computed from the stored starts.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.utils.ArithmeticUtils;
import com.ycuwq.datepicker.WheelPicker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 数字范围选择弹窗。
 */
public class DialogDecimalNumberRangePicker extends BaseDialog {

    private TextView mTvSure;
    private TextView mTvCancel;
    private TextView mTvTitle, mTvTips1, mTvTips2;
    private WheelPicker mWheelPicker1;
    private WheelPicker mWheelPicker2;
    private OnChooseListener mOnChooseListener;

    private double mStartNumber1, mEndNumber1, mStartNumber2, mEndNumber2;
    /**
     * These hold wheel indexes, not values, and stay -1 until setSelected is called.
     */
    private int mSelectedNumber1 = -1;
    private int mSelectedNumber2 = -1;
    List<Double> list1 = new ArrayList<>();
    List<Double> list2 = new ArrayList<>();

    public DialogDecimalNumberRangePicker(Context context) {
        super(context);
        initView();
    }


    public void setTitle(String title) {
        this.mTvTitle.setText(title);
    }

    public void setSure(String sure) {
        this.mTvSure.setText(sure);
    }

    public void setCancel(String cancel) {
        this.mTvCancel.setText(cancel);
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

    /********************   init methods    ********************/

    private void initView() {

        View viewRoot = LayoutInflater.from(getContext()).inflate(R.layout.dialog_number_range_picker, null);

        mTvSure = viewRoot.findViewById(R.id.tv_sure);
        mTvCancel = viewRoot.findViewById(R.id.tv_cancel);
        mTvTitle = viewRoot.findViewById(R.id.tv_title);
        mTvTips1 = viewRoot.findViewById(R.id.tips_tv1);
        mTvTips2 = viewRoot.findViewById(R.id.tips_tv2);
        mWheelPicker1 = viewRoot.findViewById(R.id.picker_dialog1);
        mWheelPicker2 = viewRoot.findViewById(R.id.picker_dialog2);
        mWheelPicker1.setItemMaximumWidthText("000");
        mWheelPicker2.setItemMaximumWidthText("000");

        mTvCancel.setOnClickListener(view1 -> dismiss());
        // Any exception from the lookup, such as a position outside a list, is printed and the
        // listener is skipped. The dialog stays open in either case.
        mTvSure.setOnClickListener(view1 -> {
            try {
                if (mOnChooseListener != null) {
                    mOnChooseListener.onChoose(list1.get(mWheelPicker1.getCurrentPosition()), list2.get(mWheelPicker2.getCurrentPosition()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // setNumber has not run yet at this point, so both ranges are 0.0 to 0.0 and each list
        // holds the single value 0.0 until setNumber rebuilds them.
        updateData();

        if (mSelectedNumber1 > 0) {
            setSelected();
        }

        if (mSelectedNumber2 > 0) {
            setSelected();
        }
        setContentView(viewRoot);
    }

    private void updateData() {
        list1.clear();
        list2.clear();
        BigDecimal startNumber1 = BigDecimal.valueOf(mStartNumber1);
        BigDecimal endNumber1 = BigDecimal.valueOf(mEndNumber1);

        // Both ends are inclusive. BigDecimal.valueOf(0.1) is the exact decimal 0.1, so the steps
        // do not drift the way repeated double addition would, and a range of 1.0 to 1.3 yields
        // 1.0, 1.1, 1.2 and 1.3. An end below the start leaves the list empty. Each value is
        // rounded half up to one decimal place before it is stored.
        while (endNumber1.compareTo(startNumber1) >= 0) {
            list1.add(startNumber1.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
            startNumber1 = startNumber1.add(BigDecimal.valueOf(0.1));
        }

        BigDecimal startNumber2 = BigDecimal.valueOf(mStartNumber2);
        BigDecimal endNumber2 = BigDecimal.valueOf(mEndNumber2);

        while (endNumber2.compareTo(startNumber2) >= 0) {
            list2.add(startNumber2.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
            startNumber2 = startNumber2.add(BigDecimal.valueOf(0.1));
        }

        if (null != mWheelPicker1) {
            // The wheels get the same list objects that updateData fills, and the previous
            // selection index is reapplied after the data changes.
            mWheelPicker1.setDataList(list1);
            mWheelPicker1.setCurrentPosition(mSelectedNumber1, false);
        }
        if (null != mWheelPicker2) {
            mWheelPicker2.setDataList(list2);
            mWheelPicker2.setCurrentPosition(mSelectedNumber2, false);
        }

    }

    public void setNumber(double startNumber1, double endNumber1, double startNumber2, double endNumber2) {
        this.mStartNumber1 = startNumber1;
        this.mEndNumber1 = endNumber1;
        this.mStartNumber2 = startNumber2;
        this.mEndNumber2 = endNumber2;
        updateData();
    }

    public interface OnChooseListener {
        void onChoose(double number1, double number2);
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.mOnChooseListener = onChooseListener;
    }

    public void setSelected(double number1, double number2) {
        // The index is (value - start) * 10, computed with ArithmeticUtils and then truncated by
        // the int cast. With start 35.0 and value 36.5 that gives 1.5 * 10 = 15, which is the
        // position of 36.5 in list1.
        mSelectedNumber1 = (int) (ArithmeticUtils.mul(ArithmeticUtils.sub(number1, mStartNumber1), 10));
        mSelectedNumber2 = (int) (ArithmeticUtils.mul(ArithmeticUtils.sub(number2, mStartNumber2), 10));
        setSelected();
    }


    private void setSelected() {
        if (null != mWheelPicker1) {
            mWheelPicker1.setCurrentPosition(mSelectedNumber1, false);
        }
        if (null != mWheelPicker2) {
            mWheelPicker2.setCurrentPosition(mSelectedNumber2, false);
        }
    }

    /**
     * Each indicator setter applies the same call to both wheels; this one takes a separate text
     * per wheel, while color and size are shared.
     */
    public void setIndicatorText(String indicatorText1, String indicatorText2) {
        if (null != mWheelPicker1) {
            mWheelPicker1.setIndicatorText(indicatorText1);
        }
        if (null != mWheelPicker2) {
            mWheelPicker2.setIndicatorText(indicatorText2);
        }
    }

    public void setIndicatorTextColor(int textColor) {
        if (null != mWheelPicker1) {
            mWheelPicker1.setIndicatorTextColor(textColor);
        }
        if (null != mWheelPicker2) {
            mWheelPicker2.setIndicatorTextColor(textColor);
        }
    }

    public void setIndicatorTextSize(int textSize) {
        if (null != mWheelPicker1) {
            mWheelPicker1.setIndicatorTextSize(textSize);
        }
        if (null != mWheelPicker2) {
            mWheelPicker2.setIndicatorTextSize(textSize);
        }
    }

    public void setTips1(String tips) {
        this.mTvTips1.setText(tips);
    }

    public void setTips2(String tips) {
        this.mTvTips2.setText(tips);
    }
}
