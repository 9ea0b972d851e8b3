// Stand-in for the MPAndroidChart library (not served by any registry): only the members this app and its tests call; draws nothing.
package com.github.mikephil.charting.components;

/** A vertical axis. */
public class YAxis extends AxisBase {

    /** Which y axis a data set is measured against. */
    public enum AxisDependency {
        LEFT
    }
}
