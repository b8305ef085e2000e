/*
 * A full-screen dialog with one wheel picker over a string array, which reports the chosen index
 * when confirmed. The constructor builds the view and the adapter, so setPosition can preselect an
 * index before the dialog is shown, and getPosition reads the live index at any time. Confirm
 * passes the wheel's current index to the listener and then dismisses; cancel only dismisses.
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

public class SelectorDialog extends BaseDialog {

    private WheelView wheelView;
    private OnClickListener mOnClickListener;

    public SelectorDialog(Context context, String[] list) {
        super(context, -1, 1, Gravity.CENTER);
        // Fills the whole window in both directions, unlike FenceCustomTimeDialog, which wraps its
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.include_dialog_selector, null);
        setContentView(contentView);
        // The cast requires the context to be an Activity.
        ScreenInfo screenInfo = new ScreenInfo((Activity) context);
        wheelView = contentView.findViewById(R.id.dialog_wheelview);
        TextView tv_cancel = contentView.findViewById(R.id.cancel);
        TextView tv_confirm = contentView.findViewById(R.id.confirm);
        // Text size is 2.8% of the screen height, truncated. For example, a 1600-pixel height
        // gives 1600 / 100.0 * 2.8 = 44.8, so the size is 44.
        wheelView.TEXT_SIZE = (int) (screenInfo.getHeight() / 100d * 2.8);
        wheelView.setAdapter(new ArrayWheelAdapter<String>(list));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index points into list and is read at tap time; the listener has to be set
                // before confirm is tapped.
                mOnClickListener.onClick(wheelView.getCurrentItem());
                dismiss();
            }
        });
    }

    public int getPosition() {
        return wheelView.getCurrentItem();
    }

    /**
     * num is an index into the list passed to the constructor.
     */
    public void setPosition(int num) {
        wheelView.setCurrentItem(num,false);
    }

    public void setOnClickListener(SelectorDialog.OnClickListener listener) {
        mOnClickListener = listener;
    }

    public interface OnClickListener {
        void onClick(int position);
    }

}
