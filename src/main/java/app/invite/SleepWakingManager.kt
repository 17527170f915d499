/*
 * Tracks an overnight sleep check: a persisted start time decides when the check may open, and
 * screen events in the eight hours after it become waking sessions. The start time and sessions
 * load once on first access, stay in memory and are written back on each change. recordScreenEvent
 * reads the start from MMKV, so setSleepStartTime must run first. Each screen-on inside the window
 * posts a SleepRewardEvent.
 */
package app.invite

import android.text.TextUtils
import app.event.SleepRewardEvent
import app.event2.ServerTimeInterceptor
import app.goldcoin.TodayTaskStateHelper
import json.GsonHelper
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.gson.b_2
import com.google.gson.internal.c_2
import com.google.gson.reflect.TypeToken
import com.velteZa.lucky.model.sleep.SleepWakingSession
import com.tencent.mmkv.MMKV
import java.util.Date
import ui.insets.DateUtils

object SleepWakingManager {

    /**
     * Loaded once on first access; every check here treats zero or below as not started.
     */
    private var sleepStartTime =
        c_2.f.j("key_sleep_start_time", false)
    /**
     * Rebuilt from per-index JSON entries; blank entries are skipped, and a failure keeps the
     * sessions parsed so far instead of aborting.
     */
    private var sessions: MutableList<SleepWakingSession> = run {
        val list = ArrayList<SleepWakingSession>()
        try {
            // 按下标逐条读取保存的清醒记录
            val count = c_2.f.i("key_sleep_waking_session_list_array_index", false)
            for (index in 0 until count) {
                val json = c_2.f.l("key_sleep_waking_session_list$index", false)
                if (!TextUtils.isEmpty(json)) {
                    list.add(
                        GsonHelper.getGson().fromJson(
                            json,
                            object : TypeToken<SleepWakingSession>() {}.type
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        list
    }

    /***
     * 已经超过八小时并且不是同一天
     * 才能打开，
     */
    fun canOpenSession(): Boolean {
        val now = ServerTimeInterceptor.currentServerTime()
        val calendar = Date(now)
        // day holds the hour of day, used for the 21:00 cut-off in both branches.
        val day = DateUtils.getHourOfDay(calendar)
        // This branch applies only to a recorded start at most one day from now; otherwise the
        // daytime rule below decides.
        if (sleepStartTime > 0 && DateUtils.daysBetween(
                Date(sleepStartTime), Date(
                    ServerTimeInterceptor.currentServerTime()
                )
            ) <= 1
        ) {
            // Example: a start at 22:00 and now 07:00 the next day gives 9 hours, different days
            // and hour 7, so it opens; at 23:00 the same day it does not.
            val oldTimer = now - sleepStartTime
            val oldSameDay = DateUtils.isSameDay(now, sleepStartTime)
            //超过8小时，并且不是同一天，才能开始检测,并且21点之前才可以进行开启
            return oldTimer >= 1000 * 60 * 60 * 8 && oldTimer < 1000 * 60 * 60 * 24
                    && !oldSameDay
                    && day < 21
        }
        //否则只在8点到21点之间并且未开启睡眠功能时可以打开
        return !isSleepFeatureOn() && day >= 8 && day < 21
    }

    /**
     * 如果有睡眠记录，并且已经开启了，就不直接进入21点之后就可以睡觉的逻辑
     */
    fun isBedtime():Boolean {
        // Any recorded start, even from an earlier night, blocks bedtime until a value of zero or
        // below is stored.
        if(sleepStartTime>0){
            return false
        }else{
            val now = ServerTimeInterceptor.currentServerTime()
            return DateUtils.getHourOfDay(Date(now))>=21
        }
    }

    /**
     * 记录屏幕发出的事件,
     * screenOn 表明是亮屏还是黑屏事件
     */
    fun recordScreenEvent(screenOn: Boolean) {
        // Uses the persisted key, not the field; a read failure counts as not started.
        val sessionStartTime = try {
            val mmkv = c_2.g ?: MMKV.defaultMMKV()
            mmkv.decodeLong("key_sleep_start_time")
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
        if (sessionStartTime <= 0) {
            //如果没有启动，屏幕事件就可以不用往下进行了
            b_2.v("ScreenOn wakingSession Not Open", "StepLog")
            return
        }
        synchronized(this) {
            val wakingSessionList = sessions as ArrayList<SleepWakingSession>
            val now = ServerTimeInterceptor.currentServerTime()
            //夜间任务结束的时间,如果超出任务，不继续往下执行了
            val endSessionTime = sessionStartTime + 1000 * 60 * 60 * 8
            if (now > endSessionTime) {
                b_2.v("ScreenOn wakingSession 超出任务时间", "StepLog")
                return
            }
            // With no sessions yet, only screen-on matters; endTime -1 marks a session still open.
            if (wakingSessionList.isEmpty()) {
                //如果不存在清醒记录
                if (screenOn) {
                    //此时如果是黑屏事件，将不进行处理
                    wakingSessionList.add(
                        SleepWakingSession(
                            startTime = now,
                            endTime = -1
                        )
                    )
                    b_2.w("ScreenOn wakingSessionList = $wakingSessionList")
                    saveSessions(wakingSessionList)
                    val sleepRewardEvent = SleepRewardEvent()
                    (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                        .postEvent(
                            SleepRewardEvent::class.java.name,
                            sleepRewardEvent
                        )
                } else {
                    b_2.w("ScreenOff wakingSessionList = $wakingSessionList")
                }
            } else {
                if (screenOn) {
                    //如果是睡着的状态，那么新启动一条数据
                    val session = wakingSessionList.last()
                    // Appends only when the last session is closed and ended before now; while one
                    // is open, screen-on still saves and posts.
                    if (session.endTime > 0 && now > session.endTime
                    ) {
                        wakingSessionList.add(
                            SleepWakingSession(
                                startTime = now,
                                endTime = -1
                            )
                        )
                    }
                    b_2.w("ScreenOn wakingSessionList = $wakingSessionList")
                    saveSessions(wakingSessionList)
                    val sleepRewardEvent = SleepRewardEvent()
                    (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                        .postEvent(
                            SleepRewardEvent::class.java.name,
                            sleepRewardEvent
                        )
                } else {
                    // Closes the open session: on at 02:00 then off at 02:10 stores [02:00,
                    // 02:10], and the next screen-on opens a new one.
                    val session = wakingSessionList.last()
                    if (session.endTime == -1L && now > session.endTime) {
                        session.endTime = now
                    }
                    b_2.w("ScreenOff wakingSessionList = $wakingSessionList")
                    saveSessions(wakingSessionList)
                }
            }
        }
    }

    fun setSleepStartTime(sleepStartTime:Long) {
        this.sleepStartTime=sleepStartTime
        try {
            val mmkv = c_2.g ?: MMKV.defaultMMKV()
            mmkv.encode(
                "key_sleep_start_time",
                sleepStartTime
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun getSleepStartTime(): Long = sleepStartTime

    fun getSessions(): List<SleepWakingSession> = sessions

    /**
     * Assigns by reference, so later edits to the passed list change sessions directly.
     */
    fun saveSessions(wakingSessionList: MutableList<SleepWakingSession>) {
        sessions = wakingSessionList
        c_2.u(
            "key_sleep_waking_session_list",
            wakingSessionList
        )
    }


    fun isSleepFeatureOn(): Boolean {
        return TodayTaskStateHelper.hasRecord(27)
    }


}
