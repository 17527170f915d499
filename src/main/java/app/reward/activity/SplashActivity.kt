package app.reward.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import ad.reward.OpenScreenAdListener
import admodel.Ad
import app.actions.MainActivity
import app.listener.ConfirmListener
import app.launch.AdCloseCallback
import app.launch.PushLaunchHandler
import app.launch.SkipAdChecker
import app.launch.SplashStarter
import app.launch.SplashTimerTask
import app.launch.UserInitializer
import app.network.config.AppConfigHelper
import app.notification.ResidentNotification
import app.permission.AppPrefs
import app.util.ColorValue
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.google.gson.internal.i_2
import com.velteZa.lucky.databinding.ActivitySplashBinding
import com.velteZa.lucky.model.PushObject
import com.velteZa.lucky.model.PushType
import com.velteZa.lucky.ui.base.BaseActivity
import kotlinx.coroutines.launch
import lucky.settings.LuckySettings
import java.io.Serializable
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * The launcher: fills the loading bar while the first-run init and the open-screen ad load, routes
 * pushes and notification taps, then opens the main screen.
 */
class SplashActivity : BaseActivity<BaseViewModel, ActivitySplashBinding>() {

    /** The bar takes this long when nothing speeds it up; normalTimeout is the ad's budget. */
    @JvmField var slowTimeout = 10000L
    @JvmField var normalTimeout = 8000L
    @JvmField var scheduler: ScheduledExecutorService? = null
    @JvmField var scheduledTask: ScheduledFuture<*>? = null
    @JvmField var timerTask: Runnable? = null

    /** False once the first-run init failed, so the timer stops asking for it. */
    @JvmField var serverSynced = true

    /** True while the first-run init request is under way. */
    @JvmField var firstLaunch = false

    /** An ad covers the splash and the main screen opens when it closes. */
    @JvmField var pendingNavigate = false
    @JvmField var adDisplayed = false
    private var adClose: AdCloseCallback? = null

    private var permissionTask: Runnable? = null
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        permissionTask?.run()
        permissionTask = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        val isColdStart = !started
        started = true
        ensureUserInit()
        val pushType = intent.getSerializableExtra("key_push_type")
        val pushRef = Ref.ObjectRef<Serializable?>()
        pushRef.element = intent.getSerializableExtra("key_push_resident_type")
        lifecycleScope.launch { PushLaunchHandler(this@SplashActivity, pushType, pushRef, isColdStart)() }
    }

    /** Runs the first-run init once; true when the user is already signed in. */
    fun ensureUserInit(): Boolean {
        if (i_2.isLoggedIn()) return true
        if (serverSynced && !firstLaunch) {
            firstLaunch = true
            lifecycleScope.launch { UserInitializer(this@SplashActivity)() }
        }
        return false
    }

    /** Fetches the app config again; force drops the once-a-day limit. */
    fun checkUpdateConfig(force: Boolean) {
        if (force) LuckySettings.lastUpdateAppConfigTime = 0L
        AppConfigHelper.syncConfig()
    }

    /** Loads the bar, asking for the step permission first, and shows the ad unless it is skipped. */
    fun showOpenScreenAd() {
        lifecycleScope.launch {
            val skipAds = SkipAdChecker(this@SplashActivity).isSkipAd() ?: false
            runAfterDelay(SplashStarter(this@SplashActivity, skipAds))
        }
    }

    /** Asks for ACTIVITY_RECOGNITION where it needs asking, then runs task whatever the answer. */
    fun requestActivityPermission(task: Runnable) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            || ContextCompat.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED
        ) {
            task.run()
            return
        }
        permissionTask = task
        permissionRequest.launch(Manifest.permission.ACTIVITY_RECOGNITION)
    }

    /** Ticks the bar every defaultPeriod ms; SplashTimerTask speeds it up and calls onCallback at 100%. */
    fun startLoadingProgress(skipAds: Boolean, onCallback: (Boolean) -> Unit) {
        val defaultPeriod = Ref.LongRef()
        defaultPeriod.element = 100L
        val period = Ref.LongRef()
        period.element = defaultPeriod.element
        val defaultTime = ColorValue()
        defaultTime.value = 5000
        val lastReportTime = Ref.LongRef()
        lastReportTime.element = System.currentTimeMillis()
        timerTask = SplashTimerTask(
            Ref.LongRef(), defaultPeriod, this, System.currentTimeMillis(), Ref.BooleanRef(), lastReportTime,
            Ref.BooleanRef(), period, defaultTime, skipAds, Ref.BooleanRef(), Ref.BooleanRef(),
            Ref.ObjectRef<Boolean?>(), Ref.ObjectRef<Boolean?>(), onCallback
        )
        resetScheduler()
        scheduledTask = scheduler?.scheduleAtFixedRate(timerTask, 0L, period.element, TimeUnit.MILLISECONDS)
    }

    /** Stops the running ticks and gives a fresh executor for the next rate. */
    fun resetScheduler() {
        scheduledTask?.cancel(false)
        scheduledTask = null
        scheduler?.shutdown()
        scheduler = Executors.newSingleThreadScheduledExecutor()
    }

    override fun onPause() {
        super.onPause()
        if (pendingNavigate && !isFinishing) adDisplayed = true
    }

    override fun onResume() {
        super.onResume()
        if (pendingNavigate && adDisplayed) adClose?.onClose()
    }

    override fun onDestroy() {
        super.onDestroy()
        scheduledTask?.cancel(false)
        scheduler?.shutdownNow()
    }

    object Launcher {
        /** Opens the app on the given push, as a tap on that push would. */
        fun launch(context: Context, pushType: PushType) {
            val intent = Intent(context, SplashActivity::class.java)
            intent.putExtra("key_push_type", pushType)
            intent.putExtra("key_push_from", "Activity")
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    companion object {
        /** The first splash of the process is the cold start. */
        private var started = false

        @JvmField
        val launcher = Launcher

        /**
         * No open-screen ad on the very first launch, nor on the way to what a push or a
         * notification button asked for.
         */
        @JvmStatic
        fun isSkipAd(activity: SplashActivity, pushType: Serializable?, ref: Serializable?): Boolean {
            if (AppPrefs.launcherAppCount == 0L) return true
            if (pushType is PushType && pushType.id != PushObject.None.id) return true
            return ref is ResidentNotification.ResidentAction && ref != ResidentNotification.ResidentAction.None
        }

        /**
         * Opens the main screen with the launch extras. With showAd, a ready full-screen ad shows
         * first and the main screen opens when it closes (or at once if none comes up).
         */
        @JvmStatic
        fun goToHome(activity: SplashActivity, showAd: Boolean) {
            if (activity.isFinishing || activity.isDestroyed) return
            val close = AdCloseCallback(activity) {
                val intent = Intent(activity, MainActivity::class.java)
                intent.putExtras(activity.intent)
                intent.putExtra("key_IS_NEW_USER", AppPrefs.launcherAppCount == 0L)
                activity.startActivity(intent)
                activity.finish()
            }
            if (!showAd || activity.adDisplayed || !app.ads3.AdManager.hasInterstitialAd()) {
                close.onClose()
                return
            }
            activity.adClose = close
            activity.pendingNavigate = true
            // The open screen shows the interstitial unit; its close (or a failed show) opens the main screen.
            app.ads3.AdManager.adManager.showInterstitial(activity, "OpenScreen", OpenScreenAdListener(object : ConfirmListener {
                override fun onConfirm(ad: Ad) {
                    activity.adDisplayed = true
                }

                override fun onCancel(ad: Ad) {}

                override fun onClose() {
                    if (activity.pendingNavigate) close.onClose()
                }

                override fun onOpen() {
                    if (activity.pendingNavigate) close.onClose()
                }
            }, app.ads3.AdManager.adManager))
            // With no ad over the splash a moment later, the main screen opens anyway.
            activity.mViewBind.rootView.postDelayed({
                if (activity.pendingNavigate && !activity.adDisplayed) close.a()
            }, 1000L)
        }
    }
}
