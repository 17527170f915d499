/*
 * Refreshes the countdown and the play bean once a spin finishes, marking the countdown as doubled
 * when the spin came from an ad.
 */
package app.observer

import countdown.CountdownState
import app.luckywheel.ui.LuckyWheelViewModel
import kotlinx.coroutines.delay

/**
 * 播放结束
 */
class PlayOverCoroutine(
    private val vm: LuckyWheelViewModel,
    private val isByAd: Boolean
) {

    suspend operator fun invoke() {
        val remainTimes = vm.gameRepository.getRemainTimes(false)
        val lastPlayTime = vm.gameRepository.getCdTime()
        // Same rule as in LoadDataCoroutine: a countdown needs a cooldown time and remainTimes
        // above zero.
        if (lastPlayTime == null || remainTimes == null || remainTimes <= 0) {
            vm.isLoading = false
        } else {
            vm.isLoading = true
        }
        if (vm.isLoading) {
            vm.rewardInfo.postValue(CountdownState(lastPlayTime, isDouble = isByAd))
        } else {
            vm.rewardInfo.postValue(CountdownState(null, isDouble = isByAd))
        }
        vm.playResultSecond.postValue(vm.buildPlayBean(null))
        // An ad-driven spin with no cooldown and plays left raises checkFlag after 500 ms.
        if (isByAd && lastPlayTime == null && remainTimes != null && remainTimes > 0) {
            delay(500)
            vm.checkFlag.postValue(true)
        }
    }
}
