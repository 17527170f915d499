package push

import android.app.Application
import app.bootstrap.AppInitProvider

/**
 * Settings of the flow event bus: the application its view models are scoped to, and an optional
 * logger that it calls on each observe, post and dropped delivery.
 */
object PushTracker {
    val application: Application
        get() = AppInitProvider.application

    var logger: Logger? = null

    fun interface Logger {
        fun log()
    }
}
