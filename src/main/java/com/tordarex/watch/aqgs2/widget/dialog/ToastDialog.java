/*
 * A cancelable dialog that shows one line of text from the common_toast_diloag layout. Tapping
 * outside or pressing back closes it, and setText can change the message at any time after
 * construction.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;

public class ToastDialog extends Dialog {

    private TextView mHtvText;
    private String mText;

    public ToastDialog(Context context, String text) {
        super(context, R.style.normal_dialog_style);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Stored before init runs, because init reads it to fill the text view.
        mText = text;
        init();
    }

    private void init() {
        setContentView(R.layout.common_toast_diloag);

        mHtvText = findViewById(R.id.loadingdialog_htv_text);
        mHtvText.setText(mText);
    }

    public void setText(String text) {
        mText = text;
        mHtvText.setText(text);
    }

    @Override
    public void dismiss() {
        // Calls the base dismiss only while the dialog is showing, so dismissing a hidden dialog
        // does nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
