// Stand-in for the hellocharts chart library (lecho.lib.hellocharts) as the equalizer screen calls
// it: a line through points, with a dot on each, straight or smoothed.
package lecho.lib.hellocharts.model;

import java.util.List;

public class Line {
    public final List<PointValue> values;
    public int color = 0xFF33B5E5;
    public boolean cubic;

    public Line(List<PointValue> values) {
        this.values = values;
    }

    /** The colour of the line and its dots. */
    public Line setColor(int color) {
        this.color = color;
        return this;
    }

    /** Whether the line is a smooth curve rather than straight segments. */
    public Line setCubic(boolean cubic) {
        this.cubic = cubic;
        return this;
    }

    /** The points. */
    public List<PointValue> getValues() {
        return values;
    }
}
