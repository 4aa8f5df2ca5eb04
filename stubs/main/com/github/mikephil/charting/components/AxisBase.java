// Stand-in for MPAndroidChart's AxisBase: the on/off and grid settings an axis keeps.
package com.github.mikephil.charting.components;

public abstract class AxisBase {

    private boolean enabled = true, drawGridLines = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }
}
