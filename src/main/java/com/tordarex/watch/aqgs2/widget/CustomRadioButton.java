/*
 * A radio button that sizes its compound drawables to a width and height read from
 * R.styleable.CustomRadioButton. When either size is negative, each drawable keeps its intrinsic
 * size instead. The bounds are applied in onMeasure, after the superclass has measured.
 */
package com.tordarex.watch.aqgs2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.tordarex.watch.aqgs2.R;

/**
 * 自定义RadioButton
 */
public class CustomRadioButton extends AppCompatRadioButton {

    /**
     * Sizes are in pixels; a negative value in either one means the intrinsic size is used.
     */
    private float mDrawableWidth;
    private float mDrawableHeight;

    /**
     * This constructor does not read the styled attributes, so both sizes are left unset and any
     * compound drawable is given its intrinsic size.
     */
    public CustomRadioButton(Context context) {
        super(context);
        mDrawableWidth = -1;
        mDrawableHeight = -1;
    }

    private void applyDrawableSize(Drawable drawable) {
        // Bounds start at 0,0. If either size is negative, both width and height switch to the
        // intrinsic values.
        if (mDrawableWidth < 0 || mDrawableHeight < 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        } else {
            drawable.setBounds(0, 0, (int) mDrawableWidth, (int) mDrawableHeight);
        }
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomRadioButton);
        // 索引 1: 图片宽度, 索引 0: 图片高度
        mDrawableWidth = a.getDimension(1, 0);
        mDrawableHeight = a.getDimension(0, 0);
        a.recycle();
    }

    // 将复合图片的大小设置为配置的宽高
    @Override
    protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        // getCompoundDrawables returns left, top, right and bottom in that order.
        // setCompoundDrawables is used because it takes the bounds just set as they are.
        final Drawable drawableLeft = getCompoundDrawables()[0];
        final Drawable drawableTop = getCompoundDrawables()[1];
        final Drawable drawableRight = getCompoundDrawables()[2];
        final Drawable drawableBottom = getCompoundDrawables()[3];
        if (drawableLeft != null) {
            applyDrawableSize(drawableLeft);
            setCompoundDrawables(drawableLeft, null, null, null);
        }
        if (drawableRight != null) {
            applyDrawableSize(drawableRight);
            setCompoundDrawables(null, null, drawableRight, null);
        }
        if (drawableTop != null) {
            applyDrawableSize(drawableTop);
            setCompoundDrawables(null, drawableTop, null, null);
        }
        if (drawableBottom != null) {
            applyDrawableSize(drawableBottom);
            setCompoundDrawables(null, null, null, drawableBottom);
        }
    }
}
