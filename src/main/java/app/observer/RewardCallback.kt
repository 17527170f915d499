/*
 * On a reward response, fires the cooldown trigger on an IO coroutine, decrements the remaining
 * count and updates coins from the stored bean and amount.
 */
package app.observer

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.landator.network.game.entity.resp.GameUserCoinsResp
import com.velteZa.minigame.luckywheel.bean.LuckyWheelPlayBean
import app.luckywheel.ui.LuckyWheelViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RewardCallback(private val helper: LuckyWheelViewModel, private val activity: AppCompatActivity, private val playBean: LuckyWheelPlayBean, private val coins: Double) : (GameUserCoinsResp) -> Unit {
    override fun invoke(suc: GameUserCoinsResp) {
        // 触发cd
        helper.viewModelScope.launch(Dispatchers.IO) {
            runRewardCoroutine(helper = helper)
        }
        LuckyWheelViewModel.decrementLeftCount(helper)
        helper.updateCoins(activity, playBean, coins)
    }
}
