/*
 * Handles the open click on the health guide dialog. It logs the open-click event tagged Health,
 * then calls the static PermissionSettingsActivity.requestActivityRecognition helper rather than
 * permissionHelper.
 */
package app.permission.guide

import analytics.AppAnalytics
class HealthOpenClickAction(private val owner: PermissionSettingsActivity) : () -> Unit {

    override fun invoke() {
        AppAnalytics.instance.logEventWithPairs(
            "PermissionMangement_GuideDialoge_Open_Click",
            Pair("PermissionName", "Health")
        )
        PermissionSettingsActivity.requestActivityRecognition(owner)
    }
}
