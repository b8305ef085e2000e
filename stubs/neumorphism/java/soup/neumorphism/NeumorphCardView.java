// Stand-in for the neumorphism library (soup.neumorphism, not served here): a card holding its
// child views on the neumorphic shape (NeumorphShape) that the neumorph_* attributes describe.
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NeumorphCardView extends FrameLayout {
    private final NeumorphShape mShape;

    public NeumorphCardView(Context context) {
        this(context, null);
    }

    public NeumorphCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NeumorphCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShape = new NeumorphShape(this, attrs, defStyleAttr, false);
    }

    /** Sets the fill colour of the shape; the shape itself stays. */
    @Override
    public void setBackgroundColor(int color) {
        if (mShape == null) {
            super.setBackgroundColor(color);
        } else {
            mShape.setFillColor(color);
        }
    }
}
