// Stand-in for the hellocharts chart library (lecho.lib.hellocharts) as the equalizer screen calls
// it: the lines of a chart, its bottom and left axes, and the value labels over the points.
package lecho.lib.hellocharts.model;

import java.util.List;

public class LineChartData {
    public final List<Line> lines;
    public Axis axisXBottom;
    public Axis axisYLeft;
    public int valueLabelColor = 0xFFFFFFFF;
    public boolean hasLabels;

    public LineChartData(List<Line> lines) {
        this.lines = lines;
    }

    public void setAxisXBottom(Axis axisXBottom) {
        this.axisXBottom = axisXBottom;
    }

    public void setAxisYLeft(Axis axisYLeft) {
        this.axisYLeft = axisYLeft;
    }

    /** The colour of the value labels. */
    public void setValueLabelsTextColor(int valueLabelColor) {
        this.valueLabelColor = valueLabelColor;
    }

    /** Whether each point shows its y value above it. */
    public void a(boolean hasLabels) {
        this.hasLabels = hasLabels;
    }

    /** The lines. */
    public List<Line> getLines() {
        return lines;
    }
}
