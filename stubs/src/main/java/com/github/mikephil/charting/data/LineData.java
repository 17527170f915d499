// Stand-in for MPAndroidChart's LineData (the library is not served here): the data sets a line
// chart draws, and their joint ranges.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (LineDataSet set : dataSets) count += set.getEntries().size();
        return count;
    }

    public float getMinX() {
        float min = Float.MAX_VALUE;
        for (LineDataSet set : dataSets) if (!set.getEntries().isEmpty()) min = Math.min(min, set.getMinX());
        // With no entries at all the ranges are 0 here, not the float extremes MPAndroidChart's
        // data leaves.
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getMaxX() {
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : dataSets) if (!set.getEntries().isEmpty()) max = Math.max(max, set.getMaxX());
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    public float getMinY() {
        float min = Float.MAX_VALUE;
        for (LineDataSet set : dataSets) if (!set.getEntries().isEmpty()) min = Math.min(min, set.getMinY());
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getMaxY() {
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : dataSets) if (!set.getEntries().isEmpty()) max = Math.max(max, set.getMaxY());
        return max == -Float.MAX_VALUE ? 0f : max;
    }
}
