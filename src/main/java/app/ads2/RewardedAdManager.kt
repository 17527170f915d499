/*
 * Manages AppLovin MAX rewarded ads per placement, following the interstitial flow but adding a
 * reward flag and cancellable retries. preload gets the ad for a placement, attaches a revenue
 * hook and a listener, and starts a load. The listener tracks whether the user earned the reward
 * during the current show, and reports that along with revenue to rewardCallback when the ad is
 * hidden. Failed loads retry with exponential backoff on one shared main-thread handler, which
 * stopLoading empties. isReady checks only the placement named in the current config.
 */
package app.ads2

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.ads4.AdNetworkHelper
import app.AppConfig
import app.listener.TransferListener
import com.google.gson.internal.c_2
import admodel.AdType
import ads.scar.RetryState
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

/**
 * 激励
 */
object RewardedAdManager {

    /**
     * Keys may be null, because preload accepts a null placement id.
     */
    var rewardedAds = LinkedHashMap<String?, MaxRewardedAd>()
    /**
     * Values are the reported revenue times 1000, written on load and by the revenue hook.
     */
    var revenues = LinkedHashMap<String?, Double>()
    var rewardCallback: TransferListener? = null
    /**
     * Pending retries for every placement go through this one handler.
     */
    private val retryHandler = Handler(Looper.getMainLooper())

    /**
     * Ends the loading for the wait on [placeId]: the ad is ready, so the load retries still
     * scheduled after earlier failures are dropped.
     */
    fun stopLoading(placeId: String) {
        retryHandler.removeCallbacksAndMessages(null)
    }

    fun isReady():Boolean{
        // Uses the config's placementId rather than a passed id. Returns false when that id is
        // unset or has no ad.
        return rewardedAds[getCurrentAdId()]?.isReady ?:false
    }
    fun getCurrentAdId(): String? {
        return AdNetworkHelper.adConfig?.info?.placementId
    }
    fun preload(
        activity: Activity, placementId:String?
    ) {
        if (!rewardedAds.containsKey(placementId)) {
            rewardedAds[placementId] = MaxRewardedAd.getInstance(placementId, activity)
        }
        // debug-build trace; nothing is written
        if (AppConfig.debug) TextUtils.isEmpty("激励 startPreload 1")
        if (AppConfig.debug) TextUtils.isEmpty("激励 startPreload 2")
        // A new counter per preload call, so repeated preloads restart the backoff.
        val retryState = RetryState()
        // A flag for each preload call, shared by this listener's callbacks. It is set when the
        // reward is earned, then read and reset when the ad is hidden.
        var rewarded = false
        rewardedAds[placementId]?.setRevenueListener { ad -> revenues[placementId] = (ad.revenue * 1000.0) }
        rewardedAds[placementId]?.setListener(object : MaxRewardedAdListener {
            override fun onAdLoaded(ad: MaxAd?) {
                if (AppConfig.debug) c_2.q("激励 Loaded:${ad?.adUnitId}")
                retryState.retryCount = 0
                // A successful load resets the backoff, so the next failure waits 2 s again.
                revenues[placementId] = (ad?.revenue ?: 0.0) * 1000.0
            }

            override fun onUserRewarded(
                ad: MaxAd?, reward: MaxReward?
            ) {
                if (AppConfig.debug) c_2.q("激励 UserRewarded:${ad?.adUnitId} amount:${reward?.amount}")
                rewarded = true
                val c = rewardCallback
                if (c != null) {
                    val adm = AdNetworkHelper.getPlatformType(ad?.networkName)
                    c.onDetach(adm, AdType.Reward)
                }
            }

            override fun onAdDisplayed(ad: MaxAd?) {
                if (AppConfig.debug) c_2.q("激励 Displayed:${ad?.adUnitId}")
                val c = rewardCallback
                if (c != null) {
                    val adm = AdNetworkHelper.getPlatformType(ad?.networkName)
                    c.onBind(adm, AdType.Reward)
                }
                // The next ad starts loading while the current one is still showing.
                rewardedAds[placementId]?.loadAd()
            }

            override fun onAdHidden(ad: MaxAd?) {
                if (AppConfig.debug) c_2.q("激励 Hidden:${ad?.adUnitId}")
                val revenue = (ad?.revenue ?: 0.0) * 1000.0
                // rewarded tells whether onUserRewarded fired during this show. The callback is
                // then dropped, so each show needs a new one.
                rewardCallback?.onSample(rewarded, 0, revenue)
                rewardCallback = null
                // Reset so that a later show of the same ad starts unrewarded.
                rewarded = false
            }

            override fun onAdClicked(ad: MaxAd?) {
                if (AppConfig.debug) c_2.q("激励 Clicked:${ad?.adUnitId}")
                val adm = AdNetworkHelper.getPlatformType(ad?.networkName)
                rewardCallback?.onAttach(adm, AdType.Reward)
            }

            override fun onAdLoadFailed(
                adUnitId: String?,
                error: MaxError?
            ) {
                if (AppConfig.debug) c_2.q("激励 LoadFailed:$adUnitId code ${error?.code} message ${error?.message}")
                retryState.retryCount += 1
                // The delay is 2^min(6, retryCount) seconds: 2 s, then 4 s, capped at 64 s from
                // the sixth failure on.
                val delayMs = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryState.retryCount.toDouble())).toLong())
                // Posted on retryHandler so stopLoading can cancel it. Load failures are not
                // reported to rewardCallback.
                retryHandler.postDelayed(
                    { rewardedAds[placementId]?.loadAd() },
                    delayMs
                )
            }


            override fun onRewardedVideoStarted(ad: MaxAd?) {
            }

            override fun onRewardedVideoCompleted(ad: MaxAd?) {
            }

            override fun onAdDisplayFailed(
                ad: MaxAd?,
                error: MaxError?
            ) {
                val adm = AdNetworkHelper.getPlatformType(ad?.networkName)
                if (AppConfig.debug) c_2.q("激励 DisplayFailed:${ad?.adUnitId} errorCode:${error?.code} errorMsg:${error?.message}")
                // Reloads at once, then reports the error (code -1 and an empty message when the
                // error is absent) and clears the callback.
                rewardedAds[placementId]?.loadAd()
                rewardCallback?.onNotify(adm, error?.code ?: -1, error?.message ?: "")
                rewardCallback = null
            }
        })
        rewardedAds[placementId]?.loadAd()
    }

    /** Drops the rewarded ads, their revenues and any pending callback; the next preload makes them again. */
    fun destroy() {
        rewardCallback = null
        rewardedAds.clear()
        revenues.clear()
    }
}
