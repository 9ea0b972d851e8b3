/*
 * Value and label pair for one bar of a horizontal bar chart, fixed once built.
 */
package ue.ykx.util;

/**
 * 横向条形图的一项：条长（数值）及标签。
 */
public class Item {

    private float value;
    private String label;

    public Item(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
