// Stand-in for the hellocharts chart library (lecho.lib.hellocharts) as the equalizer screen calls
// it: the axes a pinch zooms along.
package lecho.lib.hellocharts.gesture;

public enum ZoomType {
    HORIZONTAL, VERTICAL, HORIZONTAL_AND_VERTICAL
}
