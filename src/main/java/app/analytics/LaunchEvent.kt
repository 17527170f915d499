/*
 * Builds the launch ("start") analytics record and limits how often it may be sent. canSend lets a
 * send through only when more than 10 seconds have passed since the last approved one. That time
 * is kept in the companion, so the limit covers every instance, and prepare clears it. The
 * timestamp is also shared by all instances.
 */
package app.analytics

import android.content.Context
import android.text.TextUtils
import app.event.BaseEvent
import app.event2.ServerTimeInterceptor
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import app.bootstrap.AppInitProvider

internal class LaunchEvent : BaseEvent() {
    private var brand: String ?= null

    override fun buildData(context: Context): JsonArray {
        val array = JsonArray()
        val json = JsonObject()
        try {
            json.addProperty("event", "interact_launch")
            // brand is cached per instance. Build.BRAND is read and lowercased with the default
            // locale only while brand is still empty.
            if (TextUtils.isEmpty(brand)) {
                val brandT = android.os.Build.BRAND
                if (null != brandT) {
                    brand = brandT.lowercase(java.util.Locale.getDefault())
                }
            }
            json.addProperty("brand", brand);
            json.addProperty("action", "start");
            addDeviceParams(AppInitProvider.application, json);
            json.addProperty("timestamp", launchTime);
            array.add(json)
        } catch (e: Exception) {
            // array.add is the last step, so any failure above leaves the returned array empty.
            e.printStackTrace()
        }
        return array
    }

    override fun canSend(context: Context): Boolean {
        val current = System.currentTimeMillis()
        // Example: last approval at 1000 ms and now 9000 ms gives a gap of 8000, which is not over
        // 10000, so false. At 11001 ms the gap is 10001, so the time is recorded and true is
        // returned.
        if (current - lastReportTime > TimeUnit.SECONDS.toMillis(10)) {
            lastReportTime = System.currentTimeMillis()
            return true
        }
        return false
    }

    override fun prepare(context: Context) {
        lastReportTime = 0
    }

    override fun onSendSuccess(context: Context) {
    }

    companion object {
        private var lastReportTime: Long = 0
        /**
         * Read once, when the companion is first used, so every LaunchEvent in the process reports
         * the same timestamp.
         */
        private val launchTime = ServerTimeInterceptor.currentServerTime()
    }
}
