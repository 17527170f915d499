/*
 * Holds at most one loaded MAX native ad, fetched through one shared loader. load creates the
 * loader on its first call. Each call then installs a listener bound to the given Runnable and
 * starts a load. When an ad arrives, the previous ad is destroyed, the new one is stored in
 * nativeAd, and the Runnable runs.
 */
package app.ads2

import android.content.Context
import app.AppConfig
import app.listener.SelectionListener
import com.google.gson.internal.c_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * 原生广告缓存
 */
object NativeAdCache {
    var nativeLoader: MaxNativeAdLoader? = null
    var nativeAd: MaxAd? = null

    var nativeCallbacks = HashMap<String, SelectionListener>()
    val weakAds = HashMap<String, WeakReference<MaxAd>>()

    fun load(activity: Context, id: String?, good: Runnable?) {
        // 原生Loader
        if (nativeLoader == null) {
            // The loader is made only once, so the id from the first call serves every later load.
            nativeLoader = MaxNativeAdLoader(id, activity)
        }
        // Each call replaces the listener, so only the most recent Runnable runs on success.
        nativeLoader?.setNativeAdListener(NativeAdListener(good))
        nativeLoader?.loadAd()
    }
    private class NativeAdListener(private val good:Runnable?) : MaxNativeAdListener() {

        override fun onNativeAdLoaded(
            nativeAdView: MaxNativeAdView?,
            ad: MaxAd
        ) {
            if (nativeAd != null) {
                // The old ad is released through the loader before it is replaced, so just one ad
                // stays alive.
                nativeLoader?.destroy(nativeAd)
            }
            nativeAd = ad
            // This runs after nativeAd is set, so the Runnable can read the new ad. A failed load
            // never runs it.
            good?.run()
            if (AppConfig.debug) c_2.q("原生 AdLoaded:" + ad.adUnitId)
        }

        override fun onNativeAdLoadFailed(
            adUnitId: String,
            error: MaxError
        ) {
            if (AppConfig.debug) c_2.q("原生 LoadedFailed:$adUnitId error:${error.code} message:${error.message}")
        }

        override fun onNativeAdClicked(ad: MaxAd) {
            if (AppConfig.debug) c_2.q("原生 AdClicked:" + ad.adUnitId)
        }
    }

}
