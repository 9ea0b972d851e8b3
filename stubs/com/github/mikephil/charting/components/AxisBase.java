// Stand-in for the MPAndroidChart library (not served by any registry): only the members this app and its tests call; draws nothing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** Settings shared by the x and y axes: the label formatter is kept; line, grid, label-count and spacing settings are not. */
public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter valueFormatter;

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setLabelCount(int count) {
    }

    public void setSpaceMin(float space) {
    }

    public void setSpaceMax(float space) {
    }

    public void setValueFormatter(IAxisValueFormatter f) {
        this.valueFormatter = f;
    }

    /** The formatter set with setValueFormatter, or null if none was set. */
    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
