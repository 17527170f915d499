/*
 * Implements AdController on top of a LuckyWheelRepository: count and cooldown queries are
 * answered by the repository, and both ad requests open LuckyWheelActivity with the caller's
 * request code, with isRewarded telling it which kind was asked for.
 */
package app.luckywheel

import ads.manager.AdController
import android.app.Activity
import app.luckywheel.ui.LuckyWheelActivity
import luckywheel.LuckyWheelRepository

class LuckyWheelProvider : AdController {
    private val helper = LuckyWheelRepository()

    /**
     * Read only from local wheel data, so it gives null when nothing is stored locally.
     */
    override fun getCount(): Int? = helper.getWheelInfoFromLocal()?.leftCount

    override suspend fun getRewardCount(): Int? = helper.getTotalCount()

    override suspend fun fetchRewardCount(refresh: Boolean): Int? = helper.getRemainTimes(refresh)

    override fun showInterstitial(activity: Activity, requestCode: Int) {
        LuckyWheelActivity.start(activity, requestCode, isRewarded = false)
    }

    override fun showRewarded(activity: Activity, requestCode: Int) {
        LuckyWheelActivity.start(activity, requestCode, isRewarded = true)
    }

    override fun preload() {
        // Preloading only resets the stored last play time to zero.
        helper.setLastPlayTime(0)
    }

    override suspend fun getTimestamp(): Long? = helper.getCdTime()
}
