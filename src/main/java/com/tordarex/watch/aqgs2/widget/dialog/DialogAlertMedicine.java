/*
 * Shows six checkboxes labelled by the layout and reports the label the user taps. The box whose
 * text equals the constructor's name starts checked, and each touch on a box stores that box's
 * text in mName and passes it to OnChooseListener.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;

public class DialogAlertMedicine extends BaseDialog {
    private TextView mTvTitle;
    private CheckBox mCheckBox1,mCheckBox2,mCheckBox3,mCheckBox4,mCheckBox5,mCheckBox6;
    private CheckBox[] mArray;
    private String mName;
    private OnChooseListener onChooseListener;
    public void setTitle(String title){mTvTitle.setText(title);}

    public DialogAlertMedicine(Context context,String name) {
        super(context);
        // The name must be set before initView runs, because initView reads it to pre-check a box.
        mName = name;
        initView();
    }
    /**
     * 初始化
     */
    private void initView()
    {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_alert_medicine, null);
        mTvTitle =view.findViewById(R.id.tv_title);
        mCheckBox1=view.findViewById(R.id.checkBox1);
        mCheckBox2=view.findViewById(R.id.checkBox2);
        mCheckBox3=view.findViewById(R.id.checkBox3);
        mCheckBox4=view.findViewById(R.id.checkBox4);
        mCheckBox5=view.findViewById(R.id.checkBox5);
        mCheckBox6=view.findViewById(R.id.checkBox6);
        mArray = new CheckBox[]{mCheckBox1,mCheckBox2,mCheckBox3,mCheckBox4,mCheckBox5,mCheckBox6};
        for(CheckBox box : mArray){
            // This is an exact, case-sensitive match, and a null name checks no box.
            if(box.getText().toString().equals(mName)){
                box.setChecked(true);
            }
            box.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                // isPressed limits the callback to user touches, so calls to setChecked from code
                // do not trigger it. Because the callback ignores isChecked, unchecking a box also
                // reports that box's name.
                if(box.isPressed()) {
                    mName = box.getText().toString();
                    if (onChooseListener != null) {
                        onChooseListener.onChoose(mName);
                    }
                }
            });
        }
        setContentView(view);
    }

    public void setOnChooseListener(OnChooseListener listener) {
        onChooseListener = listener;
    }

    public interface OnChooseListener {
        public void onChoose(String name);
    }
}
