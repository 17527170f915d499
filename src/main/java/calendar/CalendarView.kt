/*
 * Builds its header and a seven-column grid in code, and holds one CalendarDay per day of the
 * shown month in days, which the adapter reads. The shown month, moved by the arrows, and the
 * selected date are kept apart, so paging never changes the selection. fillMonth rebuilds days
 * from both and from today, and selectDay updates the selection, the cell marks and the listener.
 */
package calendar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendarpicker.DayPickHost
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.ui.widget.calender.adapter.DayAdapter
import java.util.Calendar

/**
 * A month of days in seven columns under a "yyyy-MM" title with previous/next month arrows. The
 * picked day is highlighted and reported to the OnDaySelectedListener (month 1..12); today has a
 * dot. Unless future days may be picked, days after today are dimmed and can't be picked.
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnDaySelectedListener {
        fun onDaySelected(year: Int, month: Int, dayOfMonth: Int)
    }

    private val titleView = TextView(context)
    private val days = ArrayList<CalendarDay>()
    /**
     * Colors are fixed here, and the setters below overwrite single adapter fields and redraw.
     */
    private val adapter = DayAdapter(
        context, days, Color.WHITE, ContextCompat.getColor(context, R.color.t1), Color.parseColor("#FF27BC5A"),
        ContextCompat.getColor(context, R.color.t4), android.R.color.transparent, Color.parseColor("#FFFF8F00")
    )
    private var listener: OnDaySelectedListener? = null
    /**
     * Future days stay pickable until setSelectFuture(false).
     */
    private var selectFuture = true
    /**
     * The month on screen, 1..12, which only showMonth changes.
     */
    private var shownYear: Int
    private var shownMonth: Int
    /**
     * The picked date with a 1..12 month. It starts as today and survives paging, so fillMonth
     * marks it again whenever its month is shown.
     */
    private var selectedYear: Int
    private var selectedMonth: Int
    private var selectedDay: Int

    init {
        orientation = VERTICAL
        val today = Calendar.getInstance()
        shownYear = today[Calendar.YEAR]
        // Calendar.MONTH is 0-based, so 1 is added here and 1 is subtracted wherever a Calendar is
        // set from these fields.
        shownMonth = today[Calendar.MONTH] + 1
        selectedYear = shownYear
        selectedMonth = shownMonth
        selectedDay = today[Calendar.DAY_OF_MONTH]

        val header = LinearLayout(context).apply { gravity = Gravity.CENTER }
        // 12 dp in pixels, so at density 2.0 this is 24.
        val pad = (12 * resources.displayMetrics.density).toInt()
        val prev = arrowView("<") { showMonth(-1) }
        val next = arrowView(">") { showMonth(1) }
        titleView.setTextColor(ContextCompat.getColor(context, R.color.t1))
        titleView.textSize = 16f
        titleView.setPadding(pad, pad, pad, pad)
        header.addView(prev)
        header.addView(titleView)
        header.addView(next)
        addView(header, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        adapter.callback = DayPickHost(this)
        val list = RecyclerView(context)
        list.layoutManager = GridLayoutManager(context, 7)
        list.adapter = adapter
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        fillMonth()
    }

    private fun arrowView(text: String, onClick: () -> Unit) = TextView(context).apply {
        this.text = text
        textSize = 18f
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        setOnClickListener { onClick() }
    }

    private fun showMonth(delta: Int) {
        val c = Calendar.getInstance()
        // Day 1 is set before the months are added, so a long month never overflows: from 2024-01
        // with delta 1 this gives 2024-02, and from 2024-12 it gives 2025-01.
        c.set(shownYear, shownMonth - 1, 1)
        c.add(Calendar.MONTH, delta)
        shownYear = c[Calendar.YEAR]
        shownMonth = c[Calendar.MONTH] + 1
        fillMonth()
    }

    private fun fillMonth() {
        titleView.text = "%d-%02d".format(shownYear, shownMonth)
        val today = Calendar.getInstance()
        val c = Calendar.getInstance()
        // Anchored on day 1 so that getActualMaximum reads the shown month, which gives 29 for
        // 2024-02.
        c.set(shownYear, shownMonth - 1, 1)
        days.clear()
        for (d in 1..c.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            c.set(Calendar.DAY_OF_MONTH, d)
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives a weekDay of 0..6.
            val day = CalendarDay(shownYear, shownMonth, d, c[Calendar.DAY_OF_WEEK] - 1)
            day.selected = shownYear == selectedYear && shownMonth == selectedMonth && d == selectedDay
            // The dot marks today only, compared field by field against a fresh clock read.
            day.hasPoint = shownYear == today[Calendar.YEAR] && shownMonth == today[Calendar.MONTH] + 1 &&
                d == today[Calendar.DAY_OF_MONTH]
            days.add(day)
        }
        // The whole list is replaced, so the adapter redraws every cell.
        adapter.notifyDataSetChanged()
    }

    fun setOnDaySelectedListener(listener: OnDaySelectedListener?) {
        this.listener = listener
    }

    fun setDaySelectionColor(color: Int) {
        adapter.selectedBackgroundColor = color
        adapter.notifyDataSetChanged()
    }

    fun setDayTextColorSelectedResId(resId: Int) {
        adapter.selectedTextColor = ContextCompat.getColor(context, resId)
        adapter.notifyDataSetChanged()
    }

    fun setDayTextColorNormalResId(resId: Int) {
        setDayTextColorNormal(ContextCompat.getColor(context, resId))
    }

    fun setDayTextColorNormal(color: Int) {
        adapter.normalTextColor = color
        adapter.notifyDataSetChanged()
    }

    fun setTodayPointColor(color: Int) {
        adapter.pointColor = color
        adapter.notifyDataSetChanged()
    }

    fun setSelectFuture(selectFuture: Boolean) {
        this.selectFuture = selectFuture
    }

    companion object {
        /** Picks the day (month 1..12) and reports it; a future day is refused unless allowed. */
        @JvmStatic
        fun selectDay(view: CalendarView, year: Int, month: Int, day: Int, weekDay: Int) {
            val picked = Calendar.getInstance()
            picked.set(year, month - 1, day, 0, 0, 0)
            // The picked day is set to midnight, so today falls before the current time and
            // passes, while tomorrow is refused. A refused pick changes nothing and reports
            // nothing.
            if (!view.selectFuture && picked.after(Calendar.getInstance())) return
            view.selectedYear = year
            view.selectedMonth = month
            view.selectedDay = day
            // Only the cells of the shown month are marked again here. The stored selection covers
            // other months when fillMonth runs.
            for (d in view.days) {
                d.selected = d.year == year && d.month == month && d.day == day && d.weekDay == weekDay
            }
            view.adapter.notifyDataSetChanged()
            // Called after the state and the cells are updated, with the 1-based month.
            view.listener?.onDaySelected(year, month, day)
        }
    }
}
