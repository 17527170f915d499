// Stand-in for MPAndroidChart's highlight, under the name the app's code gives it (the library is
// not served here): the selected entry's values and where it is drawn.
package chart.highlight;

public class ChartHighlight {
    public final float x;
    public final float y;
    public final float drawX;
    public final float drawY;

    public ChartHighlight(float x, float y, float drawX, float drawY) {
        this.x = x;
        this.y = y;
        this.drawX = drawX;
        this.drawY = drawY;
    }
}
