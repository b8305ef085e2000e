// Stand-in for hellocharts (the app's modified build is not served here): the axes a chart may be
// zoomed and scrolled along.
package lecho.lib.hellocharts.gesture;

public enum ZoomType {
    HORIZONTAL, VERTICAL, HORIZONTAL_AND_VERTICAL
}
