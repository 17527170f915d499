package app.analytics

import report.NoOpReportBase

//打点事件基类
internal abstract class ReportEvent : NoOpReportBase()
