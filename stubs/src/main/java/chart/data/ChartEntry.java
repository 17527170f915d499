// Stand-in for MPAndroidChart's base entry, under the name the app's code gives it (the library is
// not served here): one data point.
package chart.data;

public class ChartEntry {
    protected float x;
    protected float y;

    public ChartEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float xValue() {
        return x;
    }

    public float yValue() {
        return y;
    }
}
