/*
 * Checks whether the app's notifications can be seen, and creates notification channels once per
 * id while reusing any channel the system already holds.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat

object NotificationChannels {

    /**
     * Returns false if notifications are off app-wide or, from Android O on, if any single channel
     * is set to IMPORTANCE_NONE; an app with no channels counts as enabled.
     */
    fun areNotificationsEnabled(context: Context): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        val enableNt = notificationManagerCompat.areNotificationsEnabled()
        if (!enableNt) return false
        // Before O there are no channels, so the app-wide switch decides alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
        val notificationChannels = notificationManagerCompat.notificationChannels
        if (notificationChannels.isNotEmpty()) {
            for (channel in notificationChannels) {
                if (channel.importance == NotificationManager.IMPORTANCE_NONE) return false
            }
        }
        return true
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(
        context: Context,
        channelId: String,
        channelName: String,
        importance: Int,
        silent: Boolean,
        enableLights: Boolean,
        showBadge: Boolean
    ): NotificationChannel {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // An existing channel is returned unchanged: the name, importance, silent, lights and
        // badge arguments apply only when the id is new.
        var notificationChannel = manager.getNotificationChannel(channelId)
        if (notificationChannel == null) {
            notificationChannel = NotificationChannel(channelId, channelName, importance)
            if (silent) {
                notificationChannel.enableVibration(false)
                notificationChannel.setSound(null, null)
            }
            notificationChannel.enableLights(enableLights)
            notificationChannel.setShowBadge(showBadge)
            manager.createNotificationChannel(notificationChannel)
        }
        return notificationChannel
    }
}
