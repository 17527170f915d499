/*
 * Builds a RewardController for the wheel and starts loading its reward ad. It stops early if play
 * is not allowed or GoldCoinCenter has no config for type 4. The ad state is read once and passed
 * both to the controller and to WheelPlayCallback as goOnEnabled. The controller is kept in
 * pendingResult.
 */
package app.luckywheel.reward

import ads.manager.AdFacade
import app.goldcoin.GoldCoinCenter
import app.luckywheel.ui.LuckyWheelActivity
import app.reward.RewardController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun startRewardRoutine(co: LuckyWheelActivity) {
        if (!co.viewModel.canPlay()) return
        val config = GoldCoinCenter.findTypeConfig(4) ?: return
        val rewardReady = AdFacade.instance.callBack.getState()
        withContext(Dispatchers.Main) {
            val newController = RewardController(
                co,
                config,
                "LuckyWheel",
                "LuckyWheel2",
                "LuckyWheel_Dialoge1",
                "LuckyWheel_Dialoge2",
                rewardReady,
                WheelPlayCallback(co, rewardReady)
            )
            co.pendingResult = newController
            newController.loadRewardAd()
        }

    }
