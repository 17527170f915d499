package app.analytics

import app.event2.EventManager
import report.NoOpReportBase

//打点事件基类
internal abstract class ReportEvent : NoOpReportBase() {
    companion object {
        // Called once the user init succeeds: queues the start (launch) event.
        fun report() {
            EventManager.instance.sendEvent(LaunchEvent())
        }
    }
}
