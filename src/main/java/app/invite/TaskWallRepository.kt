/*
 * Builds the task-wall model: it turns task kinds into reward tasks, sorts them into new-user,
 * daily and high-tier lists, and totals a daily progress percentage. loadTaskList either follows
 * the order of a TaskModel it is given or, when given null, walks the fixed kind lists in the
 * companion object. Every task comes from buildTask, which constructs a fresh task object on each
 * call. The companion object holds the shared kind lists and a red-envelope timestamp that is read
 * once from MMKV storage.
 */
package app.invite

import android.content.Context
import android.os.Build
import app.bootstrap.AppInitProvider
import app.goldcoin.OnceTaskStateHelper
import app.network.config.AppConfigHelper
import app.network.config.TaskHelper
import app.notification.NotificationChannels
import app.permission.AppPrefs
import app.task.AchievementTask
import app.task.AutoStartPermissionTask
import app.task.BaseTask
import app.task.ExchangeStepTask
import app.task.GameCardTask
import app.task.GameTigerTask
import app.task.GameWheelTask
import app.task.GiftBoxTask
import app.task.InvitationTask
import app.task.InviteFriendsTask2
import app.task.NewUserGiftTask
import app.task.NotifyPermissionTask
import app.task.RedEnvelopeTask
import app.task.RewardTask
import app.task.SignInTask
import app.task.SleepTask
import app.task.StepFinishTask
import app.task.StepPermissionTask
import app.task.WallLoginTask
import app.task.WaterTask
import app.task.WatchAdTask
import app.channel.ChannelFlags
import com.google.gson.b_2
import com.google.gson.internal.c_2
import com.tencent.mmkv.MMKV
import kotlin.math.min
import kotlin.math.roundToInt
import stepservice.StepService

class TaskWallRepository {

    /**
     * Reentrancy guard: a call made while another load is suspended returns null instead of
     * waiting.
     */
    private var isLoading = false
    /**
     * Weight of one daily task in the 0–100 progress total; it is recomputed at the start of every
     * load.
     */
    private var progressStep = 0F

    /**
     * Returns null only when a load is already running; otherwise it returns a new TaskModel and
     * never modifies the model passed in.
     */
    suspend fun loadTaskList(context: Context, taskList: TaskModel?): TaskModel? {
        if (isLoading) return null
        isLoading = true
        try {

        val newUserTaskList = arrayListOf<RewardTask>()
        val newUserFinished = arrayListOf<RewardTask>()
        val dailyTaskList = arrayListOf<RewardTask>()
        val dailyFinished = arrayListOf<RewardTask>()
        val highTaskList = arrayListOf<RewardTask>()
        val highFinished = arrayListOf<RewardTask>()
        var progress = 0F
        // The step comes from the size of dailyTaskTypes, not from how many todayTasks are given,
        // so with six kinds each step is 100/6 ≈ 16.67.
        progressStep = 100F / dailyTaskTypes.size
        if (taskList != null) {
            // 新用户任务
            for (item in taskList.newUserTasks) {
                val task = buildTask(item.getType(), context)
                // Tasks with a zero reward are left out of the displayed lists.
                if (task.getRewardAmount() != 0) {
                    newUserTaskList.add(task)
                }
            }
            // 每日任务
            for (item in taskList.todayTasks) {
                val task = buildTask(item.getType(), context)
                if (task.getRewardAmount() != 0) {
                    dailyTaskList.add(task)
                    // An unlocked task adds a full step, and any other task adds its progress
                    // capped at 1. For example, progress 0.5 adds about 8.33 and progress 2 adds a
                    // full 16.67.
                    progress += (if (task.isUnlocked()) progressStep * 1F else progressStep * min(task.getProgress(), 1F))
                } else {
                    // A zero-reward task is left out of the list but still counts as complete
                    // toward the bar.
                    progress += progressStep
                }
                b_2.v("1任务进度:$progress,当前任务:${task.getType().tag}", "Wall")
            }
            // 高阶任务
            for (item in taskList.highTasks) {
                val task = buildTask(item.getType(), context)
                if (task.getRewardAmount() != 0) highTaskList.add(task)
            }
        } else {
            for (type in newUserTaskTypes.value) {
                val task = buildTask(type, context)
                // With no given model, a new-user task is dropped entirely once it is unlocked or
                // pays nothing.
                if (task.isUnlocked() || task.getRewardAmount() == 0) continue
                newUserTaskList.add(task)
            }

            for (type in dailyTaskTypes) {
                val task = buildTask(type, context)
                if (task.getRewardAmount() != 0) {
                    // Unlocked tasks are held aside so they can be appended after the unfinished
                    // ones.
                    if (task.isUnlocked()) dailyFinished.add(task)
                    else dailyTaskList.add(task)
                    progress += (if (task.isUnlocked()) progressStep * 1F else progressStep * min(task.getProgress(), 1F))
                } else {
                    progress += progressStep
                }
                b_2.v("2任务进度:$progress,当前任务:${task.getType().tag}", "Wall")
            }
            for (type in highTaskTypes) {
                val task = buildTask(type, context)
                if (task.getRewardAmount() != 0) {
                    if (task.isUnlocked()) highFinished.add(task) else highTaskList.add(task)
                }
            }
        }
        // Appending keeps unfinished tasks first and finished tasks at the end of each list. In
        // the branch with a given model, the finished lists stay empty, so the given order is
        // kept.
        newUserTaskList.addAll(newUserFinished)
        dailyTaskList.addAll(dailyFinished)
        highTaskList.addAll(highFinished)

        return TaskModel(
            newUserTaskList,
            dailyTaskList,
            highTaskList,
            progress.roundToInt()
        )
        } finally {
            // Clears the guard even when building a task throws, so later loads are not blocked.
            isLoading = false
        }
    }

    /**
     * Sums the rewards of all daily kinds whether or not they are finished, building each task
     * again on every call.
     */
    suspend fun getRemainingGoldCoins(context: Context): Int {
        var total = 0
        for (type in dailyTaskTypes) {
            val task = buildTask(type, context)
            total += task.getRewardAmount()
        }
        return total
    }

    /**
     * 创建任务, 耗时任务在此处初始化
     */
    private suspend fun buildTask(
        type: TaskKind,
        context: Context,
    ): RewardTask {
        // Every branch creates a new instance, so state set here, such as target and progress,
        // reflects the current values of the prefs and helpers at call time.
        return when (type) {
            TaskKind.LOGIN -> WallLoginTask(context)

            TaskKind.StepPermission -> StepPermissionTask(context)

            TaskKind.AutoStartPermission -> AutoStartPermissionTask(context)

            TaskKind.NotifyPermission -> NotifyPermissionTask(context)

            TaskKind.COMPLETE_TARGET_STEP -> StepFinishTask(context).apply {
                target = AppPrefs.maxCount
                progress = StepService.notifiedStep
            }

            TaskKind.SLEEP -> SleepTask(context, 27)

            TaskKind.GAME_WHEEL -> GameWheelTask(context).initialize()

            TaskKind.GAME_TIGER -> GameTigerTask(context).initialize()

            TaskKind.GAME_CARD -> GameCardTask(context).init()

            TaskKind.INVITATION -> InvitationTask(context).apply {
                // The target is chosen by the first incomplete once-task in the order 15, 16, 17.
                target = if (!OnceTaskStateHelper.isCompleted(15)) 1 else
                    if (!OnceTaskStateHelper.isCompleted(16)) 3 else
                        if (!OnceTaskStateHelper.isCompleted(17)) 10 else 10
                // Falls back to 0 when no completion info is available.
                current = TaskHelper.getCompleteInfo()?.inviteSuccessCount ?: 0
            }

            TaskKind.GIFT_BOX -> GiftBoxTask(context)

            TaskKind.SHARE -> InviteFriendsTask2(context)

            TaskKind.AD -> WatchAdTask(context).apply {
                target = 3
                // The count is capped at the target of 3, so the shown progress never exceeds it.
                progress = min(AppPrefs.todayViewAdCount, 3)
            }

            TaskKind.SIGN_IN -> SignInTask(context).loadTodaySignIn()

            TaskKind.RED_ENVELOPES -> RedEnvelopeTask(context).apply {
                loadConfig()
            }

            TaskKind.ACHIEVEMENT -> AchievementTask(context).apply {
                // The target is 0 when no app config is loaded.
                target = AppConfigHelper.getAppConf()?.lightAchieveCount ?: 0
                current = AppPrefs.lightAchievementCount
            }

            TaskKind.NEW_GIFT -> NewUserGiftTask(context)

            TaskKind.WATER -> WaterTask(context, 14).loadConfig()

            TaskKind.EXCHANGE_STEP -> ExchangeStepTask(context).init()

            else -> BaseTask()
        }
    }

    companion object {
        /**
         * Shared by every repository instance and writable from outside.
         */
        var lastRedEnvelopeTime = 0L

        init {
            // Runs once when the companion object is initialized. If the read throws, the stack
            // trace is printed and the value becomes 0.
            lastRedEnvelopeTime = try {
                (c_2.g ?: MMKV.defaultMMKV()).decodeLong("key_last_red_envelope_time")
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }
        }

        /**
         * Because this list is lazy, it is computed on first access and then kept for the life of
         * the process, so later SDK, channel or notification changes do not alter it.
         */
        val newUserTaskTypes = lazy {
            arrayListOf(
                TaskKind.NEW_GIFT,
                TaskKind.LOGIN,
            ).apply {
                // The step-permission task is added only on API level 29 and above.
                if (Build.VERSION.SDK_INT >= 29) {
                    add(TaskKind.StepPermission)
                }
                if (ChannelFlags.isXiaomi() || ChannelFlags.isHuawei() || ChannelFlags.isVivo() || ChannelFlags.isOppo())
                    add(TaskKind.AutoStartPermission)

                // The notify task is added when the first-open notice flag is false or when
                // notifications are disabled.
                if (!AppPrefs.firstOpenNotice || !NotificationChannels.areNotificationsEnabled(AppInitProvider.app)) {
                    add(TaskKind.NotifyPermission)
                } else if (!NotificationChannels.areNotificationsEnabled(AppInitProvider.app)) {
                    AppPrefs.setFirstOpenNotice(false)
                }
            }
        }

        //每日任务, 也是进度条任务
        val dailyTaskTypes = arrayOf(
            TaskKind.GAME_WHEEL,
            TaskKind.GAME_CARD,
            TaskKind.GAME_TIGER,
            TaskKind.SIGN_IN,
            TaskKind.RED_ENVELOPES,
            TaskKind.SHARE,
        )

        /**
         * Unlike daily kinds, high-tier kinds never affect the progress total.
         */
        val highTaskTypes = arrayOf(
            TaskKind.INVITATION,
            TaskKind.COMPLETE_TARGET_STEP,
            TaskKind.WATER,
            TaskKind.SLEEP,
        )

        /**
         * Checks new-user, then daily, then high lists, so the first match wins; an unknown kind
         * returns an empty string. This access also forces the lazy new-user list, which may call
         * setFirstOpenNotice.
         */
        fun categoryOf(taskType: TaskKind): String {
            return when {
                newUserTaskTypes.value.indexOf(taskType) != -1 -> "NewUserTask"
                dailyTaskTypes.indexOf(taskType) != -1 -> "DailyTask"
                highTaskTypes.indexOf(taskType) != -1 -> "HighTask"
                else -> ""
            }
        }
    }
}
