/*
 * Starts the scratch-card reward flow. It returns early if the play check fails or no config is
 * found; otherwise it builds a RewardController on the main thread, keeps it in the activity's
 * helper, and starts loading the reward ad.
 */
package app.scratch.reward

import callback.Callbacks
import app.goldcoin.GoldCoinCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.reward.RewardController
import scratch.card.ScratchCardActivity

suspend fun ScratchCardActivity.startGetReward() {
    if (!viewModel.checkPlay()) return
    val config = GoldCoinCenter.findTypeConfig(5) ?: return
    // A null result counts as no video, just like false.
    val hasVideo = Callbacks.callBack.getResult() == true
    withContext(Dispatchers.Main) {
        val controller = RewardController(
            this@startGetReward,
            config, "LuckyScratch", "LuckyScratch2",
            "LuckyScratch_Dialoge1", "LuckyScratch_Dialoge2",
            hasVideo, ScratchCardCallback(this@startGetReward, hasVideo)
        ).also { helper = it }
        controller.loadRewardAd()
    }
}
