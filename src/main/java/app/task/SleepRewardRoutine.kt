/*
 * Claims a sleep-task reward when the task has a config. Otherwise it posts an EarningEvent that
 * switches the main screen to the step tab. The start pair supplies the plain place ids and the
 * sleep pair supplies the AD place ids. autoSubmit is passed as isOpen and multiplier as source.
 */
package app.task

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import events.EarningEvent
import app.event.SleepRewardEvent
import app.actions.MainActivity

/**
 * 睡眠任务结果
 * @param autoSubmit 是否是自动提交的睡眠时长
 * @param multiplier 奖励
 */
fun sleepRewardRoutine(
    task: SleepTask,
    activity: BaseVmActivity<BaseViewModel>,
    onFinish: Runnable?,
    start: Pair<String, String>,
    sleep: Pair<String, String>,
    autoSubmit: Boolean,
    multiplier: Int
) {
    // Without a config, claimReward is never called and onFinish never runs.
    if (task.config != null) {
        task.claimReward(
            activity = activity,
            config = task.config,
            gameType = task.type,
            placeId = start.first,
            nativePlaceId = start.second,
            placeIdAD = sleep.first,
            nativePlaceIdAD = sleep.second,
            isOpen = autoSubmit,
            source = multiplier,
            trackCallback = { _, _, isUploadSuccess ->
                if (!isUploadSuccess) {
                    // This only runs when the upload is not successful. It reports the task
                    // finished with multiplier as the id, runs onFinish and posts a
                    // SleepRewardEvent.
                    task.reportFinished(multiplier)
                    // onFinish is optional; null skips it.
                    onFinish?.run()
                    (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
                        SleepRewardEvent::class.java.name, SleepRewardEvent()
                    )
                }
            },
            trackFinishCallback = {
                (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
                    SleepRewardEvent::class.java.name, SleepRewardEvent()
                )
            })
    } else {
        //无配置时切换到步数页
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
            EarningEvent::class.java.name,
            EarningEvent(MainActivity.MainTab.STEP, 3)
        )
    }
}
