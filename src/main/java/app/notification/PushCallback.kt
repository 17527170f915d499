package app.notification

import android.app.Notification
import android.content.Context
import com.google.gson.internal.i_2
import com.velteZa.lucky.model.PushType

/**
 * Posts the push as a system notification, for when the in-app card did not open in time.
 */
class PushCallback(
    private val pushType: PushType,
    private val notification: Notification,
    private val context: Context
) : Runnable {
    override fun run() {
        PushNotifier.notificationManager?.cancel(pushType.notifyId)
        PushNotifier.notificationManager?.notify(pushType.notifyId, notification)
        i_2.setBadge(context, notification)
    }
}
