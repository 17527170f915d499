package com.google.gson

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.util.Log
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import java.util.UUID

/**
 * 日志与设备 id 工具
 */
object b_2 {

    private const val TAG = "StepLog"

    @JvmStatic
    @JvmOverloads
    fun v(msg: String, tag: String = TAG) {
        Log.d(tag, msg)
    }

    @JvmStatic
    @JvmOverloads
    fun w(msg: String, tag: String = TAG) {
        Log.i(tag, msg)
    }

    @JvmStatic
    @JvmOverloads
    fun x(msg: String, tag: String = TAG) {
        Log.w(tag, msg)
    }

    /** Logs an ad value (revenue or progress) under the report tag. */
    @JvmStatic
    fun y(value: Double) {
        Log.d("AgentReport", "value $value")
    }

    /**
     * Whether [id] is usable as a device id: not empty and not made only of zeros and dashes, as
     * an advertising id is when ad tracking is limited. [isGaid] tells which id is checked; both
     * kinds pass the same test.
     */
    @JvmStatic
    fun s(id: String?, isGaid: Boolean): Boolean =
        !id.isNullOrEmpty() && id.any { it != '0' && it != '-' }

    /** The fallback device id when no advertising id can be had: ANDROID_ID, else a random UUID. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun q(context: Context): String {
        val androidId = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            null
        }
        return if (s(androidId, false)) androidId!! else UUID.randomUUID().toString()
    }

    /** A job whose children fail independently, for app-wide scopes. */
    @JvmStatic
    fun j(): CompletableJob = SupervisorJob()
}
