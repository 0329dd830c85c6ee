// Stand-in for the hellocharts chart library (lecho.lib.hellocharts) as the equalizer screen calls
// it: the value range a chart shows, top at the view's top edge and bottom at its bottom edge.
package lecho.lib.hellocharts.model;

public class Viewport {
    public float left, top, right, bottom;

    public Viewport(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Viewport(Viewport v) {
        this(v.left, v.top, v.right, v.bottom);
    }
}
