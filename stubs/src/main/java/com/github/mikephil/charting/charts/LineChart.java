// Stand-in for MPAndroidChart's LineChart (the library is not served here): draws its data sets as
// lines on a Canvas between a left axis and an x axis, with labels, grid lines, a legend and a
// description. It shows an x window between the visible range's minimum and maximum, dragged
// sideways when the data is wider; a tap selects the nearest entry, tells the listener and shows
// the marker there.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import chart.highlight.ChartHighlight;
import chart.marker.BaseMarkerView;
import chart.provider.LineChartProvider;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View implements LineChartProvider {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final AxisBase xAxis = new AxisBase();
    private final AxisBase axisLeft = new AxisBase();
    /**
     * The right axis is only configured here and never drawn, while MPAndroidChart draws an
     * enabled right axis, as it is by default.
     */
    private final AxisBase axisRight = new AxisBase();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private LineData data;
    private BaseMarkerView marker;
    private OnChartValueSelectedListener listener;
    private float visibleXRangeMinimum;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float windowStart;
    private Entry selected;
    private float downX;
    private float downWindowStart;
    private boolean dragged;
    // The content area and the ranges shown, as last drawn.
    private float left, top, right, bottom, xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(10f * density);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public AxisBase getXAxis() {
        return xAxis;
    }

    public AxisBase getAxisLeft() {
        return axisLeft;
    }

    public AxisBase getAxisRight() {
        return axisRight;
    }

    public BaseMarkerView getMarker() {
        return marker;
    }

    public void setMarker(BaseMarkerView marker) {
        this.marker = marker;
    }

    public OnChartValueSelectedListener getOnChartValueSelectedListener() {
        return listener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    // As in the library, a visible range set before there is data (no x span yet) limits nothing.
    public void setVisibleXRangeMinimum(float range) {
        if (data != null) visibleXRangeMinimum = range;
    }

    public void setVisibleXRangeMaximum(float range) {
        if (data != null) visibleXRangeMaximum = range;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        selected = null;
        windowStart = data == null ? 0f : data.getMinX();
        invalidate();
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    @Override
    public float getYChartMin() {
        return yRange()[0];
    }

    @Override
    public float getYChartMax() {
        return yRange()[1];
    }

    /**
     * The left axis range: each end where set, unless the data lie beyond it; else the data's end
     * with a margin. At least 1 wide: a set end stays, else both ends move apart.
     */
    private float[] yRange() {
        float dataMin = data == null ? 0f : data.getMinY();
        float dataMax = data == null ? 0f : data.getMaxY();
        float pad = (dataMax - dataMin) * 0.1f;
        // An unset end is NaN, which no comparison keeps.
        boolean fixedMin = axisLeft.getAxisMinimum() <= dataMin;
        boolean fixedMax = axisLeft.getAxisMaximum() >= dataMax;
        float min = fixedMin ? axisLeft.getAxisMinimum() : dataMin - pad;
        float max = fixedMax ? axisLeft.getAxisMaximum() : dataMax + pad;
        // Any range under 1 is widened to 1 here; MPAndroidChart widens only a zero range, by 1 at
        // each end.
        if (max - min < 1f) {
            if (fixedMax) min = max - 1f;
            else if (fixedMin) max = min + 1f;
            else {
                min -= (1f - (max - min)) / 2f;
                max = min + 1f;
            }
        }
        return new float[]{min, max};
    }

    /** The x axis's span: its ends where set, else the data's. */
    private float[] xRange() {
        float min = Float.isNaN(xAxis.getAxisMinimum()) ? data.getMinX() : xAxis.getAxisMinimum();
        float max = Float.isNaN(xAxis.getAxisMaximum()) ? data.getMaxX() : xAxis.getAxisMaximum();
        return new float[]{min, max};
    }

    private float windowWidth(float[] x) {
        float width = Math.min(Math.max(x[1] - x[0], visibleXRangeMinimum), visibleXRangeMaximum);
        return width > 0f ? width : 1f;
    }

    private float pxX(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float pxY(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No data draws nothing here, where MPAndroidChart shows its no-data text instead.
        if (data == null || data.getEntryCount() == 0) return;
        float[] y = yRange();
        yMin = y[0];
        yMax = y[1];
        float[] x = xRange();
        float width = windowWidth(x);
        float maxStart = Math.max(x[0], x[1] - width);
        windowStart = Math.max(x[0], Math.min(windowStart, maxStart));
        xMin = windowStart;
        xMax = windowStart + width;
        if (x[1] - x[0] < width) {
            // A narrower span is centred in the window.
            xMin = (x[0] + x[1] - width) / 2f;
            xMax = xMin + width;
        }

        float textHeight = textPaint.getFontSpacing();
        left = getPaddingLeft() + 4f * density;
        right = getWidth() - getPaddingRight() - 4f * density;
        top = getPaddingTop() + textHeight;
        bottom = getHeight() - getPaddingBottom() - 4f * density;
        if (legend.isEnabled()) bottom -= textHeight + 4f * density;
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) bottom -= textHeight + 2f * density;
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            // Room for the widest label drawn: one between the ends can be longer ("59.2" by "60").
            float labelWidth = 0f;
            for (int i = 0; i < axisLeft.getLabelCount(); i++) {
                float value = yMin + (yMax - yMin) * i / (axisLeft.getLabelCount() - 1);
                labelWidth = Math.max(labelWidth, textPaint.measureText(axisLeft.getValueFormatter().getFormattedValue(value)));
            }
            left += labelWidth + 4f * density;
        }
        if (right <= left || bottom <= top) return;

        drawAxes(canvas, textHeight);
        int saved = canvas.save();
        canvas.clipRect(left, top - textHeight, right, bottom);
        for (LineDataSet set : data.getDataSets()) drawDataSet(canvas, set);
        canvas.restoreToCount(saved);
        drawLegendAndDescription(canvas);
        if (selected != null && marker != null && selected.getX() >= xMin && selected.getX() <= xMax) {
            float px = pxX(selected.getX());
            float py = pxY(selected.getY());
            marker.refreshContent(selected, new ChartHighlight(selected.getX(), selected.getY(), px, py));
            marker.draw(canvas, px, py);
        }
    }

    private void drawAxes(Canvas canvas, float textHeight) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1f * density);
        if (axisLeft.isEnabled()) {
            int count = axisLeft.getLabelCount();
            for (int i = 0; i < count; i++) {
                // Labels split the range into even steps here; MPAndroidChart rounds the step to a
                // readable interval unless the label count is forced.
                float value = yMin + (yMax - yMin) * i / (count - 1);
                float py = pxY(value);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    linePaint.setColor(axisLeft.getGridColor());
                    canvas.drawLine(left, py, right, py, linePaint);
                }
                if (axisLeft.isDrawLabelsEnabled()) {
                    String label = axisLeft.getValueFormatter().getFormattedValue(value);
                    textPaint.setColor(axisLeft.getTextColor());
                    textPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(label, left - 4f * density, py + textHeight / 3f, textPaint);
                }
            }
            if (axisLeft.isDrawAxisLineEnabled()) {
                linePaint.setColor(axisLeft.getGridColor());
                canvas.drawLine(left, top, left, bottom, linePaint);
            }
        }
        if (xAxis.isEnabled()) {
            int count = xAxis.getLabelCount();
            for (int i = 0; i < count; i++) {
                float value = xMin + (xMax - xMin) * i / (count - 1);
                float px = pxX(value);
                if (xAxis.isDrawGridLinesEnabled()) {
                    linePaint.setColor(xAxis.getGridColor());
                    canvas.drawLine(px, top, px, bottom, linePaint);
                }
                if (xAxis.isDrawLabelsEnabled()) {
                    textPaint.setColor(xAxis.getTextColor());
                    textPaint.setTextAlign(i == 0 ? Paint.Align.LEFT : i == count - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER);
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(value), px, bottom + textHeight, textPaint);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                linePaint.setColor(xAxis.getGridColor());
                canvas.drawLine(left, bottom, right, bottom, linePaint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        Path path = new Path();
        boolean first = true;
        for (Entry e : set.getEntries()) {
            if (first) path.moveTo(pxX(e.getX()), pxY(e.getY()));
            else path.lineTo(pxX(e.getX()), pxY(e.getY()));
            first = false;
        }
        linePaint.setColor(set.getColor());
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(set.getLineWidth() * density);
        canvas.drawPath(path, linePaint);
        linePaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(set.getColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : set.getEntries()) {
            float px = pxX(e.getX());
            float py = pxY(e.getY());
            if (set.isDrawCirclesEnabled()) canvas.drawCircle(px, py, 4f * density, linePaint);
            if (set.isDrawValuesEnabled()) {
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), px, py - 6f * density, textPaint);
            }
        }
    }

    private void drawLegendAndDescription(Canvas canvas) {
        float baseline = getHeight() - getPaddingBottom() - 4f * density;
        if (legend.isEnabled()) {
            float x = getPaddingLeft() + 4f * density;
            float size = textPaint.getTextSize();
            textPaint.setTextAlign(Paint.Align.LEFT);
            for (LineDataSet set : data.getDataSets()) {
                if (legend.getForm() != Legend.LegendForm.NONE) {
                    linePaint.setStyle(Paint.Style.FILL);
                    linePaint.setColor(set.getColor());
                    canvas.drawRect(x, baseline - size * 0.8f, x + size * 0.8f, baseline, linePaint);
                    x += size + 2f * density;
                }
                String label = set.getLabel() == null ? "" : set.getLabel();
                textPaint.setColor(xAxis.getTextColor());
                canvas.drawText(label, x, baseline, textPaint);
                x += textPaint.measureText(label) + 8f * density;
            }
        }
        if (description.isEnabled() && !description.getText().isEmpty()) {
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - 4f * density, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || data.getEntryCount() == 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downWindowStart = windowStart;
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > 8f * density) dragged = true;
                if (dragged && right > left) {
                    windowStart = downWindowStart - dx / (right - left) * (xMax - xMin);
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) select(event.getX());
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Selects the entry drawn nearest to the tapped x, if one is drawn within 24 dp of it. */
    private void select(float tapX) {
        // Only horizontal distance within 24 dp counts here; MPAndroidChart also weighs distance
        // to the touch and allows 500 dp by default.
        Entry nearest = null;
        float best = 24f * density;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                if (e.getX() < xMin || e.getX() > xMax) continue;
                float distance = Math.abs(pxX(e.getX()) - tapX);
                if (distance <= best) {
                    best = distance;
                    nearest = e;
                }
            }
        }
        // Tapping the selected entry again keeps it selected; MPAndroidChart instead clears the
        // highlight and reports nothing selected.
        selected = nearest;
        invalidate();
        if (listener == null) return;
        if (nearest != null) listener.onValueSelected(nearest);
        else listener.onNothingSelected();
    }
}
