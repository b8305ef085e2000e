// Stand-in for the neumorphism library (soup.neumorphism, not served here): the soft shape the
// Neumorph* views draw behind their content, read from the neumorph_* attributes.
package soup.neumorphism;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flat shape is filled with the background colour; a pressed or basin shape also gets an edge
 * in the dark shadow colour, so it reads as sunk in. The shadow elevation lifts the view and the
 * two shadow colours tint its outline shadow. A rounded shape uses the corner size, an oval shape
 * fills the bounds. Insets keep the shape away from the view's edges.
 */
final class NeumorphShape {
    /** neumorph_shapeType flat; pressed (1) and basin (2) look sunk in. */
    private static final int SHAPE_TYPE_FLAT = 0;

    private static final int CORNER_FAMILY_OVAL = 1;
    private static final int DEFAULT_BACKGROUND_COLOR = 0xFFECF0F3;
    private static final int DEFAULT_SHADOW_COLOR_LIGHT = Color.WHITE;
    private static final int DEFAULT_SHADOW_COLOR_DARK = 0xFFD1D9E6;
    private static final float DEFAULT_CORNER_SIZE_DP = 8f;

    private final View mView;
    private final GradientDrawable mDrawable = new GradientDrawable();
    private final int mShapeType;
    private int mFillColor;
    private final int mShadowColorDark;
    private final int mStrokeColor;
    private final float mStrokeWidth;
    private final int mInsetStart, mInsetTop, mInsetEnd, mInsetBottom;

    NeumorphShape(View view, AttributeSet attrs, int defStyleAttr, boolean ovalByDefault) {
        mView = view;
        Context context = view.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NeumorphShape, defStyleAttr, 0);
        mShapeType = a.getInt(R.styleable.NeumorphShape_neumorph_shapeType, SHAPE_TYPE_FLAT);
        float elevation = a.getDimension(R.styleable.NeumorphShape_neumorph_shadowElevation, 0f);
        int shadowColorLight = a.getColor(R.styleable.NeumorphShape_neumorph_shadowColorLight, DEFAULT_SHADOW_COLOR_LIGHT);
        mShadowColorDark = a.getColor(R.styleable.NeumorphShape_neumorph_shadowColorDark, DEFAULT_SHADOW_COLOR_DARK);
        boolean hasFill = a.hasValue(R.styleable.NeumorphShape_neumorph_backgroundColor);
        mFillColor = a.getColor(R.styleable.NeumorphShape_neumorph_backgroundColor, DEFAULT_BACKGROUND_COLOR);
        mStrokeColor = a.getColor(R.styleable.NeumorphShape_neumorph_strokeColor, Color.TRANSPARENT);
        mStrokeWidth = a.getDimension(R.styleable.NeumorphShape_neumorph_strokeWidth, 0f);
        boolean oval = ovalByDefault;
        float cornerSize = DEFAULT_CORNER_SIZE_DP * density;
        int appearance = a.getResourceId(R.styleable.NeumorphShape_neumorph_shapeAppearance, 0);
        if (appearance != 0) {
            TypedArray s = context.obtainStyledAttributes(appearance, R.styleable.NeumorphShapeAppearance);
            oval = s.getInt(R.styleable.NeumorphShapeAppearance_neumorph_cornerFamily, oval ? 1 : 0) == CORNER_FAMILY_OVAL;
            cornerSize = s.getDimension(R.styleable.NeumorphShapeAppearance_neumorph_cornerSize, cornerSize);
            s.recycle();
        }
        // Attributes on the view itself win over its shape appearance style.
        oval = a.getInt(R.styleable.NeumorphShape_neumorph_cornerFamily, oval ? 1 : 0) == CORNER_FAMILY_OVAL;
        cornerSize = a.getDimension(R.styleable.NeumorphShape_neumorph_cornerSize, cornerSize);
        int inset = a.getDimensionPixelSize(R.styleable.NeumorphShape_neumorph_inset, 0);
        mInsetStart = a.getDimensionPixelSize(R.styleable.NeumorphShape_neumorph_insetStart, inset);
        mInsetTop = a.getDimensionPixelSize(R.styleable.NeumorphShape_neumorph_insetTop, inset);
        mInsetEnd = a.getDimensionPixelSize(R.styleable.NeumorphShape_neumorph_insetEnd, inset);
        mInsetBottom = a.getDimensionPixelSize(R.styleable.NeumorphShape_neumorph_insetBottom, inset);
        a.recycle();

        mDrawable.setShape(oval ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        if (!oval) {
            mDrawable.setCornerRadius(cornerSize);
        }
        view.setElevation(elevation);
        if (Build.VERSION.SDK_INT >= 28) {
            view.setOutlineAmbientShadowColor(shadowColorLight);
            view.setOutlineSpotShadowColor(mShadowColorDark);
        }
        // A background the layout gives in android:background stays until a colour is set.
        boolean layoutBackground = attrs != null
                && attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") != null;
        if (hasFill || !layoutBackground) {
            show();
        }
    }

    /** Replaces the fill colour and keeps the shape. */
    void setFillColor(int color) {
        mFillColor = color;
        show();
    }

    private void show() {
        mDrawable.setColor(mFillColor);
        if (mStrokeWidth > 0f) {
            mDrawable.setStroke(Math.round(mStrokeWidth), mStrokeColor);
        } else if (mShapeType != SHAPE_TYPE_FLAT) {
            float density = mView.getResources().getDisplayMetrics().density;
            mDrawable.setStroke(Math.max(1, Math.round(2 * density)), mShadowColorDark);
        } else {
            mDrawable.setStroke(0, Color.TRANSPARENT);
        }
        Drawable background = mDrawable;
        if (mInsetStart != 0 || mInsetTop != 0 || mInsetEnd != 0 || mInsetBottom != 0) {
            boolean rtl = mView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            background = new InsetDrawable(mDrawable, rtl ? mInsetEnd : mInsetStart, mInsetTop,
                    rtl ? mInsetStart : mInsetEnd, mInsetBottom);
        }
        mView.setBackground(background);
    }
}
