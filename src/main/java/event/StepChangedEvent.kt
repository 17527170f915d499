package event

/**
 * Carries today's step count.
 */
class StepChangedEvent(val steps: Int)
