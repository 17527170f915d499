/*
 * Throttles and gates a step report, then sends it. tryReportStep checks at most once per 15
 * seconds and only for a logged-in user. It reports when the event-tagged report time is not today
 * and an unignored activity exists, or when more than an hour has passed since any report. The
 * report runs on AppScope in this order: take the time from an HTTP Date header, sum that day's
 * unreported steps, turn them into a distance, and post them. One shared instance's volatile
 * reporting flag keeps reports from overlapping.
 */
package app.invite

import app.activity.ActivityTracker
import app.network.config.ApiClient
import com.google.gson.internal.c_2
import com.google.gson.internal.i_2
import com.velteZa.lucky.db.SQLDatabase
import com.velteZa.lucky.network.entity.req.AchieveReportReq
import com.tencent.mmkv.MMKV
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scope.AppScope
import ui.insets.DateUtils
import app.permission.AppPrefs

class ReportStepRepository {
    companion object {
        /**
         * Set when a report is launched, before any of its work runs. Repeat calls within 15 s
         * skip even if that launch later gives up. It starts at 0, so the first call always
         * passes.
         */
        var lastReportTime = 0L
        /**
         * One instance for all calls, so every launch checks the same reporting flag.
         */
        private val sharedRepository = ReportStepRepository()
        fun tryReportStep() {
            // 15秒内只检测一次
            if (System.currentTimeMillis() - lastReportTime < 15000L) return
            // 去检测一下看看是否需要上报
            if (!i_2.isLoggedIn()) return
            val lastTimeIsTodayKey = ReportStepRepository::class.java.name + "_live"
            // True when the time stored under the _live key is not today. That key is only
            // rewritten by reports sent with event = 1.
            val lastTimeIsToday = !DateUtils.isToday(c_2.f.j(lastTimeIsTodayKey, true))
            // 每一小时是否也要上报
            val lastKey = ReportStepRepository::class.java.name + "_last_time"
            // Compares against the time written under lastKey after each report. If nothing was
            // written, the stored value is presumably 0, which makes this true.
            val lastHour = (System.currentTimeMillis() - c_2.f.j(lastKey, true) > 60 * 60 * 1000)
            if ((lastTimeIsToday && ActivityTracker.hasUnignoredActivity(true)) || lastHour) {
                c_2.p("可以上报步数", "ReportStepRepository")
                lastReportTime = System.currentTimeMillis()
                val reportStepRepository = sharedRepository
                AppScope.launch {
                    // Another launch still holds the flag, so this one ends without reporting.
                    if (reportStepRepository.reporting) {
                        c_2.p("步数上报中", "ReportStepRepository")
                        return@launch
                    }
                    reportStepRepository.reporting = true
                    // Released however this report ends, a thrown database or network error too,
                    // so the shared flag never holds back later reports.
                    coroutineContext[Job]?.invokeOnCompletion { reportStepRepository.reporting = false }

                    // Tries app.timeUrl, or the default URL if that property is unset, and falls
                    // back to the second URL on any exception. If both fail, the block yields null
                    // and the whole report is dropped.
                    val networkTime = withContext(Dispatchers.IO) {
                        try {
                            // 遍历每一个地址去拿到时间先
                            try {
                                (System.getProperty("app.timeUrl") ?: "https://www.google.com").let {
                                    openConnection(reportStepRepository, URL(it))
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ("https://www.baidu.com").let {
                                    openConnection(reportStepRepository, URL(it))
                                }
                            }.let {
                                // URLConnection.getDate gives the Date header in epoch
                                // milliseconds, or 0 when the header is missing.
                                val date = it.date
                                (it as? HttpURLConnection)?.disconnect()
                                c_2.p("当前网络时间为: ${DateUtils.formatDate(Date(date), "yyyy-MM-dd HH:mm:ss")}", "ReportStepRepository")
                                return@withContext date
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        null
                    } ?: return@launch

                    // The day key comes from network time, not the device clock, so a wrong phone
                    // date does not choose the rows.
                    val yyyyMMdd = DateUtils.formatDate(Date(networkTime), "yyyy-MM-dd")
                    val uploadList = SQLDatabase.getDatabase().stepDao().queryStepAll(yyyyMMdd)
                    var step = 0
                    // Only rows with isReport == 0 are counted. For example, rows of 1200
                    // unreported and 800 reported steps give step = 1200.
                    uploadList.forEach {
                        if (it.isReport == 0) {
                            step += it.step
                        }
                    }
                    val event = ActivityTracker.hasUnignoredActivity(true)
                    // 步长默认取 AppPrefs.getHeightOrDefault() 的 0.4 倍，已保存的步长优先
                    var stepLen = AppPrefs.getHeightOrDefault() * 0.4f
                    try {
                        // Falls back to MMKV.defaultMMKV() when c_2.g is null. A failed read keeps
                        // the height-based default.
                        stepLen = (c_2.g ?: MMKV.defaultMMKV()).decodeFloat("key_user_step_len", stepLen)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Truncated to Int. For example, 1000 steps with stepLen 68 give 1000 × 68 /
                    // 100 = 680.
                    val dis = (step.toFloat() * stepLen / 100.0f).toInt()
                    val achieveReportReq = AchieveReportReq(
                        step,
                        dis,
                        if (event) {
                            1
                        } else {
                            0
                        },
                    )
                    c_2.p("上报今日总步数:$step", "ReportStepRepository")
                    c_2.p("上报今日总距离:$dis", "ReportStepRepository")
                    // Written before the request is sent, so a failed request still restarts the
                    // one-hour window.
                    c_2.f.y(
                        ReportStepRepository::class.java.name + "_last_time",
                        System.currentTimeMillis(),
                        true
                    )
                    if (event) {
                        c_2.f.y(lastTimeIsTodayKey, System.currentTimeMillis(), true)
                    }
                    reportStepRepository.reporting = true
                    ApiClient.requestData { reportAchieve(achieveReportReq) }
                        .let { p ->
                            if (p.error == null) {
                                p.data?.let { r ->
                                    val achieve = r.achieve
                                    val achieveRepository = AchieveRepository()
                                    achieveRepository.saveAchieveToLocal(achieve)
                                    // Runs only after the achievement is saved. It marks that
                                    // day's rows reported so later sums leave them out.
                                    SQLDatabase.getDatabase().stepDao().reportStep(yyyyMMdd)
                                    reportStepRepository.reporting = false
                                }
                            }
                            // An error result releases the flag here. A result with no error and
                            // no data leaves it to the completion handler.
                            if (p.error != null) {
                                reportStepRepository.reporting = false
                            }
                        }
                }
            }
        }

        /**
         * Sets 5000 ms connect and read timeouts and connects at once. A bad host therefore throws
         * here, inside the caller's try, which switches to the fallback URL.
         */
        private fun openConnection(reportStepRepository: ReportStepRepository, url: URL): URLConnection {
            return url.openConnection().apply {
                val s = TimeUnit.SECONDS.toMillis(1).toInt() * 5
                connectTimeout = s
                readTimeout = s
                connect()
            }
        }
    }

    /**
     * Written and read from AppScope launches, which may run on different threads.
     */
    @Volatile
    private var reporting = false
}
