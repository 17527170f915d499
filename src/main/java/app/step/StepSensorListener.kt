/*
 * Turns cumulative step-sensor readings into increments on the StepService count. When
 * useSystemCounter is false and the user is walking, the first reading sets lastStepBase. Each
 * later reading then adds its growth since the previous reading, tracked in lastStepLimit as the
 * reading minus the base. Every handled reading ends by refreshing the notification.
 */
package app.step

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import app.loading.primaryJson
import app.permission.AppPrefs
import com.google.gson.b_2
import com.google.gson.internal.c_2
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import stepservice.StepService
import kotlin.math.max

class StepSensorListener(private val stepCounter: StepService): SensorEventListener {
    // 系统计步
    private val useSystemCounter = false

    override fun onSensorChanged(event: SensorEvent) {
        b_2.v("onSensorChanged Counter timestamp: ${event.timestamp}", stepCounter.tag)
        b_2.v("onSensorChanged Counter: ${event.values[0]}", stepCounter.tag)

        var sysSteps = event.values[0].toInt()
        var unregisterSensorList = false
        if (useSystemCounter) {
            if (AppPrefs.lastSaveStepTime > event.timestamp) {
                // 已计算过步数
                b_2.v("步数已保存过", stepCounter.tag)
                return
            }

            if (AppPrefs.lastSaveStepTime != 0L && !stepCounter.isRunning && AppPrefs.isWalking) {
                stepCounter.isRunning = true
                b_2.v("系统缓存步数累加", stepCounter.tag)
                stepCounter.stepCount += sysSteps - AppPrefs.lastSaveSysStep
                AppPrefs.lastSaveStepTime = event.timestamp
                try {
                    MMKV.defaultMMKV().encode("key_last_save_step_time", AppPrefs.lastSaveStepTime)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                stepCounter.updateNotification()
            }

            AppPrefs.lastSaveSysStep = sysSteps
            try {
                MMKV.defaultMMKV().encode("key_last_save_sys_step", sysSteps)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // A skipped reading leaves lastStepLimit unchanged, so the next handled reading's
            // difference also covers the skipped span.
            if (!AppPrefs.isWalking) return

            if (!stepCounter.isRunning) {
                stepCounter.isRunning = true

                // 说明检测到第一次走动，初始为检测到走动前1000.
                val hasStepRecord = c_2.f.d("StepCountService_hasRecord", false, true)
                if (!hasStepRecord) {
                    unregisterSensorList = true
                    // For a first-ever record with lastStepLimit 0, a reading of 5000 gives a base
                    // of 4000 and adds 1000 steps. A reading of 40 is raised to 100, gives a base
                    // of 0 and adds 100.
                    sysSteps = max(100, sysSteps)
                    stepCounter.lastStepBase = if (sysSteps > 1000) sysSteps - 1000 else 0
                    c_2.f.v("StepCountService_hasRecord", true, true)
                } else {
                    // On later starts the base is the current reading, so with lastStepLimit 0
                    // this reading adds nothing.
                    stepCounter.lastStepBase = sysSteps
                }
            }

            // Example: with base 4000, limit 1000 and a reading of 5030, the difference is 30 and
            // the limit becomes 1030.
            val diffSteps = sysSteps - stepCounter.lastStepBase - stepCounter.lastStepLimit
            stepCounter.stepCount += diffSteps
            stepCounter.lastStepLimit = sysSteps - stepCounter.lastStepBase

            if (unregisterSensorList) {
                // Only the first-ever record triggers an immediate save, which runs asynchronously
                // on primaryJson.
                primaryJson.launch {
                    stepCounter.saveSteps(0)
                }
            }

            stepCounter.updateNotification()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
