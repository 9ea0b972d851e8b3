/*
 * Turns chart X-axis positions into labels from a fixed array, and leaves positions outside the
 * array blank.
 */
package ue.ykx.util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * X轴标签：第i个点显示labels[i]；超出范围的位置（轴两端留白处）不显示。
 */
public class MyXFormatters implements IAxisValueFormatter {

    private String[] labels;

    public MyXFormatters(String[] labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates, so 2.7 shows labels[2]; negatives are checked on the float because
        // -0.5 would truncate to index 0.
        int index = (int) value;
        if (labels == null || value < 0 || index >= labels.length) {
            return "";
        }
        return labels[index];
    }
}
