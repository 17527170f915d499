package app.launch

import app.reward.activity.SplashActivity

/**
 * Hands showAd unchanged to goToHome once the call with 2000L returns.
 */
class DelayedAdShower(private val splash: SplashActivity, private val showAd: Boolean) {
    suspend operator fun invoke() {
        com.google.gson.internal.i_2.m(2000L)
        SplashActivity.goToHome(splash, showAd)
    }
}
