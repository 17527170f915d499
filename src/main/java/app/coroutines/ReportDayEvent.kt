package app.coroutines

/**
 * 发送日报告计算事件
 */
data class ReportDayEvent(
    val allStep: Int,
    val allDay: Float = 24F,
    val maxStep: Int,
    val date: String?,
    val previousDate: String?,
    val nextDate: String?,
    val list: ArrayList<ReportData>,
    val yData: ArrayList<Int>
)
