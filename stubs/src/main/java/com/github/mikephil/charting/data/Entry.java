// Stand-in for MPAndroidChart's Entry (the library is not served here): one point of a line.
package com.github.mikephil.charting.data;

import chart.data.ChartEntry;

public class Entry extends ChartEntry {
    public Entry(float x, float y) {
        super(x, y);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
