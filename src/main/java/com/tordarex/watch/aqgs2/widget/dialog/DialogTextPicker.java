/*
 * Shows a wheel of strings and reports the index under the wheel when the confirm text is tapped.
 * The list can arrive through the constructor, before initView runs, or later through setDataList.
 * Both paths go through updateData, which hands the list to the wheel only when both the list and
 * the wheel exist. The confirm action passes the wheel's current position rather than mSelected
 * and does not dismiss; cancel dismisses.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;
import com.ycuwq.datepicker.WheelPicker;

import java.util.List;

public class DialogTextPicker extends BaseDialog {
    private TextView mTvTitle;
    private TextView mTvSure;
    private TextView mTvCancel;
    private WheelPicker mWheelPicker;

    private OnChooseListener mOnChooseListener;
    private List<String> mDataList;
    /**
     * -1 means no position has been requested; only setSelected(int) changes it.
     */
    private int mSelected = -1;

    public DialogTextPicker(Context context) {
        super(context);
        initView();
    }

    public DialogTextPicker(Context context, List<String> dataList){
        super(context);
        // Assigned before initView so that the updateData call inside it already sees the list.
        mDataList = dataList;
        initView();
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setSure(String text){
        mTvSure.setText(text);
    }

    public void setCancel(String text){
        mTvCancel.setText(text);
    }

    public TextView getTvCancel() {return mTvCancel;}
    /**
     * Replaces the listener set in initView, so this button stops calling the OnChooseListener.
     */
    public void setSureListener(View.OnClickListener onSureListener) {
        mTvSure.setOnClickListener(onSureListener);
    }

    public void setCancelListener(View.OnClickListener onCancelListener) {
        mTvCancel.setOnClickListener(onCancelListener);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_text_picker, null);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvTitle = view.findViewById(R.id.tv_title);
        mWheelPicker = view.findViewById(R.id.picker_dialog);
        mWheelPicker.setItemMaximumWidthText("00000");

        mTvCancel.setOnClickListener(v -> {
            dismiss();
        });

        mTvSure.setOnClickListener(v -> {
            if(null!=mOnChooseListener){
                mOnChooseListener.onChoose(mWheelPicker.getCurrentPosition());
            }
        });

        updateData();
        // mSelected is still -1 at this point in either constructor, so the wheel keeps its
        // default position until setSelected(int) is called.
        if(mSelected>0){
            setSelected();
        }

        setContentView(view);
    }

    private void updateData(){
        if(null!=mDataList&&null!=mWheelPicker){
            mWheelPicker.setDataList(mDataList);
        }
    }

    public interface OnChooseListener {
        void onChoose(int position);
    }

    public void setOnChooseListener(OnChooseListener l) {
        mOnChooseListener = l;
    }

    public void setDataList(List<String> dataList){
        mDataList = dataList;
        updateData();
    }

    /**
     * Moves the wheel at once; the index refers to positions in the list last given to the wheel.
     */
    public void setSelected(int selected){
        mSelected = selected;
        setSelected();
    }

    private void setSelected(){
        if(null!=mWheelPicker){
            mWheelPicker.setCurrentPosition(mSelected, false);
        }
    }


    /**
     * Like the other indicator setters, does nothing while the wheel reference is null.
     */
    public void setIndicatorText(String text){
        if(null!=mWheelPicker){
            mWheelPicker.setIndicatorText(text);
        }
    }

    public void setIndicatorTextColor(int color){
        if(null!=mWheelPicker){
            mWheelPicker.setIndicatorTextColor(color);
        }
    }

    public void setIndicatorTextSize(int size){
        if(null!=mWheelPicker){
            mWheelPicker.setIndicatorTextSize(size);
        }
    }
}
