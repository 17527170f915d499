package observers

import androidx.lifecycle.Observer
import app.loading.dismissLoading
import com.velteZa.minigame.scratch.model.ScratchCardPlayBean
import com.velteZa.minigame.tiger.model.GarroZoPlayBean
import com.velteZa.minigame.tiger.ui.viewmodel.GarroZoViewModel
import scratch.card.ScratchCardActivity
import tiger.ui.activity.GarroZoActivity

/**
 * A game's play result: the reward dialog for the played entry, or, when no play was made (null),
 * a reload of the screen's counts so the player can try again.
 */
class PlayResultObserver(private val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (target) {
            is ScratchCardActivity -> {
                target.dismissLoading()
                val bean = value as ScratchCardPlayBean?
                target.playBean = bean
                if (bean == null) {
                    target.startGame(false)
                } else {
                    target.helper.showRewardDialog(bean.coins, bean.isFromAd)
                }
            }
            is GarroZoActivity -> {
                target.dismissLoading()
                val bean = value as GarroZoPlayBean?
                if (bean == null) {
                    GarroZoViewModel.launchInScope(target.viewModel)
                } else {
                    target.dialogHelper?.showRewardDialog(bean.coins, bean.isFromAd)
                }
            }
        }
    }
}
