// Stand-in for MPAndroidChart's candle entry, under the name the app's code gives it (the library
// is not served here): the code only tells it apart from other entries.
package chart.data;

import com.github.mikephil.charting.data.Entry;

public class CandleChartEntry extends Entry {
    public CandleChartEntry(float x, float y) {
        super(x, y);
    }
}
