/*
 * Turns RewardController events into actions on the wheel screen. Ad start and finish are reported
 * to the shared AdFacade callback, and adCompleted is set on both ad load and ad failure. A
 * granted reward is turned into coins in one of two ways, chosen by the play result's taskFactor.
 * Starting another play runs StartPlayCoroutine on the view model's IO scope, and a cancel runs
 * PlayOverCoroutine there. Most timing events save the cooldown time and refresh the wheel info
 * through LuckyWheelViewModel.
 */
package app.luckywheel.reward

import androidx.lifecycle.viewModelScope
import ads.manager.AdFacade
import app.goldcoin.GoldCoinCenter
import app.loading.showLoading
import app.luckywheel.ui.LuckyWheelActivity
import app.luckywheel.ui.LuckyWheelViewModel
import app.observer.PlayStartLambda
import app.observer.RewardCallback
import app.observer.PlayOverCoroutine
import app.observer.StartPlayCoroutine
import app.reward.RewardController
import app.stats.AdPosition
import app.stats.AppStats
import app.ads3.AdManager
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lucky.settings.LuckySettings

class WheelPlayCallback(
    private val page: LuckyWheelActivity,
    private val goOnEnabled: Boolean
) : RewardController.RewardListener {

    override fun onCancel() {
        page.viewModel.viewModelScope.launch(Dispatchers.IO) {
            PlayOverCoroutine(page.viewModel, true)()
        }
    }

    /**
     * A failed load and a successful load are handled the same way: the shared callback is told
     * the ad is finished and the page marks the ad as completed.
     */
    override fun onAdFailed() {
        AdFacade.instance.callBack.onFinish()
        page.adCompleted = true
    }

    override fun onAdLoaded() {
        AdFacade.instance.callBack.onFinish()
        page.adCompleted = true
    }

    override fun onDialogShown() {
        AdFacade.instance.callBack.onStart()
        AdManager.preloadAd(page)
    }

    /**
     * goOnEnabled is the ad state captured in startRewardRoutine. When it is true, an interstitial
     * is shown under the "LuckyWheel_GoOn" tag before the wheel info is refreshed.
     */
    override fun onDismiss() {
        if (goOnEnabled) {
            AppStats.instance.host.showInterstitialAd(page,"LuckyWheel_GoOn", null)
        }
        LuckyWheelViewModel.refreshWheelInfo(page.viewModel)
    }

    override fun onRewardAmount(amount: Double) {
        page.showLoading(delay = 300L)
        // Without a play result nothing is reported, although the loading view has already been
        // asked for.
        val bean = page.playResult ?: return
        val viewModel = page.viewModel
        // With a zero taskFactor, coins are reported through GoldCoinCenter using an update
        // request built from playIndex and zero values. Any other factor goes straight to the view
        // model's updateCoins.
        if (bean.taskFactor == 0f) {
            GoldCoinCenter.reportGameCoins(
                page,
                viewModel.buildUpdateCoinsReq(bean.playIndex, 0, 0.0),
                "LuckyWeels",
                RewardCallback(viewModel, page, bean, amount),
                PlayStartLambda(viewModel, page, bean, amount)
            )
        } else {
            viewModel.updateCoins(page, bean, amount)
        }
    }

    /**
     * The cooldown time is always saved. The wheel info is refreshed only when the reward did not
     * finish.
     */
    override fun onRewardFinished(finished: Boolean, time: Long) {
        page.viewModel.saveCooldownClickTime(time)
        if (!finished) {
            LuckyWheelViewModel.refreshWheelInfo(page.viewModel)
        }
    }

    override fun onRewardLoaded(fromAd: Boolean, multiplier: Double) {
        // nextInt(100) yields 0 to 99, so the count rises by 100 to 199 on each call.
        LuckySettings.luckyWheelCount = LuckySettings.luckyWheelCount + Random.nextInt(100) + 100
        page.showLoading(delay = 300L)

        page.viewModel.viewModelScope.launch(Dispatchers.IO) {
            StartPlayCoroutine(page.viewModel, fromAd, page, multiplier)()
        }
    }

    override fun onRetry() {
        LuckyWheelViewModel.refreshWheelInfo(page.viewModel)
    }

    override fun onWatchProgress(time: Long) {
        page.viewModel.saveCooldownClickTime(time)
        LuckyWheelViewModel.refreshWheelInfo(page.viewModel)
    }

    override fun onWatchTime(time: Long) {
        page.viewModel.saveCooldownClickTime(time)
        LuckyWheelViewModel.refreshWheelInfo(page.viewModel)
    }

    /**
     * As in onRewardFinished, the time is always saved and the refresh happens only when closed is
     * false.
     */
    override fun onAdClosed(closed: Boolean, time: Long) {
        page.viewModel.saveCooldownClickTime(time)
        if (!closed) LuckyWheelViewModel.refreshWheelInfo(page.viewModel)
    }
}
