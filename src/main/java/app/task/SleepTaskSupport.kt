package app.task

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import analytics.AppAnalytics
import com.landator.dialog.CommonTipDialog
import com.healthandfitness.android.luckysteps.R
import kotlinx.coroutines.sync.Mutex

/** Funnel points of the sleep task that SleepTask reports with their time. */
enum class Analytics6Timestamp {
    SLEEP_REWARD_CLICK, SLEEP_REWARD_SURE, SLEEP_WALL_CLICK, SLEEP_WALL_GO_CLICK, SLEEP_WALL_CANCEL
}

/** Logs a funnel point of the sleep task together with the moment it was reached. */
object AnalyticsRepository {
    fun reportTimestamp(point: Analytics6Timestamp) {
        AppAnalytics.logEventWithValue(point.name, "Time", System.currentTimeMillis())
    }
}

/** Process-wide state that the sleep task's dialogs share. */
object App {
    @JvmField
    val cachedData = CachedData()

    class CachedData {
        val mutex = Mutex()

        /** Set when the user chose to be reminded again by the sleep window. */
        @Volatile
        var showMutex = false
    }
}

/**
 * Asks for the "display over other apps" permission before the sleep window is shown: with it
 * granted [onGranted] runs at once, otherwise a tip explains why and opens the system setting.
 */
object FloatWindowPermissionHelper {
    fun handleWindowPermission(
        context: Context,
        isFullWindow: Boolean,
        titleRes: Int,
        descRes: Int,
        onGranted: () -> Unit,
        onDenied: (() -> Unit)?,
        showClickMask: Boolean
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
            onGranted()
            return
        }
        val activity = context as? AppCompatActivity
        if (activity == null) {
            onDenied?.invoke()
            return
        }
        CommonTipDialog(activity.getString(titleRes), activity.getString(descRes)).also {
            it.confirmText = activity.getString(R.string.Confirm)
            it.confirmCallback = {
                activity.startActivity(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
                )
            }
            it.closeText = activity.getString(R.string.Cancel)
            it.closeCallback = onDenied
        }.show(activity.supportFragmentManager, "")
    }
}

/**
 * The sleep window: [onGo] gets (activity, type, true) when the user goes to sleep, [onClose]
 * gets (activity, type, false) when the window is closed.
 */
fun show(
    activity: AppCompatActivity, type: Int, titleRes: Int, descRes: Int,
    onGo: (Any, Any, Any) -> Unit, onClose: (Any, Any, Any) -> Unit
) {
    CommonTipDialog(activity.getString(titleRes), activity.getString(descRes)).also {
        it.confirmText = activity.getString(R.string.Confirm)
        it.confirmCallback = { onGo(activity, type, true) }
        it.closeText = activity.getString(R.string.Cancel)
        it.closeCallback = { onClose(activity, type, false) }
    }.show(activity.supportFragmentManager, "")
}

/** The full-window variant of [show], used when the task's config asks for it. */
fun showFull(
    activity: AppCompatActivity, type: Int, titleRes: Int, descRes: Int,
    onGo: (Any, Any, Any) -> Unit, onClose: (Any, Any, Any) -> Unit
) = show(activity, type, titleRes, descRes, onGo, onClose)
