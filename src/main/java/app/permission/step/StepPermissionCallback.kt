/*
 * Handles the result of the step-count permission request for a PermissionSettingsActivity. A
 * denial stores `showNeverGrantDialog` in AppPrefs. A grant is checked again against the real
 * ACTIVITY_RECOGNITION state: if the permission is missing, it is requested again after a delay.
 * Otherwise an analytics event is logged and StepService.sendDefaultAction is called.
 */
package app.permission.step

import analytics.AppAnalytics
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permissions.PermissionCallback
import permissions.PermissionRequester
import app.permission.AppPrefs
import stepservice.StepService
import app.permission.guide.PermissionSettingsActivity
import app.permission.guide.StepPermissionGuideActivity

/**
 * 描述　:步数权限回调
 */
class StepPermissionCallback(private val host: PermissionSettingsActivity) : PermissionCallback {
    override fun onDenied(showNeverGrantDialog: Boolean) {
        com.google.gson.b_2.v("requestPermission onDenied", "StepLog")
        //步数权限是否能去引导页
        if (AppPrefs.isNeverDeniedStepPermission && showNeverGrantDialog) {
            com.google.gson.internal.g_2.o(host, StepPermissionGuideActivity::class)
        }
        AppPrefs.isNeverDeniedStepPermission = showNeverGrantDialog

    }

    override fun onGranted(showNeverGrantDialog: Boolean) {
        // The callback's report is not relied on; the real permission state is checked here.
        if (!PermissionRequester.isGranted(host, "android.permission.ACTIVITY_RECOGNITION")) {
            com.google.gson.b_2.v("返回是已授权，但实际是没有授权，在走一次流程", "StepLog")
            // Because this runs in `lifecycleScope`, the retry is cancelled if the activity is
            // destroyed during the 100 ms delay.
            host.lifecycleScope.launch {
                delay(100)
                PermissionSettingsActivity.requestActivityRecognition(host)
            }
        } else {
            AppAnalytics.instance.logEventWithPairs(
                "PermissionMangement_Permission_Opened",
                "PermissionName" to "Health"
            )

            //申请步数权限成功
            StepService.sendDefaultAction(host)
        }

    }


}
