package com.ralvidor.common.widget.marqueen;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A marquee of one-line texts. The layout's {@code android:textColor} and {@code android:textSize}
 * apply to every item.
 */
public class SimpleMarqueeView<E> extends MarqueeView<TextView, E> {

    private ColorStateList mTextColor;
    private float mTextSize = -1;

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor});
            mTextSize = a.getDimension(0, -1);
            mTextColor = a.getColorStateList(1);
            a.recycle();
        }
    }

    @Override
    protected void onItemViewAdded(TextView view) {
        if (mTextColor != null) {
            view.setTextColor(mTextColor);
        }
        if (mTextSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        }
    }
}
