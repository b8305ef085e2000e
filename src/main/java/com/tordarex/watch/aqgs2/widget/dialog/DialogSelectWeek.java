/*
 * Lets the user pick days of the week and reports them through OnChooseListener when the confirm
 * text is tapped. The result is a seven-character string of '1' and '0', Sunday first. An extra
 * "all" box stands for every day: checking it clears the seven day boxes, and checking any day box
 * clears it. showWeekCheckBox turns a string back into box states, both from the two-argument
 * constructor and when "all" is checked. Cancel dismisses; confirm leaves closing to the caller.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;

public class DialogSelectWeek extends BaseDialog implements View.OnClickListener{
    private TextView mTvTitle;
    private TextView mTvSure;
    private TextView mTvCancel;
    //周几那行
    private CheckBox mCheckBoxAll;
    private CheckBox mSunCheckBox;
    private CheckBox mMonCheckBox;
    private CheckBox mTueCheckBox,mWedCheckBox,mThursCheckBox,mFriCheckBox,mSatCheckBox;
    /**
     * Holds the seven day boxes in Sunday-to-Saturday order. Position i matches character i of the
     * week string, both when reading and when writing.
     */
    private CheckBox[] mArray;
    private OnChooseListener mOnChooseListener;
    private String weekCycle;

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setSure(String selectMode) {
        mTvSure.setText(selectMode);
    }


    public void setCancel(String selectMode) {
        mTvCancel.setText(selectMode);
    }




    public DialogSelectWeek(Context context) {
        super(context);
        initView();
    }

    /**
     * initView has to run first because showWeekCheckBox reads mArray and the boxes it creates.
     */
    public DialogSelectWeek(Context context, String weekCycle ) {
        super(context);
        initView();
        showWeekCheckBox(weekCycle);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_week, null);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvTitle = view.findViewById(R.id.tv_title);

        mCheckBoxAll = view.findViewById(R.id.remind_mode_all);// 一周全部
        mSunCheckBox = view.findViewById(R.id.remind_mode_sun);
        mMonCheckBox = view.findViewById(R.id.remind_mode_mon);
        mTueCheckBox = view.findViewById(R.id.remind_mode_tue);
        mWedCheckBox = view.findViewById(R.id.remind_mode_wed);
        mThursCheckBox = view.findViewById(R.id.remind_mode_thurs);
        mFriCheckBox = view.findViewById(R.id.remind_mode_fri);
        mSatCheckBox = view.findViewById(R.id.remind_mode_sat);

        mTvSure.setOnClickListener(view1 -> {
            weekCycle = "";
            // With "all" checked the day boxes are all unchecked, so the result is forced to every
            // day. Otherwise each box adds one character; for example, Monday and Friday checked
            // give "0100010".
            if(mCheckBoxAll.isChecked()){
                weekCycle = "1111111";
            }else{
                for (CheckBox checkBox : mArray) {
                    weekCycle += checkBox.isChecked() ? "1" : "0";
                }
            }
            if (mOnChooseListener != null) {
                mOnChooseListener.onChoose(weekCycle);
            }
        });
        mTvCancel.setOnClickListener(view1 -> dismiss());
        mArray = new CheckBox[]{mSunCheckBox, mMonCheckBox, mTueCheckBox, mWedCheckBox, mThursCheckBox, mFriCheckBox, mSatCheckBox};
        mCheckBoxAll.setOnClickListener(this);
        mSunCheckBox.setOnClickListener(this);
        mMonCheckBox.setOnClickListener(this);
        mTueCheckBox.setOnClickListener(this);
        mWedCheckBox.setOnClickListener(this);
        mThursCheckBox.setOnClickListener(this);
        mFriCheckBox.setOnClickListener(this);
        mSatCheckBox.setOnClickListener(this);
        setContentView(view);
    }

    /**
     * Only a string of exactly seven characters is applied; null or any other length unchecks
     * everything. Each character other than '1' unchecks its day, so "1x1zzzz" checks Sunday and
     * Tuesday. "1111111" checks only the "all" box and leaves the day boxes empty.
     */
    private void showWeekCheckBox(String cycle) {
        if (cycle != null && cycle.length() == 7) {
            if ("1111111".equals(cycle)) {
                mCheckBoxAll.setChecked(true);
                for (int i = 0; i < mArray.length; i++) {
                    mArray[i].setChecked(false);
                }
            } else if ("0000000".equals(cycle)) {
                mCheckBoxAll.setChecked(false);
                for (int i = 0; i < mArray.length; i++) {
                    mArray[i].setChecked(false);
                }
            } else {
                mCheckBoxAll.setChecked(false);
                char[] array = cycle.toCharArray();
                for (int i = 0; i < array.length; i++) {
                    if (array[i] == '1') {
                        mArray[i].setChecked(true);
                    } else {
                        mArray[i].setChecked(false);
                    }
                }

            }
        } else {
            mCheckBoxAll.setChecked(false);
            for (int i = 0; i < mArray.length; i++) {
                mArray[i].setChecked(false);
            }
        }
    }
    /**
     * A check box toggles before its click listener runs, so isChecked gives the new state.
     * Unchecking "all" or a day box changes nothing else, which can leave no box checked and then
     * yields "0000000" on confirm.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.remind_mode_all:{
                CheckBox checkBox = (CheckBox) view;
                if (checkBox.isChecked()) {
                    showWeekCheckBox("1111111");
                }
            }
            break;
            case R.id.remind_mode_sun:
            case R.id.remind_mode_mon:
            case R.id.remind_mode_tue:
            case R.id.remind_mode_wed:
            case R.id.remind_mode_thurs:
            case R.id.remind_mode_fri:
            case R.id.remind_mode_sat:
            {
                CheckBox checkBox = (CheckBox) view;
                if (checkBox.isChecked()) {
                    mCheckBoxAll.setChecked(false);
                }
            }
            break;
        }
    }
    /**
     * Returns the string built by the last confirm tap, or null if confirm has not been tapped. A
     * value given to the constructor is shown in the boxes but is not stored here.
     */
    public String getWeekCycle() {
        return weekCycle;
    }
    public void setOnChooseListener(OnChooseListener onChooseListener) {
        mOnChooseListener = onChooseListener;
    }
    public interface OnChooseListener {
        void onChoose(String title);
    }
}
