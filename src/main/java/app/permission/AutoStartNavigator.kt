/*
 * Picks a list of vendor settings screens from the build channel's flags and tries them in order.
 * When no attempt reports success, it falls back to the app-details settings page.
 */
package app.permission

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.channel.ChannelFlags

/**
 * Opens the ROM's auto-start management screen (Huawei/Honor or Oppo/realme); when none of its
 * screens resolves, or on another ROM, it opens this app's details page in system settings.
 */
object AutoStartNavigator {
    private val huaweiScreens = listOf(
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
    )
    private val oppoScreens = listOf(
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"),
        ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
    )

    fun open(context: Context) {
        // Huawei is checked before Oppo. With neither flag the list is empty, so the loop is
        // skipped and only the details page is tried.
        val screens = when {
            ChannelFlags.isHuawei() -> huaweiScreens
            ChannelFlags.isOppo() -> oppoScreens
            else -> emptyList()
        }
        // The first screen whose start returns true ends the method, so later entries are tried
        // only when earlier ones fail.
        for (screen in screens) {
            if (startActivitySafely(context, Intent().setComponent(screen))) return
        }
        val details = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            .setData(Uri.parse("package:${context.packageName}"))
        // Its result is not checked; this is the last attempt.
        startActivitySafely(context, details)
    }
}
