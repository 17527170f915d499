/*
 * Process-wide singleton that implements AdController by forwarding every call unchanged to a
 * lazily created LuckyWheelProvider.
 */
package ads.manager

import android.app.Activity
import app.luckywheel.LuckyWheelProvider

class AdFacade private constructor() : AdController {

    /**
     * Created on the first forwarded call and reused for the lifetime of the instance.
     */
    val controller: AdController by lazy { LuckyWheelProvider() }

    companion object {
        /**
         * Synchronized lazy initialization makes concurrent first accesses share one AdFacade.
         */
        val instance: AdFacade by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdFacade() }
    }

    /**
     * Must be assigned before it is read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callBack: AdCallback

    override fun showInterstitial(activity: Activity, location: Int) {
        controller.showInterstitial(activity,location)
    }

    override fun showRewarded(activity: Activity, location: Int) {
        controller.showRewarded(activity,location)
    }

    override fun preload() {
        controller.preload()
    }

    override suspend fun getRewardCount(): Int? {
        return controller.getRewardCount()
    }

    override suspend fun getTimestamp(): Long? {
        return controller.getTimestamp()
    }

    override fun getCount(): Int? {
        return controller.getCount()
    }

    /**
     * forceReset is passed through as given, and the interface default of false applies when
     * callers omit it.
     */
    override suspend fun fetchRewardCount(forceReset: Boolean): Int? {
        return controller.fetchRewardCount(forceReset)
    }

}
