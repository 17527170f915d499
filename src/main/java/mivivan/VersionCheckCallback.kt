package mivivan

import com.velteZa.lucky.model.CheckVersionInfo
import app.guide.queue.GuideQueue
import kotlin.jvm.internal.Ref
import app.permission.AppPrefs

/**
 * Reacts to a visibility flag: for a version that is not fully forced it pauses the guide queue
 * when shown and advances it when hidden, and in every case stores the current time as the last
 * check, even when no version info is held.
 */
class VersionCheckCallback(private val versionInfo: Ref.ObjectRef<CheckVersionInfo?>) :
    (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        versionInfo.element?.let {
            if (!it.isFullForce()) {
                if (isVisible) {
                    // 指南管理队列暂停
                    GuideQueue.paused = true
                } else {
                    GuideQueue.showNextGuide()
                }
            }
        }

        AppPrefs.setLastMainCheckVersion(System.currentTimeMillis())
    }
}
