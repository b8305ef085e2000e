/*
 * Shows a notice dialog on BaseDialog with a title, a body and agree/decline controls. initView
 * inflates the layout and, when the body text contains the exact agreement phrase, colors it with
 * the theme color. It also makes a tap anywhere on the body open WebActivity with a fixed page
 * address in the "url" extra. The setters change labels, while click listeners go on the
 * surrounding card layouts rather than the text views, so the whole card responds. Neither control
 * has a default handler, so callers decide what agree and decline do.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.WebActivity;

import soup.neumorphism.NeumorphCardView;

/**
 * 功能介绍：告知弹窗
 */
public class DialogPrivacy extends BaseDialog {

    private TextView mSureTv;
    private TextView mCancelTv;
    private TextView mTitleTv;

    private NeumorphCardView mSureLayout;
    private NeumorphCardView mCancelLayout;
    private TextView mContentTv;

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public void setSure(String text) {
        mSureTv.setText(text);
    }

    public void setCancel(String text) {
        mCancelTv.setText(text);
    }

    public void setSureListener(View.OnClickListener listener) {
        mSureLayout.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        mCancelLayout.setOnClickListener(listener);
    }


    public DialogPrivacy(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_privacy, null);

        mTitleTv = inflate.findViewById(R.id.title_tv);
        mContentTv = inflate.findViewById(R.id.content_tv);
        mSureLayout = inflate.findViewById(R.id.sure_layout);
        mSureTv = inflate.findViewById(R.id.sure_tv);
        mCancelLayout = inflate.findViewById(R.id.cancel_layout);
        mCancelTv = inflate.findViewById(R.id.cancel_tv);

        // Reads the body text supplied by the layout, so the highlight happens only if that text
        // contains the phrase below.
        String text = mContentTv.getText().toString();
        // 高亮协议名称（共19个字符）
        if(text.contains("《用户须知》和《爱牵挂隐私和服务条款》")){
            int start = text.indexOf("《用户须知》和《爱牵挂隐私和服务条款》");
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
            // SPAN_EXCLUSIVE_INCLUSIVE means text inserted later at the span's end takes the
            // color, while text inserted at its start does not.
            stringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_color)),
                    start,
                    start + 19,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mContentTv.setText(stringBuilder);
        }
        // The whole body is the tap target, not just the highlighted titles. The page address
        // travels under the "url" key of the extras bundle.
        mContentTv.setOnClickListener( v ->{
            Intent intent = new Intent(mContext, WebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url","https://api.watchapp.example/app/appInstructionsText/appInstructionsText.html");
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
        setContentView(inflate);

    }
}
