// Stand-in for hellocharts (the app's modified build is not served here): what the chart views
// share. Keeps the maximum and current viewports, lays out and draws the left and bottom axes
// (ticks, grid lines, separation lines), maps values to pixels, scrolls and pinch-zooms the current
// viewport inside the maximum one, and turns taps into value selection for the subclasses.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.AbstractChartData;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Viewport;

public abstract class AbstractChartView extends View {
    private static final int AUTO_TICKS = 5;

    private final Viewport maximumViewport = new Viewport();
    private final Viewport currentViewport = new Viewport();
    private boolean viewportCalculationEnabled = true;
    private ZoomType zoomType = ZoomType.HORIZONTAL_AND_VERTICAL;
    private boolean zoomEnabled = true;
    private boolean scrollEnabled = true;
    private boolean interactive = true;
    private boolean valueSelectionEnabled;
    private boolean valueTouchEnabled = true;
    private float maxZoom = 20f;

    /** The area the data is drawn in (the view minus padding and axis texts). */
    protected final RectF contentRect = new RectF();
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;

    public AbstractChartView(Context context) {
        this(context, null, 0);
    }

    public AbstractChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        axisLinePaint.setStyle(Paint.Style.STROKE);
        axisLinePaint.setStrokeWidth(dp(1));
        labelBackgroundPaint.setStyle(Paint.Style.FILL);
        gestureDetector = new GestureDetector(context, new GestureListener());
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    /** The chart's data, for its axes and value label style. */
    public abstract AbstractChartData getChartData();

    /** The bounds of the data values, or null while there are none. */
    protected abstract Viewport calculateDataViewport();

    /** Draws the values inside contentRect. */
    protected abstract void drawData(Canvas canvas);

    /** Marks the value under (x, y) as selected and returns true, or clears the selection. */
    protected abstract boolean selectValueAt(float x, float y);

    protected abstract void clearSelection();

    /** Called after a tap selected a value. */
    protected void onValueTouched() {
    }

    /** Called after a tap hit no value while one was selected. */
    protected void onValueUntouched() {
    }

    /** Whether this chart has x/y axes and viewports (a pie has neither). */
    protected boolean hasAxes() {
        return true;
    }

    /** Subclasses call this when their data is replaced. */
    protected void onChartDataChanged() {
        clearSelection();
        if (viewportCalculationEnabled) {
            Viewport v = calculateDataViewport();
            if (v != null) {
                maximumViewport.set(v);
                currentViewport.set(v);
            }
        }
        invalidate();
    }

    // ---- settings ----

    /** When on, each new data set resizes both viewports to the bounds of its values. */
    public void setViewportCalculationEnabled(boolean enabled) {
        this.viewportCalculationEnabled = enabled;
    }

    public void setZoomType(ZoomType zoomType) {
        this.zoomType = zoomType == null ? ZoomType.HORIZONTAL_AND_VERTICAL : zoomType;
    }

    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public boolean isInteractive() {
        return interactive;
    }

    /** When off the chart ignores touches entirely. */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    /** When on, a tapped value stays highlighted until the next tap. */
    public void setValueSelectionEnabled(boolean valueSelectionEnabled) {
        this.valueSelectionEnabled = valueSelectionEnabled;
        if (!valueSelectionEnabled) {
            clearSelection();
            invalidate();
        }
    }

    /** When off, taps do not select values or reach the value listeners. */
    public void setValueTouchEnabled(boolean valueTouchEnabled) {
        this.valueTouchEnabled = valueTouchEnabled;
    }

    /** How many times narrower than the maximum viewport the current one may become. */
    public void setMaxZoom(float maxZoom) {
        this.maxZoom = Math.max(1f, maxZoom);
    }

    /** The chart's maximum viewport itself (callers copy it before changing it). */
    public Viewport getMaximumViewport() {
        return maximumViewport;
    }

    public void setMaximumViewport(Viewport v) {
        if (v != null) {
            maximumViewport.set(v);
            invalidate();
        }
    }

    public Viewport getCurrentViewport() {
        return currentViewport;
    }

    /** Shows this window of values. It is taken as given; gestures keep it inside the maximum. */
    public void setCurrentViewport(Viewport v) {
        if (v != null) {
            currentViewport.set(v);
            invalidate();
        }
    }

    // ---- value <-> pixel ----

    protected float computeX(float value) {
        float w = currentViewport.width();
        if (w == 0f) {
            return contentRect.centerX();
        }
        return contentRect.left + (value - currentViewport.left) / w * contentRect.width();
    }

    protected float computeY(float value) {
        float h = currentViewport.height();
        if (h == 0f) {
            return contentRect.centerY();
        }
        return contentRect.bottom - (value - currentViewport.bottom) / h * contentRect.height();
    }

    /** Pixels per value unit along x. */
    protected float pixelsPerUnitX() {
        float w = currentViewport.width();
        return w == 0f ? contentRect.width() : contentRect.width() / Math.abs(w);
    }

    protected float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    protected float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    protected static String formatValue(float v) {
        if (v == Math.rint(v) && Math.abs(v) < 1e9f) {
            return String.valueOf((long) v);
        }
        String s = String.format(Locale.US, "%.2f", v);
        while (s.endsWith("0")) {
            s = s.substring(0, s.length() - 1);
        }
        return s.endsWith(".") ? s.substring(0, s.length() - 1) : s;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        AbstractChartData data = getChartData();
        Axis axisX = data == null || !hasAxes() ? null : data.getAxisXBottom();
        Axis axisY = data == null || !hasAxes() ? null : data.getAxisYLeft();
        List<AxisValue> ticksX = ticks(axisX, currentViewport.left, currentViewport.right);
        List<AxisValue> ticksY = ticks(axisY, currentViewport.bottom, currentViewport.top);
        layoutContent(axisX, ticksX, axisY, ticksY);
        if (contentRect.width() <= 0 || contentRect.height() <= 0) {
            return;
        }
        if (axisY != null) {
            drawAxisY(canvas, axisY, ticksY);
        }
        if (axisX != null) {
            drawAxisX(canvas, axisX, ticksX);
        }
        int save = canvas.save();
        if (hasAxes()) {
            // Points and labels may reach a little past the edges, as in the library.
            canvas.clipRect(contentRect.left - dp(8), 0, contentRect.right + dp(8), contentRect.bottom);
        }
        drawData(canvas);
        canvas.restoreToCount(save);
    }

    private void layoutContent(Axis axisX, List<AxisValue> ticksX, Axis axisY, List<AxisValue> ticksY) {
        float left = getPaddingLeft() + dp(2);
        float top = getPaddingTop() + dp(4);
        float right = getWidth() - getPaddingRight() - dp(4);
        float bottom = getHeight() - getPaddingBottom() - dp(2);
        if (axisY != null && axisY.getTextSize() > 0) {
            setAxisText(axisY);
            float width = textPaint.measureText("0") * axisY.getMaxLabelChars();
            for (AxisValue v : ticksY) {
                width = Math.max(width, textPaint.measureText(tickText(v)));
            }
            left += width + dp(4);
        }
        if (axisX != null && axisX.getTextSize() > 0) {
            setAxisText(axisX);
            float textHeight = textPaint.getFontSpacing();
            if (axisX.hasTiltedLabels()) {
                float width = 0;
                for (AxisValue v : ticksX) {
                    width = Math.max(width, textPaint.measureText(tickText(v)));
                }
                bottom -= (width + textHeight) * 0.7071f + dp(4);
            } else {
                bottom -= textHeight + dp(4);
            }
        }
        contentRect.set(left, top, Math.max(left, right), Math.max(top, bottom));
    }

    private void setAxisText(Axis axis) {
        textPaint.setTextSize(sp(axis.getTextSize()));
        textPaint.setColor(axis.getTextColor());
        textPaint.setTypeface(Typeface.DEFAULT);
    }

    private static String tickText(AxisValue v) {
        return v.getLabel() != null ? v.getLabel() : formatValue(v.getValue());
    }

    /** The explicit ticks of the axis, or evenly spaced ones when it is auto-generated. */
    private List<AxisValue> ticks(Axis axis, float from, float to) {
        List<AxisValue> result = new ArrayList<>();
        if (axis == null) {
            return result;
        }
        if (!axis.getValues().isEmpty() || !axis.isAutoGenerated()) {
            result.addAll(axis.getValues());
            return result;
        }
        float range = Math.abs(to - from);
        if (range == 0f || Float.isInfinite(range) || Float.isNaN(range)) {
            return result;
        }
        double rawStep = range / AUTO_TICKS;
        double magnitude = Math.pow(10, Math.floor(Math.log10(rawStep)));
        double step = magnitude;
        for (double m : new double[]{1, 2, 5, 10}) {
            step = m * magnitude;
            if (step >= rawStep) {
                break;
            }
        }
        float lo = Math.min(from, to);
        float hi = Math.max(from, to);
        for (double v = Math.ceil(lo / step) * step; v <= hi + step * 1e-4; v += step) {
            result.add(new AxisValue((float) v));
        }
        return result;
    }

    private void drawAxisY(Canvas canvas, Axis axis, List<AxisValue> ticks) {
        axisLinePaint.setColor(axis.getLineColor());
        setAxisText(axis);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (AxisValue v : ticks) {
            float y = computeY(v.getValue());
            if (y < contentRect.top - 1 || y > contentRect.bottom + 1) {
                continue;
            }
            if (axis.hasLines()) {
                canvas.drawLine(contentRect.left, y, contentRect.right, y, axisLinePaint);
            }
            String text = tickText(v);
            if (axis.getTextSize() > 0 && !text.isEmpty()) {
                textPaint.getTextBounds(text, 0, text.length(), textBounds);
                canvas.drawText(text, contentRect.left - dp(4), y + textBounds.height() / 2f, textPaint);
            }
        }
        if (axis.hasSeparationLine()) {
            canvas.drawLine(contentRect.left, contentRect.top, contentRect.left, contentRect.bottom, axisLinePaint);
        }
    }

    private void drawAxisX(Canvas canvas, Axis axis, List<AxisValue> ticks) {
        axisLinePaint.setColor(axis.getLineColor());
        setAxisText(axis);
        float baseline = contentRect.bottom + dp(4) - textPaint.ascent();
        for (AxisValue v : ticks) {
            float x = computeX(v.getValue());
            if (x < contentRect.left - 1 || x > contentRect.right + 1) {
                continue;
            }
            if (axis.hasLines()) {
                canvas.drawLine(x, contentRect.top, x, contentRect.bottom, axisLinePaint);
            }
            String text = tickText(v);
            if (axis.getTextSize() <= 0 || text.isEmpty()) {
                continue;
            }
            if (axis.hasTiltedLabels()) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                int save = canvas.save();
                canvas.rotate(-45, x, contentRect.bottom + dp(4));
                canvas.drawText(text, x, baseline, textPaint);
                canvas.restoreToCount(save);
            } else {
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, x, baseline, textPaint);
            }
        }
        if (axis.hasSeparationLine()) {
            canvas.drawLine(contentRect.left, contentRect.bottom, contentRect.right, contentRect.bottom, axisLinePaint);
        }
    }

    /**
     * Draws a value label centred above (x, y), with the data's label text style and, when enabled,
     * a background (a darker shade of valueColor unless a fixed colour is set). An empty text
     * draws nothing.
     */
    protected void drawValueLabel(Canvas canvas, String text, float x, float y, int valueColor) {
        AbstractChartData data = getChartData();
        if (data == null || text == null || text.isEmpty() || data.getValueLabelTextSize() <= 0) {
            return;
        }
        textPaint.setTextSize(sp(data.getValueLabelTextSize()));
        textPaint.setColor(data.getValueLabelsTextColor());
        textPaint.setTypeface(data.getValueLabelTypeface() == null ? Typeface.DEFAULT : data.getValueLabelTypeface());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        float margin = dp(4);
        float width = textPaint.measureText(text);
        float bottom = y - margin;
        float top = bottom - textBounds.height() - 2 * margin;
        if (top < 0) {
            top = y + margin;
            bottom = top + textBounds.height() + 2 * margin;
        }
        float left = x - width / 2 - margin;
        float right = x + width / 2 + margin;
        if (data.isValueLabelBackgroundEnabled()) {
            labelBackgroundPaint.setColor(data.isValueLabelBackgroundAuto()
                    ? darken(valueColor) : data.getValueLabelBackgroundColor());
            canvas.drawRect(left, top, right, bottom, labelBackgroundPaint);
        }
        canvas.drawText(text, x, bottom - margin, textPaint);
    }

    protected static int darken(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!interactive) {
            return super.onTouchEvent(event);
        }
        boolean handled = scaleGestureDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        return handled || event.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    /** Handles a tap at (x, y): selects a value and tells the listeners. */
    protected void handleTap(float x, float y) {
        if (!valueTouchEnabled) {
            return;
        }
        if (selectValueAt(x, y)) {
            onValueTouched();
            if (!valueSelectionEnabled) {
                clearSelection();
            }
        } else {
            onValueUntouched();
        }
        invalidate();
    }

    /** Gestures keep the window inside the maximum viewport (widened to the window as set). */
    private Viewport gestureBounds() {
        Viewport b = new Viewport(maximumViewport);
        b.left = Math.min(b.left, currentViewport.left);
        b.right = Math.max(b.right, currentViewport.right);
        b.bottom = Math.min(b.bottom, currentViewport.bottom);
        b.top = Math.max(b.top, currentViewport.top);
        return b;
    }

    private void moveViewport(float left, float top, float width, float height) {
        Viewport b = gestureBounds();
        width = Math.min(width, b.width());
        height = Math.min(height, b.height());
        left = Math.max(b.left, Math.min(left, b.right - width));
        float bottom = Math.max(b.bottom, Math.min(top - height, b.top - height));
        currentViewport.set(left, bottom + height, left + width, bottom);
        invalidate();
    }

    private boolean horizontal() {
        return zoomType != ZoomType.VERTICAL;
    }

    private boolean vertical() {
        return zoomType != ZoomType.HORIZONTAL;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            handleTap(e.getX(), e.getY());
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!scrollEnabled || !hasAxes() || contentRect.width() <= 0 || contentRect.height() <= 0) {
                return false;
            }
            Viewport c = currentViewport;
            float dx = horizontal() ? distanceX * c.width() / contentRect.width() : 0f;
            float dy = vertical() ? -distanceY * c.height() / contentRect.height() : 0f;
            moveViewport(c.left + dx, c.top + dy, c.width(), c.height());
            return true;
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (!zoomEnabled || !hasAxes() || contentRect.width() <= 0 || contentRect.height() <= 0) {
                return false;
            }
            float factor = detector.getScaleFactor();
            if (factor <= 0f) {
                return false;
            }
            Viewport b = gestureBounds();
            Viewport c = currentViewport;
            float width = c.width();
            float height = c.height();
            float left = c.left;
            float top = c.top;
            if (horizontal()) {
                width = Math.max(b.width() / maxZoom, Math.min(b.width(), c.width() / factor));
                float share = (detector.getFocusX() - contentRect.left) / contentRect.width();
                float focus = c.left + share * c.width();
                left = focus - share * width;
            }
            if (vertical()) {
                height = Math.max(b.height() / maxZoom, Math.min(b.height(), c.height() / factor));
                float share = (detector.getFocusY() - contentRect.top) / contentRect.height();
                float focus = c.top - share * c.height();
                top = focus + share * height;
            }
            moveViewport(left, top, width, height);
            return true;
        }
    }
}
