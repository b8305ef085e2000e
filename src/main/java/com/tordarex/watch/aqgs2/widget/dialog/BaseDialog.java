/*
 * Builds a titleless dialog whose window fills the screen, and leaves subclasses to inflate and
 * set their own content after the constructor returns. Each constructor picks a style resource and
 * runs the matching initView overload. That overload reads the window's layout params, applies an
 * alpha and a gravity, and keeps the params in mLayoutParams so subclasses can adjust them later.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.tordarex.watch.aqgs2.R;

public class BaseDialog extends Dialog {

    protected Context mContext;
    protected WindowManager.LayoutParams mLayoutParams;


    public BaseDialog(Context context) {
        super(context, R.style.custom_dialog_style);
        initView(context);
    }

    public BaseDialog(Context context, float alpha, int gravity) {
        super(context, R.style.custom_dialog_style);
        initView(context, alpha, gravity);
    }

    /**
     * The mDimAmount argument ends up as the window alpha in initView, not as a dim amount, and
     * this form uses custom_dialog_style1 rather than custom_dialog_style.
     */
    public BaseDialog(Context context, int theme, float mDimAmount, int gravity) {
        super(context, R.style.custom_dialog_style1);
        initView(context, theme, mDimAmount, gravity);
    }

    private void initView(Context context) {
        // This must run before any content is set on the dialog, so subclasses call setContentView
        // only after this constructor chain has returned.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题框
        mContext = context;
        Window window = getWindow();
        // The returned params are the window's own object, and edits to it take effect only once
        // they are passed back through setAttributes.
        mLayoutParams = window.getAttributes();
        mLayoutParams.alpha = 1f;
        window.setAttributes(mLayoutParams);
        if (null != mLayoutParams) {
            mLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mLayoutParams.gravity = Gravity.CENTER;
            window.setAttributes(mLayoutParams);
        }
    }

    private void initView(Context context, float alpha, int gravity) {
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题框
        mContext = context;
        Window window = getWindow();
        mLayoutParams = window.getAttributes();
        // Window alpha runs from 0, fully transparent, to 1, opaque, and applies to the whole
        // dialog window.
        mLayoutParams.alpha = alpha;
        window.setAttributes(mLayoutParams);
        if (null != mLayoutParams) {
            mLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mLayoutParams.gravity = gravity;
            window.setAttributes(mLayoutParams);
        }
    }

    private void initView(Context context, int theme, float alpha, int gravity) {
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题框
        mContext = context;
        Window window = getWindow();
        mLayoutParams = window.getAttributes();
        mLayoutParams.alpha = alpha;
        window.setAttributes(mLayoutParams);
        if (null != mLayoutParams) {
            mLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mLayoutParams.gravity = gravity;
            window.setAttributes(mLayoutParams);
        }
    }

    /**
     * 隐藏状态栏(全屏显示)
     */
    public void skipTools() {
        // Passing the same flag as both value and mask sets only the fullscreen bit and leaves the
        // window's other flags unchanged.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }}
