// Replacement for MPAndroidChart, which no registry here serves: one slice's value and label.
package com.github.mikephil.charting.data;

public class PieEntry {

    private final float y;
    private final String label;

    public PieEntry(float value, String label) {
        this.y = value;
        this.label = label;
    }

    public float getY() {
        return y;
    }

    public String getLabel() {
        return label;
    }
}
