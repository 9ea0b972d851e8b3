// Stand-in for the MPAndroidChart library (not served by any registry): only the members this app and its tests call; draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** Entries drawn as one line; the line, circle, fill and highlight-line settings are not kept. */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    /** How the points are joined. */
    public enum Mode {
        LINEAR
    }

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setMode(Mode mode) {
    }

    public void setLineWidth(float width) {
    }

    public void setCircleColor(int color) {
    }

    /** Colour of the circles' inner hole (the 3.0 name of this setter). */
    public void setCircleColorHole(int color) {
    }

    public void setCircleRadius(float radius) {
    }

    public void setDrawFilled(boolean filled) {
    }

    /** Would draw the highlight line dashed: dash length, gap length, phase. */
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
    }
}
