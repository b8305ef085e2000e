/*
 * A wheel picker of hours of the day, shown as two-digit numbers and limited to a start–end range
 * that may wrap past midnight. The constructor reads the range and an initial selection from
 * layout attributes, builds the item list, selects that hour without animation, then keeps the
 * stored hour in step with the wheel and passes each change to an optional listener.
 */
package com.tordarex.watch.aqgs2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.ycuwq.datepicker.R;
import com.ycuwq.datepicker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HourCustomPicker extends WheelPicker<Integer> {
    private int mStartHour;
    private int mEndHour;
    private int mSelectedHour;
    private OnHourSelectedListener mOnHourSelectedListener;
    public HourCustomPicker(Context context) {
        this(context, null);
    }
    public HourCustomPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourCustomPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        setItemMaximumWidthText("00");
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumIntegerDigits(2);
        setDataFormat(numberFormat);
        updateHour();
        setSelectedHour(mSelectedHour, false);
        setOnWheelChangeListener((picker, position) -> {
            // The first lambda argument is the chosen item's value, stored before the listener
            // hears it.
            mSelectedHour = picker;
            if(mOnHourSelectedListener != null) {
                mOnHourSelectedListener.onHourSelected(picker);
            }
        });
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // With no attributes, start, end and selection all stay 0, so the list covers all 24 hours
        // and hour 0 is selected.
        if (attrs == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        mSelectedHour = calendar.get(Calendar.HOUR_OF_DAY);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HourPicker);
        // index 1: start hour, index 0: end hour
        mStartHour = typedArray.getInteger(1, 0);
        mEndHour = typedArray.getInteger(0, 23);
        typedArray.recycle();
    }
    private void updateHour() {
        List<Integer> data = new ArrayList<>();
        int i = mStartHour;
        // Example: start 22, end 2 gives 22, 23, 0, 1, 2; start 5, end 5 gives all 24 hours
        // beginning at 5, since the second loop stops before reaching the start again.
        if (i < mEndHour) {
            while (i <= mEndHour) {
                data.add(i);
                i++;
            }
        }else {
            // range wraps past midnight
            while (i <= 23) {
                data.add(i);
                i++;
            }
            i=0;
            while (i <= mEndHour && i != mStartHour) {
                data.add(i);
                i++;
            }
        }
        setDataList(data);
    }

    public void setHourRange(int startHour, int endHour) {
        mStartHour = startHour;
        mEndHour = endHour;
        updateHour();
    }

    public void setSelectedHour(int hour) {
        setSelectedHour(hour, true);
    }

    public int getSelectedHour() {
        return mSelectedHour;
    }

    public void setSelectedHour(int hour, boolean smoothScroll) {
        try {
            // An hour not in the list leaves position 0, selecting the first item.
            int position = 0;
            List<Integer> hourList = getDataList();
            for (int i = 0; i < hourList.size(); i++) {
                // The Integer is unboxed, so values are compared rather than references.
                if (hourList.get(i) == hour) {
                    position = i;
                }
            }
            setCurrentPosition(position,smoothScroll);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void setOnHourSelectedListener(OnHourSelectedListener listener){
        mOnHourSelectedListener = listener;
    }
    public interface OnHourSelectedListener{
        void onHourSelected(int hour);
    }
}
