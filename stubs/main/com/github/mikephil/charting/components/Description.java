// Stand-in for MPAndroidChart's Description: the text a chart shows in its corner, kept as handed.
package com.github.mikephil.charting.components;

public class Description {

    private String text = "Description Label";
    private int textColor;
    private float textSize;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextSize(float size) {
        textSize = size;
    }
}
