/*
 * Callback for a successful report; the response is not read. It launches one coroutine on the IO
 * dispatcher.
 */
package tiger.viewmodel.async

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.landator.network.game.entity.resp.GameUserCoinsResp
import com.velteZa.minigame.tiger.model.GarroZoPlayBean
import com.velteZa.minigame.tiger.ui.viewmodel.GarroZoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 上报成功之后：记录本局、触发冷却，再按广告倍数更新金币（IO 线程）。
 */
class AfterRewardLambda(
    private val viewModel: GarroZoViewModel,
    private val bean: GarroZoPlayBean,
    private val activity: AppCompatActivity,
    private val reward: Double
) : (GameUserCoinsResp) -> Unit {
    override fun invoke(resp: GameUserCoinsResp) {
        // Tied to viewModelScope, so clearing the view model cancels any step not yet reached.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.repository.play(bean.idx)
            viewModel.repository.triggerCd()
            // Runs after play and triggerCd have returned on the same coroutine.
            viewModel.requestCoinUpdate(activity, bean, reward)
        }
    }
}
