// Stand-in for the MPAndroidChart library (not served by any registry): keeps the data, settings and listeners it is given; draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

/** A pie chart. For highlightValue(x, 0, ...) x is the slice index. */
public class PieChart extends Chart<PieData> {

    private boolean drawHole = true;
    private boolean drawEntryLabels = true;
    private Typeface entryLabelTypeface;
    private int entryLabelColor = 0xFFFFFFFF;
    private float entryLabelTextSize = 13f;
    private boolean usePercentValues;
    private CharSequence centerText = "";

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return drawEntryLabels;
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    /** Stand-in getter. */
    public Typeface getEntryLabelTypeface() {
        return entryLabelTypeface;
    }

    public void setEntryLabelTypeface(Typeface tf) {
        this.entryLabelTypeface = tf;
    }

    /** Stand-in getter. */
    public int getEntryLabelColor() {
        return entryLabelColor;
    }

    public void setEntryLabelColor(int color) {
        this.entryLabelColor = color;
    }

    /** Stand-in getter. */
    public float getEntryLabelTextSize() {
        return entryLabelTextSize;
    }

    public void setEntryLabelTextSize(float size) {
        this.entryLabelTextSize = size;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
    }
}
