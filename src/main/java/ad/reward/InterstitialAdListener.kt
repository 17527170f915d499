/*
 * Wraps an optional listener and adds reporting to each ad callback. A show sets the shared state
 * flag, forwards the call, raises and saves a show count, and logs milestone events during the
 * first day after install. For the Inter type, add and remove only report through the helper; for
 * other types they are forwarded. Errors are both reported and forwarded. onRefresh goes on only
 * once a show has set the flag. onProgress then forwards the progress on the main thread after
 * waiting startTime milliseconds.
 */
package ad.reward

import admodel.Ad
import admodel.AdType
import app.event2.ServerTimeInterceptor
import app.listener.ItemChangeListener
import app.loading.primaryJson
import app.permission.AppPrefs
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.LongRef
import com.google.gson.b_2
import com.google.gson.internal.c_2
import com.tencent.mmkv.MMKV
import analytics.AppAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 插页/激励广告状态监听器。@param startTime 关闭回调前的延迟（毫秒） @param listener 状态回调 @param timeHolder 时间标记 @param reporter 广告帮助类 @param placement 位点 @param state 状态 @param adType 类型 */
class InterstitialAdListener(private val startTime: Long,
    private val listener: ItemChangeListener?, private val timeHolder: LongRef,  private val reporter: AdHelper,
    private val placement: String,  private val state: BooleanRef,
    private val adType: AdType) : ItemChangeListener {
    override fun onItemChanged(ad: Ad, type: AdType) {
        // This is set first so that a later onRefresh can tell that a show happened.
        state.element = true
        listener?.onItemChanged(ad, type)
        if (adType == AdType.Inter) {
            // 添加插屏检测。
            AppAnalytics.instance.logEvent2("Ad_Impression", false)
            reporter.reportAdShow("Sum_InterstitialAd_Show", placement, ad, type)
        }
        // 插屏视频上报
        var interShowCount = ++AppPrefs.interShowCount
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode("key_inter_show_count",interShowCount)
        } catch (e:Exception){
            e.printStackTrace()
        }
        c_2.p("reportPlayInter show count：$interShowCount", "AgentReport")
        // 首次安装时间内的插屏报点
        val currentNtp = ServerTimeInterceptor.currentServerTime()
        // 24 * 3600 * 1000 is one day in milliseconds. For example, an install 10 hours before the
        // current server time gives a difference of 36,000,000, which is inside the window.
        val isWithinFirstDay = currentNtp - AppPrefs.getAppFirstInstallTime() <= 24 * 3600 * 1000
        if (isWithinFirstDay) {
            // Only the exact counts 1, 3 and 6 log an event; other counts, such as the 2nd show,
            // log nothing here.
            when (interShowCount) {
                1 -> {
                    // 首次安装时间内的1次插屏报点
                    AppAnalytics.instance.logEvent2("Inter_Ad_Watch_1", true)
                }
                3 -> {
                    // 首次安装时间内的3次插屏报点
                    AppAnalytics.instance.logEvent2("Inter_Ad_Watch_3", true)
                }
                6 -> {
                    // 首次安装时间内的6次插屏报点
                    AppAnalytics.instance.logEvent2("Inter_Ad_Watch_6", true)
                }
            }
        }
    }
    override fun onItemAdded(ad: Ad) {
        val type = AdType.Mix
        if (adType == AdType.Inter) {
            reporter.reportAdShow("Sum_AdError_Show", placement, ad, type)
        } else {
            listener?.onItemAdded(ad)
        }
    }

    override fun onItemRemoved(ad: Ad) {
        val type = AdType.Inter

        if (adType == AdType.Inter) {
            reporter.reportAdShow("Sum_InterstitialAd_Click", placement, ad, type)
        } else {
            listener?.onItemRemoved(ad)
        }
    }

    override fun onRefresh() {
        b_2.v("checkClose", "AdHelper")
        // Without an earlier onItemChanged, the close path stops here, so the wrapped listener
        // never gets onProgress from a refresh.
        if (!state.element) {
            return
        }
        b_2.v("checkClose show", "AdHelper")
        ServerTimeInterceptor.currentServerTime()
        onProgress(0.0)
    }

    override fun onError(ad: Ad, code: Int, message: String) {
        val type = AdType.Inter
        reporter.reportAdError(placement, ad, type, code, message)
        listener?.onError(ad, code, message)
    }

    override fun onProgress(progress: Double) {
        b_2.y(progress)

        primaryJson.launch {
            delay(startTime)
            withContext(Dispatchers.Main) {
                if (listener != null) {
                    ServerTimeInterceptor.currentServerTime()
                    listener.onProgress(progress)
                }
            }
        }
    }
}
