/*
 * Loads wheel info and remaining-play data, then publishes the wheel, a success or failure status,
 * a play bean and a countdown state for the screen.
 */
package app.observer

import countdown.CountdownState
import app.luckywheel.ui.LuckyWheelViewModel
import com.landator.network.game.entity.model.LoadStatus

/**
 * 初始化数据
 */
class LoadDataCoroutine(private val vm: LuckyWheelViewModel) {

    suspend operator fun invoke() {
        val wheelBean =  vm.gameRepository.getWheelInfo(false)
        if (wheelBean != null) {
            vm.wheelInfo.postValue(wheelBean!!)
            vm.playStatus.postValue(LoadStatus.LoadSuccess)
        } else {
            vm.playStatus.postValue(LoadStatus.LoadFailedWithMsg(LuckyWheelViewModel.getNetworkErrorText(vm)))
        }
        // This is posted even when wheelBean is null, because buildPlayBean receives it as it is.
        vm.playResultSecond.postValue(vm.buildPlayBean(wheelBean))

        val remainTimes = vm.gameRepository.getRemainTimes(false)
        val lastPlayTime = vm.gameRepository.getCdTime()
        // A countdown runs only with a cooldown time and at least one play left. For example,
        // remainTimes 0 or no cooldown time gives CountdownState(null).
        if (lastPlayTime == null || remainTimes == null || remainTimes <= 0) {
            vm.isLoading = false
        } else {
            vm.isLoading = true
        }
        if (vm.isLoading) {
            vm.rewardInfo.postValue(CountdownState(lastPlayTime, isDouble = false))
        } else {
            vm.rewardInfo.postValue(CountdownState(null, isDouble = false))
        }
    }
}
