/*
 * Ad operations the facade exposes: interstitial and rewarded display by integer location,
 * preloading, and suspending reward-count and timestamp queries.
 */
package ads.manager

import android.app.Activity

interface AdController {

    fun showInterstitial(activity: Activity, location: Int)

    fun showRewarded(activity: Activity, location: Int)

    fun preload()

    suspend fun getRewardCount(): Int?

    suspend fun getTimestamp(): Long?

    fun getCount(): Int?

    suspend fun fetchRewardCount(forceReset: Boolean = false): Int?
}
