// Stand-in for the MPAndroidChart library (not served by any registry): keeps the data, settings and listeners it is given; draws nothing.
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
 * description, touch settings, requested animations and selection listener. It draws only its
 * background. Selecting a value is done with highlightValue(...), which tells the listener.
 */
public abstract class Chart<T extends ChartData<?>> extends ViewGroup {

    protected T mData;
    protected XAxis mXAxis = new XAxis();
    protected Legend mLegend = new Legend();
    protected Description mDescription = new Description();
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;

    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private String noDataText = "No chart data available.";
    private float extraLeftOffset;
    private float extraTopOffset;
    private float extraRightOffset;
    private float extraBottomOffset;
    private int animateXDuration;
    private int animateYDuration;

    public Chart(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // no child views
    }

    // ---- data ----

    /** Keeps the data and clears any selection. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public String getNoDataText() {
        return noDataText;
    }

    // ---- components ----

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

    // ---- touch, offsets, animation ----

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = coef;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        this.extraLeftOffset = left;
        this.extraTopOffset = top;
        this.extraRightOffset = right;
        this.extraBottomOffset = bottom;
    }

    public float getExtraLeftOffset() {
        return extraLeftOffset;
    }

    public float getExtraTopOffset() {
        return extraTopOffset;
    }

    public float getExtraRightOffset() {
        return extraRightOffset;
    }

    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    /** Records the request; nothing is animated. */
    public void animateX(int durationMillis) {
        this.animateXDuration = durationMillis;
    }

    /** Records the request; nothing is animated. */
    public void animateY(int durationMillis) {
        this.animateYDuration = durationMillis;
    }

    /** Records the request; nothing is animated. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        this.animateXDuration = durationMillisX;
        this.animateYDuration = durationMillisY;
    }

    /** Stand-in getter: duration given to the last animateX/animateXY call, 0 if none. */
    public int getAnimateXDuration() {
        return animateXDuration;
    }

    /** Stand-in getter: duration given to the last animateY/animateXY call, 0 if none. */
    public int getAnimateYDuration() {
        return animateYDuration;
    }

    // ---- selection ----

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.mSelectionListener = listener;
    }

    /** Stand-in getter: the listener given to setOnChartValueSelectedListener. */
    public OnChartValueSelectedListener getOnChartValueSelectedListener() {
        return mSelectionListener;
    }

    /** Selects the value at x in the given data set and tells the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(x, dataSetIndex, true);
    }

    /**
     * Selects the entry whose x equals x in data set dataSetIndex of the chart's data (for a pie
     * chart x is the slice index). With callListener true the listener gets
     * onValueSelected(entry, highlight) -- the highlight carrying x, the entry's y and
     * dataSetIndex -- or onNothingSelected() when there is no data, no such data set or no entry
     * with that x.
     */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        Entry e = null;
        Highlight h = null;
        if (mData != null) {
            e = mData.getEntryForHighlight(new Highlight(x, dataSetIndex));
            if (e != null) {
                h = new Highlight(x, e.getY(), dataSetIndex);
            }
        }
        select(e, h, callListener);
    }

    /** Selects the value of this highlight without telling the listener (null clears). */
    public void highlightValue(Highlight high) {
        highlightValue(high, false);
    }

    /**
     * Selects the entry this highlight points at (null clears the selection). With callListener
     * true the listener gets onValueSelected(entry, high), or onNothingSelected() when high is
     * null or points at no entry.
     */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high != null && mData != null) {
            e = mData.getEntryForHighlight(high);
        }
        select(e, e == null ? null : high, callListener);
    }

    private void select(Entry e, Highlight high, boolean callListener) {
        mIndicesToHighlight = e == null ? null : new Highlight[]{high};
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, high);
            }
        }
        invalidate();
    }

    /** The current selection, or null when nothing is selected. */
    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0
                && mIndicesToHighlight[0] != null;
    }
}
