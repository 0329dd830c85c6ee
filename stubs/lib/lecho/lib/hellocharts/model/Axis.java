// Stand-in for the hellocharts chart library (lecho.lib.hellocharts) as the equalizer screen calls
// it: an axis with labelled values, grid lines across the chart at them, and a line along the
// chart's edge.
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

public class Axis {
    public final List<AxisValue> values;
    public boolean hasLines;
    public int textColor = 0xFFDDDDDD;
    public boolean hasSeparationLine = true;

    public Axis() {
        this(new ArrayList<AxisValue>());
    }

    public Axis(List<AxisValue> values) {
        this.values = values;
    }

    /** Whether a grid line crosses the chart at each value. */
    public Axis setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    /** The colour of the labels and lines; 0 hides them. */
    public Axis setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /** Whether a line runs along the chart's edge on this axis's side. */
    public Axis setHasSeparationLine(boolean hasSeparationLine) {
        this.hasSeparationLine = hasSeparationLine;
        return this;
    }
}
