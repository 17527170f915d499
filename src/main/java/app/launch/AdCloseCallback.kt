/*
 * Clears the splash screen's pending-navigation flag, then runs the finish action, whichever of
 * the two callback methods fires.
 */
package app.launch

import app.reward.activity.SplashActivity
import app.ads3.AdManager
import com.google.gson.internal.g_2

class AdCloseCallback(private val splash: SplashActivity, private val onFinish: Runnable) : g_2() {
    override fun a() {
        splash.pendingNavigate = false
        AdManager
        onFinish.run()
    }

    override fun onClose() {
        splash.pendingNavigate = false
        onFinish.run()
    }
}
