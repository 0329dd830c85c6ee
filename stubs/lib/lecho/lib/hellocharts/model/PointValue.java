// Stand-in for the hellocharts chart library (lecho.lib.hellocharts) as the equalizer screen calls
// it: a point of a line. A new position set with setTarget(x, y) is reached by the chart's data animation.
package lecho.lib.hellocharts.model;

public class PointValue {
    private float x, y, originX, originY, diffX, diffY;

    public PointValue(float x, float y) {
        this.x = originX = x;
        this.y = originY = y;
    }

    /** The x value. */
    public float getX() {
        return x;
    }

    /** The y value. */
    public float getY() {
        return y;
    }

    /** Sets the position the next data animation moves the point to. */
    public PointValue setTarget(float targetX, float targetY) {
        originX = x;
        originY = y;
        diffX = targetX - x;
        diffY = targetY - y;
        return this;
    }

    /** Moves the point the given fraction, from 0 to 1, of the way to its target. */
    public void update(float fraction) {
        x = originX + diffX * fraction;
        y = originY + diffY * fraction;
    }

    /** Puts the point on its target. */
    public void finish() {
        update(1f);
        originX = x;
        originY = y;
        diffX = 0;
        diffY = 0;
    }
}
