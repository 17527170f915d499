/*
 * A suspending wrapper that, when run, marks the given step records as exchanged for the task.
 */
package app.task

import com.velteZa.lucky.db.entity.StepEntity

class ExchangeStepsRewardCoroutine(
    private val task: ExchangeStepTask,
    private val rewardableSteps: ArrayList<StepEntity>
) {
    suspend fun run() {
        ExchangeStepTask.markStepsExchanged(task, rewardableSteps)
    }
}
