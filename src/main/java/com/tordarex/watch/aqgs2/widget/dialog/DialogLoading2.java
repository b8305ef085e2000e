/*
 * Builds a one-button message dialog on BaseDialog. initView inflates the layout, keeps the
 * confirm, title and content TextViews, and hides the title and content until text is given.
 * setTitle and setContent show their view only for non-empty text, so an empty or null string
 * hides it again. The getters return the views themselves for further styling. setSureListener
 * attaches the caller's click handling to the confirm view, and nothing here dismisses the dialog
 * on that click.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;

/**
 *  功能介绍：确认弹窗
 */
public class DialogLoading2 extends BaseDialog {

    private TextView mTvSure;
    private TextView mTvTitle;
    private TextView mTvContent;


    public DialogLoading2(Context context) {
        super(context);
        initView();
    }

    public DialogLoading2(Context context, float dim, int gravity) {
        super(context, dim, gravity);
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading2, null);

        mTvSure = inflate.findViewById(R.id.tv_sure);

        mTvContent = inflate.findViewById(R.id.tv_content);
        mTvTitle = inflate.findViewById(R.id.tv_title);

        // Both start hidden so that an unset title or body takes no space; setTitle and setContent
        // make them visible.
        mTvContent.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.GONE);

        setContentView(inflate);

    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
        // TextUtils.isEmpty treats null and an empty string alike, so setTitle(null) clears the
        // text and collapses the view with GONE.
        if (TextUtils.isEmpty(title)){
            mTvTitle.setVisibility(View.GONE);
        }else {
            mTvTitle.setVisibility(View.VISIBLE);
        }
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }

    public void setContent(String content) {
        mTvContent.setText(content);
        if (TextUtils.isEmpty(content)){
            mTvContent.setVisibility(View.GONE);
        }else {
            mTvContent.setVisibility(View.VISIBLE);
        }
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



    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }

}
