/*
 * Handles the open click on the notification guide dialog. It logs the open-click event tagged
 * AllowNotice, then asks the owning activity's permissionHelper to open the Notify settings, with
 * that activity as the context.
 */
package app.permission.guide

import analytics.AppAnalytics
import app.invite.AutoLaunchPermissionHelper
class NotifyOpenClickAction(private val owner: PermissionSettingsActivity) : () -> Unit {

    override fun invoke() {
        AppAnalytics.instance.logEventWithPairs(
            "PermissionMangement_GuideDialoge_Open_Click",
            Pair("PermissionName", "AllowNotice")
        )
        val type = AutoLaunchPermissionHelper.PermissionType.Notify
        owner.permissionHelper.openPermissionSettings(type, owner)
    }
}
