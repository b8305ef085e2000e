// Stand-in for hellocharts (the app's modified build is not served here): a column chart drawn on a
// Canvas. Column i stands at x = i; its bars sit side by side, rise from 0 to their
// values and are labelled when the column asks for it. A tap on a column calls the app's
// ColumnChartOnValueSelectListener with the column, bar and value; a tap beside every column calls
// onValueDeselected.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.List;

import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.model.AbstractChartData;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;

public class ColumnChartView extends AbstractChartView {
    private ColumnChartData data = new ColumnChartData();
    private ColumnChartOnValueSelectListener onValueTouchListener;
    private int selectedColumn = -1;
    private int selectedSubcolumn = -1;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();

    public ColumnChartView(Context context) {
        this(context, null, 0);
    }

    public ColumnChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColumnChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        barPaint.setStyle(Paint.Style.FILL);
    }

    /** Replaces the data (null means empty) and redraws. */
    public void setColumnChartData(ColumnChartData data) {
        this.data = data == null ? new ColumnChartData() : data;
        onChartDataChanged();
    }

    public void setOnValueTouchListener(ColumnChartOnValueSelectListener listener) {
        this.onValueTouchListener = listener;
    }

    @Override
    public AbstractChartData getChartData() {
        return data;
    }

    @Override
    protected Viewport calculateDataViewport() {
        List<Column> columns = data.getColumns();
        if (columns.isEmpty()) {
            return null;
        }
        Viewport v = new Viewport(-0.5f, 0f, columns.size() - 0.5f, 0f);
        for (Column column : columns) {
            for (SubcolumnValue value : column.getValues()) {
                v.top = Math.max(v.top, value.getValue());
                v.bottom = Math.min(v.bottom, value.getValue());
            }
        }
        return v;
    }

    /** The pixel rectangle of bar s of column c. */
    private void barRect(int c, int s, int count, float value) {
        float columnWidth = pixelsPerUnitX() * data.getFillRatio();
        float barWidth = columnWidth / Math.max(1, count);
        float left = computeX(c) - columnWidth / 2f + s * barWidth;
        float baseY = computeY(0f);
        float valueY = computeY(value);
        barRect.set(left, Math.min(baseY, valueY), left + barWidth, Math.max(baseY, valueY));
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<Column> columns = data.getColumns();
        for (int c = 0; c < columns.size(); c++) {
            Column column = columns.get(c);
            List<SubcolumnValue> values = column.getValues();
            for (int s = 0; s < values.size(); s++) {
                SubcolumnValue value = values.get(s);
                barRect(c, s, values.size(), value.getValue());
                if (barRect.right < contentRect.left || barRect.left > contentRect.right) {
                    continue;
                }
                boolean selected = c == selectedColumn && s == selectedSubcolumn;
                barPaint.setColor(selected ? darken(value.getColor()) : value.getColor());
                canvas.drawRect(barRect, barPaint);
                if (column.hasLabels() || (column.hasLabelsOnlyForSelected() && selected)) {
                    String text = value.getLabel() != null ? value.getLabel() : formatValue(value.getValue());
                    drawValueLabel(canvas, text, barRect.centerX(), barRect.top, value.getColor());
                }
            }
        }
    }

    @Override
    protected boolean selectValueAt(float x, float y) {
        clearSelection();
        if (y < contentRect.top || y > contentRect.bottom) {
            return false;
        }
        List<Column> columns = data.getColumns();
        for (int c = 0; c < columns.size(); c++) {
            List<SubcolumnValue> values = columns.get(c).getValues();
            for (int s = 0; s < values.size(); s++) {
                barRect(c, s, values.size(), values.get(s).getValue());
                if (x >= barRect.left && x <= barRect.right) {
                    selectedColumn = c;
                    selectedSubcolumn = s;
                }
            }
        }
        return selectedColumn >= 0;
    }

    @Override
    protected void onValueTouched() {
        if (onValueTouchListener != null) {
            SubcolumnValue value = data.getColumns().get(selectedColumn).getValues().get(selectedSubcolumn);
            onValueTouchListener.onValueSelected(selectedColumn, selectedSubcolumn, value);
        }
    }

    @Override
    protected void onValueUntouched() {
        if (onValueTouchListener != null) {
            onValueTouchListener.onValueDeselected();
        }
    }

    @Override
    protected void clearSelection() {
        selectedColumn = -1;
        selectedSubcolumn = -1;
    }
}
