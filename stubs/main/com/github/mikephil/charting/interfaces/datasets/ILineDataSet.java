// Stand-in for MPAndroidChart's ILineDataSet: what a line chart's data set offers.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
    int getEntryCount();
}
