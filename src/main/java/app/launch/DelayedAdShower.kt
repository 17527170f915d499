/*
 * Waits two seconds, then sends the splash screen home, passing its flag through unchanged.
 */
package app.launch

import app.reward.activity.SplashActivity

class DelayedAdShower(private val splash: SplashActivity, private val showAd: Boolean) {
    suspend operator fun invoke() {
        kotlinx.coroutines.delay(2000L)
        SplashActivity.goToHome(splash, showAd)
    }
}
