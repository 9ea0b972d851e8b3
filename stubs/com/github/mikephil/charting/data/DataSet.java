// Stand-in for the MPAndroidChart library (not served by any registry): only the members this app and its tests call; draws nothing.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/** A labelled list of entries. Its colour, axis, value-text and legend-form settings are not kept. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    protected List<T> mValues;
    private String label;

    /** Keeps the given list itself. */
    public DataSet(List<T> values, String label) {
        this.mValues = values;
        this.label = label;
    }

    public List<T> getValues() {
        return mValues;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    /** Position of this very entry object in the list, -1 if absent. */
    public int getEntryIndex(T e) {
        for (int i = 0; i < mValues.size(); i++) {
            if (mValues.get(i) == e) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
    }

    public void setColors(int... colors) {
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
    }

    public void setDrawValues(boolean enabled) {
    }

    public void setValueTextSize(float size) {
    }

    public void setValueTextColor(int color) {
    }

    public void setValueTypeface(Typeface tf) {
    }

    public void setForm(Legend.LegendForm form) {
    }

    public void setFormSize(float formSize) {
    }

    public void setFormLineWidth(float formLineWidth) {
    }

    public void setFormLineDashEffect(DashPathEffect effect) {
    }
}
