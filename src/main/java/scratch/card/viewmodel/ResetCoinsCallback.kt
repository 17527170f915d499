/*
 * A callback that takes an Int and ignores it. It resets the last play time to 0, then calls
 * updateCoins with the activity, bean and reward captured at construction.
 */
package scratch.card.viewmodel

import androidx.appcompat.app.AppCompatActivity
import com.velteZa.minigame.scratch.model.ScratchCardPlayBean
import com.velteZa.minigame.scratch.ui.viewmodel.ScratchCardViewModel

/**
 * 把上次游戏时间重置为0，再更新金币
 */
class ResetCoinsCallback(
    ctx: ScratchCardViewModel,
    activity: AppCompatActivity,
    bean: ScratchCardPlayBean,
    reward: Double
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        viewModel.repository.saveLastPlayTime(0)
        viewModel.updateCoins(activity, bean, reward)
    }

    private val viewModel = ctx
    private val activity = activity
    private val bean = bean
    private val reward = reward
}
