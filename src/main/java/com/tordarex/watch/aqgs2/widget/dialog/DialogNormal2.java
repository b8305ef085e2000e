/*
 * Builds a one-button dialog on BaseDialog with a title, a body and a confirm row. initView
 * inflates the layout and keeps the TextViews plus the LinearLayout that holds the confirm
 * control. The setters change text, and setConfirmLayoutVisibility lets callers hide that whole
 * row. The confirm view gets no default handler, so the caller's setSureListener is the only
 * reaction to a tap, and nothing here dismisses the dialog.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;

/**
 *  功能介绍：确认弹窗
 */
public class DialogNormal2 extends BaseDialog {

    private TextView mTvSure;
    private TextView mTvTitle;
    private TextView mTvContent;
    private LinearLayout mConfirmLayout;


    public DialogNormal2(Context context) {
        super(context);
        initView();
    }

    public DialogNormal2(Context context, float dim, int gravity) {
        super(context, dim, gravity);
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_normal2, null);

        mTvSure = inflate.findViewById(R.id.tv_sure);

        mTvContent = inflate.findViewById(R.id.tv_content);
        mTvTitle = inflate.findViewById(R.id.tv_title);

        mConfirmLayout = inflate.findViewById(R.id.confirm_layout);

        setContentView(inflate);

    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public TextView getTvContent() {
        return mTvContent;
    }

    public void setSure(String sure) {
        mTvSure.setText(sure);
    }

    public TextView getTvSure() {
        return mTvSure;
    }

    /**
     * Takes a View visibility constant: GONE removes the row from the layout, while INVISIBLE
     * hides it but keeps its space.
     */
    public void setConfirmLayoutVisibility(int visibility) {
        mConfirmLayout.setVisibility(visibility);
    }


    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }

}
