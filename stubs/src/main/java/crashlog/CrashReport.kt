// Stand-in (stubs/) for the analytics SDK's crash report, which crash.guard.CrashReporter files for an
// error it caught. There is no crash-report server here, so report() writes it to the log.
package crashlog

import android.util.Log

class CrashReport(private val throwable: Throwable?, private val type: Type) {
    enum class Type { CrashShield }

    fun report() {
        Log.w("CrashReport", type.name, throwable)
    }
}
