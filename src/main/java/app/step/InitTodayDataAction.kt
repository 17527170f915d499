/*
 * Calls createNotification on the given service and does nothing else.
 */
package app.step

import stepservice.StepService

suspend fun initTodayDataAction(stepCounter: StepService) {
    stepCounter.createNotification()
}
