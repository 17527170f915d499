/*
 * Sends a user-profile analytics record only when its content has changed. reportUserInfo gathers
 * gender, height and weight from AppPrefs, step-sensor availability, reward level and notification
 * state. From these it builds a fingerprint string. If both measures are positive and the
 * fingerprint differs from the stored one, it saves the new fingerprint. It then sends one event
 * twice: to EventManager, which uses the buildData JSON, and to Firebase Analytics, which uses the
 * toBundle copy.
 */
package app.analytics

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import app.event2.EventManager
import app.goldcoin.GoldCoinCenter
import app.notification.NotificationChannels
import app.permission.AppPrefs
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.b_2
import com.google.gson.internal.c_2
import com.tencent.mmkv.MMKV
import app.bootstrap.AppInitProvider

internal class UserInfoEvent(
    private val gender: String,
    private val height: Double,
    private val weight: Double,
    private val sensor: Int,
    private val level : Int,
    private val notice: Int
) : ReportEvent() {
    /**
     * Always 0, and sent as is_organic in both the JSON and the bundle.
     */
    private val organic : Int = 0

    override fun buildData(context: Context): JsonArray {
        val array = JsonArray()
        val json = JsonObject()
        json.addProperty("event", "userInfo")
        json.addProperty("gender", gender);
        json.addProperty("height", height);
        json.addProperty("weight", weight);
        json.addProperty("is_organic", organic);
        json.addProperty("is_sensor", sensor)
        json.addProperty("level", level);
        json.addProperty("is_notice", notice);
        json.addProperty("timestamp", System.currentTimeMillis());
        array.add(json)
        return array
    }

    /**
     * The bundle holds only some of buildData's fields: it has no is_sensor, level or is_notice.
     * Its timestamp is read separately, so it can differ slightly from the JSON one.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle().apply {
            putString("event", "userInfo")
            putString("gender", gender)
            putDouble("height", height)
            putDouble("weight", weight)
            putInt("is_organic", organic)
            putLong("timestamp", System.currentTimeMillis())
        }
        return bundle
    }

    companion object Reporter {

        fun reportUserInfo() {
            // A stored gender code of 0 is reported as male. Any other value is reported as
            // female.
            val isMale = AppPrefs.userGender == 0
            val height = AppPrefs.getHeightOrDefault()
            val weight = AppPrefs.getWeightOrDefault()

            // Gives 1 if either a step detector or a step counter sensor exists. Gives 0 if
            // neither exists or if the lookup throws.
            val sensor = try {
                val sensorManager = AppInitProvider.application.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                val stepDetector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
                val stepCounter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
                if (stepDetector != null || stepCounter != null) 1 else 0
            } catch (e: Exception) {
                0
            }

            // A missing numerical config reports level 0.
            val level = GoldCoinCenter.getNumericalConfig()?.rewardLevel ?: 0

            val hasNotice = if (NotificationChannels.areNotificationsEnabled(AppInitProvider.application)) 1 else 0

            // If height or weight is not positive, nothing is reported and the stored fingerprint
            // stays unchanged.
            if (height > 0 && weight > 0) {
                // The fingerprint leaves out sensor and level, so a change to either alone sends
                // nothing. For a male user with notifications on, it starts with "true_" and ends
                // with "_false_1".
                val userInfoContent = "${isMale}" + "_${height}_${weight}_${false}_${hasNotice}"

                    // Comparing against the saved copy means repeated calls with the same data
                    // send nothing.
                    if (userInfoContent != AppPrefs.userInfoReportContent) {
                        AppPrefs.userInfoReportContent = userInfoContent

                        // Also written to MMKV under its own key. A failure here is only printed
                        // and does not stop the send.
                        try {
                            (c_2.g ?: MMKV.defaultMMKV()).encode("key_user_info_report_content", userInfoContent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        val g = if (isMale) "male" else "female"

                        val event = UserInfoEvent(
                            g,
                            height.toDouble(),
                            weight.toDouble(),
                            sensor,
                            level,
                            hasNotice
                        )
                        val bundle: Bundle = event.toBundle()
                        b_2.x("Event - userInfo --- $bundle", "AgentReport")

                        EventManager.instance.sendEvent(event)
                        FirebaseAnalytics.getInstance(AppInitProvider.application)
                            .logEvent("userInfo", bundle)
                    }

            }
        }
    }
}
