package event

import stepservice.StepService

/**
 * Asks the step tab to act on the step permission.
 */
class PermissionEvent(val action: StepService.StepServiceHelper.Action)
