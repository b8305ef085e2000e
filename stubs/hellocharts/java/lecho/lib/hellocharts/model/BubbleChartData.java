// Stand-in for hellocharts (the app's modified build is not served here): the bubbles of a bubble
// chart and how their radius is scaled.
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

public class BubbleChartData extends AbstractChartData {
    private List<BubbleValue> values = new ArrayList<>();
    private boolean hasLabelsOnlyForSelected;
    private float bubbleScale = 1f;
    private int minBubbleRadius = 6;

    public BubbleChartData() {
    }

    public BubbleChartData(List<BubbleValue> values) {
        this.values = values == null ? new ArrayList<BubbleValue>() : values;
    }

    public List<BubbleValue> getValues() {
        return values;
    }

    public boolean hasLabelsOnlyForSelected() {
        return hasLabelsOnlyForSelected;
    }

    public BubbleChartData setHasLabelsOnlyForSelected(boolean hasLabelsOnlyForSelected) {
        this.hasLabelsOnlyForSelected = hasLabelsOnlyForSelected;
        return this;
    }

    /** Multiplies every bubble's radius. */
    public float getBubbleScale() {
        return bubbleScale;
    }

    public void setBubbleScale(float bubbleScale) {
        this.bubbleScale = bubbleScale;
    }

    /** Smallest bubble radius, in dp. */
    public int getMinBubbleRadius() {
        return minBubbleRadius;
    }

    public void setMinBubbleRadius(int minBubbleRadius) {
        this.minBubbleRadius = minBubbleRadius;
    }
}
