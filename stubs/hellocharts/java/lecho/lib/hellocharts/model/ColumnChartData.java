// Stand-in for hellocharts (the app's modified build is not served here): the columns of a column
// chart (column i stands at x = i, its bars rise from 0) and how much of its slot a column fills.
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

public class ColumnChartData extends AbstractChartData {
    private List<Column> columns = new ArrayList<>();
    private float fillRatio = 0.75f;

    public ColumnChartData() {
    }

    public ColumnChartData(List<Column> columns) {
        this.columns = columns == null ? new ArrayList<Column>() : columns;
    }

    public List<Column> getColumns() {
        return columns;
    }

    /** Column width as a share of the one-unit slot (above 1 the columns overlap). */
    public float getFillRatio() {
        return fillRatio;
    }

    public ColumnChartData setFillRatio(float fillRatio) {
        this.fillRatio = Math.max(0f, fillRatio);
        return this;
    }
}
