/*
 * A callback run after a reward: it clears the last play time, refreshes wheel info in the
 * background, and passes viewBean and dayFactor to updateCoins.
 */
package app.observer

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.luckywheel.ui.LuckyWheelViewModel
import com.velteZa.minigame.luckywheel.bean.LuckyWheelPlayBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 奖励之后的动作：
 * - 重置 lastPlayTime
 * - 刷新转盘信息
 * - 更新金币
 */
class PlayStartLambda(
    private val vm: LuckyWheelViewModel,
    private val activity: AppCompatActivity,
    private val viewBean: LuckyWheelPlayBean,
    private val dayFactor: Double
) : (Int?) -> Unit {

    override fun invoke(p1: Int?) {
        vm.gameRepository.setLastPlayTime(0L)
        // The refresh result is discarded. It runs on IO, so updateCoins does not wait for it.
        vm.viewModelScope.launch(Dispatchers.IO) {
            vm.gameRepository.getWheelInfo(false)
        }
        vm.updateCoins(activity, viewBean, dayFactor)
    }
}
