/*
 * Runs once per scheduled tick while a reward ad is awaited, advancing a progress counter and
 * updating the wait dialog. Each tick compares the ready rewarded ad's revenue with the
 * interstitial revenue. If the rewarded ad wins, the tick reschedules the helper's timeout task
 * and, at full progress, dismisses the dialog and runs the stop task. If only an interstitial is
 * usable, it shows through ScratchAdHelper instead. Otherwise it gives up after a time limit. All
 * counters are Ref holders shared with the creator, so their values carry over between ticks.
 */
package ad.reward

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ads2.InterstitialManager
import app.ads2.RewardedAdManager
import app.loading.secondaryJson
import app.ui.listeners2.CommonWaitProgressCoroutine
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.LongRef
import kotlin.jvm.internal.Ref.ObjectRef
import app.util.ScratchAdHelper
import com.google.gson.b_2
import com.velteZa.lucky.ui.dialog.CommonWaitCoinDialog
import analytics.AppAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/** 激励广告等待轮询任务  @param waitFlag 等待标记  @param reporter 广告报点模块 @param startTime 开始时间 @param progressCounter 进度计数器
 @param showProgress 显示进度标记
@param dialog 等待弹框对象
@param lastTimeoutCheck 上次检查超时的时间戳，用于控制每3秒发送一次事件
@param loadingFlag 延迟期间的标记
@param delay 延迟标记
@param noProgressDelay 定时任务的执行间隔
@param placeId 广告位 ID
@param adRunnable 广告任务
@param dismissTime 关闭时间
@param stopTask 停止任务
@param activity 当前 Activity
@param timeoutTask 超时任务 */
class RewardAdPollTask (
    private val waitFlag: BooleanRef,
    private val reporter: AdHelper,
    private val startTime: LongRef,
    private val progressCounter: LongRef,
    private val showProgress: Boolean,
    private val dialog: CommonWaitCoinDialog?,
    private val lastTimeoutCheck: LongRef,
    private val loadingFlag: BooleanRef,
    private val delay: LongRef,
    private val noProgressDelay: LongRef,
    private val placeId: String,
    private val adRunnable: ObjectRef<Runnable>,
    private val dismissTime: LongRef,
    private val stopTask: ObjectRef<Runnable>,
	private val activity: AppCompatActivity,
	private val timeoutTask: ObjectRef<Runnable>,
	private val callback: RewardAdListener
) : Runnable{
    override fun run() {
        // Once the flag is false, any remaining tick only cancels the schedule and clears the
        // helper's timeout task.
        if (!waitFlag.element) {
			b_2.v("isWaitLoad " + waitFlag.element, "AdHelper")
            reporter.cancelScheduledTask()
            reporter.timeoutTask = null
        } else {
            // a is the elapsed time in ms. The counter gains 20 per tick, and d scales it against
            // 6000, so a counter of 3000 gives 50. Without showProgress, d is 100 at once.
            val a = System.currentTimeMillis() - startTime.element
            progressCounter.element += 20
            val c = progressCounter.element
            val d = if (showProgress) (c.toFloat() / 6000 * 100).toInt() else 100

			if (dialog?.binding != null && dialog.isVisible) {
				dialog.lifecycleScope.launch(Dispatchers.Main){
					CommonWaitProgressCoroutine(dialog,d).updateProgress()
				}
            }

            // Logs at most one event per 3000 ms, named with the whole seconds elapsed; for
            // example, a = 4700 gives the suffix 4.
            if (System.currentTimeMillis() - lastTimeoutCheck.element >= 3000) {
                AppAnalytics.instance.logEvent2("Waiting_AD_Show_TimesOut_" + a / 1000, false)
                lastTimeoutCheck.element = System.currentTimeMillis()
            }

            val interstitialEcpm = InterstitialManager.getRevenue(null)
            val isRewardedReady = RewardedAdManager.isReady()
            // Falls back to -1.0 when no rewarded ad is ready or no revenue is stored for the
            // current id. In that case the comparison below fails against any interstitial revenue
            // of -1.0 or more.
            val rewardEcpm = if (isRewardedReady) {
                RewardedAdManager.revenues[RewardedAdManager.getCurrentAdId()] ?: -1.0
            } else -1.0

            val canUseReward = RewardedAdManager.isReady() && rewardEcpm > interstitialEcpm

            if (canUseReward) {
                // loadingFlag lets this block run once per wait. delay becomes 800, or 3000 - a if
                // that is larger, and is then divided by (6000 - a) / 20, which is at least 1. For
                // example, a = 1000 gives a delay of 2000, and 2000 / 250 gives an 8 ms period.
                if (!loadingFlag.element && showProgress) {
                    delay.element = 800
                    loadingFlag.element = true
                    if (delay.element + a < 3000) delay.element = 3000 - a
                    noProgressDelay.element = delay.element / ((6000 - a) / 20).coerceAtLeast(1)
                    reporter.cancelScheduledTask()
					b_2.v("激励 isReady 可显示 不到显示时间", "AdHelper")
                    reporter.scheduledTask = reporter.scheduler.scheduleAtFixedRate(
                        reporter.timeoutTask, 0, noProgressDelay.element, TimeUnit.MILLISECONDS)
                }

                // The wait flag is cleared before the switch to the main thread, so later ticks
                // take the cancel branch. The ad runnable is posted after dismissTime.
                if (d >= 100) {
                    reporter.cancelScheduledTask()
                    reporter.timeoutTask = null
                    b_2.v("激励 isReady 可显示", "AdHelper")
                    waitFlag.element = false
                    secondaryJson.launch(Dispatchers.Main) {
                        dialog?.dismissSafely()
                        reporter.mainHandler.postDelayed(adRunnable.element, dismissTime.element)
						RewardedAdManager.stopLoading(placeId)
						stopTask.element.run()
                    }
					return
                }
            } else if ((a >= 3000 || !showProgress) && reporter.isInterstitialReady() && interstitialEcpm > 0) {
                if (!loadingFlag.element && showProgress) {
                    delay.element = 800
                    loadingFlag.element = true
                    // This branch has no 3000 - a floor; for example, a = 4000 gives 800 / 100, an
                    // 8 ms period.
                    noProgressDelay.element = delay.element / ((6000 - a) / 20).coerceAtLeast(1)
					b_2.v("无激励，但有插页库存,显示插页,已用时$a 需再用时${delay.element} 速率:${noProgressDelay.element} progress $d", "AdHelper")
                    reporter.cancelScheduledTask()
                    reporter.scheduledTask = reporter.scheduler.scheduleAtFixedRate(
                        reporter.timeoutTask, 0, noProgressDelay.element, TimeUnit.MILLISECONDS)
                }
                if (d >= 100) {
					b_2.v("无激励，但有插页库存,显示插页,实际用时" + a + " progress $d", "AdHelper")
                    reporter.cancelScheduledTask()

                    secondaryJson.launch(Dispatchers.Main) {
                        dialog?.dismissSafely()
                        reporter.mainHandler.postDelayed(adRunnable.element, dismissTime.element)
						ScratchAdHelper.showRewardAd(
							reporter,
							activity,
							placeId,
							timeoutTask.element,
							callback
						)
                    }
                }
            } else {
                // Because && binds before ||, a hidden progress alone is enough to give up.
                // Otherwise more than 6000 ms must have passed, with either no rate set yet or d
                // at 100 or more.
                if (showProgress && (!loadingFlag.element || d >= 100) && a > 6000 || !showProgress) {
					b_2.v("激励ECPM:$rewardEcpm,插页ECPM：$interstitialEcpm", "AdHelper")

                    reporter.cancelScheduledTask()
					b_2.v("激励 耗时 $a ms 没有加载到", "AdHelper")
                    reporter.reportRewardState("TimeOut", placeId)
                    secondaryJson.launch(Dispatchers.Main) {
                        ShowRewardAfterDelay(
                            dialog,
                            reporter,
                            adRunnable,
                            dismissTime,
                            placeId,
                            activity,
                            timeoutTask,
                            callback
                        )
                    }
                }
            }
        }
    }
}
