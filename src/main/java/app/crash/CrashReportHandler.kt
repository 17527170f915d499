/*
 * Forwards every uncaught exception to the wrapped default handler, first logging and sending a
 * crash report when any throwable in its cause chain has a stack frame that CrashStore.isFromSdk
 * accepts. The nested sender uploads at most five cached, sendable reports per call.
 */
package app.crash

import androidx.annotation.RestrictTo
import c4.CrashReport
import c4.CrashStore
import c4.ErrorLogger
import com.applovin.exoplayer2.g.f.e_2
import com.facebook.internal.d0_2
import com.facebook.internal.f0_2
import org.json.JSONArray
import java.io.File

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CrashReportHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    class CrashReportSender {

        /**
         * 发送本地缓存的错误报告
         */
        fun sendCachedReports() {
            if (f0_2.C()) {
                return
            }

            // A null cache directory or listing gives an empty array; each file is parsed,
            // unsendable reports are dropped, and the rest are ordered by e_2.e.
            val sortedReports = (CrashStore.cacheDir()?.listFiles(d0_2.c) ?: emptyArray<File>())
                .map { file -> CrashReport.Factory.fromFile(file) }
                .filter { it.isSendable }
                .sortedWith(e_2.e)

            val reports = JSONArray()
            // With 8 reports, only indices 0 to 4 are put; with 3 reports, all three are put.
            for (i in 0 until minOf(sortedReports.size, 5)) {
                reports.put(sortedReports[i])
            }

            // The callback receives the full sorted list, not just the uploaded five.
            CrashStore.upload("crash_reports", reports, CrashUploadCallback(sortedReports))
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        var isFacebookCrash = false
        var cause: Throwable? = e
        var lastCause: Throwable? = null
        // Walk the cause chain until a stack frame from the SDK is found
        outer@ while (cause != null && cause !== lastCause) {
            for (element in cause.stackTrace) {
                if (CrashStore.isFromSdk(element)) {
                    isFacebookCrash = true
                    break@outer
                }
            }

            lastCause = cause
            cause = cause.cause
        }

        if (isFacebookCrash) {
            ErrorLogger.log(e)
            CrashReport(e, CrashReport.Type.CrashReport).send()
        }

        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        @JvmField
        var installed: CrashReportHandler? = null

        @JvmField
        val sender = CrashReportSender()

        @JvmField
        val TAG: String? = CrashReportHandler::class.java.canonicalName
    }
}
