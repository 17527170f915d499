// Stand-in for MPAndroidChart's marker view, under the name the app's code gives it (the library is
// not served here): a view of the app's layout_chart_marker layout that the chart draws at the
// selected entry, moved by getOffset and kept inside the chart.
package chart.marker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import chart.data.ChartEntry;
import chart.highlight.ChartHighlight;
import chart.utils.ChartPoint;

import com.github.mikephil.charting.charts.LineChart;

@SuppressLint("ViewConstructor")
public class BaseMarkerView extends RelativeLayout {
    private LineChart chartView;

    public BaseMarkerView(Context context) {
        super(context);
        // Looked up by name: the layout ships with the app's resources, not with this stand-in.
        int layout = context.getResources().getIdentifier("layout_chart_marker", "layout", context.getPackageName());
        View content = LayoutInflater.from(context).inflate(layout, this);
        content.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public LineChart getChartView() {
        return chartView;
    }

    public void setChartView(LineChart chartView) {
        this.chartView = chartView;
    }

    public ChartPoint getOffset() {
        return new ChartPoint(0f, 0f);
    }

    public void refreshContent(ChartEntry e, ChartHighlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void draw(Canvas canvas, float posX, float posY) {
        ChartPoint offset = getOffset();
        float x = posX + offset.x;
        float y = posY + offset.y;
        if (chartView != null) {
            x = Math.max(0f, Math.min(x, chartView.getWidth() - getWidth()));
            y = Math.max(0f, Math.min(y, chartView.getHeight() - getHeight()));
        }
        int saved = canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(saved);
    }
}
