// Stand-in for MPAndroidChart's YAxis: keeps its zero-line and start-at-zero settings.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private boolean drawZeroLine, startAtZero;

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public void setStartAtZero(boolean enabled) {
        startAtZero = enabled;
    }
}
