// Stand-in for the MPAndroidChart library (not served by any registry): only the members this app and its tests call; draws nothing.
package com.github.mikephil.charting.components;

/** The horizontal axis; its position settings are not kept. */
public class XAxis extends AxisBase {

    /** Where the x axis labels sit. */
    public enum XAxisPosition {
        BOTTOM, BOTTOM_INSIDE
    }

    public void setPosition(XAxisPosition position) {
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
    }
}
