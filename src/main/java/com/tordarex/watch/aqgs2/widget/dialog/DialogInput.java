package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;

/**
 * One-line text input with a title. Cancel closes the dialog; sure has no default action, so its
 * listener reads getContent and dismisses when the input is acceptable.
 */
public class DialogInput extends BaseDialog {

    private TextView mTvTitle;
    private EditText mEtContent;
    private TextView mTvSure;
    private TextView mTvCancel;

    public DialogInput(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_input, null);
        mTvTitle = view.findViewById(R.id.tv_title);
        mEtContent = view.findViewById(R.id.et_content);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(v -> dismiss());
        setContentView(view);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * Fills the field and puts the cursor at the end; null empties it.
     */
    public void setContent(String content) {
        mEtContent.setText(content == null ? "" : content);
        mEtContent.setSelection(mEtContent.getText().length());
    }

    public void setContentHint(String hint) {
        mEtContent.setHint(hint);
    }

    /**
     * The text as typed, never null.
     */
    public String getContent() {
        return mEtContent.getText().toString();
    }

    public EditText getEditText() {
        return mEtContent;
    }

    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }
}
