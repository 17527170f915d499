/*
 * Helpers for sending the user to system settings screens. They pick a background-start permission
 * page by probing candidate activities and report battery-optimization exemption. They also check
 * or start intents through the package manager, falling back to the application context when none
 * is given.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import androidx.core.content.ContextCompat
import app.bootstrap.AppInitProvider

/**
 * context is not read; the result is true when any of the four ChannelFlags checks is true.
 */
fun isSpecialPermissionNeeded(context: Context): Boolean {
    return app.channel.ChannelFlags.isXiaomi() || app.channel.ChannelFlags.isHuawei() || app.channel.ChannelFlags.isVivo() || app.channel.ChannelFlags.isOppo()
}

fun createBgStartupIntent(context: Activity): Intent? {
    var intent: Intent? = null
    try {
        // One Intent is reused for every candidate, so the packagename extra set here stays on
        // whichever one resolves. The first candidate that resolveActivity finds is returned, and
        // null is returned when none resolves.
        val intent2 = Intent()
        
        intent2.putExtra("packagename", context.packageName)
        
        // 依次尝试 vivo 与 iQOO 的后台启动权限页，取第一个可打开的
        intent2.action = "com.vivo.permissionmanager"
        intent2.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")
        var resolveInfo = intent2.resolveActivity(context.packageManager)
        if (resolveInfo != null) {
            intent = intent2
        } else {
            intent2.action = "com.iqoo.secure"
            intent2.setClassName("com.iqoo.secure", "com.iqoo.secure.safeguard.SoftPermissionDetailActivity")
            resolveInfo = intent2.resolveActivity(context.packageManager)
            if (resolveInfo != null) {
                intent = intent2
            } else {
                intent2.action = "com.iqoo.secure"
                intent2.setClassName("com.iqoo.secure", "com.iqoo.secure.MainActivity")
                resolveInfo = intent2.resolveActivity(context.packageManager)
                if (resolveInfo != null) {
                    intent = intent2
                }
            }
        }
    } catch (ee: Exception) {
        ee.printStackTrace()
    }
    return intent
}

/**
 * Three possible results: null below API level M, false when no PowerManager is available,
 * otherwise the system's answer for this package.
 */
fun isIgnoringBatteryOptimizations(context: Context): Boolean? {
    var isIgnoring: Boolean? = null
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val powerManager = ContextCompat.getSystemService(context, PowerManager::class.java)
        isIgnoring = powerManager?.isIgnoringBatteryOptimizations(context.packageName) ?: false
    }
    return isIgnoring
}

fun Intent.canResolveIntent(context: Context?): Boolean {
    val ctx = context ?: AppInitProvider.application
    val packageManager = ctx.packageManager
    // MATCH_DEFAULT_ONLY counts only activities that accept the DEFAULT category, the ones an
    // implicit startActivity would use.
    val resolved = packageManager.queryIntentActivities(this, PackageManager.MATCH_DEFAULT_ONLY)
    return resolved.isNotEmpty()
}

fun startActivitySafely(context: Context?, intent: Intent): Boolean {
    return try {
        val ctx = context ?: AppInitProvider.application
        val packageManager = ctx.packageManager
        val activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

        if (activities.isNotEmpty()) {
            // The assignment replaces any flags already on the intent; NEW_TASK is required when
            // ctx is the application rather than an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ctx.startActivity(intent)
            true
        } else {
            false
        }
    } catch (e: Exception) {
        false
    }
}
