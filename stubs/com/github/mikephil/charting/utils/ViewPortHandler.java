// Stand-in for the MPAndroidChart library (not served by any registry): keeps the data, settings and listeners it is given; draws nothing.
package com.github.mikephil.charting.utils;

/** Placeholder for the chart's drawing area; only appears in the value-formatter signature. */
public class ViewPortHandler {
}
