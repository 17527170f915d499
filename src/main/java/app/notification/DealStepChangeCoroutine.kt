/*
 * Shows a step-change push, then stores StepService.notifiedStep in AppPrefs as the step last used
 * for a push.
 */
package app.notification

import android.content.Context
import app.permission.AppPrefs
import com.velteZa.lucky.model.PushType
import stepservice.StepService

class DealStepChangeCoroutine(
    private val context: Context,
    private val title: String,
    private val text: String,
    private val type: PushType
) {
    suspend fun run() {
        // The current PushCenter.isSilent value is passed as flag.
        PushNotifier.showPushNotification(context, title, text, type, flag = PushCenter.isSilent)
        // Reached only if the push call returns without throwing.
        AppPrefs.lastPushUseStep = StepService.notifiedStep
    }
}
