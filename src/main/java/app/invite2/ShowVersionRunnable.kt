package app.invite2

import app.actions.MainActivity
import app.update.UpdateManager
import com.velteZa.lucky.model.CheckVersionInfo
import kotlin.jvm.internal.Ref
import mivivan.VersionCheckCallback

/**
 * Shows the update offer on the main screen for the version info held in [versionInfo], which may
 * be filled in after this runnable is built. kind 2 is the home-screen check, the only kind used.
 * It may run off the main thread, so the dialog is started on the UI thread.
 */
class ShowVersionRunnable(
    private val activity: MainActivity,
    private val versionInfo: Ref.ObjectRef<CheckVersionInfo?>,
    private val kind: Int
) : Runnable {
    override fun run() {
        activity.runOnUiThread {
            val info = versionInfo.element ?: return@runOnUiThread
            UpdateManager(activity, info, "Home", VersionCheckCallback(versionInfo)).checkUpdate()
        }
    }
}
