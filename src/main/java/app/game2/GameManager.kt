package app.game2

import ads.manager.AdFacade
import callback.Callbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tigergame.GameTigerRepository

/**
 * 依次获取各项剩余次数，完成后在主线程回调。
 */
object GameManager {

    fun interface CountCallback {
        fun onComplete()
    }

    /**
     * Fetches run in order; onComplete runs on the main thread only once all three return, and
     * never if one throws.
     */
    suspend fun getGameSurplusCount(
        callback: CountCallback,
        forceRefresh: Boolean,
    ) {
        GameTigerRepository.get().fetchSurplusCount(forceRefresh)
        AdFacade.instance.controller.fetchRewardCount(forceRefresh)
        Callbacks.getWorker().fetchCount(forceRefresh)
        withContext(Dispatchers.Main) {
            callback.onComplete()
        }
    }

}
