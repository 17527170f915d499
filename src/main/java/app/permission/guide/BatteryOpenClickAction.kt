/*
 * Handles the open click on the battery guide dialog. It logs the open-click event tagged
 * "Battry", then asks the owning activity's permissionHelper to open the Battery permission
 * settings, with that activity as the context.
 */
package app.permission.guide

import analytics.AppAnalytics
import app.invite.AutoLaunchPermissionHelper
class BatteryOpenClickAction(private val owner: PermissionSettingsActivity) : () -> Unit {

    override fun invoke() {
        AppAnalytics.instance.logEventWithPairs(
            "PermissionMangement_GuideDialoge_Open_Click",
            Pair("PermissionName", "Battry")
        )
        val type = AutoLaunchPermissionHelper.PermissionType.Battery
        owner.permissionHelper.openPermissionSettings(type, owner)
    }
}
