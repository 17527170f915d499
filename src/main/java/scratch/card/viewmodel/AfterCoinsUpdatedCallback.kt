/*
 * A callback that takes a GameUserCoinsResp and ignores it. When invoked, it launches afterReward
 * on Dispatchers.IO in the view model's scope, using the bean, activity and reward captured at
 * construction. The job is cancelled along with viewModelScope.
 */
package scratch.card.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.landator.network.game.entity.resp.GameUserCoinsResp
import com.velteZa.minigame.scratch.model.ScratchCardPlayBean
import com.velteZa.minigame.scratch.ui.viewmodel.ScratchCardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 上报金币成功之后回调，在IO线程执行 afterReward
 */
class AfterCoinsUpdatedCallback(
    ctx: ScratchCardViewModel,
    bean: ScratchCardPlayBean,
    activity: AppCompatActivity,
    reward: Double
) : (GameUserCoinsResp) -> Unit {
    override fun invoke(it: GameUserCoinsResp) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.afterReward(bean, activity, reward)
        }
    }

    private val viewModel = ctx
    private val bean = bean
    private val activity = activity
    private val reward = reward

}
