package app.coroutines

/**
 * 发送月报告计算事件
 */
data class ReportMonthEvent(
    val allStep: Int,
    val allDay: Float,
    val maxStep: Int,
    val date: String,
    val previousDate: Long?,
    val nextDate: Long?,
    val list: ArrayList<ReportData>,
    val yData: ArrayList<Int>
)
