/*
 * Reacts to RewardController events for the slot-machine screen by driving the activity's view
 * model. Most callbacks store the given time with saveLastCdClickTime and then call launchInScope.
 * The others end the game, mark the ad as finished, report coins for the pending play, or start an
 * auto spin. goOnEnabled is fixed at construction and decides whether dismissing the dialog also
 * shows an interstitial.
 */
package tiger.reward

import androidx.lifecycle.viewModelScope
import app.goldcoin.GoldCoinCenter
import app.loading.showLoading
import app.reward.RewardController
import app.stats.AdPosition
import app.stats.AppStats
import com.google.gson.internal.c_2
import app.eventreport.HttpUtility
import app.random.Random2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lucky.settings.LuckySettings
import app.tiger.TigerRepository
import tiger.ui.activity.GarroZoActivity
import tiger.viewmodel.async.AfterRewardDoneLambda
import tiger.viewmodel.async.AfterRewardLambda

class TigerRewardCallback(
    private val activity: GarroZoActivity,
    private val goOnEnabled: Boolean
) : RewardController.RewardListener {

    override fun onRetry() {
        activity.viewModel.launchInScope()
    }

    override fun onCancel() {
        val viewModel = activity.viewModel
        // overGame runs on the IO dispatcher within the view model's scope, so it is cancelled
        // together with the view model.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.overGame(withAd = true)
        }
    }

    override fun onDialogShown() {
        TigerRepository.onRewardDialogShown()
        AppStats.instance.host.onGameClick(AdPosition.TIGER)
    }

    override fun onWatchTime(time: Long) {
        activity.viewModel.saveLastCdClickTime(time)
        activity.viewModel.launchInScope()
    }

    override fun onWatchProgress(time: Long) {
        activity.viewModel.saveLastCdClickTime(time)
        activity.viewModel.launchInScope()
    }

    override fun onRewardFinished(video: Boolean, time: Long) {
        activity.viewModel.saveLastCdClickTime(time)
        // A video finish only records the time. Only a non-video finish relaunches.
        if (!video) {
            activity.viewModel.launchInScope()
        }
    }

    override fun onAdLoaded() {
        // Loaded and failed both count as finished, so activity.adFinished becomes true whether or
        // not an ad can be shown.
        TigerRepository.onRewardAdFinished()
        activity.adFinished = true
    }

    override fun onAdFailed() {
        TigerRepository.onRewardAdFinished()
        activity.adFinished = true
    }

    override fun onAdClosed(force: Boolean, time: Long) {
        activity.viewModel.saveLastCdClickTime(time)
        // A forced close only records the time and does not relaunch.
        if (!force) {
            activity.viewModel.launchInScope()
        }
    }

    override fun onRewardAmount(value: Double) {
        activity.showLoading(delay = 1000L)
        c_2.p("showRewardAd onReward CS", "AdHelper")
        // When pendingPlay is null, nothing is reported, and only the loading indicator appears.
        activity.pendingPlay?.let {
            // A taskFactor of exactly 0.0f reports coins through GoldCoinCenter with a request
            // built from idx and zeros, and the two lambdas carry on after the report. Any other
            // factor goes through requestCoinUpdate with the reward value as originCoins.
            if (it.taskFactor == 0.0f) {
                GoldCoinCenter.reportGameCoins(activity, activity.viewModel.buildUpdateCoinsReq(it.idx, 0, 0.0), "LuckyCoins",
                    AfterRewardLambda(activity.viewModel, it, activity, value),
                    AfterRewardDoneLambda(activity.viewModel, activity, it, value)
                )
            } else {
                activity.viewModel.requestCoinUpdate(activity, it, originCoins = value)
            }
        }
    }

    override fun onDismiss() {
        if (goOnEnabled) {
            // The interstitial is requested before launchInScope runs.
            AppStats.instance.host.showInterstitialAd(activity, "LuckyCoins_GoOn", null)
        }
        activity.viewModel.launchInScope()
    }

    override fun onRewardLoaded(engQtnn: Boolean, valueRange: Double) {
        val viewModel = activity.viewModel
        var flag = true
        // isAutoSpin is a one-way guard. Only the first call sets it and can start an auto play,
        // and nothing here resets it.
        if (!viewModel.isAutoSpin) {
            viewModel.isAutoSpin = true
            if (HttpUtility.isNetworkAvailable(AppStats.instance.application)) {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.requestAutoPlay(activity, engQtnn, valueRange)
                }
            } else {
                // 条件不满足时发送 null
                viewModel.playResult.postValue(null)
                flag = false
            }
        } else {
            flag = false
        }

        // flag stays true only when requestAutoPlay was launched. Only then does the loading
        // indicator show and coins get added.
        if (flag) {
            activity.showLoading(delay = 1000L)
            // This goes through the LuckySettings setter, so the new total is also written to
            // MMKV. If nextIntBound returns 12, a count of 1000 becomes 1062.
            LuckySettings.luckyCoinsCount += Random2.nextIntBound(50) + 50
        }
    }
}
