// Stand-in for hellocharts (the app's modified build is not served here): how a chart point or
// bubble is drawn.
package lecho.lib.hellocharts.model;

public enum ValueShape {
    CIRCLE, SQUARE, DIAMOND
}
