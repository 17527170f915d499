package app.coroutines

/**
 * 日报告的步数数据
 */
data class ReportData(
    val date: String,
    var step: Int = 0
)
