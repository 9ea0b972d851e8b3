// Stand-in for the MPAndroidChart library (not served by any registry): only the members this app and its tests call; draws nothing.
package com.github.mikephil.charting.components;

/** Settings shared by axes, legend and description (shown or not, offset, text look); nothing is drawn, so they are not kept. */
public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }

    public void setYOffset(float yOffset) {
    }

    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }
}
