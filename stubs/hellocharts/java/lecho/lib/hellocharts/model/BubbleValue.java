// Stand-in for hellocharts (the app's modified build is not served here): one bubble at (x, y)
// whose area follows z.
package lecho.lib.hellocharts.model;

public class BubbleValue {
    private float x;
    private float y;
    private float z;
    private int color = Line.DEFAULT_LINE_COLOR;
    private ValueShape shape = ValueShape.CIRCLE;

    public BubbleValue set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    public int getColor() {
        return color;
    }

    public BubbleValue setColor(int color) {
        this.color = color;
        return this;
    }

    public ValueShape getShape() {
        return shape;
    }

    public BubbleValue setShape(ValueShape shape) {
        this.shape = shape;
        return this;
    }
}
