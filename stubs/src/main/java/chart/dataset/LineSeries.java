// Stand-in for MPAndroidChart's line data set interface, under the name the app's code gives it
// (the library is not served here).
package chart.dataset;

public interface LineSeries {
    float getMaxY();

    float getMinY();
}
