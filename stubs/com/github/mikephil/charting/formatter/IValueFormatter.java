// Stand-in for the MPAndroidChart library (not served by any registry): only the members this app and its tests call; draws nothing.
package com.github.mikephil.charting.formatter;

/** Would turn an entry's value into the text drawn next to it; nothing is drawn, so it has no members here. */
public interface IValueFormatter {
}
