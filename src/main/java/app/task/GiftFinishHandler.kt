/*
 * Handles the gift box finish. A false third argument reports the task finished and logs an event;
 * true runs onGranted instead.
 */
package app.task

import analytics.AppAnalytics

class GiftFinishHandler(
    private val taskCenter: GiftBoxTask,
    private val taskId: Int,
    private val onGranted: Runnable
) : (Int, Int, Boolean) -> Unit {
    override fun invoke(p1: Int, p2: Int, p3: Boolean) {
        if (!p3) {
            taskCenter.reportFinished(taskId)
            AppAnalytics.logEvent2("Home_Gift_Finish", false)
        } else {
            onGranted.run()
        }
    }
}
