/*
 * Handles a red envelope claim result for RedEnvelopeTask as a (status, extra, showRedEnvelops)
 * function. When showRedEnvelops is false, it logs today's claim count and reports the task
 * finished when that count reaches the configured frequency. It then saves the claim's server time
 * and notifies the event bus and step service. Otherwise it only runs completeIfDone.
 */
package app.task

import analytics.AppAnalytics
import app.bootstrap.AppInitProvider
import app.event.RedEnvelopeEvent
import app.event2.ServerTimeInterceptor
import app.goldcoin.TodayTaskStateHelper
import app.invite.TaskWallRepository
import app.permission.AppPrefs
import com.landator.network.center.entity.model.TypeConfig
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.gson.internal.c_2
import com.tencent.mmkv.MMKV
import stepservice.StepService

class RedEnvelopeCallback(private val task: RedEnvelopeTask, private val type: Int, private val completeIfDone: Runnable?
) : (Int, Int, Boolean) -> Unit {

    override fun invoke(status: Int, extra: Int, showRedEnvelops: Boolean) {
        // Today's records of type 8 give the claim count, and a null list counts as 0.
        val handledTimes: List<*>? = TodayTaskStateHelper.getFilteredRecords(8)
        val times: Int = if (handledTimes != null) handledTimes.size else 0
        if (!showRedEnvelops) {
            // 上报领取次数事件
            val label = times.toString()
            AppAnalytics.getInstance().logEventWithPairs(
                "RedBag_Get", Pair("Times", label)
            )

            val config: TypeConfig? = task.getConfig()
            // The match must be exact. With frequency 5, five records report finished, and a sixth
            // claim reports nothing more.
            if (config != null && config.frequency == times) {
                AppAnalytics.getInstance().logEvent2("RedBag_Finish", false)
                // type is passed on as the source of the finished report.
                task.reportFinished(type)
            }

            // 记录并保存上次领取红包的服务器时间
            val lastTime = ServerTimeInterceptor.currentServerTime()
            // The time is kept in TaskWallRepository for this session and in MMKV across restarts,
            // and a storage error only loses the saved copy.
            TaskWallRepository.lastRedEnvelopeTime = lastTime
            try {
                (c_2.g ?: MMKV.defaultMMKV())
                    .encode("key_last_red_envelope_time", lastTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(RedEnvelopeEvent::class.java.name,RedEnvelopeEvent())
            StepService.helper.sendDefaultAction(AppInitProvider.app)
            // Clearing the push flag follows each claim, after the step service action is sent.
            AppPrefs.setNormalRedEnvelopesIsPush(false)

        } else {
            // With showRedEnvelops true, nothing is logged or saved, and completeIfDone runs if it
            // was given.
            completeIfDone?.run()
        }
    }

}
