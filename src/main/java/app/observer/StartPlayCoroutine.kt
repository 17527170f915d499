/*
 * Starts a spin. It refuses while a cooldown is active, builds the play bean and, when the spin
 * earns task coins, reports them through GoldCoinCenter before posting the result. Success starts
 * the cooldown and uses up one play; failure clears the last play time and refreshes wheel info.
 * loadStatus is set here and later read by EndPlayCoroutine.
 */
package app.observer

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.goldcoin.GoldCoinCenter
import app.luckywheel.ui.LuckyWheelViewModel
import com.landator.network.game.entity.model.LoadStatus
import com.blankj.utilcode.util.ToastUtils
import com.healthandfitness.android.luckysteps.R
import com.velteZa.minigame.luckywheel.bean.LuckyWheelPlayBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 开始播放
 */
class StartPlayCoroutine(
    private val vm: LuckyWheelViewModel,
    private val isByAd: Boolean,
    private val activity: AppCompatActivity,
    private val dayFactor: Double
) {

    suspend operator fun invoke() {
        val lastPlayTime = vm.gameRepository.getCdTime()
        // Any cooldown time blocks the spin: playResult gets null and a toast is shown.
        if (lastPlayTime != null) {
            vm.playResult.postValue(null)
            ToastUtils.showShort(R.string.Home_ChangeCoins_Content4)
            return
        }

        // isFromAd records isByAd on the bean that playResult will carry.
        val viewBean = vm.buildPlayBean(null)?.apply {
            isFromAd = isByAd
        }
        if (viewBean == null) {
            vm.playResult.postValue(null)
        } else {
            val index = viewBean.playIndex
            // The status stays Loading until a report callback replaces it.
            vm.loadStatus = LoadStatus.Loading
            // With a taskFactor of 0, nothing is reported, no cooldown starts and no play is
            // counted; the bean is posted directly.
            if (viewBean.taskFactor > 0f) {
                GoldCoinCenter.reportGameCoins(
                    activity,
                    vm.buildUpdateCoinsReq(index,  viewBean!!.coins, dayFactor),
                    "LuckyWeels",
                    { resp ->
                        vm.viewModelScope.launch(Dispatchers.IO) {
                            vm.gameRepository.triggerCd()
                        }
                        // Whatever the prior status was, it ends as LoadSuccess.
                        vm.loadStatus = if (vm.loadStatus == LoadStatus.LoadNone) {
                            LoadStatus.LoadSuccess
                        } else {
                            LoadStatus.LoadSuccess
                        }
                        // A play is counted only after the report succeeds.
                        LuckyWheelViewModel.decrementLeftCount(vm)
                        vm.playResult.postValue(viewBean)
                    },
                    {
                        vm.loadStatus = LoadStatus.LoadFailedWithMsg(LuckyWheelViewModel.getNetworkErrorText(vm))
                        vm.playResult.postValue(null)

                        // After a failed report, the last play time is cleared as in
                        // PlayStartLambda, and wheel info is then reloaded on IO.
                        vm.gameRepository.setLastPlayTime(0L)
                        vm.viewModelScope.launch(Dispatchers.IO) {
                            vm.gameRepository.getWheelInfo(false)
                        }
                    }
                )
            } else {
                vm.loadStatus = if (vm.loadStatus == LoadStatus.LoadNone) {
                    LoadStatus.LoadSuccess
                } else {
                    LoadStatus.LoadSuccess
                }
                vm.playResult.postValue(viewBean)
            }


        }
    }
}
