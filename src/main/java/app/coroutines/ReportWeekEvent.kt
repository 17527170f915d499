/*
 * Carries a week's step totals, maximum, day list, yData values and optional previous and next
 * dates.
 */
package app.coroutines

data class ReportWeekEvent(
    val allStep: Int,
    val allDay: Float,
    val maxStep: Int,
    val date: String,
    val previousDate: Long?,
    val nextDate: Long?,
    val list: ArrayList<ReportData>,
    val yData: ArrayList<Int>
)
