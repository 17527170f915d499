package event

/**
 * Asks the step tab to refresh its distance.
 */
class StepRefreshEvent
