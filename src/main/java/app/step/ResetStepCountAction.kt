/*
 * Clears today's steps in memory, in the counter object, in the shared notified-step value and in
 * the database row for the cached date.
 */
package app.step

import com.velteZa.lucky.db.SQLDatabase
import stepservice.StepService

suspend fun resetStepCountAction(stepCounter: StepService) {
    stepCounter.stepCount = 0
    stepCounter.stepCounter?.resetTo(stepCounter.stepCount)

    StepService.notifiedStep = 0

    // 重置数据库中的步数
    val stepDao = SQLDatabase.getDatabase().stepDao()
    stepDao.resetStep(StepService.cachedDate)
}
