/*
 * A centered, full-width dialog that hosts a WheelRangePicker2 built over the inflated layout and
 * returns the picker's value on confirm. The constructor inflates the view, passes it and the
 * screen height to the picker, and then calls initDateTimePicker with count, unit and val, so the
 * picker is set up before any getter runs. Confirm passes the picker's value to the listener and
 * dismisses; cancel only dismisses. getValue reads the same picker at any time.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.wheelview.ScreenInfo;
import com.tordarex.watch.aqgs2.widget.wheelview.WheelRangePicker2;
import com.tordarex.watch.aqgs2.widget.wheelview.WheelView;

public class RangePickerDialog2 extends BaseDialog {
    private WheelView wheelView;
    View dialog_view;
    OnClickListener mOnClickListener;
    private WheelRangePicker2 wheelRangePicker;

    public RangePickerDialog2(Context context, int count, int unit, int val) {
        super(context, -1, 1, Gravity.CENTER);
        // Full width, with height wrapping the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.include_dialog_range_picker2, null);
        setContentView(contentView);
        // The cast requires the context to be an Activity.
        ScreenInfo screenInfo = new ScreenInfo((Activity) context);
        wheelRangePicker = new WheelRangePicker2(contentView);
        // The picker takes the screen height as a field rather than a constructor argument, so it
        // is assigned between construction and initDateTimePicker.
        wheelRangePicker.screenheight =  screenInfo.getHeight();
        wheelRangePicker.initDateTimePicker(count, unit, val);

        TextView tv_cancel = contentView.findViewById(R.id.cancel);
        TextView tv_confirm = contentView.findViewById(R.id.confirm);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the picker value at tap time, then dismisses; the listener has to be set
                // before confirm is tapped.
                mOnClickListener.onClick(wheelRangePicker.getValue());
                dismiss();
            }
        });

    }

    public void RangePickerDialog2(Context context, int count, int unit, int val) {
        ScreenInfo screenInfo = new ScreenInfo((Activity) context);
        wheelRangePicker = new WheelRangePicker2(dialog_view);
        wheelRangePicker.screenheight =  screenInfo.getHeight();
        wheelRangePicker.initDateTimePicker(count, unit, val);
    }

    public void setOnClickListener(RangePickerDialog2.OnClickListener listener) {
        mOnClickListener = listener;
    }

    public interface OnClickListener {
        /**
         * Receives the value returned by the picker's getValue at the moment confirm is tapped.
         */
        void onClick(int value);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    /**
     * Reads the live picker value, which is available before confirm as well.
     */
    public int getValue() {
        return wheelRangePicker.getValue();
    }

}
