/*
 * Shows a titled dialog with two tappable text choices; the caller fills in the texts, reads them
 * back and attaches the click handlers. No handler is attached during construction. Taps therefore
 * do nothing, and the dialog stays open until the caller's listeners act.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;

public class DialogSelect extends BaseDialog {
    private TextView mTvTitle;
    private TextView mTvSelect1;
    private TextView mTvSelect2;

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setSelect1(String selectMode) {
        mTvSelect1.setText(selectMode);
    }

    /**
     * Returns the shown text with leading and trailing whitespace removed, so " A " comes back as
     * "A"; getContent2 does the same for the second choice.
     */
    public String getContent1() {
        return mTvSelect1.getText().toString().trim();
    }

    public void setSelect2(String selectMode) {
        mTvSelect2.setText(selectMode);
    }

    public String getContent2() {
        return mTvSelect2.getText().toString().trim();
    }

    public void setSelect1tListener(View.OnClickListener listener) {
        mTvSelect1.setOnClickListener(listener);
    }

    public void setSelect2tListener(View.OnClickListener listener) {
        mTvSelect2.setOnClickListener(listener);
    }

    public DialogSelect(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select, null);
        mTvSelect1 = view.findViewById(R.id.tv_select1);
        mTvSelect2 = view.findViewById(R.id.tv_select2);
        mTvTitle = view.findViewById(R.id.tv_title);
        setContentView(view);
    }
}
