// Stand-in for MPAndroidChart's LineDataSet (the library is not served here): a labelled line of
// entries, kept in x order, and how it is drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import chart.dataset.LineSeries;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LineDataSet implements LineSeries {
    private final List<Entry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private float lineWidth = 1f;
    private boolean drawCircles = true;
    private boolean drawValues = true;
    private final ValueFormatter valueFormatter = new ValueFormatter();

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = new ArrayList<>(entries == null ? Collections.<Entry>emptyList() : entries);
        // Sorted by x here; MPAndroidChart keeps the given order and expects callers to sort.
        this.entries.sort(Comparator.comparingDouble(Entry::getX));
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public float getMinX() {
        return entries.isEmpty() ? 0f : entries.get(0).getX();
    }

    public float getMaxX() {
        return entries.isEmpty() ? 0f : entries.get(entries.size() - 1).getX();
    }

    @Override
    public float getMinY() {
        float min = Float.MAX_VALUE;
        for (Entry e : entries) min = Math.min(min, e.getY());
        // An empty set gives 0 here; MPAndroidChart's data set keeps the float extremes.
        return entries.isEmpty() ? 0f : min;
    }

    @Override
    public float getMaxY() {
        float max = -Float.MAX_VALUE;
        for (Entry e : entries) max = Math.max(max, e.getY());
        return entries.isEmpty() ? 0f : max;
    }
}
