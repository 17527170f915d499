package app.ads3

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.ads.model.AdType
import app.ads2.NativeAdCache
import app.ads4.AdNetworkHelper
import app.listener.ItemChangeListener
import app.listener.RewardedAdListener
import app.listener.SelectionListener
import app.ui.listeners.RunnableAdapter
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.b_2
import com.healthandfitness.android.luckysteps.R
import ad.reward.AdHelper
import ad.reward.MixAdReporter
import java.lang.ref.WeakReference
import app.bootstrap.AppInitProvider

object AdManager {

    var adManager = AdHelper()

    /**
     * Pass-through with defaults: empty placeId, layoutType 0, async false.
     */
    fun showAdWithDefaults(activity: AppCompatActivity, placeId: String = "", listener: RewardedAdListener?, layoutType: Int = 0, async:Boolean = false) {
        adManager.showRewardedAd(activity, placeId, listener, layoutType, async)
    }

    /**
     * Only preloads through adManager with a null callback; nothing is shown here.
     */
    fun showDefaultAd(activity: Activity) {
        adManager.preloadAds(activity, null)
    }

    fun showAdWithTimeout(activity:Activity, placeId: String,  onFailedOrDismiss: ItemChangeListener?, timeout: Long = 300L) {
        adManager.showInterstitial(activity, placeId, onFailedOrDismiss, timeout)
    }



    fun preloadAd(activity: Activity) {
    }

    /**
     * The key is context string plus placeId, the same key renderNativeAd stores under. A null
     * context or an already collected reference destroys nothing.
     */
    fun destroyAd(mContext: Context?, placeId:String) {
        if (mContext != null) {
            val ad = NativeAdCache.shownAds[mContext.toString() + placeId]?.get()
            if (ad != null) {
                NativeAdCache.adLoader?.destroy(ad)
            }
        }
    }

    fun renderNativeAd(containerView: ViewGroup, layoutType: Int, placeId: String, adType: AdType?, selectionListener: SelectionListener?){
        if (adType == AdType.Mix) {
            adManager.logEvent("Sum_MixAd_ShouldShow", placeId)
        }
        // Registered before any render and replaces an earlier reporter for the same placeId.
        NativeAdCache.listeners[placeId] = MixAdReporter(selectionListener, adType, adManager, placeId)
        var shown = true
        // Nothing cached means nothing is shown now. A load is requested only when the config has
        // a native unit id.
        if (NativeAdCache.loadedAd == null) {
            // No ad cached yet: request one for a later call
            AdNetworkHelper.adConfig?.unitIds?.nativeUnitId?.let { unitId ->
                NativeAdCache.loadAd(containerView.context, unitId, RunnableAdapter(placeId, 1))
            }
            shown = false
        } else {
            // layoutType starts at 1
            val layoutId = when (layoutType - 1) {
                1 -> R.layout.layout_native_ad_2
                2 -> R.layout.layout_native_ad_full
                else -> R.layout.layout_native_ad
            }
            val adView = LayoutInflater.from(containerView.context).inflate(layoutId, null) as ViewGroup
            val network = AdNetworkHelper.networkInfo(NativeAdCache.loadedAd?.networkName)
            NativeAdCache.listeners[placeId]?.onStateChanged(-1)
            NativeAdCache.listeners[placeId]?.onAdNetwork(network)
            containerView.removeAllViews()
            val rendered = if (NativeAdCache.loadedAd?.nativeAd != null) {
                val binder = MaxNativeAdViewBinder.Builder(adView)
                    .setTitleTextViewId(R.id.ad_title)
                    .setBodyTextViewId(R.id.ad_desc)
                    .setAdvertiserTextViewId(R.id.ad_advertiser)
                    .setIconImageViewId(R.id.ad_icon_media)
                    .setMediaContentViewGroupId(R.id.ad_media)
                    .setCallToActionButtonId(R.id.ad_btn)
                    .build()
                val nativeAdView = MaxNativeAdView(binder, adView.context)
                NativeAdCache.adLoader?.render(nativeAdView, NativeAdCache.loadedAd)
                containerView.addView(nativeAdView)
                true
            } else {
                false
            }
            if (rendered) {
                // Revenue is reported times 1000, so 0.002 becomes 2.0. Missing revenue reports 0.
                NativeAdCache.listeners[placeId]?.onAdRevenue(network, (NativeAdCache.loadedAd?.revenue ?: 0).toDouble() * 1000)
                // Held weakly so destroyAd can find the ad without keeping it alive.
                NativeAdCache.shownAds[containerView.context.toString() + placeId] = WeakReference(NativeAdCache.loadedAd)
                // Cleared so a cached ad is shown only once, then the next one is requested.
                NativeAdCache.loadedAd = null
                AdNetworkHelper.adConfig?.unitIds?.nativeUnitId?.let { unitId ->
                    NativeAdCache.loadAd(containerView.context, unitId, null)
                }
            }
        }
        // shown is false only when no ad was cached, so this event is also logged when the cached
        // ad had no nativeAd.
        if (shown) {
            val eventId = "Sum_MixAd_Show_show_$placeId"
            val bundle = Bundle()
            FirebaseAnalytics.getInstance(AppInitProvider.application).logEvent(eventId, bundle)
            b_2.x("event $eventId", "AgentReport")
        }
    }

    fun hasInterstitialAd():Boolean{
        return adManager.isInterstitialReady
    }
    fun hasRewardedAd():Boolean{
        return adManager.isRewardedReady
    }

}
