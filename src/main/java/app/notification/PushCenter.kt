/*
 * Decides whether a notification should be shown while the app is in the background, and which
 * one. tryShowPush is the entry point: it checks install age, foreground and ad state, screen
 * state, orientation, a running flag and a one-minute cooldown, then launches runPushRound on
 * AppScope. runPushRound applies the time-gap rules, tries the roundTaskTypes in order, and
 * otherwise drains a per-day queue saved in AppPrefs. baseDealPush sends each PushType by id to a
 * deal method, which returns true only when it displayed something. Several deal methods cycle
 * their texts through deques saved in AppPrefs and write their "already pushed" timestamps to
 * MMKV.
 */
package app.notification

import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Display
import android.view.Surface
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.gson.internal.c_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.db.SQLDatabase
import com.velteZa.lucky.model.PushObject
import com.velteZa.lucky.model.PushType
import com.velteZa.lucky.ui.viewmodel.StepViewModel
import com.tencent.mmkv.MMKV
import app.activity.ActivityTracker
import analytics.AppAnalytics
import app.network.config.AppConfigHelper
import app.permission.AppPrefs
import app.permission.PendingIntentFlags
import app.config.RemoteParams
import ui.insets.DateUtils
import app.goldcoin.GoldCoinCenter
import app.goldcoin.OnceTaskStateHelper
import app.invite.ExchangeRepository
import app.invite.SleepWakingManager
import app.invite.TaskWallRepository
import app.invite.UpdateRepository
import app.lockscreen.OutActivityLauncher
import app.util.NumberUtils
import scope.AppScope
import scratch.repository.ScratchRepository
import app.tiger.TigerRepository
import app.task.ExchangeStepTask
import app.task.NewUserGiftTask
import app.task.RedEnvelopeTask
import app.task.SleepTask
import app.task.StepTask
import app.task.WaterTask
import app.time.TimeUtils
import luckywheel.LuckyWheelRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.reward.activity.SplashActivity
import report.stats.StepReportCalculator
import stepservice.StepService
import java.util.Date
import java.util.Random
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit

/**
 * 推送调度：
 * 1 - 今天未启动过APP时，23点到7点不推送，距上一次推送不足一小时不推送
 * 2 - 今天启动过APP时，每轮第一次推送间隔10分钟，其余间隔30分钟，满5次重新计数
 * 3 - 先检测普通任务推送，没有推送的话，再从补充队列中依次取出推送
 */
public object PushCenter {
    //游戏推送类型
    val gameTypes =
        arrayListOf(
            PushObject.GAME_LUCKY_COINS,
            PushObject.GAME_WHEEL,
            PushObject.GAME_SCRATCH
        )

    //补充推送的队列
    val supplementTypes =
        arrayListOf(
            PushObject.STEP_POINT,
            PushObject.SLEEP_COMPLETE,
            PushObject.RED_ENVELOPES
        )

    //普通的推送类型
    val normalTaskTypes = arrayListOf(
        PushObject.WATER_REWIND,
        PushObject.SLEEP,
        PushObject.SUPPLEMENT
    )

    //每次轮询都要检测是否存在的推送类型
    val roundTaskTypes = arrayListOf(
        PushObject.NEW_USER_GIFT,
        PushObject.VER_UPDATE,
        PushObject.EXCHANGE_SHOPPING_CARD
    )

    /**
     * Set true by tryShowPush just before it launches a round and cleared in that coroutine's
     * finally block, so a second tryShowPush call while a round is still suspended returns early.
     */
    var isPushRunning = false
    /**
     * While true, tryShowPush starts no round and only logs the foreground message.
     */
    var isInteractingAd = false
    /**
     * Checked together with isInteractingAd and the activity tracker in tryShowPush; any one of
     * them being true blocks the whole round.
     */
    var isForeground = false //是否前台运行 后台才发送
    /**
     * Overwritten by every tryShowPush call, even one that later bails out. Every PushNotifier
     * call and showAdRetentionPush reuse the latest value, and dealSupplementItemPush uses it to
     * choose between launching OutActivityLauncher and showing nothing.
     */
    var isSilent = false

    /**
     * Stamped by showAdRetentionPush; tryShowPush refuses to start a round until 60,000 ms have
     * passed since this value.
     */
    var lastPushShowTime = 0L

    /**
     * Runs one scheduling round with two gates. If the app was not launched today, it is quiet
     * from 23:00 to 06:59 and needs one hour since the last push. If it was launched today,
     * pushCount selects a 10-minute or a 30-minute gap. Round tasks come first; the saved
     * supplement queue is used only when none showed and fromAd is false.
     */
    suspend fun runPushRound(context: Context, fromAd: Boolean): Unit {
        // The same flag later decides whether pushCount is advanced at the end of the round.
        val launchedToday = DateUtils.isToday(AppPrefs.launcherAppTime)
        if (!launchedToday) {
            val hourOfDay = DateUtils.getHourOfDayFromMillis(System.currentTimeMillis())
            // For example, hour 6 returns here while hour 7 continues; hours 0 to 6 and hour 23
            // are all blocked.
            if (hourOfDay >= 23 || hourOfDay < 7) {
                c_2.p("23点到7点不显示通知 当前：${hourOfDay}", "PushCenter")
                return
            }
            c_2.p("今天未启动过", "PushCenter")
            //今天没有启动过的话，距上一次推送需超过一小时
            val sinceLastPush = System.currentTimeMillis() - AppPrefs.lastPushTime
            // 60 * 60 * 1000 = 3,600,000 ms. A push 45 minutes ago gives 2,700,000, which returns
            // here, and the log prints 0.75.
            if (sinceLastPush < 60 * 60 * 1000) {
                c_2.p("距上一次推送不足 一小时 ${sinceLastPush.toFloat() / (60 * 60 * 1000)}", "PushCenter")
                return
            }
        } else {
            c_2.p("今天启动过", "PushCenter")

            //看一下今天的推送间隔时机
            var index = AppPrefs.pushCount
            // pushCount 5 or more starts a new cycle at 1, which selects the 10-minute gap. A
            // count of 0 is not reset and so falls into the 30-minute branch.
            if (index >= 5) {
                AppPrefs.setPushCount(1)
                index = 1
            }
            //第一次推送 10分钟间隔，后面3次的推送逻辑一样，半小时间隔
            val nextTimeRange = if (index == 1) {
                // 600,000 ms; every index other than 1 needs 1,800,000 ms.
                1000 * 60 * 10
            } else {
                1000 * 60 * 30
            }
            //未显示过推送的，以启动时间作为上次推送时间
            val lastPushTime = if (AppPrefs.lastPushTime == 0L) {
                // Before any push has been recorded, the gap is measured from the moment the app
                // went to the background.
                AppPrefs.appBackgroundTime
            } else {
                AppPrefs.lastPushTime
            }

            // Example: index 1 and a last push 8 minutes ago give 480,000 < 600,000, so the round
            // returns and logs "8".
            val between = System.currentTimeMillis() - lastPushTime
            if (between < nextTimeRange) {
                c_2.p("达不到推送时间，本轮第${index} 次推送，间隔时间要${nextTimeRange / (1000 * 60)} 分钟, 现在${between / (60 * 1000)}分钟", "PushCenter")
                return
            }
        }
        var normalTypePushed = false
        // Tried in list order (new-user gift, version update, shopping-card exchange). The first
        // type that shows stops the loop and stamps lastPushTime immediately.
        for (type in roundTaskTypes) {
            if (baseDealPush(type, context, false)) {
                normalTypePushed = true
                c_2.p("推送了普通任务：${type.funName}", "PushCenter")
                AppPrefs.setLastPushTime(System.currentTimeMillis())
                break
            }
        }
        // Returning here skips the pushCount increment and the saving of the queue below. With
        // fromAd true and nothing shown, lastPushTime is also left unchanged.
        if (fromAd || normalTypePushed) {
            c_2.p("有其他推送了，不需要补充推送", "PushCenter")
            //不走下面流程了
            return
        }

        //看一下缓存列表里面有没有
        var list: LinkedBlockingDeque<PushType>? = null
        // A saved queue is reused only if it was saved today. Otherwise, or when it is empty, the
        // default queue of SIGN_IN then RED_ENVELOPES is built.
        if (DateUtils.isToday(AppPrefs.pushSaveTime)) {
            list = AppPrefs.pushRunList
        }

        if (list == null || list.size == 0) {
            list = createDefaultPushQueue()
        }

        // Each polled type is removed whether or not it shows, so types that fail drop out of
        // today's queue. Example: sign-in already done returns false and is removed, the red
        // envelope shows, and the deque is saved empty, so the next round rebuilds the default
        // queue.
        var targetPushType = pollNextPushType(list)
        var isPushed = false
        while (targetPushType != null) {
            if (baseDealPush(targetPushType, context, true)) {
                isPushed = true
                break
            }
            targetPushType = pollNextPushType(list)
        }
        // targetPushType is non-null here whenever isPushed is true, because the loop breaks while
        // still holding the type that showed.
        if (targetPushType != null && isPushed) {
            c_2.p("推送了补充任务：${targetPushType.funName}", "PushCenter")
        }
        if (!isPushed) {
            // Logged when the whole queue drained without any deal method returning true.
            AppAnalytics.logEvent2("Sum_Push_Show_NoData", false)
        }
        if (launchedToday) {
            // Advanced whether or not anything showed. For example, 4 becomes 5, and the next
            // round resets it to 1 and uses the 10-minute gap.
            AppPrefs.setPushCount(AppPrefs.pushCount + 1)
            c_2.p("这轮 第${AppPrefs.pushCount}次推送", "PushCenter")
        }
        //记录本次推送时间
        AppPrefs.setLastPushTime(System.currentTimeMillis())
        //推送后保存一次列表
        AppPrefs.pushRunList = list
        // The remaining queue is also passed along under a key that ends with today's yyyyMMdd
        // date.
        c_2.A("key_push_run_list${DateUtils.formatMillis(System.currentTimeMillis(), "yyyyMMdd")}", list)
        //设置保存时间
        AppPrefs.pushSaveTime = System.currentTimeMillis()
        //设置一份保存时间
        try {
            // Writes the save time under its own key as well. Failures are only printed, so the
            // round still finishes. pushSaveTime is what lets the next round accept the saved
            // queue only on the same day.
            MMKV.defaultMMKV().encode(
                "key_push_save_time", AppPrefs.pushSaveTime
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns today's saved game queue, or a fresh one in the order lucky coins, wheel, scratch.
     * Nothing here saves the deque back after a caller polls from it.
     */
    fun getGameQueue(): LinkedBlockingDeque<PushType> {
        var list: LinkedBlockingDeque<PushType>? = null
        if (DateUtils.isToday(AppPrefs.pushGameSaveTime)) {
            list = AppPrefs.pushGameRunList
        }

        if (list == null || list.size == 0) {
            list = LinkedBlockingDeque()
            list.add(PushObject.GAME_LUCKY_COINS)
            list.add(PushObject.GAME_WHEEL)
            list.add(PushObject.GAME_SCRATCH)
        }
        return list
    }

    //推送结果，和push的funName
    suspend fun baseDealPush(
        type: PushType,
        context: Context,
        isFromSupplement: Boolean
    ): Boolean {
        // While the keyguard is locked only SUPPLEMENT passes. If reading the keyguard state
        // throws, the exception is swallowed and the lock check is skipped. After that, the first
        // branch whose id matches returns; STEP_POINT, SLEEP_COMPLETE, SLEEP and SUPPLEMENT
        // instead share needShowPush.
        try {
            val manager =
                context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            val iskeyguardColocked = manager.isKeyguardLocked
            if (iskeyguardColocked && type.id != PushObject.SUPPLEMENT.id) {
                //锁屏不显示普通push
                return false
            }
        }catch (e:Exception){

        }

        //喝水推送
        if(type.id == PushObject.WATER_REWIND.id){
            return dealWater(context, type)
        }

        if (type.id == PushObject.VER_UPDATE.id) {
            // isFromSupplement is handed on as dealVerUpdate's third argument, which chooses
            // between the cached version with an ongoing notification and a network check with a
            // regular push.
            return dealVerUpdate(type, context, isFromSupplement)
        }

        if (type.id == PushObject.STEP_CHANGE.id) { //步数变化
            return dealStepChange(context, type)
        }

        if (type.id == PushObject.EXCHANGE_SHOPPING_CARD.id) {
            return dealExchangeCard(context, type)
        }

        //新人红包
        if (type.id == PushObject.NEW_USER_GIFT.id) {
            // Shows only while the reward is configured, once-task 1 is not completed and
            // pushCount is at most 1. Each show adds 1, so once pushCount passes 1 this branch
            // never shows again.
            val task = NewUserGiftTask(context)
            //金币有配置、一次性任务未领取，并且只推首次
            if (task.getRewardAmount() != 0 && !OnceTaskStateHelper.isCompleted(1) && task.pushCount <= 1L) {
                c_2.p("新人红包push", "PushCenter")
                // A missing numerical config returns false before anything is shown or counted.
                val rate = GoldCoinCenter.getNumericalConfig()?.coinExchangeRate ?: return false
                val cashType = GoldCoinCenter.getNumericalConfig()?.currency ?: ""
                rate.let {
                    // The coin reward is converted to cash by the exchange rate, for example 5000
                    // / 10000 = 0.5 before rounding, and shown highlighted after the currency
                    // prefix.
                    val cash = NumberUtils.roundFloat(task.getRewardAmount().toFloat() / rate)
                    val content = context.getString(
                        R.string.Push_Content4,
                        highlightText(context, "${cashType}${cash}")
                    )
                    val btn = context.getString(R.string.Invite_Friends_Get)
                    //这种类型的push用推送得样式显示
                    PushNotifier.showIconNotification(context, type, content, btn, R.drawable.svg_gift_box2, isSilent)
                }
                task.setPushCount(task.pushCount + 1)
                return true
            }
            // Both log branches return false: the first when the reward is configured but another
            // condition failed, the second when the reward is still 0.
            if (task.getRewardAmount() != 0) {
                c_2.p("新人红包已领取", "PushCenter")
            } else {
                c_2.p("新人红包-还未取到配置", "PushCenter")
            }
            return false
        }

        //签到
        if (type.id == PushObject.SIGN_IN.id) {
            return dealSignIn(type, context)
        }
        //红包推送
        if (type.id == PushObject.RED_ENVELOPES.id) {
            return dealRedEnvelopes(type, context, isFromSupplement)
        }

        //兑换推送
        if (type.id == PushObject.STEP_EXCHANGE.id) {
            return dealExchangeStep(type, context)
        }

        //游戏大转盘推送
        if (type.id == PushObject.GAME_WHEEL.id) {
            return dealGameWheel(type, context)
        }

        if (type.id == PushObject.GAME_SCRATCH.id) {
            return dealGameScratchCard(type, context)
        }

        if (type.id == PushObject.GAME_LUCKY_COINS.id) {
            return dealGameGarroZo(type, context)
        }

        // Collects the result of the four types handled below, which can set it without returning
        // early.
        var needShowPush = false

        //累计步数里程碑push
        if (type.id == PushObject.STEP_POINT.id) {
            // Milestone tasks are checked in this order. The first one that is unlocked, not
            // completed, not pushed today and has a nonzero reward wins, so at most one milestone
            // is pushed per call.
            val stepTaskList = listOf(
                StepTask(context, 21),
                StepTask(context, 22),
                StepTask(context, 23),
                StepTask(context, 24),
                StepTask(context, 26),
            )

            var task:StepTask? = null

            for (stepTask in stepTaskList) {
                //需要推送:已达成了某个里程碑，并且不是今天的push，金币没有就不推了（任务没配置）
                if (stepTask.isUnlocked() && !stepTask.isCompleted() && !DateUtils.isSameDay(
                        stepTask.pushTime,
                        TimeUtils.now()
                    ) && stepTask.getRewardAmount() != 0
                ) {
                    c_2.p("已完成里程" + stepTask.type, "PushCenter")
                    task = stepTask
                    break
                }
            }
            task?.let { stepTask ->
                type.funName = "StepGoal_${stepTask.getStepTarget()}"
                // The saved deque rotates the five texts. An empty one is refilled in order 1 to
                // 5, removeFirst takes the next, and the rest is saved. A fresh start shows
                // StepGoal1 and saves [2, 3, 4, 5]; after StepGoal5 the list refills.
                val cacheList = AppPrefs.lastPushStepPointContent
                var list =
                    if (cacheList == null || cacheList.size == 0)
                        LinkedBlockingDeque()
                    else
                        cacheList
                if (list == null || list.size == 0) {
                    list.add(R.string.Push_StepGoal1)
                    list.add(R.string.Push_StepGoal2)
                    list.add(R.string.Push_StepGoal3)
                    list.add(R.string.Push_StepGoal4)
                    list.add(R.string.Push_StepGoal5)
                }
                var id = list.removeFirst()
                var content = ""
                var icon = 0
                // Texts 1 and 2 take the step target and the reward and use the steps icon, while
                // texts 3 to 5 take no arguments and use the red-envelope icon. An unknown id
                // falls back to text 1 and id is reset, so the resource name recorded below
                // matches.
                when (id) { //步数目标(达成):今日累计${step}步，完成${target}步目标；金币:${coinCount}枚
                    R.string.Push_StepGoal2,
                    -> {
                        content = context.getString(
                            R.string.Push_StepGoal2,
                            stepTask.getStepTarget().toString(),
                            stepTask.getRewardAmount().toString()
                        )
                        icon = R.drawable.svg_icon_steps3
                    }
                    R.string.Push_StepGoal3,
                    -> {
                        content =
                            context.getString(R.string.Push_StepGoal3, )
                        icon = R.drawable.svg_red_envelope_1
                    }
                    R.string.Push_StepGoal4,
                    -> {
                        content =
                            context.getString(R.string.Push_StepGoal4, )
                        icon = R.drawable.svg_red_envelope_1
                    }
                    R.string.Push_StepGoal5,
                    -> {
                        content =
                            context.getString(R.string.Push_StepGoal5, )
                        icon = R.drawable.svg_red_envelope_1
                    }
                    R.string.Push_StepGoal1,
                    -> {
                        content = context.getString(
                            R.string.Push_StepGoal1,
                            stepTask.getStepTarget().toString(),
                            stepTask.getRewardAmount().toString()
                        )
                        icon = R.drawable.svg_icon_steps3
                    }
                    else -> {
                        id = R.string.Push_StepGoal1
                        content = context.getString(
                            R.string.Push_StepGoal1,
                            stepTask.getStepTarget().toString(),
                            stepTask.getRewardAmount().toString()
                        )
                        icon = R.drawable.svg_icon_steps3
                    }
                }
                AppPrefs.lastPushStepPointContent = list
                c_2.A("key_last_push_STEP_POINT_content_2022_0105", list)
                // PushObject.STEP_POINT is a shared object, so funName and content set here stay
                // on it for later uses of that type.
                type.content = context.resources.getResourceEntryName(id)
                // The milestone's pushTime is stamped so the same-day check above skips it until
                // tomorrow, and it is persisted under StepTask_push_time_ followed by the task
                // type.
                stepTask.pushTime = TimeUtils.now()
                try {
                    (c_2.g ?: MMKV.defaultMMKV()).encode(
                        "StepTask_push_time_${stepTask.type}",
                        stepTask.pushTime
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val btn = context.getString(R.string.Invite_Friends_Get)
                PushNotifier.showIconNotification(context, type, content, btn, (icon), isSilent)
                needShowPush = true
            }
        }

        if (type.id == PushObject.SLEEP_COMPLETE.id) { //睡眠完成push
            // completeTime acts as the once-per-day stamp for this push. A zero reward returns
            // false at once instead of falling through to needShowPush.
            val task = SleepTask(context, 27)
            if (task.isUnlocked() && !task.isCompleted() && !DateUtils.isSameDay(
                    task.completeTime,
                    TimeUtils.now()
                )
            ) {
                if (task.getRewardAmount() == 0) {
                    return false
                }
                val content = context.getString(
                    R.string.Push_sleep_complete,
                    highlightText(context, "${task.getRewardAmount()}")
                )
                val btn = context.getString(R.string.Invite_Friends_Get)
                PushNotifier.showIconNotification(context, type, content, btn, (R.drawable.svg_sleep), isSilent)
                task.completeTime = TimeUtils.now()
                try {
                    (c_2.g ?: MMKV.defaultMMKV()).encode(
                        "SleepTask_push_complete_time",
                        task.completeTime
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                needShowPush = true
            }
        }

        if (type.id == PushObject.SLEEP.id) { //睡眠push
            // Pushes only during bedtime as SleepWakingManager reports it, with startSleepTime as
            // the once-per-day stamp.
            val task = SleepTask(context, 33)
            if (SleepWakingManager.isBedtime() && !task.isCompleted() && !DateUtils.isSameDay(
                    task.startSleepTime,
                    TimeUtils.now()
                )
            ) {
                if (task.getRewardAmount() == 0) {
                    return false
                }
                val content = context.getString(
                    R.string.Push_sleep_start,
                    highlightText(context, "${task.getRewardAmount()}")
                )
                val btn = context.getString(R.string.Check_in)
                PushNotifier.showIconNotification(context, type, content, btn, R.drawable.svg_sleep, isSilent)
                task.startSleepTime = TimeUtils.now()
                try {
                    (c_2.g ?: MMKV.defaultMMKV()).encode(
                        "SleepTask_push_start_sleep_time",
                        task.startSleepTime
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                needShowPush = true
            }
        }
        if (type.id == PushObject.SUPPLEMENT.id) {
            // SUPPLEMENT reaches this point even on a locked screen, because the keyguard check
            // above exempts it.
            needShowPush = dealSupplementItemPush(type, context)
        }
        return needShowPush
    }

    /**
     * Closes a timing round: the fixed-time supplement push is tried only when the round showed
     * nothing ([pushed] false).
     */
    suspend fun dealSupplementPush(context: Context, pushed: Boolean): Boolean {
        if (pushed) return false
        // Goes through baseDealPush with isFromSupplement true rather than calling
        // dealSupplementItemPush directly.
        return baseDealPush(PushObject.SUPPLEMENT, context, true)
    }

    /**
     * Builds a new deque on every call, so mutating a saved queue never changes the default order.
     */
    fun createDefaultPushQueue(): LinkedBlockingDeque<PushType> {
        val queue = LinkedBlockingDeque<PushType>()
        queue.add(PushObject.SIGN_IN)
        queue.add(PushObject.RED_ENVELOPES)
        return queue
    }

    /**
     * The very first call only records the current time and returns false. After that, a water
     * push needs at least one hour since the stored time.
     */
    suspend fun dealWater(context: Context,type: PushType): Boolean {
        val currentTime = TimeUtils.now()
        val lastPushTime = AppPrefs.healthyWaterRewindLastTime
        if(lastPushTime == 0L){
            AppPrefs.setHealthyWaterRewindLastTime(currentTime)
            return false
        }else{
            if (currentTime - lastPushTime < 1000 * 60 * 60) {
                //推送过，并且小于1小时不显示
                c_2.p("喝水提醒，一小时内只通知一次，不在提醒", "PushCenter")
                return false
            }
        }
        //判断当前时间需要显示提醒
        val stepViewModel = StepViewModel()
        // A null result means the slot for the current hour has already been drunk. index is the
        // slot's 1-based position, so the third slot gives funName "Water_3".
        val data = stepViewModel.checkDrinkWaterState(DateUtils.getHourOfDay(Date(currentTime)))

        if(data == null){
            c_2.p("喝水提醒，当前时间段已喝完，不在提醒", "PushCenter")
            return false
        }
        val index = stepViewModel.timeSlots.indexOf(data) + 1
        //本次显示
        val task = WaterTask(context, 32)
        var bgIconId = R.drawable.svg_gold_coin4
        val needCoins = task.getRewardAmount()

        var contentStringId = 0
        val list =
            AppPrefs.lastPushWaterContent ?: LinkedBlockingDeque()

        if (list == null || list.size == 0) {
            list.add(R.string.Push_water_1)
            list.add(R.string.Push_water_2)
            list.add(R.string.Push_water_3)
            list.add(R.string.Push_water_4)
            list.add(R.string.Push_water_5)
            list.add(R.string.Push_water_6)
        }

        contentStringId = list.removeFirst()

        val content = when(contentStringId){ // ***枚金币已到账，点击“领取金币”，获取更多健康金币
            R.string.Push_water_1->{
                context.getString(R.string.Push_water_1, needCoins.toString() )
            }
            R.string.Push_water_2->{
                // Text 2 is the only variant that uses the glass icon and the slot index.
                bgIconId = R.drawable.svg_water_glass2
                context.getString(R.string.Push_water_2, index.toString() ,needCoins.toString())
            }
            R.string.Push_water_3->{
                context.getString(R.string.Push_water_3 , needCoins.toString())
            }
            R.string.Push_water_4->{
                context.getString(R.string.Push_water_4 , needCoins.toString())
            }
            R.string.Push_water_5->{
                context.getString(R.string.Push_water_5)
            }
            R.string.Push_water_6->{ // 您的每日喝水任务（早餐-{{8:00-9:00}}） ***枚金币已到账，点击“领取金币”喝水赚金币！
                // Passes the part of the slot content before the first "-", for example "8:00"
                // from "8:00-9:00".
                context.getString(R.string.Push_water_6, data.content.split("-")[0], needCoins.toString())
            }
            else-> {
                contentStringId = R.string.Push_water_1
                context.getString(R.string.Push_water_1, needCoins.toString() )
            }
        }

        AppPrefs.lastPushWaterContent = list
        c_2.A("key_last_push_water_content_2022_0105", list)
        type.funName = "Water_$index"
        type.content = context.resources.getResourceEntryName(contentStringId)
        val btn = context.getString(R.string.Invite_Friends_Get)
        // Display is handed to DealWaterCoroutine on the main dispatcher, and true is returned
        // once it has run.
        withContext(Dispatchers.Main) {
            DealWaterCoroutine(context, bgIconId, type, content, btn).run()
        }
        return true
    }

    suspend fun dealVerUpdate(
        type: PushType,
        context: Context,
        isFromOnResume: Boolean
    ): Boolean {
        // The third parameter receives baseDealPush's isFromSupplement. When it is false and a
        // check already happened today, this returns false. When it is false and the config
        // exists, the version is fetched from the network; otherwise the cached response is used.
        val currentTime = TimeUtils.now()
        //非从onResume进来的，当天就检测过一次了，就不在检测了
        if (DateUtils.isSameDay(
                currentTime,
                AppPrefs.lastCheckVersion
            ) && !isFromOnResume
        ) {
            //当天检测过一次了
            return false
        }
        val repository = UpdateRepository()
        val versionResp =
            if (!isFromOnResume && GoldCoinCenter.getNumericalConfig() != null) {
                repository.checkVersion()
            } else {
                repository.loadCachedVersion()
            }

        //版本检测有更新的
        if (versionResp != null && versionResp.hasNewVersion() && versionResp.info != null) {
            //非强制更新，并且用户已经忽略
            if (versionResp.info.isNotForce() &&
                repository.isVersionIgnored(versionResp.info.version.orEmpty())
            ) {
                //忽略了之后不在显示
                c_2.p("版本更新 已忽略当前版本 ${versionResp.info.version}", "PushCenter")
                return false
            }

            // Falls back to the default update text when the server text is null or empty; this
            // content is used only by the PushNotifier branch.
            val content =
                versionResp.info.content.let {
                    if (it.isNullOrEmpty()) context.getString(
                        R.string.Push_Update
                    ) else it
                }
            val btn = context.getString(R.string.Setup_AppVersion_UpdateNow)
            val bundle = Bundle().apply {
                putParcelable("key_push_ver_info", versionResp.info)
            }
            if (isFromOnResume) {
                val title = context.getString(R.string.Setup_AppVersion_NewVersion)
                val keepBtn = context.getString(R.string.Push_Update)
                // Uses channel "100010", the channel tryShowPush creates on API 26 and above.
                val builder = NotificationCompat.Builder(context, "100010")
                    .setGroup("push_sys")
                    .setContentTitle(title)
                    .setContentText(keepBtn)
                val resultIntent = Intent(context, SplashActivity::class.java)
                bundle.putString("key_push_from", "Normal")
                bundle.putSerializable("key_push_type", type)
                resultIntent.putExtras(bundle)
                // Using notifyId as the request code means a later post for the same type replaces
                // this intent's extras, because of FLAG_UPDATE_CURRENT.
                builder.setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        type.notifyId,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntentFlags.mutabilityFlag
                    )
                )
                    .setSmallIcon(R.drawable.ic_notice)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setAutoCancel(false)
                    .setOngoing(true)
                // Low priority, ongoing and not auto-cancelled, so it stays until the no-update
                // branch cancels it by the same notifyId.
                val manager = NotificationManagerCompat.from(context)
                val notification = builder.build()
                manager.notify(type.notifyId, notification)
            } else {
                PushNotifier.showPushNotification(
                    context,
                    content,
                    btn,
                    type,
                    versionResp.info.isNotForce(),
                    bundle,
                    isSilent
                )
            }
            return true
        } else {
            //没有更新，取消推送
            val manager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // With no update available, any earlier update notification is removed. The day is
            // stamped only if a response arrived, so a failed request lets a later round today
            // check again.
            manager.cancel(type.notifyId)
            if (versionResp != null) {
                //请求成功了，没有更新的，才会去赋值（不是网络原因）
                AppPrefs.lastCheckVersion = TimeUtils.now()
                try {
                    (c_2.g ?: MMKV.defaultMMKV()).encode(
                        "key_last_check_version", AppPrefs.lastCheckVersion
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        return false
    }

    /**
     * Compares the step count stored at the last push with the service's current count. Ratios are
     * taken against maxCount, and a push fires when the count crosses a band. An unchanged count
     * picks a text but still returns false.
     */
    suspend fun dealStepChange(context: Context, type: PushType): Boolean {
        val lastStep = AppPrefs.lastPushUseStep
        val currentStep = StepService.notifiedStep

        c_2.p("步数：上一次步数 $lastStep 当前步数 $currentStep", "PushCenter")

        var content = ""
        val title = context.getString(R.string.Push_Report)
        var pushType: PushType = type

        if (lastStep == currentStep) {
            //没有变化
            val id = PushStepTexts.pushStepTextsA[Random().nextInt(PushStepTexts.pushStepTextsA.size)]!!
            content = context.getString(id)
            c_2.p("没有步数变化 推送A:$content", "PushCenter")
            return false
        }

        //当前的目标进度比
        val currentStepTargetRate = currentStep.toFloat() /
                AppPrefs.maxCount.toFloat()
        val lastStepTargetRate =
            lastStep.toFloat() / AppPrefs.maxCount.toFloat()

        c_2.p("离目标比例${currentStepTargetRate * 100}", "PushCenter")

        // With maxCount 10000, going from 4000 (0.4) to 6000 (0.6) gives text B0 with "6000" and
        // switches to STEP_CHANGE_PRO. Both bands include 0.8, and this branch is tested first.
        if (currentStepTargetRate in 0.5f..0.8f && lastStepTargetRate !in 0.5f..0.8f) { //达到一半
            content = context.getString(PushStepTexts.pushStepTextsB[0]!!, "$currentStep")
            c_2.p("步数达到一半目标 推送B:$content", "PushCenter")
            pushType = PushObject.STEP_CHANGE_PRO
        } else if (currentStepTargetRate in 0.8f..1.0f && lastStepTargetRate !in 0.8f..1.0f) {
            //离目标只有20%
            content =
                context.getString(PushStepTexts.pushStepTextsB[1]!!, "${(currentStepTargetRate*100).toInt()}%")
            c_2.p("步数达到80%目标 推送B:$content", "PushCenter")
            pushType = PushObject.STEP_CHANGE_PRO
        } else if (currentStepTargetRate >= 1f && lastStepTargetRate <= 1f) {
            //完成了 每日步数目标100%
            content = context.getString(PushStepTexts.pushStepTextsB[2]!!)
            c_2.p("完成今日目标 推送B:$content", "PushCenter")
        } else {
            if (currentStepTargetRate >= 1f) {
                //目标已达成
                return false
            }
            //其他的描述 检测剩余步数是否可以换现金 StepReportCalculator.stepsToCash(currentStep)
            val nextInt = Random().nextInt(PushStepTexts.pushStepTextsC.size)
            when (nextInt) {
                0 -> {
                    content =
                        context.getString(PushStepTexts.pushStepTextsC[nextInt]!!, "${(currentStepTargetRate*100).toInt()}%")
                }
                1 -> {
                    content =
                        context.getString(
                            PushStepTexts.pushStepTextsC[nextInt]!!,
                            "${(AppPrefs.maxCount - StepService.notifiedStep)}"
                        )
                }
                2 -> {
                    content =
                        context.getString(
                            PushStepTexts.pushStepTextsC[nextInt]!!,
                            StepReportCalculator.stepsToCash(StepService.notifiedStep.toFloat()).toString()
                        )
                }
            }
            if (currentStepTargetRate < 0.5f) {
                c_2.p("离目标比例不足50% 推送C:$content", "PushCenter")
            } else {
                c_2.p("步数有变化 推送C:$content", "PushCenter")
            }
        }
        // Display runs on the main dispatcher with STEP_CHANGE_PRO or the original type.
        withContext(Dispatchers.Main) {
            DealStepChangeCoroutine(context, content, title, pushType).run()
        }
        return true
    }

    suspend fun dealExchangeCard(context: Context, type: PushType): Boolean {
        // Checks once per day, and only after the numerical config has loaded. The day is stamped
        // only when exchange info is found, so a null result lets later rounds today query again.
        if (!DateUtils.isToday(AppPrefs.pushLastCheckExchangeCard) && GoldCoinCenter.getNumericalConfig() != null) {
            val info = ExchangeRepository().getTipExchangeInfo()
            if (info != null) {
                AppPrefs.pushLastCheckExchangeCard = TimeUtils.now()
                try {
                    (c_2.g ?: MMKV.defaultMMKV()).encode(
                        "key_push_last_check_exchange_card",
                        AppPrefs.pushLastCheckExchangeCard
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                withContext(Dispatchers.Main) {
                    DealExchangeCardCoroutine(context, type, info).run()
                }
                return true
            } else {
                c_2.p("购物卡兑换状态检测：没有兑换成功的记录", "PushCenter")
            }
        } else {
            c_2.p("购物卡兑换状态检测：今天检测过了", "PushCenter")
        }
        return false
    }

    suspend fun dealExchangeStep(type: PushType, context: Context): Boolean {
        val task = ExchangeStepTask(context).baseExchangeGoldCoins("PushCenter")
        // Only result type 5 with at least 1000 steps pushes. The text shows needExchangeStep
        // divided by the configured rate, for example 3000 / 100 = 30.
        if (task.type == 5) {
            if (task.needExchangeStep >= 1000) {
                val rate = AppConfigHelper.getExchangeSteps()
                val content = context.getString(
                    R.string.Push_StepExchage,
                    (task.needExchangeStep / rate).toString()
                )
                val btn = context.getString(R.string.Home_Step_GetCoins)
                PushNotifier.showIconNotification(context, type, content, btn, (R.drawable.svg_gold_coin4), isSilent)
                return true
            } else {
                c_2.p("兑换步数push:步数不足1000,现在 ${task.needExchangeStep}", "PushCenter")
            }
        }
        return false
    }

    suspend fun dealGameWheel(type: PushType, context: Context): Boolean {
        // Coins are baseCoin × remaining plays × (taskFactor + adFactor), truncated to an Int. For
        // example, 50 × 3 × (1 + 2) = 450. A null or zero play count, or a missing type-4 config,
        // returns false.
        val leftTimes = LuckyWheelRepository().getRemainTimes(false)
        if (leftTimes == null || leftTimes == 0) {
            c_2.p("大转盘 今日没有游玩次数", "PushCenter")
            return false
        }
        val config = GoldCoinCenter.findTypeConfig(4) ?: return false
        val baseCoin = config.baseCoin * leftTimes
        val pushPair = buildGamePushText(
            context, (baseCoin * (config.taskFactor + config.adFactor)).toInt().toString()
        )
        type.content = context.resources.getResourceEntryName(pushPair.first)
        val icon = R.mipmap.ic_lucky_wheel
        // buildGamePushText returns (title id, title, content). The content is passed as the
        // message and the title is passed where other pushes pass button text.
        PushNotifier.showIconNotification(context, type, pushPair.third, pushPair.second, (icon), isSilent)
        return true
    }

    suspend fun dealGameScratchCard(type: PushType, context: Context): Boolean {
        // Same flow and coin formula as the wheel, using the scratch repository and config type 5.
        val leftTimes = ScratchRepository().getRemainTimes(false)
        if (leftTimes == null || leftTimes == 0) {
            c_2.p("刮刮乐 今日没有游玩次数", "PushCenter")
            return false
        }
        val config = GoldCoinCenter.findTypeConfig(5) ?: return false
        val baseCoin = config.baseCoin * leftTimes
        val pushPair = buildGamePushText(
            context, (baseCoin * (config.taskFactor + config.adFactor)).toInt().toString()
        )
        type.content = context.resources.getResourceEntryName(pushPair.first)
        val icon = R.mipmap.ic_scratch_match6
        PushNotifier.showIconNotification(context, type, pushPair.third, pushPair.second, (icon), isSilent)
        return true
    }

    suspend fun dealGameGarroZo(type: PushType, context: Context): Boolean {
        // Same flow and coin formula as the wheel, using the tiger repository and config type 6.
        val leftTimes = TigerRepository().getRemainTimes(false)
        if (leftTimes == null || leftTimes == 0) {
            c_2.p("老虎机 今日没有游玩次数", "PushCenter")
            return false
        }
        val config = GoldCoinCenter.findTypeConfig(6) ?: return false
        val baseCoin = config.baseCoin * leftTimes
        val pushPair = buildGamePushText(
            context, (baseCoin * (config.taskFactor + config.adFactor)).toInt().toString()
        )
        type.content = context.resources.getResourceEntryName(pushPair.first)
        val icon = R.mipmap.ic_lucky_coins
        PushNotifier.showIconNotification(context, type, pushPair.third, pushPair.second, (icon), isSilent)
        return true
    }

    suspend fun dealSupplementItemPush(type: PushType, context: Context): Boolean {
        val currentTime = TimeUtils.now()
        // Two windows measured from the start of the day: 12:00–18:00 and 18:00–23:00. Outside
        // them nothing is pushed.
        val rangeStart1 = DateUtils.startOfDay(currentTime) + 1000 * 60 * 60 * 12
        val rangeEnd1 = DateUtils.startOfDay(currentTime) + 1000 * 60 * 60 * 18

        val rangeStart2 = DateUtils.startOfDay(currentTime) + 1000 * 60 * 60 * 18
        val rangeEnd2 = DateUtils.startOfDay(currentTime) + 1000 * 60 * 60 * 23

        if (currentTime < rangeStart1 || currentTime > rangeEnd2 || rangeEnd1 + 1 <= currentTime && currentTime < rangeStart2) {
            c_2.p("定点补充推送:不在时间范围内", "PushCenter")
            return false
        }
        val lastSupplementTime = AppPrefs.lastPushSupplementTime

        // One push per window, and only today's windows are compared. A push at 13:05 blocks 17:30
        // in the same window, while 18:10 falls in the second window and continues.
        if (lastSupplementTime != 0L && rangeStart1 <= lastSupplementTime && lastSupplementTime <= rangeEnd1 && rangeStart1 <= currentTime && currentTime <= rangeEnd1) {
            c_2.p(
                "定点补充推送:当前时间段推送过了 时间 : ${DateUtils.formatMillis(lastSupplementTime, "yyyy-MM-dd HH:mm:ss")} | timeMillis : ${DateUtils.formatMillis(currentTime, "yyyy-MM-dd HH:mm:ss")}",
                "PushCenter"
            )
            return false
        }

        if (lastSupplementTime != 0L && rangeStart2 <= lastSupplementTime && lastSupplementTime <= rangeEnd2 && rangeStart2 <= currentTime && currentTime <= rangeEnd2) {
            c_2.p(
                "定点补充推送:当前时间段推送过了 时间 : ${DateUtils.formatMillis(lastSupplementTime, "yyyy-MM-dd HH:mm:ss")} | timeMillis : ${DateUtils.formatMillis(currentTime, "yyyy-MM-dd HH:mm:ss")}",
                "PushCenter"
            )
            return false
        }

        //每日任务总奖励数量, 如果小于等于0就不显示push了
        val totalCoins = TaskWallRepository().getRemainingGoldCoins(context)
        if (totalCoins <= 0) {
            c_2.p("定点补充推送:每日任务都已完成了", "PushCenter")
            return false
        }
        // The label depends on the window; exactly 18:00 is inside the first window and gets
        // "12点".
        if (currentTime in rangeStart1..rangeEnd1) {
            type.funName = "12点"
        } else {
            type.funName = "18点"
        }

        val config = GoldCoinCenter.getNumericalConfig() ?: return false
        val rate = config.coinExchangeRate
        val currency = GoldCoinCenter.getNumericalConfig()?.currency ?: ""
        // Remaining coins converted to cash, for example 3000 / 10000 = 0.3, shown highlighted
        // after the currency.
        val coins = totalCoins.toFloat() / rate
        val content = context.getString(
            R.string.waitting_get_content,
            highlightText(context, "$currency${NumberUtils.roundFloat(coins)}")
        )
        val btn =
            context.getString(R.string.NotificationBar_ContentB_Click)

        // The bundle carries the type, text, button and icon for OutActivityLauncher, which
        // receives it together with a show type added below.
        val bundle = Bundle().apply {
            putSerializable("key_push_type", type)
            putString("key_push_content", content)
            putString("key_push_btn_text", btn)
            putInt("key_push_icon_id", R.drawable.svg_gold_coin4)
        }

        val timeListenPhone =
            System.currentTimeMillis() - AppPrefs.getAppFirstInstallTime()

        // Any nonzero remote value enables the out-activity path.
        val isOpenOutActivity =
            RemoteParams.getIntParam("LockScreen_ABTest") != 0

        // Out-activity needs the remote switch and at least one day since install. Between one and
        // two days with isSilent it launches show type 1. Later, with isSilent and fewer than 5
        // unclicked shows, it launches type 1 again. With 5 or more, it launches type 2 and resets
        // the count when withdraw data exists; otherwise it fetches that data and returns false.
        // Without isSilent nothing is shown.
        if (isOpenOutActivity && timeListenPhone >= TimeUnit.DAYS.toMillis(1)) {
            if (timeListenPhone < TimeUnit.DAYS.toMillis(2) && isSilent) {
                c_2.p(
                    "定点补充推送 2天之内的push installInterval : $timeListenPhone",
                    "PushCenter"
                )
                bundle.putInt("extra_key_show_type", 1)
                OutActivityLauncher.show(context, bundle)
            } else {
                if (isSilent) {
                    if (AppPrefs.pushShowNoClickCount < 5) {
                        c_2.p(
                            "定点补充推送 else push AppPrefs.pushShowNoClickCount : ${AppPrefs.pushShowNoClickCount}",
                            "PushCenter"
                        )
                        bundle.putInt("extra_key_show_type", 1)
                        OutActivityLauncher.show(context, bundle)
                    } else {
                        c_2.p(
                            "定点补充推送 else 静默push AppPrefs.pushShowNoClickCount : ${AppPrefs.pushShowNoClickCount}",
                            "PushCenter"
                        )
                        if (ExchangeRepository.lastWithdrawData != null) {
                            c_2.p("定点补充推送 else 静默push 打开BZ", "PushCenter")
                            bundle.putInt("extra_key_show_type", 2)
                            OutActivityLauncher.show(context, bundle)
                            // Clearing the counter means the next silent pushes go back to show
                            // type 1 until showPushWithDelay has raised it to 5 again.
                            AppPrefs.setPushShowNoClickCount(0)
                        } else {
                            c_2.p(
                                "定点补充推送 else 静默push ExchangeRepository.lastWithdrawData == null",
                                "PushCenter"
                            )
                            try {
                                ExchangeRepository().getWithdrawDataFromNet()
                            } catch (e: Exception) {
                                //ignore
                            }
                            return false
                        }
                    }
                } else {
                    return false
                }
            }
        } else {
            c_2.p(
                "定点补充推送 出普通push isOpenOutActivity : $isOpenOutActivity | installInterval : $timeListenPhone",
                "PushCenter"
            )
            // Taken when the remote switch is off or the app was installed less than a day ago: a
            // regular icon notification.
            PushNotifier.showIconNotification(context, type, content, btn, R.drawable.svg_gold_coin4, isSilent)
        }
        c_2.p("定点补充推送 修改最后push时间 : ${DateUtils.formatMillis(currentTime, "yyyy-MM-dd HH:mm:ss")}", "PushCenter")
        // This stamp is what the per-window check above reads, and it is persisted under
        // key_last_push_supplement_time.
        AppPrefs.lastPushSupplementTime = TimeUtils.now()
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode(
                "key_last_push_supplement_time", AppPrefs.lastPushSupplementTime
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    suspend fun dealSignIn(type: PushType, context: Context): Boolean {
        // Pushes when a type-2 config exists and no sign-in row is stored for today's formatted
        // date; only the config's presence is checked. The text shows the config's baseCoin.
        val config = GoldCoinCenter.findTypeConfig(2)
        val currentDate = DateUtils.formatDate(Date(System.currentTimeMillis()))
        val querySignIn = SQLDatabase.getDatabase().signInDao().querySignIn(currentDate).lastOrNull()
        //签到金币>0，并且今日没有签到过
        if (config != null && querySignIn == null) {
            c_2.p("签到push", "PushCenter")
            val content = context.getString(
                R.string.Push_SignIn,
                highlightText(context, "${config.baseCoin}")
            )
            val btn = context.getString(R.string.Home_Step_GetCoins)
            PushNotifier.showIconNotification(context, type, content, btn, (R.drawable.svg_gold_coin4), isSilent)
            return true
        } else if (querySignIn != null) {
            c_2.p("已签到", "PushCenter")
        } else {
            c_2.p("签到推送-还未取到配置", "PushCenter")
        }
        return false
    }

    suspend fun dealRedEnvelopes(
        type: PushType,
        context: Context,
        isFromSupplementPush: Boolean
    ): Boolean {
        // A missing cooldown counts as 0. The push needs the task to be incomplete, a nonzero
        // reward, and the cooldown to be over.
        val redEnvelopesTask = RedEnvelopeTask(context).loadConfig()
        val cd = redEnvelopesTask.getLeftCdTime() ?: 0L
        if (redEnvelopesTask.isCompleted()) {
            c_2.p("红包领取已超过额度", "PushCenter")
            return false
        } else {
            if (redEnvelopesTask.getRewardAmount() == 0) {
                c_2.p("红包推送-还未取到配置", "PushCenter")
                return false
            }
            if (cd <= 0L) {
                //未推送过，或者补充push并且超过1个小时了，才允许push
                //cd过了就可以领取了，普通的红包提醒
                if (!AppPrefs.normalRedEnvelopesIsPush || isFromSupplementPush && TimeUtils.now() - AppPrefs.normalRedEnvelopesTime
                    > 60 * 60 * 1000
                ) {
                    c_2.p("紅包", "PushCenter")
                    val content = context.getString(R.string.Push_LuckyRedBag)
                    val btn = context.getString(R.string.Invite_Friends_Get)
                    PushNotifier.showIconNotification(
                        context,
                        type,
                        content,
                        btn,
                        (com.healthandfitness.android.luckysteps.R.drawable.svg_red_envelope),
                        isSilent
                    )
                    // Nothing here sets the flag back to false, so after the first push the
                    // one-hour supplement rule is the only way through.
                    AppPrefs.setNormalRedEnvelopesIsPush(true)
                    AppPrefs.normalRedEnvelopesTime = TimeUtils.now()
                    try {
                        (c_2.g ?: MMKV.defaultMMKV()).encode(
                            "key_normal_red_envelopes_time",
                            AppPrefs.normalRedEnvelopesTime
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Rotates five title/content pairs through a deque saved in AppPrefs and returns the title id,
     * title and content. Titles 1–3 take no argument and their content takes the coin count, title
     * 4 takes the coins in the title, and title 5 takes a platform name.
     */
    fun buildGamePushText(context: Context, coins: String): Triple<Int, String, String> {
        var list =
            AppPrefs.lastPushGameTitle ?: LinkedBlockingDeque()
        if (list == null || list.size == 0) {
            list.add(
                Pair(
                    R.string.Games_PushTitle_1,
                    R.string.Games_PushContent_1
                )
            )
            list.add(
                Pair(
                    R.string.Games_PushTitle_2,
                    R.string.Games_PushContent_2
                )
            )
            list.add(
                Pair(
                    R.string.Games_PushTitle_3,
                    R.string.Games_PushContent_3
                )
            )
            list.add(
                Pair(
                    R.string.Games_PushTitle_4,
                    R.string.Games_PushContent_4
                )
            )
            list.add(
                Pair(
                    R.string.Games_PushTitle_5,
                    R.string.Games_PushContent_5
                )
            )
        }

        // The pair is removed before it is used, so the saved deque already excludes it.
        val item = list.removeFirst()

        var title = ""
        var content = ""
        when (item.first) {
            R.string.Games_PushTitle_1 -> {
                title = context.getString(
                    R.string.Games_PushTitle_1
                )
                content = context.getString(
                    R.string.Games_PushContent_1, coins
                )
            }
            R.string.Games_PushTitle_2 -> {
                title = context.getString(
                    R.string.Games_PushTitle_2
                )
                content = context.getString(
                    R.string.Games_PushContent_2, coins
                )
            }
            R.string.Games_PushTitle_3 -> {
                title = context.getString(
                    R.string.Games_PushTitle_3
                )
                content = context.getString(
                    R.string.Games_PushContent_3, coins
                )
            }
            R.string.Games_PushTitle_4 -> {
                title = context.getString(
                    R.string.Games_PushTitle_4, coins
                )
                content = context.getString(
                    R.string.Games_PushContent_4
                )
            }
            R.string.Games_PushTitle_5 -> {
                var platform = ""
                val data = ExchangeRepository.lastWithdrawData
                if (data != null) {
                    val list = data.loadMainInfo.getWithdrawTabInfos()
                    if (list.isEmpty()) {
                        // With no withdraw tabs the method calls itself to build the text again.
                        return buildGamePushText(context, coins)
                    }
                    // The platform name is used only when a tab of type 2 exists, cash info is
                    // present and not isOther, and the normal award list is non-empty. Every other
                    // case uses an empty platform.
                    val withdrawTabInfo = list.firstOrNull { it.type == 2 }
                    val info = data.loadCashInfo
                    if (withdrawTabInfo != null && info != null && !info.isOther) {
                        val awardList = info.cashNormalAwardList
                        if (awardList == null || awardList.isEmpty()) {
                            title = context.getString(
                                R.string.Games_PushTitle_5, ""
                            )
                            content = context.getString(
                                R.string.Games_PushContent_5, coins
                            )
                        } else {
                            platform = withdrawTabInfo.platform?.name ?: ""
                            title = context.getString(
                                R.string.Games_PushTitle_5, platform
                            )
                            content = context.getString(
                                R.string.Games_PushContent_5, coins
                            )
                        }
                    } else {
                        title = context.getString(
                            R.string.Games_PushTitle_5, ""
                        )
                        content = context.getString(
                            R.string.Games_PushContent_5, coins
                        )
                    }
                } else {
                    title = context.getString(
                        R.string.Games_PushTitle_5, ""
                    )
                    content = context.getString(
                        R.string.Games_PushContent_5, coins
                    )
                }
            }
            else -> {
                // An unknown id also restarts through a recursive call.
                return buildGamePushText(context, coins)
            }
        }

        AppPrefs.lastPushGameTitle = list
        c_2.A("key_last_push_game_title", list)
        // Callers record the title id's resource entry name on the PushType.
        return Triple(item.first, title, content)
    }

    /**
     * Wraps the text in a font tag whose color is the resolved ARGB int of c6_7 written as a
     * decimal number.
     */
    fun highlightText(context: Context, rateString: String): String {
        return "<font color='" + ContextCompat.getColor(
            context,
            R.color.c6_7
        ) + "'>" + rateString + "</font>"
    }

    fun tryShowPush(context: Context, useSilent: Boolean) {
        //新装距保活首次启动不足3分钟，并且还没有启动过APP，不显示任何通知
        val currentTime = System.currentTimeMillis()
        // A gap above 0 and under 180,000 ms, with the app never launched, blocks everything. For
        // example, 2 minutes returns here, while a zero or negative gap passes.
        val daemonTime = currentTime - AppPrefs.daemonFirstTime
        if (daemonTime > 0L && daemonTime < 1000 * 60 * 3 && AppPrefs.launcherAppTime == 0L) {
            c_2.p(
                "新装距保活首次启动不足10分钟,当前：${(daemonTime / (1000 * 60))} 分，不显示逻辑通知",
                "PushCenter"
            )
            return
        }

        // The manager and channel "100010" are set up only once, while
        // PushNotifier.notificationManager is still null.
        if (PushNotifier.notificationManager == null) {
            PushNotifier.notificationManager =
                ContextCompat.getSystemService(
                    context,
                    NotificationManager::class.java
                )
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannels.createChannel(
                    context,
                    "100010",
                    "MessagePush",
                    NotificationManager.IMPORTANCE_HIGH,
                    false,
                    true,
                    true
                )
            }
        }

        isSilent = useSilent
        if (!ActivityTracker.hasUnignoredActivity(false) && !isInteractingAd && !isForeground) {
            val dm = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?
            val displays = dm!!.displays
            var isScreenOn = false
            // The screen counts as on if any display reports ON or UNKNOWN.
            for (it in displays) {
                //用于判断屏幕是否亮屏
                if (it.state == Display.STATE_ON || it.state == Display.STATE_UNKNOWN) {
                    isScreenOn = true
                    break
                }
            }
            if (!isScreenOn) {
                c_2.p("息屏状态 不显示通知", "PushCenter")
                return
            }

            // Rotation of 90 or 270 degrees counts as landscape; if reading the rotation throws,
            // it is treated as portrait.
            val isLandScape = try {
                val wm =
                    context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val rotation =
                wm.defaultDisplay.rotation
                rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270
            } catch (e: Exception) {
                false
            }
            if (isLandScape) {
                c_2.p("系统横屏 不显示通知", "PushCenter")
                return
            }

            if (isPushRunning) {
                c_2.p("上一个push处理中", "PushCenter")
                return
            }

            //距上一次挽留push不足1分钟
            if (TimeUtils.now() - lastPushShowTime < 1000 * 60) {
                c_2.p("距挽留push弹出不足1分钟，不显示push", "PushCenter")
                return
            }

            val manager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Both ad-retention notifications are cleared before a new round can show something
            // else.
            manager.cancel(PushObject.AD_REWARD_RETENTION.notifyId)
            manager.cancel(PushObject.AD_INTER_RETENTION.notifyId)
            //只要开始显示推送，都设置为true
            isPushRunning = true
            AppScope.launch {
                try {
                    runPushRound(context, false)
                } finally {
                    // Cleared even when the round throws or is cancelled, so one failure does not
                    // block later rounds.
                    isPushRunning = false
                }
            }
        } else {
            c_2.p("在前台不显示通知", "PushCenter")
        }
    }

    fun showAdRetentionPush(context: Context, isRewardAd: Boolean) {
        //设置时间
        lastPushShowTime = TimeUtils.now()
        val content: String
        val btnText: String
        if (isRewardAd) {
            content = context.getString(R.string.Coins_GetFail_Content)
            btnText = context.getString(R.string.Coins_GetFail_Continue)
        } else {
            //插屏
            content = context.getString(R.string.InterAD_Content)
            btnText = context.getString(R.string.InterAD_Back)
        }

        val push = if (isRewardAd) PushObject.AD_REWARD_RETENTION else PushObject.AD_INTER_RETENTION
        // The retention push passes a null icon and the isSilent value from the latest tryShowPush
        // call.
        PushNotifier.showIconNotification(context, push, content, btnText, null, isSilent)
    }

    /**
     * Removes and returns the head of the deque, or null when it is empty.
     */
    fun pollNextPushType(list: LinkedBlockingDeque<PushType>): PushType? {
        return if (list.isEmpty()) {
            null
        } else {
            val poll = list.removeFirst()
            c_2.p("push start $poll", "PushCenter")
            poll
        }
    }

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Keyed by "Sum_Push_Show" plus funName, so only the latest runnable per funName can be
     * cancelled, and nothing here removes entries.
     */
    val pendingShowRunnables: HashMap<String, Runnable?> =
        hashMapOf<String, Runnable?>()

    /**
     * Calling this within 3 seconds of a retention show stops the delayed analytics event.
     */
    fun cancelPendingPush(funName: String) {
        pendingShowRunnables["Sum_Push_Show" + funName]?.let {
            mainHandler.removeCallbacks(it)
        }
    }

    fun showPushWithDelay(
        content: String,
        pushType: PushType,
        isRetention: Boolean
    ) {
        // Every call adds one to the unclicked count; dealSupplementItemPush switches to show type
        // 2 once this reaches 5.
        AppPrefs.setPushShowNoClickCount(AppPrefs.pushShowNoClickCount + 1)
        var show = Runnable { AppAnalytics.logEventWithPairs("Sum_Push_Show", "Type" to pushType.funName, "Style" to content) }
        // Retention shows log their analytics event after 3000 ms on the main looper; other shows
        // log it immediately.
        if (isRetention) {
            pendingShowRunnables["Sum_Push_Show" + pushType.funName] = show
            mainHandler.postDelayed(show, 1000 * 3)
        } else {
            show.run()
        }
    }
}
