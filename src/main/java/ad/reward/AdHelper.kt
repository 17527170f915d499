/*
 * Coordinates ad SDK setup, interstitial and rewarded ad display, and analytics reporting for ad
 * events. initSdk builds the session config and starts AppLovin, and preloadAds calls it first
 * when the SDK is not yet initialized. Both routes end in AdNetworkHelper preloading with a resume
 * listener. Interstitial display goes through the InterstitialManager singleton and falls back to
 * a native ad screen when no interstitial is ready. Rewarded display wires shared Ref cells into
 * listener and task objects, then either polls on the main thread through a single-thread
 * scheduler or runs the poll task once; the scheduler, scheduled future and retry counter are
 * instance state shared by these flows.
 */
package ad.reward

import analytics.AppAnalytics
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.ads2.InterstitialManager
import app.ads2.ListenerDelegate
import app.ads2.NativeAdCache
import app.ads2.RewardedAdManager
import app.ads4.AdNetworkHelper
import app.activity.ActivityTracker
import app.bootstrap.AppInitProvider
import app.config.RemoteParams
import app.device.DeviceId
import app.event2.ServerTimeInterceptor
import app.listener.InitCallback
import app.listener.ItemChangeListener
import app.listener.TransferListener
import ads2.NativeAdActivity
import app.push.PushDialogActivity
import app.push.PushLockActivity
import com.applovin.sdk.AppLovinSdk
import com.blankj.utilcode.util.ToastUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.ui.dialog.CommonWaitCoinDialog
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import admodel.Ad
import admodel.AdSession
import admodel.AdSessionInfo
import admodel.AdType
import adcore.SdkCallback
import app.AppConfig

class AdHelper {
    /**
     * Holds the poll task from the latest showRewardedAd call; onDestroy clears it.
     */
    var timeoutTask: Runnable? = null // 定时器任务超时任务
    /**
     * Replaced with a fresh executor after shutdown, because a shut-down executor rejects new
     * schedules; showRewardedAd also recreates it when isShutdown is true.
     */
    var scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor() // 线程池定时调度器
    /**
     * The fixed-rate future from showRewardedAd; it is cancelled with interruption at the next
     * showRewardedAd call and by cancelScheduledTask.
     */
    var scheduledTask: ScheduledFuture<*>? = null // 定时轮询任务
    /**
     * Reset to 0 at the start of each interstitial or rewarded show, and incremented by
     * showRewardHomeTip.
     */
    var retryCount: Int = 0 // 广告加载重试次数
    /**
     * Poll ticks fired on the scheduler thread are posted here, so the poll task, which works with
     * the wait dialog, runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper()) // 主线程 Handler，用于在主线程中执行轮询检查任务
    var lastShowTime: Long = 0


    /**
     * Shortcut that passes a null ad unit, so InterstitialManager resolves its default unit; the
     * default timeout of 300 is forwarded unchanged to the listener.
     */
    fun showInterstitial(
        activity: Activity,
        placeId: String,
        listener: ItemChangeListener? = null,
        timeout: Long = 300,
        style: AdType = AdType.Inter,
    ) {
        loadAndShowInterstitial(activity, null, placeId, listener, timeout, style)
    }

    // 取消轮询任务
    fun cancelScheduledTask() {
        scheduledTask?.cancel(true)
        // Shutting down stops further poll ticks, and the executor is replaced right after so a
        // later scheduleAtFixedRate is not rejected.
        scheduler.shutdown()
        scheduler = Executors.newSingleThreadScheduledExecutor() // 重置线程池
    }

    /** Stops any rewarded-ad wait in progress. */
    fun onDestroy() {
        cancelScheduledTask()
        // After this the helper no longer references the poll task or the activity and dialog it
        // captured.
        timeoutTask = null
    }

    /**
     * Builds the AdSession, publishes it through AdNetworkHelper.adConfig and initializes AppLovin
     * with MAX mediation; a non-null callback is invoked directly when the SDK is already
     * initialized or when init throws, and otherwise is handed to ListenerDelegate.
     */
    fun initSdk(application: Application, callback: SdkCallback?) {
        com.google.gson.b_2.v("DF init", "AdHelper")
        val config = AdSession()
        config.enabled = ("liteOut" == "In") || "0" == "1"
        ("liteOut" == "In")
        val user = com.google.gson.internal.i_2.getUser()
        user?.id
        val gaid = DeviceId.getGaid(application)
        if (!TextUtils.isEmpty(gaid)) gaid!!
        val duid = DeviceId.getDuid()
        if (!TextUtils.isEmpty(duid)) duid!!
        com.google.gson.internal.i_2.getLanguageCode()
        application.getString(R.string.step_app_name)
        // The interstitial and rewarded unit IDs are each written to two fields with the same
        // value, and the native unit ID to one field.
        config.info = AdSessionInfo().apply {
            adId = application.getString(R.string.ad_interstitial_unit)
            interstitialAdId = adId
            placementId = application.getString(R.string.ad_rewarded_unit)
            rewardedAdId = placementId
            nativeAdId = application.getString(R.string.ad_native_unit)
        }
        val classNames = arrayOf(
            PushLockActivity::class.java.name,
            PushDialogActivity::class.java.name
        )
        // The list is cleared before it is filled, so it ends up holding exactly these two push
        // activity class names.
        config.classNames.clear()
        for (className in classNames) {
            config.classNames.add(className)
        }
        try {
            AdNetworkHelper.adConfig = config
            // AppConfig.debug mirrors config.enabled, and the debug-only branches in this class
            // read it.
            AppConfig.debug = config.enabled
            val sdk = AppLovinSdk.getInstance(application)
            if (sdk.isInitialized) {
                callback?.onInitialized()
            } else {
                if (AppConfig.debug) TextUtils.isEmpty("start init")
                sdk.setMediationProvider("max")
                sdk.initializeSdk(ListenerDelegate(callback))
            }
        } catch (e: Error) {
            callback?.onInitialized()
            FirebaseAnalytics.getInstance(AppInitProvider.application).logEvent("Ad_init_fail", Bundle())
            com.google.gson.b_2.x("event Ad_init_fail", "AgentReport");
        } catch (e: Exception) {
            callback?.onInitialized()
            FirebaseAnalytics.getInstance(AppInitProvider.application).logEvent("Ad_init_fail", Bundle())
            com.google.gson.b_2.x("event Ad_init_fail", "AgentReport");
        }
    }

    /**
     * 检查插页广告是否准备就绪
     * @return Boolean true:广告已加载 false:广告未就绪
     */
    fun isInterstitialReady(): Boolean {
        val interstitialAdManager = InterstitialManager
        // A null ad unit makes the manager resolve its default unit, which is the same check
        // loadAndShowInterstitial makes before showing.
        val resolvedAdUnitId = interstitialAdManager.resolveAdId(null)
        return interstitialAdManager.isReady(resolvedAdUnitId)
    }

    /**
     * @return 原生广告是否已缓存
     */
    fun isRewardedReady(): Boolean {
        // Readiness here depends only on NativeAdCache holding an ad; RewardedAdManager is not
        // consulted.
        return NativeAdCache.nativeAd != null
    }

    /**
     * 检查是否正在进行激励广告展示
     */
    fun isRewarding(): Boolean {
        // A non-null reward callback on the RewardedAdManager singleton marks a rewarded show as
        // in progress, and showRewardedAd returns early while this is true.
        val isRewarding = RewardedAdManager.rewardCallback != null// 获取当前激励回调对象
        com.google.gson.internal.c_2.r("isRewarding=$isRewarding", "AdHelper")
        return isRewarding
    }

    fun reportRewardState(state: String, placeId: String) {
        // Logs Sum_RewardedAd_State with the placement as Location and the given state string as
        // State.
        AppAnalytics.instance.logEventWithPairs("Sum_RewardedAd_State", Pair("Location", placeId), Pair("State", state))
    }

    /**
     * 上报广告加载数据
     * @param eventName 事件名称
     * @param placeId 广告位标识
     */
    fun reportAdRequest(eventName: String, placeId: String) {
        // Example: with no network the event gets Type=NotNetwork, otherwise Type=Normal, and both
        // carry Location=placeId.
        if (!app.eventreport.HttpUtility.isNetworkAvailable(AppInitProvider.application)) {
            AppAnalytics.instance.logEventWithPairs(eventName, Pair("Location", placeId), Pair("Type", "NotNetwork"))
        } else {
            AppAnalytics.instance.logEventWithPairs(eventName, Pair("Location", placeId), Pair("Type", "Normal"))
        }
    }

    /**
     * 上报广告异常
     * @param placeId 广告位标识
     * @param platform 广告平台
     * @param style 广告类型
     * @param code 错误码
     * @param message 错误信息
     */
    fun reportAdError(placeId: String, platform: Ad, style: AdType?, code: Int, message: String) {
        if ("0" == "1" && !("liteOut" == "In")) {
            ToastUtils.showShort("广告平台：" + platform.platformName + " 类型：" + style?.label)
        }
        // A null style is logged as an empty Style value, and the numeric code is sent as text, so
        // -1 becomes "-1".
        AppAnalytics.instance.logEventWithPairs(
            "Sum_AdError_ShowError",
            Pair("Location", placeId),
            Pair("Platform", platform.platformName),
            Pair("Style", style?.label ?: ""),
            Pair("Code", code.toString()),
            Pair("Message", message)
        )
    }

    /**
     * 上报广告展示
     * @param eventName 事件名称
     * @param placeId 广告位标识
     * @param platform 广告平台
     * @param style 广告类型
     */
    fun reportAdShow(eventName: String, placeId: String, platform: Ad, style: AdType?) {
        if ("0" == "1" && !("liteOut" == "In")) {
            ToastUtils.showShort("广告平台：" + platform.platformName + " 类型：" + style?.label)
        }
        AppAnalytics.instance.logEventWithPairs(
            eventName,
            Pair("Location", placeId),
            Pair("Platform", platform.platformName),
            Pair("Style", style?.label ?: "")
        )
    }


    /**
     * 加载并展示插页广告
     * @param activity 上下文Activity
     * @param placeId 广告位标识
     * @param listener 插页监听接口对象
     * @param timeout 超时任务执行延时
     */
    fun loadAndShowInterstitial(
        activity: Activity,
        adUnit: String?,
        placeId: String,
        listener: ItemChangeListener?,
        timeout: Long,
        style: AdType
    ) {
        // Ref cells let the listener share and update the start time and the handled flag with
        // this call.
        val startTime = Ref.LongRef()
        startTime.element = ServerTimeInterceptor.currentServerTime()
        val handled = Ref.BooleanRef()
        // 重试计数器归零
        this.retryCount = 0
        // Only plain interstitials count toward Sum_InterstitialAd_ShouldShow; other styles routed
        // here skip that report.
        if (style == AdType.Inter) reportAdRequest("Sum_InterstitialAd_ShouldShow", placeId)
        val interstitialListener = InterstitialAdListener(timeout, listener, startTime, this, placeId, handled, style)
        val interstitialAdManager = InterstitialManager
        // Readiness is checked for the caller's unit, where null means the default unit; if that
        // unit is not ready, control falls back to a native ad.
        if (interstitialAdManager.isReady(adUnit)) {
            val resolvedAdUnitId = interstitialAdManager.resolveAdId(adUnit)
            // The manager holds only one callback, so a newer call replaces the listener of any
            // earlier pending show.
            InterstitialManager.interstitialCallback = interstitialListener //设置为单例的callback
            if (AppConfig.debug) TextUtils.isEmpty("插页 show 1")
            // This second check uses the default unit, not adUnit; when it fails, the resolved
            // unit is preloaded instead of shown, and nothing is shown in this call.
            val ready = interstitialAdManager.isReady(interstitialAdManager.resolveAdId(null))

            if (!ready) {
                resolvedAdUnitId?.let {
                    interstitialAdManager.preload(activity, it)
                }
            } else {
                if (AppConfig.debug) TextUtils.isEmpty("插页 show 2")
                // The ad is looked up by the resolved id, and a missing entry leaves the call
                // without showing anything.
                val interstitialAd = InterstitialManager.interstitialAds[resolvedAdUnitId]
                if (interstitialAd != null) {
                    interstitialAd.showAd()
                }
            }
        } else {
            // 没有插页转原生
            isRewardedReady()
            com.google.gson.b_2.v("没有插页转原生", "AdHelper");
            // With no cached native ad, the listener gets onError with Ad.Other, code -1 and an
            // empty message; otherwise NativeAdActivity shows the native ad with the same
            // listener.
            if (!isRewardedReady()) {
                // 错误处理：原生广告也未就绪
                interstitialListener.onError(Ad.Other, -1, "")
            } else {
                NativeAdActivity.launch(activity, placeId, style, interstitialListener)
            }
        }
    }

    /**
     * Starts a rewarded show unless one is already in progress. It builds a cancellable wait
     * dialog, shared Ref cells and listener and task objects, then either polls every pollInterval
     * ms on the main thread or runs the poll once synchronously.
     */
    fun showRewardedAd(
        activity: AppCompatActivity,
        placeId: String,
        callBack: TransferListener?,
        curCoin: Int, forceShowDialog: Boolean = false
    ) {
        if (!isRewarding()) { // 防重复触发（正在激励则返回）
            if (TextUtils.isEmpty(placeId) && "0" == "1") {
                ToastUtils.showShort("激励广告场景标识漏了！！！！")
            }
            // Only logs readiness; the show proceeds whether or not the ad is loaded.
            if (RewardedAdManager.isReady()) {  // 校验广告是否已加载
                AppAnalytics.instance.logEvent2("Sum_RewardSituation_AdisReady", false)
            }
            val startTime = Ref.LongRef() // 开始显示激励广告的时间戳
            startTime.element = ServerTimeInterceptor.currentServerTime()
            val adClicked = Ref.BooleanRef()
            val adLoaded = Ref.BooleanRef()
            val showFailed = Ref.BooleanRef()
            // Clears the retry count and stops any poll left from an earlier call before a new one
            // is scheduled.
            this.retryCount = 0
            this.scheduledTask?.cancel(true)
            val waitDialog = CommonWaitCoinDialog(placeId, CancelRewardAction(this, placeId)) // 显示加载进度对话框（可取消）
            // 广告已就绪且未强制显示时，由 AB 参数决定是否显示对话框
            val shouldShowDialog = !RewardedAdManager.isReady() || forceShowDialog || RemoteParams.getIntParam("Reward_WatingAD_ABTEST") == 1
            if (shouldShowDialog) {
                val supportFragmentManager = activity.supportFragmentManager // 显示等待币进度弹窗
                waitDialog.showDialog(supportFragmentManager)
            }
            reportAdRequest("Sum_RewardedAd_ShouldShow", placeId) // 上报广告请求事件
            //dialog dismiss reporter
            val dismissTaskRef = Ref.ObjectRef<Runnable>()
            dismissTaskRef.element = WaitCoinDismissTask(this, waitDialog, activity, placeId, callBack, curCoin, startTime) // 创建对话框消失任务
            //show fail reporter
            val pendingReportRef = Ref.ObjectRef<Ad>()
            val pendingCheckRef = Ref.ObjectRef<AdType>()
            val failReporterRef = Ref.ObjectRef<Runnable>()
            failReporterRef.element = AdShowFailReporter(showFailed, dismissTaskRef, pendingReportRef, placeId, this, pendingCheckRef)

            //展示广告事件回调
            val rewardListener = RewardAdListener(this, adClicked, callBack, startTime, activity, placeId, curCoin, adLoaded, showFailed, failReporterRef, dismissTaskRef, waitDialog)

            //广告展示任务
            val showTaskRef = Ref.ObjectRef<Runnable>()
            showTaskRef.element = RewardedAdShowTask(activity, placeId, rewardListener)
            //超时任务
            val pollStartTime = Ref.LongRef()
            // Wall-clock start of polling, kept separate from the server-time startTime given to
            // the listener.
            pollStartTime.element = System.currentTimeMillis()
            val firstCheck = Ref.BooleanRef()
            firstCheck.element = true
            val pollInterval = Ref.LongRef()

            // Worked value: 20 * 6000 = 120000, and dividing by 6000 gives 20, so pollInterval is
            // 20 and the poll fires every 20 ms.
            val ABCHECK_REWARDTIMEOUT: Long = 20 * 6000L
            val REWARD_RETRY_WAIT_MILLIS: Long = 6000L
            pollInterval.element = ABCHECK_REWARDTIMEOUT / REWARD_RETRY_WAIT_MILLIS
            val waitedTime = Ref.LongRef()
            val showStarted = Ref.BooleanRef()
            val lastRetryTime = Ref.LongRef()
            lastRetryTime.element = System.currentTimeMillis()
            val retryElapsed = Ref.LongRef()
            val retryWait = Ref.LongRef()
            // The retry wait starts at 6000 ms, and the poll task receives it as a mutable cell.
            retryWait.element = REWARD_RETRY_WAIT_MILLIS
            val pollTask = RewardAdPollTask(
                firstCheck, this, pollStartTime, waitedTime, shouldShowDialog,
                waitDialog, lastRetryTime, showStarted, retryElapsed,
                pollInterval, placeId, failReporterRef, retryWait,
                showTaskRef, activity, dismissTaskRef, rewardListener
            ) // 在主线程执行的UI更新任务
            //dialog timeout
            this.timeoutTask = pollTask
            //轮询任务
            if (shouldShowDialog) {
                // cancelScheduledTask or an earlier shutdown may have stopped this executor, and
                // scheduling on it would throw RejectedExecutionException.
                if (scheduler.isShutdown) {
                    scheduler = Executors.newSingleThreadScheduledExecutor()
                }
                // 创建定时调度任务（间隔 pollInterval 毫秒执行）
                this.scheduledTask = scheduler.scheduleAtFixedRate({ mainHandler.post(pollTask) }, 0, pollInterval.element, TimeUnit.MILLISECONDS)
            } else {
                // Without a dialog, the poll runs once on the calling thread with no fixed-rate
                // repetition.
                pollTask.run() // 直接执行任务
            }
        }
    }

    /**
     * 通用广告预加载方法
     * 确保SDK初始化完成后再加载广告
     * @param activity 宿主Activity
     * @param style 广告类型
     */
    fun preloadAds(activity: Activity, style: AdType?) {
        // Either branch hands AdNetworkHelper.preloadAds a listener whose onActivityResumed
        // re-enters preloadAds with the same style for the topmost resumed activity.
        com.google.gson.b_2.v("开启通用预加载", "AdHelper");
        // 1. 检查AppLovin SDK初始化状态
        if (!AppLovinSdk.getInstance(activity.application).isInitialized) {
            // 未初始化时执行SDK初始化流程
            this.initSdk(activity.application, AdInitCallback(activity, style, this))
        } else {
            // 已初始化时直接预加载广告
            AdNetworkHelper.preloadAds(activity, object : InitCallback {
                // Behaves the same as ActivityResumeListener, written inline.
                override fun onActivityResumed() {
                    // 取最顶层的Activity
                    ActivityTracker.resumedActivities.lastOrNull()?.let { activity ->
                        preloadAds(activity, style)
                    }
                }
            })
        }
    }

    /**
     * SdkCallback that preloadAds passes to initSdk; once the SDK reports ready, it starts
     * preloading with an ActivityResumeListener bound to this helper and style.
     */
    class AdInitCallback(
        private val activity: Activity,
        private val adType: AdType?,
        private val helper: AdHelper,
    ) : SdkCallback {
        override fun onInitialized() {
            AdNetworkHelper.preloadAds(activity, ActivityResumeListener(helper, adType))
        }
    }
}
