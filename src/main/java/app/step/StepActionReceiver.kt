/*
 * Maps system broadcasts to step-service work. Screen-off and unlock events set the shared save
 * interval, and screen-on and unlock events call PushCenter.tryShowPush. Dialog-close and shutdown
 * events force a save. Date, time and minute-tick events save and then check for a new day.
 */
package app.step

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.loading.primaryJson
import app.notification.NotifyCoroutine
import app.notification.PushCenter
import app.invite.SleepWakingManager
import com.google.gson.b_2
import kotlinx.coroutines.launch
import stepservice.StepService

/**
 * All handling runs in a coroutine launched on primaryJson, so onReceive returns
 * without waiting for saves.
 */
class StepActionReceiver(private val stepCounter: StepService): BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The action is read before launching, so the coroutine does not depend on when the intent
        // is read.
        val action = intent.action
        primaryJson.launch {
            if (Intent.ACTION_SCREEN_ON == action) {
                // Screen-on leaves timeoutMillis as it is; only unlock restores the 30-second
                // interval.
                PushCenter.tryShowPush(stepCounter, true)

                SleepWakingManager.recordScreenEvent(true)
            } else if (Intent.ACTION_SCREEN_OFF == action) {
                b_2.v("改为60秒一存储", stepCounter.tag)

                // timeoutMillis is set on the class, not the instance, so the value is shared by
                // every StepService; screen-off uses 60,000 ms.
                StepService.timeoutMillis = 1000 * 60

                SleepWakingManager.recordScreenEvent(false)
            } else if (Intent.ACTION_USER_PRESENT == action) {
                b_2.v("改为30秒一存储", stepCounter.tag)

                StepService.timeoutMillis = 1000 * 30
                PushCenter.tryShowPush(stepCounter, true)
            } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == intent.action) {
                // 保存一次
                stepCounter.saveSteps(0)
            } else if (Intent.ACTION_SHUTDOWN == intent.action) {
                // 保存一次
                stepCounter.saveSteps(0)
            } else if (Intent.ACTION_DATE_CHANGED == action) {
                // 保存一次
                b_2.v("检测是否重置 ACTION_DATE_CHANGED", stepCounter.tag)
                // Saving first writes the current count before isNewDay runs.
                stepCounter.saveSteps(0)
                stepCounter.isNewDay()
            } else if (Intent.ACTION_TIME_CHANGED == action) {
                // 保存一次
                b_2.v("检测是否重置 ACTION_TIME_CHANGED", stepCounter.tag)
                stepCounter.saveSteps(0)
                stepCounter.isNewDay()
            } else if (Intent.ACTION_TIME_TICK == action) {
                // 保存一次
                b_2.v("检测是否重置 ACTION_TIME_TICK", stepCounter.tag)
                stepCounter.saveSteps(0)
                stepCounter.isNewDay()
                // The timed push round, gated by its own 10 and 60 minute windows; it clears the
                // flag when it ends.
                if (!PushCenter.isPushRunning) {
                    // The flag is set before run() starts, so later minute ticks skip starting a
                    // second round while one is active.
                    PushCenter.isPushRunning = true
                    NotifyCoroutine(stepCounter).run()
                }
            }
        }
    }
}
