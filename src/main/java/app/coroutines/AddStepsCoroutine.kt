/*
 * Adds the reward level's current count as steps, saves its target as the step task type, then
 * runs the callback.
 */
package app.coroutines

import app.permission.AppPrefs
import app.step.task.RewardLevel
import stepservice.StepService

@JvmName("addSteps")
fun addSteps(task: RewardLevel, onCall: Runnable) {
    val helper: StepService.StepServiceHelper = StepService.helper
    helper.addSteps(task.current, 0)
    AppPrefs.setStepTaskType(task.target)
    onCall.run() //完成回调
}
