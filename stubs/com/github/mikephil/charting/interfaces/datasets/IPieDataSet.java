// Stand-in for the MPAndroidChart library (not served by any registry): only the members this app and its tests call; draws nothing.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

/** A data set drawn as pie slices. */
public interface IPieDataSet extends IDataSet<PieEntry> {
}
