package calendarpicker

import calendar.CalendarView
import com.velteZa.lucky.ui.widget.calender.adapter.DayAdapter

/**
 * The day adapter's callback: taps on day cells are picked through this calendar.
 */
class DayPickHost(@JvmField val calendarView: CalendarView) : DayAdapter.DayClickCallback
