// Stand-in for the MPAndroidChart library (not served by any registry): only the members this app and its tests call; draws nothing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** Settings shared by the x and y axes: the label formatter is kept; line, grid, label-count and spacing settings are kept too. */
public abstract class AxisBase extends ComponentBase {

    private boolean drawAxisLine;
    private boolean drawGridLines;
    private int labelCount;
    private float spaceMin;
    private float spaceMax;

    private IAxisValueFormatter valueFormatter;

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setLabelCount(int count) {
        this.labelCount = count;
    }

    public void setSpaceMin(float space) {
        this.spaceMin = space;
    }

    public void setSpaceMax(float space) {
        this.spaceMax = space;
    }

    public void setValueFormatter(IAxisValueFormatter f) {
        this.valueFormatter = f;
    }

    /** The formatter set with setValueFormatter, or null if none was set. */
    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** The label the axis would show for this value (the value itself when no formatter is set). */
    public String getFormattedValue(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this) : String.valueOf(value);
    }
}
