package app.task

import analytics.AppAnalytics
import app.goldcoin.OnceTaskStateHelper
import com.velteZa.lucky.ui.dialog.NewUserGiftDialog

/**
 * Result callback of the New User Gift "Get" flow. If [isOk] is false it logs the first finish and
 * reports the task finished; otherwise it dismisses the dialog, logs the second finish and runs
 * [onFinished].
 */
class NewUserGiftResultHandler(
    private val task: NewUserGiftTask,
    private val position: Int,
    private val dialog: NewUserGiftDialog,
    private val onFinished: Runnable?
) : (Int, Int, Boolean) -> Unit {
    override fun invoke(count: Int, isSuccess: Int, isOk: Boolean) {
        // False is the first stage and marks the task completed. True is the second stage and
        // closes the dialog.
        if (!isOk) {
            if (count > 0) {
                AppAnalytics.logEvent2("NewUser_Finish1", false)
            }
            OnceTaskStateHelper.markCompleted(1)
            // position carries the type given by GetClickHandler.
            task.reportFinished(position)
        } else {
            dialog.dismiss()
            if (isSuccess > 0) {
                AppAnalytics.logEvent2("NewUser_Finish2", false)
            }
            // onFinished may be null.
            onFinished?.run()
        }
    }
}
