package app.ui

import android.view.View
import app.goldcoin.TodayTaskStateHelper
import com.velteZa.lucky.ui.fragment.home.IncomeFragment
import java.util.Calendar
import ui.insets.DateUtils
import app.event2.ServerTimeInterceptor

class IncomeTodayTaskRefresher(
    private val fragment: IncomeFragment,
) : Runnable {
    override fun run() {
        // Does nothing before the fragment is created or once task 9 is recorded today.
        if (!fragment.isCreated() || TodayTaskStateHelper.hasRecord(9)) {
            return
        }
        fragment.binding?.viewTodayTask?.apply {
            gpPro.visibility = View.VISIBLE
            gpTime.visibility = View.VISIBLE
            // Server time is measured against the next midnight in the device's time zone; at 23:00
            // local time the countdown is 3600 seconds, truncated by integer division.
            val now = ServerTimeInterceptor.currentServerTime()
            // Seconds left until the next midnight
            tvTime.text = DateUtils.formatElapsed(
                (Calendar.getInstance().apply {
                    timeInMillis = now
                    add(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis - now) / 1000)
        }
        fragment.scheduleProgressUpdate()
    }
}
