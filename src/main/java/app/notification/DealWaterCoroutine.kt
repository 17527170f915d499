/*
 * Shows the water icon notification carrying value, then stores the current server time as the
 * last water reminder time.
 */
package app.notification

import android.content.Context
import app.event2.ServerTimeInterceptor
import app.permission.AppPrefs
import com.velteZa.lucky.model.PushType

class DealWaterCoroutine(
    private val context: Context,
    private val value: Int,
    private val type: PushType,
    private val title: String,
    private val text: String,
) {
    suspend fun run() {
        PushNotifier.showIconNotification(context, type, title, text, value, PushCenter.isSilent)
        // Skipped if showing the notification throws, so the previous time stays.
        AppPrefs.healthyWaterRewindLastTime = ServerTimeInterceptor.currentServerTime()
    }
}
