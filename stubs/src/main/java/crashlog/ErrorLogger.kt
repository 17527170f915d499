// Stand-in (stubs/) for the analytics SDK's logger of errors caught by crash.guard.CrashReporter.
package crashlog

import android.util.Log

object ErrorLogger {
    @JvmStatic
    fun e(throwable: Throwable?) {
        Log.e("ErrorLogger", throwable?.toString().orEmpty(), throwable)
    }
}
