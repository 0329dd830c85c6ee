// Stand-in for the hellocharts chart library (lecho.lib.hellocharts) as the equalizer screen calls
// it: what a LineChartView reports while a finger moves its points up and down.
package lecho.lib.hellocharts.view;

import lecho.lib.hellocharts.model.PointValue;

public interface PointDragListener {
    /** A touch on the point at this index began. */
    void onPointTouched(int pointIndex);

    /** The finger went up by diff pixels (down when negative) while dragging the point. */
    void onPointDragged(int lineIndex, int pointIndex, PointValue value, float diff);

    /** A tap in the point's column asks to put the point at the tapped level. */
    void onColumnTapped(int lineIndex, int pointIndex, PointValue value, float level);

    /** The touch on the point at this index ended. */
    void onPointReleased(int pointIndex);
}
