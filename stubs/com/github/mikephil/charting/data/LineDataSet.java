// Stand-in for the MPAndroidChart library (not served by any registry): only the members this app and its tests call; draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** Entries drawn as one line; the line, circle, fill and highlight-line settings are kept. */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    private Mode mode;
    private float lineWidth;
    private int circleColor;
    private int circleColorHole;
    private float circleRadius;
    private boolean drawFilled;
    private float[] dashedHighlightLine;

    /** How the points are joined. */
    public enum Mode {
        LINEAR
    }

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    /** Colour of the circles' inner hole (the 3.0 name of this setter). */
    public void setCircleColorHole(int color) {
        this.circleColorHole = color;
    }

    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    /** Would draw the highlight line dashed: dash length, gap length, phase. */
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        this.dashedHighlightLine = new float[]{lineLength, spaceLength, phase};
    }
}
