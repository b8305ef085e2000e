// Stand-in for hellocharts (the app's modified build is not served here): a line chart drawn on a
// Canvas: straight or smoothed lines between the points scaled to the current viewport, optional
// area fill (plain or fading to transparent), point shapes, value labels, the app's customer-view
// markers, and a tapped point highlighted when selection is on.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;

import java.util.List;

import lecho.lib.hellocharts.model.AbstractChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;

public class LineChartView extends AbstractChartView {
    private LineChartData data = new LineChartData();
    private int selectedLine = -1;
    private int selectedPoint = -1;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LineChartView(Context context) {
        this(context, null, 0);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStyle(Paint.Style.FILL);
        pointPaint.setStyle(Paint.Style.FILL);
        markerPaint.setStyle(Paint.Style.STROKE);
    }

    public LineChartData getLineChartData() {
        return data;
    }

    /** Replaces the data (null means empty) and redraws. */
    public void setLineChartData(LineChartData data) {
        this.data = data == null ? new LineChartData() : data;
        onChartDataChanged();
    }

    @Override
    public AbstractChartData getChartData() {
        return data;
    }

    @Override
    protected Viewport calculateDataViewport() {
        Viewport v = null;
        for (Line line : data.getLines()) {
            for (PointValue p : line.getValues()) {
                if (v == null) {
                    v = new Viewport(p.getX(), p.getY(), p.getX(), p.getY());
                } else {
                    v.left = Math.min(v.left, p.getX());
                    v.right = Math.max(v.right, p.getX());
                    v.bottom = Math.min(v.bottom, p.getY());
                    v.top = Math.max(v.top, p.getY());
                }
            }
        }
        return v;
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<Line> lines = data.getLines();
        for (int li = 0; li < lines.size(); li++) {
            Line line = lines.get(li);
            List<PointValue> values = line.getValues();
            if (values.isEmpty()) {
                continue;
            }
            if (values.size() > 1 && (line.hasLines() || line.isFilled())) {
                buildPath(line);
                if (line.isFilled()) {
                    drawFill(canvas, line);
                }
                if (line.hasLines()) {
                    linePaint.setColor(line.getColor());
                    linePaint.setStrokeWidth(dp(line.getStrokeWidth()));
                    canvas.drawPath(path, linePaint);
                }
            }
            if (line.hasPoints() && line.getPointRadius() > 0) {
                pointPaint.setColor(line.getPointColor());
                float r = dp(line.getPointRadius());
                for (PointValue p : values) {
                    drawShape(canvas, line.getShape(), computeX(p.getX()), computeY(p.getY()), r);
                }
            }
            if (li == selectedLine && selectedPoint >= 0 && selectedPoint < values.size()) {
                PointValue p = values.get(selectedPoint);
                pointPaint.setColor(line.getPointColor());
                pointPaint.setAlpha(96);
                drawShape(canvas, line.getShape(), computeX(p.getX()), computeY(p.getY()),
                        dp(Math.max(line.getPointRadius(), 3)) + dp(4));
                pointPaint.setAlpha(255);
            }
            if (line.hasCustomerViews()) {
                drawCustomerViews(canvas, line);
            }
            for (int pi = 0; pi < values.size(); pi++) {
                if (line.hasLabels()) {
                    PointValue p = values.get(pi);
                    String text = p.getLabel() != null ? p.getLabel() : formatValue(p.getY());
                    float offset = line.hasPoints() ? dp(line.getPointRadius()) : 0f;
                    drawValueLabel(canvas, text, computeX(p.getX()), computeY(p.getY()) - offset, line.getColor());
                }
            }
        }
    }

    private void buildPath(Line line) {
        path.reset();
        List<PointValue> values = line.getValues();
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < values.size(); i++) {
            float x = computeX(values.get(i).getX());
            float y = computeY(values.get(i).getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (line.isCubic()) {
                float midX = (prevX + x) / 2f;
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
    }

    /** Closes the line's path down to the base value and fills it. */
    private void drawFill(Canvas canvas, Line line) {
        List<PointValue> values = line.getValues();
        float base = data.getBaseValue();
        float baseY = Float.isInfinite(base) || Float.isNaN(base) ? contentRect.bottom
                : Math.max(contentRect.top, Math.min(contentRect.bottom, computeY(base)));
        Path area = new Path(path);
        area.lineTo(computeX(values.get(values.size() - 1).getX()), baseY);
        area.lineTo(computeX(values.get(0).getX()), baseY);
        area.close();
        int alpha = Math.max(0, Math.min(255, line.getAreaTransparency()));
        int color = Color.argb(alpha, Color.red(line.getColor()), Color.green(line.getColor()), Color.blue(line.getColor()));
        if (line.hasGradientToTransparent()) {
            fillPaint.setShader(new LinearGradient(0, contentRect.top, 0, baseY, color,
                    color & 0x00FFFFFF, Shader.TileMode.CLAMP));
            fillPaint.setColor(Color.BLACK);
        } else {
            fillPaint.setShader(null);
            fillPaint.setColor(color);
        }
        canvas.drawPath(area, fillPaint);
        fillPaint.setShader(null);
    }

    private void drawShape(Canvas canvas, ValueShape shape, float x, float y, float r) {
        if (shape == ValueShape.SQUARE) {
            canvas.drawRect(x - r, y - r, x + r, y + r, pointPaint);
        } else if (shape == ValueShape.DIAMOND) {
            Path d = new Path();
            d.moveTo(x, y - r);
            d.lineTo(x + r, y);
            d.lineTo(x, y + r);
            d.lineTo(x - r, y);
            d.close();
            canvas.drawPath(d, pointPaint);
        } else {
            canvas.drawCircle(x, y, r, pointPaint);
        }
    }

    /**
     * Marks each point that has a customer label: a dashed line down to the bottom, a dot on the
     * point and the label's lines ('|' separated) stacked above it.
     */
    private void drawCustomerViews(Canvas canvas, Line line) {
        for (PointValue p : line.getValues()) {
            String label = p.getCustomerLabel();
            if (label == null || label.isEmpty()) {
                continue;
            }
            float x = computeX(p.getX());
            float y = computeY(p.getY());
            if (x < contentRect.left || x > contentRect.right) {
                continue;
            }
            markerPaint.setColor(line.getColor());
            markerPaint.setStrokeWidth(dp(1));
            markerPaint.setPathEffect(new DashPathEffect(new float[]{dp(3), dp(3)}, 0));
            canvas.drawLine(x, y, x, contentRect.bottom, markerPaint);
            markerPaint.setPathEffect(null);
            pointPaint.setColor(line.getColor());
            canvas.drawCircle(x, y, dp(Math.max(2, line.getPointRadius())), pointPaint);
            String[] parts = label.split("\\|");
            textPaint.setTextSize(sp(data.getValueLabelTextSize()));
            textPaint.setColor(line.getColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            float lineHeight = textPaint.getFontSpacing();
            float baseline = Math.max(contentRect.top + lineHeight * parts.length, y - dp(6)) - lineHeight * (parts.length - 1);
            for (String part : parts) {
                canvas.drawText(part, x, baseline, textPaint);
                baseline += lineHeight;
            }
        }
    }

    @Override
    protected boolean selectValueAt(float x, float y) {
        clearSelection();
        float best = dp(24);
        List<Line> lines = data.getLines();
        for (int li = 0; li < lines.size(); li++) {
            List<PointValue> values = lines.get(li).getValues();
            for (int pi = 0; pi < values.size(); pi++) {
                float d = (float) Math.hypot(computeX(values.get(pi).getX()) - x, computeY(values.get(pi).getY()) - y);
                if (d <= best) {
                    best = d;
                    selectedLine = li;
                    selectedPoint = pi;
                }
            }
        }
        return selectedLine >= 0;
    }

    @Override
    protected void clearSelection() {
        selectedLine = -1;
        selectedPoint = -1;
    }
}
