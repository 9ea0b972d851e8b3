// Stand-in for the MPAndroidChart library (not served by any registry): only the members this app and its tests call; draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Base of all charts. A real view (usable in XML layouts) that keeps its data, x axis, legend,
 * description and selection listener. It draws only
 * its background. Selecting a value is done with highlightValue(...), which tells the listener.
 */
public abstract class Chart<T extends ChartData<?>> extends ViewGroup {

    protected T mData;
    protected XAxis mXAxis = new XAxis();
    protected Legend mLegend = new Legend();
    protected Description mDescription = new Description();
    protected OnChartValueSelectedListener mSelectionListener;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // no child views
    }

    public void setData(T data) {
        mData = data;
    }

    public T getData() {
        return mData;
    }

    /** Drops the data. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        this.mDescription = description;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    /** Nothing is animated. */
    public void animateX(int durationMillis) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.mSelectionListener = listener;
    }

    /**
     * Selects the entry whose x equals x in data set dataSetIndex of the chart's data (for a pie
     * chart x is the slice index). With callListener true the listener gets
     * onValueSelected(entry, highlight) -- the highlight carrying x and dataSetIndex -- or
     * onNothingSelected() when there is no data, no such data set or no entry with that x.
     */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        Highlight h = new Highlight(x, dataSetIndex);
        Entry e = mData == null ? null : mData.getEntryForHighlight(h);
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, h);
            }
        }
    }
}
