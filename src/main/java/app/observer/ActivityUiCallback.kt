/*
 * When the countdown finishes, switches to the activity's UI thread and asks the wheel view model
 * to reload wheel info.
 */
package app.observer

import app.luckywheel.ui.LuckyWheelViewModel
import app.luckywheel.ui.LuckyWheelActivity
import app.widget2.CountdownLayout

class ActivityUiCallback(private val activity: LuckyWheelActivity) : CountdownLayout.FinishListener {
    override fun onFinish() {
        activity.runOnUiThread {
            LuckyWheelViewModel.refreshWheelInfo(activity.viewModel)
        }
    }
}
