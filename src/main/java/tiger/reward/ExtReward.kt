/*
 * Provides two suspend entry points for the slot-machine screen. startGetReward builds a
 * RewardController and starts loading the reward ad, and playGame spins the three reels to the
 * positions stored in the activity's pendingPlay. Both first check viewModel.checkPlay() and
 * switch to the main dispatcher before touching views or dialogs.
 */
package tiger.reward

import app.goldcoin.GoldCoinCenter
import app.reward.RewardController
import app.stats.AdPosition
import app.stats.AppStats
import app.garrozo.GarroZo
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.tiger.TigerRepository
import tiger.ui.activity.GarroZoActivity

suspend fun startGetReward(activity: GarroZoActivity) {
    if (!activity.viewModel.checkPlay()) {
        return
    }
    // If there is no config for type 6, no reward flow is started.
    val type = GoldCoinCenter.findTypeConfig(6)
        ?: return

    // Read before the switch to Main, so this call runs on the caller's dispatcher.
    val goOnEnabled = TigerRepository.isGoOnEnabled()
    withContext(Dispatchers.Main) {
        // The controller is stored in activity.dialogHelper before loadRewardAd starts loading.
        RewardController(
            activity = activity,
            config = type,
            rewardAdId = "LuckyCoins",
            fallbackAdId = "LuckyCoins2",
            adPlaceId = "LuckyCoins_Dialoge1",
            dialogAdPlaceId = "LuckyCoins_Dialoge2",
            skipAd = goOnEnabled,
            listener = TigerRewardCallback(activity, goOnEnabled)
        ).also { activity.dialogHelper = it }.loadRewardAd()
    }
}

/**
 * 播放数据游戏
 */
suspend fun playGame(activity: GarroZoActivity) {
    val data = activity.pendingPlay
    if (activity.viewModel.checkPlay() && data != null) {
        withContext(Dispatchers.Main) {
            AppStats.instance.host.onGameClick(AdPosition.TIGER)
            val target = activity.binding.machine
            val stopPositions = intArrayOf(data.position1, data.position2, data.position3)
            // A spin starts only when the machine is locked and not already spinning. playGame
            // discards the Boolean this block returns.
            if (target.locked && !target.spinning) {
                var hasInvalid = false
                for (i in 0 until 3) {
                    val idx = stopPositions[i]
                    // A stop index at or beyond the reel's image count aborts the whole spin
                    // before any machine state changes.
                    if (idx >= target.images.size) {
                        hasInvalid = true
                        break
                    }
                }
                if (hasInvalid) {
                    // 如果非法 不执行
                    return@withContext false
                }
                // The duration never shrinks. With spinDuration 3000 and data.duration 2000, it
                // stays 3000.
                target.spinDuration = max(data.duration, target.spinDuration)
                val duration = target.spinDuration
                // Reset before the animations start, so the count of stopped reels begins from
                // zero for this spin.
                target.stoppedCount = 0
                target.spinning = true
                // Each reel adds its own GarroZo.levels entry to the shared duration.
                target.scroll1.animateTo(
                    stopPositions[0],
                    duration.toLong() + GarroZo.levels[0]
                )
                target.scroll2.animateTo(
                    stopPositions[1],
                    target.spinDuration.toLong() + GarroZo.levels[1]
                )
                target.scroll3.animateTo(
                    stopPositions[2],
                    target.spinDuration.toLong() + GarroZo.levels[2]
                )
                true
            } else {
                false
            }
        }
    } else {
        withContext(Dispatchers.Main) {
            // Re-enables the go button when play is refused or there is no pending data, so the
            // user can tap again.
            activity.binding.ivGo.isEnabled = true
        }
    }
}
