package app.channel

import android.annotation.SuppressLint
import android.os.Build

/**
 * Tells the phone maker's system apart: Xiaomi (MIUI), Huawei, vivo and OPPO keep apps from
 * starting by themselves until the user allows it in their own settings screens.
 */
object ChannelFlags {
    private val manufacturer: String get() = Build.MANUFACTURER.orEmpty().lowercase()

    /** A system property, or null when it is not set or cannot be read. */
    @SuppressLint("PrivateApi")
    fun getSystemProperty(key: String): String? = try {
        val value = Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java).invoke(null, key) as String?
        if (value.isNullOrEmpty()) null else value
    } catch (e: Exception) {
        null
    }

    fun isMiui(): Boolean = getSystemProperty("ro.miui.ui.version.name") != null

    fun isXiaomi(): Boolean = manufacturer == "xiaomi" || isMiui()

    fun isHuawei(): Boolean = manufacturer == "huawei" || manufacturer == "honor"

    fun isVivo(): Boolean = manufacturer == "vivo"

    fun isOppo(): Boolean = manufacturer == "oppo" || manufacturer == "realme" || manufacturer == "oneplus"

    /**
     * The makers whose systems show custom notification views at a fixed small height, so the
     * 64 dp layouts are used there.
     */
    fun areChannelsEnabled(): Boolean = isXiaomi() || isHuawei() || isVivo() || isOppo()

    /** The system's name for analytics. */
    fun getRomName(): String = when {
        isXiaomi() -> "Xiaomi"
        isHuawei() -> "Huawei"
        isVivo() -> "Vivo"
        isOppo() -> "Oppo"
        else -> Build.MANUFACTURER.orEmpty()
    }

    /** The activity is still alive: neither finishing nor destroyed. */
    fun isActivityValid(activity: android.app.Activity): Boolean =
        !activity.isFinishing && !activity.isDestroyed

    /** The activity is one of the screens the ad session leaves alone (the push screens). */
    fun isActivityBlocked(activity: android.app.Activity): Boolean =
        app.ads4.AdNetworkHelper.adConfig?.classNames?.contains(activity.javaClass.name) == true
}
