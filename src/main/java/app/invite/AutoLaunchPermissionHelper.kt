/*
 * Sends the user to system or vendor settings screens for four permission kinds and, when they
 * return, checks or asks about the outcome, logs analytics and continues with an action the caller
 * supplies. openPermissionSettings records the requested kind in pendingType before it launches
 * any screen. requestPermission later reads that field to choose the follow-up and then clears it,
 * so the two must be called in that order on the same helper instance. AutoLaunch and
 * BackgroundLaunch choose screens through ChannelFlags vendor checks, and their outcomes are
 * collected through confirmation dialogs instead of a system query.
 */
package app.invite

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.channel.ChannelFlags
import app.notification.NotificationChannels
import app.permission.canResolveIntent
import app.permission.createBgStartupIntent
import app.permission.isIgnoringBatteryOptimizations
import app.permission.startActivitySafely
import app.permission.guide.BackgroundLauncherGuideActivity
import app.permission.guide.HuaweiAutoLaunchGuideActivity
import app.permission.guide.OppoAutoLaunchGuideActivity
import analytics.AppAnalytics
import com.landator.dialog.CommonTipDialog
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.ui.dialog.AutoLaunchPerResultDialog
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AutoLaunchPermissionHelper {

    /**
     * Each kind carries the string resource for its display label; Notify holds 0, so any code
     * that reads labelRes must not resolve it as a resource for that entry.
     */
    enum class PermissionType(val labelRes: Int) {
        Battery(R.string.background_apps),
        AutoLaunch(R.string.auto_start),
        BackgroundLaunch(R.string.Background_popup_permission),
        Notify(0),
    }

    /**
     * Set by openPermissionSettings and cleared at the end of requestPermission; while it is null,
     * requestPermission only runs the action.
     */
    var pendingType: PermissionType? = null
    /**
     * Set to true just before the Xiaomi or Vivo auto-start screen is launched, and reset to false
     * when requestPermission reaches its AutoLaunch branch.
     */
    var autoStartPending = false

    /**
     * Called after the user comes back from a settings screen. Battery runs the action only when
     * optimizations are now ignored, so after a denial the caller gets no callback. Notify always
     * runs it and logs only when notifications are enabled. BackgroundLaunch and AutoLaunch hand
     * the action to dialog callbacks.
     */
    fun requestPermission(context: AppCompatActivity, runnable: Runnable) {
        when (pendingType) {
            PermissionType.Battery -> {
                // The helper's result is compared with true, so a null result counts as a denial.
                if (isIgnoringBatteryOptimizations(context) == true) {
                    AppAnalytics.logEventWithPairs(
                        "ProtectedPermissions_Allow_Click",
                        "Mode" to ChannelFlags.getRomName()
                    )
                    AppAnalytics.logEventWithPairs(
                        "PermissionMangement_Permission_Opened",
                        "PermissionName" to "Battry"
                    )
                    runnable.run()
                } else {
                    AppAnalytics.logEventWithPairs(
                        "ProtectedPermissions_Deny_Click",
                        "Mode" to ChannelFlags.getRomName()
                    )
                }
            }
            PermissionType.Notify -> {
                if (NotificationChannels.areNotificationsEnabled(context)) {
                    AppAnalytics.logEventWithPairs(
                        "PermissionMangement_Permission_Opened",
                        "PermissionName" to "AllowNotice"
                    )
                }
                runnable.run()
            }
            PermissionType.BackgroundLaunch -> {
                // The permission label is wrapped in an HTML font tag that carries the resolved
                // color value, and the result is passed as the format argument of the check
                // message.
                val title = context.getString(R.string.Permission_CheckContent, "<font color='${context.resources.getColor(R.color.t6)}'>${context.getString(R.string.Background_popup_permission)}</font>")
                val confirmTip = context.getString(R.string.Permission_Check)
                val closeText = context.getString(R.string.Permission_NoSure)
                val confirmText = context.getString(R.string.Permission_Opened)
                val dialog = CommonTipDialog(confirmTip, title)
                // Confirming stores true under "key_opened_background_launch" in the default MMKV
                // store; if the write fails, the exception is printed and the action still runs.
                dialog.confirmCallback = {
                    AppAnalytics.logEventWithPairs(
                        "Permission_window_confirmation_window_opened_click",
                        "Mode" to ChannelFlags.getRomName(),
                        "Permission" to "Back"
                    )
                    try {
                        MMKV.defaultMMKV().encode("key_opened_background_launch", true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    runnable?.run()
                }
                dialog.confirmText = confirmText
                dialog.closeCallback = {
                    AppAnalytics.logEventWithPairs(
                        "Permission_window_confirmation_window_notopen_click",
                        "Mode" to ChannelFlags.getRomName(),
                        "Permission" to "Back"
                    )
                    runnable?.run()
                }
                dialog.closeText = closeText
                // Dismissal is wired to the same action as the confirm and close buttons.
                dialog.dismissCallback = { runnable?.run() }
                dialog.show(context.supportFragmentManager, "")
            }
            PermissionType.AutoLaunch -> {
                // Wraps the caller's action so that both dialog callbacks share one Runnable.
                val task = Runnable { runnable.run() }
                // The user is back from the auto-start screen, so the flag set at launch is
                // cleared here, before the dialog opens.
                autoStartPending = false
                // The show event is logged before the dialog is displayed.
                ConfirmationTracker.trackShown()
                // The first lambda receives the user's answer on whether the permission was opened
                // and logs the matching events; the second lambda only runs the task. Both lambdas
                // end by running it.
                AutoLaunchPerResultDialog({ opened ->
                    if (opened) {
                        AppAnalytics.logEventWithPairs(
                            "Permission_window_confirmation_window_opened_click",
                            "Mode" to ChannelFlags.getRomName(),
                            "Permission" to "Auto Run"
                        )
                        AppAnalytics.logEventWithPairs(
                            "PermissionMangement_Permission_Opened",
                            "PermissionName" to "AutoRun"
                        )
                    } else {
                        AppAnalytics.logEventWithPairs(
                            "Permission_window_confirmation_window_notopen_click",
                            "Mode" to ChannelFlags.getRomName(),
                            "Permission" to "Auto Run"
                        )
                    }
                    task?.run()
                }, { task?.run() }).showDialog(context.supportFragmentManager)
            }
            else -> runnable.run()
        }
        // Cleared as soon as the branch returns, even while a dialog is still open, so a second
        // call before the dialog closes falls into the else branch and runs its action at once.
        pendingType = null
    }

    /**
     * Named companion object, so trackShown can be called on the class or as
     * ConfirmationTracker.trackShown(); its event always reports "Auto Run" as the permission.
     */
    companion object ConfirmationTracker {
        fun trackShown() {
            AppAnalytics.logEventWithPairs(
                "Permission_window_confirmation_window_Show",
                "Mode" to ChannelFlags.getRomName(),
                "Permission" to "Auto Run"
            )
        }
    }

    /**
     * Stores type in pendingType before any screen starts, so requestPermission knows what to
     * check later. pendingType is set even on paths that start no screen.
     */
    fun openPermissionSettings(type: PermissionType, context: AppCompatActivity) {
        pendingType = type
        when (type) {
            PermissionType.Battery -> {
                AppAnalytics.logEventWithPairs(
                    "Protectedpermissions_applyfor_window_Show",
                    "Mode" to ChannelFlags.getRomName()
                )
                // The ignore-battery-optimizations request is used only from API 23; on older
                // releases intent is null and nothing is started.
                val intent = if (Build.VERSION.SDK_INT >= 23) {
                    Intent().apply {
                        action = "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"
                        data = Uri.parse("package:${context.packageName}")
                    }
                } else null
                intent?.let { context.startActivity(it) }
            }
            PermissionType.AutoLaunch -> {
                // Vendors are checked in the order Xiaomi, Huawei, Vivo, Oppo; any other device
                // gets no screen, although pendingType is already AutoLaunch.
                if (ChannelFlags.isXiaomi()) {
                    try {
                        // Set before startActivity, so it stays true even when the vendor screen
                        // fails and the app-details screen opens in its place.
                        autoStartPending = true
                        val mi = Intent()
                        mi.component = ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
                        context.startActivity(mi)
                    } catch (exc: Exception) {
                        val ii = Intent()
                        ii.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        ii.addCategory("android.intent.category.DEFAULT")
                        ii.data = Uri.parse("package:${context.packageName}")
                        context.startActivity(ii)
                    }
                    // Launched in the activity's lifecycleScope, so it is cancelled if the
                    // activity is destroyed.
                    context.lifecycleScope.launch { AutoPermissionDelayed.start(context) }
                } else if (ChannelFlags.isHuawei()) {
                    com.google.gson.internal.g_2.o(context, HuaweiAutoLaunchGuideActivity::class)
                } else if (ChannelFlags.isVivo()) {
                    try {
                        autoStartPending = true
                        // Failures fall back to the app-details screen, as on Xiaomi;
                        // AutoPermissionRetry, not AutoPermissionDelayed, follows on this path.
                        context.startActivity(createBgStartupIntent(context))
                    } catch (exc: Exception) {
                        val ii = Intent()
                        ii.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        ii.addCategory("android.intent.category.DEFAULT")
                        ii.data = Uri.parse("package:${context.packageName}")
                        context.startActivity(ii)
                    }
                    context.lifecycleScope.launch { AutoPermissionRetry.start(context) }
                } else if (ChannelFlags.isOppo()) {
                    com.google.gson.internal.g_2.o(context, OppoAutoLaunchGuideActivity::class)
                }
            }
            PermissionType.BackgroundLaunch -> {
                // The MIUI version name is parsed from its second character on: "V12" gives 12 and
                // takes the sdk >= 8 branch. A missing or non-numeric value gives -1, matches no
                // branch and opens nothing.
                if (ChannelFlags.isMiui()) {
                    val rom = ChannelFlags.getSystemProperty("ro.miui.ui.version.name")
                    val sdk = if (rom != null) { try { rom.substring(1).toInt() } catch (exc: Exception) { -1 } } else -1
                    try {
                        when {
                            // Each MIUI branch checks canResolveIntent before it starts the
                            // screen, and otherwise only logs.
                            sdk == 5 -> {
                                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                intent.data = Uri.fromParts("package", context.packageName, null)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                if (intent.canResolveIntent(context)) context.startActivity(intent)
                                else com.google.gson.b_2.v("intent is not available!", "StepLog")
                            }
                            // MIUI 6 and 7 use AppPermissionsEditorActivity in the security
                            // center.
                            sdk == 6 -> {
                                val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity")
                                intent.putExtra("extra_pkgname", context.packageName)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                if (intent.canResolveIntent(context)) context.startActivity(intent)
                                else com.google.gson.b_2.v("intent is not available!", "StepLog")
                            }
                            sdk == 7 -> {
                                val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity")
                                intent.putExtra("extra_pkgname", context.packageName)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                if (intent.canResolveIntent(context)) context.startActivity(intent)
                                else com.google.gson.b_2.v("intent is not available!", "StepLog")
                            }
                            // MIUI 8 and later first try PermissionsEditorActivity, then retry
                            // with only the package set so that the system picks the matching
                            // activity.
                            sdk >= 8 -> {
                                val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
                                intent.putExtra("extra_pkgname", context.packageName)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                if (intent.canResolveIntent(context)) context.startActivity(intent)
                                else {
                                    val fi = Intent("miui.intent.action.APP_PERM_EDITOR")
                                    fi.setPackage("com.miui.securitycenter")
                                    fi.putExtra("extra_pkgname", context.packageName)
                                    fi.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                    if (fi.canResolveIntent(context)) context.startActivity(fi)
                                    else com.google.gson.b_2.v("intent is not available!", "StepLog")
                                }
                            }
                        }
                    } catch (e: Exception) {}
                } else if (ChannelFlags.isVivo()) {
                    // Three components are tried in order, each checked with resolveActivity. One
                    // Intent is reused, so every attempt overwrites its action and class.
                    try {
                        val ci = Intent()
                        ci.putExtra("packagename", context.packageName)
                        ci.action = "com.vivo.permissionmanager"
                        ci.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity")
                        val cn1 = ci.resolveActivity(context.packageManager)
                        if (cn1 != null) {
                            com.google.gson.b_2.w("applyVivoPermission  componentName1 ==> $cn1")
                            startActivitySafely(context, ci)
                        } else {
                            ci.action = "com.iqoo.secure"
                            ci.setClassName("com.iqoo.secure", "com.iqoo.secure.safeguard.SoftPermissionDetailActivity")
                            if (ci.resolveActivity(context.packageManager) != null) {
                                com.google.gson.b_2.v("applyVivoPermission  pkg ==> com.iqoo.secure;  componentName ==>> com.iqoo.secure.safeguard.SoftPermissionDetailActivity", "StepLog")
                                startActivitySafely(context, ci)
                            } else {
                                ci.action = "com.iqoo.secure"
                                ci.setClassName("com.iqoo.secure", "com.iqoo.secure.MainActivity")
                                if (ci.resolveActivity(context.packageManager) != null) {
                                    com.google.gson.b_2.v("applyVivoPermission  pkg ==> com.iqoo.secure;  componentName ==>> com.iqoo.secure.MainActivity", "StepLog")
                                    startActivitySafely(context, ci)
                                } else {
                                    // When nothing resolves, the intent still holds the last
                                    // component set above and is handed to startActivitySafely
                                    // anyway.
                                    com.google.gson.b_2.v("applyVivoPermission  pkg ==> com.vivo.permissionmanager;  componentName ==>> com.vivo.permissionmanager.activity.SoftPermissionDetailActivity", "StepLog")
                                    startActivitySafely(context, ci)
                                }
                            }
                        }
                    } catch (e: Exception) {}
                }
                // Runs for every vendor, including devices that matched neither check. After 300
                // ms the guide activity is started, following the settings launch above; it is
                // cancelled if the activity is destroyed first.
                context.lifecycleScope.launch {
                    delay(300L)
                    val i = Intent()
                    i.setClass(context, BackgroundLauncherGuideActivity::class.java)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(i)
                }
            }
            // API 26 and later pass the package in the APP_PACKAGE extra; older releases get
            // app_package and app_uid extras with the same action.
            PermissionType.Notify -> {
                val intent = Intent()
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                } else {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", context.packageName)
                    intent.putExtra("app_uid", context.applicationInfo.uid)
                }
                // NEW_TASK is set on the notification settings intent before it is started.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }
}
