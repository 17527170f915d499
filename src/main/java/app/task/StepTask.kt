/*
 * Models a step-count reward task whose type picks its step target from StepRewardTable.
 * Completion compares StepService.notifiedStep with that target, while unlocked means today's
 * record for the type exists, which the labels and onClick treat as already claimed. onClick only
 * proceeds for a completed, unclaimed task with a config. It then runs claimReward in the
 * activity's lifecycle scope and posts guide events on the bus depending on the result.
 */
package app.task

import android.content.Context
import androidx.lifecycle.lifecycleScope
import analytics.AppAnalytics
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R
import com.tencent.mmkv.MMKV
import event.GuideResetEvent
import app.event.GuideStepEvent
import app.goldcoin.TodayTaskStateHelper
import app.actions.MainActivity
import app.invite.TaskKind
import kotlinx.coroutines.launch
import stepservice.StepService
import kotlin.math.min

class StepTask(
    val context: Context,
    val type: Int
) : BaseTask() {

    /**
     * Read once when the task is built; any exception while reading yields 0.
     */
    var pushTime: Long = try {
        // falls back to the default store when no shared instance is set
        (com.google.gson.internal.c_2.g ?: MMKV.defaultMMKV())
            .decodeLong("StepTask_push_time_${androidx.recyclerview.widget.a_2.b(type)}")
    } catch (e: Exception) {
        e.printStackTrace()
        0L
    }

    /**
     * Each call rewrites the tag on the shared StepPoint kind, for example Step_100 for type 21.
     */
    override fun getType() = TaskKind.StepPoint.apply {
        tag = "Step_${getStepTarget()}"
    }

    override fun isUnlocked(): Boolean = TodayTaskStateHelper.hasRecord(type)

    override fun isCompleted(): Boolean {
        return StepService.notifiedStep >= getStepTarget()
    }

    fun getStepTarget() = stepRewards.getPoints(type)

    override fun getProgress(): Float {
        // Capped at 1, so 150 steps against a 100 target gives 1.0, and 50 steps gives 0.5.
        return min(1.0f, StepService.notifiedStep / getStepTarget().toFloat())
    }

    override fun getExtraCoins(): Long = 0

    override fun setTimestamp(l: Long) {

    }

    override fun getStatusText(): String {
        // Types 23 and 24 show ? instead of their reward until claimed.
        if ((type == 23 || type == 24) && !isUnlocked()) {
            return "?"
        }
        return getRewardAmount().toString()
    }

    override fun getRewardLabel(): String {
        // Claimed tasks show the Got text; otherwise, only type 26 appends the localized step word
        // to its target.
        return if (isUnlocked()) {
            context.getString(R.string.Got)
        } else if (type == 26) {
            "${getStepTarget()} ${context.getString(R.string.step)}"
        } else {
            "${getStepTarget()}"
        }
    }

    override val gameType get() = type

    override fun onClick(act: BaseVmActivity<BaseViewModel>, hasVideo: Boolean): Boolean {
        if (!isCompleted() || isUnlocked() || getConfig() == null) return false

        // type holds the ordinal plus one
        val (position, clickName) = when (type - 1) {
            20 -> "Step_1000" to "Step_1000_Dialoge1"
            21 -> "Step_2000" to "Step_2000_Dialoge1"
            22 -> "Step_3000" to "Step_3000_Dialoge1"
            23 -> "Step_4000" to "Step_4000_Dialoge1"
            25 -> "Step_6000" to "Step_6000_Dialoge1"
            else -> "Step_1000" to "Step_1000_Dialoge1"
        }
        val (position2, clickName2) = when (type - 1) {
            20 -> "Step_1000_2" to "Step_1000_Dialoge2"
            21 -> "Step_2000_2" to "Step_2000_Dialoge2"
            22 -> "Step_3000_2" to "Step_3000_Dialoge2"
            23 -> "Step_4000_2" to "Step_4000_Dialoge2"
            25 -> "Step_6000_2" to "Step_6000_Dialoge2"
            else -> "Step_1000_2" to "Step_1000_Dialoge2"
        }
        reportClick(3)
        AppAnalytics.instance.logEventWithPairs(
            "Sum_StepLevel_Click",
            "StepCount" to getStepTarget().toString()
        )

        // claimReward runs asynchronously, so true is returned before the claim completes.
        act.lifecycleScope.launch {
            claimReward(act, getConfig(), type, position, clickName, position2, clickName2,
                hasVideo, 3, { _, _, it ->
                    if (it) {
                        if (MainActivity.isIncomeShowing) {
                            (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                                .postEvent(GuideStepEvent::class.java.name, GuideStepEvent(3))
                        }
                    } else {
                        reportFinished(3)
                        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                            .postEvent(GuideResetEvent::class.java.name, GuideResetEvent())
                    }
                }, {
                    if (MainActivity.isIncomeShowing) {
                        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                            .postEvent(GuideStepEvent::class.java.name, GuideStepEvent(3))
                    }
                })
        }
        return true
    }

    companion object {
        val stepRewards = StepRewardTable()
    }

    class StepRewardTable {

        /**
         * Maps a task type to its step target, for example type 24 to 500; unlisted types get 0.
         */
        fun getPoints(taskType: Int): Int {
            // taskType holds the ordinal plus one
            return when (taskType - 1) {
                20 -> 100
                21 -> 200
                22 -> 300
                23 -> 500
                25 -> 1000
                else -> 0
            }
        }
    }
}
