package app.update

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

/**
 * Watches the store download that UpdateManager started and installs it once it is downloaded.
 */
class InstallStateListener(
    private val updateManager: UpdateManager,
    private val manager: AppUpdateManager
) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallState.DOWNLOADED) {
            manager.unregisterListener(this)
            updateManager.completeInstall()
        }
    }
}
