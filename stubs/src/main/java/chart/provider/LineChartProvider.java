// Stand-in for MPAndroidChart's line chart provider interface, under the name the app's code gives
// it (the library is not served here): the chart's y range and data.
package chart.provider;

import com.github.mikephil.charting.data.LineData;

public interface LineChartProvider {
    float getYChartMax();

    float getYChartMin();

    LineData getLineData();
}
