package com.ralvidor.common.widget.qmui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view clipped to a rounded shape: corners of the layout's {@code android:radius}, or a
 * circle (oval filling the view) when no radius is given, as for avatars.
 */
public class QMUIRadiusImageView extends AppCompatImageView {

    private float mRadius;

    public QMUIRadiusImageView(Context context) {
        this(context, null);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.radius});
            mRadius = a.getDimension(0, 0);
            a.recycle();
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (mRadius > 0) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
                } else {
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                }
            }
        });
        setClipToOutline(true);
    }
}
