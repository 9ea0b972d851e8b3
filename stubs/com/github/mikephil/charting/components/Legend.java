// Stand-in for the MPAndroidChart library (not served by any registry): only the members this app and its tests call; draws nothing.
package com.github.mikephil.charting.components;

/** The legend: placement, form (shape) of each item and spacing; nothing is drawn, so the settings are not kept. */
public class Legend extends ComponentBase {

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
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
    }

    public void setOrientation(LegendOrientation value) {
    }

    public void setForm(LegendForm form) {
    }

    public void setFormSize(float size) {
    }

    public void setFormToTextSpace(float space) {
    }

    public void setDrawInside(boolean value) {
    }

    public void setWordWrapEnabled(boolean enabled) {
    }

    public void setXEntrySpace(float space) {
    }

    public void setYEntrySpace(float space) {
    }
}
