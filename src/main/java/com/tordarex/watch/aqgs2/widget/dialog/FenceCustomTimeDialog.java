/*
 * A centered dialog with two side-by-side wheel pickers, each filled from its own string array,
 * that reports both selected indexes when confirmed. The constructor builds the whole view, so the
 * position getters and setters work right after construction, before the dialog is shown. Wheel
 * text size is scaled from the screen height, taken through the Activity. Confirm calls onClick1
 * and then onClick2 with the wheels' current indexes, then dismisses; cancel only dismisses.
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
import com.tordarex.watch.aqgs2.widget.wheelview.ArrayWheelAdapter;
import com.tordarex.watch.aqgs2.widget.wheelview.ScreenInfo;
import com.tordarex.watch.aqgs2.widget.wheelview.WheelView;

public class FenceCustomTimeDialog extends BaseDialog {
    private WheelView wheelView1,wheelView2;
    OnClickListener mOnClickListener;

    public FenceCustomTimeDialog(Context context, String[] list1, String[] list2) {
        super(context, -1, 1, Gravity.CENTER);
        // Sizes the window to wrap its content in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.include_dialog_fence_time_custom, null);
        setContentView(contentView);
        // The cast requires the context to be an Activity; ScreenInfo supplies the screen height
        // used for text size.
        ScreenInfo screenInfo = new ScreenInfo((Activity) context);
        wheelView1 = contentView.findViewById(R.id.dialog_wheelview1);
        wheelView2 = contentView.findViewById(R.id.dialog_wheelview2);
        // Text size is 2.8% of the screen height, truncated to an int. On a 2000-pixel-high
        // screen, 2000 / 100.0 * 2.8 = 56.0, so the size is 56. Dividing by a double keeps small
        // heights from truncating to zero before the multiply.
        wheelView1.TEXT_SIZE = (int) (screenInfo.getHeight() / 100d * 2.8);
        wheelView2.TEXT_SIZE = (int) (screenInfo.getHeight() / 100d * 2.8);
        wheelView1.setAdapter(new ArrayWheelAdapter<>(list1));
        wheelView2.setAdapter(new ArrayWheelAdapter<>(list2));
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
                // The first wheel is reported before the second, and both are read at tap time, so
                // the listener sees user scrolling as well as positions set by setPosition1 and
                // setPosition2. setOnClickListener has to be called before confirm is tapped.
                mOnClickListener.onClick1(wheelView1.getCurrentItem());
                mOnClickListener.onClick2(wheelView2.getCurrentItem());
                dismiss();
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    public interface OnClickListener {
        /**
         * onClick1 gets the first wheel's index into list1, and onClick2 gets the second wheel's
         * index into list2.
         */
        void onClick1(int position);
        void onClick2(int position);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    /**
     * Reads the live wheel index, which can differ from the one last reported on confirm.
     */
    public int getPosition1() {
        return wheelView1.getCurrentItem();
    }

    public void setPosition1(int position1) {
        wheelView1.setCurrentItem(position1,false);
    }

    public int getPosition2() {
        return wheelView2.getCurrentItem();
    }

    public void setPosition2(int position2) {
        wheelView2.setCurrentItem(position2,false);
    }
}
