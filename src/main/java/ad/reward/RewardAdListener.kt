/*
 * Receives rewarded-ad lifecycle events for one placement and relays them to an optional
 * TransferListener. It also reports shows, clicks, errors and install-day watch milestones. State
 * is shared with the caller through Ref holders: onBind sets shownFlag, onAttach sets clickFlag,
 * onDetach sets closeFlag, and onSample reads closeFlag to choose its outcome. Both onBind and
 * onNotify cancel the pending timeoutRunnable on the main handler, and onNotify then runs
 * failRunnable. When the ad closes without closeFlag set, a tip dialog offers either a retry
 * through showRewardedAd or a final report of elapsed time.
 */
package ad.reward

import androidx.appcompat.app.AppCompatActivity
import app.callback.AdCallback
import app.event2.ServerTimeInterceptor
import app.listener.TransferListener
import app.loading.primaryJson
import app.permission.AppPrefs
import com.landator.dialog.CommonTipDialog
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.ui.dialog.CommonWaitCoinDialog
import com.tencent.mmkv.MMKV
import app.bootstrap.AppInitProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import admodel.Ad
import admodel.AdType

class RewardAdListener(
    val adHelper: AdHelper, val closeFlag: Ref.BooleanRef, val callback: TransferListener?, val timer: Ref.LongRef,
    val activity: AppCompatActivity, val placeId: String, val retryCount: Int, val clickFlag: Ref.BooleanRef,
    val shownFlag: Ref.BooleanRef, val timeoutRunnable: Ref.ObjectRef<Runnable>, val failRunnable: Ref.ObjectRef<Runnable>,
    val dialog: CommonWaitCoinDialog?
) : AdCallback() {

    /**
     * Called when the ad is shown; cancelling timeoutRunnable first stops the timeout path from
     * firing after a successful show.
     */
    override fun onBind(ad: Ad, type: AdType) {
        adHelper.mainHandler.removeCallbacks(timeoutRunnable.element)
        shownFlag.element = true
        dialog?.dismiss()
        callback?.onBind(ad, type)

        adHelper.reportRewardState("Normal", placeId)
        // The show is reported as "Sum_RewardedAd_Show" for any type, but only AdType.Reward also
        // logs an Ad_Impression.
        adHelper.reportAdShow("Sum_RewardedAd_Show", placeId, ad, type)
        if (type == AdType.Reward) {
            analytics.AppAnalytics.instance.logEvent2("Ad_Impression", false)
        }
        // Increments the process-wide count, then stores it under key_reward_show_count, falling
        // back to the default MMKV instance when the other one is null. If encoding fails, the
        // error is only printed and the in-memory count stays incremented.
        AppPrefs.rewardShowCount++
        try {
            (com.google.gson.internal.c_2.g ?: MMKV.defaultMMKV()).encode("key_reward_show_count", AppPrefs.rewardShowCount)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Watch milestones are only reported within one day of AppPrefs.appFirstInstallTime
        if (ServerTimeInterceptor.currentServerTime() - AppPrefs.appFirstInstallTime <= 24 * 60 * 60 * 1000) {
            // Only exact counts log. For example, the third show within 86,400,000 of install logs
            // Reward_Ad_Watch_3, while the fourth logs nothing.
            when (AppPrefs.rewardShowCount) {
                1 -> {
                    analytics.AppAnalytics.instance.logEvent2("Reward_Ad_Watch_1", true)
                }

                3 -> {
                    analytics.AppAnalytics.instance.logEvent2("Reward_Ad_Watch_3", true)
                }

                6 -> {
                    analytics.AppAnalytics.instance.logEvent2("Reward_Ad_Watch_6", true)
                }

                10 -> {
                    analytics.AppAnalytics.instance.logEvent2("Reward_Ad_Watch_10", true)
                }
            }
        }
    }

    /**
     * Click handler: the listener always receives a null type, while the click report keeps the
     * real type; clickFlag lets the caller know the ad was clicked.
     */
    override fun onAttach(ad: Ad, type: AdType?) {
        callback?.onAttach(ad, null)
        adHelper.reportAdShow("Sum_RewardedAd_Click", placeId, ad, type)
        com.google.gson.b_2.v("广告 onClick", "AdHelper")
        clickFlag.element = true
    }

    override fun onSample(rewarded: Boolean, duration: Long, adValue: Double) {
        com.google.gson.b_2.v("showReward close ", "AdHelper")
        analytics.AppAnalytics.instance.logEvent2("Sum_RewardedAd_Showed_Close_Click", false)
        // This event is logged only if closeFlag was already set at the moment of closing, before
        // the delay below.
        if (closeFlag.element) {
            analytics.AppAnalytics.instance.logEvent2("Sum_RewardedAd_Close_Click", false)
        }
        com.google.gson.b_2.y(adValue)
        // closeFlag is checked again after the 300 delay, on Main, so an onDetach that arrives
        // shortly after the close still selects the reward path.
        primaryJson.launch {
            delay(300)
            withContext(Dispatchers.Main) {
                if (closeFlag.element) {
                    com.google.gson.b_2.v("showReward onReward ", "AdHelper")
                    // Elapsed time is server time minus timer.element; for example, 40000 minus
                    // 10000 gives 30000. onScale then receives the same adValue.
                    callback?.onSample(closeFlag.element, ServerTimeInterceptor.currentServerTime() - timer.element, adValue)
                    callback?.onScale(adValue)
                } else {
                    // Closed before the reward was earned: offer to keep watching
                    com.google.gson.b_2.v("提前关闭，没有拿到奖励", "AdHelper")
                    analytics.AppAnalytics.instance.logEvent2("Sum_FailDialoge_Show", false)
                    val titleText = AppInitProvider.application.getString(R.string.Got_Fail_Title)
                    val contentText = AppInitProvider.application.getString(R.string.Got_Fail_ContinueWatch)
                    // Declining the retry still reports to the listener, with closeFlag read at
                    // the moment the button is pressed.
                    val closeRunnable = ReportRewardAction(callback, closeFlag, timer, adValue)
                    val closeText = AppInitProvider.application.getString(R.string.Got_Fail_Fail)
                    // Accepting restarts the whole flow through showRewardedAd with the same
                    // placement, listener and retry count.
                    val confirmRunnable = RetryAfterFailAction(adHelper, activity, placeId, callback, retryCount)
                    val confirmText = AppInitProvider.application.getString(R.string.Got_Fail_Continue)
                    CommonTipDialog(titleText, contentText).apply {
                        this.closeCallback = closeRunnable
                        this.closeText = closeText
                        this.confirmCallback = confirmRunnable
                        this.confirmText = confirmText
                        this.dismissCallback = null
                    }.show(activity.supportFragmentManager, "")
                }
            }
        }
    }

    class ReportRewardAction(
        private val callback: TransferListener?,
        private val closeFlag: Ref.BooleanRef, private val timer: Ref.LongRef, private val adValue: Double
    ) : () -> Unit {
        override fun invoke() {
            callback?.onSample(closeFlag.element, ServerTimeInterceptor.currentServerTime() - timer.element, adValue)
        }
    }

    class RetryAfterFailAction(
        private val adHelper: AdHelper, private val activity: AppCompatActivity, private val placeId: String,
        private val callback: TransferListener?, private val retryCount: Int
    ) : () -> Unit {
        override fun invoke() {
            adHelper.showRewardedAd(activity, placeId, callback, retryCount)
        }
    }

    /**
     * Failure handler: the type is always reported as AdType.Reward. The timeout is cancelled
     * before failRunnable runs, so the timeout runnable cannot also fire after this failure.
     */
    override fun onNotify(ad: Ad, errorCode: Int, message: String?) {
        val type: AdType = AdType.Reward
        adHelper.mainHandler.removeCallbacks(timeoutRunnable.element)
        adHelper.reportAdError(placeId, ad, type, errorCode, message ?: "")
        failRunnable.element.run()
    }

    override fun onDetach(ad: Ad, type: AdType?) {
        // Sets closeFlag, which onSample reads to choose between reporting the reward and showing
        // the fail dialog.
        closeFlag.element = true
        callback?.onDetach(ad, type)
        adHelper.reportAdShow("Sum_RewardedAd_Showed", placeId, ad, type)
    }
}
