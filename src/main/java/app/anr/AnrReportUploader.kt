/*
 * Gathers stored crash report files, keeps those that parse and validate, sorts them with
 * AnrReportOrder and submits at most the first five as a JSON array under "anr_reports". It
 * returns early if CrashReporter already reports this class or when f0_2.C() is true, and it sends
 * any throwable to CrashReporter.
 */
package app.anr

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.internal.f0_2
import crash.guard.CrashReporter
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import report.CrashReport
import report.ReportFileFilter
import report.ReportUtils

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrReportUploader {

    private val uploadInProgress = AtomicBoolean(false)

    @JvmStatic
    @VisibleForTesting
    fun uploadAnrReports() {
        if (CrashReporter.isReported(AnrReportUploader::class.java)) {
            return
        }
        try {
            if (f0_2.C()) {
                return
            }
            val reportDirectory = ReportUtils.getReportDirectory()
            // A missing directory or a failed listing gives an empty array, and the method then
            // submits an empty batch.
            val reportFiles = reportDirectory?.listFiles(ReportFileFilter.INSTANCE) ?: arrayOf()
            val validReports = reportFiles.map { CrashReport.Factory.fromFile(it) }.filter { it.isValid() }
            val sortedReports = validReports.sortedWith(AnrReportOrder.INSTANCE)

            val reportsToSend = JSONArray()
            for (reportIndex in 0 until minOf(sortedReports.size, 5)) {
                reportsToSend.put(sortedReports[reportIndex])
            }

            // The callback receives the whole sorted list starting at 0, not only the reports
            // sent; with eight reports, indices 0 to 4 go out.
            ReportUtils.submitReports("anr_reports", reportsToSend, AnrReportCallback(sortedReports, 0))
        } catch (e: Throwable) {
            CrashReporter.reportCrash(e, AnrReportUploader::class.java)
        }
    }

}
