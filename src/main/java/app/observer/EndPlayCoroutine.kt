/*
 * After a half-second pause, turns the load status left by the start of a spin into at most one
 * event on coinStatus: a coin-and-ad dialog, an ad-only dialog, a toast or a loading indicator.
 * The status is then reset to LoadNone.
 */
package app.observer

import app.luckywheel.ui.LuckyWheelViewModel
import com.landator.network.game.entity.model.LoadStatus
import com.velteZa.minigame.luckywheel.bean.GetCoinStatus
import com.velteZa.minigame.luckywheel.bean.LuckyWheelPlayBean
import kotlinx.coroutines.delay

/**
 * 结束播放
 */
class EndPlayCoroutine(
    private val vm: LuckyWheelViewModel,
    private val viewBean: LuckyWheelPlayBean
) {

    suspend operator fun invoke() {

        delay(500L)
        // Only the status type picks the branch; any other status, such as LoadNone, posts
        // nothing.
        when (val status = vm.loadStatus) {

            is LoadStatus.LoadSuccess -> {
                // Both flags set shows the combined dialog, and afterAdGotCoin alone shows the ad
                // dialog. directGotCoin alone posts nothing.
                if (viewBean.directGotCoin && viewBean.afterAdGotCoin) {
                    vm.coinStatus.postValue(
                        GetCoinStatus.ShowCoinAndAdEntryDialog(
                            viewBean.coins,
                            viewBean.taskFactor,
                            viewBean.adFactor
                        )
                    )
                } else if (viewBean.afterAdGotCoin) {
                    vm.coinStatus.postValue(
                        GetCoinStatus.ShowAdEntryDialog(
                            viewBean.coins,
                            viewBean.taskFactor,
                            viewBean.adFactor
                        )
                    )
                }
            }
            is LoadStatus.LoadFailed -> {
                vm.coinStatus.postValue(GetCoinStatus.ShowToast((status as LoadStatus.LoadFailedWithMsg).msg))
            }
            is LoadStatus.Loading -> {
                vm.coinStatus.postValue(GetCoinStatus.ShowLoading)
            }
            else -> {}
        }
        // The reset runs on every branch, including ones that posted nothing.
        vm.loadStatus = LoadStatus.LoadNone
    }
}
