/*
 * Shows a full-width dialog offering two SIM card choices, forwards the tapped choice to
 * OnSimCardSelectedListener and then closes itself. The window attributes are changed after the
 * content view is set. This makes the dialog span the screen width while being only as tall as its
 * content.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;

public class DialogSimCardSelect extends Dialog implements View.OnClickListener {
    private OnSimCardSelectedListener mOnSimCardSelectedListener;
    private Context mContext;
    private TextView mTitleTv, mTimeTv, mAddressTv;
    private Button mBindCardBtn, mMyselfCardBtn;

    public DialogSimCardSelect(Context context) {
        super(context, R.style.normal_dialog_style);
        mContext = context;
        setContentView(R.layout.dialog_sim_select);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;


        dialogWindow.setAttributes(lp);
        mTitleTv = findViewById(R.id.tv_title);
        mTimeTv = findViewById(R.id.tv_time);
        mAddressTv = findViewById(R.id.tv_address);
        mBindCardBtn = findViewById(R.id.bind_card_btn);
        mMyselfCardBtn = findViewById(R.id.myself_card__btn);
        showData();
        mBindCardBtn.setOnClickListener(this);
        mMyselfCardBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // setOnSimCardSelectClickListener must be called before either button can be tapped,
        // because the listener is called directly here. After either choice, control falls through
        // to dismiss.
        switch (view.getId()) {
            case R.id.bind_card_btn:
                mOnSimCardSelectedListener.onBindCardSelected();
                break;
            case R.id.myself_card__btn:
                mOnSimCardSelectedListener.onMySelfCardSelected();
                break;
        }
        dismiss();
    }

    public interface OnSimCardSelectedListener {

        void onBindCardSelected();

        void onMySelfCardSelected();
    }

    public void setOnSimCardSelectClickListener(OnSimCardSelectedListener listener) {
        mOnSimCardSelectedListener = listener;
    }

    private void showData() {
    }
}
