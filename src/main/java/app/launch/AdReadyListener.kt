/*
 * Decides when the splash screen leaves once ad readiness is known: at once if an ad already
 * showed, else after a delay.
 */
package app.launch

import app.reward.activity.SplashActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class AdReadyListener(private val splash: SplashActivity) : (Boolean) -> Unit {
    override fun invoke(skipAd: Boolean) {
        if (!splash.adDisplayed) {
            splash.lifecycleScope.launch { DelayedAdShower(splash, skipAd)() }
        } else {
            SplashActivity.goToHome(splash, skipAd)
        }
    }
}
