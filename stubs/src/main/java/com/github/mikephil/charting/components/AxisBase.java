// Stand-in for MPAndroidChart's axes (the library is not served here): what a chart axis draws (its
// line, grid lines and labels, their colours and count) and the range it is fixed to, if any.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase {
    private boolean enabled = true;
    private boolean drawLabels = true;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int textColor = Color.BLACK;
    private int gridColor = Color.GRAY;
    private int labelCount = 6;
    private ValueFormatter valueFormatter = new ValueFormatter();
    private Float axisMinimum;
    private Float axisMaximum;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int labelCount) {
        // Only the lower bound of 2 is kept; MPAndroidChart also caps the count at 25.
        this.labelCount = Math.max(2, labelCount);
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter == null ? new ValueFormatter() : valueFormatter;
    }

    /**
     * Unset gives NaN here, whereas MPAndroidChart returns the range end its chart last computed.
     */
    public float getAxisMinimum() {
        return axisMinimum == null ? Float.NaN : axisMinimum;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum == null ? Float.NaN : axisMaximum;
    }

    public void setAxisMaximum(float axisMaximum) {
        this.axisMaximum = axisMaximum;
    }

}
