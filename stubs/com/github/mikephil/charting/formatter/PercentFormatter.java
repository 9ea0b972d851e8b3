// Stand-in for the MPAndroidChart library (not served by any registry): only the members this app and its tests call; draws nothing.
package com.github.mikephil.charting.formatter;

/** Would show a value that is already a percentage with one decimal and " %"; nothing is drawn, so it formats nothing here. */
public class PercentFormatter implements IValueFormatter {
}
