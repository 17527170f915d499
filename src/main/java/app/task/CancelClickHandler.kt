package app.task

import android.app.Activity
import androidx.core.graphics.a_2
import analytics.AppAnalytics

/**
 * Handles "Cancel" click in New User Gift dialog; only reports analytics.
 */
class CancelClickHandler(
    private val task: NewUserGiftTask,
    private val type: Int
) : () -> Unit {
    /**
     * The cast runs before logging. A non-Activity context throws, and no event is sent.
     */
    override fun invoke() {
        // The task's context must be an Activity
        val activity = task.context as Activity
        AppAnalytics.logEventWithPairs(
            "Home_NewUserReward_Cancle_Click", Pair("From", a_2.a(type))
        )
    }
}
