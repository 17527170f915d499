// Stand-in for MPAndroidChart's point type, under the name the app's code gives it (the library is
// not served here): an x and y pair.
package chart.utils;

public class ChartPoint {
    public float x;
    public float y;

    public ChartPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
