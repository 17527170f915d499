package app.task

import events.EarningEvent
import app.invite.WaterRewardEvent
import app.actions.MainActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.velteZa.lucky.ui.viewmodel.HealthyModel

/**
 * Coroutine body for the water reward. Checks drink count; if goal reached and config set, reports the
 * get-reward click and claims the reward; otherwise reports the go click, runs onFinished, and posts an
 * EarningEvent.
 */
class WaterRewardCoroutine internal constructor(
    private val task: WaterTask,
    private val activity: BaseVmActivity<BaseViewModel>,
    private val isDouble: Boolean,
    private val type: Int,
    private val onFinished: Runnable?
) {
    suspend fun run() {
        val healthyModel = HealthyModel()
        val countPair = healthyModel.getAlreadyDrunkCount()
        // first is taken as current and second as total. Both are truncated by toInt.
        task.total = countPair.second.toInt()
        task.current = countPair.first.toInt()
        // Exact equality is required, so 7 of 8 and 9 of 8 both take the else branch. A null
        // config does too.
        if (task.total == task.current && task.getConfig() != null) {
            task.reportGetRewardClick()
            task.claimReward(
                activity,
                task.getConfig(),
                14,
                "Water",
                "Water_Dialoge1",
                "Water2",
                "Water_Dialoge2",
                isDouble,
                type,
                { count, isDouble1, isOk ->
                    if (!isOk) {
                        // When isOk is false, onFinished and WaterRewardEvent are both skipped.
                        task.reportFinished(type)
                    } else {
                        onFinished?.run()
                        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                            .postEvent(WaterRewardEvent::class.java.getName(), WaterRewardEvent())
                    }
                })
        } else {
            // Order: report the go click, run onFinished, then post EarningEvent for the STEP tab.
            task.reportGoClick()
            onFinished?.run()
            (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                .postEvent(
                    EarningEvent::class.java.getName(),
                    EarningEvent(MainActivity.MainTab.STEP, 2)
                )
        }
    }
}
