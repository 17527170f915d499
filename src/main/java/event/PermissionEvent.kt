package event

import sync.StepSync

/**
 * Asks the step tab to act on the step permission.
 */
class PermissionEvent(val action: StepSync.Action)
