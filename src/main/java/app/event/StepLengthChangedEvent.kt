package app.event

/**
 * Posted when the step length changes.
 */
class StepLengthChangedEvent
