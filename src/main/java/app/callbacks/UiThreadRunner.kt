/*
 * When the countdown finishes, posts TaskRunnable(activity, 0) to the activity's UI thread.
 */
package app.callbacks

import app.widget2.CountdownLayout
import tiger.ui.activity.GarroZoActivity

class UiThreadRunner(private val activity: GarroZoActivity) : CountdownLayout.FinishListener {
    override fun onFinish() {
        activity.runOnUiThread(TaskRunnable(activity, 0));
    }
}
