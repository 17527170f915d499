// Stand-in (stubs/) for the analytics SDK's device check that crash.guard.CrashReporter asks before
// it logs a caught error.
package platform

import android.os.Build

object MapUtils {
    @JvmStatic
    fun isHuaweiChip(): Boolean = Build.HARDWARE.orEmpty().startsWith("kirin", ignoreCase = true)
}
