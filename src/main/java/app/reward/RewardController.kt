/*
 * Runs a coin-reward flow: an optional reward dialog, then ads shown through the host's
 * showGameAd, whose AdCallback events are relayed to a RewardListener. config.taskFactor decides
 * whether a dialog appears first, and loadRewardAd also needs skipAd to be false and
 * config.taskAdFlag to equal 1. The reward ad and the interstitial share the same callback names
 * but map them to different listener methods, so a listener tells the two flows apart by which
 * methods fire. The controller keeps no state beyond its constructor values.
 */
package app.reward

import androidx.appcompat.app.AppCompatActivity
import admodel.Ad
import admodel.AdType
import app.callback.AdCallback
import app.stats.AppStats
import com.landator.dialog.CommonRewardDialog
import com.landator.network.center.entity.model.TypeConfig
import com.healthandfitness.android.luckysteps.R

class RewardController(
    private val activity: AppCompatActivity,
    private val config: TypeConfig,
    private val rewardAdId: String?,
    private val fallbackAdId: String?,
    private val adPlaceId: String?,
    private val dialogAdPlaceId: String?,
    private val skipAd: Boolean,
    private val listener: RewardListener?
) {
    /**
     * Events from both ad paths and both dialogs; listener is nullable, so with none set every
     * event is dropped.
     */
    interface RewardListener {
        fun onDialogShown()
        fun onRetry()
        fun onCancel()
        fun onRewardAmount(amount: Double)
        fun onWatchProgress(time: Long)
        fun onRewardLoaded(loaded: Boolean, amount: Double)
        fun onAdLoaded()
        fun onAdFailed()
        fun onRewardFinished(completed: Boolean, watchTime: Long)
        fun onWatchTime(time: Long)
        fun onAdClosed(completed: Boolean, watchTime: Long)
        fun onDismiss()
    }

    fun showRewardDialog(coins: Int, hasReward: Boolean) {
        // Example: a taskFactor of 0.0 skips the dialog and goes straight to the interstitial,
        // while 1.5 shows the dialog and waits for its click.
        if (config.taskFactor > 0.0f) {
            val dialog = CommonRewardDialog(
                coins, config.taskFactor, config.adFactor, adPlaceId.orEmpty(),
                clickAction = { listener?.onDialogShown(); loadInterstitialAd() },
                dismissAction = { listener?.onDismiss() },
                hasAd = hasReward
            )
            activity.supportFragmentManager?.let {
                dialog.show(it, CommonRewardDialog::class.java.name)
            }
        } else {
            loadInterstitialAd()
        }
    }

    fun loadRewardAd() {
        // When any check fails, onRewardLoaded(false, 0.0) fires at once so the listener still
        // gets an answer.
        if (config.taskFactor > 0.0f && !skipAd && config.taskAdFlag == 1) {
            AppStats.instance.host.showGameAd(activity, rewardAdId.orEmpty(), object : AdCallback() {
                // Here onBind (the ad shows) is reported as onAdFailed. In loadInterstitialAd the same
                // callback reports onAdLoaded.
                override fun onBind(adId: Ad, pid: AdType) {
                    listener?.onAdFailed()
                }
                override fun onSample(skip: Boolean, time: Long, amount: Double) {
                    // The first flag from onSample is passed unchanged as the first argument.
                    listener?.onAdClosed(skip, time)
                }
                // A reward amount arriving here is reported as loaded true.
                override fun onScale(amount: Double) {
                    listener?.onRewardLoaded(true, amount)
                }
                override fun onTick(time: Long) {
                    listener?.onWatchProgress(time)
                }
            }, 0)
        } else {
            listener?.onRewardLoaded(false, 0.0)
        }
    }

    fun showRetryDialog(coins: Int, payTask: Boolean) {
        // payTask only chooses the button text; both dialogs report a click as onRetry and a
        // dismiss as onCancel.
        val text = if (payTask) R.string.Once_More else R.string.MoreCoins1
        CommonRewardDialog(
            coins, 0.0f, 0.0f, dialogAdPlaceId.orEmpty(),
            dismissAction = { listener?.onCancel() },
            clickAction = { listener?.onRetry() },
            hasAd = true,
            buttonTextResId = text
        ).show(activity.supportFragmentManager, "")
    }

    fun loadInterstitialAd() {
        // Runs without the flag checks of loadRewardAd, using fallbackAdId.
        AppStats.instance.host.showGameAd(activity, fallbackAdId.orEmpty(), object : AdCallback() {
            override fun onBind(adId: Ad, pid: AdType) {
                listener?.onAdLoaded()
            }
            override fun onSample(skip: Boolean, time: Long, amount: Double) {
                listener?.onRewardFinished(skip, time)
            }
            override fun onScale(amount: Double) {
                listener?.onRewardAmount(amount)
            }
            override fun onTick(time: Long) {
                listener?.onWatchTime(time)
            }
        }, 0)
    }
}
