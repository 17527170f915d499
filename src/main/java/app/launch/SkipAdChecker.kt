/*
 * Asks SplashActivity.isSkipAd with no push type or push data.
 */
package app.launch

import app.reward.activity.SplashActivity

class SkipAdChecker(private val splash: SplashActivity) {
    suspend fun isSkipAd(): Boolean? {
        return SplashActivity.isSkipAd(splash, null, null)
    }
}
