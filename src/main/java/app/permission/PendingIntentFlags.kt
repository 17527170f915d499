package app.permission

import android.app.PendingIntent

/**
 * The mutability flag every PendingIntent of the app carries: none of them is filled in by the
 * receiver, so all are immutable.
 */
object PendingIntentFlags {
    const val mutabilityFlag = PendingIntent.FLAG_IMMUTABLE
}
