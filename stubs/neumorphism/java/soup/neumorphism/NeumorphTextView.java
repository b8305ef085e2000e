// Stand-in for the neumorphism library (soup.neumorphism, not served here): a text view on the
// neumorphic shape (NeumorphShape) that the neumorph_* attributes describe.
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NeumorphTextView extends AppCompatTextView {
    private final NeumorphShape mShape;

    public NeumorphTextView(Context context) {
        this(context, null);
    }

    public NeumorphTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NeumorphTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
