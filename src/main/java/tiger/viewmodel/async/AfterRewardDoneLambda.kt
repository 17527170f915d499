/*
 * Callback for a failed report. It ignores the reason code, clears the repository's last play
 * time, and still asks for the coin update with the same bean and reward.
 */
package tiger.viewmodel.async

import androidx.appcompat.app.AppCompatActivity
import com.velteZa.minigame.tiger.model.GarroZoPlayBean
import com.velteZa.minigame.tiger.ui.viewmodel.GarroZoViewModel

/**
 * 上报失败之后：把上次游戏时间重置为 0（下次重新拉取），再更新金币。
 */
class AfterRewardDoneLambda(
    private val viewModel: GarroZoViewModel,
    private val activity: AppCompatActivity,
    private val bean: GarroZoPlayBean,
    private val reward: Double
) : (Int?) -> Unit {
    override fun invoke(reason: Int?) {
        viewModel.repository.lastPlayTime = 0L
        viewModel.requestCoinUpdate(activity, bean, reward)
    }
}
