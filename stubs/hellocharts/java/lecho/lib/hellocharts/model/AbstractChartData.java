// Stand-in for hellocharts (the app's modified build is not served here): what every chart's data
// has: the axes and the style of the value labels.
package lecho.lib.hellocharts.model;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class AbstractChartData {
    private Axis axisXBottom;
    private Axis axisYLeft;
    private int valueLabelsTextColor = Color.WHITE;
    private int valueLabelTextSize = 12;
    private Typeface valueLabelTypeface;
    private boolean valueLabelBackgroundEnabled = true;
    private boolean valueLabelBackgroundAuto = true;
    private int valueLabelBackgroundColor = Color.DKGRAY;

    public Axis getAxisXBottom() {
        return axisXBottom;
    }

    public void setAxisXBottom(Axis axisX) {
        this.axisXBottom = axisX;
    }

    public Axis getAxisYLeft() {
        return axisYLeft;
    }

    public void setAxisYLeft(Axis axisY) {
        this.axisYLeft = axisY;
    }

    public int getValueLabelsTextColor() {
        return valueLabelsTextColor;
    }

    public void setValueLabelsTextColor(int color) {
        this.valueLabelsTextColor = color;
    }

    /** In sp. */
    public int getValueLabelTextSize() {
        return valueLabelTextSize;
    }

    public void setValueLabelTextSize(int size) {
        this.valueLabelTextSize = size;
    }

    public Typeface getValueLabelTypeface() {
        return valueLabelTypeface;
    }

    public void setValueLabelTypeface(Typeface typeface) {
        this.valueLabelTypeface = typeface;
    }

    public boolean isValueLabelBackgroundEnabled() {
        return valueLabelBackgroundEnabled;
    }

    public void setValueLabelBackgroundEnabled(boolean enabled) {
        this.valueLabelBackgroundEnabled = enabled;
    }

    /** Whether the label background takes a darker shade of the value's own colour (until a colour is set). */
    public boolean isValueLabelBackgroundAuto() {
        return valueLabelBackgroundAuto;
    }

    public int getValueLabelBackgroundColor() {
        return valueLabelBackgroundColor;
    }

    /** Sets a fixed label background colour (and turns the automatic one off). */
    public void setValueLabelBackgroundColor(int color) {
        this.valueLabelBackgroundColor = color;
        this.valueLabelBackgroundAuto = false;
    }
}
