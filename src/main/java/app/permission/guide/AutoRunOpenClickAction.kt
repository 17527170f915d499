/*
 * Handles the open click on the auto-run guide dialog. It logs the open-click event tagged
 * AutoRun, then asks the owning activity's permissionHelper to open the AutoLaunch settings, with
 * that activity as the context.
 */
package app.permission.guide

import analytics.AppAnalytics
import app.invite.AutoLaunchPermissionHelper
class AutoRunOpenClickAction(private val owner: PermissionSettingsActivity) : () -> Unit {

    override fun invoke() {
        AppAnalytics.instance.logEventWithPairs(
            "PermissionMangement_GuideDialoge_Open_Click",
            Pair("PermissionName", "AutoRun")
        )
        val type = AutoLaunchPermissionHelper.PermissionType.AutoLaunch
        owner.permissionHelper.openPermissionSettings(type, owner)
    }
}
