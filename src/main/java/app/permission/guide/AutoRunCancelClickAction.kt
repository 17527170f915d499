/*
 * Logs the guide dialog's cancel-click analytics event, tagged with the AutoRun permission name,
 * and does nothing else.
 */
package app.permission.guide

import analytics.AppAnalytics
object AutoRunCancelClickAction : () -> Unit {

    override fun invoke() {
        AppAnalytics.instance.logEventWithPairs(
            "PermissionMangement_GuideDialoge_Cancel_Click",
            Pair("PermissionName", "AutoRun")
        )
    }
}
