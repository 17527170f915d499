package app.launcher

import android.os.Handler
import android.os.Looper

/**
 * Holds what to do when an in-app push card was asked for but did not open: PushNotifier sets
 * pendingLaunch and posts timeoutRunnable; the card removes the timeout when it opens.
 */
object InnerPushLauncher {
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    var pendingLaunch: Runnable? = null

    val timeoutRunnable = Runnable {
        val launch = pendingLaunch
        pendingLaunch = null
        launch?.run()
    }

    fun handler(): Handler = mainHandler
}
