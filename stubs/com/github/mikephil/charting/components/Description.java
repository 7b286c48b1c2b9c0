// Replacement for MPAndroidChart, which no registry here serves: a chart's description text.
package com.github.mikephil.charting.components;

public class Description {

    /**
     * Empty here, so nothing is drawn; the library starts with "Description Label".
     */
    private String text = "";
    private float textSize = 8f;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}
