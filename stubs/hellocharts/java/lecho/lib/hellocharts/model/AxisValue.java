// Stand-in for hellocharts (the app's modified build is not served here): one tick of an axis, at
// a value, with the text shown there (the number itself when no label is set).
package lecho.lib.hellocharts.model;

public class AxisValue {
    private final float value;
    private String label;

    public AxisValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public AxisValue setLabel(String label) {
        this.label = label;
        return this;
    }
}
