// Stand-in for hellocharts (the app's modified build is not served here): one point of a line,
// with its label and the app's "customer label" (a marker text such as "23:15|上床" drawn by lines
// that have customer views).
package lecho.lib.hellocharts.model;

public class PointValue {
    private final float x;
    private final float y;
    private String label;
    private String customerLabel;

    public PointValue(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public String getLabel() {
        return label;
    }

    public PointValue setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getCustomerLabel() {
        return customerLabel;
    }

    /** Marker text; a '|' splits it into lines. */
    public PointValue setCustomerLabel(String customerLabel) {
        this.customerLabel = customerLabel;
        return this;
    }

    @Override
    public String toString() {
        return "PointValue [x=" + x + ", y=" + y + "]";
    }
}
