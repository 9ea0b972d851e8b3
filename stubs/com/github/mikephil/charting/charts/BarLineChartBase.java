// Stand-in for the MPAndroidChart library (not served by any registry): only the members this app and its tests call; draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

/** Base of charts with x and y axes: the right y axis; border, grid and zoom/drag settings are kept. */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private boolean drawBorders;
    private int borderColor;
    private float borderWidth;
    private boolean drawGridBackground;
    private boolean dragEnabled;
    private boolean scaleEnabled;
    private boolean doubleTapToZoomEnabled;
    private boolean highlightPerDragEnabled;
    private boolean pinchZoom;

    protected YAxis mAxisRight = new YAxis();

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
    }

    public void setBorderWidth(float width) {
        this.borderWidth = width;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        this.highlightPerDragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }
}
