// Stand-in for hellocharts (the app's modified build is not served here): one line of a line chart
// with its style, including the app's additions: customer views (markers at points that carry a
// customer label), a fill that fades to transparent, and flags naming what the line measures
// (heart rate, temperature, blood oxygen).
package lecho.lib.hellocharts.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class Line {
    public static final int DEFAULT_LINE_COLOR = Color.parseColor("#33B5E5");

    private final List<PointValue> values;
    private int color = DEFAULT_LINE_COLOR;
    private int pointColor = 0;
    private boolean pointColorSet;
    private int strokeWidth = 3;
    private int pointRadius = 6;
    private int areaTransparency = 64;
    private ValueShape shape = ValueShape.CIRCLE;
    private boolean hasPoints = true;
    private boolean hasLines = true;
    private boolean hasLabels;
    private boolean cubic;
    private boolean filled;
    private boolean hasGradientToTransparent;
    private boolean hasCustomerViews;
    private boolean heartrateLine;
    private boolean temperatureLine;
    private boolean bloodoxygenLine;
    private boolean bloodoxygenX7X8Line;

    public Line(List<PointValue> values) {
        this.values = values == null ? new ArrayList<PointValue>() : values;
    }

    public List<PointValue> getValues() {
        return values;
    }

    public int getColor() {
        return color;
    }

    public Line setColor(int color) {
        this.color = color;
        return this;
    }

    /** The colour of the points; the line colour unless set. */
    public int getPointColor() {
        return pointColorSet ? pointColor : color;
    }

    public Line setPointColor(int pointColor) {
        this.pointColor = pointColor;
        this.pointColorSet = true;
        return this;
    }

    /** In dp. */
    public int getStrokeWidth() {
        return strokeWidth;
    }

    public Line setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    /** In dp; 0 hides the points. */
    public int getPointRadius() {
        return pointRadius;
    }

    public Line setPointRadius(int pointRadius) {
        this.pointRadius = pointRadius;
        return this;
    }

    /** Alpha (0..255) of the area fill. */
    public int getAreaTransparency() {
        return areaTransparency;
    }

    public Line setAreaTransparency(int areaTransparency) {
        this.areaTransparency = areaTransparency;
        return this;
    }

    public ValueShape getShape() {
        return shape;
    }

    public Line setShape(ValueShape shape) {
        this.shape = shape;
        return this;
    }

    public boolean hasPoints() {
        return hasPoints;
    }

    public Line setHasPoints(boolean hasPoints) {
        this.hasPoints = hasPoints;
        return this;
    }

    public boolean hasLines() {
        return hasLines;
    }

    public Line setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    public boolean hasLabels() {
        return hasLabels;
    }

    public Line setHasLabels(boolean hasLabels) {
        this.hasLabels = hasLabels;
        return this;
    }

    public boolean isCubic() {
        return cubic;
    }

    public Line setCubic(boolean cubic) {
        this.cubic = cubic;
        return this;
    }

    public boolean isFilled() {
        return filled;
    }

    public Line setFilled(boolean filled) {
        this.filled = filled;
        return this;
    }

    /** Whether the area fill fades from the line's colour at the top to transparent at the bottom. */
    public boolean hasGradientToTransparent() {
        return hasGradientToTransparent;
    }

    public Line setHasGradientToTransparent(boolean hasGradientToTransparent) {
        this.hasGradientToTransparent = hasGradientToTransparent;
        return this;
    }

    /** Whether points carrying a customer label get a marker with that text. */
    public boolean hasCustomerViews() {
        return hasCustomerViews;
    }

    public Line setHasCustomerViews(boolean hasCustomerViews) {
        this.hasCustomerViews = hasCustomerViews;
        return this;
    }

    public boolean isHeartrateLine() {
        return heartrateLine;
    }

    public Line setHeartrateLine(boolean heartrateLine) {
        this.heartrateLine = heartrateLine;
        return this;
    }

    public boolean isTemperatureLine() {
        return temperatureLine;
    }

    public Line setTemperatureLine(boolean temperatureLine) {
        this.temperatureLine = temperatureLine;
        return this;
    }

    public boolean isBloodoxygenLine() {
        return bloodoxygenLine;
    }

    public Line setBloodoxygenLine(boolean bloodoxygenLine) {
        this.bloodoxygenLine = bloodoxygenLine;
        return this;
    }

    public boolean isBloodoxygenX7X8Line() {
        return bloodoxygenX7X8Line;
    }

    public Line setBloodoxygenX7X8Line(boolean bloodoxygenX7X8Line) {
        this.bloodoxygenX7X8Line = bloodoxygenX7X8Line;
        return this;
    }
}
