/*
 * Presents a two-button confirmation dialog whose title and button texts are set by the caller.
 * Cancel dismisses by default. Confirm has no handler until setSureListener is called, and it
 * never closes the dialog on its own.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public class DialogRenew extends BaseDialog {
    private TextView mTitleTv;
    private NeumorphCardView mSureLayout;
    private TextView mSureTv;
    private NeumorphCardView mCancelLayout;
    private TextView mCancelTv;
    public void setTitle(String title) {
        mTitleTv.setText(title);
    }


    public void setSure(String msg) {
        mSureTv.setText(msg);
    }


    public void setCancel(String cancel) {
        mCancelTv.setText(cancel);
    }

    public void setSureListener(View.OnClickListener listener) {
        mSureLayout.setOnClickListener(listener);
    }

    /**
     * Replaces the default dismiss, so a caller-supplied listener must call dismiss itself to
     * close the dialog.
     */
    public void setCancelListener(View.OnClickListener listener) {
        mCancelLayout.setOnClickListener(listener);
    }

    public DialogRenew(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_renew, null);
        mTitleTv = view.findViewById(R.id.title_tv);
        mSureLayout = view.findViewById(R.id.sure_layout);
        mSureTv = view.findViewById(R.id.sure_tv);
        mCancelLayout = view.findViewById(R.id.cancel_layout);
        mCancelTv = view.findViewById(R.id.cancel_tv);
        // This is the default cancel behaviour, and it lasts only until setCancelListener installs
        // another listener on the same view.
        mCancelLayout.setOnClickListener(v -> {
                    dismiss();
                }
        );
        setContentView(view);
    }

}
