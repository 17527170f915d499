package app.lockscreen

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.permission.PendingIntentFlags
import app.push.PushLockActivity

/**
 * Opens the lock-screen push screen from the background, through a PendingIntent, which the
 * system lets start an activity where a plain start is refused.
 */
object OutActivityLauncher {
    fun show(context: Context, bundle: Bundle) {
        val intent = Intent(context, PushLockActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtras(bundle)
        try {
            PendingIntent.getActivity(
                context, 10116, intent,
                PendingIntentFlags.mutabilityFlag or PendingIntent.FLAG_UPDATE_CURRENT
            ).send()
        } catch (e: PendingIntent.CanceledException) {
            context.startActivity(intent)
        }
    }
}
