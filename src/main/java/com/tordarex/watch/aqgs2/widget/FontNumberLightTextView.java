/*
 * A TextView whose three constructors all apply the typeface held by the MyApplication singleton,
 * so the custom font is set whether the view is created in code or inflated from layout.
 */
package com.tordarex.watch.aqgs2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.app.MyApplication;

/**
 * 自定义字体（细）
 */
public class FontNumberLightTextView extends TextView {

    public FontNumberLightTextView(Context context) {
        super(context);
        setTypeface(MyApplication.getInstance().getTypeface());
    }

    public FontNumberLightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(MyApplication.getInstance().getTypeface());
    }

    public FontNumberLightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(MyApplication.getInstance().getTypeface());
    }
}
