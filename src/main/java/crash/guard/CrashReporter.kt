/*
 * Remembers each source passed to reportCrash while enabled is true, so isReported can answer
 * later. When the chip check also passes, it logs the throwable and files a CrashShield report.
 */
package crash.guard

import crashlog.CrashReport
import crashlog.ErrorLogger
import platform.MapUtils
import java.util.Collections
import java.util.WeakHashMap

object CrashReporter {
    var enabled = false

    /**
     * The keys are weak, so a source drops out once nothing else holds it, and isReported then
     * returns false for it.
     */
    private val reportedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun reportCrash(throwable: Throwable?, source: Any) {
        if (!enabled) return
        reportedObjects.add(source)
        if (MapUtils.isHuaweiChip()) {
            ErrorLogger.e(throwable)
            CrashReport(throwable, CrashReport.Type.CrashShield).report()
        }
    }

    @JvmStatic
    fun isReported(source: Any): Boolean {
        return reportedObjects.contains(source)
    }
}
