/*
 * Keeps one AppLovin MAX interstitial per placement id, loads it, and loads it again after each
 * show or failure. It reports show events to one shared listener. preload creates the ad on first
 * use, then attaches a revenue hook and a listener that owns a fresh retry counter. The listener
 * writes scaled revenue into revenues, which getRevenue reads back only while isReady holds.
 * Callers set interstitialCallback before a show; it is cleared once the ad is hidden or fails to
 * display, so each show needs it set again.
 */
package app.ads2

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.ads4.AdNetworkHelper
import app.AppConfig
import app.listener.ItemChangeListener
import com.google.gson.internal.c_2
import admodel.Ad
import admodel.AdType
import ads.scar.RetryState
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

object InterstitialManager {

    /**
     * Keyed by placement id. Entries are added by preload and are never removed in this object.
     */
    var interstitialAds = LinkedHashMap<String, MaxInterstitialAd>()
    /**
     * Latest revenue per placement, stored as the reported revenue times 1000 (0.002 becomes 2.0).
     * It is written both on load and by the revenue hook.
     */
    var revenues = LinkedHashMap<String, Double>()
    var interstitialCallback: ItemChangeListener? = null

    fun isReady(adId: String?): Boolean {
        val resolvedId = resolveAdId(adId)
        if (AppConfig.debug) c_2.q("isReady adId:$resolvedId info:$interstitialAds")
        // No entry under the resolved id, including a null id, gives false.
        return interstitialAds[resolvedId]?.isReady ?: false
    }

    fun getRevenue(adId: String?): Double {
        // A result of -1.0 means there is no ready ad, or no revenue has been recorded yet for the
        // placement.
        if (!isReady(adId)) return -1.0
        val resolvedId = resolveAdId(adId)
        return revenues[resolvedId] ?: -1.0
    }

    fun resolveAdId(adId: String?): String? {
        var resolvedId = adId
        // A null or empty id falls back to the configured adId, which may itself be null.
        if (resolvedId.isNullOrEmpty()) {
            resolvedId = AdNetworkHelper.adConfig?.info?.adId

        }
        return resolvedId
    }
    fun preload(
        activity: Activity,
        placementId:String
    ) {
        // The ad is created once per placement. Repeat calls reuse it but register both listeners
        // again with a new RetryState, so the backoff count starts over.
        if (!interstitialAds.containsKey(placementId)) {
            interstitialAds[placementId] = MaxInterstitialAd(placementId, activity)
        }
        // debug-build trace; nothing is written
        if (AppConfig.debug) TextUtils.isEmpty("插页 startPreload 1")
        if (AppConfig.debug) TextUtils.isEmpty("插页 startPreload 2")
        val retryState = RetryState()
        interstitialAds[placementId]?.setRevenueListener { ad -> revenues[placementId] = (ad.revenue * 1000.0) }
        interstitialAds[placementId]?.setListener(InterstitialListener(retryState, placementId))
        interstitialAds[placementId]?.loadAd()
    }

    private class InterstitialListener(
        private val retryState: RetryState,
        private val placementId: String
    ) : MaxAdListener {

        override fun onAdLoaded(ad: MaxAd?) {
            if (AppConfig.debug) c_2.q("插页 Loaded:${ad?.adUnitId}")
            retryState.retryCount = 0
            // A successful load resets the backoff, so the next failure waits 2 s again.
            revenues[placementId] = (ad?.revenue ?: 0.0) * 1000.0
        }

        override fun onAdDisplayed(ad: MaxAd?) {
            if (AppConfig.debug) c_2.q("插页 Displayed:${ad?.adUnitId}")
            val c = interstitialCallback
            if (c != null) {
                val adm = AdNetworkHelper.getPlatformType(ad?.networkName)
                c.onItemChanged(adm, AdType.Inter)
            }
            // The next ad starts loading while the current one is on screen, so it can be ready
            // for the following show.
            interstitialAds[placementId]?.loadAd()
        }

        override fun onAdHidden(ad: MaxAd?) {
            if (AppConfig.debug) c_2.q("插页 Hidden:${ad?.adUnitId}")
            interstitialAds[placementId]?.loadAd()
            val revenue = (ad?.revenue ?: 0.0) * 1000
            // The callback gets the revenue, scaled as in revenues, before it is cleared.
            interstitialCallback?.onProgress(revenue)
            interstitialCallback = null
        }

        override fun onAdClicked(ad: MaxAd?) {
            if (AppConfig.debug) c_2.q("插页 Clicked:${ad?.adUnitId}")
            val adm = AdNetworkHelper.getPlatformType(ad?.networkName)
            interstitialCallback?.onItemRemoved(adm)
        }

        override fun onAdLoadFailed(
            adUnitId: String?,
            error: MaxError?
        ) {
            if (AppConfig.debug) c_2.q("插页 LoadFailed:$adUnitId errorCode:${error?.code} errorMsg:${error?.message}")
            retryState.retryCount += 1
            // The delay is 2^min(6, retryCount) seconds: 2 s after the first failure, 4 s after
            // the second, and 64 s from the sixth on.
            val delayMs = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryState.retryCount.toDouble())).toLong())
            Handler(Looper.getMainLooper()).postDelayed(
                { interstitialAds[placementId]?.loadAd() },
                delayMs
            )
            // A load failure carries no ad, so the platform is reported as Ad.Other. A missing
            // error gives code -1 and an empty message. Unlike a display failure, this keeps the
            // callback.
            val adm = Ad.Other
            interstitialCallback?.onError(adm, error?.code ?: -1, error?.message ?: "")
        }

        override fun onAdDisplayFailed(
            ad: MaxAd?,
            error: MaxError?
        ) {
            if (AppConfig.debug) c_2.q("插页 DisplayFailed:${ad?.adUnitId} errorCode:${error?.code} errorMsg:${error?.message}")
            // The next ad loads at once; then the error is reported and the callback dropped.
            interstitialAds[placementId]?.loadAd()
            val adm = AdNetworkHelper.getPlatformType(ad?.networkName)
            interstitialCallback?.onError(adm, error?.code ?: -1, error?.message ?: "")
            interstitialCallback = null
        }
    }


}
