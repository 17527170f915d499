// Stand-in for MPAndroidChart's Description (the library is not served here): a text the chart
// draws at its bottom right while enabled.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;
    private String text = "";

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
