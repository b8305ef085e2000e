// Stand-in for hellocharts (the app's modified build is not served here): a bubble chart drawn on a
// Canvas: each bubble at (x, y) scaled to the current viewport, its radius growing with the square
// root of z relative to the largest z, never below the minimum radius.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.List;

import lecho.lib.hellocharts.model.AbstractChartData;
import lecho.lib.hellocharts.model.BubbleChartData;
import lecho.lib.hellocharts.model.BubbleValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;

public class BubbleChartView extends AbstractChartView {
    private BubbleChartData data = new BubbleChartData();
    private int selectedBubble = -1;

    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleChartView(Context context) {
        this(context, null, 0);
    }

    public BubbleChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bubblePaint.setStyle(Paint.Style.FILL);
    }

    /** Replaces the data (null means empty) and redraws. */
    public void setBubbleChartData(BubbleChartData data) {
        this.data = data == null ? new BubbleChartData() : data;
        onChartDataChanged();
    }

    @Override
    public AbstractChartData getChartData() {
        return data;
    }

    @Override
    protected Viewport calculateDataViewport() {
        Viewport v = null;
        for (BubbleValue b : data.getValues()) {
            if (v == null) {
                v = new Viewport(b.getX(), b.getY(), b.getX(), b.getY());
            } else {
                v.left = Math.min(v.left, b.getX());
                v.right = Math.max(v.right, b.getX());
                v.bottom = Math.min(v.bottom, b.getY());
                v.top = Math.max(v.top, b.getY());
            }
        }
        return v;
    }

    private float radius(BubbleValue b, float maxZ) {
        float largest = Math.min(contentRect.width(), contentRect.height()) / 8f;
        float r = maxZ > 0f ? (float) Math.sqrt(Math.abs(b.getZ()) / maxZ) * largest : 0f;
        return Math.max(dp(data.getMinBubbleRadius()), r * data.getBubbleScale());
    }

    private float maxZ() {
        float max = 0f;
        for (BubbleValue b : data.getValues()) {
            max = Math.max(max, Math.abs(b.getZ()));
        }
        return max;
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<BubbleValue> values = data.getValues();
        float maxZ = maxZ();
        for (int i = 0; i < values.size(); i++) {
            BubbleValue b = values.get(i);
            float x = computeX(b.getX());
            float y = computeY(b.getY());
            float r = radius(b, maxZ);
            bubblePaint.setColor(i == selectedBubble ? darken(b.getColor()) : b.getColor());
            if (b.getShape() == ValueShape.SQUARE) {
                canvas.drawRect(x - r, y - r, x + r, y + r, bubblePaint);
            } else {
                canvas.drawCircle(x, y, r, bubblePaint);
            }
            if (data.hasLabelsOnlyForSelected() && i == selectedBubble) {
                drawValueLabel(canvas, formatValue(b.getZ()), x, y - r, b.getColor());
            }
        }
    }

    @Override
    protected boolean selectValueAt(float x, float y) {
        clearSelection();
        List<BubbleValue> values = data.getValues();
        float maxZ = maxZ();
        for (int i = 0; i < values.size(); i++) {
            BubbleValue b = values.get(i);
            if (Math.hypot(computeX(b.getX()) - x, computeY(b.getY()) - y) <= radius(b, maxZ)) {
                selectedBubble = i;
            }
        }
        return selectedBubble >= 0;
    }

    @Override
    protected void clearSelection() {
        selectedBubble = -1;
    }
}
