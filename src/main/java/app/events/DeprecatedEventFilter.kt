/*
 * Holds deprecated-event data parsed from a response fetched for the app id, and drops wholly
 * deprecated events from an outgoing list. getDeprecatedEventsManually parses a JSON string into a
 * set of names to drop and a list of events with deprecated parameter lists.
 * removeDeprecatedEvents filters by that name set, but only while enabled is true. Both methods
 * return at once after a crash has been reported for this object. Non-Exception throwables are
 * reported rather than rethrown.
 */
package app.events

import androidx.annotation.RestrictTo
import com.facebook.appevents.c_2
import com.facebook.internal.f0_2
import com.facebook.internal.q_2
import crash.guard.CrashReporter
import org.json.JSONObject
import sdk.MapUtils

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object DeprecatedEventFilter {
    @JvmField
    val deprecatedEvents: MutableList<DeprecatedEvent?> = ArrayList<DeprecatedEvent?>()
    @JvmField
    val deprecatedEventNames: MutableSet<String?> = HashSet<String?>()
    @JvmField
    var enabled = false

    class DeprecatedEvent(var name: String, var deprecatedParams: List<String>)

    @JvmStatic
    fun removeDeprecatedEvents(events: MutableList<c_2>) {
        if (CrashReporter.isReported(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Removing through the iterator lets the list shrink mid-loop without a
            // ConcurrentModificationException.
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                // Matches each event's f value against the name set; events that only have
                // deprecated parameters are kept.
                if (deprecatedEventNames.contains(event.f)) {
                    iterator.remove()
                }
            }
        } catch (e: Throwable) {
            CrashReporter.reportCrash(
                e,
                DeprecatedEventFilter::class.java
            )
        }
    }

    /**
     * Synchronized so that concurrent fetches don't interleave their clear and add steps;
     * removeDeprecatedEvents takes no lock.
     */
    @Synchronized
    fun getDeprecatedEventsManually() {
        if (CrashReporter.isReported(this)) {
            return
        }
        try {
            val appId = MapUtils.getAppId()
            val response = q_2.f(appId, false)
            if (response == null) {
                return
            }
            val deprecatedEventsString = response.m
            if (deprecatedEventsString == null) {
                return
            }
            // An empty string leaves both collections as they were.
            if (deprecatedEventsString.isNotEmpty()) {
                val jsonObject = JSONObject(deprecatedEventsString)
                // Only the parameter list is reset; names added by earlier fetches stay in
                // deprecatedEventNames.
                deprecatedEvents.clear()
                val jsonObjectKeys = jsonObject.keys()
                while (jsonObjectKeys.hasNext()) {
                    val key = jsonObjectKeys.next()
                    // A value that is not an object makes getJSONObject throw. That stops the
                    // loop, and the Exception catch below swallows it, leaving a partly filled
                    // list.
                    val eventInfo = jsonObject.getJSONObject(key)
                    if (eventInfo != null) {
                        // For {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}}, a
                        // goes into the name set and b becomes a DeprecatedEvent built from
                        // f0_2.g's result.
                        if (eventInfo.optBoolean("is_deprecated_event")) {
                            deprecatedEventNames.add(key)
                        } else {
                            val jsonArray = eventInfo.optJSONArray("deprecated_param")
                            var deprecatedParams: List<String>? = null
                            if (jsonArray != null) {
                                deprecatedParams = f0_2.g(jsonArray)
                            }
                            // An entry with no deprecated_param array is still recorded, with an
                            // empty list.
                            if (deprecatedParams == null) {
                                deprecatedParams =
                                    ArrayList<String>()
                            }
                            deprecatedEvents.add(DeprecatedEvent(key, deprecatedParams))
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // ignore
        } catch (e: Throwable) {
            CrashReporter.reportCrash(
                e,
                this
            )
        }
    }
}
