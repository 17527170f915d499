/*
 * Builds the ongoing notification with step, water and gift slots plus a changing fourth slot,
 * each tapping through to SplashActivity with an extra naming its ResidentAction. initChannel
 * registers channel "100000" once, and stepNotification then targets that channel when building.
 * Unless isInit is set, stepNotification fills red dots in a custom RemoteViews layout from the
 * water check (cached process-wide in waterRedVisible) and the red-envelope cooldown. It also uses
 * either the step tasks or the stored step counts, depending on lite mode. In full mode the fourth
 * slot becomes the sleep entry during morning and evening hours, and otherwise the first game with
 * plays left.
 */
package app.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import ads.manager.AdFacade
import app.event2.ServerTimeInterceptor
import app.goldcoin.TodayTaskStateHelper
import app.invite.SleepWakingManager
import app.permission.AppPrefs
import app.permission.PendingIntentFlags
import app.reward.activity.SplashActivity
import app.task.RedEnvelopeTask
import app.task.StepTask
import com.google.gson.b_2
import com.google.gson.internal.c_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.ui.viewmodel.StepViewModel
import app.AppConfig
import java.util.Date
import scratch.repository.ScratchRepository
import stepservice.StepService
import app.tiger.TigerRepository
import ui.insets.DateUtils

class ResidentNotification(private val context: Context) {

    /**
     * Doubles as a once-only guard for initChannel: a non-null value means setup already ran.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * Created on first access and then reused, so each later stepNotification checks the same five
     * StepTask instances.
     */
    val tasks: ArrayList<StepTask> by lazy {
        arrayListOf(
            StepTask(context, 21),
            StepTask(context, 22),
            StepTask(context, 23),
            StepTask(context, 24),
            StepTask(context, 26)
        )
    }

    /**
     * The label is not read here, but the ordinal is: createPendingIntent derives request codes
     * from it, so reordering entries changes those codes.
     */
    enum class ResidentAction(val label: String) {
        None(""),
        Step("Step"),
        RedBag("RedBag"),
        Water("Water"),
        Sleep("Sleep"),
        GameCard("Scratch"),
        GameTiger("Coins"),
        GameWheel("Wheel")
    }

    companion object {
        // Cached water red-dot state, computed once per process
        var waterRedVisible: Boolean? = null

        /**
         * Each action gets request code 1000 plus its ordinal, for example Water 1003 and
         * GameWheel 1007, so the slots keep separate PendingIntents. FLAG_UPDATE_CURRENT replaces
         * the extras of an existing one with the same code. The action itself travels as an enum
         * extra for SplashActivity to read.
         */
        private fun createPendingIntent(resident: ResidentNotification,action: ResidentAction): PendingIntent {
            val intent = Intent(resident.context, SplashActivity::class.java).apply {
                putExtra("key_push_from", "NotificaitonBar")
                putExtra("key_push_resident_type", action)
            }
            return PendingIntent.getActivity(
                resident.context, 1000 + action.ordinal, intent,
                PendingIntentFlags.mutabilityFlag or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    /**
     * Repeated calls return early once notificationManager is set. Channels exist only from
     * Android O, so older versions skip channel creation.
     */
    fun initChannel() {
        if (notificationManager != null) return
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This id must match the one passed to the builder in stepNotification.
            NotificationChannels.createChannel(
                context,
                "100000",
                "StepCounter",
                NotificationManager.IMPORTANCE_DEFAULT,
                true,
                false,
                false
            )
        }
    }

    /**
     * When isInit is true, the red dots in the first block keep their layout defaults. The click
     * targets and the fourth slot are set either way.
     */
    suspend fun stepNotification(isInit: Boolean): android.app.Notification {
        val view = RemoteViews(context.packageName, R.layout.notify_step)

        val notification =
            NotificationCompat.Builder(context, "100000")
                .setSmallIcon(R.drawable.ic_notice).setOngoing(true).setCustomContentView(view)
                .setOnlyAlertOnce(true).setCategory(NotificationCompat.CATEGORY_MESSAGE).build()
        notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT

        b_2.w("stepNotification isInit:$isInit")

        // Red dots are not resolved on init
        if (!isInit) {
            // Resolve water red-dot from cache (lazy compute only once per process)
            if (waterRedVisible == null) {
                // Runs only while the cache is null, so later calls reuse the first result for the
                // rest of the process unless something resets it. The dot shows when
                // checkDrinkWaterState returns any non-null value for the current server hour.
                StepViewModel().run {
                    val hour = DateUtils.getHourOfDay(Date(ServerTimeInterceptor.currentServerTime()))
                    waterRedVisible = checkDrinkWaterState(hour) != null
                }
            }
            view.setViewVisibility(R.id.iv_water_red, if (waterRedVisible == true) View.VISIBLE else View.GONE)

            // Resolve gift red-dot
            val redEnvelopeTask = RedEnvelopeTask(context).loadConfig()
            // A missing cooldown counts as zero, so a locked envelope shows the dot when the left
            // time is 0 or null and hides it for, say, 30000.
            val isGiftRed = !redEnvelopeTask.isUnlocked() && ((redEnvelopeTask as RedEnvelopeTask).getLeftCdTime() ?: 0L) <= 0L
            view.setViewVisibility(R.id.iv_gift_red, if (isGiftRed) View.VISIBLE else View.GONE)
            if(!(AppConfig.instance.isLiteMode() )){
                view.setViewVisibility(R.id.iv_sleep_red,if (SleepWakingManager.canOpenSession()&&!SleepWakingManager.isSleepFeatureOn()) View.VISIBLE else View.GONE)
                var stepTaskRedDot=false;
                // Any completed but still-locked task turns the dot on. The loop keeps running but
                // never turns it off again.
                for(task in tasks){
                    if(task.isCompleted() && !task.isUnlocked()){
                        stepTaskRedDot=true;
                    }
                }
                view.setViewVisibility(R.id.iv_step_red,if (stepTaskRedDot) View.VISIBLE else View.GONE)
            }else{
                // Step red-dot: show when the notified step count exceeds the stored step count
                val notifiedSteps = StepService.notifiedStep
                val lastRewardSteps = AppPrefs.lastStepCount
                // For example, 5200 notified steps against 5000 stored shows the dot, while equal
                // counts hide it.
                view.setViewVisibility(R.id.iv_step_red,if (notifiedSteps > lastRewardSteps) View.VISIBLE else View.GONE)
            }
        }

        // Default click targets. In full mode the ll_sleep target is replaced below depending on
        // the hour and the game counts.
        view.setOnClickPendingIntent(
            R.id.iv_step, createPendingIntent(this,ResidentAction.Step)
        )
        view.setOnClickPendingIntent(
            R.id.ll_water, createPendingIntent(this,ResidentAction.Water)
        )
        view.setOnClickPendingIntent(
            R.id.ll_sleep, createPendingIntent(this,ResidentAction.Sleep)
        )
        view.setOnClickPendingIntent(
            R.id.ll_gift, createPendingIntent(this,ResidentAction.RedBag)
        )

        // Lite mode hides the fourth slot entirely and swaps in alternate icons for the other
        // three.
        if(AppConfig.instance.isLiteMode()){
            view.setViewVisibility(R.id.ll_sleep, View.GONE)
            view.setImageViewResource(R.id.iv_step, R.drawable.svg_readerland_steps)
            view.setImageViewResource(R.id.iv_water, R.drawable.svg_water_glass2_add_2)
            view.setImageViewResource(R.id.iv_gift, R.drawable.svg_gift)
        }else{
            val currentHour = DateUtils.getHourOfDay(Date(ServerTimeInterceptor.currentServerTime()))
            c_2.f.j("SleepTask_push_complete_time", false)
            c_2.f.j("SleepTask_push_start_sleep_time", false)
            c_2.f.j("SleepTask_push_complete_time", false)
            c_2.f.j("SleepTask_push_start_sleep_time", false)
            // Matches server hours 8–9 and 21–23 while TodayTaskStateHelper holds no record for
            // 33. For example, hour 22 shows the sleep entry and hour 10 falls to the game branch.
            // This branch forces the sleep red dot on regardless of isInit and of the earlier
            // sleep check.
            if((currentHour in 8..<10|| currentHour in 21..<24) && !TodayTaskStateHelper.hasRecord(33)){
                view.setViewVisibility(R.id.iv_sleep_red,View.VISIBLE)
                view.setViewVisibility(R.id.tv_count4,View.GONE)
                view.setImageViewResource(R.id.iv_sleep, R.drawable.svg_sleep)
                view.setOnClickPendingIntent(
                    R.id.ll_sleep, createPendingIntent(this,ResidentAction.Sleep)
                )
                view.setTextViewText(R.id.tv_sleep, context.getString(R.string.Sleep))
            }else{
                // Missing local data leaves a count null, which the checks below treat as zero.
                val cardRemainCount: Int?=ScratchRepository().loadPlayRespFromLocal()?.leftCount
                val tigerRemainCount: Int? =TigerRepository().getTigerPlayRespFromLocal()?.leftCount
                val wheelRemainCount: Int? = AdFacade.instance.getCount()

                view.setViewVisibility(R.id.iv_sleep_red,View.GONE)
                // The count is shown by default; only the final fallback hides it again.
                view.setViewVisibility(R.id.tv_count4,View.VISIBLE)

                // The first game with plays left wins, in the order scratch, tiger, wheel. For
                // example, card 0 and tiger 3 shows the lucky coins entry with 3 and ignores the
                // wheel count.
                if ((cardRemainCount ?: 0) > 0) {
                    view.setImageViewResource(R.id.iv_sleep, R.drawable.svg_scratch)
                    view.setOnClickPendingIntent(
                        R.id.ll_sleep, createPendingIntent(this,ResidentAction.GameCard)
                    )
                    view.setTextViewText(R.id.tv_sleep, context.getString(R.string.Home_Scratch))
                    view.setTextViewText(R.id.tv_count4, cardRemainCount.toString())
                } else if ((tigerRemainCount ?: 0) > 0) {
                    view.setImageViewResource(R.id.iv_sleep, R.drawable.svg_lucky_coins)
                    view.setOnClickPendingIntent(
                        R.id.ll_sleep, createPendingIntent(this,ResidentAction.GameTiger)
                    )
                    view.setTextViewText(R.id.tv_sleep, context.getString(R.string.Home_LuckyCoins))
                    view.setTextViewText(R.id.tv_count4, tigerRemainCount.toString())
                } else if ((wheelRemainCount ?: 0) > 0) {
                    view.setImageViewResource(R.id.iv_sleep, R.drawable.svg_turntable)
                    view.setOnClickPendingIntent(
                        R.id.ll_sleep, createPendingIntent(this,ResidentAction.GameWheel)
                    )
                    view.setTextViewText(R.id.tv_sleep, context.getString(R.string.Home_LuckyWeels))
                    view.setTextViewText(R.id.tv_count4, wheelRemainCount.toString())
                } else {
                    // With no plays left anywhere, the slot falls back to the sleep entry without
                    // a count or red dot.
                    view.setViewVisibility(R.id.tv_count4,View.GONE)
                    view.setImageViewResource(R.id.iv_sleep, R.drawable.svg_sleep)
                    view.setOnClickPendingIntent(
                        R.id.ll_sleep, createPendingIntent(this,ResidentAction.Sleep)
                    )
                    view.setTextViewText(R.id.tv_sleep, context.getString(R.string.Sleep))
                }
            }
        }
        return notification
    }

}
