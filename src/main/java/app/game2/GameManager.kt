/*
 * Refreshes three remaining-count sources one after another in the caller's coroutine, then
 * switches to the main dispatcher to signal completion.
 */
package app.game2

import ads.manager.AdFacade
import callback.Callbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.tiger.TigerRepository

/**
 * 依次获取各项剩余次数，完成后在主线程回调。
 */
object GameManager {

    fun interface CountCallback {
        fun onComplete()
    }

    suspend fun getGameSurplusCount(
        callback: CountCallback,
        forceRefresh: Boolean,
    ) {
        TigerRepository().getRemainTimes(forceRefresh)
        AdFacade.instance.controller.fetchRewardCount(forceRefresh)
        Callbacks.worker.getRemainTimes(forceRefresh)
        // If any of the three calls throws, onComplete is never invoked.
        withContext(Dispatchers.Main) {
            callback.onComplete()
        }
    }

}
