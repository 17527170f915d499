package event

/**
 * Asks the step tab to refresh its step points.
 */
class StepPointRefreshEvent
