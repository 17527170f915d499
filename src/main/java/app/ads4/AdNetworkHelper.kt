/*
 * Maps ad network names to Ad platform values, preloads the interstitial, rewarded and native ad
 * units configured in the shared adConfig, and computes where a line chart's fill should stop.
 * preloadAds reads adConfig, so adConfig must be set first or nothing is loaded; each call also
 * replaces the shared listener with the given callback. invokeWithCause runs a suspending action
 * on a flow collector and rethrows its failure after linking the earlier cause. getFillPosition
 * only reads the chart and data set passed to it.
 */
package app.ads4

import android.app.Activity
import android.text.TextUtils
import admodel.Ad
import admodel.AdSession
import app.ads2.InterstitialManager
import app.ads2.NativeAdCache
import app.ads2.RewardedAdManager
import app.listener.InitCallback
import chart.dataset.LineSeries
import chart.provider.LineChartProvider
import com.google.gson.internal.i_2
import app.AppConfig
import kotlinx.coroutines.flow.FlowCollector
import com.google.gson.internal.c_2

class AdNetworkHelper {
    companion object {
        @JvmField
        var listener: InitCallback? = null
        @JvmField
        var adConfig: AdSession? = null

        /**
         * 执行动作，出错时把传入的原因作为被抑制异常附加后重新抛出
         */
        @JvmStatic
        suspend fun invokeWithCause(
            receiver: FlowCollector<*>,
            action: suspend FlowCollector<*>.(Throwable?) -> Unit,
            cause: Throwable?
        ) {
            try {
                action(receiver, cause)
            } catch (e: Throwable) {
                // Skipped when there is no cause or the action threw that same cause object, so e
                // is then rethrown unchanged.
                if (cause != null && cause !== e) {
                    i_2.addSuppressed(e, cause)
                }
                throw e
            }
        }

        /**
         * 获取广告平台类型
         */
        @JvmStatic
        fun getPlatformType(networkName: String?): Ad {
            val msg = "getPlatformType networkName $networkName"
            if (AppConfig.debug && !TextUtils.isEmpty(msg)) {
                c_2.p(msg)
            }
            // Matching is exact and case-sensitive; both "APPLOVIN_EXCHANGE" and "AppLovin" give
            // Applovin, and each " Native" name gives the same platform as its base name, e.g.
            // "Pangle Native" gives Pangle.
            when (networkName) {
                "Google Admob" -> {
                    return Ad.Admob
                }
                "APPLOVIN_EXCHANGE" -> {
                    return Ad.Applovin
                }
                "AppLovin" -> {
                    return Ad.Applovin
                }
                "Mintegral" -> {
                    return Ad.Mintegral
                }
                "Pangle" -> {
                    return Ad.Pangle
                }
                "InMobi" -> {
                    return Ad.Inmobi
                }
                "Chartboost" -> {
                    return Ad.Chartboost;
                }
                "Google Admob Native" -> {
                    return Ad.Admob
                }
                "AppLovin Native" -> {
                    return Ad.Applovin
                }
                "Mintegral Native" -> {
                    return Ad.Mintegral
                }
                "Pangle Native" -> {
                    return Ad.Pangle
                }
                "InMobi Native" -> {
                    return Ad.Inmobi
                }
                "Chartboost Native" -> {
                    return Ad.Chartboost
                }
            }
            // Null and any unlisted name, such as "admob" in lower case, fall through to Other.
            return Ad.Other
        }

        @JvmStatic
        fun preloadAds(activity: Activity, initCallback: InitCallback) {
            listener = initCallback
            // Each unit is preloaded only when its id is non-null and non-empty; the three checks
            // are independent, so a missing interstitial id does not stop the rewarded or native
            // loads.
            if (adConfig?.info?.interstitialAdId != null
                && !TextUtils.isEmpty(adConfig!!.info!!.interstitialAdId)
            ) {
                val msg = "preload interstitial " + adConfig!!.info!!.interstitialAdId
                if (AppConfig.debug && !TextUtils.isEmpty(msg)) {
                    c_2.p(msg)
                }
                InterstitialManager.preload(activity, adConfig!!.info!!.interstitialAdId!!)
            }
            if (adConfig?.info?.rewardedAdId != null
                && !TextUtils.isEmpty(adConfig!!.info!!.rewardedAdId)
            ) {
                val msg = "preload reward " + adConfig!!.info!!.rewardedAdId
                if (AppConfig.debug && !TextUtils.isEmpty(msg)) {
                    c_2.p(msg)
                }
                RewardedAdManager
                    .preload(activity, adConfig!!.info!!.rewardedAdId)
            }
            if (adConfig?.info?.nativeAdId != null
                && !TextUtils.isEmpty(adConfig!!.info!!.nativeAdId)
            ) {
                val msg = "preload reward " + adConfig!!.info!!.nativeAdId
                if (AppConfig.debug && !TextUtils.isEmpty(msg)) {
                    c_2.p(msg)
                }
                NativeAdCache.load(activity, adConfig!!.info!!.nativeAdId, null)
            }
        }
    }

    fun  getFillPosition(dataSet: LineSeries, chart: LineChartProvider): Float {
        val baseLine = chart.getYChartMax()
        val bottomLine = chart.getYChartMin()
        val data = chart.getLineData()
        val fillPosition: Float
        // A data set that crosses zero fills to the zero line, e.g. minY -2 and maxY 5 gives 0.
        if (dataSet.getMaxY() > 0.0F && dataSet.getMinY() < 0.0F) {
            fillPosition = 0.0F
        } else {
            var max: Float
            if (data.maxY > 0.0F) {
                max = 0.0F
            } else {
                max = baseLine
            }
            var min: Float
            if (data.minY < 0.0F) {
                min = 0.0F
            } else {
                min = bottomLine
            }
            // A set at or above zero fills down to min, which is 0 when the chart data dips below
            // zero and the chart's lower bound otherwise; a set below zero fills up to max, 0 if
            // the chart data rises above zero, else the upper bound. E.g. set minY 3, data minY 1,
            // chart minimum 0.5 returns 0.5.
            fillPosition = if  (dataSet.getMinY() >= 0.0F) min else max
        }
        return fillPosition
    }
}
