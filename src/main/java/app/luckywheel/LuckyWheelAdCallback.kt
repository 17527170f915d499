package app.luckywheel

import ads.manager.AdCallback
import app.event2.ServerTimeInterceptor
import app.network.config.AppConfigHelper
import com.google.gson.internal.i_2

/**
 * The lucky wheel's ad hooks behind AdFacade.callBack. Its state tells whether the reward's ad is
 * still waived: true while the user is within the app config's install_days_for_lt days of
 * joining, as the scratch card's helper does with its own days.
 */
class LuckyWheelAdCallback : AdCallback {
    override fun onStart() {}

    override fun onResult(count: Int) {}

    override fun getState(): Boolean {
        val days = AppConfigHelper.getAppConf()?.installDaysForLt ?: return false
        val joinTime = i_2.getUser()?.joinTime ?: return false
        return joinTime * 1000 + days * 86400000L - ServerTimeInterceptor.currentServerTime() > 0
    }

    override fun onProgress(count: Int) {}

    override fun onFinish() {}
}
