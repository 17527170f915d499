/*
 * startPlay calls this inside an IO coroutine after coins are reported, which is why playResult
 * uses postValue.
 */
package scratch.card.viewmodel

import com.velteZa.minigame.scratch.model.ScratchCardPlayBean
import com.velteZa.minigame.scratch.ui.viewmodel.ScratchCardViewModel

/**
 * 记录本次游戏并触发冷却，再发布游戏结果
 */
internal suspend fun ScratchCardViewModel.playBean(bean: ScratchCardPlayBean) {
    repository.play(bean.idx)
    repository.triggerCd()
    playResult.postValue(bean)
}
