// Stand-in for the MPAndroidChart library (not served by any registry): only the members this app and its tests call; draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

/** A pie chart; its settings are not kept. For highlightValue(x, 0, ...) x is the slice index. */
public class PieChart extends Chart<PieData> {

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean enabled) {
    }

    public void setDrawEntryLabels(boolean enabled) {
    }

    public void setEntryLabelTypeface(Typeface tf) {
    }
}
