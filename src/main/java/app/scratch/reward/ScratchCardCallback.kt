/*
 * Turns RewardController events into scratch-card actions on the activity. Ad load or failure
 * marks the ad as finished, a loaded reward starts play in the view model, and a granted amount
 * posts coins for the current card. Most close, retry and watch events save the last click time
 * and restart the game. The showAd flag only decides whether dismissing shows an interstitial
 * first.
 */
package app.scratch.reward

import androidx.lifecycle.viewModelScope
import callback.Callbacks
import app.eventreport.HttpUtility
import app.goldcoin.GoldCoinCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.loading.showLoading
import app.reward.RewardController
import scratch.card.ScratchCardActivity
import app.stats.AdPosition
import app.stats.AppStats
import scratch.card.viewmodel.AfterCoinsUpdatedCallback
import scratch.card.viewmodel.startPlay
import scratch.card.viewmodel.ResetCoinsCallback

class ScratchCardCallback(
    private val activity: ScratchCardActivity,
    private val showAd: Boolean
) : RewardController.RewardListener {

    override fun onAdLoaded() {
        Callbacks.callBack.onComplete()
        activity.adFinished = true
    }

    override fun onRewardLoaded(isVideo: Boolean, coins: Double) {
        activity.showLoading()
        val model = activity.viewModel
        if (!HttpUtility.isNetworkAvailable(AppStats.instance.application)) {
            // With no network, the play result is posted as null instead of starting play, so
            // observers of playResult get an empty result.
            model.playResult.postValue(null)
        } else {
            model.viewModelScope.launch(Dispatchers.IO) { model.startPlay(isVideo, coins, activity) }
        }
    }

    override fun onWatchProgress(coins: Long) {
        activity.viewModel.saveLastClickTime(coins)
        activity.startGame(false)
    }

    override fun onRewardAmount(coins: Double) {
        activity.showLoading()
        // With no current card, only the loading view is shown and no coins are posted.
        val card = activity.playBean
        if (card != null) {
            val model = activity.viewModel
            // A card with taskFactor 0 posts its coins directly. Any other factor goes through
            // updateCoins.
            if (card.taskFactor == 0f) {
                // Builds the request from the card's idx, 0 and the coins; the reset handler is
                // wrapped so that a null reason becomes 0.
                GoldCoinCenter.reportGameCoins(
                    activity, model.buildUpdateCoinsReq(card.idx, 0, coins), "Scratch",
                    AfterCoinsUpdatedCallback(model, card, activity, coins),
                    ResetCoinsCallback(model, activity, card, coins).let { reset -> { reason: Int? -> reset(reason ?: 0) } }
                )
            } else {
                model.updateCoins(activity, card, coins)
            }
        }
    }

    override fun onRetry() {
        activity.startGame(false)
    }

    override fun onRewardFinished(success: Boolean, coins: Long) {
        activity.viewModel.saveLastClickTime(coins)
        // The game restarts here only when the reward failed.
        if (!success){
            activity.startGame(false)
        }
    }

    override fun onDialogShown() {
        Callbacks.callBack.onStart()
        AppStats.instance.host.onGameClick(AdPosition.CARD)
    }

    override fun onAdFailed() {
        Callbacks.callBack.onComplete()
        activity.adFinished = true
    }

    override fun onDismiss() {
        if (showAd) {
            AppStats.instance.host.showInterstitialAd(activity, "LuckyScratch_GoOn", null)
        }
        activity.startGame(false)
    }

    override fun onWatchTime(coins: Long) {
        activity.viewModel.saveLastClickTime(coins)
        activity.startGame(false)
    }

    override fun onCancel() {
        // Unlike the other restart paths, cancelling restarts with true.
        activity.startGame(true)
    }

    override fun onAdClosed(isVideo: Boolean, coins: Long) {
        activity.viewModel.saveLastClickTime(coins)
        // Only a non-video close restarts the game here; the last click time is saved either way.
        if (!isVideo) {
            activity.startGame(false)
        }
    }
}
