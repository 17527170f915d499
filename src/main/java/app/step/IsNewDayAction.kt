/*
 * Calls initTodayData on the given service and does nothing else.
 */
package app.step

import stepservice.StepService

suspend fun isNewDayAction(stepCounter: StepService) {
    stepCounter.initTodayData()
}
