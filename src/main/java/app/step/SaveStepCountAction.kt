/*
 * Asks the service to save its current steps, passing 0 as the argument.
 */
package app.step

import stepservice.StepService

suspend fun saveStepCountAction(stepCounter: StepService) {
    stepCounter.saveSteps(0)
}
