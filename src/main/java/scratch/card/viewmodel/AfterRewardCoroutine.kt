/*
 * Records the play of bean.idx and starts the cooldown, in that order, before updating coins with
 * the reward.
 */
package scratch.card.viewmodel

import androidx.appcompat.app.AppCompatActivity
import com.velteZa.minigame.scratch.model.ScratchCardPlayBean
import com.velteZa.minigame.scratch.ui.viewmodel.ScratchCardViewModel

internal suspend fun ScratchCardViewModel.afterReward(
    bean: ScratchCardPlayBean,
    activity: AppCompatActivity,
    reward: Double
) {
    repository.play(bean.idx)
    repository.triggerCd()
    updateCoins(activity, bean, reward)
}
