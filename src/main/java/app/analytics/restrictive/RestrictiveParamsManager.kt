/*
 * Keeps per-event parameter rules parsed from fetched app settings and answers which value applies
 * to a given event and parameter key. loadRules rebuilds rules and processEventNames from the
 * restrictive-data JSON, and getRestrictiveParam scans those rules. Both return early while
 * CrashReporter.isReported(this) is true, and ordinary exceptions are swallowed while only other
 * Throwables are reported.
 */
package app.analytics.restrictive

import androidx.annotation.RestrictTo
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import crash.guard.CrashReporter
import org.json.JSONObject
import com.facebook.FacebookSdk
import java.util.concurrent.CopyOnWriteArraySet

/**
 * This class handles querying and mapping restrictive params
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object RestrictiveParamsManager {
    var enabled = false
    val rules = java.util.ArrayList<RestrictiveRule>()
    val processEventNames = CopyOnWriteArraySet<String>()

    class RestrictiveRule(
        var eventName: String,
        var params: Map<String, String>
    )

    fun getRestrictiveParam(eventName: String?, paramKey: String?): String? {
        if (CrashReporter.isReported(this)) {
            return null
        }
        try {
            // Scans a copy, so a loadRules that clears or refills the list mid-scan does not
            // disturb the loop; the first rule matching both event and key wins, e.g. event "a"
            // with params {"k":"v"} returns "v" for key "k".
            for (rule in ArrayList(rules)) {
                if (rule != null && eventName == rule.eventName) {
                    for (curParamKey in rule.params.keys) {
                        if (paramKey == curParamKey) {
                            return rule.params[curParamKey]
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
        } catch (e: Throwable) {
            CrashReporter.reportCrash(e, this)
        }

        return null
    }

    fun loadRules() {
        if (CrashReporter.isReported(this)) {
            return
        }
        try {
            val fetchedAppSettings = FetchedAppSettingsManager.queryAppSettings(
                FacebookSdk.getApplicationId(), false
            )
            if (fetchedAppSettings == null) {
                return
            }
            val rulesString = fetchedAppSettings.restrictiveDataSetting
            if (rulesString == null || rulesString.isEmpty()) {
                return
            }
            val rulesJson = JSONObject(rulesString)
            // Clearing happens only after the settings string parsed as JSON, so a missing or
            // malformed setting leaves the previous rules in place.
            rules.clear()
            processEventNames.clear()
            for (key in rulesJson.keys()) {
                val eventJson = rulesJson.getJSONObject(key) ?: continue
                val restrictiveParamJson = eventJson?.optJSONObject("restrictive_param")
                // Rules without restrictive_param are not stored, yet their event name still
                // enters processEventNames when process_event_name is present.
                val rule = RestrictiveRule(key, HashMap())
                if (restrictiveParamJson != null) {
                    rule.params = Utility.convertJSONObjectToStringMap(restrictiveParamJson)
                    rules.add(rule)
                }
                if (eventJson?.has("process_event_name") == true) {
                    processEventNames.add(rule.eventName)
                }
            }
        } catch (e: java.lang.Exception) {
        } catch (e: Throwable) {
            CrashReporter.reportCrash(e, this)
        }
    }


}
