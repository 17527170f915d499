package calendar

/**
 * One day cell of the calendar: month is 1..12, weekDay 0 (Sunday) .. 6 (Saturday); hasPoint marks
 * the day with a dot (today).
 */
class CalendarDay(
    @JvmField val year: Int,
    @JvmField val month: Int,
    @JvmField val day: Int,
    @JvmField val weekDay: Int
) {
    @JvmField
    var selected = false

    @JvmField
    var hasPoint = false
}
