// Stand-in for the MPAndroidChart library (not served by any registry): keeps the data, settings and listeners it is given; draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** Entries drawn as one line, with line, circle, fill and highlight-line settings. */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    /** How the points are joined. */
    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private Mode mode = Mode.LINEAR;
    private float lineWidth = 2.5f;
    private List<Integer> circleColors = new ArrayList<Integer>();
    private int circleHoleColor = 0xFFFFFFFF;
    private float circleRadius = 8f;
    private boolean drawCircles = true;
    private boolean drawFilled;
    private boolean dashedHighlightLine;
    private float highlightLineLength;
    private float highlightSpaceLength;
    private float highlightPhase;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
        circleColors.add(0xFF8CEAFF);
    }

    @Override
    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    /** One colour for all circles. */
    public void setCircleColor(int color) {
        circleColors = new ArrayList<Integer>();
        circleColors.add(color);
    }

    public List<Integer> getCircleColors() {
        return circleColors;
    }

    @Override
    public int getCircleColor(int index) {
        return circleColors.get(index % circleColors.size());
    }

    /** Colour of the circles' inner hole (the 3.0 name of this setter). */
    public void setCircleColorHole(int color) {
        this.circleHoleColor = color;
    }

    @Override
    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    /** Draws the highlight line dashed: dash length, gap length, phase. */
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        this.dashedHighlightLine = true;
        this.highlightLineLength = lineLength;
        this.highlightSpaceLength = spaceLength;
        this.highlightPhase = phase;
    }

    public void disableDashedHighlightLine() {
        this.dashedHighlightLine = false;
    }

    @Override
    public boolean isDashedHighlightLineEnabled() {
        return dashedHighlightLine;
    }

    /** Stand-in getter: {dash length, gap length, phase} given to enableDashedHighlightLine. */
    public float[] getDashedHighlightLine() {
        return new float[]{highlightLineLength, highlightSpaceLength, highlightPhase};
    }
}
