package holder

import android.app.Application
import android.content.Context

/**
 * Process-wide holder of the Application, set by MvvmApplication.onCreate.
 */
object AppHolder {
    @JvmStatic
    lateinit var app: Application

    @JvmStatic
    var contextHolder: Context? = null
}
