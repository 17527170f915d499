/*
 * A chart marker that fills a weight text and a date text from the highlighted entry and places
 * itself centered above the touched point.
 */
package app.marker

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import ui.insets.DateUtils
import chart.data.CandleChartEntry
import chart.data.ChartEntry
import chart.highlight.ChartHighlight
import chart.marker.BaseMarkerView
import chart.utils.ChartPoint
import com.healthandfitness.android.luckysteps.R

/**
 * Marker view showing a weight value and its date.
 *
 */
@SuppressLint("ViewConstructor")
class WeightMarkerView(context: Context?) : BaseMarkerView(context) {
    /**
     * Candle entries show "0" and leave the date text as it was. Other entries treat x as epoch
     * milliseconds, format it with the pattern "MMMdd" and show y as text.
     */
    override fun refreshContent(e: ChartEntry, highlight: ChartHighlight) {
        if (e is CandleChartEntry) {
            weightText.text = "0"
        } else {
            dateText.text =  DateUtils.formatMillis(e.xValue().toLong(), "MMMdd")
            weightText.text =  (e.yValue()).toString()
        }
        super.refreshContent(e, highlight)
    }

    private val weightText : TextView = findViewById(R.id.tv_weight)
    private val dateText: TextView = findViewById(R.id.tv_date)

    /**
     * A 200x80 marker gives (-100, -80): it is centered horizontally with its bottom edge on the
     * point. Integer division makes a width of 201 also give -100.
     */
    override fun getOffset(): ChartPoint {
        return ChartPoint(-(width / 2).toFloat(), (-height).toFloat())
    }
}
