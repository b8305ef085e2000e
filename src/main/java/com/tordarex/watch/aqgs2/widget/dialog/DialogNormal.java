/*
 * Builds a two-button confirm/cancel dialog on BaseDialog. initView inflates the layout, keeps its
 * title, content, confirm and cancel TextViews, and wires cancel to dismiss the dialog by default.
 * The setters only change text, and the getters return the views for direct styling.
 * setSureListener and setCancelListener replace each view's click handler, so a custom cancel
 * listener must call dismiss itself if the dialog should close.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;

/**
 * 功能介绍：普通弹窗
 */
public class DialogNormal extends BaseDialog {

    private TextView mTvSure;
    private TextView mTvCancel;
    private TextView mTvTitle;
    private TextView mTvContent;


    public DialogNormal(Context context) {
        super(context);
        initView();
    }

    public DialogNormal(Context context, float dim, int gravity) {
        super(context, dim, gravity);
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_normal, null);

        mTvSure = inflate.findViewById(R.id.tv_sure);
        mTvCancel = inflate.findViewById(R.id.tv_cancel);
        mTvContent = inflate.findViewById(R.id.tv_content);
        mTvTitle = inflate.findViewById(R.id.tv_title);

        // Default cancel behaviour. setCancelListener overwrites it, because a view holds only one
        // click listener.
        mTvCancel.setOnClickListener(v->dismiss());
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

    public void setCancel(String cancel) {
        mTvCancel.setText(cancel);
    }

    public TextView getTvCancel() {
        return mTvCancel;
    }


    /**
     * The confirm view has no default handler, so without this call tapping it does nothing.
     */
    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        mTvCancel.setOnClickListener(listener);
    }
}
