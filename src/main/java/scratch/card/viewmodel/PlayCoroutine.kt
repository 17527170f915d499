/*
 * Starts a scratch-card round. After a half-second pause it asks the repository for a play bean.
 * If there is none, it posts null and shows a toast. For a bean with a positive taskFactor, coins
 * are reported first. Only on success does playBean record the play and publish the bean. On
 * failure, null is posted and the last play time is reset. Any other bean is published at once
 * without recording the play.
 */
package scratch.card.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.healthandfitness.android.luckysteps.R
import com.velteZa.minigame.scratch.model.ScratchCardPlayBean
import com.velteZa.minigame.scratch.ui.viewmodel.ScratchCardViewModel
import app.goldcoin.GoldCoinCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 开始游戏
 * <p>
 * 1. taskFactor > 0 时先上报金币，成功后记录游戏并把结果发布到 [playResult]，失败时发布 null 并重置上次游戏时间
 * 2. 取不到游戏数据时发布 null 并提示
 */
suspend fun ScratchCardViewModel.startPlay(
    testMode: Boolean,
    reward: Double,
    activity: AppCompatActivity
) {
    delay(500)
    val bean: ScratchCardPlayBean? = repository.prePlay(testMode)
    if (bean == null) {
        playResult.postValue(null)
        ToastUtils.showShort(R.string.Home_ChangeCoins_Content4)
        return
    }
    if (bean.taskFactor > 0f) {
        val payload = buildUpdateCoinsReq(bean.idx, bean.coins, reward)
        GoldCoinCenter.reportGameCoins(activity, payload, "Scratch", {
            viewModelScope.launch(Dispatchers.IO) {
                playBean(bean)
            }
        }, {
            playResult.postValue(null)
            repository.saveLastPlayTime(0)
        })
    } else {
        playResult.postValue(bean)
    }
}
