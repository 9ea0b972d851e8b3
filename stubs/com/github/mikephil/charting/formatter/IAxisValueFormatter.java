// Stand-in for the MPAndroidChart library (not served by any registry): only the members this app and its tests call; draws nothing.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns an axis value into the label shown for it. */
public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
