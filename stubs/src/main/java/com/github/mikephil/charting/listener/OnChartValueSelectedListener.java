// Stand-in for MPAndroidChart's OnChartValueSelectedListener (the library is not served here):
// told which entry a tap on the chart selected, or that a tap selected none.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e);

    void onNothingSelected();
}
