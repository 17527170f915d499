/*
 * Checks whether ActivityManager lists this app's process as not responding and, if so, records
 * the main thread's current stack as a CrashReport. The stack is serialized to a JSON array
 * string, and lastStackTrace keeps the latest one across calls so that an identical trace is not
 * recorded twice. The check is skipped once CrashReporter reports this class, and any throwable
 * raised during it goes to CrashReporter instead of propagating.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.appevents.g_2
import crash.guard.CrashReporter
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray
import report.CrashReport
import report.ReportUtils

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrDetector {

    private val logger = g_2.f
    private val appUid: Int
    private val scheduler: ScheduledExecutorService
    private var lastStackTrace: String

    init {
        appUid = Process.myUid()
        scheduler = Executors.newSingleThreadScheduledExecutor()
        lastStackTrace = ""
    }

    @JvmStatic
    @VisibleForTesting
    fun reportMainThreadAnr(manager: ActivityManager) {
        if (CrashReporter.isReported(AnrDetector::class.java)) {
            return
        }
        try {
            // The safe call covers the null that ActivityManager returns when no process is in an
            // error state, and the uid test ignores entries for other apps.
            manager.processesInErrorState?.forEach { errorReport ->
                if (errorReport.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                    errorReport.uid == appUid) {
                    // The stack is read when this check runs, not at the moment the process
                    // stopped responding.
                    val mainThread = Looper.getMainLooper().thread
                    val stackTrace = mainThread.stackTrace

                    val stackJsonArray = JSONArray()
                    // Each frame's string form becomes one array element, so two traces can be
                    // compared as plain strings.
                    for (e in stackTrace) {
                        stackJsonArray.put(e.toString())
                    }

                    val stackTraceToSend = stackJsonArray.toString()
                    // Skip a stack trace identical to the last one; report only threads that pass the check.
                    if (stackTraceToSend != lastStackTrace && ReportUtils.isReportableThread(mainThread)) {
                        lastStackTrace = stackTraceToSend
                        CrashReport(errorReport.shortMsg, stackTraceToSend).record()
                    }
                }
            }
        } catch (e: Throwable) {
            CrashReporter.reportCrash(e, AnrDetector::class.java)
        }
    }


}
