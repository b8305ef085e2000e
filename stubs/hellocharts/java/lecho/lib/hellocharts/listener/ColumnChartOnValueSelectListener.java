// Stand-in for hellocharts (the app's modified build is not served here): told when the user taps a
// column of a ColumnChartView, or taps beside every column.
package lecho.lib.hellocharts.listener;

import lecho.lib.hellocharts.model.SubcolumnValue;

public interface ColumnChartOnValueSelectListener {

    void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value);

    void onValueDeselected();
}
