// Stand-in for hellocharts (the app's modified build is not served here): a pie chart drawn on a
// Canvas: slices sized by their share of the total, starting at the chart rotation, pushed apart by
// the slice spacing, with an optional centre circle and labels. Dragging turns the pie when
// rotation is enabled.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.List;

import lecho.lib.hellocharts.model.AbstractChartData;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.Viewport;

public class PieChartView extends AbstractChartView {
    private PieChartData data = new PieChartData();
    private float circleFillRatio = 1f;
    private int chartRotation;
    private boolean chartRotationEnabled = true;
    private int selectedSlice = -1;
    private float lastTouchAngle = Float.NaN;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChartView(Context context) {
        this(context, null, 0);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        slicePaint.setStyle(Paint.Style.FILL);
    }

    /** Replaces the data (null means empty) and redraws. */
    public void setPieChartData(PieChartData data) {
        this.data = data == null ? new PieChartData() : data;
        onChartDataChanged();
    }

    @Override
    public AbstractChartData getChartData() {
        return data;
    }

    /** The pie's diameter as a share of the smaller side of the view. */
    public void setCircleFillRatio(float fillRatio) {
        this.circleFillRatio = Math.max(0f, Math.min(1f, fillRatio));
        invalidate();
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. Applied at once. */
    public void setChartRotation(int rotation, boolean isAnimated) {
        chartRotation = ((rotation % 360) + 360) % 360;
        invalidate();
    }

    public void setChartRotationEnabled(boolean enabled) {
        this.chartRotationEnabled = enabled;
    }

    @Override
    protected boolean hasAxes() {
        return false;
    }

    @Override
    protected Viewport calculateDataViewport() {
        return null;
    }

    private float total() {
        float sum = 0f;
        for (SliceValue v : data.getValues()) {
            sum += Math.abs(v.getValue());
        }
        return sum;
    }

    private float radius() {
        return Math.min(contentRect.width(), contentRect.height()) / 2f * circleFillRatio;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float sum = total();
        float r = radius();
        if (sum <= 0f || r <= 0f) {
            return;
        }
        float cx = contentRect.centerX();
        float cy = contentRect.centerY();
        float spacing = dp(data.getSlicesSpacing());
        List<SliceValue> values = data.getValues();
        float start = chartRotation;
        for (int i = 0; i < values.size(); i++) {
            SliceValue v = values.get(i);
            float sweep = Math.abs(v.getValue()) / sum * 360f;
            double mid = Math.toRadians(start + sweep / 2f);
            float shift = values.size() > 1 ? spacing : 0f;
            float ox = (float) Math.cos(mid) * shift;
            float oy = (float) Math.sin(mid) * shift;
            oval.set(cx - r + ox, cy - r + oy, cx + r + ox, cy + r + oy);
            slicePaint.setColor(i == selectedSlice ? darken(v.getColor()) : v.getColor());
            canvas.drawArc(oval, start, sweep, true, slicePaint);
            start += sweep;
        }
        if (data.hasCenterCircle()) {
            slicePaint.setColor(data.getCenterCircleColor());
            canvas.drawCircle(cx, cy, r * data.getCenterCircleScale(), slicePaint);
        }
        start = chartRotation;
        for (int i = 0; i < values.size(); i++) {
            SliceValue v = values.get(i);
            float sweep = Math.abs(v.getValue()) / sum * 360f;
            if (data.hasLabels() || (data.hasLabelsOnlyForSelected() && i == selectedSlice)) {
                double mid = Math.toRadians(start + sweep / 2f);
                float distance = data.hasLabelsOutside() ? r * 1.1f
                        : data.hasCenterCircle() ? r * (1f + data.getCenterCircleScale()) / 2f : r * 0.7f;
                drawValueLabel(canvas, formatValue(v.getValue()), cx + (float) Math.cos(mid) * distance,
                        cy + (float) Math.sin(mid) * distance, v.getColor());
            }
            start += sweep;
        }
    }

    private float touchAngle(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - contentRect.centerY(), x - contentRect.centerX()));
    }

    @Override
    protected boolean selectValueAt(float x, float y) {
        clearSelection();
        float sum = total();
        float d = (float) Math.hypot(x - contentRect.centerX(), y - contentRect.centerY());
        if (sum <= 0f || d > radius() || (data.hasCenterCircle() && d < radius() * data.getCenterCircleScale())) {
            return false;
        }
        float angle = ((touchAngle(x, y) - chartRotation) % 360f + 360f) % 360f;
        float start = 0f;
        List<SliceValue> values = data.getValues();
        for (int i = 0; i < values.size(); i++) {
            start += Math.abs(values.get(i).getValue()) / sum * 360f;
            if (angle <= start) {
                selectedSlice = i;
                break;
            }
        }
        return selectedSlice >= 0;
    }

    @Override
    protected void clearSelection() {
        selectedSlice = -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isInteractive() && chartRotationEnabled) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchAngle = touchAngle(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    float angle = touchAngle(event.getX(), event.getY());
                    if (!Float.isNaN(lastTouchAngle)) {
                        setChartRotation(chartRotation + Math.round(angle - lastTouchAngle), false);
                    }
                    lastTouchAngle = angle;
                    break;
                default:
                    lastTouchAngle = Float.NaN;
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
