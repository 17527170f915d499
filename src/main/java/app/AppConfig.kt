package app

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import app.activity.ActivityTracker
import app.bootstrap.MvvmApplication
import app.config.FeatureSwitch
import app.permission.AppPrefs
import app.permission.CrashHandler
import app.game2.GameBridge
import app.keepalive.ServiceKeeper
import app.lifecycle.AppForegroundListener
import app.luckywheel.LuckyWheelAdCallback
import app.stats.AppStats
import app.util.ScratchAdHelper
import ads.manager.AdFacade
import callback.Callbacks
import com.tencent.mmkv.MMKV

/**
 * The Application: sets up the store, the crash filter and the app-wide trackers before any screen.
 */
class AppConfig : MvvmApplication() {

    /** Lite mode drops the sleep slot of the resident notification and the function guide. */
    var liteMode = false

    fun isLiteMode(): Boolean = liteMode

    fun isFunctionGuideHidden(): Boolean = liteMode

    /** True while the main screen lives, so a splash opened on top of it can simply finish. */
    fun isAppRunning(): Boolean = ActivityTracker.hasStartedActivity("app.actions.MainActivity")

    override fun onCreate() {
        MMKV.initialize(this)
        super.onCreate()
        instance = this
        // The night mode the Me tab's switch stored, as NightModeListener sets it.
        AppCompatDelegate.setDefaultNightMode(
            if (AppPrefs.darkModeEnabled) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
        Thread.getDefaultUncaughtExceptionHandler()?.let { default ->
            val handler = CrashHandler()
            handler.mDefaultHandler = default
            CrashHandler.instance = handler
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        ActivityTracker.ignoredClassNames = arrayOf(
            "app.push.PushLockActivity",
            "app.push.PushDialogActivity"
        )
        ActivityTracker.listener = AppForegroundListener()
        ServiceKeeper.appContext = this
        ServiceKeeper.debug = true
        // The mini-games reach the app through these hosts and hooks.
        AppStats.instance.application = this
        AppStats.instance.host = GameBridge(this)
        Callbacks.callBack = ScratchAdHelper()
        AdFacade.instance.callBack = LuckyWheelAdCallback()
    }

    companion object {
        @JvmStatic
        lateinit var instance: AppConfig
            private set

        @JvmField
        var debug = false

        @JvmStatic
        fun app(): Application = instance

        @JvmStatic
        fun hasHealthyTab(): Boolean = FeatureSwitch.isUseNewStyle()

        /** The Healthy tab's top bar adapts its height (and scrolls to a section) only when that tab exists. */
        @JvmStatic
        fun adaptiveTopBarHeight(): Boolean = hasHealthyTab()
    }
}
