/*
 * Refreshes scratch-card LiveData. User coins are posted to remainingTimes first, and the function
 * stops there if the network is down. Otherwise it posts remaining plays to coins, the next game
 * info, and a countdown state.
 */
package scratch.card.viewmodel

import app.eventreport.HttpUtility
import com.velteZa.minigame.scratch.ui.viewmodel.ScratchCardViewModel
import countdown.CountdownState
import app.goldcoin.GoldCoinCenter
import app.stats.AppStats

/**
 * 获取一些卡片的信息
 * <ul><li>卡片剩余次数</li><li>下一次游戏信息</li><li>游戏还需要的时间</li></ul>
 */
suspend fun ScratchCardViewModel.getInfo(forceRefresh: Boolean) {
    // 取用户金币
    GoldCoinCenter.loadUserCoins()?.let {
        remainingTimes.postValue(it.coin)
    }
    if (!HttpUtility.isNetworkAvailable(AppStats.instance.application)) return
    val remainTimes = repository.getRemainTimes(false)
    remainTimes?.let {
        coins.postValue(it)
    }
    // 获取下次游戏信息
    val nextGameInfo = repository.getNextGameInfo()
    gameInfo.postValue(nextGameInfo)
    // 冷却时间判定
    val cd = repository.getCdTime()
    // Both a cooldown and remaining plays are needed to count down. With a cd and 3 plays left, it
    // counts down and canPlay is false. With no cd and 3 left, canPlay is true. With 0 left,
    // canPlay is false either way.
    pending = cd != null && remainTimes != null && remainTimes > 0
    if (pending) {
        uiState.postValue(CountdownState(cd, forceRefresh))
        canPlay.postValue(false)
    } else {
        uiState.postValue(CountdownState(null, forceRefresh))
        canPlay.postValue(remainTimes != null && remainTimes > 0)
    }
}
