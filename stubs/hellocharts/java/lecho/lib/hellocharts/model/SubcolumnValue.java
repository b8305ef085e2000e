// Stand-in for hellocharts (the app's modified build is not served here): one bar of a column, with
// its colour and label.
package lecho.lib.hellocharts.model;

public class SubcolumnValue {
    private float value;
    private int color;
    private String label;

    public SubcolumnValue(float value, int color) {
        this.value = value;
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public SubcolumnValue setValue(float value) {
        this.value = value;
        return this;
    }

    public int getColor() {
        return color;
    }

    public SubcolumnValue setColor(int color) {
        this.color = color;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public SubcolumnValue setLabel(String label) {
        this.label = label;
        return this;
    }

    @Override
    public String toString() {
        return "SubcolumnValue [value=" + value + "]";
    }
}
