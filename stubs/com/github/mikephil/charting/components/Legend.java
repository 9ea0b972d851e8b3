// Stand-in for the MPAndroidChart library (not served by any registry): only the members this app and its tests call; draws nothing.
package com.github.mikephil.charting.components;

/** The legend: placement, form (shape) of each item and spacing; the settings are kept. */
public class Legend extends ComponentBase {

    private LegendHorizontalAlignment horizontalAlignment;
    private LegendVerticalAlignment verticalAlignment;
    private LegendOrientation orientation;
    private LegendForm form;
    private float formSize;
    private float formToTextSpace;
    private boolean drawInside;
    private boolean wordWrapEnabled;
    private float xEntrySpace;
    private float yEntrySpace;

    public enum LegendForm {
        DEFAULT, SQUARE, CIRCLE
    }

    public enum LegendHorizontalAlignment {
        RIGHT
    }

    public enum LegendVerticalAlignment {
        TOP, CENTER
    }

    public enum LegendOrientation {
        VERTICAL
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        this.horizontalAlignment = value;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        this.verticalAlignment = value;
    }

    public void setOrientation(LegendOrientation value) {
        this.orientation = value;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setFormSize(float size) {
        this.formSize = size;
    }

    public void setFormToTextSpace(float space) {
        this.formToTextSpace = space;
    }

    public void setDrawInside(boolean value) {
        this.drawInside = value;
    }

    public void setWordWrapEnabled(boolean enabled) {
        this.wordWrapEnabled = enabled;
    }

    public void setXEntrySpace(float space) {
        this.xEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        this.yEntrySpace = space;
    }
}
