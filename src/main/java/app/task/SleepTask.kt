/*
 * Drives the sleep tasks, told apart by type 27 or 33, through a reward dialog and then a
 * floating-window prompt. Completed means the current sleep window is open, and unlocked means
 * today's record for the type already exists. startWithDialog checks both states and shows the
 * ad-or-coins reward. When that dialog is dismissed, it asks for window permission and then shows
 * the normal or the full-window prompt. Only type 27 reports the step timestamps.
 */
package app.task

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.goldcoin.TodayTaskStateHelper
import app.invite.SleepWakingManager
import app.invite.TaskKind
import com.blankj.utilcode.util.ToastUtils
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R
import kotlinx.coroutines.launch

/**
 * 睡眠任务
 */
class SleepTask(private val context: Context,val type: Int) : BaseTask() {

    var startSleepTime = 0L
    var completeTime = 0L

    /**
     * Both timestamps are set once, at construction, from the keyed lookups below, and this class
     * does not refresh them afterwards.
     */
    init {
        val prefs = com.google.gson.internal.c_2.f
        startSleepTime = prefs.j("SleepTask_push_start_sleep_time", false)
        completeTime = prefs.j("SleepTask_push_complete_time", false)
    }

    companion object {
        /**
         * 设置Task可点击
         */
        fun startWithDialog(task: SleepTask,activity: BaseVmActivity<BaseViewModel>,startSleepFun: Runnable? = null): Boolean{
            // The flow runs only when the sleep window is open and today's record is absent. In
            // that case it returns false; otherwise a cooldown toast is shown and true is
            // returned.
            if (!task.isUnlocked() && task.isCompleted()){
                task.reportClick(3)
                task.reportGetRewardClick()
                // Type 33 picks the start-sleep analytics names and any other type picks the plain
                // sleep names; these are passed to showAdOrCoins below.
                val p1 = if (task.type == 33)
                    Pair("Sleep", "Start_Sleep_Dialoge1")
                else Pair("Sleep", "Sleep_Dialoge1")

                val p2 = if (task.type == 27)
                    Pair("Sleep2", "Sleep_Dialoge2")
                else Pair("Sleep2", "Start_Sleep_Dialoge2")

                activity.lifecycleScope.launch {
                    if (task.type == 27) AnalyticsRepository.reportTimestamp(Analytics6Timestamp.SLEEP_REWARD_CLICK)
                    if (App.cachedData.mutex.tryLock()) {
                        try {App.cachedData.showMutex = true} finally {App.cachedData.mutex.unlock()}
                    }
                    App.cachedData.showMutex = false
                    // The result lambda runs startSleepFun. onDismiss chains the window-permission
                    // prompt, whose go buttons also run startSleepFun.
                    task.showAdOrCoins(
                        activity,
                        task.config,
                        task.type,
                        p1.first,
                        p1.second,
                        { _, _, _ ->
                            if (task.type == 27) AnalyticsRepository.reportTimestamp(Analytics6Timestamp.SLEEP_REWARD_SURE)
                            startSleepFun?.run()
                        },
                        onDismiss = {
                            activity.lifecycleScope.launch {
                                if (task.type == 27) AnalyticsRepository.reportTimestamp(Analytics6Timestamp.SLEEP_WALL_CLICK)
                                // Define b1 and b2 for normal window mode
                                val b1: (Any, Any, Any) -> Unit = { _, _, _ ->
                                    if (task.type == 27) AnalyticsRepository.reportTimestamp(Analytics6Timestamp.SLEEP_WALL_GO_CLICK)
                                    activity.lifecycleScope.launch {
                                        startSleepFun?.run()
                                    }
                                }
                                // The third argument decides the outcome: true sets showMutex, but
                                // only for type 27, and false reports the task finished with 6.
                                val b2: (Any, Any, Any) -> Unit = { _, _, isConfirmed ->
                                    if (task.type == 27) AnalyticsRepository.reportTimestamp(Analytics6Timestamp.SLEEP_WALL_CANCEL)
                                    if (isConfirmed as Boolean) {
                                        if (task.type == 27){
                                            App.cachedData.showMutex = true
                                        }
                                    } else {
                                        task.reportFinished(6)
                                    }
                                }
                                // Define b3 and b4 for full window mode
                                val b3: (Any, Any, Any) -> Unit = { _, _, _ ->
                                    activity.lifecycleScope.launch {
                                        if (task.type == 27) AnalyticsRepository.reportTimestamp(Analytics6Timestamp.SLEEP_WALL_GO_CLICK)
                                        startSleepFun?.run()
                                    }
                                }
                                val b4: (Any, Any, Any) -> Unit = { _, _, isConfirmed ->
                                    if (task.type == 27) AnalyticsRepository.reportTimestamp(Analytics6Timestamp.SLEEP_WALL_CANCEL)
                                    if (isConfirmed as Boolean) {
                                        if (task.type == 27){
                                            App.cachedData.showMutex = true
                                        }
                                    } else {
                                        task.reportFinished(6)
                                    }
                                }
                                // A missing config counts as not full-window. On grant, the same
                                // flag picks showFull with b3 and b4, or show with b1 and b2.
                                // Nothing runs on denial.
                                FloatWindowPermissionHelper.handleWindowPermission(
                                    context = activity,
                                    isFullWindow = task.config?.fullwindow ?: false,
                                    titleRes = R.string.Wall_Dialog_Title_Sleep,
                                    descRes = R.string.Wall_Dialog_Desc_Sleep,
                                    onGranted = {
                                        if (task.config?.fullwindow == true){
                                            showFull(
                                                activity,
                                                task.type,
                                                R.string.Wall_Dialog_Title_Sleep,
                                                R.string.Wall_Dialog_Desc_Sleep,
                                                b3,
                                                b4
                                            )
                                        }else show(activity,task.type, R.string.Wall_Dialog_Title_Sleep, R.string.Wall_Dialog_Desc_Sleep,b1,b2)
                                    },
                                    onDenied = null,
                                    showClickMask = false
                                )
                            }
                        })
                }
                return false
            }

            ToastUtils.showShort(R.string.CD_Toast)
            return true
        }
    }

    override fun onClick(activity: BaseVmActivity<BaseViewModel>, fromHome: Boolean): Boolean {
        // The result of startWithDialog is dropped and no startSleepFun is passed, so the prompt's
        // go buttons start nothing from here. This always returns false.
        startWithDialog(this,activity)
        return false
    }

    override fun getProgress(): Float = 0f

    /**
     * Type 27 uses canOpenSession, and every other type, including 33, uses isBedtime.
     */
    override fun isCompleted(): Boolean = if(type == 27) SleepWakingManager.canOpenSession() else SleepWakingManager.isBedtime()
    
    override fun isUnlocked(): Boolean {
        return if (type == 27) {
            // Type 27 checks its own record, and any other type checks the record for 33.
            TodayTaskStateHelper.hasRecord(27)
        } else{
            TodayTaskStateHelper.hasRecord(33)
        }
    }


    /**
     * Unlocked is checked first, so a task already recorded today shows Finished even while its
     * window is open.
     */
    override fun getStatusText() = when {
        isUnlocked() -> context.getString(R.string.Finished)
        isCompleted() -> context.getString(R.string.Invite_Friends_Get)
        else -> context.getString(R.string.Wall_ToFinish)
    }

    override fun getRewardLabel(): String = "+${getRewardAmount()}"

    /**
     * No cooldown is kept, so the extra coins are always 0 and setTimestamp ignores its value.
     */
    override fun getExtraCoins() = 0L
    
    override fun getType(): TaskKind = TaskKind.SLEEP

    override fun setTimestamp(value: Long) {
    }

    override val gameType: Int get() = type
}
