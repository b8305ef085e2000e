// Stand-in for hellocharts (the app's modified build is not served here): one slice of a pie,
// sized by its value relative to the sum of all slices.
package lecho.lib.hellocharts.model;

public class SliceValue {
    private final float value;
    private final int color;

    public SliceValue(float value, int color) {
        this.value = value;
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
