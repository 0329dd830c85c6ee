// Stand-in for the hellocharts chart library (lecho.lib.hellocharts) as the equalizer screen calls
// it: a place on an axis with its label.
package lecho.lib.hellocharts.model;

public class AxisValue {
    public final float value;
    public String label;

    public AxisValue(float value) {
        this.value = value;
        this.label = String.valueOf(value);
    }

    /** Sets the label shown for this value. */
    public AxisValue setLabel(String label) {
        this.label = label;
        return this;
    }
}
