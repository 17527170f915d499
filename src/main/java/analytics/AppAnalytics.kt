package analytics

import android.os.Bundle
import android.util.Log
import app.bootstrap.AppInitProvider
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.analytics.FirebaseAnalytics
import com.tencent.mmkv.MMKV
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 埋点门面
 *
 * Each event goes to Firebase Analytics, is written to the log, kept in memory
 * ([events], the latest [MAX_EVENTS]) and handed to every listener in [listeners].
 */
object AppAnalytics {

    /** One logged event; [flag] is the caller's second argument to [logEvent2]. */
    data class Event(val name: String, val params: Map<String, String>, val flag: Boolean = false)

    const val MAX_EVENTS = 200

    @JvmField
    val instance: AppAnalytics = this

    @JvmField
    val events: MutableList<Event> = CopyOnWriteArrayList()

    @JvmField
    val listeners: MutableList<(Event) -> Unit> = CopyOnWriteArrayList()

    /** User properties reported so far, such as "ui_mode". */
    @JvmField
    val userProperties: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    @JvmStatic
    fun getInstance(): AppAnalytics = this

    @JvmStatic
    @JvmOverloads
    fun logEvent2(name: String, flag: Boolean = false) {
        record(Event(name, emptyMap(), flag))
    }

    @JvmStatic
    fun logEventWithPairs(name: String?, vararg pairs: Pair<String?, Any?>?) {
        record(Event(name.orEmpty(), pairs.filterNotNull().associate { it.first.toString() to it.second.toString() }))
    }

    @JvmStatic
    fun logEventWithValue(name: String, key: String, value: Any?) {
        record(Event(name, mapOf(key to value.toString())))
    }

    /**
     * Logs [name] once per install; the mark is kept in the default MMKV.
     */
    @JvmStatic
    fun logEventOnce(name: String, flag: Boolean) {
        val kv = MMKV.defaultMMKV()
        val key = "analytics_once_$name"
        if (kv.decodeBool(key, false)) return
        kv.encode(key, true)
        logEvent2(name, flag)
    }

    /**
     * Reports the night-mode setting as the "ui_mode" user property. Without [force] it is only
     * reported when it differs from the last report.
     */
    @JvmStatic
    fun reportUiMode(force: Boolean) {
        val mode = if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) "dark" else "light"
        if (!force && userProperties["ui_mode"] == mode) return
        userProperties["ui_mode"] = mode
        Log.d(TAG, "user property ui_mode=$mode")
    }

    private const val TAG = "AppAnalytics"

    private fun record(event: Event) {
        Log.d(TAG, "event ${event.name} ${event.params}")
        FirebaseAnalytics.getInstance(AppInitProvider.application)
            .logEvent(event.name, Bundle().apply { event.params.forEach { (k, v) -> putString(k, v) } })
        events.add(event)
        while (events.size > MAX_EVENTS) events.removeAt(0)
        listeners.forEach { it(event) }
    }
}
