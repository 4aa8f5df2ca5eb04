// Stand-in for MPAndroidChart's Chart base view: keeps the data, description, legend and no-data text it is handed; draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class Chart<T> extends View {

    private T data;
    private Description description;
    private final Legend legend = new Legend();
    private String noDataText;
    private int noDataTextColor;
    private Highlight[] highlighted;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
    }

    public Highlight[] getHighlighted() {
        return highlighted;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }
}
